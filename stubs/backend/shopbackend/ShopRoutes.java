/*
 * Part of the backend stand-in (see ShopBackend): the catalogue: categories, brands, products and SKUs, slideshows, notices, merchants, cart prices, often-bought goods, search; placing an order (/omsorder/add), split per merchant.
 */
package shopbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

class ShopRoutes {
    /** Order status of a new order: 10 = 待配送 (parent, OrderStatusUtil.getDeliveryStatusText) and 待发货 (item, getOrderStatusText). */
    static final int NEW_ORDER = 10;

    private final ShopBackend b;

    ShopRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
        b.route("/umscompany/getSlideshow", c -> {
            long company = c.user().getLongValue("companyId");
            List<Object> rows = rows("slideshows", r -> r.getIntValue("status") == 1 && company == r.getLongValue("companyId")
                    && String.valueOf(r.get("type")).equals(c.get("type")));
            rows.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue("sort")));
            return rows;
        });
        b.route("/umscompany/getSlideshow/detail", c -> found(b.byId("slideshows", c.get("id")), "活动不存在"));
        b.route("/umscompany/getMessage", c -> {
            long company = c.user().getLongValue("companyId");
            List<Object> rows = rows("messages", r -> r.getIntValue("status") == 1 && company == r.getLongValue("companyId"));
            rows.sort(Comparator.comparing(o -> ((JSONObject) o).getString("createTime"), Comparator.reverseOrder()));
            return rows;
        });
        // first level: all top categories, second level: the children of firstId (of the first top category without one)
        b.route("/pmsproductcategory/init", c -> {
            List<Object> first = rows("categories", r -> r.getIntValue("level") == 0);
            first.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue("sort")));
            String firstId = c.get("firstId");
            if ((firstId == null || firstId.isEmpty()) && !first.isEmpty()) {
                firstId = ((JSONObject) first.get(0)).getString("id");
            }
            String parent = firstId;
            List<Object> second = rows("categories", r -> r.getIntValue("level") == 1 && r.getString("parentId").equals(parent));
            second.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue("sort")));
            JSONObject data = new JSONObject(true);
            data.put("firstCategory", first);
            data.put("secondCategory", second);
            return data;
        });
        b.route("/pmsproduct/getProductByType", c -> ShopBackend.page(products(r ->
                Arrays.asList(r.getString("type").split(",")).contains(c.get("type"))), c.getInt("current", 1), c.getInt("size", 10)));
        b.route("/pmsproduct/page", c -> {
            String name = c.get("name");
            return ShopBackend.page(products(r -> name == null || r.getString("name").contains(name)
                    || r.getString("keywords").contains(name)), c.getInt("current", 1), c.getInt("size", 10));
        });
        b.route("/pmsproductcategory/getProductByCategory", c -> {
            String brand = c.get("brand");
            return ShopBackend.page(products(r -> r.getString("productCategoryId").equals(c.get("secondId"))
                    && (brand == null || brand.isEmpty() || brand.equals(r.getString("brand")))), c.getInt("current", 1), c.getInt("size", 10));
        });
        // the brands of a category's goods, as one comma-separated string
        b.route("/pmsproduct/categorybybrand", c -> {
            Set<String> brands = new LinkedHashSet<>();
            for (Object o : products(r -> r.getString("productCategoryId").equals(c.get("categoryId")))) {
                brands.add(((JSONObject) o).getString("brand"));
            }
            return String.join(",", brands);
        });
        b.route("/pmsproduct/detail", c -> found(product(c.get("id")), "商品不存在"));
        b.route("/pmsproduct/skulist", c -> {
            List<Object> skus = new ArrayList<>();
            for (String id : (c.get("ids") == null ? "" : c.get("ids")).split(",")) {
                JSONObject sku = sku(id);
                if (sku != null) {
                    skus.add(sku);
                }
            }
            return skus;
        });
        b.route("/umsplatformmerchant/detail", c -> found(b.byId("merchants", c.get("id")), "商家不存在"));
        b.route("/umsplatformmerchant/product/page", c -> ShopBackend.page(products(r ->
                r.getString("merchantId").equals(c.get("merchantId"))), c.getInt("current", 1), c.getInt("size", 10)));
        // often bought: the signed-in user's products, each with its productId
        b.route("/userproductrelation/apppage", this::oftenBuy);
        b.route("/userproductrelation/apppages", this::oftenBuy);
        b.route("/userproductrelation", c -> {
            JSONObject user = c.user();
            found(product(c.get("productId")), "商品不存在");
            if (relation(user, c.get("productId")) == null) {
                JSONObject row = new JSONObject(true);
                row.put("id", b.nextId("userProductRelations"));
                row.put("userId", user.get("id"));
                row.put("productId", Long.valueOf(c.get("productId")));
                row.put("createTime", now());
                b.table("userProductRelations").add(row);
            }
            return null;
        });
        b.route("/userproductrelation/removebyproductid", c -> {
            JSONObject row = found(relation(c.user(), c.get("productId")), "不在常购清单中");
            b.table("userProductRelations").remove(row);
            return null;
        });
        b.route("/omsorder/add", this::addOrder);
    }

    /**
     * Job 23: checks the items against the catalogue, prices them from their SKUs, applies the user's coupon if one is
     * given, and stores one order in "orders" whose items are grouped per merchant (each item a merchant's sub-order).
     */
    private Object addOrder(ShopBackend.Call c) {
        JSONObject user = c.user();
        JSONArray lines = c.body.getJSONArray("omsOrderItemList");
        if (lines == null || lines.isEmpty()) {
            throw new ShopBackend.ApiError(500, "请选择商品");
        }
        long orderId = b.nextId("orders");
        String orderSn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", orderId);
        long itemId = 0;
        for (Object o : b.table("orders")) {
            for (Object i : ((JSONObject) o).getJSONArray("omsOrderItemList")) {
                itemId = Math.max(itemId, ((JSONObject) i).getLongValue("id"));
            }
        }
        List<JSONObject> items = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            JSONObject sku = sku(line.getString("productSkuId"));
            if (sku == null) {
                throw new ShopBackend.ApiError(500, "商品已下架");
            }
            int quantity = line.getIntValue("productQuantity");
            if (quantity <= 0) {
                throw new ShopBackend.ApiError(500, "商品数量有误");
            }
            JSONObject product = product(sku.getString("productId"));
            JSONObject merchant = b.byId("merchants", sku.get("merchantId"));
            BigDecimal amount = sku.getBigDecimal("platformPrice").multiply(BigDecimal.valueOf(quantity));
            total = total.add(amount);
            JSONObject item = new JSONObject(true);
            item.put("id", ++itemId);
            item.put("orderId", orderId);
            item.put("orderSn", orderSn);
            item.put("companyId", user.get("companyId"));
            item.put("productId", product.get("id"));
            item.put("productName", product.get("name"));
            item.put("productPic", product.get("pic"));
            item.put("picUrl", product.get("picUrl"));
            item.put("productSn", product.get("productSn"));
            item.put("productBrand", product.get("brand"));
            item.put("productCategoryId", product.get("productCategoryId"));
            item.put("productSkuId", sku.get("id"));
            item.put("productSkuCode", sku.get("skuCode"));
            item.put("productSkuSpec", sku.get("specification"));
            item.put("productSkuUnit", sku.get("unit"));
            item.put("productPrice", sku.get("platformPrice"));
            item.put("productQuantity", quantity);
            item.put("totalAmount", amount);
            item.put("merchantId", merchant.get("id"));
            item.put("merchantName", merchant.get("merchantName"));
            item.put("merchantPhone", merchant.get("merchantPhone"));
            item.put("isGive", line.getIntValue("isGive"));
            item.put("status", NEW_ORDER);
            item.put("createTime", now());
            items.add(item);
        }
        items.sort(Comparator.comparingLong(i -> i.getLongValue("merchantId")));
        BigDecimal couponAmount = BigDecimal.ZERO;
        String couponId = c.get("couponId");
        JSONObject held = null;
        if (couponId != null && !couponId.isEmpty()) {
            JSONObject coupon = b.byId("coupons", couponId);
            for (Object o : rows("couponHistory", r -> r.getString("userId").equals(user.getString("id"))
                    && r.getString("couponId").equals(couponId) && r.getIntValue("useStatus") == 0)) {
                held = (JSONObject) o;
            }
            if (coupon == null || held == null || now().compareTo(coupon.getString("endTime")) > 0) {
                throw new ShopBackend.ApiError(500, "优惠券不可用");
            }
            if (covered(coupon, items).compareTo(coupon.getBigDecimal("minPoint")) < 0) {
                throw new ShopBackend.ApiError(500, "未满优惠券使用金额");
            }
            couponAmount = coupon.getBigDecimal("amount");
        }
        JSONObject line = lineOf(user);
        JSONObject order = new JSONObject(true);
        order.put("id", orderId);
        order.put("orderSn", orderSn);
        order.put("userId", user.get("id"));
        order.put("userHotelname", user.get("nickName"));
        order.put("userNickName", user.get("nickName"));
        order.put("userPhone", user.get("phone"));
        order.put("userType", "1".equals(String.valueOf(user.getJSONArray("roles").get(0)).split("_")[0]) ? 1 : 0);
        order.put("companyId", user.get("companyId"));
        order.put("lineId", line == null ? null : line.get("id"));
        order.put("lineName", line == null ? null : line.get("name"));
        order.put("status", NEW_ORDER);
        order.put("payType", "0");
        order.put("totalAmount", total);
        order.put("couponId", held == null ? null : Long.valueOf(couponId));
        order.put("couponAmount", couponAmount);
        order.put("payAmount", total.subtract(couponAmount).max(BigDecimal.ZERO));
        order.put("note", c.get("note"));
        order.put("createTime", now());
        order.put("receiverName", user.get("receiverName"));
        order.put("receiverPhone", user.get("receiverPhone"));
        order.put("receiverDetailAddress", user.get("address"));
        order.put("salesmanId", user.get("salesmanId"));
        order.put("salesmanName", user.get("salesmanName"));
        order.put("sourceType", 0);
        order.put("timeType", c.get("timeType"));
        order.put("categoryNum", items.size());
        order.put("deleteStatus", 0);
        order.put("omsOrderItemList", items);
        b.table("orders").add(order);
        if (held != null) {
            held.put("useStatus", 1);
            held.put("orderId", orderId);
        }
        return order;
    }

    /** What the coupon's items come to: every item (useType 0), those of its categories (1) or of its products (2). */
    private static BigDecimal covered(JSONObject coupon, List<JSONObject> items) {
        int useType = coupon.getIntValue("useType");
        Set<String> ids = new LinkedHashSet<>();
        for (Object o : coupon.getJSONArray(useType == 1 ? "smsCouponProductCategoryRelationList" : "smsCouponProductRelationList")) {
            ids.add(((JSONObject) o).getString(useType == 1 ? "productCategoryId" : "productId"));
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject item : items) {
            if (useType == 0 || ids.contains(item.getString(useType == 1 ? "productCategoryId" : "productId"))) {
                sum = sum.add(item.getBigDecimal("totalAmount"));
            }
        }
        return sum;
    }

    private JSONObject lineOf(JSONObject user) {
        List<Object> lines = rows("lines", r -> r.getString("companyId").equals(user.getString("companyId"))
                && (user.get("lineId") == null || r.getString("id").equals(user.getString("lineId"))));
        return lines.isEmpty() ? null : (JSONObject) lines.get(0);
    }

    private Object oftenBuy(ShopBackend.Call c) {
        JSONObject user = c.user();
        String name = c.get("productName");
        List<Object> records = new ArrayList<>();
        for (Object o : rows("userProductRelations", r -> r.getString("userId").equals(user.getString("id")))) {
            JSONObject product = product(((JSONObject) o).getString("productId"));
            if (product != null && (name == null || product.getString("name").contains(name))) {
                JSONObject record = new JSONObject(true);
                record.putAll(product);
                record.put("productId", product.get("id"));
                records.add(record);
            }
        }
        return ShopBackend.page(records, c.getInt("current", 1), c.getInt("size", 1000));
    }

    private JSONObject relation(JSONObject user, String productId) {
        List<Object> rows = rows("userProductRelations", r -> r.getString("userId").equals(user.getString("id"))
                && r.getString("productId").equals(productId));
        return rows.isEmpty() ? null : (JSONObject) rows.get(0);
    }

    /** The published goods that match, in the catalogue's order. */
    private List<Object> products(Predicate<JSONObject> filter) {
        List<Object> rows = rows("products", r -> r.getIntValue("publishStatus") == 1 && r.getIntValue("deleteStatus") == 0 && filter.test(r));
        rows.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue("sort")));
        return rows;
    }

    private JSONObject product(String id) {
        List<Object> rows = products(r -> r.getString("id").equals(id));
        return rows.isEmpty() ? null : (JSONObject) rows.get(0);
    }

    /** A SKU of a published product, or null. */
    private JSONObject sku(String id) {
        for (Object p : products(r -> true)) {
            for (Object s : ((JSONObject) p).getJSONArray("skuList")) {
                if (((JSONObject) s).getString("id").equals(id)) {
                    return (JSONObject) s;
                }
            }
        }
        return null;
    }

    private List<Object> rows(String table, Predicate<JSONObject> filter) {
        List<Object> rows = new ArrayList<>();
        for (Object o : b.table(table)) {
            if (filter.test((JSONObject) o)) {
                rows.add(o);
            }
        }
        return rows;
    }

    private static JSONObject found(JSONObject row, String message) {
        if (row == null) {
            throw new ShopBackend.ApiError(500, message);
        }
        return row;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
