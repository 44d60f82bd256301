// Stand-in for the ironSource SDK type com.ironsource.mediationsdk.testSuite.TestSuiteActivity (SDK not rebuilt).
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity extends android.app.Activity {
    public static void c(Object p0) { }
    public static void d(Object p0) { }
}
