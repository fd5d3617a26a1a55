package backend;

import backend.Backend.Handler;
import backend.Backend.Req;
import backend.State.User;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.State.fmt;

/** Wallets, ledger, recharge, withdrawal, transfer, exchange, purchase applications, income and pending rewards. */
final class WalletApi {
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
    private final State st;

    WalletApi(Backend b) {
        this.st = b.state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("assets", this::assets);
        routes.put("transaction", this::transaction);
        routes.put("recharges", r -> ok("获取成功", map("address", r.user.address)));
        routes.put("get_address", this::getAddress);
        routes.put("recharge", this::recharge);
        routes.put("recharge_record", r -> records(r, false));
        routes.put("withdraw_record", r -> records(r, true));
        routes.put("withdraw", this::withdraw);
        routes.put("transfer", this::transfer);
        routes.put("balance", r -> {
            String code = State.str(currency(r), "code");
            return ok("获取成功", map("balance", fmt(st.balance(r.user, code)), "freeze_balance", fmt(st.frozen(r.user, code))));
        });
        routes.put("balances", r -> {
            Map<String, Object> all = new LinkedHashMap<>();
            for (String c : State.CODES) {
                all.put(c, fmt(st.balance(r.user, c)));
            }
            return ok("获取成功", all);
        });
        routes.put("exchange", this::exchange);
        routes.put("fee_msg", this::feeMsg);
        routes.put("subscribe", this::subscribe);
        routes.put("applies", this::applies);
        routes.put("summary", this::summary);
        routes.put("detail", this::detail);
        routes.put("pending", this::pending);
        routes.put("receive", this::receive);
    }

    private JsonObject currency(Req r) {
        JsonObject c = st.currencyById(r.s("currency_id"));
        if (c == null) {
            throw fail("币种不存在");
        }
        return c;
    }

    private Object assets(Req r) {
        User u = r.user;
        BigDecimal cny = st.cnyRate();
        List<Object> wallets = new ArrayList<>();
        for (String code : State.CODES) {
            JsonObject c = st.currency(code);
            BigDecimal pending = code.equals("FTC") ? st.pendingSum(u) : BigDecimal.ZERO;
            Map<String, Object> currency = map("name", State.str(c, "name"));
            for (String k : new String[]{"t_show", "e_show", "w_show"}) {
                currency.put(k, c.get(k).getAsInt());
            }
            for (String k : new String[]{"min_transfer", "max_transfer", "min_withdraw", "max_withdraw", "t_fee", "t_fee_rate", "w_fee", "w_fee_rate"}) {
                currency.put(k, State.str(c, k));
            }
            wallets.add(map("code", code, "currency_id", c.get("id").getAsInt(), "balance", fmt(st.balance(u, code)),
                    "freeze_balance", fmt(st.frozen(u, code)),
                    "assets", fmt(st.balance(u, code).add(st.frozen(u, code)).multiply(st.usdtPrice(code)).multiply(cny)),
                    "pending", fmt(pending), "rate", fmt(st.usdtPrice(code)), "currency", currency));
        }
        BigDecimal total = st.assetsUsdt(u), advertising = st.advertising(u);
        return ok("获取成功", map("wallets", wallets, "usdt", fmt(total), "assets", fmt(total.multiply(cny)),
                "test_rate", State.str(st.seed, "test_rate"), "margin", fmt(margin(u)),
                "advertising", map("name", State.str(st.seed, "advertising_name"), "balance", fmt(advertising),
                        "assets", fmt(advertising.multiply(cny)))));
    }

    /** The ledger of one wallet, filtered by type ("" all), with the filter list. */
    private Object transaction(Req r) {
        String code = State.str(currency(r), "code");
        String type = r.s("type");
        List<Object> types = new ArrayList<>();
        types.add(map("id", "", "desc", "全部"));
        for (int i = 1; i < State.TYPE_NAMES.length; i++) {
            types.add(map("id", String.valueOf(i), "desc", State.TYPE_NAMES[i]));
        }
        List<Object> items = new ArrayList<>();
        for (State.Rec rec : State.page(State.newest(st.ledger, x -> x.user == r.user.id && x.code.equals(code)
                && (type.isEmpty() || String.valueOf(x.type).equals(type))), r.s("page"))) {
            items.add(map("type_desc", State.TYPE_NAMES[rec.type], "act", rec.act, "amount", fmt(rec.amount),
                    "created_at", State.time(rec.time)));
        }
        return ok("获取成功", map("types", types, "items", items));
    }

    private Object getAddress(Req r) {
        if (r.user.address.isEmpty()) {
            if (st.freeAddresses.isEmpty()) {
                throw fail("充值地址暂不可用，请联系客服");
            }
            r.user.address = st.freeAddresses.poll();
        }
        return ok("获取成功", r.user.address);
    }

