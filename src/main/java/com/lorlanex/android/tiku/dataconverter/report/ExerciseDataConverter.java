/*
 * Static helpers that move exam content and answers between server and display forms. They count
 * topics and grouped questions, and convert option letters to zero-based indices and back. They
 * also parse a question's rich-text JSON fields into RichText lists with Gson, flatten HTML into
 * ordered text and image wrappers through Jsoup, and write a user's answers into a bracketed post
 * string. No method keeps state between calls, but several change the objects they are given, for
 * example by sorting an index list or filling a question's lists.
 */
package com.lorlanex.android.tiku.dataconverter.report;

import android.text.Html;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.model.AnswerPostModel;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.RichText;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HtmlElementWrapper;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;

public class ExerciseDataConverter {

    /**
     * 试卷的题目个数
     */
    public static int countTopics(Homework homework) {
        // The result is the sum of topic_list sizes over non-null questions; a null homework, a
        // null list or an empty list gives 0.
        if (homework != null && homework.questionList != null && homework.questionList.size() != 0) {
            int topicCount = 0;
            List<Question> questionList = homework.questionList;
            for (int i = 0; i < questionList.size(); i++) {
                Question question = homework.questionList.get(i);
                if (question != null) {
                    List<Question.Topic> topics = question.topic_list;
                    if (topics != null) {
                        topicCount += topics.size();
                    }
                }
            }
            return topicCount;
        }
        return 0;
    }

