/*
 * Turns question, answer and statistic models into QuestionWrapper pages for answer-review
 * screens. Homework pages are built in one pass by buildSolutionWrappers. Paper and collection
 * pages are built first from question ids alone by buildPaperWrappers and buildCollectionWrappers,
 * which return the ordered list plus an id-to-wrapper map. Question bodies are attached later by
 * fillPaperAnswers or fillTitles, which look each page up in that map. Per-topic answers are keyed
 * by topic id, and raw statistics become answer counts and percentage strings; the class has no
 * fields and every method is static.
 */
package com.lorlanex.android.tiku.dataconverter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.model.HomeworkAnswerDetail;
import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.PaperAnswerDetail;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.QuestionStatistic;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.model.UserQuestionAnswerStatistics;
import com.lorlanex.android.tiku.model.wrapper.CollectionQuestionSolutionWrapper;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.model.wrapper.QuestionSolutionWrapper;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * QuestionWrapper列表转换类
 */
public class SolutionDataConverter {
    /**
     * 创建解析wrapper
     */
	public static List<QuestionWrapper> buildSolutionWrappers(List<Question> questions,
                                                              List<HomeworkAnswerDetail> answerDetails,
                                                              HashMap<Long, QuestionStatistic> questionStatisticMap,
                                                              String questionTitle) {
        // Each non-null question becomes one page and null entries are skipped, but numbering uses
        // the list position: [q0, null, q2] gives pages numbered 1 and 3, each out of 3.
        List<QuestionWrapper> wrappers = new ArrayList<>();
        // Answers are indexed by question id so each question needs one lookup; a null
        // answerDetails gives an empty map, leaving topicAnswers unset on every page.
        Map<Long, HomeworkAnswerDetail> homeworkAnswerDetailMap = mapHomeworkAnswersByQuestion(answerDetails);
        for (int i = 0; i < questions.size(); i++) {
                Question question = questions.get(i);
                if (question != null) {
                    QuestionWrapper page = new QuestionSolutionWrapper();

                    page.setShowSolutionMode(true);
                    page.setIsShowAnswer(1);

                    ExerciseDataConverter.parseRichTextFields(question);
                    page.question = question;
                    page.questionId = question.id;
                    page.type = question.qtype;
                    page.startTopicIndex = i + 1;
                    page.topicTotalCount = questions.size();
                    //赋值为题库自己的答题详情（当前用户的答题记录）
                    HomeworkAnswerDetail answerDetail = homeworkAnswerDetailMap.get(question.id);
                    if (answerDetail != null) {
                        page.topicAnswers = convertHomeworkAnswers(answerDetail.answer_detail);
                    }
                    // buildStatistics runs once per page over the whole map, so each page gets its
                    // own converted copy of every entry, not only those for its question.
                    if (questionStatisticMap != null) {
                        page.statistics = buildStatistics(questionStatisticMap);
                    }
                    wrappers.add(page);
                }
            }
        return wrappers;
    }

    /**
     * Ids are written in list order, one per question; the list must not hold null entries.
     */
    public static long[] toQuestionIdArray(List<Question> questions) {
        long[] ids = new long[questions.size()];
        for (int i = 0; i < questions.size(); i++) {
            ids[i] = (int) questions.get(i).id;
        }
        return ids;
    }

    /**
     * Concatenates the groups' id lists in group order; groups with a null list are skipped and
     * duplicate ids are kept.
     */
    public static List<Long> collectGroupQuestionIds(List<PaperContent.Group> groups) {
        List<Long> idList = new ArrayList<>();
        for (PaperContent.Group group : groups) {
            if (group.getQuestionIdList() != null) {
                idList.addAll(group.getQuestionIdList());
            }
        }
        return idList;
    }

