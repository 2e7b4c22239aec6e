/*
 * Subclass and override onConfirm or onCancel to act on a button. Both do nothing by default.
 */
package dialog

/**
 * Content and actions of the common confirm dialog (layout ahzy_dialog_common_confirm).
 */
open class ConfirmDialogModel(
    val title: String,
    val content: String,
    val confirmText: String,
    val cancelText: String,
) {
    open fun onConfirm() {}

    open fun onCancel() {}
}
