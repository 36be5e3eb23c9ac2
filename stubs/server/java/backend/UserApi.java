// Part of the backend stand-in (see Backend): the user centre: profile, messages, coupons, codes, promotion, wallet, feedback, settings, uploads (user/*, notice/*, oss/*, config/*).
package backend;

class UserApi {
    static void register(Backend b) {
        // for issue 11: the profile that VipPresenter/MinePresenter.getMyInfoDetail read (vip from the user)
        b.get("user/getUserIndex", (r, user) -> {
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            for (String f : new String[]{"id", "name", "headImage", "mobile", "vip", "vipEndTime"}) if (user.has(f)) o.add(f, user.get(f));
            return o;
        });
    }
}
