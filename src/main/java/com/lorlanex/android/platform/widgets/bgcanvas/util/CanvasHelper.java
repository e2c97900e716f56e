/*
 * Holds the styling state of a canvas view and paints it in three steps per frame: an optional
 * offscreen layer, a rounded background with optional Xfermode corner clipping and a border, and
 * an optional gradient strip on top. init reads the XML attributes once. updateSize must run on
 * each size change, because radius clamping and every rectangle depend on width and height. A
 * frame calls beginDraw, drawBackground and drawFgGradient in that order, since the layer saved in
 * beginDraw is restored inside drawClipped. One Paint and one Path are reused across the steps,
 * and preparePaint resets the paint before a step sets its shader, Xfermode or stroke.
 */
package com.lorlanex.android.platform.widgets.bgcanvas.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.lorlanex.android.platform.R;

public class CanvasHelper {
    /**
     * Used to decode the background picture resource.
     */
    private Context context;
    private Paint paint; // 画笔
    private Path path = new Path(); // 用于绘制圆角矩形的路径
    private RectF bounds; // 圆角矩形的边界
    private Xfermode xfermode; // 用于裁切的Xfermode
    /**
     * The owning view; invalidateView redraws it.
     */
    private View view;

    /**
     * user params
     */
    private boolean useXfermode; // 是否使用 Xfermode 裁切
    private boolean clipPathEnabled; // 是否使用 ClipPath 裁切

    private int borderColor; // 描边颜色
    private float borderWidth; // 描边宽度

    private int fillColor; // 填充颜色

    private int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius; // 四个角的圆角大小
    /**
     * Overall radius. When it is non-zero in XML it replaces the four corner attributes, and
     * setCornerRadius applies it to all four corners.
     */
    private int cornerRadius;

    /**
     * Eight values, an x and y radius per corner, in Path.addRoundRect order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float[] clipRadii; // 裁切区域的圆角数组
    private float[] borderRadii; // 边框的圆角数组
    private RectF borderRect; // 边框的矩形区域
    /**
     * Allocated only on Android M and later, the only branch of drawClipped that uses it.
     */
    private Path clipPath; // 用于裁切的路径
    private int width, height; // view的宽度和高度



    /**
     * bgType selects the background: 1 is a vertical gradient, 3 a horizontal gradient, 2 a
     * picture from bgPicResId, and any other value a plain fill with fillColor.
     */
    private int bgGradientStartColor, bgGradientEndColor, bgPicResId, bgType;
    private float bgGradientRange; // range
    /**
     * Takes one of the GF_ constants.
     */
    private int bgGradientAlign; // gradient direction
    private int fgGradientStartColor, fgGradientEndColor;
    private float fgGradientRange; // range
    private int fgGradientAlign;  // gradient direction

    /**
     * Created lazily on the first foreground draw that has a gradient.
     */
    private RectF fgRect;
    private float[] fgRadii;

    /**
     * Fully transparent and the default for every color attribute; a gradient counts as present
     * only when one of its colors differs from this value.
     */
    private int transparentColor =  Color.parseColor("#00000000");


