// Part of the backend stand-in (see Backend): the endpoints of accounts: register, log in, passwords.
package backend;

class AccountApi {
    static void register(Backend backend) {
        Store store = backend.store;
    }
}
