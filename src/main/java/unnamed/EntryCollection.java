/*
 * A message with a count that has a presence bit, plus two lists of items, entries and extras, all
 * reached by a message runtime. The runtime calls dynamicMethod to get the default instance, fresh
 * instances, a builder, schema data or a shared parser that is created lazily. Both lists start as
 * the shared empty list and are swapped for a mutable copy the first time an element is set.
 */
package unnamed;

import java.util.List;

public final class EntryCollection extends MessageBase {
    private static volatile MessageParser PARSER;
    private static final EntryCollection DEFAULT_INSTANCE = new EntryCollection();
    /**
     * Presence bits; hasCount reads bit 1 to tell whether the count was set.
     */
    private int zzb;
    private int zze;
    private boolean zzh;
    private boolean zzi;
    private MessageList zzf = ArrayMessageList.EMPTY;
    private MessageList zzg = ArrayMessageList.EMPTY;

    static {
        MessageBase.registerDefaultInstance(EntryCollection.class, DEFAULT_INSTANCE);
    }

    public final void setExtra(int index, ExtraItem item) {
        MessageList list = this.zzg;
        // A list that isn't modifiable, such as the shared ArrayMessageList.EMPTY, is first
        // replaced by a mutable copy that becomes this message's own list, so the write never
        // lands in the shared one. set replaces an existing slot, so index must be below
        // getExtraCount().
        if (!((AbstractMessageList) list).modifiable) {
            list = MessageLists.mutableCopy(list);
            this.zzg = list;
        }
        list.set(index, item);
    }

    // Answers the message runtime's requests, selected by operation code.
    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The code comes in one-based and is shifted down: 1 yields the byte 1, 3 schema info, 4 a
        // new empty message, 5 a builder, 6 the default instance and 7 the parser (i = 6). Any
        // other code throws a NullPointerException.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i == 2) {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EntryItem.class, "", ExtraItem.class, "", ""});
            }
            if (i == 3) {
                return new EntryCollection();
            }
            if (i == 4) {
                return new EntryCollectionBuilder(DEFAULT_INSTANCE);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i == 6) {
                MessageParser parser;
                // Double-checked creation: the volatile read skips the lock once PARSER is set,
                // and the second read under the class lock keeps two threads from both building a
                // parser.
                MessageParser current = PARSER;
                if (current != null) {
                    return current;
                }
                synchronized (EntryCollection.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            }
            throw null;
        }
        return (byte) 1;
    }

    public final boolean hasCount() {
        return (this.zzb & 1) != 0;
    }

    public final int getCount() {
        return this.zze;
    }

    /**
     * Returns the list object itself. After a set has swapped an unmodifiable list for a copy, a
     * reference returned earlier no longer reflects this message.
     */
    public final List getEntryList() {
        return this.zzf;
    }

    public final int getEntryCount() {
        return this.zzf.size();
    }

    public final EntryItem getEntry(int index) {
        return (EntryItem) this.zzf.get(index);
    }

    public final MessageList getExtraList() {
        return this.zzg;
    }

    public final int getExtraCount() {
        return this.zzg.size();
    }

    public final ExtraItem getExtra(int index) {
        return (ExtraItem) this.zzg.get(index);
    }

    /**
     * Follows the same copy-before-write rule as setExtra, here for the entries list.
     */
    public final void setEntry(int index, EntryItem item) {
        MessageList list = this.zzf;
        if (!((AbstractMessageList) list).modifiable) {
            list = MessageLists.mutableCopy(list);
            this.zzf = list;
        }
        list.set(index, item);
    }
}
