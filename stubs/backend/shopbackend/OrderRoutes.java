/*
 * Part of the backend stand-in (see ShopBackend): orders: placing them (split per merchant), lists by status, cancelling, paying, coupons, "mine" badges, feedback.
 */
package shopbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

class OrderRoutes {
    private final ShopBackend b;

    OrderRoutes(ShopBackend backend) {
        this.b = backend;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    void register() {
        // parent orders of the signed-in user, newest first; no status = all
        b.route("/omsorder/parentpage", c -> {
            JSONObject user = c.user();
            String status = c.get("status");
            List<Object> rows = new ArrayList<>();
            for (Object o : b.table("orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getLongValue("userId") == user.getLongValue("id")
                        && (status == null || status.equals(order.getString("status")))) {
                    rows.add(listRow(order));
                }
            }
            rows.sort((x, y) -> ((JSONObject) y).getString("createTime").compareTo(((JSONObject) x).getString("createTime")));
            return ShopBackend.page(rows, c.getInt("current", 1), c.getInt("size", 10));
        });
        // the sub-orders (one per item) of a parent order, sent as "id"
        b.route("/omsorder/apppage", c -> {
            JSONObject order = ownOrder(c.user(), c.get("id"));
            List<Object> rows = new ArrayList<>();
            for (Object item : order.getJSONArray("omsOrderItemList")) {
                rows.add(itemDetail(order, (JSONObject) item));
            }
            return ShopBackend.page(rows, c.getInt("current", 1), c.getInt("size", 30));
        });
        b.route("/omsorder/itemdetail", c -> {
            JSONObject[] found = ownItem(c.user(), c.get("id"));
            return itemDetail(found[0], found[1]);
        });
        // a sub-order can be cancelled on the day it was placed, before it is on its way (status 2..79)
        b.route("/omsorder/ordercancel", c -> {
            JSONObject[] found = ownItem(c.user(), c.get("id"));
            JSONObject order = found[0];
            JSONObject item = found[1];
            int status = item.getIntValue("status");
            if (status <= 1 || status >= 80 || !String.valueOf(order.getString("createTime")).startsWith(now().substring(0, 10))) {
                throw new ShopBackend.ApiError(500, "该订单不能取消");
            }
            item.put("status", -1);
            boolean allCancelled = true;
            for (Object o : order.getJSONArray("omsOrderItemList")) {
                allCancelled &= ((JSONObject) o).getIntValue("status") == -1;
            }
            if (allCancelled) {
                order.put("status", -1);
            }
            return itemDetail(order, item);
        });
        // the bank's pay request for an unpaid order; the order is paid only when the bank says so
        b.route("/omsorder/yinlian/pay", c -> payRequest(c, "1"));
        b.route("/omsorder/zfb/pay", c -> payRequest(c, "2"));
        b.route("/omsorder/result", c -> {
            JSONObject order = ownOrder(c.user(), c.get("id"));
            return order.getIntValue("status") == 30 ? "订单未支付" : "支付成功";
        });
        // the "mine" badges: number of orders per status
        b.route("/omsorder/getorderbyuserid", c -> {
            JSONObject user = c.user();
            JSONArray counts = new JSONArray();
            for (int status : new int[]{10, 20, 30}) {
                int num = 0;
                for (Object o : b.table("orders")) {
                    JSONObject order = (JSONObject) o;
                    if (order.getLongValue("userId") == user.getLongValue("id") && order.getIntValue("status") == status) {
                        num++;
                    }
                }
                JSONObject count = new JSONObject(true);
                count.put("status", status);
                count.put("num", num);
                counts.add(count);
            }
            return counts;
        });
        // coupons of the user's company that are still open to claim
        b.route("/umscompany/platformcouponlist", c -> {
            JSONObject user = c.user();
            JSONArray open = new JSONArray();
            for (Object o : b.table("coupons")) {
                JSONObject coupon = (JSONObject) o;
                if (claimable(user, coupon) == null) {
                    open.add(coupon);
                }
            }
            return open;
        });
        b.route("/umscompany/addcouponhistry", c -> {
            JSONObject user = c.user();
            JSONObject coupon = b.byId("coupons", c.get("couponId"));
            if (coupon == null) {
                throw new ShopBackend.ApiError(500, "优惠券不存在");
            }
            String refused = claimable(user, coupon);
            if (refused != null) {
                throw new ShopBackend.ApiError(500, refused);
            }
            JSONObject claim = new JSONObject(true);
            claim.put("id", b.nextId("couponHistory"));
            claim.put("userId", user.get("id"));
            claim.put("couponId", coupon.get("id"));
            claim.put("useStatus", 0);
            claim.put("createTime", now());
            b.table("couponHistory").add(claim);
            coupon.put("receiveCount", coupon.getIntValue("receiveCount") + 1);
            return null;
        });
        // the user's claimed, unused coupons
        b.route("/umscompany/usercouponlist", c -> {
            JSONObject user = c.user();
            JSONArray claimed = new JSONArray();
            for (Object o : b.table("couponHistory")) {
                JSONObject claim = (JSONObject) o;
                JSONObject coupon = b.byId("coupons", claim.get("couponId"));
                if (claim.getLongValue("userId") == user.getLongValue("id") && claim.getIntValue("useStatus") == 0 && coupon != null) {
                    JSONObject item = (JSONObject) coupon.clone();
                    item.put("id", claim.get("id"));
                    item.put("couponId", coupon.get("id"));
                    item.put("couponName", coupon.get("name"));
                    claimed.add(item);
                }
            }
            return claimed;
        });
        b.route("/umscompany/addfeedback", c -> {
            JSONObject user = c.user();
            if (isEmpty(c.get("title")) || isEmpty(c.get("content"))) {
                throw new ShopBackend.ApiError(500, "反馈类型和内容不能为空");
            }
            JSONObject row = new JSONObject(true);
            row.put("id", b.nextId("feedback"));
            row.put("userId", user.get("id"));
            row.put("title", c.get("title"));
            row.put("content", c.get("content"));
            row.put("phone", c.get("phone"));
            row.put("createTime", now());
            b.table("feedback").add(row);
            return null;
        });
        // the signed-in user's own profile and delivery details
        b.route("/umsplatformuser/update", c -> {
            JSONObject user = c.user();
            if (c.get("id") != null && !c.get("id").equals(user.getString("id"))) {
                throw new ShopBackend.ApiError(500, "只能修改自己的资料");
            }
            for (String key : c.body.keySet()) {
                if (!"id".equals(key) && !"password".equals(key) && !"username".equals(key) && !"roles".equals(key)) {
                    user.put(key, c.body.get(key));
                }
            }
            user.put("address", c.body.getString("receiverProvince") + c.body.getString("receiverCity")
                    + c.body.getString("receiverRegion") + c.body.getString("receiverDetailAddress"));
            return null;
        });
        // a file sent as multipart "file"; kept by name
        b.route("/api/file/app/bucket/goodimg/object/", c -> {
            c.user();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"").matcher(String.valueOf(c.raw));
            if (!m.find()) {
                throw new ShopBackend.ApiError(500, "请选择文件");
            }
            JSONObject file = new JSONObject(true);
            file.put("id", String.valueOf(b.nextId("uploads")));
            file.put("bucketName", "goodimg");
            file.put("fileName", m.group(1));
            file.put("fileSuffix", m.group(1).replaceAll(".*\\.", ""));
            file.put("objectPath", "goodimg/" + m.group(1));
            file.put("objectUrl", b.baseUrl() + "goodimg/" + m.group(1));
            b.table("uploads").add(file);
            return file;
        });
        // the big customer's contracted products (bigUserProducts), at its own SKU prices (bigUserSkus)
        b.route("/pmsproduct/biguserapppage", c -> {
            JSONObject user = c.get("userId") == null || c.get("userId").isEmpty() ? c.user() : b.byId("users", c.get("userId"));
            List<Object> rows = new ArrayList<>();
            for (Object o : b.table("bigUserProducts")) {
                JSONObject row = (JSONObject) o;
                JSONObject product = user == null || row.getLongValue("userId") != user.getLongValue("id")
                        ? null : contracted(user, row.getString("productId"));
                if (product != null && (isEmpty(c.get("name")) || product.getString("name").contains(c.get("name")))) {
                    rows.add(product);
                }
            }
            return ShopBackend.page(rows, c.getInt("current", 1), c.getInt("size", 20));
        });
        b.route("/pmsproduct/biguserappdetail", c -> {
            JSONObject user = isEmpty(c.get("userId")) ? c.user() : b.byId("users", c.get("userId"));
            JSONObject product = user == null ? null : contracted(user, c.get("productId"));
            if (product == null) {
                throw new ShopBackend.ApiError(500, "商品不在协议清单内");
            }
            return product;
        });
        b.route("/pmsproduct/biguserskulist", c -> {
            JSONObject user = c.user();
            JSONArray skus = new JSONArray();
            for (String id : (c.get("ids") == null ? "" : c.get("ids")).split(",")) {
                JSONObject sku = contractedSku(user, id);
                if (sku != null) {
                    skus.add(sku);
                }
            }
            return skus;
        });
        // a big customer's order: the shop's order at the contracted prices, less a coupon its salesman gave it
        b.route("/omsorder/biguseradd", c -> {
            JSONObject user = c.user();
            JSONArray lines = c.body.getJSONArray("omsOrderItemList");
            for (Object o : lines == null ? new JSONArray() : lines) {
                if (contractedSku(user, ((JSONObject) o).getString("productSkuId")) == null) {
                    throw new ShopBackend.ApiError(500, "商品不在协议清单内");
                }
            }
            JSONObject coupon = isEmpty(c.get("couponId")) ? null : b.byId("salesmanCoupons", c.get("couponId"));
            if (!isEmpty(c.get("couponId")) && (coupon == null || coupon.getLongValue("userId") != user.getLongValue("id")
                    || coupon.getIntValue("isUse") != 0)) {
                throw new ShopBackend.ApiError(500, "优惠券不可用");
            }
            JSONObject body = (JSONObject) c.body.clone();
            body.remove("couponId");
            JSONObject order = (JSONObject) b.routes.get("/omsorder/add").handle(b.new Call(c.path, null, body.toJSONString(), c.authorization));
            BigDecimal total = BigDecimal.ZERO;
            for (Object o : order.getJSONArray("omsOrderItemList")) {
                JSONObject item = (JSONObject) o;
                BigDecimal price = contractedSku(user, item.getString("productSkuId")).getBigDecimal("platformPrice");
                item.put("productPrice", price);
                item.put("totalAmount", price.multiply(item.getBigDecimal("productQuantity")));
                total = total.add(item.getBigDecimal("totalAmount"));
            }
            BigDecimal off = coupon == null ? BigDecimal.ZERO : coupon.getBigDecimal("amount");
            order.put("totalAmount", total);
            order.put("couponId", coupon == null ? null : coupon.get("id"));
            order.put("couponAmount", off);
            order.put("payAmount", total.subtract(off).max(BigDecimal.ZERO));
            if (coupon != null) {
                coupon.put("isUse", 1);
            }
            return order;
        });
    }

