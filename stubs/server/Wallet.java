/*
 * Stand-in for the app's REST backend (see Server): the dealer's finance — account overview (/dealer/queryFinance,
 * /user/getUnsettledAmount, /user/getUnsettledDetailDtoPageList), withdrawals (/dealer/queryDealerCostInfoCheck,
 * /dealer/queryDealerCostInfo, /dealer/getVerifyCode, /dealer/withdrawDeposit; the codes of Shops'
 * /dealer/getQxzBappVerifyCode are checked here too), the Alipay
 * binding (/dealer/getAuthInfo, /dealer/getUserInfo, /dealer/userIdentityCertificationContrast), the bank card
 * (/dealer/getDealerAccountInfo, /dealer/modifyDealerAccountInfo), auto-recharge (/dealer/getDealerAmountInfoByDealerId,
 * /dealer/saveAutoRechargeInfo), recharge (/wallet/queryRechargeInfo, /wallet/accountBalanceRecharge,
 * /wallet/jingDongRecharge), bills (/dealer/queryCostType, /dealer/queryDealerBillDetailsById,
 * /setMeal/queryDealerWalletDetailsById), credit-deduction records (/order/getCreditDeductionApplyPageList) and the VIP
 * plans (/setMeal/querySetMealList, /setMeal/buy).
 * Store: "finance" (one row per dealer or shop: account balance, frozen part, bank card, bound Alipay account,
 * auto-recharge), "bills" (book "account" or "wallet", signed amounts), "costTypes", "unsettled", "rechargePackages",
 * "recharges", "setMeals", "creditApplies"; the wallet balance and the VIP state stay on the dealers / shops rows that
 * GET /user/getUserInfoV2 answers.
 */
package server;

import static server.Server.fail;
import static server.Server.find;
import static server.Server.insert;
import static server.Server.on;
import static server.Server.rows;
import static server.Server.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

final class Wallet {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void install() {
        on("POST /dealer/queryFinance", r -> {
            JsonObject fin = finance(r), answer = new JsonObject();
            BigDecimal total = BigDecimal.ZERO, today = BigDecimal.ZERO;
            for (JsonObject b : bills(r.me, "account")) {
                BigDecimal a = money(str(b, "amount"));
                if (a.signum() <= 0) continue;
                total = total.add(a);
                if (str(b, "createTime").startsWith(LocalDate.now().toString())) today = today.add(a);
            }
            boolean sp = "SP".equals(str(ref(r.me), "dealerAndShopType"));
            answer.addProperty("dealerId", str(ref(r.me), "id"));
            answer.addProperty("accountBalance", fmt(money(str(fin, "accountBalance"))));
            answer.addProperty("cumulativeGrossIncome", fmt(total));
            answer.addProperty("yesterdayGrossEarnings", fmt(today));
            answer.addProperty("amountAvailableForWithdrawal", fmt(available(fin)));
            answer.addProperty("showSpeedWithdrawalBtn", true);
            answer.addProperty("showAutoRechargeBtn", !sp);
            answer.addProperty("showAmtBtnFlag", "Y");
            answer.addProperty("showWalletDetailBtnFlag", sp ? "N" : "Y");
            return answer;
        });
        on("GET /user/getUnsettledAmount", r -> {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject u : unsettled(r)) sum = sum.add(money(str(u, "payMoney")));
            return fmt(sum);
        });
        on("POST /user/getUnsettledDetailDtoPageList", r -> Messages.page(unsettled(r), num(r, "pageNum"), num(r, "pageSize")));

