package unnamed

import io.grpc.Metadata
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

/**
 * The trailers of a signed backend reply that SignedReplyVerifier reads: the signature over the
 * reply, its issued and expires times (epoch seconds, as text) and the id of the signing key.
 */
object ReplyTrailers {
    @JvmField val SIGNATURE_KEY: Metadata.Key<ByteArray> = Metadata.Key.of("x-reply-signature-bin", Metadata.BINARY_BYTE_MARSHALLER)
    @JvmField val ISSUED_KEY: Metadata.Key<String> = Metadata.Key.of("x-reply-issued", Metadata.ASCII_STRING_MARSHALLER)
    @JvmField val EXPIRES_KEY: Metadata.Key<String> = Metadata.Key.of("x-reply-expires", Metadata.ASCII_STRING_MARSHALLER)
    @JvmField val KEY_ID_KEY: Metadata.Key<String> = Metadata.Key.of("x-reply-key-id", Metadata.ASCII_STRING_MARSHALLER)

    /**
     * The EC public key that checks reply signatures, read from ConfigConstants.SIGNING_KEY. That
     * key is not in the source and stays empty, so this is null and every reply fails verification.
     */
    @JvmField val REPLY_PUBLIC_KEY: LazyValue<PublicKey?> = LazyValue {
        val encoded = ConfigConstants.SIGNING_KEY
        if (encoded.isEmpty()) null
        else runCatching { KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(encoded))) }.getOrNull()
    }
}

/** The id of the key that signs backend replies; like the key itself it is not in the source and stays empty. */
object ReplyConfig {
    @JvmField val expectedKeyId: String = ""
}
