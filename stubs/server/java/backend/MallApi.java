// Part of the backend stand-in (see Backend): the shop: categories, goods, orders, addresses, courses (mall/*, user/*Address*).
package backend;

class MallApi {
    static void register(Backend b) {
    }
}
