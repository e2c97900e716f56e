/*
 * Carries homework or paper content, the user's answers, the ids of wrongly answered questions and
 * a flat list of report grid items as one Parcelable. Two builders regroup gridItems into (label,
 * items) pairs: getHomeworkAnswerPairs by question type and getPaperAnswerPairs by the paper's own
 * groups, and both can keep only items whose question id is in wrongIds. In that wrong-only mode
 * they write childIndex and groupIndex onto the ReportQuestionItem objects in gridItems
 * themselves. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataToSolution implements Parcelable {

    public Homework homeinfo;
    public HomeworkAnswer homeworkAnswer;
    public PaperContent paperContent;
    public PaperUserAnswer paperUserAnswer;
    /**
     * Question ids the filters test against; when null, wrong-only mode has no effect and every
     * item is kept.
     */
    public ArrayList<Long> wrongIds;
    /**
     * The flat list both builders regroup; when it is null or empty, each builder returns null.
     */
    public ArrayList<ReportQuestionItem> gridItems;
    /**
     * type and position are only carried through the parcel within this class.
     */
    public int type;
    public int position;

    /**
     * Buckets gridItems by item.qType in the order each type first appears, then labels each
     * bucket with QType.getQuestionTypeString. Example: items with types 1, 2, 1 give two pairs,
     * type 1 holding items 0 and 2, then type 2 holding item 1.
     */
    public List<Pair<String, List<?>>> getHomeworkAnswerPairs(boolean isOnlyWrong) {
        if (gridItems != null && gridItems.size() > 0) {
            List<Pair<String, List<?>>> pairs = new ArrayList();
            LinkedHashMap<Integer, ArrayList<ReportQuestionItem>> maps = new LinkedHashMap();
            int questionCount = 0;
            for (int index = 0; index < gridItems.size(); index++) {
                ReportQuestionItem item = gridItems.get(index);
                int qType = item.qType;
                ArrayList<ReportQuestionItem> questionTypes = maps.get(qType);
                if (questionTypes == null) {
                    questionTypes = new ArrayList<>();
                }
                // Kept items get childIndex as a running count across all types and groupIndex as
                // their position in gridItems, overwriting any earlier values.
                if (isOnlyWrong && wrongIds != null) {
                    if (wrongIds.contains(item.getQuestionId())) {
                        item.childIndex = questionCount;
                        item.groupIndex = index;
                        questionCount++;
                        questionTypes.add(item);
                    }
                } else {
                    questionTypes.add(item);
                }
                // The bucket is put back even when this item was filtered out, so a type whose
                // items are all correct still yields a pair with an empty list.
                maps.put(qType, questionTypes);
            }
            Set<Map.Entry<Integer, ArrayList<ReportQuestionItem>>> sets = maps.entrySet();
            for (Map.Entry<Integer, ArrayList<ReportQuestionItem>> enrty : sets) {
                pairs.add(new Pair<>(QType.getQuestionTypeString(enrty.getKey()), enrty.getValue()));
            }
            return pairs;
        }
        return null;
    }

    /**
     * Walks the paper's groups in order and collects, for each, the grid items whose question id
     * is in that group's id list, in gridItems order rather than the group's id order. Returns
     * null unless paperContent, its question list and group list are present and gridItems is
     * non-empty.
     */
    public ArrayList<Pair<String, List<ReportQuestionItem>>> getPaperAnswerPairs(boolean isOnlyWrong) {
        if (paperContent != null && paperContent.question_list != null && paperContent.question_list.group_list != null && gridItems != null && gridItems.size() > 0) {
            ArrayList<Pair<String, List<ReportQuestionItem>>> pairs = new ArrayList();
            List<PaperContent.Group> list = paperContent.question_list.group_list;
            int questionCount = 0;
            for (int index = 0; index < list.size(); index++) {
                PaperContent.Group group = list.get(index);
                List<ReportQuestionItem> userGroupList = new ArrayList<>();
                Pair<String, List<ReportQuestionItem>> userGroupPars = new Pair<>(group.group_name, userGroupList);
                if (group.getQuestionIdList() != null) {
                    for (int i = 0; i < gridItems.size(); i++) {
                        ReportQuestionItem item = gridItems.get(i);
                        for (Long qId : group.getQuestionIdList()) {
                            if (item.getQuestionId() == qId) {
                                // childIndex counts kept items across all groups, while groupIndex
                                // here is the paper group's index, not the item's position in
                                // gridItems as in getHomeworkAnswerPairs.
                                if (isOnlyWrong && wrongIds != null) {
                                    if (wrongIds.contains(qId)) {
                                        item.childIndex = questionCount;
                                        item.groupIndex = index;
                                        questionCount++;
                                        userGroupList.add(item);
                                    }
                                } else {
                                    userGroupList.add(item);
                                }
                            }
                        }
                    }
                }
                // Unlike the homework builder, groups left empty are dropped, so pair positions
                // need not match group indexes.
                if (userGroupList.size() > 0) {
                    pairs.add(userGroupPars);
                }
            }
            return pairs;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor exactly; type and position are written
     * before wrongIds even though they are declared after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.homeinfo, flags);
        dest.writeParcelable(this.homeworkAnswer, flags);
        dest.writeParcelable(this.paperContent, flags);
        dest.writeParcelable(this.paperUserAnswer, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.position);
        dest.writeList(this.wrongIds);
        dest.writeTypedList(this.gridItems);
    }

    public DataToSolution() {
    }

    protected DataToSolution(Parcel in) {
        this.homeinfo = in.readParcelable(Homework.class.getClassLoader());
        this.homeworkAnswer = in.readParcelable(HomeworkAnswer.class.getClassLoader());
        this.paperContent = in.readParcelable(PaperContent.class.getClassLoader());
        this.paperUserAnswer = in.readParcelable(PaperUserAnswer.class.getClassLoader());
        this.type = in.readInt();
        this.position = in.readInt();
        // A fresh list is always created before readList fills it, so wrongIds is never null after
        // unparceling.
        this.wrongIds = new ArrayList<>();
        in.readList(this.wrongIds, Long.class.getClassLoader());
        this.gridItems = in.createTypedArrayList(ReportQuestionItem.CREATOR);
    }

    public static final Creator<DataToSolution> CREATOR = new Creator<DataToSolution>() {
        @Override
        public DataToSolution createFromParcel(Parcel source) {
            return new DataToSolution(source);
        }

        @Override
        public DataToSolution[] newArray(int size) {
            return new DataToSolution[size];
        }
    };
}
