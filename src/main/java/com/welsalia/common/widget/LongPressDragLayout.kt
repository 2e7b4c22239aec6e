/*
 * A FrameLayout that the user drags by its translation, optionally only after holding for a set
 * delay. On down it records the touch point and time. With no delay it is ready to drag at once;
 * otherwise the first move after the delay has passed vibrates and arms the drag. Each armed move
 * shifts the translation by the pointer offset from the down point, unless that would push an edge
 * past zero or past the screen size. Once the view has moved, the gesture's events are consumed
 * instead of reaching children, and every up or cancel reports the translation to the listener.
 */
package com.welsalia.common.widget

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.welsalia.common.util.FloatDragHelper
import display.DimenUtil

/**
 * 长按可移动的布局，移动范围限制在屏幕内。
 *
 * hasDelay 确定是否有延迟时间。
 */
class LongPressDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var downTime: Long = 0
    private var downX: Float = 0F
    private var downY: Float = 0F
    private var delay: Long = 0
    /**
     * True once this gesture may move the view; armed on down when there is no delay.
     */
    private var dragReady: Boolean = false
    /**
     * Reset only on down. Once true, every later event in the gesture, including up, is consumed,
     * so children get no click.
     */
    private var dragging: Boolean = false
    private var dragListener: FloatDragHelper.DragListener? = null
    private val screenWidth by lazy { DimenUtil.getScreenWidth(context) }
    private val screenHeight by lazy { DimenUtil.getScreenHeight(context) }
    private val hasDelay: Boolean
        get() {
            return delay > 0L
        }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
                downTime = System.currentTimeMillis()
                if (hasDelay) {
                    // 有延迟时间，当前不准备拖拽
                    dragReady = false
                } else {
                    dragReady = true
                    dragListener?.onDragStart()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // 如果未准备拖拽，且现在离按下的时间大于等于设定的延迟时间，准备拖拽
                if (hasDelay && !dragReady && (System.currentTimeMillis() - downTime >= delay)) {
                    vibrate()
                    dragReady = true
                    dragListener?.onDragStart()
                }

                if (dragReady) {
                    val xOffSet = ev.x - downX
                    val yOffSet = ev.y - downY
                    // Both offsets must be non-zero: a move of (5, 0) shifts nothing.
                    if (xOffSet != 0f && yOffSet != 0f) {
                        // 判断是否超出 x 方向边界
                        if (left + translationX + xOffSet > 0 && right + translationX + xOffSet < screenWidth) {
                            // Each axis is checked on its own. With left 100 and translationX -90,
                            // an xOffSet of -15 gives -5 and is refused, while the y shift can
                            // still apply.
                            translationX += xOffSet
                        }
                        // 判断是否超出 y 方向边界
                        if (top + translationY + yOffSet > 0 && bottom + translationY + yOffSet < screenHeight) {
                            translationY += yOffSet
                        }
                        dragging = true
                    }

                }
                // 拖动过则消费事件
                return if (!dragging) super.dispatchTouchEvent(ev) else true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Sent on every up or cancel, even when the view never moved or the drag was never
                // armed.
                dragListener?.onDragEnd(translationX, translationY)
            }

        }
        // Down, up and cancel reach the children only while no move has happened in this gesture.
        return if (!dragging) super.dispatchTouchEvent(ev) else true
    }

    /**
     * 震动
     */
    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // A one-shot pulse of 200 ms at amplitude 10. Below API 26 the drag is armed silently.
            val vibrationEffect = VibrationEffect.createOneShot(200, 10)
            vibrator.vibrate(vibrationEffect)
        }
    }

    /**
     * 设置开始拖拽前的延迟时间。
     */
    fun setDelay(delay: Long) {
        // The delay is in milliseconds and is compared with System.currentTimeMillis. Zero or a
        // negative value means dragging starts on down.
        this.delay = delay
    }

    fun setOnDragListener(listener: FloatDragHelper.DragListener) {
        dragListener = listener
    }
}
