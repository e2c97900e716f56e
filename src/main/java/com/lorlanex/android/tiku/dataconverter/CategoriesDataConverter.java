/*
 * Static helpers that turn category, course and question-box beans into comma-joined id strings or
 * regrouped lists. Each join method appends "id," for each matching item and then cuts the final
 * comma, returning null on null or empty input. The question-box joins also reset each box's
 * selected flag as they go. attachQuestionBoxes sorts the list it is given in place and hangs the
 * grouped boxes on level-2 categories. No state is kept between calls.
 */
package com.lorlanex.android.tiku.dataconverter;

import android.text.TextUtils;

import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.Course;
import com.lorlanex.android.tiku.storage.bean.CourseSecond;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CategoriesDataConverter {

    /**
     * level=3，返回的id列表
     */
    public static String joinLevel3Ids(List<Categories> categories) {

        // Null, not an empty string, is the result for null or empty input, so callers must check
        // for null.
        if (categories == null || categories.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (Categories cat : categories) {
            if (cat.getLevel() == 3) {
                sb.append(cat.getId());
                sb.append(",");
            }
        }
        // An empty builder here means no item had level 3; for example, a list holding only levels
        // 1 and 2 yields null.
        if (sb.length() == 0) {
            return null;
        }
        // Drops the trailing comma: ids 5 and 9 build "5,9," and return "5,9".
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Puts every child of every course into one flat list and stamps each child with its parent
     * course id so the link survives flattening; the children themselves are mutated by
     * setCourseId. The result is never null, only possibly empty.
     */
    public static List<CourseSecond> flattenCourseChildren(List<Course> data) {
        List<CourseSecond> list = new ArrayList<>();
        // The whole input is skipped when its first element is null, even if later courses are
        // non-null.
        if (null != data && data.size() > 0 && data.get(0) != null) {
            for (Course course : data) {
                if (course == null || course.getChildren() == null || course.getChildren().size() <= 0) {
                    continue;
                }
                for (CourseSecond second : course.getChildren()) {
                    second.setCourseId(course.getId());
                    list.add(second);
                }
            }
        }
        return list;
    }


    /**
     * 将题集id拼接
     */
    public static String joinQuestionBoxIds(List<QuestionBox> questionBoxes) {

        if (questionBoxes == null || questionBoxes.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (QuestionBox questionBox : questionBoxes) {
            sb.append(questionBox.getId()).append(",");
            // Every box is deselected while its id is appended, so afterwards no box in the list
            // is marked selected.
            questionBox.setIsSelected(false);
        }
        if (sb.length() == 0) {
            return null;
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * 将题集id拼接
     */
    public static String joinSelectedQuestionBoxIds(List<QuestionBox> questionBoxes,String selectedIds) {

        if (questionBoxes == null || questionBoxes.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (QuestionBox questionBox : questionBoxes) {
            sb.append(questionBox.getId()).append(",");
            questionBox.setIsSelected(false);
            // selectedIds is split again for each box, and a box is selected only when one token
            // equals its id's string form exactly: "3,12" selects boxes 3 and 12 but not 1 or 2,
            // and a token with surrounding spaces matches nothing.
            if(!TextUtils.isEmpty(selectedIds)){
                String[] selectedIdArray = selectedIds.split(",");
                for(String id:selectedIdArray){
                    if(id.equals(String.valueOf(questionBox.getId()))){
                        questionBox.setIsSelected(true);
                        break;
                    }
                }
            }
        }
        if (sb.length() == 0) {
            return null;
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Groups boxes by second_category, copies that value into courseSecondId, then returns the
     * level-2 categories whose id has a group, each carrying its boxes, in the categories' own
     * order; other levels and categories without boxes are left out.
     */
    public static List<Categories> attachQuestionBoxes(List<Categories> categories, List<QuestionBox> questionBoxes) {
        List<Categories> unemptyCategories = new ArrayList<>();
        HashMap<Integer, List<QuestionBox>> questionBoxByCourseSecondId = new HashMap<>();
        // Sorts the caller's list in place by category_id, highest first, so each group keeps that
        // descending order.
        Collections.sort(questionBoxes, new Comparator<QuestionBox>() {
            @Override
            public int compare(QuestionBox o1, QuestionBox o2) {
                return o2.getCategory_id().intValue() - o1.getCategory_id().intValue();
            }
        });
        for (QuestionBox questionBox : questionBoxes) {
            int courseSecondId = questionBox.getSecond_category();
            questionBox.setCourseSecondId(courseSecondId);
            if (!questionBoxByCourseSecondId.containsKey(courseSecondId)) {
                questionBoxByCourseSecondId.put(courseSecondId, new ArrayList<QuestionBox>());
            }
            questionBoxByCourseSecondId.get(courseSecondId).add(questionBox);
        }
        for (Categories category : categories) {
            if (category.getLevel() == 2) {
                // The long id is narrowed to int so it can be looked up among the Integer keys
                // built from second_category.
                int key = (int) category.getId().longValue();
                if (questionBoxByCourseSecondId.containsKey(key)) {
                    category.setQBoxes(questionBoxByCourseSecondId.get(key));
                    unemptyCategories.add(category);
                }
            }
        }
        return unemptyCategories;
    }

}
