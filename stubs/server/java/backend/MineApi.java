// Part of the backend stand-in (see Backend): the endpoints of the mine screens: profile, help, favourites, travellers, addresses, team, earnings, withdrawal, real name, service centre, history.
package backend;

class MineApi {
    static void register(Backend backend) {
        Store store = backend.store;
    }
}
