package floatview;

import android.view.View;

/** Host of a floating view: a window (WindowHost) or a toast (ToastHost). */
public abstract class FloatView {
    public abstract void prepare();

    public abstract void setOffset(int x, int y);

    public abstract void setView(View view);

    public abstract void init();

    public abstract void dismiss();

    public abstract int getWindowX();

    public abstract int getWindowY();

    public abstract void updateXY(int x, int y);

    public void updateX(int x) {
        updateXY(x, getWindowY());
    }

    public void updateY(int y) {
        updateXY(getWindowX(), y);
    }
}
