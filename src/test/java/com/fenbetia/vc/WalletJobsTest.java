/*
 * Covers the wallet screens. Each test first creates users and moves money through the backend:
 * registering, getting a token, making chain deposits and calling the api, as the world outside
 * the app would. It then logs in through the app, drives the screens, and checks both what they
 * show and the balances the backend reports afterwards. The screen helpers lay out RecyclerView
 * rows on demand by scrolling and advancing the main looper, pick entries from drop-down popups,
 * and find the newest dialog that holds a given view. Amounts are compared as the exact strings
 * the screens and backend produce, such as "100" or "18.9000USDT".
 */
package com.fenbetia.vc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.vc.utils.QRCodeUtil;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.activity.ApplyForPurchaseActivity;
import com.fenbetia.vc.view.activity.ApplyForPurchaseRecordActivity;
import com.fenbetia.vc.view.activity.AssetDetailActivity;
import com.fenbetia.vc.view.activity.BindPaymentActivity;
import com.fenbetia.vc.view.activity.ExchangeMoneyActivity;
import com.fenbetia.vc.view.activity.ExtractMoneyActivity;
import com.fenbetia.vc.view.activity.MainActivity;
import com.fenbetia.vc.view.activity.ProfitActivity;
import com.fenbetia.vc.view.activity.RechargeActivity;
import com.fenbetia.vc.view.activity.RechargeRecordActivity;
import com.fenbetia.vc.view.activity.ScanQrActivity;
import com.fenbetia.vc.view.activity.SubscribeActivity;
import com.fenbetia.vc.view.activity.UnReceiveActivity;
import com.fenbetia.vc.view.activity.WithdrawalRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet jobs: assets, history, recharge, withdrawal, transfer, exchange, purchase, income. */
public class WalletJobsTest extends AppTest {
    /**
     * Every user here registers with PASS as the login password and FUND as the fund password.
     */
    private static final String PASS = "secret123", FUND = "123456";
    /**
     * Positions of the wallets, the same in Tab2's assets list and in the wallets array of
     * api/assets. Position 3 is not used here, and position 5 is the advertising assets row.
     */
    private static final int YA = 0, USDT = 1, FT = 2, CNY = 4;
    /** A TRC-20 address outside the app. */
    private static final String ADDRESS = "TWd4Rk8Qm2Vc7Np5Xs9Jh3Lb6Gf1Ty8Zqa";

    // ----- set-up through the backend, as the world outside the app would do it -----

    /** A registered user's token, logged in through the backend as the login screen does. */
    private String user(String phone, String invite) {
        register(phone, PASS, FUND, invite);
        // The token is what the later api calls and deposits are made with.
        return token(phone, PASS);
    }

    /** USDT sent on the chain to the user's deposit address. */
    private void deposit(String token, String usdt) {
        // api/get_address returns the deposit address in data, and the backend then credits the
        // amount to that address as a chain transfer.
        backend.chainDeposit(call("api/get_address", token).get("data").getAsString(), usdt);
    }

    private String balance(String token, int wallet) {
        return call("api/assets", token).getAsJsonObject("data").getAsJsonArray("wallets").get(wallet)
                .getAsJsonObject().get("balance").getAsString();
    }

    // ----- screens -----

