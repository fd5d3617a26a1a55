package backend;

import backend.Backend.Handler;
import backend.Backend.Req;
import backend.State.Order;
import backend.State.Trade;
import backend.State.User;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.State.fmt;

/**
 * The YA market (buy orders at the YA price, with their USDT held; users sell YA into them) and
 * the USDT quick trade with the operator's merchant.
 */
final class MarketApi {
    private final Backend b;
    private final State st;

    MarketApi(Backend b) {
        this.b = b;
        this.st = b.state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("user_balances", this::balances);
        routes.put("order_list", this::orderList);
        routes.put("my_list", this::myList);
        routes.put("order_detail", this::orderDetail);
        routes.put("publish_order", this::publish);
        routes.put("sell_coin", this::sell);
        routes.put("cancel_order", this::cancel);
        routes.put("pay_types", this::payTypes);
        routes.put("trade_usdt", this::tradeUsdt);
        routes.put("usdt_detail", r -> ok("获取成功", detail(trade(r))));
        routes.put("upload_prove", r -> ok("上传成功", b.store(r)));
        routes.put("save_prove", this::saveProve);
        routes.put("finish_usdt", this::finish);
        routes.put("trade_history", this::history);
    }

    private JsonObject market() {
        return st.seed.getAsJsonObject("market");
    }

    private JsonObject merchant() {
        return st.seed.getAsJsonObject("merchant");
    }

    private Map<String, Object> person(User u) {
        return map("avatar", st.url(u.avatar), "nickname", u.nickname);
    }

    private Object balances(Req r) {
        JsonObject m = merchant();
        return ok("获取成功", map(
                "USDT", map("balance", fmt(st.balance(r.user, "USDT")), "price", "1", "buy", State.str(m, "buy"),
                        "sell", State.str(m, "sell"), "fee", State.str(m, "fee")),
                "YA", map("balance", fmt(st.balance(r.user, "YA")), "price", fmt(st.yaPrice()), "fee", State.str(market(), "ya_fee"))));
    }

    // ----- YA orders -----

    private Map<String, Object> row(Order o) {
        return map("id", o.id, "user", person(st.users.get(o.user)), "price", fmt(o.price), "surplus_num", fmt(o.surplus),
                "num", fmt(o.num), "coin_name", State.str(market(), "coin"), "order_no", o.no, "created_at", State.time(o.time),
                "status", o.status);
    }

    /**
     * Other users' open buy orders, which the user can sell into: the market's rows carry the sell
     * button under either tab (type 2 tab_1, type 1 tab_2), and the user's own orders are listed by
     * MY_LIST. order_no narrows by number.
     */
    private Object orderList(Req r) {
        String no = r.s("order_no");
        List<Object> items = new ArrayList<>();
        for (Order o : State.page(State.newest(st.orders, x -> x.status == 0 && x.user != r.user.id
                && x.no.contains(no)), r.s("page"))) {
            items.add(row(o));
        }
        return ok("获取成功", map("items", items));
    }

    /** type 1: the user's orders; type 2: the user's sales into others' orders. */
    private Object myList(Req r) {
        List<Object> items = new ArrayList<>();
        if (r.s("type").equals("2")) {
            for (State.Fill f : State.page(State.newest(st.fills, x -> x.seller == r.user.id), r.s("page"))) {
                Order o = order(f.order);
                Map<String, Object> m = row(o);
                m.putAll(map("user", person(st.users.get(f.buyer)), "price", fmt(f.price), "num", fmt(f.num),
                        "created_at", State.time(f.time), "status", 1));
                items.add(m);
            }
        } else {
            for (Order o : State.page(State.newest(st.orders, x -> x.user == r.user.id), r.s("page"))) {
                items.add(row(o));
            }
        }
        return ok("获取成功", map("items", items));
    }

