/*
 * Part of the stand-in for the app's servers (see AppServer): what each user has answered. Every
 * hand-in (a chapter or daily homework, a paper, a brush set, a challenge ...) becomes a Record of
 * its answers, each marked right or wrong against the question bank; the services of practice,
 * papers, the wrong book, history, reports and rankings write and read the same records.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnswerRecords implements AppServer.Service {

    /** One answer to one topic (a question has one topic; a case question one per sub-question). */
    public static final class Answer {
        public long questionId;
        public long topicId;
        /** The answer as given: option letters ("A", "C") or the texts of blanks. */
        public List<String> given = new ArrayList<>();
        /** Right or wrong, or null where the stand-in can't mark it (a short answer). */
        public Boolean right;
        /** Seconds spent. */
        public int duration;
    }

    /** One hand-in: what kind (homework, paper, brush ...), of what (a chapter, a paper ...), when, and its answers. */
    public static final class Record {
        public long id;
        public long uid;
        public String kind;
        public long objId;
        public String name;
        public long categoryId;
        public long boxId;
        public long startTime;
        public long endTime;
        public final List<Answer> answers = new ArrayList<>();
        /** What else the hand-in carries that a service needs to answer for it later. */
        public final JsonObject extra = new JsonObject();

        public int rightCount() {
            int right = 0;
            for (Answer answer : answers) {
                right += Boolean.TRUE.equals(answer.right) ? 1 : 0;
            }
            return right;
        }

        public int wrongCount() {
            int wrong = 0;
            for (Answer answer : answers) {
                wrong += Boolean.FALSE.equals(answer.right) ? 1 : 0;
            }
            return wrong;
        }
    }

    private final List<Record> records = new ArrayList<>();

    @Override
    public void register(AppServer server) {
    }

    /** Keeps a hand-in, with the next id. */
    public Record add(Record record) {
        record.id = records.size() + 1;
        records.add(record);
        return record;
    }

    public Record record(long id) {
        return id > 0 && id <= records.size() ? records.get((int) id - 1) : null;
    }

    /** A user's hand-ins of a kind (null: all kinds), oldest first. */
    public List<Record> of(long uid, String kind) {
        List<Record> found = new ArrayList<>();
        for (Record record : records) {
            if (record.uid == uid && (kind == null || kind.equals(record.kind))) {
                found.add(record);
            }
        }
        return found;
    }

    /** Every user's hand-ins of a kind (null: all kinds), for rankings. */
    public List<Record> all(String kind) {
        List<Record> found = new ArrayList<>();
        for (Record record : records) {
            if (kind == null || kind.equals(record.kind)) {
                found.add(record);
            }
        }
        return found;
    }

    /**
     * The answers of a hand-in as the app posts them ([{question_id, topic_id, answer: [...]}]),
     * each marked against its topic in the question bank (an empty one: null); answers to topics
     * the bank doesn't have are left out.
     */
    public static List<Answer> answers(QuestionBank bank, JsonArray posted) {
        List<Answer> answers = new ArrayList<>();
        for (JsonElement element : posted) {
            JsonObject post = element.getAsJsonObject();
            Answer answer = new Answer();
            answer.questionId = post.get("question_id").getAsLong();
            answer.topicId = post.get("topic_id").getAsLong();
            JsonObject topic = topic(bank.question(answer.questionId), answer.topicId);
            if (topic == null) {
                continue;
            }
            JsonElement given = post.get("answer");
            if (given != null && given.isJsonArray()) {
                for (JsonElement option : given.getAsJsonArray()) {
                    if (!option.isJsonNull() && !option.getAsString().trim().isEmpty()) {
                        answer.given.add(option.getAsString());
                    }
                }
            }
            // an answer left empty is kept (the question was handed in) but neither right nor wrong
            answer.right = answer.given.isEmpty() ? null : mark(topic, answer.given);
            answers.add(answer);
        }
        return answers;
    }

    /** The topic of a question (null for no question or no such topic). */
    public static JsonObject topic(JsonObject question, long topicId) {
        if (question != null) {
            for (JsonElement topic : question.getAsJsonArray("topic_list")) {
                if (topic.getAsJsonObject().get("id").getAsLong() == topicId) {
                    return topic.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The latest answer given (not left empty) of a user to each question, in hand-ins of a kind (null: all kinds) that pass the test. */
    public java.util.Map<Long, Answer> latest(long uid, String kind, java.util.function.Predicate<Record> test) {
        java.util.Map<Long, Answer> latest = new java.util.LinkedHashMap<>();
        for (Record record : of(uid, kind)) {
            if (test.test(record)) {
                for (Answer answer : record.answers) {
                    if (!answer.given.isEmpty()) {
                        latest.put(answer.questionId, answer);
                    }
                }
            }
        }
        return latest;
    }

    /**
     * Marks an answer to a topic of the question bank: choices and judgements must name exactly the
     * options of answer_option, a blank its text; a short answer (type 5) can't be marked (null).
     */
    public static Boolean mark(JsonObject topic, List<String> given) {
        int type = topic.get("qtype").getAsInt();
        String expected = topic.get("answer_option").getAsString().trim();
        if (type == 5) {
            return null;
        }
        if (type == 4) {
            return given.size() == 1 && given.get(0).trim().equals(expected);
        }
        List<String> want = new ArrayList<>(Arrays.asList(expected.split("\\s*,\\s*")));
        List<String> got = new ArrayList<>();
        for (String option : given) {
            got.add(option.trim());
        }
        want.sort(null);
        got.sort(null);
        return want.equals(got);
    }
}
