/*
 * Part of the backend stand-in (see ShopBackend): the salesman's lines, customers, big customers' goods and prices, coupons issued to customers.
 */
package shopbackend;

class SalesmanRoutes {
    private final ShopBackend b;

    SalesmanRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
    }
}
