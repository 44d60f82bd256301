/*
 * Event wrapping a non-null payload with a priority that is always DEFAULT. Equality therefore
 * comes down to payload equality.
 */
package app.event;

public final class Event {

    public final Object payload;

    public Event(Object payload) {
        if (payload != null) {
            this.payload = payload;
            return;
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            Event other = (Event) o;
            other.getClass();
            Object otherPayload = other.payload;
            if (this.payload.equals(otherPayload)) {
                Priority priority = Priority.DEFAULT;
                if (priority.equals(priority)) {
                    return result;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the multiply-by-1000003 XOR scheme with int overflow: the squared constant is XORed
        // with the payload hash, multiplied again, then XORed with DEFAULT's hash.
        int i = (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003;
        return Priority.DEFAULT.hashCode() ^ i;
    }

    @Override
    public final String toString() {
        // The code part is printed as null in every case, since no code is stored.
        return "Event{code=null, payload=" + this.payload + ", priority=" + Priority.DEFAULT + "}";
    }
}
