// Stand-in for com.allen.library (SuperTextView library, not served by the registry here), written
// from this project's callers: a ConstraintLayout (no layout here sets shape attributes on it).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
