/*
 * Text view whose glyphs can be painted with a horizontal gradient that runs from the brand start
 * colour to the brand end colour.
 */
package location.changer.fake.gps.spoof.emulator.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import location.changer.fake.gps.spoof.emulator.R;

public class GradientTextView extends AppCompatTextView {
    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the width at call time, so call it after layout. The gradient does not follow later
     * size changes, and CLAMP repeats the end colours beyond its ends.
     */
    public void applyGradient() {
        getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, ContextCompat.getColor(getContext(), R.color.brand_start),
                ContextCompat.getColor(getContext(), R.color.brand_end), Shader.TileMode.CLAMP));
        // Redraws so the new shader shows at once.
        invalidate();
    }
}
