/*
 * Binds the act_wanren layout's header, an UnderlinePageIndicator, a HackyViewPager, an ad image
 * and its container, four radio buttons, a radio group and two dividers to final fields. Either
 * inflate overload passes its inflated root to bind. bind checks twelve ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The header view is wrapped in
 * a nested ViewBackBarBinding, and the root is cast to RelativeLayout when the instance is built.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.PagerIndicator.UnderlinePageIndicator;

public final class ActWanrenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A nested binding made by ViewBackBarBinding.bind from the view under R.id.header, not the raw
   * view.
   */
  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final UnderlinePageIndicator indicator;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final HackyViewPager pager;

  /**
   * radio1 to radio4 come from ids rb_1 to rb_4, checked in that order; radioGroup is a separate
   * lookup under rg_group.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * Called only from bind once all twelve lookups succeed. Arguments are positional and the four
   * RadioButtons share a type, so swapping two in the call would compile yet bind the wrong
   * buttons.
   */
  private ActWanrenBinding(@NonNull RelativeLayout root, @NonNull ViewBackBarBinding header,
      @NonNull UnderlinePageIndicator indicator, @NonNull ImageView adImage,
      @NonNull HackyViewPager pager, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout adContainer, @NonNull View divider, @NonNull View divider2) {
    this.root = root;
    this.header = header;
    this.indicator = indicator;
    this.adImage = adImage;
    this.pager = pager;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioGroup = radioGroup;
    this.adContainer = adContainer;
    this.divider = divider;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActWanrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWanrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs; the parent only
    // supplies layout params, and the add follows.
    View root = inflater.inflate(R.layout.act_wanren, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWanrenBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first null lookup records its name and breaks to the throw, skipping every later id.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        missingId = "header";
        break missingId;
      }
      // Built before the remaining eleven lookups, so it exists even if one of them then fails.
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      id = R.id.indicator;
      UnderlinePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        missingId = "indicator";
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        missingId = "ivAd";
        break missingId;
      }

      // This id is read from com.android.tiku.junduiwenzhi.R, not the R imported for every other
      // lookup; the pager in the inflated layout must carry that id for the lookup to succeed.
      id = com.android.tiku.junduiwenzhi.R.id.pager;
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        missingId = "pager";
        break missingId;
      }

      // Example: if rb_3 is absent, rb_1 and rb_2 are found first and the message reads "Missing
      // required view with ID: rb3".
      id = R.id.rb_1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        missingId = "rb1";
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        missingId = "rb2";
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        missingId = "rb3";
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton radio4 = rootView.findViewById(id);
      if (radio4 == null) {
        missingId = "rb4";
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        missingId = "rgGroup";
        break missingId;
      }

      id = R.id.rlyt_ad_container;
      RelativeLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        missingId = "rlytAdContainer";
        break missingId;
      }

      id = R.id.v_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "vDivider";
        break missingId;
      }

      id = R.id.v_divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        missingId = "vDivider2";
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActWanrenBinding((RelativeLayout) rootView, binding_header, indicator, adImage,
          pager, radio1, radio2, radio3, radio4, radioGroup, adContainer, divider, divider2);
    }
    // Reached only through a break, with missingId already set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
