/*
 * Part of the backend stand-in (see ShopBackend): accounts, tokens, dictionaries and the app version.
 */
package shopbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Random;

class AccountRoutes {
    private final ShopBackend b;
    private final Random random = new Random();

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
        b.route("/umsplatformuser/sendSms", c -> {
            String phone = c.get("phone");
            String type = c.get("type");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new ShopBackend.ApiError(500, "手机号格式不正确");
            }
            // "0" is sent for a new account, "2" for a password reset
            if ("0".equals(type) && b.userByName(phone) != null) {
                throw new ShopBackend.ApiError(500, "该手机号已注册");
            }
            if ("2".equals(type) && b.userByName(phone) == null) {
                throw new ShopBackend.ApiError(500, "该手机号未注册");
            }
            JSONObject sms = smsCode(phone, type);
            if (sms == null) {
                sms = new JSONObject(true);
                sms.put("phone", phone);
                sms.put("type", type);
                b.table("smsCodes").add(sms);
            }
            sms.put("code", String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        b.route("/umsplatformuser/registers", c -> {
            String phone = c.get("phone");
            checkNewAccount(phone, c.get("code"), c.get("password"), c.get("confirmPassword"));
            JSONObject user = new JSONObject(true);
            user.put("nickName", phone);
            user.put("phone", phone);
            user.put("receiverPhone", phone);
            return addUser(user, phone, c.get("password"));
        });
        b.route("/umsplatformuser/register", c -> {
            String phone = c.get("phone");
            checkNewAccount(phone, c.get("code"), c.get("password"), c.get("password"));
            JSONObject salesman = b.byId("users", c.get("salesmanId"));
            if (salesman == null || !String.valueOf(salesman.get("authCode")).equals(c.get("authCode"))) {
                throw new ShopBackend.ApiError(500, "注册授权码错误");
            }
            JSONObject user = new JSONObject(true);
            user.putAll(c.body);
            user.remove("code");
            user.remove("authCode");
            user.put("nickName", c.get("hotelname"));
            return addUser(user, phone, c.get("password"));
        });
        b.route("/umsplatformuser/updatepassword", c -> {
            String phone = c.get("username");
            JSONObject user = b.userByName(phone);
            if (user == null) {
                throw new ShopBackend.ApiError(500, "用户不存在");
            }
            checkCode(phone, "2", c.get("code"));
            checkPasswords(c.get("password"), c.get("confirmPassword"));
            user.put("password", c.get("password"));
            b.table("smsCodes").remove(smsCode(phone, "2"));
            // signed-in sessions end with the old password
            b.tokens.values().removeIf(user.getString("username")::equals);
            b.refreshTokens.values().removeIf(user.getString("username")::equals);
            return null;
        });
        b.route("/umsplatformuser/getCompanyRoleList", c -> {
            JSONArray users = new JSONArray();
            for (Object o : b.table("users")) {
                JSONObject u = (JSONObject) o;
                if (String.valueOf(u.get("companyId")).equals(c.get("companyId"))
                        && u.getJSONArray("roles").getString(0).split("_")[0].equals(c.get("roleId"))) {
                    users.add(publicUser(u));
                }
            }
            return users;
        });
        b.route("/umscompany/list", c -> b.table("companies"));
        b.route("/umscompany/getLineByCompanyId", c -> {
            JSONArray lines = new JSONArray();
            for (Object o : b.table("lines")) {
                if (String.valueOf(((JSONObject) o).get("companyId")).equals(c.get("companyId"))) {
                    lines.add(o);
                }
            }
            return lines;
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

    /** The code last sent to this phone for this purpose, or null. */
    private JSONObject smsCode(String phone, String type) {
        for (Object o : b.table("smsCodes")) {
            JSONObject sms = (JSONObject) o;
            if (sms.getString("phone").equals(phone) && String.valueOf(sms.get("type")).equals(type)) {
                return sms;
            }
        }
        return null;
    }

    private void checkCode(String phone, String type, String code) {
        JSONObject sms = smsCode(phone, type);
        if (sms == null || !sms.getString("code").equals(code)) {
            throw new ShopBackend.ApiError(500, "验证码错误");
        }
    }

    private static void checkPasswords(String password, String confirmPassword) {
        if (password == null || !password.equals(confirmPassword)) {
            throw new ShopBackend.ApiError(500, "两次输入的密码不一致");
        }
    }

    private void checkNewAccount(String phone, String code, String password, String confirmPassword) {
        if (phone == null || b.userByName(phone) != null) {
            throw new ShopBackend.ApiError(500, "该手机号已注册");
        }
        checkCode(phone, "0", code);
        checkPasswords(password, confirmPassword);
    }

    /** Stores a new small customer ("0") under the phone, and uses up the phone's register code. */
    private Object addUser(JSONObject user, String phone, String password) {
        user.put("id", b.nextId("users"));
        user.put("username", phone);
        user.put("password", password);
        user.put("roles", new JSONArray(java.util.Collections.singletonList("0_small_customer")));
        b.table("users").add(user);
        b.table("smsCodes").remove(smsCode(phone, "0"));
        return null;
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
