// Stand-in for the ironSource SDK type com.ironsource.sdk.utils.IronSourceStorageUtils (SDK not rebuilt).
package com.ironsource.sdk.utils;

public class IronSourceStorageUtils {
    public static void deleteFile(Object p0) { }
}
