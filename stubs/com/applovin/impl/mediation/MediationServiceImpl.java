// Stand-in for the AppLovin SDK type com.applovin.impl.mediation.MediationServiceImpl (SDK not rebuilt).
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void b(Object p0, Object p1, Object p2, Object p3) { }
}
