/*
 * Binds CommentCommitActivity's five view fields: the constructor looks up the title bar, title
 * text, comment editor, rating bar and commit button under a source view and assigns them, and
 * unbind sets them back to null.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.NoPasteEditText;
import com.lorlanex.android.tiku.common.ui.TitleBar;

public class CommentCommitActivity_ViewBinding implements Unbinder {
  private CommentCommitActivity target;

  @UiThread
  public CommentCommitActivity_ViewBinding(CommentCommitActivity target) {
    // Without an explicit source view, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentCommitActivity_ViewBinding(CommentCommitActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.text_comment_title = Utils.findRequiredViewAsType(source, R.id.text_comment_title, "field 'text_comment_title'", TextView.class);
    // The edit_text_comment id is bound to mNoPasteEditText; each lookup fails with an error
    // naming the field if the view is missing or has the wrong type.
    target.mNoPasteEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_comment, "field 'mNoPasteEditText'", NoPasteEditText.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.text_commit = Utils.findRequiredViewAsType(source, R.id.text_commit, "field 'text_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentCommitActivity target = this.target;
    // Clearing target before the fields are nulled makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.text_comment_title = null;
    target.mNoPasteEditText = null;
    target.mRatingBar = null;
    target.text_commit = null;
  }
}
