// Part of the backend stand-in (see Backend): the shop: categories, goods, orders, addresses, courses (mall/*, user/*Address*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

class MallApi {
    static void register(Backend b) {
        // for issue 7: the courses the user owns ("courseIds" on the user)
        b.get("mall/getMyCourse", (r, user) -> {
            JsonArray out = new JsonArray();
            if (user.has("courseIds")) for (JsonElement id : user.getAsJsonArray("courseIds")) out.add(b.byId("mall", "courses", id.getAsInt()));
            return out;
        });
    }
}
