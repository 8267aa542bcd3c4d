/*
 * Part of the backend stand-in (see ShopBackend): customer service: outstanding payments, monthly ordering stats, service orders; evaluations;
 * the old stock-in and stock-out flows.
 */
package shopbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the orders of the signed-in user's company from "orders" (parent status 30 = unpaid,
 * 0 = completed and paid, -1 = cancelled) and the customers (roles "0_"/"1_") from "users".
 * Table "evaluations": rows shaped like EvaluateResponse.EvaluateData.EvaluateItem plus "type" and
 * "season_type". The old stock-out flow gives out the warehouse's "stockouts" rows of status 0 (waiting).
 */
class ServiceRoutes {
    private final ShopBackend b;

    ServiceRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
        // customers with unpaid orders, filtered by line, hotel name and order dates; largest debt first
        b.route("/umsplatformuser/withdraw/apppage", c -> {
            JSONObject user = c.user();
            String start = c.get("startTimeStr");
            String end = c.get("endTimeStr") == null ? start : c.get("endTimeStr");
            Map<String, JSONObject> debtors = new LinkedHashMap<>();
            for (JSONObject order : companyOrders(user, c.get("lineId"))) {
                String day = order.getString("createTime").substring(0, 10);
                if (order.getIntValue("status") != 30 || (start != null && day.compareTo(start) < 0)
                        || (end != null && day.compareTo(end) > 0)) {
                    continue;
                }
                JSONObject row = debtors.get(order.getString("userId"));
                if (row == null) {
                    row = customer(order);
                    row.put("payTotalAmount", 0.0);
                    row.put("payTotalCount", 0);
                    row.put("lastTime", order.getString("createTime"));
                    debtors.put(order.getString("userId"), row);
                }
                row.put("payTotalAmount", row.getDoubleValue("payTotalAmount") + order.getDoubleValue("payAmount"));
                row.put("payTotalCount", row.getIntValue("payTotalCount") + 1);
                if (order.getString("createTime").compareTo(row.getString("lastTime")) > 0) {
                    row.put("lastTime", order.getString("createTime"));
                }
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : debtors.values()) {
                if (contains(row.getString("hotelname"), c.get("hotelname"))) {
                    rows.add(row);
                }
            }
            rows.sort((x, y) -> Double.compare(y.getDoubleValue("payTotalAmount"), x.getDoubleValue("payTotalAmount")));
            return ShopBackend.page(rows, c.getInt("current", 1), c.getInt("size", 10));
        });
        // the lines of the signed-in user's company
        b.route("/umscompany/linelist", c -> {
            JSONArray lines = new JSONArray();
            for (Object o : b.table("lines")) {
                if (((JSONObject) o).getLongValue("companyId") == c.user().getLongValue("companyId")) {
                    lines.add(o);
                }
            }
            return lines;
        });
        // per day of a month ("yyyy-MM"), how many customers ordered; the month's total of customers
        b.route("/umsplatformuser/monthpage", c -> {
            String month = month(c);
            Map<String, List<String>> days = new TreeMap<>();
            List<String> all = new ArrayList<>();
            for (JSONObject order : monthOrders(c, month)) {
                String day = order.getString("createTime").substring(0, 10);
                days.putIfAbsent(day, new ArrayList<>());
                addOnce(days.get(day), order.getString("userId"));
                addOnce(all, order.getString("userId"));
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, List<String>> day : days.entrySet()) {
                JSONObject item = new JSONObject(true);
                item.put("orderDay", day.getKey());
                item.put("totalOrders", String.valueOf(day.getValue().size()));
                list.add(item);
            }
            JSONObject stats = new JSONObject(true);
            stats.put("monthList", list);
            stats.put("monthTotalOrders", all.size());
            return stats;
        });
        // every customer (of a line), and the customers who ordered in a month
        b.route("/umsplatformuser/monthalluser", c -> {
            month(c);
            JSONArray users = new JSONArray();
            for (Object o : b.table("users")) {
                JSONObject u = (JSONObject) o;
                String role = u.getJSONArray("roles").getString(0);
                if (u.getLongValue("companyId") == c.user().getLongValue("companyId")
                        && (role.startsWith("0_") || role.startsWith("1_"))
                        && (c.get("lineId") == null || c.get("lineId").equals(u.getString("lineId")))) {
                    users.add(lineUser(u.getString("id"), u.getString("hotelname") != null ? u.getString("hotelname") : u.getString("nickName"),
                            u.getString("lineId"), u.getString("lineName")));
                }
            }
            return users;
        });
        b.route("/umsplatformuser/monthpayuser", c -> {
            List<String> seen = new ArrayList<>();
            JSONArray users = new JSONArray();
            for (JSONObject order : monthOrders(c, month(c))) {
                if (addOnce(seen, order.getString("userId"))) {
                    users.add(lineUser(order.getString("userId"), customer(order).getString("hotelname"),
                            order.getString("lineId"), order.getString("lineName")));
                }
            }
            return users;
        });
        // the company's paid (status 0) or unpaid (status 90: orders waiting for payment) orders, newest first
        b.route("/omsorder/servicepage", c -> {
            int status = c.getInt("status", -100);
            if (status != 0 && status != 90) {
                throw new ShopBackend.ApiError(500, "状态不正确");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : companyOrders(c.user(), null)) {
                if (order.getIntValue("status") == (status == 0 ? 0 : 30) && contains(order.getString("userHotelname"), c.get("userHotelname"))) {
                    JSONObject row = (JSONObject) order.clone();
                    JSONArray items = new JSONArray();
                    for (Object i : order.getJSONArray("omsOrderItemList")) {
                        JSONObject item = (JSONObject) ((JSONObject) i).clone();
                        item.put("picUrl", item.get("productPic"));
                        items.add(item);
                    }
                    row.put("omsOrderItemList", items);
                    row.put("categoryNum", items.size());
                    rows.add(row);
                }
            }
            rows.sort((x, y) -> y.getString("createTime").compareTo(x.getString("createTime")));
            return ShopBackend.page(rows, c.getInt("current", 1), c.getInt("size", 20));
        });
        // the old stock-in: merchants with delivered goods waiting, then one merchant's goods, one row per item
        // (taken in by the warehouse's /smsstockin/stockin, ids = these items' ids)
        b.route("/smsstockin/list", c -> served(c, "/smsstockin/listbycollector", "current=" + c.getInt("page", 1) + "&size=" + c.getInt("pagesize", 10)));
        b.route("/smsstockin/appdetail", c -> {
            JSONObject merchant = b.byId("merchants", c.get("merchantId"));
            JSONArray items = waitingItems(c, c.get("merchantId"));
            JSONObject detail = new JSONObject(true);
            detail.put("merchantName", merchant != null ? merchant.get("merchantName") : items.isEmpty() ? null : items.getJSONObject(0).get("merchantName"));
            detail.put("merchantPhone", merchant != null ? merchant.get("merchantPhone") : null);
            detail.put("stockinItemVOS", items);
            return detail;
        });
        // the old stock-out: stock-out orders still waiting ("stockouts" rows of status 0, of a stockoutType),
        // shown by the warehouse's /smsstockout/appdetailpc, then given out one by one
        b.route("/smsstockout/applist", c -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : b.table("stockouts")) {
                JSONObject out = (JSONObject) o;
                if (out.getLongValue("companyId") == c.user().getLongValue("companyId") && out.getString("status").equals(c.get("status"))
                        && out.getString("stockoutType").equals(c.get("stockoutType"))) {
                    JSONObject row = new JSONObject(true);
                    for (String key : new String[]{"id", "orderSn", "createTime", "hotelname", "phone"}) {
                        row.put(key, out.get(key));
                    }
                    row.put("url", out.getJSONArray("smsStockoutItems").getJSONObject(0).get("picUrl"));
                    row.put("num", out.getJSONArray("smsStockoutItems").size());
                    rows.add(row);
                }
            }
            return ShopBackend.page(rows, c.getInt("page", 1), c.getInt("pagesize", 10)).getJSONArray("records");
        });
        b.route("/smsstockout/stockout", c -> {
            JSONObject out = b.byId("stockouts", c.get("id"));
            if (out == null || out.getIntValue("status") != 0 || out.getLongValue("companyId") != c.user().getLongValue("companyId")) {
                throw new ShopBackend.ApiError(500, "出库单不存在或已出库");
            }
            out.put("status", 1);
            out.put("operator", c.user().get("nickName"));
            out.put("createTime", OrderRoutes.now());
            for (Object i : out.getJSONArray("smsStockoutItems")) {
                ((JSONObject) i).put("status", 1);
            }
            // the order is ready for the driver once all its items are out
            List<String> given = new ArrayList<>();
            for (Object o : b.table("stockouts")) {
                for (Object i : ((JSONObject) o).getJSONArray("smsStockoutItems")) {
                    if (((JSONObject) o).getIntValue("status") != 0) {
                        given.add(((JSONObject) i).getString("orderItemId"));
                    }
                }
            }
            JSONObject order = b.byId("orders", out.get("orderId"));
            boolean all = order != null;
            for (Object i : order == null ? new JSONArray() : order.getJSONArray("omsOrderItemList")) {
                all &= given.contains(((JSONObject) i).getString("id"));
            }
            if (all && order.getIntValue("status") == 10) {
                order.put("status", 20);
                for (Object i : order.getJSONArray("omsOrderItemList")) {
                    ((JSONObject) i).put("status", 20);
                }
            }
            return null;
        });
        // evaluations of a type, a page of "pagesize" at "page" (answered in EvaluateResponse's own shape)
        b.route("/pgc/season/index/result", c -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : b.table("evaluations")) {
                JSONObject e = (JSONObject) o;
                if (e.getString("type").equals(c.get("type")) && e.getString("season_type").equals(c.get("season_type"))) {
                    rows.add(e);
                }
            }
            JSONObject page = ShopBackend.page(rows, c.getInt("page", 1), c.getInt("pagesize", 10));
            JSONObject data = new JSONObject(true);
            data.put("has_next", page.getIntValue("current") < page.getIntValue("pages") ? 1 : 0);
            data.put("num", page.get("current"));
            data.put("size", page.get("size"));
            data.put("total", page.get("total"));
            data.put("list", page.get("records"));
            return data;
        });
    }

    /** Answers a path another area serves, as it serves it to the same signed-in user. */
    private Object served(ShopBackend.Call c, String path, String query) {
        return b.routes.get(path).handle(b.new Call(path, query, null, c.authorization));
    }

    /** The merchant's delivered goods not taken in yet (the warehouse's own choice of them), one row per collector item. */
    private JSONArray waitingItems(ShopBackend.Call c, String merchantId) {
        JSONObject sums = (JSONObject) served(c, "/smsstockin/collectbystockinsum", "merchantId=" + merchantId + "&size=1000");
        List<String> ids = new ArrayList<>();
        for (Object sum : sums.getJSONArray("records")) {
            ids.addAll(java.util.Arrays.asList(((JSONObject) sum).getString("ids").split(",")));
        }
        JSONArray items = new JSONArray();
        for (Object o : b.table("collectorOrders")) {
            JSONObject row = (JSONObject) o;
            for (Object i : row.getJSONArray("omsCollectorOrderItems")) {
                JSONObject item = (JSONObject) ((JSONObject) i).clone();
                if (row.getIntValue("collectorOrderType") == 0 && ids.contains(item.getString("id"))) {
                    item.put("orderSn", row.get("orderSn"));
                    item.put("createTime", row.get("createTime"));
                    item.put("merchantName", row.get("merchantName"));
                    item.put("productPicUrl", item.get("picUrl"));
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** The orders of the user's company, of one line when a line is given. */
    private List<JSONObject> companyOrders(JSONObject user, String lineId) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object o : b.table("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getLongValue("companyId") == user.getLongValue("companyId")
                    && (lineId == null || lineId.equals(order.getString("lineId")))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The orders placed (and not cancelled) in the month, of the line when one is given. */
    private List<JSONObject> monthOrders(ShopBackend.Call c, String month) {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : companyOrders(c.user(), c.get("lineId"))) {
            if (order.getIntValue("status") != -1 && order.getString("createTime").startsWith(month + "-")) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static String month(ShopBackend.Call c) {
        String month = c.get("createTimeStr");
        if (month == null || !month.matches("\\d{4}-\\d{2}")) {
            throw new ShopBackend.ApiError(500, "请选择月份");
        }
        return month;
    }

    /** The ordering customer as a platform-user row (the users table, else the order's own fields). */
    private JSONObject customer(JSONObject order) {
        JSONObject user = b.byId("users", order.get("userId"));
        JSONObject row = user == null ? new JSONObject(true) : (JSONObject) user.clone();
        row.remove("password");
        row.putIfAbsent("id", order.get("userId"));
        row.putIfAbsent("hotelname", order.getString("userHotelname"));
        row.putIfAbsent("receiverName", order.getString("receiverName"));
        row.putIfAbsent("receiverPhone", order.getString("receiverPhone"));
        row.putIfAbsent("receiverDetailAddress", order.getString("receiverDetailAddress"));
        for (String key : new String[]{"receiverProvince", "receiverCity", "receiverRegion"}) {
            row.putIfAbsent(key, "");
        }
        row.putIfAbsent("lineId", order.get("lineId"));
        row.putIfAbsent("lineName", order.get("lineName"));
        return row;
    }

    private static JSONObject lineUser(String userId, String hotelname, String lineId, String lineName) {
        JSONObject u = new JSONObject(true);
        u.put("userId", userId);
        u.put("userHotelname", hotelname);
        u.put("lineId", lineId);
        u.put("lineName", lineName);
        u.put("payStatus", false);
        return u;
    }

    private static boolean contains(String text, String part) {
        return part == null || part.isEmpty() || (text != null && text.contains(part));
    }

    private static boolean addOnce(List<String> list, String value) {
        if (list.contains(value)) {
            return false;
        }
        return list.add(value);
    }
}
