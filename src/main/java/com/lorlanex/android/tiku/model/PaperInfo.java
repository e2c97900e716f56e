/*
 * Describes one exam paper as sent by the server, with Gson alternates so both snake_case and
 * camelCase keys fill the same field. It checks availability by time in three ways. isUnOpen
 * checks the product's opening time, isMonthExamOpen checks a five-day window before an open date,
 * and isWeeklyTestOpen checks a local start and end range. getPaperId prefers the string id over
 * the numeric paperId. The class is Parcelable and sorts by lock state through compareTo.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;

public class PaperInfo implements Parcelable, Comparable<PaperInfo> {
    public static final int PAPER_TYPE_HOMEWORK = 0;
    public static final int PAPER_TYPE_EXERCISE = 1;
    public static final int PAPER_TYPE_LINIANZHENTI = 2;
    /**
     * For papers of this type, isUnOpen compares product_info.on_line_time with the current time.
     */
    public static final int PAPER_TYPE_SUAM_EXAM = 3;//on_line_time 开课时间 如果开课时间>时间戳,则试卷未开放
    public static final int PAPER_TYPE_WANREN_MOCK_EXAM = 4;

    public static final int TEXT_ANALYSE_GENERAL = 1;
    public static final int TEXT_ANALYSE_FORECAST = 2;
    public static final int TEXT_ANALYSE_PARENT = 3;

    /**
     * 试卷名称
     */
    @SerializedName(value = "title", alternate = "paperName")
    public String title;
    @SerializedName(value = "type", alternate = "paperType")
    public int type;//试卷类型, 0作业 1 练习
    public String remark;//说明
    /**
     * 使用 category_id 字段. type == PAPER_TYPE_SUAM_EXAM,等同于当前探班的 课程 id
     */
    @SerializedName(value = "category_id", alternate = "categoryId")
    public int category_id;
    @SerializedName(value = "create_by", alternate = "createBy")
    public int create_by;//创建人
    @SerializedName(value = "update_by", alternate = "updateBy")
    public int update_by;//更新人"
    @SerializedName(value = "is_lock", alternate = "isLock")
    public int is_lock;//是否锁定 锁定：1  未锁定：0
    @SerializedName(value = "paper_year", alternate = "paperYear")
    public int paper_year;//年份
    public int level;//等级 1-3
    @SerializedName(value = "sch_id", alternate = "schId")
    public int sch_id;//"主体id"
    public int state;//状态
    @SerializedName(value = "answer_time", alternate = "answerTime")
    public long answer_time;//答题时间, 0不限
    public int total;//题目总数
    @SerializedName(value = "paper_score", alternate = "paperScore")
    public int paper_score;//试卷总分
    @SerializedName(value = "paper_pass_score", alternate = "paperPassScore")
    public int paper_pass_score;//通过分数
    @SerializedName(value = "create_date", alternate = "createDate")
    public long create_date;//创建时间
    @SerializedName(value = "update_date", alternate = "updateDate")
    public long update_date;//更新时间"
    private String id;//发布的试卷中存在penId 对应的是paperId
    private long paperId;
    /**
     * 商品信息
     */
    public ProductInfo product_info;
    /**
     * 真人模考后台使用 场次, 判断是否已经报名该场考试
     * 如果当前用户判断已报名, 设置答题id 进入PaperQuestionActivity
     */
    @SerializedName(value = "realPeopleNum", alternate = "joinNum")
    private long realPeopleNum;
    /**
     * 答题id 不为空时 说明已经参加了该场考试
     */
    private String answerId;
    /**
     * 本地时间字段, 根据后台传递的开始时间刷新
     * 主要针对于周练的真人与机器的切换
     */
    private long startTime;
    private long endTime;

    /**
     * Marked transient, so Gson neither reads nor writes it, and writeToParcel does not carry it;
     * it is set locally through setExerciseRecord.
     */
    private transient ChapterOrPaperExerciseRecord exerciseRecord;

    /**
     * 文本分析类型(综合诊断和预测)
     */
    @SerializedName("textAnalyseConfig")
    private int textAnalyseConfig;
    /**
     * 分类名称
     */
    private String categoryName;
    /**
     * Reads fields in exactly the order writeToParcel writes them. Only those fields come back, so
     * startTime, endTime, categoryName and exerciseRecord keep their defaults on the new object.
     */
    protected PaperInfo(Parcel in) {
        is_lock = in.readInt();
        title = in.readString();
        type = in.readInt();
        category_id = in.readInt();
        paper_year = in.readInt();
        level = in.readInt();
        sch_id = in.readInt();
        state = in.readInt();
        answer_time = in.readLong();
        remark = in.readString();
        total = in.readInt();
        paper_score = in.readInt();
        paper_pass_score = in.readInt();
        create_by = in.readInt();
        create_date = in.readLong();
        update_by = in.readInt();
        update_date = in.readLong();
        id = in.readString();
        paperId = in.readLong();
        // readParcelable needs ProductInfo's class loader to find its CREATOR; a null product_info
        // written by writeParcelable reads back as null.
        product_info = in.readParcelable(ProductInfo.class.getClassLoader());
        realPeopleNum = in.readLong();
        answerId = in.readString();
        textAnalyseConfig = in.readInt();
    }

    public long getRealPeopleNum() {
        return realPeopleNum;
    }

    public void setRealPeopleNum(long realPeopleNum) {
        this.realPeopleNum = realPeopleNum;
    }

    /**
     * Besides this setter, Gson fills the field from a startTime key, and isWeeklyTestOpen reads
     * it.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getAnswerId() {
        return answerId;
    }

    public ChapterOrPaperExerciseRecord getExerciseRecord() {
        return exerciseRecord;
    }

    public void setExerciseRecord(ChapterOrPaperExerciseRecord exerciseRecord) {
        this.exerciseRecord = exerciseRecord;
    }

    /**
     * Returns id when it is non-empty, otherwise paperId as text. For example, id null and paperId
     * 1024 gives "1024", and with both unset it gives "0".
     */
    public String getPaperId() {
        if (!TextUtils.isEmpty(id)) {
            return id;
        } else {
            return String.valueOf(paperId);
        }
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTextAnalyseConfig() {
        return textAnalyseConfig;
    }

    public void setTextAnalyseConfig(int textAnalyseConfig) {
        this.textAnalyseConfig = textAnalyseConfig;
    }


    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


    /**
     * 判断是否过了开放时间
     */
    public boolean isUnOpen() {
        // False when product_info is missing; true only while on_line_time is still in the future.
        // For example, an opening time one hour ahead marks the paper as unopened.
        return product_info != null && product_info.on_line_time > System.currentTimeMillis();
    }

    /**
     * 月考是否开启
     * 距开考时间在五天以内视为开启
     */
    public static boolean isMonthExamOpen(long openDate) {
        // 432000000 ms is five days. An open date three days ahead gives an interval of 259200000
        // and returns true; a date already past, or exactly five days ahead, returns false.
        long interval = openDate - System.currentTimeMillis();
        return interval > 0L && interval < 432000000L;
    }

    /**
     * 周练是否开启
     * 给定时间在开始时间与结束时间之间
     */
    public boolean isWeeklyTestOpen(long stateTime) {
        // Both bounds must be positive, and both are exclusive: a time equal to startTime or
        // endTime counts as closed.
        return startTime > 0L && endTime > 0L && stateTime > startTime && stateTime < endTime;
    }

    /**
     * 判断是否已经答过
     */
    public boolean isDoneStatus() {
        // A null or empty answerId means the paper has not been answered; any other value means
        // done.
        return !TextUtils.isEmpty(answerId);
    }

    @Override
    public String toString() {
        // Leaves out paperId, realPeopleNum, answerId, the local times, textAnalyseConfig and
        // categoryName.
        return "PaperInfo{" +
                "is_lock=" + is_lock +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", category_id=" + category_id +
                ", paper_year=" + paper_year +
                ", level=" + level +
                ", sch_id=" + sch_id +
                ", state=" + state +
                ", answer_time=" + answer_time +
                ", remark='" + remark + '\'' +
                ", total=" + total +
                ", paper_score=" + paper_score +
                ", paper_pass_score=" + paper_pass_score +
                ", create_by=" + create_by +
                ", create_date=" + create_date +
                ", update_by=" + update_by +
                ", update_date=" + update_date +
                ", id='" + id + '\'' +
                ", product_info=" + product_info +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the parcel layout and must match the Parcel constructor
        // exactly, since values are read by position, not by name.
        dest.writeInt(is_lock);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(category_id);
        dest.writeInt(paper_year);
        dest.writeInt(level);
        dest.writeInt(sch_id);
        dest.writeInt(state);
        dest.writeLong(answer_time);
        dest.writeString(remark);
        dest.writeInt(total);
        dest.writeInt(paper_score);
        dest.writeInt(paper_pass_score);
        dest.writeInt(create_by);
        dest.writeLong(create_date);
        dest.writeInt(update_by);
        dest.writeLong(update_date);
        dest.writeString(id);
        dest.writeLong(paperId);
        // writeParcelable records the class name before the content, and writes a null marker when
        // product_info is null.
        dest.writeParcelable(product_info, flags);
        dest.writeLong(realPeopleNum);
        dest.writeString(answerId);
        dest.writeInt(textAnalyseConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds the product's opening time and a description. isUnOpen compares on_line_time with
     * System.currentTimeMillis, so it is treated as epoch milliseconds.
     */
    public static class ProductInfo implements Parcelable {
        /**
         * 开课时间
         */
        public long on_line_time;
        public String on_line_desc;

        public ProductInfo() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes on_line_time before on_line_desc, the order in which the Parcel constructor
            // reads them.
            dest.writeLong(this.on_line_time);
            dest.writeString(this.on_line_desc);
        }

        protected ProductInfo(Parcel in) {
            this.on_line_time = in.readLong();
            this.on_line_desc = in.readString();
        }

        public static final Parcelable.Creator<ProductInfo> CREATOR = new Parcelable.Creator<ProductInfo>() {
            @Override
            public ProductInfo createFromParcel(Parcel source) {
                return new ProductInfo(source);
            }

            @Override
            public ProductInfo[] newArray(int size) {
                return new ProductInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Android looks up this static field to rebuild a PaperInfo from a parcel through the
     * protected constructor.
     */
    public static final Creator<PaperInfo> CREATOR = new Creator<PaperInfo>() {
        @Override
        public PaperInfo createFromParcel(Parcel in) {
            return new PaperInfo(in);
        }

        @Override
        public PaperInfo[] newArray(int size) {
            return new PaperInfo[size];
        }
    };

    @Override
    public int compareTo(PaperInfo other) {
        // Sorts by is_lock ascending, so with values 0 and 1, unlocked papers come before locked
        // ones; 0 against 1 gives -1.
        return this.is_lock - other.is_lock;
    }
}
