/*
 * Callback that receives the adapter position of a clicked list item.
 */
package adapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
