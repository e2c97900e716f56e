/*
 * Binds the act_welcome layout to typed view references. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up eight views by ID under that root and
 * keeps them, with the root, in final fields. A caller can either inflate through this class or
 * pass an already inflated root to bind. Either way the result holds every listed view, or no
 * object is made at all. getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActWelcomeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that type before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView edu24Logo;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivFlashPics;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * A nested ConstraintLayout found by its own ID, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final ImageView spaceLine;

  @NonNull
  public final TextView textVersion;

  private ActWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView edu24Logo,
      @NonNull ImageView imageView2, @NonNull ImageView ivFlashPics,
      @NonNull ImageView ivSplashLogo, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout relativeLayout2, @NonNull ImageView spaceLine,
      @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.edu24Logo = edu24Logo;
    this.imageView2 = imageView2;
    this.ivFlashPics = ivFlashPics;
    this.ivSplashLogo = ivSplashLogo;
    this.layoutBottom = layoutBottom;
    this.relativeLayout2 = relativeLayout2;
    this.spaceLine = spaceLine;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while
    // attaching is left to the next step. With attachToParent true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWelcomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    // Each break missingId skips the return at the end of this block and lands on the throw, so
    // the constructor runs only when all eight lookups found a view.
    missingId: {
      id = R.id.edu24_logo;
      ImageView edu24Logo = rootView.findViewById(id);
      if (edu24Logo == null) {
        missingId = "edu24Logo";
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        missingId = "imageView2";
        break missingId;
      }

      id = R.id.iv_flash_pics;
      ImageView ivFlashPics = rootView.findViewById(id);
      if (ivFlashPics == null) {
        missingId = "ivFlashPics";
        break missingId;
      }

      id = R.id.iv_splash_logo;
      ImageView ivSplashLogo = rootView.findViewById(id);
      if (ivSplashLogo == null) {
        missingId = "ivSplashLogo";
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        missingId = "layoutBottom";
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        missingId = "relativeLayout2";
        break missingId;
      }

      id = R.id.space_line;
      ImageView spaceLine = rootView.findViewById(id);
      if (spaceLine == null) {
        missingId = "spaceLine";
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        missingId = "textVersion";
        break missingId;
      }

      // The cast requires the root of act_welcome to be a ConstraintLayout; any other root type
      // throws ClassCastException here even after every lookup succeeded.
      return new ActWelcomeBinding((ConstraintLayout) rootView, edu24Logo, imageView2, ivFlashPics,
          ivSplashLogo, layoutBottom, relativeLayout2, spaceLine, textVersion);
    }
    // The message is the fixed prefix plus the field name. For example, a root holding edu24_logo,
    // imageView2 and iv_flash_pics but no iv_splash_logo yields "Missing required view with ID:
    // ivSplashLogo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
