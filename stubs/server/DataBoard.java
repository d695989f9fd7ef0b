/*
 * Stand-in for the app's REST backend (see Server): the data board — the shop dropdown
 * (/dealer/queryShopOrDealerList), the overview counters of vehicles, orders and money
 * (/car/queryTotalCarNumberByDealerId, /dataBoard/orderData, /dataBoard/financialData) and the pie ("1") and
 * line ("2") charts of income and orders over a date range (/dataBoard/financialDataRate, /dataBoard/orderDataRate),
 * all counted from the stored vehicles, orders and bills of the signed-in user's dealer, or of one of its shops.
 */
package server;

import static server.Server.find;
import static server.Server.on;
import static server.Server.rows;
import static server.Server.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataBoard {

    /** The income bill types of the pie, by the names the chart's legend tells apart. */
    private static final Map<String, String> INCOME = new LinkedHashMap<>();

    static {
        INCOME.put("rent", "租金收入");
        INCOME.put("deposit", "押金收入");
        INCOME.put("commission", "平台返佣");
    }

    static void install() {
        on("GET /dealer/queryShopOrDealerList", r -> {
            JsonArray list = new JsonArray();
            JsonObject dealer = find("dealers", "id", str(r.me, "dealerId"));
            if (str(r.me, "shopId") == null && dealer != null) list.add(shopItem(str(dealer, "id"), str(dealer, "name")));
            for (JsonObject s : rows("shops"))
                if (mine(r.me, str(s, "dealerId"), str(s, "id"), null)) list.add(shopItem(str(s, "id"), str(s, "name")));
            JsonObject answer = new JsonObject();
            answer.add("shopListResps", list);
            answer.add("queryCostTypeResp", new JsonArray());
            return answer;
        });
        on("GET /car/queryTotalCarNumberByDealerId", r -> {
            int total = 0, leased = 0, free = 0;
            for (JsonObject v : rows("vehicles")) {
                if (!mine(r.me, v, r.s("dealerId"))) continue;
                total++;
                if ("lease".equals(str(v, "status"))) leased++;
                if ("free".equals(str(v, "status"))) free++;
            }
            List<JsonObject> items = new ArrayList<>();
            items.add(item("车辆总数", total, null));
            items.add(item("在租车辆", leased, null));
            items.add(item("空闲车辆", free, null));
            return items;
        });
        on("GET /dataBoard/orderData", r -> {
            LocalDate today = LocalDate.now();
            int all = 0, day = 0, month = 0, overdue = 0, leased = 0;
            for (JsonObject o : rows("orders")) {
                if (!mine(r.me, o, r.s("bcDealerId"))) continue;
                LocalDate created = date(o);
                all++;
                if (today.equals(created)) day++;
                if (created != null && !created.isBefore(today.minusDays(29))) month++;
                if (Orders.overdue(o)) overdue++;
                if ("lease".equals(str(o, "orderStatus"))) leased++;
            }
            List<JsonObject> items = new ArrayList<>();
            items.add(item("全部订单", all, "to_all_orders"));
            items.add(item("今日已下订单", day, "to_today_orders"));
            items.add(item("月度已下订单", month, "to_month_orders"));
            items.add(item("全部逾期订单", overdue, "to_allOverdue_orders"));
            items.add(item("租赁中订单", leased, null));
            return items;
        });
        on("GET /dataBoard/financialData", r -> {
            String shop = r.s("bcDealerId"), only = only(r.me, shop);
            JsonObject holder = only == null ? find("dealers", "id", str(r.me, "dealerId")) : find("shops", "id", only);
            BigDecimal income = BigDecimal.ZERO, expense = BigDecimal.ZERO;
            for (JsonObject b : bills(r.me, shop, null, null)) {
                BigDecimal amount = new BigDecimal(str(b, "amount"));
                if (amount.signum() > 0) income = income.add(amount); else expense = expense.add(amount.negate());
            }
            List<JsonObject> items = new ArrayList<>();
            items.add(item("钱包余额", str(holder, "walletBalance"), null));
            items.add(item("累计收入", income.setScale(2).toPlainString(), null));
            items.add(item("累计支出", expense.setScale(2).toPlainString(), null));
            return items;
        });
        on("POST /dataBoard/financialDataRate", r -> {
            LocalDate[] range = range(r);
            Map<String, BigDecimal> sums = new LinkedHashMap<>();
            boolean pie = "1".equals(r.s("dataType"));
            if (pie) for (String name : INCOME.values()) sums.put(name, BigDecimal.ZERO);
            else for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) sums.put(d.toString(), BigDecimal.ZERO);
            for (JsonObject b : bills(r.me, r.s("bcDealerId"), range[0], range[1])) {
                String name = INCOME.get(str(b, "billType"));
                if (name == null) continue;
                String key = pie ? name : date(b).toString();
                sums.put(key, sums.get(key).add(new BigDecimal(str(b, "amount"))));
            }
            return chart(sums, pie);
        });
        on("POST /dataBoard/orderDataRate", r -> {
            LocalDate[] range = range(r);
            Map<String, BigDecimal> counts = new LinkedHashMap<>();
            boolean pie = "1".equals(r.s("dataType"));
            if (!pie) for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) counts.put(d.toString(), BigDecimal.ZERO);
            for (JsonObject o : rows("orders")) {
                LocalDate created = date(o);
                if (!mine(r.me, o, r.s("bcDealerId")) || created == null || created.isBefore(range[0]) || created.isAfter(range[1])) continue;
                String key = pie ? str(o, "orderStatusDesc") : created.toString();
                counts.put(key, counts.getOrDefault(key, BigDecimal.ZERO).add(BigDecimal.ONE));
            }
            return chart(counts, pie);
        });
    }

    /** Whether a row of this dealer and shop counts for the user (a shop's user: its shop only) and the chosen shop. */
    private static boolean mine(JsonObject me, String dealer, String rowShop, String shop) {
        String only = only(me, shop);
        return String.valueOf(str(me, "dealerId")).equals(dealer) && (only == null || only.equals(rowShop));
    }

    /** The one shop counted: a shop user's own, else the chosen one; null for the whole dealer. */
    private static String only(JsonObject me, String shop) {
        if (str(me, "shopId") != null) return str(me, "shopId");
        return shop == null || shop.isEmpty() || shop.equals(str(me, "dealerId")) ? null : shop;
    }

    private static boolean mine(JsonObject me, JsonObject row, String shop) {
        return mine(me, str(row, "dealerId"), str(row, "shopId"), shop);
    }

    /** The user's bills in a date range (inclusive; null for all); a bill's shop is its own or its order's. */
    private static List<JsonObject> bills(JsonObject me, String shop, LocalDate from, LocalDate to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : rows("bills")) {
            String billShop = str(b, "shopId") != null ? str(b, "shopId") : str(find("orders", "orderNumber", str(b, "orderNumber")), "shopId");
            LocalDate day = date(b);
            if (!mine(me, str(b, "dealerId"), billShop, shop) || (from != null && (day.isBefore(from) || day.isAfter(to)))) continue;
            list.add(b);
        }
        return list;
    }

    /** The chart's range: today, the last 7 days, this month, or the custom startDate..endDate (yyyy-MM-dd). */
    private static LocalDate[] range(Server.Req r) {
        LocalDate today = LocalDate.now();
        String option = String.valueOf(r.s("dateOption"));
        switch (option) {
            case "order_day": return new LocalDate[]{today, today};
            case "order_7day": return new LocalDate[]{today.minusDays(6), today};
            case "order_month": return new LocalDate[]{today.withDayOfMonth(1), today};
            default:
                LocalDate from = LocalDate.parse(r.need("startDate", "请选择开始时间")), to = LocalDate.parse(r.need("endDate", "请选择结束时间"));
                if (to.isBefore(from)) throw Server.fail("结束时间不能早于开始时间");
                return new LocalDate[]{from, to};
        }
    }

    /** ChartDataBeans: flowTypeName (pie) or transactionDate (line), income, and for the pie its share in percent. */
    private static List<JsonObject> chart(Map<String, BigDecimal> values, boolean pie) {
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal v : values.values()) total = total.add(v);
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : values.entrySet()) {
            JsonObject bean = new JsonObject();
            bean.addProperty(pie ? "flowTypeName" : "transactionDate", e.getKey());
            bean.addProperty("income", e.getValue().toPlainString());
            if (pie) bean.addProperty("incomeRate", total.signum() == 0 ? "0" : e.getValue().multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP).toPlainString());
            list.add(bean);
        }
        return list;
    }

    private static JsonObject shopItem(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("dealerId", id);
        o.addProperty("shopName", name);
        o.addProperty("selected", false);
        return o;
    }

    private static JsonObject item(String label, Object value, String switchType) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", String.valueOf(value));
        o.addProperty("switchType", switchType);
        return o;
    }

    private static LocalDate date(JsonObject row) {
        String t = str(row, "createTime");
        return t == null ? null : LocalDate.parse(t.substring(0, 10));
    }

    private DataBoard() {}
}
