package com.dratevio.lib_picker

import com.allen.library.helper.ShapeGradientAngle

/**
 * Label, colours and shape of one picker button, and for OK the callback. Colours are "#RRGGBB" or
 * "#AARRGGBB"; a gradient start of "#00000000" means no gradient and a stroke width of 0 no
 * stroke. [btnOption] gives a new set of defaults each time.
 */
data class BtnOption(
    var text: String = "确定",
    var textColor: String = "#FFFFFF",
    var shapeCornersRadius: Float = 12f,
    var shapeSolidColor: String = "#40A2EF",
    var shapeGradientStartColor: String = "#00000000",
    var shapeGradientEndColor: String = "#00000000",
    var shapeGradientAngle: ShapeGradientAngle = ShapeGradientAngle.LEFT_RIGHT,
    var shapeStrokeColor: String = "#00000000",
    var shapeStrokeWidth: Int = 0,
    var click: ((List<Int>) -> Unit)? = null
) {
    companion object {
        val btnOption: BtnOption
            get() = BtnOption()
    }
}
