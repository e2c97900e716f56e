/*
 * Wraps item_message_notify, a CardView whose descendants include ten required views: a divider
 * View, three ImageViews, a FrameLayout and five TextViews. The inflate overloads inflate the
 * layout, optionally attach it, and pass the root to bind. bind resolves the ten children in the
 * order of the constructor's parameters and builds the holder only after all are found, so a
 * returned instance never has a null field. A missing child ends in a NullPointerException
 * carrying its name.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView newMark;

  @NonNull
  public final ImageView typeIcon;

  /**
   * This is the FrameLayout found by the msg_type id. bind only checks that it exists, not what it
   * contains.
   */
  @NonNull
  public final FrameLayout messageType;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeLabel;

  private ItemMessageNotifyBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ImageView cover, @NonNull ImageView newMark, @NonNull ImageView typeIcon,
      @NonNull FrameLayout messageType, @NonNull TextView detail, @NonNull TextView summary,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.cover = cover;
    this.newMark = newMark;
    this.typeIcon = typeIcon;
    this.messageType = messageType;
    this.detail = detail;
    this.summary = summary;
    this.time = time;
    this.title = title;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the view bind received, already narrowed to CardView by the cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers of this overload get an unattached root. Its XML layout params are dropped because
    // no parent is given to the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the CardView root itself. When the
    // flag is true, attachment is done separately by addView.
    View root = inflater.inflate(R.layout.item_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNotifyBinding bind(@NonNull View rootView) {
    String missingId;
    // The throw after this block reports the last id assigned. For example, it reports ivNew when
    // iv_cover was found but iv_new was not.
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "ivCover";
      ImageView cover = rootView.findViewById(R.id.iv_cover);
      if (cover == null) {
        break missingId;
      }

      missingId = "ivNew";
      ImageView newMark = rootView.findViewById(R.id.iv_new);
      if (newMark == null) {
        break missingId;
      }

      missingId = "ivType";
      ImageView typeIcon = rootView.findViewById(R.id.iv_type);
      if (typeIcon == null) {
        break missingId;
      }

      missingId = "msgType";
      FrameLayout messageType = rootView.findViewById(R.id.msg_type);
      if (messageType == null) {
        break missingId;
      }

      missingId = "tvDetail";
      TextView detail = rootView.findViewById(R.id.tv_detail);
      if (detail == null) {
        break missingId;
      }

      missingId = "tvSummary";
      TextView summary = rootView.findViewById(R.id.tv_summary);
      if (summary == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView time = rootView.findViewById(R.id.tv_time);
      if (time == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // The lookup is by the tv_title id and is stored in the field named title.
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView typeLabel = rootView.findViewById(R.id.tv_type);
      if (typeLabel == null) {
        break missingId;
      }

      // Reaching here means all ten lookups returned non-null. A root that is not a CardView would
      // still fail this cast with ClassCastException.
      return new ItemMessageNotifyBinding((CardView) rootView, divider, cover, newMark, typeIcon,
          messageType, detail, summary, time, title, typeLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
