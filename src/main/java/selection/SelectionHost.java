/*
 * Callback that receives the position and the item of a selection.
 */
package selection;

public interface SelectionHost {
    void onItemSelected(int position, Object item);
}
