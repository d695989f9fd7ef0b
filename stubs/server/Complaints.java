/*
 * Stand-in for the app's REST backend (see Server): complaints about the dealer's orders — the paged list filtered
 * by status, channel, date and keyword (POST /complain/queryAntComplainPage), one complaint
 * (GET /complain/getAntComplainDetail) and the merchant's feedback, by the Alipay channel's complaint event
 * (POST /complain/complainFeedback) or by the complaint id for the other channels (POST /complain/jxComplainFeedback).
 */
package server;

import static server.Server.fail;
import static server.Server.find;
import static server.Server.on;
import static server.Server.rows;
import static server.Server.str;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class Complaints {

    static void install() {
        on("POST /complain/queryAntComplainPage", r -> {
            int pageNum = Integer.parseInt(r.need("pageNum", "缺少页码")), pageSize = Integer.parseInt(r.need("pageSize", "缺少每页条数"));
            String status = r.s("status"), channel = r.s("complainChannel"), key = r.s("keyStr");
            String from = r.s("gmtCreateStartDate"), to = r.s("gmtCreateEndDate");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : rows("complaints")) {
                String day = str(c, "gmtCreate").substring(0, 10);
                if (!mine(r.me, c)
                        || !blank(status) && !status.equals(str(c, "status"))
                        || !blank(channel) && !channel.equals(str(c, "complainChannel"))
                        || !blank(from) && day.compareTo(from) < 0
                        || !blank(to) && day.compareTo(to) > 0
                        || !blank(key) && !(str(c, "orderNumber") + str(c, "userName") + str(c, "phoneNo")).contains(key.trim()))
                    continue;
                found.add(c);
            }
            found.sort(Comparator.comparing((JsonObject c) -> str(c, "gmtCreate")).reversed());
            return Messages.page(found, pageNum, pageSize);
        });
        on("GET /complain/getAntComplainDetail", r -> complaint(r.me, "id", r.need("id", "缺少投诉编号")));
        on("POST /complain/complainFeedback", r -> {
            JsonObject c = complaint(r.me, "complainEventId", r.need("complainEventId", "缺少投诉编号"));
            if ("ali".equals(str(c, "complainChannel"))) r.need("feedbackCode", "请选择反馈类型");
            feedback(c, r, "MERCHANT_FEEDBACKED");
            return null;
        });
        on("POST /complain/jxComplainFeedback", r -> {
            JsonObject c = complaint(r.me, "id", r.need("id", "缺少投诉编号"));
            feedback(c, r, r.s("status") == null ? "MERCHANT_FEEDBACKED" : r.s("status"));
            c.addProperty("replierRole", r.s("replierRole"));
            return null;
        });
    }

    /** A complaint of the user's dealer (and shop, for shop users), else a failure. */
    private static JsonObject complaint(JsonObject me, String field, String value) {
        JsonObject c = find("complaints", field, value);
        if (c == null || !mine(me, c)) throw fail("投诉不存在");
        return c;
    }

    private static boolean mine(JsonObject me, JsonObject c) {
        if (!String.valueOf(str(me, "dealerId")).equals(str(c, "dealerId"))) return false;
        JsonObject order = find("orders", "orderNumber", str(c, "orderNumber"));
        return str(me, "shopId") == null || order != null && str(me, "shopId").equals(str(order, "shopId"));
    }

    /** Only a complaint waiting for the merchant takes a feedback; it then waits for the platform. */
    private static void feedback(JsonObject c, Server.Req r, String status) {
        String content = r.need("feedbackContent", "请输入反馈内容");
        if (!"MERCHANT_PROCESSING".equals(str(c, "status"))) throw fail("该投诉已反馈，无需重复处理");
        c.addProperty("status", status);
        c.addProperty("feedbackCode", r.s("feedbackCode"));
        c.addProperty("feedbackContent", content);
        c.addProperty("feedbackImages", r.s("feedbackImages"));
        c.addProperty("feedbackTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private Complaints() {}
}
