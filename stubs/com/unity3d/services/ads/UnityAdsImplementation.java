// Stand-in for Unity Ads (UnityAdsImplementation)
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

public class UnityAdsImplementation {
    public static void b(IUnityAdsTokenListener listener) {
        if (listener != null) listener.onUnityAdsTokenReady(InMemoryTokenStorage.token);
    }
}
