package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The backend stand-in's memory: what the operator holds (seed.json, read once at start) and what
 * use has made since (users, balances, ledger, orders, trades, tasks taken, reviews, sessions).
 */
final class State {
    /** Ledger types: the TRANSACTION filter ids and the income kinds of SUMMARY/DETAIL. */
    static final String[] TYPE_NAMES = {"", "充值", "提现", "转账", "兑换", "认购", "任务奖励", "推广奖励",
            "YA交易", "快捷买卖", "新手奖励", "申购", "红包", "代做任务"};
    static final int RECHARGE = 1, WITHDRAW = 2, TRANSFER = 3, EXCHANGE = 4, JOIN = 5, TASK = 6, COMMISSION = 7,
            MARKET = 8, QUICK = 9, NOVICE = 10, APPLY = 11, ENVELOPE = 12, ROBOT = 13;
    static final int[] INCOME = {TASK, COMMISSION, NOVICE, ENVELOPE};
    static final String[] CODES = {"YA", "USDT", "FT", "FTC", "CNY"};

    final JsonObject seed;
    final String base;
    final Random random = new Random();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Sms> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Integer> bizIds = new HashMap<>();
    final Deque<String> freeAddresses = new ArrayDeque<>();
    final List<Rec> ledger = new ArrayList<>();
    final List<Cash> cash = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Fill> fills = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final List<TaskLog> taskLogs = new ArrayList<>();
    final List<LevelLog> levelLogs = new ArrayList<>();
    final List<Pending> pendings = new ArrayList<>();
    final List<Apply> applies = new ArrayList<>();
    private int nextId = 1;

    State(JsonObject seed, String base) {
        this.seed = seed;
        this.base = base;
        for (JsonElement e : seed.getAsJsonArray("deposit_addresses")) {
            freeAddresses.add(e.getAsString());
        }
    }

    static final class User {
        int id;
        Integer parent;
        String phone, password, fundPass, nickname, avatar = "", inviteCode, hash, address = "";
        final Map<String, BigDecimal> balance = new HashMap<>(), frozen = new HashMap<>();
        final Kyc kyc = new Kyc();
        final Pay alipay = new Pay(), bank = new Pay();
        final Set<String> novicePaid = new HashSet<>();
        boolean verified, im, envelope;
        long created, robotUntil;
    }

    /** Real-name record: status 0 with no id number = nothing sent yet, 0 in review, 1 passed, 2 refused. */
    static final class Kyc {
        int id, status;
        String realName = "", idNumber = "", image = "", note = "";
    }

    static final class Pay {
        int id;
        String realName = "", card = "", bankName = "", branch = "";

        boolean bound() {
            return !realName.isEmpty() && !card.isEmpty();
        }
    }

    static final class Sms {
        String code;
        long expires;
    }

    /** One ledger line of a wallet. */
    static final class Rec {
        int id, user, type;
        String code, act, source;
        BigDecimal amount;
        long time;
    }

    /** A recharge or a withdrawal as its record screen lists it. */
    static final class Cash {
        int id, user;
        boolean withdraw;
        String code, account, status;
        BigDecimal amount, fee = BigDecimal.ZERO;
        long time;
    }

    /** A YA buy order; the USDT for its rest is held. status 0 open, 1 done, 2 cancelled. */
    static final class Order {
        int id, user, status;
        String no;
        BigDecimal price, num, surplus, held;
        long time;
    }

    static final class Fill {
        int id, order, buyer, seller;
        BigDecimal price, num, fee;
        long time;
    }

    /** A USDT quick trade with the merchant. type 1 buy, 2 sell; status 0 awaiting payment, 1 paid, 2 cancelled, 3 done. */
    static final class Trade {
        int id, user, type, status, payType;
        BigDecimal price, num, fee;
        String prove = "";
        long time, deadline;
    }

    /** A task taken: status 0/3 to do, 1 in review, 2 done. */
    static final class TaskLog {
        int id, user, task, status;
        String image = "";
        long time;
    }

    static final class LevelLog {
        int id, user, level;
        BigDecimal price;
        long time;
    }

    /** A reward kept for a level the user does not hold yet. */
    static final class Pending {
        int id, user, level;
        BigDecimal amount;
        String desc;
        long time, expires;
    }

    /** An application to buy FT against the margin: status 0 pending, 1 approved, 2 refused. */
    static final class Apply {
        int id, user, status;
        BigDecimal num, actual = BigDecimal.ZERO;
        long time;
    }

