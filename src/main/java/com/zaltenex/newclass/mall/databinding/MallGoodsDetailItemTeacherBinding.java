/*
 * Binds a teacher row with a circular avatar, name, description and an expand text, all under a
 * RelativeLayout root. The three-argument inflate builds the tree without attaching it, optionally
 * adds it to the parent, then calls bind, which resolves the four children in a fixed order. The
 * first child not found stops binding and raises a NullPointerException carrying that child's
 * name, so no binding exists with a missing view.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class MallGoodsDetailItemTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView expand;

  private MallGoodsDetailItemTeacherBinding(@NonNull RelativeLayout root,
      @NonNull TextView description, @NonNull CircleImageView avatar, @NonNull TextView teacherName,
      @NonNull TextView expand) {
    this.root = root;
    this.description = description;
    this.avatar = avatar;
    this.teacherName = teacherName;
    this.expand = expand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallGoodsDetailItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards lets the same bind path
    // serve both attached and detached rows.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // The names stored in missingId are camel-cased forms of the resource ids, so a missing
    // text_expand view is reported as textExpand.
    missingId: {
      missingId = "tabCourseDetailTeacherDesc";
      TextView description = (TextView) rootView.findViewById(R.id.tab_course_detail_teacher_desc);
      if (description == null) {
        break missingId;
      }

      missingId = "tabCourseDetailTeacherImg";
      CircleImageView avatar =
          (CircleImageView) rootView.findViewById(R.id.tab_course_detail_teacher_img);
      if (avatar == null) {
        break missingId;
      }

      missingId = "tabCourseDetailTeacherName";
      TextView teacherName = (TextView) rootView.findViewById(R.id.tab_course_detail_teacher_name);
      if (teacherName == null) {
        break missingId;
      }

      missingId = "textExpand";
      TextView expand = (TextView) rootView.findViewById(R.id.text_expand);
      if (expand == null) {
        break missingId;
      }

      // bind accepts any view that contains these ids, but the cast requires rootView itself to be
      // a RelativeLayout.
      return new MallGoodsDetailItemTeacherBinding((RelativeLayout) rootView, description, avatar,
          teacherName, expand);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
