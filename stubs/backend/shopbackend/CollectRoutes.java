/*
 * Part of the backend stand-in (see ShopBackend): the collector's collection orders, made from the merchants' parts of the orders, loading and delivering.
 */
package shopbackend;

class CollectRoutes {
    private final ShopBackend b;

    CollectRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
    }
}
