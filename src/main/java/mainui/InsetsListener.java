package mainui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the main content below the status bar and above the navigation bar, and the drawer below the status bar.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;
    public final View content;
    public final View slide;

    public InsetsListener(int mode, View content, View slide) {
        this.mode = mode;
        this.content = content;
        this.slide = slide;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        content.setPadding(0, bars.top, 0, bars.bottom);
        slide.setPadding(0, bars.top, 0, 0);
        return insets;
    }
}
