/*
 * Stand-in for the app's REST backend (see Server): a dealer's shops and the add-shop wizard — GET /dealer/queryShopList,
 * /dealer/getShopPage, /dealer/newShop, /dealer/getShopInfoByPageCode, /basic/getShopListByUserId,
 * POST /dealer/saveShopInfo, /dealer/saveShopManagerInfo, /dealer/saveShopAccountInfo, /dealer/modifyShopAccountInfo,
 * the SMS check GET /dealer/getQxzBappVerifyCode + POST /dealer/operationBankVerifyCodeCheck.
 * A shop row keeps the page its wizard stands at ("page"); its login account is the SHOP user of the users table
 * (password stored plain there, sent to and from the shop screens AES-encrypted with their key).
 */
package server;

import static server.Server.fail;
import static server.Server.find;
import static server.Server.insert;
import static server.Server.on;
import static server.Server.rows;
import static server.Server.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Registers handlers through on() that read and change the shared shops, users and sms rows in
 * place. Every lookup goes through mine(), so a user without a shopId sees all shops of its
 * dealerId and a shop-bound user sees only its own. next() moves a shop's page forward only from
 * the step being saved, so saving an earlier step again leaves a later page as it is, and opened()
 * counts a missing page or shopIndexPage as finished. A bank-account save uses up one verified sms
 * row for the manager's mobile and operation, which operationBankVerifyCodeCheck sets after
 * matching the code and operation type within five minutes. Changing a shop login's password drops
 * that user's tokens.
 */
final class Shops {

