/*
 * Mounts one native promo card inside a host ViewGroup, chooses which promoted item to show from a
 * list, fills the card's text, icon and button, and opens the item's target when it is clicked.
 * The constructor mounts the wrapper's ad view and, when items exist, posts a RefreshTask on a
 * main-thread Handler. pickItem chooses among getNextItem's rotation, a random item whose package
 * is missing, or a sorted priority list, and bind then fills the card for the chosen item.
 * shouldShow decides whether the icon appears, using limits kept in SharedPreferences through
 * SessionTimestampStore and PrefsHelper; each limit comes from settings or from
 * DelegatingAdHost.EMPTY. Rotation positions are shared through AppContext.instance and saved
 * under two preference keys, and release must be called to cancel the posted task and drop the
 * held references.
 */
package app.banner;

import app.billing.NativeAdWrapper;

import app.ads9.DelegatingAdHost;

import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestManager;

import app.util.WindowUtils;

import app.util2.AppUtils;

import promo.CardText;

import imageload.IconLoader;

import codec.AdLog;

import prefs.PrefsHelper;

import app.util.Hasher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class BannerController {

    /**
     * Supplies the card's views: ad view, title, description, icon and button. release sets it to
     * null.
     */
    public NativeAdWrapper wrapper;
    /**
     * May be null; the getters and limits then fall back to DelegatingAdHost.EMPTY.getNetwork().
     */
    public final NetworkConfig settings;
    /**
     * Set on the mounted ad view so removeTaggedViews can find it and remove it from a container
     * later; assigned 2024 in the static block.
     */
    public static final Integer viewTag;
    public boolean initialized;
    /**
     * Cursor into items for getNextItem's rotation and for strategy 1 of pickItem; a preference
     * read can leave it at -1 until the search loop resets it to 0.
     */
    public int selectedIndex;
    /**
     * 1 selects the primary index slot and primaryPrefKey in getNextItem; any other value selects
     * the secondary slot and key.
     */
    public int mode;
    /**
     * Main-thread handler, kept together with pendingTask so the constructor and release can
     * remove the posted callback before replacing or dropping it.
     */
    public Handler handler;
    public Runnable pendingTask;
    /**
     * Token that pickItem maps to a selection strategy; copied from settings, otherwise read from
     * the host network config.
     */
    public String placement;
    /**
     * Returned by getSegment when non-empty, ahead of the host config value.
     */
    public String segment;
    public String subject;
    /**
     * Set in the constructor when every item's package is already installed; shouldShow then
     * decides from the subject alone and skips all limits.
     */
    public boolean allInstalled;
    /**
     * When set and the segment matches the compared value, the constructor posts no RefreshTask.
     */
    public boolean retrying;
    /**
     * Stays -1 unless settings supplies a value.
     */
    public long delayMillis;
    /**
     * Preference keys under which getNextItem saves the primary and secondary rotation index; both
     * are computed once in the constructor.
     */
    public final String primaryPrefKey;
    public final String secondaryPrefKey;

    /**
     * Raw list of AdConfigHolder entries; each entry's region is passed to
     * AppUtils.packageFromLink to test whether its app is installed. release sets it to null.
     */
    public List items;
    /**
     * Weak so the controller does not keep the host view alive; isContainerAlive is checked before
     * container.get() is dereferenced.
     */
    public WeakReference container;
    /**
     * The item most recently passed to bind.
     */
    public AdConfigHolder currentItem;

    static {
        // Runs an XOR loop over byte arrays and discards the result; the block's only stored
        // effect is the viewTag assignment.
        byte[] str5Data = {};
        byte[] key5Data = {};
        byte[] result5 = new byte[str5Data.length];
        for (int i = 0; i < result5.length; i++) result5[i] = (byte) (str5Data[i] ^ key5Data[i % key5Data.length]);
        new String(result5, StandardCharsets.UTF_8);

        viewTag = 2024;
    }

    /**
     * Resets its fields, copies the arguments and settings, then mounts the ad view into the
     * container when it is still alive. With a non-empty list it works out allInstalled and posts
     * a RefreshTask on the main looper.
     */
    public BannerController(ViewGroup container, List items, int mode, NativeAdWrapper wrapper, NetworkConfig settings) {
        // Defaults are set first, so mode ends up as the argument and delayMillis stays -1 when
        // settings is null.
        this.container = null;
        this.initialized = false;
        this.selectedIndex = 0;
        this.mode = 1;
        this.placement = null;
        this.segment = null;
        this.subject = null;
        this.allInstalled = false;
        this.retrying = false;
        this.delayMillis = -1L;
        this.primaryPrefKey = AdLog.decode(new byte[]{},
                new byte[]{});
        this.secondaryPrefKey = AdLog.decode(new byte[]{},
                new byte[]{});

        this.mode = mode;
        this.items = items;
        this.wrapper = wrapper;
        this.settings = settings;

        // Values from settings are copied into fields; with no settings the fields stay null and
        // each getter asks the host config instead.
        if (settings != null) {
            this.placement = settings.placement;
            this.segment = settings.segment;
            this.subject = settings.subject;
            this.delayMillis = settings.delayMillis;
        }

        this.container = new WeakReference<>(container);

        AdLog.decode(new byte[]{},
                new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{},
                new byte[]{});

        // If the container has already been collected, nothing is mounted and no task is posted.
        if (!isContainerAlive()) {
            AdLog.decode(new byte[]{},
                    new byte[]{});
            AdLog.decode(new byte[]{}, new byte[]{});
        } else {
            this.wrapper.getAdView();
            AdLog.decode(new byte[]{},
                    new byte[]{});
            AdLog.decode(new byte[]{}, new byte[]{});

            // The draw listener is registered on the container's view tree before the children are
            // rebuilt, and it receives this controller and the item list.
            VisibilityDrawListener listener = new VisibilityDrawListener(this, items);
            ((ViewGroup) this.container.get()).getViewTreeObserver().addOnDrawListener(listener);
            // Removes any card that an earlier controller mounted and tagged with viewTag.
            removeTaggedViews((ViewGroup) this.container.get());
            this.wrapper.getAdView();
            this.wrapper.getAdView();

            // The ad view is tagged, gets a ClickHandler, is detached from any old parent and
            // becomes the container's only child.
            View adView = this.wrapper.getAdView();
            if (adView != null) {
                adView.setOnClickListener(new ClickHandler(this, 0));
                adView.setTag(viewTag);
                ((ViewGroup) this.container.get()).removeAllViews();
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                ViewGroup containerRef = (ViewGroup) this.container.get();
                // The parent check is repeated under the lock, and indexOfChild guards the add,
                // because ViewGroup.addView throws for a view that still has a parent.
                synchronized (this) {
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    containerRef.removeAllViews();
                    if (containerRef.indexOfChild(adView) == -1) {
                        containerRef.addView(adView);
                    }
                }
            }

            // The cursor reset and the install check run only when there is at least one item.
            if (items != null && !items.isEmpty()) {
                byte[] str11 = {};
                byte[] key11 = {};
                byte[] result11 = new byte[str11.length];
                for (int i = 0; i < result11.length; i++) result11[i] = (byte) (str11[i] ^ key11[i % key11.length]);
                new String(result11, StandardCharsets.UTF_8);
                this.selectedIndex = 0;
                if (items.size() > 0) {
                    if (this.items != null && this.items.size() != 0 && this.wrapper != null) {
                        List checkItems = this.items;
                        if (checkItems != null && !checkItems.isEmpty()) {
                            // true only when the app behind every item is already installed
                            boolean everyInstalled = true;
                            // Stops at the first item whose package is missing. With items A
                            // installed and B missing, the loop ends at B with everyInstalled
                            // false.
                            Iterator it = this.items.iterator();
                            while (it.hasNext()) {
                                AdConfigHolder item = (AdConfigHolder) it.next();
                                String pkg = AppUtils.packageFromLink(item.region);
                                Context appContext = ((ViewGroup) this.container.get()).getContext();
                                if (!WindowUtils.isPackageInstalled(appContext, pkg)) {
                                    everyInstalled = false;
                                    break;
                                }
                            }
                            if (everyInstalled) {
                                this.allInstalled = true;
                                byte[] str38 = {};
                                byte[] key38 = {};
                                byte[] result38 = new byte[str38.length];
                                for (int i = 0; i < result38.length; i++) result38[i] = (byte) (str38[i] ^ key38[i % key38.length]);
                                new String(result38, StandardCharsets.UTF_8);
                            } else {
                                this.allInstalled = false;
                            }
                        } else {
                            this.allInstalled = false;
                        }
                        // Cancels any task this controller posted earlier before a new handler and
                        // task replace it.
                        if (this.handler != null && this.pendingTask != null) {
                            this.handler.removeCallbacks(this.pendingTask);
                        }
                        String currentSegment = getSegment();
                        AdLog.decode(new byte[]{}, new byte[]{});
                        String comparedSegment = AdLog.decode(new byte[]{},
                                new byte[]{});
                        // A segment that differs from the compared value posts RefreshTask with
                        // argument 1. An equal segment posts RefreshTask with 0, unless retrying
                        // is set, in which case nothing is posted.
                        if (!comparedSegment.equals(currentSegment)) {
                            Looper mainLooper = Looper.getMainLooper();
                            this.handler = new Handler(mainLooper);
                            this.pendingTask = new RefreshTask(this, 1);
                            this.handler.post(this.pendingTask);
                        } else if (this.retrying) {
                            byte[] str24 = {};
                            byte[] key24 = {};
                            byte[] result24 = new byte[str24.length];
                            for (int i = 0; i < result24.length; i++) result24[i] = (byte) (str24[i] ^ key24[i % key24.length]);
                            new String(result24, StandardCharsets.UTF_8);
                        } else {
                            Looper mainLooper2 = Looper.getMainLooper();
                            this.handler = new Handler(mainLooper2);
                            this.pendingTask = new RefreshTask(this, 0);
                            this.handler.post(this.pendingTask);
                        }
                    }
                }
            }
        }
    }

    /**
     * False once the view has been collected, and also after release, which sets the reference
     * itself to null.
     */
    public final boolean isContainerAlive() {
        return this.container != null && this.container.get() != null;
    }

    /**
     * Removes direct children of root whose tag is an Integer equal to viewTag.
     */
    public static void removeTaggedViews(ViewGroup root) {
        if (root == null) {
            return;
        }
        int count = root.getChildCount();
        if (count <= 0) {
            return;
        }
        // count is read once before any removal; getChildAt returns null for indexes past the
        // shrinking child count, and the null check skips those.
        for (int i = 0; i < count; i++) {
            View child = root.getChildAt(i);
            if (child != null && (child.getTag() instanceof Integer) && child.getTag().equals(viewTag)) {
                root.removeView(child);
            }
        }
    }

    /**
     * Gives the simple class name of the Activity behind the container's context, used as the
     * per-activity key suffix in shouldShow and bind. Without a live container or Activity it
     * returns a fixed fallback built from byte arrays.
     */
    public final String getActivityName() {
        if (isContainerAlive()) {
            Activity activity = unwrapActivity(((ViewGroup) this.container.get()).getContext());
            if (activity != null) {
                return activity.getClass().getSimpleName();
            }
        }
        byte[] s2 = {};
        byte[] k2 = {};
        byte[] res2 = new byte[s2.length];
        for (int i = 0; i < res2.length; i++) {
            res2[i] = (byte) (s2[i] ^ k2[i % k2.length]);
        }
        String placeholder2 = new String(res2, StandardCharsets.UTF_8);
        return placeholder2;
    }

    /**
     * Has two paths. When getSegment equals the compared value, the index is kept across calls and
     * processes: a valid in-memory index returns its item unchanged, otherwise the saved index
     * seeds a search for an uninstalled item and the result is stored. Any other segment uses a
     * plain rotation from selectedIndex that stores nothing.
     */
    public final AdConfigHolder getNextItem() {
        byte[] segmentData = {};
        byte[] segmentKey = {};
        final byte[] segmentResult = new byte[segmentData.length];
        for (int i = 0; i < segmentResult.length; i++) {
            segmentResult[i] = (byte) (segmentData[i] ^ segmentKey[i % segmentKey.length]);
        }
        final String expectedSegment = new String(segmentResult, StandardCharsets.UTF_8);
        if (expectedSegment.equals(getSegment())) {
            int startIndex;
            // A valid in-memory index returns its item right away, without advancing or saving, so
            // the choice stays fixed for the rest of the process.
            if (mode == 1) {
                selectedIndex = AppContext.instance.primaryIndex;
                if (selectedIndex == -1 || selectedIndex < 0 || selectedIndex >= items.size()) {
                    Context ctx = ((ViewGroup) container.get()).getContext();
                    // Falls back to the saved preference, which is -1 when nothing was saved.
                    selectedIndex = PrefsHelper.getInt(ctx, -1, primaryPrefKey);
                } else {
                    return (AdConfigHolder) items.get(selectedIndex);
                }
            } else {
                selectedIndex = AppContext.instance.secondaryIndex;
                if (selectedIndex == -1 || selectedIndex < 0 || selectedIndex >= items.size()) {
                    Context ctx = ((ViewGroup) container.get()).getContext();
                    selectedIndex = PrefsHelper.getInt(ctx, -1, secondaryPrefKey);
                } else {
                    return (AdConfigHolder) items.get(selectedIndex);
                }
            }

            // startIndex records where the search began, for the full-pass check and for deciding
            // whether to step past the item found.
            startIndex = selectedIndex;
            // without a valid remembered index the search starts at 0 and stops after one full pass
            int stopIndex = (startIndex < 0 || startIndex >= items.size()) ? 0 : startIndex;
            boolean found = true;
            boolean movedForward = false;

            while (true) {
                // An out-of-range cursor, including the -1 default, is reset to 0 before indexing.
                if (selectedIndex < 0 || selectedIndex >= items.size()) {
                    selectedIndex = 0;
                }

                AdConfigHolder holder = (AdConfigHolder) items.get(selectedIndex);
                String region = AppUtils.packageFromLink(holder.region);
                Context ctx = ((ViewGroup) container.get()).getContext();
                // Example with three items and saved index 1: if item 1's package is missing,
                // movedForward is true, the cursor moves to 2, and items[2] is returned and stored
                // without its own install check.
                if (!WindowUtils.isPackageInstalled(ctx, region)) {
                    // the remembered item is still available: rotate on to the next one
                    movedForward = selectedIndex == startIndex;
                    break;
                }

                selectedIndex++;
                if (selectedIndex >= items.size()) {
                    selectedIndex = 0;
                }

                // Reaching stopIndex means every item from the start, wrapping around, is
                // installed. Example: three items, start -1, stop 0, all installed: cursor 0, 1,
                // 2, then back to 0, so found is false.
                if (selectedIndex == stopIndex) {
                    found = false;
                    break;
                }
            }

            // When every item is installed, the result is either a random item or the item at the
            // cursor. Neither branch writes the index to AppContext or the preferences.
            if (!found) {
                String currentSubject = getSubject();
                AdLog.decode(new byte[]{},
                        new byte[]{});
                String comparedSubject = AdLog.decode(new byte[]{},
                        new byte[]{});
                if (comparedSubject.equals(currentSubject)) {
                    // Example: with four items and nextInt returning 3, the cursor becomes (3 + 1)
                    // % 4 = 0.
                    int randomIndex = new Random().nextInt(items.size());
                    AdConfigHolder randomHolder = (AdConfigHolder) items.get(randomIndex);
                    selectedIndex = (randomIndex + 1) % items.size();
                    return randomHolder;
                }

                AdConfigHolder holder = (AdConfigHolder) items.get(selectedIndex);
                selectedIndex++;
                if (selectedIndex >= items.size()) {
                    selectedIndex = 0;
                }
                return holder;
            }

            // When the search stops on the starting item, the shown item is the next one, so a
            // remembered item is not repeated.
            if (movedForward) {
                selectedIndex++;
                if (selectedIndex >= items.size()) {
                    selectedIndex = 0;
                }
            }

            AdConfigHolder holder = (AdConfigHolder) items.get(selectedIndex);

            // Only this path saves the index, to both the shared AppContext slot and the
            // preferences, so a later call, even in a new process, starts from it.
            if (mode == 1) {
                AppContext.instance.primaryIndex = selectedIndex;
                Context ctx = ((ViewGroup) container.get()).getContext();
                PrefsHelper.putInt(ctx, selectedIndex, primaryPrefKey);
            } else {
                AppContext.instance.secondaryIndex = selectedIndex;
                Context ctx = ((ViewGroup) container.get()).getContext();
                PrefsHelper.putInt(ctx, selectedIndex, secondaryPrefKey);
            }

            return holder;
        }

        // Plain rotation: the cursor starts where it is, the first item whose package is missing
        // is returned, and the cursor is left one past it. Example: three items, cursor 2,
        // items[2] installed, items[0] missing: items[0] is returned and the cursor becomes 1.
        int startIndex2 = selectedIndex;
        boolean found2 = true;

        while (true) {
            if (selectedIndex < 0 || selectedIndex >= items.size()) {
                selectedIndex = 0;
            }

            AdConfigHolder holder = (AdConfigHolder) items.get(selectedIndex);
            String region = AppUtils.packageFromLink(holder.region);
            Context ctx = ((ViewGroup) container.get()).getContext();
            if (!WindowUtils.isPackageInstalled(ctx, region)) {
                break;
            }

            selectedIndex++;
            if (selectedIndex >= items.size()) {
                selectedIndex = 0;
            }

            // Coming back to the start position means a full pass found no missing package.
            if (selectedIndex == startIndex2) {
                found2 = false;
                break;
            }
        }

        // With every package installed, the same choice applies as above: a random item when the
        // subject matches, otherwise the item at the cursor, with the cursor advanced.
        if (!found2) {
            String currentSubject = getSubject();
            AdLog.decode(new byte[]{},
                    new byte[]{});
            String comparedSubject = AdLog.decode(new byte[]{},
                    new byte[]{});
            if (comparedSubject.equals(currentSubject)) {
                int randomIndex = new Random().nextInt(items.size());
                AdConfigHolder randomHolder = (AdConfigHolder) items.get(randomIndex);
                selectedIndex = (randomIndex + 1) % items.size();
                return randomHolder;
            }

            AdConfigHolder holder = (AdConfigHolder) items.get(selectedIndex);
            selectedIndex++;
            if (selectedIndex >= items.size()) {
                selectedIndex = 0;
            }
            return holder;
        }

        AdConfigHolder holder = (AdConfigHolder) items.get(selectedIndex);
        selectedIndex++;
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        return holder;
    }

    /**
     * Decides whether bind shows the icon. Checks run in this order: the allInstalled shortcut, a
     * live container, the clicked flag, the session limit, the per-activity limit, the day/click
     * window, and finally the showIcon flag. Each limit returns false as soon as it is reached.
     */
    public final boolean shouldShow() {
        // When every item is installed, only the subject comparison matters and no limits are
        // read.
        if (allInstalled) {
            String subject = getSubject();
            AdLog.decode(new byte[]{},
                    new byte[]{});
            return !AdLog.decode(new byte[]{},
                    new byte[]{}).equals(subject);
        }

        boolean shouldDisplay;

        if (!isContainerAlive()) {
            shouldDisplay = false;
        } else {
            SessionTimestampStore adHolder = SessionTimestampStore.getInstance(((ViewGroup) container.get()).getContext());

            boolean hideAfterClick;

            // hideAfterClick is true only when settings sets it; without settings the flag ends up
            // false.
            if (settings != null) {
                hideAfterClick = settings.hideAfterClick;
            } else {
                try {
                    DelegatingAdHost host = DelegatingAdHost.EMPTY;
                    host.getNetwork();
                } catch (Exception ex) {
                    byte[] s1 = {};
                    byte[] k1 = {};
                    byte[] res1 = new byte[s1.length];
                    for (int i1 = 0; i1 < res1.length; i1++) res1[i1] = (byte) (s1[i1] ^ k1[i1 % k1.length]);
                    new String(res1, StandardCharsets.UTF_8);
                }
                hideAfterClick = false;
            }

            boolean clicked = false;
            // Reads the flag that onItemClicked writes under CLICKED_KEY; a missing key counts as
            // not clicked.
            if (hideAfterClick) {
                Context appCtx = adHolder.appContext;
                SharedPreferences sharedPreferences = appCtx.getSharedPreferences(PrefsHelper.fileName(appCtx), 0);
                String clickedKey = SessionTimestampStore.CLICKED_KEY;
                clicked = sharedPreferences.contains(clickedKey) ? sharedPreferences.getBoolean(clickedKey, false) : false;
            }

            if (clicked) {
                byte[] s2 = {};
                byte[] k2 = {};
                byte[] res2 = new byte[s2.length];
                for (int i2 = 0; i2 < res2.length; i2++) res2[i2] = (byte) (s2[i2] ^ k2[i2 % k2.length]);
                new String(res2, StandardCharsets.UTF_8);
                shouldDisplay = false;
            } else {
                int maxPerSession;

                // The settings value is used only when positive. Otherwise the host config's value
                // is used, or -1 if that lookup throws, and -1 turns the limit off.
                if (settings != null && settings.maxPerSession > 0) {
                    maxPerSession = settings.maxPerSession;
                } else {
                    try {
                        DelegatingAdHost host2 = DelegatingAdHost.EMPTY;
                        NetworkConfig config2 = host2.getNetwork();
                        maxPerSession = config2.maxPerSession;
                    } catch (Exception ex) {
                        byte[] s3 = {};
                        byte[] k3 = {};
                        byte[] res3 = new byte[s3.length];
                        for (int i3 = 0; i3 < res3.length; i3++) res3[i3] = (byte) (s3[i3] ^ k3[i3 % k3.length]);
                        new String(res3, StandardCharsets.UTF_8);
                        maxPerSession = -1;
                    }
                }

                // Compares the count stored under KEY_SESSION_START with the limit; with a limit
                // of 3 and a stored 3, the method returns false.
                if (maxPerSession > 0) {
                    int sessionCount = PrefsHelper.getInt(adHolder.appContext, 0, SessionTimestampStore.KEY_SESSION_START);
                    if (sessionCount >= maxPerSession) {
                        AdLog.decode(new byte[]{},
                                new byte[]{});
                        PrefsHelper.getInt(adHolder.appContext, 0, SessionTimestampStore.KEY_SESSION_START);
                        AdLog.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                }

                int maxPerActivity;

                // Uses the same order as the session limit: settings when positive, then the host
                // config, then -1 on failure.
                if (settings == null || settings.maxPerActivity <= 0) {
                    try {
                        DelegatingAdHost host3 = DelegatingAdHost.EMPTY;
                        NetworkConfig config3 = host3.getNetwork();
                        maxPerActivity = config3.maxPerActivity;
                    } catch (Exception ex) {
                        byte[] s6 = {};
                        byte[] k6 = {};
                        byte[] res6 = new byte[s6.length];
                        for (int i6 = 0; i6 < res6.length; i6++) res6[i6] = (byte) (s6[i6] ^ k6[i6 % k6.length]);
                        new String(res6, StandardCharsets.UTF_8);
                        maxPerActivity = -1;
                    }
                } else {
                    maxPerActivity = settings.maxPerActivity;
                }

                // The key is ACTIVITY_COUNT_PREFIX plus the activity name, the same key bind
                // increments after this check. With a limit of 2, the third distinct container tag
                // in one activity gets no icon.
                if (maxPerActivity > 0) {
                    String activityKey = getActivityName();
                    String countKey = Hasher.concat(new StringBuilder(), SessionTimestampStore.ACTIVITY_COUNT_PREFIX, activityKey);
                    int activityCount = PrefsHelper.getInt(adHolder.appContext, 0, countKey);
                    if (activityCount >= maxPerActivity) {
                        AdLog.decode(new byte[]{},
                                new byte[]{});
                        PrefsHelper.getInt(adHolder.appContext, 0, SessionTimestampStore.ACTIVITY_COUNT_PREFIX + activityKey);
                        AdLog.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                }

                // The day/click window applies only when isEnabled is true, which needs
                // settings.trackClicks.
                if (isEnabled()) {
                    String config;

                    // clickLimits holds two numbers, days and clicks, joined by a fixed separator;
                    // without a non-empty settings value the window is skipped.
                    if (settings != null && !TextUtils.isEmpty(settings.clickLimits)) {
                        config = settings.clickLimits;
                    } else {
                        try {
                            DelegatingAdHost host = DelegatingAdHost.EMPTY;
                            host.getNetwork();
                        } catch (Exception ex) {
                            byte[] s = {};
                            byte[] k = {};
                            byte[] res = new byte[s.length];
                            for (int i = 0; i < res.length; i++) res[i] = (byte) (s[i] ^ k[i % k.length]);
                            new String(res, StandardCharsets.UTF_8);
                        }
                        config = null;
                    }

                    if (!TextUtils.isEmpty(config)) {
                        // If this container's tag equals the last tag bind recorded, the verdict
                        // cached in adHolder.enabled is reused instead of counting again.
                        String currentTag = ((ViewGroup) container.get()).getTag().toString();
                        if (adHolder.lastTimestamp.equals(currentTag)) {
                            byte[] s = {};
                            byte[] k = {};
                            byte[] res = new byte[s.length];
                            for (int i = 0; i < res.length; i++) res[i] = (byte) (s[i] ^ k[i % k.length]);
                            new String(res, StandardCharsets.UTF_8);
                            shouldDisplay = !adHolder.enabled;
                        } else {
                            String activityKey = getActivityName();
                            boolean limitExceeded = false;

                            if (!TextUtils.isEmpty(config)) {
                                String[] parts = config.split(AdLog.decode(new byte[]{},
                                        new byte[]{}));
                                // Any split other than exactly two parts leaves limitExceeded
                                // false, so the icon shows.
                                if (parts.length != 2) {
                                    AdLog.decode(new byte[]{}, new byte[]{});
                                } else {
                                    try {
                                        int days = Integer.parseInt(parts[0].trim());
                                        int maxClicks = Integer.parseInt(parts[1].trim());
                                        // Zero or negative values turn the window off; non-numeric
                                        // parts are caught below with the same result.
                                        if (days > 0 && maxClicks > 0) {
                                            String clickKey = SessionTimestampStore.KEY_PREFIX + activityKey;
                                            String storedClicks = PrefsHelper.getString(adHolder.appContext, clickKey);
                                            // An empty stored list means no recent clicks, so the
                                            // limit is not exceeded.
                                            if (!storedClicks.isEmpty()) {
                                                String[] timestamps = storedClicks.split(AdLog.decode(new byte[]{},
                                                        new byte[]{}));
                                                long now = System.currentTimeMillis();
                                                // Multiplied as long, so large day counts do not
                                                // overflow int; 7 days gives 604800000 ms.
                                                long windowMs = (long) days * 86400000L;
                                                int recentCount = 0;
                                                StringBuilder newList = new StringBuilder();

                                                // keep only the clicks inside the time window and count them
                                                for (String ts : timestamps) {
                                                    try {
                                                        long clickTime = Long.parseLong(ts.trim());
                                                        // With a one-day window, a click 3600000 ms old is
                                                        // kept and counted, and one 90000000 ms old is
                                                        // dropped.
                                                        if (now - clickTime <= windowMs) {
                                                            recentCount++;
                                                            // The separator goes only between kept entries,
                                                            // never before the first.
                                                            if (newList.length() > 0) {
                                                                byte[] separator = {96};
                                                                byte[] separatorKey = {};
                                                                byte[] separatorResult = new byte[separator.length];
                                                                for (int idx = 0; idx < separatorResult.length; idx++) separatorResult[idx] = (byte) (separator[idx] ^ separatorKey[idx % separatorKey.length]);
                                                                newList.append(new String(separatorResult, StandardCharsets.UTF_8));
                                                            }
                                                            newList.append(ts);
                                                        }
                                                    } catch (NumberFormatException parseError) {
                                                        byte[] errorData = {};
                                                        byte[] errorKey = {};
                                                        byte[] errorResult = new byte[errorData.length];
                                                        for (int idx = 0; idx < errorResult.length; idx++) errorResult[idx] = (byte) (errorData[idx] ^ errorKey[idx % errorKey.length]);
                                                        new String(errorResult, StandardCharsets.UTF_8);
                                                    }
                                                }

                                                // Stores the pruned list, so entries older than the
                                                // window are removed from the preferences.
                                                PrefsHelper.putString(adHolder.appContext, clickKey, newList.toString());
                                                // Example: maxClicks 3 with 3 recent clicks gives
                                                // true, and the icon is hidden.
                                                limitExceeded = recentCount >= maxClicks;
                                                AdLog.decode(new byte[]{}, new byte[]{});
                                                AdLog.decode(new byte[]{},
                                                        new byte[]{});
                                                AdLog.decode(new byte[]{},
                                                        new byte[]{});
                                                AdLog.decode(new byte[]{},
                                                        new byte[]{});
                                                AdLog.decode(new byte[]{},
                                                        new byte[]{});
                                            }
                                        }
                                    } catch (NumberFormatException e) {
                                        byte[] errorData = {};
                                        byte[] errorKey = {};
                                        byte[] errorResult = new byte[errorData.length];
                                        for (int idx = 0; idx < errorResult.length; idx++) errorResult[idx] = (byte) (errorData[idx] ^ errorKey[idx % errorKey.length]);
                                        new String(errorResult, StandardCharsets.UTF_8);
                                    }
                                }
                            }

                            // Cached for the same-tag check above, so the next call with this tag
                            // reuses the verdict.
                            adHolder.enabled = limitExceeded;
                            if (limitExceeded) {
                                byte[] s = {};
                                byte[] k = {};
                                byte[] res = new byte[s.length];
                                for (int i = 0; i < res.length; i++) res[i] = (byte) (s[i] ^ k[i % k.length]);
                                new String(res, StandardCharsets.UTF_8);
                                shouldDisplay = false;
                            } else {
                                shouldDisplay = true;
                            }
                        }
                    } else {
                        shouldDisplay = true;
                    }
                } else {
                    shouldDisplay = true;
                }
            }
        }

        if (!shouldDisplay) {
            return false;
        }

        // After all limits pass, the result is settings.showIcon, otherwise the host config's
        // showIcon, otherwise true when the lookup returns null or throws.
        if (settings != null) {
            return settings.showIcon;
        }

        try {
            DelegatingAdHost host = DelegatingAdHost.EMPTY;
            NetworkConfig config = host.getNetwork();
            if (config != null) {
                return config.showIcon;
            }
        } catch (Exception ex) {
            byte[] s = {};
            byte[] k = {};
            byte[] res = new byte[s.length];
            for (int i = 0; i < res.length; i++) res[i] = (byte) (s[i] ^ k[i % k.length]);
            new String(res, StandardCharsets.UTF_8);
        }

        return true;
    }

    /**
     * Order of sources: the field, then a non-empty host config value, then a fixed fallback built
     * from byte arrays. Exceptions from the host lookup are caught, so the fallback is returned
     * instead.
     */
    public final String getSubject() {
        if (!TextUtils.isEmpty(subject)) {
            return subject;
        }
        try {
            DelegatingAdHost host = DelegatingAdHost.EMPTY;
            NetworkConfig config = host.getNetwork();
            String value = config.subject;
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception ex) {
            byte[] s0 = {};
            byte[] k0 = {};
            byte[] r0 = new byte[s0.length];
            for (int i0 = 0; i0 < r0.length; i0++) r0[i0] = (byte) (s0[i0] ^ k0[i0 % k0.length]);
            new String(r0, StandardCharsets.UTF_8);
        }
        byte[] s1 = {};
        byte[] k1 = {};
        byte[] r1 = new byte[s1.length];
        for (int i1 = 0; i1 < r1.length; i1++) r1[i1] = (byte) (s1[i1] ^ k1[i1 % k1.length]);
        String placeholder1 = new String(r1, StandardCharsets.UTF_8);
        return placeholder1;
    }

    /**
     * Same order as getSubject, for the segment.
     */
    public final String getSegment() {
        if (!TextUtils.isEmpty(segment)) {
            return segment;
        }
        try {
            DelegatingAdHost host = DelegatingAdHost.EMPTY;
            NetworkConfig config = host.getNetwork();
            String value = config.segment;
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception ex) {
            byte[] s0 = {};
            byte[] k0 = {};
            byte[] r0 = new byte[s0.length];
            for (int i0 = 0; i0 < r0.length; i0++) r0[i0] = (byte) (s0[i0] ^ k0[i0 % k0.length]);
            new String(r0, StandardCharsets.UTF_8);
        }
        byte[] s1 = {};
        byte[] k1 = {};
        byte[] r1 = new byte[s1.length];
        for (int i1 = 0; i1 < r1.length; i1++) r1[i1] = (byte) (s1[i1] ^ k1[i1 % k1.length]);
        String placeholder1 = new String(r1, StandardCharsets.UTF_8);
        return placeholder1;
    }

    /**
     * With settings, returns trackClicks; without settings it returns false whether or not the
     * host lookup throws.
     */
    public final boolean isEnabled() {
        if (settings != null) {
            return settings.trackClicks;
        }
        try {
            DelegatingAdHost host = DelegatingAdHost.EMPTY;
            host.getNetwork();
            return false;
        } catch (Exception ex) {
            byte[] s0 = {};
            byte[] k0 = {};
            byte[] r0 = new byte[s0.length];
            for (int i0 = 0; i0 < r0.length; i0++) r0[i0] = (byte) (s0[i0] ^ k0[i0 % k0.length]);
            new String(r0, StandardCharsets.UTF_8);
            return false;
        }
    }

    /**
     * Returns null when the list is null or empty. Otherwise it maps the placement token to a
     * strategy and returns that strategy's item.
     */
    public static AdConfigHolder pickItem(BannerController controller) {
        AdConfigHolder chosen = null;

        if (controller.items != null && !controller.items.isEmpty()) {
            String token = controller.placement;
            // Without a placement on the controller, the token comes from the host config, or a
            // fixed fallback if the lookup throws.
            if (TextUtils.isEmpty(token)) {
                try {
                    NetworkConfig config = DelegatingAdHost.EMPTY.getNetwork();
                    token = config.placement;
                    byte[] t0 = {};
                    byte[] k0 = {};
                    byte[] res0 = new byte[t0.length];
                    for (int i0 = 0; i0 < res0.length; i0++) res0[i0] = (byte) (t0[i0] ^ k0[i0 % k0.length]);
                    new String(res0, StandardCharsets.UTF_8);
                } catch (Exception ex) {
                    AdLog.decode(new byte[]{}, new byte[]{});
                    token = AdLog.decode(new byte[]{},
                            new byte[]{});
                }
            }

            AdLog.decode(new byte[]{},
                    new byte[]{});

            int mode;
            // The switch on hashCode is confirmed with equals, which maps three fixed tokens to
            // strategies 0, 1 and 2. A token that only shares a hash, or matches none, gets -1.
            switch (token.hashCode()) {
                case 106006350: {
                    if (token.equals(AdLog.decode(new byte[]{},
                            new byte[]{}))) {
                        mode = 0;
                    } else {
                        mode = -1;
                    }
                    break;
                }
                case -1165461084: {
                    if (token.equals(AdLog.decode(new byte[]{},
                            new byte[]{}))) {
                        mode = 2;
                    } else {
                        mode = -1;
                    }
                    break;
                }
                case -938285885: {
                    if (token.equals(AdLog.decode(new byte[]{},
                            new byte[]{}))) {
                        mode = 1;
                    } else {
                        mode = -1;
                    }
                    break;
                }
                default: {
                    mode = -1;
                    break;
                }
            }

            // Strategy 0 and unknown tokens both use getNextItem's rotation.
            switch (mode) {
                case 0: {
                    chosen = controller.getNextItem();
                    break;
                }
                // Strategy 1 picks at random among items whose package is missing. If all are
                // installed, it picks at random from the whole list and stores that index in
                // selectedIndex.
                case 1: {
                    ArrayList uninstalled = new ArrayList();
                    Iterator it = controller.items.iterator();
                    while (it.hasNext()) {
                        AdConfigHolder entry = (AdConfigHolder) it.next();
                        String pkg = AppUtils.packageFromLink(entry.region);
                        boolean installed = WindowUtils.isPackageInstalled(((ViewGroup) controller.container.get()).getContext(),
                                pkg);
                        if (!installed) {
                            uninstalled.add(entry);
                        }
                    }

                    if (!uninstalled.isEmpty()) {
                        int randomIndex = new Random().nextInt(uninstalled.size());
                        chosen = (AdConfigHolder) uninstalled.get(randomIndex);
                    } else {
                        byte[] t2 = {};
                        byte[] k2 = {};
                        byte[] res2 = new byte[t2.length];
                        for (int i2 = 0; i2 < res2.length; i2++) res2[i2] = (byte) (t2[i2] ^ k2[i2 % k2.length]);
                        new String(res2, StandardCharsets.UTF_8);
                        int randomIdx = new Random().nextInt(controller.items.size());
                        controller.selectedIndex = randomIdx;
                        chosen = (AdConfigHolder) controller.items.get(controller.selectedIndex);
                    }
                    break;
                }
                case 2: {
                    // Strategy 2 sorts a copy with MultiComparator(0) and returns the first
                    // uninstalled item in that order; controller.items keeps its order.
                    ArrayList priorityList = new ArrayList(controller.items);
                    Collections.sort(priorityList, new MultiComparator(0));
                    Iterator top = priorityList.iterator();
                    while (top.hasNext()) {
                        AdConfigHolder candidate = (AdConfigHolder) top.next();
                        String pkg = AppUtils.packageFromLink(candidate.region);
                        boolean installed = WindowUtils.isPackageInstalled(((ViewGroup) controller.container.get()).getContext(),
                                pkg);
                        if (!installed) {
                            chosen = candidate;
                            return chosen;
                        }
                    }

                    String subject = controller.getSubject();
                    AdLog.decode(new byte[]{},
                            new byte[]{});
                    String comparedSubject = AdLog.decode(new byte[]{},
                            new byte[]{});
                    // With all packages installed, a matching subject picks a random entry from
                    // the sorted copy; otherwise the first sorted entry is used.
                    if (comparedSubject.equals(subject)) {
                        int randomLeaf = new Random().nextInt(priorityList.size());
                        chosen = (AdConfigHolder) priorityList.get(randomLeaf);
                    } else {
                        chosen = (AdConfigHolder) priorityList.get(0);
                    }
                    break;
                }
                default:
                    chosen = controller.getNextItem();
                    break;
            }
        }

        return chosen;
    }

    /**
     * Fills the card for item only when the container is alive and an Activity sits behind its
     * context; otherwise nothing is set. Title, description and button text are always set, and
     * the icon shows only when shouldShow allows it.
     */
    public static void bind(BannerController controller, AdConfigHolder item, NativeAdWrapper container) {
        if (controller.isContainerAlive()) {
            container.getAdView();
            controller.currentItem = item;
            Activity activity = unwrapActivity(((ViewGroup) controller.container.get()).getContext());
            if (activity != null) {
                container.getTitleView();
                TextView titleView = container.getTitleView();
                CardText config = item.config;
                String title = config.title;
                titleView.setText(title);
                titleView.invalidate();
                container.getDescriptionView();
                TextView descView = container.getDescriptionView();
                String description = config.description;
                descView.setText(description);
                descView.invalidate();
                // shouldShow runs before this bind adds to the per-activity count, so the limit
                // check sees the count from earlier binds.
                if (controller.shouldShow()) {
                    container.getIconView();
                    ImageView iconView = container.getIconView();
                    iconView.setVisibility(View.VISIBLE);
                    try {
                        // Verified items load through IconLoader. Other items use Glide only while
                        // the activity is not finishing or destroyed, because Glide.with rejects a
                        // destroyed activity.
                        if (item.verified) {
                            IconLoader.load(item.name, iconView);
                        } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                            RequestManager requests = Glide.with(((ViewGroup) controller.container.get()).getContext());
                            String iconUrl = item.name;
                            requests.as(Drawable.class).load(iconUrl).into(iconView);
                        }

                        if (controller.isContainerAlive()) {
                            SessionTimestampStore adHolder = SessionTimestampStore.getInstance(((ViewGroup) controller.container.get()).getContext());
                            String currentTag = ((ViewGroup) controller.container.get()).getTag().toString();
                            // Counts once per distinct container tag: after counting,
                            // lastTimestamp takes the tag, so rebinding the same container adds
                            // nothing.
                            if (!currentTag.equals(adHolder.lastTimestamp)) {
                                String activityName = controller.getActivityName();
                                String countKey = Hasher.concat(new StringBuilder(), SessionTimestampStore.ACTIVITY_COUNT_PREFIX, activityName);
                                Context ctx = adHolder.appContext;
                                int count = PrefsHelper.getInt(ctx, 0, countKey);
                                PrefsHelper.putInt(ctx, count + 1, countKey);
                                AdLog.decode(new byte[]{}, new byte[]{});
                                AdLog.decode(new byte[]{}, new byte[]{});
                                // recordTimestamp gets the activity name only when isEnabled is
                                // true.
                                boolean recordClick = controller.isEnabled();
                                if (recordClick) {
                                    adHolder.recordTimestamp(activityName);
                                }
                                adHolder.lastTimestamp = ((ViewGroup) controller.container.get()).getTag().toString();
                            }
                        }
                    } catch (Exception ex) {
                        byte[] s8 = {};
                        byte[] k8 = {};
                        byte[] res8 = new byte[s8.length];
                        for (int i8 = 0; i8 < res8.length; i8++) res8[i8] = (byte) (s8[i8] ^ k8[i8 % k8.length]);
                        new String(res8, StandardCharsets.UTF_8);
                    }

                    iconView.invalidate();
                } else {
                    container.getIconView();
                    ImageView hiddenIcon = container.getIconView();
                    hiddenIcon.setVisibility(View.GONE);
                    byte[] s10 = {};
                    byte[] k10 = {};
                    byte[] res10 = new byte[s10.length];
                    for (int i10 = 0; i10 < res10.length; i10++) res10[i10] = (byte) (s10[i10] ^ k10[i10 % k10.length]);
                    new String(res10, StandardCharsets.UTF_8);
                }

                container.getActionButton();
                Button actionButton = container.getActionButton();
                String buttonText = config.buttonText;
                actionButton.setText(buttonText);
                // The listener gets both the controller and the item bound here.
                actionButton.setOnClickListener(new DispatchClickListener(0, controller, item));
                actionButton.invalidate();
            }
        }
    }

    /**
     * Follows ContextWrapper base contexts recursively until it finds an Activity; returns null
     * for null or for any context with no Activity underneath.
     */
    public static Activity unwrapActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return unwrapActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * Opens the item's target, then sets the clicked flag. A ready item whose link gives a package
     * launches the installed app or opens its store page. Other items go through openLink.
     * onPromoOpened runs only for a non-empty region, but the flag is set either way.
     */
    public final void onItemClicked(AdConfigHolder item) {
        if (!this.isContainerAlive()) {
            return;
        }
        if (item == null) {
            return;
        }

        Context ctx = ((ViewGroup) this.container.get()).getContext();
        String region = item.region;

        if (!TextUtils.isEmpty(region)) {
            if (item.ready) {
                String pkgName = AppUtils.packageFromLink(item.region);
                // A link with no package name is opened directly as a link.
                if (TextUtils.isEmpty(pkgName)) {
                    AppUtils.openLink(ctx, item.region, item.token);
                } else {
                    Activity activity = unwrapActivity(ctx);
                    String token = item.token;
                    boolean installed = WindowUtils.isPackageInstalled(activity, pkgName);
                    boolean launched = false;

                    // If launching throws, launched stays false and the store page is opened
                    // instead.
                    if (installed) {
                        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(pkgName);
                        try {
                            activity.startActivity(launchIntent);
                            launched = true;
                        } catch (Exception ex) {
                            // falls back to the store page below
                        }
                    }

                    if (!launched) {
                        AppUtils.openStore(activity, pkgName, token);
                    }
                }
            } else {
                AppUtils.openLink(ctx, item.region, item.token);
            }
            AppContext.instance.onPromoOpened();
        }

        Context adCtx = ((ViewGroup) this.container.get()).getContext();
        SessionTimestampStore holder = SessionTimestampStore.getInstance(adCtx);

        // commit writes before returning, so a later shouldShow with hideAfterClick finds the flag
        // and hides the icon.
        SharedPreferences.Editor editor = PrefsHelper.edit(holder.appContext);
        editor.putBoolean(SessionTimestampStore.CLICKED_KEY, true);
        editor.commit();
        byte[] s0 = {};
        byte[] k0 = {};
        byte[] r0 = new byte[s0.length];
        for (int i = 0; i < r0.length; i++) {
            r0[i] = (byte) (s0[i] ^ k0[i % k0.length]);
        }
        new String(r0, StandardCharsets.UTF_8);
    }

    /**
     * Cancels the posted task and drops the list, the wrapper and the container. After this,
     * isContainerAlive is false and bind and shouldShow do nothing that needs the container.
     */
    public final void release() {
        if (this.handler != null && this.pendingTask != null) {
            this.handler.removeCallbacks(this.pendingTask);
        }
        this.handler = null;
        this.pendingTask = null;
        this.items = null;

        // Must run before container is set to null, since isContainerAlive reads it; this removes
        // the tagged card from the host view.
        if (this.wrapper != null && this.isContainerAlive()) {
            removeTaggedViews((ViewGroup) this.container.get());
        }

        this.wrapper = null;
        this.container = null;
    }
}
