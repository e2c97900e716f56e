/*
 * Shows a price as a currency-unit text followed by a number text, inflated from a fixed layout
 * into this horizontal LinearLayout. XML attributes set a shared color, separate pixel sizes for
 * the two texts and an optional strike-through. The setters then change the number text: setFree
 * hides the unit, and each setPrice overload shows it again.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

import java.text.DecimalFormat;

/**
 * 价格展示View
 */
public class PriceView extends LinearLayout {

    private TextView unitView;
    private TextView numberView;
    private int priceColor = 0;// 字体颜色
    private int numberSize = 13;// 字体大小
    /**
     * When the attributes are absent, these defaults of 13 are taken as pixels and then converted
     * like the attribute values.
     */
    private int unitSize = 13;// 字体大小

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing this view as the root attaches the layout's views directly to it, and the
        // returned container is this view, so the lookups search its new children.
        View container = LayoutInflater.from(getContext()).inflate(R.layout.platform_widget_price_view, this);
        unitView = container.findViewById(R.id.price_unit);
        numberView = container.findViewById(R.id.price_number);


        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PriceView);
        priceColor = array.getColor(R.styleable.PriceView_priceViewColor, getResources().getColor(R.color.price_view_text_color));
        unitSize = array.getDimensionPixelSize(R.styleable.PriceView_priceViewUnitSize, unitSize);
        numberSize = array.getDimensionPixelSize(R.styleable.PriceView_priceViewNumberSize, numberSize);
        // The strike-through flag is OR-ed into the existing paint flags, so any other flags stay
        // set.
        boolean deleteLine = array.getBoolean(R.styleable.PriceView_priceShowDeleteLine, false);// 带删除线

        if (deleteLine) {
            unitView.setPaintFlags(unitView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            numberView.setPaintFlags(numberView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        array.recycle();

        setOrientation(LinearLayout.HORIZONTAL);
        setPriceColor(priceColor);

        // TextView.setTextSize(float) takes sp, so the pixel sizes are converted back and the text
        // renders at the attribute's pixel size.
        unitView.setTextSize(DisplayUtils.px2sp(getContext(), unitSize));
        numberView.setTextSize(DisplayUtils.px2sp(getContext(), numberSize));
    }

    /**
     * 显示两个价格，如$280~$300
     *
     * @param low
     * @param high
     */
    public void setPriceRange(int low, int high) {
        // Leaves the unit's visibility as it was, so after setFree the unit stays hidden. Example:
        // 280 and 300 show as 280~300.
        numberView.setText(low + "~" + high);
    }

    /**
     * 设置货币颜色
     */
    public void setPriceColor(int color) {
        unitView.setTextColor(color);
        numberView.setTextColor(color);
    }

    /**
     * <p>价格显示删除线</p>
     */
    public void strikeThrough() {
        unitView.setPaintFlags(unitView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        numberView.setPaintFlags(numberView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setBold() {
        numberView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 显示免费
     */
    public void setFree() {
        // Hides the unit; any setPrice overload makes it visible again.
        unitView.setVisibility(GONE);
        numberView.setText("免费");
    }

    public void setPrice(double price) {
        unitView.setVisibility(VISIBLE);
        // "#0.00" always gives two decimals and keeps a leading zero, so 0.5 shows as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00"); // 构造方法的字符格式这里如果小数不足2位,会以0补足.
        // DecimalFormat rounds half-even by default, so 0.125 shows as 0.12, and the decimal
        // separator follows the default locale.
        numberView.setText(decimalFormat.format(price));
    }

    public void setPrice(CharSequence price) {
        unitView.setVisibility(VISIBLE);
        numberView.setText(price);
    }

    public void setPrice(int price) {
        unitView.setVisibility(VISIBLE);
        // Integers are shown without decimals, so 5 shows as 5, unlike the double overload.
        numberView.setText(String.valueOf(price));
    }
}
