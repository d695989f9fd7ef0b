/*
 * Stand-in for the app's REST backend (see Server): agent calls to overdue renters ("催收外呼") — call packages
 * bought from the dealer's wallet balance (/callSetMeal/getLsBuyCallSetMealResp, buyCallSetMeal, showCallSet), the
 * overdue orders to call (overdueOrder/getOverdueOrderPageList, /overdueOrder/overdueOrderCall, each call using one
 * of the package's calls), the call settings per overdue-days tag (/overdueOrder/getCallSet, saveCallSet) and the
 * call records (/overdueOrder/queryCollectionRecordPageList).
 * Remaining calls = the calls of the dealer's purchases less its call records.
 */
package server;

import static server.Collection.blank;
import static server.Collection.dealerId;
import static server.Collection.intOf;
import static server.Collection.mine;
import static server.Collection.now;
import static server.Server.fail;
import static server.Server.find;
import static server.Server.insert;
import static server.Server.on;
import static server.Server.rows;
import static server.Server.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class Calls {

    static void install() {
        on("GET /callSetMeal/getLsBuyCallSetMealResp", r -> {
            List<JsonObject> purchases = mine("callPurchases", r.me), meals = new ArrayList<>();
            String last = purchases.isEmpty() ? null : str(purchases.get(purchases.size() - 1), "callSetMealId");
            for (JsonObject m : rows("callSetMeals")) {
                JsonObject meal = m.deepCopy();
                meal.addProperty("selected", meal.get("callSetMealId").getAsString().equals(last));
                meals.add(meal);
            }
            meals.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
            JsonObject answer = new JsonObject();
            answer.addProperty("remainingCalls", String.valueOf(remaining(r.me)));
            answer.addProperty("walletBalance", str(find("dealers", "id", dealerId(r.me)), "walletBalance"));
            answer.add("lsCallSetMealRespList", Server.GSON.toJsonTree(meals));
            return answer;
        });
        on("POST /callSetMeal/buyCallSetMeal", r -> {
            JsonObject meal = find("callSetMeals", "callSetMealId", r.need("callSetMealId", "请先选择套餐"));
            if (meal == null) throw fail("套餐不存在");
            JsonObject dealer = find("dealers", "id", dealerId(r.me));
            BigDecimal price = new BigDecimal(str(meal, "setMealPrice")), balance = new BigDecimal(str(dealer, "walletBalance"));
            if (price.compareTo(balance) > 0) throw fail("钱包余额不足，请先充值");
            dealer.addProperty("walletBalance", balance.subtract(price).setScale(2).toPlainString());
            JsonObject purchase = new JsonObject();
            purchase.addProperty("id", nextId("callPurchases"));
            purchase.addProperty("dealerId", dealerId(r.me));
            purchase.addProperty("callSetMealId", str(meal, "callSetMealId"));
            purchase.add("callQuantity", meal.get("callQuantity"));
            purchase.addProperty("createTime", now());
            insert("callPurchases", purchase);
            JsonObject bill = new JsonObject();
            bill.addProperty("id", nextId("bills"));
            bill.addProperty("dealerId", dealerId(r.me));
            bill.addProperty("billType", "call_set_meal");
            bill.addProperty("amount", price.negate().setScale(2).toPlainString());
            bill.add("orderNumber", null);
            bill.addProperty("createTime", now());
            bill.addProperty("remark", "购买催收套餐 " + str(meal, "callSetMealName"));
            insert("bills", bill);
            return "购买成功";
        });
        on("GET /callSetMeal/showCallSet", r -> !mine("callPurchases", r.me).isEmpty());
        on("POST /overdueOrder/getOverdueOrderPageList", r -> {
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject o : Collection.overdueOrders(r, r.me)) {
                JsonObject bean = Collection.orderFields(o);
                bean.addProperty("creationDate", str(o, "createTime"));
                bean.addProperty("overdueDays", str(o, "overdueDays"));
                page.add(bean);
            }
            return Messages.page(page, intOf(r, "pageNum"), intOf(r, "pageSize"));
        });
        on("POST /overdueOrder/overdueOrderCall", r -> {
            List<String> numbers = new ArrayList<>();
            for (JsonElement e : Collection.array(r.json)) numbers.add(e.getAsString());
            if (numbers.isEmpty()) throw fail("请选择催收订单");
            for (String number : numbers) {
                JsonObject o = find("orders", "orderNumber", number);
                if (o == null || !Collection.isOverdue(o) || !dealerId(r.me).equals(str(o, "dealerId"))) throw fail("订单不存在或未逾期: " + number);
            }
            if (remaining(r.me) < numbers.size()) throw fail("外呼次数不足，请先购买催收套餐");
            for (String number : numbers) {
                JsonObject call = new JsonObject();
                call.addProperty("id", nextId("callRecords"));
                call.addProperty("dealerId", dealerId(r.me));
                call.addProperty("orderNumber", number);
                call.addProperty("collectionTime", now());
                call.addProperty("callStatus", "呼叫中");
                insert("callRecords", call);
                call.addProperty("surplusQuantity", remaining(r.me));
            }
            return "处理成功";
        });
        on("GET /overdueOrder/getCallSet", r -> mine("callSets", r.me));
        on("POST /overdueOrder/saveCallSet", r -> {
            for (JsonElement e : Collection.array(r.json)) {
                JsonObject in = e.getAsJsonObject(), set = Collection.own("callSets", str(in, "id"), r.me);
                boolean status = in.get("status").getAsBoolean();
                int frequency = in.get("callFrequency").getAsInt(), calls = in.get("calls").getAsInt();
                if (status && frequency < 1) throw fail(str(set, "overdueDaysDescrp") + "设置催收频率需大于等于1");
                if (calls > 5) throw fail("每天最多呼叫不能大于5次");
                set.addProperty("status", status);
                set.addProperty("callFrequency", frequency);
                set.addProperty("calls", calls);
            }
            return "处理成功";
        });
        on("POST /overdueOrder/queryCollectionRecordPageList", r -> {
            boolean success = "success".equals(r.s("queryType"));
            String q = r.s("queryPara");
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject c : mine("callRecords", r.me)) {
                JsonObject o = find("orders", "orderNumber", str(c, "orderNumber"));
                if (success && !"呼叫成功".equals(str(c, "callStatus"))
                        || !blank(q) && !str(o, "orderNumber").contains(q) && !str(o, "userName").contains(q) && !str(o, "mobile").contains(q)) continue;
                JsonObject bean = c.deepCopy();
                bean.addProperty("userName", str(o, "userName"));
                bean.addProperty("mobile", str(o, "mobile"));
                int frequency = 0;
                for (JsonObject other : mine("callRecords", r.me)) if (str(c, "orderNumber").equals(str(other, "orderNumber"))) frequency++;
                bean.addProperty("collectionFrequency", frequency);
                page.add(0, bean);
            }
            return Messages.page(page, intOf(r, "pageNum"), intOf(r, "pageSize"));
        });
    }

    private static int remaining(JsonObject me) {
        int calls = 0;
        for (JsonObject p : mine("callPurchases", me)) calls += p.get("callQuantity").getAsInt();
        return calls - mine("callRecords", me).size();
    }

    /** A new id with the agent-call rows' prefix 21, not yet in the table. */
    private static String nextId(String table) {
        int n = rows(table).size();
        while (find(table, "id", "21" + (9000 + n)) != null) n++;
        return "21" + (9000 + n);
    }

    private Calls() {}
}