    /** A product of the user's contracted list, its SKUs those with a contracted price; null when not contracted. */
    private JSONObject contracted(JSONObject user, String productId) {
        JSONObject product = null;
        for (Object o : b.table("bigUserProducts")) {
            JSONObject row = (JSONObject) o;
            if (row.getLongValue("userId") == user.getLongValue("id") && row.getString("productId").equals(productId)) {
                product = b.byId("products", productId);
            }
        }
        if (product == null || product.getIntValue("publishStatus") != 1) {
            return null;
        }
        product = (JSONObject) product.clone();
        JSONArray skus = new JSONArray();
        for (Object s : product.getJSONArray("skuList")) {
            JSONObject sku = contractedSku(user, ((JSONObject) s).getString("id"));
            if (sku != null) {
                skus.add(sku);
            }
        }
        product.put("skuList", skus);
        return product;
    }

    /** The catalogue SKU at the user's contracted price (userSkuId = its bigUserSkus row), or null. */
    private JSONObject contractedSku(JSONObject user, String skuId) {
        for (Object o : b.table("bigUserSkus")) {
            JSONObject userSku = (JSONObject) o;
            if (userSku.getLongValue("userId") == user.getLongValue("id") && userSku.getString("skuId").equals(skuId)) {
                JSONObject product = b.byId("products", userSku.get("productId"));
                for (Object s : product == null ? new JSONArray() : product.getJSONArray("skuList")) {
                    if (((JSONObject) s).getString("id").equals(skuId)) {
                        JSONObject sku = (JSONObject) ((JSONObject) s).clone();
                        sku.put("platformPrice", userSku.get("platformPrice"));
                        sku.put("userSkuId", userSku.get("id"));
                        return sku;
                    }
                }
            }
        }
        return null;
    }

