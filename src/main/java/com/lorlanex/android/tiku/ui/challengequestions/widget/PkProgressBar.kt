/*
 * Draws a two-colour bar with a pk icon that slides along it in proportion to progress over max.
 * The left colour runs from the icon centre at the left edge up to the icon's current centre, and
 * the right colour runs from there on to the right end. The icon is drawn last, and setting
 * progress or max redraws the view.
 */
package com.lorlanex.android.tiku.ui.challengequestions.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import com.lorlanex.android.platform.widgets.BaseCustomView
import com.lorlanex.android.tiku.R

class PkProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * 当前进度
     */
    var progress = 7
        set(value) {
            // Clamps against the current max, e.g. 12 with max 10 stores 10 and -3 stores 0;
            // changing max later does not re-clamp a stored value.
            field = if (value < 0) 0 else if (value > max) max else value
            invalidate()
        }

    /**
     * 最大进度
     */
    var max = 10
        set(value) {
            field = value
            invalidate()
        }

    val paint: Paint = Paint()

    /**
     * These literals exceed Int range, so they are Long; hence the toInt() when they go to the
     * paint.
     */
    var leftColor = 0xFFFF8041
    var rightColor = 0xFF3B78ED

    // pk图标的高
    var pkImageHeight = 0

    // pk图标的宽
    var pkImageWidth = 0

    // 进度线居中展示的偏移量
    var xOffset = 0F

    init {
        // 获取图片的宽高
        val options = BitmapFactory.Options()
        // Bounds-only decode: fills outWidth and outHeight without allocating pixels, so the icon
        // size is known before the first draw.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, R.mipmap.challenge_pk_ic, options)
        pkImageHeight = options.outHeight
        pkImageWidth = options.outWidth
        // Half the icon width, so lines start and end at the icon's centre rather than at the view
        // edges.
        xOffset = pkImageWidth * 0.5F

        // 设置画笔样式
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // 7dp in pixels; with the round cap, each line end reaches half this width past its
        // endpoint.
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7F, resources.displayMetrics)
    }

    /**
     * 绘制pk图标
     */
    private fun drawPkImage(canvas: Canvas) {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.challenge_pk_ic)
        // The icon slides across width minus its own width, e.g. width 300, icon 40, progress 7 of
        // 10 gives 7*260/10 = 182.
        val progressMinX = progress.toFloat() * (width - pkImageWidth) / max
        if (progress == 0) {
            canvas.drawBitmap(bitmap, 0F, 0F, null)
        } else if (progress == max) {
            canvas.drawBitmap(bitmap, (width - pkImageWidth).toFloat(), 0F, null)
        } else {
            canvas.drawBitmap(bitmap, progressMinX, 0F, null)
        }
    }

    /**
     * 绘制进度线
     */
    private fun drawProgressLine(canvas: Canvas) {
        // Adding xOffset to this x gives the icon centre, e.g. width 300, icon 40 and progress 7
        // give a left line from 20 to 202 and a right line from 202 to 280. At max the right line
        // would have zero length, so it is skipped.
        val progressMinX = progress.toFloat() * (width - pkImageWidth) / max
        val progressMaxX = width

        // 开始绘制bar
        if (progress != max) {
            // 绘制右侧进度线
            paint.color = rightColor.toInt()
            canvas.drawLine(progressMinX + xOffset, height * 0.5F, progressMaxX - xOffset, height * 0.5F, paint)
        }

        // 绘制左侧进度线
        paint.color = leftColor.toInt()
        canvas.drawLine(xOffset, height * 0.5F, progressMinX + xOffset, height * 0.5F, paint)
    }


    /**
     * Lines are drawn before the icon so the icon covers their join.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        Log.i(TAG, "onDraw: $progress / $max")
        // 绘制进度线
        drawProgressLine(canvas)

        // 绘制pk图标
        drawPkImage(canvas)
    }

    companion object {
        private const val TAG = "PkProgressBar"
    }

}
