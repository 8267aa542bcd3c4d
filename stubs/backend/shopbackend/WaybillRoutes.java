/*
 * Part of the backend stand-in (see ShopBackend): the driver's waybills, made from the orders held, loading, delivering, returns and their history.
 */
package shopbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A waybill is an order that reaches a driver (its driverId is the driver's id, or it has none and
 * its lineId is the driver's line); its items are the order's items, whose statuses give the
 * waybill statuses -1 备货中, 0 待配送, 1 配送中, 2 配送完成, -2 退货中, -3 退货完成 (see itemStatus).
 * Loading, delivering and bringing back returns move the order items (and the order) for real.
 * Table "driverUsers" keeps each driver's delivery order of customers ({id, driverId, userId, sort}).
 */
class WaybillRoutes {
    private final ShopBackend b;

    WaybillRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
        // the customers with items of a status (0 待配送 / 1 配送中) in a half-day (sendType 0 上午 / 1 下午)
        b.route("/omswaybillorder/getuserlist", c -> users(c, items(c, c.get("status"), c.get("sendType"), null)));
        b.route("/omswaybillorder/getreturnuserlist", c -> users(c, items(c, c.get("status"), null, null)));
        b.route("/omswaybillorder/getorderuserlist", c -> users(c, items(c, c.get("status"), c.get("sendType"), c.get("categoryId"))));
        b.route("/omswaybillorder/waybillorderitempage", c -> itemPage(c, null));
        b.route("/omswaybillorder/waybillorderitemorderpage", c -> itemPage(c, c.get("categoryId")));
        // moves the chosen items on, all or none
        b.route("/omswaybillorder/updateiteminstallcar", c -> move(c, 0, 1));
        b.route("/omswaybillorder/updateitemok", c -> move(c, 1, 2));
        b.route("/omswaybillorder/return/ok", c -> move(c, -2, -3));
        // the items still to load, summed per product SKU
        b.route("/omswaybillorder/waybillsum", c -> sum(c, items(c, "0", c.get("sendType"), null)));
        b.route("/omswaybillorder/ordersum", c -> {
            List<JSONObject> open = items(c, "-1", c.get("sendType"), null);
            open.addAll(items(c, "0", c.get("sendType"), null));
            return sum(c, open);
        });
        // who ordered the product of a barcode, over the items not yet delivered
        b.route("/omsorder/getproductbybarcodeordriver", c -> scan(c, false));
        b.route("/omsorder/getproductbybarcodeoruser", c -> scan(c, true));
        // delivered waybills and finished returns
        b.route("/omswaybillorder/waybillok", c -> {
            String hotel = c.get("userHotelname");
            String day = c.get("createTimeStr");
            String goodType = c.get("goodType");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : orders(c)) {
                JSONObject w = view(order, null);
                if (w.getIntValue("status") == 2
                        && (empty(goodType) || goodType.equals(w.getString("goodType")))
                        && (empty(hotel) || String.valueOf(w.getString("userHotelname")).contains(hotel))
                        && (empty(day) || String.valueOf(w.getString("createTime")).startsWith(day))) {
                    rows.add(w);
                }
            }
            return ShopBackend.page(rows, c.getInt("current", 1), c.getInt("size", 10));
        });
        b.route("/omswaybillorder/appdetailpc", c -> view(mine(c, c.get("id")), null));
        b.route("/omswaybillorder/return/page", c -> {
            int status = c.getInt("status", -3);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : orders(c)) {
                JSONObject v = view(order, status);
                if (!v.getJSONArray("omsWaybillOrderItems").isEmpty()) {
                    rows.add(v);
                }
            }
            return ShopBackend.page(rows, c.getInt("current", 1), c.getInt("size", 20));
        });
        b.route("/omswaybillorder/return/detail", c -> view(mine(c, c.get("id")), c.getInt("status", -3)));
        // the driver's customers in delivery order, and a new place for one of them
        b.route("/omswaybillorder/userlist", c -> {
            JSONArray list = new JSONArray();
            for (Object u : users(c, allItems(c))) {
                JSONObject user = b.byId("users", ((JSONObject) u).get("userId"));
                JSONObject row = new JSONObject(true);
                if (user != null) {
                    row.putAll(user);
                    row.remove("password");
                }
                row.put("id", ((JSONObject) u).get("userId"));
                row.put("hotelname", ((JSONObject) u).get("hotelname"));
                row.put("receiverDetailAddress", ((JSONObject) u).get("address"));
                row.put("sort", ((JSONObject) u).get("sort"));
                list.add(row);
            }
            return list;
        });
        b.route("/omswaybillorder/update/user", c -> {
            JSONObject driver = c.user();
            String userId = c.get("id");
            int sort = c.getInt("sort", -1);
            if (sort < 0) {
                throw new ShopBackend.ApiError(500, "请输入正确的排序");
            }
            boolean known = false;
            for (JSONObject item : allItems(c)) {
                known |= String.valueOf(item.get("userId")).equals(userId);
            }
            if (!known) {
                throw new ShopBackend.ApiError(500, "该客户不在您的配送列表中");
            }
            JSONObject row = sortRow(driver, userId);
            if (row == null) {
                row = new JSONObject(true);
                row.put("id", b.nextId("driverUsers"));
                row.put("driverId", driver.get("id"));
                row.put("userId", Long.valueOf(userId));
                b.table("driverUsers").add(row);
            }
            row.put("sort", sort);
            return null;
        });
        // the value of the items this driver delivered today and this month
        b.route("/omsorder/gettotalamount", c -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            double day = 0;
            double month = 0;
            for (JSONObject item : items(c, "2", null, null)) {
                String at = String.valueOf(item.getString("deliveryTime"));
                double amount = item.getDoubleValue("productPrice") * item.getDoubleValue("productQuantity");
                if (at.startsWith(today.substring(0, 7))) {
                    month += amount;
                    if (at.startsWith(today)) {
                        day += amount;
                    }
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("dayAmount", Math.round(day * 100) / 100.0);
            data.put("monthAmount", Math.round(month * 100) / 100.0);
            return data;
        });
    }

    // ---- waybills made from the orders ----

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The waybill status an order item's status gives (OrderStatusUtil's codes), or null when it is on no waybill. */
    private static Integer itemStatus(int orderItemStatus) {
        if (orderItemStatus == 10) {
            return -1;
        } else if (orderItemStatus >= 20 && orderItemStatus <= 70) {
            return 0;
        } else if (orderItemStatus == 80) {
            return 1;
        } else if (orderItemStatus == 0) {
            return 2;
        } else if (orderItemStatus == 100) {
            return -2;
        } else if (orderItemStatus >= 110 && orderItemStatus <= 130) {
            return -3;
        }
        return null;
    }

    /** The orders that reach the signed-in driver: theirs, or with no driver on the driver's line. */
    private List<JSONObject> orders(ShopBackend.Call c) {
        JSONObject driver = c.user();
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : b.table("orders")) {
            JSONObject order = (JSONObject) o;
            if (driver.get("id").toString().equals(String.valueOf(order.get("driverId")))
                    || order.get("driverId") == null && order.get("lineId") != null
                    && order.get("lineId").toString().equals(String.valueOf(driver.get("lineId")))) {
                mine.add(order);
            }
        }
        return mine;
    }

    /** An order item as a waybill item (WaybillRecord), or null when it is on no waybill. */
    private JSONObject item(JSONObject order, JSONObject oi) {
        Integer status = itemStatus(oi.getIntValue("status"));
        if (status == null) {
            return null;
        }
        JSONObject product = b.byId("products", oi.get("productId"));
        JSONObject item = new JSONObject(true);
        item.putAll(oi);
        item.put("status", status);
        item.put("waybillOrderId", order.get("id"));
        item.put("userId", order.get("userId"));
        item.put("sendType", order.getString("timeType") != null ? order.getString("timeType") : oi.getString("sendType"));
        item.put("picUrl", oi.get("productPic"));
        if (product != null) {
            item.put("goodType", product.getIntValue("goodType"));
            item.put("productCategoryId", product.get("productCategoryId"));
            item.put("productBrand", product.get("brand"));
            item.put("productSn", product.get("productSn"));
        }
        JSONObject category = b.byId("categories", item.get("productCategoryId"));
        item.put("parentCategoryId", category == null ? null : category.get("parentId"));
        item.put("createTime", order.get("createTime"));
        if (status <= -2 && item.get("returnQuantity") == null) {
            item.put("returnQuantity", oi.get("productQuantity"));
        }
        return item;
    }

    /** An order as a waybill (WaybillDetail), with only its items of a status when one is given. */
    private JSONObject view(JSONObject order, Integer status) {
        JSONObject w = new JSONObject(true);
        for (String key : new String[]{"id", "orderSn", "userId", "userHotelname", "userPhone", "companyId", "lineId",
                "lineName", "driverId", "driverName", "driverPhone", "boxNo", "note", "createTime", "receiverName",
                "receiverPhone", "receiverDetailAddress", "deliveryTime"}) {
            w.put(key, order.get(key));
        }
        w.put("orderId", order.get("id"));
        w.put("waybillOrderSn", "WB" + order.getString("orderSn"));
        w.put("receiverAddr", order.get("receiverDetailAddress"));
        JSONArray items = new JSONArray();
        int least = Integer.MAX_VALUE;
        for (Object o : order.getJSONArray("omsOrderItemList")) {
            JSONObject item = item(order, (JSONObject) o);
            if (item != null && (status == null || item.getIntValue("status") == status)) {
                items.add(item);
                least = Math.min(least, item.getIntValue("status"));
                w.put("goodType", item.get("goodType"));
            }
        }
        w.put("status", status != null ? status : least);
        w.put("waybillOrderType", w.getIntValue("status") <= -2 ? 2 : 1);
        w.put("categoryNum", items.size());
        w.put("num", items.size());
        w.put("omsWaybillOrderItems", items);
        return w;
    }

    /** One of the driver's orders by id; another's or none is an error. */
    private JSONObject mine(ShopBackend.Call c, String id) {
        for (JSONObject order : orders(c)) {
            if (String.valueOf(order.get("id")).equals(id)) {
                return order;
            }
        }
        throw new ShopBackend.ApiError(500, "运单不存在");
    }

    private List<JSONObject> allItems(ShopBackend.Call c) {
        return items(c, null, null, null);
    }

    /** The driver's waybill items of a status, half-day and first-level category (each when given). */
    private List<JSONObject> items(ShopBackend.Call c, String status, String sendType, String categoryId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : orders(c)) {
            for (Object o : order.getJSONArray("omsOrderItemList")) {
                JSONObject item = item(order, (JSONObject) o);
                if (item != null && (empty(status) || status.equals(item.getString("status")))
                        && (empty(sendType) || sendType.equals(item.getString("sendType")))
                        && (empty(categoryId) || categoryId.equals(item.getString("productCategoryId"))
                        || categoryId.equals(item.getString("parentCategoryId")))) {
                    found.add(item);
                }
            }
        }
        return found;
    }

    private JSONObject sortRow(JSONObject driver, Object userId) {
        for (Object o : b.table("driverUsers")) {
            JSONObject row = (JSONObject) o;
            if (row.get("driverId").toString().equals(driver.get("id").toString())
                    && row.get("userId").toString().equals(String.valueOf(userId))) {
                return row;
            }
        }
        return null;
    }

    /** The customers of some items, once each, in the driver's delivery order. */
    private JSONArray users(ShopBackend.Call c, List<JSONObject> items) {
        JSONObject driver = c.user();
        Map<String, JSONObject> byUser = new LinkedHashMap<>();
        for (JSONObject item : items) {
            String userId = String.valueOf(item.get("userId"));
            if (byUser.containsKey(userId)) {
                continue;
            }
            JSONObject order = b.byId("orders", item.get("waybillOrderId"));
            JSONObject user = b.byId("users", item.get("userId"));
            JSONObject sort = sortRow(driver, userId);
            JSONObject row = new JSONObject(true);
            row.put("userId", item.get("userId"));
            row.put("hotelname", order.get("userHotelname"));
            row.put("phone", order.getString("userPhone") != null ? order.get("userPhone") : order.get("receiverPhone"));
            row.put("address", order.get("receiverDetailAddress"));
            row.put("picUrl", user == null ? null : user.get("icon"));
            row.put("userValue", order.get("boxNo"));
            row.put("sort", sort == null ? 0 : sort.getIntValue("sort"));
            byUser.put(userId, row);
        }
        List<JSONObject> rows = new ArrayList<>(byUser.values());
        rows.sort(Comparator.comparingInt(r -> r.getIntValue("sort")));
        return new JSONArray(new ArrayList<Object>(rows));
    }

    private JSONObject itemPage(ShopBackend.Call c, String categoryId) {
        String userId = c.get("userId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject item : items(c, c.get("status"), c.get("sendType"), categoryId)) {
            if (String.valueOf(item.get("userId")).equals(userId)) {
                rows.add(item);
            }
        }
        return ShopBackend.page(rows, c.getInt("current", 1), c.getInt("size", 50));
    }

    /**
     * Moves the order items of the comma-joined ids from one waybill status to the next (all or
     * none): loading sets the item 80 配送中 and the order 20 配送中; delivering sets the item 0 and,
     * once all its items are delivered, the order 0 完成; a return brought back sets the item 110 退货入库.
     */
    private Object move(ShopBackend.Call c, int from, int to) {
        String ids = c.get("ids");
        if (empty(ids)) {
            throw new ShopBackend.ApiError(500, "请选择操作数据");
        }
        List<JSONObject> open = items(c, String.valueOf(from), null, null);
        List<JSONObject> chosen = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject found = null;
            for (JSONObject item : open) {
                if (String.valueOf(item.get("id")).equals(id.trim())) {
                    found = item;
                }
            }
            if (found == null) {
                throw new ShopBackend.ApiError(500, "运单状态已变更，请刷新后重试");
            }
            chosen.add(found);
        }
        String time = now();
        for (JSONObject item : chosen) {
            JSONObject order = b.byId("orders", item.get("waybillOrderId"));
            boolean all = true;
            for (Object o : order.getJSONArray("omsOrderItemList")) {
                JSONObject oi = (JSONObject) o;
                if (String.valueOf(oi.get("id")).equals(String.valueOf(item.get("id")))) {
                    oi.put("status", to == 1 ? 80 : to == 2 ? 0 : 110);
                    oi.put(to == 1 ? "installTime" : to == 2 ? "deliveryTime" : "returnTime", time);
                }
                all &= oi.getIntValue("status") == 0 || oi.getIntValue("status") == -1;
            }
            if (to == 1) {
                order.put("status", 20);
            } else if (to == 2 && all) {
                order.put("status", 0);
                order.put("deliveryTime", time);
            }
        }
        return null;
    }

    /** Items summed per product SKU, in the shape of the fast-loading rows. */
    private JSONObject sum(ShopBackend.Call c, List<JSONObject> items) {
        Map<String, JSONObject> bySku = new LinkedHashMap<>();
        for (JSONObject item : items) {
            JSONObject row = bySku.get(String.valueOf(item.get("productSkuId")));
            if (row == null) {
                row = new JSONObject(true);
                row.put("productName", item.get("productName"));
                row.put("picUrl", item.get("picUrl"));
                row.put("pic", item.get("productPic"));
                row.put("spec", item.get("productSkuSpec"));
                row.put("unit", item.get("productSkuUnit"));
                row.put("totalQuantity", 0.0);
                row.put("totalAmonut", 0.0);
                bySku.put(String.valueOf(item.get("productSkuId")), row);
            }
            row.put("ids", row.containsKey("ids") ? row.getString("ids") + "," + item.get("id") : String.valueOf(item.get("id")));
            row.put("totalQuantity", row.getDoubleValue("totalQuantity") + item.getDoubleValue("productQuantity"));
            row.put("totalAmonut", row.getDoubleValue("totalAmonut")
                    + item.getDoubleValue("productQuantity") * item.getDoubleValue("productPrice"));
        }
        return ShopBackend.page(new ArrayList<>(bySku.values()), c.getInt("current", 1), c.getInt("size", 20));
    }

    /** The SKUs a barcode names in the catalogue (the product's or a SKU's barcode). */
    private List<String> skusOf(String barcode) {
        List<String> skus = new ArrayList<>();
        for (Object p : b.table("products")) {
            JSONObject product = (JSONObject) p;
            JSONArray skuList = product.getJSONArray("skuList");
            for (Object s : skuList == null ? new JSONArray() : skuList) {
                JSONObject sku = (JSONObject) s;
                if (barcode.equals(sku.getString("barcode")) || barcode.equals(product.getString("barcode"))) {
                    skus.add(String.valueOf(sku.get("id")));
                }
            }
        }
        return skus;
    }

    private JSONArray scan(ShopBackend.Call c, boolean perUser) {
        String barcode = c.get("barcode");
        if (empty(barcode)) {
            throw new ShopBackend.ApiError(500, "请扫描商品条码");
        }
        List<String> skus = skusOf(barcode);
        if (skus.isEmpty()) {
            throw new ShopBackend.ApiError(500, "未找到该条码的商品");
        }
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject item : allItems(c)) {
            if (item.getIntValue("status") != 0 && item.getIntValue("status") != 1 || !skus.contains(String.valueOf(item.get("productSkuId")))) {
                continue;
            }
            JSONObject w = b.byId("orders", item.get("waybillOrderId"));
            String key = item.get("productSkuId") + (perUser ? "/" + item.get("userId") : "");
            JSONObject row = rows.get(key);
            if (row == null) {
                row = new JSONObject(true);
                row.put("lineName", w.get("lineName"));
                row.put("userHotelname", perUser ? w.get("userHotelname") : null);
                row.put("picUrl", item.get("picUrl"));
                row.put("productName", item.get("productName"));
                row.put("productPrice", item.get("productPrice"));
                row.put("spec", item.get("productSkuSpec"));
                row.put("unit", item.get("productSkuUnit"));
                row.put("totalQuantity", 0.0);
                rows.put(key, row);
            }
            row.put("totalQuantity", row.getDoubleValue("totalQuantity") + item.getDoubleValue("productQuantity"));
        }
        return new JSONArray(new ArrayList<Object>(rows.values()));
    }
}
