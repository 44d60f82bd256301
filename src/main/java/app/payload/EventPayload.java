/*
 * A pair of strings, with the one supported encoding, "proto", exposed as a read-only set.
 */
package app.payload;

import app.event.Encoding;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class EventPayload {
    /**
     * The unmodifiable wrapper means callers cannot add encodings.
     */
    public static final Set<Encoding> SUPPORTED_ENCODINGS =
            Collections.unmodifiableSet(new HashSet<>(Collections.singleton(new Encoding("proto"))));
    public final String first;
    public final String second;

    public EventPayload(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
