/*
 * Binds the discover card layout's root FrameLayout and its 23 named child views to final fields,
 * so callers can reach each view without their own lookups. Either inflate overload builds the
 * layout from home_mall_recommend_discover_card_view, optionally attaches it to a parent, and then
 * hands the root to bind. bind finds each child by ID in a fixed order and either builds the
 * binding with all of them or throws, naming the first one it could not find. After a successful
 * bind, every field is non-null and refers into the same view tree that getRoot returns.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.EllipsizedMultilineTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class HomeMallRecommendDiscoverCardViewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the view it is given to
     * FrameLayout, so the layout's top element must be a FrameLayout or a subclass of one.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below holds the child that bind found under the matching layout ID. All
     * are final and set only after every lookup has succeeded, so callers never need to null-check
     * them.
     */
    @NonNull
    public final ConstraintLayout discoverContainerLayout;

    /**
     * ivAvatar and the five numbered avatars are found under six separate IDs, iv_avatar and
     * iv_avatar_1 through iv_avatar_5. They are held as independent fields rather than an array,
     * so code that fills them by position must address each field by name.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final CircleImageView ivAvatar1;

    @NonNull
    public final CircleImageView ivAvatar2;

    @NonNull
    public final CircleImageView ivAvatar3;

    @NonNull
    public final CircleImageView ivAvatar4;

    @NonNull
    public final CircleImageView ivAvatar5;

    @NonNull
    public final ImageView ivAvatarMore;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivTopicDot;

    @NonNull
    public final ImageView skeletonAvatar;

    @NonNull
    public final ConstraintLayout skeletonLayout;

    @NonNull
    public final View skeletonSubtitle;

    @NonNull
    public final View skeletonTitle;

    @NonNull
    public final LinearLayout topicContainer;

    @NonNull
    public final ConstraintLayout topicContainerLayout;

    @NonNull
    public final TextView tvArticleType;

    /**
     * This field is declared with the widget's own class, so the element at tv_name must be that
     * class or a subclass of it. A plain TextView there would fail with ClassCastException at the
     * assignment in bind.
     */
    @NonNull
    public final EllipsizedMultilineTextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopicIntro;

    @NonNull
    public final TextView tvTopicTalkNum;

    @NonNull
    public final MediumBoldTextView tvTopicTitle;

    /**
     * Private, so an instance can only come from bind, which has already checked that every view
     * exists; the constructor just stores the references.
     */
    private HomeMallRecommendDiscoverCardViewBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout discoverContainerLayout, @NonNull CircleImageView ivAvatar,
            @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
            @NonNull CircleImageView ivAvatar3, @NonNull CircleImageView ivAvatar4,
            @NonNull CircleImageView ivAvatar5, @NonNull ImageView ivAvatarMore,
            @NonNull ImageView ivHeader, @NonNull ImageView ivTopicDot,
            @NonNull ImageView skeletonAvatar, @NonNull ConstraintLayout skeletonLayout,
            @NonNull View skeletonSubtitle, @NonNull View skeletonTitle,
            @NonNull LinearLayout topicContainer, @NonNull ConstraintLayout topicContainerLayout,
            @NonNull TextView tvArticleType, @NonNull EllipsizedMultilineTextView tvName,
            @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull TextView tvTopicIntro,
            @NonNull TextView tvTopicTalkNum, @NonNull MediumBoldTextView tvTopicTitle) {
        this.rootView = rootView;
        this.discoverContainerLayout = discoverContainerLayout;
        this.ivAvatar = ivAvatar;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivAvatar4 = ivAvatar4;
        this.ivAvatar5 = ivAvatar5;
        this.ivAvatarMore = ivAvatarMore;
        this.ivHeader = ivHeader;
        this.ivTopicDot = ivTopicDot;
        this.skeletonAvatar = skeletonAvatar;
        this.skeletonLayout = skeletonLayout;
        this.skeletonSubtitle = skeletonSubtitle;
        this.skeletonTitle = skeletonTitle;
        this.topicContainer = topicContainer;
        this.topicContainerLayout = topicContainerLayout;
        this.tvArticleType = tvArticleType;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
        this.tvTopicIntro = tvTopicIntro;
        this.tvTopicTalkNum = tvTopicTalkNum;
        this.tvTopicTitle = tvTopicTitle;
    }

    /**
     * Returns the top-level view, which the caller adds to a hierarchy itself when inflate was
     * called with attachToParent false.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's
     * layout_ attributes are not applied and the view stays detached.
     */
    @NonNull
    public static HomeMallRecommendDiscoverCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMallRecommendDiscoverCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while asking the inflater not to attach lets it build layout params that
        // match the parent's type. Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.home_mall_recommend_discover_card_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the same inflated root whether or not it was attached, so the lookups are
        // identical in both cases.
        return bind(root);
    }

    @NonNull
    public static HomeMallRecommendDiscoverCardViewBinding bind(@NonNull View rootView) {
        // missingId is set just before each lookup, so a break leaves it holding the name of the
        // view whose lookup just returned null.
        String missingId;
        // The labeled block works as an early exit: the first null result breaks out to the throw,
        // later views are not searched, and only one missing view is reported. For example, if
        // iv_avatar_2 is absent, the first three lookups succeed, the fourth breaks, and the
        // message ends in ivAvatar2.
        missingId: {
            missingId = "discoverContainerLayout";
            // findViewById searches rootView and its descendants. The result is cast to the
            // declared type at the assignment, so a widget of the wrong class throws
            // ClassCastException before the null check is reached.
            ConstraintLayout discoverContainerLayout = rootView.findViewById(R.id.discover_container_layout);
            if (discoverContainerLayout == null) {
                break missingId;
            }

            missingId = "ivAvatar";
            CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            missingId = "ivAvatar1";
            CircleImageView ivAvatar1 = rootView.findViewById(R.id.iv_avatar_1);
            if (ivAvatar1 == null) {
                break missingId;
            }

            missingId = "ivAvatar2";
            CircleImageView ivAvatar2 = rootView.findViewById(R.id.iv_avatar_2);
            if (ivAvatar2 == null) {
                break missingId;
            }

            missingId = "ivAvatar3";
            CircleImageView ivAvatar3 = rootView.findViewById(R.id.iv_avatar_3);
            if (ivAvatar3 == null) {
                break missingId;
            }

            missingId = "ivAvatar4";
            CircleImageView ivAvatar4 = rootView.findViewById(R.id.iv_avatar_4);
            if (ivAvatar4 == null) {
                break missingId;
            }

            missingId = "ivAvatar5";
            CircleImageView ivAvatar5 = rootView.findViewById(R.id.iv_avatar_5);
            if (ivAvatar5 == null) {
                break missingId;
            }

            missingId = "ivAvatarMore";
            ImageView ivAvatarMore = rootView.findViewById(R.id.iv_avatar_more);
            if (ivAvatarMore == null) {
                break missingId;
            }

            missingId = "ivHeader";
            ImageView ivHeader = rootView.findViewById(R.id.iv_header);
            if (ivHeader == null) {
                break missingId;
            }

            missingId = "ivTopicDot";
            ImageView ivTopicDot = rootView.findViewById(R.id.iv_topic_dot);
            if (ivTopicDot == null) {
                break missingId;
            }

            missingId = "skeletonAvatar";
            ImageView skeletonAvatar = rootView.findViewById(R.id.skeleton_avatar);
            if (skeletonAvatar == null) {
                break missingId;
            }

            missingId = "skeletonLayout";
            ConstraintLayout skeletonLayout = rootView.findViewById(R.id.skeleton_layout);
            if (skeletonLayout == null) {
                break missingId;
            }

            missingId = "skeletonSubtitle";
            // Typed only as View, so this ID accepts any widget class; the same holds for
            // skeletonTitle.
            View skeletonSubtitle = rootView.findViewById(R.id.skeleton_subtitle);
            if (skeletonSubtitle == null) {
                break missingId;
            }

            missingId = "skeletonTitle";
            View skeletonTitle = rootView.findViewById(R.id.skeleton_title);
            if (skeletonTitle == null) {
                break missingId;
            }

            missingId = "topicContainer";
            LinearLayout topicContainer = rootView.findViewById(R.id.topic_container);
            if (topicContainer == null) {
                break missingId;
            }

            missingId = "topicContainerLayout";
            ConstraintLayout topicContainerLayout = rootView.findViewById(R.id.topic_container_layout);
            if (topicContainerLayout == null) {
                break missingId;
            }

            missingId = "tvArticleType";
            TextView tvArticleType = rootView.findViewById(R.id.tv_article_type);
            if (tvArticleType == null) {
                break missingId;
            }

            missingId = "tvName";
            EllipsizedMultilineTextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvNum";
            TextView tvNum = rootView.findViewById(R.id.tv_num);
            if (tvNum == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "tvTopicIntro";
            TextView tvTopicIntro = rootView.findViewById(R.id.tv_topic_intro);
            if (tvTopicIntro == null) {
                break missingId;
            }

            missingId = "tvTopicTalkNum";
            TextView tvTopicTalkNum = rootView.findViewById(R.id.tv_topic_talk_num);
            if (tvTopicTalkNum == null) {
                break missingId;
            }

            missingId = "tvTopicTitle";
            MediumBoldTextView tvTopicTitle = rootView.findViewById(R.id.tv_topic_title);
            if (tvTopicTitle == null) {
                break missingId;
            }

            // Reached only when all 23 lookups returned a view. The cast here throws
            // ClassCastException if the root itself is not a FrameLayout.
            return new HomeMallRecommendDiscoverCardViewBinding((FrameLayout) rootView,
                    discoverContainerLayout, ivAvatar, ivAvatar1, ivAvatar2, ivAvatar3, ivAvatar4,
                    ivAvatar5, ivAvatarMore, ivHeader, ivTopicDot, skeletonAvatar, skeletonLayout,
                    skeletonSubtitle, skeletonTitle, topicContainer, topicContainerLayout,
                    tvArticleType, tvName, tvNum, tvTitle, tvTopicIntro, tvTopicTalkNum,
                    tvTopicTitle);
        }
        // Reached only through a break. The message appends the name stored in missingId, for
        // example "Missing required view with ID: ivAvatar2".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
