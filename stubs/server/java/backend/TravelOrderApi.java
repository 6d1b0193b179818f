// Part of the backend stand-in (see Backend): the endpoints of travel booking and travel orders.
package backend;

class TravelOrderApi {
    static void register(Backend backend) {
        Store store = backend.store;
    }
}
