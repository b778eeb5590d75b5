/*
 * Helpers over a string parameter map that build Xray stream settings and pick a TLS fingerprint,
 * plus a UTF-8 URL decoder that returns its input when decoding fails.
 */
package unnamed;

import com.alrevex.config.XrayConfig;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class UrlUtils {
    public static final String urlDecode(String str) {
        Object result;
        try {
            // URLDecoder turns '+' into a space and %XX sequences into bytes; malformed input such
            // as a lone '%' throws and is caught below.
            result = URLDecoder.decode(str, StandardCharsets.UTF_8.name());
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        // Falls back to the undecoded input when decoding failed.
        if (!(result instanceof kotlin.Result.Failure)) {
            return (String) result;
        }
        return str;
    }

    public static final String buildStreamSettings(
            XrayConfig.OutboundBean.StreamSettingsBean streamSettingsBean, Map map) {
        // A missing type defaults to tcp; every other parameter is passed on as it is, possibly
        // null.
        String typeParam = (String) map.get("type");
        if (typeParam == null) {
            typeParam = "tcp";
        }
        String type = typeParam;
        String headerType = (String) map.get("headerType");
        String host = (String) map.get("host");
        String path = (String) map.get("path");
        String seed = (String) map.get("seed");
        String quicSecurity = (String) map.get("quicSecurity");
        String key = (String) map.get("key");
        String mode = (String) map.get("mode");
        String serviceName = (String) map.get("serviceName");
        return com.alrevex.config.StreamSettingsHelper.applyTransport(streamSettingsBean, type, headerType, host, path, seed, quicSecurity, key, mode, serviceName);
    }

    public static final String getFingerprint(Map map) {
        // The short key fp is checked first, e.g. fp absent and fingerprint "chrome" yields
        // "chrome".
        String fingerprint = (String) map.get("fp");
        if (fingerprint == null) {
            fingerprint = (String) map.get("fingerprint");
        }
        // A present but blank fp is not replaced by fingerprint, so it yields null.
        if (fingerprint == null || kotlin.text.StringsKt.isBlank(fingerprint)) {
            return null;
        }
        return fingerprint;
    }
}
