// Stand-in for the AppLovin SDK type com.applovin.impl.y1_2 (SDK not rebuilt).
package com.applovin.impl;

public class y1_2 {
}
