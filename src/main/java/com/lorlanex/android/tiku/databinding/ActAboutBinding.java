/*
 * Gives typed references to the views of the act_about layout: text and image views, four
 * RelativeLayout rows and an inner LinearLayout. Both inflate overloads inflate the layout and
 * hand its root to bind, and bind can also be called on an existing view tree. bind checks the
 * eleven required views one by one in a fixed order and creates the instance only if every lookup
 * finds a view; on the first miss it throws a NullPointerException that carries that view's field
 * name. Fields are final and set only by the private constructor.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActAboutBinding implements ViewBinding {
  /**
   * The inflated root, private and returned by getRoot as a LinearLayout; it is separate from the
   * public rootAppAbout field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView aboutTextContent;

  @NonNull
  public final TextView aboutTextVersion;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView ivUpdatesuffix;

  @NonNull
  public final RelativeLayout rltyCheckVersion;

  @NonNull
  public final RelativeLayout rltyServicePhone;

  @NonNull
  public final RelativeLayout rltyServicePhoneShouhou;

  @NonNull
  public final RelativeLayout rltyWebOfficial;

  /**
   * Looked up by the id root_app_about. findViewById also matches the view it is called on, so
   * this may be the same object as root if the root carries that id.
   */
  @NonNull
  public final LinearLayout rootAppAbout;

  @NonNull
  public final TextView tvCheckversion;

  @NonNull
  public final TextView tvHaveNewVersion;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has checked
   * for null.
   */
  private ActAboutBinding(@NonNull LinearLayout root, @NonNull TextView aboutTextContent,
      @NonNull TextView aboutTextVersion, @NonNull ImageView appLogo, @NonNull ImageView ivUpdatesuffix,
      @NonNull RelativeLayout rltyCheckVersion, @NonNull RelativeLayout rltyServicePhone,
      @NonNull RelativeLayout rltyServicePhoneShouhou, @NonNull RelativeLayout rltyWebOfficial,
      @NonNull LinearLayout rootAppAbout, @NonNull TextView tvCheckversion,
      @NonNull TextView tvHaveNewVersion) {
    this.root = root;
    this.aboutTextContent = aboutTextContent;
    this.aboutTextVersion = aboutTextVersion;
    this.appLogo = appLogo;
    this.ivUpdatesuffix = ivUpdatesuffix;
    this.rltyCheckVersion = rltyCheckVersion;
    this.rltyServicePhone = rltyServicePhone;
    this.rltyServicePhoneShouhou = rltyServicePhoneShouhou;
    this.rltyWebOfficial = rltyWebOfficial;
    this.rootAppAbout = rootAppAbout;
    this.tvCheckversion = tvCheckversion;
    this.tvHaveNewVersion = tvHaveNewVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root, which bind needs, while a
    // non-null parent still supplies layout params. Attaching is done by hand below, and
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it expects, so the failure message can report it.
    String missingId;
    // A break from this labeled block skips the return and lands on the throw, with missingId
    // naming the lookup that just failed.
    missingId: {
      missingId = "aboutTextContent";
      TextView aboutTextContent = rootView.findViewById(R.id.about_text_content);
      if (aboutTextContent == null) {
        break missingId;
      }

      missingId = "aboutTextVersion";
      TextView aboutTextVersion = rootView.findViewById(R.id.about_text_version);
      if (aboutTextVersion == null) {
        break missingId;
      }

      missingId = "appLogo";
      ImageView appLogo = rootView.findViewById(R.id.app_logo);
      if (appLogo == null) {
        break missingId;
      }

      missingId = "ivUpdatesuffix";
      ImageView ivUpdatesuffix = rootView.findViewById(R.id.iv_updatesuffix);
      if (ivUpdatesuffix == null) {
        break missingId;
      }

      missingId = "rltyCheckVersion";
      RelativeLayout rltyCheckVersion = rootView.findViewById(R.id.rlty_check_version);
      if (rltyCheckVersion == null) {
        break missingId;
      }

      missingId = "rltyServicePhone";
      RelativeLayout rltyServicePhone = rootView.findViewById(R.id.rlty_service_phone);
      if (rltyServicePhone == null) {
        break missingId;
      }

      missingId = "rltyServicePhoneShouhou";
      RelativeLayout rltyServicePhoneShouhou = rootView.findViewById(R.id.rlty_service_phone_shouhou);
      if (rltyServicePhoneShouhou == null) {
        break missingId;
      }

      missingId = "rltyWebOfficial";
      RelativeLayout rltyWebOfficial = rootView.findViewById(R.id.rlty_web_official);
      if (rltyWebOfficial == null) {
        break missingId;
      }

      missingId = "rootAppAbout";
      LinearLayout rootAppAbout = rootView.findViewById(R.id.root_app_about);
      if (rootAppAbout == null) {
        break missingId;
      }

      missingId = "tvCheckversion";
      TextView tvCheckversion = rootView.findViewById(R.id.tv_checkversion);
      if (tvCheckversion == null) {
        break missingId;
      }

      missingId = "tvHaveNewVersion";
      TextView tvHaveNewVersion = rootView.findViewById(R.id.tv_have_new_version);
      if (tvHaveNewVersion == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new ActAboutBinding((LinearLayout) rootView, aboutTextContent, aboutTextVersion,
          appLogo, ivUpdatesuffix, rltyCheckVersion, rltyServicePhone, rltyServicePhoneShouhou,
          rltyWebOfficial, rootAppAbout, tvCheckversion, tvHaveNewVersion);
    }
    // Lookups stop at the first missing view, so the message names only that one. For example, if
    // rlty_service_phone is missing, the message ends in rltyServicePhone and the four lookups
    // after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
