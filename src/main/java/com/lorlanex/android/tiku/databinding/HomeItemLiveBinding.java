/*
 * Gives typed access to the home_item_live layout: a nested ConstraintLayout panel, two image
 * views and eight text views under a ConstraintLayout root. inflate creates the tree and hands its
 * root to bind. bind looks up the eleven children by id in a fixed order and builds the instance
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * child. Fields are final, so each instance refers to one bound tree.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class HomeItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgLivePanel is itself a ConstraintLayout inside the root; views nested in it are still found
   * by the root's findViewById, because that search covers the whole subtree.
   */
  @NonNull
  public final ConstraintLayout bgLivePanel;

  /**
   * Typed as a TextView, so bind accepts any TextView or subclass under btn_book.
   */
  @NonNull
  public final TextView btnBook;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView textHaveBook;

  @NonNull
  public final TextView title;

  private HomeItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLivePanel, @NonNull TextView btnBook, @NonNull TextView dateTime,
      @NonNull ImageView ivTeacherAvatar, @NonNull ImageView liveImage, @NonNull TextView liveText,
      @NonNull TextView more, @NonNull TextView name, @NonNull TextView sectionTitle,
      @NonNull TextView textHaveBook, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgLivePanel = bgLivePanel;
    this.btnBook = btnBook;
    this.dateTime = dateTime;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.liveImage = liveImage;
    this.liveText = liveText;
    this.more = more;
    this.name = name;
    this.sectionTitle = sectionTitle;
    this.textHaveBook = textHaveBook;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent while the
    // attach below stays optional; passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.home_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    String missingId;
    // A name is set ahead of each lookup, so the first null breaks out with that child's name. For
    // example, with btn_book missing the message is "Missing required view with ID: btnBook", and
    // nothing after it is looked up.
    missingId: {
      missingId = "bgLivePanel";
      ConstraintLayout bgLivePanel = rootView.findViewById(R.id.bg_live_panel);
      if (bgLivePanel == null) {
        break missingId;
      }

      missingId = "btnBook";
      TextView btnBook = rootView.findViewById(R.id.btn_book);
      if (btnBook == null) {
        break missingId;
      }

      missingId = "dateTime";
      TextView dateTime = rootView.findViewById(R.id.date_time);
      if (dateTime == null) {
        break missingId;
      }

      missingId = "ivTeacherAvatar";
      ImageView ivTeacherAvatar = rootView.findViewById(R.id.iv_teacher_avatar);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      missingId = "liveImage";
      ImageView liveImage = rootView.findViewById(R.id.live_image);
      if (liveImage == null) {
        break missingId;
      }

      missingId = "liveText";
      TextView liveText = rootView.findViewById(R.id.live_text);
      if (liveText == null) {
        break missingId;
      }

      missingId = "more";
      TextView more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "sectionTitle";
      TextView sectionTitle = rootView.findViewById(R.id.section_title);
      if (sectionTitle == null) {
        break missingId;
      }

      missingId = "textHaveBook";
      TextView textHaveBook = rootView.findViewById(R.id.text_have_book);
      if (textHaveBook == null) {
        break missingId;
      }

      missingId = "title";
      // The title id is searched only within this bound tree, so a view with the same id elsewhere
      // on screen does not satisfy it.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means all eleven children were found; the cast still fails with
      // ClassCastException if the root element is not a ConstraintLayout.
      return new HomeItemLiveBinding((ConstraintLayout) rootView, bgLivePanel, btnBook, dateTime,
          ivTeacherAvatar, liveImage, liveText, more, name, sectionTitle, textHaveBook, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
