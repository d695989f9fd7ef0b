/*
 * Stand-in for the app's REST backend (see Server): the shops' rental plans ("套餐") — POST /setMeal/getSetShopMealAppBList
 * (paged, by shop, status and name), GET /setMeal/getShopMealAppbById, GET /setMeal/updateSetMealAppbStatus
 * (OPEN / CLOSE / DEL), POST /setMeal/getDealerShopByShopName, /setMeal/getSpuAppBList, /setMeal/saveSetShopMeal,
 * /setMeal/copySetShopMeal, /setMeal/saveOrUpdateSetMeal. saleFlag: "1" on shelf, "0" off shelf, "2" awaiting approval
 * (every new or copied plan); a deleted plan keeps its row with delFlag "Y".
 */
package server;

import static server.Server.fail;
import static server.Server.find;
import static server.Server.insert;
import static server.Server.on;
import static server.Server.rows;
import static server.Server.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Meals {

    private static final String[] FIELDS = {"schemeName", "schemeType", "buyOutDispose", "beforePayFlag", "beforePayPeriods",
            "applyTnrType", "guaranteeDeposit", "applyTnr", "amount", "lnstalmentAmount", "insuranceType", "insuranceMustFlag",
            "penalSumInfo", "insuranceAmt", "platformFee", "damages", "withholdingServiceCharge"};

    static void install() {
        on("POST /setMeal/getSetShopMealAppBList", r -> {
            String shopId = r.s("shopId"), flag = r.s("saleFlag"), name = r.s("schemeName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : Shops.mine(r.me)) {
                if (shopId != null && !shopId.isEmpty() && !"0".equals(shopId) && !shopId.equals(str(s, "id"))) continue;
                for (JsonObject m : rows("meals")) {
                    if (!str(s, "id").equals(str(m, "shopId")) || "Y".equals(str(m, "delFlag"))) continue;
                    if (flag != null && !flag.isEmpty() && !flag.equals(str(m, "saleFlag"))) continue;
                    if (name != null && !name.trim().isEmpty() && !str(m, "schemeName").contains(name.trim())) continue;
                    JsonObject o = new JsonObject();
                    for (String f : new String[]{"id", "schemeName", "applyTnr", "amount", "beforePayFlag", "saleFlag", "schemeType",
                            "creationDate", "insuranceAmt", "dealerSpuName"}) o.add(f, m.get(f));
                    o.addProperty("dealerId", str(s, "id"));
                    o.addProperty("dealerName", str(s, "name"));
                    o.add("fontShopPicUrl", spu(m).get("pic"));
                    list.add(o);
                }
            }
            list.sort((a, b) -> str(b, "creationDate").compareTo(str(a, "creationDate")));
            return Messages.page(list, Integer.parseInt(r.need("pageNum", "缺少页码")), Integer.parseInt(r.need("pageSize", "缺少每页条数")));
        });
        on("GET /setMeal/getShopMealAppbById", r -> {
            JsonObject m = meal(r.me, r.s("id")), d = m.deepCopy();
            d.addProperty("dealerId", str(m, "shopId"));
            d.addProperty("dealerName", str(find("shops", "id", str(m, "shopId")), "name"));
            String dispose = str(m, "buyOutDispose");
            if (dispose != null && dispose.matches("\\{\\w+:.*}")) {
                d.addProperty("buyOutDisposeType", dispose.substring(1, dispose.indexOf(':')));
                d.addProperty("buyOutDisposeValue", dispose.substring(dispose.indexOf(':') + 1, dispose.length() - 1));
            }
            return d;
        });
        on("GET /setMeal/updateSetMealAppbStatus", r -> {
            JsonObject m = meal(r.me, r.s("id"));
            String type = String.valueOf(r.s("processType")), flag = str(m, "saleFlag");
            if ("OPEN".equals(type) && "0".equals(flag)) m.addProperty("saleFlag", "1");
            else if ("CLOSE".equals(type) && "1".equals(flag)) m.addProperty("saleFlag", "0");
            else if ("DEL".equals(type)) m.addProperty("delFlag", "Y");
            else throw fail("2".equals(flag) ? "套餐审核中，请稍后操作" : "套餐状态不支持该操作");
            return null;
        });
        on("POST /setMeal/getDealerShopByShopName", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : Shops.mine(r.me))
                if (Shops.opened(s)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("dealerId", str(s, "id"));
                    o.addProperty("shopName", str(s, "name"));
                    list.add(o);
                }
            return list;
        });
        on("POST /setMeal/getSpuAppBList", r -> {
            JsonObject shop = Shops.shop(r.me, r.need("dealerId", "请先选择门店"));
            JsonArray list = new JsonArray();
            for (JsonObject p : rows("mealSpus"))
                if (str(shop, "dealerId").equals(str(p, "dealerId"))) {
                    JsonObject o = new JsonObject();
                    o.add("spuId", p.get("spuId"));
                    o.add("dealerSpuName", p.get("dealerSpuName"));
                    list.add(o);
                }
            return list;
        });
        on("POST /setMeal/saveSetShopMeal", r -> {
            JsonArray spus = r.json.getAsJsonObject().has("dealerSpuInfo") && r.json.getAsJsonObject().get("dealerSpuInfo").isJsonArray()
                    ? r.json.getAsJsonObject().getAsJsonArray("dealerSpuInfo") : new JsonArray();
            if (spus.size() == 0) throw fail("请选择商品");
            for (JsonElement e : spus) {
                JsonObject m = create(r);
                m.add("dealerSpuId", e.getAsJsonObject().get("dealerSpuId"));
                m.add("dealerSpuName", e.getAsJsonObject().get("dealerSpuName"));
                insert("meals", m);
            }
            return null;
        });
        on("POST /setMeal/copySetShopMeal", r -> {
            JsonObject m = create(r);
            m.addProperty("dealerSpuId", r.need("dealerSpuId", "请选择商品"));
            m.addProperty("dealerSpuName", r.s("dealerSpuName"));
            insert("meals", m);
            return null;
        });
        on("POST /setMeal/saveOrUpdateSetMeal", r -> {
            JsonObject m = meal(r.me, r.need("id", "套餐不存在"));
            check(r);
            fill(m, r);
            m.addProperty("shopId", Shops.shop(r.me, r.s("dealerId")).get("id").getAsString());
            if (r.s("dealerSpuId") != null) {
                m.addProperty("dealerSpuId", r.s("dealerSpuId"));
                m.addProperty("dealerSpuName", r.s("dealerSpuName"));
            }
            return null;
        });
    }

    /** A new plan from the request, awaiting approval. */
    private static JsonObject create(Server.Req r) {
        check(r);
        JsonObject m = new JsonObject();
        m.addProperty("id", Shops.newId("meals"));
        m.addProperty("shopId", Shops.shop(r.me, r.s("dealerId")).get("id").getAsString());
        fill(m, r);
        m.addProperty("saleFlag", "2");
        m.addProperty("creationDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return m;
    }

    /** The checks AddMealActivity makes, made again here. */
    private static void check(Server.Req r) {
        r.need("schemeName", "请输入套餐名称");
        r.need("dealerId", "请选择门店");
        r.need("schemeType", "请选择租赁方式");
        if ("3".equals(r.s("schemeType")) && !String.valueOf(r.s("buyOutDispose")).matches("\\{\\w+:\\d+(\\.\\d+)?}")) throw fail("请输入买断金额或比例");
        if ("Y".equals(r.s("beforePayFlag"))) r.need("beforePayPeriods", "请选择前置支付期数");
        r.need("guaranteeDeposit", "请输入押金");
        double amount;
        try {
            amount = Double.parseDouble(r.need("amount", "请输入租金"));
        } catch (NumberFormatException e) {
            throw fail("请输入有效的租金");
        }
        if (amount <= 0) throw fail("请确保输入的租金大于0");
        int tnr = Integer.parseInt(r.need("applyTnr", "请选择租期"));
        if (r.need("lnstalmentAmount", "请选择租期").split(",", -1).length != tnr) throw fail("租期明细与租期不符");
        r.need("penalSumInfo", "请选择输入违约金说明");
    }

    private static void fill(JsonObject m, Server.Req r) {
        for (String f : FIELDS) if (r.s(f) != null) m.addProperty(f, r.s(f));
        JsonElement fees = r.json.getAsJsonObject().get("beforeAmountList");
        if (fees != null && fees.isJsonArray()) m.add("beforeAmountList", fees);
    }

    /** One of the user's plans (not deleted), or a failure. */
    private static JsonObject meal(JsonObject me, String id) {
        JsonObject m = find("meals", "id", id);
        if (m == null || "Y".equals(str(m, "delFlag"))) throw fail("套餐不存在");
        Shops.shop(me, str(m, "shopId"));
        return m;
    }

    private static JsonObject spu(JsonObject m) {
        JsonObject p = find("mealSpus", "spuId", str(m, "dealerSpuId"));
        return p == null ? new JsonObject() : p;
    }

    private Meals() {}
}
