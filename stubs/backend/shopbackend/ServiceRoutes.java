/*
 * Part of the backend stand-in (see ShopBackend): customer service: outstanding payments, monthly ordering stats, service orders; evaluations.
 */
package shopbackend;

class ServiceRoutes {
    private final ShopBackend b;

    ServiceRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
    }
}
