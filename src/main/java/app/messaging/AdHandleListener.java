/*
 * Marker interface that adds nothing to AdHandle beyond its own type name.
 */
package app.messaging;

import app.ads9.AdHandle;

public interface AdHandleListener extends AdHandle {}