    /**
     * Maps single letters to zero-based indices, so "A" becomes 0 and "c" becomes 2. Longer
     * and empty strings are logged and skipped.
     */
    public static List<Integer> parseAnswerToIndex(List<String> answer) {
        if (answer != null && answer.size() > 0) {
            List<Integer> indexAnswer = new ArrayList<>();
            for (int i = 0; i < answer.size(); ++i) {
                char[] charAnswer = answer.get(i).toCharArray();
                if (charAnswer.length != 1) {
                    LogUtils.e("ExericseDataConverter", "method parseAnswerToIndex answer string format error");
                    continue;
                }
                // Any single character is accepted: "B" gives 1, but "1" gives '1' - 'A' = -16,
                // because the result is not range-checked.
                indexAnswer.add(Character.toUpperCase(charAnswer[0]) - 'A');
            }
            return indexAnswer;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 去掉匹配的动态字符串前缀，并截掉末尾两个字符
     */
    public static String stripTrailingToken(String body) {
        if (StringUtils.isEmpty(body)) {
            return "";
        }
        // Every match of the pattern is removed wherever it occurs in the body, not only at the
        // start, before the last two characters are cut.
        Pattern trailingWord = Pattern.compile("[A-Za-z0-9]{21}[(]{1}\"[A-Za-z0-9]{40}\",\"");
        Matcher trailingMatcher = trailingWord.matcher(body);
        String result = trailingMatcher.replaceAll("");
        // The text left after replacement must be at least two characters long, or substring
        // throws StringIndexOutOfBoundsException.
        return result.substring(0, result.length() - 2);
    }

    /**
     * 解析mp3信息，去除反斜杠 \
     */
    public static String parseMp3Url(String mp3) {
        String result = mp3.replace("\\", "");
        LogUtils.d("parseMp3 original=" + mp3 + ", after=" + result);
        return result;
    }

    public static List<HtmlElementWrapper> parseHtmlElements(String html) {
        if (StringUtils.isEmpty(html)) {
            // Empty input gives null rather than an empty list, so callers must check for it.
            return null;
        }

        // Html.fromHtml renders the markup and toString drops its spans, decoding entities on the
        // way. Jsoup then parses that plain text, so only tags that survive as text, such as an
        // entity-escaped &lt;img&gt;, become elements.
        String content = Html.fromHtml(html).toString();
        Element element = Jsoup.parseBodyFragment(content).body();

        List<HtmlElementWrapper> list = new ArrayList<>();
        collectHtmlElements(element, list);
        return list;
    }

    private static String replaceBlockedVideo(String videoUrl) {
        // A URL string that holds this substring anywhere is swapped for the placeholder list, so
        // Gson still gets a one-entry array.
        if (videoUrl.contains("50001")) {
            LogUtils.w("video:" + videoUrl + "\nfind 50001 in video.");
            return placeholderVideoJson();
        }
        return videoUrl;
    }

    public static String buildAnswerPostJson(List<QuestionWrapper> itemList) {
        // A null or empty list gives "" rather than "[]".
        if (itemList != null && itemList.size() > 0) {
            StringBuilder builder;
            builder = new StringBuilder();
            builder.append("[");
            for (int i = 0; i < itemList.size(); ++i) {
                QuestionWrapper wrapper = itemList.get(i);

                // Only question wrappers are written, and each of their answers becomes one
                // element.
                if (wrapper.type != QuestionWrapper.TYPE_QUESTION) {
                    continue;
                }
                for (int j = 0; j < wrapper.answers.size(); ++j) {
                    QuestionWrapper.Answer answer = wrapper.answers.get(j);
                    AnswerPostModel model = new AnswerPostModel();
                    model.question_id = answer.questionId;
                    model.topic_id = answer.topicId;
                    // Choice and judging types send option letters. Completion, short-answer and
                    // case types send the blank strings as a fixed-size list view of the array.
                    // Any other type leaves model.answer at its default.
                    switch (answer.qtype) {
                        case QType.TYPE_SINGLE_CHOICE:
                        case QType.TYPE_MULTI_CHOICE:
                        case QType.TYPE_INDEFINITE_TERM_CHOICE:
                        case QType.TYPE_JUDGING: {
                            model.answer = answer.optionAnswers;
                        }
                        break;
                        case QType.TYPE_COMPLETION:
                        case QType.TYPE_SHORT_ANSWER:
                        case QType.TYPE_CASE: {
                            model.answer = Arrays.asList(answer.blankAnswers);
                        }
                        break;
                    }
                    // Each element is whatever AnswerPostModel.toString produces, followed by a
                    // comma, so two answers end up as "[a,b]".
                    builder.append(model.toString()).append(",");
                }

            }
            // Drops the trailing comma. If no answers were appended, the "[" is kept, and the
            // result is "[]".
            builder.replace(0, builder.length(), builder.substring(0, builder.length() > 1 ? builder.length() - 1 : 1));
            builder.append("]");
            String jsonPost = builder.toString();
            // 换行替换为段落标签
            jsonPost = jsonPost.replace("\n", "<p></p>");
            return jsonPost;
        } else {
            return "";
        }
    }

    /**
     * 深度优先遍历(depth-first-search)
     */
    private static void collectHtmlElements(Element element, List<HtmlElementWrapper> list) {
        // Children are popped last first and each result is inserted at index 0, so the two
        // reversals leave the list in document order. Example: <p>x</p><p>y</p> yields x, "\n", y,
        // "\n".
        LinkedList<org.jsoup.nodes.Node> nodeStack = new LinkedList<>();
        nodeStack.push(element);
        while (!nodeStack.isEmpty()) {
            org.jsoup.nodes.Node node = nodeStack.pop();
            // In Jsoup only elements carry child nodes, so the Element cast below holds.
            if (node.childNodeSize() > 0) {
                // The newline is inserted when the paragraph itself is popped, before its
                // children, so after front insertion it lands after the paragraph's content.
                if ("p".equals(((Element) node).tagName())) {
                    list.add(0, new HtmlElementWrapper("text", null, "\n", 0L, 0L));
                }
                for (org.jsoup.nodes.Node newNode : node.childNodes()) {
                    nodeStack.push(newNode);
                }
            } else if (node instanceof TextNode) {
                // Re-parsing the node's HTML through Jsoup decodes entities and trims whitespace,
                // so whitespace-only text nodes become empty and are dropped.
                String text = Jsoup.parseBodyFragment(node.toString()).text();
                if (!isEmptyString(text)) {
                    list.add(0, new HtmlElementWrapper("text", null, text, 0L, 0L));
                }
            } else if (node instanceof Element) {
                // This branch only sees childless elements, so children() is empty and an image is
                // found only when the element is itself an img. Nodes that are neither elements
                // nor text, such as comments, produce nothing.
                Element e = (Element) node;
                org.jsoup.nodes.Node child = e.children().select("img").first();
                if (child == null && "img".equals(e.tagName())) {
                    child = e;
                }
                if (child != null) {
                    String src = child.attr("src");
                    if (!isEmptyString(src)) {
                        String style = child.attr("style");
                        long width = 0, height = 0;
                        if (!isEmptyString(style)) {
                            // The style is split on ";" and then ":" with no trimming, so
                            // "width:100" is read, while "width: 100px" throws
                            // NumberFormatException, which is printed and leaves the value
                            // unchanged.
                            for (String item : style.split(";")) {
                                String[] splits = item.split(":");
                                if (splits.length == 2) {
                                    if ("width".equals(splits[0])) {
                                        try {
                                            width = Long.parseLong(splits[1]);
                                        } catch (NumberFormatException ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if ("height".equals(splits[0])) {
                                        try {
                                            height = Long.parseLong(splits[1]);
                                        } catch (NumberFormatException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        // The width and height attributes are read after the style and override it
                        // when they parse; a size that is never set stays 0.
                        String widthVal = child.attr("width");
                        if (!isEmptyString(widthVal)) {
                            try {
                                width = Long.parseLong(widthVal);
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                        }
                        String heightVal = child.attr("height");
                        if (!isEmptyString(heightVal)) {
                            try {
                                height = Long.parseLong(heightVal);
                            } catch (NumberFormatException e1) {
                                e1.printStackTrace();
                            }
                        }
                        list.add(0, new HtmlElementWrapper("image", src, null, width, height));
                    }
                } else if ("br".equals(e.tagName())) {
                    // A br tag becomes a newline item, the same item a paragraph ends with.
                    list.add(0, new HtmlElementWrapper("text", null, "\n", 0L, 0L));
                } else {
                    String text = Jsoup.parseBodyFragment(node.toString()).text();
                    if (!isEmptyString(text)) {
                        list.add(0, new HtmlElementWrapper("text", null, text, 0L, 0L));
                    }
                }
            }
        }
    }

    /**
     * Whitespace-only strings count as non-empty here.
     */
    private static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isJsUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http") && url.endsWith("js")) {
            return true;
        }
        return false;
    }

    /**
     * The inverse of parseAnswerToIndex: indices [2, 0] are sorted in place to [0, 2] and written
     * as "A", "C". Null or empty input leaves the existing options untouched.
     */
    public static void setOptionAnswers(QuestionWrapper.Answer answer, List<Integer> answers) {
        if (answers == null || answers.size() == 0 || answer == null) return;
        Collections.sort(answers);
        // Clearing first makes the call replace the previous selection instead of extending it.
        answer.optionAnswers.clear();
        for (int i = 0; i < answers.size(); i++) {
            char c = (char) ('A' + answers.get(i));
            answer.optionAnswers.add(String.valueOf(c));
        }
    }

    public static int countGroupQuestions(PaperContent paperContent) {
        int count = 0;
        // Counts the ids listed in every non-null group; a missing level at any depth gives 0.
        if (paperContent == null || paperContent.question_list == null || paperContent.question_list.group_list == null || paperContent.question_list.group_list.size() == 0) {
            return count;
        }
        for (int i = 0; i < paperContent.question_list.group_list.size(); i++) {
            PaperContent.Group group = paperContent.question_list.group_list.get(i);
            if (group != null && group.getQuestionIdList() != null) {
                count += group.getQuestionIdList().size();
            }
        }
        return count;
    }

    public static Map<Long, QuestionWrapper> indexQuestionsById(List<QuestionWrapper> contentList) {
        Map<Long, QuestionWrapper> index = new HashMap<>();
        for (int i = 0; i < contentList.size(); i++) {
            QuestionWrapper wrapper = contentList.get(i);
            // Only question wrappers whose question is not loaded yet are indexed, and a repeated
            // id keeps the last wrapper; contentList must be non-null.
            if (wrapper.type == QuestionWrapper.TYPE_QUESTION && wrapper.question == null) {
                index.put(wrapper.questionId, wrapper);
            }
        }
        return index;
    }

    /**
     * Each non-empty string field is parsed as a JSON array of RichText into its list field. Empty
     * fields leave the list unchanged, and malformed JSON makes Gson throw.
     */
    public static void parseRichTextFields(Question question) {
        Gson gson = new Gson();
        if (!StringUtils.isEmpty(question.mp3)) {
            question.mp3s = gson.fromJson(parseMp3Url(question.mp3), new TypeToken<List<RichText>>() {
            }.getType());
        }
        if (!StringUtils.isEmpty(question.pic)) {
            question.pics = gson.fromJson(question.pic, new TypeToken<List<RichText>>() {
            }.getType());
        }
        if (!StringUtils.isEmpty(question.video)) {
            String jsonString = replaceBlockedVideo(question.video);
            question.videos = gson.fromJson(jsonString, new TypeToken<List<RichText>>() {
            }.getType());
        }
        if (!StringUtils.isEmpty(question.file)) {
            question.files = gson.fromJson(question.file, new TypeToken<List<RichText>>() {
            }.getType());
        }

    }

    /**
     * Joins with commas and no spaces: {3, 7} gives "3,7", and an empty array gives "".
     */
    public static String joinIds(long[] ids) {
        StringBuilder parseQid = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            parseQid.append(String.valueOf(ids[i]));
            if (i < ids.length - 1) {
                parseQid.append(",");
            }
        }
        return parseQid.toString();
    }

    /**
     * A single entry with empty name, url and id and size 0; the key compeleted is spelled as
     * written.
     */
    private static String placeholderVideoJson() {
        return ("[{\"name\":\"\"," +
                "\"url\":\"\"," +
                "\"compeleted\":true," +
                "\"size\":0," +
                "\"id\":\"\"}]");
    }

    /**
     * Any type not listed falls to the generic label.
     */
    public static String questionTypeLabel(int qtype) {
        switch (qtype) {
            case QType.TYPE_SINGLE_CHOICE:
                return "【单选题】";
            case QType.TYPE_MULTI_CHOICE:
                return "【多选题】";
            case QType.TYPE_INDEFINITE_TERM_CHOICE:
                return "【不定项选择题】";
            case QType.TYPE_JUDGING:
                return "【判断题】";
            case QType.TYPE_COMPLETION:
                return "【填空题】";
            case QType.TYPE_SHORT_ANSWER:
                return "【简答题】";
            case QType.TYPE_CASE:
                return "【案例题】";
            default:
                return "【题目】";
        }
    }
}
