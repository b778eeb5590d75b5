package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.NoSuchElementException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ConfigImporter {
    public static final byte[] SIGN_PREFIX = "QUATANIX-OFFLINE-SIGN-V1\u0000".getBytes(kotlin.text.Charsets.UTF_8);

    public static final byte[] AAD_PREFIX = "QUATANIX-OFFLINE-AAD-V1\u0000".getBytes(kotlin.text.Charsets.UTF_8);

    public final ImportKeyProvider keyProvider;

    public ConfigImporter(ImportKeyProvider keyProvider) {
        this.keyProvider = keyProvider;
    }

    public final ImportedConfig importConfig(String text) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException,
            UnrecoverableKeyException, CertificateException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Base64url decode, size limit check
        byte[] envelopeBytes = Base64.decode(text, 11); // NO_PADDING | NO_WRAP | URL_SAFE
        if (envelopeBytes.length > 524288) {
            Requirements.fail("Failed requirement.");
            return null;
        }

        // Parse protobuf
        ConfigEnvelope envelope = ConfigEnvelope.parseFrom(envelopeBytes);
        ConfigPayload payload = envelope.getPayload();

        // Check payload constraints
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        byte[] localKeyId = sha256.digest(keyProvider.getPublicKey().getEncoded());
        if (payload.getVersion() != 1) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        if (!MessageDigest.isEqual(payload.getRecipientKeyId().toByteArray(), localKeyId)) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        if (payload.getNonce().size() != 12) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        if (payload.getWrappedKey().size() > 512) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        if (payload.getCiphertext().size() > 524288) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        long nowSec = System.currentTimeMillis() / 1000;
        if (nowSec > payload.getExpiresAt()) {
            Requirements.fail("Failed requirement.");
            return null;
        }

        // Verify ECDSA signature
        byte[] spkiBytes = Base64.decode(ConfigConstants.SIGNING_KEY, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("EC");
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(spkiBytes));

        Signature sig = Signature.getInstance("SHA256withECDSA");
        sig.initVerify(publicKey);

        // Build sign data
        byte[] signData;
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            try {
                dos.write(SIGN_PREFIX);
                dos.writeInt(payload.getVersion());
                writeLengthPrefixed(dos, payload.getRecipientKeyId().toByteArray());
                byte[] wrappedKeyForSign = payload.getWrappedKey().size() == 0 ? new byte[]{0} : payload.getWrappedKey().toByteArray();
                writeLengthPrefixed(dos, wrappedKeyForSign);
                writeLengthPrefixed(dos, payload.getNonce().toByteArray());
                dos.writeLong(payload.getExpiresAt());
                writeLengthPrefixed(dos, payload.getCiphertext().toByteArray());
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(dos, t);
                throw t;
            }
            dos.close();
            signData = bos.toByteArray();
        }
        sig.update(signData);

        // Verify: convert raw r||s signature to DER
        byte[] sigRaw = envelope.getSignature().toByteArray();
        if (sigRaw.length != 64) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        byte[] r = kotlin.collections.ArraysKt.copyOfRange(sigRaw, 0, 32);
        byte[] s = kotlin.collections.ArraysKt.copyOfRange(sigRaw, 32, 64);
        byte[] derR = encodeDerInteger(r);
        byte[] derS = encodeDerInteger(s);
        byte[] derSig = kotlin.collections.ArraysKt.plus(
                kotlin.collections.ArraysKt.plus(new byte[]{0x30, (byte) (derR.length + derS.length)}, derR),
                derS
        );
        if (!sig.verify(derSig)) {
            Requirements.fail("Failed requirement.");
            return null;
        }

        // Decrypt wrapped key via Android Keystore
        if (payload.getWrappedKey().size() > 256) {
            Requirements.fail("Failed requirement.");
            return null;
        }

        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        Key importKey = ks.getKey("quatanix.config.import.v1", null);
        if (importKey == null) {
            ErrorThrower.error("Missing config import key");
            return null;
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, importKey, ImportKeyProvider.OAEP_PARAMS);
        byte[] aesKeyBytes = rsa.doFinal(payload.getWrappedKey().toByteArray());
        if (aesKeyBytes.length != 32) {
            Requirements.fail("Failed requirement.");
            return null;
        }

        // AES-GCM decrypt
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKeySpec secretKey = new SecretKeySpec(aesKeyBytes, "AES");
        gcm.init(Cipher.DECRYPT_MODE, secretKey,
                new GCMParameterSpec(128, payload.getNonce().toByteArray()));

        // Build AAD
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            try {
                dos.write(AAD_PREFIX);
                dos.writeInt(payload.getVersion());
                writeLengthPrefixed(dos, payload.getRecipientKeyId().toByteArray());
                dos.writeLong(payload.getExpiresAt());
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(dos, t);
                throw t;
            }
            dos.close();
            gcm.updateAAD(bos.toByteArray());
        }

        // Decrypt and decompress
        byte[] decrypted = gcm.doFinal(payload.getCiphertext().toByteArray());

        // Raw deflate decompress with 1MB limit
        Inflater inflater = new Inflater(true);
        try {
            InflaterInputStream iis = new InflaterInputStream(
                    new ByteArrayInputStream(decrypted), inflater);
            byte[] decompressed;
            try {
                ByteArrayOutputStream inflatedBos = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = iis.read(buf)) >= 0) {
                    if (inflatedBos.size() + n > 1048576) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    inflatedBos.write(buf, 0, n);
                }
                decompressed = inflatedBos.toByteArray();
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(iis, t);
                throw t;
            }
            iis.close();

            return new ImportedConfig(payload.getExpiresAt(), kotlin.text.StringsKt.decodeToString(decompressed));
        } finally {
            inflater.end();
        }
    }

    public static void writeLengthPrefixed(DataOutputStream dos, byte[] value) throws IOException {
        if (value.length != 0) {
            dos.writeInt(value.length);
            dos.write(value);
        } else {
            Requirements.fail("Failed requirement.");
        }
    }

    public static byte[] encodeDerInteger(byte[] value) {
        // Strip leading zeros, keeping the last byte when all are zero
        int i = 0;
        int length = value.length;
        while (i < length && value[i] == 0) i++;
        byte[] stripped = kotlin.collections.ArraysKt.copyOfRange(value, i >= length ? value.length - 1 : i, value.length);

        // If high bit set, prepend 0x00
        byte[] der = stripped;
        if (stripped.length == 0) throw new NoSuchElementException("Array is empty.");
        if ((stripped[0] & 0x80) != 0) {
            der = kotlin.collections.ArraysKt.plus(new byte[]{0}, stripped);
        }
        return kotlin.collections.ArraysKt.plus(new byte[]{0x02, (byte) der.length}, der);
    }
}
