package unnamed;

import com.google.android.gms.tasks.Task;
import io.grpc.LoadBalancer;
import io.grpc.LoadBalancer.Subchannel;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

public abstract class FontCompat {
    public static boolean menuKeyMethodLookedUp;
    public static Method onMenuKeyEventMethod;
    public static boolean onKeyListenerFieldLookedUp;
    public static Field onKeyListenerField;
    public static final String[] UNIT_SUFFIXES = {"KB", "MB", "GB", "TB"};

    public static boolean copyRawResourceToFile(File file, Resources resources, int i) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(i);
            return copyStreamToFile(file, inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, false);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
        }
    }

    public static StartRequest createConfig(VpnConfig vpnConfig, List<? extends android.os.Parcelable> list) {
        String emptyToNull = DatabaseUtil.emptyToNull(vpnConfig.serverHost);
        String emptyToNull2 = DatabaseUtil.emptyToNull(vpnConfig.proxyHost);
        String str = emptyToNull2 != null ? emptyToNull2 : emptyToNull;
        if (str == null) {
            throw new ConfigException("host is required");
        }
        if (emptyToNull == null) {
            emptyToNull = emptyToNull2 != null ? emptyToNull2 : null;
            if (emptyToNull == null) {
                throw new ConfigException("server is required");
            }
        }
        String str2 = vpnConfig.dtPort;
        String str3 = "dtPort";
        Integer parseIntOrNull = kotlin.text.StringsKt.toIntOrNull(DatabaseUtil.requireField(str2, "dtPort"));
        if (parseIntOrNull == null) {
            throw new ConfigException("Invalid " + str3);
        }
        int intValue = parseIntOrNull.intValue();
        if (!(1 <= intValue && intValue < 65536)) {
            throw new ConfigException("Invalid " + str3);
        }
        String emptyToNull3 = DatabaseUtil.emptyToNull(vpnConfig.sni);
        String tlsVersion = emptyToNull3 != null ? DatabaseUtil.requireField(vpnConfig.tlsVersion, "tlsVersion") : null;
        String name = DatabaseUtil.requireField(vpnConfig.name, "name");
        String protocol = DatabaseUtil.requireField(vpnConfig.dtProtocol, "dtProtocol").toLowerCase(Locale.ROOT);
        String username = DatabaseUtil.emptyToNull(vpnConfig.username);
        String password = DatabaseUtil.emptyToNull(vpnConfig.password);
        String payload = DatabaseUtil.emptyToNull(vpnConfig.payload);
        return new StartRequest(vpnConfig, new RuntimeConfig(name, str, emptyToNull, intValue, protocol, username, password, payload == null ? "" : payload, emptyToNull3, tlsVersion), list);
    }

    public static boolean dispatchKeyEvent(KeyDispatcher keyDispatcher, View view, Window.Callback callback, KeyEvent keyEvent) {
        if (keyDispatcher == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return keyDispatcher.dispatchKeyEvent(keyEvent);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                    if (!menuKeyMethodLookedUp) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException unused) {
                        }
                        menuKeyMethodLookedUp = true;
                    }
                    Method method = onMenuKeyEventMethod;
                    if (method != null) {
                        try {
                            Object invoke = method.invoke(actionBar, keyEvent);
                            if (invoke != null ? ((Boolean) invoke).booleanValue() : false) {
                                return true;
                            }
                        } catch (IllegalAccessException unused2) {
                        } catch (InvocationTargetException unused3) {
                        }
                    }
                }
            }
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (ViewKeyHelper.isKeyHandled(decorView, keyEvent)) {
                return true;
            }
            return keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!onKeyListenerFieldLookedUp) {
                try {
                    onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException unused4) {
                }
                onKeyListenerFieldLookedUp = true;
            }
            DialogInterface.OnKeyListener onKeyListener = null;
            Field field = onKeyListenerField;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException unused5) {
                }
            }
            if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }
            Window window = dialog.getWindow();
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (ViewKeyHelper.isKeyHandled(decorView, keyEvent)) {
                return true;
            }
            return keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
        } else {
            return (view != null && ViewKeyHelper.isKeyHandled(view, keyEvent)) || keyDispatcher.dispatchKeyEvent(keyEvent);
        }
    }

    public static String formatBytes(long j) {
        long max = Math.max(j, 0L);
        if (max < 1024) {
            return max + " B";
        }
        double d = max;
        int i = -1;
        while (true) {
            if (d < 1024.0d || i >= 3) {
                break;
            }
            d /= 1024.0d;
            i++;
        }
        return kotlin.text.StringsKt.removeSuffix(String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1)), ".0") + " " + UNIT_SUFFIXES[i];
    }

    public static UserInfo parseUserInfo(String str) {
        JsonObject asJsonObject = com.google.gson.JsonParser.parseString(str).getAsJsonObject();
        String username = getStringFieldOrThrow(asJsonObject, "username");
        String expirationDate = getStringFieldOrThrow(asJsonObject, "expiration_date");
        String formattedDate = UserInfo.patterns.pattern.matcher(expirationDate).replaceAll("/");
        int expirationDays = getIntField(asJsonObject, "expiration_days");
        int countConnections = getIntField(asJsonObject, "count_connections");
        int limitConnections = getIntField(asJsonObject, "limit_connections");
        return new UserInfo(username, countConnections, limitConnections, formattedDate, expirationDays);
    }

    public static SharedPreferences getMessagingPrefs(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return context.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String str = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, str + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null);
            if (openFileDescriptor == null) {
                if (openFileDescriptor != null) {
                    openFileDescriptor.close();
                }
                return null;
            }
            try {
                FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor());
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                    fileInputStream.close();
                    openFileDescriptor.close();
                    return map;
                } catch (Throwable th) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            } catch (Throwable th3) {
                try {
                    openFileDescriptor.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                throw th3;
            }
        } catch (IOException unused) {
            return null;
        }
    }

    public static int getIntField(JsonObject jsonObject, String str) {
        JsonElement jsonElement = jsonObject.get(str);
        if (jsonElement == null) {
            Preconditions.throwIllegalArgument("Missing field: " + str);
            return 0;
        }
        if ((jsonElement instanceof JsonPrimitive) && (((JsonPrimitive) jsonElement).isNumber())) {
            return jsonElement.getAsInt();
        }
        if (!(jsonElement instanceof JsonPrimitive) || !(((JsonPrimitive) jsonElement).isString())) {
            Preconditions.throwIllegalArgument("Invalid int field: " + str);
            return 0;
        }
        Integer parseIntOrNull = kotlin.text.StringsKt.toIntOrNull(jsonElement.getAsString());
        if (parseIntOrNull != null) {
            return parseIntOrNull.intValue();
        }
        Preconditions.throwIllegalArgument("Invalid int field: " + str);
        return 0;
    }

    public static String getStringField(JsonObject jsonObject, String str) {
        Object value;
        JsonElement jsonElement = jsonObject.get(str);
        if (jsonElement == null) {
            Preconditions.throwIllegalArgument("Missing field: " + str);
            return null;
        }
        try {
            value = jsonElement.getAsString();
        } catch (Throwable th) {
            value = new kotlin.Result.Failure(th);
        }
        Throwable exceptionOrNull = Results.exceptionOrNull(value);
        if (exceptionOrNull == null) {
            return (String) value;
        }
        throw new IllegalArgumentException("Invalid string field: " + str, exceptionOrNull);
    }

    public static String getStringFieldOrThrow(JsonObject jsonObject, String str) {
        Object value;
        JsonElement jsonElement = jsonObject.get(str);
        if (jsonElement == null) {
            Preconditions.throwIllegalArgument("Missing field: " + str);
            return null;
        }
        try {
            value = jsonElement.getAsString();
        } catch (Throwable th) {
            value = new kotlin.Result.Failure(th);
        }
        Throwable exceptionOrNull = Results.exceptionOrNull(value);
        if (exceptionOrNull == null) {
            return (String) value;
        }
        throw new IllegalArgumentException("Invalid string field: " + str, exceptionOrNull);
    }

    public static void setProxyRetention(Context context, ClientWrapper clientWrapper, boolean z) {
        Task task;
        if (Build.VERSION.SDK_INT >= 29) {
            SharedPreferences messagingPrefs = getMessagingPrefs(context);
            if (messagingPrefs.contains("proxy_retention") && messagingPrefs.getBoolean("proxy_retention", false) == z) {
                return;
            }
            Object obj = clientWrapper.client;
            if (((ServiceClient) obj).versionInfo.getVersionCode() >= 241100000) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("proxy_retention", z);
                RequestSender instance = RequestSender.getInstance(((ServiceClient) obj).packageName);
                int i;
                synchronized (instance) {
                    i = instance.nextRequestId;
                    instance.nextRequestId = i + 1;
                }
                task = instance.send(new ServiceRequest(i, 4, bundle, 0));
            } else {
                task = LineFormatter.failedTask(new IOException("SERVICE_NOT_AVAILABLE"));
            }
            task.addOnSuccessListener(new SuccessHandler(1), new FailureHandler(context, z));
        }
    }

    public static final String computeDigest(AppInfo appInfo) {
        try {
            String str = appInfo.appId + "\u0000" + "ANDROID" + "\u0000" + appInfo.version + "\u0000" + "5.0.0";
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = str.getBytes(charset);
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] digest = instance.digest(bytes);
            return ArrayUtils2.joinToString(digest, "", new TaskDispatcher2(13), 30);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static int resolveStyleResourceId(Context context, int attr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static String truncateTag(String str) {
        if (str.length() > 23) {
            // Keep only the simple class name after the last '.' or '$'
            int lastIndex = -1;
            for (int i = str.length() - 1; i >= 0; i--) {
                char charAt = str.charAt(i);
                if (charAt == '.' || charAt == '$') {
                    lastIndex = i;
                    break;
                }
            }
            str = str.substring(lastIndex + 1);
        }
        String tag = "".concat(str);
        return tag.substring(0, Math.min(tag.length(), 23));
    }

    public static int toAndroidLogPriority(Level level) {
        int intValue = level.intValue();
        if (intValue >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (intValue >= Level.WARNING.intValue()) {
            return 5;
        }
        if (intValue >= Level.INFO.intValue()) {
            return 4;
        }
        return intValue >= Level.FINE.intValue() ? 3 : 2;
    }

    public abstract Subchannel createSubscriber(LoadBalancer.CreateSubchannelArgs subscriber);

    public abstract int getItemCount();

    public abstract androidx.recyclerview.widget.RecyclerView.ViewHolder createViewHolder(int i);

    public abstract Object getItem(int i);

    public abstract Object bindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder itemHolder);

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
