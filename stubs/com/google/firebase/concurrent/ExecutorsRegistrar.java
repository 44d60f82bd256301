// Stand-in for Firebase concurrent executors (com.google.firebase.concurrent.ExecutorsRegistrar).
package com.google.firebase.concurrent;

import app.components.LazyProvider;
import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
    public static final LazyProvider a = new LazyProvider(() -> Executors.newScheduledThreadPool(1));
    public static final LazyProvider b_4 = new LazyProvider(() -> Executors.newScheduledThreadPool(1));
    public static final LazyProvider c = new LazyProvider(() -> Executors.newScheduledThreadPool(1));
}