    int id() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    /** Midnight that starts the day `days` after today's (negative: before). */
    static long dayStart(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /** Up to 4 decimals, no trailing zeros: "0", "12.5". */
    static String fmt(BigDecimal v) {
        BigDecimal s = v.setScale(4, RoundingMode.DOWN).stripTrailingZeros();
        return s.signum() == 0 ? "0" : s.toPlainString();
    }

    static BigDecimal round4(BigDecimal v) {
        return v.setScale(4, RoundingMode.HALF_UP);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal dec(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static String mask(String phone) {
        return phone.length() < 8 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** A page of 10 (1-based) from a list already newest first; past the end, empty. */
    static <T> List<T> page(List<T> list, String page) {
        int p;
        try {
            p = Math.max(1, Integer.parseInt(page.trim()));
        } catch (NumberFormatException e) {
            p = 1;
        }
        int from = (p - 1) * 10;
        return from >= list.size() ? Collections.emptyList() : list.subList(from, Math.min(list.size(), from + 10));
    }

    /** The matching entries, newest first. */
    static <T> List<T> newest(List<T> list, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (keep.test(list.get(i))) {
                out.add(list.get(i));
            }
        }
        return out;
    }

    /** A url the app can load: paths of this server get its address. */
    String url(String pathOrUrl) {
        return pathOrUrl.isEmpty() || pathOrUrl.contains("://") ? pathOrUrl : base + pathOrUrl;
    }

    // ----- operator's data -----

    JsonObject currency(String code) {
        for (JsonElement e : seed.getAsJsonArray("currencies")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject currencyById(String id) {
        for (JsonElement e : seed.getAsJsonArray("currencies")) {
            if (str(e.getAsJsonObject(), "id").equals(id.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    BigDecimal yaPrice() {
        return dec(seed, "ya_price");
    }

    BigDecimal cnyRate() {
        return dec(seed, "cny_rate");
    }

    /** What one unit of the currency is worth in USDT. */
    BigDecimal usdtPrice(String code) {
        switch (code) {
            case "YA":
                return yaPrice();
            case "USDT":
                return BigDecimal.ONE;
            case "CNY":
                return BigDecimal.ONE.divide(cnyRate(), 8, RoundingMode.HALF_UP);
            default:
                return dec(currency(code), "usdt_price");
        }
    }

    JsonObject level(int id) {
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonArray levels() {
        return seed.getAsJsonArray("levels");
    }

    /** All tasks: the hall's and the new-user company tasks. */
    List<JsonObject> tasks() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            out.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonObject("novice").getAsJsonArray("company_task")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject task(int id) {
        for (JsonObject t : tasks()) {
            if (t.get("id").getAsInt() == id) {
                return t;
            }
        }
        return null;
    }

    // ----- users -----

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User byInvite(String code) {
        for (User u : users.values()) {
            if (u.inviteCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    /** The user a typed or scanned account names: the receive address (hash) or the phone. */
    User byAccount(String account) {
        for (User u : users.values()) {
            if (u.hash.equals(account) || u.phone.equals(account)) {
                return u;
            }
        }
        return null;
    }

    /** Highest level the user has bought, 0 for none. */
    int topLevel(User u) {
        int top = 0;
        for (LevelLog l : levelLogs) {
            if (l.user == u.id) {
                top = Math.max(top, l.level);
            }
        }
        return top;
    }

    String levelName(User u) {
        int top = topLevel(u);
        return top == 0 ? str(seed, "no_level_name") : str(level(top), "name");
    }

    /** Sum of the level prices the user has paid: the advertising value. */
    BigDecimal advertising(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (LevelLog l : levelLogs) {
            if (l.user == u.id) {
                sum = sum.add(l.price);
            }
        }
        return sum;
    }

    List<User> team(User u, int generation) {
        List<User> out = new ArrayList<>();
        for (User m : users.values()) {
            int g = 0;
            for (Integer p = m.parent; p != null && g < 10; p = users.get(p).parent) {
                g++;
                if (p == u.id) {
                    if (generation <= 0 || generation == g) {
                        out.add(m);
                    }
                    break;
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    // ----- money -----

    BigDecimal balance(User u, String code) {
        return u.balance.getOrDefault(code, BigDecimal.ZERO);
    }

    BigDecimal frozen(User u, String code) {
        return u.frozen.getOrDefault(code, BigDecimal.ZERO);
    }

    /** Changes a balance by delta and writes the ledger line. */
    void move(User u, String code, BigDecimal delta, int type, String source) {
        u.balance.put(code, balance(u, code).add(delta));
        Rec r = new Rec();
        r.id = id();
        r.user = u.id;
        r.code = code;
        r.type = type;
        r.act = delta.signum() < 0 ? "-" : "+";
        r.amount = delta.abs();
        r.source = source;
        r.time = now();
        ledger.add(r);
    }

    /** Moves an amount between the balance and its held part (negative: back to the balance). */
    void hold(User u, String code, BigDecimal amount) {
        u.balance.put(code, balance(u, code).subtract(amount));
        u.frozen.put(code, frozen(u, code).add(amount));
    }

    /** Takes a held amount away for good, with its ledger line. */
    void spendHeld(User u, String code, BigDecimal amount, int type, String source) {
        u.frozen.put(code, frozen(u, code).subtract(amount));
        u.balance.put(code, balance(u, code).add(amount));
        move(u, code, amount.negate(), type, source);
    }

    BigDecimal assetsUsdt(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String c : CODES) {
            sum = sum.add(balance(u, c).add(frozen(u, c)).multiply(usdtPrice(c)));
        }
        return sum;
    }

    /** Pays a new-user step's reward once. */
    void novice(User u, String step) {
        if (u.novicePaid.add(step)) {
            move(u, "YA", dec(seed.getAsJsonObject("novice"), step + "_price"), NOVICE, "新手任务");
        }
    }

    /** Rewards still waiting for a level, expired ones left out. */
    List<Pending> pendingOf(User u) {
        long now = now();
        return newest(pendings, p -> p.user == u.id && p.expires > now);
    }

    /** Pays out the waiting rewards of the levels the user now holds. */
    void releasePending(User u) {
        int top = topLevel(u);
        for (Pending p : pendingOf(u)) {
            if (p.level <= top) {
                move(u, "FTC", p.amount, COMMISSION, p.desc);
                pendings.remove(p);
            }
        }
    }

    BigDecimal pendingSum(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Pending p : pendingOf(u)) {
            sum = sum.add(p.amount);
        }
        return sum;
    }
}
