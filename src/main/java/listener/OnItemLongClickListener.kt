/*
 * Long-press counterpart of OnItemClickListener with a Boolean result. It can be given as a
 * lambda.
 */
package listener

import android.view.View

fun interface OnItemLongClickListener<T> {
    fun onItemLongClick(itemView: View, view: View, t: T, position: Int): Boolean
}
