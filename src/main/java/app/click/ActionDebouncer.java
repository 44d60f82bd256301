/*
 * Pairs a Function1 action with a lastClick time that starts at zero.
 */
package app.click;

import kotlin.jvm.functions.Function1;

public final class ActionDebouncer {
    public long lastClick = 0L;
    public final Function1 action;

    public ActionDebouncer(Function1 action) {
        this.action = action;
    }
}
