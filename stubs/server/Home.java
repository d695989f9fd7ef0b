/*
 * Stand-in for the app's REST backend (see Server): the home screen — the menus a user may see and use
 * (POST /queryRoleMenus, GET /queryOtherMenus, POST /querySubMenus, GET /fixOtherMenu), the notices of the orders
 * that wait for the user (GET /order/getMessageList) and the recharge tip of a dealer whose wallet runs low
 * (GET /wallet/showRechargeTips), the update check against the app's "version" header (GET basic/appVersion/getInfo),
 * banners (GET /basic/banner/queryBanners), the shops' payment QR codes (GET /dealer/getQrCode), supplementary data
 * (GET /dealer/getShopAddDateList, POST /dealer/saveShopAddDateList) and an SP dealer's commission merchants
 * (POST /dealer/queryCommissionDealers). Pages and images are rows of the "files" table, served under /files/.
 * Menus (table "menus"): "home" tiles, "other" menus anyone may pin to the home, "button" permissions under a
 * tile, "sub" menus of a tile's screen. A dealer has every menu, an SP dealer and a shop the menus whose
 * "kinds" name its type, a staff member the codes of its role; a sub menu goes with its parent.
 */
package server;

import static server.Server.fail;
import static server.Server.find;
import static server.Server.insert;
import static server.Server.on;
import static server.Server.open;
import static server.Server.rows;
import static server.Server.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Home {

    static void install() {
        on("POST /queryRoleMenus", r -> {
            JsonObject me = self(r);
            String menuId = r.s("menuId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows("menus")) {
                boolean wanted = menuId == null ? "home".equals(str(m, "type")) || pinned(me, m)
                        : menuId.equals(str(m, "id")) || menuId.equals(str(m, "parentId"));
                if (wanted && has(me, m)) list.add(bean(me, m));
            }
            return list;
        });
        on("GET /queryOtherMenus", r -> {
            JsonObject me = self(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows("menus")) if ("other".equals(str(m, "type")) && !pinned(me, m)) list.add(bean(me, m));
            return list;
        });
        on("POST /querySubMenus", r -> {
            JsonObject me = self(r);
            String menuId = r.need("menuId", "缺少菜单");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows("menus"))
                if ("sub".equals(str(m, "type")) && menuId.equals(str(m, "parentId")) && has(me, m)) list.add(bean(me, m));
            return list;
        });
        on("GET /fixOtherMenu", r -> {
            JsonObject me = self(r), m = find("menus", "code", r.need("menuCode", "缺少菜单"));
            if (m == null || !"other".equals(str(m, "type"))) throw fail("菜单不存在");
            if (!pinned(me, m)) {
                JsonObject pin = new JsonObject();
                pin.addProperty("userId", str(me, "id"));
                pin.addProperty("menuCode", str(m, "code"));
                insert("menuPins", pin);
            }
            return null;
        });
        on("GET /order/getMessageList", r -> {
            JsonObject me = self(r);
            List<JsonObject> list = new ArrayList<>();
            for (String[] n : NOTICES) {
                int count = 0;
                for (JsonObject o : rows("orders"))
                    if (("overdue".equals(n[0]) ? Orders.overdue(o) : n[0].equals(str(o, "orderStatus")))
                            && str(me, "dealerId").equals(str(o, "dealerId")) && (str(me, "shopId") == null || str(me, "shopId").equals(str(o, "shopId"))))
                        count++;
                if (count == 0) continue;
                JsonObject msg = new JsonObject();
                msg.addProperty("label", n[2]);
                msg.addProperty("value", "您有" + count + "笔" + n[3] + "订单");
                msg.addProperty("remark", n[1]);
                list.add(msg);
            }
            return list;
        });
        on("GET /wallet/showRechargeTips", r -> {
            JsonObject me = self(r), dealer = find("dealers", "id", str(me, "dealerId"));
            boolean low = "DEALER".equals(str(me, "userType")) && dealer != null && dealer.has("walletBalance")
                    && Double.parseDouble(str(dealer, "walletBalance")) < LOW_BALANCE;
            JsonObject tips = new JsonObject();
            tips.addProperty("showRechargeTips", low ? "钱包余额不足" + (int) LOW_BALANCE + "元，请及时充值，以免影响租金代扣" : "");
            tips.addProperty("recharge", low && dealer.get("rechargeButton").getAsBoolean());
            return tips;
        });
        open("GET /basic/appVersion/getInfo", r -> {
            String app = r.need("applicationCode", "缺少应用编码"), mine = r.headers.getFirst("version");
            JsonObject latest = null;
            boolean force = false;
            for (JsonObject v : rows("appVersions"))
                if (app.equals(str(v, "applicationCode")) && newer(str(v, "version"), mine)) {
                    force |= "Y".equals(str(v, "forceFlag"));
                    if (latest == null || newer(str(v, "version"), str(latest, "version"))) latest = v;
                }
            JsonObject info = new JsonObject();
            info.addProperty("needUpdate", latest == null ? "N" : "Y");
            info.addProperty("forceFlag", force ? "Y" : "N");
            info.addProperty("version", latest == null ? mine : str(latest, "version"));
            if (latest != null) {
                info.addProperty("updateInfo", str(latest, "updateInfo"));
                info.addProperty("updateFileUrl", served(str(latest, "updateFileUrl")));
                info.addProperty("fileName", str(latest, "fileName"));
            }
            return info;
        });
        open("GET /basic/banner/queryBanners", r -> {
            String group = r.need("group", "缺少广告位");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : rows("banners"))
                if (group.equals(str(b, "group"))) {
                    JsonObject bean = b.deepCopy();
                    bean.addProperty("imageUrl", served(str(b, "imageUrl")));
                    bean.addProperty("directUrl", served(str(b, "directUrl")));
                    list.add(bean);
                }
            list.sort(Comparator.comparingInt(b -> b.get("displaySequence").getAsInt()));
            return list;
        });
        on("GET /dealer/getQrCode", r -> {
            JsonObject me = self(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : rows("shops"))
                if (str(me, "shopId") == null ? str(me, "dealerId").equals(str(s, "dealerId")) : str(me, "shopId").equals(str(s, "id"))) {
                    JsonObject qr = new JsonObject(), ali = find("shopQrCodes", "shopId", str(s, "id"));
                    qr.addProperty("label", str(s, "name"));
                    qr.addProperty("value", str(s, "id"));
                    qr.addProperty("misc", System.getProperty("qxzsh.baseUrl") + "/rent?shopId=" + str(s, "id"));
                    qr.addProperty("note", ali == null ? null : served(str(ali, "aliQr")));
                    list.add(qr);
                }
            return list;
        });
        on("GET /dealer/getShopAddDateList", r -> {
            String owner = owner(self(r));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : rows("addDataItems")) {
                JsonObject bean = new JsonObject(), saved = addData(owner, str(item, "codeName"));
                bean.addProperty("codeName", str(item, "codeName"));
                bean.addProperty("value", saved == null ? "N" : str(saved, "value"));
                list.add(bean);
            }
            return list;
        });
        on("POST /dealer/saveShopAddDateList", r -> {
            String owner = owner(self(r));
            JsonArray list = r.json.getAsJsonObject().getAsJsonArray("list");
            if (list == null || list.size() == 0) throw fail("请选择补充资料");
            for (JsonElement e : list) {
                String name = str(e.getAsJsonObject(), "codeName"), value = str(e.getAsJsonObject(), "value");
                if (find("addDataItems", "codeName", name) == null) throw fail("资料项不存在: " + name);
                if (!"Y".equals(value) && !"N".equals(value)) throw fail("资料项取值错误: " + name);
            }
            for (JsonElement e : list) {
                String name = str(e.getAsJsonObject(), "codeName");
                JsonObject saved = addData(owner, name);
                if (saved == null) {
                    saved = new JsonObject();
                    saved.addProperty("owner", owner);
                    saved.addProperty("codeName", name);
                    insert("addData", saved);
                }
                saved.addProperty("value", str(e.getAsJsonObject(), "value"));
            }
            return "保存成功";
        });
        on("POST /dealer/queryCommissionDealers", r -> {
            if (!r.need("commissionDealerId", "缺少分佣商户").equals(str(r.me, "dealerId"))) throw fail("无权查看");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : rows("commissionDealers")) if (str(r.me, "dealerId").equals(str(d, "commissionDealerId"))) list.add(0, d);
            return Messages.page(list, Integer.parseInt(r.need("pageNum", "缺少页码")), Integer.parseInt(r.need("pageSize", "缺少每页条数")));
        });
    }

    /** Order statuses the home notices count ("overdue": the overdue orders), with the remark each notice gives, its label,
     *  the order tab it opens, and its text. */
    private static final String[][] NOTICES = {{"dealer_confirmed", "请尽快确认", "dealer_confirmed", "待确认"},
            {"due_to_still", "请提醒客户还车", "due_to_still", "待还车"}, {"overdue", "请及时催收", "overdue", "已逾期"},
            {"lease_end_ing", "请尽快处理退租", "end_ing", "退租中"}};
    /** A dealer's wallet below this balance gets the recharge tip. */
    private static final double LOW_BALANCE = 2000;

    /** Whether dotted version a is above b (any version is above none). */
    private static boolean newer(String a, String b) {
        if (b == null || b.isEmpty()) return true;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d > 0;
        }
        return false;
    }

    /** A file kept by the stand-in ("/files/<name>") as the URL it is served under; other values as they are. */
    private static String served(String value) {
        return value != null && value.startsWith("/files/") ? System.getProperty("qxzsh.baseUrl") + value : value;
    }

    /** Supplementary data belongs to the user's shop, else its dealer. */
    private static String owner(JsonObject u) {
        return str(u, "shopId") != null ? str(u, "shopId") : str(u, "dealerId");
    }

    private static JsonObject addData(String owner, String codeName) {
        for (JsonObject d : rows("addData")) if (owner.equals(str(d, "owner")) && codeName.equals(str(d, "codeName"))) return d;
        return null;
    }

    /** The signed-in user, who may only ask for itself. */
    private static JsonObject self(Server.Req r) {
        if (!str(r.me, "id").equals(r.s("userId"))) throw fail("无权查看该用户");
        return r.me;
    }

    /** Whether the user may see and use the menu. */
    static boolean has(JsonObject u, JsonObject m) {
        String type = str(m, "type");
        if ("other".equals(type)) return true;
        if ("sub".equals(type)) return has(u, find("menus", "id", str(m, "parentId")));
        String userType = str(u, "userType");
        if ("STAFF".equals(userType)) {
            JsonObject role = find("roles", "id", str(u, "roleId"));
            return role != null && role.getAsJsonArray("menus").contains(m.get("code"));
        }
        JsonObject ref = "SHOP".equals(userType) ? find("shops", "id", str(u, "shopId")) : find("dealers", "id", str(u, "dealerId"));
        String kind = str(ref, "dealerAndShopType");
        if ("DEALER".equals(userType) && !"SP".equals(kind)) return true;
        return kind != null && m.has("kinds") && m.getAsJsonArray("kinds").contains(new JsonPrimitive(kind));
    }

    private static boolean pinned(JsonObject u, JsonObject m) {
        for (JsonObject p : rows("menuPins"))
            if (str(u, "id").equals(str(p, "userId")) && str(m, "code").equals(str(p, "menuCode"))) return true;
        return false;
    }

    /** A FunctionBean; an "other" menu says "jump" (its page) to the dealers it is open for, else "tips". */
    private static JsonObject bean(JsonObject u, JsonObject m) {
        JsonObject b = new JsonObject();
        b.addProperty("id", str(m, "id"));
        b.addProperty("code", str(m, "code"));
        b.addProperty("menuName", str(m, "name"));
        b.addProperty("icon", served(str(m, "icon")));
        b.addProperty("num", 0);
        if ("other".equals(str(m, "type"))) {
            JsonArray open = m.getAsJsonArray("jumpDealers");
            boolean jump = open != null && str(u, "dealerId") != null && open.contains(new JsonPrimitive(str(u, "dealerId")));
            b.addProperty("status", jump ? "jump" : "tips");
            b.addProperty("menuTips", str(m, "menuTips"));
            b.addProperty("menuUrl", jump ? served(str(m, "menuUrl")) : null);
        }
        return b;
    }

    private Home() {}
}
