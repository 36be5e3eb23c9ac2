// Part of the backend stand-in (see Backend): the user centre: profile, messages, coupons, codes, promotion, wallet, feedback, settings, uploads (user/*, notice/*, oss/*, config/*).
package backend;

class UserApi {
    static void register(Backend b) {
    }
}
