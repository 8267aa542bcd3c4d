/*
 * Part of the backend stand-in (see ShopBackend): the salesman's lines, customers, big customers' goods and prices, coupons issued to customers.
 */
package shopbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers the salesman-side handlers on the shared ShopBackend. Each handler reads the call's
 * parameters, checks the signed-in user's role code through userType (salesman() demands "7"), and
 * reads or changes the backend's in-memory tables of users, products, big-customer goods and SKU
 * prices, coupons, feedback, files and orders. The biguserappdetail handler wraps whatever handler
 * b.routes holds for that path when register runs, so that handler has to be registered earlier.
 * placeOrder prices each line from the SKU's platform price, replaced by the customer's own
 * bigUserSkus price where one exists, bills a gift line for one unit fewer, and caps the coupon at
 * the total: 2 units at 5.0 as a gift with a coupon of 20 give a total of 5.0 and a pay amount of
 * 0. Filters compare values as text through same() and matches(), and an empty or "null" filter
 * lets every row through.
 */
class SalesmanRoutes {
    private final ShopBackend b;

    SalesmanRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
        // customers of a user type (0 small, 1 big), on a line and/or of a salesman, by shop name
        b.route("/umsplatformuser/page", c -> {
            c.user();
            List<Object> rows = new ArrayList<>();
            for (Object o : b.table("users")) {
                JSONObject u = (JSONObject) o;
                if (!String.valueOf(c.get("userType")).equals(userType(u))
                        || !matches(c.get("lineId"), u.get("lineId"))
                        || !matches(c.get("salesmanId"), u.get("salesmanId"))
                        || !empty(c.get("hotelname")) && !String.valueOf(u.get("hotelname")).contains(c.get("hotelname"))) {
                    continue;
                }
                JSONObject row = AccountRoutes.publicUser(u);
                row.put("userType", Integer.valueOf(userType(u)));
                rows.add(row);
            }
            return ShopBackend.page(rows, c.getInt("current", 1), c.getInt("size", 10));
        });

        // a big customer's product: a salesman may also open one not yet on the list, to add it
        ShopBackend.Route contracted = b.routes.get("/pmsproduct/biguserappdetail");
        b.route("/pmsproduct/biguserappdetail", c -> {
            try {
                return contracted.handle(c);
            } catch (ShopBackend.ApiError e) {
                if (!"7".equals(userType(c.user()))) {
                    throw e;
                }
                return product(c.get("productId"));
            }
        });

