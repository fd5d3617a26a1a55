package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: a small HTTP server on this machine that answers every endpoint
 * of HttpApp from an in-memory state seeded by stubs/server/seed.json (the operator's data).
 * Requests are form POSTs to /api/&lt;name&gt;; a reply is {"message", "data"} with status 200, or
 * {"message"} with another status on failure. The login token travels in the `token` header.
 * Uploads are kept in a temp folder and served back under /uploads/; /img/ serves plain
 * placeholder pictures, /download/ the files the data names, /page/ its web pages.
 * Run alone: java -cp &lt;test classes&gt;:&lt;gson&gt; backend.Backend [port], default 18080.
 */
public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Endpoints reached without a login: the logged-out screens and the welcome screen. */
    private static final String[] PUBLIC = {"register", "login", "captcha", "send_code", "index_change_password",
            "help_docs", "version"};
    private static final String CAPTCHA_CHARS = "2345679ACEFHKMNPRTXY";
    /** 5x7 pixel glyphs of CAPTCHA_CHARS, one base-32 digit (5 bits, left pixel high) per row. */
    private static final String[] GLYPHS = {"eh1248v", "v2421he", "26aiv22", "vgu11he", "68guhhe", "v124888",
            "ehhf12c", "ehhvhhh", "ehggghe", "vgguggv", "vgguggg", "hhhvhhh", "hikokih", "hrllhhh", "hhpljhh",
            "uhhuggg", "uhhukih", "v444444", "hha4ahh", "hha4444"};

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    /** A refused request: its status and the text the user sees. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static Fail fail(String message) {
        return new Fail(400, message);
    }

    static final class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** One request: its form fields, files and, behind a token, its user. */
    static final class Req {
        final Map<String, String> form = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        State.User user;
        String token;

        String s(String key) {
            String v = form.get(key);
            return v == null ? "" : v.trim();
        }

        /** A required field: empty gives the message. */
        String need(String key, String message) {
            String v = s(key);
            if (v.isEmpty()) {
                throw fail(message);
            }
            return v;
        }

        /** A required positive number. */
        BigDecimal amount(String key, String empty) {
            String v = need(key, empty);
            BigDecimal d;
            try {
                d = new BigDecimal(v);
            } catch (NumberFormatException e) {
                throw fail("请输入正确的数量");
            }
            if (d.signum() <= 0) {
                throw fail("数量必须大于0");
            }
            return d;
        }

        /** The fund password, which every money job asks for. */
        void fundPass(String key) {
            if (!need(key, "请输入资金密码").equals(user.fundPass)) {
                throw fail("资金密码错误");
            }
        }
    }

    static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", message);
        if (data != null) {
            body.put("data", data);
        }
        return body;
    }

    /** An ordered map from key, value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    /** Endpoints whose next request finds the server busy. */
    private final Set<String> busy = new HashSet<>();
    private HttpServer server;
    private Path uploads;
    State state;

    /** Starts on the port (0: a free one) with the data of stubs/server/seed.json, or of -Dbackend.seed. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8).replace("{base}", base);
        state = new State(JsonParser.parseString(seed).getAsJsonObject(), base);
        uploads = Files.createTempDirectory("backend-uploads");
        new AccountApi(this).register(routes);
        new HomeApi(this).register(routes);
        new WalletApi(this).register(routes);
        new LevelApi(this).register(routes);
        new TaskApi(this).register(routes);
        new MarketApi(this).register(routes);
        server.createContext("/", this::serve);
        server.start();
        System.out.println("[backend] listening on " + base);
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            File[] files = uploads.toFile().listFiles();
            for (File f : files == null ? new File[0] : files) {
                f.delete();
            }
            uploads.toFile().delete();
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/uploads/")) {
                Path file = uploads.resolve(path.substring(9)).normalize();
                send(ex, file.startsWith(uploads) && Files.isRegularFile(file) ? 200 : 404,
                        file.startsWith(uploads) && Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0], type(path));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, placeholder(path), "image/png");
            } else if (path.startsWith("/download/")) {
                send(ex, 200, download(path.substring(10)), "application/vnd.android.package-archive");
            } else if (path.startsWith("/page/") && state.seed.getAsJsonObject("pages").has(path.substring(6))) {
                send(ex, 200, State.str(state.seed.getAsJsonObject("pages"), path.substring(6)).getBytes(StandardCharsets.UTF_8),
                        "text/html; charset=utf-8");
            } else {
                send(ex, 404, new byte[0], "text/plain");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        int status = 200;
        Object body;
        try {
            Handler h = routes.get(name);
            if (h == null) {
                throw new Fail(404, "接口不存在");
            }
            Req r = parse(ex);
            synchronized (state) {
                if (busy.remove(name)) {
                    throw new Fail(503, "服务器繁忙，请稍后再试");
                }
                if (!Arrays.asList(PUBLIC).contains(name)) {
                    String token = ex.getRequestHeaders().getFirst("token");
                    if (token == null || token.isEmpty()) {
                        throw new Fail(401, "请先登录");
                    }
                    r.token = token;
                    r.user = state.sessions.get(token);
                    if (r.user == null) {
                        throw new Fail(401, "登录已失效，请重新登录");
                    }
                }
                body = h.handle(r);
            }
        } catch (Fail f) {
            status = f.status;
            body = map("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = map("message", "服务器繁忙，请稍后再试");
        }
        send(ex, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String contentType) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    // ----- request bodies -----

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                multipart(body, m.group(1), r);
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    r.form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return r;
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                r.files.put(name, new Upload(file, data));
            } else if (name != null) {
                r.form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ----- uploads, pictures, downloads -----

    /** Keeps the request's file on disk; the reply data: its url and its path on this server. */
    Map<String, Object> store(Req r) throws IOException {
        Upload up = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (up == null || up.bytes.length == 0) {
            throw fail("请选择要上传的图片");
        }
        String ext = up.name.contains(".") ? up.name.substring(up.name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        String file = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(uploads.resolve(file), up.bytes);
        return map("url", state.base + "uploads/" + file, "path", "uploads/" + file);
    }

    /** A plain picture in a colour taken from its name, for the banners, logos and covers the data names. */
    private static byte[] placeholder(String path) throws IOException {
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 320; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        return png(img);
    }

    /** The file a download link names: the app's current apk, or another file of the operator's. */
    private byte[] download(String name) {
        JsonObject v = state.seed.getAsJsonObject("version");
        byte[] data = new byte[name.equals(State.str(v, "file")) ? v.get("size").getAsInt() : 65536];
        new Random(name.hashCode()).nextBytes(data);
        data[0] = 'P';
        data[1] = 'K';
        return data;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ----- captcha and SMS (AccountApi uses these) -----

    /** A new captcha: its key and a base64 PNG showing its four characters. */
    Map<String, Object> newCaptcha() throws IOException {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            answer.append(CAPTCHA_CHARS.charAt(state.random.nextInt(CAPTCHA_CHARS.length())));
        }
        int scale = 4, w = 4 * 7 * scale + 16, h = 7 * scale + 16;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, state.random.nextInt(12) == 0 ? 0xb0b8c8 : 0xf0f2f6);
            }
        }
        for (int c = 0; c < 4; c++) {
            String glyph = GLYPHS[CAPTCHA_CHARS.indexOf(answer.charAt(c))];
            int ox = 8 + c * 7 * scale, oy = 4 + state.random.nextInt(9), color = 0x203060 + state.random.nextInt(0x40) * 0x10000;
            for (int row = 0; row < 7; row++) {
                int bits = Character.digit(glyph.charAt(row), 32);
                for (int col = 0; col < 5; col++) {
                    if ((bits & (16 >> col)) != 0) {
                        for (int d = 0; d < scale * scale; d++) {
                            img.setRGB(ox + col * scale + d % scale, oy + row * scale + d / scale, color);
                        }
                    }
                }
            }
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        state.captchas.put(key, answer.toString());
        return map("captcha_key", key, "captcha_image", Base64.getEncoder().encodeToString(png(img)));
    }

    /** Checks a captcha answer once; the key is used up either way. */
    void checkCaptcha(Req r) {
        String answer = state.captchas.remove(r.s("captcha_key"));
        String typed = r.need("captcha", "请输入图形验证码");
        if (answer == null) {
            throw fail("图形验证码已失效，请刷新");
        }
        if (!answer.equalsIgnoreCase(typed)) {
            throw fail("图形验证码错误");
        }
    }

    // ----- for tests only: what the other side (gateway, chain, merchant, operator) does -----

    /** For tests only: the answer of a captcha the server issued. */
    public String captchaAnswer(String key) {
        synchronized (state) {
            return state.captchas.get(key);
        }
    }

    /** For tests only: the last SMS code sent to the phone, as the gateway would deliver it. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSms.get(phone);
        }
    }

    /** For tests only: USDT arrives on the chain at a deposit address. */
    public void chainDeposit(String address, String amount) {
        synchronized (state) {
            WalletApi.deposit(state, address, new BigDecimal(amount));
        }
    }

    /** For tests only: the merchant confirms the buyer's payment; the USDT goes to the buyer. */
    public void merchantConfirm(int tradeId) {
        synchronized (state) {
            MarketApi.merchantConfirm(state, tradeId);
        }
    }

    /** For tests only: the merchant pays the user who sells USDT; the trade waits for the user's confirmation. */
    public void merchantPaid(int tradeId) {
        synchronized (state) {
            MarketApi.merchantPaid(state, tradeId);
        }
    }

    /** For tests only: the operator reviews an image task's proof. */
    public void reviewTask(int taskLogId, boolean pass) {
        synchronized (state) {
            TaskApi.review(state, taskLogId, pass);
        }
    }

    /** For tests only: the operator reviews a real-name submission; note is the reason of a refusal. */
    public void reviewRealName(String phone, boolean pass, String note) {
        synchronized (state) {
            AccountApi.review(state, phone, pass, note);
        }
    }

    /** For tests only: the operator publishes a new release of the app; VERSION offers it from now on. */
    public void publishVersion(String name) {
        synchronized (state) {
            JsonObject v = state.seed.getAsJsonObject("version");
            v.addProperty("name", name);
            v.addProperty("file", "app-" + name + ".apk");
        }
    }

    /** For tests only: the operator's price history is empty, as in a new market. */
    public void clearPriceHistory() {
        synchronized (state) {
            state.seed.add("kline", new JsonArray());
        }
    }

    /** For tests only: the next request to the endpoint (as "task_index") finds the server busy. */
    public void busyOnce(String name) {
        synchronized (state) {
            busy.add(name);
        }
    }

    /** For tests only: the chat service reports that the user has joined it. */
    public void chatJoined(String phone) {
        synchronized (state) {
            State.User u = state.byPhone(phone);
            u.im = true;
            state.novice(u, "im");
        }
    }
}
