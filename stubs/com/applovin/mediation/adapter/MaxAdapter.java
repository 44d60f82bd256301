// Stand-in for the AppLovin SDK type com.applovin.mediation.adapter.MaxAdapter (SDK not rebuilt).
package com.applovin.mediation.adapter;

public class MaxAdapter {
    public static class OnCompletionListener {
    }
}
