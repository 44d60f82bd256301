// Stand-in for Unity Ads (SharedInstances)
package com.unity3d.services.core.webview.bridge;

public class SharedInstances {
    public static Invocation last;

    public static void a(Invocation invocation) {
        last = invocation;
    }
}
