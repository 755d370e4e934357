package com.lansadex.lib_base.widget

import android.content.Context
import android.util.AttributeSet

/** A [TitleBar] whose back mark can run another action instead of finishing the activity. */
class TitleBar2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TitleBar(context, attrs) {

    fun setLeftIconClick(click: () -> Unit) {
        backView.setOnClickListener { click() }
    }
}
