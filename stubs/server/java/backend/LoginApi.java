// Part of the backend stand-in (see Backend): sign-in, registration, SMS codes, the start-up advert (login/*, advertise/*).
package backend;

import com.google.gson.JsonObject;

class LoginApi {
    static void register(Backend b) {
        // for issue 13 (until sign-in's own version lands): a 6-digit SMS code, answered as the app expects;
        // for a logged-in caller it is kept on the user ("codes": mobile → code) for user/checkOldMobile and
        // user/updateUserMobile.
        b.get("login/getVerficationCode", r -> {
            String mobile = r.q("mobile", ""), code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
            JsonObject user = r.user();
            if (user != null) {
                if (!user.has("codes")) user.add("codes", new JsonObject());
                user.getAsJsonObject("codes").addProperty(mobile, code);
            }
            return code;
        });
    }
}
