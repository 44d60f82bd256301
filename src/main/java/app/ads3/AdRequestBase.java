/*
 * Keeps a cache of loaded ad handles per slot, rewrites a slot's id (key 1) from values carried in
 * a scheme string, attaches paid-event listeners to loaded ads, logs load events, and computes a
 * retry timeout for a slot. The kind value, fixed at construction, picks the behaviour. Kind 0
 * skips load logging and always uses the backoff table in getTimeout. Any other kind logs the load
 * and may return a configured timeout instead. The cache methods share one map and lock on that
 * map, so subclasses can cache, read and release handles from different threads.
 */
package app.ads3;

import android.content.Context;

import java.util.HashMap;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import ads.TaskAdapter;
import ads.banner.AdViewWrapper;
import ads.targeting.AdTargetingHelper;
import app.ads9.AdController;
import app.ads9.AdHandle;
import app.ads9.AdSource;
import app.ads9.CooldownTimer;
import app.ads9.DelegatingAdHost;
import config.AdConfig;
import l8.MockHistoryDao;
import settings.SettingsStore;
import slots.AdSlot;
import app.ads7.AdsInitializer;
import codec.AdLog;

public abstract class AdRequestBase extends AdController {

    /**
     * Set once in the constructor; 0 versus any other value picks the branch in performLoad and
     * getTimeout.
     */
    public final int kind;

    /**
     * Every access below is wrapped in synchronized(adCache), which is the only thing keeping the
     * plain HashMap consistent across threads.
     */
    public final HashMap<AdSlot, AdHandle> adCache = new HashMap<>();
    public final Object windowLock = new Object();

    public AdRequestBase(int kind) {
        this.kind = kind;
    }

    /**
     * Replaces any handle already cached for the slot without destroying it; call releaseAd first
     * if the old handle must be freed.
     */
    public final void cacheAd(AdSlot slot, AdHandle ad) {
        synchronized (adCache) {
            adCache.put(slot, ad);
        }
    }

    /**
     * Returns null when nothing is cached for the slot.
     */
    public final AdHandle getCachedAd(AdSlot slot) {
        synchronized (adCache) {
            return adCache.get(slot);
        }
    }

    /**
     * The entry is removed under the lock but destroy runs outside it, so a slow destroy does not
     * block other cache calls; an absent slot does nothing.
     */
    public final void releaseAd(AdSlot slot) {
        AdHandle ad;
        synchronized (adCache) {
            ad = adCache.remove(slot);
        }
        if (ad != null) ad.destroy();
    }

