// Stand-in for the AppLovin SDK type com.applovin.impl.w2_2 (SDK not rebuilt).
package com.applovin.impl;

public class w2_2 {
}
