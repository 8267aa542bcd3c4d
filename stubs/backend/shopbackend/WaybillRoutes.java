/*
 * Part of the backend stand-in (see ShopBackend): the driver's waybills, made from the orders held, loading, delivering, returns and their history.
 */
package shopbackend;

class WaybillRoutes {
    private final ShopBackend b;

    WaybillRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
    }
}
