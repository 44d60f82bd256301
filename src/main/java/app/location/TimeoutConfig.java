/*
 * A PendingAdRequest with no slot, listener set to 1 and timeoutMillis of 3,000,000. The int
 * constructor sets none of these.
 */
package app.location;

import slots.AdSlot;

import app.ads9.PendingAdRequest;

public final class TimeoutConfig extends PendingAdRequest {
	public AdSlot result;
	public int listener;

	public TimeoutConfig() {
		this.result = null;
		this.listener = 1;
		this.timeoutMillis = 3000000L;
	}

	public TimeoutConfig(int ignored) {
	}
}
