// Part of the backend stand-in (see Backend): the home tab: subjects, exam targets, banners, chapters tree, modules, app config (home/*, miniapp/*, question/getChapter, app/getTopicModuleTypeList).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeApi {
    static void register(Backend b) {
        // for issue 6: exam targets → study phases → subjects, and the user's onboarding choices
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

    // for issue 6: the "children" array (phases, subjects) of the item with this id, or an empty one
    private static JsonArray children(JsonArray items, int id, String key) {
        JsonObject item = Backend.find(items, o -> o.get("id").getAsInt() == id);
        return item == null ? new JsonArray() : item.getAsJsonArray(key);
    }

    // for issue 6: items as {id, name}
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
