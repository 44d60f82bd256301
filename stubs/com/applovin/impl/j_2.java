// Stand-in for the AppLovin SDK type com.applovin.impl.j_2 (SDK not rebuilt).
package com.applovin.impl;

public class j_2 {
}