        on("POST /dealer/queryDealerCostInfoCheck", r -> {
            JsonObject fin = finance(r);
            if ("slow".equals(r.s("withType")) && str(fin, "cardNo") == null) throw fail("请先完善收款银行卡信息");
            if (available(fin).signum() <= 0) throw fail("暂无可提现金额");
            return "ok";
        });
        on("POST /dealer/queryDealerCostInfo", r -> {
            JsonObject fin = finance(r), info = new JsonObject();
            info.addProperty("amount", available(fin).doubleValue());
            info.addProperty("dealerName", str(ref(r.me), "name"));
            info.addProperty("dealerCertNo", str(fin, "certNo"));
            info.addProperty("bankName", str(fin, "bankName"));
            info.addProperty("bankMobile", str(fin, "bankMobile"));
            info.addProperty("alipayAcctNo", str(fin, "alipayAcctNo"));
            info.add("withdrawalExplain", Server.GSON.toJsonTree("quick".equals(r.s("withType"))
                    ? Arrays.asList("极速提现实时到账至绑定的支付宝账户", "单笔提现金额不超过可提现金额")
                    : Arrays.asList("提现申请提交后1-3个工作日到账", "可提现金额 = 账户余额 - 冻结金额")));
            return info;
        });
        on("GET /dealer/getVerifyCode", r -> sendCode(r.s("phone"), "withdraw"));
        on("POST /dealer/withdrawDeposit", r -> {
            JsonObject fin = finance(r);
            BigDecimal amount = amount(r.need("amount", "请输入提现金额"));
            if (amount.signum() <= 0) throw fail("提现金额必须大于0元");
            if (amount.compareTo(available(fin)) > 0) throw fail("提现金额不得大于可提现金额");
            boolean quick = "quick".equals(r.s("withdrawType"));
            String channel = quick ? "alipay" : r.need("slowChannel", "请选择提现账户");
            if (!r.need("phone", "手机号有误").equals(str(fin, "bankMobile"))) throw fail("手机号有误");
            checkCode(r, r.s("phone"), quick ? "quickWithdrawal" : "withdraw");
            String to = "alipay".equals(channel) ? str(fin, "alipayAcctNo") : str(fin, "cardNo");
            if (to == null) throw fail("alipay".equals(channel) ? "请先绑定支付宝账户" : "请先完善收款银行卡信息");
            fin.addProperty("accountBalance", fmt(money(str(fin, "accountBalance")).subtract(amount)));
            JsonObject bill = bill(r.me, "account", "withdraw", amount.negate());
            bill.addProperty("remark", ("alipay".equals(channel) ? "提现至支付宝 " : "提现至银行卡 ") + to);
            return str(bill, "id");
        });

