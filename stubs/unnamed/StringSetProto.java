package unnamed;

import androidx.datastore.preferences.PreferencesProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DataStore's PreferencesProto.StringSet with an open adder, over the library's own
 * message.
 */
public final class StringSetProto {
    private final ArrayList<String> strings = new ArrayList<>();

    public StringSetProto() {
    }

    public StringSetProto(PreferencesProto.StringSet set) {
        strings.addAll(set.getStringsList());
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new StringSetProto());
    }

    public void addAllStrings(Iterable<String> values) {
        for (String s : values) {
            strings.add(s);
        }
    }

    /**
     * Gives the live, changeable list, while a built protobuf message's list is read-only.
     */
    public List<String> getStringsList() {
        return strings;
    }

    public PreferencesProto.StringSet toProto() {
        return PreferencesProto.StringSet.newBuilder().addAllStrings(strings).build();
    }
}
