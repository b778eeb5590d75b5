/*
 * Value type for client info whose client type is always ANDROID_FIREBASE, so equality, hashing
 * and the text form all turn on the single androidClientInfo field.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(AndroidClientInfo androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Both sides have the same fixed client type, so only androidClientInfo decides equality.
        if (obj instanceof ClientInfoBase) {
            ClientInfoBase clientInfoBase = (ClientInfoBase) obj;
            ClientType clientType = ClientType.ANDROID_FIREBASE;
            if (clientType.equals(clientType) && this.androidClientInfo.equals(((ClientInfo) clientInfoBase).androidClientInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fixed client type with androidClientInfo through the multiplier 1000003 and
        // XOR, so equal objects get equal hashes.
        return ((ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003) ^ this.androidClientInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + String.valueOf(ClientType.ANDROID_FIREBASE) + ", androidClientInfo=" + String.valueOf(this.androidClientInfo) + "}";
    }
}
