/*
 * Source-only annotation whose body holds a shared metadata key constant.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AndroidLogTag {
    MetadataKey ANDROID_LOG_TAG_KEY = new MetadataKey("android_log_tag", String.class, false, false);
}
