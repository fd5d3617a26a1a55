/*
 * Drives the real app under Robolectric against a local backend whose port is taken from the
 * base_url string resource, so every request the app sends lands on it. Each test starts from
 * reset static state and a new backend, and ends only after pending replies are handled. Screen
 * helpers run the paused main looper while polling: waitFor underlies clicking, following started
 * activities and waiting for toasts. settle watches the app's request pool for quiet, and captcha,
 * login and register build on it. The call helpers post forms straight to the backend to prepare
 * users or check what it stored.
 */
package com.fenbetia.vc;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.fenbetia.vc.base.MyApplication;
import com.fenbetia.vc.http.HttpApp;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.activity.LoginActivity;
import com.fenbetia.vc.view.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Implementation;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would, under Robolectric, against a fresh backend stand-in on the port
 * of the base_url setting. Helpers type, click, follow started screens and wait for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new backend for every test, started in startBackend and stopped in stopBackend; tests also
     * ask it for captcha answers and SMS codes it has issued.
     */
    protected Backend backend;

    /**
     * Statics are reset by reflection before the backend starts. The port comes from base_url,
     * which must name one explicitly, because URI.getPort returns -1 when the URL has none.
     */
    @Before
    public void startBackend() throws Exception {
        // A test is a new process for the app: its singletons and in-memory flags start over.
        setStatic(LoginSp.class, "login", null);
        setStatic(MyApplication.class, "readAnnouncement", false);
        setStatic(MyApplication.class, "readRedEnvelope", false);
        setStatic(ButtonUtils.class, "lastClickTime", -1000L);
        // Clearing FileProvider's static cache means its path strategies are rebuilt for this
        // test's application context instead of being reused from an earlier one.
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        // Butter Knife turns this flag off on each click and turns it back on from a posted task;
        // a test that ended before that task ran would otherwise leave every later click ignored.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        backend = new Backend();
        backend.start(URI.create(app().getString(R.string.base_url)).getPort());
    }

    /**
     * settle must come before stop, so requests still in flight get real replies rather than
     * connection failures that some later code would then handle.
     */
    @After
    public void stopBackend() {
        // Replies still on their way are handled here, not in the next test's app.
        settle();
        backend.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, while replies arrive from the backend. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A click, a second after the last one, so the double-click guard lets it through. */
    protected static void click(View view) {
        // Moving the main looper's clock ahead by one second makes time-based double-click guards
        // see a gap; the idle afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** Waits for the next screen the app starts, starts it and returns it. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Class<A> expected) {
        Intent[] intent = new Intent[1];
        waitFor("start of " + expected.getSimpleName(), () -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /** Starts the manifest's launcher and follows it to the login screen, once that shows its captcha. */
    protected static LoginActivity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        try {
            Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(cls, launcher).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        LoginActivity login = next(LoginActivity.class);
        // The server issues the answer before the screen has the key and the picture.
        waitFor("captcha shown", () -> ((ImageView) login.findViewById(R.id.img_code)).getDrawable() != null);
        return login;
    }

    /** Waits until every request the app has sent is answered and its reply handled. */
    protected static void settle() {
        try {
            Field field = HttpApp.class.getDeclaredField("executor");
            field.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(HttpApp.getInstance());
            // A request just handed to an idle pool thread is counted only once that thread takes
            // it, so the pool has to stay quiet for a moment.
            long[] quietSince = {0};
            // Example: counts become equal at t=0 ms, so quietSince is set to 0 ms; if a new task
            // appears at 30 ms the mark resets, and only after 50 ms with equal counts does the
            // wait end.
            waitFor("replies", () -> {
                if (pool.getCompletedTaskCount() != pool.getTaskCount()) {
                    quietSince[0] = 0;
                    return false;
                }
                if (quietSince[0] == 0) {
                    quietSince[0] = System.currentTimeMillis();
                }
                return System.currentTimeMillis() - quietSince[0] >= 50;
            });
            // A last idle runs the main-thread callbacks posted by the final reply.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The answer of the captcha the screen shows (the key it holds), once every reply is in. */
    protected String captcha(Activity screen) {
        settle();
        try {
            Field key = screen.getClass().getDeclaredField("captcha_key");
            key.setAccessible(true);
            String[] answer = new String[1];
            waitFor("captcha", () -> {
                try {
                    return key.get(screen) != null && (answer[0] = backend.captchaAnswer((String) key.get(screen))) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            return answer[0];
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in from the launcher through the login screen, answering the captcha it shows; the tabs have loaded. */
    protected MainActivity login(String phone, String password) {
        LoginActivity login = launch();
        type(login, R.id.username, phone);
        type(login, R.id.pwd, password);
        type(login, R.id.code, captcha(login));
        click(login, R.id.btn_login);
        MainActivity main = next(MainActivity.class);
        // Each tab's first request has gone out; its reply is in before the user goes on.
        settle();
        return main;
    }

    /** Registers a user through the backend's own endpoints, as the register screen does. */
    protected String register(String phone, String password, String fundPass, String inviteCode) {
        JsonObject captcha = call("api/captcha", null).getAsJsonObject("data");
        String key = captcha.get("captcha_key").getAsString();
        call("api/send_code", null, "type", "1", "phone", phone, "captcha_key", key, "captcha", backend.captchaAnswer(key));
        call("api/register", null, "phone", phone, "password", password, "icode", inviteCode,
                "captcha", backend.lastSmsCode(phone), "fund_pass", fundPass);
        return phone;
    }

    /** A form post to the backend; fails the test on a refusal. */
    protected JsonObject call(String path, String token, String... form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + backend.port() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // A refusal's body is read from the error stream and parsed too, so the failure
            // message shows the backend's JSON; a body that is not JSON throws from the parser
            // instead.
            InputStream in = c.getResponseCode() == 200 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            JsonObject reply = JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
            if (c.getResponseCode() != 200) {
                fail(path + " refused: " + reply);
            }
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Finds only fields declared on cls itself and sets them with a null target, which works only
     * for static fields.
     */
    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    // ----- what the backend holds for a user -----

    /** A login token from the backend's own endpoint, answering its captcha. */
    protected String token(String phone, String password) {
        return signIn(phone, password).get("token").getAsString();
    }

    /** The balance of one currency (code) of the token's user. */
    protected String balance(String token, String code) {
        for (com.google.gson.JsonElement w : call("api/assets", token).getAsJsonObject("data").getAsJsonArray("wallets")) {
            if (w.getAsJsonObject().get("code").getAsString().equals(code)) {
                return w.getAsJsonObject().get("balance").getAsString();
            }
        }
        return null;
    }

    // ----- a user's own login through the backend, and reading a QR code the screen shows -----

    /** Logs the user in through the backend's endpoints, as the login screen does; returns the reply's data. */
    protected JsonObject signIn(String phone, String password) {
        String key = call("api/captcha", null).getAsJsonObject("data").get("captcha_key").getAsString();
        return call("api/login", null, "phone", phone, "password", password, "captcha_key", key,
                "captcha", backend.captchaAnswer(key)).getAsJsonObject("data");
    }

    /** The text of the QR code an ImageView shows. */
    protected static String qr(Activity screen, int id) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // A picture made by the app, not a photo: read as a pure barcode.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    // ----- saving a picture to the gallery -----

    /**
     * Robolectric's legacy graphics can't decode a file by its descriptor, which the framework's
     * insertImage does; BitmapFactory can. The tests that save a picture run with it.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            return MediaStore.Images.Media.insertImage(resolver, BitmapFactory.decodeFile(path), name, description);
        }
    }

    /** Grants the storage permission, taps save and waits for the saved picture's toast. */
    protected static void savePicture(View save) {
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(save);
        waitForToast("保存成功！");
    }
}
