/*
 * Holds one discover article as parsed by Gson: text, counts, images, author, topics, users,
 * goods, video and gif details, and an optional root parent article of the same type. Most keys
 * accept both snake_case and camelCase spellings through alternate names. The boolean helpers read
 * int flags where 1 means yes, and contentType selects between the three content constants in
 * getShareStatContent and getContentTypeDesc. The class is Parcelable, nesting ArticleImage,
 * ArticleAuthor, ArticleTopic, ArticleATUser and itself. Only the fields named in writeToParcel
 * survive a round trip through a Parcel.
 */
package com.velrono.data.server.discover.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velrono.data.DataConstant;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.study.entity.NewBannerBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleInfo implements Parcelable {

    public long id;

    /**
     * Private, read through getUid and compared with authorId by canDelete.
     */
    private long uid;

    public String title;

    public String content;

    public int status;

    @SerializedName(value = "publish_date", alternate = {"publishDate"})
    public long publishTime;

    /**
     * Values for contentType, which is read from the long_text key.
     */
    public static final int CONTENT_TYPE_SHORT = 0; // 短图文
    public static final int CONTENT_TYPE_LONG = 1; // 长图文
    public static final int CONTENT_TYPE_VIDEO = 2; // 视频

    @SerializedName(value = "long_text", alternate = {"longText"})
    // 0=短图文，1=长图文，2=短视频
    public int contentType;

    // 是否点赞 1-点赞, 0-未点赞
    @SerializedName(value = "is_point", alternate = {"isPoint"})
    public int isLike;
    // 回复数量
    @SerializedName(value = "reply_num", alternate = {"replyNum"})
    public int replyCount;
    // 点赞数量 个数
    @SerializedName(value = "points_num", alternate = {"pointsNum"})
    public int pointsCount;
    // 浏览量
    @SerializedName(value = "view_num", alternate = {"viewNum"})
    public int viewCount;
    // 是否热门 1-是,0-否
    @SerializedName(value = "is_stick", alternate = {"isStick"})
    public int isStick;

    // 文章配图
    @SerializedName(value = "image_list", alternate = {"imageList"})
    public List<ArticleImage> shortArticlePictures;

    // 长文章 配图
    @SerializedName("pic")
    public String longPic;

    // 文章发布作者
    public ArticleAuthor author;

    /**
     * Kept separately from author.id. canDelete compares this field with uid, while the login-user
     * check goes through the author object.
     */
    @SerializedName(value = "author_id", alternate = {"authorId"})
    public long authorId;

    @SerializedName(value = "share_url", alternate = {"shareUrl"})
    public String shareUrl;

    /**
     * Read from share_num only, with no camelCase alternate.
     */
    @SerializedName("share_num")
    public int shareCount;

    // 预览摘要
    @SerializedName("digest")
    public String summary;

    //相关商品列表
    @SerializedName(value = "goods_list", alternate = {"goodsList"})
    public List<GoodsGroupListBean> goodsList;

    @SerializedName(value = "video_duration", alternate = {"videoDuration"})
    private long videoDuration;
    @SerializedName(value = "video_name", alternate = {"videoName"})
    private String videoName;

    @SerializedName(value = "topic_list", alternate = {"topicList"})
    private List<ArticleTopic> mArticleTopics;

    @SerializedName(value = "user_list", alternate = {"userList"})
    private List<ArticleATUser> mArticleATUsers;

    // 转发文章的父文章
    @SerializedName(value = "root_parent", alternate = {"rootParent"})
    private ArticleInfo mRootParentArticle;

    /**
     * rootId and the root parent object come from separate keys; nothing here checks that rootId
     * matches the parent's id.
     */
    @SerializedName(value = "root_id", alternate = {"rootId"})
    private long rootId;

    // 转发文章的转发数
    @SerializedName("transmit_num")
    public int transmitCount;

    // 视频配图
    @SerializedName("customPic")
    private ArticleImage customPic;

    /**
     * Unlike most fields, the camelCase key is primary here and the snake_case form is the
     * alternate; Gson accepts either.
     */
    @SerializedName(value = "videoHeight", alternate = {"video_height"})
    private int videoHeight;
    @SerializedName(value = "videoWidth", alternate = {"video_width"})
    private int videoWidth;

    @SerializedName(value = "hdurl")
    private String hdUrl;
    @SerializedName("mdurl")
    private String mdUrl;
    @SerializedName("sdurl")
    private String sdUrl;

    @SerializedName(value = "gifUrl", alternate = {"gif_url"})
    private String gifUrl;
    @SerializedName(value = "gifHeight", alternate = {"gif_height"})
    private int gifHeight;
    @SerializedName(value = "gifWidth", alternate = {"gif_width"})
    private int gifWidth;

    // 透传下源数据
    private transient NewBannerBean bannerBean;

    public String contentHtml;

    private String generateQrcodeUrl;

    /**
     * No-argument constructor for JSON parsing and manual creation; the protected Parcel
     * constructor is reached through CREATOR.
     */
    public ArticleInfo() {
    }

    /**
     * Delegates to the author's 1/0 flag and returns false when there is no author object.
     */
    public boolean isAttendAuthor() {
        if (author != null) {
            return author.isAttendAuthor();
        }
        return false;
    }

    // 当前登录用户，是否是作者
    public boolean isCurrentLoginUserEqualAuthor(long loginUserId) {
        // Checks author.id, not authorId, so with a null author the result is false even when
        // authorId equals loginUserId.
        return author != null && author.id == loginUserId;
    }

    public boolean isStick() {
        return isStick == 1;
    }

    public boolean isLikeArticle() {
        return isLike == 1;
    }

    // 短图文取正文的前50个字
    public String getShareStatContent() {
        // For short posts, a 120-character content returns its first 50 chars, a 30-character one
        // comes back whole, and null or empty content gives null. Long or video posts return
        // title, which may itself be null. Lengths count Java chars.
        if (contentType == CONTENT_TYPE_SHORT) {
            if (TextUtils.isEmpty(content)) return null;
            if (content.length() > 50) {
                return content.substring(0, 50);
            } else {
                return content;
            }
        } else {//否则取标题
            return title;
        }
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setArticleTopics(List<ArticleTopic> articleTopics) {
        this.mArticleTopics = articleTopics;
    }

    public List<ArticleTopic> getArticleTopics() {
        return mArticleTopics;
    }

    public void setArticleATUsers(List<ArticleATUser> articleATUsers) {
        this.mArticleATUsers = articleATUsers;
    }

    public List<ArticleATUser> getArticleATUsers() {
        return mArticleATUsers;
    }

    public void setRootId(long rootId){
        this.rootId = rootId;
    }

    public long getRootId(){
        return rootId;
    }

    //该用户是否有删除权限
    public boolean canDelete() {
        // True when uid equals authorId, for example uid 7 and authorId 7; it reads only these two
        // fields and not author.id.
        return uid == authorId;
    }

    public String getTag() {
        // A label string is returned only when isStick is exactly 1; otherwise the result is null,
        // so callers must handle having no tag.
        if (isStick()) return "热门";
        return null;
    }

    public void setRootParentArticle(ArticleInfo rootParentArticle){
        this.mRootParentArticle = rootParentArticle;
    }

    public ArticleInfo getRootParentArticle(){
        return this.mRootParentArticle;
    }

    public String getContentTypeDesc(){
        // Checks long first, then short; any other value, including 2 or an unexpected code, gets
        // the video label.
        if (contentType == CONTENT_TYPE_LONG)return "长图文";
        if (contentType == CONTENT_TYPE_SHORT)return "短图文";
        return "视频";
    }

    public void setCustomPic(ArticleImage customPic) {
        this.customPic = customPic;
    }

    public ArticleImage getCustomPic() {
        return customPic;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves out shareCount, transmitCount, goodsList, hdUrl, mdUrl, sdUrl, contentHtml,
     * generateQrcodeUrl and the transient bannerBean, which come back as null or 0 after
     * unparceling. The write order here must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.status);
        dest.writeLong(this.publishTime);
        dest.writeInt(this.contentType);
        dest.writeInt(this.isLike);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.pointsCount);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.isStick);
        dest.writeTypedList(this.shortArticlePictures);
        dest.writeString(this.longPic);
        dest.writeLong(this.authorId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.summary);
        dest.writeLong(this.videoDuration);
        dest.writeString(this.videoName);
        dest.writeLong(this.uid);
        // writeParcelable accepts a null author, writing a null marker that the constructor reads
        // back as null using ArticleAuthor's class loader.
        dest.writeParcelable(this.author, flags);
        dest.writeTypedList(this.mArticleTopics);
        dest.writeTypedList(this.mArticleATUsers);
        // Writes the root parent through this same method, so a chain of parents is parceled
        // recursively, and a null parent ends the chain.
        dest.writeParcelable(this.mRootParentArticle, flags);
        dest.writeLong(this.rootId);
        dest.writeParcelable(this.customPic, flags);
        dest.writeInt(this.videoHeight);
        dest.writeInt(this.videoWidth);
        dest.writeString(this.gifUrl);
        dest.writeInt(this.gifHeight);
        dest.writeInt(this.gifWidth);
    }

    protected ArticleInfo(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.status = in.readInt();
        this.publishTime = in.readLong();
        this.contentType = in.readInt();
        this.isLike = in.readInt();
        this.replyCount = in.readInt();
        this.pointsCount = in.readInt();
        this.viewCount = in.readInt();
        this.isStick = in.readInt();
        // writeTypedList records a null list distinctly, so createTypedArrayList yields null here
        // rather than an empty list when the field was null.
        this.shortArticlePictures = in.createTypedArrayList(ArticleImage.CREATOR);
        this.longPic = in.readString();
        this.authorId = in.readLong();
        this.shareUrl = in.readString();
        this.summary = in.readString();
        this.videoDuration = in.readLong();
        this.videoName = in.readString();
        this.uid = in.readLong();
        this.author = in.readParcelable(ArticleAuthor.class.getClassLoader());
        this.mArticleTopics = in.createTypedArrayList(ArticleTopic.CREATOR);
        this.mArticleATUsers = in.createTypedArrayList(ArticleATUser.CREATOR);
        this.mRootParentArticle = in.readParcelable(ArticleInfo.class.getClassLoader());
        this.rootId = in.readLong();
        this.customPic = in.readParcelable(ArticleImage.class.getClassLoader());
        this.videoHeight = in.readInt();
        this.videoWidth = in.readInt();
        this.gifUrl = in.readString();
        this.gifHeight = in.readInt();
        this.gifWidth = in.readInt();
    }

    /**
     * readParcelable also reaches this creator when rebuilding the nested root parent, locating it
     * through ArticleInfo's class loader.
     */
    public static final Parcelable.Creator<ArticleInfo> CREATOR = new Parcelable.Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel source) {
            return new ArticleInfo(source);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };

    public String getHdUrl() {
        return hdUrl;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public String getMdUrl() {
        return mdUrl;
    }

    public void setMdUrl(String mdUrl) {
        this.mdUrl = mdUrl;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public int getGifHeight() {
        return gifHeight;
    }

    public void setGifHeight(int gifHeight) {
        this.gifHeight = gifHeight;
    }

    public int getGifWidth() {
        return gifWidth;
    }

    public void setGifWidth(int gifWidth) {
        this.gifWidth = gifWidth;
    }

    /**
     * bannerBean is transient, so Gson neither reads nor writes it, and it is absent from the
     * parcel; within this class only setBannerBean fills it.
     */
    public NewBannerBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(NewBannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    /**
     * Returns the generateQrcodeUrl field when set, otherwise builds the URL from shareUrl, which is
     * appended encoded; a null shareUrl is sent as an empty value.
     */
    public String getGenerateQrcodeUrl() {
        if (!TextUtils.isEmpty(generateQrcodeUrl)) return generateQrcodeUrl;
        // Example: a shareUrl of "a b/c" is appended as "a%20b%2Fc", so characters in the shared
        // address cannot split the query of the built URL.
        return DataConstant.japiBaseUrl + "/sc/createAndGetRQCode?url=" + Uri.encode(shareUrl == null ? "" : shareUrl);
    }

    /**
     * A non-empty value here overrides the built URL; setting null or an empty string restores the
     * fallback.
     */
    public void setGenerateQrcodeUrl(String generateQrcodeUrl) {
        this.generateQrcodeUrl = generateQrcodeUrl;
    }
}
