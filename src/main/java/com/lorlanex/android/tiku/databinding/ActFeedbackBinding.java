/*
 * Wraps the act_feedback layout so callers reach its thirteen child views through typed final
 * fields instead of repeated lookups. Callers either inflate, which builds the view tree from
 * R.layout.act_feedback and hands it to bind, or call bind on a tree they already hold. bind
 * resolves every child by id and calls the private constructor only if all of them are present, so
 * a constructed binding never holds a null field. getRoot returns the ConstraintLayout that bind
 * was given.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.photopicker.GridPhotoView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class ActFeedbackBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is kept private and reached only through getRoot, which
   * returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fbContentHint;

  @NonNull
  public final LinearLayout fbInputLayout;

  @NonNull
  public final Button fbSendBtn;

  @NonNull
  public final EditText fbSendContent;

  @NonNull
  public final EditText fbTelephone;

  @NonNull
  public final ConstraintLayout feedBackLinearlayout;

  @NonNull
  public final ScrollView feedBackScrollview;

  @NonNull
  public final GridPhotoView gridPhotoView;

  @NonNull
  public final TextView textImage;

  @NonNull
  public final TextView textImageTips;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final MediumBoldTextView tvTypeLabel;

  /**
   * Private, so bind is the only way to build a binding. It stores the references as given and
   * checks nothing, relying on bind having already proved each one non-null.
   */
  private ActFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fbContentHint,
      @NonNull LinearLayout fbInputLayout, @NonNull Button fbSendBtn,
      @NonNull EditText fbSendContent, @NonNull EditText fbTelephone,
      @NonNull ConstraintLayout feedBackLinearlayout, @NonNull ScrollView feedBackScrollview,
      @NonNull GridPhotoView gridPhotoView, @NonNull TextView textImage,
      @NonNull TextView textImageTips, @NonNull TitleBar titleBar, @NonNull TextView tvType,
      @NonNull MediumBoldTextView tvTypeLabel) {
    this.rootView = rootView;
    this.fbContentHint = fbContentHint;
    this.fbInputLayout = fbInputLayout;
    this.fbSendBtn = fbSendBtn;
    this.fbSendContent = fbSendContent;
    this.fbTelephone = fbTelephone;
    this.feedBackLinearlayout = feedBackLinearlayout;
    this.feedBackScrollview = feedBackScrollview;
    this.gridPhotoView = gridPhotoView;
    this.textImage = textImage;
    this.textImageTips = textImageTips;
    this.titleBar = titleBar;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no layout params from a container
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater derive layout params
    // from the parent without adding the view. The add happens separately below, so the inflated
    // root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.act_feedback, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported by it.
    int id;
    String missingId;
    // Every failed lookup breaks out of this labelled block to the throw below and skips the
    // constructor. Only the path where all thirteen views are found reaches the return.
    missingId: {
      id = R.id.fb_content_hint;
      missingId = "fbContentHint";
      // findViewById searches rootView and its descendants, so each id must sit somewhere inside
      // the tree. Assigning to a typed local casts the found view and fails with
      // ClassCastException if the id belongs to a view of another class.
      TextView fbContentHint = rootView.findViewById(id);
      if (fbContentHint == null) {
        break missingId;
      }

      id = R.id.fb_input_layout;
      missingId = "fbInputLayout";
      LinearLayout fbInputLayout = rootView.findViewById(id);
      if (fbInputLayout == null) {
        break missingId;
      }

      id = R.id.fb_send_btn;
      missingId = "fbSendBtn";
      Button fbSendBtn = rootView.findViewById(id);
      if (fbSendBtn == null) {
        break missingId;
      }

      id = R.id.fb_send_content;
      missingId = "fbSendContent";
      EditText fbSendContent = rootView.findViewById(id);
      if (fbSendContent == null) {
        break missingId;
      }

      id = R.id.fb_telephone;
      missingId = "fbTelephone";
      EditText fbTelephone = rootView.findViewById(id);
      if (fbTelephone == null) {
        break missingId;
      }

      id = R.id.feed_back_linearlayout;
      missingId = "feedBackLinearlayout";
      ConstraintLayout feedBackLinearlayout = rootView.findViewById(id);
      if (feedBackLinearlayout == null) {
        break missingId;
      }

      id = R.id.feed_back_scrollview;
      missingId = "feedBackScrollview";
      ScrollView feedBackScrollview = rootView.findViewById(id);
      if (feedBackScrollview == null) {
        break missingId;
      }

      id = R.id.grid_photo_view;
      missingId = "gridPhotoView";
      GridPhotoView gridPhotoView = rootView.findViewById(id);
      if (gridPhotoView == null) {
        break missingId;
      }

      id = R.id.text_image;
      missingId = "textImage";
      TextView textImage = rootView.findViewById(id);
      if (textImage == null) {
        break missingId;
      }

      id = R.id.text_image_tips;
      missingId = "textImageTips";
      TextView textImageTips = rootView.findViewById(id);
      if (textImageTips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_type;
      missingId = "tvType";
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      missingId = "tvTypeLabel";
      MediumBoldTextView tvTypeLabel = rootView.findViewById(id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // The cast assumes act_feedback's top view is a ConstraintLayout. A tree with another root
      // type passes every lookup and then fails here with ClassCastException.
      return new ActFeedbackBinding((ConstraintLayout) rootView, fbContentHint, fbInputLayout,
          fbSendBtn, fbSendContent, fbTelephone, feedBackLinearlayout, feedBackScrollview,
          gridPhotoView, textImage, textImageTips, titleBar, tvType, tvTypeLabel);
    }
    // Only the first missing view in lookup order is named. If both text_image and tv_type were
    // absent, the message would read "Missing required view with ID: textImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
