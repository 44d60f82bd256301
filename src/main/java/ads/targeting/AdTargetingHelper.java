/*
 * Averages recently recorded numeric values and turns that average into custom targeting for an ad
 * request, using ranges read from remote settings. Values for each flag are kept in preferences as
 * space-separated entries, each holding a timestamp and a value. getRecentAverageValue averages
 * the newest of these. parseTargetingEntries splits a settings string into AdInfo2 ranges, with
 * the lower bound in adUnitId and the upper bound or an open-ended marker in label. isInRange
 * picks the first range that holds the average, and resolveTargetingValue or findMatchingIndex
 * report that range. The save methods copy settings into preferences, so resolveTargetingValue can
 * read a cached copy when RemoteConfigLoader.readyState is not 1.
 */
package ads.targeting;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import settings.SettingsStore;

import prefs.PrefsHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.ads7.AdsInitializer;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import ads.TaskAdapter;

import slots.AdSlot;

import app.ads9.StringKeys;
import app.ads9.AdInfo2;

import app.core2.RemoteConfigLoader;

import kotlin.jvm.internal.Intrinsics;

import config.AdConfig;

import codec.AdLog;

public abstract class AdTargetingHelper {
    public static final int DEFAULT_FLAG = 0;

    static {
        // These results are discarded, so class loading only runs whatever AdLog.decode does as a
        // side effect.
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The preference key is a fixed prefix plus flagSuffix. Entries younger than 30 minutes are
     * kept and sorted from largest to smallest, and the five largest are averaged. For recent
     * values 1, 2, 3, 4, 5 and 6, the kept list is 6, 5, 4, 3, 2 and the result is 20 / 5 = 4.0.
     * With no recent entries the result is 0f, which callers treat as "no data". A timestamp in
     * the future gives a negative age, so it still counts as recent.
     */
    public static float getRecentAverageValue(Context context, String flagSuffix) {
        StringBuilder keyBuilder = new StringBuilder();
        // XOR-decode the preference key prefix
        byte[] keyPartA = {};
        byte[] keyPartB = {};
        int i = 0, j = 0;
        while (i < keyPartA.length) {
            // The key index wraps after 8 bytes, whatever the length of keyPartB.
            if (j >= 8) {
                j = 0;
            }
            keyPartA[i] ^= keyPartB[j];
            i++;
            j++;
        }
        String targetingData = PrefsHelper.getString(context, keyBuilder.append(new String(keyPartA, StandardCharsets.UTF_8)).append(flagSuffix).toString());
        HashMap<Long, Float> timedValues = parseTimedValues(targetingData);
        ArrayList<Float> validValues = new ArrayList<>();
        for (Map.Entry<Long, Float> entry : timedValues.entrySet()) {
            long timestamp = entry.getKey();
            float value = entry.getValue();
            long now = System.currentTimeMillis();
            // The 1,800,000 ms window is measured against the clock at each entry, so entries
            // older than 30 minutes drop out with no cleanup step.
            if (now - timestamp < 1800000 /* 30 * 60 * 1000 */) {
                validValues.add(value);
            }
        }
        if (validValues.isEmpty()) {
            return 0f;
        }
        // Sorting before truncating means the five largest recent values are averaged, not the
        // five newest.
        Collections.sort(validValues, Collections.reverseOrder());
        if (validValues.size() > 5) {
            validValues = new ArrayList<>(validValues.subList(0, 5));
        }
        float sum = 0f;
        for (float v : validValues) {
            sum += v;
        }
        // validValues has between one and five elements here, so the division is never by zero.
        return sum / validValues.size();
    }

    /**
     * Returns the position of the first parsed range that holds the recent average for baseFlag.
     * Returns -1 when the average is not positive, when the setting is missing or empty, or when
     * no range matches. The index counts only well-formed entries, because parseTargetingEntries
     * skips bad segments, so it can differ from a segment's position in the raw setting.
     * slot.getAdUnitId(1) is passed through only so that parse failures can be logged.
     */
    public static int findMatchingIndex(Context context, AdSlot slot, String baseFlag) {
        float currentValue = getRecentAverageValue(context, baseFlag);
        if (currentValue <= 0f) {
            return -1;
        }
        String rawValue = "";
        if (AdConfig.hasValue(baseFlag)) {
            String encoded = SettingsStore.getInstance().getString(baseFlag);
            rawValue = encoded;
        }
        if (TextUtils.isEmpty(rawValue)) {
            return -1;
        }
        String adString = slot.getAdUnitId(1);
        ArrayList<AdInfo2> adEntries = parseTargetingEntries(context, adString, rawValue, baseFlag);
        for (int idx = 0; idx < adEntries.size(); idx++) {
            AdInfo2 entry = adEntries.get(idx);
            boolean matches = isInRange(currentValue, entry);
            if (matches) {
                AdLog.decode(new byte[]{}, new byte[]{});
                AdLog.decode(new byte[]{}, new byte[]{});
                AdLog.decode(new byte[]{}, new byte[]{});
                return idx;
            }
        }
        return -1;
    }

    /**
     * Always returns a new builder, and custom targeting is added in only two cases. The first
     * case is when secondaryFlag passes isNotPrimaryFlag, typeFlag passes isNotCustomFlag, and
     * typeFlag lacks multiple valid values. The second case is when secondaryFlag passes and
     * typeFlag fails isNotCustomFlag, whatever the multiple-values check says. Every other
     * combination, including a missing setting for secondaryFlag, returns the builder with no
     * targeting. An empty resolved value also adds nothing.
     */
    public static AdManagerAdRequest.Builder buildAdRequest(Context context, String valueFlag, String secondaryFlag, String typeFlag) {

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // All three checks are evaluated up front, before any branch, so each of them reads
        // settings on every call.
        boolean notPrimary = isNotPrimaryFlag(secondaryFlag);
        boolean notCustom = isNotCustomFlag(typeFlag);
        boolean multipleValues = hasMultipleValidValues(typeFlag);

        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});

