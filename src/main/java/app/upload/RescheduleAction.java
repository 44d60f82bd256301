/*
 * Runnable that asks the uploader's scheduler to schedule the transport context again, passing
 * false as the flag.
 */
package app.upload;

import scheduling.Scheduler2;
import transport.runtime.AdProvider;

public final class RescheduleAction implements Runnable {
    public final Scheduler2 uploader;
    public final AdProvider transportContext;
    public final int attempt;

    public RescheduleAction(Scheduler2 uploader, AdProvider transportContext, int attempt) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        // Uses the next attempt number, so an action built with attempt 2 schedules attempt 3.
        uploader.scheduler.schedule(transportContext, attempt + 1, false);
    }
}
