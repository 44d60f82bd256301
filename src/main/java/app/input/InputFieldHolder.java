/*
 * A mutable holder for one view that callers set and read directly.
 */
package app.input;

import android.view.View;

public final class InputFieldHolder {
    public View view;
}
