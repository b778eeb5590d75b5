package unnamed;

import java.security.MessageDigest;

/** A message digest kept in a pool for reuse, so that each key hashed need not make its own. */
public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
