// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.network.d (SDK not rebuilt).
package com.applovin.impl.sdk.network;

public class d {
}
