/*
 * A title bar built in code: a FrameLayout holding a back TextView and a centred, single-line,
 * bold title. The title starts from android:text in the layout attributes and can be changed with
 * setTitle. backView is protected so a subclass can replace its click action.
 */
package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.lansadex.lib_base.recycler.dp2px

/**
 * A title row: a back mark at the start, which finishes the hosting activity, and a centred
 * title (android:text in the layout, or [setTitle]).
 */
open class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    protected val backView = TextView(context).apply {
        text = "<"
        textSize = 22f
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        val padding = dp2px(context, 16f).toInt()
        setPadding(padding, 0, padding, 0)
        // The host activity is looked up at click time, and nothing happens if none is found.
        setOnClickListener { hostActivity()?.finish() }
    }
    private val titleView = TextView(context).apply {
        textSize = 18f
        setTextColor(Color.BLACK)
        typeface = Typeface.DEFAULT_BOLD
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    init {
        minimumHeight = dp2px(context, 48f).toInt()
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Reads android:text from the layout. Without it, getText gives null and the title stays
        // empty.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        titleView.text = a.getText(0)
        a.recycle()
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    private fun hostActivity(): Activity? {
        var c: Context? = context
        // The view's context may wrap the activity, for example in a theme wrapper, so baseContext
        // is followed until an Activity or a non-wrapper appears.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }
}
