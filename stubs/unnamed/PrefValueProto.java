package unnamed;

import androidx.datastore.preferences.PreferencesProto;

/**
 * Stand-in for DataStore's PreferencesProto.Value with open setters, over the library's own
 * message. getValueCase gives the case's ordinal plus one.
 */
public final class PrefValueProto {
    private PreferencesProto.Value value;

    public PrefValueProto() {
        this(PreferencesProto.Value.getDefaultInstance());
    }

    public PrefValueProto(PreferencesProto.Value value) {
        this.value = value;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new PrefValueProto());
    }

    public PreferencesProto.Value toProto() {
        return value;
    }

    /**
     * Gives the case as an int, its ordinal plus one (VALUE_NOT_SET included), where the library's
     * getValueCase gives the ValueCase enum itself.
     */
    public int getValueCase() {
        return value.getValueCase().ordinal() + 1;
    }

    public boolean getBoolean() {
        return value.getBoolean();
    }

    public float getFloat() {
        return value.getFloat();
    }

    public double getDouble() {
        return value.getDouble();
    }

    public int getInteger() {
        return value.getInteger();
    }

    public long getLong() {
        return value.getLong();
    }

    public String getString() {
        return value.getString();
    }

    public StringSetProto getStringSet() {
        return new StringSetProto(value.getStringSet());
    }

    public ByteStringValue getBytes() {
        return new ByteStringValue(value.getBytes());
    }

    /**
     * Each setter builds a changed copy and replaces the held message, since the library's Value
     * message cannot be changed in place.
     */
    public void setBoolean(boolean b) {
        value = value.toBuilder().setBoolean(b).build();
    }

    public void setFloat(float f) {
        value = value.toBuilder().setFloat(f).build();
    }

    public void setDouble(double d) {
        value = value.toBuilder().setDouble(d).build();
    }

    public void setInteger(int i) {
        value = value.toBuilder().setInteger(i).build();
    }

    public void setLong(long l) {
        value = value.toBuilder().setLong(l).build();
    }

    public void setString(String s) {
        value = value.toBuilder().setString(s).build();
    }

    public void setStringSet(StringSetProto set) {
        value = value.toBuilder().setStringSet(set.toProto()).build();
    }

    public void setBytes(ByteStringValue bytes) {
        value = value.toBuilder().setBytes(bytes.bytes).build();
    }
}
