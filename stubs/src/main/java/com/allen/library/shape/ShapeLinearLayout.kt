// Stand-in for com.allen.library (SuperTextView library, not served by the registry here), written
// from this project's callers: a LinearLayout (no layout here sets shape attributes on it).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ShapeLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
