/*
 * Client for the app's server API, built on HttpURLConnection. Post, PostToken and postUploadFile
 * prepare a body writer and hand it to send. send resolves the full address on the calling thread,
 * performs the POST on the shared cached thread pool, and posts the outcome to a main-looper
 * Handler. The token variants read the saved login token when called and send it in a token
 * header. No request is cancelled or tied to a screen, so listeners may fire after the screen that
 * asked is gone.
 */
package com.fenbetia.vc.http;

import android.os.Handler;
import android.os.Looper;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.MyApplication;
import com.fenbetia.vc.utils.sp.LoginSp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends every request as a POST to the base_url string resource plus an endpoint path, on a
 * background thread. HTTP 200 is success: onSuccess gets the raw body ({"message":..,"data":..})
 * and its message. Any other status is a failure: onFailure gets the status code and the body's
 * "message"; a network error gets the exception and its text. Both run on the main thread.
 */
public class HttpApp {
    /**
     * Endpoint paths relative to base_url; send joins them with no separator, so any slash must
     * sit at the end of base_url.
     */
    public static final String REGISTER = "api/register";
    public static final String LOGIM = "api/login";
    public static final String CAPTCHA = "api/captcha";
    public static final String SEND_CODE = "api/send_code";
    public static final String INDEX = "api/index";
    public static final String AKTIONEN = "api/aktionen";
    public static final String ALIPAY = "api/alipay";
    public static final String ASSETS = "api/assets";
    public static final String TRANSACTION = "api/transaction";
    public static final String RECHARGES = "api/recharges";
    public static final String RECHARGE = "api/recharge";
    public static final String GET_ADDRESS = "api/get_address";
    public static final String RECHARGE_RECORD = "api/recharge_record";
    public static final String WITHDRAW_RECORD = "api/withdraw_record";
    public static final String WITHDRAW = "api/withdraw";
    public static final String TRANSFER = "api/transfer";
    public static final String BALANCE = "api/balance";
    public static final String EXCHANGE = "api/exchange";
    public static final String BALANCES = "api/balances";
    public static final String USER_INFO = "api/user_info";
    public static final String LOGOUT = "api/logout";
    public static final String LEVEL_INDEX = "api/level_index";
    public static final String JOIN = "api/join";
    public static final String LEVEL_LOGS = "api/level_logs";
    public static final String CHANGE_INFO = "api/change_info";
    public static final String ACTIVE = "api/active";
    public static final String UPLOAD = "api/upload";
    public static final String INDEX_CHANGE_PASSWORD = "api/index_change_password";
    public static final String CHANGE_PASSWORD = "api/change_password";
    public static final String TEAM = "api/team";
    public static final String SUMMARY = "api/summary";
    public static final String DETAIL = "api/detail";
    public static final String PENDING = "api/pending";
    public static final String RECEIVE = "api/receive";
    public static final String TASK_INDEX = "api/task_index";
    public static final String TASK_RECEIVE = "api/task_receive";
    public static final String TASK_RECEIVED = "api/task_received";
    public static final String TASK_CALLBACK = "api/task_callback";
    public static final String TASK_SUBMIT = "api/task_submit";
    public static final String TASK_NOVICE = "api/task_novice";
    public static final String HELP_DOCS = "api/help_docs";
    public static final String VERSION = "api/version";
    public static final String BANK_INFO = "api/bank_info";
    public static final String BANK = "api/bank";
    public static final String FEE_MSG = "api/fee_msg";
    public static final String K_LINE = "api/k_line";
    public static final String SUBSCRIBE = "api/subscribe";
    public static final String APPLIES = "api/applies";
    public static final String MESSAGE = "api/message";
    public static final String LEVEL_ROBOT = "api/level_robot";
    public static final String LEVEL_BUY_ROBOT = "api/level_buy_robot";
    public static final String ORDER_LIST = "api/order_list";
    public static final String MY_LIST = "api/my_list";
    public static final String ORDER_DETAIL = "api/order_detail";
    public static final String TRADE_HISTORY = "api/trade_history";
    public static final String PUBLISH_ORDER = "api/publish_order";
    public static final String SELL_COIN = "api/sell_coin";
    public static final String CANCEL_ORDER = "api/cancel_order";
    public static final String TRADE_USDT = "api/trade_usdt";
    public static final String FINISH_USDT = "api/finish_usdt";
    public static final String USER_BALANCES = "api/user_balances";
    public static final String PAY_TYPES = "api/pay_types";
    public static final String USDT_DETAIL = "api/usdt_detail";
    public static final String UPLOAD_PROVE = "api/upload_prove";
    public static final String SAVE_PROVE = "api/save_prove";
    public static final String VERIFY_TOKEN = "api/verify_token";
    public static final String USER_ACTIVE = "api/user_active";

