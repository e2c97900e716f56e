/*
 * Card showing a group description, a taken count, an add button and an hours:minutes:seconds
 * countdown to the bean's add-end time. bind works out the time left from the wall clock, hides
 * the card when there is no bean or no time left, and replaces any running timer. Attaching to a
 * window binds the stored bean again, which restarts the countdown from the current time.
 * Detaching cancels the timer.
 */
package com.lorlanex.android.wechatsale.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.wechatsale.R;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;

/**
 * Describe：倒计时加微信组件
 */
public class WechatSaleCountDownLayout extends ConstraintLayout {

	private TextView groupNameView;
	private TextView enrolledCountView;
	private TextView addButton;
	private TextView hourView;
	private TextView minuteView;
	private TextView secondView;
	private OnWechatAddClickListener wechatAddClickListener;

	public void setWechatAddClickListener(OnWechatAddClickListener wechatAddClickListener) {
		this.wechatAddClickListener = wechatAddClickListener;
	}

	public WechatSaleCountDownLayout(Context context) {
		this(context, null);
	}

	public WechatSaleCountDownLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WechatSaleCountDownLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.wechatsale_layout, this, true);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WechatSaleCountDownLayout);
		// The add button uses the default drawable unless tv_add_wechat_bg is set in XML.
		int addBgRes = typedArray.getResourceId(R.styleable.WechatSaleCountDownLayout_tv_add_wechat_bg, R.drawable.wechatsale_shape_add_wechat_btn_bg);

		groupNameView = findViewById(R.id.tv_wechat_group_name);
		enrolledCountView = findViewById(R.id.tv_enrolled_count);
		addButton = findViewById(R.id.tv_add);
		hourView = findViewById(R.id.text_hour);
		minuteView = findViewById(R.id.text_minute);
		secondView = findViewById(R.id.text_second);
		addButton.setBackgroundResource(addBgRes);

		addButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (wechatAddClickListener != null && v.getTag() instanceof ISaleBean) {
					wechatAddClickListener.onWechatAddClick(v, (ISaleBean) v.getTag());
				}
			}
		});
	}

	private ISaleBean saleBean;
	private String belongPage;

	public void bind(ISaleBean bean, String pageId) {
		// The tag is set even when the bean is null, which makes the click handler ignore clicks.
		addButton.setTag(bean);
		saleBean = bean;
		belongPage = pageId;
		if (bean == null) {
			// 限制 没有获取到数据 不显示
			setVisibility(GONE);
		} else {
			groupNameView.setText(bean.getEntranceDescription());
			// A count of 35 shows as "35人", and the line below shows "35人已获取".
			String count = bean.getBindCount() + "人";
			// getAddEndTime is compared against System.currentTimeMillis, so it is taken as epoch
			// milliseconds. An end time already passed gives a value of zero or less.
			remainingMillis = bean.getAddEndTime() - System.currentTimeMillis();
			addButton.setText("立即获取");
			enrolledCountView.setText(count + "已获取");
			if (remainingMillis <= 0) {
				// 时间到了也不显示
				setVisibility(GONE);
			} else {
				setVisibility(VISIBLE);
				// Cancelling first stops an older timer from writing into the same views after a
				// rebind, for example when the view is attached after an earlier bind.
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				// Ticks every 1000 ms, from the remaining time down to zero.
				countDownTimer = new CountDownTimer(remainingMillis, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						// Example: 3725500 ms becomes 3725 s, giving sec 5. Then 62 min gives min
						// 2, and 1 hour, so the display reads 01:02:05. Hours are not wrapped at
						// 24.
						long seconds = millisUntilFinished / 1000;
						int sec = (int) (seconds % 60);
						seconds = seconds / 60;
						int min = (int) (seconds % 60);
						seconds = seconds / 60;
						int hour = (int) seconds;
						// This field is only decremented here; bind always recomputes it from the
						// clock instead of reading it.
						remainingMillis -= 1000;
						setCountDownText(hour, min, sec);
					}

					@Override
					public void onFinish() {
						// When the countdown reaches zero, the card hides itself, just as bind
						// does for an end time already passed.
						setVisibility(GONE);
					}
				};
				countDownTimer.start();
			}
		}
	}

	long remainingMillis;
	CountDownTimer countDownTimer;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Before any bind, saleBean is null, so attaching hides the card. A reattach restarts the
		// timer, which detaching had cancelled.
		bind(saleBean, belongPage);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (countDownTimer != null) {
			countDownTimer.cancel();
			// Setting the field to null means the next bind has no old timer to cancel.
			countDownTimer = null;
		}
	}

	public void setCountDownText(int h, int m, int s) {
		String hour = String.valueOf(h);
		String min = String.valueOf(m);
		String sec = String.valueOf(s);
		// Each value is padded to two digits: 7 becomes "07", while 100 or more hours shows three
		// digits.
		if (h < 10) {
			hour = "0" + h;
		}
		if (m < 10) {
			min = "0" + m;
		}
		if (s < 10) {
			sec = "0" + s;
		}
		hourView.setText(hour);
		minuteView.setText(min);
		secondView.setText(sec);
	}
}
