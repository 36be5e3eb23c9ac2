// Part of the backend stand-in (see Backend): sign-in, registration, SMS codes, the start-up advert (login/*, advertise/*).
package backend;

class LoginApi {
    static void register(Backend b) {
    }
}
