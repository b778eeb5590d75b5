package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ThreadFactory;

/** Small replacement for gRPC's thread-factory helper: daemon threads named by a format ("name-%d"). */
public final class ThreadUtil {
    private ThreadUtil() {
    }

    public static ThreadFactory newThreadFactory(String nameFormat) {
        return new ThreadFactoryBuilder().setDaemon(true).setNameFormat(nameFormat).build();
    }
}
