/*
 * Stand-in for the app's REST backend (see Server): signing in and the account — bapp/login, bapp/register,
 * /user/getVerifyCode, user/retrievePwd, bapp/changePassword, /user/getUserInfoV2, /dealer/getApplyPage.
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
