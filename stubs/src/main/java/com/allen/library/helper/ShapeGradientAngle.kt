// Stand-in for com.allen.library (SuperTextView library, not served by the registry here), written
// from this project's callers: the direction of a shape's gradient.
package com.allen.library.helper

import android.graphics.drawable.GradientDrawable

enum class ShapeGradientAngle(val orientation: GradientDrawable.Orientation) {
    LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT)
}