    public void init(Context context, AttributeSet attrs, int defStyleAttr, View view) {
        this.context = context;
        this.view = view;
        // XML radii reach this array only when clampCornerRadii runs, which updateSize and the
        // radius setters do.
        clipRadii = new float[8];
        paint = new Paint();
        bounds = new RectF();
        path = new Path();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            clipPath = new Path();
        }


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CanvasClip);
        if (ta == null) {
            return;
        }

        fillColor = ta.getColor(R.styleable.CanvasClip_fillColorBg, transparentColor);
        borderColor = ta.getColor(R.styleable.CanvasClip_borderColor, transparentColor);
        borderWidth = ta.getDimensionPixelSize(R.styleable.CanvasClip_borderWidth, 0);

        topLeftRadius = ta.getDimensionPixelSize(R.styleable.CanvasClip_topLeft, 0);
        bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.CanvasClip_bottomLeft, 0);
        topRightRadius = ta.getDimensionPixelSize(R.styleable.CanvasClip_topRight, 0);
        bottomRightRadius = ta.getDimensionPixelSize(R.styleable.CanvasClip_bottomRight, 0);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.CanvasClip_cornerEdge, 0);

        bgType = ta.getInteger(R.styleable.CanvasClip_bgType, 0);

        bgGradientStartColor = ta.getColor(R.styleable.CanvasClip_bgGradientSColor, transparentColor);
        bgGradientEndColor = ta.getColor(R.styleable.CanvasClip_bgGradientEColor, transparentColor);
        bgGradientRange = ta.getDimension(R.styleable.CanvasClip_bgGradientRange, 0);
        // Align defaults to 1, GF_TOP, for both gradients; a range of 0 means the full width or
        // height in applyGradient.
        bgGradientAlign = ta.getInteger(R.styleable.CanvasClip_bgGradientAlign, 1);

        fgGradientStartColor = ta.getColor(R.styleable.CanvasClip_fgGradientSColor, transparentColor);
        fgGradientEndColor = ta.getColor(R.styleable.CanvasClip_fgGradientEColor, transparentColor);
        fgGradientRange = ta.getDimension(R.styleable.CanvasClip_fgGradientRange, 0);
        fgGradientAlign = ta.getInteger(R.styleable.CanvasClip_fgGradientAlign, 1);

        

        clipPathEnabled = ta.getBoolean(R.styleable.CanvasClip_isClipPath, false);
        useXfermode = ta.getBoolean(R.styleable.CanvasClip_isUseXfermode, false);

        bgPicResId = ta.getResourceId(R.styleable.CanvasClip_bgPic, 0);


        // A non-zero overall radius wins over the per-corner attributes.
        if (cornerRadius != 0) {
            topLeftRadius = cornerRadius;
            bottomLeftRadius = cornerRadius;
            topRightRadius = cornerRadius;
            bottomRightRadius = cornerRadius;
        }


        // 初始化 Xfermode 用于裁切
        if (useXfermode) {
            // On Android M and later the inverse of the rounded shape is drawn with DST_OUT, which
            // erases the corners; earlier, the shape itself is drawn with DST_IN, which keeps only
            // its inside.
            xfermode = new PorterDuffXfermode(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN);
        }

        // 如果有边框
        if (borderWidth > 0) {
            // 初始化边框的矩形区域和圆角
            borderRadii = new float[8];
            // The border arrays exist here only for a positive width. setBorderWidth allocates
            // them later if needed, and drawClipped reads them only when the width is positive.
            borderRect = new RectF();
        }
        ta.recycle();
    }

    public boolean isUseXfermode() {
        return useXfermode;
    }

    public void setBgGradientStartColor(int startColor) {
        bgGradientStartColor = startColor;
    }


    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    private boolean hasFgGradient() {
        return fgGradientStartColor != transparentColor || fgGradientEndColor != transparentColor;
    }

    /**
     * The parameter order is top-left, bottom-left, top-right, bottom-right, not the order used by
     * the radii arrays.
     */
    public void setCornerRadii(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        this.topLeftRadius = topLeft;
        this.bottomLeftRadius = bottomLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;
        clampCornerRadii();
    }


    // 保存 Canvas 的状态
    public void beginDraw(Canvas canvas) {
        saveLayerIfNeeded(canvas);
    }

    private boolean hasBgGradient() {
        return bgGradientStartColor != transparentColor
                        || bgGradientEndColor != transparentColor;
    }

    public void drawFgGradient(Canvas canvas) {
        if (!hasFgGradient()) {
            return;
        }
        // All-zero radii, so the strip is drawn with square corners.
        if (fgRadii == null) {
            fgRadii = new float[8];
            fgRadii[0] = fgRadii[1] = 0;
            fgRadii[2] = fgRadii[3] = 0;
            fgRadii[4] = fgRadii[5] = 0;
            fgRadii[6] = fgRadii[7] = 0;
        }
        if (fgRect == null) {
            fgRect = new RectF(0, 0, fgGradientRange, height);
        }
        // The shader axis follows bgType when it is a gradient type; otherwise it follows the
        // foreground align.
        applyGradient(false, fgGradientStartColor, fgGradientEndColor, fgGradientRange, fgGradientAlign);
        
        // The strip is fgGradientRange pixels deep along the aligned edge: width 200, height 100,
        // GF_RIGHT and range 40 give (160, 0, 200, 100). The rectangle takes the range as stored,
        // so 0 gives an empty strip. An unknown align keeps the previous rectangle.
        switch (fgGradientAlign) {
            case GF_LEFT: {
                fgRect.set(0, 0, fgGradientRange, height);
            }
                break;
            case GF_TOP: {
                fgRect.set(0, 0, width, fgGradientRange);
            }
                break;
            case GF_RIGHT: {
                fgRect.set(width - fgGradientRange, 0, width, height);
            }
                break;
            case GF_BOTTOM: {
                fgRect.set(0, height - fgGradientRange, width, height);
            }
                break;
            default:
                break;
        }
        if (paint != null) {
            path.reset();
            path.addRoundRect(fgRect, fgRadii, Path.Direction.CCW);
            canvas.drawPath(path, paint);
        }
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        // A negative width is stored but nothing else is updated, and drawClipped then skips the
        // border.
        if (borderWidth < 0) {
            return;
        }
        if (borderRect == null) {
            borderRect = new RectF();
        }
        updateBorderRadii();
        updateClipRadii();
        updateBounds();
        if (borderRect != null) {
            // Inset by half the stroke, so a stroke centred on this rectangle ends at the view
            // edge: a 100 by 60 view with border 4 gives (2, 2, 98, 58). The field is a float, so
            // border 5 gives insets of 2.5.
            borderRect.set(this.borderWidth / 2, this.borderWidth / 2, width - this.borderWidth / 2, height - this.borderWidth / 2);
        }
    }

    /**
     * Overrides all four corners, then clamps them to the current size if the size is known.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        topLeftRadius = cornerRadius;
        bottomLeftRadius = cornerRadius;
        topRightRadius = cornerRadius;
        bottomRightRadius = cornerRadius;
        clampCornerRadii();
    }


    public void setFgGradientAlign(int fgGradientAlign) {
        this.fgGradientAlign = fgGradientAlign;
    }


    public void setFgGradientEndColor(int fgGradientEndColor) {
        this.fgGradientEndColor = fgGradientEndColor;
    }

    public void setFgGradientStartColor(int fgGradientStartColor) {
        this.fgGradientStartColor = fgGradientStartColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void saveLayerIfNeeded(Canvas canvas) {
        if (useXfermode) {
            // The layer covers bounds, which is the whole view in Xfermode mode, and the matching
            // restore is in drawClipped. useXfermode is set only in init, so the save and the
            // restore stay paired on every frame.
            canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        }
    }

    public void setBgGradientEndColor(int bgGradientEndColor) {
        this.bgGradientEndColor = bgGradientEndColor;
    }

    public void setBgGradientAlign(int bgGradientAlign) {
        this.bgGradientAlign = bgGradientAlign;
    }


    public void drawBackground(Canvas canvas) {
        drawClipped(canvas);
    }

    public void setFgGradientRange(float fgGradientRange) {
        this.fgGradientRange = fgGradientRange;
    }

    public void setBgGradientRange(float range) {
        this.bgGradientRange = range;
    }

    public void invalidateView() {
        view.invalidate();
    }

    /**
     * The axis comes from bgType (3 horizontal, 1 vertical); for the foreground with any other
     * bgType it follows align. A range of 0 or less spans the full width or height.
     */
    private void applyGradient(boolean isBg, int startColor, int endColor, float range, int align) {
        preparePaint(true);
        Shader shader = null;
        int type = (isBg || bgType == 1 || bgType == 3) ? bgType
                : (align == GF_LEFT || align == GF_RIGHT ? 3 : 1);
        switch (type) {
            // MIRROR tiling reflects the gradient past its range: with GF_LEFT and range 50 the
            // colors run from start to end over 0 to 50, then from end back to start over 50 to
            // 100, and so on.
            case 3: { // 水平渐变
                if (range <= 0) {
                    range = width;
                }
                switch (align) {
                    case GF_LEFT: {
                        shader = new LinearGradient(0, 0,  range, 0, startColor, endColor,
                                Shader.TileMode.MIRROR);
                    }
                    break;
                    // On a horizontal axis, GF_TOP ignores range and spans the full width, and
                    // GF_BOTTOM behaves like GF_LEFT.
                    case GF_TOP: {
                        shader = new LinearGradient(0, 0,  width, 0, startColor, endColor,
                                Shader.TileMode.MIRROR);
                    }
                        break;
                    case GF_RIGHT: {
                        shader = new LinearGradient(width - range, 0,  width, 0, startColor, endColor,
                                Shader.TileMode.MIRROR);
                    }
                        break;
                    case GF_BOTTOM: {
                        shader = new LinearGradient(0, 0,  range, 0, startColor, endColor,
                                Shader.TileMode.MIRROR);
                    }
                        break;
                    default:
                        break;
                }
                break;
            }
            case 1: { // 垂直渐变
                if (range <= 0) {
                    range = height;
                }
                switch (align) {
                    // On a vertical axis, GF_LEFT and GF_RIGHT ignore range and span the full
                    // height; only GF_TOP and GF_BOTTOM use it.
                    case GF_LEFT: {
                        shader = new LinearGradient(0, 0,  0, height, startColor, endColor,
                                Shader.TileMode.MIRROR);
                    }
                    break;
                    case GF_TOP: {
                        shader = new LinearGradient(0, 0,  0, range, startColor, endColor,
                                Shader.TileMode.MIRROR);
                    }
                        break;
                    case GF_RIGHT: {
                        shader = new LinearGradient(0, 0,  0, height, startColor, endColor,
                                Shader.TileMode.MIRROR);
                    }
                        break;
                    case GF_BOTTOM: {
                        // With height 100 and range 30 the gradient runs from y 70 to the bottom
                        // edge.
                        shader = new LinearGradient(0, height - range,  0, height, startColor, endColor,
                                Shader.TileMode.MIRROR);
                    }
                        break;
                    default:
                        break;
                }
            }
                break;
            // Any other type leaves the shader null, and so does an align outside the GF_
            // constants in the inner switches; the reset paint then fills without a gradient.
            default:
                break;
        }
        if (paint != null) {
            paint.setShader(shader);
        }
    }

    private void preparePaint(boolean fill) {
        if (paint == null) {
            // 初始化画笔
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        } else {
            // reset drops the shader, Xfermode, color and stroke width left by the previous step,
            // since one paint serves every step.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        paint.setAntiAlias(true);
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    public void updateSize(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
        // 限制圆角半径
        clampCornerRadii();
        // 更新裁剪区域的矩形
        updateBounds();
        // 如果有边框
        if (borderWidth > 0 && borderRect != null) {
            // 更新边框的矩形区域
            borderRect.set(borderWidth / 2, borderWidth / 2, w - borderWidth / 2, h - borderWidth / 2);
        }
    }

    // 绘制背景、裁切区域和边框
    public void drawClipped(Canvas canvas) {


        // 绘制裁切区域
        path.reset();
        path.addRoundRect(bounds, clipRadii, Path.Direction.CCW);

        switch (bgType) {
            case 1:
            case 3:{ // 渐变背景
                applyGradient(true, bgGradientStartColor, bgGradientEndColor, bgGradientRange, bgGradientAlign);
                canvas.drawPath(path, paint);
            }
            break;
            case 2: { // 图片背景
                applyBgPicShader();
                canvas.drawPath(path, paint);
            }
            break;
            default: { // 纯色背景
                preparePaint(true);
                paint.setColor(fillColor);
                canvas.drawPath(path, paint);
            }
            break;
        }


        if (useXfermode) {
            applyXfermode(); // 应用 Xfermode 绘制裁剪区域

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                clipPath.reset();
                clipPath.addRect(bounds, Path.Direction.CCW);
                // Leaves only the corner regions outside the rounded shape; drawn with DST_OUT,
                // they are erased from the layer.
                clipPath.op(path, Path.Op.DIFFERENCE); // inverse
                canvas.drawPath(clipPath, paint);
            } else {
                // Before M the rounded shape itself is drawn with DST_IN, keeping the layer
                // content only inside it.
                canvas.drawPath(path, paint);
            }
            
            paint.setXfermode(null); // 清除 Xfermode
            // Composites the layer onto the canvas; pairs with the saveLayer in beginDraw.
            canvas.restore(); // 恢复 Canvas 状态
        }

        // 如果有边框
        if (borderWidth > 0) {
            applyBorderPaint(); // 应用边框画笔
            // 绘制边框的圆角矩形区域
            path.reset();
            // Drawn after the restore, so the Xfermode does not cut the stroke. borderRect and
            // borderRadii are non-null here because a positive width allocates them in init or
            // setBorderWidth.
            path.addRoundRect(borderRect, borderRadii, Path.Direction.CCW);
            canvas.drawPath(path, paint);
        }
    }


    // 根据 View 的宽高和边框宽度更新裁剪区域的矩形
    private void updateBounds() {
        if (bounds != null) {
            if (useXfermode) {
                // Outside Xfermode mode the fill is inset by half the border, the same rectangle
                // as borderRect, so it sits under the centre line of the stroke.
                bounds.set(0, 0, width, height);
            } else {
                bounds.set(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2);
            }
        }
    }


    // 更新边框的四个角的半径数组
    private void updateBorderRadii() {
        if (borderRadii == null) {
            borderRadii = new float[8];
        }
        borderRadii[0] = borderRadii[1] = topLeftRadius;
        borderRadii[2] = borderRadii[3] = topRightRadius;
        borderRadii[4] = borderRadii[5] = bottomRightRadius;
        borderRadii[6] = borderRadii[7] = bottomLeftRadius;
    }

    // 更新裁剪区域的圆角数组
    private void updateClipRadii() {
        // The fill's radii are widened by two thirds of the border width: radius 10 with a 6 pixel
        // border gives 14.
        float offset = borderWidth * 2f / 3;
        clipRadii[0] = clipRadii[1] = topLeftRadius + offset;
        clipRadii[2] = clipRadii[3] = topRightRadius + offset;
        clipRadii[4] = clipRadii[5] = bottomRightRadius + offset;
        clipRadii[6] = clipRadii[7] = bottomLeftRadius + offset;
    }

    // 限制圆角半径不超过宽高的一半，并更新圆角数组
    private void clampCornerRadii() {
        // Skipped while the view is unsized, so radii set before layout are kept as given until
        // updateSize runs. maxRadius uses integer halves: a 200 by 75 view gives min(100, 37) =
        // 37, and both a radius of 50 and a negative radius become 37.
        if (width != 0 && height != 0) {
            int maxRadius = Math.min(width / 2, height / 2);
            if (topLeftRadius < 0 || topLeftRadius > maxRadius) {
                topLeftRadius = maxRadius;
            }
            if (topRightRadius < 0 || topRightRadius > maxRadius) {
                topRightRadius = maxRadius;
            }
            if (bottomLeftRadius < 0 || bottomLeftRadius > maxRadius) {
                bottomLeftRadius = maxRadius;
            }
            if (bottomRightRadius < 0 || bottomRightRadius > maxRadius) {
                bottomRightRadius = maxRadius;
            }
        }
        // Runs even while the view is unsized, so a setter's radii reach the arrays at once,
        // unclamped.
        updateClipRadii();
        updateBorderRadii();
    }

    // 应用 Xfermode 绘制裁剪区域
    private void applyXfermode() {
        preparePaint(true);
        paint.setXfermode(xfermode);
    }

    // 应用边框画笔
    private void applyBorderPaint() {
        if (borderWidth == 0) {
            return;
        }
        preparePaint(false);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
    }

    private void applyBgPicShader() {
        if (bgType != 2 || bgPicResId == 0) {
            return;
        }
        preparePaint(true);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), bgPicResId);
        if (bitmap != null) {
            // REPEAT tiles the bitmap in both directions from the canvas origin, not from the
            // corner of bounds.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint.setShader(shader);
        }
    }

    /**
     * Align values shared by both gradients, naming the edge that the strip and the gradient are
     * anchored to.
     */
    private static final int GF_LEFT = 0x00000000;
    private static final int GF_TOP = 0x00000001;
    private static final int GF_RIGHT = 0x00000002;
    private static final int GF_BOTTOM = 0x00000003;
}