    /** A tab of the main screen, once the tabs' replies are in. */
    private static View tab(MainActivity main, int number) {
        // number is 1-based: 2 clicks rb_tab2 and returns the fragment at index 1. settle lets the
        // tab's replies arrive before its view is returned.
        click(main, new int[]{R.id.rb_tab1, R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4, R.id.rb_tab5}[number - 1]);
        settle();
        return main.getSupportFragmentManager().getFragments().get(number - 1).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rows(View root, int list) {
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    /** The shown row of a list, once laid out. */
    private static View row(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        // First waits until the adapter has the position. Off-screen positions have no holder, so
        // the list is then scrolled there, and each poll advances one frame until the holder is
        // bound.
        waitFor("rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        waitFor("row " + position, () -> frame() && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets a frame pass, so that new views are laid out. */
    private static boolean frame() {
        // Returns true so it can lead a waitFor condition joined with &&, advancing 20 ms on every
        // poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Opens a wallet of Tab2 on its detail screen. */
    private static AssetDetailActivity wallet(View tab2, int position) {
        click(row(tab2, R.id.assets, position));
        return next(AssetDetailActivity.class);
    }

    /** Picks an entry of the drop-down list the last click opened. */
    private static void pick(String entry) {
        View list = shadowOf(app()).getLatestPopupWindow().getContentView();
        // The loop has no bound of its own. It ends only at a row whose text_name equals entry,
        // and row() lays each row out as it goes.
        for (int i = 0; ; i++) {
            if (text(row(list, R.id.popo_windows_recyclerview, i), R.id.text_name).equals(entry)) {
                click(row(list, R.id.popo_windows_recyclerview, i));
                return;
            }
        }
    }

    /** The last shown dialog that holds the view: loading spinners come and go beside it. */
    private static Dialog dialog(int id) {
        // Searches from the newest shown dialog backwards, since a spinner dialog may be newer
        // than the one wanted.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; ; i--) {
            if (ShadowDialog.getShownDialogs().get(i).findViewById(id) != null) {
                return ShadowDialog.getShownDialogs().get(i);
            }
        }
    }

    /** Types the fund password into the dialog the confirm button opened and confirms. */
    private static void fundPassword(String password) {
        Dialog dialog = dialog(R.id.edit_password);
        ((EditText) dialog.findViewById(R.id.edit_password)).setText(password);
        click(dialog.findViewById(R.id.btn_qr));
    }

    /** The user pulls the list up at its end: the next page loads. */
    private static void pullUp(View root) {
        // Laying out the last row puts the list at its end. Down at y 400 and up at y 100 is then
        // an upward drag on the refresh layout.
        row(root, R.id.recyclerview, rows(root, R.id.recyclerview) - 1);
        View refreshLayout = root.findViewById(R.id.refreshLayout);
        long t = System.currentTimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    // ----- assets and wallets -----

    @Test
    public void assetsShowEachWallet() {
        String token = user("13800000011", "888888");
        deposit(token, "100");
        MainActivity main = login("13800000011", PASS);
        View tab2 = tab(main, 2);
        // The total of 100 is the single 100 USDT deposit.
        waitFor("assets", () -> text(tab2, R.id.total_assets).equals("100"));
        // 100 USDT is shown as about 720 CNY, which is 7.2 CNY per USDT.
        assertEquals("≈720CNY", text(tab2, R.id.cny));
        assertEquals(6, rows(tab2, R.id.assets));
        assertEquals("USDT", text(row(tab2, R.id.assets, USDT), R.id.text_bz));
        assertEquals("100", text(row(tab2, R.id.assets, USDT), R.id.text_ky));
        assertEquals("广告资产", text(row(tab2, R.id.assets, 5), R.id.text_bz));
        // Scrolled up and down again, the advertising row comes back in a view that showed a wallet.
        for (int i = 4; i >= 0; i--) {
            row(tab2, R.id.assets, i);
        }
        for (int i = 2; i <= 5; i++) {
            row(tab2, R.id.assets, i);
        }
        // Row 5 must show its pending section and hide its record link even when it is bound to a
        // view reused from a wallet row.
        assertEquals(View.VISIBLE, row(tab2, R.id.assets, 5).findViewById(R.id.ll_dailingqu).getVisibility());
        assertEquals(View.GONE, row(tab2, R.id.assets, 5).findViewById(R.id.jilu).getVisibility());
    }

    // ----- recharge and its records -----

    @Test
    @Config(shadows = ShadowMedia.class)
    public void rechargeGivesTheDepositAddressToCopyAndSave() {
        user("13800000012", "888888");
        MainActivity main = login("13800000012", PASS);
        click(tab(main, 2).findViewById(R.id.btn_cz));
        RechargeActivity recharge = next(RechargeActivity.class);
        // A new user has no deposit address yet: the page offers to get one.
        waitFor("the page", () -> frame() && recharge.findViewById(R.id.text_qrcode) != null
                && text(recharge, R.id.text_qrcode).equals("充值地址："));
        // With no address yet, the label has nothing after its prefix, and btn_2 is offered to
        // request an address.
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.btn_2).getVisibility());
        click(recharge, R.id.btn_2);
        waitFor("the address", () -> text(recharge, R.id.text_qrcode).startsWith("充值地址：T"));
        // substring(5) drops the five-character label and keeps the address alone.
        String address = text(recharge, R.id.text_qrcode).substring(5);
        ImageView qr = recharge.findViewById(R.id.img_qrcode);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        click(recharge, R.id.btn_copy);
        assertEquals("充值地址已复制", toast());
        assertEquals(address, ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(recharge, R.id.btn_save);
        // Save first asks for a permission with request code 101, and savePicture then completes
        // the save.
        assertEquals(101, shadowOf(recharge).getLastRequestedPermission().requestCode);
        savePicture(recharge.findViewById(R.id.btn_save));

        // A chain deposit to the shown address must appear in the records as +100, already
        // credited.
        backend.chainDeposit(address, "100");
        click(recharge, R.id.btn_right);
        RechargeRecordActivity records = next(RechargeRecordActivity.class);
        waitFor("the deposit", () -> rows(root(records), R.id.recyclerview) == 1);
        assertEquals("+100", text(row(root(records), R.id.recyclerview, 0), R.id.amount));
        assertEquals("已到账", text(row(root(records), R.id.recyclerview, 0), R.id.status));
    }

    @Test
    public void rechargePageComesBackAfterRotation() {
        user("13800000026", "888888");
        login("13800000026", PASS);
        // Built directly, without the tab, once login has stored the session.
        ActivityController<RechargeActivity> recharge = Robolectric.buildActivity(RechargeActivity.class).setup();
        settle();
        // recreate destroys and rebuilds the activity as a configuration change would, and btn_2
        // coming back shows the page rebuilt its content.
        recharge.recreate();
        waitFor("the page", () -> frame() && recharge.get().findViewById(R.id.btn_2) != null);
    }

    @Test
    public void rechargeAddressComesAfterAFailedFirstReply() {
        user("13800000028", "888888");
        MainActivity main = login("13800000028", PASS);
        // The first recharges reply fails, yet the page must still come up and btn_2 must still
        // fetch the address.
        backend.busyOnce("recharges");
        click(tab(main, 2).findViewById(R.id.btn_cz));
        RechargeActivity recharge = next(RechargeActivity.class);
        waitFor("the page", () -> frame() && recharge.findViewById(R.id.btn_2) != null);
        settle();
        click(recharge, R.id.btn_2);
        waitFor("the address", () -> text(recharge, R.id.text_qrcode).startsWith("充值地址：T"));
    }

    @Test
    public void rechargeRecordsComePageByPage() {
        String token = user("13800000013", "888888");
        // Deposits of 1 to 11 USDT, newest last, so the list, which shows the newest first, starts
        // at +11, and page 2 holds +1.
        for (int i = 1; i <= 11; i++) {
            deposit(token, String.valueOf(i));
        }
        MainActivity main = login("13800000013", PASS);
        click(tab(main, 5).findViewById(R.id.recharge_record));
        RechargeRecordActivity records = next(RechargeRecordActivity.class);
        View list = root(records);
        waitFor("page 1", () -> rows(list, R.id.recyclerview) == 10);
        assertEquals("+11", text(row(list, R.id.recyclerview, 0), R.id.amount));
        // A load-more that fails leaves its page to the next one.
        backend.busyOnce("recharge_record");
        // The first pull meets the busy reply, settle lets that failure land, and the second pull
        // must ask for the same page again.
        pullUp(list);
        settle();
        pullUp(list);
        waitFor("page 2", () -> rows(list, R.id.recyclerview) == 11);
        assertEquals("+1", text(row(list, R.id.recyclerview, 10), R.id.amount));
    }

    // ----- a wallet's history -----

    @Test
    public void historyPagesAndFiltersByType() {
        String token = user("13800000014", "888888");
        for (int i = 1; i <= 11; i++) {
            deposit(token, String.valueOf(i));
        }
        // The deposits total 1 + … + 11 = 66, and withdrawing 20 leaves 46 available. The history
        // then holds 12 rows, 11 deposits and one withdrawal, with the -20 newest.
        call("api/withdraw", token, "currency_id", "2", "account", ADDRESS, "amount", "20", "password", FUND);
        MainActivity main = login("13800000014", PASS);
        AssetDetailActivity detail = wallet(tab(main, 2), USDT);
        View screen = root(detail);
        assertEquals("USDT", text(detail, R.id.text_titlename));
        assertEquals("46", text(detail, R.id.text_ky));
        waitFor("page 1", () -> rows(screen, R.id.recyclerview) == 10);
        assertEquals("-20", text(row(screen, R.id.recyclerview, 0), R.id.text_num));
        pullUp(screen);
        // Page 2 adds the remaining two rows.
        waitFor("page 2", () -> rows(screen, R.id.recyclerview) == 12);

        click(detail, R.id.btn_qh);
        // Filtering to recharges reloads page 1 with deposits only, ten of the eleven shown and
        // +11 first, and the filter button takes the picked name.
        pick("充值");
        waitFor("the recharges", () -> rows(screen, R.id.recyclerview) == 10);
        assertEquals("充值", text(detail, R.id.btn_qh));
        assertEquals("+11", text(row(screen, R.id.recyclerview, 0), R.id.text_num));
        // The recharge button on the detail screen opens the recharge page.
        click(detail, R.id.btn_cb);
        next(RechargeActivity.class);
    }

    // ----- withdrawal, the assets' refresh, withdrawal records -----

    @Test
    public void withdrawToAScannedAddressLowersTheBalance() {
        String token = user("13800000015", "888888");
        deposit(token, "100");
        MainActivity main = login("13800000015", PASS);
        View tab2 = tab(main, 2);
        waitFor("assets", () -> text(tab2, R.id.total_assets).equals("100"));
        AssetDetailActivity detail = wallet(tab2, USDT);
        click(detail, R.id.btn_tb);
        ExtractMoneyActivity extract = next(ExtractMoneyActivity.class);

        // The scanner asks the camera app for a picture: here, one of the address's QR code.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(extract, R.id.btn_saoyisao);
        // The scan button starts ScanQrActivity for a result, and the test builds that activity
        // from the very intent it was given.
        Intent scanning = shadowOf(extract).getNextStartedActivityForResult().intent;
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class, scanning).setup().get();
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera reply carries a QR bitmap of ADDRESS in the "data" extra, as a capture
        // thumbnail would. The scanner's own result is then passed back to the withdrawal screen.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", QRCodeUtil.createQRCode(ADDRESS)));
        shadowOf(extract).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals(ADDRESS, text(extract, R.id.dizhi));

        type(extract, R.id.edit_je, "20");
        // Withdrawing 20 costs a fee of 1.1, so 20 − 1.1 = 18.9 arrives, with both shown to four
        // decimals.
        assertEquals("1.1000USDT", text(extract, R.id.sxf));
        assertEquals("18.9000USDT", text(extract, R.id.daozhangshuliang));
        click(extract, R.id.btn_qr);
        fundPassword(FUND);
        waitForToast("提币申请已提交，请等待审核");
        assertTrue(extract.isFinishing());
        // After the request, Tab2 reloads and shows 100 − 20 = 80.
        waitFor("Tab2 to reload", () -> text(tab2, R.id.total_assets).equals("80"));
    }

    @Test
    public void withdrawRules() {
        String token = user("13800000016", "888888");
        deposit(token, "100");
        MainActivity main = login("13800000016", PASS);
        // The scan button on Tab2 opens the withdrawal screen directly.
        click(tab(main, 2).findViewById(R.id.btn_saoyisao));
        ExtractMoneyActivity extract = next(ExtractMoneyActivity.class);
        assertEquals("100", text(extract, R.id.keyong));
        // The amount first, then the address: confirm waits for both.
        type(extract, R.id.edit_je, "20");
        assertFalse(extract.findViewById(R.id.btn_qr).isEnabled());
        type(extract, R.id.dizhi, ADDRESS);
        assertTrue(extract.findViewById(R.id.btn_qr).isEnabled());
        // 9 is below the minimum of 10, so confirm is disabled again.
        type(extract, R.id.edit_je, "9");
        assertFalse(extract.findViewById(R.id.btn_qr).isEnabled());
        // 60000 is over the single-withdrawal limit of 50000.
        type(extract, R.id.edit_je, "60000");
        assertEquals("超出单笔最大数量50000", toast());
        // btn_qb fills in the whole available 100.
        click(extract, R.id.btn_qb);
        assertEquals("100", text(extract, R.id.edit_je));
        assertTrue(extract.findViewById(R.id.btn_qr).isEnabled());
        click(extract, R.id.btn_qr);
        // A wrong fund password is refused, and the screen stays open.
        fundPassword("654321");
        waitForToast("资金密码错误");
        // An address not in TRC-20 form is refused after the password passes, so nothing leaves
        // and the balance stays at 100.
        type(extract, R.id.dizhi, "0x52908400098527886E0F7030069857D2E4169EE7");
        click(extract, R.id.btn_qr);
        fundPassword(FUND);
        waitForToast("提币地址格式不正确，仅支持 TRC-20");
        assertFalse(extract.isFinishing());
        assertEquals("100", balance(token, USDT));
    }

    @Test
    public void withdrawCnyAsksToBindAlipayFirst() {
        String token = user("13800000017", "888888");
        // The Alipay account is bound through the api only, so the first visit to the withdrawal
        // screen still asks the user to bind.
        call("api/alipay", token, "alipay", "pay@example.com", "real_name", "张三");
        MainActivity main = login("13800000017", PASS);
        AssetDetailActivity detail = wallet(tab(main, 2), CNY);
        click(detail, R.id.btn_tb);
        ExtractMoneyActivity extract = next(ExtractMoneyActivity.class);
        Dialog bind = dialog(R.id.text_title);
        assertEquals("未绑定支付宝", text(bind.getWindow().getDecorView(), R.id.text_title));
        // Confirming the dialog closes the withdrawal screen and opens the binding screen.
        click(bind.findViewById(R.id.btn_qr));
        assertTrue(extract.isFinishing());
        BindPaymentActivity payment = next(BindPaymentActivity.class);
        // Its Alipay page shows the binding and keeps it for the withdrawal screen.
        waitFor("the bound Alipay", () -> frame() && LoginSp.getInstance().getAlipay() != null);
        // Closing the binding screen brings the wallet detail back to the front.
        payment.finish();

        click(detail, R.id.btn_tb);
        ExtractMoneyActivity cny = next(ExtractMoneyActivity.class);
        // The second visit shows the bound account and locks the real-name field.
        assertEquals("pay@example.com", text(cny, R.id.bank_card));
        assertFalse(cny.findViewById(R.id.bank_real_name).isEnabled());
        type(cny, R.id.amount, "8.88");
        // The fee for 8.88 is shown in CNY, to four decimals.
        assertEquals("2.0533人民币", text(cny, R.id.cny_sxf));
        click(cny, R.id.btn_qr);
        fundPassword(FUND);
        waitForToast("提币申请已提交，请等待审核");
        // After the request, the backend reports the CNY balance as 0.
        assertEquals("0", balance(token, CNY));
    }

    @Test
    public void withdrawalRecordsListTheWithdrawals() {
        String token = user("13800000018", "888888");
        deposit(token, "100");
        call("api/withdraw", token, "currency_id", "2", "account", ADDRESS, "amount", "20", "password", FUND);
        MainActivity main = login("13800000018", PASS);
        click(tab(main, 5).findViewById(R.id.btn_cz));
        WithdrawalRecordActivity records = next(WithdrawalRecordActivity.class);
        View row = row(root(records), R.id.recyclerview, 0);
        // The withdrawal of 20 is listed as +20 and waits for review.
        assertEquals("+20", text(row, R.id.amount));
        assertEquals("1.1", text(row, R.id.created_at));
        assertEquals("审核中", text(row, R.id.status));
    }

    // ----- transfer -----

    @Test
    public void transferRaisesTheOtherAccount() {
        String token = user("13800000019", "888888");
        String other = user("13800000020", "888888");
        deposit(token, "100");
        MainActivity main = login("13800000019", PASS);
        View tab2 = tab(main, 2);
        waitFor("assets", () -> text(tab2, R.id.total_assets).equals("100"));
        click(tab2.findViewById(R.id.btn_hz));
        // The transfer button opens a dialog listing two currencies, and index 1 is USDT.
        ListView currencies = dialog(R.id.list).findViewById(R.id.list);
        assertEquals(2, currencies.getAdapter().getCount());
        click(currencies.getAdapter().getView(1, null, currencies));
        ExtractMoneyActivity transfer = next(ExtractMoneyActivity.class);
        assertEquals("USDT", text(transfer, R.id.bizhong));
        // The recipient is named by phone number in the address field.
        type(transfer, R.id.dizhi, "13800000020");
        // Above the transfer minimum 1, below the withdrawal minimum 10.
        type(transfer, R.id.edit_je, "5");
        // A transfer takes no fee, so 5 arrives as 5.0000.
        assertEquals("5.0000USDT", text(transfer, R.id.daozhangshuliang));
        assertTrue(transfer.findViewById(R.id.btn_qr).isEnabled());
        click(transfer, R.id.btn_qr);
        fundPassword(FUND);
        waitForToast("转账成功");
        // The recipient gets 5, and the sender's Tab2 reloads to 100 − 5 = 95.
        assertEquals("5", balance(other, USDT));
        waitFor("Tab2 to reload", () -> text(tab2, R.id.total_assets).equals("95"));
    }

    // ----- exchange -----

    /** A user who bought VIP1 with 100 USDT: 5 YA new-user reward, 100 of margin. */
    private String vip(String phone, String invite) {
        String token = user(phone, invite);
        deposit(token, "100");
        // Level 1 is bought with the fund password and an empty amount.
        call("api/join", token, "level_id", "1", "fund_pass", FUND, "amount", "");
        return token;
    }

    @Test
    public void exchangeYaForUsdt() {
        String token = vip("13800000021", "888888");
        MainActivity main = login("13800000021", PASS);
        AssetDetailActivity detail = wallet(tab(main, 2), YA);
        click(detail, R.id.btn_dh);
        ExchangeMoneyActivity exchange = next(ExchangeMoneyActivity.class);
        assertEquals("可用：5", text(exchange, R.id.balance));
        // An empty amount is refused before any password dialog opens.
        click(exchange, R.id.btn_qr);
        assertEquals("请输入兑换数量", toast());
        type(exchange, R.id.edit_je, "5");
        // The fee is 0.05 of the 5 YA, and the remaining 4.95 YA at 0.52 USDT each gives 2.574
        // USDT.
        waitFor("the fee", () -> text(exchange, R.id.tip).equals("手续费 0.05 YA，预计到账 2.574 USDT"));
        click(exchange, R.id.btn_qr);
        fundPassword("000000");
        waitForToast("资金密码错误");
        click(exchange, R.id.btn_qr);
        fundPassword(FUND);
        waitForToast("兑换成功，获得 2.574 USDT");
        assertEquals("2.574", balance(token, USDT));
        // All 5 YA were exchanged.
        assertEquals("0", balance(token, YA));

        // FT is exchanged only after the user confirms the warning.
        AssetDetailActivity ft = wallet(tab(main, 2), FT);
        click(ft, R.id.btn_dh);
        // For FT, the exchange button shows the tips13 warning first, and confirming it opens the
        // exchange titled for FT.
        Dialog warning = dialog(R.id.text_context);
        assertEquals(app().getString(R.string.tips13), text(warning.getWindow().getDecorView(), R.id.text_context));
        click(warning.findViewById(R.id.btn_qr));
        assertEquals("FT兑换", text(next(ExchangeMoneyActivity.class), R.id.text_titlename));
    }

    // ----- purchase and its records -----

    @Test
    public void applyForPurchaseWithTheMargin() {
        vip("13800000022", "888888");
        MainActivity main = login("13800000022", PASS);
        AssetDetailActivity detail = wallet(tab(main, 2), FT);
        click(detail, R.id.btn_sg);
        ApplyForPurchaseActivity apply = next(ApplyForPurchaseActivity.class);
        // The margin of 100 comes from the VIP1 purchase.
        assertEquals("100", text(apply, R.id.balance));
        // An amount above the margin is cut back to 100 in the field.
        type(apply, R.id.edit_je, "150");
        assertEquals("100", text(apply, R.id.edit_je));
        // A lone "." is not an amount, so confirm stays disabled.
        type(apply, R.id.edit_je, ".");
        assertFalse(apply.findViewById(R.id.btn_qr).isEnabled());
        type(apply, R.id.edit_je, "40");
        click(apply, R.id.btn_qr);
        fundPassword(FUND);
        waitForToast("申购已提交，请等待审核");
        assertTrue(apply.isFinishing());

        // Tab2 reloads on the update and keeps the margin left, which the next application shows.
        waitFor("Tab2 to reload", () -> LoginSp.getInstance().getMargin().equals("60"));
        // The next application shows 100 − 40 = 60 as its balance.
        click(detail, R.id.btn_sg);
        ApplyForPurchaseActivity again = next(ApplyForPurchaseActivity.class);
        assertEquals("60", text(again, R.id.balance));
        click(again, R.id.desc);
        ApplyForPurchaseRecordActivity records = next(ApplyForPurchaseRecordActivity.class);
        View row = row(root(records), R.id.recyclerview, 0);
        // The record lists the amount of 40 as waiting for review.
        assertEquals("40", text(row, R.id.name));
        assertEquals("待审核", text(row, R.id.status));
    }

    // ----- pending income -----

    @Test
    public void pendingIncomeWaitsForTheLevel() {
        String inviter = user("13800000023", "888888");
        // The invite code is read through api/user_info and handed to the invitee.
        String code = call("api/user_info", inviter).getAsJsonObject("data").get("invite_code").getAsString();
        vip("13800000024", code);
        MainActivity main = login("13800000023", PASS);
        View tab1 = tab(main, 1);
        // The invitee's VIP1 purchase gives the inviter 10 pending, shown on the home tab.
        waitFor("home", () -> text(tab1, R.id.pending).contains("10"));
        click(tab1.findViewById(R.id.ll_dlq));
        UnReceiveActivity pending = next(UnReceiveActivity.class);
        assertEquals("待领取：10", text(pending, R.id.pending));
        View row = row(root(pending), R.id.recyclerview, 0);
        assertEquals("10", text(row, R.id.money));
        // mingxi expands the row's detail, and update opens the subscribe screen.
        click(row.findViewById(R.id.mingxi));
        assertTrue(text(row, R.id.info).contains("直推 138****0024 认购VIP1奖励 10"));
        click(row.findViewById(R.id.update));
        next(SubscribeActivity.class);
    }

    @Test
    public void pendingTappedBeforeTheHomeDataOpensNothing() {
        user("13800000027", "888888");
        // The home index reply fails, so a tap on pending has no data behind it and starts
        // nothing.
        backend.busyOnce("index");
        View tab1 = tab(login("13800000027", PASS), 1);
        click(tab1.findViewById(R.id.ll_dlq));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    // ----- income summary -----

    @Test
    public void incomeByPeriodAndType() {
        vip("13800000025", "888888");
        MainActivity main = login("13800000025", PASS);
        click(tab(main, 5).findViewById(R.id.shouyi));
        ProfitActivity profit = next(ProfitActivity.class);
        View screen = root(profit);
        // The wait ends when today's income shows 2.6, which equals the total.
        waitFor("the summary", () -> text(profit, R.id.today).equals("2.6"));
        assertEquals("2.6", text(profit, R.id.total));
        assertEquals("$2.6", text(profit, R.id.assets));
        // The change reads 100.00% with today's income equal to the total.
        assertEquals("100.00%", text(profit, R.id.change));
        waitFor("today's income", () -> rows(screen, R.id.recyclerview) == 1);
        assertEquals("+5", text(row(screen, R.id.recyclerview, 0), R.id.amount));
        click(profit, R.id.ll_yesterday);
        // Yesterday has no rows, and switching back to today restores the single +5 row.
        waitFor("yesterday's", () -> rows(screen, R.id.recyclerview) == 0);
        click(profit, R.id.ll_today);
        waitFor("today's again", () -> rows(screen, R.id.recyclerview) == 1);
        click(profit, R.id.btn_qh);
        // Filtering by promotion reward shows no rows.
        pick("推广奖励");
        waitFor("no commissions", () -> rows(screen, R.id.recyclerview) == 0);
    }
}