        // the salesman's category page: the goods of a second-level category, of one brand if given
        b.route("/pmsproductcategory/categoryByProduct", c -> {
            JSONArray products = new JSONArray();
            for (Object o : b.table("products")) {
                JSONObject p = (JSONObject) o;
                if (same(p.get("productCategoryId"), c.get("secondId")) && matches(c.get("brand"), p.get("brand"))
                        && p.getIntValue("publishStatus") == 1 && p.getIntValue("deleteStatus") == 0) {
                    products.add(p);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("productList", products);
            return data;
        });

        // a big customer's own list of goods, with a price per SKU
        b.route("/pmsproduct/biguserappadd", c -> {
            salesman(c);
            JSONObject customer = customer(c.get("userId"), "1");
            if (empty(c.get("ids"))) {
                throw new ShopBackend.ApiError(500, "请选择商品");
            }
            for (String id : c.get("ids").split(",")) {
                JSONObject product = product(id);
                if (bigUserProduct(customer, id) != null) {
                    throw new ShopBackend.ApiError(500, product.getString("name") + " 已在大客户商品中");
                }
                JSONObject row = new JSONObject(true);
                row.put("id", b.nextId("bigUserProducts"));
                row.put("userId", customer.get("id"));
                row.put("productId", product.get("id"));
                row.put("price", product.get("price"));
                b.table("bigUserProducts").add(row);
                for (Object s : product.getJSONArray("skuList")) {
                    JSONObject sku = new JSONObject(true);
                    sku.put("id", b.nextId("bigUserSkus"));
                    sku.put("userId", customer.get("id"));
                    sku.put("productId", product.get("id"));
                    sku.put("skuId", ((JSONObject) s).get("id"));
                    sku.put("platformPrice", ((JSONObject) s).get("platformPrice"));
                    b.table("bigUserSkus").add(sku);
                }
            }
            return null;
        });
        b.route("/pmsproduct/biguserappdelete", c -> {
            salesman(c);
            JSONObject customer = customer(c.get("userId"), "1");
            JSONObject row = bigUserProduct(customer, c.get("productId"));
            if (row == null) {
                throw new ShopBackend.ApiError(500, "该商品不在大客户商品中");
            }
            b.table("bigUserProducts").remove(row);
            b.table("bigUserSkus").removeIf(s -> same(((JSONObject) s).get("userId"), customer.get("id"))
                    && same(((JSONObject) s).get("productId"), c.get("productId")));
            return null;
        });
        // a product with one SKU row per big customer that has it, carrying that customer's price
        b.route("/pmsproduct/biguserappdetailadmin", c -> {
            salesman(c);
            JSONObject product = (JSONObject) product(c.get("productId")).clone();
            JSONArray skus = new JSONArray();
            for (Object o : b.table("bigUserSkus")) {
                JSONObject userSku = (JSONObject) o;
                if (!same(userSku.get("productId"), product.get("id"))) {
                    continue;
                }
                for (Object s : product.getJSONArray("skuList")) {
                    if (same(((JSONObject) s).get("id"), userSku.get("skuId"))) {
                        JSONObject sku = (JSONObject) ((JSONObject) s).clone();
                        JSONObject user = b.byId("users", userSku.get("userId"));
                        sku.put("userId", userSku.get("userId"));
                        sku.put("userName", user == null ? null : user.get("hotelname"));
                        sku.put("userSkuId", userSku.get("id"));
                        sku.put("platformPrice", userSku.get("platformPrice"));
                        skus.add(sku);
                    }
                }
            }
            product.put("skuList", skus);
            return product;
        });
        b.route("/pmsproduct/biguserappupdate", c -> {
            salesman(c);
            JSONObject userSku = b.byId("bigUserSkus", c.get("id"));
            if (userSku == null) {
                throw new ShopBackend.ApiError(500, "规格不存在");
            }
            userSku.put("platformPrice", price(c.get("platformPrice")));
            return null;
        });

        // coupons a salesman gives a customer, by amount
        b.route("/umscompany/bmssalesmancouponadd", c -> {
            JSONObject salesman = salesman(c);
            JSONObject customer = customer(c.get("userId"), null);
            JSONObject row = new JSONObject(true);
            row.put("id", b.nextId("salesmanCoupons"));
            row.put("userId", customer.get("id"));
            row.put("salesmanId", salesman.get("id"));
            row.put("amount", price(c.get("amount")));
            row.put("isUse", 0);
            row.put("hotelname", customer.get("hotelname"));
            row.put("nickName", customer.get("nickName"));
            row.put("createTime", now());
            b.table("salesmanCoupons").add(row);
            return null;
        });
        // a customer's coupons from salesmen (the customer's own when no userId is given), used (1) or not (0)
        b.route("/umscompany/bmssalesmancouponlist", c -> {
            c.user();
            String userId = empty(c.get("userId")) ? c.user().getString("id") : c.get("userId");
            JSONArray coupons = new JSONArray();
            for (Object o : b.table("salesmanCoupons")) {
                JSONObject coupon = (JSONObject) o;
                if (same(coupon.get("userId"), userId) && matches(c.get("isUse"), coupon.get("isUse"))) {
                    coupons.add(coupon);
                }
            }
            return coupons;
        });
        b.route("/umscompany/addsalesmanfeedback", c -> {
            JSONObject salesman = salesman(c);
            if (empty(c.get("content"))) {
                throw new ShopBackend.ApiError(500, "请填写反馈内容");
            }
            JSONObject row = new JSONObject(true);
            row.put("id", b.nextId("salesmanFeedback"));
            for (String key : new String[]{"title", "content", "phone", "pic", "username"}) {
                row.put(key, c.get(key));
            }
            row.put("userId", salesman.get("id"));
            row.put("createTime", now());
            b.table("salesmanFeedback").add(row);
            return null;
        });
        // the feedback photos: stored by object name, deleted by it
        b.route("/api/file/oss/bucket/goodimg/object/", c -> {
            salesman(c);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"").matcher(String.valueOf(c.raw));
            if (!name.find()) {
                throw new ShopBackend.ApiError(500, "请选择文件");
            }
            JSONObject file = new JSONObject(true);
            file.put("id", String.valueOf(b.nextId("salesmanFiles")));
            file.put("bucketName", "goodimg");
            file.put("fileName", name.group(1));
            file.put("fileSuffix", name.group(1).replaceAll(".*\\.", ""));
            file.put("objectPath", "goodimg/" + file.get("id") + "/" + name.group(1));
            file.put("objectUrl", b.baseUrl() + file.get("objectPath"));
            b.table("salesmanFiles").add(file);
            return file;
        });
        b.route("/api/file/bucket/goodimg/object/", c -> {
            for (Object o : b.table("salesmanFiles")) {
                if (((JSONObject) o).getString("objectPath").equals(c.get("objectName"))) {
                    b.table("salesmanFiles").remove(o);
                    return o;
                }
            }
            throw new ShopBackend.ApiError(500, "文件不存在");
        });

        // orders placed by the salesman for the chosen customer
        b.route("/omsorder/addadminorder", c -> placeOrder(c, customer(c.get("userId"), "0")));
        b.route("/omsorder/biguseraddadmin", c -> placeOrder(c, customer(c.get("userId"), "1")));
        b.route("/omsorder/adminparentpage", c -> {
            // a salesman's own orders, or (warehouse) those of the salesman asked for
            c.user();
            String salesmanId = empty(c.get("salesmanId")) ? salesman(c).getString("id") : c.get("salesmanId");
            List<Object> rows = new ArrayList<>();
            for (Object o : b.table("orders")) {
                JSONObject order = (JSONObject) o;
                if (same(order.get("salesmanId"), salesmanId) && matches(c.get("status"), order.get("status"))) {
                    rows.add(0, order);
                }
            }
            return ShopBackend.page(rows, c.getInt("current", 1), c.getInt("size", 10));
        });
        // the sub-orders (items) of one of the salesman's orders
        b.route("/omsorder/adminapppage", c -> {
            // the salesman's own orders, or any of the company's for its warehouse
            JSONObject user = c.user();
            JSONObject order = b.byId("orders", c.get("id"));
            if (order == null || !("7".equals(userType(user)) && same(order.get("salesmanId"), user.get("id"))
                    || "9".equals(userType(user)) && same(order.get("companyId"), user.get("companyId")))) {
                throw new ShopBackend.ApiError(500, "订单不存在");
            }
            return ShopBackend.page(order.getJSONArray("omsOrderItemList"), c.getInt("current", 1), c.getInt("size", 10));
        });
        b.route("/omsorder/getorderbyadminid", c -> {
            JSONObject salesman = salesman(c);
            JSONArray counts = new JSONArray();
            for (int status : new int[]{10, 20, 30}) {
                int num = 0;
                for (Object o : b.table("orders")) {
                    JSONObject order = (JSONObject) o;
                    if (same(order.get("salesmanId"), salesman.get("id")) && order.getIntValue("status") == status) {
                        num++;
                    }
                }
                JSONObject item = new JSONObject(true);
                item.put("status", status);
                item.put("num", num);
                counts.add(item);
            }
            return counts;
        });
    }

