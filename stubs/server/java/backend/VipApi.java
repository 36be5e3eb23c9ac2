// Part of the backend stand-in (see Backend): special question sets, VIP packages and purchases (specialSubject/*, vip/*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.util.UUID;

/**
 * The special sets are the home seed's "specials" (HomeApi lists them); the ones a user bought are
 * the user's "specialIds". A purchase (vip/buyVipApp, specialSubject/submitSubjectOrder) answers pay
 * parameters and records an unpaid order in the user's "payOrders"; only {@link #pay} (called by
 * tests, never by the app) marks it paid: the set is bought, or "vip" is set and "vipEndTime"
 * moved on; its coupon is then used ("usedCoupons").
 */
public class VipApi {
    static void register(Backend b) {
        JsonObject vip = b.seed.getAsJsonObject("vip");
        JsonArray specials = b.list("home", "specials");
        b.get("vip/listPackage", r -> vip.get("packages"));
        b.get("vip/openVip", (r, user) -> {
            JsonObject o = new JsonObject();
            o.add("userId", user.get("id"));
            o.add("userName", user.get("name"));
            o.add("headImage", user.get("headImage"));
            o.add("desc", vip.get("desc"));
            o.add("vip", user.get("vip"));
            o.add("packageList", vip.get("packages"));
            o.add("rightsList", vip.get("rights"));
            return o;
        });
        b.get("vip/listPreferentia", (r, user) -> coupons(vip, user, "packageIds", r.qi("packageId", 0)));
        b.post("vip/buyVipApp", (r, user) -> {
            JsonObject pkg = b.byId("vip", "packages", r.qi("packageId", 0));
            if (pkg == null) return Backend.fail(900, "请选择VIP套餐");
            return order(b, vip, user, "vip", pkg, "packageIds", r.qi("payType", 0), r.qi("userPreferentiaId", 0));
        });
        b.get("specialSubject/getMySubject", (r, user) -> {
            int parentId = r.qi("parentId", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : specials) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.addProperty("buy", bought(user, s.get("id").getAsInt()));
                boolean top = s.get("buy").getAsBoolean() && !bought(user, s.get("parentId").getAsInt());
                if (parentId == 0 ? top : s.get("parentId").getAsInt() == parentId) out.add(s);
            }
            return out;
        });
        b.post("specialSubject/confirmSubject", (r, user) -> {
            JsonObject set = b.byId("home", "specials", r.qi("subjectId", 0));
            if (set == null) return Backend.fail(900, "专题不存在");
            JsonObject subject = new JsonObject();
            for (String f : new String[]{"name", "tags", "price"}) subject.add(f, set.get(f));
            subject.add("totalAmount", set.get("price"));
            JsonArray preferentials = new JsonArray();
            for (JsonElement e : coupons(vip, user, "specialIds", set.get("id").getAsInt())) {
                JsonObject c = e.getAsJsonObject(), p = new JsonObject();
                p.add("preferentiaId", c.get("id"));
                p.add("name", c.get("name"));
                p.add("money", c.get("money"));
                preferentials.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("specialSubject", subject);
            o.add("preferentials", preferentials);
            return o;
        });
        b.post("specialSubject/submitSubjectOrder", (r, user) -> {
            JsonObject body = r.json().getAsJsonObject();
            JsonObject set = b.byId("home", "specials", body.get("subjectId").getAsInt());
            if (set == null) return Backend.fail(900, "专题不存在");
            if (bought(user, set.get("id").getAsInt())) return Backend.fail(900, "您已购买该专题");
            return order(b, vip, user, "special", set, "specialIds", body.get("payType").getAsInt(), body.get("userPreferentiaId").getAsInt());
        });
    }

    /** Test-only (the app never calls it): the payment of the user's last unpaid order arrived; the order is applied. */
    public static JsonObject pay(JsonObject user) {
        JsonObject order = null;
        for (JsonElement e : list(user, "payOrders")) if (!e.getAsJsonObject().get("paid").getAsBoolean()) order = e.getAsJsonObject();
        order.addProperty("paid", true);
        if (order.get("type").getAsString().equals("special")) {
            list(user, "specialIds").add(order.get("itemId"));
        } else {
            LocalDate from = LocalDate.now();
            if (user.get("vip").getAsBoolean() && user.has("vipEndTime")) {
                LocalDate end = LocalDate.parse(user.get("vipEndTime").getAsString());
                if (end.isAfter(from)) from = end;
            }
            user.addProperty("vip", true);
            user.addProperty("vipEndTime", from.plusDays(order.get("days").getAsLong()).toString());
        }
        if (order.get("couponId").getAsInt() != 0) list(user, "usedCoupons").add(order.get("couponId"));
        return order;
    }

    /** An unpaid order of the item and the pay parameters of the pay type (1 Alipay, 2 WeChat). */
    private static Object order(Backend b, JsonObject vip, JsonObject user, String type, JsonObject item, String key, int payType, int couponId) {
        if (payType != 1 && payType != 2) return Backend.fail(900, "请选择支付方式");
        JsonObject coupon = null;
        if (couponId != 0) {
            coupon = Backend.find(coupons(vip, user, key, item.get("id").getAsInt()), c -> c.get("id").getAsInt() == couponId);
            if (coupon == null) return Backend.fail(900, "优惠券不可用");
        }
        double amount = Math.max(0, item.get("price").getAsDouble() - (coupon == null ? 0 : coupon.get("money").getAsDouble()));
        JsonObject o = new JsonObject();
        int id = b.ids.incrementAndGet();
        o.addProperty("id", id);
        o.addProperty("type", type);
        o.add("itemId", item.get("id"));
        o.addProperty("days", item.has("days") ? item.get("days").getAsInt() : 0);
        o.addProperty("couponId", couponId);
        o.addProperty("payType", payType);
        o.addProperty("amount", Math.round(amount * 100) / 100.0);
        o.addProperty("paid", false);
        list(user, "payOrders").add(o);
        JsonObject p = new JsonObject();
        // The Alipay SDK expects a signed order string that also carries the app id, method and
        // signature; this stub returns only the trade number, amount and subject, unsigned, so a
        // real Alipay payment cannot start from it.
        if (payType == 1) {
            p.addProperty("alipay", "out_trade_no=" + id + "&total_amount=" + o.get("amount") + "&subject=" + item.get("name").getAsString());
        } else {
            JsonObject wx = vip.getAsJsonObject("wechat");
            p.add("appId", wx.get("appId"));
            p.add("partnerId", wx.get("partnerId"));
            p.addProperty("prepayId", "wx" + id);
            p.addProperty("packageValue", "Sign=WXPay");
            p.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            p.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay expects a sign computed over these fields with the merchant key; this
            // stub's sign is only the hex hash code of the object, so the WeChat SDK would reject
            // these parameters.
            p.addProperty("sign", Integer.toHexString(p.hashCode()).toUpperCase());
        }
        return p;
    }

    /** The seed coupons for this package or set (key "packageIds" or "specialIds") that the user has not used. */
    private static JsonArray coupons(JsonObject vip, JsonObject user, String key, int id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : vip.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has(key) && c.getAsJsonArray(key).contains(new JsonPrimitive(id)) && !list(user, "usedCoupons").contains(c.get("id"))) out.add(c);
        }
        return out;
    }

    private static boolean bought(JsonObject user, int id) {
        return list(user, "specialIds").contains(new JsonPrimitive(id));
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }
}
