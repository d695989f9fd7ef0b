/*
 * Stand-in for the app's REST backend (see Server): what an order carries beside its status (the orders table as
 * Orders models it) — the rent schedule with its withhold history (GET /order/getUserPayPlan), an instalment repaid
 * offline or deducted by hand (GET /order/dealerHandRepaymentTerm, /order/dealerHandDeduTerm), pay by a friend by QR
 * (GET /qrPay/getBigDealerQrPayValueByOrderNumber, POST /qrPay/qrPay, GET /qrPay/getPayResultByOutTradeNo), the
 * amounts before the lease (GET /order/getOrderModifyVO, POST /order/orderModifySave), the billing day
 * (GET /order/setBillDay), credit deduction (POST /order/applyCreditDeduction, a creditApplies row as the credit records list them), remarks
 * (POST /order/insertOrderRemark, /order/updateOrderRemark, GET /order/deleteOrderRemark: orderRemarks rows), the
 * renter (GET /order/getOrderUserInfo: the order and its renters row), the return log (GET /order/getRetuCarInfoList:
 * returnLogs rows, newest first after the return Orders records as returnTime) and locking the leased vehicle (GET /car/lock, /car/unLock: the vehicles row's lockStatus Y / N).
 * Instalments: applyTnr of them, the first paidTnr paid; the next one is due, overdue while the order has overdueDays.
 * Each payment is a payRecords row (its withhold history); a QR payment is a qrPays row that only a test marks paid.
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

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class OrderExtras {

    /** The statuses in which instalments are collected. */
    private static final List<String> RENTING = Arrays.asList("lease", "due_to_still");
    /** The statuses before the lease starts, in which the amounts may still change. */
    private static final List<String> BEFORE = Arrays.asList("user_sign_up", "user_obligation", "surety_ing", "surety_confirmed", "dealer_confirmed");
    private static int seq;

    static void install() {
        on("GET /order/getUserPayPlan", r -> plan(Orders.order(r, r.me)));
        on("GET /qrPay/getBigDealerQrPayValueByOrderNumber", r ->
                "Y".equals(str(find("dealers", "id", str(Orders.order(r, r.me), "dealerId")), "qrPay")) ? "1" : "0");
        on("GET /order/dealerHandRepaymentTerm", r -> {
            JsonObject o = Orders.order(r, r.me);
            pay(o, due(o, r.s("payPeriods")), "线下还款");
            return "处理成功";
        });
        on("GET /order/dealerHandDeduTerm", r -> {
            JsonObject o = Orders.order(r, r.me);
            int period = due(o, r.s("payPeriods"));
            if ("N".equals(str(o, "bindCard"))) throw fail("用户未绑卡，无法划扣");
            pay(o, period, "手动划扣");
            return "划扣成功，第" + period + "期已扣款";
        });
        on("POST /qrPay/qrPay", r -> {
            JsonObject o = Orders.order(r, r.me);
            if (r.s("payPeriods") == null || r.s("payPeriods").isEmpty()) throw fail("暂无待还款的期数");
            int period = due(o, r.s("payPeriods"));
            JsonObject q = new JsonObject();
            q.addProperty("outTradeNo", "QP17" + System.currentTimeMillis() + (++seq));
            q.addProperty("orderNumber", str(o, "orderNumber"));
            q.addProperty("payPeriods", period);
            q.addProperty("channel", r.s("channel"));
            q.addProperty("payAmount", rent(o, period).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
            q.addProperty("paid", "N");
            q.addProperty("createTime", Orders.now());
            insert("qrPays", q);
            JsonObject bean = new JsonObject();
            bean.addProperty("userName", str(find("dealers", "id", str(o, "dealerId")), "name"));
            bean.addProperty("qrCode", "https://qr.pay.example/" + str(q, "outTradeNo"));
            bean.addProperty("expiryTime", 15);
            bean.addProperty("outTradeNo", str(q, "outTradeNo"));
            bean.addProperty("payAmount", str(q, "payAmount"));
            return bean;
        });
        on("GET /qrPay/getPayResultByOutTradeNo", r -> {
            JsonObject q = find("qrPays", "outTradeNo", r.need("outTradeNo", "缺少支付单号"));
            if (q == null) throw fail("支付单不存在");
            if (!"Y".equals(str(q, "paid"))) return false;
            if (!"Y".equals(str(q, "settled"))) {
                JsonObject o = find("orders", "orderNumber", str(q, "orderNumber"));
                if (q.get("payPeriods").getAsInt() == Orders.paidTnr(o) + 1) pay(o, Orders.paidTnr(o) + 1, "他人代付");
                q.addProperty("settled", "Y");
            }
            return true;
        });
        on("GET /order/getOrderModifyVO", r -> {
            JsonObject o = before(Orders.order(r, r.me));
            JsonObject vo = new JsonObject();
            vo.addProperty("orderNumber", str(o, "orderNumber"));
            vo.addProperty("cashPledge", money(o.get("cashPledge")));
            vo.addProperty("chargeName", str(o, "chargeName"));
            vo.addProperty("chargeAmount", money(o.get("chargeAmount")));
            JsonArray rent = new JsonArray();
            for (int i = 1; i <= tnr(o); i++) rent.add(rent(o, i).toPlainString());
            vo.add("rent", rent);
            return vo;
        });
        on("POST /order/orderModifySave", r -> {
            JsonObject o = before(Orders.order(r, r.me));
            JsonElement rent = r.json.getAsJsonObject().get("rent");
            if (rent == null || !rent.isJsonArray() || rent.getAsJsonArray().size() != tnr(o)) throw fail("请填写每期租金");
            JsonArray rents = new JsonArray();
            for (JsonElement e : rent.getAsJsonArray()) {
                BigDecimal a = Orders.amount(e);
                if (a.signum() <= 0) throw fail("租金不能为0");
                rents.add(money(a));
            }
            BigDecimal charge = Orders.amount(r.json.getAsJsonObject().get("chargeAmount"));
            if (charge.signum() > 0) r.need("chargeName", "请输入自定义名称");
            o.add("rents", rents);
            o.addProperty("rental", rents.get(0).getAsString());
            o.addProperty("cashPledge", money(Orders.amount(r.json.getAsJsonObject().get("cashPledge"))));
            o.addProperty("chargeName", charge.signum() > 0 ? r.s("chargeName") : null);
            o.addProperty("chargeAmount", money(charge));
            return "修改成功";
        });
        on("GET /order/setBillDay", r -> {
            JsonObject o = renting(Orders.order(r, r.me));
            int day = Integer.parseInt(r.need("billDay", "请选择账单日"));
            boolean week = "week".equals(str(o, "applyTnrType"));
            if (day < 1 || day > (week ? 7 : 28)) throw fail(week ? "按周租的账单日请选择1~7" : "账单日请选择1~28日");
            o.addProperty("billDay", String.valueOf(day));
            return "账单日已修改为每" + (week ? "周" + day : "月" + day + "日");
        });
        on("POST /order/applyCreditDeduction", r -> {
            JsonObject o = renting(Orders.order(r, r.me));
            for (JsonObject c : rows("creditApplies"))
                if (str(o, "orderNumber").equals(str(c, "orderNumber")) && "INAPPROVAL".equals(str(c, "status")))
                    throw fail("该订单已有审批中的信用分抵扣申请");
            int period = Orders.paidTnr(o) + 1;
            JsonObject c = new JsonObject();
            c.addProperty("applyNumber", "CD17" + System.currentTimeMillis() + (++seq));
            for (String f : new String[]{"dealerId", "shopId", "orderNumber", "userName", "mobile"}) c.add(f, o.get(f));
            c.addProperty("dealerName", str(find("dealers", "id", str(o, "dealerId")), "name"));
            c.addProperty("periods", String.valueOf(period));
            c.addProperty("totalPeriods", str(o, "applyTnr"));
                        c.addProperty("applyAmount", rent(o, period).toPlainString());
            c.addProperty("applyType", "信用扣款");
            c.addProperty("schemeType", "当期");
            c.addProperty("status", "INAPPROVAL");
            c.addProperty("applyTime", Orders.now());
            c.addProperty("lastUpdateTime", Orders.now());
            insert("creditApplies", c);
            return "申请成功";
        });
        on("POST /order/insertOrderRemark", r -> {
            JsonObject o = Orders.order(r, r.me), m = new JsonObject();
            m.addProperty("id", "17" + System.currentTimeMillis() + (++seq));
            m.addProperty("orderNumber", str(o, "orderNumber"));
            remark(m, r);
            insert("orderRemarks", m);
            return "添加成功";
        });
        on("POST /order/updateOrderRemark", r -> {
            JsonObject o = Orders.order(r, r.me), m = find("orderRemarks", "id", r.need("id", "缺少备注编号"));
            if (m == null || !str(o, "orderNumber").equals(str(m, "orderNumber"))) throw fail("备注不存在");
            remark(m, r);
            return "修改成功";
        });
        on("GET /order/deleteOrderRemark", r -> {
            JsonObject m = find("orderRemarks", "id", r.need("id", "缺少备注编号"));
            JsonObject o = m == null ? null : find("orders", "orderNumber", str(m, "orderNumber"));
            if (o == null || !str(o, "dealerId").equals(str(r.me, "dealerId"))) throw fail("备注不存在");
            // the store keeps no holes: a deleted remark leaves its order and is marked deleted
            m.remove("orderNumber");
            m.addProperty("deleted", true);
            return "删除成功";
        });
        on("GET /order/getOrderUserInfo", r -> {
            JsonObject o = Orders.order(r, r.me), renter = find("renters", "orderNumber", str(o, "orderNumber"));
            JsonArray groups = new JsonArray();
            JsonArray basic = new JsonArray();
            basic.add(item("姓名", str(o, "userName")));
            basic.add(item("手机号", str(o, "mobile")));
            if (renter != null) {
                basic.add(item("身份证号", str(renter, "idNo")));
                basic.add(item("居住地址", str(renter, "address")));
                basic.add(item("工作单位", str(renter, "company")));
            }
            groups.add(group("基本信息", basic));
            if (renter != null && renter.has("contacts")) {
                JsonArray contacts = new JsonArray();
                for (JsonElement e : renter.getAsJsonArray("contacts"))
                    contacts.add(item(str(e.getAsJsonObject(), "relation") + " " + str(e.getAsJsonObject(), "name"), str(e.getAsJsonObject(), "mobile")));
                groups.add(group("紧急联系人", contacts));
            }
            return groups;
        });
        on("GET /order/getRetuCarInfoList", r -> {
            JsonObject o = Orders.order(r, r.me);
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject l : rows("returnLogs")) {
                if (!str(o, "orderNumber").equals(str(l, "orderNumber"))) continue;
                JsonObject log = new JsonObject();
                log.addProperty("creationDate", str(l, "creationDate"));
                log.add("phoneBookPics", files(l.getAsJsonArray("phoneBookPics")));
                log.add("retuCarPics", files(l.getAsJsonArray("retuCarPics")));
                logs.add(0, log);
            }
            if (str(o, "returnTime") != null) {
                JsonObject log = new JsonObject();
                log.addProperty("creationDate", str(o, "returnTime"));
                logs.add(0, log);
            }
            return logs;
        });
        on("GET /car/lock", r -> lock(r, "Y"));
        on("GET /car/unLock", r -> lock(r, "N"));
    }

    /** The instalments as RentMoneyDetailBean rows: paid, due (overdue while the order is overdue) or to come. */
    static List<JsonObject> plan(JsonObject o) {
        int paid = Orders.paidTnr(o);
        boolean week = "week".equals(str(o, "applyTnrType")), open = RENTING.contains(str(o, "orderStatus"));
        LocalDate start = LocalDate.parse(str(o, "leaseStart") == null ? str(o, "createTime").substring(0, 10) : str(o, "leaseStart"));
        List<JsonObject> plan = new ArrayList<>();
        for (int i = 1; i <= tnr(o); i++) {
            LocalDate day = week ? start.plusWeeks(i - 1) : start.plusMonths(i - 1);
            if (i > paid && !week && str(o, "billDay") != null) day = day.withDayOfMonth(Math.min(Integer.parseInt(str(o, "billDay")), day.lengthOfMonth()));
            JsonArray history = new JsonArray();
            String way = null;
            for (JsonObject p : rows("payRecords")) {
                if (!str(o, "orderNumber").equals(str(p, "orderNumber")) || p.get("payPeriods").getAsInt() != i) continue;
                history.add(p);
                if ("成功".equals(str(p, "statusMisc"))) way = str(p, "applyTypeMisc");
            }
            JsonObject row = new JsonObject();
            row.addProperty("payPeriods", String.valueOf(i));
            row.addProperty("payDate", day.toString());
            row.addProperty("payMoney", rent(o, i).toPlainString());
            row.addProperty("payStatusDesc", i <= paid ? ("线下还款".equals(way) ? "已还款" : "已扣") : i == paid + 1 && Orders.overdueDays(o) > 0 ? "逾期" : "未扣");
            row.addProperty("showRepayBtn", open && i == paid + 1);
            row.addProperty("showHandDeduBtn", open && i == paid + 1);
            row.add("withholdDetail", history);
            plan.add(row);
        }
        return plan;
    }

    /** The instalment asked for, which must be the order's next one, while rents are collected. */
    private static int due(JsonObject o, String period) {
        renting(o);
        int p = Integer.parseInt(period), next = Orders.paidTnr(o) + 1;
        if (p < next) throw fail("第" + p + "期已还款");
        if (p != next || p > tnr(o)) throw fail("请先还第" + next + "期");
        return p;
    }

    /** Pays the next instalment (a payRecords row); paying the overdue one ends the order's overdue. */
    private static void pay(JsonObject o, int period, String way) {
        JsonObject p = new JsonObject();
        p.addProperty("orderNumber", str(o, "orderNumber"));
        p.addProperty("payPeriods", period);
        p.addProperty("withholdDate", Orders.now());
        p.addProperty("statusMisc", "成功");
        p.addProperty("withholdAmount", rent(o, period).toPlainString());
        p.addProperty("applyTypeMisc", way);
        insert("payRecords", p);
        o.addProperty("paidTnr", String.valueOf(period));
        o.remove("overdueDays");
    }

    private static JsonObject renting(JsonObject o) {
        if (!RENTING.contains(str(o, "orderStatus"))) throw fail("订单当前状态不可操作");
        return o;
    }

    private static JsonObject before(JsonObject o) {
        if (!BEFORE.contains(str(o, "orderStatus"))) throw fail("订单已开始租赁，不可修改金额");
        return o;
    }

    private static int tnr(JsonObject o) { return Integer.parseInt(str(o, "applyTnr")); }

    /** The rent of an instalment: as modified, else the order's rental. */
    private static BigDecimal rent(JsonObject o, int period) {
        JsonArray rents = o.has("rents") ? o.getAsJsonArray("rents") : null;
        return new BigDecimal(rents != null && period <= rents.size() ? rents.get(period - 1).getAsString() : str(o, "rental"));
    }

    private static String money(JsonElement e) { return money(Orders.amount(e)); }

    private static String money(BigDecimal a) { return a.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(); }

    private static void remark(JsonObject m, Server.Req r) {
        JsonObject body = r.json.getAsJsonObject();
        JsonArray imgs = body.has("imgStr") && body.get("imgStr").isJsonArray() ? body.getAsJsonArray("imgStr") : new JsonArray();
        String content = r.s("contentDescribe") == null ? "" : r.s("contentDescribe").trim();
        if (content.isEmpty() && imgs.size() == 0) throw fail("请输入备注内容或者上传图片");
        m.addProperty("contentDescribe", content);
        m.addProperty("visible", "true".equals(r.s("visible")));
        m.add("imgListInfo", imgs);
        m.addProperty("updatedBy", str(r.me, "name"));
        m.addProperty("dateUpdated", Orders.now());
    }

    private static JsonObject item(String label, String value) {
        JsonObject i = new JsonObject();
        i.addProperty("label", label);
        i.addProperty("value", value);
        return i;
    }

    private static JsonObject group(String title, JsonArray detail) {
        JsonObject g = new JsonObject();
        g.addProperty("title", title);
        g.add("detail", detail);
        return g;
    }

    /** Seeded pictures are names of the files table, served under /files/. */
    private static JsonArray files(JsonArray names) {
        JsonArray urls = new JsonArray();
        if (names != null) for (JsonElement n : names) urls.add(System.getProperty("qxzsh.baseUrl") + "/files/" + n.getAsString());
        return urls;
    }

    /** Locks (Y) or unlocks (N) a leased vehicle of the user's dealer. */
    private static String lock(Server.Req r, String state) {
        JsonObject car = find("vehicles", "carInfoId", r.need("carId", "缺少车辆编号"));
        if (car == null || !str(car, "dealerId").equals(str(r.me, "dealerId"))) throw fail("车辆不存在");
        if (!"lease".equals(str(car, "status"))) throw fail("车辆未出租，无需锁车");
        if (state.equals(str(car, "lockStatus") == null ? "N" : str(car, "lockStatus")))
            throw fail("Y".equals(state) ? "车辆已是锁车状态" : "车辆已是解锁状态");
        car.addProperty("lockStatus", state);
        return "Y".equals(state) ? "锁车成功" : "解锁成功";
    }

    private OrderExtras() {}
}
