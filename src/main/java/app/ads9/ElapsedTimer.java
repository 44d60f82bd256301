/*
 * Adds up running time across start and stop pairs; a repeated start is ignored, and
 * getElapsedTime includes the current run without stopping it.
 */
package app.ads9;

public abstract class ElapsedTimer {
    public long startTime = 0;
    public long elapsedTime = 0;
    public boolean isRunning = false;

    public final void start() {
        if (!isRunning) {
            startTime = System.currentTimeMillis();
            isRunning = true;
        }
    }

    public final void stop() {
        if (isRunning && startTime > 0) {
            elapsedTime += System.currentTimeMillis() - startTime;
            isRunning = false;
            startTime = 0;
        }
    }

    public final long getElapsedTime() {
        long current = elapsedTime;
        if (isRunning && startTime > 0) {
            current += System.currentTimeMillis() - startTime;
        }
        return current;
    }
}
