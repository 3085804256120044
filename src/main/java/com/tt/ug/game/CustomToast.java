/*
 * Shows a text toast by adding its own view to the WindowManager, with timing kept by this class
 * instead of the system toast queue. makeText inflates the popup_toast layout, hides its icon,
 * sets the text and turns the duration codes into milliseconds. show and cancel only post messages
 * to a handler on the main looper. Message 1 adds the view, building layout params once on the
 * first show, and schedules message 0 after the duration. Message 0 removes the view if it is
 * attached, so every window change runs on the main thread whichever thread calls show or cancel.
 */
package com.tt.ug.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ug.product.luckycat.R;

public final class CustomToast {
    // Any duration that is not positive keeps the toast shown until cancel()
    public static final int LENGTH_INDEFINITE = -1;
    /**
     * These are codes, not milliseconds: makeText and setDuration map 0 to 2000 ms and 1 to 3500
     * ms.
     */
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    /**
     * Holds the inflated popup_toast view; show, setText and setIcon throw while it is null.
     */
    View contentView;
    Context context;
    long duration;
    /**
     * 0 selects the default bottom placement; it is read only when layout params are first built,
     * so changing it after the first show has no effect.
     */
    public int gravity;
    Handler handler;
    /**
     * Built on the first show and reused for every later show.
     */
    WindowManager.LayoutParams layoutParams;
    /**
     * Assigned on every show; a hide uses it only when the view has a parent, which can happen
     * only after a show has assigned it.
     */
    WindowManager windowManager;

    private CustomToast(Context context) {
        this.gravity = 0;
        this.handler = new Handler(Looper.getMainLooper()) {

            @Override
            public final void handleMessage(Message message) {
                // Message 0 hides the toast: the view is removed only when attached, so a repeated
                // hide, or a cancel before any show, does nothing.
                if (message.what == 0) {
                    if (CustomToast.this.contentView != null && CustomToast.this.contentView.getParent() != null) {
                        CustomToast.this.windowManager.removeView(CustomToast.this.contentView);
                    }
                } else if (message.what == 1) {
                    View view = CustomToast.this.contentView;
                    if (view != null) {
                        if (CustomToast.this.layoutParams == null) {
                            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            layoutParams.format = PixelFormat.TRANSLUCENT;
                            layoutParams.windowAnimations = android.R.style.Animation_Toast;
                            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            layoutParams.setTitle("Toast");
                            // Gravity 0 means the default: bottom center, lifted by 80 dp.
                            if (CustomToast.this.gravity == 0) {
                                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                                // Example: on a screen with density 3.0, 80 dp becomes 240 px
                                // above the bottom edge.
                                layoutParams.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, CustomToast.this.context.getResources().getDisplayMetrics());
                            } else {
                                layoutParams.gravity = CustomToast.this.gravity;
                            }
                            CustomToast.this.layoutParams = layoutParams;
                        }
                        // Detaching an attached view first lets show be called while the toast is
                        // visible, since WindowManager refuses to add a view that is already
                        // attached.
                        if (view.getParent() != null) {
                            CustomToast.this.windowManager.removeView(view);
                        }
                        CustomToast.this.windowManager = (WindowManager) CustomToast.this.context.getSystemService(Context.WINDOW_SERVICE);
                        CustomToast.this.windowManager.addView(view, CustomToast.this.layoutParams);
                        // A hide left from an earlier show is dropped. Without a positive
                        // duration, no hide is scheduled, and the toast stays until cancel().
                        CustomToast.this.handler.removeMessages(0);
                        if (CustomToast.this.duration > 0) {
                            CustomToast.this.handler.sendEmptyMessageDelayed(0, CustomToast.this.duration);
                        }
                    }
                }
            }
        };
        // Only the application context is kept for later calls; makeText still inflates the view
        // with the caller's context.
        this.context = context.getApplicationContext();
    }

    public static CustomToast makeText(Context context, CharSequence text, long duration) {
        CustomToast customToast = new CustomToast(context);
        View view = View.inflate(context, R.layout.popup_toast, null);
        view.setBackgroundResource(R.drawable.bg_slide_hint);
        view.findViewById(R.id.icon).setVisibility(View.GONE);
        customToast.contentView = view;
        customToast.setText(text);
        // Example: LENGTH_SHORT gives 2000 ms, 5000 stays 5000 ms, and LENGTH_INDEFINITE (-1)
        // schedules no hide at all.
        if (duration == 0) {
            customToast.duration = 2000L;
        } else if (duration == 1) {
            customToast.duration = 3500L;
        } else {
            customToast.duration = duration;
        }
        return customToast;
    }

    private static CustomToast makeText(Context context, int resId, long duration) throws Resources.NotFoundException {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public final void show() {
        if (this.contentView != null) {
            // Posting means the view appears only when the main looper handles message 1, not on
            // return.
            this.handler.sendEmptyMessage(1);
            return;
        }
        throw new RuntimeException("setView must have been called");
    }

    public final void cancel() {
        // Pending shows and hides are dropped before the single hide is posted, so a show queued
        // just before cancel cannot bring the toast back.
        this.handler.removeMessages(1);
        this.handler.removeMessages(0);
        this.handler.sendEmptyMessage(0);
    }


    private void setLayoutParams(WindowManager.LayoutParams params) {
        this.layoutParams = params;
    }

    private void setView(View view) {
        this.contentView = view;
    }

    private View getView() {
        return this.contentView;
    }

    private void setTextRes(int resId) {
        setText(this.context.getText(resId));
    }

    private void setText(CharSequence text) {
        View view = this.contentView;
        // A missing view and a layout without the text id both raise the same exception.
        if (view == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        TextView textView = view.findViewById(R.id.text);
        if (textView != null) {
            textView.setText(text);
            return;
        }
        throw new RuntimeException("This Toast was not created with Toast.makeText()");
    }

    private void setIconRes(@DrawableRes int resId) {
        setIcon(this.context.getResources().getDrawable(resId));
    }

    public final void setIcon(Drawable drawable) {
        View view = this.contentView;
        if (view == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        ImageView imageView = view.findViewById(R.id.icon);
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
            // A null drawable hides the icon again, the state makeText leaves it in.
            imageView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
            return;
        }
        throw new RuntimeException("This Toast was not created with Toast.makeText()");
    }

    /**
     * A new duration takes effect on the next show, because the hide delay is read when message 1
     * is handled.
     */
    private void setDuration(long duration) {
        if (duration == 0) {
            this.duration = 2000L;
        } else if (duration == 1) {
            this.duration = 3500L;
        } else {
            this.duration = duration;
        }
    }

    private void setGravityCenter() {
        this.gravity = Gravity.CENTER;
    }

    private int getGravity() {
        return this.gravity;
    }

    private long getDuration() {
        return this.duration;
    }
}