    /**
     * Copies each entry into a TopicAnswer keyed by topic id; when two entries share a topic id,
     * the later one replaces the earlier. The list must be non-null.
     */
    public static HashMap<Long, TopicAnswer> convertHomeworkAnswers(List<HomeworkAnswerDetail.AnswerDetail> answerDetailList) {
        HashMap<Long, TopicAnswer> topicAnswers = new HashMap<>();
        for (int i = 0; i < answerDetailList.size(); i++) {
            HomeworkAnswerDetail.AnswerDetail answerDetail = answerDetailList.get(i);
            TopicAnswer topicAnswer = new TopicAnswer();
            topicAnswer.id = answerDetail.topic_id;
            topicAnswer.question_id = answerDetail.question_id;
            topicAnswer.answer = answerDetail.answer;
            topicAnswer.answer_str = answerDetail.answer_str;
            topicAnswer.is_right = answerDetail.is_right;
            topicAnswer.is_new_answer = answerDetail.is_new_record;
            topicAnswer.score = answerDetail.score;
            topicAnswers.put(topicAnswer.id, topicAnswer);
        }
        return topicAnswers;
    }

    /**
     * Same field-by-field copy as convertHomeworkAnswers, for the paper answer model.
     */
    public static HashMap<Long, TopicAnswer> convertPaperAnswers(List<PaperAnswerDetail.AnswerDetail> answerDetailList) {
        HashMap<Long, TopicAnswer> topicAnswers = new HashMap<>();
        for (int i = 0; i < answerDetailList.size(); i++) {
            PaperAnswerDetail.AnswerDetail answerDetail = answerDetailList.get(i);
            TopicAnswer topicAnswer = new TopicAnswer();
            topicAnswer.id = answerDetail.topic_id;
            topicAnswer.question_id = answerDetail.question_id;
            topicAnswer.answer = answerDetail.answer;
            topicAnswer.answer_str = answerDetail.answer_str;
            topicAnswer.is_right = answerDetail.is_right;
            topicAnswer.is_new_answer = answerDetail.is_new_record;
            topicAnswer.score = answerDetail.score;
            topicAnswers.put(topicAnswer.id, topicAnswer);
        }
        return topicAnswers;
    }

    /**
     * Each answer_num string is parsed as an int, so non-numeric text throws
     * NumberFormatException, and right_num is divided by it. Zero answers give 0 instead of a
     * division by zero. With 4 right out of 8, right is 0.5 and the "0.00%" pattern gives
     * "50.00%".
     */
    public static HashMap<Long, UserQuestionAnswerStatistics> buildStatistics(HashMap<Long, QuestionStatistic> statisticMap) {
        HashMap<Long, UserQuestionAnswerStatistics> statisticsMap = new HashMap<>();
        Iterator<Long> statisticsIterator = statisticMap.keySet().iterator();
        DecimalFormat decimalFormat = new DecimalFormat("0.00%");
        while (statisticsIterator.hasNext()) {
            Long topicId = statisticsIterator.next();
            QuestionStatistic orignalStatistics = statisticMap.get(topicId);
            UserQuestionAnswerStatistics convertedStatistics = new UserQuestionAnswerStatistics();
            int num = Integer.parseInt(orignalStatistics.answer_num);
            convertedStatistics.answer_amount = num;
            float right = num == 0 ? 0 : (float)orignalStatistics.right_num / num;
            convertedStatistics.right_answer_percent = decimalFormat.format(right);
            statisticsMap.put(topicId, convertedStatistics);
        }
        return statisticsMap;
    }

    /**
     * Keyed by question_id; a later detail for the same question overwrites an earlier one.
     */
    public static Map<Long, HomeworkAnswerDetail> mapHomeworkAnswersByQuestion(List<HomeworkAnswerDetail> answerDetails) {
        Map<Long, HomeworkAnswerDetail> map = new HashMap<>();
        if (answerDetails != null) {
            for (int i = 0; i < answerDetails.size(); i++) {
                HomeworkAnswerDetail answerDetail = answerDetails.get(i);
                map.put(answerDetail.question_id, answerDetail);
            }
        }
        return map;
    }

