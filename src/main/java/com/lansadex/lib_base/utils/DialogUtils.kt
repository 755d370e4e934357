package com.lansadex.lib_base.utils

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

object DialogUtils {

    /** Hands a dialog's close action to code that only needs to dismiss it. */
    class DialogHolder(private val dismissAction: () -> Unit) {
        fun dismiss() = dismissAction()
    }

    /** Shows [layoutRes] as a bottom dialog and hands its VB binding and the dialog to [bind]. */
    inline fun <reified VB : ViewBinding> createCustomDialog(
        @LayoutRes layoutRes: Int,
        noinline bind: (binding: VB, dialog: BottomDialog) -> Unit
    ): BottomDialog = showBottomDialog(VB::class.java, layoutRes, bind)

    @PublishedApi
    internal fun <VB : ViewBinding> showBottomDialog(
        bindingClass: Class<VB>, @LayoutRes layoutRes: Int, bind: (VB, BottomDialog) -> Unit
    ): BottomDialog = BottomDialog.show(object : OnBindView<BottomDialog>(layoutRes) {
        override fun onBind(dialog: BottomDialog, v: View) {
            bind(bindingClass.cast(bindingClass.getMethod("bind", View::class.java).invoke(null, v))!!, dialog)
        }
    })
}
