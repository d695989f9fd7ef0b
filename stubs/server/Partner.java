/*
 * Stand-in for the telematics partner (LocomotiveService, served under /partner/ by Server): the device token by
 * mid (mpsf/getJcyxTokenByMid, reached through UpdateBaseUrlInterceptor) and POST device/ with action getlatlng,
 * getbasestation, getdeviceinfo and gettrace_test, answered in the partner's own format {error_code, msg, ...}
 * from the vehicles' stored points ("carLocations", see Vehicles). Tokens are kept in table "partnerTokens".
 */
package server;

import static server.Server.find;
import static server.Server.insert;
import static server.Server.open;
import static server.Server.rows;
import static server.Server.str;
import static server.Vehicles.distance;
import static server.Vehicles.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

final class Partner {

    static void install() {
        open("POST /partner/mpsf/getJcyxTokenByMid", r -> new Server.Raw(token(r)));
        open("POST /partner/device/", r -> new Server.Raw(device(r)));
    }

    private static JsonObject token(Server.Req r) {
        JsonObject car = null, data = new JsonObject();
        for (JsonObject c : rows("vehicles"))
            if (!"deleted".equals(str(c, "status")) && r.s("mid") != null && r.s("mid").equals(str(c, "mid"))) car = c;
        JsonArray devInfo = new JsonArray();
        data.add("devInfo", devInfo);
        if (car == null) return answer(1, "设备不存在", data);
        JsonObject dev = new JsonObject(), token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("carId", str(car, "carInfoId"));
        insert("partnerTokens", token);
        dev.addProperty("imei", imei(car));
        dev.addProperty("token", str(token, "token"));
        dev.addProperty("upid", str(car, "carInfoId"));
        devInfo.add(dev);
        return answer(0, "成功", data);
    }

    private static JsonObject device(Server.Req r) {
        JsonObject token = find("partnerTokens", "token", r.s("token"));
        JsonObject car = token == null ? null : find("vehicles", "carInfoId", str(token, "carId"));
        if (car == null || !imei(car).equals(r.s("imei"))) return answer(911, "token无效，请重新获取", null);
        JsonObject at = Vehicles.lastPoint(car);
        switch (String.valueOf(r.s("action"))) {
            case "getlatlng": {
                JsonObject o = answer(0, "成功", null);
                o.addProperty("imei", imei(car));
                o.addProperty("lat", str(at, "lat"));
                o.addProperty("lng", str(at, "lng"));
                o.addProperty("time", str(at, "time"));
                o.addProperty("speed", str(at, "speed"));
                o.addProperty("address", str(car, "address"));
                o.addProperty("gps_status", "1");
                return o;
            }
            case "getbasestation": {
                // the cell the device is in: its position to two decimals, and how far off that is
                double lat = Math.round(num(at, "lat") * 100) / 100.0, lng = Math.round(num(at, "lng") * 100) / 100.0;
                JsonObject o = answer(0, "成功", null);
                o.addProperty("imei", imei(car));
                o.addProperty("lat", String.valueOf(lat));
                o.addProperty("lng", String.valueOf(lng));
                o.addProperty("radius", String.valueOf(Math.round(Math.max(100, distance(lat, lng, num(at, "lat"), num(at, "lng"))))));
                o.addProperty("time", str(at, "time"));
                return o;
            }
            case "getdeviceinfo": {
                JsonObject d = new JsonObject();
                List<JsonObject> all = Vehicles.points(str(car, "carInfoId"), "", "9");
                d.addProperty("imei", imei(car));
                d.addProperty("mid", str(car, "mid"));
                d.addProperty("nickname", str(car, "licensePlate"));
                d.addProperty("starttime", all.isEmpty() ? Vehicles.now().substring(0, 10) : str(all.get(0), "time").substring(0, 10));
                return answer(0, "成功", d);
            }
            case "gettrace_test": {
                List<JsonObject> points = Vehicles.points(str(car, "carInfoId"), String.valueOf(r.s("start_date")), String.valueOf(r.s("end_date")));
                JsonObject o = answer(0, "成功", null), max = null, other = new JsonObject();
                JsonArray all = new JsonArray();
                double km = 0, top = 0, hours = 0;
                for (int i = 0; i < points.size(); i++) {
                    JsonObject p = points.get(i), a = new JsonObject();
                    a.addProperty("lat", num(p, "lat"));
                    a.addProperty("lng", num(p, "lng"));
                    a.addProperty("time", str(p, "time"));
                    a.addProperty("speed", str(p, "speed"));
                    a.addProperty("run", num(p, "speed") > 0 ? 1 : 0);
                    all.add(a);
                    if (max == null || num(p, "speed") > top) {
                        max = a.deepCopy();
                        top = num(p, "speed");
                    }
                    if (i > 0) {
                        JsonObject q = points.get(i - 1);
                        km += distance(num(q, "lat"), num(q, "lng"), num(p, "lat"), num(p, "lng")) / 1000;
                        if (num(q, "speed") > 0) hours += minutes(str(p, "time")) / 60.0 - minutes(str(q, "time")) / 60.0;
                    }
                }
                if (max != null) max.addProperty("max_speed", String.valueOf(top));
                other.addProperty("miles", String.format("%.2f", km));
                other.addProperty("drivetime", String.format("%.2f", hours));
                other.addProperty("avg_speed", String.format("%.1f", hours > 0 ? km / hours : 0));
                other.addProperty("max_speed", String.valueOf(top));
                o.add("all", all);
                o.add("max_speed", max);
                o.add("other", other);
                return o;
            }
            default:
                return answer(1, "不支持的操作", null);
        }
    }

    private static String imei(JsonObject car) {
        return str(car, "imei") == null || str(car, "imei").isEmpty() ? String.valueOf(str(car, "mid")) : str(car, "imei");
    }

    /** Minutes since the start of the month of a "yyyy-MM-dd HH:mm:ss" time (points of one track stay within days). */
    private static int minutes(String time) {
        return Integer.parseInt(time.substring(8, 10)) * 1440 + Integer.parseInt(time.substring(11, 13)) * 60 + Integer.parseInt(time.substring(14, 16));
    }

    private static JsonObject answer(int code, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private Partner() {}
}
