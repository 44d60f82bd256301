// Stand-in for the AppLovin SDK type com.applovin.impl.d2_2 (SDK not rebuilt).
package com.applovin.impl;

public class d2_2 {
}