    /**
     * Keeps the wrappers whose questionId is in idList, in wrapper order; a null idList gives an
     * empty list. contains scans the list, so the cost grows with both sizes.
     */
    public static List<QuestionWrapper> filterWrappersByIds(List<QuestionWrapper> wrappers, List<Long> idList) {
        List<QuestionWrapper> groupItems = new ArrayList<>();
        for (int i = 0; i < wrappers.size(); i++) {
            QuestionWrapper wrapper = wrappers.get(i);
            if (idList != null && idList.contains(wrapper.questionId)) {
                groupItems.add(wrapper);
            }
        }
        return groupItems;
    }

    /**
     * Builds pages from ids alone; fillPaperAnswers adds the question bodies later. Element 0 is
     * the ordered List<QuestionWrapper> and element 1 the Map<Long, QuestionWrapper> keyed by
     * question id, which callers must cast.
     */
    public static Object[] buildPaperWrappers(List<Long> questionIdList, PaperUserAnswer paperUserAnswer, String questionTitle, int textSize) {
        Object[] paperObjects = new Object[2];
        List<QuestionWrapper> wrappers = new ArrayList<>();
        Map<Long, QuestionWrapper> wrapperMap = new HashMap<>();
        for (int i = 0; i < questionIdList.size(); i++) {
            QuestionWrapper wrapper = new QuestionSolutionWrapper();
            wrapper.setShowSolutionMode(true);
            wrapper.setIsShowAnswer(1);
            // answers starts empty so fillWrapperAnswers can append one slot per topic.
            wrapper.answers = new ArrayList<>();
            wrapper.questionId = questionIdList.get(i);
            wrapper.startTopicIndex = i + 1;
            wrapper.topicTotalCount = questionIdList.size();
            // userAnswerDetailList is keyed by the id's decimal string, so id 1024 is looked up as
            // "1024".
            PaperAnswerDetail answerDetail = paperUserAnswer.userAnswerDetailList.get(String.valueOf(wrapper.questionId));
            if (answerDetail != null) {
                wrapper.topicAnswers = convertPaperAnswers(answerDetail.answer_detail);
            }
            wrapper.titleName = questionTitle;
            wrapper.setPaperTextAnalyseConfig(textSize);
            wrappers.add(wrapper);
            wrapperMap.put(wrapper.questionId, wrapper);
        }
        paperObjects[0] = wrappers;
        paperObjects[1] = wrapperMap;
        return paperObjects;
    }

