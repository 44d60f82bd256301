// Stand-in for the AppLovin SDK type com.applovin.impl.k_2 (SDK not rebuilt).
package com.applovin.impl;

public class k_2 {
}
