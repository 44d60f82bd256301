/*
 * Declares no members of its own and only names a subtype of AdLoadCallback2.
 */
package location.ui.helpers;

import app.ads9.AdLoadCallback2;

public interface ExtendedListener extends AdLoadCallback2 {
}
