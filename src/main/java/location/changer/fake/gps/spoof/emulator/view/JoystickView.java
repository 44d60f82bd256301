/*
 * Builds the floating joystick panel that a JoystickService context inflates from view_float,
 * switching between a collapsed badge and an expanded control pad. The constructor wires the
 * close, speed, arrow and touch-area listeners and starts two io-scheduler tasks whose results
 * reach JoystickAction handlers, the second one on the main thread. dispatchTouchEvent routes each
 * gesture: when collapsed it separates taps from long-press drags, and when expanded it hit-tests
 * the children, remembers the first match in touchedView and feeds it the rest of the gesture.
 * expand and collapse flip the two layouts and the window's hidden flag; window updates happen
 * only after setFloatWindow has supplied a window.
 */
package location.changer.fake.gps.spoof.emulator.view;

import app.analytics.Analytics;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import dialog.SpeedDialog;

import floatview.FloatView;

import floatwindow.ExtendedEvent;
import floatwindow.FloatConfig;
import floatwindow.ShowTask;

import joystick.ActionSource;
import joystick.ClickListener;
import joystick.DragTouchListener;
import joystick.JoystickAction;
import joystick.JoystickState;
import joystick.MovingListener;
import joystick.MovingWrapper;
import joystick.ProviderSource;
import joystick.SubscribeSource;
import joystick.ViewSupplier;

import kotlin.LazyKt;
import kotlin.Lazy;

import listener.GlobalLayoutListener;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.databinding.ViewFloatBinding;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

import prefs.PrefsHelper;

import app.glide.Scheduler;

/**
 * CheckResult is suppressed because the Rx subscriptions in the constructor, the drag handler and
 * onKeyboardMove discard the Disposable that subscribe returns.
 */
@SuppressLint({"CheckResult"})
public final class JoystickView extends ConstraintLayout {

    // The raw-typed Lazy needs a cast; all view references in this class go through this accessor.
    private final ViewFloatBinding getBinding() {
        return (ViewFloatBinding) this.binding.getValue();
    }

    // Default expanded coordinates are unboxed from their own lazy values and are only the
    // fallback in loadLastPosition.
    private final int getDefaultExpandX() {
        return ((Number) this.expandXLazy.getValue()).intValue();
    }

    private final int getDefaultExpandY() {
        return ((Number) this.expandYLazy.getValue()).intValue();
    }

    // Minimum width restored by collapse, undoing the 200 dp minimum that expand sets.
    public static final int ZERO = 0;

    // Null until setFloatWindow is called, and every use checks for null first; it is cast to
    // ExtendedEvent to reach its host FloatView and FloatConfig.
    public ShowTask floatWindow;

    // Seeds the speed dialog each time it opens; starts at 10.
    public int currentSpeed = 10;
    public SpeedDialog speedDialog;
    public boolean isMoving;
    public final int topMargin;
    public final int screenHeight;
    public final int screenWidth;
    // Volatile so flag writes are visible across threads, since this view also starts work on the
    // io scheduler; onKeyboardMove reads both.
    public volatile boolean isLocationPosted;
    public volatile boolean hasLoggedKeyboard;

    public final Lazy binding = LazyKt.lazy(new ViewSupplier(this, 0));

    // Milliseconds a collapsed press must last before ACTION_MOVE counts as a drag: a move 600 ms
    // after ACTION_DOWN drags the window, one at 300 ms is swallowed.
    public final long tapTimeout = 500;
    public long touchDownTime;
    public boolean isDragging;
    public final int baseSize = Scheduler.dpToPx(140);

    public JoystickState state = JoystickState.COLLAPSED;

    public final float radius = Scheduler.getScreenWidth() * 0.5f;

    public final Lazy expandXLazy = LazyKt.lazy(new ViewSupplier(this, 1));
    public final Lazy expandYLazy = LazyKt.lazy(new ViewSupplier(this, 2));

