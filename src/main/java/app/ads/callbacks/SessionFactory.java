/*
 * Creates an h9 from a re request through the factory held in h9.a.
 */
package app.ads.callbacks;

import com.ironsource.h9;
import com.ironsource.re;

public abstract class SessionFactory {

    static {
        final h9.c holder = h9.a;
    }

    public static h9 createSession(re request) {
        final h9 session = h9.a.a(request);
        return session;
    }
}
