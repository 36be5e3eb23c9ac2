// Part of the backend stand-in (see Backend): the question bank and practice: chapter practice, daily practice, answers, answer cards, favourites, wrong-question book, comments, notes, error reports, study record (question/*, app/*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The bank is data.json's "question.questions" in the shape ExamQuestionEntity reads (type.value 0 single,
 * 1 multiple, 2 true/false, any with subjective; optionType 1 text, else picture options; "ischecked"
 * marks a right option; answers "B", "A,C", "正确"), plus chapterId, subjectId and videos; favourites,
 * comments, notes and error reports take the papers' questions too (question()). A user's answers
 * are kept per practice context ("source:objectId", daily practice "5:day:subject"); lists by
 * type, daily practice and statistics keep to the selected subject ("appid"); notes and error reports sit on
 * the user object under "notes" and "corrections" (MyNoteEntity / MyChangeWrongEntity list fields).
 */
class QuestionApi {
    static final int DAILY = 5;
    static final int[] TYPES = {0, 1, 2, -1, 4};
    static final String[] TYPE_NAMES = {"单选题", "多选题", "判断题", "主观题", "综合题"};

    /** One user's practice: answers by context, saved positions, objective-only choices, wrong book, favourites. */
    static class State {
        final Map<String, Map<Integer, String>> records = new HashMap<>();
        final Map<String, Integer> index = new HashMap<>();
        final Map<Integer, Boolean> objective = new HashMap<>();
        final Set<Integer> wrong = new LinkedHashSet<>(), favorites = new LinkedHashSet<>();

        Map<Integer, String> record(String key) { return records.computeIfAbsent(key, k -> new LinkedHashMap<>()); }
    }

    final Backend b;
    final List<JsonObject> bank = new ArrayList<>();
    final Map<Integer, State> states = new HashMap<>();
    /** Every answer given: userId, questionId, right, day. */
    final List<JsonObject> log = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();

