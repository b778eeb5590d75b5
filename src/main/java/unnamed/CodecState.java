/*
 * Holds a message digest together with a seed byte array and a key byte array, and gives them
 * value-style equals, hashCode and toString.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;

public final class CodecState {
     
    public final MessageDigest digest;
    
    public final byte[] seed;
    
    public final byte[] key;
    
    public CodecState(MessageDigest digest, byte[] seed, byte[] key) {
        this.digest = digest;
        this.seed = seed;
        this.key = key;
    }
    
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        
        if (object instanceof CodecState) {
            CodecState that = (CodecState)object;
            // The arrays are compared with Object.equals, which checks identity. Two states are
            // equal only when they share the same seed and key array objects; equal contents alone
            // are not enough.
            return digest.equals(that.digest)
            && seed.equals(that.seed)
            && key.equals(that.key);
        }
        
        return false;
    }
    
    @Override
    public final int hashCode() {
        int result = digest.hashCode();
        // Arrays.hashCode hashes the array contents and folds them in with the usual factor of 31.
        result = 31 * result + java.util.Arrays.hashCode(seed);
        result = 31 * result + java.util.Arrays.hashCode(key);
        return result;
    }
    
    @Override
    public final String toString() {
        return "CodecState(digest=" + digest + ", seed=" + java.util.Arrays.toString(seed)
                + ", key=" + java.util.Arrays.toString(key) + ")";
    }
}
