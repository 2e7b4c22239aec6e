/*
 * Makes a view draggable by finger and stores where it was left. A DragTouchListener is installed
 * on the view. On each move it shifts the view's translation by the finger's displacement, keeping
 * the view inside the screen size measured when the listener was made. Dragging starts at
 * touch-down, or, when a long-press delay is set, on the first move after that delay. When the
 * touch ends or is cancelled, the translation is written to shared preferences under two keys,
 * which getPosition reads back, and the optional DragListener is told.
 */
package com.welsalia.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import display.DimenUtil;
import logging.AppLogger;
import auth.AuthManager;

public class FloatDragHelper {

    public static final String KEY_POSITION_X = "sp_position_x";
    public static final String KEY_POSITION_Y = "sp_position_y";

    /**
     * An axis with no saved value reads as 0, so an unsaved position comes back as (0, 0).
     */
    public static PointF getPosition(Context context) {
        float positionX = AuthManager.INSTANCE.getPreferences(context).getFloat(KEY_POSITION_X, 0);
        float positionY = AuthManager.INSTANCE.getPreferences(context).getFloat(KEY_POSITION_Y, 0);
        return new PointF(positionX, positionY);
    }

    /**
     * The boxed Float arguments are unboxed by putFloat, so passing null throws
     * NullPointerException.
     */
    public static void savePosition(Context context, Float x, Float y) {
        AppLogger.e("putPositionSp x: " + x + ",y: " + y);
        SharedPreferences sp = AuthManager.INSTANCE.getPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putFloat(KEY_POSITION_X, x);
        edit.putFloat(KEY_POSITION_Y, y);
        edit.apply();
    }

    public interface DragListener {
        void onDragStart();

        void onDragEnd(float x, float y);
    }

    public static void enableDrag(View view) {
        enableDrag(view, 0, null);
    }

    /**
     * Replaces any touch listener already set on the view. A delay of zero or less makes dragging
     * start at touch-down.
     */
    public static void enableDrag(View view, long longPressDelay, DragListener listener) {
        view.setOnTouchListener(new DragTouchListener(view, longPressDelay, listener));
    }

    /**
     * The Long is unboxed, so passing null throws NullPointerException.
     */
    public static void enableDrag(View view, Long longPressDelay) {
        enableDrag(view, longPressDelay, null);
    }

    public static class DragTouchListener implements View.OnTouchListener {

        /**
         * Returned from onTouch. It is false at touch-down and set true once the view has moved,
         * so after a real drag the view's own onTouchEvent is skipped and the gesture does not end
         * as a click.
         */
        public boolean consumed = false;
        public boolean dragging = false; // 是否正在被拖动
        public float touchX;
        public float touchY;
        /**
         * Measured once at construction and used as the drag bounds for every later move.
         */
        public int screenWidth;
        public int screenHeight;
        public DragListener listener;
        public long longPressDelay;
        public long touchDownTime;

        public final boolean isLongPressEnabled() {
            return longPressDelay > 0;
        }

        public DragTouchListener(View view, long longPressDelay, DragListener listener) {
            this.longPressDelay = longPressDelay;
            screenWidth = DimenUtil.getScreenWidth(view.getContext());
            screenHeight = DimenUtil.getScreenHeight(view.getContext());
            this.listener = listener;
        }

        public DragTouchListener(View view) {
            this(view, 0, null);
        }


        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchY = event.getY();
                    consumed = false;
                    touchDownTime = System.currentTimeMillis();
                    if (isLongPressEnabled()) {
                        // With a delay, each gesture starts undragged. The delay is only checked
                        // when a move event arrives, not by a timer.
                        dragging = false;
                    } else {
                        dragging = true;
                        if (listener != null) {
                            listener.onDragStart();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isLongPressEnabled()&&!dragging && System.currentTimeMillis() - touchDownTime >= longPressDelay) {
                        // 长按时间达到规定时间并不在拖动状态，判断为进入拖动状态
                        Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Vibrates only on API 26 and above, for 200 ms at amplitude 10 on the
                            // 1 to 255 scale.
                            vibrator.vibrate(VibrationEffect.createOneShot(200, 10));
                        }
                        dragging = true;
                        if (listener != null) {
                            listener.onDragStart();
                        }
                    }
                    if (dragging) {
                        // getX is relative to the view, which moves with each applied translation,
                        // so this is how far the finger has drifted from the grab point, and
                        // adding it keeps that point under the finger. For example, grabbed at x
                        // 40 and now at 55 gives dx 15, which shifts the view 15 px right.
                        float dx = event.getX() - touchX;
                        float dy = event.getY() - touchY;

                        if (dx != 0 || dy != 0) {
                            float left = view.getLeft() + view.getTranslationX() + dx;
                            float right = view.getRight() + view.getTranslationX() + dx;
                            // Each axis is checked on its own. A step is dropped, not clamped, if
                            // the view would touch or pass an edge. With a screen width of 1080, a
                            // right edge that would reach 1080 blocks the horizontal move while
                            // the vertical one may still apply.
                            if (left > 0 && right < screenWidth) {
                                view.setTranslationX(view.getTranslationX() + dx);
                            }
                            float top = view.getTop() + view.getTranslationY() + dy;
                            float bottom = view.getBottom() + view.getTranslationY() + dy;
                            if (top > 0 && bottom < screenHeight) {
                                view.setTranslationY(view.getTranslationY() + dy);
                            }
                            consumed = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Runs on every release or cancel, even when no drag happened, so the stored
                    // position and onDragEnd reflect the current translation.
                    FloatDragHelper.savePosition(view.getContext(), view.getTranslationX(), view.getTranslationY());
                    if (listener != null) {
                        listener.onDragEnd(view.getTranslationX(), view.getTranslationY());
                    }
                    break;
            }
            return consumed;
        }
    }


}
