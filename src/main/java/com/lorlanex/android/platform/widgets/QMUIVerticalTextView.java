/*
 * Lays text out as vertical columns, read top to bottom and right to left, when vertical mode is
 * on; otherwise it behaves as a normal text view. onMeasure splits the characters into columns
 * that fit the available height and fills lineCount, lineWidths and lineEndIndices. onDraw walks
 * the same characters and reads that state back, so drawing depends on a measure pass having run
 * for the current text. Ideographs, kana and Hangul stand upright; every other code point is
 * turned 90 degrees and advances by its measured text width rather than by the line height.
 */
package com.lorlanex.android.platform.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class QMUIVerticalTextView extends AppCompatTextView {
    /**
     * Defaults to true, so the vertical layout applies until setVerticalMode(false) is called.
     */
    private boolean verticalMode = true;
    private int lineCount;
    /**
     * lineEndIndices[n] holds the char index where column n ends, and lineWidths[n] holds the
     * widest cell in column n; onMeasure sizes both to chars.length + 1 because there can be at
     * most one column per char.
     */
    private int[] lineEndIndices;
    private float[] lineWidths;

    public QMUIVerticalTextView(Context context) {
        super(context);
        init();
    }

    public QMUIVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QMUIVerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    /**
     * Returns true for the ideograph, Hangul, kana and halfwidth/fullwidth blocks, which are drawn
     * upright; any other code point returns false and is treated as rotated in both onDraw and
     * onMeasure.
     */
    private static boolean isCjkCharacter(int codePoint) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.HANGUL_SYLLABLES
                || block == Character.UnicodeBlock.HANGUL_JAMO
                || block == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
                || block == Character.UnicodeBlock.HIRAGANA
                || block == Character.UnicodeBlock.KATAKANA
                || block == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS;
    }

    public boolean getVerticalMode() {
        return verticalMode;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onDraw(Canvas canvas) {
        if (!verticalMode) {
            super.onDraw(canvas);
        } else {
            // With no columns laid out (empty text, or no measure pass yet) nothing is drawn, and
            // the arrays are never read.
            if (lineCount == 0) {
                return;
            }

            TextPaint textPaint = getPaint();
            textPaint.setColor(getCurrentTextColor());
            textPaint.drawableState = getDrawableState();

            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            char[] chars = getText().toString().toCharArray();

            int currentLine = 0;
            // x is the left edge of the first column, which sits against the right padding; for
            // example width 200, paddingRight 10 and column width 30 give x = 160.
            float currentX = getWidth() - getPaddingRight() - lineWidths[currentLine];
            float currentY = getPaddingTop();
            canvas.save();

            int i = 0;
            while (i < chars.length) {
                int codePoint = Character.codePointAt(chars, i);
                int codePointSize = Character.charCount(codePoint);
                // non-CJK characters are drawn turned sideways
                boolean rotated = !isCjkCharacter(codePoint);

                // Each glyph's rotation is saved and undone separately so it cannot carry over
                // into the next glyph.
                int state = canvas.save();
                if (rotated) {
                    canvas.rotate(90, currentX, currentY);
                }

                float fontY;
                if (rotated) {
                    // Centres the glyph's full height (bottom - top) across the column; a column
                    // 40 wide and a glyph 30 high give dx = 5. After the 90-degree turn about
                    // (currentX, currentY), a baseline dx plus descent above currentY lands the
                    // glyph to the right of currentX, inside the column.
                    float dx = (lineWidths[currentLine] - (fontMetrics.bottom - fontMetrics.top)) / 2.0F;
                    fontY = currentY - dx - fontMetrics.descent;
                } else {
                    // Upright glyphs put their baseline one ascent below the top of their cell;
                    // ascent is negative, so this moves the baseline down.
                    fontY = currentY - fontMetrics.ascent;
                }

                canvas.drawText(chars, i, codePointSize, currentX, fontY, textPaint);
                canvas.restoreToCount(state);

                int start = i;
                i += codePointSize;
                if (i < chars.length) {
                    // past the end of the current column: move left to the next one
                    if (start + 1 > lineEndIndices[currentLine]) {
                        if (currentLine + 1 < lineWidths.length) {
                            ++currentLine;
                            // Moves left by the new column's width times the spacing multiplier,
                            // plus the extra spacing; width 30, multiplier 1.0 and extra 4 shift x
                            // by 34.
                            currentX -= lineWidths[currentLine] * getLineSpacingMultiplier() + getLineSpacingExtra();
                            currentY = getPaddingTop();
                            continue;
                        }
                    }

                    if (rotated) {
                        // Rotated glyphs advance by their text width and upright ones by one line
                        // height (descent - ascent), which matches the heights counted in
                        // onMeasure.
                        currentY += textPaint.measureText(chars, start, codePointSize);
                    } else {
                        currentY += (float) (fontMetrics.descent - fontMetrics.ascent);
                    }
                }
            }

            // Balances the save taken before the loop.
            canvas.restore();
        }

    }

    @SuppressLint({"DrawAllocation"})
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super still runs, but in vertical mode its size is replaced by the setMeasuredDimension
        // call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (verticalMode) {
            int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
            int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
            int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
            float desiredWidth = (float) (getPaddingLeft() + getPaddingRight());
            float desiredHeight = (float) (getPaddingTop() + getPaddingBottom());
            char[] chars = getText().toString().toCharArray();
            Paint paint = getPaint();
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

            // A column breaks where the next glyph would pass the spec height minus the bottom
            // padding; an UNSPECIFIED height leaves no practical limit, so all text goes into one
            // column.
            int limitHeight = (modeHeight == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : sizeHeight) - getPaddingBottom();
            float tempHeight = (float) getPaddingTop();
            float realHeight = tempHeight;
            lineCount = 0;
            lineWidths = new float[chars.length + 1];
            lineEndIndices = new int[chars.length + 1];

            int lineIndex = 0;
            int i = 0;
            int codePointSize = 1;

            while (i < chars.length) {
                int codePoint = Character.codePointAt(chars, i);
                codePointSize = Character.charCount(codePoint);

                float thisWidth;
                float thisHeight;
                // A sideways glyph's cell is one line height wide and its text width tall; an
                // upright glyph is the reverse.
                if (!isCjkCharacter(codePoint)) {
                    thisWidth = (float) (fontMetrics.descent - fontMetrics.ascent);
                    thisHeight = paint.measureText(chars, i, codePointSize);
                } else {
                    thisWidth = paint.measureText(chars, i, codePointSize);
                    thisHeight = (float) (fontMetrics.descent - fontMetrics.ascent);
                }

                // The i > 0 check keeps the first glyph in the first column even when it is taller
                // than the limit. For example, with a limit of 100, zero top padding and glyphs 40
                // high, heights go 40 and 80, and the third glyph (120) starts a new column.
                if (tempHeight + thisHeight > (float) limitHeight && i > 0) {
                    // column is full: close it and start a new one with this character
                    if (realHeight < tempHeight)
                        realHeight = tempHeight;
                    // Records the column's end index before moving on; the glyph that overflowed
                    // becomes the first one in the next column.
                    lineEndIndices[lineIndex] = i - codePointSize;
                    ++lineIndex;
                    // Adds each finished column's width to the total horizontal size.
                    desiredWidth += lineWidths[lineIndex - 1];
                    tempHeight = (float) getPaddingTop() + thisHeight;
                } else {
                    tempHeight += thisHeight;
                    if (realHeight < tempHeight)
                        realHeight = tempHeight;
                }

                // A column is as wide as its widest cell.
                if (lineWidths[lineIndex] < thisWidth) {
                    lineWidths[lineIndex] = thisWidth;
                }

                i += codePointSize;
                if (i >= chars.length) {
                    // Runs on the last glyph: it adds the final column's width, and the height
                    // becomes the tallest column plus the bottom padding.
                    desiredWidth += lineWidths[lineIndex];
                    desiredHeight = realHeight + (float) getPaddingBottom();
                }
            }

            // Closes the last column; for empty text lineCount stays 0, so onDraw draws nothing.
            if (chars.length > 0) {
                ++lineIndex;
                lineCount = lineIndex;
                lineEndIndices[lineIndex - 1] = chars.length - codePointSize;
            }

            if (lineIndex > 1) {
                for (i = 0; i < lineIndex - 1; ++i) {
                    // Adds the gap after each column except the last, width * (multiplier - 1) +
                    // extra; with multiplier 1 and extra 4, three columns add 8.
                    desiredWidth += lineWidths[i] * (getLineSpacingMultiplier() - 1.0F) + getLineSpacingExtra();
                }
            }

            float realWidth;
            // Here realWidth holds the measured height: EXACTLY takes the spec size, AT_MOST caps
            // the tallest column at it, and UNSPECIFIED uses the tallest column as is.
            if (modeHeight == MeasureSpec.EXACTLY) {
                realWidth = (float) sizeHeight;
            } else if (modeHeight == MeasureSpec.AT_MOST) {
                realWidth = Math.min(desiredHeight, (float) sizeHeight);
            } else {
                realWidth = desiredHeight;
            }

            // desiredHeight is reused to hold the measured width, which is chosen from the width
            // spec in the same three ways.
            if (modeWidth == MeasureSpec.EXACTLY) {
                desiredHeight = (float) sizeWidth;
            } else if (modeWidth == MeasureSpec.AT_MOST) {
                desiredHeight = Math.min(desiredWidth, (float) sizeWidth);
            } else {
                desiredHeight = desiredWidth;
            }

            // Passes the width first and the height second, both truncated to int.
            setMeasuredDimension((int) desiredHeight, (int) realWidth);
        }

    }

    /**
     * Requests layout so onMeasure recomputes the columns, or the normal sizing, before the next
     * draw.
     */
    public void setVerticalMode(boolean enable) {
        verticalMode = enable;
        requestLayout();
    }
}
