// Stand-in for the AppLovin SDK type com.applovin.impl.k3_2 (SDK not rebuilt).
package com.applovin.impl;

public class k3_2 {
    public interface a_2 {
        Object a(Object value);
    }
}
