package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import unnamed.RunnableScheduler;

/**
 * Glide's main object under the obfuscated name the code uses (a), with the parts that the
 * registry set-up reads and that Glide keeps private: the bitmap pool (a), its context (c) and the
 * array pool (d). It wraps the app's Glide instance.
 */
public final class a {
    public final Glide glide;
    public final BitmapPool a;
    public final GlideContextParts c;
    public final ArrayPool d;

    public a(Glide glide) {
        this.glide = glide;
        this.a = glide.getBitmapPool();
        this.d = glide.getArrayPool();
        this.c = new GlideContextParts(glide.getContext(), new RunnableScheduler(0));
    }

    /** The Glide instance of the context's application, wrapped. */
    public static a get(Context context) {
        return new a(Glide.get(context));
    }

    /** Glide's context as the registry set-up reads it: the application context and the options (g). */
    public static final class GlideContextParts {
        public final Context applicationContext;
        public final RunnableScheduler g;

        public GlideContextParts(Context applicationContext, RunnableScheduler g) {
            this.applicationContext = applicationContext;
            this.g = g;
        }
    }
}
