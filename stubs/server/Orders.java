/*
 * Stand-in for the app's REST backend (see Server): the lease orders — the status tabs, date and application-type
 * options, the paged and filtered list, the detail, following, and the lease actions that move an order (and its
 * vehicle in the vehicles table) from status to status: confirm lease and hand over a vehicle (VIN check, free
 * vehicles to choose from), surety yes / no, take the vehicle back and its return charges, end lease, swap the
 * vehicle, cancel, skip card binding.
 * The orders table: orderNumber, orderStatus (+ orderStatusDesc), dealerId, shopId, userName, mobile, productName,
 * rental, applyTnr, applyTnrType (month | week, default month), carInfoId (the vehicle leased or reserved), createTime,
 * and optional: collect (Y = followed), paidTnr, overdueDays, outsourcingStatus (1 = outsourced collection),
 * penaltyFlag, vinCheck / pageType / carQrCode (how confirmLease hands over), bindCard (N = card not bound yet),
 * surety* (guarantor), leaseStart, billDay, retuCarAmt (the return charges), orderFinishTime, orderFinishOperator.
 * Remarks are rows of orderRemarks (orderNumber, id, contentDescribe, visible, imgListInfo, updatedBy, dateUpdated).
 */
package server;

import static server.Server.fail;
import static server.Server.find;
import static server.Server.on;
import static server.Server.rows;
import static server.Server.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Orders {

    /** Each status with its text, in the order of the lease. */
    static final Map<String, String> STATUS = new LinkedHashMap<>();
    /** The status tabs: value -> [label, statuses...]. */
    private static final Map<String, String[]> TABS = new LinkedHashMap<>();
    private static final String[][] DATE_OPTIONS = {{"全部", "all"}, {"今日下单", "order_day"}, {"近30天下单", "order_30day"},
            {"逾期1天以上", "overdue_1day"}, {"退租中", "lease_end_ing"}, {"结束待付款", "lease_end_and_pay"}};
    private static final String[][] TNR_TYPES = {{"全部", "all"}, {"按月租", "month"}, {"按周租", "week"}};
    private static final List<String> CANCELABLE = Arrays.asList("user_sign_up", "user_obligation", "surety_ing", "surety_confirmed", "dealer_confirmed");
    private static final List<String> LEASED = Arrays.asList("lease", "due_to_still");
    private static final List<String> ENDING = Arrays.asList("lease_end_ing", "lease_end_and_pay");
    private static final String[] CHARGES = {"addRentAmount", "cheSunAmount", "tuoCheAmt", "liquidatedDamages", "dianChiPay", "chePay"};

    static {
        String[] s = {"user_sign_up", "待签约", "user_obligation", "待支付", "surety_confirmed", "待确认担保", "surety_ing", "担保中",
                "dealer_confirmed", "待确认", "lease", "租赁中", "due_to_still", "待还车", "lease_end_ing", "退租中",
                "lease_end_and_pay", "结束待付款", "lease_end", "已结束", "buy_out", "已买断", "order_cancel", "已取消"};
        for (int i = 0; i < s.length; i += 2) STATUS.put(s[i], s[i + 1]);
        TABS.put("all", new String[]{"全部"});
        TABS.put("user_sign_up", new String[]{"待签约", "user_sign_up", "user_obligation"});
        TABS.put("surety", new String[]{"担保", "surety_confirmed", "surety_ing"});
        TABS.put("dealer_confirmed", new String[]{"待确认", "dealer_confirmed"});
        TABS.put("lease", new String[]{"租赁中", "lease"});
        TABS.put("due_to_still", new String[]{"待还车", "due_to_still"});
        TABS.put("overdue", new String[]{"已逾期"});
        TABS.put("end_ing", new String[]{"结束中", "lease_end_ing", "lease_end_and_pay"});
        TABS.put("end", new String[]{"已完成", "lease_end", "buy_out", "order_cancel"});
    }

    static void install() {
        on("GET /order/getNewOrderStatusOptions", r -> {
            List<JsonObject> mine = mine(r.me);
            List<JsonObject> options = new ArrayList<>();
            for (Map.Entry<String, String[]> t : TABS.entrySet()) {
                int n = 0;
                for (JsonObject o : mine) if (inTab(o, t.getKey())) n++;
                options.add(option(t.getValue()[0] + "(" + n + ")", t.getKey()));
            }
            return options;
        });
        on("GET /order/getOrderDateOptions", r -> options(DATE_OPTIONS));
        on("GET /order/getOrderApplyTnrTypeOptions", r -> options(TNR_TYPES));
        on("POST /order/getOrderPageList", r -> {
            int pageNum = Integer.parseInt(r.need("pageNum", "缺少页码")), pageSize = Integer.parseInt(r.need("pageSize", "缺少每页条数"));
            String shop = r.s("shopId"), type = r.s("applyTnrTypeOption"), key = r.s("keyStr"), date = r.s("dateOption");
            String from = r.s("startDate"), to = r.s("endDate"), sort = r.s("oderByType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(r.me)) {
                if ("Y".equals(r.s("collect")) && !"Y".equals(str(o, "collect"))) continue;
                if (!inTab(o, r.s("orderStatus")) || !onDate(o, date)) continue;
                if (!all(shop) && !"-1".equals(shop) && !shop.equals(str(o, "dealerId")) && !shop.equals(str(o, "shopId"))) continue;
                if (!all(type) && !type.equals(tnrType(o))) continue;
                String day = str(o, "createTime").substring(0, 10);
                if (from != null && !from.isEmpty() && day.compareTo(from) < 0 || to != null && !to.isEmpty() && day.compareTo(to) > 0) continue;
                if (key != null && !key.trim().isEmpty() && !matches(o, key.trim())) continue;
                list.add(o);
            }
            Comparator<JsonObject> order = Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed();
            if ("U".equals(sort)) order = Comparator.comparing((JsonObject o) -> new ArrayList<>(STATUS.keySet()).indexOf(str(o, "orderStatus"))).thenComparing(order);
            if ("A".equals(sort) || "D".equals(sort)) order = Comparator.comparing(Orders::overdueDays);
            if ("D".equals(sort)) order = order.reversed();
            list.sort(order);
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject o : list) cards.add(card(o, r.me));
            return Messages.page(cards, pageNum, pageSize);
        });
        on("GET /order/getOrderDetail", r -> detail(order(r, r.me), r.me));
        on("GET /order/orderCollect", r -> {
            String action = r.need("action", "缺少关注标识");
            if (!action.equals("Y") && !action.equals("N")) throw fail("关注标识错误");
            order(r, r.me).addProperty("collect", action);
            return action.equals("Y") ? "关注成功" : "取消关注成功";
        });
        on("GET /order/confirmSurety", r -> {
            JsonObject o = order(r, r.me);
            String flag = r.need("confirmFlag", "请选择是否需要担保");
            if (!"surety_confirmed".equals(str(o, "orderStatus"))) throw fail("订单当前状态不能确认担保");
            setStatus(o, "Y".equals(flag) ? "surety_ing" : "dealer_confirmed");
            return "处理成功";
        });
        on("GET /order/confirmLeaseNotify", r -> {
            JsonObject o = order(r, r.me), notify = new JsonObject();
            for (JsonObject other : mine(r.me))
                if (other != o && str(o, "mobile").equals(str(other, "mobile")) && (LEASED.contains(str(other, "orderStatus")) || ENDING.contains(str(other, "orderStatus")))) {
                    notify.addProperty("confirmTitle", "提示");
                    notify.addProperty("confirmContent", "该租户还有未结束的订单" + str(other, "orderNumber") + "，是否继续确认租赁？");
                    notify.addProperty("orderNumber", str(other, "orderNumber"));
                    notify.addProperty("confirm", true);
                    return notify;
                }
            notify.addProperty("confirm", false);
            return notify;
        });
        on("GET /order/confirmLease", r -> {
            JsonObject o = dealerConfirmed(r);
            JsonObject car = find("vehicles", "carQrCode", str(o, "carQrCode")), bean = new JsonObject();
            boolean vinCheck = "true".equals(str(o, "vinCheck"));
            bean.addProperty("vinCheck", vinCheck);
            bean.addProperty("pageType", car == null ? "scan" : str(o, "pageType"));
            bean.addProperty("carQrCode", str(car, "carQrCode"));
            bean.addProperty("vin", vinCheck ? vinPrefix(car) : null);
            return bean;
        });
        on("GET /order/getCarVin", r -> vinPrefix(freeCar(r.need("carQrCode", "请扫描商品二维码"), r.me)));
        on("POST /order/dealerConfirmCarList", r -> {
            JsonObject o = order(r, r.me);
            String q = r.s("queryParam") == null ? "" : r.s("queryParam").trim();
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject car : rows("vehicles")) {
                if (!"free".equals(str(car, "status")) || !str(o, "dealerId").equals(str(car, "dealerId"))) continue;
                boolean hit = q.isEmpty();
                for (String f : new String[]{"carQrCode", "vin", "licensePlate"}) hit |= str(car, f) != null && str(car, f).contains(q);
                if (!hit) continue;
                JsonObject c = new JsonObject();
                c.addProperty("id", str(car, "carQrCode"));
                c.addProperty("confirmCarShowStr", str(car, "licensePlate") + " " + str(car, "productName") + " " + str(car, "vin"));
                cars.add(c);
            }
            return cars;
        });
        on("GET /order/carRent", r -> {
            JsonObject o = dealerConfirmed(r), car = freeCar(r.need("carQrCode", "请选择商品"), r.me);
            if ("true".equals(str(o, "vinCheck"))) {
                String vin = r.need("vin", "请输入车架号");
                if (!vin.equalsIgnoreCase(str(car, "vin"))) throw fail("车架号与商品不一致，请核对");
            }
            o.addProperty("carInfoId", str(car, "carInfoId"));
            o.addProperty("leaseStart", LocalDate.now().toString());
            setStatus(o, "lease");
            car.addProperty("status", "lease");
            return "处理成功";
        });
        on("GET /order/leaseingChangeCar", r -> {
            JsonObject o = order(r, r.me);
            if (!LEASED.contains(str(o, "orderStatus"))) throw fail("订单当前状态不能更换商品");
            JsonObject car = freeCar(r.need("newCarQrCode", "请选择商品"), r.me), old = find("vehicles", "carInfoId", str(o, "carInfoId"));
            if (old != null) old.addProperty("status", "free");
            car.addProperty("status", "lease");
            o.addProperty("carInfoId", str(car, "carInfoId"));
            return "处理成功";
        });
        on("GET /order/carReturn", r -> {
            JsonObject o = order(r, r.me);
            if (!LEASED.contains(str(o, "orderStatus"))) throw fail("订单当前状态不能收租");
            JsonObject car = find("vehicles", "carInfoId", str(o, "carInfoId"));
            if (car != null) car.addProperty("status", "free");
            o.add("retuCarAmt", retuCarAmt(o));
            o.addProperty("returnTime", now());
            setStatus(o, "lease_end_ing");
            return "处理成功";
        });
        on("GET /order/getRetuCarAmt", r -> {
            JsonObject o = order(r, r.me);
            if (!o.has("retuCarAmt") && !LEASED.contains(str(o, "orderStatus")) && !ENDING.contains(str(o, "orderStatus")))
                throw fail("订单当前状态没有还车费用");
            JsonObject amt = (o.has("retuCarAmt") ? o.getAsJsonObject("retuCarAmt") : retuCarAmt(o)).deepCopy();
            amt.addProperty("orderNumber", str(o, "orderNumber"));
            amt.addProperty("orderStatus", str(o, "orderStatus"));
            return amt;
        });
        on("POST /order/saveOrUpdateRetuCarAmt", r -> {
            JsonObject o = order(r, r.me);
            if (!ENDING.contains(str(o, "orderStatus"))) throw fail("请先确认收租");
            if (!o.has("retuCarAmt")) o.add("retuCarAmt", retuCarAmt(o));
            JsonObject amt = o.getAsJsonObject("retuCarAmt");
            JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            BigDecimal sum = BigDecimal.ZERO;
            for (String f : CHARGES) {
                BigDecimal v;
                try {
                    v = amount(body.get(f));
                } catch (NumberFormatException e) {
                    throw fail("请输入正确的金额");
                }
                if (v.signum() < 0) throw fail("金额不能为负数");
                amt.addProperty(f, v.setScale(2).toPlainString());
                sum = sum.add(v);
            }
            amt.addProperty("sumAmount", sum.setScale(2).toPlainString());
            amt.addProperty("payType", "offline".equals(r.s("payType")) ? "offline" : "online");
            amt.addProperty("payStatus", sum.signum() > 0 ? "N" : "Y");
            setStatus(o, sum.signum() > 0 ? "lease_end_and_pay" : "lease_end_ing");
            return "处理成功";
        });
        on("GET /collection/getOfflineRecoverAmount", r -> {
            JsonObject o = order(r, r.me);
            return outsourcing(o) == 1 ? new BigDecimal(str(o, "rental")).multiply(BigDecimal.valueOf(Math.max(1, overdueDays(o) / 30 + 1))).setScale(2).toPlainString() : "0";
        });
        on("GET /order/endLease", r -> {
            JsonObject o = order(r, r.me);
            if (!LEASED.contains(str(o, "orderStatus")) && !ENDING.contains(str(o, "orderStatus"))) throw fail("订单当前状态不能结束租赁");
            JsonObject car = find("vehicles", "carInfoId", str(o, "carInfoId"));
            if (car != null && LEASED.contains(str(o, "orderStatus"))) car.addProperty("status", "free");
            finish(o, "lease_end", r.me);
            return "处理成功";
        });
        on("GET /order/cancelOrder", r -> {
            JsonObject o = order(r, r.me);
            if (!CANCELABLE.contains(str(o, "orderStatus"))) throw fail("订单当前状态不能取消");
            finish(o, "order_cancel", r.me);
            return "处理成功";
        });
        on("GET /order/jumpbindCard", r -> {
            JsonObject o = dealerConfirmed(r);
            if (!"N".equals(str(o, "bindCard"))) throw fail("此订单无需跳过绑卡");
            o.addProperty("bindCard", "skip");
            return "处理成功";
        });
    }

    /** The orders of the user's dealer. */
    static List<JsonObject> mine(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows("orders")) if (str(o, "dealerId") != null && str(o, "dealerId").equals(str(me, "dealerId"))) list.add(o);
        return list;
    }

    /** The order named by the orderNumber parameter, of the user's dealer and visible to the user, or a failure. */
    static JsonObject order(Server.Req r, JsonObject me) {
        JsonObject o = find("orders", "orderNumber", r.need("orderNumber", "缺少订单号"));
        if (o == null || !str(o, "dealerId").equals(str(me, "dealerId"))) throw fail("订单不存在");
        if (!visible(o, me)) throw fail("没有查看加盟店订单的权限");
        return o;
    }

    /** A shop user or staff member sees the franchise shops' orders only of the own shop. */
    static boolean visible(JsonObject o, JsonObject me) {
        if (str(me, "shopId") == null || str(me, "shopId").equals(str(o, "shopId"))) return true;
        return !"franchisee".equals(str(find("shops", "id", str(o, "shopId")), "dealerAndShopType"));
    }

    /** Moves an order to a status (its text follows). */
    static void setStatus(JsonObject o, String status) {
        o.addProperty("orderStatus", status);
        o.addProperty("orderStatusDesc", STATUS.get(status));
    }

    private static boolean all(String v) {
        return v == null || v.isEmpty() || v.equals("0") || v.equalsIgnoreCase("all");
    }

    private static boolean inTab(JsonObject o, String tab) {
        if (all(tab)) return true;
        if (tab.equals("overdue")) return overdue(o);
        String[] t = TABS.get(tab);
        return t == null ? tab.equals(str(o, "orderStatus")) : Arrays.asList(t).subList(1, t.length).contains(str(o, "orderStatus"));
    }

    private static boolean onDate(JsonObject o, String option) {
        if (all(option)) return true;
        LocalDate day = LocalDate.parse(str(o, "createTime").substring(0, 10)), today = LocalDate.now();
        switch (option) {
            case "order_day": return day.equals(today);
            case "order_30day": return !day.isBefore(today.minusDays(30));
            case "overdue_1day": return overdueDays(o) >= 1;
            default: return option.equals(str(o, "orderStatus"));
        }
    }

    private static boolean matches(JsonObject o, String key) {
        JsonObject car = find("vehicles", "carInfoId", str(o, "carInfoId"));
        for (String v : new String[]{str(o, "orderNumber"), str(o, "userName"), str(o, "mobile"), str(car, "licensePlate")})
            if (v != null && v.contains(key)) return true;
        return false;
    }

    private static String tnrType(JsonObject o) {
        return str(o, "applyTnrType") == null ? "month" : str(o, "applyTnrType");
    }

    static int overdueDays(JsonObject o) {
        return str(o, "overdueDays") == null ? 0 : Integer.parseInt(str(o, "overdueDays"));
    }

    /** An overdue order: leased (the app shows 已逾期 for repaymentStatus N) with overdue days. */
    static boolean overdue(JsonObject o) {
        return overdueDays(o) > 0 && LEASED.contains(str(o, "orderStatus"));
    }

    private static List<JsonObject> options(String[][] pairs) {
        List<JsonObject> list = new ArrayList<>();
        for (String[] p : pairs) list.add(option(p[0], p[1]));
        return list;
    }

    private static JsonObject option(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    private static String yn(boolean b) { return b ? "Y" : "N"; }

    /** The fields the list card and the detail share: texts and the buttons the status gives. */
    private static JsonObject common(JsonObject o, JsonObject me) {
        String status = str(o, "orderStatus");
        JsonObject car = find("vehicles", "carInfoId", str(o, "carInfoId"));
        JsonObject c = new JsonObject();
        for (String f : new String[]{"orderNumber", "orderStatus", "orderStatusDesc", "userName", "mobile", "productName", "carInfoId", "penaltyFlag"})
            c.add(f, o.get(f));
        c.addProperty("carNumber", str(car, "licensePlate"));
        c.addProperty("showPic", str(car, "showPic"));
        c.addProperty("collect", "Y".equals(str(o, "collect")) ? "Y" : "N");
        int overdue = overdueDays(o);
        c.addProperty("repaymentStatus", overdue > 0 ? "N" : "Y");
        c.addProperty("overdueDaysStr", overdue > 0 ? "逾期" + overdue + "天" : null);
        c.addProperty("cancelButtonShowText", CANCELABLE.contains(status) ? "取消订单" : null);
        c.addProperty("returnCarButtonShow", yn(LEASED.contains(status)));
        c.addProperty("returnCarButtonText", LEASED.contains(status) ? "确认收租" : null);
        c.addProperty("leaseEndButtonShow", yn(LEASED.contains(status) || ENDING.contains(status)));
        c.addProperty("changCarButtonShow", yn(LEASED.contains(status)));
        c.addProperty("changeAmountShowText", ENDING.contains(status) ? "调整费用" : null);
        c.addProperty("veryJaneMentionCarButtonShow", yn(LEASED.contains(status) && overdue > 0));
        c.addProperty("veryJaneMentionButtonText", LEASED.contains(status) && overdue > 0 ? "极简收车" : null);
        List<String> labels = new ArrayList<>();
        if ("Y".equals(str(o, "penaltyFlag"))) labels.add("penaltyFlag");
        c.add("imgLabelList", Server.GSON.toJsonTree(labels));
        c.addProperty("visible", visible(o, me));
        return c;
    }

    /** An OrderBean: a card of the list. */
    static JsonObject card(JsonObject o, JsonObject me) {
        JsonObject c = common(o, me);
        String status = str(o, "orderStatus"), week = "week".equals(tnrType(o)) ? "周" : "月";
        JsonObject shop = find("shops", "id", str(o, "shopId"));
        c.addProperty("dealerId", str(o, "dealerId"));
        c.addProperty("dealerStr", str(shop, "name"));
        c.addProperty("shopType", str(shop, "dealerAndShopType"));
        c.addProperty("licensePlate", str(find("vehicles", "carInfoId", str(o, "carInfoId")), "licensePlate"));
        c.addProperty("rental", str(o, "rental") + "(每" + week + ")");
        c.addProperty("applyTnr", str(o, "applyTnr"));
        c.addProperty("leaseType", week + "租");
        c.addProperty("applyTnrTypeName", "按" + week + "租");
        c.addProperty("noRepaymentTnr", String.valueOf(Integer.parseInt(str(o, "applyTnr")) - paidTnr(o)));
        c.addProperty("jumpbindCardShow", yn("dealer_confirmed".equals(status) && "N".equals(str(o, "bindCard"))));
        c.addProperty("modifyOrderButtonShow", yn(CANCELABLE.contains(status)));
        c.addProperty("outsourcingStatus", outsourcing(o));
        c.addProperty("returnCarAmount", o.has("retuCarAmt") ? o.getAsJsonObject("retuCarAmt").get("sumAmount").getAsString() : null);
        return c;
    }

    /** An OrderDetailBean. */
    static JsonObject detail(JsonObject o, JsonObject me) {
        JsonObject d = common(o, me);
        String status = str(o, "orderStatus");
        JsonObject car = find("vehicles", "carInfoId", str(o, "carInfoId"));
        JsonObject dealer = find("dealers", "id", str(o, "dealerId")), shop = find("shops", "id", str(o, "shopId"));
        d.addProperty("creationDate", str(o, "createTime"));
        LocalDate start = str(o, "leaseStart") == null ? LocalDate.parse(str(o, "createTime").substring(0, 10)) : LocalDate.parse(str(o, "leaseStart"));
        int tnr = Integer.parseInt(str(o, "applyTnr"));
        boolean leased = LEASED.contains(status);
        d.addProperty("deadline", (leased || ENDING.contains(status)) ? ("week".equals(tnrType(o)) ? start.plusWeeks(tnr) : start.plusMonths(tnr)).toString() : null);
        d.addProperty("nextDeductionDate", leased && paidTnr(o) < tnr ? str(OrderExtras.plan(o).get(paidTnr(o)), "payDate") : null);
        d.addProperty("orderFinishTime", str(o, "orderFinishTime"));
        d.addProperty("orderFinishOperator", str(o, "orderFinishOperator"));
        d.addProperty("leaseProposal", CANCELABLE.contains(status) ? "请核对租户信息后确认租赁" : null);
        d.addProperty("modelName", str(car, "productName") == null ? str(o, "productName") : str(car, "productName"));
        d.addProperty("gpsType", str(car, "gpsType"));
        d.addProperty("mid", str(car, "mid"));
        d.addProperty("dealerName", str(shop, "name") == null ? str(dealer, "name") : str(shop, "name"));
        d.addProperty("dealerAddress", str(shop, "address"));
        for (String f : new String[]{"suretyUserName", "suretyIdNo", "suretyMobile"}) d.add(f, o.get(f));
        d.addProperty("retuCarInfoButtonShow", yn(o.has("retuCarAmt")));
        d.addProperty("creditDeductionButtonShow", yn(leased));
        boolean locked = "Y".equals(str(car, "lockStatus")), gps = car != null && leased;
        d.addProperty("hasLock", gps);
        d.addProperty("showLockButton", gps && !locked);
        d.addProperty("showUnLockButton", gps && locked);
        d.addProperty("gpsLockStatusDesc", locked ? "已锁车" : "未锁车");
        d.addProperty("showLocation", gps);
        JsonObject agreement = new JsonObject();
        boolean signed = !"user_sign_up".equals(status) && !"order_cancel".equals(status);
        agreement.addProperty("status", yn(signed));
        agreement.addProperty("agreementUrl", signed ? System.getProperty("qxzsh.baseUrl") + "/files/contract-" + str(o, "orderNumber") + ".pdf" : null);
        d.add("agreement", agreement);
        String unit = "week".equals(tnrType(o)) ? "周" : "月";
        JsonArray lease = new JsonArray();
        lease.add(option("租金", str(o, "rental") + "元/" + unit));
        lease.add(option("租期", tnr + "期(已付" + paidTnr(o) + "期)"));
        lease.add(option("租赁方式", "按" + unit + "租"));
        lease.add(option("账单日", "每" + unit + billDay(o) + ("week".equals(tnrType(o)) ? "" : "日")));
        if (o.has("retuCarAmt")) lease.add(option("还车应付", o.getAsJsonObject("retuCarAmt").get("sumAmount").getAsString() + "元"));
        d.add("leaseDetail", lease);
        List<JsonObject> remarks = new ArrayList<>();
        for (JsonObject m : rows("orderRemarks")) if (str(o, "orderNumber").equals(str(m, "orderNumber"))) remarks.add(m);
        d.add("leaseOrderRemarkInfo", Server.GSON.toJsonTree(remarks));
        return d;
    }

    private static JsonObject dealerConfirmed(Server.Req r) {
        JsonObject o = order(r, r.me);
        if (!"dealer_confirmed".equals(str(o, "orderStatus"))) throw fail("订单当前状态不能确认租赁");
        return o;
    }

    /** A free vehicle of the user's dealer by its QR code, or a failure. */
    private static JsonObject freeCar(String qrCode, JsonObject me) {
        JsonObject car = find("vehicles", "carQrCode", qrCode);
        if (car == null || !str(car, "dealerId").equals(str(me, "dealerId"))) throw fail("商品不存在");
        if (!"free".equals(str(car, "status"))) throw fail("该商品不是空闲状态");
        return car;
    }

    /** The VIN shown for checking: all but the last six characters, which the user reads off the frame. */
    private static String vinPrefix(JsonObject car) {
        String vin = str(car, "vin");
        return vin == null ? null : vin.substring(0, Math.max(0, vin.length() - 6));
    }

    /** The return charges: the overdue instalments as added rent, the rest 0 until the dealer adjusts them. */
    private static JsonObject retuCarAmt(JsonObject o) {
        JsonObject a = new JsonObject();
        int overdue = overdueDays(o) == 0 ? 0 : overdueDays(o) / 30 + 1;
        BigDecimal rent = new BigDecimal(str(o, "rental")).multiply(BigDecimal.valueOf(overdue)).setScale(2);
        a.addProperty("id", "16" + str(o, "orderNumber"));
        for (String f : CHARGES) a.addProperty(f, "0.00");
        a.addProperty("addRentAmount", rent.toPlainString());
        a.addProperty("sumAmount", rent.toPlainString());
        a.addProperty("overdueNumber", overdue);
        a.addProperty("overdueAmount", rent.toPlainString());
        a.addProperty("payType", "online");
        a.addProperty("payStatus", rent.signum() > 0 ? "N" : "Y");
        return a;
    }

    private static void finish(JsonObject o, String status, JsonObject me) {
        setStatus(o, status);
        o.addProperty("orderFinishTime", now());
        o.addProperty("orderFinishOperator", str(me, "name"));
    }

    static int paidTnr(JsonObject o) {
        return str(o, "paidTnr") == null ? 0 : Integer.parseInt(str(o, "paidTnr"));
    }

    static int outsourcing(JsonObject o) {
        return str(o, "outsourcingStatus") == null ? 0 : Integer.parseInt(str(o, "outsourcingStatus"));
    }

    static String billDay(JsonObject o) {
        if (str(o, "billDay") != null) return str(o, "billDay");
        LocalDate start = str(o, "leaseStart") == null ? LocalDate.parse(str(o, "createTime").substring(0, 10)) : LocalDate.parse(str(o, "leaseStart"));
        return String.valueOf("week".equals(tnrType(o)) ? start.getDayOfWeek().getValue() : start.getDayOfMonth());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static BigDecimal amount(JsonElement e) {
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(e.getAsString());
    }

    private Orders() {}
}
