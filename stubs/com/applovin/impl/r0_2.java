// Stand-in for the AppLovin SDK type com.applovin.impl.r0_2 (SDK not rebuilt).
package com.applovin.impl;

public class r0_2 {
}
