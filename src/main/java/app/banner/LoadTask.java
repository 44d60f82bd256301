/*
 * Loads the item list for a CallbackHolder in one of two modes and passes it to DeliverResultTask
 * on a background thread. Mode 0 looks up a config string in SettingsStore under the ad network's
 * host name, retrying with a rotated name when that is empty. It saves the raw string to
 * preferences, then decodes and parses it. Any other mode reads the saved string back and decodes
 * and parses it the same way. The holder's owner must be an AdLifecycleManager and its key the
 * MyApplication, because both are cast.
 */
package app.banner;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import crypto.BitmapDecoder;
import executors.AppExecutors;
import app.ads9.DelegatingAdHost;
import prefs.PrefsHelper;
import settings.SettingsStore;
import app.text.StringProcessor;

public final class LoadTask implements Runnable {

    public final int taskId;
    public final CallbackHolder holder;

    public LoadTask(CallbackHolder holder, int taskId) {
        this.taskId = taskId;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                CallbackHolder holder = this.holder;
                AdLifecycleManager adLifecycleManager = (AdLifecycleManager) holder.owner;
                adLifecycleManager.getClass();
                String hostName = DelegatingAdHost.EMPTY.getNetwork().host;
                String config = SettingsStore.getInstance().get(hostName);

                // When nothing is stored under the host name, StringProcessor.rotate is applied
                // until the first character is a letter, and the lookup is repeated once under
                // that name. If rotation never gives a leading letter the loop never ends, and an
                // empty name throws at charAt(0).
                if (TextUtils.isEmpty(config)) {
                    while (true) {
                        hostName = StringProcessor.rotate(hostName);
                        if (Character.isLetter(hostName.charAt(0))) break;
                    }

                    byte[] encoded = {};
                    byte[] mask = {};
                    int index = 0;
                    int maskIndex = 0;
                    // Each byte is XORed in place with the mask byte at position index mod 8. The
                    // mask index wraps back to 0 after eight bytes.
                    while (index < encoded.length) {
                        if (maskIndex >= 8) {
                            maskIndex = 0;
                        }
                        encoded[index] ^= mask[maskIndex];
                        index++;
                        maskIndex++;
                    }
                    new String(encoded, StandardCharsets.UTF_8);
                    config = SettingsStore.getInstance().get(hostName);
                }

                DelegatingAdHost.EMPTY.getNetwork().getClass();
                // XOR-decode the preferences key
                byte[] keyBytes = {};
                byte[] keyMask = {};
                int keyIndex = 0;
                int keyMaskIndex = 0;
                // The preferences key is built with the same cycling XOR in both modes. Save and
                // read must produce identical keys, or mode 1 cannot find what mode 0 stored.
                while (keyIndex < keyBytes.length) {
                    if (keyMaskIndex >= 8) {
                        keyMaskIndex = 0;
                    }
                    keyBytes[keyIndex] ^= keyMask[keyMaskIndex];
                    keyIndex++;
                    keyMaskIndex++;
                }
                String key = new String(keyBytes, StandardCharsets.UTF_8);
                // The still-encoded string is what gets saved, so mode 1 must run the same decode
                // after reading it.
                PrefsHelper.save((MyApplication) holder.key, key, config);
                // If decoding throws, the exception is printed and config keeps its undecoded
                // value, which parseItems then receives as is.
                try {
                    config = BitmapDecoder.decode(config, BitmapDecoder.KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayList items = adLifecycleManager.parseItems(
                        config, (MyApplication) holder.key
                );
                // Task id 0 tells DeliverResultTask this list came from a fresh lookup; delivery
                // itself is identical for both ids.
                AppExecutors.getInstance().runOnBackground(new DeliverResultTask(holder, items, 0));
                return;
            }
            default: {
                CallbackHolder holder2 = this.holder;
                holder2.getClass();
                // XOR-decode the preferences key
                byte[] keyBytes = {};
                byte[] keyMask = {};
                int keyIndex = 0;
                int keyMaskIndex = 0;
                while (keyIndex < keyBytes.length) {
                    if (keyMaskIndex >= 8) {
                        keyMaskIndex = 0;
                    }
                    keyBytes[keyIndex] ^= keyMask[keyMaskIndex];
                    keyIndex++;
                    keyMaskIndex++;
                }
                String key = new String(keyBytes, StandardCharsets.UTF_8);
                String valueB = PrefsHelper.read(
                        (MyApplication) holder2.key,
                        key
                );
                // As in mode 0, a decode failure leaves valueB as read, and that value is what
                // gets parsed.
                try {
                    valueB = BitmapDecoder.decode(valueB, BitmapDecoder.KEY);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                ArrayList items2 = ((AdLifecycleManager) holder2.owner).parseItems(valueB, (MyApplication) holder2.key);
                AppExecutors.getInstance().runOnBackground(new DeliverResultTask(holder2, items2, 1));
                return;
            }
        }
    }
}