    private Object payRequest(ShopBackend.Call c, String payType) {
        JSONObject order = ownOrder(c.user(), c.get("id"));
        if (order.getIntValue("status") != 30) {
            throw new ShopBackend.ApiError(500, "订单不是待支付状态");
        }
        JSONObject payment = new JSONObject(true);
        payment.put("id", b.nextId("payments"));
        payment.put("orderId", order.get("id"));
        payment.put("payType", payType);
        payment.put("amount", order.get("totalAmount"));
        payment.put("tn", UUID.randomUUID().toString().replace("-", ""));
        payment.put("status", 0);
        b.table("payments").add(payment);
        JSONObject tn = new JSONObject();
        tn.put("tn", payment.get("tn"));
        JSONObject request = new JSONObject();
        request.put("appPayRequest", tn.toJSONString());
        // the app reads data as a JSON text
        return request.toJSONString();
    }

    /** Why the user can't claim the coupon, or null when it can. */
    private String claimable(JSONObject user, JSONObject coupon) {
        if (coupon.getLongValue("companyId") != 0 && coupon.getLongValue("companyId") != user.getLongValue("companyId")) {
            return "优惠券不存在";
        }
        if (coupon.getString("endTime") != null && coupon.getString("endTime").compareTo(now()) < 0) {
            return "优惠券已过期";
        }
        if (coupon.containsKey("publishCount") && coupon.getIntValue("receiveCount") >= coupon.getIntValue("publishCount")) {
            return "优惠券已领完";
        }
        int mine = 0;
        for (Object o : b.table("couponHistory")) {
            JSONObject claim = (JSONObject) o;
            if (claim.getLongValue("userId") == user.getLongValue("id") && claim.getString("couponId").equals(coupon.getString("id"))) {
                mine++;
            }
        }
        return mine >= Math.max(1, coupon.getIntValue("perLimit")) ? "已领取过该优惠券" : null;
    }

