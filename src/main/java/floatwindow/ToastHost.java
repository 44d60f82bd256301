/*
 * Backs FloatView with a Toast. The position is kept in x and y and applied as a gravity offset;
 * init shows the toast and dismiss cancels it.
 */
package floatwindow;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import floatview.FloatView;

/** Shows the view as a long toast where overlay windows are not allowed; it cannot move. */
public final class ToastHost extends FloatView {
    public Toast toast;
    /**
     * The last offset is stored here because getWindowX and getWindowY read it back instead of
     * asking the toast.
     */
    private int x;
    private int y;

    @Override
    public void prepare() {
        toast.setDuration(Toast.LENGTH_LONG);
    }

    @Override
    public void setOffset(int x, int y) {
        this.x = x;
        this.y = y;
        // START|TOP makes x and y distances from the top-left corner.
        toast.setGravity(Gravity.START | Gravity.TOP, x, y);
    }

    @Override
    public void setView(View view) {
        toast.setView(view);
    }

    @Override
    public void init() {
        toast.show();
    }

    @Override
    public void dismiss() {
        toast.cancel();
    }

    @Override
    public int getWindowX() {
        return x;
    }

    @Override
    public int getWindowY() {
        return y;
    }

    @Override
    public void updateXY(int x, int y) {
        setOffset(x, y);
    }
}
