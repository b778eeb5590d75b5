package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.google.protobuf.ByteString
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PublicKey
import java.security.spec.MGF1ParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/** What an offline config import gives: its expiry (Unix seconds) and the config text. */
data class ImportedConfig(val expiresAt: Long, val content: String)

/**
 * The offline config's signed part. Field numbers follow the order in which ConfigImporter signs
 * the fields (version 1, recipient key id 2, wrapped key 3, nonce 4, expiry 5, ciphertext 6).
 */
class ConfigPayload(
    val version: Int, val recipientKeyId: ByteString, val wrappedKey: ByteString,
    val nonce: ByteString, val expiresAt: Long, val ciphertext: ByteString,
)

/** An offline config as sent: payload (field 1) and the raw r||s ECDSA signature (field 2). */
class ConfigEnvelope(val payload: ConfigPayload, val signature: ByteString) {
    companion object {
        @JvmStatic fun parseFrom(bytes: ByteArray): ConfigEnvelope {
            val e = fields(ByteString.copyFrom(bytes))
            val p = fields(e[1] as ByteString? ?: ByteString.EMPTY)
            fun b(n: Int) = p[n] as ByteString? ?: ByteString.EMPTY
            return ConfigEnvelope(
                ConfigPayload(((p[1] ?: 0L) as Long).toInt(), b(2), b(3), b(4), (p[5] ?: 0L) as Long, b(6)),
                e[2] as ByteString? ?: ByteString.EMPTY,
            )
        }

        /** Varint and length-delimited fields by number; other wire types are skipped. */
        private fun fields(bytes: ByteString): Map<Int, Any> {
            val input = bytes.newCodedInput()
            val m = HashMap<Int, Any>()
            while (true) {
                val tag = input.readTag()
                if (tag == 0) return m
                when (tag and 7) {
                    0 -> m[tag ushr 3] = input.readInt64()
                    2 -> m[tag ushr 3] = input.readBytes()
                    else -> input.skipField(tag)
                }
            }
        }
    }
}

/**
 * The app's own config-import key pair: RSA-2048 in the Android key store under [ALIAS], made on
 * first use. A sender wraps an offline config's AES key for its public key; ConfigImporter
 * unwraps it with the private key from the same alias.
 */
open class ImportKeyProvider {
    open fun getPublicKey(): PublicKey {
        val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        ks.getCertificate(ALIAS)?.let { return it.publicKey }
        val gen = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        gen.initialize(
            KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_DECRYPT).setKeySize(2048)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP).build()
        )
        return gen.generateKeyPair().public
    }

    /** The public key, under the name some callers use. */
    fun publicKey(): PublicKey = getPublicKey()

    companion object {
        const val ALIAS = "quatanix.config.import.v1"
        /** OAEP with SHA-256 and MGF1 over SHA-1, the MGF1 digest the Android key store supports. */
        @JvmField val OAEP_PARAMS = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
    }
}

object ConfigConstants {
    /**
     * The Base64 X.509 EC public key that signs offline configs. Its value is not in the source
     * and is not made up here: it stays empty, so every import fails signature verification.
     */
    const val SIGNING_KEY = ""
}

/** Kotlin's require(): a failed condition throws IllegalArgumentException. */
object Requirements {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
