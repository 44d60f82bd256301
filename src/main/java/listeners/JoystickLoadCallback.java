package listeners;

import app.ads9.AdLoadCallback2;

/**
 * The load callback MessageHandler.deliverMessage hands to the ad loader.
 */
public interface JoystickLoadCallback extends AdLoadCallback2 {
}
