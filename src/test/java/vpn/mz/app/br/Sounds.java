package vpn.mz.app.br;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's speaker: Robolectric's MediaPlayer plays each sound (as one second long), and each
 * player the app makes from a raw resource is kept, to tell the sounds played by name.
 */
public final class Sounds {
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    public Sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The names of the raw resources played since the last call. */
    public List<String> played(Context context) {
        List<String> names = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            if (player.getSourceResId() == 0) continue;
            players.remove(player);
            names.add(context.getResources().getResourceEntryName(player.getSourceResId()));
        }
        return names;
    }
}
