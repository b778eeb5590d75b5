/*
 * Packs several unrelated callbacks into one class whose int index picks the behaviour. get
 * returns a configuration flag value, readSampleData and extractMetadata feed a media source to an
 * extractor or retriever, transform filters a Bundle, createLoader builds a stream loader, and
 * toString formats a key name. The static constants are preset instances for the indices read by
 * get. Two static helpers replace a read-only list or map with a writable one before it is
 * changed, and a third tests for the main thread.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.List;

public final class FlagSupplier implements LoaderFactory, MediaReader, ValueSource, NameResolver, AsyncTransform, FlagSource, KeyDescriptor {
    public static        FlagSupplier instance;
    /**
     * Each constant fixes the index that get switches on; 10 and 14 have no case of their own and
     * reach get's default branch.
     */
    public static final  FlagSupplier BATCH_RETRIEVAL_LIMIT                      = new FlagSupplier(10);
    public static final  FlagSupplier DEFAULT_FLAG_14                            = new FlagSupplier(14);
    public static final  FlagSupplier BOOLEAN_FLAG_15                            = new FlagSupplier(15);
    public static final  FlagSupplier BOOLEAN_FLAG_16                            = new FlagSupplier(16);
    public static final  FlagSupplier BOOLEAN_FLAG_17                            = new FlagSupplier(17);
    public static final  FlagSupplier GBRAID_CAMPAIGN_PARAMS                     = new FlagSupplier(18);
    public static final  FlagSupplier CAMPAIGN_TRIGGER_STRING_19                 = new FlagSupplier(19);
    public static final  FlagSupplier CAMPAIGN_TRIGGER_STRING_20                 = new FlagSupplier(20);
    public static final  FlagSupplier MAX_ERROR_EVENTS_PER_DAY                   = new FlagSupplier(21);
    public static final  FlagSupplier MAX_CONVERSIONS_PER_DAY                    = new FlagSupplier(22);
    public static final  FlagSupplier MAX_STORED_EVENTS_PER_APP                  = new FlagSupplier(23);
    public static final  FlagSupplier SGTM_SIGNAL_URL                            = new FlagSupplier(24);
    public static final  FlagSupplier SGTM_BACKOFF_HTTP_CODES                    = new FlagSupplier(25);
    public static final  FlagSupplier MONITORING_SAMPLE_PERIOD_MILLIS            = new FlagSupplier(26);
    public static final  FlagSupplier SGTM_RETRY_INTERVAL                        = new FlagSupplier(27);
    public static final  FlagSupplier SGTM_RETRY_MAX_COUNT                       = new FlagSupplier(28);
    public static final  FlagSupplier SGTM_BATCHES_RETRIEVAL_LIMIT               = new FlagSupplier(29);
    /**
     * Set once at construction and read by every switching method to pick its branch.
     */
    public final         int          index;

    /**
     * Reads the list stored at a raw field offset of target. When that list is not mutable, the
     * field is replaced with a copy whose capacity is 10 if the list is empty and twice its size
     * otherwise, e.g. 3 elements give capacity 6. The method returns the list the field now holds.
     */
    public static final ProtoList ensureMutableList(long offset, Object target) {
        ProtoList list = (ProtoList)UnsafeAccess.getObject(offset, target);
        if (!((BaseProtoList) list).mutable) {
            int size = list.size();
            list = list.copyWithCapacity(size == 0 ? 10 : size + size);
            UnsafeAccess.putObject(offset, target, list);
        }
        return list;
    }

    /**
     * True only on the thread bound to the main Looper; a thread without a Looper gets null from
     * myLooper and so false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns target unchanged when the source is empty, even if target is read-only. Otherwise a
     * read-only target is first replaced by a mutable copy, so callers must keep the returned map
     * instead of relying on target being changed in place.
     */
    public static final ProtoMap mergeInto(Object targetObject, Object sourceObject) {
        ProtoMap target = (ProtoMap)targetObject;
        AbstractMap setter = (ProtoMap)sourceObject;
        if (!setter.isEmpty()) {
            if (!target.isMutable) {
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if (!setter.isEmpty()) {
                target.putAll(setter);
            }
        }
        return target;
    }

    public FlagSupplier(int index) {
        this.index = index;
    }

    /**
     * Maps index to one flag read: 15-17 return boolean switches, 18-20, 24 and 25 return strings,
     * 21-23, 28 and the default return long flags narrowed to int, and 26 and 27 return the Long
     * as it is. Narrowing keeps only the low 32 bits, so a long of 4294967296 would become 0.
     */
    @Override
    public Object get() {
        switch (this.index) {
            case 15: {
                FirstFeatureFlags flags = (FirstFeatureFlags)FirstFeatureAccessor.holder.supplier.value;
                // The unboxed value is boxed again into a new Boolean object, not the cached
                // Boolean.TRUE or FALSE.
                boolean booleanValue = (Boolean)FirstFeatureFlags.enabled.get();
                return new Boolean(booleanValue);
            }
            case 16: {
                SecondFeatureFlags flags = (SecondFeatureFlags)SecondFeatureAccessor.holder.supplier.value;
                boolean booleanValue = (Boolean)SecondFeatureFlags.enabled.get();
                return new Boolean(booleanValue);
            }
            case 17: {
                ThirdFeatureFlags flags = (ThirdFeatureFlags)ThirdFeatureAccessor.holder.supplier.value;
                boolean booleanValue = (Boolean)ThirdFeatureFlags.enabled.get();
                return new Boolean(booleanValue);
            }
            case 18: {
                List flagList = FeatureRegistry.flags;
                MeasurementFeatureAccessor.holder.get();
                return (String)MeasurementFeatureFlags.builder.stringFlag(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get();
            }
            case 19: {
                List flagList = FeatureRegistry.flags;
                CampaignFeatureFlags flags = (CampaignFeatureFlags)CampaignFeatureAccessor.holder.supplier.value;
                return (String)CampaignFeatureFlags.primaryValue.get();
            }
            case 20: {
                List flagList = FeatureRegistry.flags;
                CampaignFeatureFlags flags = (CampaignFeatureFlags)CampaignFeatureAccessor.holder.supplier.value;
                return (String)CampaignFeatureFlags.secondaryValue.get();
            }
            case 21: {
                List flagList = FeatureRegistry.flags;
                MeasurementFeatureAccessor.holder.get();
                // The int result is autoboxed to Integer because get returns Object, so callers of
                // these cases must cast to Integer, not Long.
                return (int)((Long)MeasurementFeatureFlags.builder.longFlag(1000L, "measurement.upload.max_error_events_per_day", 69).get()).longValue();
            }
            case 22: {
                List flagList = FeatureRegistry.flags;
                MeasurementFeatureAccessor.holder.get();
                return (int)((Long)MeasurementFeatureFlags.builder.longFlag(10000L, "measurement.upload.max_conversions_per_day", 68).get()).longValue();
            }
            case 23: {
                List flagList = FeatureRegistry.flags;
                MeasurementFeatureAccessor.holder.get();
                return (int)((Long)MeasurementFeatureFlags.builder.longFlag(100000L, "measurement.store.max_stored_events_per_app", 20).get()).longValue();
            }
            case 24: {
                List flagList = FeatureRegistry.flags;
                MeasurementFeatureAccessor.holder.get();
                return (String)MeasurementFeatureFlags.builder.stringFlag(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get();
            }
            case 25: {
                List flagList = FeatureRegistry.flags;
                MeasurementFeatureAccessor.holder.get();
                return (String)MeasurementFeatureFlags.builder.stringFlag(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
            }
            case 26: {
                List flagList = FeatureRegistry.flags;
                MeasurementFeatureAccessor.holder.get();
                // Unlike the narrowed cases, 26 and 27 hand back a Long.
                return (Long)MeasurementFeatureFlags.builder.longFlag(86400000L, "measurement.monitoring.sample_period_millis", 29).get();
            }
            case 27: {
                List flagList = FeatureRegistry.flags;
                MeasurementFeatureAccessor.holder.get();
                return (Long)MeasurementFeatureFlags.builder.longFlag(1800000L, "measurement.sgtm.batch.retry_interval", 41).get();
            }
            case 28: {
                List flagList = FeatureRegistry.flags;
                MeasurementFeatureAccessor.holder.get();
                return (int)((Long)MeasurementFeatureFlags.builder.longFlag(10L, "measurement.sgtm.batch.retry_max_count", 42).get()).longValue();
            }
            // Reached by 29 and by every index without its own case, including the constants built
            // with 10 and 14.
            default: {
                List flagList = FeatureRegistry.flags;
                MeasurementFeatureAccessor.holder.get();
                return (int)((Long)MeasurementFeatureFlags.builder.longFlag(5L, "measurement.sgtm.upload.batches_retrieval_limit", 46).get()).longValue();
            }
        }
    }

    @Override
    public final void readSampleData(MediaExtractor extractor, Object source) throws IOException {
        // Index 2 expects source to be a ByteBuffer and wraps it as a media data source. Every
        // other index expects a ParcelFileDescriptor. A source of the other type fails with
        // ClassCastException.
        switch (this.index) {
            case 2:
                extractor.setDataSource(new ByteBufferMediaSource((ByteBuffer)source));
                return;
            default:
                extractor.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
                return;
        }
    }

    @Override
    public final String resolve(String first, String second) {
        // Returns null for every pair of names, whatever the index.
        return null;
    }

    @Override
    public final void extractMetadata(MediaMetadataRetriever retriever, Object source) {
        // Uses the same index rule and source types as readSampleData, applied to a metadata
        // retriever.
        switch (this.index) {
            case 2:
                retriever.setDataSource(new ByteBufferMediaSource((ByteBuffer)source));
                return;
            default:
                retriever.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
                return;
        }
    }

    @Override
    public final PendingResult transform(Object input) {
        // A null input stays null and is wrapped the same way as a kept bundle.
        Bundle bundle = (Bundle)input;
        int level = PlatformInfo.level;
        // bundles carrying a messenger are not passed on
        if (bundle != null && bundle.containsKey("google.messenger")) {
            bundle = null;
        }
        return ImmediateResults.of(bundle);
    }

    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        // Obtains the registry's loader from RemoteUrl to InputStream and wraps it in a
        // SwitchingLoader with mode 1.
        return new SwitchingLoader(registry.build(RemoteUrl.class, InputStream.class), 1);
    }

    @Override
    public final String toString() {
        // Only index 4 has a custom form: the default hash code in lowercase hex, followed by the
        // simple name of String in angle brackets. A hash of 255 gives CreationExtras.Key@ff; a
        // negative hash keeps its minus sign, so -255 gives -ff.
        switch (this.index) {
            case 4:
                int hash = this.hashCode();
                Radix.checkRadix(16);
                String hex = Integer.toString(hash, 16);
                String typeName = ClassRefs.of(String.class).simpleName();
                return "CreationExtras.Key@" + hex + "<" + typeName + ">";
            default:
                return super.toString();
        }
    }
}
