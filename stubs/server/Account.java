/*
 * Stand-in for the app's REST backend (see Server): signing in and the account — bapp/login, bapp/register,
 * /user/getVerifyCode, user/retrievePwd, bapp/changePassword, /user/getUserInfoV2, /dealer/getApplyPage;
 * the shared basics: uploads (/file/upload, /file/uploadMultiFiles, kept in the store and served back under
 * GET /files/<name>), regions (/basic/pcd/getPcds, from the seed's flat "regions" rows) and banks (basic/dict/bank).
 * Passwords come AES/ECB/PKCS5Padding-encrypted, Base64, with the key of the calling screen.
 */
package server;

import static server.Server.TOKENS;
import static server.Server.fail;
import static server.Server.find;
import static server.Server.insert;
import static server.Server.on;
import static server.Server.open;
import static server.Server.rows;
import static server.Server.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Account {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String PWD = "[A-Za-z0-9]{6,16}";

    static void install() {
        open("POST /bapp/login", r -> {
            JsonObject u = find("users", "account", r.need("account", "请输入账号"));
            if (u == null || !decrypt(r.need("passWord", "请输入密码"), "YOUR_AES_KEY_HERE").equals(str(u, "password")))
                throw fail("账号或密码错误");
            String id = str(u, "id"), token = UUID.randomUUID().toString().replace("-", "");
            TOKENS.values().remove(id);
            TOKENS.put(token, id);
            JsonObject user = new JsonObject();
            user.addProperty("token", token);
            user.addProperty("status", str(u, "status"));
            JsonObject dto = new JsonObject();
            for (String f : new String[]{"id", "userUuid", "userType", "dealerId", "shopId"}) dto.add(f, u.get(f));
            user.add("reantableUserDto", dto);
            user.add("userInfo", userInfo(u));
            return user;
        });
        open("POST /bapp/register", r -> {
            String account = r.need("account", "请输入登录账号");
            String pwd = decrypt(r.need("passWord", "请输入密码"), "PLACEHOLDER_KEY_");
            if (!account.matches("[A-Za-z0-9_]{6,16}")) throw fail("请输入6~15位登录账号");
            if (!pwd.matches(PWD)) throw fail("请输入6~15位英文或数字密码");
            if (!pwd.equals(decrypt(r.need("confirmPassword", "请输入确认密码"), "PLACEHOLDER_KEY_")))
                throw fail("两次输入不一致，请重新输入");
            if (find("users", "account", account) != null) throw fail("该账号已注册");
            int max = 0;
            for (JsonObject o : rows("users")) max = Math.max(max, Integer.parseInt(str(o, "id")));
            JsonObject u = new JsonObject();
            u.addProperty("id", String.valueOf(max + 1));
            u.addProperty("userUuid", "u" + (max + 1));
            u.addProperty("account", account);
            u.addProperty("password", pwd);
            u.addProperty("userType", "DEALER");
            u.addProperty("status", "COLLECT_ING");
            u.addProperty("applyPage", "1");
            insert("users", u);
            return str(u, "id");
        });
        open("GET /user/getVerifyCode", r -> {
            String account = r.s("userName"), phone = r.s("phone");
            if (account != null) {
                JsonObject u = find("users", "account", account);
                if (u == null) throw fail("账号不存在");
                phone = str(u, "phone");
            }
            if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            long now = System.currentTimeMillis();
            for (JsonObject s : rows("sms"))
                if (phone.equals(str(s, "phone")) && now - s.get("time").getAsLong() < 60_000) throw fail("验证码发送过于频繁，请稍后再试");
            JsonObject sms = new JsonObject();
            sms.addProperty("seq", UUID.randomUUID().toString());
            sms.addProperty("phone", phone);
            sms.addProperty("account", account);
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            sms.addProperty("time", now);
            insert("sms", sms);
            JsonObject answer = new JsonObject();
            answer.addProperty("seq", str(sms, "seq"));
            answer.addProperty("phone", phone);
            return answer;
        });
        open("POST /user/retrievePwd", r -> {
            String account = r.need("account", "请输入账户名");
            JsonObject sms = find("sms", "seq", r.need("seq", "请获取验证码"));
            if (sms == null || !account.equals(str(sms, "account"))) throw fail("请获取验证码");
            if (sms.has("used") || System.currentTimeMillis() - sms.get("time").getAsLong() > 300_000) throw fail("验证码已失效，请重新获取");
            if (!r.need("verifyCode", "请输入验证码").equals(str(sms, "code"))) throw fail("验证码错误");
            String pwd = decrypt(r.need("passWord", "请输入新密码"), "YOUR_AES_KEY_16B");
            if (!pwd.matches(PWD)) throw fail("请输入6~15位英文或数字新密码");
            sms.addProperty("used", true);
            setPassword(find("users", "account", account), pwd);
            return null;
        });
        on("POST /bapp/changePassword", r -> {
            if (!str(r.me, "userUuid").equals(r.s("userUUId"))) throw fail("用户信息不一致");
            String old = decrypt(r.need("oldPassword", "请输入原密码"), "AES_KEY_PLACEHOLDER");
            String pwd = decrypt(r.need("passWord", "请输入新密码"), "AES_KEY_PLACEHOLDER");
            if (!old.equals(str(r.me, "password"))) throw fail("原密码错误");
            if (!pwd.matches(PWD)) throw fail("请输入6~15位英文或数字新密码");
            if (!pwd.equals(decrypt(r.need("confirmPassword", "请输入确认新密码"), "AES_KEY_PLACEHOLDER")))
                throw fail("两次输入不一致，请重新输入");
            if (pwd.equals(old)) throw fail("新密码不能与原密码相同");
            setPassword(r.me, pwd);
            return null;
        });
        on("GET /user/getUserInfoV2", r -> {
            if (!str(r.me, "userUuid").equals(r.s("userUuid"))) throw fail("无权查看该用户");
            return userInfo(r.me);
        });
        on("GET /dealer/getApplyPage", r -> {
            if (!str(r.me, "id").equals(r.s("userId"))) throw fail("无权查看该用户");
            String status = str(r.me, "status"), page = str(r.me, "applyPage");
            if (!"DEALER".equals(str(r.me, "userType")) || "PASS".equals(status)) return "homePage";
            if ("COLLECT_ING".equals(status)) return page == null ? "1" : page;
            return "auditResultPage";
        });
        on("POST /file/upload", r -> url(r, "file"));
        on("POST /file/uploadMultiFiles", r -> {
            if (r.files.isEmpty()) throw fail("请选择文件");
            JsonArray urls = new JsonArray();
            for (String part : r.files.keySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("url", url(r, part));
                urls.add(o);
            }
            return urls;
        });
        on("GET /basic/pcd/getPcds", r -> regions(null, 0));
        on("GET /basic/dict/bank", r -> rows("banks"));
        on("GET /dealer/getCollectByCode", r -> {
            String page = r.need("code", "缺少页码");
            JsonObject collect = new JsonObject(), items = new JsonObject();
            collect.addProperty("collectPage", page);
            for (JsonObject t : rows("collectItems")) {
                if (!page.equals(str(t, "page"))) continue;
                JsonObject item = new JsonObject(), kept = kept(r.me, str(t, "code"));
                item.add("id", t.get("id"));
                item.addProperty("collectItemCode", str(t, "code"));
                item.addProperty("collectItemName", str(t, "name"));
                item.addProperty("necessary", str(t, "necessary"));
                item.addProperty("collectPage", page);
                item.addProperty("collectValue", served(kept == null ? str(t, "value") : str(kept, "value")));
                item.addProperty("collectValueStr", str(kept, "valueStr"));
                items.add(str(t, "code"), item);
            }
            if (items.size() == 0) throw fail("页面不存在");
            collect.add("items", items);
            return collect;
        });
        on("POST /dealer/saveCollect", r -> {
            if (!"COLLECT_ING".equals(str(r.me, "status"))) throw fail("资料审核中，不能修改");
            if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) throw fail("请填写资料");
            JsonObject sent = new JsonObject();
            for (com.google.gson.JsonElement e : r.json.getAsJsonArray()) sent.add(str(e.getAsJsonObject(), "collectItemCode"), e);
            String page = str(sent.entrySet().iterator().next().getValue().getAsJsonObject(), "collectPage");
            int at = PAGES.indexOf(page);
            if (at < 0) throw fail("页面不存在");
            for (JsonObject t : rows("collectItems")) {
                JsonObject item = sent.has(str(t, "code")) ? sent.getAsJsonObject(str(t, "code")) : null;
                if (page.equals(str(t, "page")) && "Y".equals(str(t, "necessary")) && (str(item, "collectValue") == null || str(item, "collectValue").trim().isEmpty()))
                    throw fail("请填写" + str(t, "name"));
            }
            for (String code : sent.keySet()) {
                JsonObject item = sent.getAsJsonObject(code), kept = kept(r.me, code);
                if (kept == null) {
                    kept = new JsonObject();
                    kept.addProperty("userId", str(r.me, "id"));
                    kept.addProperty("code", code);
                    insert("collects", kept);
                }
                kept.addProperty("page", page);
                kept.addProperty("value", str(item, "collectValue"));
                kept.addProperty("valueStr", str(item, "collectValueStr"));
            }
            if (at + 1 < PAGES.size()) {
                if (PAGES.indexOf(str(r.me, "applyPage")) <= at) r.me.addProperty("applyPage", PAGES.get(at + 1));
                return PAGES.get(at + 1);
            }
            r.me.addProperty("status", "PASS_ING");
            return "auditResultPage";
        });
        on("GET /dealer/getAuditResultPageText", r -> {
            if (!str(r.me, "id").equals(r.s("userId"))) throw fail("无权查看该用户");
            String status = String.valueOf(str(r.me, "status"));
            JsonObject audit = new JsonObject();
            audit.addProperty("misc", str(r.me, "auditRemark"));
            if (status.equals("PASS_ING")) {
                audit.addProperty("auditStatus", "PASS_ING");
            } else if (status.equals("NOT-PASS")) {
                // a refusal the dealer may mend: seen, the application is open again at the refused page
                audit.addProperty("auditStatus", "NOT_PASS");
                audit.addProperty("processButton", "重新提交");
                r.me.addProperty("status", "COLLECT_ING");
            } else if (status.equals("FAIL") || status.equals("RATIFY_FAIL")) {
                audit.addProperty("auditStatus", "FAIL");
            } else {
                throw fail("暂无审核结果");
            }
            return audit;
        });
        on("POST /user/updateAliDeposit", r -> {
            JsonObject ref = ref(r, r.s("userUuid"));
            if (!ref.has("modifyAliDeposit") || !ref.get("modifyAliDeposit").getAsBoolean()) throw fail("无权修改免押额度");
            boolean on = Boolean.parseBoolean(r.need("aliDeposit", "缺少免押开关"));
            int quota = (int) Double.parseDouble(r.need("aliQuota", "请输入免押额度"));
            if (on && (quota <= 0 || quota > 6000)) throw fail("免押额度在0~6000");
            ref.addProperty("aliDeposit", on);
            ref.addProperty("aliQuota", String.valueOf(on ? quota : 0));
            return null;
        });
        on("GET /user/setHandDedu", r -> {
            JsonObject ref = ref(r, r.s("userUuid"));
            String handDedu = r.need("handDedu", "缺少手动扣款开关");
            if (!handDedu.matches("[YN]")) throw fail("手动扣款开关只能是Y或N");
            if (!ref.has("handDeduIsShow") || !ref.get("handDeduIsShow").getAsBoolean()) throw fail("未开通手动扣款");
            ref.addProperty("handDedu", handDedu);
            return null;
        });
        on("POST /dealer/saveCustomerServicePhone", r -> {
            if (!"SHOP".equals(str(r.me, "userType"))) throw fail("仅门店可设置客服电话");
            JsonObject ref = find("shops", "id", str(r.me, "shopId"));
            if (ref == null || !str(ref, "id").equals(r.s("dealerId"))) throw fail("无权修改该门店");
            String phone = r.need("customerServiceHotline", "请输入客服电话");
            if (!phone.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}|400\\d{7}")) throw fail("请输入正确的客服电话");
            ref.addProperty("customerServiceHotline", phone);
            return null;
        });
    }

    /** The onboarding pages in the order saveCollect leads through them; after the last one the dealer is in audit. */
    private static final java.util.List<String> PAGES = Arrays.asList("1", "enterpriseInfo", "legalPersonInfo", "enterpriseAccountInfo", "picInfo");

    /** The value the user saved for that onboarding item, or null. */
    private static JsonObject kept(JsonObject u, String code) {
        for (JsonObject o : rows("collects")) if (str(u, "id").equals(str(o, "userId")) && code.equals(str(o, "code"))) return o;
        return null;
    }

    /** A file kept by the stand-in ("/files/<name>") as the URL it is served under; other values as they are. */
    private static String served(String value) {
        return value != null && value.startsWith("/files/") ? System.getProperty("qxzsh.baseUrl") + value : value;
    }

    /** The signed-in user's shop or dealer row (the Mine tab's refs[0]); the user must be the one named. */
    private static JsonObject ref(Server.Req r, String userUuid) {
        if (!str(r.me, "userUuid").equals(userUuid)) throw fail("用户信息不一致");
        JsonObject ref = find("shops", "id", str(r.me, "shopId"));
        if (ref == null) ref = find("dealers", "id", str(r.me, "dealerId"));
        if (ref == null) throw fail("商户不存在");
        return ref;
    }

    private static final String[][] LEVELS = {{"provinceName", "provinceCode", "cities"}, {"cityName", "cityCode", "districts"}, {"districtName", "districtCode", null}};

    /** The regions under parent (provinces for null) as the PcdBean tree reads them, from the seed's flat rows. */
    private static JsonArray regions(String parent, int level) {
        JsonArray list = new JsonArray();
        for (JsonObject o : rows("regions")) {
            if (!String.valueOf(parent).equals(String.valueOf(str(o, "parent")))) continue;
            JsonObject node = new JsonObject();
            node.addProperty(LEVELS[level][0], str(o, "name"));
            node.addProperty(LEVELS[level][1], str(o, "code"));
            if (LEVELS[level][2] != null) node.add(LEVELS[level][2], regions(str(o, "code"), level + 1));
            list.add(node);
        }
        return list;
    }

    /** Keeps the uploaded file of that part and answers the URL it is served under (GET /files/<name>). */
    private static String url(Server.Req r, String part) {
        byte[] bytes = r.files.get(part);
        if (bytes == null || bytes.length == 0) throw fail("请选择文件");
        String original = String.valueOf(r.p.get(part)), name = UUID.randomUUID().toString().replace("-", "");
        if (original.lastIndexOf('.') > 0) name += original.substring(original.lastIndexOf('.'));
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("original", original);
        f.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        insert("files", f);
        return System.getProperty("qxzsh.baseUrl") + "/files/" + name;
    }

    /** Serves an uploaded file back as it was sent; 404 for a name never uploaded. */
    static void serve(HttpExchange ex) throws IOException {
        JsonObject f;
        synchronized (Server.class) { f = find("files", "name", ex.getRequestURI().getPath().substring("/files/".length())); }
        if (f == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out = Base64.getDecoder().decode(str(f, "data"));
        String type = URLConnection.guessContentTypeFromName(str(f, "name"));
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** role, userUuid and refs: the user's shop, else its dealer (none before onboarding made one). */
    static JsonObject userInfo(JsonObject u) {
        JsonObject info = new JsonObject(), ref = find("shops", "id", str(u, "shopId"));
        if (ref == null) ref = find("dealers", "id", str(u, "dealerId"));
        info.addProperty("role", str(u, "userType"));
        info.addProperty("userUuid", str(u, "userUuid"));
        JsonArray refs = new JsonArray();
        if (ref != null) {
            ref = ref.deepCopy();
            ref.addProperty("refId", str(ref, "id"));
            refs.add(ref);
        }
        info.add("refs", refs);
        return info;
    }

    /** A new password ends the user's session. */
    private static void setPassword(JsonObject u, String pwd) {
        u.addProperty("password", pwd);
        TOKENS.values().remove(str(u, "id"));
    }

    static String decrypt(String base64, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw fail("密码格式错误");
        }
    }

    private Account() {}
}
