// Part of the backend stand-in (see Backend): the shop: categories, goods, orders, addresses, courses (mall/*, user/*Address*).
// What a user stores (addresses, favourites, orders, owned goods, study time) lives on the user object;
// evaluations go to the goods' comments. pay and ship are for tests only: the app never calls them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MallApi {
    static void register(Backend b) {
        b.get("mall/listCategory", r -> b.list("mall", "categories"));
        b.get("mall/pageProduct", r -> {
            int category = r.qi("categoryId", 0);
            String word = r.q("searchWord", "");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : b.list("mall", "goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("categoryId").getAsInt() == category && g.get("name").getAsString().contains(word)) found.add(withDefault(g));
            }
            return Backend.page(found, r.qi("pageNo", 1), r.qi("pageSize", 10));
        });
        b.get("mall/getProductDetail", r -> {
            JsonObject g = b.byId("mall", "goods", r.qi("id", 0));
            if (g == null) return Backend.fail(900, "商品不存在");
            JsonObject d = withDefault(g), u = r.user();
            d.addProperty("buy", u != null && has(list(u, "owned"), g.get("id").getAsInt()));
            d.addProperty("favorites", u != null && has(list(u, "favorites"), g.get("id").getAsInt()));
            return d;
        });
        b.post("mall/favorites", (r, u) -> {
            int id = r.qi("productId", 0);
            if (b.byId("mall", "goods", id) == null) return Backend.fail(900, "商品不存在");
            JsonArray favorites = list(u, "favorites");
            remove(favorites, id);
            if (r.qi("type", 0) != 1) return new Backend.Reply(Backend.OK, "已取消收藏", null);
            favorites.add(id);
            return new Backend.Reply(Backend.OK, "收藏成功", null);
        });
        b.post("mall/buyFree", (r, u) -> {
            JsonObject g = goodsOfItem(b, r.qi("productItemId", 0));
            if (g == null) return Backend.fail(900, "商品不存在");
            if (g.get("saleType").getAsInt() != 1) return Backend.fail(900, "该商品需购买后获取");
            if (has(list(u, "owned"), g.get("id").getAsInt())) return Backend.fail(900, "您已领取过该商品");
            list(u, "owned").add(g.get("id"));
            return null;
        });
        b.post("mall/confirmOrder", (r, u) -> confirm(b, u, r.json().getAsJsonObject()));
        b.post("mall/submitOrder", (r, u) -> submit(b, u, r.json().getAsJsonObject()));
        b.get("mall/checkSpread", (r, u) -> {
            String error = spreadError(b, u, Long.parseLong(r.q("spreadId")));
            JsonObject g = b.byId("mall", "goods", r.qi("productId", 0));
            if (error == null && g == null) error = "商品不存在";
            return error != null ? Backend.fail(900, error) : spreadMoney(g);
        });
        b.get("mall/getMyOrder", (r, u) -> {
            int status = r.qi("status", 0);
            JsonArray orders = list(u, "orders");
            List<JsonElement> found = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (status == 0 || status(orders.get(i).getAsJsonObject()) == status) found.add(orders.get(i));
            }
            return Backend.page(found, r.qi("pageNo", 1), 10);
        });
        b.get("mall/getMyOrderDetail", (r, u) -> orderOr(u, r.qi("id", 0), 0, o -> o));
        b.get("mall/getMyOrderExpress", (r, u) -> {
            JsonObject o = order(u, r.qi("id", 0));
            return o == null || !o.has("express") ? Backend.fail(900, "暂无物流信息") : o.get("express");
        });
        b.post("mall/cancelOrder", (r, u) -> orderOr(u, r.qi("id", 0), 1, o -> list(u, "orders").remove(o)));
        b.post("mall/receiveOrder", (r, u) -> orderOr(u, r.qi("id", 0), 3, o -> setStatus(o, 8)));
        b.post("mall/payOrder", (r, u) -> {
            int payType = r.qi("payType", 0);
            return payType != 1 && payType != 2 ? Backend.fail(900, "请选择支付方式") : orderOr(u, r.qi("id", 0), 1, o -> payParams(o, payType));
        });
        b.get("mall/getCommentDetail", (r, u) -> orderOr(u, r.qi("id", 0), 8, o -> {
            JsonObject line = new JsonObject();
            line.add("orderId", o.get("id"));
            line.add("productId", o.get("objectId"));
            line.add("title", o.get("title"));
            line.add("picture", o.get("picture"));
            line.addProperty("score", 0);
            line.addProperty("content", "");
            JsonArray lines = new JsonArray();
            lines.add(line);
            return lines;
        }));
        b.post("mall/commentOrder", (r, u) -> {
            JsonArray lines = r.json().getAsJsonArray();
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject(), o = order(u, line.get("orderId").getAsInt());
                if (o == null || status(o) != 8) return Backend.fail(900, "该订单不能评价");
                if (line.get("score").getAsInt() < 1) return Backend.fail(900, "请为商品打分");
            }
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject(), comment = new JsonObject();
                comment.add("userName", u.get("name"));
                comment.addProperty("createTime", now());
                comment.add("content", line.get("content"));
                comment.add("star", line.get("score"));
                comment.add("child", new JsonArray());
                b.byId("mall", "goods", line.get("productId").getAsInt()).getAsJsonArray("comments").add(comment);
                setStatus(order(u, line.get("orderId").getAsInt()), 4);
            }
            return new Backend.Reply(Backend.OK, "评价成功", null);
        });
        b.get("mall/getMyCourse", (r, u) -> {
            JsonArray courses = new JsonArray();
            for (JsonElement e : list(u, "owned")) {
                JsonObject g = b.byId("mall", "goods", e.getAsInt()), c = new JsonObject();
                if (g.get("type").getAsInt() != 1) continue;
                int seconds = studied(u, g.get("id").getAsInt());
                for (String key : new String[] {"id", "name", "courseRemark1", "teachers"}) c.add(key, g.get(key));
                c.addProperty("studyTime", seconds / 60 + "分" + seconds % 60 + "秒");
                c.addProperty("validateTime", g.get("validDays").getAsInt() + "天");
                courses.add(c);
            }
            return courses;
        });
        b.get("mall/getLessonDetail", (r, u) -> {
            int id = r.qi("id", 0);
            if (!has(list(u, "owned"), id)) return Backend.fail(900, "请先购买该课程");
            JsonObject d = new JsonObject();
            d.add("mallLessons", b.byId("mall", "goods", id).get("mallLessons"));
            return d;
        });
        b.post("mall/saveCourseTime", (r, u) -> {
            int id = r.qi("id", 0), lessonId = r.qi("lessonId", 0);
            // The goods page plays a course without its id: the course is the one holding the lesson.
            JsonObject holder = id != 0 ? null : Backend.find(b.list("mall", "goods"), g -> lesson(g, lessonId) != null);
            if (holder != null) id = holder.get("id").getAsInt();
            if (has(list(u, "owned"), id) && lesson(b.byId("mall", "goods", id), lessonId) != null) {
                obj(u, "studyTime").addProperty(String.valueOf(id), studied(u, id) + r.qi("lessonTime", 0));
            }
            return null;
        });
        b.get("user/getUserAddress", (r, u) -> list(u, "addresses"));
        b.post("user/addUserAddress", (r, u) -> {
            if (!r.q("phoneNumber", "").matches("1\\d{10}")) return Backend.fail(900, "请输入正确的手机号");
            JsonArray all = list(u, "addresses");
            int id = r.qi("id", 0);
            JsonObject a = id == 0 ? new JsonObject() : address(u, id);
            if (a == null) return Backend.fail(900, "地址不存在");
            if (id == 0) {
                a.addProperty("id", b.ids.incrementAndGet());
                a.addProperty("defaultStatus", all.size() == 0 ? 1 : 0);
                all.add(a);
            }
            for (String key : new String[] {"name", "phoneNumber", "detailAddress", "province", "city", "region"}) a.addProperty(key, r.q(key));
            if (r.qi("defaultStatus", 0) == 1) setDefault(all, a.get("id").getAsInt());
            return null;
        });
        b.post("user/setUserAddressDefault", (r, u) -> {
            int id = r.qi("addressId", 0);
            if (address(u, id) == null) return Backend.fail(900, "地址不存在");
            setDefault(list(u, "addresses"), id);
            return null;
        });
        b.post("user/delUserAddress", (r, u) -> {
            JsonObject a = address(u, r.qi("id", 0));
            if (a == null) return Backend.fail(900, "地址不存在");
            list(u, "addresses").remove(a);
            return null;
        });
    }

    /** Test only (the app never calls it): the payment of an unpaid order went through. */
    public static void pay(Backend b, int orderId) {
        JsonObject u = ownerOf(b, orderId), o = order(u, orderId);
        if (status(o) != 1) throw new IllegalStateException("订单不是未支付");
        setStatus(o, o.get("type").getAsInt() == 2 ? 2 : 8);
        o.addProperty("paymentTime", now());
        if (o.get("couponId").getAsInt() != 0) list(u, "usedCoupons").add(o.get("couponId"));
        if (!has(list(u, "owned"), o.get("objectId").getAsInt())) list(u, "owned").add(o.get("objectId"));
    }

    /** Test only: the shop sent the goods of a paid order. */
    public static void ship(Backend b, int orderId) {
        JsonObject o = order(ownerOf(b, orderId), orderId), express = new JsonObject(), step = new JsonObject();
        if (status(o) != 2) throw new IllegalStateException("订单不是待发货");
        setStatus(o, 3);
        step.addProperty("time", now());
        step.addProperty("context", "商家已发货，快件已揽收");
        express.addProperty("expressName", "顺丰速运");
        express.addProperty("expressNo", "SF" + o.get("orderNo").getAsString());
        express.add("list", new JsonArray());
        express.getAsJsonArray("list").add(step);
        o.add("express", express);
    }

    /** The order lines of one goods item (details empty) or of a set meal, priced, kept under a key for submitOrder. */
    private static Object confirm(Backend b, JsonObject u, JsonObject in) {
        int itemId = in.get("productItemId").getAsInt();
        JsonObject g = goodsOfItem(b, itemId);
        if (g == null) return Backend.fail(900, "商品不存在");
        if (g.get("type").getAsInt() == 1 && has(list(u, "owned"), g.get("id").getAsInt())) return Backend.fail(900, "您已购买过该课程");
        JsonObject item = byId(g.getAsJsonArray("items"), itemId), out = new JsonObject();
        double base = item.get("price").getAsDouble(), total = base;
        String title = in.has("title") && !in.get("title").isJsonNull() ? in.get("title").getAsString() : "";
        boolean physical = g.get("type").getAsInt() == 2;
        JsonArray products = new JsonArray(), subjects = new JsonArray(), lines = new JsonArray();
        lines.add(line(g.get("name").getAsString() + " " + item.get("name").getAsString(), base));
        JsonArray details = in.getAsJsonArray("details");
        if (details.size() == 0) {
            JsonObject product = new JsonObject();
            product.add("name", g.get("name"));
            product.add("item", item);
            out.add("product", product);
            title = "";
        } else {
            JsonObject meal = Backend.find(g.getAsJsonArray("setMeals"), m -> m.get("title").getAsString().equals(in.get("title").getAsString()));
            if (meal == null) return Backend.fail(900, "套餐不存在");
            products.add(product(lines.get(0).getAsJsonObject()));
            for (JsonElement e : details) {
                JsonObject d = e.getAsJsonObject(), l = null;
                int id = d.get("objectId").getAsInt();
                if (d.get("type").getAsInt() == 2) {
                    JsonObject subject = byId(meal.getAsJsonArray("specialSubjects"), id);
                    if (subject != null) {
                        subjects.add(subject);
                        l = line(subject.get("name").getAsString(), subject.get("price").getAsDouble());
                    }
                } else {
                    for (JsonElement p : meal.getAsJsonArray("products")) {
                        JsonObject style = byId(p.getAsJsonObject().getAsJsonArray("items"), id);
                        if (style != null) l = line(p.getAsJsonObject().get("name").getAsString() + " " + style.get("name").getAsString(), style.get("price").getAsDouble());
                    }
                    if (l != null) products.add(product(l));
                    physical = true;
                }
                if (l == null) return Backend.fail(900, "套餐内容有误");
                base += l.get("price").getAsDouble();
                lines.add(l);
            }
            total = Math.round(base * meal.get("discount").getAsInt()) / 100.0;
        }
        String key = "K" + b.ids.incrementAndGet();
        JsonObject draft = new JsonObject();
        draft.add("goods", g.get("id"));
        draft.addProperty("title", title.isEmpty() ? g.get("name").getAsString() : g.get("name").getAsString() + "（" + title + "）");
        draft.addProperty("totalPrice", base);
        draft.addProperty("total", total);
        draft.addProperty("showAddress", physical);
        draft.add("lines", lines);
        obj(u, "drafts").add(key, draft);
        JsonArray coupons = new JsonArray();
        for (JsonElement c : b.list("mall", "coupons")) if (!has(list(u, "usedCoupons"), c.getAsJsonObject().get("id").getAsInt())) coupons.add(c);
        out.addProperty("key", key);
        out.add("preferentials", coupons);
        out.add("products", products);
        out.add("specialSubjects", subjects);
        out.addProperty("showAddress", physical);
        out.addProperty("title", title);
        out.addProperty("totalPrice", total);
        out.addProperty("discountAmount", Math.round((base - total) * 100) / 100.0);
        out.add("userAddresses", Backend.find(list(u, "addresses"), a -> a.get("defaultStatus").getAsInt() == 1));
        return out;
    }

    /** An unpaid order from a confirmed key (replacing its earlier unpaid one), answered with the pay parameters. */
    private static Object submit(Backend b, JsonObject u, JsonObject in) {
        JsonObject draft = obj(u, "drafts").getAsJsonObject(in.get("key").getAsString());
        if (draft == null) return Backend.fail(900, "订单已失效，请重新下单");
        int payType = in.get("payType").getAsInt(), addressId = in.get("userAddressId").getAsInt(), couponId = in.get("userPreferentiaId").getAsInt();
        JsonObject earlier = draft.has("orderId") ? order(u, draft.get("orderId").getAsInt()) : null;
        if (earlier != null && status(earlier) != 1) return Backend.fail(900, "订单已支付");
        if (payType != 1 && payType != 2) return Backend.fail(900, "请选择支付方式");
        JsonObject address = address(u, addressId);
        if (draft.get("showAddress").getAsBoolean() && address == null) return Backend.fail(900, "请选择收货地址");
        JsonObject coupon = byId(b.list("mall", "coupons"), couponId);
        if (couponId != 0 && (coupon == null || has(list(u, "usedCoupons"), couponId))) return Backend.fail(900, "优惠券不可用");
        long spreadId = in.get("spreadId").getAsLong();
        String spreadError = spreadId == 0 ? null : spreadError(b, u, spreadId);
        if (spreadError != null) return Backend.fail(900, spreadError);
        JsonObject g = b.byId("mall", "goods", draft.get("goods").getAsInt()), o = new JsonObject();
        double total = draft.get("total").getAsDouble();
        double amount = Math.max(0, total - (coupon == null ? 0 : coupon.get("money").getAsDouble()) - (spreadId == 0 ? 0 : spreadMoney(g)));
        int id = b.ids.incrementAndGet();
        o.addProperty("id", id);
        o.addProperty("orderNo", "M" + System.currentTimeMillis() + id);
        o.add("title", draft.get("title"));
        o.addProperty("picture", "");
        o.add("type", g.get("type"));
        o.add("objectId", g.get("id"));
        o.addProperty("status", 1);
        o.add("totalPrice", draft.get("totalPrice"));
        o.addProperty("discountAmount", Math.round((draft.get("totalPrice").getAsDouble() - amount) * 100) / 100.0);
        o.addProperty("totalAmount", Math.round(amount * 100) / 100.0);
        o.addProperty("couponId", couponId);
        o.addProperty("spreadId", spreadId);
        o.addProperty("createTime", now());
        if (address != null) {
            o.add("name", address.get("name"));
            o.add("phoneNumber", address.get("phoneNumber"));
            o.addProperty("address", address.get("province").getAsString() + address.get("city").getAsString()
                    + address.get("region").getAsString() + address.get("detailAddress").getAsString());
        }
        o.add("products", draft.get("lines"));
        if (earlier != null) list(u, "orders").remove(earlier);
        list(u, "orders").add(o);
        draft.addProperty("orderId", id);
        return payParams(o, payType);
    }

    /** What the app hands to Alipay (an order string) or to WeChat (the PayReq fields). */
    private static JsonObject payParams(JsonObject o, int payType) {
        JsonObject p = new JsonObject();
        String no = o.get("orderNo").getAsString();
        if (payType == 1) {
            p.addProperty("alipay", "out_trade_no=" + no + "&total_amount=" + o.get("totalAmount").getAsString() + "&subject=" + o.get("title").getAsString());
        } else {
            p.addProperty("appId", "wx00000000000000");
            p.addProperty("partnerId", "1900000000");
            p.addProperty("prepayId", "wx" + no);
            p.addProperty("packageValue", "Sign=WXPay");
            p.addProperty("nonceStr", Integer.toHexString(no.hashCode()));
            p.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("sign", Integer.toHexString((no + o.get("totalAmount")).hashCode()).toUpperCase());
        }
        return p;
    }

    /** The order of this user in the given state (0: any), handed to the action, or 900. */
    private static Object orderOr(JsonObject u, int id, int state, java.util.function.Function<JsonObject, Object> action) {
        JsonObject o = order(u, id);
        if (o == null) return Backend.fail(900, "订单不存在");
        if (state != 0 && status(o) != state) return Backend.fail(900, "订单状态已变化，请刷新");
        Object answer = action.apply(o);
        return answer instanceof JsonElement ? answer : null;
    }

    private static String spreadError(Backend b, JsonObject u, long spreadId) {
        if (spreadId == u.get("id").getAsLong()) return "不能使用自己的邀请码";
        synchronized (b.users) {
            for (JsonObject other : b.users) if (other.get("id").getAsLong() == spreadId) return null;
        }
        return "邀请码不存在";
    }

    private static double spreadMoney(JsonObject g) {
        return g.has("spreadMoney") ? g.get("spreadMoney").getAsDouble() : 0;
    }

    private static JsonObject withDefault(JsonObject g) {
        JsonObject d = g.deepCopy(), first = g.getAsJsonArray("items").get(0).getAsJsonObject(), items = new JsonObject();
        items.add("price", first.get("price"));
        items.add("saleCount", first.get("saleCount"));
        d.add("defaultItems", items);
        return d;
    }

    private static JsonObject goodsOfItem(Backend b, int itemId) {
        return Backend.find(b.list("mall", "goods"), g -> byId(g.getAsJsonArray("items"), itemId) != null);
    }

    private static JsonObject lesson(JsonObject g, int lessonId) {
        for (JsonElement chapter : g.getAsJsonArray("mallLessons")) {
            JsonObject l = byId(chapter.getAsJsonObject().getAsJsonArray("child"), lessonId);
            if (l != null) return l;
        }
        return null;
    }

    private static JsonObject line(String title, double price) {
        JsonObject l = new JsonObject();
        l.addProperty("title", title);
        l.addProperty("picture", "");
        l.addProperty("price", price);
        l.addProperty("num", 1);
        return l;
    }

    /** An order line as the confirm screen's product row: name and item price. */
    private static JsonObject product(JsonObject line) {
        JsonObject p = new JsonObject(), item = new JsonObject();
        item.add("price", line.get("price"));
        p.add("name", line.get("title"));
        p.add("item", item);
        return p;
    }

    private static JsonObject ownerOf(Backend b, int orderId) {
        synchronized (b.users) {
            for (JsonObject u : b.users) if (order(u, orderId) != null) return u;
        }
        throw new IllegalArgumentException("没有这个订单：" + orderId);
    }

    private static JsonObject order(JsonObject u, int id) {
        return byId(list(u, "orders"), id);
    }

    private static JsonObject address(JsonObject u, int id) {
        return byId(list(u, "addresses"), id);
    }

    private static void setDefault(JsonArray addresses, int id) {
        for (JsonElement e : addresses) e.getAsJsonObject().addProperty("defaultStatus", e.getAsJsonObject().get("id").getAsInt() == id ? 1 : 0);
    }

    private static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    private static Object setStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        return null;
    }

    private static int studied(JsonObject u, int courseId) {
        JsonElement seconds = obj(u, "studyTime").get(String.valueOf(courseId));
        return seconds == null ? 0 : seconds.getAsInt();
    }

    private static JsonObject byId(JsonArray array, int id) {
        return Backend.find(array, o -> o.has("id") && o.get("id").getAsInt() == id);
    }

    private static boolean has(JsonArray ids, int id) {
        for (JsonElement e : ids) if (e.getAsInt() == id) return true;
        return false;
    }

    private static void remove(JsonArray ids, int id) {
        for (int i = ids.size() - 1; i >= 0; i--) if (ids.get(i).getAsInt() == id) ids.remove(i);
    }

    private static JsonArray list(JsonObject u, String key) {
        if (!u.has(key)) u.add(key, new JsonArray());
        return u.getAsJsonArray(key);
    }

    private static JsonObject obj(JsonObject u, String key) {
        if (!u.has(key)) u.add(key, new JsonObject());
        return u.getAsJsonObject(key);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