    private Order order(int id) {
        for (Order o : st.orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    private Order order(Req r) {
        try {
            return order(Integer.parseInt(r.s("order_id")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Whole reply: the fills of an order under data, and the same rows under items. The owner sees
     * all of them; a user who sold into it (MY_LIST type 2 rows) sees his own.
     */
    private Object orderDetail(Req r) {
        Order o = order(r);
        if (o == null || o.user != r.user.id && State.newest(st.fills, x -> x.order == o.id && x.seller == r.user.id).isEmpty()) {
            throw fail("订单不存在");
        }
        List<Object> data = new ArrayList<>(), items = new ArrayList<>();
        for (State.Fill f : State.page(State.newest(st.fills, x -> x.order == o.id
                && (o.user == r.user.id || x.seller == r.user.id)), r.s("page"))) {
            data.add(map("created_at", State.time(f.time), "trade_price", fmt(f.price), "trade_num", fmt(f.num)));
            items.add(map("id", f.id, "price", fmt(f.price), "num", fmt(f.num), "created_at", State.time(f.time)));
        }
        Map<String, Object> body = ok("获取成功", data);
        body.put("items", items);
        return body;
    }

    /** A buy order for `num` YA at today's price; its USDT is held until filled or cancelled. */
    private Object publish(Req r) {
        BigDecimal num = r.amount("num", "请输入购买数量");
        if (num.compareTo(State.dec(market(), "min_order")) < 0) {
            throw fail("最低购买 " + State.str(market(), "min_order") + " YA");
        }
        r.fundPass("fund_pass");
        BigDecimal cost = State.round4(num.multiply(st.yaPrice()));
        if (st.balance(r.user, "USDT").compareTo(cost) < 0) {
            throw fail("USDT余额不足");
        }
        Order o = new Order();
        o.id = st.id();
        o.user = r.user.id;
        o.time = State.now();
        o.no = "YA" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.time)) + String.format("%04d", o.id % 10000);
        o.price = st.yaPrice();
        o.num = num;
        o.surplus = num;
        o.held = cost;
        st.hold(r.user, "USDT", cost);
        st.orders.add(o);
        return ok("发布成功", null);
    }

    /** sell_num is gross: the fee (YA fee %) comes off, the rest fills the order at its price. */
    private Object sell(Req r) {
        Order o = order(r);
        if (o == null || o.status != 0) {
            throw fail("订单不存在或已结束");
        }
        if (o.user == r.user.id) {
            throw fail("不能出售给自己的订单");
        }
        BigDecimal gross = r.amount("sell_num", "请输入出售数量");
        BigDecimal fee = State.round4(gross.multiply(State.dec(market(), "ya_fee")).divide(BigDecimal.valueOf(100)));
        BigDecimal net = gross.subtract(fee);
        if (net.compareTo(o.surplus) > 0) {
            if (net.subtract(o.surplus).compareTo(new BigDecimal("0.0001")) > 0) {
                throw fail("超出订单剩余数量 " + fmt(o.surplus));
            }
            net = o.surplus;
        }
        r.fundPass("fund_pass");
        if (st.balance(r.user, "YA").compareTo(gross) < 0) {
            throw fail("YA余额不足");
        }
        o.surplus = o.surplus.subtract(net);
        BigDecimal pay = o.surplus.signum() == 0 ? o.held : State.round4(net.multiply(o.price)).min(o.held);
        o.held = o.held.subtract(pay);
        o.status = o.surplus.signum() == 0 ? 1 : 0;
        User buyer = st.users.get(o.user);
        st.move(r.user, "YA", gross.negate(), State.MARKET, "出售 YA 订单 " + o.no);
        st.move(r.user, "USDT", pay, State.MARKET, "出售 YA 订单 " + o.no);
        st.spendHeld(buyer, "USDT", pay, State.MARKET, "买入 YA 订单 " + o.no);
        st.move(buyer, "YA", net, State.MARKET, "买入 YA 订单 " + o.no);
        State.Fill f = new State.Fill();
        f.id = st.id();
        f.order = o.id;
        f.buyer = buyer.id;
        f.seller = r.user.id;
        f.price = o.price;
        f.num = net;
        f.fee = fee;
        f.time = State.now();
        st.fills.add(f);
        return ok("出售成功", null);
    }

    private Object cancel(Req r) {
        Order o = order(r);
        if (o == null || o.user != r.user.id) {
            throw fail("订单不存在");
        }
        if (o.status != 0) {
            throw fail("订单已结束，无法取消");
        }
        st.hold(r.user, "USDT", o.held.negate());
        o.held = BigDecimal.ZERO;
        o.status = 2;
        return ok("撤单成功", null);
    }

    // ----- USDT quick trade -----

    /** Whole reply: 1 Alipay, 2 bank card. Buying: the merchant's; selling: the user's bound ones, Alipay first. */
    private List<Integer> payTypes(User u, String type) {
        List<Integer> out = new ArrayList<>();
        if (type.equals("1")) {
            if (merchant().has("alipay")) {
                out.add(1);
            }
            if (merchant().has("bank")) {
                out.add(2);
            }
            return out;
        }
        if (!u.alipay.bound()) {
            throw fail("请先绑定支付宝收款账户");
        }
        out.add(1);
        if (u.bank.bound()) {
            out.add(2);
        }
        return out;
    }

    private Object payTypes(Req r) {
        return ok("获取成功", payTypes(r.user, r.s("type")));
    }

    /** An unpaid buy past its deadline is cancelled. */
    private static void expire(Trade t) {
        if (t.type == 1 && t.status == 0 && State.now() > t.deadline) {
            t.status = 2;
        }
    }

    private Object tradeUsdt(Req r) {
        String type = r.s("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw fail("交易类型错误");
        }
        JsonObject m = merchant();
        BigDecimal num = r.amount("num", "请输入金额！");
        if (num.compareTo(State.dec(m, "min")) < 0 || num.compareTo(State.dec(m, "max")) > 0) {
            throw fail("单笔交易数量为 " + State.str(m, "min") + "-" + State.str(m, "max") + " USDT");
        }
        int payType;
        try {
            payType = Integer.parseInt(r.s("pay_type"));
        } catch (NumberFormatException e) {
            payType = 0;
        }
        if (!payTypes(r.user, type).contains(payType)) {
            throw fail("请选择支付方式");
        }
        Trade t = new Trade();
        t.type = Integer.parseInt(type);
        if (t.type == 1) {
            for (Trade o : st.trades) {
                expire(o);
                if (o.user == r.user.id && o.type == 1 && o.status == 0) {
                    throw fail("您有未付款的订单，请先完成付款");
                }
            }
            t.price = State.dec(m, "buy");
            t.fee = BigDecimal.ZERO;
        } else {
            r.fundPass("fund_pass");
            t.fee = State.dec(m, "fee");
            if (num.compareTo(t.fee) <= 0) {
                throw fail("出售数量不足以支付手续费");
            }
            if (st.balance(r.user, "USDT").compareTo(num) < 0) {
                throw fail("USDT余额不足");
            }
            st.hold(r.user, "USDT", num);
            t.price = State.dec(m, "sell");
        }
        t.id = st.id();
        t.user = r.user.id;
        t.num = num;
        t.payType = payType;
        t.time = State.now();
        t.deadline = t.time + m.get("pay_minutes").getAsLong() * 60 * 1000;
        st.trades.add(t);
        return ok("下单成功", map("detail_id", t.id, "type", type));
    }

    private Trade trade(Req r) {
        for (Trade t : st.trades) {
            if (String.valueOf(t.id).equals(r.s("detail_id")) && t.user == r.user.id) {
                expire(t);
                return t;
            }
        }
        throw fail("订单不存在");
    }

    private Map<String, Object> detail(Trade t) {
        User u = st.users.get(t.user);
        JsonObject m = merchant();
        Map<String, Object> merchant = map("avatar", State.str(m, "avatar"), "nickname", State.str(m, "nickname"));
        Map<String, Object> bank;
        if (t.type == 1) {
            JsonObject acc = m.getAsJsonObject(t.payType == 1 ? "alipay" : "bank");
            bank = map("real_name", State.str(acc, "real_name"), "bank_card", State.str(acc, "bank_card"), "bank_name", State.str(acc, "bank_name"));
        } else {
            State.Pay p = t.payType == 1 ? u.alipay : u.bank;
            bank = map("real_name", p.realName, "bank_card", p.card, "bank_name", p.bankName);
        }
        return map("id", t.id, "type", t.type, "status", t.status, "trade_price", fmt(t.price), "trade_num", fmt(t.num),
                "coin_name", "USDT", "created_at", State.time(t.time), "last_time", State.time(t.deadline), "fee", fmt(t.fee),
                "bank_info", bank, "sell_user", t.type == 1 ? merchant : person(u), "buy_user", t.type == 1 ? person(u) : merchant,
                "user", merchant);
    }

    /** The buyer's payment proof: the trade waits for the merchant's confirmation. */
    private Object saveProve(Req r) {
        Trade t = trade(r);
        if (t.type != 1) {
            throw fail("只有买家需要上传付款凭证");
        }
        if (t.status == 2) {
            throw fail("订单已超时取消");
        }
        if (t.status == 3) {
            throw fail("订单已完成");
        }
        t.prove = r.need("prove_url", "请上传付款凭证");
        t.status = 1;
        return ok("已提交付款凭证，等待商家确认", null);
    }

    /** The seller confirms the merchant's payment: the held USDT goes. */
    private Object finish(Req r) {
        Trade t = trade(r);
        if (t.type != 2) {
            throw fail("只有卖家可以确认收款");
        }
        if (t.status == 0) {
            throw fail("商家尚未付款");
        }
        if (t.status == 3) {
            throw fail("订单已完成");
        }
        r.fundPass("fund_pass");
        st.spendHeld(r.user, "USDT", t.num, State.QUICK, "快捷出售 USDT");
        t.status = 3;
        return ok("已确认收款，交易完成", null);
    }

    static void merchantConfirm(State st, int id) {
        for (Trade t : st.trades) {
            if (t.id == id && t.type == 1 && t.status == 1) {
                t.status = 3;
                st.move(st.users.get(t.user), "USDT", t.num, State.QUICK, "快捷买入 USDT");
                return;
            }
        }
        throw new IllegalStateException("no paid buy trade " + id);
    }

    static void merchantPaid(State st, int id) {
        for (Trade t : st.trades) {
            if (t.id == id && t.type == 2 && t.status == 0) {
                t.status = 1;
                return;
            }
        }
        throw new IllegalStateException("no open sell trade " + id);
    }

    /** type 1: the user's USDT trades of one status ("" all); type 2: the user's YA fills (all done, status 3). */
    private Object history(Req r) {
        String status = r.s("status");
        List<Object> items = new ArrayList<>();
        if (r.s("type").equals("2")) {
            if (status.isEmpty() || status.equals("3")) {
                for (State.Fill f : State.page(State.newest(st.fills, x -> x.buyer == r.user.id || x.seller == r.user.id), r.s("page"))) {
                    boolean bought = f.buyer == r.user.id;
                    items.add(map("id", f.id, "type", bought ? 1 : 2, "status", 3, "trade_price", fmt(f.price), "trade_num", fmt(f.num),
                            "coin_name", State.str(market(), "coin"), "fee", fmt(bought ? BigDecimal.ZERO : f.fee),
                            "created_at", State.time(f.time), "user", person(st.users.get(bought ? f.seller : f.buyer))));
                }
            }
        } else {
            st.trades.forEach(MarketApi::expire);
            for (Trade t : State.page(State.newest(st.trades, x -> x.user == r.user.id
                    && (status.isEmpty() || String.valueOf(x.status).equals(status))), r.s("page"))) {
                items.add(detail(t));
            }
        }
        return ok("获取成功", map("items", items));
    }
}
