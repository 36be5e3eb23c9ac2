// Part of the backend stand-in (see Backend): special question sets, VIP packages and purchases (specialSubject/*, vip/*).
package backend;

class VipApi {
    static void register(Backend b) {
    }
}
