/*
 * Stand-in for the app's REST backend (see Server): the dealer's vehicles ("商品") — status, shop and risk filters,
 * the paged list and map markers, search, allocation to another shop, adding, the detail and its edits (frame /
 * plate / GPS / mark code, plate change, delete, off-line with or without unbinding the GPS, on-line, GPS type,
 * QR rebind, remarks), the event log, and the stored location history (last position, track, statistics).
 * Table "vehicles": status "lease" (租赁中), "free" (未租), "offline" (下架), "deleted"; abnormalDevice "Y" marks a
 * renting vehicle with a faulty device; riskMisc a code of "riskReasons". Tables "carLogs", "carRemarks",
 * "carLocations" (carId, time, lat, lng, speed), "spus", "gpsTypes".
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

final class Vehicles {

    private static final String[][] STATUS = {{"ALL", "全部"}, {"RENT_ING", "租赁中"}, {"ERROR", "租赁中-异常"}, {"NO_RENT", "未租"}, {"OFF_LINE", "下架"}};

    static void install() {
        on("GET /car/getCarStatusOptions", r -> {
            List<JsonObject> cars = mine(r.me, r.s("shopId"));
            JsonArray options = new JsonArray();
            for (String[] s : STATUS) {
                int n = 0;
                for (JsonObject c : cars) if (hasStatus(c, s[0])) n++;
                options.add(option(s[1] + "(" + n + ")", s[0]));
            }
            return options;
        });
        on("GET /car/getGpsRiskMiscOptions", r -> {
            JsonArray options = new JsonArray();
            options.add(option("全部", "ALL"));
            for (JsonObject o : rows("riskReasons")) options.add(option(str(o, "label"), str(o, "value")));
            return options;
        });
        on("GET /car/gpsTypes", r -> rows("gpsTypes"));
        on("GET /basic/getShopOptionByUserId", r -> {
            JsonArray options = new JsonArray();
            for (JsonObject s : shops(r.me)) options.add(option(str(s, "name"), str(s, "id")));
            return options;
        });
        on("POST /car/getCarList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : filter(r)) list.add(listItem(c, r.me));
            return Messages.page(list, Integer.parseInt(r.need("pageNum", "缺少页码")), Integer.parseInt(r.need("pageSize", "缺少每页条数")));
        });
        on("POST /car/getAllMapCars", r -> {
            String[] centre = r.need("centralLocation", "缺少中心位置").split(",");
            double radius = Double.parseDouble(r.need("radius", "缺少半径")), lng = Double.parseDouble(centre[0]), lat = Double.parseDouble(centre[1]);
            JsonArray cars = new JsonArray();
            int renting = 0, free = 0;
            for (JsonObject c : filter(r)) {
                JsonObject at = lastPoint(c);
                if (distance(lat, lng, at.get("lat").getAsDouble(), at.get("lng").getAsDouble()) > radius) continue;
                JsonObject m = listItem(c, r.me);
                m.addProperty("carStatus", "lease".equals(str(c, "status")) ? 1 : "free".equals(str(c, "status")) ? 0 : 2);
                m.addProperty("carStatusDesc", statusDesc(c));
                m.add("latitude", at.get("lat"));
                m.add("longitude", at.get("lng"));
                m.add("sysDate", at.get("time"));
                m.add("speed", at.get("speed"));
                m.add("address", c.get("address"));
                cars.add(m);
                if ("lease".equals(str(c, "status"))) renting++; else if ("free".equals(str(c, "status"))) free++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("rentingNumber", renting);
            answer.addProperty("noRentNumber", free);
            answer.addProperty("total", cars.size());
            answer.add("cars", cars);
            return answer;
        });
        on("POST /car/getNoRentCarList", r -> {
            List<JsonObject> all = mine(r.me, r.s("shopId")), list = new ArrayList<>();
            for (JsonObject c : all) if ("free".equals(str(c, "status")) && matches(c, r.s("queryParam"))) list.add(listItem(c, r.me));
            int pageNum = Integer.parseInt(r.need("pageNum", "缺少页码")), pageSize = Integer.parseInt(r.need("pageSize", "缺少每页条数"));
            JsonObject page = Messages.page(list, pageNum, pageSize);
            int renting = 0, offline = 0, abnormal = 0;
            for (JsonObject c : all) {
                if (hasStatus(c, "RENT_ING")) renting++;
                if (hasStatus(c, "OFF_LINE")) offline++;
                if (hasStatus(c, "ERROR")) abnormal++;
            }
            page.addProperty("rentingNumber", renting);
            page.addProperty("offLineNumber", offline);
            page.addProperty("abnormalNumber", abnormal);
            page.addProperty("noRentNumber", list.size());
            page.addProperty("carTotal", all.size());
            page.addProperty("totalPage", (list.size() + pageSize - 1) / pageSize);
            return page;
        });
        on("POST /car/allocate", r -> {
            JsonObject shop = find("shops", "id", r.need("shopId", "请选择调拨门店"));
            if (shop == null || !str(shop, "dealerId").equals(str(r.me, "dealerId"))) throw fail("门店不存在");
            JsonElement ids = r.json.getAsJsonObject().get("carIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw fail("请选择需要调度的车");
            List<JsonObject> cars = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject c = car(r.me, id.getAsString());
                if ("lease".equals(str(c, "status"))) throw fail("车辆" + str(c, "licensePlate") + "租赁中，不能调拨");
                cars.add(c);
            }
            for (JsonObject c : cars) {
                c.addProperty("shopId", str(shop, "id"));
                log(c, "调拨至" + str(shop, "name") + ("Y".equals(r.s("schemeFlag")) ? "（同步套餐）" : ""), null);
            }
            return "调拨成功";
        });
        on("GET /spu/getDealerSpuListByShopId", r -> {
            JsonObject shop = find("shops", "id", r.need("shopId", "请先选择门店"));
            if (shop == null || !str(shop, "dealerId").equals(str(r.me, "dealerId"))) throw fail("门店不存在");
            JsonArray spus = new JsonArray();
            for (JsonObject s : rows("spus")) if (str(shop, "dealerId").equals(str(s, "dealerId"))) spus.add(s);
            return spus;
        });
        on("POST /car/addCar", r -> {
            JsonObject shop = find("shops", "id", r.need("dealerId", "请选择门店"));
            if (shop == null || !str(shop, "dealerId").equals(str(r.me, "dealerId"))) throw fail("门店不存在");
            JsonObject spu = find("spus", "spuId", r.need("spuId", "请选择车辆名称"));
            if (spu == null || !str(spu, "dealerId").equals(str(shop, "dealerId"))) throw fail("商品不存在");
            String vin = r.need("vin", "请输入商品码/车架码");
            checkUnique("vin", vin, null, "该车架码已存在");
            checkUnique("carQrCode", r.s("carQrCode"), null, "该二维码已绑定其他车辆");
            int max = 0;
            for (JsonObject c : rows("vehicles")) max = Math.max(max, Integer.parseInt(str(c, "carInfoId")));
            JsonObject c = new JsonObject();
            c.addProperty("carInfoId", String.valueOf(max + 1));
            c.addProperty("vin", vin);
            c.addProperty("carQrCode", r.s("carQrCode"));
            c.addProperty("licensePlate", r.s("licensePlate"));
            c.addProperty("productName", str(spu, "spuName"));
            c.addProperty("spuId", str(spu, "spuId"));
            c.addProperty("status", "free");
            c.addProperty("dealerId", str(shop, "dealerId"));
            c.addProperty("shopId", str(shop, "id"));
            c.add("latitude", shop.get("latitude"));
            c.add("longitude", shop.get("longitude"));
            c.addProperty("gpsType", r.s("gpsType"));
            c.addProperty("mid", r.s("mid"));
            c.addProperty("midPasswd", r.s("midPasswd"));
            c.addProperty("makeId", r.s("makeId"));
            insert("vehicles", c);
            log(c, "新增入库", null);
            return str(c, "carInfoId");
        });
        on("GET /car/getCarDetail", r -> detail(car(r.me, r.need("id", "缺少车辆id"))));
        on("POST /car/updateCar", r -> {
            JsonObject c = car(r.me, r.need("id", "缺少车辆id"));
            JsonElement nv = r.json.getAsJsonObject().get("newValue");
            List<String> v = new ArrayList<>();
            if (nv != null && nv.isJsonArray()) for (JsonElement e : nv.getAsJsonArray()) v.add(e.isJsonNull() ? "" : e.getAsString());
            String status = str(c, "status");
            switch (r.need("updateCarType", "缺少修改类型")) {
                case "UPDATE":
                    if (v.size() < 5 || v.get(0).trim().isEmpty()) throw fail("商品码/车架码不能为空");
                    checkUnique("vin", v.get(0).trim(), c, "该车架码已存在");
                    c.addProperty("vin", v.get(0).trim());
                    c.addProperty("licensePlate", v.get(1).trim());
                    c.addProperty("mid", v.get(2).trim());
                    if (!v.get(3).isEmpty()) c.addProperty("midPasswd", v.get(3));
                    c.addProperty("makeId", v.get(4).trim());
                    if (r.s("gpsType") != null) c.addProperty("gpsType", r.s("gpsType"));
                    log(c, "修改商品信息", null);
                    break;
                case "UPDATE_LICENSE_PLATE":
                    if (v.isEmpty() || v.get(0).trim().isEmpty()) throw fail("请输入新的车牌号");
                    log(c, "更换车牌：" + str(c, "licensePlate") + " → " + v.get(0).trim(), orderOf(c));
                    c.addProperty("licensePlate", v.get(0).trim());
                    break;
                case "DEL":
                    if ("lease".equals(status)) throw fail("租赁中的车辆不能删除");
                    c.addProperty("status", "deleted");
                    log(c, "删除", null);
                    break;
                case "OFF_LINE":
                    if (!"free".equals(status)) throw fail("只有未租的车辆可以下架");
                    c.addProperty("status", "offline");
                    if ("Y".equals(r.s("unBindGps"))) {
                        c.addProperty("mid", "");
                        c.addProperty("imei", "");
                    }
                    log(c, "Y".equals(r.s("unBindGps")) ? "下架并解绑设备" : "下架（不解绑设备）", null);
                    break;
                case "ON_LINE":
                    if (!"offline".equals(status)) throw fail("只有下架的车辆可以上架");
                    c.addProperty("status", "free");
                    log(c, "上架", null);
                    break;
                default:
                    throw fail("不支持的修改类型");
            }
            return "处理成功";
        });
        on("GET /car/updateQrCode", r -> {
            JsonObject c = car(r.me, r.need("carId", "缺少车辆id"));
            String code = r.need("carQrCode", "扫码有误，请重新扫码");
            checkUnique("carQrCode", code, c, "该二维码已绑定其他车辆");
            c.addProperty("carQrCode", code);
            log(c, "更换车辆二维码", null);
            return "处理成功";
        });
        on("POST /car/insertCarRemark", r -> {
            JsonObject c = car(r.me, r.need("carId", "缺少车辆id"));
            JsonObject remark = new JsonObject();
            int max = 1800;
            for (JsonObject o : rows("carRemarks")) max = Math.max(max, Integer.parseInt(str(o, "id")));
            remark.addProperty("id", String.valueOf(max + 1));
            remark.addProperty("carId", str(c, "carInfoId"));
            remark(remark, r);
            insert("carRemarks", remark);
            return "处理成功";
        });
        on("POST /car/updateCarRemark", r -> {
            JsonObject remark = remarkOf(r);
            remark(remark, r);
            return "处理成功";
        });
        on("GET /car/deleteCarRemark", r -> {
            remarkOf(r).addProperty("deleted", true);
            return "处理成功";
        });
        on("GET /car/getCarLogListByCarId", r -> {
            String id = str(car(r.me, r.need("carId", "缺少车辆id")), "carInfoId");
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject o : rows("carLogs")) if (id.equals(str(o, "carId"))) logs.add(0, o);
            return logs;
        });
        on("GET /car/getLastestLocation", r -> lastLocation(car(r.me, r.need("carId", "缺少车辆id"))));
        on("POST /car/hstLocations", r -> track(r));
        on("POST /car/carHereHstLocations", r -> track(r));
        on("POST /car/getCarDtatisticsData", r -> {
            List<JsonObject> points = points(r);
            double km = 0;
            int stops = 0;
            for (int i = 0; i < points.size(); i++) {
                if (i > 0) km += distance(num(points.get(i - 1), "lat"), num(points.get(i - 1), "lng"), num(points.get(i), "lat"), num(points.get(i), "lng")) / 1000;
                if (num(points.get(i), "speed") == 0) stops++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("mileage", Math.round(km * 100) / 100.0);
            answer.addProperty("holdPoints", stops);
            return answer;
        });
        on("GET /car/getAliGpsLastestLocation", r -> {
            JsonArray markers = new JsonArray();
            for (JsonObject c : mine(r.me, null)) if ("5".equals(str(c, "gpsType"))) markers.add(lastLocation(c));
            return markers;
        });
    }

    /** The user's vehicles (a shop user's: that shop's), of one shop unless shopId is empty or "0". */
    static List<JsonObject> mine(JsonObject me, String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rows("vehicles")) {
            if ("deleted".equals(str(c, "status")) || !String.valueOf(str(me, "dealerId")).equals(str(c, "dealerId"))) continue;
            if (str(me, "shopId") != null && !str(me, "shopId").equals(str(c, "shopId"))) continue;
            if (shopId != null && !shopId.isEmpty() && !"0".equals(shopId) && !shopId.equals(str(c, "shopId"))) continue;
            list.add(c);
        }
        return list;
    }

    /** The opened shops the user works for (as the shop filter of Shops lists them). */
    private static List<JsonObject> shops(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : Shops.mine(me)) if (Shops.opened(s)) list.add(s);
        return list;
    }

    private static JsonObject car(JsonObject me, String id) {
        for (JsonObject c : mine(me, null)) if (id.equals(str(c, "carInfoId"))) return c;
        throw fail("车辆不存在");
    }

    /** List and map filters: shop, status (ERROR or abnormalDevice "Y": renting with a faulty device), risk reason, keyword. */
    private static List<JsonObject> filter(Server.Req r) {
        String status = r.s("carStatus") == null ? "ALL" : r.s("carStatus"), risk = r.s("riskMisc");
        if ("Y".equals(r.s("abnormalDevice"))) status = "ERROR";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : mine(r.me, r.s("shopId"))) {
            if (!hasStatus(c, status) || !matches(c, r.s("queryParam"))) continue;
            if (risk != null && !risk.isEmpty() && !"ALL".equals(risk) && !risk.equals(str(c, "riskMisc"))) continue;
            list.add(c);
        }
        return list;
    }

    private static boolean hasStatus(JsonObject c, String status) {
        String s = str(c, "status");
        switch (status) {
            case "RENT_ING": return "lease".equals(s);
            case "ERROR": return "lease".equals(s) && "Y".equals(str(c, "abnormalDevice"));
            case "NO_RENT": return "free".equals(s);
            case "OFF_LINE": return "offline".equals(s);
            default: return true;
        }
    }

    private static String statusDesc(JsonObject c) {
        if (hasStatus(c, "ERROR")) return "租赁中-异常";
        return hasStatus(c, "RENT_ING") ? "租赁中" : hasStatus(c, "NO_RENT") ? "未租" : "下架";
    }

    private static boolean matches(JsonObject c, String q) {
        if (q == null || q.trim().isEmpty()) return true;
        for (String f : new String[]{"vin", "licensePlate", "productName", "mid", "carQrCode"})
            if (str(c, f) != null && str(c, f).contains(q.trim())) return true;
        return false;
    }

    private static JsonObject listItem(JsonObject c, JsonObject me) {
        JsonObject o = new JsonObject(), shop = find("shops", "id", str(c, "shopId"));
        String order = orderOf(c);
        o.addProperty("id", str(c, "carInfoId"));
        o.addProperty("carName", str(c, "productName"));
        for (String f : new String[]{"licensePlate", "vin", "mid", "imei", "gpsType"}) o.add(f, c.get(f));
        o.addProperty("orderNumber", order);
        o.addProperty("shopName", str(shop, "name"));
        JsonObject risk = find("riskReasons", "value", str(c, "riskMisc"));
        o.addProperty("riskMisc", str(risk, "label"));
        o.addProperty("viewOrderPermission", order != null);
        // a shop's user has only its own shop to allocate to (its shop list has no "全部门店")
        o.addProperty("showCarAllocate", !"lease".equals(str(c, "status")) && str(me, "shopId") == null);
        return o;
    }

    /** The order of a renting vehicle: the latest order that took it. */
    private static String orderOf(JsonObject c) {
        if (!"lease".equals(str(c, "status"))) return null;
        JsonObject latest = null;
        for (JsonObject o : rows("orders"))
            if (str(c, "carInfoId").equals(str(o, "carInfoId")) && (latest == null || str(o, "createTime").compareTo(str(latest, "createTime")) > 0)) latest = o;
        return str(latest, "orderNumber");
    }

    private static JsonObject detail(JsonObject c) {
        JsonObject d = new JsonObject(), gps = find("gpsTypes", "code", str(c, "gpsType"));
        String status = str(c, "status");
        d.addProperty("id", Integer.parseInt(str(c, "carInfoId")));
        d.addProperty("spuName", str(c, "productName"));
        for (String f : new String[]{"vin", "makeId", "licensePlate", "mid", "gpsType", "carQrCode"}) d.add(f, c.get(f));
        d.addProperty("gpsTypeDesc", str(gps, "value"));
        d.addProperty("carQrCodeNo", str(c, "carQrCode") == null ? null : "No." + str(c, "carQrCode").replaceAll(".*[/=]", ""));
        d.addProperty("delFlag", !"lease".equals(status));
        d.addProperty("offLineFlag", "free".equals(status));
        d.addProperty("onlineFlag", "offline".equals(status));
        JsonArray remarks = new JsonArray();
        for (JsonObject o : rows("carRemarks"))
            if (str(c, "carInfoId").equals(str(o, "carId")) && !o.has("deleted")) remarks.add(o);
        d.add("carRemarkResp", remarks);
        return d;
    }

    private static void checkUnique(String field, String value, JsonObject self, String message) {
        if (value == null || value.isEmpty()) return;
        for (JsonObject c : rows("vehicles"))
            if (c != self && !"deleted".equals(str(c, "status")) && value.equals(str(c, field))) throw fail(message);
    }

    private static void log(JsonObject c, String action, String orderNumber) {
        JsonObject o = new JsonObject();
        o.addProperty("carId", str(c, "carInfoId"));
        o.addProperty("creationDate", now());
        o.addProperty("actionDesc", action);
        o.addProperty("orderNumber", orderNumber);
        insert("carLogs", o);
    }

    private static JsonObject remarkOf(Server.Req r) {
        JsonObject remark = find("carRemarks", "id", r.need("id", "缺少备注id"));
        if (remark == null || remark.has("deleted")) throw fail("备注不存在");
        car(r.me, str(remark, "carId"));
        return remark;
    }

    private static void remark(JsonObject remark, Server.Req r) {
        JsonObject author = find("users", "userUuid", r.s("userUuid"));
        remark.addProperty("contentDescribe", r.need("contentDescribe", "请输入备注内容"));
        remark.addProperty("updatedBy", str(author == null ? r.me : author, "name"));
        remark.addProperty("dateUpdated", now());
    }

    /** The stored points of the request's vehicle between startDate and endDate, oldest first. */
    static List<JsonObject> points(Server.Req r) {
        return points(str(car(r.me, r.need("carId", "缺少车辆id")), "carInfoId"), r.need("startDate", "请选择开始时间"), r.need("endDate", "请选择结束时间"));
    }

    static List<JsonObject> points(String carId, String from, String to) {
        List<JsonObject> list = new ArrayList<>();
        from = from.replace('/', '-');
        to = to.replace('/', '-');
        for (JsonObject p : rows("carLocations")) {
            String t = str(p, "time");
            if (carId.equals(str(p, "carId")) && t.compareTo(from) >= 0 && t.compareTo(to) <= 0) list.add(p);
        }
        list.sort((a, b) -> str(a, "time").compareTo(str(b, "time")));
        return list;
    }

    private static JsonArray track(Server.Req r) {
        JsonArray all = new JsonArray();
        for (JsonObject p : points(r)) {
            JsonObject o = new JsonObject();
            o.add("lat", p.get("lat"));
            o.add("lng", p.get("lng"));
            o.addProperty("speed", str(p, "speed"));
            o.addProperty("run", num(p, "speed") > 0 ? 1 : 0);
            o.addProperty("time", str(p, "time"));
            all.add(o);
        }
        return all;
    }

    /** The vehicle's newest stored point, else its registered position. */
    static JsonObject lastPoint(JsonObject c) {
        JsonObject last = null;
        for (JsonObject p : rows("carLocations"))
            if (str(c, "carInfoId").equals(str(p, "carId")) && (last == null || str(p, "time").compareTo(str(last, "time")) > 0)) last = p;
        if (last != null) return last;
        JsonObject at = new JsonObject();
        at.add("lat", c.get("latitude"));
        at.add("lng", c.get("longitude"));
        at.addProperty("speed", "0");
        at.add("time", null);
        return at;
    }

    private static JsonObject lastLocation(JsonObject c) {
        JsonObject at = lastPoint(c), o = new JsonObject(), order = find("orders", "orderNumber", orderOf(c));
        JsonObject gps = find("gpsTypes", "code", str(c, "gpsType"));
        o.addProperty("lat", str(at, "lat"));
        o.addProperty("lng", str(at, "lng"));
        o.addProperty("gaoDeLat", str(at, "lat"));
        o.addProperty("gaoDeLng", str(at, "lng"));
        o.addProperty("time", str(at, "time"));
        o.addProperty("address", str(c, "address"));
        for (String f : new String[]{"vin", "licensePlate", "mid", "imei"}) o.add(f, c.get(f));
        o.addProperty("gpsType", str(gps, "value"));
        o.addProperty("currOrder", str(order, "orderNumber"));
        o.addProperty("userName", str(order, "userName"));
        o.addProperty("mobile", str(order, "mobile"));
        return o;
    }

    private static JsonObject option(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    static double num(JsonObject o, String field) {
        return str(o, field) == null ? 0 : Double.parseDouble(str(o, field));
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Vehicles() {}
}
