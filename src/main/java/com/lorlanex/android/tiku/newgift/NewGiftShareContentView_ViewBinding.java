/*
 * Connects each @BindView field of NewGiftShareContentView to its view in the inflated layout,
 * checking both the id and the type, and nulls those fields again on unbind. It is created through
 * ButterKnife.bind on the view, after the layout has been inflated into it.
 */
package com.lorlanex.android.tiku.newgift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.tiku.R;

/**
 * Holds the bound view so that unbind can clear it. target is non-null from construction until the
 * first unbind.
 */
public class NewGiftShareContentView_ViewBinding implements Unbinder {
  private NewGiftShareContentView target;

  @UiThread
  public NewGiftShareContentView_ViewBinding(NewGiftShareContentView target) {
    this(target, target);
  }

  @UiThread
  public NewGiftShareContentView_ViewBinding(NewGiftShareContentView target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mConstraintLayoutExamid = Utils.findRequiredViewAsType(source, R.id.constraint_layout_examid, "field 'mConstraintLayoutExamid'", ConstraintLayout.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'mIvIcon1'", ImageView.class);
    target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'mIvIcon2'", ImageView.class);
    target.mTvInstro = Utils.findRequiredViewAsType(source, R.id.tv_instro, "field 'mTvInstro'", TextView.class);
    target.mLlAdvantage = Utils.findRequiredViewAsType(source, R.id.ll_advantage, "field 'mLlAdvantage'", LinearLayout.class);
    target.mConstraintLayoutTop = Utils.findRequiredViewAsType(source, R.id.constraint_layout_top, "field 'mConstraintLayoutTop'", ConstraintLayout.class);
    target.mTvOrginalPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_orginal_price_label, "field 'mTvOrginalPriceLabel'", TextView.class);
    target.mPriceViewTopDelete = Utils.findRequiredViewAsType(source, R.id.price_view_top_delete, "field 'mPriceViewTopDelete'", PriceView.class);
    target.mTvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'mTvBottomText'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", CircleImageView.class);
    target.mConstraintLayoutBottom = Utils.findRequiredViewAsType(source, R.id.constraint_layout_bottom, "field 'mConstraintLayoutBottom'", ConstraintLayout.class);
    target.mIvAvatarCustom = Utils.findRequiredViewAsType(source, R.id.iv_avatar_custom, "field 'mIvAvatarCustom'", CircleImageView.class);
    target.mTvUsernameCustom = Utils.findRequiredViewAsType(source, R.id.tv_username_custom, "field 'mTvUsernameCustom'", TextView.class);
    target.mTvOrginalPriceLabelCustom = Utils.findRequiredViewAsType(source, R.id.tv_orginal_price_label_custom, "field 'mTvOrginalPriceLabelCustom'", TextView.class);
    target.mPriceViewTopDeleteCustom = Utils.findRequiredViewAsType(source, R.id.price_view_top_delete_custom, "field 'mPriceViewTopDeleteCustom'", PriceView.class);
    target.mTvBottomTextCustom = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text_custom, "field 'mTvBottomTextCustom'", TextView.class);
    target.mTvSecondCatoryName = Utils.findRequiredViewAsType(source, R.id.tv_second_category_name, "field 'mTvSecondCatoryName'", TextView.class);
    target.mIvCodeCustom = Utils.findRequiredViewAsType(source, R.id.iv_code_custom, "field 'mIvCodeCustom'", CircleImageView.class);
    target.mConstraintLayoutBottomCustom = Utils.findRequiredViewAsType(source, R.id.constraint_layout_bottom_custom, "field 'mConstraintLayoutBottomCustom'", ConstraintLayout.class);
    target.mLayoutCustom = Utils.findRequiredViewAsType(source, R.id.layout_custom, "field 'mLayoutCustom'", ConstraintLayout.class);
    target.mLayoutStandard = Utils.findRequiredViewAsType(source, R.id.layout_standard, "field 'mLayoutStandard'", ConstraintLayout.class);
    target.mIvBgCustom = Utils.findRequiredViewAsType(source, R.id.iv_bg_custom, "field 'mIvBgCustom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGiftShareContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails on the check above rather
    // than on the already-cleared fields.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mConstraintLayoutExamid = null;
    target.mTvCourseName = null;
    target.mIvIcon1 = null;
    target.mIvIcon2 = null;
    target.mTvInstro = null;
    target.mLlAdvantage = null;
    target.mConstraintLayoutTop = null;
    target.mTvOrginalPriceLabel = null;
    target.mPriceViewTopDelete = null;
    target.mTvBottomText = null;
    target.mIvCode = null;
    target.mConstraintLayoutBottom = null;
    target.mIvAvatarCustom = null;
    target.mTvUsernameCustom = null;
    target.mTvOrginalPriceLabelCustom = null;
    target.mPriceViewTopDeleteCustom = null;
    target.mTvBottomTextCustom = null;
    target.mTvSecondCatoryName = null;
    target.mIvCodeCustom = null;
    target.mConstraintLayoutBottomCustom = null;
    target.mLayoutCustom = null;
    target.mLayoutStandard = null;
    target.mIvBgCustom = null;
  }
}