    /**
     * Stores an order for the customer: each line priced from the catalogue (a big customer's own
     * price where one is set), a gift line less one unit as the submit screen counts it, less a
     * coupon the salesman gave this customer.
     */
    private Object placeOrder(ShopBackend.Call c, JSONObject customer) {
        JSONObject salesman = salesman(c);
        JSONArray lines = c.body.getJSONArray("omsOrderItemList");
        if (lines == null || lines.isEmpty()) {
            throw new ShopBackend.ApiError(500, "请选择商品");
        }
        long id = b.nextId("orders");
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
        JSONObject order = new JSONObject(true);
        JSONArray items = new JSONArray();
        long itemId = 1;
        for (Object o : b.table("orders")) {
            for (Object i : ((JSONObject) o).getJSONArray("omsOrderItemList")) {
                itemId = Math.max(itemId, ((JSONObject) i).getLongValue("id") + 1);
            }
        }
        double total = 0;
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            JSONObject[] found = sku(line.getString("productSkuId"));
            int quantity = line.getIntValue("productQuantity");
            if (quantity <= 0) {
                throw new ShopBackend.ApiError(500, "商品数量有误");
            }
            double price = found[1].getDoubleValue("platformPrice");
            for (Object u : b.table("bigUserSkus")) {
                if (same(((JSONObject) u).get("userId"), customer.get("id")) && same(((JSONObject) u).get("skuId"), found[1].get("id"))) {
                    price = ((JSONObject) u).getDoubleValue("platformPrice");
                }
            }
            boolean gift = line.getIntValue("isGive") == 1;
            JSONObject item = new JSONObject(true);
            item.put("id", itemId++);
            item.put("orderId", id);
            item.put("orderSn", sn);
            item.put("companyId", customer.get("companyId"));
            for (String key : new String[]{"productId:id", "productName:name", "productPic:pic", "picUrl:picUrl", "productSn:productSn",
                    "productBrand:brand", "productCategoryId:productCategoryId", "merchantId:merchantId", "merchantName:merchantName"}) {
                item.put(key.split(":")[0], found[0].get(key.split(":")[1]));
            }
            item.put("productSkuId", found[1].get("id"));
            item.put("productSkuCode", found[1].get("skuCode"));
            item.put("productSkuSpec", found[1].get("specification"));
            item.put("productSkuUnit", found[1].get("unit"));
            item.put("productPrice", price);
            item.put("productQuantity", quantity);
            item.put("isGive", gift ? 1 : 0);
            item.put("totalAmount", gift ? price * (quantity - 1) : price * quantity);
            JSONObject merchant = b.byId("merchants", found[0].get("merchantId"));
            item.put("merchantPhone", merchant == null ? null : merchant.get("merchantPhone"));
            item.put("status", 10);
            item.put("createTime", now());
            items.add(item);
            total += item.getDoubleValue("totalAmount");
        }
        double couponAmount = 0;
        if (!empty(c.get("couponId"))) {
            JSONObject coupon = b.byId("salesmanCoupons", c.get("couponId"));
            if (coupon == null || !same(coupon.get("userId"), customer.get("id")) || coupon.getIntValue("isUse") != 0) {
                throw new ShopBackend.ApiError(500, "优惠券不可用");
            }
            coupon.put("isUse", 1);
            couponAmount = Math.min(coupon.getDoubleValue("amount"), total);
            order.put("couponId", coupon.get("id"));
        }
        order.put("id", id);
        order.put("orderSn", sn);
        order.put("userId", customer.get("id"));
        order.put("userHotelname", customer.get("hotelname"));
        order.put("userNickName", customer.get("nickName"));
        order.put("userPhone", customer.get("phone"));
        order.put("userType", Integer.valueOf(userType(customer)));
        order.put("companyId", customer.get("companyId"));
        order.put("lineId", customer.get("lineId"));
        order.put("lineName", customer.get("lineName"));
        order.put("status", 10);
        order.put("payType", "0");
        order.put("categoryNum", items.size());
        order.put("deleteStatus", 0);
        order.put("totalAmount", total);
        order.put("couponAmount", couponAmount);
        order.put("payAmount", total - couponAmount);
        order.put("note", c.get("note"));
        order.put("createTime", now());
        order.put("receiverName", customer.get("receiverName"));
        order.put("receiverPhone", customer.get("receiverPhone"));
        order.put("receiverDetailAddress", customer.containsKey("receiverDetailAddress") ? customer.get("receiverDetailAddress") : customer.get("address"));
        order.put("salesmanId", salesman.get("id"));
        order.put("salesmanName", salesman.get("nickName"));
        order.put("sourceType", 1);
        // each merchant's items together: one sub-order per merchant
        items.sort((x, y) -> Long.compare(((JSONObject) x).getLongValue("merchantId"), ((JSONObject) y).getLongValue("merchantId")));
        order.put("omsOrderItemList", items);
        b.table("orders").add(order);
        return new JSONArray();
    }

    /** The signed-in user, who must be a salesman. */
    private JSONObject salesman(ShopBackend.Call c) {
        JSONObject user = c.user();
        if (!"7".equals(userType(user))) {
            throw new ShopBackend.ApiError(403, "没有相关权限");
        }
        return user;
    }

    /** A customer by id, of the given user type when one is given. */
    private JSONObject customer(String id, String type) {
        JSONObject user = empty(id) ? null : b.byId("users", id);
        if (user == null || type != null && !type.equals(userType(user))
                || type == null && !"0".equals(userType(user)) && !"1".equals(userType(user))) {
            throw new ShopBackend.ApiError(500, "客户不存在");
        }
        return user;
    }

    private JSONObject bigUserProduct(JSONObject customer, String productId) {
        for (Object o : b.table("bigUserProducts")) {
            JSONObject row = (JSONObject) o;
            if (same(row.get("userId"), customer.get("id")) && same(row.get("productId"), productId)) {
                return row;
            }
        }
        return null;
    }

    private JSONObject product(String id) {
        JSONObject product = b.byId("products", id);
        if (product == null) {
            throw new ShopBackend.ApiError(500, "商品不存在");
        }
        return product;
    }

    /** The product and the SKU of a SKU id. */
    private JSONObject[] sku(String skuId) {
        for (Object o : b.table("products")) {
            for (Object s : ((JSONObject) o).getJSONArray("skuList")) {
                if (same(((JSONObject) s).get("id"), skuId)) {
                    return new JSONObject[]{(JSONObject) o, (JSONObject) s};
                }
            }
        }
        throw new ShopBackend.ApiError(500, "商品规格不存在");
    }

    /** The role code of a user: the text before "_" of its first role. */
    static String userType(JSONObject user) {
        JSONArray roles = user.getJSONArray("roles");
        return roles == null || roles.isEmpty() ? "0" : roles.getString(0).split("_")[0];
    }

    private static double price(String value) {
        try {
            double price = Double.parseDouble(value);
            if (price > 0) {
                return price;
            }
        } catch (RuntimeException ignored) {
            // refused below
        }
        throw new ShopBackend.ApiError(500, "请输入正确的金额");
    }

    private static boolean matches(String filter, Object value) {
        return empty(filter) || same(value, filter);
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
