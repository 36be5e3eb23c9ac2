// Part of the backend stand-in (see Backend): the user centre: profile, messages, coupons, codes, promotion, wallet, feedback, settings, uploads (user/*, notice/*, oss/*, config/*, apk/*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Per user, on the user object: profile fields (name, headImage, mobile, vip, vipEndTime, agent,
 * agentId, wxAccount, wxQrCode, appOpenId), wallet (balance, totalReward) and practice settings. Lists that start from the seed (coupons,
 * promoted users, income) are copied onto the user the first time they are read; exchanges, feedback,
 * notes and error reports (made on a question page) and login devices start empty. Redeemed activation
 * codes are used up for everyone.
 */
class UserApi {
    static final int PAGE_SIZE = 10;
    /** User fields that hold practice records (answers and progress), cleared by deleteQuestionRecord. */
    static final String[] RECORD_FIELDS = {"answers", "records"};
    static final String[] PROFILE = {"id", "name", "headImage", "mobile", "vip", "vipEndTime", "agent", "agentId",
            "wxAccount", "wxQrCode", "appOpenId", "balance"};

    static void register(Backend b) {
        JsonObject seed = b.seed.getAsJsonObject("user");
        Set<String> usedCodes = ConcurrentHashMap.newKeySet();
        b.get("user/getUserIndex", (r, user) -> {
            wallet(seed, user);
            JsonObject o = new JsonObject();
            for (String f : PROFILE) o.add(f, user.get(f));
            o.addProperty("agent", user.has("agent") && user.get("agent").getAsBoolean());
            o.add("miniWithdraw", seed.get("miniWithdraw"));
            o.addProperty("bottomAdvert1", seed.getAsJsonArray("bottomAdverts").get(0).getAsString());
            o.addProperty("bottomAdvert2", seed.getAsJsonArray("bottomAdverts").get(1).getAsString());
            return o;
        });
        b.post("user/updateUserInfo", (r, user) -> {
            String[][] fields = {{"headImage", "headImage"}, {"nickName", "name"}, {"wxAccount", "wxAccount"}, {"wxQrCode", "wxQrCode"}};
            for (String[] f : fields) if (!r.q(f[0], "").isEmpty()) user.addProperty(f[1], r.q(f[0]));
            return null;
        });
        b.post("oss/uploadImage", r -> {
            List<String> urls = r.uploads();
            return urls.isEmpty() ? Backend.fail(900, "请选择图片") : urls.get(0);
        });
        b.post("oss/uploadImages", r -> {
            List<String> urls = r.uploads();
            return urls.isEmpty() ? Backend.fail(900, "请选择图片") : String.join(",", urls);
        });
        b.post("user/checkOldMobile", (r, user) -> {
            if (!r.q("oldMobile", "").equals(str(user, "mobile"))) return Backend.fail(900, "手机号与当前绑定的不一致");
            return LoginApi.codeOk(b, r.q("oldMobile"), 3, r.q("authCode")) ? null : Backend.fail(900, "验证码不正确");
        });
        b.post("user/updateUserMobile", (r, user) -> {
            String mobile = r.q("mobile", "");
            if (!LoginApi.codeOk(b, mobile, 1, r.q("authCode"))) return Backend.fail(900, "验证码不正确");
            JsonObject other = b.userByMobile(mobile);
            if (other != null && other != user) return Backend.fail(900, "该手机号已绑定其他账号");
            user.addProperty("mobile", mobile);
            return null;
        });
        b.get("notice/pageNotice", (r, user) -> Backend.page(items(seed.getAsJsonArray("messages"), o -> true), r.qi("pageNo", 1), PAGE_SIZE));
        b.get("user/getUserPreferentia", (r, user) -> {
            int status = r.qi("status", 1);
            return items(own(seed, user, "coupons"), o -> o.get("status").getAsInt() == status);
        });
        b.get("user/getMyNote", (r, user) -> pageOf(b, list(user, "notes"), r));
        b.post("app/getUserDevice", (r, user) -> list(user, "devices"));
        b.post("user/feedback", (r, user) -> {
            if (r.q("content", "").trim().isEmpty()) return Backend.fail(900, "请输入反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("content", r.q("content"));
            f.addProperty("images", r.q("images", ""));
            f.addProperty("version", r.q("version", ""));
            list(user, "feedbacks").add(f);
            return null;
        });
        b.post("user/exchangeActivationCode", (r, user) -> {
            String code = r.q("code", "").trim();
            JsonObject c = Backend.find(seed.getAsJsonArray("activationCodes"), o -> o.get("code").getAsString().equalsIgnoreCase(code));
            if (c == null) return Backend.fail(900, "激活码不存在");
            if (!usedCodes.add(c.get("code").getAsString())) return Backend.fail(900, "该激活码已被使用");
            JsonObject e = new JsonObject();
            e.addProperty("date", now());
            e.add("title", c.get("title"));
            list(user, "exchanges").add(e);
            return null;
        });
        b.get("user/getMyExchange", (r, user) -> {
            List<JsonElement> all = items(list(user, "exchanges"), o -> true);
            java.util.Collections.reverse(all);
            return Backend.page(all, r.qi("pageNo", 1), PAGE_SIZE);
        });
        b.get("user/getShareImages1", (r, user) -> {
            JsonObject share = seed.getAsJsonObject("share"), o = new JsonObject();
            o.add("qrCode", share.get("qrCode"));
            o.add("images", share.get("images"));
            o.addProperty("shareUrl", share.get("shareUrl").getAsString() + user.get("id").getAsInt());
            return o;
        });
        b.post("user/changeAgent", (r, user) -> {
            if (agent(seed, r.q("newAgentId")) == null) return Backend.fail(900, "代理人编码不存在");
            user.addProperty("agentId", r.q("newAgentId"));
            return null;
        });
        b.post("user/agentInfo", (r, user) -> {
            JsonObject a = agent(seed, r.q("agentId"));
            return a == null ? Backend.fail(900, "代理人编码不存在") : a;
        });
        b.get("user/getNoVipSpread", (r, user) -> items(own(seed, user, "promoted"), o -> !o.get("vip").getAsBoolean()));
        b.get("user/getVipSpread", (r, user) -> items(own(seed, user, "promoted"), o -> o.get("vip").getAsBoolean()));
        b.get("user/getSpreadDetail", (r, user) -> {
            int id = r.qi("userId", 0);
            boolean mine = Backend.find(own(seed, user, "promoted"), o -> o.get("id").getAsInt() == id) != null;
            return items(seed.getAsJsonArray("spreadDetails"), o -> mine && o.get("userId").getAsInt() == id);
        });
        b.get("user/getReward", (r, user) -> {
            wallet(seed, user);
            JsonObject o = new JsonObject();
            o.add("balance", user.get("balance"));
            o.add("totalReward", user.get("totalReward"));
            return o;
        });
        b.get("user/pageChange", (r, user) -> {
            int type = r.qi("moneyType", 1);
            return Backend.page(items(own(seed, user, "income"), o -> o.get("moneyType").getAsInt() == type), r.qi("pageNo", 1), PAGE_SIZE);
        });
        b.post("user/withdraw", (r, user) -> {
            wallet(seed, user);
            if (!user.has("appOpenId")) return Backend.fail(900, "请先绑定微信");
            int amount;
            try {
                amount = Integer.parseInt(r.q("amount", "").trim());
            } catch (NumberFormatException e) {
                return Backend.fail(900, "请输入正确的提现金额");
            }
            int min = seed.get("miniWithdraw").getAsInt(), balance = user.get("balance").getAsInt();
            if (amount < min) return Backend.fail(900, "提现金额不能低于" + min + "元");
            if (amount > balance) return Backend.fail(900, "可提现余额不足");
            user.addProperty("balance", balance - amount);
            JsonObject e = new JsonObject();
            e.addProperty("moneyType", 2);
            e.addProperty("title", "提现到微信");
            e.addProperty("money", "-" + amount);
            e.addProperty("createTime", now());
            JsonArray income = new JsonArray();
            income.add(e);
            income.addAll(own(seed, user, "income"));
            user.add("income", income);
            return null;
        });
        b.post("user/bindWeixin", (r, user) -> {
            if (r.q("code", "").isEmpty()) return Backend.fail(900, "微信授权失败");
            // Any non-empty code binds, and the open id is made from the code itself; WeChat's
            // login flow instead has the server exchange the code with WeChat for the open id.
            user.addProperty("appOpenId", "wx-" + r.q("code"));
            return null;
        });
        b.post("user/unBindWeixin", (r, user) -> user.remove("appOpenId") == null ? Backend.fail(900, "尚未绑定微信") : null);
        b.post("user/helpCenter", (r, user) -> {
            JsonObject o = new JsonObject();
            o.add("list", seed.get("help"));
            return o;
        });
        b.get("config/getOfficialWeChat", r -> seed.getAsJsonObject("officialWeChat"));
        b.get("config/getOfficialWXQr", r -> seed.getAsJsonObject("officialWeChat"));
        b.post("user/updateUserConfig", (r, user) -> {
            for (String f : new String[]{"isJumpQuestion", "isJoinIncorrectQuestion", "RemoveCorrect"}) {
                if (r.q(f) != null) user.addProperty(f, Boolean.parseBoolean(r.q(f)));
            }
            return null;
        });
        b.get("apk/get", r -> seed.get("appVersion"));
        b.post("user/deleteQuestionRecord", (r, user) -> {
            for (String f : RECORD_FIELDS) user.remove(f);
            return null;
        });
        b.post("user/deleteUser", (r, user) -> {
            synchronized (b.users) {
                b.users.remove(user);
            }
            b.tokens.values().removeIf(u -> u == user);
            return null;
        });
    }

    /** The user's copy of a seed list (made on first read). */
    static JsonArray own(JsonObject seed, JsonObject user, String key) {
        if (!user.has(key)) user.add(key, seed.get(key).deepCopy());
        return user.getAsJsonArray(key);
    }

    static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    /** The user's notes or error reports on questions of the subject "appid", one page. */
    static JsonObject pageOf(Backend b, JsonArray rows, Backend.Request r) {
        int appid = r.qi("appid", 0);
        return Backend.page(items(rows, o -> {
            JsonObject q = QuestionApi.question(b, o.get("questionId").getAsInt());
            return q != null && q.get("subjectId").getAsInt() == appid;
        }), r.qi("pageNo", 1), PAGE_SIZE);
    }

    /** Removes the row with this id from the list; false when there is none. */
    static boolean remove(JsonArray rows, int id) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                rows.remove(i);
                return true;
            }
        }
        return false;
    }

    static List<JsonElement> items(JsonArray rows, Predicate<JsonObject> test) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : rows) if (test.test(e.getAsJsonObject())) out.add(e);
        return out;
    }


    private static void wallet(JsonObject seed, JsonObject user) {
        if (user.has("balance")) return;
        user.add("balance", seed.getAsJsonObject("wallet").get("balance"));
        user.add("totalReward", seed.getAsJsonObject("wallet").get("totalReward"));
    }


    private static JsonObject agent(JsonObject seed, String agentId) {
        JsonObject a = Backend.find(seed.getAsJsonArray("agents"), o -> o.get("agentId").getAsString().equals(agentId));
        if (a == null) return null;
        JsonObject o = new JsonObject();
        o.add("name", a.get("name"));
        o.add("mobile", a.get("mobile"));
        return o;
    }


    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
