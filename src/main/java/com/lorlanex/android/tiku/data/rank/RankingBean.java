/*
 * Represents one user's leaderboard entry and turns its raw fields into display text. The type
 * field holds one of the TYPE_ constants, and that choice decides how firstIndex and secondIndex
 * are labelled and formatted by getHeaderDescription and getSecondIndexText. The static label and
 * title helpers take the type as an argument and need no instance.
 */
package com.lorlanex.android.tiku.data.rank;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.google.gson.annotations.SerializedName;

public class RankingBean {
    public static final int TYPE_CHAPTER = 1;//章节排行榜
    public static final int TYPE_REAL = 2;//真题库
    public static final int TYPE_DAY_EXERCISE = 3;//章节/每日一练
    public static final int TYPE_MONTHLY_EXAM = 4;//模考
    public static final int TYPE_BRUSH = 5;//刷题
    public static final int TYPE_PK = 6;// pk

    public int getContinuousCount() {
        return continuousCount;
    }

    public String getFirstIndexText() {
        return firstIndex;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * 获取每个大排行榜的头部信息文字描述
     */
    public String getHeaderDescription() {
        // Empty or null values show as "-", and the percent sign is added only to a present
        // secondIndex: "85" gives "85%", empty gives "-".
        String index1 = TextUtils.isEmpty(firstIndex) ? "-" : firstIndex;
        String index2 = TextUtils.isEmpty(secondIndex) ? "-" : secondIndex + "%";
        // PK and brush headers show only index1; TYPE_DAY_EXERCISE and unknown types fall through
        // to an empty string.
        if (type == TYPE_CHAPTER) {
            return "答题数：" + index1 + "   答题进度：" + index2;
        } else if (type == TYPE_MONTHLY_EXAM) {
            return "总分：" + index1 + "   正确率：" + index2;
        } else if (type == TYPE_REAL) {
            return "历史最高分：" + index1 + "   正确率：" + index2;
        } else if (type == TYPE_PK) {
            return "胜利场数：" + index1;
        } else if (type == TYPE_BRUSH) {
            return "挑战题数：" + index1;
        }
        return "";
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Percentage types append "%" and day exercise appends a question unit to secondIndex; brush
     * and PK ignore secondIndex and show firstIndex with a unit; any other type returns
     * secondIndex unchanged.
     */
    public CharSequence getSecondIndexText(boolean showCountUnit) {
        if (type == TYPE_CHAPTER || type == TYPE_MONTHLY_EXAM || type == TYPE_REAL) {
            return secondIndex + "%";
        } else if (type == TYPE_BRUSH || type == TYPE_PK) {
            String count = firstIndex;
            SpannableStringBuilder builder = new SpannableStringBuilder(count);
            if (type == TYPE_BRUSH) {
                builder.append("道");
            } else {
                builder.append("胜");
            }
            // The span covers only the appended unit: firstIndex "37" for brush gives a
            // three-character text whose unit from index 2 to 3 is drawn at 10dp.
            if (showCountUnit) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
                builder.setSpan(sizeSpan, count.length(), builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return builder;
        } else if (type == TYPE_DAY_EXERCISE) {
            return secondIndex + "道";
        } else {
            return secondIndex;
        }
    }

    public int getTodayRank() {
        return todayRank;
    }

    public int getType() {
        return type;
    }

    public void setContinuousCount(int continuousCount) {
        this.continuousCount = continuousCount;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTodayRank(int todayRank) {
        this.todayRank = todayRank;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int id;
    private int uid;
    @SerializedName("uName")
    private String name;
    @SerializedName("faceUrl")
    private String headImg;// 头像地址
    /**
     * These string values change meaning with type, for example answer count and progress for
     * chapter, total score and accuracy for monthly exam, and win count for PK.
     */
    private String firstIndex;
    private String secondIndex;
    private int rank;
    private int type;
    private int secondCategory;
    private String appId;
    private int continuousCount;// 连续答题天数
    private int todayRank;// 今日排名

    /**
     * Only chapter and real get their own label; every other type, including brush and PK, falls
     * back to the total score label.
     */
    public static String getFirstIndexLabel(int type) {
        if (type == TYPE_CHAPTER) {
            return "答题数";
        } else if (type == TYPE_REAL) {
            return "历史最高分";
        }
        return "总分";
    }

    /**
     * TYPE_DAY_EXERCISE and unknown types get the accuracy label, like monthly exam and real.
     */
    public static String getSecondIndexLabel(int type) {
        if (type == TYPE_CHAPTER) {
            return "答题进度";
        } else if (type == TYPE_MONTHLY_EXAM || type == TYPE_REAL) {
            return "正确率";
        } else if (type == TYPE_BRUSH) {
            return "挑战题数";
        }  else if (type == TYPE_PK) {
            return "胜利场数";
        }
        return "正确率";
    }

    public static String getTitleText(int type) {
        if (type == TYPE_BRUSH) {
            return "刷题排行榜";
        } else if (type == TYPE_PK) {
            return "PK排行榜";
        }else {
            return "排行榜";
        }
    }

    public static boolean isSupportFullScreen(int type){
        //只有刷题榜和pk榜支持全屏
        if(type == TYPE_BRUSH || type == TYPE_PK){
            return true;
        }
        return false;
    }
}
