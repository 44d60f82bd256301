/*
 * A mutable holder of ad settings and collaborators that extends app.ads9.UrlFilter. Every field
 * here is public and is read or written directly. The two getters only return the enabled and
 * under-age flags.
 */
package state;

import java.util.ArrayList;

import ads.TaskAdapter;
import app.ads.callback.AdConfigProvider;
import app.ads.dialog.AdDialogHelper;
import app.ads6.AdOverlay;
import app.messaging.MessageHandler;
import slots.AdSlot;

public final class AdsState extends app.ads9.UrlFilter {
    public AdSlot slot = null;
    public AdSlot defaultSlot = null;
    public AdSlot loadTracker = null;
    public String switchKey = "";
    public boolean enabled = false;
    public boolean underAge = false;
    public boolean forceImmersive = false;
    public AdConfigProvider frequencyRules = null;
    public final ArrayList excludedActivities = new ArrayList();
    /**
     * This is not a second list: excludedScreens refers to the same ArrayList as
     * excludedActivities, so an entry added through either name shows up under both.
     */
    public final ArrayList excludedScreens = excludedActivities;
    public AdOverlay overlay = null;
    public TaskAdapter taskAdapter = null;
    public AdDialogHelper dialogHelper = null;
    public MessageHandler messageHandler = null;
    public int adType = 0;
    /**
     * The int settings set to -1 (interval, orientation, windowMode, dismissTimeout and both
     * dialog modes) keep that starting value until something writes them.
     */
    public int interval = -1;
    public int orientation = -1;
    public int windowMode = -1;
    public int layoutNoCancel = 0;
    public int layoutCancel = 0;
    public int blockingLayout = 0;
    public int dismissibleLayout = 0;
    public int dismissTimeout = -1;
    public int primaryDialogMode = -1;
    public int secondaryDialogMode = -1;
    public int dialogStyle = 0;
    public int retryLimit = 0;
    public long primaryDialogDuration = 0L;
    public long reloadInterval = 0L;
    public long timestamp = 0L;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isUnderAge() {
        return underAge;
    }
}
