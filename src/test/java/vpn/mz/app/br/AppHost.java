package vpn.mz.app.br;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.service.quicksettings.TileService;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of Android, under Robolectric: starts the Application, then the component that
 * -Dhost.component names (the launcher activity when empty) the way the system would, and keeps
 * the main looper running until stopped, printing what a user would see (and hear: each sound played).
 * -Dhost.action, -Dhost.extras=KEY=value;KEY=i:1 (i: an int, b: a boolean), -Dhost.click=1 (a
 * tile's click), -Dhost.seconds=N (stop after N seconds; 0 runs until stopped), -Dhost.sshd=port:user:password[:tlsPort]
 * (an SSH server on 127.0.0.1, and a TLS front to it). While it runs, each
 * line appended to target/host-commands is another intent for the same component, as
 * ACTION [extras] (a service's start command, an activity's new intent), or "click" for a tile.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private final List<String> printed = new ArrayList<>();
    private TileService tile;

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        say("application " + app.getClass().getName() + " started");
        String[] ssh = System.getProperty("host.sshd", "").split(":", 4); // port:user:password[:tlsPort]
        if (ssh.length >= 3) {
            LocalServers.ssh(Integer.parseInt(ssh[0]), ssh[1], ssh[2]);
            say("ssh server on 127.0.0.1:" + ssh[0] + " (user " + ssh[1] + ")");
            if (ssh.length == 4) LocalServers.tlsFront(Integer.parseInt(ssh[3]), Integer.parseInt(ssh[0]));
        }
        Sounds sounds = new Sounds();
        String name = System.getProperty("host.component", "");
        Intent intent = new Intent();
        if (name.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            if (found.isEmpty()) {
                say("no launcher activity in the build");
                return;
            }
            name = found.get(0).activityInfo.name;
            intent = launcher;
        }
        intent.setComponent(new ComponentName(app, name));
        String action = System.getProperty("host.action", "");
        if (!action.isEmpty()) intent.setAction(action);
        putExtras(intent, System.getProperty("host.extras", ""));
        Class<?> type = Class.forName(name);
        Activity activity = null;
        ActivityController<? extends Activity> screen = null;
        ServiceController<? extends Service> service = null;
        if (Activity.class.isAssignableFrom(type)) {
            screen = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
            activity = screen.get();
            say("activity " + name + " shown");
        } else if (Service.class.isAssignableFrom(type)) {
            service = Robolectric.buildService(type.asSubclass(Service.class), intent).create();
            if (service.get() instanceof TileService) {
                tile = (TileService) service.get();
                tile.onStartListening();
                if (Boolean.getBoolean("host.click")) tile.onClick();
            } else {
                service.startCommand(0, 1);
            }
            say("service " + name + " started");
        }
        long seconds = Long.getLong("host.seconds", 0);
        long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
        Path commands = Paths.get("target", "host-commands");
        Files.deleteIfExists(commands);
        int done = 0;
        while (System.currentTimeMillis() < end) {
            List<String> lines = Files.exists(commands) ? Files.readAllLines(commands) : List.of();
            for (; done < lines.size(); done++) {
                String[] command = lines.get(done).trim().split(" ", 2);
                Intent next = new Intent(command[0]).setComponent(intent.getComponent());
                putExtras(next, command.length > 1 ? command[1] : "");
                say("intent: " + lines.get(done));
                if (command[0].equals("click") && service != null) ((TileService) service.get()).onClick();
                else if (service != null) service.withIntent(next).startCommand(0, done + 2);
                else if (screen != null) screen.newIntent(next);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the app's clock follows the host's
            report(app, activity);
            for (String sound : sounds.played(app)) System.out.println("[app] sound: " + sound);
            Thread.sleep(200);
        }
    }

    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq < 1) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.startsWith("i:")) intent.putExtra(key, Integer.parseInt(value.substring(2)));
            else if (value.startsWith("b:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(2)));
            else intent.putExtra(key, value);
        }
    }

    private void report(Context app, Activity activity) {
        if (activity != null) {
            if (activity.isFinishing()) say("activity finished");
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            say("screen: " + texts);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                List<String> shown = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), shown);
                say("dialog: " + shown);
            }
        }
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            say("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        if (tile != null && tile.getQsTile() != null) {
            say("tile: " + tile.getQsTile().getLabel() + " | " + tile.getQsTile().getSubtitle() + " | "
                    + (tile.getQsTile().getState() == 2 ? "active" : "inactive"));
        }
        Intent started = shadowOf((android.app.Application) app).peekNextStartedService();
        if (started != null) say("service started: " + started.getComponent());
        if (ShadowToast.getTextOfLatestToast() != null) say("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            WebView web = (WebView) view;
            texts.add("web page " + shadowOf(web).getLastLoadedUrl() + " (JavaScript "
                    + web.getSettings().getJavaScriptEnabled() + ", universal file access "
                    + web.getSettings().getAllowUniversalAccessFromFileURLs() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Prints a line once, when it is new. */
    private void say(String line) {
        if (printed.contains(line)) return;
        printed.add(line);
        System.out.println("[app] " + line);
    }
}
