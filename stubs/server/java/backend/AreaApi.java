// Part of the backend stand-in (see Backend): provinces and their cities (area/*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AreaApi {
    static void register(Backend b) {
        JsonArray provinces = b.list("area", "provinces");
        b.get("area/getProvince", r -> names(provinces, false));
        b.get("area/getProvinceMap", r -> names(provinces, true));
        b.get("area/getCity/{id}", r -> {
            JsonObject p = Backend.find(provinces, o -> o.get("id").getAsInt() == r.pathId());
            return p == null ? Backend.fail(900, "没有这个省份") : p.getAsJsonArray("cities");
        });
    }

    /** Provinces as {id, name} (with the "hot" mark for the province map). */
    private static JsonArray names(JsonArray provinces, boolean withHot) {
        JsonArray out = new JsonArray();
        for (JsonElement e : provinces) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("name", p.get("name"));
            if (withHot) o.add("hot", p.get("hot"));
            out.add(o);
        }
        return out;
    }
}
