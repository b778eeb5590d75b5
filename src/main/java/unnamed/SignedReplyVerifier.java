package unnamed;

import com.google.common.base.MoreObjects;
import com.google.protobuf.MessageLite;

import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.PublicKey;
import java.security.Signature;
import java.util.concurrent.atomic.AtomicLong;

public final class SignedReplyVerifier extends ClientCall.Listener {
    public final ClientCall.Listener delegate;
    public final MethodDescriptor keySource;
    public Object reply;
    public final byte[] nonce;

    public SignedReplyVerifier(MethodDescriptor request, byte[] nonce, ClientCall.Listener delegate) {
        this.delegate = delegate;
        this.keySource = request;
        this.nonce = nonce;
    }

    @Override
    public final void onReady() {
        this.delegate.onReady();
    }

    @Override
    public final void onMessage(Object reply) {
        this.reply = reply;
    }

    @Override
    public final void onHeaders(Metadata headers) {
        this.delegate.onHeaders(headers);
    }

    @Override
    public final void onClose(Status status, Metadata trailers) {
        String message;
        if (status.isOk()) {
            LazyValue publicKeyHolder = ReplyTrailers.REPLY_PUBLIC_KEY;
            String methodName = this.keySource.getFullMethodName();
            Object obj = this.reply;
            MessageLite replyMessage = obj instanceof MessageLite ? (MessageLite) obj : null;
            byte[] nonce = this.nonce;
            if (nonce.length != 32) {
                StringBuilder sb = new StringBuilder();
                sb.append("invalid reply nonce size (");
                sb.append(nonce.length);
                sb.append(')');
                message = sb.toString();
            } else if (replyMessage == null) {
                message = "response message is null";
            } else {
                byte[] signatureBytes = (byte[]) trailers.get(ReplyTrailers.SIGNATURE_KEY);
                if (signatureBytes == null) {
                    message = "missing signature trailer";
                } else {
                    String issuedText = (String) trailers.get(ReplyTrailers.ISSUED_KEY);
                    Long issuedValue = issuedText != null ? kotlin.text.StringsKt.toLongOrNull(issuedText) : null;
                    if (issuedValue == null) {
                        message = "missing issued timestamp trailer";
                    } else {
                        long issued = issuedValue.longValue();
                        String expiresText = (String) trailers.get(ReplyTrailers.EXPIRES_KEY);
                        Long expiresValue = expiresText != null ? kotlin.text.StringsKt.toLongOrNull(expiresText) : null;
                        if (expiresValue == null) {
                            message = "missing expires timestamp trailer";
                        } else {
                            long expires = expiresValue.longValue();
                            if (expires <= issued) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("invalid timestamp interval (issued=");
                                sb.append(issued);
                                sb.append(", expires=");
                                sb.append(expires);
                                sb.append(')');
                                message = sb.toString();
                            } else {
                                String serverKeyId = (String) trailers.get(ReplyTrailers.KEY_ID_KEY);
                                String expectedKeyId = ReplyConfig.expectedKeyId;
                                if (!ClientUtils.areEqualNullSafe(serverKeyId, expectedKeyId)) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("key id mismatch (server=");
                                    sb.append(serverKeyId);
                                    sb.append(", expected=");
                                    sb.append(expectedKeyId);
                                    sb.append(')');
                                    message = sb.toString();
                                } else {
                                    PublicKey publicKey = (PublicKey) ReplyTrailers.REPLY_PUBLIC_KEY.getValue();
                                    if (publicKey == null) {
                                        message = "client reply public key unavailable";
                                    } else {
                                        byte[] replyBytes = replyMessage.toByteArray();
                                        Charset charset = kotlin.text.Charsets.UTF_8;
                                        byte[] bytes = "dtunnel-rpc-v1\u0000".getBytes(charset);
                                        byte[] methodBytes = methodName.getBytes(charset);
                                        // Signed payload: tag, method name (length-prefixed), nonce, issued, expires, reply (length-prefixed).
                                        byte[] signedData = ByteBuffer.allocate(bytes.length + 4 + methodBytes.length + nonce.length + 24 + replyBytes.length).put(bytes).putInt(methodBytes.length).put(methodBytes).put(nonce).putLong(issued).putLong(expires).putLong(replyBytes.length).put(replyBytes).array();
                                        boolean verified = false;
                                        try {
                                            Signature signature = Signature.getInstance("SHA256withECDSA");
                                            signature.initVerify(publicKey);
                                            signature.update(signedData);
                                            verified = signature.verify(signatureBytes);
                                        } catch (Throwable ignored) {
                                        }
                                        if (!verified) {
                                            message = "signature verification failed";
                                        } else {
                                            AtomicLong clockOffset = ServerClock.offsetMillis;
                                            long currentTimeMillis = System.currentTimeMillis();
                                            // Remember how far the local clock is from the server's.
                                            ServerClock.offsetMillis.set((issued * 1000) - currentTimeMillis);
                                            ServerClock.synced.set(true);
                                            message = null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (message == null) {
                Object pendingReply = this.reply;
                if (pendingReply != null) {
                    this.delegate.onMessage(pendingReply);
                }
                this.delegate.onClose(status, trailers);
                return;
            }
            this.delegate.onClose(Status.UNAUTHENTICATED.withDescription("Reply verification failed: " + message), trailers);
            return;
        }
        this.delegate.onClose(status, trailers);
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper builder = MoreObjects.toStringHelper(this);
        builder.add("delegate", this.delegate);
        return builder.toString();
    }
}
