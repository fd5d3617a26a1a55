package backend;

import backend.Backend.Handler;
import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.map;
import static backend.Backend.ok;

/** Home, notices, help documents, version and the K-line. */
final class HomeApi {
    private final State st;

    HomeApi(Backend b) {
        this.st = b.state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("index", this::index);
        routes.put("aktionen", r -> ok("获取成功", map("items", st.seed.get("news"))));
        routes.put("message", r -> ok("获取成功", map("items", notices(false))));
        routes.put("help_docs", r -> ok("获取成功", st.seed.getAsJsonObject("help_docs").get(r.s("type").equals("2") ? "2" : "1")));
        routes.put("version", this::version);
        routes.put("k_line", this::kLine);
    }

    private Object index(Req r) {
        BigDecimal price = st.yaPrice();
        List<Map<String, Object>> announce = notices(true);
        Map<String, Object> data = map("banners", st.seed.get("banners"), "service_link", State.str(st.seed, "service_link"),
                "android_link", State.str(st.seed, "android_link"), "rate", State.fmt(price),
                "cny", State.fmt(price.multiply(st.cnyRate())), "change", String.format("%+.2f%%", change()),
                "pending", State.fmt(st.pendingSum(r.user)), "news", st.seed.get("news"), "partner", st.seed.get("partners"));
        if (!announce.isEmpty()) {
            data.put("message", announce.get(0));
        }
        return ok("获取成功", data);
    }

    private List<Map<String, Object>> notices(boolean announcedOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (!announcedOnly || n.has("announce") && n.get("announce").getAsBoolean()) {
                out.add(map("title", State.str(n, "title"), "content", State.str(n, "content")));
            }
        }
        return out;
    }

    /** Offers the operator's current apk when the app's version is older; otherwise an empty version. */
    private Object version(Req r) {
        JsonObject v = st.seed.getAsJsonObject("version");
        String current = State.str(v, "name");
        if (compare(r.s("version"), current) >= 0) {
            return ok("已是最新版本", map());
        }
        return ok("发现新版本", map("name", current, "url", st.base + "download/" + State.str(v, "file")));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Today's change of the YA price against yesterday's close, in percent. */
    private BigDecimal change() {
        JsonArray k = st.seed.getAsJsonArray("kline");
        BigDecimal yesterday = k.size() > 1 ? k.get(k.size() - 2).getAsJsonArray().get(1).getAsBigDecimal() : st.yaPrice();
        return st.yaPrice().subtract(yesterday).multiply(BigDecimal.valueOf(100)).divide(yesterday, 2, RoundingMode.HALF_UP);
    }

    /** Whole reply: daily candles oldest first, the last one today's. */
    private Object kLine(Req r) {
        JsonArray k = st.seed.getAsJsonArray("kline");
        List<Object> candles = new ArrayList<>();
        for (int i = 0; i < k.size(); i++) {
            JsonArray c = k.get(i).getAsJsonArray();
            candles.add(map("date", State.day(State.dayStart(i - k.size() + 1)), "open", c.get(0).getAsString(),
                    "close", c.get(1).getAsString(), "high", c.get(2).getAsString(), "lower", c.get(3).getAsString()));
        }
        String yClose = k.size() > 1 ? k.get(k.size() - 2).getAsJsonArray().get(1).getAsString() : State.fmt(st.yaPrice());
        return ok("获取成功", map("now_price", State.fmt(st.yaPrice()), "now_cny", State.fmt(st.yaPrice().multiply(st.cnyRate())),
                "y_colse", yClose, "rate", change().toPlainString(), "data", candles));
    }
}
