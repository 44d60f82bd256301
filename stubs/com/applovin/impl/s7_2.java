// Stand-in for the AppLovin SDK type com.applovin.impl.s7_2 (SDK not rebuilt).
package com.applovin.impl;

public class s7_2 {
}
