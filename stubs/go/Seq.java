package go;

import android.content.Context;

/**
 * Stand-in for gomobile's go.Seq (the Go runtime bridge of the libv2ray library, which cannot be
 * had here): keeps the application Context that the core uses.
 */
public final class Seq {
    static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
