/*
 * Checks that the importer refuses a config whose payload names a different public key than the
 * one its key provider supplies. The payload and its envelope are hand-built as protobuf messages
 * and Base64-encoded before import.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.Base64;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigImporterTest {

    @Test
    public void configMadeForAnotherImportKeyIsRefused() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        PublicKey appKey = gen.generateKeyPair().getPublic();
        PublicKey otherKey = gen.generateKeyPair().getPublic();
        ConfigImporter importer = new ConfigImporter(new ImportKeyProvider() {
            @Override public PublicKey getPublicKey() { return appKey; }
        });
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        CodedOutputStream p = CodedOutputStream.newInstance(payload);
        p.writeInt32(1, 1);
        // Field 2 is the SHA-256 digest of the other key's encoded form, so the payload points at
        // a key the importer does not hold.
        p.writeBytes(2, ByteString.copyFrom(MessageDigest.getInstance("SHA-256").digest(otherKey.getEncoded())));
        p.writeBytes(4, ByteString.copyFrom(new byte[12]));
        // A time an hour ahead, in epoch seconds.
        p.writeInt64(5, System.currentTimeMillis() / 1000 + 3600);
        p.flush();
        ByteArrayOutputStream envelope = new ByteArrayOutputStream();
        CodedOutputStream e = CodedOutputStream.newInstance(envelope);
        e.writeBytes(1, ByteString.copyFrom(payload.toByteArray()));
        e.writeBytes(2, ByteString.copyFrom(new byte[64]));
        e.flush();
        try {
            // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING combined.
            importer.importConfig(Base64.encodeToString(envelope.toByteArray(), 11));
            fail("imported a config made for another key");
        } catch (IllegalArgumentException refused) {
            // Kotlin's require without a message throws an IllegalArgumentException with this
            // text.
            assertEquals("Failed requirement.", refused.getMessage());
        }
    }
}
