/*
 * Wraps the slide-menu layout's view tree so callers reach its thirteen child views through final
 * fields instead of repeated lookups. Either inflate overload loads R.layout.slidmenu_layout and
 * hands the root view to bind. bind resolves each child by ID and constructs the binding only
 * after every lookup has succeeded. The binding holds view references only, and getRoot returns
 * the RelativeLayout that callers place in a window or container.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.ScrollListView;

public final class SlidmenuLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so the layout's top element must be a
   * RelativeLayout or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout bgUser;

  @NonNull
  public final LinearLayout bottomLlt;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgKmanger;

  @NonNull
  public final ImageView imgTiku;

  @NonNull
  public final LinearLayout lltFeedback;

  @NonNull
  public final LinearLayout lltSetting;

  @NonNull
  public final TextView mangerCategory;

  @NonNull
  public final RelativeLayout mangerRlt;

  @NonNull
  public final ScrollListView menuListview;

  @NonNull
  public final RadioButton rbSetting;

  @NonNull
  public final RelativeLayout tikuRlt;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SlidmenuLayoutBinding(@NonNull RelativeLayout root, @NonNull FrameLayout bgUser,
      @NonNull LinearLayout bottomLlt, @NonNull ImageView imgArrow, @NonNull ImageView imgKmanger,
      @NonNull ImageView imgTiku, @NonNull LinearLayout lltFeedback,
      @NonNull LinearLayout lltSetting, @NonNull TextView mangerCategory,
      @NonNull RelativeLayout mangerRlt, @NonNull ScrollListView menuListview,
      @NonNull RadioButton rbSetting, @NonNull RelativeLayout tikuRlt,
      @NonNull TextView tvUserName) {
    this.root = root;
    this.bgUser = bgUser;
    this.bottomLlt = bottomLlt;
    this.imgArrow = imgArrow;
    this.imgKmanger = imgKmanger;
    this.imgTiku = imgTiku;
    this.lltFeedback = lltFeedback;
    this.lltSetting = lltSetting;
    this.mangerCategory = mangerCategory;
    this.mangerRlt = mangerRlt;
    this.menuListview = menuListview;
    this.rbSetting = rbSetting;
    this.tikuRlt = tikuRlt;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SlidmenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, and the caller
    // must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidmenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to
    // parent while leaving attachment to the step below. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.slidmenu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SlidmenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view records its name and leaves the block to throw below.
    String missingId;
    // Lookups run in field order, and the first absent ID decides the message. For example, if
    // bg_user is present but bottom_llt is not, the exception reads "Missing required view with
    // ID: bottomLlt" and the remaining IDs are never checked. Each assignment from findViewById
    // also throws ClassCastException if the found view is not of the declared type.
    missingView: {
      FrameLayout bgUser = rootView.findViewById(R.id.bg_user);
      if (bgUser == null) {
        missingId = "bgUser";
        break missingView;
      }

      LinearLayout bottomLlt = rootView.findViewById(R.id.bottom_llt);
      if (bottomLlt == null) {
        missingId = "bottomLlt";
        break missingView;
      }

      ImageView imgArrow = rootView.findViewById(R.id.img_arrow);
      if (imgArrow == null) {
        missingId = "imgArrow";
        break missingView;
      }

      ImageView imgKmanger = rootView.findViewById(R.id.img_kmanger);
      if (imgKmanger == null) {
        missingId = "imgKmanger";
        break missingView;
      }

      ImageView imgTiku = rootView.findViewById(R.id.img_tiku);
      if (imgTiku == null) {
        missingId = "imgTiku";
        break missingView;
      }

      LinearLayout lltFeedback = rootView.findViewById(R.id.llt_feedback);
      if (lltFeedback == null) {
        missingId = "lltFeedback";
        break missingView;
      }

      LinearLayout lltSetting = rootView.findViewById(R.id.llt_setting);
      if (lltSetting == null) {
        missingId = "lltSetting";
        break missingView;
      }

      TextView mangerCategory = rootView.findViewById(R.id.manger_category);
      if (mangerCategory == null) {
        missingId = "mangerCategory";
        break missingView;
      }

      RelativeLayout mangerRlt = rootView.findViewById(R.id.manger_rlt);
      if (mangerRlt == null) {
        missingId = "mangerRlt";
        break missingView;
      }

      ScrollListView menuListview = rootView.findViewById(R.id.menu_listview);
      if (menuListview == null) {
        missingId = "menuListview";
        break missingView;
      }

      RadioButton rbSetting = rootView.findViewById(R.id.rb_setting);
      if (rbSetting == null) {
        missingId = "rbSetting";
        break missingView;
      }

      RelativeLayout tikuRlt = rootView.findViewById(R.id.tiku_rlt);
      if (tikuRlt == null) {
        missingId = "tikuRlt";
        break missingView;
      }

      TextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        missingId = "tvUserName";
        break missingView;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new SlidmenuLayoutBinding((RelativeLayout) rootView, bgUser, bottomLlt, imgArrow,
          imgKmanger, imgTiku, lltFeedback, lltSetting, mangerCategory, mangerRlt, menuListview,
          rbSetting, tikuRlt, tvUserName);
    }
    // Only reachable through a break, and every break follows an assignment, so missingId is
    // always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