    public boolean isListening;

    // Sentinel meaning no expanded position is known yet; while lastX holds it, expand waits for a
    // layout pass instead of moving the window.
    public final int noPosition = -1;
    public int lastX = noPosition;
    public int lastY = noPosition;
    // Owner of the current expanded gesture: cleared on ACTION_DOWN and set by claimTouch only
    // while null, so the first hit-tested view keeps the gesture until the next down.
    public View touchedView;

    public JoystickView(JoystickService context) {
        super(context, null);

        // Screen metrics are read once here and bound where a dragged window position may be
        // saved.
        topMargin = Scheduler.getStatusBarHeight();
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenWidth = Scheduler.getScreenWidth();

        inflate(context, R.layout.view_float, this);

        getBinding().closeButton.setOnClickListener(new ClickListener(this, 1));
        // Always consuming lets onSpeedTouch see the full down, up or cancel sequence.
        getBinding().speedButton.setOnTouchListener((v, event) -> {
            onSpeedTouch(this, event);
            return true;
        });
        getBinding().touchArea.setOnTouchListener(new DragTouchListener(this, context));

        // Runs the SubscribeSource task on the io scheduler and hands its result to JoystickAction
        // 0 on that same thread; errors go to RxJava's global error handler.
        new tasks.TaskObservable(new SubscribeSource(this, context)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new JoystickAction(this, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);

        // Same pattern, but results are observed on the main thread and pass through a
        // ProviderSource wrapper around JoystickAction 1.
        new tasks.TaskObservable(new ProviderSource(context, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ProviderSource(new JoystickAction(this, 1), 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);

        getBinding().rightButton.setOnClickListener(v -> moveRight(this));
        getBinding().upButton.setOnClickListener(v -> moveUp(this));
        getBinding().downButton.setOnClickListener(v -> moveDown(this));
        getBinding().leftButton.setOnClickListener(v -> moveLeft(this));
    }

    // Static accessor so code outside this class can reach the private lazy binding.
    public static final ViewFloatBinding bindingOf(final JoystickView view) {
        return view.getBinding();
    }

    // Restores the last expanded position, falling back to the default one.
    public static void loadLastPosition(final JoystickView this$0, final app.rx.observers.ObserverWrapper emitter) {
        this$0.lastX = PrefsHelper.getInt(this$0.getContext(), this$0.getDefaultExpandX(), "PREF_JOYSTCK_LAST_X");
        this$0.lastY = PrefsHelper.getInt(this$0.getContext(), this$0.getDefaultExpandY(), "PREF_JOYSTCK_LAST_Y");
        // Emitting 0 only tells the subscriber that lastX and lastY are filled; the value carries
        // no position.
        emitter.onNext(0);
    }

    // The pressed overlay shows while the finger is down; only ACTION_UP opens the dialog, so a
    // cancelled gesture just hides the overlay.
    public static void onSpeedTouch(final JoystickView this$0, final MotionEvent event) {
        if (event == null) return;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this$0.getBinding().speedPressed.setVisibility(VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                this$0.getBinding().speedPressed.setVisibility(View.GONE);
                Analytics.logEvent("speed_dialog_display");
                Analytics.logEvent("joystick_btn_click", "speed");

                // The dialog is built on MyApplication.topActivity rather than this view's service
                // context and is kept in speedDialog after showing.
                SpeedDialog dialog = new SpeedDialog(MyApplication.topActivity);
                dialog.callback = new ActionSource(this$0, 0);
                dialog.speed = this$0.currentSpeed;
                dialog.show();
                this$0.speedDialog = dialog;
                break;
            case MotionEvent.ACTION_CANCEL:
                this$0.getBinding().speedPressed.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // getLeft and getTop are relative to the child's parent, so this matches this layout's event
    // coordinates for children placed directly in it; edges are inclusive, so x == getRight()
    // still hits.
    public static boolean isTouchInside(final MotionEvent event, final View view) {
        float x = event.getX();
        float y = event.getY();
        return x >= view.getLeft() && x <= view.getRight() && y >= view.getTop() && y <= view.getBottom();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // A null event is reported as consumed instead of reaching the children.
        if (event == null) return true;

        // While collapsed, a short tap expands the joystick and a long press drags the window.
        if (state == JoystickState.COLLAPSED) {
            int action = event.getAction();

            // Down resets the drag flag and timestamps the press, then falls through to the final
            // super call so children still receive it.
            if (action == MotionEvent.ACTION_DOWN) {
                isDragging = false;
                touchDownTime = System.currentTimeMillis();
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (System.currentTimeMillis() - touchDownTime > tapTimeout) {
                    isDragging = true;

                    return super.dispatchTouchEvent(event);
                } else {
                    isDragging = false;

                    // Early moves are consumed undispatched, so a quick tap never moves the
                    // window.
                    return true;
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // Release after a drag finishes through normal dispatch; otherwise the press
                // counts as a tap.
                if (isDragging) return super.dispatchTouchEvent(event);

                expand();

                return true;
            }
        } else {
            // A new gesture forgets the previous owner so hit-testing runs again.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchedView = null;
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                isMoving = false;
            }

            // Test order settles overlaps: close, speed, drag handle, touch area, the four arrows,
            // then the joystick. Close, speed, touch area and joystick get the event directly,
            // while the drag handle and arrows go through normal dispatch so the window drag and
            // click listeners work.
            if (touchedView == null) {
                if (isTouchInside(event, getBinding().closeButton)) {
                    claimTouch(getBinding().closeButton);
                    getBinding().closePressed.setVisibility(VISIBLE);
                    getBinding().closeButton.dispatchTouchEvent(event);
                    return true;
                } else if (isTouchInside(event, getBinding().speedButton)) {
                    claimTouch(getBinding().speedButton);
                    getBinding().speedButton.dispatchTouchEvent(event);
                    return true;
                } else if (isTouchInside(event, getBinding().dragHandle)) {
                    getBinding().dragPressed.setVisibility(VISIBLE);
                    Analytics.logEvent("joystick_btn_click", "drag");
                    claimTouch(getBinding().dragHandle);
                    return super.dispatchTouchEvent(event);
                } else if (isTouchInside(event, getBinding().touchArea)) {
                    claimTouch(getBinding().touchArea);
                    getBinding().touchArea.dispatchTouchEvent(event);
                    return true;
                } else if (isTouchInside(event, getBinding().upButton)) {
                    claimTouch(getBinding().upButton);
                    return super.dispatchTouchEvent(event);
                } else if (isTouchInside(event, getBinding().leftButton)) {
                    claimTouch(getBinding().leftButton);
                    return super.dispatchTouchEvent(event);
                }  else if (isTouchInside(event, getBinding().downButton)) {
                    claimTouch(getBinding().downButton);
                    return super.dispatchTouchEvent(event);
                }  else if (isTouchInside(event, getBinding().rightButton)) {
                    claimTouch(getBinding().rightButton);
                    return super.dispatchTouchEvent(event);
                }  else if (isTouchInside(event, getBinding().joystick)) {
                    isMoving = true;
                    claimTouch(getBinding().joystick);
                    getBinding().joystick.dispatchTouchEvent(event);
                    return true;
                }

                // A touch outside every target is swallowed, and since touchedView stays null,
                // each later event of that gesture is hit-tested again.
                if (event.getAction() == MotionEvent.ACTION_UP) touchedView = null;

                if (touchedView == null) return true;
            } else {
                if (touchedView.equals(getBinding().dragHandle)) {
                    ShowTask tmpFloatWindow = floatWindow;

                    if (tmpFloatWindow != null) {
                        FloatView floatView = ((ExtendedEvent) tmpFloatWindow).host;

                        // The position is saved only on release and only if the window stays
                        // within the screen height and leaves this view's width on the right: with
                        // screenWidth 1080 and width 400, x must be below 680.
                        if ((floatView.getWindowY() <= screenHeight) && (floatView.getWindowX() < (screenWidth - getWidth())) && (event.getAction() == MotionEvent.ACTION_UP)) {
                            lastX = floatView.getWindowX();
                            lastY = floatView.getWindowY();
                            // Runs ActionSource task 2 on the io scheduler after lastX and lastY
                            // hold the new position.
                            new tasks.TaskObservable(new ActionSource(this, 2)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                        }

                        // Events under the status bar while the window is above topMargin, or with
                        // the finger within one handle width of the right edge, are consumed
                        // undispatched, halting the drag; with topMargin 60 and handle height 40,
                        // raw Y below 100 stops it.
                        if (((floatView.getWindowY() < topMargin) && (event.getRawY() < (topMargin + getBinding().dragHandle.getHeight()))) || (event.getRawX() > (screenWidth - getBinding().dragHandle.getWidth()))) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                getBinding().dragPressed.setVisibility(View.GONE);
                            }
                            return true;
                        }
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        getBinding().dragPressed.setVisibility(View.GONE);
                    }
                    return super.dispatchTouchEvent(event);
                }

                // Close acts only on release: it logs, collapses, and still lets the up event run
                // through normal dispatch.
                if (kotlin.jvm.internal.Intrinsics.areEqual(touchedView, getBinding().closeButton) && (event.getAction() == MotionEvent.ACTION_UP)) {
                    Analytics.logEvent("joystick_btn_click", "close");
                    collapse();
                    return super.dispatchTouchEvent(event);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(touchedView, getBinding().rightButton) || kotlin.jvm.internal.Intrinsics.areEqual(touchedView, getBinding().upButton) || kotlin.jvm.internal.Intrinsics.areEqual(touchedView, getBinding().leftButton) || kotlin.jvm.internal.Intrinsics.areEqual(touchedView, getBinding().downButton)) {
                    return super.dispatchTouchEvent(event);
                }  else {
                    // Other owners (speed, touch area, joystick, or close before release) receive
                    // the rest of the gesture directly.
                    if (touchedView != null) touchedView.dispatchTouchEvent(event);
                    return true;
                }
            }
        }

        // Collapsed ACTION_DOWN and collapsed actions other than down, move and up end here.
        return super.dispatchTouchEvent(event);
    }

    public final ShowTask getFloatWindow() {
        return floatWindow;
    }

    public final int getMCurrentSpeed() {
        return currentSpeed;
    }

    public final JoystickState getState() {
        return state;
    }

    public final void claimTouch(final View view) {
        if (touchedView == null) touchedView = view;
    }

    // Called by each arrow button: logs the keyboard event once per view and, while
    // isLocationPosted is false, starts ActionSource task 3 on the io scheduler.
    public final void onKeyboardMove() {
        if (!hasLoggedKeyboard) {
            hasLoggedKeyboard = true;

            Analytics.logEvent("joystick_btn_click", "keyboard");
        }

        if (!isLocationPosted) {
            new tasks.TaskObservable(new ActionSource(this, 3)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        }
    }

    // Each arrow sets the shared JoystickService.floatShown flag and sends a unit vector to the
    // joystick's moving listener: left (-1, 0), right (1, 0), down (0, 1), up (0, -1), so y grows
    // downward as on screen. Nothing moves when no listener is set.
    public static void moveLeft(final JoystickView this$0) {
        JoystickService.floatShown = true;
        this$0.onKeyboardMove();
        MovingListener onMovingListener = this$0.getBinding().joystick.getOnMovingListener();
        if (onMovingListener != null) {
            onMovingListener.onMove(-1, 0);
        }
    }

    public static void moveRight(final JoystickView this$0) {
        JoystickService.floatShown = true;
        this$0.onKeyboardMove();
        MovingListener onMovingListener = this$0.getBinding().joystick.getOnMovingListener();
        if (onMovingListener != null) {
            onMovingListener.onMove(1, 0);
        }
    }

    public static void moveDown(final JoystickView this$0) {
        JoystickService.floatShown = true;
        this$0.onKeyboardMove();
        MovingListener onMovingListener = this$0.getBinding().joystick.getOnMovingListener();
        if (onMovingListener != null) {
            onMovingListener.onMove(0, 1);
        }
    }

    public static void moveUp(final JoystickView this$0) {
        JoystickService.floatShown = true;
        this$0.onKeyboardMove();
        MovingListener onMovingListener = this$0.getBinding().joystick.getOnMovingListener();
        if (onMovingListener != null) {
            onMovingListener.onMove(0, -1);
        }
    }

    // Reverses expand and clears the close overlay left visible by the close press; lastX and
    // lastY are kept for the next expand.
    public final void collapse() {
        setMinWidth(ZERO);
        getBinding().closePressed.setVisibility(GONE);
        state = JoystickState.COLLAPSED;
        getBinding().collapsedLayout.setVisibility(VISIBLE);
        getBinding().expandedLayout.setVisibility(GONE);

        ShowTask tmpFloatWindow = floatWindow;
        if (tmpFloatWindow != null) tmpFloatWindow.hidden = true;
    }

    public final void expand() {
        setMinWidth(Scheduler.dpToPx(200));
        Analytics.logEvent("joystick_page_btn_click", "joystick");
        state = JoystickState.EXPANDED;
        getBinding().collapsedLayout.setVisibility(GONE);
        getBinding().expandedLayout.setVisibility(VISIBLE);

        ShowTask tmpFloatWindow = floatWindow;
        if (tmpFloatWindow != null) tmpFloatWindow.hidden = false;

        // With a known position the window moves axis by axis, updating FloatConfig offsets and
        // the host together. A moveType of 0 makes expand throw IllegalArgumentException after the
        // layouts have already switched.
        if (lastX != noPosition) {
            if (tmpFloatWindow != null) {
                ExtendedEvent windowImpl = (ExtendedEvent) tmpFloatWindow;
                FloatConfig params = windowImpl.config;
                if (params.moveType == 0) {
                    throw new IllegalArgumentException("FloatWindow of this tag is not allowed to move!");
                }
                params.offsetX = lastX;
                windowImpl.host.updateX(lastX);
            }

            // floatWindow is re-read before the Y update.
            tmpFloatWindow = floatWindow;
            if (tmpFloatWindow != null) {
                ExtendedEvent windowImpl = (ExtendedEvent) tmpFloatWindow;
                FloatConfig params = windowImpl.config;
                if (params.moveType == 0) {
                    throw new IllegalArgumentException("FloatWindow of this tag is not allowed to move!");
                }
                params.offsetY = lastY;
                windowImpl.host.updateY(lastY);
            }
        } else {
            // Without a position, the GlobalLayoutListener runs after the next layout pass, once
            // the expanded view has been measured.
            getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 2));
        }
    }

    public final void setFloatWindow(ShowTask floatWindow) {
        this.floatWindow = floatWindow;
    }

    public final void setMCurrentSpeed(int speed) {
        currentSpeed = speed;
    }

    public final void setMoving(boolean moving) {
        isMoving = moving;
    }

    // Wrapping in MovingWrapper bound to this view means arrow presses, which fetch the joystick's
    // listener, go through the same wrapper as joystick drags.
    public final void setMovingListener(final MovingListener movingListener) {
        getBinding().joystick.setOnMovingListener(new MovingWrapper(this, movingListener));
    }

    // Only stores the flag; unlike expand and collapse it switches no layout and touches no
    // window.
    public final void setState(JoystickState joystickState) {
        state = joystickState;
    }
}