    private JSONObject ownOrder(JSONObject user, String id) {
        JSONObject order = b.byId("orders", id);
        // the customer's own, or one its salesman placed for it (salesman jobs 46, 51)
        if (order == null || order.getLongValue("userId") != user.getLongValue("id") && order.getLongValue("salesmanId") != user.getLongValue("id")) {
            throw new ShopBackend.ApiError(500, "订单不存在");
        }
        return order;
    }

    /** The parent order and its item with this id, of the user's own orders. */
    private JSONObject[] ownItem(JSONObject user, String id) {
        for (Object o : b.table("orders")) {
            JSONObject order = (JSONObject) o;
            for (Object i : order.getJSONArray("omsOrderItemList")) {
                JSONObject item = (JSONObject) i;
                if (String.valueOf(item.get("id")).equals(id) && (order.getLongValue("userId") == user.getLongValue("id")
                        || order.getLongValue("salesmanId") == user.getLongValue("id"))) {
                    return new JSONObject[]{order, item};
                }
            }
        }
        throw new ShopBackend.ApiError(500, "订单不存在");
    }

    /** A parent order as the list shows it: with its number of product lines and item pictures. */
    private static JSONObject listRow(JSONObject order) {
        JSONObject row = (JSONObject) order.clone();
        JSONArray items = new JSONArray();
        for (Object i : order.getJSONArray("omsOrderItemList")) {
            JSONObject item = (JSONObject) ((JSONObject) i).clone();
            item.put("picUrl", item.get("productPic"));
            items.add(item);
        }
        row.put("omsOrderItemList", items);
        row.put("categoryNum", items.size());
        return row;
    }

    /** A sub-order (one item) with the delivery facts of its parent order. */
    private static JSONObject itemDetail(JSONObject order, JSONObject item) {
        JSONObject detail = (JSONObject) item.clone();
        detail.put("picUrl", item.get("productPic"));
        detail.put("orderStatus", order.get("status"));
        detail.put("createTime", order.get("createTime"));
        for (String key : new String[]{"orderSn", "receiverName", "receiverPhone", "driverName", "driverPhone", "companyId", "note"}) {
            detail.put(key, order.get(key));
        }
        detail.put("address", order.get("receiverDetailAddress"));
        if (!detail.containsKey("totalAmount")) {
            detail.put("totalAmount", item.getDoubleValue("productPrice") * item.getDoubleValue("productQuantity"));
        }
        return detail;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
