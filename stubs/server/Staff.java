/*
 * Stand-in for the app's REST backend (see Server): permissions, roles and staff of the signed-in user's dealer —
 * dealer/authority, /dealer/roleManagement, /dealer/roleDealerDelete, /roleFunctions, myFunctions, dealer/confirmRole,
 * dealer/peopleManagement, /dealer/deletePeople, dealer/addPeople, dealer/queryRoleByUserId, /dealer/lookPeople,
 * dealer/confirmPeople, dealer/updatePeople. A role holds the codes of its menus and of their buttons (the menus
 * table); a staff member signs in with the account and password saved here (the password comes AES-encrypted
 * with the staff screen's key).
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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Registers handlers that keep the roles and STAFF users of the caller's dealerId in the shared
 * roles and users tables, and fail through mine() or person() when an id belongs to another
 * dealer. A role stores the checked menu codes, and the lookLevels type per menu, taken from the
 * submitted authorityList. tree() rebuilds the checkbox tree from the menus table and marks an
 * item held when the role lists its code or its id. Role deletion checks every id against all
 * users before it removes any row. New ids are one above the largest numeric id in the table, or
 * above 4000 for roles and 1000 for users. save() stores the first chosen shop as shopId. Deleting
 * a staff member drops their tokens.
 */
final class Staff {

    private static final String KEY = "AES_KEY_16_BYTES";

