// Stand-in for the AppLovin SDK type com.applovin.impl.y4 (SDK not rebuilt).
package com.applovin.impl;

public class y4 {
}
