// Stand-in for the AppLovin SDK type com.applovin.impl.d (SDK not rebuilt).
package com.applovin.impl;

public class d {
    public interface b_2 {
        void a(android.app.Activity activity);
    }
}
