// Part of the backend stand-in (see Backend): sign-in, registration, SMS codes, the start-up advert (login/*, advertise/*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public class LoginApi {
    /** Devices one account may log in from (code 8008 past it). */
    static final int MAX_DEVICES = 2;
    private static final Map<Backend, LoginApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());
    /** The SMS code last sent per "mobile#type" (1 register or bind, 2 login, 3 reset). */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** WeChat's one-use authorisation codes and the WeChat account (openId) each stands for. */
    private final Map<String, String> weChatCodes = new ConcurrentHashMap<>();

    static void register(Backend b) throws IOException {
        LoginApi api = new LoginApi();
        APIS.put(b, api);
        JsonObject seed = b.seed.getAsJsonObject("login");
        b.post("login/verificationMobile", r -> b.userByMobile(r.q("mobile")) == null);
        b.get("login/getVerficationCode", r -> {
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            api.smsCodes.put(r.q("mobile") + "#" + r.q("type"), code);
            return code;
        });
        b.post("login/register", r -> {
            if (!api.codeOk(r, 1)) return Backend.fail(900, "验证码不正确");
            if (b.userByMobile(r.q("mobile")) != null) return Backend.fail(900, "该手机号已注册");
            return api.session(b, b.newUser(r.q("mobile"), r.q("password")), r, seed);
        });
        b.get("login/passwordLogin", r -> {
            JsonObject u = b.userByMobile(r.q("loginName"));
            if (u == null || !u.get("password").getAsString().equals(r.q("password"))) return Backend.fail(900, "账号或密码错误");
            return api.session(b, u, r, seed);
        });
        b.post("login/smsLogin", r -> {
            if (!api.codeOk(r, 2)) return Backend.fail(900, "验证码不正确");
            JsonObject u = b.userByMobile(r.q("mobile"));
            return api.session(b, u == null ? b.newUser(r.q("mobile"), "") : u, r, seed);
        });
        b.post("login/updatePassword", r -> {
            if (!api.codeOk(r, 3)) return Backend.fail(900, "验证码不正确");
            JsonObject u = b.userByMobile(r.q("mobile"));
            if (u == null) return Backend.fail(900, "该手机号未注册");
            u.addProperty("password", r.q("password"));
            return null;
        });
        b.post("login/weChatLogin", r -> {
            String openId = api.weChatCodes.remove(r.q("code"));
            if (openId == null) return Backend.fail(500, "微信授权失败，请重新授权");
            JsonObject u = find(b, "openId", openId);
            if (u != null) return api.session(b, u, r, seed);
            JsonObject guest = new JsonObject();
            guest.addProperty("openId", openId);
            JsonObject out = new JsonObject();
            out.addProperty("token", b.login(guest));
            out.addProperty("status", 2);
            return out;
        });
        b.post("login/bindingMobile", (r, guest) -> {
            if (!api.codeOk(r, 1)) return Backend.fail(900, "验证码不正确");
            JsonObject u = b.userByMobile(r.q("mobile"));
            if (u == null) u = b.newUser(r.q("mobile"), "");
            else if (u.has("openId")) return Backend.fail(900, "该手机号已绑定其他微信");
            u.add("openId", guest.get("openId"));
            b.tokens.put(r.token, u);
            JsonObject out = new JsonObject();
            out.addProperty("token", r.token);
            out.addProperty("status", 1);
            out.add("user", view(u));
            return out;
        });
        JsonArray adverts = seed.getAsJsonArray("adverts");
        b.get("advertise/getAdvertiseByType", r -> Backend.find(adverts, a -> a.get("type").getAsInt() == r.qi("type", 0)));
    }

    /** The code WeChat hands the app when the given WeChat account agrees to sign in (what WXEntryActivity receives). */
    public static String weChatCode(Backend b, String openId) {
        String code = "wx" + b.ids.incrementAndGet();
        APIS.get(b).weChatCodes.put(code, openId);
        return code;
    }

    /** The SMS code last sent to this phone for this type, as the phone's owner reads it. */
    public static String smsCode(Backend b, String mobile, int type) {
        return APIS.get(b).smsCodes.get(mobile + "#" + type);
    }

    /** Whether authCode is the code sent to mobile for this type; a matching code is used up. */
    private boolean codeOk(Backend.Request r, int type) {
        return codeOk(this, r.q("mobile"), type, r.q("authCode"));
    }

    /** The same check for the user centre (old and new phone when the phone changes). */
    static boolean codeOk(Backend b, String mobile, int type, String code) {
        return codeOk(APIS.get(b), mobile, type, code);
    }

    private static boolean codeOk(LoginApi api, String mobile, int type, String code) {
        return code != null && api.smsCodes.remove(mobile + "#" + type, code);
    }

    /**
     * Logs the user in from the device (imei) the request names, recorded with its model and the login
     * time (MyEquipmentEntity): a new token with the user's data, as LoginEntity / RegisterEntity /
     * ThreeLoginEntity read it; a device past MAX_DEVICES gets 8008.
     */
    private Object session(Backend b, JsonObject u, Backend.Request r, JsonObject seed) {
        JsonArray devices = UserApi.list(u, "devices");
        String imei = r.q("imei", "");
        JsonObject device = Backend.find(devices, d -> d.get("imei").getAsString().equals(imei));
        if (device == null) {
            if (devices.size() >= MAX_DEVICES) {
                JsonObject d = new JsonObject();
                d.add("officalWx", seed.get("officalWx"));
                return new Backend.Reply(8008, "该账号已在" + MAX_DEVICES + "台设备上登录，新设备请联系客服解绑", d);
            }
            devices.add(device = new JsonObject());
            device.addProperty("imei", imei);
        }
        device.addProperty("model", r.q("model", ""));
        device.addProperty("loginTime", QuestionApi.now());
        JsonObject out = new JsonObject();
        out.addProperty("token", b.login(u));
        out.addProperty("status", 1);
        out.add("isSetSubject", u.get("isSetSubject"));
        out.add("officalWx", seed.get("officalWx"));
        out.add("user", view(u));
        return out;
    }

    /** The user as the app's entities read it (no password or device list). */
    private static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("devices");
        return v;
    }

    private static JsonObject find(Backend b, String field, String value) {
        synchronized (b.users) {
            for (JsonObject u : b.users) if (u.has(field) && value.equals(u.get(field).getAsString())) return u;
        }
        return null;
    }
}
