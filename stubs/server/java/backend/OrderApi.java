// Part of the backend stand-in (see Backend): the endpoints of cart, orders, payment and after-sale.
package backend;

class OrderApi {
    static void register(Backend backend) {
        Store store = backend.store;
    }
}
