package unnamed;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for DataStore's PreferencesProto.PreferenceMap with an open map, over the library's own
 * message, which parses and writes it.
 */
public final class PreferenceMapProto extends ProtoMessageBase {
    private final LinkedHashMap<String, PrefValueProto> preferences = new LinkedHashMap<>();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new PreferenceMapProto());
    }

    public static PreferenceMapProto parseFrom(InputStream input) throws IOException {
        PreferencesProto.PreferenceMap map;
        try {
            map = PreferencesProto.PreferenceMap.parseFrom(input);
        } catch (InvalidProtocolBufferException e) {
            // Rethrown as ProtoParseException, where the library's parseFrom throws its own
            // InvalidProtocolBufferException.
            throw new ProtoParseException(e.getMessage(), e);
        }
        PreferenceMapProto result = new PreferenceMapProto();
        for (Map.Entry<String, PreferencesProto.Value> entry : map.getPreferencesMap().entrySet()) {
            result.preferences.put(entry.getKey(), new PrefValueProto(entry.getValue()));
        }
        return result;
    }

    /**
     * Gives the stub's changeable map itself, where the library's getPreferencesMap gives an
     * unmodifiable view.
     */
    public Map getPreferencesMap() {
        return preferences;
    }

    public Map getMutablePreferencesMap() {
        return preferences;
    }

    public PreferencesProto.PreferenceMap toProto() {
        PreferencesProto.PreferenceMap.Builder builder = PreferencesProto.PreferenceMap.newBuilder();
        for (Map.Entry<String, PrefValueProto> entry : preferences.entrySet()) {
            builder.putPreferences(entry.getKey(), entry.getValue().toProto());
        }
        return builder.build();
    }

    @Override
    public int getSerializedSize(Object schema) {
        return toProto().getSerializedSize();
    }

    @Override
    public void writeTo(ProtoOutput output) throws IOException {
        PreferencesProto.PreferenceMap map = toProto();
        map.writeTo(output.coded);
        output.position += map.getSerializedSize();
    }
}
