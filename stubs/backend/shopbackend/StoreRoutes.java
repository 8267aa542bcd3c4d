/*
 * Part of the backend stand-in (see ShopBackend): the warehouse: stock-in of what collectors delivered, stock-out by line, shared-warehouse stock, salesmen's orders.
 */
package shopbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Table "stockins": one stock-in record per collection row (an order's part of one merchant), in
 * the shape of StockinHistoryResponse.Data.Record, its items (smsStockinItems) naming the collector
 * item (collectorItemId) and the order item (orderItemId) they took in. Table "preStockouts": order
 * items taken from the shared warehouse (pre-stock-out), one row each, shaped like a stock-in item.
 * Both make the warehouse's pool: the items it holds for the orders, until a stock-out. Table
 * "stockouts": one stock-out record per order, in the shape of StockoutHistoryResponse.Data.Record
 * with smsStockoutItems; when all items of an order (status 10) are out, the order and its items
 * go to 20 (待配送). Table "stores": merchants' stock by store type (2 共享库, 3 订单库, 4 退货库):
 * {id, storeType, companyId, merchantId, merchantName, merchantPhone, productId, productName,
 * productSkuId, spec, unit, picUrl, stock, lockStock, lowStock}. Stock-in adds to the order store,
 * pre-stock-out moves shared stock to lockStock, stock-out takes it away.
 */
class StoreRoutes {
    private final ShopBackend b;

    StoreRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
        // the merchants whose goods this collector delivered and the warehouse has not taken in
        b.route("/smsstockin/listbycollector", c -> {
            Map<String, JSONObject> merchants = new LinkedHashMap<>();
            for (JSONObject[] ri : delivered(c.user(), c.get("collectorId"), null, null)) {
                String merchantId = ri[0].getString("merchantId");
                JSONObject m = merchants.get(merchantId);
                if (m == null) {
                    m = merchant(merchantId, ri[0]);
                    m.put("collectorId", ri[0].get("collectorId"));
                    m.put("companyId", ri[0].get("companyId"));
                    m.put("status", 2);
                    merchants.put(merchantId, m);
                }
                m.put("num", m.getIntValue("num") + 1);
            }
            return ShopBackend.page(new ArrayList<>(merchants.values()), c.getInt("current", 1), c.getInt("size", 10))
                    .getJSONArray("records");
        });
        // one merchant's delivered items of a half-day (sendType 0 morning, 1 afternoon), summed per SKU
        b.route("/smsstockin/collectbystockinsum", c -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject[] ri : delivered(c.user(), c.get("collectorId"), c.get("merchantId"), c.get("sendType"))) {
                items.add(ri[1]);
            }
            return ShopBackend.page(sum(items), c.getInt("current", 1), c.getInt("size", 10));
        });
        b.route("/smsstockin/stockin", c -> stockIn(c.user(), c.get("ids")));
        // the goods of a line and half-day that the warehouse does not hold yet, per order and merchant
        b.route("/smsstockin/smsstockined", c -> {
            Map<String, JSONObject> records = new LinkedHashMap<>();
            for (JSONObject[] oi : open(c.user(), c.get("lineId"), c.get("sendType"))) {
                String key = oi[0].get("id") + "/" + oi[1].get("merchantId");
                JSONObject record = records.get(key);
                if (record == null) {
                    record = waiting(oi[0], oi[1]);
                    records.put(key, record);
                }
                record.getJSONArray("smsStockinItems").add(oi[1]);
            }
            return ShopBackend.page(new ArrayList<>(records.values()), c.getInt("current", 1), c.getInt("size", 10));
        });
        // what the warehouse holds for the orders of a line and half-day (stockoutType), summed per SKU
        b.route("/smsstockout/stockoutsum", c -> ShopBackend.page(sum(pool(c.user(), c.get("lineId"), c.get("stockoutType"))),
                c.getInt("current", 1), c.getInt("size", 10)));
        b.route("/smsstockout/stockoutsumok", c -> stockOut(c.user(), pool(c.user(), c.get("lineId"), c.get("stockoutType"))));
        // the lines, merchants and items that the shared warehouse still has to give out
        b.route("/smsstockout/getlinelist", c -> {
            Map<String, JSONObject> lines = new LinkedHashMap<>();
            for (JSONObject[] oi : shared(c.user(), null, null, null)) {
                JSONObject line = new JSONObject(true);
                line.put("lineId", oi[0].get("lineId"));
                line.put("lineName", oi[0].get("lineName"));
                lines.put(oi[0].getString("lineId"), line);
            }
            return new ArrayList<>(lines.values());
        });
        b.route("/smsstockout/merchantlist", c -> {
            Map<String, JSONObject> merchants = new LinkedHashMap<>();
            for (JSONObject[] oi : shared(c.user(), c.get("lineId"), null, null)) {
                String merchantId = oi[1].getString("merchantId");
                if (!merchants.containsKey(merchantId)) {
                    merchants.put(merchantId, merchant(merchantId, oi[1]));
                }
                merchants.get(merchantId).put("num", merchants.get(merchantId).getIntValue("num") + 1);
            }
            return new ArrayList<>(merchants.values());
        });
        b.route("/smsstockout/stockoutsamplesum", c -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject[] oi : shared(c.user(), c.get("lineId"), c.get("merchantId"), c.get("stockoutType"))) {
                items.add(oi[1]);
            }
            return ShopBackend.page(sum(items), c.getInt("current", 1), c.getInt("size", 10));
        });
        b.route("/smsstockout/before/stockout", c -> preStockOut(c.user(), c.get("ids")));
        // history, newest first, filtered by merchant (customer) name and day
        b.route("/smsstockin/stockinhistory", c -> history(c, "stockins", "merchantName"));
        b.route("/smsstockout/Stockouthistory", c -> history(c, "stockouts", "hotelname"));
        b.route("/smsstockout/appdetailpc", c -> {
            JSONObject out = b.byId("stockouts", c.get("id"));
            if (out == null || !same(out.get("companyId"), c.user().get("companyId"))) {
                throw new ShopBackend.ApiError(500, "出库单不存在");
            }
            JSONObject detail = new JSONObject(true);
            for (String key : new String[]{"id", "orderSn", "createTime", "note", "nickName", "phone"}) {
                detail.put(key, out.get(key));
            }
            JSONArray items = new JSONArray();
            for (Object o : out.getJSONArray("smsStockoutItems")) {
                JSONObject item = (JSONObject) ((JSONObject) o).clone();
                item.put("productPicUrl", item.get("picUrl"));
                items.add(item);
            }
            detail.put("stockoutItems", items);
            return detail;
        });
        // merchants with stock of a store type, then their products
        b.route("/store/getStoreByMerchantList", c -> {
            String name = c.get("merchantName");
            Map<String, JSONObject> merchants = new LinkedHashMap<>();
            for (JSONObject row : stores(c.user(), c.get("storeType"), null)) {
                if (empty(name) || row.getString("merchantName").contains(name)) {
                    merchants.put(row.getString("merchantId"), merchant(row.getString("merchantId"), row));
                }
            }
            return new ArrayList<>(merchants.values());
        });
        b.route("/store/getStoreByProductList", c -> {
            JSONArray products = new JSONArray();
            for (JSONObject row : stores(c.user(), c.get("storeType"), c.get("merchantId"))) {
                JSONObject p = new JSONObject(true);
                for (String key : new String[]{"productId", "productName", "picUrl", "spec", "unit", "lockStock", "lowStock"}) {
                    p.put(key, row.get(key));
                }
                double stock = row.getDoubleValue("stock");
                p.put("stock", (int) stock);
                // a weighed stock that is not a whole number is answered as nonStock
                p.put("nonStock", stock == Math.floor(stock) ? null : stock);
                products.add(p);
            }
            return products;
        });
        // the warehouse completes salesmen's orders that wait (10)
        b.route("/omsorder/updateSalesmanOk", c -> {
            JSONObject user = c.user();
            String ids = c.get("ids");
            List<JSONObject> orders = new ArrayList<>();
            for (String id : empty(ids) ? new String[0] : ids.split(",")) {
                JSONObject order = b.byId("orders", id.trim());
                if (order == null || order.get("salesmanId") == null || order.getIntValue("status") != 10
                        || !same(order.get("companyId"), user.get("companyId"))) {
                    throw new ShopBackend.ApiError(500, "订单不存在或状态已变更");
                }
                orders.add(order);
            }
            if (orders.isEmpty()) {
                throw new ShopBackend.ApiError(500, "请选择订单");
            }
            for (JSONObject order : orders) {
                setStatus(order, 0);
                order.put("receiveTime", now());
            }
            return null;
        });
        // which lines the warehouse holds a product (by barcode) for
        b.route("/omsorder/getproductbybarcode", c -> {
            JSONObject[] found = sku(c.get("barcode"));
            if (found == null) {
                throw new ShopBackend.ApiError(500, "没有找到该商品");
            }
            Map<String, JSONObject> lines = new LinkedHashMap<>();
            for (JSONObject item : pool(c.user(), null, null)) {
                JSONObject order = b.byId("orders", item.get("orderId"));
                if (!same(item.get("productSkuId"), found[1].get("id"))) {
                    continue;
                }
                JSONObject line = lines.get(order.getString("lineId"));
                if (line == null) {
                    line = new JSONObject(true);
                    line.put("lineName", order.get("lineName"));
                    line.put("productName", found[0].get("name"));
                    line.put("picUrl", found[1].get("picUrl"));
                    line.put("productPrice", found[1].get("platformPrice"));
                    line.put("spec", found[1].get("specification"));
                    line.put("unit", found[1].get("unit"));
                    line.put("totalQuantity", 0.0);
                    lines.put(order.getString("lineId"), line);
                }
                line.put("totalQuantity", line.getDoubleValue("totalQuantity") + item.getDoubleValue("productQuantity"));
                String hotel = order.getString("userHotelname");
                String hotels = line.getString("userHotelname");
                if (hotels == null || !("," + hotels + ",").contains("," + hotel + ",")) {
                    line.put("userHotelname", hotels == null ? hotel : hotels + "," + hotel);
                }
            }
            return new ArrayList<>(lines.values());
        });
    }

    // ---- stock-in ----

    /** Delivered collector items (status 2) of the user's company that are not in the warehouse yet, each as {row, item}. */
    private List<JSONObject[]> delivered(JSONObject user, String collectorId, String merchantId, String sendType) {
        Set<String> taken = new HashSet<>();
        for (JSONObject item : stockinItems()) {
            taken.add(item.getString("collectorItemId"));
        }
        Set<String> held = held();
        List<JSONObject[]> found = new ArrayList<>();
        for (Object o : b.table("collectorOrders")) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("collectorOrderType") != 0 || !same(row.get("companyId"), user.get("companyId"))
                    || !empty(collectorId) && !same(row.get("collectorId"), collectorId)
                    || !empty(merchantId) && !same(row.get("merchantId"), merchantId)
                    || !empty(sendType) && !same(row.get("sendType"), sendType)) {
                continue;
            }
            for (Object i : row.getJSONArray("omsCollectorOrderItems")) {
                JSONObject item = (JSONObject) i;
                if (item.getIntValue("status") == 2 && !taken.contains(item.getString("id"))
                        && !held.contains(item.getString("orderItemId"))) {
                    found.add(new JSONObject[]{row, item});
                }
            }
        }
        return found;
    }

    /** Takes the delivered collector items (ids "1,2") into the order store, all or none: one record per collection row. */
    private Object stockIn(JSONObject user, String ids) {
        if (empty(ids)) {
            throw new ShopBackend.ApiError(500, "请选择入库商品");
        }
        Map<String, JSONObject[]> open = new HashMap<>();
        for (JSONObject[] ri : delivered(user, null, null, null)) {
            open.put(ri[1].getString("id"), ri);
        }
        Map<JSONObject, List<JSONObject>> byRow = new LinkedHashMap<>();
        for (String id : ids.split(",")) {
            JSONObject[] ri = open.remove(id.trim());
            if (ri == null) {
                throw new ShopBackend.ApiError(500, "入库商品不存在或已入库");
            }
            byRow.computeIfAbsent(ri[0], k -> new ArrayList<>()).add(ri[1]);
        }
        long itemId = 1;
        for (JSONObject item : stockinItems()) {
            itemId = Math.max(itemId, item.getLongValue("id") + 1);
        }
        for (Map.Entry<JSONObject, List<JSONObject>> e : byRow.entrySet()) {
            JSONObject row = e.getKey();
            JSONObject record = new JSONObject(true);
            record.put("id", b.nextId("stockins"));
            for (String key : new String[]{"orderId", "orderSn", "companyId", "merchantId", "merchantName", "merchantPhone", "collectorId", "collectorName"}) {
                record.put(key, row.get(key));
            }
            record.put("orderType", 0);
            record.put("storeType", 3);
            record.put("status", 1);
            record.put("operator", user.get("nickName"));
            record.put("createTime", now());
            JSONArray items = new JSONArray();
            double total = 0;
            for (JSONObject ci : e.getValue()) {
                JSONObject item = poolItem(b.byId("orders", row.get("orderId")), ci, 3);
                item.put("id", itemId++);
                item.put("stockinId", record.get("id"));
                item.put("collectorItemId", ci.get("id"));
                item.put("orderItemId", ci.get("orderItemId"));
                items.add(item);
                total += item.getDoubleValue("totalAmount");
                JSONObject stock = store(3, item, row);
                stock.put("stock", stock.getDoubleValue("stock") + item.getDoubleValue("productQuantity"));
            }
            record.put("totalAmount", total);
            record.put("smsStockinItems", items);
            b.table("stockins").add(record);
        }
        return null;
    }

    /** A record of goods waiting for stock-in: an order's part of one merchant, with its collector when one took it. */
    private JSONObject waiting(JSONObject order, JSONObject orderItem) {
        JSONObject record = new JSONObject(true);
        record.put("orderId", order.get("id"));
        record.put("orderSn", order.get("orderSn"));
        record.put("merchantId", orderItem.get("merchantId"));
        record.put("merchantName", orderItem.get("merchantName"));
        record.put("merchantPhone", orderItem.get("merchantPhone"));
        record.put("createTime", order.get("createTime"));
        record.put("status", 0);
        for (Object o : b.table("collectorOrders")) {
            JSONObject row = (JSONObject) o;
            if (same(row.get("orderId"), order.get("id")) && same(row.get("merchantId"), orderItem.get("merchantId"))
                    && row.getIntValue("collectorOrderType") == 0) {
                record.put("id", row.get("id"));
                record.put("collectorName", row.get("collectorName"));
                record.put("status", row.get("status"));
            }
        }
        record.put("smsStockinItems", new JSONArray());
        return record;
    }

    // ---- the pool and stock-out ----

    private List<JSONObject> stockinItems() {
        List<JSONObject> items = new ArrayList<>();
        for (Object o : b.table("stockins")) {
            for (Object i : ((JSONObject) o).getJSONArray("smsStockinItems")) {
                items.add((JSONObject) i);
            }
        }
        return items;
    }

    /** The order items that went out already. */
    private Set<String> out() {
        Set<String> out = new HashSet<>();
        for (Object o : b.table("stockouts")) {
            for (Object i : ((JSONObject) o).getJSONArray("smsStockoutItems")) {
                out.add(((JSONObject) i).getString("orderItemId"));
            }
        }
        return out;
    }

    /** The order items the warehouse holds or gave out. */
    private Set<String> held() {
        Set<String> held = out();
        for (JSONObject item : pool(null, null, null)) {
            held.add(item.getString("orderItemId"));
        }
        return held;
    }

    /** The items the warehouse holds for orders (of the user's company, a line and a half-day when given). */
    private List<JSONObject> pool(JSONObject user, String lineId, String sendType) {
        List<JSONObject> all = new ArrayList<>(stockinItems());
        for (Object o : b.table("preStockouts")) {
            all.add((JSONObject) o);
        }
        Set<String> out = out();
        List<JSONObject> pool = new ArrayList<>();
        for (JSONObject item : all) {
            JSONObject order = b.byId("orders", item.get("orderId"));
            if (order != null && !out.contains(item.getString("orderItemId"))
                    && (user == null || same(order.get("companyId"), user.get("companyId")))
                    && (empty(lineId) || same(order.get("lineId"), lineId))
                    && (empty(sendType) || same(order.get("timeType"), sendType))) {
                pool.add(item);
            }
        }
        return pool;
    }

    /** Items of the waiting orders (10) that the warehouse does not hold, each as {order, item}. */
    private List<JSONObject[]> open(JSONObject user, String lineId, String sendType) {
        Set<String> held = held();
        List<JSONObject[]> found = new ArrayList<>();
        for (Object o : b.table("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getIntValue("status") != 10 || !same(order.get("companyId"), user.get("companyId"))
                    || !empty(lineId) && !same(order.get("lineId"), lineId)
                    || !empty(sendType) && !same(order.get("timeType"), sendType)
                    || order.getJSONArray("omsOrderItemList") == null) {
                continue;
            }
            for (Object i : order.getJSONArray("omsOrderItemList")) {
                if (!held.contains(((JSONObject) i).getString("id"))) {
                    found.add(new JSONObject[]{order, (JSONObject) i});
                }
            }
        }
        return found;
    }

    /** Gives out the held items, one stock-out record per order; orders with every item out are ready for the driver (20). */
    private Object stockOut(JSONObject user, List<JSONObject> items) {
        if (items.isEmpty()) {
            throw new ShopBackend.ApiError(500, "没有要出库的商品");
        }
        Map<String, List<JSONObject>> byOrder = new LinkedHashMap<>();
        for (JSONObject item : items) {
            byOrder.computeIfAbsent(item.getString("orderId"), k -> new ArrayList<>()).add(item);
        }
        long itemId = 1;
        for (Object o : b.table("stockouts")) {
            for (Object i : ((JSONObject) o).getJSONArray("smsStockoutItems")) {
                itemId = Math.max(itemId, ((JSONObject) i).getLongValue("id") + 1);
            }
        }
        for (List<JSONObject> list : byOrder.values()) {
            JSONObject order = b.byId("orders", list.get(0).get("orderId"));
            JSONObject record = new JSONObject(true);
            record.put("id", b.nextId("stockouts"));
            record.put("orderId", order.get("id"));
            record.put("orderSn", order.get("orderSn"));
            record.put("stockoutType", 1);
            record.put("sendType", order.get("timeType"));
            record.put("companyId", order.get("companyId"));
            record.put("lineId", order.get("lineId"));
            record.put("lineName", order.get("lineName"));
            record.put("hotelname", order.get("userHotelname"));
            record.put("nickName", order.get("receiverName"));
            record.put("phone", order.get("receiverPhone"));
            record.put("note", order.get("note"));
            record.put("status", 1);
            record.put("operator", user.get("nickName"));
            record.put("createTime", now());
            JSONArray outItems = new JSONArray();
            Set<String> kinds = new HashSet<>();
            for (JSONObject item : list) {
                JSONObject outItem = (JSONObject) item.clone();
                outItem.put("id", itemId++);
                outItem.put("stockoutId", record.get("id"));
                outItem.put("status", 1);
                outItems.add(outItem);
                kinds.add(item.getString("productSkuId"));
                JSONObject row = store(item.getIntValue("storeType"), item, order);
                String key = item.getIntValue("storeType") == 2 ? "lockStock" : "stock";
                row.put(key, row.getDoubleValue(key) - item.getDoubleValue("productQuantity"));
            }
            record.put("categoryNum", kinds.size());
            record.put("smsStockoutItems", outItems);
            b.table("stockouts").add(record);
            Set<String> out = out();
            boolean all = true;
            for (Object i : order.getJSONArray("omsOrderItemList")) {
                all &= out.contains(((JSONObject) i).getString("id"));
            }
            if (all && order.getIntValue("status") == 10) {
                setStatus(order, 20);
            }
        }
        return null;
    }

    // ---- the shared warehouse ----

    /** Waiting order items (not held) whose merchant keeps the SKU in the shared warehouse, each as {order, item}. */
    private List<JSONObject[]> shared(JSONObject user, String lineId, String merchantId, String sendType) {
        List<JSONObject[]> found = new ArrayList<>();
        for (JSONObject[] oi : open(user, lineId, sendType)) {
            if ((empty(merchantId) || same(oi[1].get("merchantId"), merchantId)) && sharedStore(oi[1]) != null) {
                found.add(oi);
            }
        }
        return found;
    }

    private JSONObject sharedStore(JSONObject orderItem) {
        for (Object o : b.table("stores")) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("storeType") == 2 && same(row.get("merchantId"), orderItem.get("merchantId"))
                    && same(row.get("productSkuId"), orderItem.get("productSkuId"))) {
                return row;
            }
        }
        return null;
    }

    /** Takes order items (ids "1,2") out of the shared stock into the pool, all or none. */
    private Object preStockOut(JSONObject user, String ids) {
        if (empty(ids)) {
            throw new ShopBackend.ApiError(500, "请选择预出库商品");
        }
        Map<String, JSONObject[]> open = new HashMap<>();
        for (JSONObject[] oi : shared(user, null, null, null)) {
            open.put(oi[1].getString("id"), oi);
        }
        List<JSONObject[]> taking = new ArrayList<>();
        Map<JSONObject, Double> need = new HashMap<>();
        for (String id : ids.split(",")) {
            JSONObject[] oi = open.remove(id.trim());
            if (oi == null) {
                throw new ShopBackend.ApiError(500, "商品不存在或已预出库");
            }
            JSONObject row = sharedStore(oi[1]);
            need.put(row, need.getOrDefault(row, 0.0) + oi[1].getDoubleValue("productQuantity"));
            if (need.get(row) > row.getDoubleValue("stock")) {
                throw new ShopBackend.ApiError(500, "共享库存不足: " + row.getString("productName"));
            }
            taking.add(oi);
        }
        for (JSONObject[] oi : taking) {
            JSONObject row = sharedStore(oi[1]);
            double quantity = oi[1].getDoubleValue("productQuantity");
            row.put("stock", row.getDoubleValue("stock") - quantity);
            row.put("lockStock", row.getDoubleValue("lockStock") + quantity);
            JSONObject item = poolItem(oi[0], oi[1], 2);
            item.put("id", b.nextId("preStockouts"));
            item.put("orderItemId", oi[1].get("id"));
            item.put("operator", user.get("nickName"));
            item.put("createTime", now());
            b.table("preStockouts").add(item);
        }
        return null;
    }

    // ---- helpers ----

    /** An item the warehouse holds for an order item (or a collector item of it), from a store type. */
    private JSONObject poolItem(JSONObject order, JSONObject from, int storeType) {
        JSONObject item = new JSONObject(true);
        item.put("orderId", order.get("id"));
        item.put("orderSn", order.get("orderSn"));
        for (String key : new String[]{"productId", "productName", "productPic", "productPrice", "productQuantity", "productSkuId",
                "productSkuSpec", "productSkuUnit", "productSkuRate"}) {
            item.put(key, from.get(key));
        }
        item.put("picUrl", from.containsKey("picUrl") ? from.get("picUrl") : from.get("productPic"));
        JSONObject[] found = sku(from.getString("productSkuId"));
        item.put("productSkuCode", found == null ? null : found[1].get("skuCode"));
        JSONObject orderItem = null;
        for (Object o : order.getJSONArray("omsOrderItemList")) {
            if (same(((JSONObject) o).get("id"), from.containsKey("orderItemId") ? from.get("orderItemId") : from.get("id"))) {
                orderItem = (JSONObject) o;
            }
        }
        JSONObject source = orderItem == null ? from : orderItem;
        item.put("merchantId", source.get("merchantId"));
        item.put("merchantName", source.get("merchantName"));
        item.put("merchantPhone", source.get("merchantPhone"));
        item.put("storeType", storeType);
        item.put("totalAmount", item.getDoubleValue("productPrice") * item.getDoubleValue("productQuantity"));
        return item;
    }

    /** The stock row of a store type for the item's merchant and SKU, made when absent. */
    private JSONObject store(int storeType, JSONObject item, JSONObject merchant) {
        for (Object o : b.table("stores")) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("storeType") == storeType && same(row.get("merchantId"), item.get("merchantId"))
                    && same(row.get("productSkuId"), item.get("productSkuId"))) {
                return row;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("id", b.nextId("stores"));
        row.put("storeType", storeType);
        row.put("companyId", merchant.get("companyId"));
        row.put("merchantId", item.get("merchantId"));
        row.put("merchantName", item.get("merchantName"));
        row.put("merchantPhone", item.get("merchantPhone"));
        row.put("productId", item.get("productId"));
        row.put("productName", item.get("productName"));
        row.put("productSkuId", item.get("productSkuId"));
        row.put("spec", item.get("productSkuSpec"));
        row.put("unit", item.get("productSkuUnit"));
        row.put("picUrl", item.get("picUrl"));
        row.put("stock", 0.0);
        row.put("lockStock", 0.0);
        row.put("lowStock", 0);
        b.table("stores").add(row);
        return row;
    }

    /** The stock rows of the user's company, of a store type and merchant when given. */
    private List<JSONObject> stores(JSONObject user, String storeType, String merchantId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : b.table("stores")) {
            JSONObject row = (JSONObject) o;
            if (same(row.get("companyId"), user.get("companyId")) && same(row.get("storeType"), storeType)
                    && (empty(merchantId) || same(row.get("merchantId"), merchantId))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Items summed per SKU, in the shape of WaybillListResponse's items: ids (the items' ids), totalQuantity, totalAmonut. */
    private static List<JSONObject> sum(List<JSONObject> items) {
        Map<String, JSONObject> sums = new LinkedHashMap<>();
        for (JSONObject item : items) {
            JSONObject sum = sums.get(item.getString("productSkuId"));
            if (sum == null) {
                sum = new JSONObject(true);
                sum.put("productName", item.get("productName"));
                sum.put("spec", item.get("productSkuSpec"));
                sum.put("unit", item.get("productSkuUnit"));
                sum.put("pic", item.get("productPic"));
                sum.put("picUrl", item.containsKey("picUrl") ? item.get("picUrl") : item.get("productPic"));
                sum.put("rate", item.get("productSkuRate"));
                sum.put("totalQuantity", 0.0);
                sum.put("totalAmonut", 0.0);
                sums.put(item.getString("productSkuId"), sum);
            }
            sum.put("ids", sum.containsKey("ids") ? sum.getString("ids") + "," + item.get("id") : item.getString("id"));
            sum.put("totalQuantity", sum.getDoubleValue("totalQuantity") + item.getDoubleValue("productQuantity"));
            sum.put("totalAmonut", sum.getDoubleValue("totalAmonut") + item.getDoubleValue("productQuantity") * item.getDoubleValue("productPrice"));
        }
        return new ArrayList<>(sums.values());
    }

    /** A merchant as the lists show it: id, name, phone and shop picture. */
    private JSONObject merchant(String merchantId, JSONObject from) {
        JSONObject shop = b.byId("merchants", merchantId);
        JSONObject m = new JSONObject(true);
        m.put("merchantId", Long.valueOf(merchantId));
        m.put("merchantName", shop == null ? from.get("merchantName") : shop.get("merchantName"));
        m.put("merchantPhone", shop == null ? from.get("merchantPhone") : shop.get("merchantPhone"));
        m.put("iconUrl", shop == null ? null : shop.get("merchantShopPicUrl"));
        return m;
    }

    /** The product and SKU of a SKU id, barcode or SKU code, or null. */
    private JSONObject[] sku(String key) {
        for (Object p : b.table("products")) {
            for (Object s : ((JSONObject) p).getJSONArray("skuList")) {
                JSONObject sku = (JSONObject) s;
                if (key != null && (key.equals(sku.getString("id")) || key.equals(sku.getString("barcode")) || key.equals(sku.getString("skuCode")))) {
                    return new JSONObject[]{(JSONObject) p, sku};
                }
            }
        }
        return null;
    }

    private Object history(ShopBackend.Call c, String table, String nameKey) {
        JSONObject user = c.user();
        String name = c.get(nameKey);
        String day = c.get("createTimeStr");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : b.table(table)) {
            JSONObject row = (JSONObject) o;
            // given-out records only (an old-flow stock-out waits with status 0)
            if (same(row.get("companyId"), user.get("companyId")) && row.getIntValue("status") == 1
                    && (empty(name) || String.valueOf(row.get(nameKey)).contains(name))
                    && (empty(day) || row.getString("createTime").startsWith(day))) {
                rows.add(row);
            }
        }
        rows.sort((x, y) -> y.getString("createTime").compareTo(x.getString("createTime")));
        return ShopBackend.page(rows, c.getInt("current", 1), c.getInt("size", 10));
    }

    /** Moves an order and its items to a status. */
    private static void setStatus(JSONObject order, int status) {
        order.put("status", status);
        for (Object i : order.getJSONArray("omsOrderItemList")) {
            ((JSONObject) i).put("status", status);
        }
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
