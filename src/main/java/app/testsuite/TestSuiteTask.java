/*
 * Runnable that calls one of two static TestSuiteActivity methods on the stored activity: c when
 * mode is 0, and d for any other mode.
 */
package app.testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteTask implements Runnable {

    public final int mode;
    public final TestSuiteActivity activity;

    public TestSuiteTask(TestSuiteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TestSuiteActivity.c(activity);
                break;
            default:
                TestSuiteActivity.d(activity);
                break;
        }
    }
}
