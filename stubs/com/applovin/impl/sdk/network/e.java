// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.network.e (SDK not rebuilt).
package com.applovin.impl.sdk.network;

public class e {
}
