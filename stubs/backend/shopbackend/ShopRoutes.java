/*
 * Part of the backend stand-in (see ShopBackend): the catalogue: categories, brands, products and SKUs, slideshows, notices, merchants, cart prices, often-bought goods, search.
 */
package shopbackend;

class ShopRoutes {
    private final ShopBackend b;

    ShopRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
    }
}
