package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.Toast;

import androidx.emoji2.text.MetadataListAccess;
import androidx.emoji2.text.flatbuffer.MetadataList;

import com.google.firebase.sessions.ProcessDetailsProvider;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/** Text and toast helpers of the screens. */
public final class ClipboardHelper2 {
    private ClipboardHelper2() {
    }

    /** Tells the user that an action worked (a short toast). */
    public static void toastSuccess(Context context, CharSequence message) {
        toast(context, message);
    }

    /** Tells the user that an action failed (a short toast). */
    public static void toastError(Context context, CharSequence message) {
        toast(context, message);
    }

    /** A short toast, shown on the main thread. */
    private static void toast(Context context, final CharSequence message) {
        final Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** A text that may hold HTML markup, with the markup applied. */
    public static CharSequence toDisplayText(CharSequence text) {
        return Html.fromHtml(String.valueOf(text), Html.FROM_HTML_MODE_LEGACY);
    }

    /** A notification's text, which may hold HTML markup, with the markup applied. */
    public static CharSequence normalize(CharSequence text) {
        return toDisplayText(text);
    }

    /** The emoji metadata of a font file mapped into buffer (emoji2's MetadataListReader). */
    public static MetadataList parseMetadata(ByteBuffer buffer) throws IOException {
        return MetadataListAccess.read(buffer);
    }

    /**
     * A trace section name as the platform takes it: at most 127 characters, a longer name cut
     * there (as androidx.tracing does).
     */
    public static String traceSectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /** This process's details (firebase-sessions' ProcessDetailsProvider.getCurrentProcessDetails). */
    public static ProcessDetails getCurrentProcess(Context context) {
        return toProcessDetails(ProcessDetailsProvider.INSTANCE.getCurrentProcessDetails(context));
    }

    /** The running processes of this app (firebase-sessions' ProcessDetailsProvider.getAppProcessDetails). */
    public static ArrayList getAppProcesses(Context context) {
        ArrayList processes = new ArrayList();
        for (com.google.firebase.sessions.ProcessDetails details : ProcessDetailsProvider.INSTANCE.getAppProcessDetails(context)) {
            processes.add(toProcessDetails(details));
        }
        return processes;
    }

    private static ProcessDetails toProcessDetails(com.google.firebase.sessions.ProcessDetails details) {
        return new ProcessDetails(details.getProcessName(), details.getPid(), details.getImportance(), details.isDefaultProcess());
    }
}
