package backend;

import backend.Backend.Handler;
import backend.Backend.Req;
import backend.State.TaskLog;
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

/**
 * The task hall, new-user tasks and proofs. A video task (style 1, 3 with its quiz) pays its price
 * in YA when claimed, once a day; an image task (style 2) is taken, its proof sent, and paid when
 * the operator passes it. Hall tasks count against the day's quota of the user's level.
 */
final class TaskApi {
    private final State st;

    TaskApi(Backend b) {
        this.st = b.state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("task_index", this::index);
        routes.put("task_receive", this::receive);
        routes.put("task_received", this::received);
        routes.put("task_callback", this::callback);
        routes.put("task_submit", this::submit);
        routes.put("task_novice", this::novice);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean once(JsonObject t) {
        return t.has("once") && t.get("once").getAsBoolean();
    }

    /** The day's quota in USD: the user's level's, or the base one. */
    private BigDecimal flow(User u) {
        int top = st.topLevel(u);
        return top == 0 ? State.dec(st.seed, "base_daily_tasks") : State.dec(st.level(top), "daily");
    }

    private BigDecimal completed(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        long today = State.dayStart(0);
        for (State.Rec x : st.ledger) {
            if (x.user == u.id && x.type == State.TASK && x.time >= today) {
                sum = sum.add(x.amount);
            }
        }
        return sum;
    }

    private Map<String, Object> totals(User u) {
        BigDecimal flow = flow(u), completed = completed(u);
        return map("flow", fmt(flow), "completed", fmt(completed), "remaining", fmt(flow.subtract(completed).max(BigDecimal.ZERO)));
    }

    /** The user's log that still stands for the task: any for a once-only task, else open or done today. */
    private TaskLog log(User u, JsonObject t) {
        int id = t.get("id").getAsInt();
        List<TaskLog> logs = State.newest(st.taskLogs, x -> x.user == u.id && x.task == id);
        TaskLog l = logs.isEmpty() ? null : logs.get(0);
        return l != null && (once(t) || l.status != 2 || l.time >= State.dayStart(0)) ? l : null;
    }

    private Map<String, Object> info(User u, JsonObject t, TaskLog log) {
        String typeName = "";
        for (JsonElement e : st.seed.getAsJsonArray("task_types")) {
            if (e.getAsJsonObject().get("id").getAsInt() == t.get("type").getAsInt()) {
                typeName = State.str(e.getAsJsonObject(), "name");
            }
        }
        Map<String, Object> m = map("id", t.get("id").getAsInt(), "status", st.topLevel(u) >= t.get("level").getAsInt() ? 0 : 1,
                "style", t.get("style").getAsInt(), "name", typeName, "total", State.str(t, "price"), "title", State.str(t, "title"),
                "price", State.str(t, "price"), "cover", State.str(t, "cover"), "url", State.str(t, "url"), "type_name", typeName,
                "content", State.str(t, "content"), "tasks", new ArrayList<>());
        if (log != null) {
            m.put("taskLog", map("id", log.id, "status", log.status));
        }
        if (t.has("question")) {
            m.put("question", t.get("question"));
        }
        return m;
    }

    /** type: category; type2: a level to keep (none when empty or not above 0). */
    private Object index(Req r) {
        int type = number(r.s("type")), level = number(r.s("type2"));
        List<JsonObject> hall = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if ((type <= 0 || t.get("type").getAsInt() == type) && (level <= 0 || t.get("level").getAsInt() == level)) {
                hall.add(0, t);
            }
        }
        List<Object> items = new ArrayList<>();
        for (JsonObject t : State.page(hall, r.s("page"))) {
            items.add(info(r.user, t, log(r.user, t)));
        }
        Map<String, Object> data = totals(r.user);
        data.put("type", st.seed.get("task_types"));
        data.put("items", items);
        return ok("获取成功", data);
    }

