// Part of the backend stand-in (see Backend): the endpoints of points, vouchers, sign-in, ranking, tasks and the snail-coin exchange.
package backend;

class PointsApi {
    static void register(Backend backend) {
        Store store = backend.store;
    }
}
