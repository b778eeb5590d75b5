/*
 * Supplies a Bundle to a SavedStateRegistry in one of two modes. The constructor fixes the mode
 * and also sets the type of source that saveState later casts to.
 */
package unnamed;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * kind 0 saves an empty bundle for an AppCompatActivity. kind 1 saves the recorded class names for
 * restoration.
 */
public final class SavedStateRestorer implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object source;

    /**
     * Registers itself here under a fixed key, so SavedStateRegistry would reject a second
     * instance on the same registry.
     */
    public SavedStateRestorer(SavedStateRegistry registry) {
        this.kind = 1;
        this.source = new LinkedHashSet();
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override // SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                Bundle bundle = new Bundle();
                // null check on the host
                ((AppCompatActivity) source).getDelegate().getClass();
                return bundle;
            default:
                Bundle restoreBundle = new Bundle(0);
                // The set keeps insertion order and no duplicates, so the list does too. It is
                // copied into a new ArrayList only when toList did not already return one, because
                // putStringArrayList takes that type.
                List classNames = CollectionsKt.toList((LinkedHashSet) source);
                restoreBundle.putStringArrayList("classes_to_restore", classNames instanceof ArrayList ? (ArrayList) classNames : new ArrayList(classNames));
                return restoreBundle;
        }
    }

    public SavedStateRestorer(AppCompatActivity owner) {
        this.kind = 0;
        this.source = owner;
    }
}
