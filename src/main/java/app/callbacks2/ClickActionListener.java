/*
 * Receives the two choice clicks that NavClickListener relays after saving the choice.
 */
package app.callbacks2;

public interface ClickActionListener {
    void onPrimaryClick();

    void onSecondaryClick();
}