    /**
     * Each question is matched to its page by id. A question with no page passes a null wrapper
     * on, and fillWrapperAnswers ignores it.
     */
    public static void fillPaperAnswers(Map<Long, QuestionWrapper> wrapperMap, List<Question> questions, PaperUserAnswer paperUserAnswer) {
        HashMap<String, UserQuestionAnswerStatistics> qstatic = paperUserAnswer.qstatic;
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            ExerciseDataConverter.parseRichTextFields(question);
            fillWrapperAnswers(question, wrapperMap.get(question.id));
        }
    }

    /**
     * Reuses or creates one Answer slot per topic, by position. With 2 existing answers and 3
     * topics, slots 0 and 1 are refreshed and a third is appended. Existing optionAnswers and
     * blankAnswers are kept. A new blankAnswers array gets one entry per option, or a single entry
     * when the topic has no options.
     */
    public static void fillWrapperAnswers(Question question, QuestionWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        wrapper.question = question;
        ExerciseDataConverter.parseRichTextFields(question);
        List<Question.Topic> topicList = question.topic_list;
        if (topicList != null && topicList.size() > 0) {
            int index = 0;
            for (Question.Topic topic : topicList) {
                QuestionWrapper.Answer temp = null;
                if (wrapper.answers != null && wrapper.answers.size() != 0 && wrapper.answers.size() >= (index + 1)) {
                    temp = wrapper.answers.get(index);
                } else {
                    temp = new QuestionWrapper.Answer();
                    wrapper.answers.add(temp);
                }
                temp.topicId = topic.id;
                temp.questionId = question.id;
                temp.qtype = topic.qtype;
                if (temp.optionAnswers == null) {
                    temp.optionAnswers = new ArrayList<>();
                }
                if (temp.blankAnswers == null) {
                    temp.blankAnswers = new String[topic.option_list != null && topic.option_list.size() != 0 ? topic.option_list.size() : 1];
                }
                index++;
            }
        }
        // The question's title is overwritten with the page's titleName even when topic_list is
        // empty; fillTitles reads question.title before calling this so the original is not lost.
        wrapper.question.title = wrapper.titleName;
    }

    /**
     * Regroups a flat statistic map into question id → (topic id → statistic). The outer keys are
     * ignored, so two statistics with the same question and topic ids keep only the last. Null or
     * empty input gives an empty map.
     */
    public static Map<Long, Map<Long, QuestionStatistic>> groupStatisticsByQuestion(Map<Long, QuestionStatistic> answerMap) {
        Map<Long, Map<Long, QuestionStatistic>> groupedAnswers = new HashMap<>();
        if (answerMap == null || answerMap.isEmpty()) {
            return groupedAnswers;
        }
        for (Object key : answerMap.keySet()) {
            QuestionStatistic value = answerMap.get(key);
            Map<Long, QuestionStatistic> stringQuestionStatisticMap;
            if (groupedAnswers.containsKey(value.question_id)) {
                stringQuestionStatisticMap = groupedAnswers.get(value.question_id);
            } else {
                stringQuestionStatisticMap = new HashMap<>();
                groupedAnswers.put(value.question_id, stringQuestionStatisticMap);
            }
            stringQuestionStatisticMap.put(value.topic_id, value);
        }
        return groupedAnswers;
    }

    /**
     * Returns {ordered list, id-to-wrapper map} for collection pages, like buildPaperWrappers.
     * Each page starts with empty topicAnswers and statistics maps, and statistics stays empty
     * here.
     */
    public static Object[] buildCollectionWrappers(Map<Long, Map<Long, QuestionStatistic>> answerMap, List<Long> questionIdList) {
        List<QuestionWrapper> paperTitleWrappers = new ArrayList<>();
        Map<Long, QuestionWrapper> tempWrapperMap = new HashMap<>();
        for (int i = 0; i < questionIdList.size(); i++) {
            QuestionWrapper wrapper = new CollectionQuestionSolutionWrapper();
            wrapper.questionId = questionIdList.get(i);
            wrapper.topicAnswers = new HashMap<>();
            wrapper.statistics = new HashMap<>();
            wrapper.startTopicIndex = i + 1;
            wrapper.topicTotalCount = questionIdList.size();
            wrapper.setIsShowAnswer(1);
            wrapper.answers = new ArrayList<>();
            //统计答案中的数据
            if (answerMap != null) {
                Map<Long, QuestionStatistic> questionAnswers = answerMap.get(wrapper.questionId);
                if (questionAnswers != null) {
                    Iterator iterator = questionAnswers.keySet().iterator();
                    DecimalFormat decimalFormat = new DecimalFormat("0.00%");
                    while (iterator.hasNext()) {
                        Long key = (Long) iterator.next();
                        QuestionStatistic value = questionAnswers.get(key);
                        TopicAnswer answerDetail = new TopicAnswer();
                        answerDetail.question_id = wrapper.questionId;
                        answerDetail.id = value.topic_id;
                        parseAnswerList(value.last_answer, answerDetail);
                        wrapper.topicAnswers.put(value.topic_id, answerDetail);
                    }
                }
            }
            paperTitleWrappers.add(wrapper);
            tempWrapperMap.put(wrapper.questionId, wrapper);
        }
        Object[] paperObjects = new Object[2];
        paperObjects[0] = paperTitleWrappers;
        paperObjects[1] = tempWrapperMap;
        return paperObjects;
    }

    /**
     * Backslashes are stripped before parsing, so an escaped value such as [\"A\",\"B\"] becomes
     * ["A","B"] and parses as a JSON string array. The elements are joined with commas, here
     * "A,B". Null or empty input leaves answerDetail untouched, and text that is not a JSON array
     * makes Gson throw.
     */
    public static void parseAnswerList(String answerStr, TopicAnswer answerDetail) {
        if (TextUtils.isEmpty(answerStr)) {
            return;
        }
        answerStr = answerStr.replace("\\", "");
        List<String> answerList = new Gson().fromJson(answerStr, new TypeToken<List<String>>() {
        }.getType());
        // A JSON null decodes to null; replacing it with an empty list gives an empty answer list
        // and an empty answer_str.
        if (answerList == null) {
            answerList = new ArrayList<>();
        }
        StringBuilder answerStrBuilder = new StringBuilder();
        for (int i = 0; i < answerList.size(); i++) {
            String s = answerList.get(i);
            answerStrBuilder.append(s);
            if (i < answerList.size() - 1) {
                answerStrBuilder.append(",");
            }
        }
        answerDetail.answer = answerList;
        answerDetail.answer_str = answerStrBuilder.toString();
    }

    /**
     * Attaches each question to its page and picks the page title. With hasGroup the passed
     * titleName always wins; otherwise the question's own title wins unless it is empty. For
     * example, own title "Q1" with titleName "Part A" and hasGroup false gives "Q1".
     */
    public static void fillTitles(List<Question> questions, Map<Long, QuestionWrapper> wrapperMap, String titleName, boolean hasGroup) {
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            ExerciseDataConverter.parseRichTextFields(question);
            QuestionWrapper wrapper = wrapperMap.get(question.id);
            // This fills the answer slots first. It also copies the wrapper's current titleName
            // into question.title, before titleName is updated below, so the question's own
            // title is kept first.
            String ownTitle = question.title;
            fillWrapperAnswers(question, wrapper);
            if (wrapper != null) {
                // Reassigns the same id that was used for the lookup, so the map key and the
                // page's questionId stay equal.
                wrapper.questionId = question.id;
                if (hasGroup) {
                    wrapper.titleName = titleName;
                } else {
                    if (TextUtils.isEmpty(ownTitle)) {
                        wrapper.titleName = titleName;
                    } else {
                        wrapper.titleName = ownTitle;
                    }
                }
                wrapper.type = question.qtype;
            }
        }
    }

    //根据知识点，遍历知识点树,获取知识此知识点所在的知识点树名称，父知识点名称，知识点名称并拼合成字符串 转化成单独一行可显示的字符串
    public static String buildChapterPath(KnowledgePoint point) {
        // Builds one line per chapter holding the knowledge point, in the form parent > chapter >
        // point, where the parent is what findRootChapterById returns for the chapter's parent id.
        // Two chapters give "R1 > C1 > P\nR2 > C2 > P". A missing parent drops the "parent > "
        // prefix, and with no matching chapter only the point name is returned.
        StringBuilder chapterBuilder = new StringBuilder();
        List<Chapter> chapters =
                ChapterStorage.getInstance().findByKnowledgeIdString(String.valueOf(point.knowledge_id));
        if (chapters.size() == 0) {
            chapterBuilder.append(point.name);
        } else {
            for (int j = 0; j < chapters.size(); j++) {
                StringBuilder lineBuilder = new StringBuilder();
                Chapter p = ChapterStorage.getInstance().findRootChapterById(String.valueOf(chapters.get(j).getParentId())
                );
                if (p != null) {
                    lineBuilder.append(p.getName());
                    lineBuilder.append(" > ");
                }
                lineBuilder.append(chapters.get(j).getName());
                lineBuilder.append(" > ");
                lineBuilder.append(point.name);
                // Newlines go only between lines, so the result never ends with one.
                if (j != chapters.size() - 1) {
                    chapterBuilder.append(lineBuilder);
                    chapterBuilder.append("\n");
                } else {
                    chapterBuilder.append(lineBuilder);
                }
            }
        }
        return chapterBuilder.toString();
    }
}
