/*
 * Drives the launcher, register and login screens through the helpers inherited from AppTest.
 * launch() opens the login screen, click and type act on its views, next() returns the activity
 * just started, and waitFor polls until a condition holds. Registration runs on its own screen,
 * and the test hands that screen's result back to the login screen itself.
 */
package com.fenbetia.vc;

import android.content.Intent;
import android.widget.ImageView;

import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.activity.LoginActivity;
import com.fenbetia.vc.view.activity.MainActivity;
import com.fenbetia.vc.view.activity.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, register and log in. */
public class StartAndLoginTest extends AppTest {

    @Test
    public void launcherReachesLoginWithCaptcha() {
        LoginActivity login = launch();
        // The captcha arrives asynchronously, so the test polls until the ImageView has a drawable
        // instead of checking it once.
        waitFor("captcha image", () -> ((ImageView) login.findViewById(R.id.img_code)).getDrawable() != null);
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = launch();
        click(login, R.id.btn_register);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.phone, "13800000001");
        type(register, R.id.code, captcha(register));
        click(register, R.id.send);
        // The backend holds the SMS code only after send is clicked, so polling first keeps the
        // later read from returning null.
        waitFor("sms code", () -> backend.lastSmsCode("13800000001") != null);
        type(register, R.id.pwd, "secret123");
        type(register, R.id.yzm, backend.lastSmsCode("13800000001"));
        type(register, R.id.yqm, "888888");
        type(register, R.id.zj_pwd, "123456");
        click(register, R.id.commint);
        waitFor("register to finish", register::isFinishing);
        // Passes the finished register screen's result code and intent to the login screen, which
        // is how the phone number reaches the username field checked next.
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class),
                shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals("13800000001", text(login, R.id.username));

        type(login, R.id.pwd, "secret123");
        type(login, R.id.code, captcha(login));
        click(login, R.id.btn_login);
        MainActivity main = next(MainActivity.class);
        assertNotNull(main);
        LoginSp sp = LoginSp.getInstance();
        // A successful login leaves a non-empty token and a six-character invite code in LoginSp.
        assertFalse(sp.getUserToken().isEmpty());
        assertEquals(6, sp.getUserInvite().length());
    }

    @Test
    public void wrongCaptchaFailsAndBringsANewOne() {
        register("13800000002", "secret123", "123456", "888888");
        LoginActivity login = launch();
        String first = captcha(login);
        type(login, R.id.username, "13800000002");
        type(login, R.id.pwd, "secret123");
        // Always types a four-letter answer different from the real captcha: "AAAA", or "BBBB"
        // when the captcha itself is "AAAA".
        type(login, R.id.code, first.equals("AAAA") ? "BBBB" : "AAAA");
        click(login, R.id.btn_login);
        waitForToast("图形验证码错误");
        // The typed captcha is used up on the server, so one that still answers is a new one.
        assertNotNull(captcha(login));
        // No started activity means the failed login stayed on the login screen.
        assertTrue(shadowOf(app()).getNextStartedActivity() == null);
    }
}
