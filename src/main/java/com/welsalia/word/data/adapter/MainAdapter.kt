/*
 * Binding adapters for the VIP page: a press-to-shrink touch effect, bold toggling, a privilege
 * icon grid and two auto-scrolling notice rows. Both lists use the same one-layout adapter, which
 * binds each VipIconBean to the layout's bean variable.
 */
package com.welsalia.word.data.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.word.BR
import com.welsalia.word.R
import com.welsalia.word.module.vip.VipIconBean
import com.welsalia.word.module.vip.VipVm

/**
 * The view shrinks to [scale] while it is pressed; clicks still reach its click listener.
 */
@SuppressLint("ClickableViewAccessibility")
@BindingAdapter("clickScale")
fun bindClickScale(view: View, scale: Float) {
    // Returning false leaves the event unconsumed, so the view's own click handling still runs
    // after the animation starts.
    view.setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
            // Cancel also restores full size, so a press that slides off the view or is taken over
            // by a scrolling parent does not stay shrunk.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        false
    }
}

@BindingAdapter("isBold")
fun isBold(textView: TextView, bold: Boolean) {
    textView.typeface = Typeface.defaultFromStyle(if (bold) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * The VIP privileges of [vm] as an icon grid (four columns unless the layout sets a manager).
 */
@BindingAdapter("vipAdapter")
fun bindVipAdapter(recyclerView: RecyclerView, vm: VipVm?) {
    vm ?: return
    if (recyclerView.layoutManager == null) recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
    recyclerView.adapter = vipIconAdapter(R.layout.item_vip_icon).apply { submitList(vm.featureItems.toList()) }
}

/**
 * One row of the "just subscribed" notices of [vm], scrolling on by one notice every
 * [ROLL_MILLIS]. Row [index] 1 starts half the notices further on than row 0, so the two rows show
 * different users.
 */
@BindingAdapter(value = ["rollVipAdapter", "rollIndex"])
fun bindRollVipAdapter(recyclerView: RecyclerView, vm: VipVm?, index: Int) {
    vm ?: return
    val notices = vm.noticeItems
    // Integer division: with 5 notices, row 0 starts at 0 and row 1 at 5/2 = 2, which gives the
    // order 2, 3, 4, 0, 1.
    val start = index * notices.size / 2
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
    recyclerView.adapter = vipIconAdapter(R.layout.item_vip_guide).apply {
        submitList(notices.drop(start) + notices.take(start))
    }
    (recyclerView.getTag(R.id.word_roll_ticker) as? Runnable)?.let { recyclerView.removeCallbacks(it) }
    var position = 0
    val roll = object : Runnable {
        override fun run() {
            val count = recyclerView.adapter?.itemCount ?: 0
            if (count > 0) {
                // position wraps to 0 after the last item; with no items the loop only reschedules
                // itself.
                position = (position + 1) % count
                recyclerView.smoothScrollToPosition(position)
            }
            recyclerView.postDelayed(this, ROLL_MILLIS)
        }
    }
    // Keeping the Runnable in a view tag lets the next bind on this view find and remove it;
    // otherwise each rebind would add another loop scrolling the same list.
    recyclerView.setTag(R.id.word_roll_ticker, roll)
    recyclerView.postDelayed(roll, ROLL_MILLIS)
}

private const val ROLL_MILLIS = 2500L

private fun vipIconAdapter(layoutId: Int) = object : CommonAdapter<VipIconBean>(ListHelper.getItemCallBackWithData(), BR.bean) {
    override fun getLayoutId(viewType: Int): Int = layoutId
}