        on("POST /dealer/getAuthInfo", r -> {
            String target = UUID.randomUUID().toString().replace("-", "");
            JsonObject auth = new JsonObject();
            auth.addProperty("targetId", target);
            auth.addProperty("userId", str(r.me, "id"));
            auth.addProperty("logonId", r.need("logonId", "请输入支付宝账号"));
            insert("aliAuths", auth);
            return "apiname=com.alipay.account.auth&app_id=2021000000000000&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                    + "&pid=2088000000000000&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + target;
        });
        on("GET /dealer/getUserInfo", r -> {
            // the auth code would be exchanged at Alipay's server; here it stands for one Alipay user
            String code = r.need("authorizationCode", "授权码为空");
            JsonObject token = new JsonObject();
            token.addProperty("aliUserId", "2088" + String.format("%012d", Math.abs((long) code.hashCode()) % 1_000_000_000_000L));
            token.addProperty("accessToken", UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("userId", str(r.me, "id"));
            insert("aliTokens", token);
            return token;
        });
        on("POST /dealer/userIdentityCertificationContrast", r -> {
            JsonObject token = find("aliTokens", "accessToken", r.need("accessToken", "支付宝授权已失效"));
            if (token == null || !str(token, "userId").equals(str(r.me, "id")) || !str(token, "aliUserId").equals(r.s("aliUserId")))
                throw fail("支付宝授权已失效");
            String type = r.need("operationType", "缺少操作类型");
            checkCode(r, r.need("mobile", "手机号为空"), type);
            JsonObject fin = finance(r), answer = new JsonObject();
            if ("addAliPay".equals(type) && str(fin, "alipayAcctNo") != null) {
                answer.addProperty("passed", "F");
                answer.addProperty("failReason", "已绑定支付宝账户，请使用修改");
                return answer;
            }
            fin.addProperty("alipayAcctNo", r.need("logonId", "请输入支付宝账号"));
            fin.addProperty("aliUserId", str(token, "aliUserId"));
            answer.addProperty("passed", "T");
            return answer;
        });

        on("GET /dealer/getDealerAccountInfo", r -> {
            JsonObject fin = finance(r), bean = new JsonObject();
            for (String f : BANK) bean.add(f, fin.get(f));
            bean.addProperty("dealerId", str(ref(r.me), "id"));
            return bean;
        });
        on("POST /dealer/modifyDealerAccountInfo", r -> {
            JsonObject fin = finance(r);
            r.need("accountNumberMame", "请输入账户名称");
            if (!r.need("cardNo", "请输入银行卡号").matches("\\d{12,19}")) throw fail("银行卡号格式错误");
            r.need("bankCode", "请选择开户银行");
            r.need("subbranchCode", "请输入联行号");
            if (Boolean.parseBoolean(r.s("publicAccount"))) r.need("bankDepositName", "请输入开户支行");
            for (String f : BANK) if (r.json.getAsJsonObject().has(f)) fin.add(f, r.json.getAsJsonObject().get(f));
            return "ok";
        });

        on("GET /dealer/getDealerAmountInfoByDealerId", r -> {
            JsonObject fin = finance(r), bean = new JsonObject();
            if (!str(ref(r.me), "id").equals(r.s("dealerId"))) throw fail("无权查看该账户");
            bean.addProperty("autoRecharge", str(fin, "autoRecharge") == null ? "0" : str(fin, "autoRecharge"));
            bean.add("autoRechargeAmt", fin.get("autoRechargeAmt"));
            bean.add("autoRechargeTag", fin.get("autoRechargeTag"));
            return bean;
        });
        on("POST /dealer/saveAutoRechargeInfo", r -> {
            JsonObject fin = finance(r);
            if (!str(ref(r.me), "id").equals(r.s("dealerId"))) throw fail("无权修改该账户");
            String on = r.need("autoRecharge", "缺少开关状态");
            if ("1".equals(on)) {
                if (amount(r.need("autoRechargeAmt", "请设置账户余额自动转账到钱包金额")).signum() <= 0) throw fail("转账金额必须大于0元");
                fin.addProperty("autoRechargeAmt", r.s("autoRechargeAmt"));
                fin.addProperty("autoRechargeTag", amount(r.need("autoRechargeTag", "请选择钱包最低剩余金额")).toPlainString());
            }
            fin.addProperty("autoRecharge", on);
            return "ok";
        });

        on("POST /wallet/queryRechargeInfo", r -> {
            JsonObject fin = finance(r), bean = new JsonObject();
            bean.addProperty("minRechargeAmount", fin.get("minRechargeAmount").getAsInt());
            bean.addProperty("newDealer", bills(r.me, "wallet").stream().noneMatch(b -> "recharge".equals(str(b, "costType"))));
            bean.add("walletRechargePackageDtoList", Server.GSON.toJsonTree(rows("rechargePackages")));
            JsonArray types = new JsonArray();
            String[][] all = {{"amountBalance", "账户余额(" + fmt(money(str(fin, "accountBalance"))) + "元)"}, {"jdPay", "京东支付"}, {"alipay", "支付宝"}};
            for (String[] t : all) {
                JsonObject type = new JsonObject();
                type.addProperty("rechargeType", t[0]);
                type.addProperty("rechargeTypeNote", t[1]);
                type.addProperty("checked", types.size() == 0);
                types.add(type);
            }
            bean.add("walletRechargeTypeDtoList", types);
            bean.add("rechargeExplain", Server.GSON.toJsonTree(Arrays.asList("充值金额为10的倍数，最低" + str(fin, "minRechargeAmount") + "元", "钱包余额用于支付平台服务费、套餐费用")));
            JsonArray purposes = new JsonArray();
            for (String[] p : new String[][]{{"setMeal", "VIP套餐", "true"}, {"serviceFee", "平台服务费", "true"}, {"withdraw", "提现", "false"}}) {
                JsonObject purpose = new JsonObject();
                purpose.addProperty("purpose", p[0]);
                purpose.addProperty("purposeNote", p[1]);
                purpose.addProperty("support", Boolean.parseBoolean(p[2]));
                purposes.add(purpose);
            }
            bean.add("walletRechargePurposeDtoList", purposes);
            return bean;
        });
        on("POST /wallet/accountBalanceRecharge", r -> {
            JsonObject fin = finance(r);
            BigDecimal amount = rechargeAmount(r, fin);
            if (amount.compareTo(available(fin)) > 0) throw fail("账户可用余额不足");
            BigDecimal gift = BigDecimal.ZERO;
            for (JsonObject p : rows("rechargePackages"))
                if (money(str(p, "chargeAmount")).compareTo(amount) == 0) gift = money(str(p, "handselAmount"));
            fin.addProperty("accountBalance", fmt(money(str(fin, "accountBalance")).subtract(amount)));
            JsonObject ref = ref(r.me);
            ref.addProperty("walletBalance", fmt(money(str(ref, "walletBalance")).add(amount).add(gift)));
            bill(r.me, "account", "recharge", amount.negate()).addProperty("remark", "账户余额充值钱包");
            JsonObject in = bill(r.me, "wallet", "recharge", amount.add(gift));
            in.addProperty("flowType", "钱包充值");
            in.addProperty("rechargeUserName", str(r.me, "name"));
            return "ok";
        });
        on("POST /wallet/jingDongRecharge", r -> {
            JsonObject fin = finance(r);
            BigDecimal amount = rechargeAmount(r, fin);
            String type = r.need("rechargeType", "请选择充值方式"), id = "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            JsonObject charge = new JsonObject(), credential = new JsonObject(), pay = new JsonObject();
            charge.addProperty("id", id);
            charge.addProperty("object", "charge");
            charge.addProperty("channel", type);
            charge.addProperty("amount", amount.movePointRight(2).intValue());
            charge.addProperty("paid", false);
            pay.addProperty("orderInfo", "alipays://platformapi/startapp?appId=20000067&orderId=" + id);
            credential.add(type, pay);
            charge.add("credential", credential);
            JsonObject recharge = new JsonObject();
            recharge.addProperty("id", id);
            recharge.addProperty("refId", str(ref(r.me), "id"));
            recharge.addProperty("amount", fmt(amount));
            recharge.addProperty("rechargeType", type);
            recharge.addProperty("status", "unpaid");
            insert("recharges", recharge);
            return Server.GSON.toJson(charge);
        });

        on("GET /dealer/queryCostType", r -> {
            JsonObject bean = new JsonObject(), ref = ref(r.me);
            String io = r.s("isExpendAndIncome");
            JsonArray types = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("value", "ALL");
            all.addProperty("label", "全部");
            types.add(all);
            for (JsonObject t : rows("costTypes"))
                if (io == null || io.isEmpty() || io.equals(str(t, "income"))) {
                    JsonObject type = new JsonObject();
                    type.addProperty("value", str(t, "value"));
                    type.addProperty("label", str(t, "label"));
                    types.add(type);
                }
            bean.add("queryCostTypeResp", types);
            JsonArray shops = new JsonArray();
            if (str(r.me, "shopId") == null) {
                shops.add(shopItem(str(ref, "id"), "全部门店"));
                for (JsonObject s : rows("shops"))
                    if (str(ref, "id").equals(str(s, "dealerId"))) shops.add(shopItem(str(s, "id"), str(s, "name")));
            }
            bean.add("shopListResps", shops);
            return bean;
        });
        on("POST /dealer/queryDealerBillDetailsById", r -> {
            String type = r.s("type"), shop = r.s("dealerId"), io = r.s("isExpendAndIncome"), like = r.s("likeStr");
            List<JsonObject> list = new ArrayList<>();
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
            for (JsonObject b : bills(r.me, "account")) {
                BigDecimal a = money(str(b, "amount"));
                if (type != null && !type.isEmpty() && !"ALL".equals(type) && !type.equals(str(b, "costType"))) continue;
                if (shop != null && !shop.isEmpty() && !shop.equals(str(ref(r.me), "id")) && !shop.equals(str(b, "shopId"))) continue;
                if ("Y".equals(io) && a.signum() < 0 || "N".equals(io) && a.signum() > 0) continue;
                if (!inRange(str(b, "createTime"), r.s("date"), r.s("endDate")) || !matches(b, like)) continue;
                if (a.signum() > 0) in = in.add(a); else out = out.add(a.negate());
                JsonObject row = new JsonObject();
                row.addProperty("orderNumber", str(b, "orderNumber"));
                row.addProperty("flowType", str(b, "orderNumber") == null ? 7 : 1);
                row.addProperty("periods", str(b, "periods"));
                row.addProperty("spuName", str(b, "spuName"));
                row.addProperty("userName", str(b, "userName"));
                row.addProperty("amount", (a.signum() > 0 ? "+" : "") + fmt(a));
                row.addProperty("date", str(b, "createTime"));
                JsonObject s = find("shops", "id", str(b, "shopId"));
                row.addProperty("shopName", s == null ? null : str(s, "name"));
                JsonObject t = find("costTypes", "value", str(b, "costType"));
                row.addProperty("type", t == null ? str(b, "remark") : str(t, "label"));
                list.add(row);
            }
            JsonObject fin = finance(r), answer = new JsonObject();
            answer.addProperty("totalIncome", "N".equals(io) ? null : fmt(in));
            answer.addProperty("totalExpend", "Y".equals(io) ? null : fmt(out));
            answer.addProperty("accountBalance", fmt(money(str(fin, "accountBalance"))));
            answer.addProperty("amountAvailableForWithdrawal", fmt(available(fin)));
            answer.add("basePageResponse", Messages.page(list, num(r, "pageNum"), num(r, "pageSize")));
            return answer;
        });
        on("POST /setMeal/queryDealerWalletDetailsById", r -> {
            String orderType = r.s("orderType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : bills(r.me, "wallet")) {
                if (orderType != null && !orderType.isEmpty() && !orderType.equals(str(b, "orderType"))) continue;
                if (!inRange(str(b, "createTime"), r.s("startDate"), r.s("endDate")) || !matches(b, r.s("keyStr"))) continue;
                BigDecimal a = money(str(b, "amount"));
                JsonObject row = new JsonObject();
                row.addProperty("amount", fmt(a));
                row.addProperty("createDate", str(b, "createTime"));
                row.addProperty("orderNumber", str(b, "orderNumber") == null ? null : "订单号：" + str(b, "orderNumber"));
                for (String f : new String[]{"orderType", "flowType", "rechargeUserName", "userName", "mobile"}) row.add(f, b.get(f));
                row.addProperty("orderPeriods", str(b, "periods"));
                JsonObject s = find("shops", "id", str(b, "shopId"));
                row.addProperty("shopName", s == null ? null : str(s, "name"));
                list.add(row);
            }
            return Messages.page(list, num(r, "pageNum"), num(r, "pageSize"));
        });

        on("POST /order/getCreditDeductionApplyPageList", r -> {
            JsonObject u = find("users", "userUuid", r.need("userUUId", "缺少用户"));
            if (u == null || !str(u, "id").equals(str(r.me, "id"))) throw fail("无权查看该用户");
            String status = r.s("status");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows("creditApplies")) {
                if (!mine(r.me, c)) continue;
                if (status != null && !"ALL".equals(status) && !status.equals(str(c, "status"))) continue;
                if (!inRange(str(c, "applyTime"), r.s("startDate"), r.s("endDate")) || !matches(c, r.s("keyStr"))) continue;
                list.add(0, c);
            }
            return Messages.page(list, num(r, "pageNum"), num(r, "pageSize"));
        });

