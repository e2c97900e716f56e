/*
 * Gives typed access to the views of the sc_course_item layout. Either inflate method builds the
 * view tree from that layout and hands it to bind, which looks up each required child by id and
 * then calls the private constructor with all of them. Every field is final and set once, so an
 * instance is a fixed set of references into one inflated tree. Bind throws before any instance
 * exists if a view is missing, so a caller never receives a partly filled binding. getRoot returns
 * the view that was bound, while the separate root field is the child found under the root_view
 * id.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.tiku.R;

/**
 * Implements ViewBinding so code that accepts any binding can reach the top of this item through
 * getRoot.
 */
public final class ScCourseItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; unlike every other field it comes from no
     * findViewById lookup, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the lookup of the root_view id inside the bound tree, not from the bound view held
     * in rootView, so getRoot does not return this field.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ProgressBar csproStudyProgress;

    @NonNull
    public final LinearLayout csproStudyProgressLayout;

    @NonNull
    public final TextView csproStudyProgressText;

    @NonNull
    public final ImageView imageTopState;

    @NonNull
    public final ImageView ivLiveStatus;

    @NonNull
    public final CircleImageView liveAvatarView;

    @NonNull
    public final TextView liveEnterView;

    @NonNull
    public final TextView liveSubTitleView;

    @NonNull
    public final TextView liveTitleView;

    @NonNull
    public final RelativeLayout liveView;

    @NonNull
    public final ConstraintLayout studyGoodsBeanContentLayout;

    @NonNull
    public final TextView studyGoodsBeanDistanceExamDateView;

    @NonNull
    public final View studyGoodsBeanDivideView;

    @NonNull
    public final TextView studyGoodsBeanGoodsNameView;

    @NonNull
    public final TextView studyGoodsBeanHideTextView;

    @NonNull
    public final TextView studyGoodsBeanHomeworkProgressView;

    @NonNull
    public final View studyGoodsBeanInfoDivideView;

    @NonNull
    public final TextView studyGoodsBeanLiveProgressView;

    @NonNull
    public final TextView studyGoodsBeanPaperProgressView;

    @NonNull
    public final LinearLayout studyGoodsBeanProgressLayout;

    @NonNull
    public final TextView studyGoodsBeanSecondCategoryView;

    @NonNull
    public final ImageView studyGoodsBeanSignImplView;

    @NonNull
    public final LinearLayout studyGoodsBeanSignLayout;

    @NonNull
    public final TextView studyGoodsBeanSignNameView;

    @NonNull
    public final LinearLayout studyGoodsBeanUpLayout;

    @NonNull
    public final TextView studyGoodsBeanVideoProgressView;

    /**
     * Bind only finds this view and gives it no adapter or layout manager, so the caller must
     * attach those before it can show any rows.
     */
    @NonNull
    public final RecyclerView teachersRecyclerView;

    /**
     * The same id is also bound by ScHomeItemCollapseBinding; lookups run within one tree at a
     * time, so the two bindings never see each other's view.
     */
    @NonNull
    public final TextView textChildCourseExpand;

    @NonNull
    public final TextView upView;

    /**
     * Private, so instances come only from bind after every argument has passed its null check.
     * Parameters are positional and root sits between liveView and studyGoodsBeanContentLayout.
     * Many neighbouring parameters share a type, so a swapped argument in the call from bind would
     * still compile and silently put the wrong view in a field.
     */
    private ScCourseItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ProgressBar csproStudyProgress, @NonNull LinearLayout csproStudyProgressLayout,
            @NonNull TextView csproStudyProgressText, @NonNull ImageView imageTopState,
            @NonNull ImageView ivLiveStatus, @NonNull CircleImageView liveAvatarView,
            @NonNull TextView liveEnterView, @NonNull TextView liveSubTitleView,
            @NonNull TextView liveTitleView, @NonNull RelativeLayout liveView,
            @NonNull ConstraintLayout root, @NonNull ConstraintLayout studyGoodsBeanContentLayout,
            @NonNull TextView studyGoodsBeanDistanceExamDateView, @NonNull View studyGoodsBeanDivideView,
            @NonNull TextView studyGoodsBeanGoodsNameView, @NonNull TextView studyGoodsBeanHideTextView,
            @NonNull TextView studyGoodsBeanHomeworkProgressView, @NonNull View studyGoodsBeanInfoDivideView,
            @NonNull TextView studyGoodsBeanLiveProgressView,
            @NonNull TextView studyGoodsBeanPaperProgressView,
            @NonNull LinearLayout studyGoodsBeanProgressLayout,
            @NonNull TextView studyGoodsBeanSecondCategoryView,
            @NonNull ImageView studyGoodsBeanSignImplView,
            @NonNull LinearLayout studyGoodsBeanSignLayout,
            @NonNull TextView studyGoodsBeanSignNameView,
            @NonNull LinearLayout studyGoodsBeanUpLayout,
            @NonNull TextView studyGoodsBeanVideoProgressView,
            @NonNull RecyclerView teachersRecyclerView, @NonNull TextView textChildCourseExpand,
            @NonNull TextView upView) {
        // The constructor only assigns and checks nothing, so any new check on the views has to go
        // into bind.
        this.rootView = rootView;
        this.root = root;
        this.barrier = barrier;
        this.csproStudyProgress = csproStudyProgress;
        this.csproStudyProgressLayout = csproStudyProgressLayout;
        this.csproStudyProgressText = csproStudyProgressText;
        this.imageTopState = imageTopState;
        this.ivLiveStatus = ivLiveStatus;
        this.liveAvatarView = liveAvatarView;
        this.liveEnterView = liveEnterView;
        this.liveSubTitleView = liveSubTitleView;
        this.liveTitleView = liveTitleView;
        this.liveView = liveView;
        this.studyGoodsBeanContentLayout = studyGoodsBeanContentLayout;
        this.studyGoodsBeanDistanceExamDateView = studyGoodsBeanDistanceExamDateView;
        this.studyGoodsBeanDivideView = studyGoodsBeanDivideView;
        this.studyGoodsBeanGoodsNameView = studyGoodsBeanGoodsNameView;
        this.studyGoodsBeanHideTextView = studyGoodsBeanHideTextView;
        this.studyGoodsBeanHomeworkProgressView = studyGoodsBeanHomeworkProgressView;
        this.studyGoodsBeanInfoDivideView = studyGoodsBeanInfoDivideView;
        this.studyGoodsBeanLiveProgressView = studyGoodsBeanLiveProgressView;
        this.studyGoodsBeanPaperProgressView = studyGoodsBeanPaperProgressView;
        this.studyGoodsBeanProgressLayout = studyGoodsBeanProgressLayout;
        this.studyGoodsBeanSecondCategoryView = studyGoodsBeanSecondCategoryView;
        this.studyGoodsBeanSignImplView = studyGoodsBeanSignImplView;
        this.studyGoodsBeanSignLayout = studyGoodsBeanSignLayout;
        this.studyGoodsBeanSignNameView = studyGoodsBeanSignNameView;
        this.studyGoodsBeanUpLayout = studyGoodsBeanUpLayout;
        this.studyGoodsBeanVideoProgressView = studyGoodsBeanVideoProgressView;
        this.teachersRecyclerView = teachersRecyclerView;
        this.textChildCourseExpand = textChildCourseExpand;
        this.upView = upView;
    }

    /**
     * Returns the view bind received, already narrowed to ConstraintLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment. With no parent the inflater has no ViewGroup from which
     * to build layout parameters for the new root, so the root's layout attributes are not applied
     * until something else attaches it.
     */
    @NonNull
    public static ScCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is then called on it;
     * with a null parent and true the call throws NullPointerException after inflation.
     */
    @NonNull
    public static ScCourseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, so the inflater returns
        // the item root rather than parent, and that root is what bind must receive. Parent is
        // still passed so that the item's layout parameters are built for that parent type.
        View root = inflater.inflate(R.layout.sc_course_item, parent, false);
        // Attachment is done here by hand, after inflation. It happens before bind runs, so if
        // bind then throws for a missing view, the inflated view has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All view checking happens in bind; inflate only creates the tree and optionally attaches
        // it.
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one made by inflate. Each findViewById call
     * searches the whole subtree below rootView, so nested children are found as well as direct
     * ones.
     */
    @NonNull
    public static ScCourseItemBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup, so the first missing one is reported.
        int id;
        String missingId;
        // A labeled block serves as the single failure exit. Each break missing skips the
        // remaining lookups and the constructor call and lands on the throw after the block, while
        // success leaves through the return inside it. For example, if barrier is found but
        // cspro_study_progress is not, the second check breaks and the message reads Missing
        // required view with ID: csproStudyProgress.
        missing: {
            id = R.id.barrier;
            missingId = "barrier";
            // The generic findViewById result is cast by its assignment to a typed local, so a
            // view of another class under this id throws ClassCastException here instead of
            // reaching the null check.
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missing;
            }

            id = R.id.cspro_study_progress;
            missingId = "csproStudyProgress";
            ProgressBar csproStudyProgress = rootView.findViewById(id);
            if (csproStudyProgress == null) {
                break missing;
            }

            id = R.id.cspro_study_progress_layout;
            missingId = "csproStudyProgressLayout";
            LinearLayout csproStudyProgressLayout = rootView.findViewById(id);
            if (csproStudyProgressLayout == null) {
                break missing;
            }

            id = R.id.cspro_study_progress_text;
            missingId = "csproStudyProgressText";
            TextView csproStudyProgressText = rootView.findViewById(id);
            if (csproStudyProgressText == null) {
                break missing;
            }

            id = R.id.image_top_state;
            missingId = "imageTopState";
            ImageView imageTopState = rootView.findViewById(id);
            if (imageTopState == null) {
                break missing;
            }

            id = R.id.iv_live_status;
            missingId = "ivLiveStatus";
            ImageView ivLiveStatus = rootView.findViewById(id);
            if (ivLiveStatus == null) {
                break missing;
            }

            id = R.id.live_avatar_view;
            missingId = "liveAvatarView";
            CircleImageView liveAvatarView = rootView.findViewById(id);
            if (liveAvatarView == null) {
                break missing;
            }

            id = R.id.live_enter_view;
            missingId = "liveEnterView";
            TextView liveEnterView = rootView.findViewById(id);
            if (liveEnterView == null) {
                break missing;
            }

            id = R.id.live_sub_title_view;
            missingId = "liveSubTitleView";
            TextView liveSubTitleView = rootView.findViewById(id);
            if (liveSubTitleView == null) {
                break missing;
            }

            id = R.id.live_title_view;
            missingId = "liveTitleView";
            TextView liveTitleView = rootView.findViewById(id);
            if (liveTitleView == null) {
                break missing;
            }

            id = R.id.live_view;
            missingId = "liveView";
            RelativeLayout liveView = rootView.findViewById(id);
            if (liveView == null) {
                break missing;
            }

            id = R.id.root_view;
            // The name recorded for this step is rootView even though the value fills the root
            // field, so a failure here reports rootView, not root.
            missingId = "rootView";
            // findViewById also matches rootView itself when its own id is root_view, so whether
            // root and rootView end up as the same object depends on the layout.
            ConstraintLayout root = rootView.findViewById(id);
            if (root == null) {
                break missing;
            }

            id = R.id.study_goods_bean_content_layout;
            missingId = "studyGoodsBeanContentLayout";
            ConstraintLayout studyGoodsBeanContentLayout = rootView.findViewById(id);
            if (studyGoodsBeanContentLayout == null) {
                break missing;
            }

            id = R.id.study_goods_bean_distance_exam_date_view;
            missingId = "studyGoodsBeanDistanceExamDateView";
            TextView studyGoodsBeanDistanceExamDateView = rootView.findViewById(id);
            if (studyGoodsBeanDistanceExamDateView == null) {
                break missing;
            }

            id = R.id.study_goods_bean_divide_view;
            missingId = "studyGoodsBeanDivideView";
            View studyGoodsBeanDivideView = rootView.findViewById(id);
            if (studyGoodsBeanDivideView == null) {
                break missing;
            }

            id = R.id.study_goods_bean_goods_name_view;
            missingId = "studyGoodsBeanGoodsNameView";
            TextView studyGoodsBeanGoodsNameView = rootView.findViewById(id);
            if (studyGoodsBeanGoodsNameView == null) {
                break missing;
            }

            id = R.id.study_goods_bean_hide_text_view;
            missingId = "studyGoodsBeanHideTextView";
            TextView studyGoodsBeanHideTextView = rootView.findViewById(id);
            if (studyGoodsBeanHideTextView == null) {
                break missing;
            }

            id = R.id.study_goods_bean_homework_progress_view;
            missingId = "studyGoodsBeanHomeworkProgressView";
            TextView studyGoodsBeanHomeworkProgressView = rootView.findViewById(id);
            if (studyGoodsBeanHomeworkProgressView == null) {
                break missing;
            }

            id = R.id.study_goods_bean_info_divide_view;
            missingId = "studyGoodsBeanInfoDivideView";
            View studyGoodsBeanInfoDivideView = rootView.findViewById(id);
            if (studyGoodsBeanInfoDivideView == null) {
                break missing;
            }

            id = R.id.study_goods_bean_live_progress_view;
            missingId = "studyGoodsBeanLiveProgressView";
            TextView studyGoodsBeanLiveProgressView = rootView.findViewById(id);
            if (studyGoodsBeanLiveProgressView == null) {
                break missing;
            }

            id = R.id.study_goods_bean_paper_progress_view;
            missingId = "studyGoodsBeanPaperProgressView";
            TextView studyGoodsBeanPaperProgressView = rootView.findViewById(id);
            if (studyGoodsBeanPaperProgressView == null) {
                break missing;
            }

            id = R.id.study_goods_bean_progress_layout;
            missingId = "studyGoodsBeanProgressLayout";
            LinearLayout studyGoodsBeanProgressLayout = rootView.findViewById(id);
            if (studyGoodsBeanProgressLayout == null) {
                break missing;
            }

            id = R.id.study_goods_bean_second_category_view;
            missingId = "studyGoodsBeanSecondCategoryView";
            TextView studyGoodsBeanSecondCategoryView = rootView.findViewById(id);
            if (studyGoodsBeanSecondCategoryView == null) {
                break missing;
            }

            id = R.id.study_goods_bean_sign_impl_view;
            missingId = "studyGoodsBeanSignImplView";
            ImageView studyGoodsBeanSignImplView = rootView.findViewById(id);
            if (studyGoodsBeanSignImplView == null) {
                break missing;
            }

            id = R.id.study_goods_bean_sign_layout;
            missingId = "studyGoodsBeanSignLayout";
            LinearLayout studyGoodsBeanSignLayout = rootView.findViewById(id);
            if (studyGoodsBeanSignLayout == null) {
                break missing;
            }

            id = R.id.study_goods_bean_sign_name_view;
            missingId = "studyGoodsBeanSignNameView";
            TextView studyGoodsBeanSignNameView = rootView.findViewById(id);
            if (studyGoodsBeanSignNameView == null) {
                break missing;
            }

            id = R.id.study_goods_bean_up_layout;
            missingId = "studyGoodsBeanUpLayout";
            LinearLayout studyGoodsBeanUpLayout = rootView.findViewById(id);
            if (studyGoodsBeanUpLayout == null) {
                break missing;
            }

            id = R.id.study_goods_bean_video_progress_view;
            missingId = "studyGoodsBeanVideoProgressView";
            TextView studyGoodsBeanVideoProgressView = rootView.findViewById(id);
            if (studyGoodsBeanVideoProgressView == null) {
                break missing;
            }

            id = R.id.teachers_recycler_view;
            missingId = "teachersRecyclerView";
            RecyclerView teachersRecyclerView = rootView.findViewById(id);
            if (teachersRecyclerView == null) {
                break missing;
            }

            id = R.id.text_child_course_expand;
            missingId = "textChildCourseExpand";
            TextView textChildCourseExpand = rootView.findViewById(id);
            if (textChildCourseExpand == null) {
                break missing;
            }

            id = R.id.up_view;
            missingId = "upView";
            TextView upView = rootView.findViewById(id);
            if (upView == null) {
                break missing;
            }

            // Reached only after every lookup above returned non-null. The cast of rootView to
            // ConstraintLayout comes last, so a bound view of another class passes every lookup
            // and only then fails with ClassCastException.
            return new ScCourseItemBinding((ConstraintLayout) rootView, barrier,
                    csproStudyProgress, csproStudyProgressLayout, csproStudyProgressText,
                    imageTopState, ivLiveStatus, liveAvatarView, liveEnterView, liveSubTitleView,
                    liveTitleView, liveView, root, studyGoodsBeanContentLayout,
                    studyGoodsBeanDistanceExamDateView, studyGoodsBeanDivideView,
                    studyGoodsBeanGoodsNameView, studyGoodsBeanHideTextView,
                    studyGoodsBeanHomeworkProgressView, studyGoodsBeanInfoDivideView,
                    studyGoodsBeanLiveProgressView, studyGoodsBeanPaperProgressView,
                    studyGoodsBeanProgressLayout, studyGoodsBeanSecondCategoryView,
                    studyGoodsBeanSignImplView, studyGoodsBeanSignLayout,
                    studyGoodsBeanSignNameView, studyGoodsBeanUpLayout,
                    studyGoodsBeanVideoProgressView, teachersRecyclerView, textChildCourseExpand,
                    upView);
        }
        // Reached only through break missing, so missingId always holds the name set by the step
        // that failed. The message carries that field name but not the numeric id, and no binding
        // is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
