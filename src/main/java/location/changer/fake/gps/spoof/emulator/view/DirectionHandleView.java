/*
 * Draws a circular pad with a knob and turns touches into a direction. Each down or move stores dx
 * and dy, scaled from the centre, into shared holders. The first touch starts a runnable on the
 * main looper, which keeps posting a BackgroundTask built from those holders. Release stops the
 * repeats and recentres the knob, and onDraw places the knob from the same values.
 */
package location.changer.fake.gps.spoof.emulator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.callbacks2.BackgroundTask;
import joystick.MovingListener;
import kotlin.jvm.internal.Ref;

/** The stick: while held it reports its direction (-100..100 per axis) every 500 ms. */
public final class DirectionHandleView extends View {
    /**
     * Static, so every instance shares it: 0 means idle and 1 means held. One stick being held
     * makes the others see it as held too.
     */
    public static int state;
    private MovingListener onMovingListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Mutable holders, so each BackgroundTask receives these same objects rather than a copy of
     * the numbers taken at post time.
     */
    private final Ref.IntRef dx = new Ref.IntRef();
    private final Ref.IntRef dy = new Ref.IntRef();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            // Rescheduling stops as soon as the state leaves 1 or no listener is set. A listener
            // set during a hold only takes effect with a new touch.
            if (state == 1 && onMovingListener != null) {
                // The task is posted rather than run directly, so it runs on a later turn of the
                // main looper.
                handler.post(new BackgroundTask(onMovingListener, dx, dy, 13));
                handler.postDelayed(this, 500);
            }
        }
    };

    public DirectionHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovingListener getOnMovingListener() {
        return onMovingListener;
    }

    public void setOnMovingListener(MovingListener listener) {
        onMovingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The floor of 1 avoids dividing by zero before layout. Both axes use the width, which
        // assumes a square view. Example with width 200: half is 100, x=150 gives 50, and x=250
        // gives 150, which is clamped to 100.
        float half = Math.max(1, getWidth() / 2f);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dx.element = Math.max(-100, Math.min(100, Math.round((event.getX() - half) / half * 100)));
                dy.element = Math.max(-100, Math.min(100, Math.round((event.getY() - half) / half * 100)));
                // Only the touch that finds the state idle starts the loop. Later moves just
                // overwrite dx and dy, and the running loop reads them.
                if (state == 0) {
                    state = 1;
                    handler.post(repeat);
                }
                break;
            // Any other action stops the loop and recentres, including up, cancel and multi-touch
            // pointer actions, whose getAction value carries pointer bits.
            default:
                state = 0;
                handler.removeCallbacks(repeat);
                dx.element = 0;
                dy.element = 0;
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving the moves and the
        // release.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(half, half, half, paint);
        paint.setColor(Color.DKGRAY);
        // The knob moves half a radius per 100 units, and its radius is half/2, so at full tilt it
        // just reaches the rim. Example with width 200 and dx=100: the centre is at
        // 100+100*100/200=150, and its edge at 200.
        canvas.drawCircle(half + dx.element * half / 200, half + dy.element * half / 200, half / 2, paint);
    }
}
