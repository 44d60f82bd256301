// Stand-in for the AppLovin SDK type com.applovin.impl.l1_2 (SDK not rebuilt).
package com.applovin.impl;

public class l1_2 {
}
