// Stand-in for the ironSource SDK type com.ironsource.ue (SDK not rebuilt).
package com.ironsource;

public interface ue {
    void a(com.ironsource.te event);
}
