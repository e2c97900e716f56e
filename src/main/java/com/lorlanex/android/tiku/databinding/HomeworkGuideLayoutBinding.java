/*
 * Gives typed access to the next button, image and tip text of the homework_guide_layout layout,
 * whose root is a RelativeLayout. Inflating creates the layout and binds it. bind finds btn_next,
 * image and tips_message in that order, builds the object only when all three are present, and
 * otherwise throws a NullPointerException naming the first one missing. The guide's contents are
 * filled in and its button handled through the public fields.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class HomeworkGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tipsMessage;

  private HomeworkGuideLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView image, @NonNull TextView tipsMessage) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.image = image;
    this.tipsMessage = tipsMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.homework_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkGuideLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the binding name of the view looked up last, reported if it is absent.
    String missingId;
    // Lookup order is btn_next, image, tips_message; for example, if only tips_message is absent,
    // the message ends in "tipsMessage".
    missingId: {
      missingId = "btnNext";
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "tipsMessage";
      TextView tipsMessage = rootView.findViewById(R.id.tips_message);
      if (tipsMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException after all
      // children are found.
      return new HomeworkGuideLayoutBinding((RelativeLayout) rootView, btnNext, image, tipsMessage);
    }
    // Only a break reaches here, reporting the single view whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
