/*
 * Chooses the main-thread dispatcher once, during class initialization, and shares it through
 * MAIN_DISPATCHER. It gathers MainDispatcherFactory candidates into a list and keeps the first
 * one. If a candidate exists, it builds a HandlerDispatcher over a handler for Android's main
 * looper. When there is no candidate or no main looper, it calls ErrorThrower.fail with a message
 * instead.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerDispatcher MAIN_DISPATCHER;

    static {
        // reading the field makes sure its class is initialized first
        int initFlag = Bootstrap.INIT_FLAG;
        Object mainDispatcherFactory = null;
        String str = null;
        // A SecurityException while reading the property is swallowed and leaves it null.
        try {
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (str != null) {
            Boolean.parseBoolean(str);
        }
        Iterator iterator;
        try {
            // The candidate list holds one MainDispatcherFactory created right here. Any failure
            // while building it becomes a ServiceConfigurationError.
            iterator = Arrays.asList(new MainDispatcherFactory[]{new MainDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        // The candidates pass through LineReaderSource and LineSequence and are collected into a
        // list before one is picked.
        LineReaderSource source = new LineReaderSource(4, iterator);
        Iterator factories = SequencesKt.toList(new LineSequence(source)).iterator();
        // An empty list leaves the factory null, which leads to the missing-module failure below.
        if (factories.hasNext()) {
            mainDispatcherFactory = factories.next();
            if (factories.hasNext()) {
                // the first candidate is kept; the others are only null-checked
                ((MainDispatcherFactory) mainDispatcherFactory).getClass();
                do {
                    ((MainDispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        HandlerDispatcher dispatcher = null;
        if (mainDispatcherFactory != null) {
            // The dispatcher is tied to the main looper, so work it receives is posted to the main
            // thread's handler.
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new HandlerDispatcher(LooperHandlers.createHandler(mainLooper), false);
            } else {
                ErrorThrower.fail("The main looper is not available");
            }
        } else {
            ErrorThrower.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        MAIN_DISPATCHER = dispatcher;
    }
}
