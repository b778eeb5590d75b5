/*
 * Holds a message's default instance, info string and object array, and decodes an int of flags
 * from the leading chars of that string; getSyntax reads two bits of those flags.
 */
package unnamed;

public final class MessageInfo {
    public final ProtoMessage defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public MessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // A char below 0xD800 ends the number. Each char at or above it contributes its low 13
        // bits, least significant group first. Example: an info string starting 0xE005, 0x0003
        // gives 5 | (3 << 13) = 24581.
        char first = info.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        int value = first & 8191;
        int index = 1;
        int shift = 13;
        while (true) {
            int nextIndex = index + 1;
            char next = info.charAt(index);
            if (next < 55296) {
                this.flags = value | (next << shift);
                return;
            } else {
                value |= (next & 8191) << shift;
                shift += 13;
                index = nextIndex;
            }
        }
    }

    /**
     * Bit 1 takes precedence and gives 1; otherwise bit 4 gives 3, and neither bit gives 2.
     */
    public final int getSyntax() {
        int flags = this.flags;
        if ((flags & 1) != 0) {
            return 1;
        }
        return (flags & 4) == 4 ? 3 : 2;
    }
}
