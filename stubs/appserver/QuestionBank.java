/*
 * Part of the stand-in for the app's servers (see AppServer): the question bank's sample data and
 * the look-ups the other services make in it. data/exams.json holds the exam tree (the app's exam
 * groups by app code, the flat categories: level 1 groups, level 2 exams, level 3 subjects, and
 * each subject's question box and teaching book), data/chapters.json the books' chapters and
 * their knowledge points, data/questions.json the questions, data/papers.json the papers. Each
 * record has the JSON shape that the app's model class reads (Categories, QuestionBox,
 * Materiale, Chapter, Knowledge, Question, PaperContent); what is counted (questions of a box,
 * chapter or knowledge point, a paper's total and score) is computed here. Every call hands out
 * a copy, which the caller may change.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public class QuestionBank implements AppServer.Service {

    private JsonObject exams;
    private JsonObject chapters;
    private JsonArray questions;
    private JsonArray papers;

    @Override
    public void register(AppServer server) {
        exams = server.data("exams").getAsJsonObject();
        chapters = server.data("chapters").getAsJsonObject();
        questions = server.data("questions").getAsJsonArray();
        papers = server.data("papers").getAsJsonArray();
        // the mock contest's, monthly, weekly and entrance assessment papers
        papers.addAll(server.data("contest_papers").getAsJsonArray());
    }

    /** The exam groups of an app ({code, id, name, groups: [group ids]}), or null for an unknown code. */
    public JsonObject app(String code) {
        return first(exams.getAsJsonArray("apps"), a -> a.get("code").getAsString().equals(code));
    }

    /** All categories, flat: groups (level 1), exams (level 2), subjects (level 3). */
    public List<JsonObject> categories() {
        return all(exams.getAsJsonArray("categories"), c -> true);
    }

    public JsonObject category(long id) {
        return first(exams.getAsJsonArray("categories"), c -> id(c) == id);
    }

    /** The exams of a group or the subjects of an exam, in the data's order. */
    public List<JsonObject> children(long parentId) {
        return all(exams.getAsJsonArray("categories"), c -> c.get("parent_id").getAsLong() == parentId);
    }

    /** An exam (a level 2 category), or null where the id names none. */
    public JsonObject exam(long id) {
        JsonObject category = category(id);
        return category != null && category.get("level").getAsInt() == 2 ? category : null;
    }

    /** The question boxes of the subjects, with their question count (total). */
    public List<JsonObject> boxes(Collection<Long> subjectIds) {
        List<JsonObject> boxes = all(exams.getAsJsonArray("boxes"), b -> subjectIds.contains(b.get("category_id").getAsLong()));
        for (JsonObject box : boxes) {
            box.addProperty("total", questionsOfSubject(box.get("category_id").getAsLong()).size());
        }
        return boxes;
    }

    public JsonObject box(long id) {
        return first(exams.getAsJsonArray("boxes"), b -> id(b) == id);
    }

    /** The teaching books of a subject. */
    public List<JsonObject> books(long subjectId) {
        return all(exams.getAsJsonArray("books"), b -> b.get("categoryId").getAsLong() == subjectId);
    }

    public JsonObject book(long id) {
        return first(exams.getAsJsonArray("books"), b -> id(b) == id);
    }

    /** The chapters of a book, with their question count (questionTotal). */
    public List<JsonObject> chapters(long bookId) {
        List<JsonObject> list = all(chapters.getAsJsonArray("chapters"), c -> c.get("bookId").getAsLong() == bookId);
        for (JsonObject chapter : list) {
            chapter.addProperty("questionTotal", questionsOfChapter(id(chapter)).size());
        }
        return list;
    }

    public JsonObject chapter(long id) {
        return first(chapters.getAsJsonArray("chapters"), c -> id(c) == id);
    }

    /** The knowledge points of a chapter, with their question count (questionTotal). */
    public List<JsonObject> knowledgeOf(long chapterId) {
        JsonObject chapter = chapter(chapterId);
        List<Long> ids = chapter == null ? new ArrayList<>() : knowledgeIds(chapter);
        List<JsonObject> list = all(chapters.getAsJsonArray("knowledge"), k -> ids.contains(id(k)));
        for (JsonObject point : list) {
            point.addProperty("questionTotal", questionsOfKnowledge(id(point)).size());
        }
        return list;
    }

    public JsonObject knowledge(long id) {
        return first(chapters.getAsJsonArray("knowledge"), k -> id(k) == id);
    }

    public JsonObject question(long id) {
        return first(questions, q -> id(q) == id);
    }

    /** The questions of the ids that exist, in the order of ids. */
    public List<JsonObject> questions(Collection<Long> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (Long id : ids) {
            JsonObject question = question(id);
            if (question != null) {
                list.add(question);
            }
        }
        return list;
    }

    public List<JsonObject> questionsOfKnowledge(long knowledgeId) {
        return all(questions, q -> q.get("knowledge_id").getAsLong() == knowledgeId);
    }

    public List<JsonObject> questionsOfChapter(long chapterId) {
        JsonObject chapter = chapter(chapterId);
        List<Long> ids = chapter == null ? new ArrayList<>() : knowledgeIds(chapter);
        return all(questions, q -> ids.contains(q.get("knowledge_id").getAsLong()));
    }

    /** The questions of a subject (a level 3 category). */
    public List<JsonObject> questionsOfSubject(long subjectId) {
        return all(questions, q -> q.get("category_id").getAsLong() == subjectId);
    }

    /** The papers ({paper_info, question_list}) of a subject, of one type (PaperListRes's PAPER_TYPE_*), or of all types for -1. */
    public List<JsonObject> papers(long subjectId, int type) {
        List<JsonObject> list = all(papers, p -> {
            JsonObject info = p.getAsJsonObject("paper_info");
            return info.get("category_id").getAsLong() == subjectId && (type < 0 || info.get("type").getAsInt() == type);
        });
        list.forEach(QuestionBank::count);
        return list;
    }

    /** A paper, as PaperContent reads it: each group's question_total, the paper's total and paper_score computed. */
    public JsonObject paper(long id) {
        JsonObject paper = first(papers, p -> p.getAsJsonObject("paper_info").get("id").getAsLong() == id);
        if (paper != null) {
            count(paper);
        }
        return paper;
    }

    /** The question ids of a paper, group by group. */
    public static List<Long> questionIds(JsonObject paper) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement group : paper.getAsJsonObject("question_list").getAsJsonArray("group_list")) {
            for (JsonElement id : group.getAsJsonObject().getAsJsonArray("question_id_list")) {
                ids.add(id.getAsLong());
            }
        }
        return ids;
    }

    private static void count(JsonObject paper) {
        int total = 0;
        float score = 0;
        for (JsonElement element : paper.getAsJsonObject("question_list").getAsJsonArray("group_list")) {
            JsonObject group = element.getAsJsonObject();
            int count = group.getAsJsonArray("question_id_list").size();
            group.addProperty("question_total", count);
            total += count;
            score += count * group.get("question_score").getAsFloat();
        }
        JsonObject info = paper.getAsJsonObject("paper_info");
        info.addProperty("total", total);
        info.addProperty("paper_score", Math.round(score));
    }

    private static List<Long> knowledgeIds(JsonObject chapter) {
        List<Long> ids = new ArrayList<>();
        for (String id : chapter.get("knowledgeIdString").getAsString().split(",")) {
            ids.add(Long.parseLong(id.trim()));
        }
        return ids;
    }

    private static long id(JsonObject record) {
        return record.get("id").getAsLong();
    }

    private static JsonObject first(JsonArray records, Predicate<JsonObject> test) {
        for (JsonElement record : records) {
            if (test.test(record.getAsJsonObject())) {
                return record.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static List<JsonObject> all(JsonArray records, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement record : records) {
            if (test.test(record.getAsJsonObject())) {
                list.add(record.getAsJsonObject().deepCopy());
            }
        }
        return list;
    }
}
