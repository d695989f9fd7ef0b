/*
 * Stand-in for the app's REST backend (see Server): the merchant's system messages, newest first, paged
 * (POST /message/merchantsMessage).
 */
package server;

import static server.Server.on;
import static server.Server.rows;
import static server.Server.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Messages {

    static void install() {
        on("POST /message/merchantsMessage", r -> {
            int pageNum = Integer.parseInt(r.need("pageNum", "缺少页码")), pageSize = Integer.parseInt(r.need("pageSize", "缺少每页条数"));
            List<JsonObject> mine = new ArrayList<>();
            int unread = 0;
            for (JsonObject m : rows("messages")) {
                if (!String.valueOf(str(m, "dealerId")).equals(str(r.me, "dealerId"))) continue;
                JsonObject msg = new JsonObject();
                msg.addProperty("creationDate", str(m, "createTime"));
                msg.addProperty("text", str(m, "content"));
                msg.addProperty("orderStatusDesc", str(m, "title"));
                msg.addProperty("orderNumber", str(m, "orderNumber"));
                mine.add(0, msg);
                if ("N".equals(str(m, "readFlag"))) unread++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("msgNumber", unread);
            answer.add("basePageResponse", Server.GSON.toJsonTree(page(mine, pageNum, pageSize)));
            return answer;
        });
    }

    /** A PageDataBean: current, size, total and the records of that page. */
    static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        JsonObject page = new JsonObject();
        page.addProperty("current", pageNum);
        page.addProperty("size", pageSize);
        page.addProperty("total", all.size());
        page.add("records", Server.GSON.toJsonTree(all.subList(Math.min(all.size(), (pageNum - 1) * pageSize), Math.min(all.size(), pageNum * pageSize))));
        return page;
    }
}
