package com.quatanix;

import java.lang.reflect.Method;
import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric takes this in place of DtApplication (its "Test" name): each test gets a new
 * Application in one JVM, so Koin, started once per process on a device, is stopped after each.
 */
public class TestDtApplication extends DtApplication implements TestLifecycleApplication {
    @Override public void beforeTest(Method method) { }
    @Override public void prepareTest(Object test) { }
    @Override public void afterTest(Method method) { GlobalContext.INSTANCE.stopKoin(); }
}
