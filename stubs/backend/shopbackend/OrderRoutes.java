/*
 * Part of the backend stand-in (see ShopBackend): orders: placing them (split per merchant), lists by status, cancelling, paying, coupons, "mine" badges, feedback.
 */
package shopbackend;

class OrderRoutes {
    private final ShopBackend b;

    OrderRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
    }
}
