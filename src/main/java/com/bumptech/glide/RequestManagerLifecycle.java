package com.bumptech.glide;

// Reaches RequestManager's package-private lifecycle, as Glide's own add-self-to-lifecycle task does.
public final class RequestManagerLifecycle {
    public static void addSelf(RequestManager requestManager) {
        requestManager.lifecycle.addListener(requestManager);
    }
}
