// Stand-in for the AppLovin SDK type com.applovin.impl.k2_2 (SDK not rebuilt).
package com.applovin.impl;

public class k2_2 {
    public interface a_2 {
        void a(com.applovin.impl.d2_2 controller, com.applovin.impl.j2 ad);
    }
}
