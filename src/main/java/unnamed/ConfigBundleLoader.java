/*
 * Loads an encrypted, signed configuration bundle from an app asset and turns it into configs,
 * categories and endpoints. getBundle opens the asset and passes the stream to parseBundle.
 * parseBundle checks sizes, the version and a recipient key ID tied to the package name, then
 * verifies a signature over the payload fields. It then derives an AES key with two HMAC-SHA256
 * rounds, decrypts with AES-GCM, inflates raw DEFLATE and hands the text to parsePayload. A
 * successful result is kept in cachedBundle; getBundle is synchronized, so concurrent callers
 * share one load once it succeeds.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigBundleLoader {
    /**
     * Written first into the byte string the signature covers, ahead of the version.
     */
    public static final byte[] signedHeaderTag = "".getBytes(kotlin.text.Charsets.UTF_8);
    /**
     * Written first into the GCM associated data, ahead of the version.
     */
    public static final byte[] aadHeaderTag = "".getBytes(kotlin.text.Charsets.UTF_8);
    /**
     * Key of the first HMAC round; that round's output is the key the second round expands.
     */
    public static final byte[] hmacKey = "".getBytes(
            kotlin.text.Charsets.UTF_8);
    /**
     * Message, not key, of that first HMAC round.
     */
    public static final byte[] hmacSalt = "".getBytes(kotlin.text.Charsets.UTF_8);

    public final Context context;
    public final ConfigParser settings;
    /**
     * Last successfully parsed bundle; null until one succeeds, and read and written by getBundle
     * under its lock.
     */
    public BundleResult cachedBundle;

    public ConfigBundleLoader(Context context, ConfigParser settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Returns the cached bundle if present, otherwise opens and parses the asset. If the asset
     * cannot be opened, or parsing throws, the result is null. Because null is what gets cached,
     * the next call tries again instead of remembering the failure.
     */
    public final synchronized BundleResult getBundle() {
        BundleResult value = this.cachedBundle;
        if (value != null) {
            return value;
        }
        Object source;
        // Any throwable from opening is wrapped and then mapped to null, so a missing asset
        // returns null instead of propagating.
        try {
            source = this.context.getAssets().open(AppConstants.BUNDLE_ASSET_NAME);
        } catch (Throwable th) {
            source = new kotlin.Result.Failure(th);
        }
        if (source instanceof kotlin.Result.Failure) {
            source = null;
        }
        InputStream input = (InputStream) source;
        value = null;
        if (input == null) {
            return null;
        }
        Object result;
        try {
            result = parseBundle(input);
        } catch (Throwable th) {
            result = new kotlin.Result.Failure(th);
        }
        // Only a non-failure result is cast; a failure leaves value null.
        if (!(result instanceof kotlin.Result.Failure)) {
            value = (BundleResult) result;
        }
        this.cachedBundle = value;
        return value;
    }

    /**
     * Runs the steps strictly in order: the sizes and key ID are checked before any crypto, the
     * signature before decryption, and the GCM tag before inflation. Every throwable, checked or
     * not, leaves through sneakyThrow unchanged.
     */
    public final BundleResult parseBundle(InputStream input) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        try {
            // ---- Step 1: Read and validate the bundle ----
            byte[] bytes;
            // closeFinally closes the stream before the read error is rethrown; on success close
            // runs right after, so the asset is closed either way.
            try {
                bytes = kotlin.io.ByteStreamsKt.readBytes(input);
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(input, th);
                throw th;
            }
            input.close();
            // Accepts 1 to 2,097,152 bytes; 0 bytes, or 2,097,153 and more, go to
            // Requirements.fail.
            if (bytes.length < 1 || bytes.length >= 2097153) {
                Requirements.fail("Invalid bundle size");
                return null;
            }
            // The envelope holds the payload and, separately, the signature over it.
            ConfigEnvelope bundle = ConfigEnvelope.parseFrom(bytes);

            ConfigPayload payload = bundle.getPayload();

            if (payload.getVersion() != 1) {
                Requirements.fail("Unsupported bundle version");
                return null;
            }
            byte[] packageNameBytes = context.getPackageName().getBytes(kotlin.text.Charsets.UTF_8);

            // The expected key ID is the first 8 bytes of SHA-256 over the UTF-8 package name, so
            // a bundle matches only one application ID.
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(packageNameBytes);
            byte[] keyId = java.util.Arrays.copyOf(hash, 8);
            byte[] recipientKeyId = payload.getRecipientKeyId().toByteArray();

            // MessageDigest.isEqual takes time independent of where the bytes first differ, and is
            // false when the lengths differ.
            if (!java.security.MessageDigest.isEqual(recipientKeyId, keyId)) {
                Requirements.fail("Bundle key ID mismatch");
                return null;
            }
            // AES-GCM below uses this 12-byte nonce as its IV.
            if (payload.getNonce().size() != 12) {
                Requirements.fail("Invalid nonce length");
                return null;
            }
            int cipherSize = payload.getCiphertext().size();
            // Same 1 to 2,097,152 range as the whole bundle.
            if (cipherSize < 1 || cipherSize >= 2097153) {
                Requirements.fail("Invalid ciphertext size");
                return null;
            }
            byte[] cipherBytes = payload.getCiphertext().toByteArray();

            // ---- Step 2: Verify the signature ----
            byte[] decodedPublicKey = Base64.decode(AppConstants.BUNDLE_PUBLIC_KEY, 0);

            java.security.KeyFactory keyFactory = java.security.KeyFactory.getInstance("");
            java.security.spec.X509EncodedKeySpec publicKeySpec = new java.security.spec.X509EncodedKeySpec(decodedPublicKey);
            PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);

            Signature verifier = Signature.getInstance("");
            verifier.initVerify(publicKey);
            // The signed message is the tag and a 4-byte big-endian version, then the
            // length-prefixed key ID, wrapped key and nonce, an 8-byte expiry and the
            // length-prefixed ciphertext. The signer must build exactly these bytes, so any change
            // of order or encoding here makes every bundle fail verification.
            java.io.ByteArrayOutputStream byteArrayOutputStream2 = new java.io.ByteArrayOutputStream();
            java.io.DataOutputStream dataOutputStream = new java.io.DataOutputStream(byteArrayOutputStream2);
            try {
                dataOutputStream.write(signedHeaderTag);
                dataOutputStream.writeInt(payload.getVersion());
                writeLengthPrefixed(dataOutputStream, payload.getRecipientKeyId().toByteArray());

                // An empty wrapped key is written as a single zero byte
                if (payload.getWrappedKey().size() == 0) {
                    // Keeps writeLengthPrefixed from getting empty data; the field is written as
                    // 00 00 00 01 00.
                    writeLengthPrefixed(dataOutputStream, new byte[]{0});
                } else {
                    writeLengthPrefixed(dataOutputStream, payload.getWrappedKey().toByteArray());
                }

                writeLengthPrefixed(dataOutputStream, payload.getNonce().toByteArray());
                dataOutputStream.writeLong(payload.getExpiresAt());
                writeLengthPrefixed(dataOutputStream, payload.getCiphertext().toByteArray());
            } finally {
                dataOutputStream.close();
            }

            byte[] message = byteArrayOutputStream2.toByteArray();
            verifier.update(message);

            // Convert the 64-byte raw R||S signature to DER (ASN.1)
            byte[] rawSig = bundle.getSignature().toByteArray();

            if (rawSig.length != 64) {
                Requirements.fail("Failed requirement.");
            }

            // The first 32 bytes are r and the next 32 are s, each an unsigned big-endian number.
            byte[] rBytes = kotlin.collections.ArraysKt.copyOfRange(rawSig, 0, 32);
            byte[] sBytes = kotlin.collections.ArraysKt.copyOfRange(rawSig, 32, 64);

            // Normalize as DER INTEGER (strip leading zeros, add 0x00 if MSB set)
            byte[] rDer = encodeDerInteger(rBytes);
            byte[] sDer = encodeDerInteger(sBytes);

            // Each INTEGER is at most 2 + 33 = 35 bytes, so derLen is at most 70 and fits the
            // one-byte short length form, which covers values below 128.
            int derLen = rDer.length + sDer.length;

            byte[] derSig = kotlin.collections.ArraysKt.plus(
                    kotlin.collections.ArraysKt.plus(
                            // SEQUENCE tag, length
                            new byte[]{0x30, (byte) derLen},
                            rDer
                    ),
                    sDer
            );

            // The message covers every payload field, the expiry included, so changing any of them
            // fails here before decryption is attempted.
            if (!verifier.verify(derSig)) {
                Requirements.fail("Invalid bundle signature");
                return null;
            }
            // ---- Step 3: Derive AES-GCM key ----
            byte[] contextBytes =
                    "quatanix-config-bundle-v1:".concat(context.getPackageName()).getBytes(kotlin.text.Charsets.UTF_8);

            // The first round computes HMAC-SHA256 keyed with hmacKey over hmacSalt, giving a
            // 32-byte prk. The second round's info is a fixed prefix joined to the package name,
            // then 0x01, so each package derives a different key from the same constants.
            javax.crypto.Mac hmacSha256 = javax.crypto.Mac.getInstance("HmacSHA256");
            javax.crypto.spec.SecretKeySpec keySpec =
                    new javax.crypto.spec.SecretKeySpec(hmacKey, "HmacSHA256");
            hmacSha256.init(keySpec);
            byte[] prk = hmacSha256.doFinal(hmacSalt);

            // Info block: context followed by 0x01
            byte[] info = kotlin.collections.ArraysKt.plus(contextBytes, new byte[]{(byte) 1});

            // HMAC-SHA256(prk, info), truncated to 32 bytes
            Mac expMac = Mac.getInstance("HmacSHA256");
            expMac.init(new SecretKeySpec(prk, "HmacSHA256"));
            byte[] okm = expMac.doFinal(info);
            // HMAC-SHA256 output is already 32 bytes, so copyOf keeps all of it, and a 32-byte key
            // selects AES-256.
            byte[] aesKey = Arrays.copyOf(okm, 32);

            // ---- Step 4: Decrypt AES-GCM ----
            Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the tag length in bits; doFinal checks the tag over ciphertext and AAD and
            // throws AEADBadTagException on any mismatch.
            gcm.init(
                    Cipher.DECRYPT_MODE,
                    new SecretKeySpec(aesKey, "AES"),
                    new GCMParameterSpec(128, payload.getNonce().toByteArray())
            );
            // AAD is the tag, version, length-prefixed key ID and expiry; these are not encrypted,
            // but altering any of them fails the tag check.
            java.io.ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
            java.io.DataOutputStream dataOutputStream2 = new java.io.DataOutputStream(byteArrayOutputStream);
            try {
                dataOutputStream2.write(aadHeaderTag);
                dataOutputStream2.writeInt(payload.getVersion());
                writeLengthPrefixed(dataOutputStream2, payload.getRecipientKeyId().toByteArray());
                dataOutputStream2.writeLong(payload.getExpiresAt());
            } finally {
                dataOutputStream2.close();
            }
            byte[] aad = byteArrayOutputStream.toByteArray();
            gcm.updateAAD(aad);

            // The last 16 bytes of cipherBytes are the GCM tag.
            byte[] decrypted = gcm.doFinal(cipherBytes);

            // ---- Step 5: Decompress (raw DEFLATE) ----
            byte[] decompressed = null;
            // nowrap true means no zlib header or trailing checksum is expected.
            java.util.zip.Inflater inflater = new java.util.zip.Inflater(true); // raw DEFLATE

            java.io.InputStream inputStream2 = new java.util.zip.InflaterInputStream(
                    new java.io.ByteArrayInputStream(decrypted),
                    inflater
            );
            try {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = inputStream2.read(buffer)) >= 0) {
                    // The running size is checked before each write, capping output at 4,194,304
                    // bytes. For example, with 4,190,000 bytes held, an 8,192-byte read gives
                    // 4,198,192 and throws IllegalArgumentException.
                    int newSize = out.size() + bytesRead;
                    Require(newSize <= 4_194_304, "Failed requirement.");
                    out.write(buffer, 0, bytesRead);
                }
                decompressed = out.toByteArray();
            } finally {
                // An InflaterInputStream built with a caller's Inflater does not end it on close,
                // so end runs here to free native state even if close throws.
                try {
                    inputStream2.close();
                } finally {
                    inflater.end();
                }
            }

            // ---- Step 6: Parse JSON payload ----

            return parsePayload(kotlin.text.StringsKt.decodeToString(decompressed));
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions that the signature does not declare
            throw sneakyThrow(undeclared);
        }
    }

    /** Step 6: the bundle's JSON (configs, categories, endpoints), as an offline config import carries it too. */
    public final BundleResult parsePayload(String jsonString) throws JSONException {
            // Throws JSONException if the text is not a JSON object; the three arrays are each
            // optional and parsed independently.
            JSONObject jsonObject = new JSONObject(jsonString);

            // Parse configs
            List configs;
            // A missing or empty configs array gives an empty list without calling the parser;
            // otherwise the array's JSON text goes to settings.parseConfigs.
            JSONArray configsArray = jsonObject.optJSONArray("configs");
            if (configsArray != null && configsArray.length() > 0) {
                configs = settings.parseConfigs(configsArray.toString());
            } else {
                configs = kotlin.collections.EmptyList.INSTANCE;
            }

            // Parse categories
            ArrayList<Category> categories;
            JSONArray categoriesArray = jsonObject.optJSONArray("categories");
            if (categoriesArray == null) categoriesArray = new JSONArray();
            categories = new ArrayList();
            // Each element must be an object with a name, or getJSONObject or getString throws.
            // The order comes from sorter when present, else order, else 1: {"name":"A"} gives 1
            // and {"name":"A","order":3} gives 3. A non-numeric sorter gives 0.
            for (int i = 0, n = categoriesArray.length(); i < n; i++) {
                JSONObject obj = categoriesArray.getJSONObject(i);
                categories.add(new Category(
                        obj.getInt(""),
                        obj.getString("name"),
                        obj.has("sorter") ? obj.optInt("sorter") : obj.optInt("order", 1),
                        obj.optString("color", "")
                ));
            }

            // Parse endpoints
            ArrayList<VpnEndpoint> endpoints;
            JSONArray endpointsArray = jsonObject.optJSONArray("endpoints");
            if (endpointsArray == null) endpointsArray = new JSONArray();
            endpoints = new ArrayList();
            // The first endpoint field falls back to the element's position as text, for example
            // "2" for the third element. The address takes value, else url, else an empty string,
            // so {"url":"x"} gives x.
            for (int i = 0, n = endpointsArray.length(); i < n; i++) {
                JSONObject obj = endpointsArray.getJSONObject(i);
                endpoints.add(new VpnEndpoint(
                        obj.optString("", String.valueOf(i)),
                        obj.optString("name", ""),
                        obj.optString("value", obj.optString("url", "")),
                        obj.optString("type", "")
                ));
            }

            return new BundleResult(configs, categories, endpoints);
    }

    /**
     * Throws IllegalArgumentException with message when condition is false; the decompression cap
     * uses it.
     */
    private static void Require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Turns an unsigned big-endian number into a DER INTEGER: tag 0x02, one length byte, then
     * minimal content. An all-zero input keeps one zero byte, giving 02 01 00. For example, 32
     * bytes starting 00 00 9A lose two zeros; the top bit of 0x9A is set, so 0x00 is prepended and
     * the result starts 02 1F 00 9A.
     */
    public static byte[] encodeDerInteger(byte[] value) {
        // Trim leading zeros per DER rules (we'll re-add one if MSB is 1)
        int i = 0;
        while (i < value.length && value[i] == 0) i++;
        byte[] unsignedMinimal = kotlin.collections.ArraysKt.copyOfRange(value, i == value.length ? value.length - 1 : i, value.length);
        if (unsignedMinimal.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }

        // If MSB of first octet is set, prefix 0x00 to keep it positive
        byte[] integer;
        if ((unsignedMinimal[0] & 0x80) != 0) {
            integer = kotlin.collections.ArraysKt.plus(new byte[]{0}, unsignedMinimal);
        } else {
            integer = unsignedMinimal;
        }

        // INTEGER: tag 0x02, length, content
        return kotlin.collections.ArraysKt.plus(
                new byte[]{0x02, (byte) integer.length},
                integer
        );
    }

    /**
     * Writes a 4-byte big-endian length, then the bytes; 12 bytes get the prefix 00 00 00 0C.
     * Empty data goes to Requirements.fail first.
     */
    public static void writeLengthPrefixed(DataOutputStream out, byte[] data) throws IOException {
        if (data.length == 0) {
            Requirements.fail("Failed requirement.");
        }
        out.writeInt(data.length);
        out.write(data);
    }

    /**
     * Type erasure makes the cast unchecked, so the original throwable is rethrown as is without
     * being declared. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
