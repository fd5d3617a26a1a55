/*
 * Drives the account screens end to end under Robolectric. Each test registers a phone number and
 * password, logs in, types into fields and taps views, then checks toasts, screen fields and the
 * api's own replies. The private helpers at the end find the profile tab, pager pages and shown
 * dialogs. They also feed the photo picker, wait out the loading spinner, and read the profile or
 * a refusal message straight from the api. Screens are reached in the order a user would take, so
 * each step depends on the one before having finished.
 */
package com.fenbetia.vc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.dorretra.fengutils.dialog.LoadingDialog;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.activity.BindPaymentActivity;
import com.fenbetia.vc.view.activity.LoginActivity;
import com.fenbetia.vc.view.activity.MainActivity;
import com.fenbetia.vc.view.activity.NewUserTaskActivity;
import com.fenbetia.vc.view.activity.PersonalCollectionCodeActivity;
import com.fenbetia.vc.view.activity.PersonalInfoActivity;
import com.fenbetia.vc.view.activity.ReadNameActivity;
import com.fenbetia.vc.view.activity.UpdatePwdActivity;
import com.fenbetia.vc.view.activity.UpdatePwdShowActivity;
import com.fenbetia.vc.view.dialog.PhotoCameraDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: passwords, log out, profile, real name, payment accounts, receiving QR code. */
public class AccountJobsTest extends AppTest {

    @Test
    public void forgottenPasswordIsResetBySms() {
        register("13800000011", "oldpass1", "123456", "888888");
        LoginActivity login = launch();
        // The login captcha is read before leaving for the reset screen; the login screen stays
        // open underneath and is used again once the reset screen finishes.
        String loginCaptcha = captcha(login);
        click(login, R.id.wjmm);
        UpdatePwdActivity reset = next(UpdatePwdActivity.class);
        type(reset, R.id.phone, "13800000011");
        type(reset, R.id.et_img_code, captcha(reset));
        type(reset, R.id.phone_number, sendSms(reset, "13800000011"));
        type(reset, R.id.pwd, "newpass1");
        type(reset, R.id.npwd, "newpass1");
        click(reset, R.id.commint);
        waitForToast("密码已重置，请重新登录");
        assertTrue(reset.isFinishing());

        // The old password must now be refused and the new one accepted, which shows the reset
        // reached the backend and not only the form.
        type(login, R.id.username, "13800000011");
        type(login, R.id.pwd, "oldpass1");
        type(login, R.id.code, loginCaptcha);
        click(login, R.id.btn_login);
        waitForToast("手机号或密码错误");
        // The retry reads the captcha again instead of reusing the one from the refused attempt.
        type(login, R.id.pwd, "newpass1");
        type(login, R.id.code, captcha(login));
        click(login, R.id.btn_login);
        next(MainActivity.class);
    }

    @Test
    public void loginPasswordIsChangedBySms() {
        register("13800000012", "oldpass1", "123456", "888888");
        // changePassword returns only after the change screen has finished; the check is logging
        // in again with the new password.
        changePassword(login("13800000012", "oldpass1"), R.id.login_pwd, "13800000012", "newpass2");
        login("13800000012", "newpass2");
    }

    @Test
    public void fundPasswordIsChangedBySms() {
        register("13800000013", "secret123", "123456", "888888");
        changePassword(login("13800000013", "secret123"), R.id.funds_pwd, "13800000013", "654321");
        String token = LoginSp.getInstance().getUserToken();
        backend.chainDeposit(call("api/get_address", token).get("data").getAsString(), "200");
        // After a deposit to the user's own address from api/get_address, a join with the old fund
        // password must be refused for a wrong fund password and one with the new password
        // accepted. This checks the change at the api, not on the screen.
        assertTrue(refused("api/join", token, "level_id", "1", "fund_pass", "123456").contains("资金密码错误"));
        call("api/join", token, "level_id", "1", "fund_pass", "654321");
    }

