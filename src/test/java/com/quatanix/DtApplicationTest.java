package com.quatanix;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DtApplicationTest {
    @Test
    public void startKoinWithTheApplicationAsContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, KoinJavaComponent.get(Context.class));
        assertSame(app, KoinJavaComponent.get(Application.class));
    }
}
