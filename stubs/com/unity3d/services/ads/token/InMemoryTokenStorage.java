// Stand-in for Unity Ads (InMemoryTokenStorage)
package com.unity3d.services.ads.token;

public class InMemoryTokenStorage {
    public static String token;

    public static void a(String value) {
        token = value;
    }
}
