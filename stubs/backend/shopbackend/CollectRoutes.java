/*
 * Part of the backend stand-in (see ShopBackend): the collector's collection orders, made from the merchants' parts of the orders, loading and delivering.
 */
package shopbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Table "collectorOrders": one row per merchant's part of an order, in the shape of
 * CollectListResponse.CollectOrder, with its items (omsCollectorOrderItems, each with its own id
 * and status). Order items of status 10 (待发货) give rows to collect (type 0, status 0 待揽件,
 * 1 配送中 once loaded, 2 配送完成 once delivered to the warehouse); order items of status 110
 * (退货入库) give rows to take back to the merchants (type 1, status -1 退货中, -2 退货完成, which
 * moves the order items to 130 退货完成). A collector sees the rows of his company that no other
 * collector has loaded.
 */
class CollectRoutes {
    private final ShopBackend b;

    CollectRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
        // the merchants that have items of this status, one page of them
        b.route("/omscollectororder/list", c -> {
            int status = c.getInt("status", 0);
            Map<Long, JSONObject> merchants = new LinkedHashMap<>();
            Map<Long, Set<Long>> orders = new LinkedHashMap<>();
            for (JSONObject[] ri : items(c.user(), status)) {
                long merchantId = ri[0].getLongValue("merchantId");
                if (!merchants.containsKey(merchantId)) {
                    JSONObject m = new JSONObject(true);
                    m.put("merchantId", merchantId);
                    m.put("merchantName", ri[0].getString("merchantName"));
                    m.put("merchantPhone", ri[0].getString("merchantPhone"));
                    m.put("companyId", ri[0].get("companyId"));
                    m.put("collectorId", ri[0].get("collectorId"));
                    JSONObject merchant = b.byId("merchants", merchantId);
                    m.put("icon", merchant == null ? null : merchant.getString("merchantShopPic"));
                    m.put("iconUrl", merchant == null ? null : merchant.getString("merchantShopPicUrl"));
                    m.put("status", status);
                    merchants.put(merchantId, m);
                    orders.put(merchantId, new HashSet<>());
                }
                orders.get(merchantId).add(ri[0].getLongValue("id"));
                merchants.get(merchantId).put("num", orders.get(merchantId).size());
            }
            return ShopBackend.page(new ArrayList<>(merchants.values()), c.getInt("current", 1), c.getInt("size", 10))
                    .getJSONArray("records");
        });
        // one merchant's items of this status
        b.route("/omscollectororder/appdetail", c -> {
            String merchantId = c.get("merchantId");
            JSONObject data = new JSONObject(true);
            JSONArray list = new JSONArray();
            JSONObject merchant = b.byId("merchants", merchantId);
            for (JSONObject[] ri : items(c.user(), c.getInt("status", 0))) {
                if (!String.valueOf(ri[0].get("merchantId")).equals(merchantId)) {
                    continue;
                }
                data.put("merchantName", ri[0].getString("merchantName"));
                data.put("merchantPhone", ri[0].getString("merchantPhone"));
                JSONObject item = new JSONObject(true);
                item.put("id", ri[1].get("id"));
                item.put("orderSn", ri[0].get("orderSn"));
                item.put("createTime", ri[0].get("createTime"));
                item.put("returnTime", ri[0].get("returnTime"));
                item.put("productName", ri[1].get("productName"));
                item.put("productPicUrl", ri[1].get("picUrl"));
                item.put("productPrice", ri[1].get("productPrice"));
                item.put("productQuantity", ri[1].get("productQuantity"));
                item.put("returnQuantity", ri[1].get("returnQuantity"));
                item.put("productSkuUnit", ri[1].get("productSkuUnit"));
                list.add(item);
            }
            data.put("allAddr", merchant == null ? "" : merchant.getString("merchantProvince") + merchant.getString("merchantCity")
                    + merchant.getString("merchantRegion") + merchant.getString("merchantDetailAddress"));
            data.put("omsCollectorOrderItems", list);
            return data;
        });
        // fast mode: one merchant's items of this status and half-day (sendType 0 morning, 1 afternoon), summed per SKU
        b.route("/omscollectororder/collectsum", c -> {
            String merchantId = c.get("merchantId");
            String sendType = c.get("sendType");
            Map<String, JSONObject> sums = new LinkedHashMap<>();
            for (JSONObject[] ri : items(c.user(), c.getInt("status", 0))) {
                if (!String.valueOf(ri[0].get("merchantId")).equals(merchantId) || !String.valueOf(ri[0].get("sendType")).equals(sendType)) {
                    continue;
                }
                double quantity = ri[1].getDoubleValue(ri[0].getIntValue("status") < 0 ? "returnQuantity" : "productQuantity");
                String key = ri[1].getString("productSkuId");
                JSONObject sum = sums.get(key);
                if (sum == null) {
                    sum = new JSONObject(true);
                    sum.put("productName", ri[1].get("productName"));
                    sum.put("spec", ri[1].get("productSkuSpec"));
                    sum.put("unit", ri[1].get("productSkuUnit"));
                    sum.put("pic", ri[1].get("productPic"));
                    sum.put("picUrl", ri[1].get("picUrl"));
                    sum.put("rate", ri[1].get("productSkuRate"));
                    sum.put("totalQuantity", 0.0);
                    sum.put("totalAmonut", 0.0);
                    sums.put(key, sum);
                }
                sum.put("ids", sum.containsKey("ids") ? sum.getString("ids") + "," + ri[1].get("id") : ri[1].getString("id"));
                sum.put("totalQuantity", sum.getDoubleValue("totalQuantity") + quantity);
                sum.put("totalAmonut", sum.getDoubleValue("totalAmonut") + quantity * ri[1].getDoubleValue("productPrice"));
            }
            return ShopBackend.page(new ArrayList<>(sums.values()), c.getInt("current", 1), c.getInt("size", 10));
        });
        b.route("/omscollectororder/updateinstallcar", c -> move(c.user(), c.get("ids"), 0, 1, "receiveTime"));
        b.route("/omscollectororder/updateok", c -> move(c.user(), c.get("ids"), 1, 2, "deliveryTime"));
        b.route("/omscollectororder/return/updateok", c -> move(c.user(), c.get("ids"), -1, -2, "returnTime"));
        // history: the collector's finished rows (配送完成 2, 退货完成 -2)
        b.route("/omscollectororder/collect", c -> history(c, false));
        // return history: the collector's return rows (status -1 asks for returns: -1 and -2)
        b.route("/omscollectororder/apppage", c -> history(c, true));
    }

    /** The collector's rows: of his company, loaded by him or by no one; made first from the orders that wait. */
    private List<JSONObject> rows(JSONObject user) {
        sync();
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : b.table("collectorOrders")) {
            JSONObject row = (JSONObject) o;
            if (row.getLongValue("companyId") == user.getLongValue("companyId")
                    && (row.get("collectorId") == null || row.getLongValue("collectorId") == user.getLongValue("id"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The collector's items of this status, each as {row, item}. */
    private List<JSONObject[]> items(JSONObject user, int status) {
        List<JSONObject[]> items = new ArrayList<>();
        for (JSONObject row : rows(user)) {
            for (Object o : row.getJSONArray("omsCollectorOrderItems")) {
                if (((JSONObject) o).getIntValue("status") == status) {
                    items.add(new JSONObject[]{row, (JSONObject) o});
                }
            }
        }
        return items;
    }

    private Object history(ShopBackend.Call c, boolean returns) {
        JSONObject user = c.user();
        String merchantName = c.get("merchantName");
        String date = c.get("createTimeStr");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows(user)) {
            int status = row.getIntValue("status");
            if ((returns ? status < 0 : status == 2 || status == -2)
                    && (merchantName == null || String.valueOf(row.get("merchantName")).contains(merchantName))
                    && (date == null || String.valueOf(row.get("createTime")).startsWith(date))) {
                found.add(row);
            }
        }
        found.sort((x, y) -> String.valueOf(y.get("createTime")).compareTo(String.valueOf(x.get("createTime"))));
        return ShopBackend.page(found, c.getInt("current", 1), c.getInt("size", 10));
    }

    /** Moves the items (ids "1,2") from one status to the next, all or none; the loader becomes their collector. */
    private Object move(JSONObject user, String ids, int from, int to, String timeKey) {
        if (ids == null || ids.trim().isEmpty()) {
            throw new ShopBackend.ApiError(500, "请选择揽件单");
        }
        List<JSONObject[]> moving = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject[] found = null;
            for (JSONObject[] ri : items(user, from)) {
                if (ri[1].getString("id").equals(id.trim())) {
                    found = ri;
                }
            }
            if (found == null) {
                throw new ShopBackend.ApiError(500, "揽件单不存在或状态已变更");
            }
            moving.add(found);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JSONObject[] ri : moving) {
            ri[1].put("status", to);
            JSONObject row = ri[0];
            row.put("collectorId", user.get("id"));
            row.put("collectorName", user.get("nickName"));
            row.put("collectorPhone", user.get("phone"));
            // the row is as far as its least advanced item
            int status = to;
            for (Object o : row.getJSONArray("omsCollectorOrderItems")) {
                int s = ((JSONObject) o).getIntValue("status");
                status = from < 0 ? Math.max(status, s) : Math.min(status, s);
            }
            row.put("status", status);
            if (status == to) {
                row.put(timeKey, now);
            }
            JSONObject order = b.byId("orders", row.get("orderId"));
            if (to == -2 && order != null) {
                for (Object o : order.getJSONArray("omsOrderItemList")) {
                    if (String.valueOf(((JSONObject) o).get("id")).equals(String.valueOf(ri[1].get("orderItemId")))) {
                        ((JSONObject) o).put("status", 130);
                    }
                }
            }
        }
        return null;
    }

    /** Makes the rows of the order items that wait for a collector (10 to collect, 110 to take back), once per order, merchant and type. */
    private void sync() {
        JSONArray table = b.table("collectorOrders");
        Set<String> made = new HashSet<>();
        long nextItemId = 1;
        for (Object o : table) {
            JSONObject row = (JSONObject) o;
            made.add(row.get("orderId") + "/" + row.get("merchantId") + "/" + row.get("collectorOrderType"));
            for (Object i : row.getJSONArray("omsCollectorOrderItems")) {
                nextItemId = Math.max(nextItemId, ((JSONObject) i).getLongValue("id") + 1);
            }
        }
        for (Object o : b.table("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getJSONArray("omsOrderItemList") == null) {
                continue;
            }
            Map<String, JSONObject> parts = new LinkedHashMap<>();
            for (Object i : order.getJSONArray("omsOrderItemList")) {
                JSONObject orderItem = (JSONObject) i;
                int type = orderItem.getIntValue("status") == 10 ? 0 : orderItem.getIntValue("status") == 110 ? 1 : -1;
                double back = orderItem.containsKey("returnQuantity") ? orderItem.getDoubleValue("returnQuantity") : orderItem.getDoubleValue("productQuantity");
                String key = order.get("id") + "/" + orderItem.get("merchantId") + "/" + type;
                if (type < 0 || made.contains(key) || (type == 1 && back <= 0)) {
                    continue;
                }
                JSONObject row = parts.get(key);
                if (row == null) {
                    row = newRow(order, orderItem, type, b.nextId("collectorOrders") + parts.size());
                    parts.put(key, row);
                }
                JSONObject item = new JSONObject(true);
                item.put("id", nextItemId++);
                item.put("collectorOrderId", row.get("id"));
                item.put("orderItemId", orderItem.get("id"));
                item.put("productId", orderItem.get("productId"));
                item.put("productPic", orderItem.get("productPic"));
                item.put("picUrl", orderItem.containsKey("picUrl") ? orderItem.get("picUrl") : orderItem.get("productPic"));
                item.put("productName", orderItem.get("productName"));
                item.put("productPrice", orderItem.get("productPrice"));
                item.put("productQuantity", orderItem.get("productQuantity"));
                item.put("returnQuantity", type == 1 ? back : 0);
                item.put("productSkuId", orderItem.get("productSkuId"));
                item.put("productSkuUnit", orderItem.get("productSkuUnit"));
                item.put("productSkuSpec", orderItem.get("productSkuSpec"));
                item.put("status", row.get("status"));
                row.getJSONArray("omsCollectorOrderItems").add(item);
            }
            table.addAll(parts.values());
        }
    }

    private JSONObject newRow(JSONObject order, JSONObject orderItem, int type, long id) {
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("collectorOrderSn", "LJ" + order.get("orderSn") + "-" + orderItem.get("merchantId"));
        row.put("orderId", order.get("id"));
        row.put("orderSn", order.get("orderSn"));
        row.put("companyId", order.get("companyId"));
        row.put("merchantId", orderItem.get("merchantId"));
        row.put("merchantName", orderItem.get("merchantName"));
        row.put("merchantPhone", orderItem.get("merchantPhone"));
        JSONObject merchant = b.byId("merchants", orderItem.get("merchantId"));
        if (merchant != null) {
            for (String key : new String[]{"merchantPostCode", "merchantProvince", "merchantCity", "merchantRegion", "merchantDetailAddress"}) {
                row.put(key, merchant.get(key));
            }
        }
        row.put("collectorId", null);
        row.put("status", type == 0 ? 0 : -1);
        row.put("collectorOrderType", type);
        row.put("sendType", order.get("timeType") == null ? "0" : order.getString("timeType"));
        row.put("receiverAddr", order.get("receiverDetailAddress"));
        row.put("note", order.get("note"));
        row.put("createTime", order.get("createTime"));
        row.put("omsCollectorOrderItems", new JSONArray());
        return row;
    }
}
