// Stand-in for the app's gateway server, for tests and the README's start command:
// wallet endpoints (balance, bills, withdraw password, withdrawals, bank cards; path driveraccount).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Handler.env;
import static backend.Handler.str;

/** Inner code is 200 on success (the wallet beans read it as an Int), 400 with a msg otherwise. */
final class WalletHandlers {

    static final String ACCOUNT = "saasmobileapi/driveraccount";
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private WalletHandlers() {
    }

    static void register(BackendServer server) {
        server.register(ACCOUNT, "getdriveraccountbalance", (body, call) -> {
            WalletState.Wallet w = wallet(body, call);
            double cashing = 0;
            for (WalletState.Withdrawal x : w.withdrawals) {
                if ("1".equals(x.withdrawalStatus)) cashing += Double.parseDouble(x.amount);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalMoney", money(sum(w, 1, 0) - sum(w, 2, 0) + cashing));
            data.addProperty("canCashMoney", money(canCash(w)));
            data.addProperty("cashingMoney", money(cashing));
            data.addProperty("accountStatus", "1");
            data.addProperty("canCashCount", String.valueOf(w.canCashCount));
            data.addProperty("cardStatus", w.cards.isEmpty() ? "0" : "1");
            data.addProperty("secretStatus", w.password == null ? "0" : "1");
            data.addProperty("withdrawableWaitingDays", w.withdrawableWaitingDays);
            data.addProperty("totalCashCount", String.valueOf(w.withdrawals.size()));
            data.addProperty("fee", w.fee);
            return ok("查询成功", data);
        });

        // billType "0" all, "1" income, "2" expense, "3" all within startDay..endDay (yyyy-MM-dd, "0" = open).
        server.register(ACCOUNT, "getdriverbill", (body, call) -> {
            WalletState.Wallet w = wallet(body, call);
            String type = first(body, "billType", "type");
            LocalDate from = day(first(body, "startDay", "startTime", "beginDate"));
            LocalDate to = day(first(body, "endDay", "endTime"));
            List<WalletState.Bill> list = new ArrayList<>();
            double in = 0, out = 0;
            for (WalletState.Bill b : w.bills) {
                LocalDate d = Instant.ofEpochSecond(b.transactionTime).atZone(ZONE).toLocalDate();
                if ("1".equals(type) && b.billType != 1 || "2".equals(type) && b.billType != 2) continue;
                if ("3".equals(type) && (from != null && d.isBefore(from) || to != null && d.isAfter(to))) continue;
                list.add(0, b);
                if (b.billType == 1) in += Double.parseDouble(b.money); else out += Double.parseDouble(b.money);
            }
            int pageNo = num(first(body, "pageNo", "pageNum"), 1), pageSize = num(str(body, "pageSize"), 20);
            JsonArray rows = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(list.size(), pageNo * pageSize); i++) {
                WalletState.Bill b = list.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("billNo", b.billNo);
                o.addProperty("billStatus", b.billStatus);
                o.addProperty("billSubType", b.billSubType);
                o.addProperty("billType", b.billType);
                o.addProperty("comment", b.comment);
                o.addProperty("content", b.content);
                o.addProperty("createTime", LocalDateTime.ofInstant(Instant.ofEpochSecond(b.transactionTime), ZONE).format(TIME));
                o.addProperty("money", b.money);
                o.addProperty("title", b.title);
                o.addProperty("voucherNo", b.billNo);
                o.addProperty("voucherType", 1);
                o.addProperty("transactionTime", b.transactionTime);
                rows.add(o);
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageNo", pageNo);
            page.addProperty("pageSize", pageSize);
            page.addProperty("totalPage", Math.max(1, (list.size() + pageSize - 1) / pageSize));
            page.addProperty("totalRow", list.size());
            page.add("list", rows);
            JsonObject data = new JsonObject();
            data.addProperty("totalIncome", money(in));
            data.addProperty("totalExpenditure", money(out));
            data.add("driverBillDetailPage", page);
            return ok("查询成功", data);
        });

        server.register(ACCOUNT, "initwithdrawpwd", (body, call) -> {
            WalletState.Wallet w = wallet(body, call);
            String secret = first(body, "secret", "withdrawalPassword");
            if (secret == null || secret.isEmpty()) return fail("请输入提现密码");
            if (w.password != null) return fail("提现密码已设置");
            w.password = secret;
            return env("200", "设置成功", true);
        });

        server.register(ACCOUNT, "validatewithdrawalpassword", (body, call) ->
                passwordOk(wallet(body, call), first(body, "secret", "withdrawalPassword"))
                        ? env("200", "密码正确", true) : fail("提现密码错误"));

        server.register(ACCOUNT, "resetwithdrawpwd", (body, call) -> {
            Store.Driver d = driver(body, call);
            String idCard = call.store.center.extra(d.driverId).idCard;
            if (!idCard.isEmpty() && !idCard.equalsIgnoreCase(str(body, "idCard"))) return fail("身份证号不正确");
            if (!call.store.useCode(d.userName, str(body, "verificationCode"))) return fail("验证码错误");
            String pwd = str(body, "withdrawalPassword");
            if (pwd == null || pwd.isEmpty()) return fail("请输入新密码");
            call.store.wallet.wallet(d.driverId).password = pwd;
            return env("200", "重置成功", true);
        });

        // The app reads body.header.rspCode "90001" as: may withdraw; else code 200 as: no card yet
        // (it opens the card list); any other code shows msg.
        server.register(ACCOUNT, "validatewithdrawal", (body, call) -> {
            WalletState.Wallet w = wallet(body, call);
            if (w.password != null && w.cards.isEmpty()) return env("200", "请先绑定银行卡", true);
            String why = w.password == null ? "请先设置提现密码"
                    : w.canCashCount <= 0 ? "本月提现次数已用完" : canCash(w) <= 0 ? "暂无可提现金额" : null;
            if (why != null) return fail(why);
            JsonObject header = new JsonObject();
            header.addProperty("rspCode", "90001");
            header.addProperty("rspDesc", "可以提现");
            JsonObject res = env("200", "可以提现", true);
            res.add("header", header);
            return res;
        });

        server.register(ACCOUNT, "withdrawal", (body, call) -> {
            WalletState.Wallet w = wallet(body, call);
            if (!passwordOk(w, str(body, "secret"))) return fail("提现密码错误");
            if (w.cards.isEmpty()) return fail("请先绑定银行卡");
            if (w.canCashCount <= 0) return fail("本月提现次数已用完");
            double amount;
            try {
                amount = Double.parseDouble(str(body, "money"));
            } catch (RuntimeException e) {
                return fail("请输入提现金额");
            }
            if (amount <= 0 || amount > canCash(w) + 1e-9) return fail("提现金额超出可提现金额");
            WalletState.Withdrawal x = new WalletState.Withdrawal();
            x.withdrawNo = call.store.wallet.nextNo("TX");
            x.amount = money(amount);
            x.applyTime = LocalDateTime.now(ZONE).format(TIME);
            w.withdrawals.add(x);
            w.canCashCount--;
            WalletState.Bill b = new WalletState.Bill();
            b.billNo = x.withdrawNo;
            b.billType = 2;
            b.title = "提现";
            b.content = "提现到" + w.cards.get(0).name;
            b.money = x.amount;
            b.transactionTime = Instant.now().getEpochSecond();
            w.bills.add(b);
            return env("200", "提现申请已提交", true);
        });

        server.register(ACCOUNT, "getwithdrawallist", (body, call) -> {
            WalletState.Wallet w = wallet(body, call);
            int pageNo = num(str(body, "pageNo"), 1), pageSize = num(str(body, "pageSize"), 20);
            JsonArray rows = new JsonArray();
            int n = w.withdrawals.size();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(n, pageNo * pageSize); i++) {
                WalletState.Withdrawal x = w.withdrawals.get(n - 1 - i);
                JsonObject o = new JsonObject();
                o.addProperty("withdrawNo", x.withdrawNo);
                o.addProperty("amount", x.amount);
                o.addProperty("applyTime", x.applyTime);
                o.addProperty("withdrawalStatus", x.withdrawalStatus);
                rows.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("pageNo", pageNo);
            data.addProperty("totalPage", Math.max(1, (n + pageSize - 1) / pageSize));
            data.add("list", rows);
            return ok("查询成功", data);
        });

        server.register(ACCOUNT, "getdriverbankcard", (body, call) -> {
            JsonArray rows = new JsonArray();
            for (WalletState.Card c : wallet(body, call).cards) {
                JsonObject o = new JsonObject();
                o.addProperty("pic", "");
                o.addProperty("name", c.name);
                o.addProperty("cardNo", c.cardNo);
                o.addProperty("cardId", c.cardId);
                rows.add(o);
            }
            return ok("查询成功", rows);
        });

        server.register(ACCOUNT, "getdriverdepositbanklist", (body, call) -> {
            driver(body, call);
            JsonObject data = new JsonObject();
            for (Map.Entry<String, List<String[]>> e : call.store.wallet.banksByLetter().entrySet()) {
                JsonArray group = new JsonArray();
                for (String[] b : e.getValue()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Integer.parseInt(b[0]));
                    o.addProperty("code", b[1]);
                    o.addProperty("name", b[2]);
                    o.addProperty("firstLetter", b[3]);
                    group.add(o);
                }
                data.add(e.getKey(), group);
            }
            return ok("查询成功", data);
        });

        server.register(ACCOUNT, "authenticationbankcard", (body, call) -> {
            Store.Driver d = driver(body, call);
            String why = cardProblem(d, body, call);
            if (why != null) return fail(why);
            call.store.wallet.wallet(d.driverId).authedCardNo = str(body, "cardNo");
            return env("200", "验证成功", true);
        });

        server.register(ACCOUNT, "adddriverbankcard", (body, call) -> {
            Store.Driver d = driver(body, call);
            WalletState.Wallet w = call.store.wallet.wallet(d.driverId);
            // The holder was checked by authenticationbankcard; this call must name the same card.
            if (w.authedCardNo == null || !w.authedCardNo.equals(str(body, "cardNo"))) return fail("请先验证银行卡信息");
            if (call.store.wallet.bankName(str(body, "openBankId")) == null) return fail("请选择开户银行");
            if (!w.cards.isEmpty()) return fail("已绑定银行卡，请先解绑");
            if (!call.store.useCode(str(body, "bankTelephone"), str(body, "verificationCode"))) return fail("验证码错误");
            WalletState.Card c = new WalletState.Card();
            c.cardId = call.store.wallet.nextNo("C");
            c.cardNo = str(body, "cardNo");
            c.openBankId = str(body, "openBankId");
            c.name = call.store.wallet.bankName(c.openBankId);
            c.bankTelephone = str(body, "bankTelephone");
            w.cards.add(c);
            w.authedCardNo = null;
            return env("200", "绑定成功", true);
        });

        server.register(ACCOUNT, "deletedriverbankcard", (body, call) -> {
            WalletState.Wallet w = wallet(body, call);
            if (!passwordOk(w, str(body, "withdrawalPassword"))) return fail("提现密码错误");
            String id = str(body, "id");
            return w.cards.removeIf(c -> c.cardId.equals(id)) ? env("200", "解绑成功", true) : fail("银行卡不存在");
        });
    }