    /** USDT arriving on the chain at a user's deposit address. */
    static void deposit(State st, String address, BigDecimal amount) {
        for (User u : st.users.values()) {
            if (u.address.equals(address)) {
                st.move(u, "USDT", amount, State.RECHARGE, "链上充值");
                cash(st, u, false, "USDT", address, amount, BigDecimal.ZERO, "已到账");
                return;
            }
        }
        throw new IllegalArgumentException("no user holds " + address);
    }

    private static State.Cash cash(State st, User u, boolean withdraw, String code, String account, BigDecimal amount,
                                   BigDecimal fee, String status) {
        State.Cash c = new State.Cash();
        c.id = st.id();
        c.user = u.id;
        c.withdraw = withdraw;
        c.code = code;
        c.account = account;
        c.amount = amount;
        c.fee = fee;
        c.status = status;
        c.time = State.now();
        st.cash.add(c);
        return c;
    }

    /** A CNY bank transfer with its voucher: waits for the operator's check. */
    private Object recharge(Req r) {
        String payer = r.need("payer", "请输入付款人姓名");
        BigDecimal amount = r.amount("amount", "请输入充值金额");
        r.need("prove", "请上传转账凭证");
        cash(st, r.user, false, "CNY", payer, amount, BigDecimal.ZERO, "审核中");
        return ok("充值申请已提交，请等待审核", null);
    }

    private Object records(Req r, boolean withdraw) {
        List<Object> items = new ArrayList<>();
        for (State.Cash c : State.page(State.newest(st.cash, x -> x.user == r.user.id && x.withdraw == withdraw), r.s("page"))) {
            items.add(map("name", State.str(st.currency(c.code), "name"), "amount", fmt(c.amount), "created_at", State.time(c.time),
                    "status_desc", c.status, "fee", fmt(c.fee)));
        }
        return ok("获取成功", map("items", items));
    }

    /** To a TRC-20 address, or CNY to the bound Alipay; the fee comes out of the amount. */
    private Object withdraw(Req r) {
        JsonObject c = currency(r);
        String code = State.str(c, "code");
        User u = r.user;
        if (c.get("w_show").getAsInt() != 0) {
            throw fail("该币种暂不支持提币");
        }
        String account;
        if (code.equals("CNY")) {
            if (!u.alipay.bound()) {
                throw fail("请先绑定支付宝");
            }
            account = "支付宝 " + u.alipay.card;
        } else {
            account = r.need("account", "请输入提币地址");
            if (!account.matches("T[1-9A-HJ-NP-Za-km-z]{33}")) {
                throw fail("提币地址格式不正确，仅支持 TRC-20");
            }
        }
        BigDecimal amount = r.amount("amount", "请输入提币数量");
        limits(amount, c, "withdraw", "提币");
        BigDecimal fee = amount.multiply(State.dec(c, "w_fee_rate")).divide(HUNDRED).add(State.dec(c, "w_fee"));
        if (amount.compareTo(fee) <= 0) {
            throw fail("提币数量不足以支付手续费");
        }
        r.fundPass("password");
        enough(u, code, amount);
        st.move(u, code, amount.negate(), State.WITHDRAW, "提币到 " + account);
        cash(st, u, true, code, account, amount, State.round4(fee), "审核中");
        return ok("提币申请已提交，请等待审核", null);
    }

    /** To another user named by receive address or phone; the sender pays the fee on top. */
    private Object transfer(Req r) {
        JsonObject c = currency(r);
        String code = State.str(c, "code");
        if (c.get("t_show").getAsInt() != 0) {
            throw fail("该币种暂不支持转账");
        }
        String account = r.need("account", "请输入对方账户地址");
        BigDecimal amount = r.amount("amount", "请输入转账数量");
        limits(amount, c, "transfer", "转账");
        User to = st.byAccount(account);
        if (to == null) {
            throw fail("对方账户不存在");
        }
        if (to == r.user) {
            throw fail("不能转账给自己");
        }
        r.fundPass("password");
        BigDecimal fee = State.round4(amount.multiply(State.dec(c, "t_fee_rate")).divide(HUNDRED).add(State.dec(c, "t_fee")));
        enough(r.user, code, amount.add(fee));
        st.move(r.user, code, amount.add(fee).negate(), State.TRANSFER, "转账给 " + State.mask(to.phone));
        st.move(to, code, amount, State.TRANSFER, "来自 " + State.mask(r.user.phone));
        return ok("转账成功", null);
    }

