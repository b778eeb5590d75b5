package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {
    /**
     * The whole input must be 'A' followed by exactly 38 word characters or hyphens, 39 characters
     * in all.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;

    public TokenValidator(AppSupport lifecycleOwner) {
    }

    // Treats a token as expired when it is missing or expires within the next hour.
    public final boolean isExpired(InstallationEntry entry) {
        // All values are in seconds. Example: a token created at 1000 with lifetime 3600 ends at
        // 4600, so from now = 1001 onward it counts as expired.
        return TextUtils.isEmpty(entry.authToken) || (entry.tokenCreatedAt + entry.expiresInSecs) < (System.currentTimeMillis() / 1000) + 3600;
    }
}
