/*
 * Connects the activity's @BindView fields to views in its layout and later disconnects them. Each
 * lookup in the constructor searches the given root, by default the window's decor view, for a
 * required id and casts it to the field type. ButterKnife's helper throws when the view is missing
 * or has another type, and the quoted field name goes into that error message. unbind clears every
 * field and the stored target, so a second call throws.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.PagerIndicator.UnderlinePageIndicator;

import ru.noties.scrollable.ScrollableLayout;

public class ExcellentCourseDetailActivity_ViewBinding implements Unbinder {
  private ExcellentCourseDetailActivity target;

  @UiThread
  public ExcellentCourseDetailActivity_ViewBinding(ExcellentCourseDetailActivity target) {
    // Searches the whole window, so the content view must already be set, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcellentCourseDetailActivity_ViewBinding(ExcellentCourseDetailActivity target,
      View source) {
    // Kept only so unbind can reach the same activity later.
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'mTitle'", TextView.class);
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    target.mBtnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'mBtnTitleRight'", Button.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'mRb3'", RadioButton.class);
    target.mRb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'mRb4'", RadioButton.class);
    target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", UnderlinePageIndicator.class);
    // The pager's id comes from com.android.tiku.junduiwenzhi.R rather than the app's R, matching
    // the activity's @BindView for this field.
    target.mPager = Utils.findRequiredViewAsType(source, com.android.tiku.junduiwenzhi.R.id.pager, "field 'mPager'", ViewPager.class);
    target.mLlytBuy = Utils.findRequiredViewAsType(source, R.id.llyt_buy, "field 'mLlytBuy'", LinearLayout.class);
    target.rb_buy = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'rb_buy'", RadioButton.class);
    // Fields typed as plain View use findRequiredView, which needs no cast.
    target.contentLayoutView = Utils.findRequiredView(source, R.id.rlyt_content_layout, "field 'contentLayoutView'");
    target.discount_time_view = Utils.findRequiredView(source, R.id.discount_time_view, "field 'discount_time_view'");
    target.text_discount_time = Utils.findRequiredViewAsType(source, R.id.text_discount_time, "field 'text_discount_time'", TextView.class);
    target.text_buy_number = Utils.findRequiredViewAsType(source, R.id.text_buy_number, "field 'text_buy_number'", TextView.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.mTabContainer = Utils.findRequiredView(source, R.id.tab_container, "field 'mTabContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentCourseDetailActivity target = this.target;
    // Guards against a second unbind, because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity no longer refers to these views after unbinding.
    target.mTitle = null;
    target.tvMiddleTitle = null;
    target.mBtnTitleRight = null;
    target.mErrorPage = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mRb4 = null;
    target.mRgGroup = null;
    target.mIndicator = null;
    target.mPager = null;
    target.mLlytBuy = null;
    target.rb_buy = null;
    target.contentLayoutView = null;
    target.discount_time_view = null;
    target.text_discount_time = null;
    target.text_buy_number = null;
    target.mScrollableLayout = null;
    target.mTabContainer = null;
  }
}
