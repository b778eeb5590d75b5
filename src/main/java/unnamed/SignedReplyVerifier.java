package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.PublicKey;
import java.security.Signature;
import java.util.concurrent.atomic.AtomicLong;

public final class SignedReplyVerifier extends CallListener {
    public final CallListener delegate;
    public final Request keySource;
    public Object reply;
    public final byte[] nonce;

    public SignedReplyVerifier(Request request, byte[] nonce, CallListener delegate) {
        this.delegate = delegate;
        this.keySource = request;
        this.nonce = nonce;
    }

    @Override
    public final void abort() {
        this.delegate.abort();
    }

    @Override
    public final void setReply(Object reply) {
        this.reply = reply;
    }

    @Override
    public final void forward(CallHeaders headers) {
        this.delegate.forward(headers);
    }

    @Override
    public final void verify(CallStatus status, CallHeaders trailers) {
        String message;
        if (status.isOk()) {
            LazyValue publicKeyHolder = ReplyTrailers.REPLY_PUBLIC_KEY;
            String methodName = this.keySource.fullName;
            Object obj = this.reply;
            ProtoMessage replyMessage = obj instanceof ProtoMessage ? (ProtoMessage) obj : null;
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
                    Long issuedValue = issuedText != null ? StringParsing.parseLongOrNull(issuedText) : null;
                    if (issuedValue == null) {
                        message = "missing issued timestamp trailer";
                    } else {
                        long issued = issuedValue.longValue();
                        String expiresText = (String) trailers.get(ReplyTrailers.EXPIRES_KEY);
                        Long expiresValue = expiresText != null ? StringParsing.parseLongOrNull(expiresText) : null;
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
                                        Charset charset = TextCharsets.DEFAULT;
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
                    this.delegate.setReply(pendingReply);
                }
                this.delegate.verify(status, trailers);
                return;
            }
            this.delegate.verify(CallStatus.REJECTED.withDescription("Reply verification failed: " + message), trailers);
            return;
        }
        this.delegate.verify(status, trailers);
    }

    @Override
    public final String toString() {
        DebugStringBuilder builder = DebugStrings.describe(this);
        builder.add(this.delegate, "delegate");
        return builder.toString();
    }
}