    static void install() {
        on("GET /dealer/authority", r -> {
            List<JsonObject> list = new ArrayList<>();
            int roles = roles(r.me).size(), people = people(r.me).size();
            for (String[] entry : new String[][]{{"14", "角色管理", String.valueOf(roles)}, {"15", "人员管理", String.valueOf(people)}}) {
                JsonObject o = new JsonObject();
                o.addProperty("menuId", entry[0]);
                o.addProperty("name", entry[1]);
                o.addProperty("num", entry[2]);
                list.add(o);
            }
            return list;
        });
        on("GET /dealer/roleManagement", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject role : roles(r.me)) list.add(roleItem(role));
            return list;
        });
        on("GET /dealer/roleDealerDelete", r -> {
            List<JsonObject> doomed = new ArrayList<>();
            for (String id : r.need("roleIds", "请选择角色").split(",")) {
                JsonObject role = mine(r.me, find("roles", "id", id.trim()));
                for (JsonObject u : rows("users"))
                    if (id.trim().equals(str(u, "roleId"))) throw fail("角色" + str(role, "roleName") + "下还有人员，不能删除");
                doomed.add(role);
            }
            for (JsonObject role : doomed) Server.delete("roles", role);
            return null;
        });
        on("GET /roleFunctions", r -> tree(mine(r.me, find("roles", "id", r.need("roleId", "请选择角色")))));
        on("GET /myFunctions", r -> tree(null));
        on("POST /dealer/confirmRole", r -> {
            String name = r.need("roleName", "请输入角色名称"), id = r.s("roleId");
            JsonObject role = "-1".equals(id) ? null : mine(r.me, find("roles", "id", id));
            for (JsonObject other : roles(r.me))
                if (other != role && name.equals(str(other, "roleName"))) throw fail(name + "已存在");
            JsonArray menus = new JsonArray();
            JsonObject levels = new JsonObject();
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("authorityList")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject menu = find("menus", "name", str(row, "name"));
                if (menu == null || !row.has("checked") || row.get("checked").getAsInt() != 1) continue;
                menus.add(str(menu, "code"));
                if (row.has("lookLevels") && row.get("lookLevels").isJsonObject())
                    levels.add(str(menu, "code"), row.getAsJsonObject("lookLevels").get("type"));
            }
            if (menus.size() == 0) throw fail("请选择权限");
            if (role == null) {
                role = new JsonObject();
                role.addProperty("id", nextId("roles", "id", 4000));
                role.addProperty("dealerId", str(r.me, "dealerId"));
                insert("roles", role);
            }
            role.addProperty("roleName", name);
            role.add("menus", menus);
            role.add("lookLevels", levels);
            return str(role, "id");
        });
        on("GET /dealer/peopleManagement", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : people(r.me)) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", str(u, "id"));
                o.addProperty("userName", str(u, "name"));
                o.addProperty("roleName", str(find("roles", "id", str(u, "roleId")), "roleName"));
                o.addProperty("delFlag", !str(u, "id").equals(str(r.me, "id")));
                o.addProperty("updateFlag", true);
                list.add(o);
            }
            return list;
        });
        on("GET /dealer/deletePeople", r -> {
            JsonObject u = person(r.me, r.need("userId", "请选择人员"));
            if (str(u, "id").equals(str(r.me, "id"))) throw fail("不能删除自己");
            Server.delete("users", u);
            Server.TOKENS.values().remove(str(u, "id"));
            return null;
        });
        on("GET /dealer/addPeople", r -> {
            JsonObject answer = new JsonObject();
            answer.add("shopRespList", shops(r.me, null));
            answer.add("roleRespList", roleOptions(r.me));
            return answer;
        });
        on("GET /dealer/queryRoleByUserId", r -> roleOptions(person(r.me, r.need("userId", "请选择人员"))));
        on("GET /dealer/lookPeople", r -> {
            JsonObject u = person(r.me, r.need("peopleId", "请选择人员")), role = find("roles", "id", str(u, "roleId"));
            JsonObject o = new JsonObject();
            o.addProperty("peopleId", str(u, "id"));
            o.addProperty("userId", str(r.me, "id"));
            o.addProperty("roleId", str(u, "roleId"));
            o.addProperty("roleName", str(role, "roleName"));
            o.addProperty("userName", str(u, "name"));
            o.addProperty("mobile", str(u, "phone"));
            o.addProperty("account", str(u, "account"));
            o.addProperty("passWord", encrypt(str(u, "password")));
            o.add("shopIds", shops(r.me, u));
            return o;
        });
        on("POST /dealer/confirmPeople", r -> save(r, new JsonObject()));
        on("POST /dealer/updatePeople", r -> save(r, person(r.me, r.need("peopleId", "请选择人员"))));
    }

    /** Checks and stores a staff member's role, name, phone, account, password and shops. */
    private static Object save(Server.Req r, JsonObject u) {
        JsonObject role = mine(r.me, find("roles", "id", r.need("roleId", "请先选择角色")));
        String name = r.need("userName", "请输入姓名"), phone = r.need("mobile", "请输入手机号");
        String account = r.need("account", "请输入6-15位英文和数字登录账号");
        String pwd = Account.decrypt(r.need("passWord", "请输入6-15位英文和数字密码"), KEY);
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (!account.matches("[A-Za-z0-9]{6,16}")) throw fail("请输入6-15位英文和数字登录账号");
        if (!pwd.matches("[A-Za-z0-9]{6,16}")) throw fail("请输入6-15位英文和数字密码");
        JsonObject taken = find("users", "account", account);
        if (taken != null && taken != u) throw fail("该账号已存在");
        JsonArray shopIds = new JsonArray();
        JsonElement chosen = r.json.getAsJsonObject().get("shopIds");
        if (chosen != null && chosen.isJsonArray())
            for (JsonElement e : chosen.getAsJsonArray()) {
                JsonObject shop = find("shops", "name", str(e.getAsJsonObject(), "shopName"));
                if (shop != null && str(shop, "dealerId").equals(str(r.me, "dealerId"))) shopIds.add(str(shop, "id"));
            }
        if (!u.has("id")) {
            String id = nextId("users", "id", 1000);
            u.addProperty("id", id);
            u.addProperty("userUuid", "u" + id);
            u.addProperty("userType", "STAFF");
            u.addProperty("status", "PASS");
            u.addProperty("dealerId", str(r.me, "dealerId"));
            insert("users", u);
        }
        u.addProperty("account", account);
        u.addProperty("password", pwd);
        u.addProperty("name", name);
        u.addProperty("phone", phone);
        u.addProperty("roleId", str(role, "id"));
        u.add("shopIds", shopIds);
        u.addProperty("shopId", shopIds.size() == 0 ? null : shopIds.get(0).getAsString());
        return str(u, "id");
    }

    /** The permission tree: each home menu with its buttons, checked as the role holds them (none for a new role). */
    private static List<JsonObject> tree(JsonObject role) {
        List<JsonObject> roots = new ArrayList<>();
        for (JsonObject menu : rows("menus")) {
            if (!"home".equals(str(menu, "type"))) continue;
            JsonObject root = permItem(menu, role);
            JsonObject level = new JsonObject();
            String type = role != null && role.has("lookLevels") ? str(role.getAsJsonObject("lookLevels"), str(menu, "code")) : null;
            level.addProperty("type", "ONLY".equals(type) ? "ONLY" : "ALL");
            level.addProperty("name", "ONLY".equals(type) ? "仅自己" : "所有");
            root.add("lookLevels", level);
            JsonArray children = new JsonArray();
            for (JsonObject button : rows("menus"))
                if (str(menu, "id").equals(str(button, "parentId")) && "button".equals(str(button, "type"))) children.add(permItem(button, role));
            root.add("list", children);
            roots.add(root);
        }
        return roots;
    }

    private static JsonObject permItem(JsonObject menu, JsonObject role) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(menu, "name"));
        boolean held = false;
        if (role != null && role.has("menus"))
            for (JsonElement e : role.getAsJsonArray("menus"))
                held |= e.getAsString().equals(str(menu, "code")) || e.getAsString().equals(str(menu, "id"));
        o.addProperty("checked", held ? 1 : 0);
        return o;
    }

    private static List<JsonObject> roles(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject role : rows("roles")) if (String.valueOf(str(me, "dealerId")).equals(str(role, "dealerId"))) list.add(role);
        return list;
    }

    private static JsonObject roleItem(JsonObject role) {
        JsonObject o = new JsonObject();
        o.addProperty("roleId", str(role, "id"));
        o.addProperty("roleName", str(role, "roleName"));
        o.addProperty("updateFlag", true);
        return o;
    }

    private static JsonArray roleOptions(JsonObject me) {
        JsonArray list = new JsonArray();
        for (JsonObject role : roles(me)) {
            JsonObject o = new JsonObject();
            o.addProperty("roleId", str(role, "id"));
            o.addProperty("roleName", str(role, "roleName"));
            list.add(o);
        }
        return list;
    }

    /** The dealer's staff (users with a role). */
    private static List<JsonObject> people(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : rows("users"))
            if ("STAFF".equals(str(u, "userType")) && String.valueOf(str(me, "dealerId")).equals(str(u, "dealerId"))) list.add(u);
        return list;
    }

    private static JsonObject person(JsonObject me, String id) {
        for (JsonObject u : people(me)) if (id.equals(str(u, "id"))) return u;
        throw fail("人员不存在");
    }

    /** A row of the user's dealer, or a failure. */
    private static JsonObject mine(JsonObject me, JsonObject row) {
        if (row == null || !String.valueOf(str(me, "dealerId")).equals(str(row, "dealerId"))) throw fail("角色不存在");
        return row;
    }

    /** The dealer's shops, selected as the staff member works in them (none selected for a new one). */
    private static JsonArray shops(JsonObject me, JsonObject person) {
        JsonArray list = new JsonArray();
        for (JsonObject s : rows("shops")) {
            if (!String.valueOf(str(me, "dealerId")).equals(str(s, "dealerId"))) continue;
            boolean selected = false;
            if (person != null && person.has("shopIds"))
                for (JsonElement e : person.getAsJsonArray("shopIds")) selected |= e.getAsString().equals(str(s, "id"));
            else if (person != null) selected = str(s, "id").equals(str(person, "shopId"));
            JsonObject o = new JsonObject();
            o.addProperty("shopName", str(s, "name"));
            o.addProperty("selected", selected);
            list.add(o);
        }
        return list;
    }

    private static String nextId(String table, String field, int floor) {
        int max = floor;
        for (JsonObject o : rows(table))
            if (str(o, field) != null && str(o, field).matches("\\d{1,9}")) max = Math.max(max, Integer.parseInt(str(o, field)));
        return String.valueOf(max + 1);
    }

    private static String encrypt(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private Staff() {}
}
