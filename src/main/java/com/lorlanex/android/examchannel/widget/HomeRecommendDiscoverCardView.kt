/*
 * Renders one recommendation card that shows either an article-style entry (short post, article or
 * video) or a topic entry, with a skeleton state shown before data arrives. bindRecommend picks
 * the branch and hands the first list element to bindArticle or bindTopic. Each of bindArticle,
 * bindTopic and showSkeleton sets the three container layouts so only one is visible. bindArticle
 * stores the short-post picture size as a view tag, which showSkeleton(4) later reads to size the
 * placeholder. Topic chips and the official-author name are only laid out once the view has a
 * measured width.
 */
package com.lorlanex.android.examchannel.widget

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velrono.data.server.discover.entity.ArticleInfo
import com.velrono.data.server.discover.entity.DiscoverTopic
import com.velrono.data.server.mall.response.RecommendDetailRes
import com.lorlanex.android.examchannel.R
import com.lorlanex.android.examchannel.databinding.HomeMallRecommendDiscoverCardViewBinding
import com.lorlanex.android.examchannel.databinding.HomeMallRecommendDiscoverTopicTextBinding
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.RandomUtils
import com.lorlanex.android.service.AppRouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.text.DecimalFormat
import java.util.regex.Pattern

import kotlin.math.min

/**
 * 推荐位卡片，显示一条，支持 文章/视频/动态
 */
class HomeRecommendDiscoverCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        HomeMallRecommendDiscoverCardViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Radius in pixels, applied only to the top-left and top-right corners of the cover image.
     */
    private val cornerRadius = DisplayUtils.dpToPx(context, 4f)
    private val textList = arrayListOf(
        "我们可以使用库函数arrayOf()来创建一",
        "Kotlin 也有无装箱开销的专门的类来表示原生类型",
        "有继承关系",
        "们有同样的方法属性集。它们也"
    )

    /**
     * The binding is inflated without a parent, so its root must be attached here before any bind
     * call can show anything.
     */
    init {
        addView(binding.root)
    }

    /**
     * Counts below 10000 are shown as-is; larger ones are divided by 10000 and formatted with two
     * decimals. For example, 12345 becomes "1.23万" and 10000 becomes "1.00万".
     */
    private fun formatCount(count: Int): String {
        return if (count < 10000) "$count" else "${DecimalFormat("##.00").format(count / 10000.0)}万"
    }

    /**
     * Removes a leading #topic# marker from the post text, but only when that topic name is one of
     * the article's topics. For example, "#abc#hello" with topic "abc" becomes "hello". A marker
     * that is not at index 0, or that names an unlisted topic, is kept.
     */
    private fun setupShortContent(item: ArticleInfo) {
        val matcher = Pattern.compile("#[^#]+#").matcher(item.content)
        var content: CharSequence = item.content
        if (matcher.find()) {
            if (matcher.start() == 0) {
                val topicName = item.content.subSequence(matcher.start() + 1, matcher.end() - 1)
                if (!item.articleTopics.isNullOrEmpty()) {
                    val first = item.articleTopics.filter {
                        it.topicName.equals(topicName)
                    }
                    if (first.isNotEmpty()) {
                        // If the marker is the whole content, the title becomes empty rather than
                        // a substring call at the end index.
                        content = if (matcher.end() == item.content.length) {
                            ""
                        } else {
                            item.content.subSequence(matcher.end(), item.content.length)
                        }
                    }
                }
            }
        }
        binding.tvTitle.text = content.trim()
    }

    /**
     * Adds up to three clickable topic chips to topicContainer. It does not clear existing chips
     * itself, so callers must call removeAllViews first, as bindArticle does.
     */
    private fun setupTopic(item: ArticleInfo) {
        // 宽度未确定时不显示话题
        if (!item.articleTopics.isNullOrEmpty() && width > 0) {
            // Each chip is limited to the card width minus 16dp. A truncated chip gets "…#" as its
            // ending, so the closing hash is kept.
            val maxWidth = width - DisplayUtils.dpToPx(context, 16f)
            binding.topicContainer.visibility = VISIBLE
            for (i in 0 until min(item.articleTopics.size, 3)) {
                val topicBinding = HomeMallRecommendDiscoverTopicTextBinding
                    .inflate(LayoutInflater.from(context))
                val textView = topicBinding.root
                val topic = item.articleTopics[i]
                textView.setEllipsizedText("#${topic.topicName}#", maxWidth, "…#")
                // The topic id and the list index are stored on the view so the shared click
                // lambda can read them back. The id is cast to Long on click, so it must be stored
                // as a Long.
                textView.tag = topic.id
                textView.setTag(R.id.tag_position, i)
                textView.setOnClickListener {
                    val position = it.getTag(R.id.tag_position) as Int
                    // The position is reported 1-based, so the first chip sends "1".
                    AppRouter.openTopicDetailWithSeat(
                        it.context,
                        it.tag as Long,
                        "考试频道页",
                        "更多推荐",
                        "${position + 1}"
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                binding.topicContainer.addView(textView)
            }
        } else {
            binding.topicContainer.visibility = GONE
        }
    }

    /**
     * Type 3 binds the first topic and any other type binds the first article. An empty or null
     * list leaves the view unchanged, so a skeleton shown earlier stays visible.
     */
    fun bindRecommend(type: Int, recommendData: RecommendDetailRes.DataBean) {
        when (type) {
            3 -> {
                if (!recommendData.topic.isNullOrEmpty()) {
                    bindTopic(recommendData.topic[0])
                }
            }
            else -> {
                if (!recommendData.article.isNullOrEmpty()) {
                    bindArticle(recommendData.article[0])
                }
            }
        }
    }

    /**
     * Fills the article layout according to contentType: 0 is a short post, 1 is an article and 2
     * is a video. Any other value leaves the title and count untouched and hides the cover,
     * because coverImage stays empty.
     */
    private fun bindArticle(item: ArticleInfo) {
        binding.skeletonLayout.visibility = View.GONE
        binding.topicContainerLayout.visibility = View.GONE
        binding.discoverContainerLayout.visibility = View.VISIBLE
        // Removes chips from a previous bind, since setupTopic only ever adds chips.
        binding.topicContainer.removeAllViews()
        var coverImage = ""
        // A height of 0 together with a ratio lets ConstraintLayout derive the height from the
        // width. When no ratio is known, a fixed dimen height is used instead.
        var height = 0
        var coverRatio: String? = null
        when (item.contentType) {
            0 -> {
                binding.tvArticleType.text = "动态"
                if (!item.shortArticlePictures.isNullOrEmpty()) {
                    val firstPicture = item.shortArticlePictures[0]
                    coverImage = firstPicture.url
                    // For example, an 800x600 picture gives "800:600", so the cover height is 3/4
                    // of its width.
                    coverRatio = "${firstPicture.width}:${firstPicture.height}"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Saved so that showSkeleton(4) can reserve the same aspect ratio the next
                        // time this card shows a placeholder.
                        setTag(R.id.tag_size, Size(firstPicture.width, firstPicture.height))
                    }
                }
                setupShortContent(item)
                binding.tvNum.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.home_mall_ic_discover_discuss, 0, 0, 0
                )
                binding.tvNum.text = formatCount(item.replyCount)
                setupTopic(item)
            }
            1 -> {
                binding.tvArticleType.text = "文章"
                binding.topicContainer.visibility = GONE
                val customPic = item.customPic
                // A custom picture without a positive width and height falls back to the fixed
                // article height. A missing custom picture uses longPic with that same height.
                if (customPic != null && !customPic.url.isNullOrEmpty()) {
                    coverImage = customPic.url
                    if (customPic.width > 0 && customPic.height > 0) {
                        coverRatio = "${customPic.width}:${customPic.height}"
                    } else {
                        height = context.resources.getDimensionPixelSize(
                            R.dimen.home_mall_discover_article_image_height
                        )
                    }
                } else {
                    coverImage = item.longPic
                    height = context.resources.getDimensionPixelSize(
                        R.dimen.home_mall_discover_article_image_height
                    )
                }
                binding.tvTitle.text = item.title
                binding.tvNum.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.home_mall_ic_discover_see, 0, 0, 0
                )
                binding.tvNum.text = formatCount(item.viewCount)
                setupTopic(item)
            }
            2 -> {
                binding.tvArticleType.text = "视频"
                binding.tvTitle.text = item.title
                binding.tvNum.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.home_mall_ic_discover_see, 0, 0, 0
                )
                binding.tvNum.text = formatCount(item.viewCount)
                // The animated preview is used only when its URL and both dimensions are valid.
                // Otherwise longPic is shown at the fixed video height.
                if (!item.gifUrl.isNullOrEmpty() && item.gifWidth > 0 && item.gifHeight > 0) {
                    coverImage = item.gifUrl
                    coverRatio = "${item.gifWidth}:${item.gifHeight}"
                } else {
                    height = context.resources.getDimensionPixelSize(
                        R.dimen.home_mall_discover_video_image_height
                    )
                    coverImage = item.longPic
                }
                setupTopic(item)
            }
        }
        // The type label is tied to the cover's visibility, so entries without an image show
        // neither.
        if (coverImage.isNotEmpty()) {
            binding.tvArticleType.visibility = VISIBLE
            binding.ivHeader.visibility = VISIBLE
            (binding.ivHeader.layoutParams as ConstraintLayout.LayoutParams).run {
                // Overwrites both fields on every bind, so a ratio left over from a previous item
                // cannot stick when a fixed height is used.
                this.height = height
                dimensionRatio = coverRatio
                binding.ivHeader.layoutParams = this
            }
            Glide.with(context).load(coverImage)
                .placeholder(R.drawable.ec_default_hqwx)
                .transform(GranularRoundedCorners(cornerRadius.toFloat(), cornerRadius.toFloat(), 0f, 0f))
                .into(binding.ivHeader)
        } else {
            binding.tvArticleType.visibility = GONE
            binding.ivHeader.visibility = GONE
        }
        val author = item.author
        if (author != null) {
            // The official icon and custom ellipsizing need a measured width. Before layout, only
            // the plain name is shown.
            if (author.isV() && width > 0) {
                val ellipsize = SpannableStringBuilder("…")//省略号
                // The space left for the name is the card width minus 40dp and the current width
                // of the count text.
                val nameWidth =
                    width - DisplayUtils.dpToPx(context, 40f) - binding.tvNum.width

                val iconSpan =
                    ImageSpan(binding.root.context, R.mipmap.discover_ic_official)
                // The single character "1" is replaced on screen by the official icon through the
                // ImageSpan. The same icon span is appended to the name and also to the "…"
                // ending, so the icon stays visible when the name is cut.
                val iconSpannable = SpannableString("1")
                iconSpannable.setSpan(iconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ellipsize.append(iconSpannable)
                binding.tvName.setEllipsizedText(

                    SpannableStringBuilder(author.name).append(" ").append(iconSpannable),
                    nameWidth, ellipsize
                )
            } else {
                binding.tvName.text = author.name
            }
            // When author is null, nothing here touches the name or avatar, so values from an
            // earlier bind remain.
            Glide.with(context).load(author.pic)
                .apply(
                    RequestOptions
                        .placeholderOf(R.mipmap.default_ic_avatar_personal)
                        .dontAnimate()
                ).into(binding.ivAvatar)
        }
    }

    /**
     * Shows the topic layout with its title, intro and participant count, plus up to five avatar
     * slots.
     */
    private fun bindTopic(topic: DiscoverTopic) {
        binding.skeletonLayout.visibility = View.GONE
        binding.topicContainerLayout.visibility = View.VISIBLE
        binding.discoverContainerLayout.visibility = View.GONE
        binding.tvTopicTitle.text = "# ${topic.topicName}"
        binding.tvTopicIntro.text = topic.instruction
        binding.tvTopicTalkNum.text = "${formatCount(topic.talkNumInt)}人参与"
        // Avatar slots shown = min(talkNumInt, 5). For example, 3 participants fill slots 1 to 3
        // and hide slots 4 and 5.
        val size = min(topic.talkNumInt, 5)
        val imageList = arrayOf(
            binding.ivAvatar1, binding.ivAvatar2, binding.ivAvatar3,
            binding.ivAvatar4, binding.ivAvatar5
        )
        if (size == 0) {
            for (i in 0 until 5) {
                imageList[i]?.visibility = GONE
            }
            binding.ivAvatarMore.visibility = GONE
        } else {
            // The "more" marker appears only when there are more than five participants.
            binding.ivAvatarMore.visibility = if (topic.talkNumInt > 5) visibility else GONE
            // Each filled slot loads an image whose number is the matching array entry plus one.
            val indexArray = RandomUtils.randomIntArray(50, size)
            for (i in 0 until 5) {
                if (i < size) {
                    imageList[i]?.visibility = visibility
                    imageList[i]?.let { imageView ->
                        Glide.with(context)
                            .load("http://www.avatars.example/images/ai/${indexArray[i] + 1}.png")
                            .apply(RequestOptions.centerCropTransform())
                            .into(imageView)
                    }
                } else {
                    imageList[i]?.visibility = GONE
                }
            }
        }
    }

    /**
     * Shows the placeholder layout and sizes its image for the expected content type. Types 0 and
     * 1 use the article height, type 2 the video height and type 4 the short-post size. Any other
     * type uses the article height.
     */
    fun showSkeleton(type: Int) {
        var height = 0
        // Starts from the ratio already set on the placeholder, so that ratio is kept unless type
        // 4 replaces it.
        var coverRatio =
            (binding.skeletonAvatar.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio
        when (type) {
            0, 1 -> {
                height = context.resources.getDimensionPixelSize(R.dimen.home_mall_discover_article_image_height)
            }
            2 -> {
                height = context.resources.getDimensionPixelSize(R.dimen.home_mall_discover_video_image_height)
            }
            4 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Reads the Size that bindArticle stored for a short post. If none is stored,
                    // the fixed dynamic height is used instead.
                    val shortArticle = getTag(R.id.tag_size)
                    if (shortArticle is Size) {
                        // The height stays 0 here, so the stored ratio alone decides the
                        // placeholder height.
                        coverRatio = "${shortArticle.width}:${shortArticle.height}"
                    } else {
                        height = context.resources.getDimensionPixelSize(R.dimen.home_mall_discover_dynamic_image_height)
                    }
                } else {
                    height = context.resources.getDimensionPixelSize(R.dimen.home_mall_discover_dynamic_image_height)
                }
            }
            else -> {
                height = context.resources.getDimensionPixelSize(R.dimen.home_mall_discover_article_image_height)
            }
        }
        (binding.skeletonAvatar.layoutParams as ConstraintLayout.LayoutParams).run {
            this.height = height
            this.dimensionRatio = coverRatio
            binding.skeletonAvatar.layoutParams = this
        }
        // Visibility is switched only after the layout params are set.
        binding.skeletonLayout.visibility = VISIBLE
        binding.topicContainerLayout.visibility = GONE
        binding.discoverContainerLayout.visibility = GONE
    }
}