    /** The key the shop screens (AddShop, EditShop, ShopIndex) encrypt the login password with. */
    private static final String SHOP_KEY = "YOUR_16_CHAR_KEY";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] INFO = {"provinceCode", "province", "cityCode", "city", "districtCode", "district",
            "address", "latitude", "longitude", "shopArea", "insidePic", "outsidePic", "shopSignPic"};
    private static final String[] MANAGER = {"managerName", "managerMobile", "managerIdno", "managerIdnoFontPic",
            "managerIdnoBackPic", "organization", "validStart", "validEnd"};
    private static final String[] ACCOUNT = {"isParent", "bankCardFont", "accountName", "accountNo", "bankName",
            "bankDepositName", "subbranchCode"};

    static void install() {
        on("GET /dealer/queryShopList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : mine(r.me)) {
                JsonObject o = new JsonObject();
                o.addProperty("bcDealerId", str(s, "id"));
                o.addProperty("shopName", str(s, "name"));
                o.addProperty("shopType", str(s, "dealerAndShopType"));
                o.addProperty("shopStatus", opened(s) ? "PASS" : "COLLECT_ING");
                o.addProperty("shopStatusName", opened(s) ? "已开通" : "资料待完善");
                o.addProperty("principalName", str(s, "managerName"));
                o.addProperty("principalMobile", str(s, "managerMobile"));
                list.add(o);
            }
            return list;
        });
        on("GET /basic/getShopListByUserId", r -> {
            JsonArray list = new JsonArray();
            if (str(r.me, "shopId") == null) list.add(option("全部门店", "0"));
            for (JsonObject s : mine(r.me)) if (opened(s)) list.add(option(str(s, "name"), str(s, "id")));
            return list;
        });
        on("GET /dealer/getShopPage", r -> page(shop(r.me, r.s("bcDealerId"))));
        on("GET /dealer/newShop", r -> {
            if (!"DEALER".equals(str(r.me, "userType"))) throw fail("无权新建门店");
            return "true";
        });
        on("GET /dealer/getShopInfoByPageCode", r -> {
            JsonObject s = shop(r.me, r.s("bcDealerId")), bean = new JsonObject(), user = login(s);
            bean.addProperty("dealerId", str(s, "id"));
            bean.addProperty("shopName", str(s, "name"));
            bean.addProperty("shopType", str(s, "dealerAndShopType"));
            for (String[] fields : new String[][]{INFO, MANAGER, ACCOUNT})
                for (String f : fields) if (s.has(f)) bean.add(f, s.get(f));
            if (user != null) {
                bean.addProperty("initUserName", str(user, "account"));
                bean.addProperty("initPassword", encrypt(str(user, "password")));
            }
            Set<String> roles = new HashSet<>();
            int people = 0;
            for (JsonObject u : rows("users"))
                if (str(s, "id").equals(str(u, "shopId")) && "STAFF".equals(str(u, "userType"))) {
                    people++;
                    if (str(u, "roleId") != null) roles.add(str(u, "roleId"));
                }
            bean.addProperty("roleCount", String.valueOf(roles.size()));
            bean.addProperty("personCount", String.valueOf(people));
            return bean;
        });
        on("POST /dealer/saveShopInfo", r -> {
            String name = r.need("shopName", "请输入店铺名");
            r.need("province", "请选择经营地区");
            r.need("address", "请选择实际经营地址");
            r.need("latitude", "请重新选择实际经营地址");
            r.need("shopArea", "请输入店铺面积");
            String account = r.need("initUserName", "请输入6-15位英文和数字登录账号");
            String pwd = Account.decrypt(r.need("initPassword", "请输入6-15位英文和数字密码"), SHOP_KEY);
            if (!account.matches("[A-Za-z0-9]{6,16}")) throw fail("请输入6-15位英文和数字登录账号");
            if (!pwd.matches("[A-Za-z0-9]{6,16}")) throw fail("请输入6-15位英文和数字密码");
            for (String pic : new String[]{"insidePic", "outsidePic", "shopSignPic"}) r.need(pic, "请上传店铺照片");
            JsonObject s = r.s("dealerId") == null ? null : shop(r.me, r.s("dealerId")), user = login(s);
            JsonObject taken = find("users", "account", account);
            if (taken != null && taken != user) throw fail("该登录账号已存在");
            if (s == null) {
                if (!"DEALER".equals(str(r.me, "userType"))) throw fail("无权新建门店");
                s = new JsonObject();
                s.addProperty("id", newId("shops"));
                s.addProperty("dealerId", str(r.me, "dealerId"));
                s.addProperty("dealerAndShopType", r.s("shopType"));
                s.addProperty("walletBalance", "0.00");
                s.addProperty("visible", true);
                s.addProperty("page", "shopInfoPage");
                insert("shops", s);
            }
            s.addProperty("name", name);
            for (String f : INFO) s.addProperty(f, r.s(f));
            s.addProperty("latitude", Double.parseDouble(r.s("latitude")));
            s.addProperty("longitude", Double.parseDouble(r.need("longitude", "请重新选择实际经营地址")));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", newId("users"));
                user.addProperty("userUuid", "u" + str(user, "id"));
                user.addProperty("userType", "SHOP");
                user.addProperty("status", "PASS");
                user.addProperty("dealerId", str(s, "dealerId"));
                user.addProperty("shopId", str(s, "id"));
                user.add("roleId", null);
                insert("users", user);
            }
            user.addProperty("account", account);
            if (!pwd.equals(str(user, "password"))) {
                user.addProperty("password", pwd);
                Server.TOKENS.values().remove(str(user, "id"));
            }
            user.addProperty("name", str(s, "managerName"));
            user.addProperty("phone", str(s, "managerMobile"));
            return next(s, "shopInfoPage", "managerInfoPage");
        });
        on("POST /dealer/saveShopManagerInfo", r -> {
            JsonObject s = shop(r.me, r.s("dealerId"));
            r.need("managerIdnoFontPic", "请上传身份证人像面");
            r.need("managerName", "请输入姓名");
            if (!r.need("managerIdno", "请输入身份证号").matches("\\d{17}[\\dXx]")) throw fail("请输入正确的身份证号");
            r.need("managerIdnoBackPic", "请上传身份证国徽面");
            r.need("organization", "请输入签发机关");
            r.need("validStart", "请选择身份证有效期限");
            r.need("validEnd", "请选择身份证有效期限");
            if (!r.need("managerMobile", "请输入手机号").matches("1\\d{10}")) throw fail("请输入正确的手机号");
            for (String f : MANAGER) s.addProperty(f, r.s(f));
            JsonObject user = login(s);
            if (user != null) {
                user.addProperty("name", r.s("managerName"));
                user.addProperty("phone", r.s("managerMobile"));
            }
            return next(s, "managerInfoPage", "franchisee".equals(str(s, "dealerAndShopType")) ? "shopIndexPage" : "accountInfoPage");
        });
        on("POST /dealer/saveShopAccountInfo", r -> {
            JsonObject s = shop(r.me, r.s("dealerId"));
            account(r, s, "addBankCard");
            return next(s, "accountInfoPage", "shopIndexPage");
        });
        on("POST /dealer/modifyShopAccountInfo", r -> {
            JsonObject s = shop(r.me, r.s("dealerId"));
            if (!opened(s)) throw fail("门店资料尚未完善");
            account(r, s, "modifyBankCard");
            return page(s);
        });
        on("GET /dealer/getQxzBappVerifyCode", r -> {
            String phone = r.s("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            JsonObject sms = new JsonObject();
            sms.addProperty("seq", UUID.randomUUID().toString());
            sms.addProperty("phone", phone);
            sms.addProperty("operationType", r.s("operationType"));
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            sms.addProperty("time", System.currentTimeMillis());
            insert("sms", sms);
            JsonObject answer = new JsonObject();
            answer.addProperty("seq", str(sms, "seq"));
            answer.addProperty("phone", phone);
            return answer;
        });
        on("POST /dealer/operationBankVerifyCodeCheck", r -> {
            JsonObject sms = find("sms", "seq", r.need("seq", "请获取验证码"));
            if (sms == null || !str(sms, "code").equals(r.need("verifyCode", "请输入验证码"))
                    || !String.valueOf(r.s("operationType")).equals(str(sms, "operationType")))
                throw fail("验证码错误");
            if (System.currentTimeMillis() - sms.get("time").getAsLong() > 300_000) throw fail("验证码已过期");
            sms.addProperty("verified", true);
            return null;
        });
    }

    /** The bank account of a shop: a head shop (isParent "Y") uses the dealer's; else the fields, after an SMS check. */
    private static void account(Server.Req r, JsonObject s, String operation) {
        if (!"Y".equals(r.s("isParent"))) {
            r.need("bankCardFont", "请上传银行卡照片");
            r.need("accountName", "请输入姓名");
            if (!r.need("accountNo", "请输入银行卡号").matches("\\d{12,19}")) throw fail("请输入正确的银行卡号");
            r.need("bankName", "请选择开户行");
            r.need("subbranchCode", "请输入联行号");
            JsonObject checked = null;
            for (JsonObject sms : rows("sms"))
                if (str(s, "managerMobile") != null && str(s, "managerMobile").equals(str(sms, "phone"))
                        && operation.equals(str(sms, "operationType")) && sms.has("verified")) checked = sms;
            if (checked == null) throw fail("请先完成短信验证");
            checked.remove("verified");
        }
        for (String f : ACCOUNT) s.addProperty(f, r.s(f));
    }

    /** The shops the user manages: a dealer's all, a shop user's or staff's own. */
    static java.util.List<JsonObject> mine(JsonObject me) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject s : rows("shops"))
            if (str(me, "shopId") == null ? String.valueOf(str(me, "dealerId")).equals(str(s, "dealerId")) : str(me, "shopId").equals(str(s, "id")))
                list.add(s);
        return list;
    }

    /** One of the user's shops, or a failure. */
    static JsonObject shop(JsonObject me, String id) {
        for (JsonObject s : mine(me)) if (str(s, "id").equals(id)) return s;
        throw fail("门店不存在");
    }

    /** A shop whose wizard is done (seed rows without a page are). */
    static boolean opened(JsonObject s) {
        return str(s, "page") == null || "shopIndexPage".equals(str(s, "page"));
    }

    /** The shop's login account: its SHOP user. */
    private static JsonObject login(JsonObject s) {
        if (s != null)
            for (JsonObject u : rows("users")) if (str(s, "id").equals(str(u, "shopId")) && "SHOP".equals(str(u, "userType"))) return u;
        return null;
    }

    /** Moves a shop standing at page `at` on to `to`; a shop at another page stays there. */
    private static JsonObject next(JsonObject s, String at, String to) {
        if (at.equals(str(s, "page"))) s.addProperty("page", to);
        return page(s);
    }

    private static JsonObject page(JsonObject s) {
        JsonObject page = new JsonObject();
        page.addProperty("pageCode", opened(s) ? "shopIndexPage" : str(s, "page"));
        page.addProperty("bcDealerId", str(s, "id"));
        return page;
    }

    private static JsonObject option(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    /** A new row id with this area's prefix 19, free in the table. */
    static String newId(String table) {
        for (int n = 1; ; n++) {
            String id = "19" + (n < 10 ? "0" : "") + n;
            if (find(table, "id", id) == null) return id;
        }
    }

    private static String encrypt(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(SHOP_KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private Shops() {}
}
