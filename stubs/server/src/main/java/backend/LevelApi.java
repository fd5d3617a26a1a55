package backend;

import backend.Backend.Handler;
import backend.Backend.Req;
import backend.State.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.State.fmt;

/** VIP levels bought with YA and USDT, their records, and the VIP robots. */
final class LevelApi {
    private final State st;

    LevelApi(Backend b) {
        this.st = b.state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("level_index", this::index);
        routes.put("join", this::join);
        routes.put("level_logs", this::logs);
        routes.put("level_robot", this::robots);
        routes.put("level_buy_robot", this::buyRobot);
    }

    /** Whole reply: data is the list of levels. */
    private Object index(Req r) {
        List<Object> data = new ArrayList<>();
        for (JsonElement e : st.levels()) {
            JsonObject l = e.getAsJsonObject();
            int id = l.get("id").getAsInt();
            data.add(map("id", id, "name", State.str(l, "name"), "price", State.str(l, "price"), "desc", State.str(l, "desc"),
                    "status", l.get("status").getAsInt(), "level_log_count", State.newest(st.levelLogs, x -> x.user == r.user.id && x.level == id).size()));
        }
        return ok("获取成功", data);
    }

    /** A YA amount typed for part of a price; empty is none. */
    private static BigDecimal yaPart(Req r) {
        try {
            BigDecimal a = r.s("amount").isEmpty() ? BigDecimal.ZERO : new BigDecimal(r.s("amount"));
            if (a.signum() < 0) {
                throw fail("请输入正确的数量");
            }
            return a;
        } catch (NumberFormatException e) {
            throw fail("请输入正确的数量");
        }
    }

    /** The price in USD: `amount` YA at the YA price, the rest in USDT. */
    private Object join(Req r) {
        User u = r.user;
        JsonObject level;
        try {
            level = st.level(Integer.parseInt(r.s("level_id")));
        } catch (NumberFormatException e) {
            level = null;
        }
        if (level == null) {
            throw fail("等级不存在");
        }
        int id = level.get("id").getAsInt();
        String name = State.str(level, "name");
        if (level.get("status").getAsInt() == 0) {
            throw fail("该等级暂未开放");
        }
        if (!State.newest(st.levelLogs, x -> x.user == u.id && x.level == id).isEmpty()) {
            throw fail("您已认购该等级");
        }
        BigDecimal price = State.dec(level, "price"), ya = yaPart(r);
        BigDecimal yaValue = State.round4(ya.multiply(st.yaPrice()));
        if (yaValue.compareTo(price) > 0) {
            throw fail("YA抵扣不能超过认购金额");
        }
        r.fundPass("fund_pass");
        BigDecimal usdt = price.subtract(yaValue);
        if (st.balance(u, "YA").compareTo(ya) < 0) {
            throw fail("YA余额不足");
        }
        if (st.balance(u, "USDT").compareTo(usdt) < 0) {
            throw fail("USDT余额不足");
        }
        if (ya.signum() > 0) {
            st.move(u, "YA", ya.negate(), State.JOIN, "认购" + name);
        }
        if (usdt.signum() > 0) {
            st.move(u, "USDT", usdt.negate(), State.JOIN, "认购" + name);
        }
        State.LevelLog log = new State.LevelLog();
        log.id = st.id();
        log.user = u.id;
        log.level = id;
        log.price = price;
        log.time = State.now();
        st.levelLogs.add(log);
        commission(u, level, price);
        st.novice(u, "advertiser");
        st.releasePending(u);
        return ok("认购成功", null);
    }

    /** The inviter's reward: paid when the inviter holds the level, else kept for it until it expires. */
    private void commission(User u, JsonObject level, BigDecimal price) {
        if (u.parent == null) {
            return;
        }
        User p = st.users.get(u.parent);
        int id = level.get("id").getAsInt();
        BigDecimal amount = State.round4(price.multiply(State.dec(level, "commission")).divide(BigDecimal.valueOf(100)));
        String desc = "直推 " + State.mask(u.phone) + " 认购" + State.str(level, "name") + "奖励 " + fmt(amount);
        if (st.topLevel(p) >= id) {
            st.move(p, "FTC", amount, State.COMMISSION, desc);
            return;
        }
        State.Pending pending = new State.Pending();
        pending.id = st.id();
        pending.user = p.id;
        pending.level = id;
        pending.amount = amount;
        pending.desc = desc;
        pending.time = State.now();
        pending.expires = pending.time + st.seed.get("pending_days").getAsLong() * 24 * 3600 * 1000;
        st.pendings.add(pending);
    }

    private Object logs(Req r) {
        List<Object> items = new ArrayList<>();
        for (State.LevelLog l : State.page(State.newest(st.levelLogs, x -> x.user == r.user.id), r.s("page"))) {
            items.add(map("level_name", State.str(st.level(l.level), "name"), "price", fmt(l.price), "created_at", State.time(l.time)));
        }
        return ok("获取成功", map("items", items));
    }

    private Object robots(Req r) {
        List<Object> robots = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("robots")) {
            JsonObject o = e.getAsJsonObject();
            robots.add(map("id", o.get("id").getAsInt(), "desc", State.str(o, "desc"), "price", State.str(o, "price")));
        }
        return ok("获取成功", map("expire_at", r.user.robotUntil > State.now() ? State.time(r.user.robotUntil) : "未开通",
                "is_vip", st.topLevel(r.user) > 0 ? 1 : 0, "robot", robots));
    }

    /** For VIPs: `amount` YA at the YA price, the rest of the price in USDT. */
    private Object buyRobot(Req r) {
        User u = r.user;
        JsonObject robot = null;
        for (JsonElement e : st.seed.getAsJsonArray("robots")) {
            if (State.str(e.getAsJsonObject(), "id").equals(r.s("id"))) {
                robot = e.getAsJsonObject();
            }
        }
        if (robot == null) {
            throw fail("该服务不存在");
        }
        if (st.topLevel(u) == 0) {
            throw fail("您还不是VIP会员，请先认购等级");
        }
        BigDecimal price = State.dec(robot, "price"), ya = yaPart(r);
        BigDecimal yaValue = State.round4(ya.multiply(st.yaPrice()));
        if (yaValue.compareTo(price) > 0) {
            throw fail("YA抵扣不能超过支付总额");
        }
        r.fundPass("password");
        BigDecimal usdt = price.subtract(yaValue);
        if (st.balance(u, "YA").compareTo(ya) < 0) {
            throw fail("YA余额不足");
        }
        if (st.balance(u, "USDT").compareTo(usdt) < 0) {
            throw fail("USDT余额不足");
        }
        if (ya.signum() > 0) {
            st.move(u, "YA", ya.negate(), State.ROBOT, State.str(robot, "desc"));
        }
        if (usdt.signum() > 0) {
            st.move(u, "USDT", usdt.negate(), State.ROBOT, State.str(robot, "desc"));
        }
        u.robotUntil = Math.max(State.now(), u.robotUntil) + robot.get("days").getAsLong() * 24 * 3600 * 1000;
        return ok("购买成功", null);
    }
}
