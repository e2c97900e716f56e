/*
 * Binds act_goods_commit_comment, rooted at a LinearLayout, to six typed fields, including a
 * NoPasteEditText and a Button named textCommit. inflate turns the layout into a view tree and
 * passes it to bind. bind resolves the ids one after another and builds the binding only when
 * every one is found. At the first absent id it throws NullPointerException with that view's field
 * name, so callers never receive a partly filled binding.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.NoPasteEditText;
import com.lorlanex.android.tiku.common.ui.TitleBar;

public final class ActGoodsCommitCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's NoPasteEditText rather than a plain EditText, so the view under
   * edit_text_comment must be that class or a subclass.
   */
  @NonNull
  public final NoPasteEditText editTextComment;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textCommentTitle;

  /**
   * A Button despite the text prefix in its name. bind types the lookup as Button, so the layout
   * must place a Button or a subclass under text_commit.
   */
  @NonNull
  public final Button textCommit;

  @NonNull
  public final TitleBar titleBar;

  private ActGoodsCommitCommentBinding(@NonNull LinearLayout rootView,
      @NonNull NoPasteEditText editTextComment, @NonNull ImageView icon,
      @NonNull RatingBar ratingBar, @NonNull TextView textCommentTitle, @NonNull Button textCommit,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editTextComment = editTextComment;
    this.icon = icon;
    this.ratingBar = ratingBar;
    this.textCommentTitle = textCommentTitle;
    this.textCommit = textCommit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodsCommitCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodsCommitCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_goods_commit_comment, parent, false);
    // The root is added only after inflating with attachToRoot false. This keeps the value passed
    // to bind the inflated root rather than the parent, which LayoutInflater returns when it
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodsCommitCommentBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.edit_text_comment;
      missingId = "editTextComment";
      NoPasteEditText editTextComment = rootView.findViewById(id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      missingId = "ratingBar";
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_comment_title;
      missingId = "textCommentTitle";
      TextView textCommentTitle = rootView.findViewById(id);
      if (textCommentTitle == null) {
        break missingId;
      }

      id = R.id.text_commit;
      missingId = "textCommit";
      Button textCommit = rootView.findViewById(id);
      if (textCommit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast must match the layout's top view. Otherwise all six lookups succeed
      // and construction still fails with ClassCastException.
      return new ActGoodsCommitCommentBinding((LinearLayout) rootView, editTextComment, icon,
          ratingBar, textCommentTitle, textCommit, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
