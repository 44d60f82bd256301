/*
 * Coroutine body written as a Kotlin Function2. Invoking it calls vipManager.start and returns
 * Unit at once, without suspending.
 */
package pay.lib.core;

import app.vip.VipManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The launch-time coroutine: connects to billing. */
public final class ExtendedEvent implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final VipManager vipManager;

    public ExtendedEvent(VipManager vipManager, Continuation<?> completion) {
        this.vipManager = vipManager;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Runs on whatever dispatcher the launching coroutine uses.
        vipManager.start();
        return Unit.INSTANCE;
    }
}
