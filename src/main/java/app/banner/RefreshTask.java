/*
 * Refreshes the ad shown by a BannerController in one of two modes. Mode 0 makes a single attempt:
 * if the container is still alive it picks an item, binds it to the wrapper and marks the
 * controller as retrying, and otherwise it releases the controller. Any other mode does the same
 * pick-and-bind and then, while the controller has a handler, reposts itself. This repeats the
 * refresh until the container dies, and the controller is released on that pass.
 */
package app.banner;

import java.nio.charset.StandardCharsets;

import codec.AdLog;

import app.ads9.DelegatingAdHost;

public final class RefreshTask implements Runnable {

    public final int mode;
    /**
     * The task reads and mutates this controller's fields and uses its handler for rescheduling,
     * so it acts only on the controller it was built with.
     */
    public final BannerController host;

    public RefreshTask(BannerController bannerController, int mode) {
        this.mode = mode;
        this.host = bannerController;
    }

    @Override
    public final void run() {
        BannerController bannerController = this.host;
        switch (this.mode) {
            case 0:
                if (bannerController.isContainerAlive()) {
                    AdConfigHolder item = BannerController.pickItem(bannerController);
                    if (item != null) {
                        BannerController.bind(bannerController, item, bannerController.wrapper);
                        // The flag is set only when an item was bound; a null pick leaves it
                        // untouched and does not release the controller.
                        bannerController.retrying = true;
                        AdLog.log(new byte[]{}, new byte[]{});
                        AdLog.log(new byte[]{}, new byte[]{});
                        return;
                    }
                    return;
                }
                bannerController.release();
                return;
            default:
                AdLog.log(new byte[]{}, new byte[]{});
                AdLog.log(new byte[]{}, new byte[]{});
                int selectedIndex = bannerController.selectedIndex;
                if (bannerController.isContainerAlive()) {
                    AdConfigHolder nextItem = BannerController.pickItem(bannerController);
                    if (nextItem != null) {
                        BannerController.bind(bannerController, nextItem, bannerController.wrapper);
                    }
                    // Without a handler this mode binds once and stops; reposting through the
                    // handler is what makes it periodic.
                    if (bannerController.handler != null) {
                        // Reschedules itself with the configured interval, 30 seconds by default
                        long delay = bannerController.delayMillis;
                        // A positive delayMillis on the controller is used as is. Zero or negative
                        // falls back to refreshIntervalMs from the network config, and then to
                        // 30000 ms if that value is not positive. For example, delayMillis 0 with
                        // refreshIntervalMs 0 gives a 30 s repost.
                        if (delay <= 0) {
                            try {
                                AppContext.instance.getClass();
                                long configured = DelegatingAdHost.EMPTY.getNetwork().refreshIntervalMs;
                                if (configured <= 0) {
                                    configured = 30000;
                                }
                                delay = configured;
                            } catch (Exception e) {
                                byte[] data = {};
                                byte[] key = {};
                                for (int i = 0; i < 46; i++) {
                                    data[i] = (byte) (key[i % 8] ^ data[i]);
                                }
                                new String(data, StandardCharsets.UTF_8);
                                delay = 30000;
                            }
                        }
                        bannerController.handler.postDelayed(this, delay);
                        AdLog.log(new byte[]{}, new byte[]{});
                        AdLog.log(new byte[]{}, new byte[]{});
                        AdLog.log(new byte[]{}, new byte[]{});
                        return;
                    }
                    return;
                }
                // Reached once the container is gone; there is no repost, so the periodic cycle
                // ends here.
                bannerController.release();
                return;
        }
    }
}
