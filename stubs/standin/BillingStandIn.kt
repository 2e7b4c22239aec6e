// Stand-in for the pay providers (WeChat Pay, Alipay, Huifu, Fuiou) and their apps. It never
// takes money: every payment and every Alipay agreement is answered as not completed, unless a
// test's own call sets a payer, which then settles the order (for example by marking it paid on
// the backend stand-in).
package standin

import android.os.Handler
import android.os.Looper

object BillingStandIn {

    /** Set only by a test: called with the order number the user "paid". Null: nothing is paid. */
    @JvmStatic
    var payer: ((orderNo: String) -> Unit)? = null

    /** Set only by a test: called with the Alipay sign record the user "signed". Null: nothing is signed. */
    @JvmStatic
    var signer: ((recordId: Long) -> Unit)? = null

    /** Orders handed to the stand-in, as "CHANNEL:orderNo". */
    val payRequests: MutableList<String> = mutableListOf()

    /**
     * Hands an order to the provider of [channel]; the answer (completed or not) comes later on the
     * main thread. The caller must still ask the backend whether the order is paid.
     */
    fun pay(channel: String, orderNo: String, amount: Double, answer: (completed: Boolean) -> Unit) {
        // The amount is ignored here, though a real provider charges it; nothing is settled unless
        // a test's payer runs.
        payRequests.add("$channel:$orderNo")
        val current = payer
        Handler(Looper.getMainLooper()).post {
            current?.invoke(orderNo)
            answer(current != null)
        }
    }

    /** Hands an Alipay agreement to sign; answered like [pay]. */
    fun sign(recordId: Long, answer: (completed: Boolean) -> Unit) {
        val current = signer
        Handler(Looper.getMainLooper()).post {
            current?.invoke(recordId)
            answer(current != null)
        }
    }

    @JvmStatic
    fun reset() {
        payer = null
        signer = null
        payRequests.clear()
    }
}