    /**
     * Volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpApp httpApp;
    /**
     * Cached pool: each request runs on an idle or new thread, so requests proceed in parallel and
     * replies can arrive in any order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so that listener callbacks can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HttpApp getInstance() {
        if (httpApp == null) {
            synchronized (HttpApp.class) {
                if (httpApp == null) {
                    httpApp = new HttpApp();
                }
            }
        }
        return httpApp;
    }

    /** 表单提交，不带token（注册、登录、图形验证码、短信验证码） */
    public void Post(String url, HashMap<String, String> params, HttpResponseListener listener) {
        // Encoded here, on the caller's thread, so later edits to params do not reach the request.
        final byte[] body = form(params);
        send(url, null, "application/x-www-form-urlencoded; charset=UTF-8", out -> out.write(body), listener);
    }

    /** 表单提交，请求头 token 带上登录token */
    public void PostToken(String url, HashMap<String, String> params, HttpResponseListener listener) {
        final byte[] body = form(params);
        // The token is read at call time; a null token sends no token header.
        send(url, LoginSp.getInstance().getUserToken(), "application/x-www-form-urlencoded; charset=UTF-8", out -> out.write(body), listener);
    }

    /** 上传文件：multipart，文件放在 fileKey 字段，params 作为普通字段，也带token */
    public void postUploadFile(String fileKey, String url, File file, String fileName, HashMap<String, String> params, HttpResponseListener listener) {
        // A random UUID serves as the boundary, so it is very unlikely to occur inside the file
        // bytes or the field values.
        final String boundary = UUID.randomUUID().toString();
        // Unlike Post, params and the file are read on the worker thread when the body is written,
        // so params should stay unchanged until the reply.
        send(url, LoginSp.getInstance().getUserToken(), "multipart/form-data; boundary=" + boundary, out -> {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Each field part is --boundary, a Content-Disposition header naming the field, a
                // blank line, the value, and CRLF.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                        + e.getValue() + "\r\n").getBytes("UTF-8"));
            }
            // The file part's header names the field fileKey and the file fileName, followed by a
            // blank line before the raw bytes.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey + "\"; filename=\"" + fileName
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            // A missing file throws FileNotFoundException here, which send reports through
            // onFailure.
            try (InputStream in = new FileInputStream(file)) {
                copy(in, out);
            }
            // The leading CRLF ends the file bytes; the trailing -- marks the last part.
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
        }, listener);
    }

    /**
     * Writes the request body into the connection's stream, so send stays the same for form bodies
     * and multipart bodies.
     */
    private interface Body {
        void writeTo(OutputStream out) throws IOException;
    }

    private void send(String url, String token, String contentType, Body body, HttpResponseListener listener) {
        // Built on the calling thread, which needs MyApplication to have been created.
        final String address = MyApplication.getInstance().getString(R.string.base_url) + url;
        executor.execute(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                conn.setRequestMethod("POST");
                // Required before getOutputStream, which would otherwise throw ProtocolException.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                if (token != null) {
                    conn.setRequestProperty("token", token);
                }
                // Closing the stream finishes the body before getResponseCode waits for the reply.
                try (OutputStream out = conn.getOutputStream()) {
                    body.writeTo(out);
                }
                final int code = conn.getResponseCode();
                // For 400 and above getInputStream throws, so the error stream is read instead; it
                // can be null, which leaves the body empty.
                InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        copy(stream, buffer);
                    }
                }
                conn.disconnect();
                final String result = buffer.toString("UTF-8");
                String message;
                try {
                    // optString gives an empty string when message is absent:
                    // {"message":"ok","data":{}} yields ok, and {"data":1} yields an empty string.
                    message = new JSONObject(result).optString("message");
                } catch (JSONException e) {
                    // A body that is not JSON, such as an HTML error page or an empty reply,
                    // becomes the message as a whole.
                    message = result;
                }
                // Copied into a final variable so the lambda can capture it.
                final String msg = message;
                handler.post(() -> {
                    // Only exactly 200 counts as success; 201 or 204 go to onFailure, with the
                    // code boxed as an Integer.
                    if (code == HttpURLConnection.HTTP_OK) {
                        listener.onSuccess(result, msg);
                    } else {
                        listener.onFailure(code, msg);
                    }
                });
            } catch (IOException e) {
                // Covers connection, timeout and stream errors, including a failing Body writer;
                // getMessage may be null, so toString stands in for it.
                handler.post(() -> listener.onFailure(e, e.getMessage() != null ? e.getMessage() : e.toString()));
            }
        });
    }

    /**
     * Joins key=value pairs with &, URL-encoding both in UTF-8, so {a: "x y"} gives a=x+y. A null
     * value becomes empty, HashMap order is unspecified, and an empty map gives an empty body.
     */
    private static byte[] form(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            return sb.toString().getBytes("UTF-8");
        } catch (IOException e) {
            // UTF-8 is always supported, so this line is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Streams the whole input through an 8 KB buffer and closes neither stream; the callers close
     * them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
