// Part of the backend stand-in (see Backend): sign-in, registration, SMS codes, the start-up advert (login/*, advertise/*).
package backend;

class LoginApi {
    static void register(Backend b) {
        // for issue 9: an advert slot (12: the paper lists), from the exam seed
        b.get("advertise/getAdvertiseByType", r -> Backend.find(b.list("exam", "adverts"), a -> a.get("type").getAsInt() == r.qi("type", 0)));
    }
}