        if (notPrimary && notCustom && multipleValues) {
            AdLog.decode(new byte[]{}, new byte[]{});
        } else if (notPrimary && notCustom && !multipleValues) {
            String targetingValue = resolveTargetingValue(context, valueFlag, secondaryFlag);
            if (!TextUtils.isEmpty(targetingValue)) {
                builder.addCustomTargeting(AdLog.decode(new byte[]{}, new byte[]{}), targetingValue);
                AdLog.decode(new byte[]{}, new byte[]{});
            } else {
                AdLog.decode(new byte[]{}, new byte[]{});
            }
        } else if (notPrimary && !notCustom) {
            String targetingValue = resolveTargetingValue(context, valueFlag, secondaryFlag);
            if (!TextUtils.isEmpty(targetingValue)) {
                builder.addCustomTargeting(AdLog.decode(new byte[]{}, new byte[]{}), targetingValue);
                AdLog.decode(new byte[]{}, new byte[]{});
            } else {
                AdLog.decode(new byte[]{}, new byte[]{});
            }
        } else if (!notPrimary && notCustom && !multipleValues) {
            AdLog.decode(new byte[]{}, new byte[]{});
        } else {
            AdLog.decode(new byte[]{}, new byte[]{});
        }

        return builder;
    }

    /**
     * The key parameter only labels logged events and parse failures, while type selects the
     * stored values and the range setting. When the average is exactly 0f, meaning there are no
     * recent values, the last stored result is returned unchanged. Otherwise the ranges come from
     * a cached preference copy while RemoteConfigLoader.readyState is not 1, and from
     * SettingsStore when it is 1. The first matching range is joined into a string, saved under
     * appendedKey and returned. For a range of "1.0" to "2.0" and an average of 1.5, the result is
     * "1.0", then the separator, then "2.0".
     */
    public static String resolveTargetingValue(Context context, String key, String type) {
        String appendedKey = AdLog.decode(new byte[]{}, new byte[]{}) + type;
        String existingValue = PrefsHelper.getString(context, appendedKey);
        float avgValue = getRecentAverageValue(context, type);
        // Only an exact zero falls back to the stored value, so a negative average still goes
        // through the range lookup, where it may match nothing and return "".
        if (avgValue == 0f) {
            return existingValue;
        } else {
            String targetingConfig;
            int readyState = RemoteConfigLoader.readyState;
            if (readyState != 1) {
                String cachedValue = PrefsHelper.getString(context, AdLog.decode(new byte[]{}, new byte[]{}) + type);
                targetingConfig = cachedValue;
            } else {
                boolean hasConfig = AdConfig.hasValue(type);
                if (!hasConfig) {
                    // While live settings are ready, a type missing from AdConfig yields "" rather
                    // than the cached preference copy.
                    return "";
                }

                targetingConfig = SettingsStore.getInstance().getString(type);
            }
            // Both sources can yield null, and a null source falls through to "" without parsing.
            if (targetingConfig != null) {
                if (TextUtils.isEmpty(targetingConfig.trim())) {
                    return "";
                }
                ArrayList<AdInfo2> adInfoList = parseTargetingEntries(context, key, targetingConfig, type);
                for (int i = 0; i < adInfoList.size(); i++) {
                    AdInfo2 adInfo = adInfoList.get(i);
                    boolean valid = false;
                    try {
                        valid = isInRange(avgValue, adInfo);
                    } catch (Exception e) {
                        logTargetingEvent(context, key, type);
                    }
                    if (valid) {
                        // XOR-decode the separator placed between the two values
                        byte[] separatorBytes = {-63};
                        byte first = separatorBytes[0];
                        separatorBytes[0] = first;
                        // Saving the result lets a later call that has no recent values return the
                        // same string from appendedKey.
                        String result = adInfo.adUnitId + new String(separatorBytes, StandardCharsets.UTF_8) + adInfo.label;
                        PrefsHelper.putString(context, appendedKey, result);
                        return result;
                    }
                }
            }
            return "";
        }
    }

    /**
     * Reads the raw setting without the AdConfig.hasValue check that the other readers in this
     * class perform first.
     */
    public static String decodeValue(String key) {
        String raw = SettingsStore.getInstance().getString(key);
        return raw;
    }

    /**
     * The key parameter holds the whole range setting, while adUnit and flag serve only for
     * logging. The setting is split into segments, and each segment is split into a lower and an
     * upper part, which both have to be non-empty after trimming. A malformed segment is skipped
     * and logged, and an empty segment is skipped without logging. An exception ends parsing
     * early: it is logged, and the entries collected so far are returned.
     */
    public static ArrayList<AdInfo2> parseTargetingEntries(Context context, String adUnit, String key, String flag) {
        // An empty setting, or one equal to a fixed marker after trimming and lower-casing, means
        // there are no ranges.
        if (TextUtils.isEmpty(key) || key.trim().toLowerCase(Locale.getDefault()).equals(AdLog.decode(new byte[]{}, new byte[]{}))) {
            return new ArrayList<>();
        }

        // String.split treats its argument as a regular expression and drops trailing empty
        // strings, so a trailing separator adds no empty segment.
        String[] split = key.split(AdLog.decode(new byte[]{}, new byte[]{}));
        ArrayList<AdInfo2> adInfoList = new ArrayList<>();
        try {
            for (int i = 0; i < split.length; i++) {
                String string = split[i].trim();
                // Empty segments come from adjacent separators or whitespace-only segments. They
                // produce no entry and no event.
                if (TextUtils.isEmpty(string)) {
                    byte[] messageBytes = {};
                    byte[] messageKey = {};
                    int keyIndex = 0;
                    int byteIndex = 0;
                    while (byteIndex < messageBytes.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        messageBytes[byteIndex] ^= messageKey[keyIndex];
                        byteIndex++;
                        keyIndex++;
                    }
                    new String(messageBytes, StandardCharsets.UTF_8);
                } else {
                    String[] parts = string.split(AdLog.decode(new byte[]{}, new byte[]{}));
                    // A segment with a missing part, or with more than one inner separator, fails
                    // this test and is logged instead of being parsed.
                    if (parts.length == 2) {
                        String label = parts[0].trim();
                        String labelValue = parts[1].trim();
                        if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(labelValue)) {
                            AdInfo2 adInfo = new AdInfo2();
                            adInfo.adUnitId = label;
                            adInfo.label = labelValue;
                            adInfoList.add(adInfo);
                        } else {
                            AdLog.decode(new byte[]{}, new byte[]{});
                            logTargetingEvent(context, adUnit, flag);
                        }
                    } else {
                        AdLog.decode(new byte[]{}, new byte[]{});
                        logTargetingEvent(context, adUnit, flag);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            logTargetingEvent(context, adUnit, flag);
        }
        return adInfoList;
    }

    /**
     * Copies eleven settings, keyL through keyV, into preferences in order. storeConfigValue trims
     * each value without a null check, so every one of these keys must resolve to a non-null
     * string. An exception stops the copies that come after it.
     */
    public static void saveAllConfigValues(MyApplication application) {
        AdLog.decode(new byte[]{}, new byte[]{});
        storeConfigValue(StringKeys.keyL, application);
        storeConfigValue(StringKeys.keyM, application);
        storeConfigValue(StringKeys.keyN, application);
        storeConfigValue(StringKeys.keyO, application);
        storeConfigValue(StringKeys.keyP, application);
        storeConfigValue(StringKeys.keyQ, application);
        storeConfigValue(StringKeys.keyR, application);
        storeConfigValue(StringKeys.keyS, application);
        storeConfigValue(StringKeys.keyT, application);
        storeConfigValue(StringKeys.keyU, application);
        storeConfigValue(StringKeys.keyV, application);
        AdLog.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A range is true when lower <= value < upper, so the lower bound is included and the upper
     * bound is excluded. When label equals the open-ended marker, only lower <= value is checked.
     * Both bounds are trimmed, and a fixed substring is replaced before parsing. For a range of
     * "1.5" to "3", a value of 1.5 matches and 3.0 does not. An empty bound or a
     * NumberFormatException gives false.
     */
    public static boolean isInRange(float value, AdInfo2 entry) {
        boolean inRange = false;
        if (!TextUtils.isEmpty(entry.adUnitId)) {
            if (!TextUtils.isEmpty(entry.label)) {
                try {
                    float originalValue = Float.parseFloat(entry.adUnitId.trim().replace(AdLog.decode(new byte[]{}, new byte[]{}), AdLog.decode(new byte[]{}, new byte[]{})));
                    // an open-ended range has only a lower bound
                    if (entry.label.toLowerCase(Locale.getDefault()).equals(AdLog.decode(new byte[]{}, new byte[]{}))) {
                        // The lower bound is parsed before the marker check, so an open-ended
                        // range with an unparsable lower bound is rejected.
                        if (originalValue <= value) {
                            inRange = true;
                        }
                        return inRange;
                    }
                    float modifiedValue = Float.parseFloat(entry.label.trim().replace(AdLog.decode(new byte[]{}, new byte[]{}), AdLog.decode(new byte[]{}, new byte[]{})));
                    // A bound that parses to NaN fails both comparisons, so that range never
                    // matches.
                    if (originalValue <= value && value < modifiedValue) {
                        inRange = true;
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        return inRange;
    }

    /**
     * Returns the trimmed setting only when AdConfig has the key and the whole value matches
     * matchesValuePattern. Otherwise it returns "", including when reading or matching throws.
     */
    public static String getValidatedValue(String key) {
        try {
            boolean configValid = AdConfig.hasValue(key);
            if(!configValid) {
                return "";
            }
            String decoded = SettingsStore.getInstance().getString(key).trim();
            if (matchesValuePattern(decoded)) {
                return decoded;
            }
        } catch (Exception e) {
            byte[] messageBytes = {};
            byte[] messageKey = {};
            int total = messageBytes.length;
            int keyLength = messageKey.length;
            int i = 0, j = 0;
            while (i < total) {
                if (j >= keyLength) {
                    j = 0;
                }
                messageBytes[i] ^= messageKey[j];
                i++;
                j++;
            }
            new String(messageBytes, StandardCharsets.UTF_8);
            e.getMessage();
        }
        return "";
    }

    /**
     * Does nothing until AdsInitializer.INSTANCE.initialized is true, or when context, adUnit or
     * flag is null or empty. The event carries two parameters: the last five characters of adUnit
     * ("abcdefgh" becomes "defgh", and shorter ids are sent whole), and a fixed prefix followed by
     * flag.
     */
    public static void logTargetingEvent(Context context, String adUnit, String flag) {
        if (!AdsInitializer.INSTANCE.initialized.get()) {
            return;
        }
        if (context != null && adUnit != null && !TextUtils.isEmpty(adUnit) && !TextUtils.isEmpty(flag)) {
            HashMap<String, String> params = new HashMap<>();
            String shortAdUnit = adUnit.length() > 5 ? adUnit.substring(adUnit.length() - 5) : adUnit;
            String union2First = AdLog.decode(new byte[]{}, new byte[]{});
            params.put(union2First, shortAdUnit);
            String adUnitKey = AdLog.decode(new byte[]{}, new byte[]{});
            String fullAdUnit = AdLog.decode(new byte[]{}, new byte[]{}) + flag;
            params.put(adUnitKey, fullAdUnit);
            TaskAdapter.getInstance();
            String eventName = AdLog.decode(new byte[]{}, new byte[]{});
            TaskAdapter.logEvent(context, eventName, params);
        }
    }

    /**
     * Stores the trimmed setting under a fixed prefix plus configKey. Unlike saveConfigStrings, it
     * writes even when AdConfig lacks the key, so it relies on SettingsStore returning a non-null
     * string.
     */
    public static void storeConfigValue(String configKey, MyApplication context) {
        String decoded = SettingsStore.getInstance().getString(configKey).trim();
        StringBuilder keyBuilder = new StringBuilder();
        // XOR-decode the preference key prefix
        byte[] keyPartOne = {};
        byte[] keyPartTwo = {};
        int byteIndex = 0;
        int otherByteIndex = 0;
        while (byteIndex < keyPartOne.length) {
            if (otherByteIndex >= 8) {
                otherByteIndex = 0;
            }
            keyPartOne[byteIndex] ^= keyPartTwo[otherByteIndex];
            byteIndex++;
            otherByteIndex++;
        }
        String composedKey = keyBuilder.append(new String(keyPartOne, StandardCharsets.UTF_8)).append(configKey).toString();
        PrefsHelper.putString(context, composedKey, decoded);
    }

    /**
     * For each of the eleven keys keyA through keyK that AdConfig reports as present, the
     * untrimmed setting is stored under a fixed prefix plus the key. An absent key is skipped, so
     * a value cached earlier under that key stays in preferences.
     */
    public static void saveConfigStrings(MyApplication context) {
        AdLog.decode(new byte[]{}, new byte[]{});
        String keyA = StringKeys.keyA;
        if (AdConfig.hasValue(keyA)) {
            AdLog.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder(AdLog.decode(new byte[]{}, new byte[]{}));
            PrefsHelper.putString(context, builder.append(keyA).toString(), SettingsStore.getInstance().getString(keyA));
        }
        String keyB = StringKeys.keyB;
        if (AdConfig.hasValue(keyB)) {
            AdLog.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder(AdLog.decode(new byte[]{}, new byte[]{}));
            PrefsHelper.putString(context, builder.append(keyB).toString(), SettingsStore.getInstance().getString(keyB));
        }
        String keyC = StringKeys.keyC;
        if (AdConfig.hasValue(keyC)) {
            AdLog.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder(AdLog.decode(new byte[]{}, new byte[]{}));
            PrefsHelper.putString(context, builder.append(keyC).toString(), SettingsStore.getInstance().getString(keyC));
        }
        String keyD = StringKeys.keyD;
        if (AdConfig.hasValue(keyD)) {
            AdLog.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder(AdLog.decode(new byte[]{}, new byte[]{}));
            PrefsHelper.putString(context, builder.append(keyD).toString(), SettingsStore.getInstance().getString(keyD));
        }
        String keyE = StringKeys.keyE;
        if (AdConfig.hasValue(keyE)) {
            AdLog.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder(AdLog.decode(new byte[]{}, new byte[]{}));
            PrefsHelper.putString(context, builder.append(keyE).toString(), SettingsStore.getInstance().getString(keyE));
        }
        String keyF = StringKeys.keyF;
        if (AdConfig.hasValue(keyF)) {
            AdLog.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder(AdLog.decode(new byte[]{}, new byte[]{}));
            PrefsHelper.putString(context, builder.append(keyF).toString(), SettingsStore.getInstance().getString(keyF));
        }
        String keyG = StringKeys.keyG;
        if (AdConfig.hasValue(keyG)) {
            AdLog.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder(AdLog.decode(new byte[]{}, new byte[]{}));
            PrefsHelper.putString(context, builder.append(keyG).toString(), SettingsStore.getInstance().getString(keyG));
        }
        String keyH = StringKeys.keyH;
        if (AdConfig.hasValue(keyH)) {
            AdLog.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder(AdLog.decode(new byte[]{}, new byte[]{}));
            PrefsHelper.putString(context, builder.append(keyH).toString(), SettingsStore.getInstance().getString(keyH));
        }
        String keyI = StringKeys.keyI;
        if (AdConfig.hasValue(keyI)) {
            AdLog.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder(AdLog.decode(new byte[]{}, new byte[]{}));
            PrefsHelper.putString(context, builder.append(keyI).toString(), SettingsStore.getInstance().getString(keyI));
        }
        String keyJ = StringKeys.keyJ;
        if (AdConfig.hasValue(keyJ)) {
            AdLog.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder(AdLog.decode(new byte[]{}, new byte[]{}));
            PrefsHelper.putString(context, builder.append(keyJ).toString(), SettingsStore.getInstance().getString(keyJ));
        }
        String keyK = StringKeys.keyK;
        boolean enabled = AdConfig.hasValue(keyK);
        if (enabled) {
            AdLog.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder(AdLog.decode(new byte[]{}, new byte[]{}));
            PrefsHelper.putString(context, builder.append(keyK).toString(), SettingsStore.getInstance().getString(keyK));
        }

        AdLog.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Returns true only when the setting exists, is non-empty, and differs from a fixed marker
     * after trimming and lower-casing. A missing setting, an empty setting, a match with the
     * marker or any exception gives false. Lower-casing uses the default locale, so the comparison
     * can change under locales with special case rules.
     */
    public static boolean isNotCustomFlag(String s) {
        boolean isAllowed = true;
        try {
            if (!AdConfig.hasValue(s)) {
                return false;
            }
            String rawValue = SettingsStore.getInstance().getString(s);
            if (!TextUtils.isEmpty(rawValue)) {
                String trimmedLower = rawValue.trim().toLowerCase(Locale.getDefault());
                byte[] key1 = {};
                byte[] key2 = {};
                int i = 0, j = 0;
                int total = key1.length;
                int maxKeyLen = key2.length;
                while (i < total) {
                    if (j >= maxKeyLen) {
                        j = 0;
                    }
                    key1[i] = (byte) (key1[i] ^ key2[j]);
                    i++;
                    j++;
                }
                String encodedKey = new String(key1, StandardCharsets.UTF_8);

                if (!trimmedLower.equals(encodedKey)) {
                    return isAllowed;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Needs the setting to split into at least two segments, and at least one of those segments
     * has to match matchesValuePattern in full. Trailing separators add no segments, so "a"
     * followed by a separator counts as one segment and gives false. A missing setting, an empty
     * setting or any exception also gives false.
     */
    public static boolean hasMultipleValidValues(String rawValue) {
        boolean hasMultiple = false;
        try {
            if (!AdConfig.hasValue(rawValue)) {
                return false;
            }
            String decoded = SettingsStore.getInstance().getString(rawValue);
            if (TextUtils.isEmpty(decoded)) {
                return false;
            }
            String trimmed = decoded.trim();
            // XOR-decode the segment separator
            byte[] separatorBytes = {-48};
            byte[] separatorKey = {};
            int total = separatorBytes.length;
            int maxKeyLen = separatorKey.length;
            int i = 0, j = 0;
            // The maxKeyLen > 0 guard stops separatorKey from being indexed when it has no bytes.
            // In that case separatorBytes is used unchanged.
            while (i < total && maxKeyLen > 0) {
                if (j >= maxKeyLen) {
                    j = 0;
                }
                separatorBytes[i] ^= separatorKey[j];
                i++;
                j++;
            }
            // The separator is compiled as a regular expression by String.split.
            String[] segments = trimmed.split(new String(separatorBytes, StandardCharsets.UTF_8));
            if (segments.length <= 1) {
                return false;
            }
            int validCount = 0;
            int partsLength = segments.length;

            for (int index = 0; index < partsLength; index++) {
                String keySegment = segments[index];
                if (!TextUtils.isEmpty(keySegment.trim()) && matchesValuePattern(keySegment.trim())) {
                    validCount++;
                }
            }
            if (validCount > 0) {
                hasMultiple = true;
            }
        } catch (Exception e) {
        }
        return hasMultiple;
    }

    /**
     * Follows the same rules as isNotCustomFlag but compares against its own marker. It is true
     * only for a present, non-empty setting that differs from that marker.
     */
    public static boolean isNotPrimaryFlag(String key) {
        boolean isAllowed = true;
        try {
            if (!AdConfig.hasValue(key)) {
                return false;
            }
            String decodedValue = SettingsStore.getInstance().getString(key);
            if (!TextUtils.isEmpty(decodedValue)) {
                String normalized = decodedValue.trim().toLowerCase(Locale.getDefault());
                byte[] targetKey = {};
                byte[] mutationKey = {};
                int idx = 0, ridx = 0;
                int limit = targetKey.length;
                int maxKey = mutationKey.length;

                while (idx < limit) {
                    if (ridx >= maxKey) {
                        ridx = 0;
                    }
                    targetKey[idx] = (byte) (targetKey[idx] ^ mutationKey[ridx]);
                    idx++;
                    ridx++;
                }

                String decodedTarget = new String(targetKey, StandardCharsets.UTF_8);
                if (!normalized.equals(decodedTarget)) {
                    return isAllowed;
                }
            }
            return false;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Compiles the pattern again on every call and requires the whole input to match, not just a
     * substring. Null or empty input returns false without compiling. An invalid pattern would
     * throw PatternSyntaxException to the caller.
     */
    public static boolean matchesValuePattern(String input) {
        if (input != null && !TextUtils.isEmpty(input)) {
            byte[] mask1 = {};
            byte[] mask2 = {};
            int i = 0, j = 0;
            int total = mask1.length;
            int maxKey = mask2.length;

            while (i < total) {
                if (j >= maxKey) {
                    j = 0;
                }
                mask1[i] = (byte) (mask1[i] ^ mask2[j]);
                i++;
                j++;
            }

            String decodedPattern = new String(mask1, StandardCharsets.UTF_8);
            Pattern pattern = Pattern.compile(decodedPattern);
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            if (pattern.matcher(input).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entries are separated by single spaces, and each entry splits into a millisecond timestamp
     * and a float value. Duplicate timestamps keep the entry that appears last. Entries that are
     * malformed or unparsable are dropped without error. The trim calls only guard emptiness, so
     * each part is parsed untrimmed, and any leftover whitespace makes that entry fail to parse.
     */
    public static HashMap<Long, Float> parseTimedValues(String targetingValue) {
        HashMap<Long, Float> results = new HashMap<>();
        if (TextUtils.isEmpty(targetingValue)) {
            return results;
        }
        // Consecutive spaces produce empty entries, and the trim check below skips them.
        String[] entries = targetingValue.split(" ");
        for (String entry : entries) {
            if (!TextUtils.isEmpty(entry.trim())) {
                String[] parts = entry.split(AdLog.decode(new byte[]{}, new byte[]{}));
                if (parts.length == 2) {
                    if (!TextUtils.isEmpty(parts[0].trim()) && !TextUtils.isEmpty(parts[1].trim())) {
                        try {
                            long timestamp = Long.parseLong(parts[0]);
                            float valueFloat = Float.parseFloat(parts[1]);
                            results.put(timestamp, valueFloat);
                        } catch (Exception ex) {
                            byte[] messageBytes = {};
                            byte[] messageKey = {};
                            int i = 0, j = 0;
                            while (i < messageBytes.length) {
                                if (j >= 8) {
                                    j = 0;
                                }
                                messageBytes[i] ^= messageKey[j];
                                i++;
                                j++;
                            }
                            new String(messageBytes, StandardCharsets.UTF_8);
                        }
                    } else {
                        AdLog.decode(new byte[]{}, new byte[]{});
                    }
                } else {
                    AdLog.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        return results;
    }
}
