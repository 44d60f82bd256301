/*
 * Callback told, as one boolean, whether the user confirmed.
 */
package results;

public interface ConfirmListener {
    void onConfirm(boolean confirmed);
}
