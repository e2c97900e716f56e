/*
 * Wraps layout_ten_thousand_exam_introduce, a RelativeLayout root with four TextViews, two titles
 * and two bodies, each exposed as a field. Inflation goes through the detached inflate path into
 * bind. bind resolves the four TextViews in a fixed order and throws naming the first absent one,
 * so a returned binding always has all four set.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutTenThousandExamIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView introduce1;

  @NonNull
  public final TextView introduce2;

  @NonNull
  public final TextView introduceTitle1;

  @NonNull
  public final TextView introduceTitle2;

  /**
   * Only bind calls this, after checking each argument, so all four TextView fields are non-null.
   */
  private LayoutTenThousandExamIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView introduce1, @NonNull TextView introduce2,
      @NonNull TextView introduceTitle1, @NonNull TextView introduceTitle2) {
    this.rootView = rootView;
    this.introduce1 = introduce1;
    this.introduce2 = introduce2;
    this.introduceTitle1 = introduceTitle1;
    this.introduceTitle2 = introduceTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTenThousandExamIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTenThousandExamIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; addView below does that when asked, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ten_thousand_exam_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTenThousandExamIntroduceBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that could not be found.
    String missingId;
    // Lookup order is introduce1, introduce2, introduceTitle1, introduceTitle2. With introduce2
    // and introduceTitle1 both absent, the message names introduce2, because the break skips every
    // later lookup.
    missingId: {
      missingId = "introduce1";
      TextView introduce1 = (TextView) rootView.findViewById(R.id.introduce_1);
      if (introduce1 == null) {
        break missingId;
      }

      missingId = "introduce2";
      TextView introduce2 = (TextView) rootView.findViewById(R.id.introduce_2);
      if (introduce2 == null) {
        break missingId;
      }

      missingId = "introduceTitle1";
      TextView introduceTitle1 = (TextView) rootView.findViewById(R.id.introduce_title_1);
      if (introduceTitle1 == null) {
        break missingId;
      }

      missingId = "introduceTitle2";
      TextView introduceTitle2 = (TextView) rootView.findViewById(R.id.introduce_title_2);
      if (introduceTitle2 == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a wrong root type surfaces as ClassCastException,
      // not as the missing-view message.
      return new LayoutTenThousandExamIntroduceBinding((RelativeLayout) rootView, introduce1,
          introduce2, introduceTitle1, introduceTitle2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
