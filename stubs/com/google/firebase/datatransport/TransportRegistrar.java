// Stand-in for firebase-datatransport's TransportRegistrar (the library is not served): its three
// component factories a, b and c, each making the transport factory of Google's "cct" backend from
// the app's Context, through transport-runtime (served).
package com.google.firebase.datatransport;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportRuntime;

import unnamed.ComponentLookup;
import unnamed.QualifiedType;

public final class TransportRegistrar {
    /** The qualifier of a component registered without one, as Firebase's Qualified.unqualified. */
    public @interface Unqualified {
    }

    /** The backend that all three factories send to. */
    static final String BACKEND_NAME = "cct";

    private TransportRegistrar() {
    }

    /** The factory for the TransportBackend-qualified TransportFactory. */
    public static TransportFactory a(ComponentLookup container) {
        return newFactory(container);
    }

    /** The factory for the LegacyTransportBackend-qualified TransportFactory. */
    public static TransportFactory b(ComponentLookup container) {
        return newFactory(container);
    }

    /** The factory for the unqualified TransportFactory. */
    public static TransportFactory c(ComponentLookup container) {
        return newFactory(container);
    }

    private static TransportFactory newFactory(ComponentLookup container) {
        TransportRuntime.initialize((Context) container.get(new QualifiedType(Unqualified.class, Context.class)));
        return TransportRuntime.getInstance().newFactory(BACKEND_NAME);
    }
}