    @Test
    public void logOutEndsTheSession() {
        register("13800000014", "secret123", "123456", "888888");
        Fragment tab5 = tab5(login("13800000014", "secret123"));
        // The token is read before logging out because logging out empties the stored one. It is
        // sent again afterwards to show the server also ended the session.
        String token = LoginSp.getInstance().getUserToken();
        click(tab5, R.id.logout);
        click(dialog("退出登录").findViewById(R.id.btn_qr));
        next(LoginActivity.class);
        assertEquals("", LoginSp.getInstance().getUserToken());
        assertTrue(refused("api/user_info", token).contains("登录已失效"));
    }

    @Test
    public void profileCardShowsTheUserAndCopiesTheInviteCode() {
        register("13800000015", "secret123", "123456", "888888");
        Fragment tab5 = tab5(login("13800000015", "secret123"));
        String invite = LoginSp.getInstance().getUserInvite();
        assertEquals("13800000015", text(tab5, R.id.phome));
        assertEquals("普通用户", text(tab5, R.id.nikename));
        assertEquals("我的邀请码：" + invite, text(tab5, R.id.yqm));
        // The copy button must both show its toast and put the stored invite code on the system
        // clipboard.
        click(tab5, R.id.copy);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(invite, clipboard.getText().toString());
    }

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        register("13800000016", "secret123", "123456", "888888");
        click(tab5(login("13800000016", "secret123")), R.id.user_info);
        PersonalInfoActivity info = next(PersonalInfoActivity.class);
        assertEquals(View.GONE, info.findViewById(R.id.commint).getVisibility());
        type(info, R.id.nikename, "小明");
        click(info, R.id.commint);
        waitForToast("修改成功");
        File photo = pickPhoto(info, R.id.head);
        // The test polls the profile until the avatar url is set, then downloads it and compares
        // it byte for byte with the picked file.
        waitFor("the avatar", () -> !profile().get("avatar").getAsString().isEmpty());
        JsonObject profile = profile();
        assertEquals("小明", profile.get("nickname").getAsString());
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()),
                read(new URL(profile.get("avatar").getAsString()).openStream())));
        // Glide cross-fades from the placeholder to the loaded picture.
        waitFor("the avatar shown", () -> ((ImageView) info.findViewById(R.id.head)).getDrawable() instanceof TransitionDrawable);
    }

    @Test
    public void realNameByFaceIsMarkedOnlyWhenTheCheckPasses() {
        register("13800000017", "secret123", "123456", "888888");
        MainActivity main = login("13800000017", "secret123");
        click(tab5(main), R.id.user_info);
        click(next(PersonalInfoActivity.class), R.id.smrz);
        // No verification result is set before this tap, so after a second of real time the
        // profile's real-name status must still be 0.
        long until = System.currentTimeMillis() + 1000;
        waitFor("the token and the check", () -> System.currentTimeMillis() > until);
        assertEquals(0, profile().getAsJsonObject("activeInfo").get("status").getAsInt());

        click(main, R.id.rb_tab1);
        View newUserTasks = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.xinshoufuli);
        click(newUserTasks);
        NewUserTaskActivity tasks = next(NewUserTaskActivity.class);
        // The price text ends with -- until the task list has loaded, so the status is read only
        // after that.
        waitFor("the task list", () -> !text(tasks, R.id.certification_price).endsWith("--"));
        assertEquals("未完成", text(tasks, R.id.certification));
        // With a passing result queued, the task screen's real-name entry must end in the success
        // toast and show as done when the list is opened again.
        RPVerify.setNextResult(RPResult.AUDIT_PASS);
        click(tasks, R.id.event3);
        waitForToast("实名认证成功");
        click(newUserTasks);
        NewUserTaskActivity again = next(NewUserTaskActivity.class);
        waitFor("the task list", () -> !text(again, R.id.certification_price).endsWith("--"));
        assertEquals("已完成", text(again, R.id.certification));
    }

    @Test
    public void realNameByIdPhotoGoesToReview() throws Exception {
        register("13800000018", "secret123", "123456", "888888");
        tab5(login("13800000018", "secret123"));
        // Nothing in the app starts this screen: it is opened by its intent.
        ReadNameActivity read = Robolectric.buildActivity(ReadNameActivity.class).setup().get();
        // The ID photo is picked before the form is filled, and the upload reply is waited for so
        // that the submit finds the image in place.
        pickPhoto(read, R.id.image);
        waitForReplies();
        type(read, R.id.name, "张三");
        type(read, R.id.idcard, "11010519491231002X");
        click(read, R.id.commint);
        waitForToast("提交成功，请等待审核");
        // After the submit, the name field is locked and the profile holds the name and an image
        // path under /uploads/.
        assertFalse(read.findViewById(R.id.name).isEnabled());
        JsonObject active = profile().getAsJsonObject("activeInfo");
        assertEquals("张三", active.get("real_name").getAsString());
        assertTrue(active.get("image").getAsString().contains("/uploads/"));
    }

    @Test
    public void withNoRealNameRecordStoredTheProfileAndTheFormStillWork() {
        register("13800000023", "secret123", "123456", "888888");
        Fragment tab5 = tab5(login("13800000023", "secret123"));
        // A profile reply that carries no record leaves none stored.
        LoginSp.getInstance().setActiveInfoVo(null);
        click(tab5, R.id.user_info);
        // With no stored record, the status line is empty instead of failing, and the form still
        // refuses a submit without a photo.
        assertEquals("", text(next(PersonalInfoActivity.class), R.id.status));
        ReadNameActivity read = Robolectric.buildActivity(ReadNameActivity.class).setup().get();
        type(read, R.id.name, "张三");
        type(read, R.id.idcard, "11010519491231002X");
        click(read, R.id.commint);
        waitForToast("请上传身份证照片");
    }

    @Test
    public void bankCardAndAlipayComeBackPreFilled() {
        register("13800000019", "secret123", "123456", "888888");
        Fragment tab5 = tab5(login("13800000019", "secret123"));
        click(tab5, R.id.add_pay);
        BindPaymentActivity bind = next(BindPaymentActivity.class);
        Fragment bank = page(bind, 0);
        waitForReplies();
        type(bank, R.id.edit_username, "张三");
        type(bank, R.id.edit_bandname, "招商银行");
        type(bank, R.id.edit_band_address, "深圳分行");
        type(bank, R.id.edit_band_card, "6225880112345678");
        click(bank, R.id.btn_save);
        waitForToast("保存成功");
        Fragment alipay = page(bind, 1);
        type(alipay, R.id.edit_username, "张三");
        type(alipay, R.id.edit_alipayname, "zhangsan@example.com");
        click(alipay, R.id.btn_bind);
        waitForToast("保存成功");

        // Reopening the screen must load both saved accounts back; the wait covers the replies of
        // both pages.
        click(tab5, R.id.add_pay);
        BindPaymentActivity again = next(BindPaymentActivity.class);
        Fragment bank2 = page(again, 0), alipay2 = page(again, 1);
        waitFor("saved accounts", () -> text(alipay2, R.id.edit_alipayname).equals("zhangsan@example.com")
                && text(bank2, R.id.edit_band_card).equals("6225880112345678"));
        assertEquals("招商银行", text(bank2, R.id.edit_bandname));
        assertEquals("深圳分行", text(bank2, R.id.edit_band_address));
        // The Alipay holder name is no longer editable once an account is saved.
        assertFalse(alipay2.getView().findViewById(R.id.edit_username).isEnabled());
    }

    @Test
    @Config(shadows = ShadowMedia.class)
    public void receivingQrCodeShowsTheHash() throws Exception {
        register("13800000020", "secret123", "123456", "888888");
        MainActivity main = login("13800000020", "secret123");
        click(main, R.id.rb_tab2);
        click(main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.btn_skm));
        PersonalCollectionCodeActivity code = next(PersonalCollectionCodeActivity.class);
        // The QR image must encode the hash from the sign-in reply's userInfo; savePicture then
        // drives the save button.
        assertEquals(signIn("13800000020", "secret123").getAsJsonObject("userInfo").get("hash").getAsString(),
                qr(code, R.id.img_my_qrcode));
        savePicture(code.findViewById(R.id.btn_save));
    }

    @Test
    public void passwordFormRulesAndTheCodeCountdown() {
        register("13800000021", "secret123", "123456", "888888");
        click(tab5(login("13800000021", "secret123")), R.id.update_pwd);
        click(next(UpdatePwdShowActivity.class), R.id.funds_pwd);
        UpdatePwdActivity change = next(UpdatePwdActivity.class);
        String answer = captcha(change);
        click(change, R.id.send);
        // Without a captcha answer, the send button only shows a toast and no code is sent.
        assertEquals("请输入图形验证码", toast());
        type(change, R.id.et_img_code, answer);
        String code = sendSms(change, "13800000021");
        // After 62 seconds of main-looper time the countdown is over and the button shows its idle
        // text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals("获取验证码", text(change, R.id.send));
        // The captcha image is refreshed and answered again before the second send.
        click(change, R.id.img_code);
        type(change, R.id.et_img_code, captcha(change));
        code = sendSms(change, "13800000021");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second into the second countdown the button reads 60s and stays disabled.
        assertEquals("60s", text(change, R.id.send));
        assertFalse(change.findViewById(R.id.send).isEnabled());

        type(change, R.id.pwd, "654321");
        type(change, R.id.npwd, "654320");
        click(change, R.id.commint);
        // This rule is expected before any request, so the toast is read at once; rules that need
        // the backend use waitForToast.
        assertEquals("两次输入的密码不一致", toast());
        // A five-digit fund password passes the match check but is refused with the six-digit rule
        // message.
        type(change, R.id.pwd, "65432");
        type(change, R.id.npwd, "65432");
        type(change, R.id.phone_number, code);
        click(change, R.id.commint);
        waitForToast("资金密码为6位数字");
        type(change, R.id.pwd, "654321");
        type(change, R.id.npwd, "654321");
        // Any six digits other than the real code are sent; the refusal must leave the screen
        // open.
        type(change, R.id.phone_number, code.equals("000000") ? "111111" : "000000");
        click(change, R.id.commint);
        waitForToast("短信验证码错误");
        assertFalse(change.isFinishing());
    }

    @Test
    public void realNameFormRulesAndTheOperatorsRefusal() throws Exception {
        register("13800000022", "secret123", "123456", "888888");
        tab5(login("13800000022", "secret123"));
        ReadNameActivity read = Robolectric.buildActivity(ReadNameActivity.class).setup().get();
        type(read, R.id.name, "张三");
        type(read, R.id.idcard, "11010519491231002X");
        click(read, R.id.commint);
        waitForToast("请上传身份证照片");
        pickPhoto(read, R.id.image);
        waitForReplies();
        // With the photo in place, the shortened ID number is refused for its format; the full
        // number is then accepted and sent to review.
        type(read, R.id.idcard, "1101051949");
        click(read, R.id.commint);
        waitForToast("身份证号格式不正确");
        type(read, R.id.idcard, "11010519491231002X");
        click(read, R.id.commint);
        waitForToast("提交成功，请等待审核");

        // Once the backend rejects the review with a reason, a new login and a reopened form show
        // that reason as a toast, keep the submitted name, and make the ID field editable again.
        backend.reviewRealName("13800000022", false, "照片不清晰");
        tab5(login("13800000022", "secret123"));
        ReadNameActivity again = Robolectric.buildActivity(ReadNameActivity.class).setup().get();
        assertEquals("照片不清晰", toast());
        assertEquals("张三", text(again, R.id.name));
        assertTrue(again.findViewById(R.id.idcard).isEnabled());
    }

    @Test
    public void paymentFormRules() {
        register("13800000023", "secret123", "123456", "888888");
        click(tab5(login("13800000023", "secret123")), R.id.add_pay);
        BindPaymentActivity bind = next(BindPaymentActivity.class);
        Fragment bank = page(bind, 0);
        waitForReplies();
        type(bank, R.id.edit_bandname, "招商银行");
        type(bank, R.id.edit_band_card, "1234");
        click(bank, R.id.btn_save);
        // The missing holder name is caught at once on the screen, while the four-digit card
        // number is refused only after the wait.
        assertEquals("请输入持卡人姓名", toast());
        type(bank, R.id.edit_username, "张三");
        click(bank, R.id.btn_save);
        waitForToast("银行卡号格式不正确");
        Fragment alipay = page(bind, 1);
        type(alipay, R.id.edit_username, "张三");
        click(alipay, R.id.btn_bind);
        assertEquals("请输入支付宝账号", toast());
    }

    /** Taps "get code" and returns the new SMS code the phone receives. */
    private String sendSms(Activity screen, String phone) {
        // The previous code is recorded first so that an older code for the same phone is not
        // taken for the new one. The wait ends when a different non-null code appears.
        String before = backend.lastSmsCode(phone);
        click(screen, R.id.send);
        waitFor("sms code", () -> backend.lastSmsCode(phone) != null && !backend.lastSmsCode(phone).equals(before));
        return backend.lastSmsCode(phone);
    }

    /**
     * Opens the change screen through the chosen row of the password menu. It fills the captcha,
     * the SMS code and the password twice, then submits. It passes only when the success toast
     * shows and the screen finishes.
     */
    private void changePassword(MainActivity main, int row, String phone, String password) {
        click(tab5(main), R.id.update_pwd);
        click(next(UpdatePwdShowActivity.class), row);
        UpdatePwdActivity change = next(UpdatePwdActivity.class);
        type(change, R.id.et_img_code, captcha(change));
        type(change, R.id.phone_number, sendSms(change, phone));
        type(change, R.id.pwd, password);
        type(change, R.id.npwd, password);
        click(change, R.id.commint);
        waitForToast("修改成功");
        assertTrue(change.isFinishing());
    }

    /** The message of a request the backend refuses. */
    private String refused(String path, String token, String... form) {
        // call is expected to throw AssertionError when the api refuses; that error's message is
        // returned, and a request that succeeds fails the test instead.
        try {
            call(path, token, form);
        } catch (AssertionError e) {
            return e.getMessage();
        }
        throw new AssertionError(path + " accepted");
    }

    private JsonObject profile() {
        return call("api/user_info", LoginSp.getInstance().getUserToken()).getAsJsonObject("data");
    }

    /** Picks a new picture from the album through the screen's photo dialog; returns its file. */
    private static File pickPhoto(Activity screen, int viewId) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, viewId);
        // getShownDialogs lists every dialog shown so far, so the filter keeps only the
        // PhotoCameraDialog still showing; get fails the test when there is none.
        click(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PhotoCameraDialog && d.isShowing())
                .findFirst().get().findViewById(R.id.btn_select_xc));
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked photo is a 40 by 40 PNG with one red pixel, written to a temp file and handed
        // back as the pick's result; its bytes are what the avatar test compares.
        File photo = File.createTempFile("photo", ".png");
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0xff0000);
        ImageIO.write(image, "png", photo);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo;
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /** The shown dialog with this title. */
    private static Dialog dialog(String title) {
        // Dialogs without a pop_title view are skipped, and no match fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(R.id.pop_title);
            if (d.isShowing() && t != null && t.getText().toString().equals(title)) {
                return d;
            }
        }
        throw new AssertionError("no dialog " + title);
    }

    /** Waits until no request that shows the loading spinner is running. */
    private static void waitForReplies() {
        // Polls until no LoadingDialog among the shown dialogs is still showing.
        waitFor("replies", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    /** The pager's page, after a tap on its tab. */
    private static Fragment page(Activity screen, int index) {
        // The tab strip's first child holds the tabs, so index picks both the tab and the
        // fragment; this relies on the fragment manager listing the pages in tab order.
        click(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_gy)).getChildAt(0)).getChildAt(index));
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(index);
    }

    private static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * Opens the fifth tab, takes the fifth listed fragment, and waits until its phone field is
     * filled, which shows the profile reply has arrived.
     */
    private Fragment tab5(MainActivity main) {
        click(main, R.id.rb_tab5);
        Fragment tab = main.getSupportFragmentManager().getFragments().get(4);
        waitFor("profile", () -> !((TextView) tab.getView().findViewById(R.id.phome)).getText().toString().isEmpty());
        return tab;
    }

    private static void click(Fragment f, int id) {
        click(f.getView().findViewById(id));
    }
}
