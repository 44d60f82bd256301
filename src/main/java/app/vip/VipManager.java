/*
 * Billing manager that also acts as a coroutine scope. Its context is a supervisor job, joined
 * with the exception handler when one is set, so one failing child coroutine does not cancel its
 * siblings. It publishes product details as live data and builds its State lazily from the sku
 * store. start and restorePurchases forward to the billing callbacks object, which owns the
 * client.
 */
package app.vip;

import androidx.lifecycle.MutableLiveData;

import app.billing.PurchaseCallback;
import com.billing.pay.db.AugmentedSkuDetails;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

import pay.lib.core.AdProvider;
import pay.lib.core.Callbacks;
import pay.lib.core.receipt.ReceiptChecker;
import pay.lib.core.state.InitDelegate;
import pay.lib.core.state.State;
import pay.lib.core.store.SkuStore;

public final class VipManager implements CoroutineScope {
    public static final String NOT_INITIALIZED = "VipManager is not initialized";
    public static final Companion Companion = new Companion();

    public PurchaseCallback callback;
    public AdProvider exceptionHandler;
    public boolean initialized;
    public SkuStore skuStore;
    public Callbacks callbacks;
    public ReceiptChecker receiptChecker;
    public InitDelegate initDelegate;
    /**
     * Built on first read, using whatever skuStore holds at that moment, so skuStore should be set
     * before State is first used.
     */
    public final Lazy<State> stateLazy = LazyKt.lazy(() -> new State(skuStore));
    public final MutableLiveData<List<AugmentedSkuDetails>> skuDetails = new MutableLiveData<>();
    private final CoroutineContext job = SupervisorKt.SupervisorJob(null);

    public static final class Companion {
    }

    public CoroutineContext getContext() {
        // Without a handler, the bare job is the context; with one, job.plus merges the two into a
        // single context.
        return exceptionHandler == null ? job : job.plus(exceptionHandler);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return getContext();
    }

    /** Connects to billing once; the connection loads the products and the purchases. */
    public void start() {
        // Skips the call while the client is ready, so repeated start calls do not open a second
        // connection.
        if (!callbacks.client.isReady()) {
            callbacks.client.startConnection(callbacks);
        }
    }

    public void restorePurchases() {
        callbacks.queryPurchases();
    }
}
