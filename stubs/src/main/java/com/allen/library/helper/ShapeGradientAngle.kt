// Stand-in for com.allen.library (SuperTextView library, not served by the registry here), written
// from this project's callers: the direction of a shape's gradient.
package com.allen.library.helper

import android.graphics.drawable.GradientDrawable

enum class ShapeGradientAngle(val orientation: GradientDrawable.Orientation) {
    LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT),
    BL_TR(GradientDrawable.Orientation.BL_TR),
    BOTTOM_TOP(GradientDrawable.Orientation.BOTTOM_TOP),
    BR_TL(GradientDrawable.Orientation.BR_TL),
    RIGHT_LEFT(GradientDrawable.Orientation.RIGHT_LEFT),
    TR_BL(GradientDrawable.Orientation.TR_BL),
    TOP_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM),
    TL_BR(GradientDrawable.Orientation.TL_BR)
}
