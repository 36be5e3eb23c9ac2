// Part of the backend stand-in (see Backend): the home tab: subjects, exam targets, banners, chapters tree, modules, app config (home/*, miniapp/*, question/getChapter, app/getTopicModuleTypeList).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Lists of the selected subject go by the "appid" header (ConstantInfo.subjectId). Per user: the
 * chosen subjects ("subjectIds"), the bought special sets ("specialIds"), the closed advert and
 * VIP strip; the exam info fields (targetId, studyPhaseId, subjectId, province, cityName) as
 * onboarding saves them.
 */
class HomeApi {
    static void register(Backend b) {
        JsonObject home = b.seed.getAsJsonObject("home");
        JsonArray subjects = b.list("home", "subjects");
        b.get("miniapp/getAll", r -> subjects);
        b.get("miniapp/getUserSubject", (r, user) -> {
            JsonArray ids = user.has("subjectIds") ? user.getAsJsonArray("subjectIds")
                    : user.has("subjectId") ? ids(user.get("subjectId")) : home.getAsJsonArray("defaultSubjectIds");
            JsonArray out = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject s = Backend.find(subjects, o -> o.get("id").getAsInt() == id.getAsInt());
                if (s != null) out.add(s);
            }
            return out;
        });
        b.post("miniapp/addUserSubject", (r, user) -> {
            JsonArray ids = new JsonArray();
            for (JsonElement id : r.json().getAsJsonArray()) {
                if (Backend.find(subjects, o -> o.get("id").getAsInt() == id.getAsInt()) != null) ids.add(id.getAsInt());
            }
            user.add("subjectIds", ids);
            return null;
        });
        b.get("home/getHomeData", (r, user) -> {
            JsonObject d = new JsonObject();
            d.add("title", field(user, "cityName", home.get("title")));
            d.add("vipNotice", user.get("vip").getAsBoolean() || user.has("vipNoticeClosed") ? null : home.get("vipNotice"));
            d.add("advertise", user.has("advertClosed") ? null : home.get("advertise"));
            d.add("indexNotice", home.get("notices"));
            for (String f : new String[]{"targetId", "studyPhaseId", "subjectId"}) d.add(f, field(user, f, new JsonPrimitive(0)));
            for (String f : new String[]{"province", "cityName", "headImage"}) d.add(f, field(user, f, new JsonPrimitive("")));
            return d;
        });
        b.get("home/closeNotice", (r, user) -> {
            int type = r.qi("type", 0);
            if (type != 1 && type != 2) return Backend.fail(900, "参数错误");
            user.addProperty(type == 1 ? "advertClosed" : "vipNoticeClosed", true);
            return null;
        });
        b.get("home/getHomeAdvertise", r -> ofSubject(b.list("home", "banners"), r));
        b.get("question/getChapter", r -> {
            String city = r.q("cityName", "");
            JsonArray out = new JsonArray();
            for (JsonElement c : ofSubject(b.list("home", "chapters"), r)) {
                JsonObject o = c.getAsJsonObject();
                if (!o.has("city") || o.get("city").getAsString().equals(city)) out.add(o);
            }
            return out;
        });
        b.get("specialSubject/getSubject", (r, user) -> {
            int parentId = r.qi("parentId", 0);
            JsonArray bought = user.has("specialIds") ? user.getAsJsonArray("specialIds") : new JsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement e : ofSubject(b.list("home", "specials"), r)) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                if (s.get("parentId").getAsInt() != parentId) continue;
                s.addProperty("buy", bought.contains(s.get("id")));
                out.add(s);
            }
            return out;
        });
        b.get("app/getTopicModuleTypeList", r -> {
            int subject = appid(r);
            JsonArray out = new JsonArray();
            for (JsonElement m : b.list("home", "modules")) {
                JsonObject o = m.getAsJsonObject();
                if (!o.has("subjectId") || o.get("subjectId").getAsInt() == subject) out.add(o);
            }
            return out;
        });
        b.get("home/getMiniApp", r -> home.get("appConfig"));
        // Exam targets → study phases → subjects, and the user's onboarding choices
        JsonArray targets = b.list("home", "targets");
        b.get("miniapp/getAllTarget", r -> idNames(targets));
        b.get("miniapp/getStudyPhase", r -> idNames(children(targets, r.qi("targetId", 0), "phases")));
        b.get("miniapp/getAppByPhase", r -> idNames(children(children(targets, r.qi("targetId", 0), "phases"), r.qi("phaseId", 0), "subjects")));
        b.post("user/saveUserCity", (r, user) -> {
            JsonObject target = Backend.find(targets, t -> t.get("id").getAsInt() == r.qi("targetId", 0));
            if (target == null) return Backend.fail(900, "请选择报考目标");
            JsonObject phase = Backend.find(target.getAsJsonArray("phases"), p -> p.get("id").getAsInt() == r.qi("studyPhaseId", 0));
            user.addProperty("targetId", target.get("id").getAsInt());
            user.addProperty("studyPhaseId", r.qi("studyPhaseId", 0));
            user.addProperty("subjectId", r.qi("subjectId", 0));
            user.add("studyPhase", (phase == null ? target : phase).get("name"));
            if (r.q("province", null) != null) user.addProperty("province", r.q("province"));
            if (r.q("cityName", null) != null) user.addProperty("cityName", r.q("cityName"));
            user.addProperty("isSetSubject", true);
            return null;
        });
        b.get("home/getIsSetSubject", (r, user) -> user.get("isSetSubject"));
    }

    private static int appid(Backend.Request r) {
        String v = r.header("appid");
        return v == null ? 0 : Integer.parseInt(v);
    }

    /** The items of the list whose subjectId is the request's selected subject. */
    private static JsonArray ofSubject(JsonArray list, Backend.Request r) {
        int subject = appid(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (e.getAsJsonObject().get("subjectId").getAsInt() == subject) out.add(e);
        return out;
    }

    private static JsonElement field(JsonObject user, String name, JsonElement dflt) {
        return user.has(name) ? user.get(name) : dflt;
    }

    private static JsonArray ids(JsonElement id) {
        JsonArray a = new JsonArray();
        a.add(id);
        return a;
    }

    // The "children" array (phases, subjects) of the item with this id, or an empty one
    private static JsonArray children(JsonArray items, int id, String key) {
        JsonObject item = Backend.find(items, o -> o.get("id").getAsInt() == id);
        return item == null ? new JsonArray() : item.getAsJsonArray(key);
    }

    // Items as {id, name}
    private static JsonArray idNames(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("id"));
            o.add("name", e.getAsJsonObject().get("name"));
            out.add(o);
        }
        return out;
    }
}
