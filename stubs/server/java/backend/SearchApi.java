// Part of the backend stand-in (see Backend): search by word and hot words, the OCR service stand-in, scan look-ups, uploaded real exam questions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Searches run over the question bank (data.json's "question.questions") of the selected subject
 * ("appid", all for none): by word every word of the search must stand in the question (title and
 * text options); the picture search scores each question by the words of the recognised text it
 * holds (Latin words, and pairs of Chinese characters), best first. A question is VIP when its
 * chapter or a parent chapter in "home.chapters" is. A user's uploads are kept on the user object
 * under "uploads" (MyRealQuestionEntity.ListBean fields; status 0 under review, 1 passed, 2 refused,
 * set by the reviewer).
 */
class SearchApi {
    static final int PAGE_SIZE = 5, PICTURE_RESULTS = 10;

    static void register(Backend b) {
        JsonObject search = b.seed.getAsJsonObject("search");
        b.get("home/getHotWords", r -> search.get("hotWords"));
        b.get("home/getSearchQuestionsPage", r -> {
            List<String> words = List.of(r.q("search", "").trim().toLowerCase(Locale.ROOT).split("\\s+"));
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement q : b.list("question", "questions")) {
                if (!words.get(0).isEmpty() && QuestionApi.of(q.getAsJsonObject(), QuestionApi.subject(r)) && words.stream().allMatch(text(q)::contains)) found.add(item(b, q));
            }
            return Backend.page(found, r.qi("pageNo", 1), PAGE_SIZE);
        });
        b.get("question/esPageSearch", r -> Backend.page(match(b, r.q("keyword", ""), QuestionApi.subject(r)), r.qi("pageNo", 1), PAGE_SIZE));
        b.get("question/esSearchList", r -> {
            List<JsonElement> found = match(b, r.q("keyword", ""), QuestionApi.subject(r));
            return found.subList(0, Math.min(PICTURE_RESULTS, found.size()));
        });
        b.post("ocr/general_basic", r -> {
            File picture = File.createTempFile("ocr", ".img");
            try {
                Files.write(picture.toPath(), r.raw);
                Process p = new ProcessBuilder("tesseract", picture.getPath(), "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                p.waitFor();
                JsonArray lines = new JsonArray();
                for (String line : text.split("\n")) {
                    if (line.isBlank()) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("words", line.trim());
                    lines.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("words_result", lines);
                o.addProperty("words_result_num", lines.size());
                return new Backend.Raw(o);
            } finally {
                picture.delete();
            }
        });
        b.get("question/getQuestionDetailScan", r -> {
            JsonObject q = question(b, r.q("questionId", ""));
            return q == null ? Backend.fail(900, "试题不存在") : item(b, q);
        });
        b.get("question/getQuestionVideoDetail", r -> {
            JsonObject q = question(b, r.q("id", ""));
            return q == null || q.getAsJsonArray("videos").size() == 0 ? Backend.fail(900, "视频不存在") : q.getAsJsonArray("videos").get(0);
        });
        b.post("question/checkExam", (r, user) -> {
            JsonObject paper = paper(b.seed.get("exam"), r.qi("examId", 0));
            if (paper == null) return Backend.fail(900, "试卷不存在");
            return user.get("vip").getAsBoolean() || !paper.get("vip").getAsBoolean();
        });
        b.get("question/uploadQuestionTips", r -> search.get("uploadTips"));
        b.post("question/uploadQuestion", (r, user) -> {
            if (r.q("images", "").isEmpty()) return Backend.fail(900, "请先上传真题图片！");
            JsonObject o = new JsonObject();
            o.addProperty("analysis", Boolean.parseBoolean(r.q("analysis")));
            for (String f : new String[]{"provinces", "cityName", "images", "description"}) o.addProperty(f, r.q(f, ""));
            o.addProperty("confirmDate", "");
            o.addProperty("comment", "");
            o.addProperty("status", 0);
            if (!user.has("uploads")) user.add("uploads", new JsonArray());
            user.getAsJsonArray("uploads").add(o);
            return new Backend.Reply(Backend.OK, "上传成功，请等待审核", null);
        });
        b.get("question/pageUploadQuestion", (r, user) -> {
            List<JsonElement> all = new ArrayList<>();
            if (user.has("uploads")) for (JsonElement e : user.getAsJsonArray("uploads")) all.add(0, e);
            return Backend.page(all, r.qi("pageNo", 1), PAGE_SIZE);
        });
    }

    /** The bank's questions that hold words of the text, those with the most first. */
    static List<JsonElement> match(Backend b, String keyword, int subject) {
        Set<String> words = new LinkedHashSet<>();
        Matcher m = Pattern.compile("[a-z0-9]{2,}|\\p{IsHan}+").matcher(keyword.toLowerCase(Locale.ROOT));
        while (m.find()) {
            String w = m.group();
            if (w.charAt(0) < 128) words.add(w);
            else for (int i = 0; i + 1 < w.length(); i++) words.add(w.substring(i, i + 2));
        }
        List<JsonElement> found = new ArrayList<>();
        for (int score = words.size(); score > 0; score--) {
            for (JsonElement q : b.list("question", "questions")) {
                if (QuestionApi.of(q.getAsJsonObject(), subject) && words.stream().filter(text(q)::contains).count() == score) found.add(item(b, q));
            }
        }
        return found;
    }

    /** The words a question is found by: its title and text options, lower-cased. */
    static String text(JsonElement q) {
        JsonObject o = q.getAsJsonObject();
        StringBuilder s = new StringBuilder(o.get("title").getAsString());
        if (o.get("optionType").getAsInt() == 1) for (JsonElement option : o.getAsJsonArray("optionList")) s.append(' ').append(option.getAsJsonObject().get("content").getAsString());
        return s.toString().toLowerCase(Locale.ROOT);
    }

    /** A result row: the question with its VIP flag and, when it has videos, a video id (the question's). */
    static JsonObject item(Backend b, JsonElement q) {
        JsonObject o = q.getAsJsonObject().deepCopy();
        o.addProperty("vip", vipChapter(b.list("home", "chapters"), o.get("chapterId").getAsInt(), false));
        if (o.getAsJsonArray("videos").size() > 0) o.add("videoId", o.get("id"));
        return o;
    }

    static boolean vipChapter(JsonArray chapters, int id, boolean parentVip) {
        if (chapters == null) return false;
        for (JsonElement e : chapters) {
            JsonObject c = e.getAsJsonObject();
            boolean vip = parentVip || c.get("vip").getAsBoolean();
            if (c.get("id").getAsInt() == id ? vip : vipChapter(c.getAsJsonArray("childs"), id, vip)) return true;
        }
        return false;
    }

    static JsonObject question(Backend b, String id) {
        return Backend.find(b.list("question", "questions"), q -> q.get("id").getAsString().equals(id));
    }

    /** The paper with this id anywhere in the exam seed (lists, folders and their child papers). */
    static JsonObject paper(JsonElement e, int id) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) {
            JsonObject p = paper(x, id);
            if (p != null) return p;
        }
        if (!e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        if (o.has("id") && o.has("vip") && o.get("id").getAsInt() == id) return o;
        for (String key : o.keySet()) {
            JsonObject p = paper(o.get(key), id);
            if (p != null) return p;
        }
        return null;
    }
}
