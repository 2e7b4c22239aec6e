/*
 * Displays the order that came back unpaid, read from the three extras that start() puts on the
 * intent. The amount is shown with the ¥ sign and two decimals, followed by the goods text and the
 * order number after its label. Tapping the close view finishes the screen.
 */
package com.welsalia.huifuwepay.module.fail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.huifuwepay.R

/**
 * Shown when the Huifu cashier comes back unpaid: the order that was not paid.
 */
class HuifuPayFailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.huifu_activity_pay_fail)
        // A missing amount extra reads as 0f and shows as ¥0.00, while 9.9f shows as ¥9.90.
        val amount = intent.getFloatExtra(KEY_AMOUNT, 0f)
        findViewById<TextView>(R.id.tv_amount).text = String.format("¥%.2f", amount)
        // Missing text extras become empty strings, so these views never show null.
        findViewById<TextView>(R.id.tv_goods).text = intent.getStringExtra(KEY_GOODS).orEmpty()
        findViewById<TextView>(R.id.tv_order).text = "订单号：" + intent.getStringExtra(KEY_ORDER).orEmpty()
        findViewById<TextView>(R.id.tv_close).setOnClickListener { finish() }
    }

    companion object {
        private const val KEY_AMOUNT = "transAmt"
        private const val KEY_ORDER = "outTradeNo"
        private const val KEY_GOODS = "goodsDesc"

        fun start(activity: Activity, transAmt: Float, outTradeNo: String, goodsDesc: String) {
            activity.startActivity(
                Intent(activity, HuifuPayFailActivity::class.java)
                    .putExtra(KEY_AMOUNT, transAmt)
                    .putExtra(KEY_ORDER, outTradeNo)
                    .putExtra(KEY_GOODS, goodsDesc)
            )
        }
    }
}
