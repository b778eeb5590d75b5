package unnamed;

import com.alrevex.config.ServerConfig;
import com.alrevex.config.ServerConfigFactory;
import com.alrevex.config.StreamSettingsHelper;
import com.alrevex.config.VmessPayload;
import com.alrevex.config.XrayConfig;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * 解析 VMess 分享链接，依次尝试：
 *   1. 标准 URI:  vmess://{userInfo}@host:port?{query}#{remarks}
 *   2. 明文:      vmess://{base64(加密方式/id 与 host/port)}?{query}
 *   3. JSON:      vmess://{base64(json)}
 * 均无法解析时返回 null。
 */
public final class VmessLinkParser implements ServerLinkParser {

    /**
     * Shared instance; parse keeps all working data in locals.
     */
    public static final VmessLinkParser INSTANCE = new VmessLinkParser();

    public static final JsonCodec jsonParser = new JsonCodec();
    /**
     * Its groupValues() are read by index: 1 is the network type, 2 the TLS marker, 3 the user id
     * and 4 the alter id.
     */
    public static final PatternMatcher linkPattern = new PatternMatcher("");

    @Override
    public ServerConfig parse(String server) {
        ServerConfig config;
        if (!StringUtils2.startsWithOptionalCase(server, "vmess://", false)) {
            return null;
        }
        // Each call gets a fresh template config, which the branches below fill in place and
        // return.
        config = ServerConfigFactory.create(ConfigType.VMESS);
        XrayConfig.OutboundBean outbound = config.getOutbound();
        // Both guards run before any branch, so the JSON form can later write through outbound and
        // streamSettings without checking them again.
        if (outbound == null) {
            return null;
        }
        XrayConfig.OutboundBean.StreamSettingsBean streamSettings = outbound.getStreamSettings();
        if (streamSettings == null) {
            return null;
        }
        boolean uriSolve;
        // Labelled block: each break leaves with uriSolve false and goes straight to the fallback
        // forms.
        uriParse:
        {
            try {
                URI uri = new URI(server);
                // The scheme must equal the prefix with "://" stripped; the exception thrown
                // otherwise is caught below and also marks the URI form as failed.
                if (!ClientUtils.areEqualNullSafe(
                        uri.getScheme(), StringUtils.removeSuffix("vmess://", "://"))) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // A missing user-info is matched as an empty string, so the match result alone
                // decides whether this form applies.
                PatternMatch match = VmessLinkParser.linkPattern.match(uri.getUserInfo() == null ? "" : uri.getUserInfo());
                if (match == null) {
                    uriSolve = false;
                    break uriParse;
                }
                XrayConfig.OutboundBean out = config.getOutbound();
                if (out == null) {
                    uriSolve = false;
                    break uriParse;
                }
                XrayConfig.OutboundBean.StreamSettingsBean out_streamSettings = out.getStreamSettings();
                if (out_streamSettings == null) {
                    uriSolve = false;
                    break uriParse;
                }
                // parseQuery gets the raw, still percent-encoded query; the remarks are the
                // URL-decoded fragment, or empty when there is none.
                Map<String, String> query = CloseUtils.parseQuery(uri.getRawQuery());
                config.setRemarks(UrlUtils.urlDecode(uri.getFragment() == null ? "" : uri.getFragment()));
                XrayConfig.OutboundBean.OutSettingsBean setting = out.getSettings();
                if (setting != null) {
                    List<XrayConfig.OutboundBean.OutSettingsBean.VnextBean> vnext = setting.getVnext();
                    if (vnext != null) {
                        // Only the first vnext entry and its first user are filled; if the
                        // template lacks them, address, port and id stay unset but the URI form
                        // still counts as solved.
                        XrayConfig.OutboundBean.OutSettingsBean.VnextBean vnextItem = (XrayConfig.OutboundBean.OutSettingsBean.VnextBean) CollectionJoiner.firstOrNull(vnext);
                        if (vnextItem != null) {
                            vnextItem.setAddress(AppUtils.bracketHost(uri));
                            // URI.getPort returns -1 when the link has no port, and that value is
                            // stored as is.
                            vnextItem.setPort(uri.getPort());
                            List<XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean> list = vnextItem.getUsers();
                            XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean user
                                    = (XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean) CollectionJoiner.firstOrNull(list);
                            if (user != null) {
                                user.setId(match.groupValues().get(3));
                                user.setSecurity("auto");
                                // parseInt throws on a non-numeric group 4, and the catch below
                                // turns that into a fallback to the other forms.
                                user.setAlterId(Integer.parseInt(match.groupValues().get(4)));
                            }
                        }
                    }
                }
                String networkType = match.groupValues().get(1);
                String headerType = query.get("type");
                String requestHost = query.get("host");
                String path = query.get("path");
                String seed = query.get("seed");
                String security = query.get("security");
                String pbk = query.get("key");
                String mode = query.get("mode");
                String serviceName = query.get("serviceName");
                // Only the text before the first '|' of host is kept, e.g. "a.com|b.com" becomes
                // "a.com"; a missing host or path becomes "".
                requestHost = requestHost == null ? null
                        : (String) CollectionJoiner.firstOrNull(StringUtils.splitByStrings(requestHost, new String[]{"|"}, 0, 6));
                if (requestHost == null) {
                    requestHost = "";
                }
                // A path that is just "/" after trimming is cleared, e.g. " / " becomes "", while
                // "/ws" stays as it is.
                path = path == null ? null
                        : (ClientUtils.areEqualNullSafe(StringUtils.trim(path).toString(), "/") ? "" : path);
                if (path == null) {
                    path = "";
                }
                // Writes the network settings into the stream settings; its return value is passed
                // to applyTls in the SNI slot.
                String sni = StreamSettingsHelper.applyTransport(
                        out_streamSettings, networkType, headerType,
                        requestHost, path, seed, security, pbk,
                        mode, serviceName);

                // TLS is set only when group 2 is non-blank; the query's security value was used
                // only for the transport call above and is overwritten here.
                security = !StringUtils.isBlank(match.groupValues().get(2)) ? "tls" : "";
                // Fingerprint comes from the query map; no ALPN is given in this form.
                String fp_str = UrlUtils.getFingerprint(query);
                StreamSettingsHelper.applyTls(out_streamSettings, security, sni, fp_str, null);
                uriSolve = true;
            } catch (Throwable e) {
                // Any failure, from URI syntax to the scheme check, ends the URI attempt; values
                // already written to config are not reset and may be overwritten by the fallbacks.
                uriSolve = false;
            }
        }

        if (!uriSolve) {
            // The plain form is tried only when the link contains '?'; the part decoded is the
            // text after the prefix and before the first '?', or all of it when '?' comes first.
            if (StringUtils.contains(server, "?", false)) {
                String withoutScheme = StringUtils.removePrefix("vmess://", server);
                int idx = StringUtils.indexOf(withoutScheme, "?", 0, false, 6);
                String decodePart = idx > 0 ? withoutScheme.substring(0, idx) : withoutScheme;
                decodePart = DurationMath.decodeBase64(decodePart);
                if (decodePart != null) {
                    List<String> parts = StringUtils.splitByChars(decodePart, new char[]{'@'},
                            0, 6);
                    if (parts.size() == 2) {
                        List<String> words = StringUtils.splitByChars(parts.get(0),
                                new char[]{':'}, 0, 6);
                        List<String> wordsWithAddr = StringUtils.splitByChars(parts.get(1),
                                new char[]{':'}, 0, 6);
                        if (words.size() == 2 && wordsWithAddr.size() == 2) {
                            // This form carries no name, so a fixed remark is set.
                            config.setRemarks("Alien");
                            XrayConfig.OutboundBean out = config.getOutbound();
                            if (out == null) {
                                // Once the shape matches, this form returns config even when the
                                // template lacks outbound parts, and the JSON form is never tried.
                                return config;
                            }
                            XrayConfig.OutboundBean.OutSettingsBean setting = out.getSettings();
                            if (setting == null) {
                                return config;
                            }
                            List<XrayConfig.OutboundBean.OutSettingsBean.VnextBean> vnext = setting.getVnext();
                            if (vnext == null) {
                                return config;
                            }
                            XrayConfig.OutboundBean.OutSettingsBean.VnextBean vnextItem = (XrayConfig.OutboundBean.OutSettingsBean.VnextBean) CollectionJoiner.firstOrNull(vnext);
                            if (vnextItem == null) {
                                return config;
                            }
                            vnextItem.setAddress(wordsWithAddr.get(0));
                            // A port that is not numeric or does not fit an int becomes 0 instead
                            // of failing.
                            Integer port = kotlin.text.StringsKt.toIntOrNull(wordsWithAddr.get(1));
                            vnextItem.setPort(port != null ? port : 0);
                            List<XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean> list = vnextItem.getUsers();
                            XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean user
                                    = (XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean) CollectionJoiner.firstOrNull(list);
                            if (user != null) {
                                user.setId(words.get(1));
                                // Here the first word is stored as the encryption, not the
                                // security, and no alter id is set.
                                user.setEncryption(words.get(0));
                            }
                            return config;
                        }
                    }
                }
            }
            // JSON form: the text after the prefix is base64-decoded as a whole.
            String decodedServer = DurationMath.decodeBase64(StringUtils.removePrefix("vmess://", server));
            if (decodedServer == null) {
                // Text that won't decode ends parsing with null.
                return null;
            }
            VmessPayload vmess;
            try {
                // Parse errors are caught and treated like a missing payload.
                vmess = jsonParser.fromJson(VmessPayload.class, decodedServer);
            } catch (Throwable e) {
                vmess = null;
            }
            // Address, port, id and network must be non-blank; all other payload fields are
            // optional.
            if (vmess == null || StringUtils.isBlank(vmess.getAdd())
                    || StringUtils.isBlank(vmess.getPort())
                    || StringUtils.isBlank(vmess.getId()) || StringUtils.isBlank(vmess.getNet())) {
                return null;
            }
            config.setRemarks(vmess.getPs());
            // Writes through the outbound captured at the start, the same object config returned
            // then.
            XrayConfig.OutboundBean.OutSettingsBean setting = outbound.getSettings();
            if (setting != null) {
                List<XrayConfig.OutboundBean.OutSettingsBean.VnextBean> vnext = setting.getVnext();
                if (vnext != null) {
                    XrayConfig.OutboundBean.OutSettingsBean.VnextBean vnextItem = (XrayConfig.OutboundBean.OutSettingsBean.VnextBean) CollectionJoiner.firstOrNull(vnext);
                    if (vnextItem != null) {
                        vnextItem.setAddress(vmess.getAdd());
                        Integer port = kotlin.text.StringsKt.toIntOrNull(vmess.getPort());
                        // e.g. port "443" gives 443, while "abc" gives 0.
                        vnextItem.setPort(port != null ? port : 0);
                        List<XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean> list = vnextItem.getUsers();
                        XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean user
                                = (XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean) CollectionJoiner.firstOrNull(list);
                        if (user != null) {
                            user.setId(vmess.getId());
                            // A missing or blank security falls back to "auto"; the alter id is
                            // parsed like the port and defaults to 0.
                            user.setSecurity(vmess.getScy() == null
                                    || StringUtils.isBlank(vmess.getScy()) ?
                                    "auto" : vmess.getScy());
                            Integer alterId = kotlin.text.StringsKt.toIntOrNull(vmess.getAid());
                            user.setAlterId(alterId != null ? alterId : 0);
                        }
                    }
                }
            }
            // Builds the transport from the payload's net, type, host and path fields; its return
            // value is the fallback SNI.
            String transportSni = StreamSettingsHelper.applyTransport(
                    streamSettings, vmess.getNet(), vmess.getType(), vmess.getHost(),
                    vmess.getPath(), vmess.getPath(), vmess.getHost(), vmess.getPath(),
                    vmess.getType(), vmess.getPath()
            );
            String tls = vmess.getTls();
            String fingerprint = vmess.getFp();
            String sni = vmess.getSni();
            // A non-blank payload sni wins; otherwise the value returned by the transport call is
            // used.
            sni = sni == null || StringUtils.isBlank(sni) ? transportSni
                    : vmess.getSni();
            // A blank fingerprint is passed on as null; tls and alpn reach applyTls as given.
            fingerprint = StringUtils.isBlank(fingerprint) ? null : fingerprint;
            StreamSettingsHelper.applyTls(streamSettings, tls, sni, fingerprint, vmess.getAlpn());

            return config;
        }
        // Reached only after the URI form succeeded, since every fallback path returns inside the
        // block above.
        return config;
    }
}