    QuestionApi(Backend b) throws IOException {
        this.b = b;
        for (JsonElement e : b.list("question", "questions")) bank.add(e.getAsJsonObject());
        for (JsonElement e : b.list("question", "comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.add("likes", new JsonArray());
            comments.add(c);
        }
    }

    static void register(Backend b) throws IOException {
        new QuestionApi(b).routes();
        // "View the question" from notes and error reports; the user's error reports and notes ("corrections",
        // "notes" on the user object) by subject and their deletion (a note id that is none of the user's goes
        // on to the comment deletion registered before).
        b.get("question/getQuestionDetail", r -> {
            JsonObject q = question(b, r.qi("questionId", 0));
            return q == null ? Backend.fail(900, "试题不存在") : q;
        });
        b.post("question/pageMyCorrectingQuestion", (r, user) -> UserApi.pageOf(b, UserApi.list(user, "corrections"), r));
        b.post("question/deleteMyCorrectingQuestion", (r, user) ->
                UserApi.remove(UserApi.list(user, "corrections"), r.qi("id", 0)) ? null : Backend.fail(900, "纠错不存在"));
        Backend.Route comments = b.routes.get("GET question/delQuestionConmment");
        b.get("question/delQuestionConmment", (r, user) ->
                UserApi.remove(UserApi.list(user, "notes"), r.qi("questionCommentId", 0)) ? null
                        : comments != null ? comments.handle(r) : Backend.fail(900, "笔记不存在"));
    }

    void routes() {
        get("app/getChapterRecordAppObjective", (r, u) -> st(u).objective.getOrDefault(r.qi("chapterId", 0), false));
        get("app/getChapterRecordApp", (r, u) -> {
            int chapterId = r.qi("chapterId", 0);
            boolean objective = Boolean.parseBoolean(r.q("isObjective"));
            st(u).objective.put(chapterId, objective);
            List<JsonObject> qs = chapter(chapterId, objective);
            Map<Integer, String> rec = st(u).record("1:" + chapterId);
            JsonObject o = new JsonObject();
            o.addProperty("chapterId", chapterId);
            o.addProperty("answerCount", answered(qs, rec, null));
            o.addProperty("noAnswerCount", qs.size() - answered(qs, rec, null));
            o.addProperty("incorrectCount", answered(qs, rec, false));
            o.addProperty("questionIndex", st(u).index.getOrDefault("1:" + chapterId, 0));
            o.addProperty("isObjective", objective);
            o.add("userName", u.get("name"));
            o.add("userIcon", u.get("headImage"));
            return o;
        });
        post("question/addChapterRecord", (r, u) -> keep(st(u), "1:" + r.qi("chapterId", 0), r.qi("index", 0)));
        get("app/getChapterQuestionAll", (r, u) -> views(u, chapter(r.qi("chapterId", 0), Boolean.parseBoolean(r.q("isObjective"))), st(u).record("1:" + r.qi("chapterId", 0))));
        post("app/getAnswerCount", (r, u) -> counts(st(u).record(r.qi("source", 0) + ":" + r.qi("objectId", 0))));
        get("question/getChapterQuestionError", (r, u) -> {
            Map<Integer, String> rec = st(u).record("1:" + r.qi("chapterId", 0));
            List<JsonObject> qs = new ArrayList<>();
            for (JsonObject q : chapter(r.qi("chapterId", 0), false)) if (rec.containsKey(id(q)) && !right(q, rec.get(id(q)))) qs.add(q);
            return views(u, qs, null);
        });
        post("question/getChapterQuestionReview", (r, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : r.json().getAsJsonArray()) {
                JsonObject q = q(id.getAsInt());
                if (q != null) out.add(view(u, q, st(u).record("1:" + q.get("chapterId").getAsInt()).get(id(q))));
            }
            return out;
        });
        get("app/getChapterQuestionCard", (r, u) -> card(chapter(r.qi("chapterId", 0), Boolean.parseBoolean(r.q("isObjective"))), st(u).record("1:" + r.qi("chapterId", 0)), r.qi("index", -1)));
        post("question/answerQuestion", (r, u) -> {
            JsonObject q = q(r.qi("questionId", 0));
            if (q == null) return Backend.fail(900, "试题不存在");
            int source = r.qi("source", 0);
            String key = source == 5 ? "5:" + LocalDate.now() + ":" + subject(r) : source + ":" + r.qi("objectId", 0);
            String answer = norm(q, r.q("userAnswer", ""));
            boolean right = right(q, answer);
            State st = st(u);
            st.record(key).put(id(q), answer);
            if (source == 5) st.index.put(key, Math.min(r.qi("questionIndex", 0) + 1, DAILY - 1));
            JsonObject entry = new JsonObject();
            entry.add("userId", u.get("id"));
            entry.addProperty("questionId", id(q));
            entry.addProperty("right", right);
            entry.addProperty("day", LocalDate.now().toString());
            log.add(entry);
            if (!right) st.wrong.add(id(q));
            else if (!u.has("RemoveCorrect") || u.get("RemoveCorrect").getAsBoolean()) st.wrong.remove(id(q));
            return counts(st.record(key));
        });
        post("question/favorites", (r, u) -> {
            if (q(r.qi("questionId", 0)) == null) return Backend.fail(900, "试题不存在");
            st(u).favorites.add(r.qi("questionId", 0));
            return new Backend.Reply(Backend.OK, "收藏成功", null);
        });
        post("question/removeFavorites", (r, u) -> {
            st(u).favorites.remove(r.qi("questionId", 0));
            return new Backend.Reply(Backend.OK, "已取消收藏", null);
        });
        get("app/getIsFavorite/{id}", (r, u) -> st(u).favorites.contains(r.pathId()));

        post("question/getRandomRecord", (r, u) -> {
            String key = "5:" + r.q("day") + ":" + subject(r);
            List<JsonObject> qs = daily(r.q("day"), subject(r));
            JsonObject o = new JsonObject();
            o.addProperty("questionCount", qs.size());
            o.addProperty("answerCount", answered(qs, st(u).record(key), null));
            o.addProperty("incorrectCount", answered(qs, st(u).record(key), false));
            o.addProperty("questionIndex", st(u).index.getOrDefault(key, 0));
            return o;
        });
        post("question/addRandomRecord", (r, u) -> r.q("day") == null ? Backend.fail(900, "缺少练习日期") : keep(st(u), "5:" + r.q("day") + ":" + subject(r), r.qi("index", 0)));
        get("question/getRandomQuestion", (r, u) -> views(u, daily(r.q("day"), subject(r)), st(u).record("5:" + r.q("day") + ":" + subject(r))));
        get("app/getRandomQuestionCard", (r, u) -> card(daily(LocalDate.now().toString(), subject(r)), st(u).record("5:" + LocalDate.now() + ":" + subject(r)), r.qi("index", -1)));

        get("app/getIncorrectCount", (r, u) -> typeCounts(st(u).wrong, subject(r)));
        get("question/getIncorrectQuestion", (r, u) -> {
            st(u).records.remove("15:0");
            return views(u, ofType(st(u).wrong, r.qi("type", 0), subject(r)), null);
        });
        get("app/getIncorrectQuestionCard", (r, u) -> card(ofType(st(u).wrong, r.qi("type", 0), subject(r)), st(u).record("15:0"), -1));
        get("question/downloadIncorrect", (r, u) -> {
            List<JsonObject> qs = ofType(st(u).wrong, r.qi("type", 0), subject(r));
            if (qs.isEmpty()) return Backend.fail(900, "该题型下暂无错题，不能导出！");
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < qs.size(); i++) {
                lines.add((i + 1) + ". " + text(qs.get(i).get("title")));
                lines.add("答案：" + text(qs.get(i).get("answer")));
            }
            String name = "wrong-" + u.get("id") + "-" + b.ids.incrementAndGet() + ".pdf";
            b.files.put(name, pdf(lines));
            return b.baseUrl() + "files/" + name;
        });
        get("app/getFavoritesCount", (r, u) -> typeCounts(st(u).favorites, subject(r)));
        get("question/getFavoritesQuestion", (r, u) -> {
            st(u).records.remove("14:0");
            return views(u, ofType(st(u).favorites, r.qi("type", 0), subject(r)), null);
        });
        get("app/getFavoritesQuestionCard", (r, u) -> card(ofType(st(u).favorites, r.qi("type", 0), subject(r)), st(u).record("14:0"), -1));
        get("app/getQuestionCommentApp", (r, u) -> {
            JsonArray out = new JsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i);
                if (c.get("questionId").getAsInt() != r.qi("questionId", 0) || c.get("commentId").getAsInt() != 0) continue;
                JsonObject o = comment(u, c);
                o.addProperty("isUserComment", c.get("userId").equals(u.get("id")));
                o.add("userIcon", c.get("userIcon"));
                o.addProperty("showAllReply", false);
                JsonArray replies = new JsonArray();
                for (JsonObject reply : comments) if (reply.get("commentId").equals(c.get("id"))) replies.add(comment(u, reply));
                o.add("replyList", replies);
                out.add(o);
            }
            return out;
        });
        post("question/comment", (r, u) -> {
            JsonObject q = q(r.qi("questionId", 0));
            if (q == null) return Backend.fail(900, "试题不存在");
            if (r.qi("type", 0) == 2) return note(u, q, r);
            int parent = r.qi("commentId", 0);
            if (parent != 0 && comment(parent) == null) return Backend.fail(900, "评论不存在");
            JsonObject c = new JsonObject();
            c.addProperty("id", b.ids.incrementAndGet());
            c.addProperty("questionId", id(q));
            c.addProperty("commentId", parent);
            c.add("userId", u.get("id"));
            c.add("userName", u.get("name"));
            c.add("userIcon", u.get("headImage"));
            c.addProperty("content", r.q("content"));
            c.addProperty("thumbUp", 0);
            c.add("likes", new JsonArray());
            comments.add(c);
            return Backend.ok(null);
        });
        get("question/delQuestionConmment", (r, u) -> {
            JsonObject c = comment(r.qi("questionCommentId", 0));
            if (c == null || !c.get("userId").equals(u.get("id"))) return Backend.fail(900, "只能删除自己的评论");
            comments.removeIf(x -> x == c || x.get("commentId").equals(c.get("id")));
            return Backend.ok(null);
        });
        post("question/thumbUp", (r, u) -> {
            JsonObject c = comment(r.qi("commentId", 0));
            if (c == null) return Backend.fail(900, "评论不存在");
            JsonArray likes = c.getAsJsonArray("likes");
            if (likes.remove(u.get("id"))) return new Backend.Reply(Backend.OK, "已取消点赞", null);
            likes.add(u.get("id"));
            return new Backend.Reply(Backend.OK, "点赞成功", null);
        });
        get("question/getQuestionVideo", (r, u) -> {
            JsonObject q = q(r.qi("questionId", 0));
            JsonArray out = new JsonArray();
            if (q != null && q.has("videos")) for (JsonElement e : q.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject(), o = new JsonObject();
                o.add("url", v.get("url"));
                o.add("thumbnail", v.get("thumbnail"));
                o.addProperty("isBuy", !v.get("vip").getAsBoolean() || u.get("vip").getAsBoolean());
                out.add(o);
            }
            return out;
        });
        get("question/getQuestionNote", (r, u) -> Backend.find(UserApi.list(u, "notes"), n -> n.get("questionId").getAsInt() == r.qi("questionId", 0)));
        get("config/getCorrectType", r -> b.list("question", "correctTypes"));
        post("question/correctingQuestion", (r, u) -> {
            if (q(r.qi("questionId", 0)) == null) return Backend.fail(900, "试题不存在");
            JsonObject c = new JsonObject();
            c.addProperty("id", b.ids.incrementAndGet());
            c.addProperty("questionId", r.qi("questionId", 0));
            c.addProperty("type", r.q("type", ""));
            c.addProperty("content", r.q("content"));
            c.addProperty("images", r.q("images", ""));
            c.addProperty("comment", "");
            c.addProperty("status", 0);
            c.addProperty("createTime", now());
            UserApi.list(u, "corrections").add(c);
            return new Backend.Reply(Backend.OK, "提交成功，感谢您的纠错！", null);
        });
        get("question/getQuestionStatictics", (r, u) -> {
            int subject = subject(r), answers = 0, correct = 0, today = 0, all = 0, wrong = 0, notes = 0;
            Map<Integer, Boolean> last = new HashMap<>();
            for (JsonObject e : log) {
                if (!e.get("userId").equals(u.get("id")) || !of(q(e.get("questionId").getAsInt()), subject)) continue;
                answers++;
                if (e.get("right").getAsBoolean()) correct++;
                if (e.get("day").getAsString().equals(LocalDate.now().toString())) today++;
                last.put(e.get("questionId").getAsInt(), e.get("right").getAsBoolean());
            }
            for (JsonObject q : bank) if (of(q, subject)) all++;
            for (int id : st(u).wrong) if (of(q(id), subject)) wrong++;
            for (JsonElement n : UserApi.list(u, "notes")) if (of(q(n.getAsJsonObject().get("questionId").getAsInt()), subject)) notes++;
            JsonObject o = new JsonObject();
            o.addProperty("answerNum", answers);
            o.addProperty("todayNum", today);
            o.addProperty("correctNum", correct);
            o.addProperty("incorrectNum", answers - correct);
            o.addProperty("accurate", answers == 0 ? 0 : correct * 100 / answers);
            o.addProperty("questionNum", all);
            o.addProperty("surplusNum", all - last.size());
            o.addProperty("myCorrectNum", Collections.frequency(last.values(), true));
            o.addProperty("myIncorrectNum", wrong);
            o.addProperty("myNoteNum", notes);
            return o;
        });
    }

    private void get(String path, Backend.UserRoute route) { b.get(path, (Backend.UserRoute) (r, u) -> { synchronized (this) { return route.handle(r, u); } }); }

    private void post(String path, Backend.UserRoute route) { b.post(path, (Backend.UserRoute) (r, u) -> { synchronized (this) { return route.handle(r, u); } }); }

    private void get(String path, Backend.Route route) { b.get(path, route); }

    State st(JsonObject u) { return states.computeIfAbsent(u.get("id").getAsInt(), k -> new State()); }

    JsonObject q(int id) { return question(b, id); }

    /** The question with this id, from the question bank or the papers' questions, or null. */
    static JsonObject question(Backend b, int id) {
        JsonObject q = Backend.find(b.list("question", "questions"), o -> id(o) == id);
        return q != null ? q : ExamApi.question(b, id);
    }

    static int id(JsonObject q) { return q.get("id").getAsInt(); }

    /** The subject the app has selected (the "appid" parameter or header); 0 for none. */
    static int subject(Backend.Request r) {
        String appid = r.q("appid") != null ? r.q("appid") : r.header("appid");
        return appid == null || appid.isEmpty() ? 0 : Integer.parseInt(appid);
    }

    /** Whether the question is of the subject (any, when none is selected). */
    static boolean of(JsonObject q, int subject) { return subject == 0 || q.get("subjectId").getAsInt() == subject; }

    /** Index 0 starts the practice again: its answers go; any other index is the page to continue at. */
    static Object keep(State st, String key, int index) {
        if (index == 0) st.records.remove(key);
        st.index.put(key, index);
        return Backend.ok(null);
    }

    List<JsonObject> chapter(int chapterId, boolean objectiveOnly) {
        List<JsonObject> qs = new ArrayList<>();
        for (JsonObject q : bank) if (q.get("chapterId").getAsInt() == chapterId && !(objectiveOnly && q.get("subjective").getAsBoolean())) qs.add(q);
        return qs;
    }

    /** The day's questions of the subject: the same five for everyone on that day. */
    List<JsonObject> daily(String day, int subject) {
        List<JsonObject> qs = new ArrayList<>();
        for (JsonObject q : bank) if (of(q, subject)) qs.add(q);
        Collections.shuffle(qs, new Random(String.valueOf(day).hashCode()));
        return qs.subList(0, Math.min(DAILY, qs.size()));
    }

    /** The type a question is counted under in the wrong book and collections (-1 subjective, 4 comprehension). */
    static int bookType(JsonObject q) {
        int value = q.getAsJsonObject("type").get("value").getAsInt();
        return q.get("subjective").getAsBoolean() ? -1 : value == 99 ? 4 : value;
    }

    List<JsonObject> ofType(Set<Integer> ids, int type, int subject) {
        List<JsonObject> qs = new ArrayList<>();
        for (int id : ids) if (bookType(q(id)) == type && of(q(id), subject)) qs.add(q(id));
        return qs;
    }

    JsonArray typeCounts(Set<Integer> ids, int subject) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < TYPES.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("type", TYPES[i]);
            o.addProperty("name", TYPE_NAMES[i]);
            o.addProperty("count", ofType(ids, TYPES[i], subject).size());
            out.add(o);
        }
        return out;
    }

    /** A true/false answer is kept as the option's content, a multiple-choice one with its letters sorted. */
    static String norm(JsonObject q, String answer) {
        int type = q.getAsJsonObject("type").get("value").getAsInt();
        if (type == 2) for (JsonElement o : q.getAsJsonArray("optionList")) if (o.getAsJsonObject().get("title").getAsString().equals(answer)) return o.getAsJsonObject().get("content").getAsString();
        if (type != 1) return answer;
        List<String> letters = new ArrayList<>(List.of(answer.split(",")));
        Collections.sort(letters);
        return String.join(",", letters);
    }

    static boolean right(JsonObject q, String answer) {
        return q.get("subjective").getAsBoolean() || norm(q, answer).equals(norm(q, q.get("answer").getAsString()));
    }

    /** How many of the questions have an answer in the record (right == null), or a right / wrong one. */
    static int answered(List<JsonObject> qs, Map<Integer, String> rec, Boolean right) {
        int n = 0;
        for (JsonObject q : qs) if (rec.containsKey(id(q)) && (right == null || right == right(q, rec.get(id(q))))) n++;
        return n;
    }

    JsonObject counts(Map<Integer, String> rec) {
        int right = 0;
        for (Map.Entry<Integer, String> e : rec.entrySet()) if (right(q(e.getKey()), e.getValue())) right++;
        JsonObject o = new JsonObject();
        o.addProperty("correctCount", right);
        o.addProperty("incorrectCount", rec.size() - right);
        return o;
    }

    JsonObject view(JsonObject u, JsonObject q, String userAnswer) {
        JsonObject o = q.deepCopy();
        o.addProperty("userAnswer", userAnswer);
        o.addProperty("collect", st(u).favorites.contains(id(q)));
        int all = 0, right = 0;
        for (JsonObject e : log) if (e.get("questionId").getAsInt() == id(q)) {
            all++;
            if (e.get("right").getAsBoolean()) right++;
        }
        o.addProperty("accurate", all == 0 ? 0 : right * 100 / all);
        return o;
    }

    /** The questions with the user's answers from the record (none when rec is null). */
    JsonArray views(JsonObject u, List<JsonObject> qs, Map<Integer, String> rec) {
        JsonArray out = new JsonArray();
        for (JsonObject q : qs) out.add(view(u, q, rec == null ? null : rec.get(id(q))));
        return out;
    }

    /** The answer card: runs of one question type, cells numbered from 1; status 1 right, 0 wrong, 2 current, 3 open. */
    JsonObject card(List<JsonObject> qs, Map<Integer, String> rec, int current) {
        JsonArray groups = new JsonArray();
        JsonArray sheet = null;
        String last = null;
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = qs.get(i);
            String name = q.getAsJsonObject("type").get("name").getAsString();
            if (!name.equals(last)) {
                JsonObject group = new JsonObject();
                group.addProperty("questionTypeName", last = name);
                group.add("answerSheet", sheet = new JsonArray());
                groups.add(group);
            }
            JsonObject cell = new JsonObject();
            cell.addProperty("index", i + 1);
            cell.addProperty("status", i == current ? 2 : !rec.containsKey(id(q)) ? 3 : right(q, rec.get(id(q))) ? 1 : 0);
            sheet.add(cell);
        }
        JsonObject o = new JsonObject();
        o.add("answerCardDetails", groups);
        return o;
    }

    JsonObject comment(int id) {
        for (JsonObject c : comments) if (c.get("id").getAsInt() == id) return c;
        return null;
    }

    static JsonObject comment(JsonObject u, JsonObject c) {
        JsonObject o = new JsonObject();
        JsonArray likes = c.getAsJsonArray("likes");
        o.add("id", c.get("id"));
        o.add("content", c.get("content"));
        o.add("userName", c.get("userName"));
        o.addProperty("thumbUp", c.get("thumbUp").getAsInt() + likes.size());
        o.addProperty("thumbUpEd", likes.contains(u.get("id")));
        return o;
    }

    /** Adds the user's note to the question, or changes the one with the given id (or on the same question). */
    Object note(JsonObject u, JsonObject q, Backend.Request r) {
        JsonArray notes = UserApi.list(u, "notes");
        JsonObject n = Backend.find(notes, x -> x.get("id").getAsInt() == r.qi("id", 0) || x.get("questionId").getAsInt() == id(q));
        if (n == null) {
            notes.add(n = new JsonObject());
            n.addProperty("id", b.ids.incrementAndGet());
            n.addProperty("questionId", id(q));
            n.addProperty("questionTitle", text(q.get("title")));
        }
        n.addProperty("content", r.q("content"));
        n.addProperty("images", r.q("images", ""));
        n.addProperty("createTime", now());
        return Backend.ok(null);
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String text(JsonElement html) { return html.getAsString().replaceAll("<[^>]+>", ""); }


    /** A one-page PDF of the lines, in the standard Chinese font STSong-Light. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 40 800 Td 18 TL");
        for (String line : lines) {
            text.append(" <");
            for (char c : line.toCharArray()) text.append(String.format("%04X", (int) c));
            text.append("> Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 6 0 R >>] >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
