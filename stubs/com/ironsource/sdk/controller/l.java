// Stand-in for the ironSource SDK type com.ironsource.sdk.controller.l (SDK not rebuilt).
package com.ironsource.sdk.controller;

public class l {
    public interface b_2 {
        void a(com.ironsource.om result);
    }
}
