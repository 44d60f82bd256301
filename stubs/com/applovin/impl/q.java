// Stand-in for the AppLovin SDK type com.applovin.impl.q (SDK not rebuilt).
package com.applovin.impl;

public class q {
}
