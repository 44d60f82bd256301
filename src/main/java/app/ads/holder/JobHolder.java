package app.ads.holder;

import app.ads9.AdHandle;

/** Holds the ad handle whose response an ActionHandler (kind 15) describes. */
public interface JobHolder {
    AdHandle getJob();
}