    private Object receive(Req r) {
        User u = r.user;
        JsonObject t = st.task(number(r.s("task_id")));
        if (t == null) {
            throw fail("任务不存在");
        }
        if (st.topLevel(u) < t.get("level").getAsInt()) {
            throw fail("请先升级到 " + State.str(st.level(t.get("level").getAsInt()), "name"));
        }
        TaskLog old = log(u, t);
        if (old != null) {
            throw fail(old.status == 2 ? (once(t) ? "该任务已完成" : "今日已领取该任务") : old.status == 1 ? "任务审核中" : "任务已领取，请提交凭证");
        }
        BigDecimal price = State.dec(t, "price");
        boolean image = t.get("style").getAsInt() == 2;
        if (!image && !once(t) && flow(u).subtract(completed(u)).compareTo(price) < 0) {
            throw fail("今日任务额度已用完，升级等级可提高额度");
        }
        TaskLog log = new TaskLog();
        log.id = st.id();
        log.user = u.id;
        log.task = t.get("id").getAsInt();
        log.time = State.now();
        log.status = image ? 0 : 2;
        st.taskLogs.add(log);
        if (!image) {
            st.move(u, "YA", price, once(t) ? State.NOVICE : State.TASK, State.str(t, "title"));
            if (once(t) && companyDone(u)) {
                st.novice(u, "company");
            }
        }
        Map<String, Object> data = totals(u);
        data.put("price", image ? "0" : State.str(t, "price"));
        return ok(image ? "领取成功，请完成任务后提交凭证" : "领取成功", data);
    }

    private boolean companyDone(User u) {
        for (JsonElement e : st.seed.getAsJsonObject("novice").getAsJsonArray("company_task")) {
            TaskLog l = log(u, e.getAsJsonObject());
            if (l == null || l.status != 2) {
                return false;
            }
        }
        return true;
    }

    /** The tasks the user has taken, newest first, each with its task. */
    private Object received(Req r) {
        List<Object> items = new ArrayList<>();
        for (TaskLog l : State.page(State.newest(st.taskLogs, x -> x.user == r.user.id), r.s("page"))) {
            JsonObject t = st.task(l.task);
            Map<String, Object> row = info(r.user, t, l);
            row.put("task", info(r.user, t, l));
            items.add(row);
        }
        return ok("获取成功", map("items", items));
    }

    private TaskLog own(Req r) {
        int id = number(r.s("task_log_id"));
        for (TaskLog l : st.taskLogs) {
            if (l.id == id && l.user == r.user.id) {
                return l;
            }
        }
        throw fail("任务记录不存在");
    }

    private Object callback(Req r) {
        TaskLog l = own(r);
        return ok(l.status == 2 ? "任务已完成" : l.status == 1 ? "任务审核中" : "任务待提交", map("status", l.status));
    }

    private Object submit(Req r) {
        TaskLog l = own(r);
        if (st.task(l.task).get("style").getAsInt() != 2) {
            throw fail("该任务无需提交凭证");
        }
        if (l.status == 1) {
            throw fail("任务审核中，请勿重复提交");
        }
        if (l.status == 2) {
            throw fail("任务已完成");
        }
        l.image = r.need("image", "请上传任务截图");
        l.status = 1;
        return ok("提交成功，等待审核", null);
    }

    static void review(State st, int logId, boolean pass) {
        for (TaskLog l : st.taskLogs) {
            if (l.id == logId && l.status == 1) {
                l.status = pass ? 2 : 3;
                if (pass) {
                    l.time = State.now();
                    JsonObject t = st.task(l.task);
                    st.move(st.users.get(l.user), "YA", State.dec(t, "price"), State.TASK, State.str(t, "title"));
                }
            }
        }
    }

    private Object novice(Req r) {
        User u = r.user;
        JsonObject n = st.seed.getAsJsonObject("novice");
        int elect = 0;
        for (User m : st.team(u, 1)) {
            elect += m.verified ? 1 : 0;
        }
        List<Object> company = new ArrayList<>();
        for (JsonElement e : n.getAsJsonArray("company_task")) {
            company.add(info(u, e.getAsJsonObject(), log(u, e.getAsJsonObject())));
        }
        return ok("获取成功", map("company", companyDone(u) ? 1 : 0, "im", u.im ? 1 : 0, "certification", u.verified ? 1 : 0,
                "elect", elect >= n.get("elect_need").getAsInt() ? 1 : 0, "advertiser", st.topLevel(u) > 0 ? 1 : 0,
                "company_price", State.str(n, "company_price"), "im_price", State.str(n, "im_price"),
                "certification_price", State.str(n, "certification_price"), "advertiser_price", State.str(n, "advertiser_price"),
                "elect_count", String.valueOf(elect), "company_task", company));
    }
}
