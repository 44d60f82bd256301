// Stand-in for Android-SpinKit's SpinKitView (a loading spinner).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    private int color;

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the color without repainting, unlike SpinKit's tint.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
