/*
 * Holds typed references to every view of the course detail layout so callers read them as fields
 * instead of searching by id. inflate builds R.layout.act_excellent_course_detail and passes the
 * result to bind. bind looks up each of the thirty-two child views, and only when all are found
 * does it call the private constructor. A returned binding therefore never holds a null view; a
 * layout lacking any listed id makes bind throw instead. Every field is final and is set once, so
 * a binding never changes after bind returns.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.PagerIndicator.UnderlinePageIndicator;

import ru.noties.scrollable.ScrollableLayout;

public final class ActExcellentCourseDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout and returned by getRoot; it is not the same
   * field as rootView below.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View bottomHorizontalDivider;

  @NonNull
  public final LinearLayout bottomLlt;

  @NonNull
  public final Button btnTitleRight;

  @NonNull
  public final LinearLayout discountTimeView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final CryErrorPage errorPage;

  /**
   * Typed as a plain RelativeLayout, so the views inside it are reached with findViewById on this
   * field rather than through a nested binding.
   */
  @NonNull
  public final RelativeLayout includeHeader;

  @NonNull
  public final UnderlinePageIndicator indicator;

  @NonNull
  public final LinearLayout llytBuy;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rbBuy;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final LinearLayout rlytContentLayout;

  /**
   * Found by the id root_view inside the tree. It is the same object as root only if the top
   * element itself carries that id, because findViewById also tests the view it is called on.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final TextView sign;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textBuyNumber;

  @NonNull
  public final TextView textDiscountTime;

  @NonNull
  public final TextView tvArrowTitle;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only way to get an instance, and bind checks each argument against
   * null first. The parameter order must match the argument list in bind exactly: many neighbours
   * share a type such as TextView, so a swap would still compile but put the wrong view in a
   * field.
   */
  private ActExcellentCourseDetailBinding(@NonNull RelativeLayout root,
      @NonNull View bottomHorizontalDivider, @NonNull LinearLayout bottomLlt,
      @NonNull Button btnTitleRight, @NonNull LinearLayout discountTimeView,
      @NonNull View divider1, @NonNull View divider2, @NonNull CryErrorPage errorPage,
      @NonNull RelativeLayout includeHeader, @NonNull UnderlinePageIndicator indicator,
      @NonNull LinearLayout llytBuy, @NonNull HackyViewPager pager, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rbBuy, @NonNull RadioGroup rgGroup,
      @NonNull LinearLayout rlytContentLayout, @NonNull RelativeLayout rootView,
      @NonNull ScrollableLayout scrollableLayout, @NonNull TextView sign,
      @NonNull LinearLayout tabContainer, @NonNull TextView text1,
      @NonNull TextView textBuyNumber, @NonNull TextView textDiscountTime,
      @NonNull TextView tvArrowTitle, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvMiddleTitle, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull View vDivider) {
    this.root = root;
    this.bottomHorizontalDivider = bottomHorizontalDivider;
    this.bottomLlt = bottomLlt;
    this.btnTitleRight = btnTitleRight;
    this.discountTimeView = discountTimeView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.errorPage = errorPage;
    this.includeHeader = includeHeader;
    this.indicator = indicator;
    this.llytBuy = llytBuy;
    this.pager = pager;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rbBuy = rbBuy;
    this.rgGroup = rgGroup;
    this.rlytContentLayout = rlytContentLayout;
    this.rootView = rootView;
    this.scrollableLayout = scrollableLayout;
    this.sign = sign;
    this.tabContainer = tabContainer;
    this.text1 = text1;
    this.textBuyNumber = textBuyNumber;
    this.textDiscountTime = textDiscountTime;
    this.tvArrowTitle = tvArrowTitle;
    this.tvCourseTitle = tvCourseTitle;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActExcellentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExcellentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false so the inflater can still build layout
    // params from it without adding the view. Attaching is done separately below, so the returned
    // view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.act_excellent_course_detail, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the tree is already inside the parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActExcellentCourseDetailBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    String missingId;
    // Each failed lookup breaks out of this labeled block with missingId naming the field. The
    // block ends in a return, so reaching the throw below always means some lookup returned null.
    missingId: {
      id = R.id.bottom_horizontal_divider;
      missingId = "bottomHorizontalDivider";
      View bottomHorizontalDivider = rootView.findViewById(id);
      if (bottomHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.bottom_llt;
      missingId = "bottomLlt";
      LinearLayout bottomLlt = rootView.findViewById(id);
      if (bottomLlt == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      missingId = "btnTitleRight";
      Button btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.discount_time_view;
      missingId = "discountTimeView";
      LinearLayout discountTimeView = rootView.findViewById(id);
      if (discountTimeView == null) {
        break missingId;
      }

      id = R.id.divider_1;
      missingId = "divider1";
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      missingId = "divider2";
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.error_page;
      missingId = "errorPage";
      // findViewById casts to the declared local type. A view that exists under this id but has
      // another class therefore throws ClassCastException here instead of being reported as
      // missing.
      CryErrorPage errorPage = rootView.findViewById(id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.include_header;
      missingId = "includeHeader";
      RelativeLayout includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }

      id = R.id.indicator;
      missingId = "indicator";
      UnderlinePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llyt_buy;
      missingId = "llytBuy";
      LinearLayout llytBuy = rootView.findViewById(id);
      if (llytBuy == null) {
        break missingId;
      }

      id = com.android.tiku.junduiwenzhi.R.id.pager;
      missingId = "pager";
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rb_1;
      missingId = "rb1";
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      missingId = "rb2";
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      missingId = "rb3";
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      missingId = "rb4";
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_buy;
      missingId = "rbBuy";
      RadioButton rbBuy = rootView.findViewById(id);
      if (rbBuy == null) {
        break missingId;
      }

      id = R.id.rg_group;
      missingId = "rgGroup";
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rlyt_content_layout;
      missingId = "rlytContentLayout";
      LinearLayout rlytContentLayout = rootView.findViewById(id);
      if (rlytContentLayout == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingId = "rootView";
      // Named rootView_ because the parameter already uses the name rootView.
      RelativeLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollable_layout;
      missingId = "scrollableLayout";
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.sign;
      missingId = "sign";
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tab_container;
      missingId = "tabContainer";
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.text1;
      missingId = "text1";
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_buy_number;
      missingId = "textBuyNumber";
      TextView textBuyNumber = rootView.findViewById(id);
      if (textBuyNumber == null) {
        break missingId;
      }

      id = R.id.text_discount_time;
      missingId = "textDiscountTime";
      TextView textDiscountTime = rootView.findViewById(id);
      if (textDiscountTime == null) {
        break missingId;
      }

      id = R.id.tv_arrow_title;
      missingId = "tvArrowTitle";
      TextView tvArrowTitle = rootView.findViewById(id);
      if (tvArrowTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      missingId = "tvCourseTitle";
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      missingId = "tvMiddleTitle";
      TextView tvMiddleTitle = rootView.findViewById(id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      missingId = "tvOriginalPrice";
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // For a layout without tv_price, every lookup above succeeds and this one returns null. The
      // message then becomes "Missing required view with ID: tvPrice", and the lookups after it
      // never run.
      id = R.id.tv_price;
      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      missingId = "vDivider";
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Every view is non-null here. The top view must still be a RelativeLayout, or this cast
      // throws ClassCastException even though all lookups succeeded.
      return new ActExcellentCourseDetailBinding((RelativeLayout) rootView,
          bottomHorizontalDivider, bottomLlt, btnTitleRight, discountTimeView, divider1, divider2,
          errorPage, includeHeader, indicator, llytBuy, pager, rb1, rb2, rb3, rb4, rbBuy, rgGroup,
          rlytContentLayout, rootView_, scrollableLayout, sign, tabContainer, text1, textBuyNumber,
          textDiscountTime, tvArrowTitle, tvCourseTitle, tvMiddleTitle, tvOriginalPrice, tvPrice,
          tvTime, vDivider);
    }
    // The message is built from the field name held in missingId, not from the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
