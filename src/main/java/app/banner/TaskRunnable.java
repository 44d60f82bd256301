/*
 * One Runnable class serving many unrelated jobs. kind picks the branch in run(), target and
 * payload are cast to whatever that branch needs, and the four constructors set the three fields.
 * Kind 5 is a sequential worker that drains a TaskQueue, kind 6 runs dispatcher tasks in batches
 * and yields after sixteen, and kinds 7 to 9 load images with Glide through weak references. Kinds
 * 10 to 15 report billing outcomes or cancel slow futures, and the rest touch views, ads, location
 * history and listeners. payload can change because kinds 5 and 6 overwrite it with the task
 * currently running.
 */
package app.banner;

import app.ads8.AdManager;
import app.ads8.PlaceholderCache;
import app.billing.BillingCallbackHolder;
import app.billing.BillingDefaults;
import app.billing.BillingMessageFactory;
import app.billing.BillingResult;
import app.billing.CallbackAdapter;
import app.billing.DeferredDispatcher;
import app.billing.NativeAdWrapper;
import app.concurrent.TaskQueue;
import kotlinx.coroutines.CancellableContinuation;
import app.dispatch.TaskDispatcher;
import download.DownloadManager;
import download.ImageTarget;
import app.draw.ActivityDrawListener;
import tracking.DrawListenerRegistry;
import app.geo.Coordinate;
import kotlinx.coroutines.CoroutineDispatcher;
import l8.MockHistoryDao;
import app.ads9.DelegatingAdHost;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import wrappers.ContextHolder;
import app.input.InputFieldHolder;
import app.joystick.listeners.LocationCountHandler;
import app.libraries.TaggedWrapper;
import listeners.ListenerHolder;
import app.activity.key.PendingPost;
import app.activity.key.PostConsumer;
import app.posts.AdSlot;
import pay.lib.core.Callbacks;
import app.core2.AppServices;
import app.rx.observers.ObserverWrapper;
import scar.adapter.ScarAdapter;
import app.service.ServiceHolder;
import app.service.ServiceMessage;
import app.signals.SignalListener;
import app.threading.TaskHolder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.unity3d.services.banners.BannerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.logging.Level;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * For kinds 5 and 6 this holds the task currently running. For kind 5, toString prints it.
     */
    public Object payload;

    /**
     * Runs queued Runnables one at a time until the queue is empty. Polling happens under the
     * queue lock, while each task runs outside it so other threads can keep adding work. State
     * values follow toString: 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING.
     */
    public void drainQueue() {
        boolean interrupted = false;
        boolean hasWork = false;

        try {
            while (true) {
                synchronized (((TaskQueue) this.target).queue) {
                    // Only the first pass checks this, because hasWork then stays true. If the
                    // state is already 4 the worker leaves at once; otherwise it claims RUNNING
                    // and counts one more run.
                    if (!hasWork) {
                        if (((TaskQueue) this.target).state == 4) {
                            break;
                        }
                        TaskQueue queue = (TaskQueue) this.target;
                        ++queue.runCount;
                        ((TaskQueue) this.target).state = 4;
                        hasWork = true;
                    }

                    this.payload = ((TaskQueue) this.target).queue.poll();
                    // An empty poll sets the state back to IDLE inside the same lock that found
                    // the queue empty, so no other thread sees an empty queue still marked
                    // RUNNING.
                    if (this.payload == null) {
                        ((TaskQueue) this.target).state = 1;
                        break;
                    }
                }

                // run the code without the lock
                interrupted |= Thread.interrupted();
                // Thread.interrupted() clears the flag before each task, so one task's interrupt
                // doesn't reach the next. The flag is remembered so it can be restored at the end.
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop goes on with the
                    // next. Errors propagate to run()'s kind 5 branch.
                    TaskQueue.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    this.payload = null;
                }
            }
        } finally {
            // Sets the interrupt flag again if any task was interrupted, so the caller still sees
            // it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // For each URL in the set, the branch builds a file name, makes sure the cache
                // folder exists and downloads only files not already there. A null or empty set
                // does nothing. Any exception, including a null external cache dir, prints and
                // ends the whole loop, so later URLs are skipped.
                HashSet hashSet = (HashSet) this.payload;
                try {
                    if (hashSet != null) {
                        if (!hashSet.isEmpty()) {
                            for (Iterator it = hashSet.iterator(); it.hasNext(); ) {
                                String str = (String) it.next();
                                ((AdLifecycleManager) this.target).getClass();
                                String fileName = AdLifecycleManager.toFileName(str);

                                Context appContext = DelegatingAdHost.EMPTY.getContext();
                                String cachePath = appContext.getExternalCacheDir().getAbsolutePath() + File.separator;
                                // XOR-decode the cache folder name
                                byte[] encoded = {};
                                byte[] mask = {};
                                int index = 0;
                                int maskIndex = 0;
                                // The folder name uses the same cycling XOR as LoadTask: the mask
                                // index wraps to 0 after eight bytes.
                                while (index < encoded.length) {
                                    if (maskIndex >= 8) {
                                        maskIndex = 0;
                                    }
                                    encoded[index] ^= mask[maskIndex];
                                    index++;
                                    maskIndex++;
                                }
                                File cacheDir = new File(cachePath + new String(encoded, StandardCharsets.UTF_8));
                                if (!cacheDir.exists()) {
                                    cacheDir.mkdir();
                                }
                                File cachedFile = new File(cacheDir, fileName);
                                if (!cachedFile.exists()) {
                                    DownloadManager.download(str, cacheDir.getAbsolutePath(), fileName, new AppServices());
                                }
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                BannerView bannerView = (BannerView) this.target;
                ViewGroup viewGroup = (ViewGroup) this.payload;
                // Puts the banner in front of its siblings and removes the views PlaceholderCache
                // tagged in that container.
                viewGroup.bringChildToFront(bannerView);
                PlaceholderCache.removeTaggedViews(viewGroup);
                return;
            case 2:
                TaskHolder holder = (TaskHolder) this.target;
                // With strict set, any network access on this thread kills the process through
                // penaltyDeath. The policy stays on the thread after the task ends.
                if (holder.strict) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Any Throwable from the task is swallowed here, so a failing task never reaches
                // the caller.
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable ignored) {
                    holder.owner.getClass();
                    return;
                }
            case 3:
                CancellableContinuation requestHandler = (CancellableContinuation) this.payload;
                // Resumes the waiting coroutine with Unit right on the current thread, with target
                // as the dispatcher it was waiting on.
                requestHandler.resumeUndispatched((CoroutineDispatcher) this.target, kotlin.Unit.INSTANCE);
                return;
            case 4:
                InputFieldHolder holder2 = (InputFieldHolder) this.payload;
                holder2.view.requestFocus();
                // Focus is requested first so the keyboard opens for this view. Flag 1 is
                // InputMethodManager.SHOW_IMPLICIT, and a missing manager skips the keyboard
                // quietly.
                InputMethodManager inputMethodManager = (InputMethodManager) ((ContextHolder) this.target).context.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(holder2.view, 1);
                    return;
                }
                return;
            case 5:
                try {
                    drainQueue();
                    return;
                } catch (Error e2) {
                    synchronized (((TaskQueue) this.target).queue) {
                        ((TaskQueue) this.target).state = 1;
                        throw e2;
                    }
                }
            case 6:
                // Runs the first task, then keeps pulling from taskDispatcher.nextTask() until it
                // returns null. Exceptions go to the coroutine exception handler with an empty
                // context, so one failure doesn't stop the batch.
                Runnable runnable = (Runnable) this.payload;
                int i = 0;
                while (true) {
                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, t);
                    }
                    TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
                    runnable = taskDispatcher.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    // Storing the next task in payload lets the dispatch call below hand over this
                    // same object and pick up from that task later.
                    this.payload = runnable;
                    // after 16 tasks, hand back to the dispatcher whenever it asks for it
                    int nextCount = i + 1;
                    // Trace: the 16th task runs with i = 15; if a 17th exists, nextCount becomes
                    // 16, and when dispatch is needed the 17th runs later through dispatch. When
                    // dispatch is not needed, i keeps rising, so the check repeats after every
                    // following task.
                    if (nextCount < 16) {
                        i = nextCount;
                    } else if (taskDispatcher.dispatcher.isDispatchNeeded(taskDispatcher)) {
                        taskDispatcher.dispatcher.dispatch(taskDispatcher, this);
                        return;
                    } else {
                        i = nextCount;
                    }
                }
            case 7:
                ImageTarget imageTarget = (ImageTarget) this.target;
                // The load runs only while both the context and the view can still be reached. If
                // either has been collected, nothing happens.
                if (((WeakReference) imageTarget.contextRef).get() != null && ((WeakReference) imageTarget.viewRef).get() != null) {
                    RequestManager imageLoader = Glide.with((Context) ((WeakReference) imageTarget.contextRef).get());
                    File file = (File) this.payload;
                    imageLoader.getClass();
                    imageLoader.as(Drawable.class).load(file).into((ImageView) ((WeakReference) imageTarget.viewRef).get());
                    return;
                }
                return;
            case 8:
                try {
                    ImageTarget imageTarget2 = (ImageTarget) this.target;
                    if (((WeakReference) imageTarget2.viewRef).get() == null || ((WeakReference) imageTarget2.contextRef).get() == null) {
                        return;
                    }
                    RequestManager imageLoader2 = Glide.with((Context) ((WeakReference) imageTarget2.contextRef).get());
                    Bitmap bitmap = (Bitmap) this.payload;
                    imageLoader2.getClass();
                    // Same reachability check as kind 7, but the source is an in-memory Bitmap
                    // with disk caching turned off for this request. Exceptions are printed and
                    // dropped.
                    imageLoader2.as(Drawable.class).load(bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into((ImageView) ((WeakReference) imageTarget2.viewRef).get());
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 9:
                try {
                    // Same as kind 8, except the ImageTarget comes from the provider field of a
                    // MockHistoryDao.
                    if (((WeakReference) ((ImageTarget) ((MockHistoryDao) this.target).provider).viewRef).get() != null) {
                        if (((WeakReference) ((ImageTarget) ((MockHistoryDao) this.target).provider).contextRef).get() == null) {
                            return;
                        }
                        RequestManager imageLoader3 = Glide.with((Context) ((WeakReference) ((ImageTarget) ((MockHistoryDao) this.target).provider).contextRef).get());
                        Bitmap bitmap2 = (Bitmap) this.payload;
                        imageLoader3.getClass();
                        imageLoader3.as(Drawable.class).load(bitmap2).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into((ImageView) ((WeakReference) ((ImageTarget) ((MockHistoryDao) this.target).provider).viewRef).get());
                        return;
                    }
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 10:
                BillingCallbackHolder holder3 = (BillingCallbackHolder) this.payload;
                holder3.getClass();
                BillingResult billingResult = BillingDefaults.DEFAULT_RESULT;
                // Kinds 10, 11, 12 and 14 follow one pattern: report a message built from 24, a
                // branch-specific number (8, 9, 7, 3) and the default result, then complete the
                // matching listener with that result. Kinds 10 and 14 pass only the result, kind
                // 11 adds an empty zzai list and kind 12 an empty ArrayList.
                holder3.report(BillingMessageFactory.create(24, 8, billingResult));
                ((DeferredDispatcher) this.target).postPurchasesResult(billingResult, null);
                return;
            case 11:
                BillingCallbackHolder holder4 = (BillingCallbackHolder) this.payload;
                holder4.getClass();
                BillingResult billingResult2 = BillingDefaults.DEFAULT_RESULT;
                holder4.report(BillingMessageFactory.create(24, 9, billingResult2));
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
                zzai emptyList = zzai.zzk();
                callbackAdapter.completeDeferred(billingResult2, emptyList);
                return;
            case 12:
                BillingCallbackHolder holder5 = (BillingCallbackHolder) this.payload;
                holder5.getClass();
                BillingResult billingResult3 = BillingDefaults.DEFAULT_RESULT;
                holder5.report(BillingMessageFactory.create(24, 7, billingResult3));
                TaggedWrapper taggedWrapper = (TaggedWrapper) this.target;
                ArrayList arrayList = new ArrayList();
                taggedWrapper.completeDeferred(billingResult3, arrayList);
                return;
            case 13:
                BillingCallbackHolder holder6 = (BillingCallbackHolder) this.payload;
                BillingResult billingResult4 = (BillingResult) this.target;
                // Passes target's result to the purchases listener reached through the holder's
                // dispatcher. With no listener set, only a log line is written.
                if ((ListenerHolder) holder6.dispatcher.holder != null) {
                    ListenerHolder listenerHolder = (ListenerHolder) holder6.dispatcher.holder;
                    Callbacks callbacks = (Callbacks) listenerHolder.target;
                    callbacks.onPurchasesUpdated(billingResult4, null);
                    return;
                }
                zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            case 14:
                BillingCallbackHolder holder7 = (BillingCallbackHolder) this.payload;
                holder7.getClass();
                BillingResult billingResult5 = BillingDefaults.DEFAULT_RESULT;
                holder7.report(BillingMessageFactory.create(24, 3, billingResult5));
                ((AdManager) this.target).deliverResult(billingResult5);
                return;
            case 15:
                Future future = (Future) this.payload;
                // Acts as a timeout guard: a future still running is cancelled with interruption,
                // and the optional target Runnable runs afterward. A finished or already cancelled
                // future leaves everything as it is.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable2 = (Runnable) this.target;
                    if (runnable2 != null) {
                        runnable2.run();
                        return;
                    }
                    return;
                }
                return;
            case 16:
                LocationCountHandler locationCountHandler = (LocationCountHandler) this.target;
                // Applies the current location first, then deletes history rows matching its
                // latitude, longitude and address before inserting a fresh one. Finally it emits 1
                // to the observer.
                JoystickActivity.applyLocation(locationCountHandler.activity);
                JoystickActivity joystickActivity = locationCountHandler.activity;
                joystickActivity.historyDao.deleteByLocation(
                        joystickActivity.location.getLatitude(),
                        joystickActivity.location.getLongitude(),
                        joystickActivity.location.getAddress()
                );
                MockHistoryDao mockHistoryDao = joystickActivity.historyDao;
                mockHistoryDao.insertHistory(new Coordinate(
                        joystickActivity.location.getLatitude(),
                        joystickActivity.location.getLongitude(),
                        joystickActivity.location.getAddress()
                ));
                ((ObserverWrapper) this.payload).onNext(1);
                return;
            case 17:
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                serviceHolder.service.send((ServiceMessage) this.payload);
                return;
            case 18:
                ScarAdapter scarAdapter = (ScarAdapter) this.target;
                scarAdapter.listener.showAd((Activity) this.payload);
                return;
            case 19:
                AdView adView = (AdView) this.target;
                ViewGroup viewGroup2 = (ViewGroup) this.payload;
                // Same as kind 1, but for an AdView in the container.
                viewGroup2.bringChildToFront(adView);
                PlaceholderCache.removeTaggedViews(viewGroup2);
                return;
            case 20:
                NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) this.target;
                HashMap hashMap = nativeAdWrapper.signals;
                // With no signals, the listener gets an empty string if there is no error message,
                // or the failure message if there is one. Otherwise the map is sent as one JSON
                // object string, for example {"k":"v"}.
                if (hashMap.size() <= 0) {
                    String errorMessage = nativeAdWrapper.errorMessage;
                    if (errorMessage == null) {
                        ((SignalListener) this.payload).onSignalsCollected("");
                        return;
                    } else {
                        ((SignalListener) this.payload).onSignalsCollectionFailed(errorMessage);
                        return;
                    }
                }
                ((SignalListener) this.payload).onSignalsCollected(new JSONObject(hashMap).toString());
                return;
            case 21:
                AdSlot adSlot = (AdSlot) this.payload;
                // An empty slot throws IllegalStateException instead of passing null to the
                // consumer.
                PendingPost pendingPost = adSlot.poll();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((PostConsumer) this.target).accept(pendingPost);
                return;
            default:
                // Any kind not matched above lands here. A new ActivityDrawListener is stored
                // under the activity's class, replacing any earlier entry for that class, and the
                // stored entry is added to the decor view's tree observer.
                Activity activity = (Activity) this.payload;
                ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
                ActivityDrawListener drawListener = new ActivityDrawListener(this);
                DrawListenerRegistry registry = (DrawListenerRegistry) this.target;
                registry.listeners.put(activity.getClass(), drawListener);
                viewTreeObserver.addOnDrawListener((ViewTreeObserver.OnDrawListener) registry.listeners.get(activity.getClass()));
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 5 gets a custom string: the running task if there is one, or else the queue
        // state name, with values outside 1 to 4 shown as "null".
        if (this.kind != 5) {
            return super.toString();
        }
        Runnable runnable = (Runnable) this.payload;
        return "SequentialExecutorWorker{" + (runnable != null ? "running=" + runnable : "state=" + (((TaskQueue) this.target).state != 1 ? ((TaskQueue) this.target).state != 2 ? ((TaskQueue) this.target).state != 3 ? ((TaskQueue) this.target).state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")) + "}";
    }

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Builds a kind 5 worker with payload null, so toString shows the queue state until a task is
     * polled.
     */
    public TaskRunnable(TaskQueue taskQueue) {
        this.kind = 5;
        this.target = taskQueue;
    }

    /**
     * Builds a kind 21 task with its own AdSlot created with 3.
     */
    public TaskRunnable(PostConsumer postConsumer) {
        this.kind = 21;
        this.target = postConsumer;
        this.payload = new AdSlot(3);
    }

    /**
     * Takes payload first and target second, the reverse of the three-argument constructor, and
     * stores no value from the boolean.
     */
    public TaskRunnable(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }
}
