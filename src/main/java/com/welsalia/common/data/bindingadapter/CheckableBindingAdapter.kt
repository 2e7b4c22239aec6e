/*
 * Binding adapters for a checked state and a price text, both set directly from layout attributes.
 */
package com.welsalia.common.data.bindingadapter

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.welsalia.common.data.bean.GoodInfo
import java.math.BigDecimal

object CheckableBindingAdapter {

    /** Checks a Checkable view; other views show the state as selected. */
    @JvmStatic
    @BindingAdapter("checked")
    fun setChecked(view: View, checked: Boolean) {
        // Views that are not Checkable get the selected state instead, so a state-list drawable
        // keyed on selected follows the same flag.
        if (view is Checkable) view.isChecked = checked else view.isSelected = checked
    }

    /** Shows the good's price after [symbol], without trailing zeros (9.90 -> 9.9, 15.0 -> 15). */
    @JvmStatic
    @BindingAdapter(value = ["price", "priceSymbol", "priceExtra"], requireAll = false)
    fun setPrice(textView: TextView, goodInfo: GoodInfo?, symbol: String?, extra: Any?) {
        if (goodInfo == null) {
            textView.text = ""
            return
        }
        // valueOf starts from the double's shortest decimal string, so 9.9 stays 9.9 rather than a
        // long binary fraction. toPlainString avoids exponent form: 100.0 strips to 1E+2 but still
        // prints as 100.
        val price = BigDecimal.valueOf(goodInfo.realPrice).stripTrailingZeros().toPlainString()
        // A null symbol adds nothing, leaving just the number.
        textView.text = symbol.orEmpty() + price
    }
}
