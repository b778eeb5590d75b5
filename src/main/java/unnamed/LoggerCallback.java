package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The log dialog's actions, by kind: 0 makes the list's adapter, 1 clears the log, 2 closes the
 * dialog, 3 shares the log's text, any other kind copies it to the clipboard.
 */
public final class LoggerCallback implements Function0<Object> {
    public final LoggerDialogFragment fragment;
    public final int kind;

    public LoggerCallback(LoggerDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new LogAdapter(error -> {
                    Log.e("LOGGER", "Log row failed", (Throwable) error);
                    return Unit.INSTANCE;
                });
            case 1:
                fragment.getViewModel().logRepository.source.clear();
                return Unit.INSTANCE;
            case 2:
                fragment.dismiss();
                return Unit.INSTANCE;
            case 3: {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, fragment.getViewModel().getLogText());
                fragment.startActivity(Intent.createChooser(send, null));
                return Unit.INSTANCE;
            }
            default: {
                Context context = fragment.requireContext();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("log", fragment.getViewModel().getLogText()));
                return Unit.INSTANCE;
            }
        }
    }
}
