// Stand-in for com.allen.library (SuperTextView library, not served by the registry here), written
// from this project's callers: collects a shape and paints it as a view's background.
package com.allen.library.helper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.lansadex.app.R

/** Sizes are in pixels. A gradient start colour replaces the solid colour. */
class ShapeBuilder {
    private var cornersRadius = 0f
    private var solidColor = Color.TRANSPARENT
    private var gradientStartColor: Int? = null
    private var gradientEndColor: Int? = null
    private var gradientAngle = ShapeGradientAngle.LEFT_RIGHT
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0

    fun setShapeCornersRadius(radius: Float) = apply { cornersRadius = radius }
    fun setShapeSolidColor(color: Int) = apply { solidColor = color }
    fun setShapeGradientStartColor(color: Int) = apply { gradientStartColor = color }
    fun setShapeGradientEndColor(color: Int) = apply { gradientEndColor = color }
    fun setShapeGradientAngle(angle: ShapeGradientAngle) = apply { gradientAngle = angle }
    fun setShapeStrokeColor(color: Int) = apply { strokeColor = color }
    fun setShapeStrokeWidth(width: Int) = apply { strokeWidth = width }

    fun into(view: View) {
        view.background = GradientDrawable().apply {
            cornerRadius = cornersRadius
            val start = gradientStartColor
            if (start != null) {
                orientation = gradientAngle.orientation
                colors = intArrayOf(start, gradientEndColor ?: start)
            } else {
                setColor(solidColor)
            }
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }

    companion object {
        /** Reads the shape attributes of a layout tag and applies them when the tag sets any. */
        fun from(view: View, attrs: AttributeSet?): ShapeBuilder {
            val builder = ShapeBuilder()
            val a = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
            builder.cornersRadius = a.getDimension(R.styleable.ShapeView_shapeCornersRadius, 0f)
            builder.solidColor = a.getColor(R.styleable.ShapeView_shapeSolidColor, Color.TRANSPARENT)
            if (a.hasValue(R.styleable.ShapeView_shapeGradientStartColor)) {
                builder.gradientStartColor = a.getColor(R.styleable.ShapeView_shapeGradientStartColor, 0)
                builder.gradientEndColor = a.getColor(R.styleable.ShapeView_shapeGradientEndColor, 0)
            }
            builder.strokeColor = a.getColor(R.styleable.ShapeView_shapeStrokeColor, Color.TRANSPARENT)
            builder.strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeWidth, 0)
            val any = a.indexCount > 0
            a.recycle()
            if (any) builder.into(view)
            return builder
        }
    }
}
