/*
 * Holds one article comment parsed from snake_case JSON keys. Its 1/0 int flags are read as
 * booleans by exact comparison with 1, and replies nest as a list of the same type.
 */
package com.velrono.data.server.discover.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleComment {

    // 文章评论id
    public long id;

    // 用户id
    public long uid;

    public String avatar;

    @SerializedName("user_name")
    public String userName;

    // 评论内容
    public String content;

    @SerializedName("create_date")
    public long createDate;

    // 是否为作者 1-是，0-不是
    @SerializedName("is_author")
    public int isAuthor;

    // 点赞 1-点赞, 0-未点赞
    @SerializedName("is_point")
    public int isLiked;
    // 点赞数量
    @SerializedName("points_num")
    public int likeNumber;

    // V标记，1-是，0-否
    @SerializedName("is_v")
    public int isV;

    // 二级评论列表条数
    @SerializedName("second_comment_count")
    public int secondCommentCount;

    /**
     * secondCommentCount is a separate server count that travels beside this list; nothing here
     * derives one from the other.
     */
    @SerializedName("second_level_list")
    public List<ArticleComment> secondCommentList;

    public boolean isAuthor(){
        return isAuthor == 1;
    }

    public boolean isLiked() {
        return isLiked == 1;
    }

    public boolean isV() {
        return isV == 1;
    }

    /**
     * Sets only the 1/0 flag and leaves likeNumber untouched, so a caller changing the like state
     * adjusts the count itself.
     */
    public void setIsLiked(boolean isPoint) {
        if (isPoint) {
            this.isLiked = 1;
        } else {
            this.isLiked = 0;
        }
    }
}
