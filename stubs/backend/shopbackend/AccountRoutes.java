/*
 * Part of the backend stand-in (see ShopBackend): accounts, tokens, dictionaries and the app version.
 */
package shopbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class AccountRoutes {
    private final ShopBackend b;

    AccountRoutes(ShopBackend backend) {
        this.b = backend;
    }

    void register() {
        b.route("/umsplatformuser/login", c -> {
            JSONObject user = b.userByName(c.get("username"));
            if (user == null || !user.getString("password").equals(c.get("password"))) {
                throw new ShopBackend.ApiError(500, "用户名或密码错误");
            }
            return b.issueToken(user.getString("username"));
        });
        b.route("/umsplatformuser/refreshtoken", c -> {
            String owner = b.refreshTokens.get(c.get("refreshToken"));
            if (owner == null || !owner.equals(c.get("username"))) {
                throw new ShopBackend.ApiError(500, "登录已过期，请重新登录");
            }
            b.refreshTokens.remove(c.get("refreshToken"));
            // the old access tokens of this user end with the refresh
            b.tokens.values().removeIf(owner::equals);
            return b.issueToken(owner);
        });
        // answered bare: the app parses the whole answer as UserInfo
        b.route("/umsplatformuser/loadByUsername", c -> {
            JSONObject user = b.userByName(c.get("username"));
            if (user == null) {
                throw new ShopBackend.ApiError(500, "用户不存在");
            }
            return new ShopBackend.Raw(publicUser(user));
        });
        b.route("/dict/type", c -> {
            JSONArray items = new JSONArray();
            for (Object o : b.table("dicts")) {
                if (((JSONObject) o).getString("type").equals(c.get("type"))) {
                    items.add(o);
                }
            }
            return items;
        });
        b.route("/umsmobileupdate/pcdetail", c -> {
            for (Object o : b.table("versions")) {
                if (String.valueOf(((JSONObject) o).get("type")).equals(c.get("type"))) {
                    return o;
                }
            }
            throw new ShopBackend.ApiError(500, "没有版本信息");
        });
    }

    /** The user as the app sees it: everything but the password. */
    static JSONObject publicUser(JSONObject user) {
        JSONObject copy = new JSONObject(true);
        for (Map.Entry<String, Object> e : user.entrySet()) {
            if (!"password".equals(e.getKey())) {
                copy.put(e.getKey(), e.getValue());
            }
        }
        return copy;
    }
}
