// Stand-in for the AppLovin SDK type com.applovin.impl.u4_2 (SDK not rebuilt).
package com.applovin.impl;

public class u4_2 {
}
