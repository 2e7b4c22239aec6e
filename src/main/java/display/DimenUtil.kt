/*
 * Converts dp to pixels and reports the screen size, all from the context's display metrics.
 */
package display

import android.content.Context
import kotlin.math.roundToInt

object DimenUtil {

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int {
        // Rounds to the nearest pixel. For example, 3 dp at density 2.625 is 7.875, which becomes
        // 8 px.
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