        on("GET /setMeal/querySetMealList", r -> {
            if (!str(r.me, "id").equals(r.s("userId"))) throw fail("无权查看该用户");
            return rows("setMeals");
        });
        on("POST /setMeal/buy", r -> {
            JsonObject ref = ref(r.me);
            if (str(r.me, "shopId") != null || !"DEALER".equals(str(r.me, "userType"))) throw fail("请用总账号开通VIP套餐");
            if ("SP".equals(str(ref, "dealerAndShopType"))) throw fail("分佣商户不支持开通VIP套餐");
            JsonObject meal = find("setMeals", "setMealId", r.need("setMealId", "请先选择套餐"));
            if (meal == null) throw fail("套餐不存在");
            String coupon = str(meal, "couponAmount");
            BigDecimal price = coupon != null && money(coupon).signum() > 0 ? money(coupon) : money(str(meal, "setMealAmount"));
            BigDecimal balance = money(str(ref, "walletBalance"));
            if (balance.compareTo(price) < 0) throw fail("钱包余额不足，请先充值");
            ref.addProperty("walletBalance", fmt(balance.subtract(price)));
            LocalDate from = LocalDate.now();
            if (ref.has("vip") && ref.get("vip").getAsBoolean() && str(ref, "endDated") != null) {
                LocalDate end = LocalDate.parse(str(ref, "endDated").substring(0, 10));
                if (end.isAfter(from)) from = end;
            }
            ref.addProperty("vip", true);
            ref.addProperty("endDated", from.plusMonths(meal.get("months").getAsInt()).toString());
            JsonObject bill = bill(r.me, "wallet", "setMeal", price.negate());
            bill.addProperty("flowType", "购买" + str(meal, "setMealName") + "套餐");
            return str(bill, "id");
        });
    }

    private static final String[] BANK = {"publicAccount", "bankCardFont", "accountNumberMame", "cardNo", "bankName", "bankCode", "bankDepositName", "subbranchCode"};

    /** The shop the user belongs to, else its dealer: the row whose wallet and VIP state the app shows. */
    static JsonObject ref(JsonObject user) {
        JsonObject ref = find("shops", "id", str(user, "shopId"));
        if (ref == null) ref = find("dealers", "id", str(user, "dealerId"));
        if (ref == null) throw fail("商户信息不存在");
        return ref;
    }

    /** The signed-in user's finance row (and the userId the app sends must be the signed-in one). */
    private static JsonObject finance(Server.Req r) {
        String userId = r.s("userId");
        if (userId != null && !userId.equals(str(r.me, "id"))) throw fail("无权操作该账户");
        JsonObject fin = find("finance", "refId", str(ref(r.me), "id"));
        if (fin == null) throw fail("暂未开通账户");
        return fin;
    }

    private static BigDecimal available(JsonObject fin) {
        BigDecimal a = money(str(fin, "accountBalance")).subtract(money(str(fin, "frozenAmount")));
        return a.signum() < 0 ? BigDecimal.ZERO : a;
    }

    /** Bills of the user's book, newest first: a shop user sees its shop's, a dealer all of its own. */
    private static List<JsonObject> bills(JsonObject user, String book) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : rows("bills")) if (book.equals(str(b, "book")) && mine(user, b)) list.add(b);
        list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return list;
    }

    private static boolean mine(JsonObject user, JsonObject row) {
        String shop = str(user, "shopId");
        return shop == null ? str(user, "dealerId").equals(str(row, "dealerId")) : shop.equals(str(row, "shopId"));
    }

    private static JsonObject bill(JsonObject user, String book, String costType, BigDecimal amount) {
        int max = 0;
        for (JsonObject b : rows("bills")) max = Math.max(max, Integer.parseInt(str(b, "id")));
        JsonObject bill = new JsonObject();
        bill.addProperty("id", String.valueOf(max + 1));
        bill.addProperty("dealerId", str(user, "dealerId"));
        bill.addProperty("shopId", str(user, "shopId"));
        bill.addProperty("book", book);
        bill.addProperty("costType", costType);
        bill.addProperty("billType", costType);
        bill.addProperty("amount", fmt(amount));
        bill.addProperty("createTime", LocalDateTime.now().format(TIME));
        insert("bills", bill);
        return bill;
    }

    private static List<JsonObject> unsettled(Server.Req r) {
        if (!str(r.me, "userUuid").equals(r.s("userUuid"))) throw fail("无权查看该用户");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : rows("unsettled")) {
            JsonObject order = find("orders", "orderNumber", str(u, "orderNumber"));
            if (order == null || !mine(r.me, order)) continue;
            JsonObject row = new JsonObject(), shop = find("shops", "id", str(order, "shopId"));
            row.addProperty("orderNumber", str(order, "orderNumber"));
            row.addProperty("userName", str(order, "userName"));
            row.addProperty("shopName", shop == null ? "" : str(shop, "name"));
            row.addProperty("repaymentDate", str(u, "repaymentDate"));
            row.addProperty("payMoney", str(u, "payMoney"));
            list.add(row);
        }
        return list;
    }

    private static Object sendCode(String phone, String operationType) {
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        JsonObject sms = new JsonObject();
        sms.addProperty("seq", UUID.randomUUID().toString());
        sms.addProperty("phone", phone);
        sms.addProperty("operationType", operationType);
        sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        sms.addProperty("time", System.currentTimeMillis());
        insert("sms", sms);
        JsonObject answer = new JsonObject();
        answer.addProperty("seq", str(sms, "seq"));
        answer.addProperty("phone", phone);
        answer.addProperty("operationType", operationType);
        return answer;
    }

    /** The code sent under seq to that phone for that operation, unused and at most 5 minutes old. */
    private static void checkCode(Server.Req r, String phone, String operationType) {
        JsonObject sms = find("sms", "seq", r.need("seq", "请先获取验证码"));
        if (sms == null || !phone.equals(str(sms, "phone")) || !operationType.equals(str(sms, "operationType"))) throw fail("请先获取验证码");
        if (sms.has("used") || System.currentTimeMillis() - sms.get("time").getAsLong() > 300_000) throw fail("验证码已失效，请重新获取");
        if (!r.need("verifyCode", "请输入验证码").equals(str(sms, "code"))) throw fail("验证码错误");
        sms.addProperty("used", true);
    }

    private static BigDecimal rechargeAmount(Server.Req r, JsonObject fin) {
        BigDecimal amount = amount(r.need("rechargeAmount", "请输入金额"));
        int min = fin.get("minRechargeAmount").getAsInt();
        if (amount.compareTo(BigDecimal.valueOf(min)) < 0 || amount.remainder(BigDecimal.TEN).signum() != 0)
            throw fail("自定义金额" + min + "元起且为10的倍数");
        return amount;
    }

    private static JsonObject shopItem(String id, String name) {
        JsonObject shop = new JsonObject();
        shop.addProperty("dealerId", id);
        shop.addProperty("shopName", name);
        return shop;
    }

    private static boolean inRange(String time, String start, String end) {
        String day = time.substring(0, 10);
        return (start == null || start.isEmpty() || day.compareTo(start) >= 0) && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static boolean matches(JsonObject row, String key) {
        if (key == null || key.trim().isEmpty()) return true;
        for (String f : new String[]{"orderNumber", "userName", "mobile", "spuName"})
            if (str(row, f) != null && str(row, f).contains(key.trim())) return true;
        return false;
    }

    private static int num(Server.Req r, String name) {
        return (int) Double.parseDouble(r.need(name, "缺少分页参数"));
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw fail("金额格式错误");
        }
    }

    private static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String fmt(BigDecimal a) {
        return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private Wallet() {}
}
