// Stand-in for Unity Ads (LoadModuleDecoratorTimeout)
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState state) {
        LoadOperationState.b(state, UnityAds.UnityAdsLoadError.TIMEOUT, "timeout");
    }
}
