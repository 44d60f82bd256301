/*
 * Holds one shared update-dialog config and builds the dialog's title, description, button text
 * and footer from it. findNotice picks the notice whose language matches the device, or a fixed
 * fallback language, and decodes its Base64 fields in place the first time they are needed. Each
 * text getter returns that notice's field when there is one; otherwise it picks a string resource
 * by the config's version key, using the application reached through the container's dispatcher.
 * getVersionKey returns an empty key unless a config is present and enabled, so clearing config
 * sends every getter to its fallback.
 */
package app.update;

import app.containers.AdContainerHolder;
import app.events.EventDispatcher;
import app.libraries.TaggedWrapper;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class UpdateInfo {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference before the constructor and field writes are visible.
     */
    public static volatile UpdateInfo instance;
    public String key;
    public UpdateConfig config;
    /**
     * Tracks which notices have already been decoded, by reference rather than by equals, so two
     * equal-looking notices are each decoded once and a notice is never decoded twice.
     */
    private final Set<LocalizedNotice> decodedNotices =
            Collections.newSetFromMap(new IdentityHashMap<LocalizedNotice, Boolean>());

    static {
        // Decodes an obfuscated string; the result is not used
        byte[] data = {25, -36, -57, 108, -81, 94, -42, -95, 33, -61, -41, 104, -109, 94, -24, -76, 41, -34};
        byte[] mask = {76, -84, -93, 13, -37, 59, -124, -60};
        int length = data.length;
        int maskLength = mask.length;
        int i = 0;
        int j = 0;
        // j wraps to 0 at the mask length, so the 18 data bytes are XOR-ed with mask positions
        // 0-7, 0-7, then 0-1.
        while (i < length) {
            if (j >= maskLength) {
                j = 0;
            }
            data[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    /**
     * The first null check avoids locking once the instance exists; the second, under the class
     * lock, stops two racing threads from each creating one.
     */
    public static UpdateInfo getInstance() {
        if (instance == null) {
            synchronized (UpdateInfo.class) {
                if (instance == null) {
                    // Fields are set on a local object before it is published to the volatile
                    // field, so readers never see a half-initialised instance.
                    UpdateInfo newInstance = new UpdateInfo();
                    newInstance.key = "";
                    newInstance.config = null;
                    instance = newInstance;
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when there is no config, the notice list is null or empty, or a field of the
     * chosen notice fails to decode. In that case each
     * getter uses its own fallback.
     */
    public final LocalizedNotice findNotice(Context context) {
        if (this.config == null ||
                this.config.notices == null ||
                this.config.notices.isEmpty()) {
            return null;
        }
        // Only the language part of the locale is compared, so a device with a regional locale
        // matches a notice that carries just the base language code.
        String currentLanguage = context.getResources().getConfiguration().locale.getLanguage();
        LocalizedNotice selectedNotice = null;

        // A notice in the fallback language is remembered but the loop keeps going; the first
        // notice matching the device language wins and stops the loop. With notices [fallback,
        // device] the device one is returned; with only the fallback it is returned; with neither,
        // null.
        for (LocalizedNotice notice : this.config.notices) {
            // Rebuilds the fallback language code on every pass by XOR-ing two bytes with the
            // start of the mask.
            byte[] data = {112, 10};
            byte[] mask = {21, 100, 33, -75, 94, -60, -97, 76};
            int i = 0;
            int j = 0;
            while (i < 2) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= mask[j];
                i++;
                j++;
            }
            // Fallback notice, replaced by one matching the device language
            if (notice.language.equalsIgnoreCase(new String(data, StandardCharsets.UTF_8))) {
                selectedNotice = notice;
            }
            if (notice.language.equalsIgnoreCase(currentLanguage)) {
                selectedNotice = notice;
                break;
            }
        }

        // Decoding happens only when the config marks its texts as Base64 and this exact notice
        // object has not been decoded before.
        if (selectedNotice != null && this.config.base64 && !this.decodedNotices.contains(selectedNotice)) {
            // Decoded text is written back onto the notice stored in the config, not onto a copy,
            // and each notice is decoded only once. If any field fails to decode, no field is
            // changed and null is returned.
            try {
                // The bytes are turned into text with the platform default charset.
                String description = new String(Base64.decode(selectedNotice.description, Base64.NO_PADDING));
                String title = new String(Base64.decode(selectedNotice.title, Base64.NO_PADDING));
                String buttonText = new String(Base64.decode(selectedNotice.buttonText, Base64.NO_PADDING));
                String footer = new String(Base64.decode(selectedNotice.footer, Base64.NO_PADDING));

                selectedNotice.description = description;
                selectedNotice.title = title;
                selectedNotice.buttonText = buttonText;
                selectedNotice.footer = footer;
                this.decodedNotices.add(selectedNotice);
            }catch (Exception e){
                // The notice is not added to decodedNotices, so the next call tries to decode it
                // again.
                e.printStackTrace();
                return null;
            }
        }

        return selectedNotice;
    }

    public final String getDescription(Context context, TaggedWrapper container) {
        LocalizedNotice localizedNotice = this.findNotice(context);
        if (localizedNotice != null) {
            return localizedNotice.description;
        }

        // The fallback needs a container whose payload holds a non-null dispatcher; without one
        // the description is empty.
        if (container != null) {
            AdContainerHolder holder = (AdContainerHolder) container.payload;
            EventDispatcher dispatcher = (EventDispatcher) holder.dispatcher;

            if (dispatcher != null) {
                // An empty key is returned when the config is missing or disabled.
                String key = this.getVersionKey();
                // The hash code screens the key against three candidates before an exact equals
                // check; a key that shares a hash but differs in text leaves choice at -1.
                int hashCode = key.hashCode();
                int choice = -1;
                if (hashCode != -1965006719) {
                    if (hashCode != -1754979095) {
                        if (hashCode == 86836) {
                            byte[] data = {-1, 8, 83};
                            byte[] mask = {-88, 109, 49, 41, 53, 41, -38, 12};
                            int i = 0;
                            int j = 0;
                            while (i < 3) {
                                if (j >= 8) {
                                    j = 0;
                                }
                                data[i] ^= mask[j];
                                i++;
                                j++;
                            }
                            if (key.equals(new String(data, StandardCharsets.UTF_8))) {
                                choice = 2;
                            }
                        }
                    } else {
                        byte[] data = {-71, -37, -76, 82, -120, 9};
                        byte[] mask = {-20, -85, -48, 51, -4, 108, 115, 80};
                        int i = 0;
                        int j = 0;
                        while (i < 6) {
                            if (j >= 8) {
                                j = 0;
                            }
                            data[i] ^= mask[j];
                            i++;
                            j++;
                        }
                        if (key.equals(new String(data, StandardCharsets.UTF_8))) {
                            choice = 0;
                        }
                    }
                } else {
                    byte[] data = {82, 67, -109, 80, -51, 74};
                    byte[] mask = {28, 38, -28, 17, -67, 58, -60, 26};
                    int i = 0;
                    int j = 0;
                    while (i < 6) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= mask[j];
                        i++;
                        j++;
                    }
                    if (key.equals(new String(data, StandardCharsets.UTF_8))) {
                        choice = 1;
                    }
                }

                // The dispatcher's target is used as the Context for resource lookups.
                Context app = (MyApplication) dispatcher.target;
                // Choice 0 and the default both give the update-pro description. For an empty key
                // the hash is 0, no branch matches, choice stays -1 and that same description is
                // returned.
                if (choice == 0) {
                    return app.getString(R.string.desc_for_dialog_update_pro);
                }
                if (choice == 1) {
                    return app.getString(R.string.desc_for_dialog_new_app);
                }
                if (choice == 2) {
                    return "";
                }
                return app.getString(R.string.desc_for_dialog_update_pro);
            }
        }
        return "";
    }

    public final String getFooter(Context context, TaggedWrapper container) {
        LocalizedNotice localizedNotice = this.findNotice(context);
        if (localizedNotice != null) {
            return localizedNotice.footer;
        }

        // Same container and dispatcher check as the other getters, folded into one condition.
        if (container != null && (EventDispatcher) ((AdContainerHolder) container.payload).dispatcher != null) {
            String key = this.getVersionKey();
            int hashCode = key.hashCode();
            String expected;
            // Picks the expected string for the key's hash branch; a hash matching none of the
            // three returns at once.
            if (hashCode != -1965006719) {
                if (hashCode != -1754979095) {
                    if (hashCode != 86836) {
                        return "";
                    }
                    byte[] data = {-39, 1, 102};
                    byte[] mask = {-114, 100, 4, 62, -128, -127, -66, -93};
                    int i = 0;
                    int j = 0;
                    while (i < 3) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= mask[j];
                        i++;
                        j++;
                    }
                    expected = new String(data, StandardCharsets.UTF_8);
                } else {
                    byte[] data = {103, 106, -90, 60, 33, 53};
                    byte[] mask = {50, 26, -62, 93, 85, 80, 102, -127};
                    int i = 0;
                    int j = 0;
                    while (i < 6) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= mask[j];
                        i++;
                        j++;
                    }
                    expected = new String(data, StandardCharsets.UTF_8);
                }
            } else {
                byte[] data = {-21, 58, -53, 24, -7, -19};
                byte[] mask = {-91, 95, -68, 89, -119, -99, 125, 56};
                int i = 0;
                int j = 0;
                while (i < 6) {
                    if (j >= 8) {
                        j = 0;
                    }
                    data[i] ^= mask[j];
                    i++;
                    j++;
                }
                expected = new String(data, StandardCharsets.UTF_8);
            }
            // The comparison result is not used; the fallback footer is always empty
            key.equals(expected);
        }
        // Every path that gets past the notice lookup ends with an empty footer.
        return "";
    }

    public final String getButtonText(Context context, TaggedWrapper container) {
        LocalizedNotice localizedNotice = this.findNotice(context);
        if (localizedNotice != null) {
            return localizedNotice.buttonText;
        }

        if (container != null) {
            AdContainerHolder holder = (AdContainerHolder) container.payload;
            EventDispatcher dispatcher = (EventDispatcher) holder.dispatcher;

            if (dispatcher != null) {
                String key = this.getVersionKey();
                int hashCode = key.hashCode();
                // Same three-way key screening as in getDescription, using separately built
                // comparison strings.
                int choice = -1;
                if (hashCode != -1965006719) {
                    if (hashCode != -1754979095) {
                        if (hashCode == 86836) {
                            byte[] data = {46, -126, 60};
                            byte[] mask = {121, -25, 94, -106, 51, -18, 100, -103};
                            int i = 0;
                            int j = 0;
                            while (i < 3) {
                                if (j >= 8) {
                                    j = 0;
                                }
                                data[i] ^= mask[j];
                                i++;
                                j++;
                            }
                            if (key.equals(new String(data, StandardCharsets.UTF_8))) {
                                choice = 2;
                            }
                        }
                    } else {
                        byte[] data = {-125, 76, 74, -105, -20, -119};
                        byte[] mask = {-42, 60, 46, -10, -104, -20, -71, 87};
                        int i = 0;
                        int j = 0;
                        while (i < 6) {
                            if (j >= 8) {
                                j = 0;
                            }
                            data[i] ^= mask[j];
                            i++;
                            j++;
                        }
                        if (key.equals(new String(data, StandardCharsets.UTF_8))) {
                            choice = 0;
                        }
                    }
                } else {
                    byte[] data = {41, 27, 64, -70, -49, -51};
                    byte[] mask = {103, 126, 55, -5, -65, -67, 75, 12};
                    int i = 0;
                    int j = 0;
                    while (i < 6) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= mask[j];
                        i++;
                        j++;
                    }
                    if (key.equals(new String(data, StandardCharsets.UTF_8))) {
                        choice = 1;
                    }
                }

                Context app = (MyApplication) dispatcher.target;
                // Only choice 2 gives an empty label; choices 0, 1 and -1 all show the upgrade
                // string.
                if (choice == 2) {
                    return "";
                }
                return app.getString(R.string.upgrade);
            }
        }
        return "";
    }

    public final String getTitle(Context context, TaggedWrapper holder) {
        LocalizedNotice localizedNotice = this.findNotice(context);
        if (localizedNotice != null) {
            return localizedNotice.title;
        }

        if (holder != null) {
            AdContainerHolder adHolder = (AdContainerHolder) holder.payload;
            EventDispatcher dispatcher = (EventDispatcher) adHolder.dispatcher;

            if (dispatcher != null) {
                String key = this.getVersionKey();
                int hashCode = key.hashCode();
                // Choice mapping matches getDescription: 0 and the default give the update-pro
                // title, 1 the new-app title, 2 an empty title.
                int choice = -1;
                if (hashCode != -1965006719) {
                    if (hashCode != -1754979095) {
                        if (hashCode == 86836) {
                            byte[] data = {-93, -28, -93};
                            byte[] mask = {-12, -127, -63, 20, -107, -59, -1, -64};
                            int i = 0;
                            int j = 0;
                            while (i < 3) {
                                if (j >= 8) {
                                    j = 0;
                                }
                                data[i] ^= mask[j];
                                i++;
                                j++;
                            }
                            if (key.equals(new String(data, StandardCharsets.UTF_8))) {
                                choice = 2;
                            }
                        }
                    } else {
                        byte[] data = {31, -51, 57, 48, -33, 43};
                        byte[] mask = {74, -67, 93, 81, -85, 78, -62, -63};
                        int i = 0;
                        int j = 0;
                        while (i < 6) {
                            if (j >= 8) {
                                j = 0;
                            }
                            data[i] ^= mask[j];
                            i++;
                            j++;
                        }
                        if (key.equals(new String(data, StandardCharsets.UTF_8))) {
                            choice = 0;
                        }
                    }
                } else {
                    byte[] data = {53, -19, -33, -59, 125, 35};
                    byte[] mask = {123, -120, -88, -124, 13, 83, 100, 20};
                    int i = 0;
                    int j = 0;
                    while (i < 6) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= mask[j];
                        i++;
                        j++;
                    }
                    if (key.equals(new String(data, StandardCharsets.UTF_8))) {
                        choice = 1;
                    }
                }

                // The dispatcher's target supplies the Context for the title resources.
                Context app = (MyApplication) dispatcher.target;
                String result;
                if (choice == 0) {
                    result = app.getString(R.string.title_for_dialog_update_pro);
                } else if (choice == 1) {
                    result = app.getString(R.string.title_for_dialog_new_app);
                } else if (choice == 2) {
                    result = "";
                } else {
                    result = app.getString(R.string.title_for_dialog_update_pro);
                }
                return result;
            }
        }
        return "";
    }

    /**
     * Used by each getter's fallback; a disabled config behaves the same as no config.
     */
    public final String getVersionKey() {
        return (this.config != null && this.config.enabled) ? this.config.versionKey : "";
    }
}
