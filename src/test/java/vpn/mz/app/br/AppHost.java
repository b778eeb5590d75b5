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
import android.os.Bundle;
import android.os.Looper;
import android.service.quicksettings.TileService;
import android.service.voice.VoiceInteractionService;
import android.service.voice.VoiceInteractionServiceInfo;
import android.service.voice.VoiceInteractionSession;
import android.service.voice.VoiceInteractionSessionService;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import backend.BackendServer;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVoiceInteractionService;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The host's part of Android, under Robolectric: starts the Application, then the component that
 * -Dhost.component names (the launcher activity when empty) the way the system would, and keeps
 * the main looper running until stopped, printing what a user would see (and hear: each sound played).
 * -Dhost.action, -Dhost.extras=KEY=value;KEY=i:1 (i: an int, b: a boolean), -Dhost.click=1 (a
 * tile's click), -Dhost.seconds=N (stop after N seconds; 0 runs until stopped), -Dhost.sshd=port:user:password[:tlsPort]
 * (an SSH server on 127.0.0.1, and a TLS front to it), -Dhost.webview=true (the system's web view
 * feature), -Dhost.consent=true (the VPN consent given before the start), -Dhost.assistant=NAME (the
 * device's assistant, a VoiceInteractionService, run before the component), -Dhost.configs=FILE (a
 * config bundle's JSON, handed to the step that follows a passed offline-config verification), -Dhost.backend=PORT (the
 * backend stand-in on 127.0.0.1:PORT, the app's backend.target pointed at it; each call it takes and the app's work are printed). While it runs, each
 * line appended to target/host-commands is what the user does: "tap X" (the visible view of the
 * dialog on top or the activity whose id name or text is X), "type ID TEXT", "page NAME [ARG...]"
 * (the function the page's script calls through the WebView), "back", "consent", "start CLASS [ACTION [extras]]"
 * (the system starts that service); or another
 * intent for the same component, as ACTION [extras] (a service's start command, an activity's new
 * intent), or "click" for a tile. It prints each activity that the app starts, and each event it hands the page.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp", // a phone's screen, as tall as a user's list needs
        shadows = {AppHost.Page.class, AppHost.Vpn.class})
public class AppHost {

    /** The page in the WebView: each event that the app hands it (MapUtil.emitEvent's script) is printed as the page receives it. */
    @org.robolectric.annotation.Implements(WebView.class)
    public static class Page extends org.robolectric.shadows.ShadowWebView {
        private static final java.util.regex.Pattern EVENT = java.util.regex.Pattern.compile("var d=(.*);if\\(typeof window\\.(\\w+)===");

        @org.robolectric.annotation.Implementation
        protected void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            java.util.regex.Matcher event = EVENT.matcher(script);
            try {
                if (event.find()) tell("page event: " + event.group(2) + " " + new org.json.JSONTokener(event.group(1)).nextValue());
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The system protects the app's own sockets from its VPN (Robolectric's native protect(int) answers false). */
    @org.robolectric.annotation.Implements(android.net.VpnService.class)
    public static class Vpn extends ShadowVpnService {
        @org.robolectric.annotation.Implementation
        protected boolean protect(int socket) {
            return true;
        }
    }

    private final List<String> printed = new ArrayList<>();
    private TileService tile;
    /** The services that run, by class: the system keeps one instance a service. */
    private final java.util.Map<String, ServiceController<? extends Service>> running = new java.util.HashMap<>();
    private int startId = 100;
    private final java.util.Set<Object> told = new java.util.HashSet<>();
    private VoiceInteractionService assistant;
    private Bundle shownArgs;
    /** What VpnService.prepare gives on a device while the user's consent is still needed. */
    private static final Intent CONSENT_DIALOG =
            new Intent().setClassName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");
    private Intent askedConsent;
    private String dialogLine;

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        say("application " + app.getClass().getName() + " started");
        String port = System.getProperty("host.backend", "");
        BackendServer backend = port.isEmpty() ? null : new BackendServer(Integer.parseInt(port));
        if (backend != null) {
            GlobalContext.INSTANCE.get().setProperty(unnamed.BackendChannel.TARGET_PROPERTY, backend.getTarget());
            say("backend stand-in on " + backend.getTarget());
        }
        int calls = 0;
        ShadowVpnService.setPrepareResult(Boolean.getBoolean("host.consent") ? null : CONSENT_DIALOG);
        shadowOf(app.getPackageManager()).setSystemFeature("android.software.webview", Boolean.getBoolean("host.webview"));
        String[] ssh = System.getProperty("host.sshd", "").split(":", 4); // port:user:password[:tlsPort]
        if (ssh.length >= 3) {
            LocalServers.ssh(Integer.parseInt(ssh[0]), ssh[1], ssh[2]);
            say("ssh server on 127.0.0.1:" + ssh[0] + " (user " + ssh[1] + ")");
            if (ssh.length == 4) LocalServers.tlsFront(Integer.parseInt(ssh[3]), Integer.parseInt(ssh[0]));
        }
        String assistantName = System.getProperty("host.assistant", "");
        if (!assistantName.isEmpty()) {
            assistant = startAssistant(app, assistantName);
            say("assistant " + assistantName + " ready");
        }
        String configs = System.getProperty("host.configs", ""); // a bundle's JSON, handed on as a passed offline import gives it
        if (!configs.isEmpty()) {
            ImportedBundle.imported(Files.readString(Paths.get(configs)));
            say("configs of " + configs + " imported");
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
            running.put(name, service);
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
                if (command[0].equals("consent")) {
                    consent(activity);
                    continue;
                }
                if (command[0].equals("start") && command.length > 1) { // the system starts a service: start CLASS ACTION [extras]
                    String[] parts = command[1].split(" ", 3);
                    Intent system = new Intent(parts.length > 1 ? parts[1] : null).setClassName(app, parts[0]);
                    putExtras(system, parts.length > 2 ? parts[2] : "");
                    app.startService(system);
                    continue;
                }
                if (activity != null && user(activity, command)) continue;
                Intent next = new Intent(command[0]).setComponent(intent.getComponent());
                putExtras(next, command.length > 1 ? command[1] : "");
                say("intent: " + lines.get(done));
                if (command[0].equals("click") && service != null) ((TileService) service.get()).onClick();
                else if (service != null) service.withIntent(next).startCommand(0, done + 2);
                else if (screen != null) screen.newIntent(next);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the app's clock follows the host's
            if (assistant != null) showSessions();
            runServices(app);
            tellNetwork(app);
            report(app, activity);
            for (String sound : sounds.played(app)) System.out.println("[app] sound: " + sound);
            for (; backend != null && calls < backend.getCalls().size(); calls++) System.out.println("[backend] call: " + backend.getCalls().get(calls));
            if (backend != null) for (WorkInfo work : WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values())).get())
                say("work " + work.getTags() + ": " + work.getState() + ", attempts " + work.getRunAttemptCount());
            Thread.sleep(200);
        }
    }

    /** What the system does for the app picked as the assistant: sets it, binds it, tells it it is ready. */
    public static VoiceInteractionService startAssistant(Context app, String name) throws Exception {
        ShadowVoiceInteractionService.setActiveService(new ComponentName(app, name));
        VoiceInteractionService service = (VoiceInteractionService) Robolectric
                .buildService(Class.forName(name).asSubclass(Service.class)).create().get();
        service.onReady();
        return service;
    }

    /**
     * What the system does for the assistant's showSession: reads its session service from its
     * meta-data (refusing a service whose meta-data it can't take), makes a session, shows it.
     */
    public static VoiceInteractionSession showSession(VoiceInteractionService service, Bundle args) throws Exception {
        android.content.pm.PackageManager pm = service.getPackageManager();
        VoiceInteractionServiceInfo info = new VoiceInteractionServiceInfo(pm, pm.getServiceInfo(
                new ComponentName(service, service.getClass()), android.content.pm.PackageManager.GET_META_DATA));
        if (info.getParseError() != null) throw new IllegalStateException(info.getParseError());
        VoiceInteractionSession session = ((VoiceInteractionSessionService) Robolectric.buildService(
                Class.forName(info.getSessionService()).asSubclass(Service.class)).create().get()).onNewSession(args);
        shadowOf(session).create();
        session.show(args, 0);
        return session;
    }

    private void showSessions() throws Exception {
        Bundle args = shadowOf(assistant).getLastSessionBundle();
        if (args == null || args == shownArgs) return;
        shownArgs = args;
        Intent asked = shadowOf(showSession(assistant, args)).getLastVoiceActivityIntent();
        say("assistant session " + args + (asked == null ? "" : ": voice activity " + asked.getAction() + " " + asked.getExtras()));
    }

    /** Does what a user does on the shown screen; false when the line is no such command. */
    private boolean user(Activity activity, String[] command) throws Exception {
        if (!List.of("tap", "type", "back", "page").contains(command[0])) return false;
        String rest = command.length > 1 ? command[1] : "";
        String target = command[0].equals("type") ? rest.split(" ")[0] : rest;
        android.app.Dialog dialog = topDialog();
        View screen = activity.getWindow().getDecorView();
        Predicate<View> named = view -> view instanceof TextView && ((TextView) view).getText().toString().equals(target)
                || target.equals(idName(view));
        View found = dialog == null ? null : first(dialog.getWindow().getDecorView(), true, named);
        if (found == null) found = first(screen, true, named);
        tell("user: " + String.join(" ", command));
        switch (command[0]) {
            case "tap":
                // A touch that the view doesn't take goes to its parent: a list takes it as a row's click.
                for (View at = found; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
                    if (at.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) at.getParent();
                        int row = list.getPositionForView(at);
                        list.performItemClick(at, row, list.getItemIdAtPosition(row));
                        return true;
                    }
                    if (at.isClickable()) {
                        at.performClick();
                        return true;
                    }
                }
                break;
            case "type":
                if (!(found instanceof EditText)) break;
                ((EditText) found).setText(rest.contains(" ") ? rest.substring(rest.indexOf(' ') + 1) : "");
                return true;
            case "back":
                if (dialog != null) dialog.onBackPressed();
                else activity.onBackPressed();
                return true;
            case "page":
                page(screen, rest);
                return true;
        }
        tell("nothing to " + command[0] + " there");
        return true;
    }

    /** Calls the page's function NAME as the page's script would, with the args as strings. */
    private void page(View screen, String line) throws Exception {
        String name = line.split(" ", 2)[0];
        View page = first(screen, false, view -> view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface(name) != null);
        Object function = page == null ? null : shadowOf((WebView) page).getJavascriptInterface(name);
        for (Method method : function == null ? new Method[0] : function.getClass().getMethods()) {
            if (!method.isAnnotationPresent(JavascriptInterface.class)) continue;
            int count = method.getParameterCount();
            if (count == 0 != line.equals(name)) continue; // of a function's two forms, the one the args fit, as the WebView picks
            String[] args = count == 0 ? new String[0] : line.substring(name.length()).trim().split(" ", count);
            // The WebView calls the page's functions on a thread of its own.
            FutureTask<Object> call = new FutureTask<>(() -> {
                Object[] values = new Object[count];
                for (int i = 0; i < count && i < args.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    values[i] = type == int.class ? Integer.valueOf(args[i]) : type == long.class ? (Object) Long.valueOf(args[i]) : args[i];
                }
                return method.invoke(function, values);
            });
            new Thread(call, "JavaBridge").start();
            while (!call.isDone()) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            try {
                tell("page " + name + " -> " + (method.getReturnType() == void.class ? "undefined" : call.get()));
            } catch (ExecutionException e) {
                tell("page " + name + " -> " + (e.getCause().getCause() != null ? e.getCause().getCause() : e.getCause()));
            }
            return;
        }
        tell("page " + name + ": no such function on the page");
    }

    /** The first view, from view down, that matches; hidden ones are skipped when visibleOnly. */
    private static View first(View view, boolean visibleOnly, Predicate<View> match) {
        if (visibleOnly && view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), visibleOnly, match);
            if (found != null) return found;
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null; // an id made in code has no name
        }
    }

    /** The user allows the VPN: prepare answers null from now on, and a pending ask gets RESULT_OK. */
    private void consent(Activity activity) {
        ShadowVpnService.setPrepareResult(null);
        tell("user: consent");
        if (askedConsent != null && activity != null) shadowOf(activity).receiveResult(askedConsent, Activity.RESULT_OK, null);
        askedConsent = null;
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
            android.app.Dialog dialog = topDialog();
            if (dialog != null) {
                List<String> shown = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), shown);
                say(dialogLine = "dialog: " + shown);
            } else if (dialogLine != null) {
                printed.remove(dialogLine); // shown again when it opens again
                dialogLine = null;
                tell("dialog closed");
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
        List<Intent> starts = new ArrayList<>(); // Robolectric hands the latest first
        for (Intent next; (next = shadowOf((android.app.Application) app).getNextStartedActivity()) != null; ) starts.add(0, next);
        for (Intent shown : starts) {
            if (shown.filterEquals(CONSENT_DIALOG)) askedConsent = shown;
            tell(shown.filterEquals(CONSENT_DIALOG) ? "the system asks for the VPN consent (answer: consent)"
                    : "activity started: " + (shown.getComponent() != null ? shown.getComponent().getClassName()
                    : shown.getAction() + (shown.getData() != null ? " " + shown.getData() : "")));
        }
        if (ShadowToast.getTextOfLatestToast() != null) say("toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The device's network as the system tells it: the active network reaches the internet; each network callback hears it once registered. */
    private void tellNetwork(Context app) {
        android.net.ConnectivityManager manager = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.Network network = manager.getActiveNetwork();
        android.net.NetworkCapabilities capabilities = new android.net.NetworkCapabilities(manager.getNetworkCapabilities(network));
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks())
            if (told.add(callback)) { // as on registration on a device: the network that is up, and what it can
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, capabilities);
            }
    }

    /** Runs each service that the app starts or stops, as the system does: a start command to its one instance. */
    private void runServices(Context app) throws Exception {
        org.robolectric.shadows.ShadowApplication system = shadowOf((android.app.Application) app);
        for (Intent started; (started = system.getNextStartedService()) != null; ) {
            String name = started.getComponent().getClassName();
            ServiceController<? extends Service> service = running.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create();
                running.put(name, service);
            }
            tell("service started: " + started.getComponent());
            service.withIntent(started).startCommand(0, ++startId);
        }
        for (Intent stopped; (stopped = system.getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> service = running.get(stopped.getComponent().getClassName());
            if (service != null && !shadowOf(service.get()).isStoppedBySelf()) service.get().stopSelf();
        }
        for (java.util.Iterator<ServiceController<? extends Service>> it = running.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> service = it.next();
            if (service.get() instanceof TileService || !shadowOf(service.get()).isStoppedBySelf()) continue;
            service.destroy();
            it.remove();
            tell("service stopped: " + service.get().getClass().getName());
        }
    }

    /** The dialog on top: the last shown of those still showing. */
    private static android.app.Dialog topDialog() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    /** Collects the texts that show: visible, laid out with a width and height, inside parents that show. */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() <= 0 || view.getHeight() <= 0) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String page = shadowOf(web).getLastLoadedUrl();
            if (page == null && shadowOf(web).getLastLoadDataWithBaseURL() != null) page = "HTML at " + shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
            texts.add("web page " + (page == null ? "(nothing loaded)" : page) + " (JavaScript "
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
        tell(line);
    }

    private static void tell(String line) {
        System.out.println("[app] " + line);
    }
}
