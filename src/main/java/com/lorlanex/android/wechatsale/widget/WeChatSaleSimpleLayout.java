/*
 * Horizontal row with an icon, a description and an action button for adding a WeChat contact or
 * group. The constructor inflates the layout and takes the starting icon and texts from XML
 * attributes. The bind overloads then replace them from a sale bean. Each bind stores the bean as
 * the button's tag, and the click handler reads that tag to pass the bean to the listener.
 */
package com.lorlanex.android.wechatsale.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.lorlanex.android.wechatsale.R;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;

/**
 * Describe：简易加微信组件
 */
public class WeChatSaleSimpleLayout extends LinearLayout {

	private ImageView iconView;
	private TextView middleTextView;
	private TextView addWechatButton;
	private OnWechatAddClickListener wechatAddClickListener;

	public void setWechatAddClickListener(OnWechatAddClickListener wechatAddClickListener) {
		this.wechatAddClickListener = wechatAddClickListener;
	}

	public WeChatSaleSimpleLayout(Context context) {
		this(context, null);
	}

	public WeChatSaleSimpleLayout(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WeChatSaleSimpleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.wechatsale_simple_layout, this, true);
		iconView = findViewById(R.id.iv_icon);
		middleTextView = findViewById(R.id.tv_middle);
		addWechatButton = findViewById(R.id.tv_add_wechat);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WechatSaleSimpleLayout);
		// Without a left_iv_icon attribute, the built-in material icon is used.
		int iconIndex = typedArray.getResourceId(R.styleable.WechatSaleSimpleLayout_left_iv_icon, R.drawable.wechatsale_ic_material);
		String middleContent = typedArray.getString(R.styleable.WechatSaleSimpleLayout_middle_tv_text);
		String rightContent = typedArray.getString(R.styleable.WechatSaleSimpleLayout_right_tv_text);
		iconView.setImageResource(iconIndex);
		// The button label falls back to "立即添加" when the attribute is missing or empty; a later
		// bind overwrites it.
		if (!TextUtils.isEmpty(rightContent)) {
			addWechatButton.setText(rightContent);
		} else {
			addWechatButton.setText("立即添加");
		}
		// When middle_tv_text is absent, middleContent is null and the TextView shows empty text.
		middleTextView.setText(middleContent);

		addWechatButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks do nothing until a bind has stored a tag that is an ISaleBean, or while
				// no listener is set.
				if (wechatAddClickListener != null && v.getTag() instanceof ISaleBean) {
					wechatAddClickListener.onWechatAddClick(v, (ISaleBean) v.getTag());
				}
			}
		});
	}

	private String belongPage;

	/**
	 * A null bean returns before anything changes, so the earlier tag, texts and belongPage stay
	 * as they were.
	 */
	public void bind(ISaleBean bean, String pageId, boolean getAD) {
		if (bean == null) {
			return;
		}
		addWechatButton.setTag(bean);
		belongPage = pageId;
		// getAD takes precedence over the group flag. For example, getAD false with a group bean
		// gives "立即加入", and with a non-group bean gives "立即获取".
		if (getAD) {
			addWechatButton.setText("立即领取");
		} else {
			if (bean.isWechatGroup()) {
				addWechatButton.setText("立即加入");
			} else {
				addWechatButton.setText("立即获取");
			}
		}
		// This overload shows the entrance description, while the WechatSaleBean overload shows
		// the sale-icon description.
		middleTextView.setText(bean.getEntranceDescription());
		// The icon is replaced only when a URL is present; otherwise the XML or default icon, or
		// the previous bean's icon, stays.
		if (!TextUtils.isEmpty(bean.getSaleIcon())) {
			Glide.with(getContext()).load(bean.getSaleIcon()).into(iconView);
		}
	}

	public void bind(WechatSaleBean bean, String pageId, boolean sdkWechatSale) {
		// Here belongPage is stored before the null check, so even a null bean updates it, unlike
		// the ISaleBean overload.
		belongPage = pageId;
		if (bean == null) {
			return;
		}
		addWechatButton.setTag(bean);
		if (sdkWechatSale) {
			addWechatButton.setText("立即领取");
		} else {
			if (bean.isWechatGroup()) {
				addWechatButton.setText("立即加入");
			} else {
				addWechatButton.setText("立即获取");
			}
		}
		middleTextView.setText(bean.getSaleIconDescription());
		if (!TextUtils.isEmpty(bean.getSaleIcon())) {
			Glide.with(getContext()).load(bean.getSaleIcon()).into(iconView);
		}
	}
}