    private static void limits(BigDecimal amount, JsonObject c, String kind, String name) {
        if (amount.compareTo(State.dec(c, "min_" + kind)) < 0) {
            throw fail("最低" + name + "数量为 " + State.str(c, "min_" + kind));
        }
        if (amount.compareTo(State.dec(c, "max_" + kind)) > 0) {
            throw fail("单笔最多" + name + " " + State.str(c, "max_" + kind));
        }
    }

    private void enough(User u, String code, BigDecimal amount) {
        if (st.balance(u, code).compareTo(amount) < 0) {
            throw fail("余额不足");
        }
    }

    /** What `amount` of the currency gives in its exchange target after the fee: {fee, out}. */
    private BigDecimal[] exchanged(JsonObject c, BigDecimal amount) {
        BigDecimal fee = State.round4(amount.multiply(State.dec(c, "e_fee_rate")).divide(HUNDRED));
        BigDecimal out = amount.subtract(fee).multiply(st.usdtPrice(State.str(c, "code")))
                .divide(st.usdtPrice(State.str(c, "exchange_to")), 4, RoundingMode.DOWN);
        return new BigDecimal[]{fee, out};
    }

    private Object exchange(Req r) {
        JsonObject c = currency(r);
        String code = State.str(c, "code"), to = State.str(c, "exchange_to");
        if (c.get("e_show").getAsInt() != 0) {
            throw fail("该币种暂不支持兑换");
        }
        BigDecimal amount = r.amount("amount", "请输入兑换数量");
        r.fundPass("password");
        enough(r.user, code, amount);
        BigDecimal[] fo = exchanged(c, amount);
        st.move(r.user, code, amount.negate(), State.EXCHANGE, "兑换为 " + to);
        st.move(r.user, to, fo[1], State.EXCHANGE, "由 " + code + " 兑换");
        return ok("兑换成功，获得 " + fmt(fo[1]) + " " + to, null);
    }

    /** name: the currency (id, code or name); type: the amount, if typed. */
    private Object feeMsg(Req r) {
        JsonObject c = st.currencyById(r.s("name"));
        for (String code : State.CODES) {
            JsonObject x = st.currency(code);
            if (c == null && (code.equalsIgnoreCase(r.s("name")) || State.str(x, "name").equals(r.s("name")))) {
                c = x;
            }
        }
        if (c == null) {
            throw fail("币种不存在");
        }
        String tip = "兑换手续费 " + State.str(c, "e_fee_rate") + "%，1 " + State.str(c, "name") + " ≈ "
                + fmt(exchanged(c, BigDecimal.ONE)[1]) + " " + State.str(c, "exchange_to");
        try {
            BigDecimal amount = new BigDecimal(r.s("type"));
            BigDecimal[] fo = exchanged(c, amount);
            tip = "手续费 " + fmt(fo[0]) + " " + State.str(c, "name") + "，预计到账 " + fmt(fo[1]) + " " + State.str(c, "exchange_to");
        } catch (NumberFormatException ignored) {
            // no amount typed: the rate alone
        }
        return ok("获取成功", map("tip", tip));
    }

    /** FT applied for, pending or approved. */
    private BigDecimal applied(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (State.Apply a : st.applies) {
            if (a.user == u.id && a.status != 2) {
                sum = sum.add(a.num);
            }
        }
        return sum;
    }

    /** What may still be applied for: the advertising value paid less what is applied for already. */
    private BigDecimal margin(User u) {
        return st.advertising(u).subtract(applied(u)).max(BigDecimal.ZERO);
    }

    private Object subscribe(Req r) {
        BigDecimal amount = r.amount("amount", "请输入申购数量");
        if (amount.compareTo(margin(r.user)) > 0) {
            throw fail("超出可申购额度 " + fmt(margin(r.user)));
        }
        r.fundPass("password");
        State.Apply a = new State.Apply();
        a.id = st.id();
        a.user = r.user.id;
        a.num = amount;
        a.time = State.now();
        st.applies.add(a);
        return ok("申购已提交，请等待审核", null);
    }

    private Object applies(Req r) {
        List<Object> items = new ArrayList<>();
        for (State.Apply a : State.page(State.newest(st.applies, x -> x.user == r.user.id), r.s("page"))) {
            items.add(map("apply_num", fmt(a.num), "actual_num", fmt(a.actual), "created_at", State.time(a.time), "status", a.status));
        }
        return ok("获取成功", map("items", items));
    }

    // ----- income -----

