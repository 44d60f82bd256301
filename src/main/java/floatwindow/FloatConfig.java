package floatwindow;

import android.content.Context;
import android.view.View;

import app.imageload.EventBridge;
import app.imageload.TaskDispatcher;

public final class FloatConfig {
    public int moveType;
    public String tag;
    public Context context;
    public View view;
    public int marginStart;
    public int marginEnd;
    public int offsetX;
    public int offsetY;
    // Runs when a drag ends.
    public TaskDispatcher callback;
    // Told the window position while it is dragged.
    public EventBridge stateListener;
}