    /**
     * Replaces the slot's id (key 1) with a value taken from {@code scheme}; the previous id
     * is kept under key 100 unless one is already stored there.
     */
    public static void fillRequest(Context context, AdSlot slot,
                                         String full, String scheme) {
        // These three flags from AdTargetingHelper choose one of the four branches below.
        boolean primaryIsNo = AdTargetingHelper.isNotPrimaryFlag(full);
        boolean customIsNo = AdTargetingHelper.isNotCustomFlag(scheme);
        boolean customValid = AdTargetingHelper.hasMultipleValidValues(scheme);

        // Multi-value case: the decoded scheme is split, and the entry at the index
        // findMatchingIndex gives for this context, slot and full is taken if it passes
        // matchesValuePattern.
        if (primaryIsNo && customIsNo && customValid) {
            String fetchedValue = "";
            // Any exception while decoding, splitting or matching leaves fetchedValue empty, so
            // the slot is left unchanged.
            try {
                String custom_id = AdTargetingHelper.decodeValue(scheme);
                if (!TextUtils.isEmpty(custom_id)) {
                    String trimmed = custom_id.trim();
                    String delimiter = AdLog.decode(new byte[]{},
                            new byte[]{});
                    String[] valuesArray = trimmed.split(delimiter);
                    if (valuesArray.length != 0) {
                        int index = AdTargetingHelper.findMatchingIndex(context, slot, full);
                        AdLog.decode(new byte[]{}, new byte[]{});
                        AdLog.decode(new byte[]{},
                                new byte[]{});

                        String value;
                        // An index outside the array falls back to element 0; e.g. three values
                        // and index 5 gives the first value.
                        if (index >= 0 && index < valuesArray.length) {
                            value = valuesArray[index].trim();
                            if (AdTargetingHelper.matchesValuePattern(value)) {
                                fetchedValue = value;
                            }
                        } else {
                            // Fallback to first value.
                            if (valuesArray.length > 0) {
                                value = valuesArray[0].trim();
                                if (AdTargetingHelper.matchesValuePattern(value)) {
                                    fetchedValue = value;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Key 100 takes the old id only while it is empty, so repeated calls keep the first id
            // rather than an intermediate replacement.
            if (!TextUtils.isEmpty(fetchedValue)) {
                String currentId = slot.getValue(100);
                if (TextUtils.isEmpty(currentId)) {
                    String aliasId = slot.getValue(1);
                    slot.setValue(100, aliasId);
                }
                slot.setValue(1, fetchedValue);
                AdLog.decode(new byte[]{}, new byte[]{});
            } else {
                AdLog.decode(new byte[]{}, new byte[]{});
            }
        } else if (primaryIsNo && customIsNo) {
            String value = AdTargetingHelper.getValidatedValue(scheme);

            if (!TextUtils.isEmpty(value)) {
                String currentId = slot.getValue(100);
                if (TextUtils.isEmpty(currentId)) {
                    String aliasId = slot.getValue(1);
                    slot.setValue(100, aliasId);
                }
                slot.setValue(1, value);
                AdLog.decode(new byte[]{}, new byte[]{});
            }  else {
                AdLog.decode(new byte[]{},
                        new byte[]{});
            }
        } else if (!primaryIsNo && customIsNo && !customValid) {
            String value = AdTargetingHelper.getValidatedValue(scheme);

            if (!TextUtils.isEmpty(value)) {
                String currentId = slot.getValue(100);
                if (TextUtils.isEmpty(currentId)) {
                    String aliasId = slot.getValue(1);
                    slot.setValue(100, aliasId);
                }
                slot.setValue(1, value);
                AdLog.decode(new byte[]{},
                        new byte[]{});
            }  else {
                AdLog.decode(new byte[]{}, new byte[]{});
            }
        }  else {
            AdLog.decode(new byte[]{}, new byte[]{});
        }
    }

    private void noOp(Context context, AdSlot slot, String full, String scheme) {
    }
    /**
     * Attaches a paid-event listener to the ad wrapped by {@code handle}; failures are swallowed.
     */
    public void attachPaidListener(Context context, AdHandle handle,
                                         String format) {
        // A null handle returns before any listener is built.
        if (handle == null) return;
        AdLog.decode(new byte[]{},
                new byte[]{});
        // A fresh listener is built on each call, holding this controller, the context, the handle
        // and the format.
        MockHistoryDao listener =
                new MockHistoryDao(this, context, handle, format);
        try {
            // The wrapped ad is chosen by the handle's concrete holder type; holder types not
            // listed get no listener.
            if (handle instanceof ads.appopen.AppOpenAdHolder) {
                ((ads.appopen.AppOpenAdHolder) handle).appOpenAd.setOnPaidEventListener(listener);
            } else if (handle instanceof ads.callbacks.InterstitialAdHolder) {
                ((ads.callbacks.InterstitialAdHolder) handle).interstitialAd.setOnPaidEventListener(listener);
            } else if (handle instanceof rewarded.LoadedAd) {
                ((rewarded.LoadedAd) handle).ad.setOnPaidEventListener(listener);
            } else if (handle instanceof app.loadedads.SecondaryLoadedAd) {
                // Always fails; handled by the catch below.
                throw null;
            } else if (handle instanceof AdViewWrapper) {
                ((AdViewWrapper) handle).adView.setOnPaidEventListener(listener);
            } else {
                AdLog.decode(new byte[]{},
                        new byte[]{});
            }
        } catch (Exception e) {
            // Exceptions from attaching are swallowed; nothing is rethrown and the method returns
            // normally.
            byte[] message = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < message.length) {
                if (k >= 8) {
                    k = 0;
                }
                message[i] ^= key[k];
                i++;
                k++;
            }
            new String(message, StandardCharsets.UTF_8);
            e.getMessage();
        }
    }

    @Override
    public final void performLoad(Context context, AdSlot slot,
                                             String full, String scheme) {
        // Kind 0 does nothing; any other kind goes through loadCore.
        switch (kind) {
            case 0:
                break;
            default:
                loadCore(context, slot, full, scheme);
                break;
        }
    }

    private void loadCore(Context context, AdSlot slot, String full,
                                String scheme) {
        // Returns without logging until AdsInitializer reports initialized, and also when the
        // context, full, the slot id or scheme is null or empty.
        if ( !AdsInitializer.INSTANCE.initialized.get()) {
            return;
        }
        if (context == null) return;
        if (full == null || TextUtils.isEmpty(full)) return;
        if (slot == null || TextUtils.isEmpty(slot.getValue(1))) return;
        if (scheme == null || TextUtils.isEmpty(scheme)) return;
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put(AdLog.decode(new byte[]{},
                new byte[]{}), full);
        String raw = slot.getValue(1);
        // Only the last five characters of the slot id are logged; e.g. "abcdefgh" gives "defgh",
        // while an id of five or fewer characters is sent whole.
        String aliasIdSuffix = raw.length() > 5 ? raw.substring(raw.length() - 5) : raw;
        params.put(AdLog.decode(new byte[]{},
                new byte[]{}), aliasIdSuffix);
        params.put(AdLog.decode(new byte[]{},
                new byte[]{}), scheme);
        // The three params go out as one event through the shared TaskAdapter instance.
        TaskAdapter.getInstance().logEvent(context, AdLog.decode(new byte[]{},
                new byte[]{}), params);
    }

    @Override
    public final long getTimeout(AdSlot slot) {
        int failCount = 0;
        // Both branches depend on whether this host's getComponent returns non-null.
        DelegatingAdHost host = DelegatingAdHost.EMPTY;
        switch (kind) {
            case 0: {
                if (host.getComponent() != null) {
                    // The retry count comes from the slot's cooldown under key 1; a missing
                    // cooldown counts as zero failures.
                    CooldownTimer cooldown = slot.getCooldown(1);
                    if (cooldown != null) {
                        failCount = cooldown.retryCount;
                    }
                    // Backoff table: up to 30 failures gives 1000 ms, 31 to 60 gives 2000, 61 to
                    // 90 gives 8000, 91 to 120 gives 32000 and more gives 128000; e.g. 45 failures
                    // returns 2000.
                    if (failCount <= 0) {
                        return 1000L;
                    }
                    if (failCount <= 30) {
                        return 1000L;
                    }
                    if (failCount <= 60) {
                        return 2000L;
                    }
                    if (failCount <= 90) {
                        return 8000L;
                    }
                    if (failCount <= 120) {
                        return 32000L;
                    }
                    return 128000L;
                }
                byte[] message = {};
                byte[] key = {};
                int i = 0;
                int k = 0;
                while (i < message.length) {
                    if (k >= 8) {
                        k = 0;
                    }
                    message[i] ^= key[k];
                    i++;
                    k++;
                }
                // Without a component, kind 0 throws NullPointerException instead of returning a
                // timeout.
                throw new NullPointerException(new String(message,
                        StandardCharsets.UTF_8));
            }
            default:
                AdSource source = host.getComponent();
                if (source != null) {
                    String uaId = source.getLabel();
                    // When AdConfig reports the source label as configured, the long stored under
                    // that label in SettingsStore is returned and the backoff table is skipped.
                    if (AdConfig.isConfigured(uaId)) {
                        return SettingsStore.getInstance().getLong(uaId);
                    }
                } else {
                    byte[] message = {};
                    byte[] key = {};
                    int i = 0;
                    int k = 0;
                    while (i < message.length) {
                        if (k >= 8) {
                            k = 0;
                        }
                        message[i] ^= key[k];
                        i++;
                        k++;
                    }
                    // Without a component, other kinds also throw NullPointerException.
                    throw new NullPointerException(new String(message,
                            StandardCharsets.UTF_8));
                }
                // Otherwise the same table as kind 0 applies; e.g. 100 failures gives 32000.
                long ld = 1000;
                CooldownTimer ce = slot.getCooldown(1);
                if (ce != null) {
                    failCount = ce.retryCount;
                }
                if (failCount <= 0) {
                    ld = 1000;
                } else if (failCount <= 30) {
                    ld = 1000;
                } else if (failCount <= 60) {
                    ld = 2000;
                } else if (failCount <= 90) {
                    ld = 8000;
                } else if (failCount <= 120) {
                    ld = 32000;
                } else {
                    ld = 128000;
                }
                return ld;
        }
    }
}
