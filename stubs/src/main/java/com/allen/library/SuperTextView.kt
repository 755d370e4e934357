// Stand-in for com.allen.library (SuperTextView library, not served by the registry here), written
// from this project's callers, which only show its label and listen for clicks.
package com.allen.library

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lansadex.app.R

/** A settings row showing the label given by app:sLeftTextString (or android:text). */
class SuperTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView)
        a.getString(R.styleable.SuperTextView_sLeftTextString)?.let { text = it }
        a.recycle()
    }
}
