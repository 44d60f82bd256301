// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.utils.ImageViewUtils (SDK not rebuilt).
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void d(Object p0, Object p1, Object p2, Object p3) { }
    public static void g(Object p0, Object p1) { }
    public static void c(Object p0, Object p1) { }
    public static void e(Object p0, Object p1) { }
    public static void h(Object p0, Object p1, Object p2) { }
    public static void f(Object p0, Object p1, Object p2) { }
}
