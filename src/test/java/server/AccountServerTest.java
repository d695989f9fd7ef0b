package server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;

/** Sign-in endpoints of the backend stand-in, called over HTTP as the app's interceptor sends them. */
public class AccountServerTest {

    private final OkHttpClient http = new OkHttpClient();
    private String url;

    @Before
    public void setUp() throws Exception {
        url = Server.start();
        Server.reset();
    }

    private JsonObject call(String path, String token, String json) throws Exception {
        String ts = String.valueOf(System.currentTimeMillis());
        Request.Builder b = new Request.Builder().url(url + path).header("token", token).header("timestamp", ts)
                .header("signature", Server.md5(path.replaceAll("\\?.*", "") + ts + "YOUR_SIGN_KEY"));
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        try (Response response = http.newCall(b.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private JsonObject login(String account, String pwd) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf("YOUR_AES_KEY_HERE".getBytes(StandardCharsets.UTF_8), 16), "AES"));
        String aes = Base64.getEncoder().encodeToString(c.doFinal(pwd.getBytes(StandardCharsets.UTF_8)));
        return call("/bapp/login", "", "{\"account\":\"" + account + "\",\"passWord\":\"" + aes + "\"}");
    }

    @Test
    public void loginGivesATokenTheNextCallAccepts() throws Exception {
        String[][] cases = {{"dealer01", "dealer123", "homePage"}, {"newdealer", "new12345", "legalPersonInfo"}};
        for (String[] c : cases) {
            JsonObject user = login(c[0], c[1]).getAsJsonObject("data");
            JsonObject dto = user.getAsJsonObject("reantableUserDto");
            assertEquals("DEALER", dto.get("userType").getAsString());
            JsonObject page = call("/dealer/getApplyPage?userId=" + dto.get("id").getAsString(), user.get("token").getAsString(), null);
            assertEquals("0000", page.get("code").getAsString());
            assertEquals(c[2], page.get("data").getAsString());
        }
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() throws Exception {
        JsonObject answer = login("dealer01", "dealer124");
        assertEquals("400", answer.get("code").getAsString());
        assertEquals("账号或密码错误", answer.get("message").getAsString());
    }

    @Test
    public void callWithoutTokenAnswers401() throws Exception {
        assertEquals("401", call("/user/getUserInfoV2?userUuid=u1001", "", null).get("code").getAsString());
    }
}
