/*
 * Declares no members of its own and only names a subtype of AdHandle.
 */
package location.ui.helpers;

import app.ads9.AdHandle;

public interface EventListener extends AdHandle {
}
