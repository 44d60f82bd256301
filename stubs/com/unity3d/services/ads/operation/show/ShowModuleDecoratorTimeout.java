// Stand-in for Unity Ads (ShowModuleDecoratorTimeout)
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowModuleDecoratorTimeout {
    public static void a(ShowOperationState state, UnityAds.UnityAdsShowError error, String message) {
        ShowOperationState.c(state, error, message);
    }
}