    /** Null when holder, card number (Luhn) and bank are acceptable, else why not. */
    private static String cardProblem(Store.Driver d, JsonObject body, Handler.Call call) {
        String name = str(body, "cardName"), cardNo = str(body, "cardNo");
        if (name == null || d.driverName != null && !d.driverName.equals(name)) return "持卡人须为司机本人";
        if (cardNo == null || !cardNo.matches("\\d{12,19}") || !luhn(cardNo)) return "银行卡号不正确";
        if (call.store.wallet.bankName(str(body, "openBankId")) == null) return "请选择开户银行";
        return null;
    }

    private static boolean luhn(String no) {
        int s = 0;
        for (int i = 0; i < no.length(); i++) {
            int v = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) v = v * 2 > 9 ? v * 2 - 9 : v * 2;
            s += v;
        }
        return s % 10 == 0;
    }

    /**
     * Set and validate send the password as typed; withdraw and unbind send it RSA-encrypted with
     * the app's public key, which only the missing private key opens, so that form only shows a
     * password was entered. The reset screen sends the new password encrypted too: while the
     * password held is one received so, a typed one can't be compared with it and is accepted
     * the same way.
     */
    private static boolean passwordOk(WalletState.Wallet w, String given) {
        if (w.password == null || given == null || given.isEmpty()) return false;
        return given.equals(w.password) || given.length() > 20 || w.password.length() > 20;
    }

    /** Income settled longer ago than the waiting days, less every expense. */
    private static double canCash(WalletState.Wallet w) {
        long days = num(w.withdrawableWaitingDays, 0);
        long before = Instant.now().getEpochSecond() - days * 86400;
        return Math.max(0, sum(w, 1, before) - sum(w, 2, 0));
    }

    private static double sum(WalletState.Wallet w, int type, long before) {
        double s = 0;
        for (WalletState.Bill b : w.bills) {
            if (b.billType == type && (before == 0 || b.transactionTime <= before)) s += Double.parseDouble(b.money);
        }
        return s;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String first(JsonObject body, String... keys) {
        for (String k : keys) {
            String v = str(body, k);
            if (v != null) return v;
        }
        return null;
    }

    private static LocalDate day(String s) {
        return s == null || s.isEmpty() || "0".equals(s) ? null : LocalDate.parse(s.substring(0, 10));
    }

    private static int num(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static JsonObject ok(String msg, com.google.gson.JsonElement data) {
        JsonObject res = env("200", msg, true);
        res.add("data", data);
        return res;
    }

    private static JsonObject fail(String msg) {
        return env("400", msg, false);
    }

    private static WalletState.Wallet wallet(JsonObject body, Handler.Call call) throws Handler.BizError {
        return call.store.wallet.wallet(driver(body, call).driverId);
    }

    private static Store.Driver driver(JsonObject body, Handler.Call call) throws Handler.BizError {
        Store.Driver d = call.driver();
        String id = str(body, "driverId");
        if (d == null && id != null && id.matches("\\d+")) d = call.store.driver(Long.parseLong(id));
        if (d == null) throw new Handler.BizError("1002", "司机不存在，请重新登录");
        return d;
    }
}
