/*
 * Builds HeadBar views from Robolectric attribute sets. It checks that hb_title sets the title and
 * hb_show_back the back button's visibility. It also checks that the back button calls a listener
 * when one is set and otherwise finishes the host activity.
 */
package com.welsalia.base

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.widget.HeadBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HeadBarTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Attribute values are passed as strings, so the boolean goes in as the text true or false.
     */
    private fun headBar(title: String, showBack: Boolean) = HeadBar(
        activity,
        Robolectric.buildAttributeSet()
            .addAttribute(R.attr.hb_title, title)
            .addAttribute(R.attr.hb_show_back, showBack.toString())
            .build()
    )

    @Test
    fun titleAndBackButtonComeFromTheAttributes() {
        val bar = headBar("文档", showBack = false)
        assertEquals("文档", bar.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, bar.findViewById<FrameLayout>(R.id.fl_back).visibility)
    }

    @Test
    fun backButtonFinishesTheActivityUnlessAListenerIsSet() {
        val bar = headBar("x", showBack = true)
        val back = bar.findViewById<FrameLayout>(R.id.fl_back)
        var clicked = false
        bar.setOnBackClickListener { clicked = true }
        back.performClick()
        assertTrue(clicked && !activity.isFinishing)

        // A second bar without a listener finishes the same activity, which the earlier click must
        // have left running.
        headBar("y", showBack = true).findViewById<FrameLayout>(R.id.fl_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
