/*
 * Stand-in for the app's REST backend (see Server): asset disposal ("资产处置") of a dealer's overdue orders —
 * the disposal settings per overdue-days tag (/collection/getCollectionSet, saveCollectionSet, getOverdueDaysTag),
 * the overdue orders (/collection/getCollectionOrderPageList) handed over to outsourcing (getCollectionInfoNew,
 * addCollectionOrder), the outsourced and external collection orders with their recovered amounts
 * (/collection/getDealerCollectionOrderPageList, getRecoverAmount, external/getDealerExternalCollectionOrderPageList,
 * /external/getExternalCollectionRecoverAmount), their logs (collection/getCollectionLogList) and the agencies'
 * applications reviewed by the dealer (collectionApply/getCollectionApplyList, getCollectionApply, applyHandle,
 * getPendingQuantity).
 * Overdue orders are the leased orders rows (Orders.overdue) that carry overdueDays / overdueAmount; an outsourced one
 * has outsourcingStatus "1" there.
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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Collection {

    static final String[] APPLY_TYPES = {"3", "结清费用", "4", "结算", "5", "申请留案"};

    static void install() {
        on("GET /collection/getCollectionSet", r -> {
            JsonObject answer = new JsonObject();
            JsonObject config = find("collectionConfigs", "dealerId", dealerId(r.me));
            answer.addProperty("collectionOrdersReachStandard", config == null ? 0 : config.get("collectionOrdersReachStandard").getAsInt());
            answer.add("lsDealerCollectionSetDtoList", Server.GSON.toJsonTree(mine("collectionSets", r.me)));
            return answer;
        });
        on("POST /collection/saveCollectionSet", r -> {
            for (JsonElement e : array(r.json)) {
                JsonObject set = own("collectionSets", str(e.getAsJsonObject(), "id"), r.me);
                set.addProperty("status", e.getAsJsonObject().get("status").getAsBoolean());
            }
            return "处理成功";
        });
        on("GET /collection/getOverdueDaysTag", r -> {
            List<JsonObject> tags = new ArrayList<>();
            tags.add(labelValue("全部", "0"));
            for (JsonObject set : mine("collectionSets", r.me)) tags.add(labelValue(str(set, "overdueDaysDescrp"), str(set, "overdueDaysTag")));
            return tags;
        });
        on("POST /collection/getCollectionOrderPageList", r -> {
            List<String> shops = list(r, "dealerIds");
            shops.remove("0"); // "全部门店"
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject o : overdueOrders(r, r.me)) {
                JsonObject c = collectionOrder(str(o, "orderNumber"));
                if (c != null && "internal".equals(str(c, "type")) || !shops.isEmpty() && !shops.contains(str(o, "shopId"))) continue;
                JsonObject bean = orderFields(o);
                bean.addProperty("creationDate", str(o, "createTime"));
                bean.addProperty("overdueDays", str(o, "overdueDays"));
                bean.addProperty("outsourcingStatus", c != null || "1".equals(str(o, "outsourcingStatus")));
                page.add(bean);
            }
            return Messages.page(page, intOf(r, "pageNum"), intOf(r, "pageSize"));
        });
        on("GET /collection/getCollectionInfoNew", r -> {
            JsonObject config = find("collectionConfigs", "dealerId", dealerId(r.me));
            boolean standard = config != null && Integer.parseInt(r.need("orderQuantity", "请选择委外订单")) >= config.get("collectionOrdersReachStandard").getAsInt();
            JsonObject answer = new JsonObject();
            JsonArray fees = new JsonArray();
            for (JsonObject set : mine("collectionSets", r.me)) {
                if (!set.get("status").getAsBoolean()) continue;
                JsonObject fee = new JsonObject();
                fee.addProperty("feeLabel", str(set, "overdueDaysDescrp"));
                fee.addProperty("feeStr", str(set, standard ? "greaterThanFee" : "lessThanFee"));
                fees.add(fee);
            }
            answer.add("collectionFeeList", fees);
            answer.add("collectionCycleList", config == null ? new JsonArray() : config.get("collectionCycleList"));
            return answer;
        });
        on("POST /collection/addCollectionOrder", r -> {
            String label = r.need("label", "请选择委外锁定时间");
            List<String> numbers = list(r, "orderNumberList");
            if (numbers.isEmpty()) throw fail("请先选择委外订单");
            for (String number : numbers) {
                JsonObject o = find("orders", "orderNumber", number);
                if (o == null || !isOverdue(o) || !dealerId(r.me).equals(str(o, "dealerId"))) throw fail("订单不存在或未逾期: " + number);
                if (collectionOrder(number) != null || "1".equals(str(o, "outsourcingStatus"))) throw fail("订单已委外: " + number);
            }
            for (String number : numbers) {
                JsonObject o = find("orders", "orderNumber", number), set = tagOf(o, r.me), c = new JsonObject();
                o.addProperty("outsourcingStatus", "1");
                c.addProperty("orderNumber", number);
                c.addProperty("dealerId", dealerId(r.me));
                c.addProperty("type", "internal");
                c.addProperty("label", label);
                c.addProperty("orderEffectiveTime", now());
                c.addProperty("remainingDays", label);
                c.addProperty("recoverStatus", "0");
                c.addProperty("recoverAmount", "0.00");
                c.addProperty("feeStr", set == null ? null : str(set, numbers.size() >= standard(r.me) ? "greaterThanFee" : "lessThanFee"));
                insert("collectionOrders", c);
            }
            return "处理成功";
        });
        on("POST /collection/getDealerCollectionOrderPageList", r -> Messages.page(collectionOrders(r, "internal"), intOf(r, "pageNum"), intOf(r, "pageSize")));
        on("POST /collection/getRecoverAmount", r -> recovered(collectionOrders(r, "internal")));
        on("POST /external/getDealerExternalCollectionOrderPageList", r -> Messages.page(collectionOrders(r, "external"), intOf(r, "pageNum"), intOf(r, "pageSize")));
        on("POST /external/getExternalCollectionRecoverAmount", r -> recovered(collectionOrders(r, "external")));
        on("POST /collection/getCollectionLogList", r -> {
            String number = r.need("orderNumber", "缺少订单号"), logType = r.s("logType");
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject l : rows("collectionLogs"))
                if (number.equals(str(l, "orderNumber"))) {
                    JsonObject log = l.deepCopy();
                    log.addProperty("logTypeStr", "催收日志");
                    logs.add(log);
                }
            for (JsonObject a : rows("collectionApplies"))
                if (number.equals(str(a, "orderNumber"))) {
                    JsonObject log = new JsonObject();
                    log.addProperty("id", a.get("id").getAsInt());
                    log.addProperty("orderNumber", number);
                    log.addProperty("logType", a.get("applyType").getAsInt());
                    log.addProperty("logTypeStr", typeStr(str(a, "applyType")));
                    log.addProperty("collectionContent", str(a, "applyContent"));
                    log.addProperty("images", str(a, "applyImages"));
                    log.addProperty("createTime", str(a, "applyTime"));
                    log.addProperty("collectionUserName", str(a, "applyUserName"));
                    logs.add(log);
                }
            logs.removeIf(l -> logType != null && !logType.isEmpty() && !logType.equals(str(l, "logType")));
            logs.sort((a, b) -> String.valueOf(str(b, "createTime")).compareTo(String.valueOf(str(a, "createTime"))));
            return logs;
        });
        on("POST /collectionApply/getCollectionApplyList", r -> {
            String type = r.s("collectionOrderType"), status = r.s("status"), applyType = r.s("applyType");
            String name = r.s("userName"), number = r.s("orderNumber");
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject a : applies(r.me, type)) {
                JsonObject o = find("orders", "orderNumber", str(a, "orderNumber"));
                if (!blank(status) && !status.equals(str(a, "status")) || !blank(applyType) && !applyType.equals(str(a, "applyType"))
                        || !blank(name) && !str(o, "userName").contains(name) || !blank(number) && !str(a, "orderNumber").contains(number)) continue;
                page.add(applyBean(a, o));
            }
            Collections.reverse(page);
            return Messages.page(page, intOf(r, "pageNum"), intOf(r, "pageSize"));
        });
        on("GET /collectionApply/getCollectionApply", r -> {
            JsonObject a = apply(r.need("id", "缺少申请id"), r.me);
            return applyBean(a, find("orders", "orderNumber", str(a, "orderNumber")));
        });
        on("POST /collectionApply/applyHandle", r -> {
            JsonObject a = apply(r.need("id", "缺少申请id"), r.me);
            String status = r.need("status", "缺少审核结果"), content = r.need("handleContent", "请填写备注原因");
            if (!"1".equals(status) && !"-1".equals(status)) throw fail("审核结果错误");
            if (!"0".equals(str(a, "status"))) throw fail("该申请已处理");
            a.addProperty("status", status);
            a.addProperty("handleContent", content);
            a.addProperty("handleImages", r.s("handleImages"));
            a.addProperty("handleUserName", str(r.me, "name"));
            a.addProperty("applyHandleTime", now());
            JsonObject c = collectionOrder(str(a, "orderNumber"));
            if ("1".equals(status) && c != null) {
                // approved: a settlement recovers its amount, an extension adds its days to the lock period
                if ("3".equals(str(a, "applyType"))) {
                    c.addProperty("recoverAmount", str(a, "settleAmount"));
                    c.addProperty("recoverStatus", "2");
                } else if ("4".equals(str(a, "applyType"))) {
                    c.addProperty("recoverAmount", str(a, "recoverAmount"));
                } else {
                    c.addProperty("remainingDays", String.valueOf(Integer.parseInt(str(c, "remainingDays")) + Integer.parseInt(str(a, "addCycle"))));
                }
            }
            return "处理成功";
        });
        on("GET /collectionApply/getPendingQuantity", r -> {
            JsonObject num = new JsonObject();
            int complain = 0;
            for (JsonObject c : rows("complaints"))
                if (dealerId(r.me).equals(str(c, "dealerId")) && "MERCHANT_PROCESSING".equals(str(c, "status"))) complain++;
            num.addProperty("complain", complain);
            for (String type : new String[]{"internal", "external"}) {
                int n = 0;
                for (JsonObject a : applies(r.me, type)) if ("0".equals(str(a, "status"))) n++;
                num.addProperty(type, n);
            }
            return num;
        });
    }

    /** The outsourced ("internal") or external collection orders of the user's dealer, filtered as the lists filter. */
    private static List<JsonObject> collectionOrders(Server.Req r, String type) {
        String name = r.s("userName"), mobile = r.s("mobile");
        List<String> recover = list(r, "recoverStatus");
        JsonObject set = tag(r, r.me);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rows("collectionOrders")) {
            JsonObject o = find("orders", "orderNumber", str(c, "orderNumber"));
            if (!type.equals(str(c, "type")) || !dealerId(r.me).equals(str(c, "dealerId")) || !recover.isEmpty() && !recover.contains(str(c, "recoverStatus"))
                    || !blank(name) && !str(o, "userName").contains(name) || !blank(mobile) && !str(o, "mobile").contains(mobile)
                    || set != null && !inTag(o, set)) continue;
            JsonObject bean = orderFields(o);
            for (String f : new String[]{"orderEffectiveTime", "remainingDays", "recoverAmount", "feeStr"}) bean.add(f, c.get(f));
            list.add(0, bean);
        }
        return list;
    }

    private static String recovered(List<JsonObject> list) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : list) sum = sum.add(new BigDecimal(str(c, "recoverAmount")));
        return sum.setScale(2).toPlainString();
    }

    /** The dealer's overdue orders, filtered by the tag (or min/max days), name and mobile of the request. */
    static List<JsonObject> overdueOrders(Server.Req r, JsonObject me) {
        String name = r.s("userName"), mobile = r.s("mobile");
        int min = blank(r.s("overdueDaysMin")) ? 0 : Integer.parseInt(r.s("overdueDaysMin"));
        int max = blank(r.s("overdueDaysMax")) || "0".equals(r.s("overdueDaysMax")) ? Integer.MAX_VALUE : Integer.parseInt(r.s("overdueDaysMax"));
        JsonObject set = tag(r, me);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows("orders")) {
            if (!isOverdue(o) || !dealerId(me).equals(str(o, "dealerId")) || set != null && !inTag(o, set)) continue;
            int days = o.get("overdueDays").getAsInt();
            if (days < min || days > max || !blank(name) && !str(o, "userName").contains(name) || !blank(mobile) && !str(o, "mobile").contains(mobile)) continue;
            list.add(o);
        }
        return list;
    }

    static boolean isOverdue(JsonObject o) {
        return Orders.overdue(o);
    }

    /** The setting row of the request's overdueDaysTag (0 or none: no tag filter). */
    private static JsonObject tag(Server.Req r, JsonObject me) {
        String tag = r.s("overdueDaysTag");
        if (blank(tag) || "0".equals(tag)) return null;
        for (JsonObject set : mine("collectionSets", me)) if (tag.equals(str(set, "overdueDaysTag"))) return set;
        throw fail("逾期天数标签不存在");
    }

    private static JsonObject tagOf(JsonObject order, JsonObject me) {
        for (JsonObject set : mine("collectionSets", me)) if (inTag(order, set)) return set;
        return null;
    }

    private static boolean inTag(JsonObject order, JsonObject set) {
        int days = order.get("overdueDays").getAsInt();
        return days >= set.get("minOverdueDays").getAsInt() && days <= set.get("maxOverdueDays").getAsInt();
    }

    private static int standard(JsonObject me) {
        JsonObject config = find("collectionConfigs", "dealerId", dealerId(me));
        return config == null ? Integer.MAX_VALUE : config.get("collectionOrdersReachStandard").getAsInt();
    }

    static JsonObject collectionOrder(String orderNumber) {
        return find("collectionOrders", "orderNumber", orderNumber);
    }

    static JsonObject orderFields(JsonObject o) {
        JsonObject bean = new JsonObject();
        for (String f : new String[]{"orderNumber", "userName", "mobile", "overdueAmount"}) bean.add(f, o.get(f));
        return bean;
    }

    /** The applications on the collection orders of the given type of the user's dealer. */
    private static List<JsonObject> applies(JsonObject me, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : rows("collectionApplies")) {
            JsonObject c = collectionOrder(str(a, "orderNumber"));
            if (c != null && dealerId(me).equals(str(c, "dealerId")) && (blank(type) || type.equals(str(c, "type")))) list.add(a);
        }
        return list;
    }

    private static JsonObject apply(String id, JsonObject me) {
        for (JsonObject a : applies(me, null)) if (id.equals(str(a, "id"))) return a;
        throw fail("申请不存在");
    }

    private static JsonObject applyBean(JsonObject a, JsonObject o) {
        JsonObject bean = a.deepCopy();
        bean.addProperty("userName", str(o, "userName"));
        bean.addProperty("mobile", str(o, "mobile"));
        bean.addProperty("overdueDays", str(o, "overdueDays"));
        bean.addProperty("applyTypeStr", typeStr(str(a, "applyType")));
        bean.addProperty("statusStr", "0".equals(str(a, "status")) ? "申请处理中" : "1".equals(str(a, "status")) ? "申请通过" : "申请拒绝");
        bean.addProperty("collectionOrderType", str(collectionOrder(str(a, "orderNumber")), "type"));
        return bean;
    }

    private static String typeStr(String applyType) {
        for (int i = 0; i < APPLY_TYPES.length; i += 2) if (APPLY_TYPES[i].equals(applyType)) return APPLY_TYPES[i + 1];
        return null;
    }

    private static JsonObject labelValue(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    /** The rows of a per-dealer table that belong to the user's dealer. */
    static List<JsonObject> mine(String table, JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows(table)) if (dealerId(me).equals(str(o, "dealerId"))) list.add(o);
        return list;
    }

    /** The row of a per-dealer table with that id, when it belongs to the user's dealer. */
    static JsonObject own(String table, String id, JsonObject me) {
        for (JsonObject o : mine(table, me)) if (String.valueOf(id).equals(str(o, "id"))) return o;
        throw fail("设置不存在");
    }

    static String dealerId(JsonObject me) {
        return String.valueOf(str(me, "dealerId"));
    }

    /** A JSON list parameter of the body as strings (empty when missing). */
    static List<String> list(Server.Req r, String name) {
        List<String> list = new ArrayList<>();
        JsonElement e = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get(name) : null;
        for (JsonElement item : array(e)) list.add(item.getAsString());
        return list;
    }

    static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static int intOf(Server.Req r, String name) {
        return (int) Double.parseDouble(r.need(name, "缺少分页参数"));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private Collection() {}
}
