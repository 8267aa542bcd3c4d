/*
 * Part of the backend stand-in (see ShopBackend): the warehouse: stock-in of what collectors delivered, stock-out by line, shared-warehouse stock, salesmen's orders.
 */
package shopbackend;

class StoreRoutes {
    private final ShopBackend b;

    StoreRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
    }
}
