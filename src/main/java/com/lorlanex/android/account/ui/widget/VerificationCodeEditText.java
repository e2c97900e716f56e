package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * desc: 验证码输入框: one cell with a bottom line per figure; the cell being typed into is
 * highlighted. The listener hears every change and, once all figures are in, the whole code.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction, TextWatcher {

    private static final int DEFAULT_FIGURES = 6;

    private int figures = DEFAULT_FIGURES;
    private int verCodeMargin;
    private int bottomLineHeight;
    private int bottomSelectedColor = Color.DKGRAY;
    private int bottomNormalColor = Color.LTGRAY;
    private int selectedBackgroundColor = Color.TRANSPARENT;
    private OnVerificationCodeChangedListener listener;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        verCodeMargin = (int) (8 * density);
        bottomLineHeight = (int) (2 * density);
        // With the background removed, the only underlines are the ones onDraw paints per cell.
        setBackground(null);
        // The highlighted cell already shows where the next figure goes. Disabling long click
        // keeps the selection and paste menu away.
        setCursorVisible(false);
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps the input at the number of figures. setFigures replaces it with a new
        // one.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        addTextChangedListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The margins are shared out between cells. A width of 600 with a margin of 24 and 6
        // figures gives (600 − 120) / 6 = 80 per cell.
        float cellWidth = (width - verCodeMargin * (figures - 1f)) / figures;
        CharSequence text = getText() == null ? "" : getText();
        // This is the cell that takes the next figure. Once all are filled it stays on the last
        // cell, so with 6 of 6 typed it is 5.
        int current = Math.min(text.length(), figures - 1);
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so this line centres the glyphs vertically in the content height.
        float baseline = getPaddingTop() + height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < figures; i++) {
            float left = getPaddingLeft() + i * (cellWidth + verCodeMargin);
            // The current cell is highlighted only while the field has focus.
            boolean selected = i == current && isFocused();
            if (selected) {
                backgroundPaint.setColor(selectedBackgroundColor);
                canvas.drawRect(left, getPaddingTop(), left + cellWidth, getPaddingTop() + height, backgroundPaint);
            }
            // Filled cells and the current cell get the dark line, and empty cells get the light
            // one.
            linePaint.setColor(selected || i < text.length() ? bottomSelectedColor : bottomNormalColor);
            float bottom = getPaddingTop() + height;
            canvas.drawRect(left, bottom - bottomLineHeight, left + cellWidth, bottom, linePaint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, left + cellWidth / 2f, baseline, textPaint);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        invalidate();
        if (listener != null) {
            listener.onVerificationCodeChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This fires on every change that leaves exactly `figures` characters, including text set
        // in code.
        if (listener != null && s.length() == figures) {
            listener.onInputCompleted(s);
        }
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFigures(int figures) {
        this.figures = figures;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        invalidate();
    }

    @Override
    public void setVerCodeMargin(int margin) {
        this.verCodeMargin = margin;
        invalidate();
    }

    @Override
    public void setBottomLineHeight(int height) {
        this.bottomLineHeight = height;
        invalidate();
    }

    /**
     * The argument is a colour resource id, resolved here, not a colour value. The same holds for
     * the two setters below.
     */
    @Override
    public void setBottomSelectedColor(@ColorRes int color) {
        this.bottomSelectedColor = ContextCompat.getColor(getContext(), color);
        invalidate();
    }

    @Override
    public void setBottomNormalColor(@ColorRes int color) {
        this.bottomNormalColor = ContextCompat.getColor(getContext(), color);
        invalidate();
    }

    @Override
    public void setSelectedBackgroundColor(@ColorRes int color) {
        this.selectedBackgroundColor = ContextCompat.getColor(getContext(), color);
        invalidate();
    }
}
