// Part of the backend stand-in (see Backend): paper lists, papers, exams, submissions, analysis, rankings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * data.json's "exam": papers (type 0 past papers, 1 mock exams, 2 teachers' sets; a folder has
 * hasChild and its papers its id as parentId) made of the "questions" pool (ExamQuestionEntity's
 * shape plus a score). Answers to a paper's questions (question/answerQuestion with the paper as
 * objectId; others go on to QuestionApi) form the user's open attempt with its saved position;
 * handing in scores the attempt and keeps it as a submission for the analysis and the paper's
 * ranking. Every answer counts for the overall ranking (user/getRank).
 */
class ExamApi {
    static final int PAGE_SIZE = 5;

    /** An attempt at a paper: answers by question id, the saved position, the start time. */
    static class Attempt {
        final Map<Integer, String> answers = new LinkedHashMap<>();
        Integer index;
        long start = System.currentTimeMillis();
    }

    final Backend b;
    final Map<String, Attempt> attempts = new HashMap<>();
    /** Handed-in papers: userId, paperId, score, answers (question id → answer). */
    final List<JsonObject> submissions = new ArrayList<>();
    /** Every answer given: userId, paperId (0 for practice), questionId, right. */
    final List<JsonObject> log = new ArrayList<>();

    ExamApi(Backend b) throws IOException {
        this.b = b;
        for (JsonElement e : b.list("exam", "papers")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("download") || !p.get("download").getAsBoolean()) continue;
            List<String> lines = new ArrayList<>(List.of(p.get("name").getAsString()));
            for (JsonObject q : questions(p)) lines.add(lines.size() + ". " + QuestionApi.text(q.get("title")));
            b.files.put("paper-" + id(p) + ".pdf", QuestionApi.pdf(lines));
            p.addProperty("url", b.baseUrl() + "files/paper-" + id(p) + ".pdf");
        }
    }

    static void register(Backend b) throws IOException {
        new ExamApi(b).routes();
    }

    void routes() {
        b.get("area/getYear", r -> b.list("exam", "years"));
        get("question/getPreviousExamPapersPage", (r, u) -> {
            String search = r.q("search", ""), province = r.q("provinces", ""), year = r.q("year", "").replaceAll("\\D", "");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject p : papers(r)) {
                if (p.get("parentId").getAsInt() == 0 && p.get("type").getAsInt() == r.qi("type", 0) && p.get("name").getAsString().contains(search)
                        && (year.isEmpty() || p.get("year").getAsString().equals(year)) && (!p.has("province") || p.get("province").getAsString().equals(province))) rows.add(row(p));
            }
            return Backend.page(rows, r.qi("pageNo", 1), PAGE_SIZE);
        });
        get("question/getExamPaperChild", (r, u) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject p : papers(r)) if (p.get("parentId").getAsInt() == r.qi("parentId", 0)) rows.add(row(p));
            return rows;
        });
        get("question/getCoverPage1", (r, u) -> {
            JsonObject p = paper(r.qi("examId", 0));
            if (p == null) return null;
            JsonObject cover = new JsonObject(), head = new JsonObject();
            Map<String, JsonObject> types = new LinkedHashMap<>();
            int total = 0;
            for (JsonObject q : questions(p)) {
                JsonObject t = types.computeIfAbsent(q.getAsJsonObject("type").get("name").getAsString(), name -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", name);
                    o.addProperty("questionCount", 0);
                    o.addProperty("totalScore", 0);
                    return o;
                });
                t.addProperty("questionCount", t.get("questionCount").getAsInt() + 1);
                t.addProperty("totalScore", t.get("totalScore").getAsInt() + score(q));
                total += score(q);
            }
            for (String f : new String[]{"id", "name", "description", "url"}) head.add(f, p.get(f));
            head.addProperty("questionCount", questions(p).size());
            head.addProperty("totalScore", total);
            cover.add("examPaper", head);
            cover.add("examQuestionTypes", Backend.GSON.toJsonTree(types.values()));
            return cover;
        });
        get("question/getExamPaperRecord", (r, u) -> attempts.getOrDefault(key(u, r.qi("examId", 0)), new Attempt()).index);
        get("question/getExamPaperQuestion", (r, u) -> {
            JsonObject p = paper(r.qi("examPaperId", 0));
            if (p == null) return Backend.fail(900, "试卷不存在");
            return views(p, attempts.computeIfAbsent(key(u, id(p)), k -> new Attempt()).answers, q -> true);
        });
        Backend.Route practice = b.routes.get("POST question/answerQuestion");
        post("question/answerQuestion", (r, u) -> {
            JsonObject p = paper(r.qi("objectId", 0)), q = null;
            if (p != null) for (JsonObject x : questions(p)) if (id(x) == r.qi("questionId", 0)) q = x;
            String answer = r.q("userAnswer", "");
            if (q == null) {
                Object reply = practice.handle(r);
                JsonObject bank = QuestionApi.question(b, r.qi("questionId", 0));
                if (bank != null && !(reply instanceof Backend.Reply)) log(u, 0, bank, answer);
                return reply;
            }
            Attempt a = attempts.computeIfAbsent(key(u, id(p)), k -> new Attempt());
            a.answers.put(id(q), QuestionApi.norm(q, answer));
            log(u, id(p), q, answer);
            int right = 0;
            for (JsonObject x : questions(p)) if (a.answers.containsKey(id(x)) && QuestionApi.right(x, a.answers.get(id(x)))) right++;
            JsonObject o = new JsonObject();
            o.addProperty("correctCount", right);
            o.addProperty("incorrectCount", a.answers.size() - right);
            return o;
        });
        post("question/saveExamRecordStatus", (r, u) -> {
            if (paper(r.qi("examId", 0)) == null) return Backend.fail(900, "试卷不存在");
            attempts.computeIfAbsent(key(u, r.qi("examId", 0)), k -> new Attempt()).index = r.qi("examIndex", 0);
            return Backend.ok(null);
        });
        get("app/getExamPaperCard", (r, u) -> {
            JsonObject p = paper(r.qi("examPaperId", 0));
            if (p == null) return Backend.fail(900, "试卷不存在");
            return card(p, attempts.getOrDefault(key(u, id(p)), new Attempt()), r.qi("index", -1));
        });
        post("question/commitExamPaper", (r, u) -> {
            JsonObject p = paper(r.json().getAsJsonObject().get("examId").getAsInt());
            if (p == null) return Backend.fail(900, "试卷不存在");
            Attempt a = attempts.getOrDefault(key(u, id(p)), new Attempt());
            attempts.remove(key(u, id(p)));
            int score = 0, total = 0, right = 0;
            JsonArray sheet = new JsonArray();
            for (JsonObject q : questions(p)) {
                String answer = a.answers.get(id(q));
                total += score(q);
                JsonObject cell = new JsonObject();
                cell.addProperty("index", sheet.size() + 1);
                cell.addProperty("status", answer == null ? 3 : QuestionApi.right(q, answer) ? 1 : 0);
                sheet.add(cell);
                if (answer != null && QuestionApi.right(q, answer)) {
                    right++;
                    score += score(q);
                }
            }
            JsonObject sub = new JsonObject();
            sub.add("userId", u.get("id"));
            sub.addProperty("paperId", id(p));
            sub.addProperty("score", score);
            sub.add("answers", Backend.GSON.toJsonTree(a.answers));
            submissions.add(sub);
            long seconds = (System.currentTimeMillis() - a.start) / 1000;
            JsonObject result = new JsonObject();
            result.addProperty("score", score);
            result.addProperty("totalScore", total);
            result.addProperty("correctNum", right);
            result.addProperty("incorrectNum", a.answers.size() - right);
            result.addProperty("noAnswerNum", questions(p).size() - a.answers.size());
            result.addProperty("useTime", String.format("%d分%02d秒", seconds / 60, seconds % 60));
            result.add("answerSheet", sheet);
            return result;
        });
        get("question/getExamPaperQuestionParsing", (r, u) -> {
            JsonObject p = paper(r.qi("examPaperId", 0));
            return p == null ? Backend.fail(900, "试卷不存在") : views(p, handedIn(u, id(p)), q -> true);
        });
        post("question/WrongTopicParsing", (r, u) -> {
            JsonObject p = paper(r.qi("examId", 0));
            Map<Integer, String> answers = p == null ? null : handedIn(u, id(p));
            if (answers == null) return Backend.fail(900, "请先交卷");
            JsonArray wrong = views(p, answers, q -> answers.containsKey(id(q)) && !QuestionApi.right(q, answers.get(id(q))));
            return wrong.isEmpty() ? Backend.fail(900, "本次考试没有答错的题") : wrong;
        });
        post("question/getExamIndexQuestion", (r, u) -> {
            JsonObject p = paper(r.qi("examId", 0));
            int index = r.qi("index", 0);
            if (p == null || index < 1 || index > questions(p).size()) return Backend.fail(900, "没有这道题");
            return views(p, handedIn(u, id(p)), q -> q == questions(p).get(index - 1));
        });
        get("question/gerExamRanking", (r, u) -> {
            Map<String, JsonObject> best = new LinkedHashMap<>();
            for (JsonObject s : submissions) {
                if (s.get("paperId").getAsInt() != r.qi("examId", 0)) continue;
                JsonObject old = best.get(s.get("userId").getAsString());
                if (old == null || s.get("score").getAsInt() > old.get("score").getAsInt()) best.put(s.get("userId").getAsString(), s);
            }
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject s : best.values()) users.add(rankUser(s.get("userId"), s.get("score").getAsInt()));
            users.sort(Comparator.comparingInt(o -> -o.get("score").getAsInt()));
            return rank(users);
        });
        get("user/getRank", (r, u) -> {
            Set<JsonElement> ids = new LinkedHashSet<>();
            for (JsonObject e : log) ids.add(e.get("userId"));
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement id : ids) users.add(rankUser(id, 0));
            users.sort(Comparator.comparingInt((JsonObject o) -> -o.get(r.qi("type", 2) == 1 ? "answerNum" : "accurate").getAsInt())
                    .thenComparingInt(o -> -o.get("answerNum").getAsInt()));
            return rank(users);
        });
    }

    private void get(String path, Backend.UserRoute route) { b.get(path, (Backend.UserRoute) (r, u) -> { synchronized (this) { return route.handle(r, u); } }); }

    private void post(String path, Backend.UserRoute route) { b.post(path, (Backend.UserRoute) (r, u) -> { synchronized (this) { return route.handle(r, u); } }); }

    static int id(JsonObject o) { return o.get("id").getAsInt(); }

    static int score(JsonObject q) { return q.get("score").getAsInt(); }

    static String key(JsonObject u, int paperId) { return u.get("id") + ":" + paperId; }

    static JsonObject question(Backend b, int id) { return Backend.find(b.list("exam", "questions"), q -> id(q) == id); }

    JsonObject paper(int id) {
        JsonObject p = b.byId("exam", "papers", id);
        return p == null || p.get("hasChild").getAsBoolean() ? null : p;
    }

    /** The papers and folders of the subject the app has selected ("appid" header). */
    List<JsonObject> papers(Backend.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("exam", "papers")) if (e.getAsJsonObject().get("subjectId").getAsString().equals(r.header("appid"))) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> questions(JsonObject p) {
        List<JsonObject> qs = new ArrayList<>();
        for (JsonElement id : p.getAsJsonArray("questionIds")) qs.add(question(b, id.getAsInt()));
        return qs;
    }

    /** A row of the lists: a folder counts the people and questions of its papers. */
    JsonObject row(JsonObject p) {
        List<JsonObject> parts = new ArrayList<>();
        if (p.get("hasChild").getAsBoolean()) {
            for (JsonElement e : b.list("exam", "papers")) if (e.getAsJsonObject().get("parentId").getAsInt() == id(p)) parts.add(e.getAsJsonObject());
        } else parts.add(p);
        Set<JsonElement> people = new LinkedHashSet<>();
        int count = 0;
        for (JsonObject part : parts) {
            count += part.has("questionIds") ? part.getAsJsonArray("questionIds").size() : 0;
            for (JsonObject e : log) if (e.get("paperId").getAsInt() == id(part)) people.add(e.get("userId"));
        }
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "name", "vip", "hasChild"}) o.add(f, p.get(f));
        o.addProperty("totalPeople", people.size());
        o.addProperty("questionCount", count);
        JsonArray heads = new JsonArray();
        for (JsonElement id : people) heads.add(user(id).get("headImage"));
        o.add("userHeadImasges", heads);
        return o;
    }

    /** The answers of the user's last handed-in attempt at the paper, or null. */
    Map<Integer, String> handedIn(JsonObject u, int paperId) {
        for (int i = submissions.size() - 1; i >= 0; i--) {
            JsonObject s = submissions.get(i);
            if (s.get("paperId").getAsInt() == paperId && s.get("userId").equals(u.get("id"))) {
                Map<Integer, String> answers = new HashMap<>();
                for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("answers").entrySet()) answers.put(Integer.valueOf(e.getKey()), e.getValue().getAsString());
                return answers;
            }
        }
        return null;
    }

    /** The paper's questions that pass the test, with its name, the user's answers and each question's accuracy over all answers. */
    JsonArray views(JsonObject p, Map<Integer, String> answers, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonObject q : questions(p)) {
            if (!test.test(q)) continue;
            JsonObject o = q.deepCopy();
            int all = 0, right = 0;
            for (JsonObject e : log) if (e.get("questionId").getAsInt() == id(q)) {
                all++;
                if (e.get("right").getAsBoolean()) right++;
            }
            o.addProperty("accurate", all == 0 ? 0 : right * 100 / all);
            o.add("examPaperName", p.get("name"));
            o.addProperty("userAnswer", answers == null ? null : answers.get(id(q)));
            o.addProperty("answerIndex", 1);
            out.add(o);
        }
        return out;
    }

    /** The answer card: runs of one question type, cells numbered from 1; status 2 current, 1 answered, 3 open. */
    JsonObject card(JsonObject p, Attempt a, int current) {
        JsonArray groups = new JsonArray();
        JsonArray sheet = null;
        String last = null;
        List<JsonObject> qs = questions(p);
        for (int i = 0; i < qs.size(); i++) {
            String name = qs.get(i).getAsJsonObject("type").get("name").getAsString();
            if (!name.equals(last)) {
                JsonObject group = new JsonObject();
                group.addProperty("questionTypeName", last = name);
                group.add("answerSheet", sheet = new JsonArray());
                groups.add(group);
            }
            JsonObject cell = new JsonObject();
            cell.addProperty("index", i + 1);
            cell.addProperty("status", i == current ? 2 : a.answers.containsKey(id(qs.get(i))) ? 1 : 3);
            sheet.add(cell);
        }
        JsonObject o = new JsonObject();
        o.add("answerCardDetails", groups);
        return o;
    }

    void log(JsonObject u, int paperId, JsonObject q, String answer) {
        JsonObject e = new JsonObject();
        e.add("userId", u.get("id"));
        e.addProperty("paperId", paperId);
        e.addProperty("questionId", id(q));
        e.addProperty("right", QuestionApi.right(q, answer));
        log.add(e);
    }

    JsonObject user(JsonElement id) {
        synchronized (b.users) {
            for (JsonObject u : b.users) if (u.get("id").equals(id)) return u;
        }
        return null;
    }

    /** A ranked user: name, head image, the given score, answer count and accuracy over all their answers. */
    JsonObject rankUser(JsonElement id, int score) {
        int all = 0, right = 0;
        for (JsonObject e : log) if (e.get("userId").equals(id)) {
            all++;
            if (e.get("right").getAsBoolean()) right++;
        }
        JsonObject u = user(id), o = new JsonObject();
        o.add("name", u.get("name"));
        o.add("headImage", u.get("headImage"));
        o.addProperty("score", score);
        o.addProperty("answerNum", all);
        o.addProperty("accurate", all == 0 ? 0 : right * 100 / all);
        return o;
    }

    static JsonObject rank(List<JsonObject> users) {
        JsonObject o = new JsonObject();
        o.add("users", Backend.GSON.toJsonTree(users));
        return o;
    }

}
