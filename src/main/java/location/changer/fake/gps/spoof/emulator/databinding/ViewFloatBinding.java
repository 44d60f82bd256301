/*
 * Keeps direct references to the child views of an overlay layout: close and speed controls, four
 * direction buttons, a joystick, a drag handle with its pressed state, and collapsed and expanded
 * layouts. Callers use these references instead of repeating lookups. bind wraps a root that is
 * already inflated, the constructor resolves each id once, and getRoot returns that same root.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.view.DirectionHandleView;

public final class ViewFloatBinding implements ViewBinding {
    public final View rootView;
    public final View closeButton;
    public final View speedButton;
    public final View touchArea;
    public final View rightButton;
    public final View upButton;
    public final View downButton;
    public final View leftButton;
    public final View speedPressed;
    public final View closePressed;
    public final View dragHandle;
    public final View dragPressed;
    public final DirectionHandleView joystick;
    public final View collapsedLayout;
    public final View expandedLayout;

    /**
     * Each lookup searches below root. An id the layout lacks leaves its field null, so the root
     * must come from the layout that declares all these ids.
     */
    private ViewFloatBinding(View root) {
        rootView = root;
        closeButton = root.findViewById(R.id.close_button);
        speedButton = root.findViewById(R.id.speed_button);
        touchArea = root.findViewById(R.id.touch_area);
        rightButton = root.findViewById(R.id.right_button);
        upButton = root.findViewById(R.id.up_button);
        downButton = root.findViewById(R.id.down_button);
        leftButton = root.findViewById(R.id.left_button);
        speedPressed = root.findViewById(R.id.speed_pressed);
        closePressed = root.findViewById(R.id.close_pressed);
        dragHandle = root.findViewById(R.id.drag_handle);
        dragPressed = root.findViewById(R.id.drag_pressed);
        // The generic findViewById casts to DirectionHandleView, so a different view type under
        // this id throws ClassCastException here.
        joystick = root.findViewById(R.id.joystick);
        collapsedLayout = root.findViewById(R.id.collapsed_layout);
        expandedLayout = root.findViewById(R.id.expanded_layout);
    }

    /**
     * Does not inflate anything and keeps no cache: every call builds a new binding and repeats
     * all the lookups.
     */
    public static ViewFloatBinding bind(View root) {
        return new ViewFloatBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
