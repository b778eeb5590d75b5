package com.google.firebase.components;

import java.util.List;

/** Stand-in for Firebase's ComponentRegistrar (firebase-components is not served): the components a library registers. */
public interface ComponentRegistrar {
    List getComponents();
}
