// Stand-in for Unity Ads (Invocation)
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}
