/*
 * Draws a CardView whose four corners can each have their own radius, read from the RadiusCardView
 * styleable attributes. The built-in uniform radius is set to 0 and the background replaced by a
 * ColorDrawable; onDraw then clips the canvas to a rounded path over the drawing rectangle before
 * the card draws itself.
 */
package location.changer.fake.gps.spoof.emulator.view;

import app.callbacks.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import location.changer.fake.gps.spoof.emulator.R;

public class RadiusCardView extends CardView {
    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final float bottomLeftRadius;

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialCardViewStyle);

        setRadius(0);

        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.RadiusCardView);
        try {
            // Indices follow the styleable order: 0 bottom-left, 1 bottom-right, 2 top-left, 3
            // top-right; a missing attribute yields 0, a square corner.
            topLeftRadius = attributes.getDimension(2, 0);
            topRightRadius = attributes.getDimension(3, 0);
            bottomRightRadius = attributes.getDimension(1, 0);
            bottomLeftRadius = attributes.getDimension(0, 0);

            setBackground(new ColorDrawable());
        } catch (Throwable e) {
            // The array is recycled on the failure path too; a second failure is attached as
            // suppressed so the original error is rethrown.
            try {
                attributes.recycle();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        attributes.recycle();
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);

        return new RectF(rect);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = this.getRectF();
        // Radii come in x/y pairs clockwise from top-left, so each corner repeats its value to
        // stay circular; a topLeftRadius of 16 px gives a 16 by 16 arc.
        path.addRoundRect(rectF, new float[]{this.topLeftRadius, this.topLeftRadius, this.topRightRadius, this.topRightRadius, this.bottomRightRadius, this.bottomRightRadius, this.bottomLeftRadius, this.bottomLeftRadius}, Path.Direction.CW);

        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
