package app.loadedads;

import app.ads9.AdHandle;

/** A second loaded full-screen kind; nothing in the app loads one. */
public abstract class SecondaryLoadedAd implements AdHandle {
}