    /** [from, to) of a period: 1 today, 2 yesterday, 3 this week, 4 last week, 5 this month, 6 last month; else all. */
    private static long[] period(String code) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(State.dayStart(0));
        switch (code) {
            case "1":
                return new long[]{State.dayStart(0), Long.MAX_VALUE};
            case "2":
                return new long[]{State.dayStart(-1), State.dayStart(0)};
            case "3":
            case "4":
                c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                long week = c.getTimeInMillis();
                c.add(Calendar.DAY_OF_MONTH, -7);
                return code.equals("3") ? new long[]{week, Long.MAX_VALUE} : new long[]{c.getTimeInMillis(), week};
            case "5":
            case "6":
                c.set(Calendar.DAY_OF_MONTH, 1);
                long month = c.getTimeInMillis();
                c.add(Calendar.MONTH, -1);
                return code.equals("5") ? new long[]{month, Long.MAX_VALUE} : new long[]{c.getTimeInMillis(), month};
            default:
                return new long[]{0, Long.MAX_VALUE};
        }
    }

    private List<State.Rec> income(User u, String type, String date) {
        long[] p = period(date);
        return State.newest(st.ledger, x -> {
            boolean income = false;
            for (int t : State.INCOME) {
                income |= x.type == t;
            }
            return x.user == u.id && income && x.time >= p[0] && x.time < p[1]
                    && (type.isEmpty() || type.equals("0") || String.valueOf(x.type).equals(type));
        });
    }

    /** Income of a period, valued in USDT. */
    private BigDecimal sum(User u, String date) {
        BigDecimal sum = BigDecimal.ZERO;
        for (State.Rec x : income(u, "", date)) {
            sum = sum.add(x.amount.multiply(st.usdtPrice(x.code)));
        }
        return sum;
    }

    private Object summary(Req r) {
        User u = r.user;
        BigDecimal today = sum(u, "1"), yesterday = sum(u, "2");
        String change = yesterday.signum() == 0 ? (today.signum() > 0 ? "100.00%" : "0.00%")
                : today.subtract(yesterday).multiply(HUNDRED).divide(yesterday, 2, RoundingMode.HALF_UP).toPlainString() + "%";
        List<Object> types = new ArrayList<>();
        types.add(map("id", 0, "name", "全部"));
        for (int t : State.INCOME) {
            types.add(map("id", t, "name", State.TYPE_NAMES[t]));
        }
        return ok("获取成功", map("pending", fmt(st.pendingSum(u)), "today", fmt(today), "yesterday", fmt(yesterday),
                "thisWeek", fmt(sum(u, "3")), "lastWeek", fmt(sum(u, "4")), "thisMonth", fmt(sum(u, "5")),
                "lastMonth", fmt(sum(u, "6")), "total", fmt(sum(u, "")), "assets", fmt(st.assetsUsdt(u)),
                "change", change, "type", types));
    }

    private Object detail(Req r) {
        List<Object> items = new ArrayList<>();
        for (State.Rec x : State.page(income(r.user, r.s("type"), r.s("date")), r.s("page"))) {
            items.add(map("created_at", State.time(x.time), "type_desc", State.TYPE_NAMES[x.type], "act", x.act,
                    "amount", fmt(x.amount), "source", x.source, "name", State.str(st.currency(x.code), "name")));
        }
        return ok("获取成功", map("items", items));
    }

    /** Rewards kept for levels the user does not hold yet, by level, with the first expiry. */
    private Object pending(Req r) {
        User u = r.user;
        Map<Integer, Map<String, Object>> byLevel = new LinkedHashMap<>();
        long first = Long.MAX_VALUE;
        for (State.Pending p : st.pendingOf(u)) {
            first = Math.min(first, p.expires);
            Map<String, Object> row = byLevel.computeIfAbsent(p.level, l -> map("name", State.str(st.level(l), "name"),
                    "amount", BigDecimal.ZERO, "level_id", l, "pendings", new ArrayList<>()));
            row.put("amount", ((BigDecimal) row.get("amount")).add(p.amount));
            @SuppressWarnings("unchecked")
            List<Object> descs = (List<Object>) row.get("pendings");
            descs.add(map("desc", p.desc));
        }
        for (Map<String, Object> row : byLevel.values()) {
            row.put("amount", fmt((BigDecimal) row.get("amount")));
        }
        int top = st.topLevel(u);
        return ok("获取成功", map("time", first == Long.MAX_VALUE ? "" : State.time(first), "level_name", st.levelName(u),
                "level_id", top, "list", new ArrayList<>(byLevel.values())));
    }

    private Object receive(Req r) {
        int level;
        try {
            level = Integer.parseInt(r.need("level_id", "请选择等级"));
        } catch (NumberFormatException e) {
            throw fail("请选择等级");
        }
        boolean any = false;
        for (State.Pending p : st.pendingOf(r.user)) {
            any |= p.level == level;
        }
        if (!any) {
            throw fail("没有可领取的收益");
        }
        if (st.topLevel(r.user) < level) {
            throw fail("请先升级到 " + State.str(st.level(level), "name"));
        }
        st.releasePending(r.user);
        return ok("领取成功", null);
    }
}
