/*
 * Message holder: the one-argument constructor prefixes the given text with a fixed tag, and the
 * no-argument one leaves message null.
 */
package app.billing;

public final class ScarEvent {
    public String message;

    public ScarEvent(String str) {
        this.message = "UnityScar" + str;
    }

    public ScarEvent() {
    }
}
