// Part of the backend stand-in (see Backend): the endpoints of dance courses.
package backend;

class DanceApi {
    static void register(Backend backend) {
        Store store = backend.store;
    }
}
