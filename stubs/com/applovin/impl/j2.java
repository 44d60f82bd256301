// Stand-in for the AppLovin SDK type com.applovin.impl.j2 (SDK not rebuilt).
package com.applovin.impl;

public class j2 {
}
