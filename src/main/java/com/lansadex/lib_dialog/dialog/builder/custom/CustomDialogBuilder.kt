package com.lansadex.lib_dialog.dialog.builder.custom

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Builds a Dialog whose content is a view binding. createBinding must be set before createDialog;
 * onBind2 runs once, after the binding's root became the dialog's content. The dialog is not shown.
 */
class CustomDialogBuilder<VB : ViewBinding>(private val context: Context, private val style: Int) {
    private var binding: ((Context) -> VB)? = null
    private var bind: ((VB, Dialog) -> Unit)? = null

    fun createBinding(binding: (Context) -> VB): CustomDialogBuilder<VB> {
        this.binding = binding
        return this
    }

    fun onBind2(bind: (VB, Dialog) -> Unit): CustomDialogBuilder<VB> {
        this.bind = bind
        return this
    }

    fun createDialog(): Dialog {
        val dialog = Dialog(context, style)
        val viewBinding = checkNotNull(binding) { "createBinding was not called" }.invoke(dialog.context)
        dialog.setContentView(viewBinding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bind?.invoke(viewBinding, dialog)
        return dialog
    }
}
