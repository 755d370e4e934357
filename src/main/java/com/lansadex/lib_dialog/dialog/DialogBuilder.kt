package com.lansadex.lib_dialog.dialog

import android.content.Context
import com.lansadex.lib_dialog.R

/**
 * Holds what a dialog of this library is made from: the context it shows in and the window style.
 */
class DialogBuilder(val context: Context) {
    var dialogWindowStyle: Int = R.style.LibDialogWindowStyle
}
