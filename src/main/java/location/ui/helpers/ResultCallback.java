package location.ui.helpers;

import app.ads9.AdEventListener;

/**
 * Adds no members beyond AdEventListener.
 */
public interface ResultCallback extends AdEventListener {
}
