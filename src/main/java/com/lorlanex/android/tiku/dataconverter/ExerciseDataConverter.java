/*
 * Static helpers for exercise data: counting topics and paper questions, converting between option
 * letters and zero-based indexes, cleaning server strings, and serialising answers into the JSON
 * array that is posted back. parseHtmlElements runs html through Android's Html.fromHtml and then
 * Jsoup, and walks the tree into a flat list of text and image wrappers. parseRichTextFields uses
 * Gson to turn a Question's mp3, pic, video and file JSON strings into RichText lists, passing mp3
 * through parseMp3Url and video through fallbackVideoIfInvalid first. Nothing is shared between
 * calls.
 */
package com.lorlanex.android.tiku.dataconverter;

import android.text.Html;
import android.text.Spanned;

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

import java.lang.reflect.Type;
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
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class ExerciseDataConverter {

    /**
     * Sums topic_list sizes across questions, skipping null questions or lists; a null homework or
     * empty question list gives 0.
     */
    public static int countTopics(Homework homework) {
        if (homework == null) return 0;
        if (homework.questionList == null || homework.questionList.size() == 0) {
            return 0;
        }
        int topicNumber = 0;
        for (int i = 0; i < homework.questionList.size(); i++) {
            Question question = homework.questionList.get(i);
            if (question != null && question.topic_list != null) {
                topicNumber += question.topic_list.size();
            }
        }
        return topicNumber;
    }

    /**
     * Maps letter answers to zero-based indexes without regard to case: ["a","C"] gives [0,2].
     * Entries that are not exactly one character are logged and dropped, so the result can be
     * shorter than the input.
     */
    public static List<Integer> parseAnswerToIndex(List<String> answer) {
        if (answer != null && answer.size() > 0) {
            List<Integer> results = new ArrayList<>();
            for (int i = 0; i < answer.size(); i++) {
                String item = answer.get(i);
                char[] charItems = item.toCharArray();
                if (charItems.length != 1) {
                    LogUtils.e("ExericseDataConverter", "method parseAnswerToIndex answer string format error");
                } else {
                    char itemChar = charItems[0];
                    itemChar = Character.toUpperCase(itemChar);
                    int itemIndex = itemChar - 'A';
                    results.add(itemIndex);
                }
            }
            return results;
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * Removes every match of a fixed pattern: 21 letters or digits, "(", a quote, 40 letters or
     * digits, then a quote, comma and quote. It then cuts the last two characters of what remains,
     * so that remainder needs at least two characters.
     */
    public static String trimPatternMatches(String input) {
        if (StringUtils.isEmpty(input)) {
            return "";
        }
        Pattern pattern =
                Pattern.compile("[A-Za-z0-9]{21}[(]{1}\"[A-Za-z0-9]{40}\",\"");
        Matcher matcher = pattern.matcher(input);
        String result = matcher.replaceAll("");
        return result.substring(0, result.length() - 2);
    }

    public static String parseMp3Url(String input) {
        String key = "\\";
        String result = input.replace(key, "");
        LogUtils.d("parseMp3 original=" + input + ", after=" + result);
        return result;
    }

    /**
     * Html.fromHtml turns markup into styled text, and toString drops the styling, so Jsoup parses
     * the resulting plain text; tags reach Jsoup when they arrive entity-escaped in the input. The
     * result is null for empty input and a list otherwise.
     */
    public static List<HtmlElementWrapper> parseHtmlElements(String html) {
        if (StringUtils.isEmpty(html)) {
            return null;
        }
        Spanned content = Html.fromHtml(html);
        String htmlContent = content.toString();
        Element body = Jsoup.parseBodyFragment(htmlContent).body();
        List<HtmlElementWrapper> elements = new ArrayList<>();
        collectHtmlElements(body, elements);
        return elements;
    }

    /**
     * Any occurrence of "50001" anywhere in the string replaces the whole value with
     * fallbackVideoJson, and a warning is logged.
     */
    private static String fallbackVideoIfInvalid(String originalVideo) {
        String video = originalVideo;
        if (originalVideo.contains("50001")) {
            video = fallbackVideoJson();
            LogUtils.w("video:" + originalVideo + "\nfind 50001 in video.");
        }
        return video;
    }

    /**
     * A one-element JSON array with empty name, url and id, size 0 and compeleted true, so Gson
     * still yields a single RichText entry.
     */
    private static String fallbackVideoJson() {
        return "[{" +
                "\"name\":" + "\"\"" +
                ",\"url\":" + "\"\"" +
                ",\"compeleted\":" + "true" +
                ",\"size\":" + "0" +
                ",\"id\":" + "\"\"" +
                "}]";
    }


    /**
     * Builds "[a,b,...]" from the AnswerPostModel JSON of each answer in TYPE_QUESTION wrappers;
     * other wrapper types are skipped, and null or empty input gives "".
     */
    public static String buildAnswerPostJson(List<QuestionWrapper> questionWrappers) {
        // 格式[data1,data2,...]
        if (questionWrappers != null && questionWrappers.size() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            for (int i = 0; i < questionWrappers.size(); i++) {
                QuestionWrapper questionWrapper = questionWrappers.get(i);
                //只上报答题题型
                if (questionWrapper.type == QuestionWrapper.TYPE_QUESTION) {
                    List<QuestionWrapper.Answer> answers = questionWrapper.answers;
                    for (int answerIndex = 0; answerIndex < answers.size(); answerIndex++) {
                        QuestionWrapper.Answer answer = answers.get(answerIndex);
                        AnswerPostModel model = new AnswerPostModel();
                        model.question_id = answer.questionId;
                        model.topic_id = answer.topicId;
                        // Choice and judging types send the option letters, and completion and
                        // case types send blankAnswers as a list. Short answers also send the
                        // score, but only when it is positive. Other qtypes leave model.answer
                        // unset.
                        switch (answer.qtype) {
                            case QType.TYPE_SINGLE_CHOICE:
                            case QType.TYPE_MULTI_CHOICE:
                            case QType.TYPE_INDEFINITE_TERM_CHOICE:
                            case QType.TYPE_JUDGING:
                                model.answer = answer.optionAnswers;
                                break;
                            case QType.TYPE_COMPLETION:
                            case QType.TYPE_CASE:
                                model.answer = Arrays.asList(answer.blankAnswers);
                                break;
                            case QType.TYPE_SHORT_ANSWER:
                                // 如果回报的分数就设置分数，不要设置默认值
                                if (answer.getScore() > 0) {
                                    model.score = answer.getScore();
                                }

                                model.answer = Arrays.asList(answer.blankAnswers);

                                break;
                        }
                        // The flag passed to toJsonString is true only for short answers.
                        builder.append(model.toJsonString(answer.qtype == QType.TYPE_SHORT_ANSWER));
                        builder.append(",");
                    }
                }
            }
            // When nothing was appended the builder is just "[", and the length guard keeps that
            // one character, giving "[]"; otherwise the trailing comma is cut. Every newline in
            // the finished string then becomes "<p></p>".
            return new StringBuilder(builder.substring(0, builder.length() > 1 ? builder.length() - 1 : 1)).append("]")
                    .toString()				//把字符串中的换行替换成html的<p></p>
                    .replace("\n","<p></p>");
        }
        return "";
    }

    /**
     * Uses the LinkedList as a stack: children are pushed in document order and popped in reverse,
     * and each result is inserted at index 0, which restores document order. Trace: body with
     * paragraphs "x" and "y" pops the second paragraph first, giving ["\n"], then ["y","\n"], then
     * ["\n","y","\n"], and finally ["x","\n","y","\n"]. The newline of each p therefore lands
     * after that paragraph's text.
     */
    private static void collectHtmlElements(Element docElem, List<HtmlElementWrapper> outList) {

        LinkedList<Node> nodeQueue = new LinkedList<>();
        nodeQueue.push(docElem);
        Node node;
        while (!nodeQueue.isEmpty()) {
            node = nodeQueue.pop();
            if (node.childNodeSize() > 0) {
                // The cast holds because in Jsoup only elements have child nodes.
                if ("p".equals(((Element) node).tagName())) {
                    outList.add(0, new HtmlElementWrapper("text", null, "\n", 0, 0));
                }
                for (Node child : node.childNodes()) {
                    nodeQueue.push(child);
                }
            } else {
                if (node instanceof TextNode) {
                    // Re-parsing decodes entities and trims whitespace, so whitespace-only text
                    // nodes become empty and are dropped.
                    String text = Jsoup.parseBodyFragment(node.toString()).text();
                    if (!isEmptyString(text)) {
                        outList.add(0, new HtmlElementWrapper("text", null, text, 0, 0));
                    }
                } else if (node instanceof Element) {

                    Element element = (Element) node;
                    Node image = element.children().select("img").first();

                    // An element that is itself an img tag is used as the image source.
                    if (image == null && "img".equals(element.tagName())) {
                        image = element;
                    }
                    if (image != null) {
                        String src = image.attr("src");
                        if (!isEmptyString(src)) {
                            long width = 0;
                            long height = 0;
                            String style = image.attr("style");
                            if (!isEmptyString(style)) {
                                // Inline style such as "width:120;height:80" is read one
                                // declaration at a time. A value with units or spaces such as
                                // "width: 120px" fails Long.parseLong, is printed, and leaves 0; a
                                // key with a leading space is not matched.
                                String[] styles = style.split(";");
                                for (String subStyle : styles) {
                                    String[] sizes = subStyle.split(":");
                                    if (sizes.length == 2) {
                                        if ("width".equals(sizes[0])) {
                                            try {
                                                width = Long.parseLong(sizes[1]);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        } else if ("height".equals(sizes[0])) {
                                            try {
                                                height = Long.parseLong(sizes[1]);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                            // The width and height attributes are read after style, so when they
                            // parse they override the style values.
                            String widthAttr = image.attr("width");
                            if (!isEmptyString(widthAttr)) {
                                try {
                                    width = Long.parseLong(widthAttr);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            String heightAttr = image.attr("height");
                            if (!isEmptyString(heightAttr)) {
                                try {
                                    height = Long.parseLong(heightAttr);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                            outList.add(0, new HtmlElementWrapper("image", src, null, width, height));
                        }
                    } else if ("br".equals(element.tagName())) {
                        outList.add(0, new HtmlElementWrapper("text", null, "\n", 0, 0));
                    } else {
                        String text = Jsoup.parseBodyFragment(node.toString()).text();
                        if (!isEmptyString(text)) {
                            outList.add(0, new HtmlElementWrapper("text", null, text, 0, 0));
                        }
                    }
                }
            }
        }
    }

    private static boolean isEmptyString(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * Matches any string starting with "http", which includes https, and ending with "js"; the
     * check is case-sensitive.
     */
    public static boolean isJsFileUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http") && url.endsWith("js");
    }

    /**
     * 将选项index转为字母答案
     */
    public static void setOptionAnswers(QuestionWrapper.Answer ans, List<Integer> choices) {
        // Sorts the caller's list in place and replaces the answer's letters: [2,0] gives
        // ["A","C"]. A null or empty choices list leaves the previous letters untouched.
        if (choices != null && choices.size() != 0 && ans != null) {
            Collections.sort(choices);
            ans.optionAnswers.clear();
            for (int i = 0; i < choices.size(); i++) {
                char optionChar = (char) ('A' + choices.get(i).intValue());
                ans.optionAnswers.add(String.valueOf(optionChar));
            }
        }
    }

    /**
     * Counts question ids across groups, skipping null groups or lists; missing structure gives 0.
     */
    public static int countPaperQuestions(PaperContent paperContent) {
        if (paperContent == null) return 0;
        if (paperContent.question_list == null || paperContent.question_list.group_list == null
                || paperContent.question_list.group_list.size() == 0) {
            return 0;
        }
        int topicNumber = 0;
        for (int i = 0; i < paperContent.question_list.group_list.size(); i++) {
            PaperContent.Group group = paperContent.question_list.group_list.get(i);
            if (group != null && group.getQuestionIdList() != null) {
                topicNumber += group.getQuestionIdList().size();
            }
        }
        return topicNumber;
    }

    /**
     * Comma goes only between items, so [3,8] gives "3,8" and an empty array gives "".
     */
    public static String joinIds(long[] questionIds) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < questionIds.length; i++) {
            builder.append(String.valueOf(questionIds[i]));
            if (i < questionIds.length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Keeps only question-type wrappers whose question is still null, keyed by questionId; a later
     * wrapper with the same id replaces an earlier one.
     */
    public static Map<Long, QuestionWrapper> mapByQuestionId(List<QuestionWrapper> wrappers) {
        Map<Long, QuestionWrapper> map = new HashMap<>();
        for (int i = 0; i < wrappers.size(); i++) {
            QuestionWrapper wrapper = wrappers.get(i);
            if (wrapper.type == QuestionWrapper.TYPE_QUESTION && wrapper.question == null) {
                map.put(wrapper.questionId, wrapper);
            }
        }
        return map;
    }


    /**
     * Wraps the type name in brackets, as in "[" + name + "]".
     */
    public static String formatQuestionType(int questionType) {
        return "[" + QType.getQuestionTypeString(questionType) + "]";
    }

    /**
     * Each field is parsed only when non-empty, so a list left unparsed keeps its previous value;
     * malformed JSON makes Gson throw and stops the remaining fields.
     */
    public static void parseRichTextFields(final Question q) {
        Gson gson = new Gson();
        if (!StringUtils.isEmpty(q.mp3)) {
            Type listType = new TypeToken<List<RichText>>() {
            }.getType();
            q.mp3s = gson.fromJson(parseMp3Url(q.mp3), listType);
        }
        if (!StringUtils.isEmpty(q.pic)) {
            Type listType = new TypeToken<List<RichText>>() {
            }.getType();
            q.pics = gson.fromJson(q.pic, listType);
        }
        if (!StringUtils.isEmpty(q.video)) {
            Type listType = new TypeToken<List<RichText>>() {
            }.getType();
            q.videos = gson.fromJson(fallbackVideoIfInvalid(q.video), listType);
        }
        if (!StringUtils.isEmpty(q.file)) {
            Type listType = new TypeToken<List<RichText>>() {
            }.getType();
            q.files = gson.fromJson(q.file, listType);
        }
    }

}
