/*
 * Key listener wrapper that gives emoji-aware deletion the first chance at delete keys. Only
 * onKeyDown adds behaviour. The other four methods forward to the delegate unchanged, so meta
 * state, input type and key-up handling are exactly the delegate's.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards every call to the delegate, except that delete keys first go through
 * EmojiCompat.handleOnKeyDown (emoji-aware delete).
 */
public final class DelegatingKeyListener implements KeyListener {
    /**
     * Set once in the constructor. It receives every call that the emoji path does not consume.
     */
    public final KeyListener delegate;

    public DelegatingKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean handleDeleteKey;
        // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL
        if (i != 67) {
            // Both delete codes reach the same handler, and every other key code skips
            // EmojiCompat. For example, code 29 goes straight to delegate.onKeyDown.
            if (i != 112) {
                handleDeleteKey = false;
            } else {
                handleDeleteKey = androidx.emoji2.text.EmojiCompat.handleOnKeyDown(editable, i, keyEvent);
            }
        } else {
            handleDeleteKey = androidx.emoji2.text.EmojiCompat.handleOnKeyDown(editable, i, keyEvent);
        }
        // When EmojiCompat handled the delete, meta state such as shift is reset as a normal
        // keypress would reset it, and the delegate never sees the event.
        if (handleDeleteKey) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        // This covers non-delete keys and deletes that EmojiCompat declined. The delegate's own
        // result is what the caller receives.
        KeyListener keyListener = this.delegate;
        if (keyListener.onKeyDown(view, editable, i, keyEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
