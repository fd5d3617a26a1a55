/*
 * Drives the level-purchase and VIP robot screens end to end under Robolectric. Accounts and money
 * are set up through AppTest's backend calls, and results are checked both on screen and through
 * the balance API. Each test registers the same phone, funds it where needed, logs in, then taps
 * through SubscribeActivity or VipExclusiveActivity. pay must run while the amount dialog is the
 * latest one: it fills that dialog, confirms, and then fills the fund-password dialog that confirm
 * opens. Row and tile lookups wait for lists that arrive asynchronously before reading a child.
 */
package com.fenbetia.vc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.vc.view.activity.MainActivity;
import com.fenbetia.vc.view.activity.SubscribeActivity;
import com.fenbetia.vc.view.activity.SubscribeRecordActivity;
import com.fenbetia.vc.view.activity.VipExclusiveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

/** Levels bought with YA and USDT, their records and the VIP robots. */
public class LevelJobsTest extends AppTest {
    private static final String PHONE = "13900000013";

    /** A user with USDT from a chain deposit and YA from a watched task, logged in through the app. */
    private MainActivity userWithMoney(String usdt) {
        // The third argument, 123456, is the fund password the tests type later; 654321 is typed
        // where a wrong one is wanted.
        register(PHONE, "secret123", "123456", "888888");
        String token = token(PHONE, "secret123");
        backend.chainDeposit(call("api/get_address", token).get("data").getAsString(), usdt);
        // Task 101 gives the 0.1 YA both level tests spend; the refusal test asserts it is still
        // there afterwards.
        call("api/task_receive", token, "task_id", "101");
        // Logging in comes after both deposits, so the screens open on the funded balances.
        return login(PHONE, "secret123");
    }

    private String balance(String code) {
        // Fetches a fresh token on each call instead of keeping the one made in userWithMoney.
        return balance(token(PHONE, "secret123"), code);
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The list fills after a network reply, so the child count is polled until the position
        // exists before getChildAt is read.
        waitFor("row " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Types into the open dialog's YA field, confirms, then gives the fund password. */
    private static Dialog pay(String ya, String fundPass) {
        Dialog desc = ShadowDialog.getLatestDialog();
        ((EditText) desc.findViewById(R.id.edit_je)).setText(ya);
        click(desc.findViewById(R.id.confirm));
        Dialog password = ShadowDialog.getLatestDialog();
        // Proves confirm opened a second dialog; if the first were still the latest, edit_password
        // would not be found in it.
        assertNotSame(desc, password);
        ((EditText) password.findViewById(R.id.edit_password)).setText(fundPass);
        click(password.findViewById(R.id.btn_qr));
        return password;
    }

    @Test
    public void joinLevelWithYaAndUsdtThenSeeItInRecords() {
        MainActivity main = userWithMoney("200");
        click(main, R.id.chongzhi);
        SubscribeActivity subscribe = next(SubscribeActivity.class);
        // Row 0 is VIP1, as the record name checked at the end confirms.
        click(row(subscribe, 0).findViewById(R.id.act));
        pay("0.1", "123456");
        waitForToast("认购成功");
        // The button text changes only after the list reloads from the server, hence the wait
        // rather than an immediate check.
        waitFor("VIP1 shown as bought", () -> ((TextView) row(subscribe, 0).findViewById(R.id.act)).getText()
                .toString().equals(app().getString(R.string.yigoumai)));
        assertFalse(row(subscribe, 0).findViewById(R.id.act).isEnabled());
        // VIP1 costs $100: the 0.1 YA at $0.52 pays $0.052, USDT the rest; the first level
        // brings the new-user advertiser reward of 5 YA.
        assertEquals("5", balance("YA"));
        assertEquals("100.052", balance("USDT"));

        click(subscribe, R.id.btn_right);
        SubscribeRecordActivity records = next(SubscribeRecordActivity.class);
        View record = row(records, 0);
        assertEquals("VIP1", ((TextView) record.findViewById(R.id.name)).getText().toString());
        assertEquals("100", ((TextView) record.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void joinRefusesYaOverBalanceWrongFundPasswordAndShortUsdt() {
        MainActivity main = userWithMoney("50");
        click(main, R.id.chongzhi);
        SubscribeActivity subscribe = next(SubscribeActivity.class);
        click(row(subscribe, 0).findViewById(R.id.act));
        Dialog desc = ShadowDialog.getLatestDialog();
        ((EditText) desc.findViewById(R.id.edit_je)).setText("0.2");
        // 0.2 YA is twice the 0.1 held, so the dialog disables confirm before any request is sent.
        assertFalse("more YA than the balance", desc.findViewById(R.id.confirm).isEnabled());
        // pay overwrites the 0.2 with 0.1 in the same dialog, then gives the wrong fund password.
        pay("0.1", "654321");
        waitForToast("资金密码错误");
        // The failed attempt closed the flow, so the button is tapped again to open a new amount
        // dialog.
        click(row(subscribe, 0).findViewById(R.id.act));
        pay("0.1", "123456");
        // With 0.1 YA covering $0.052, the 99.948 USDT left to pay is more than the 50 deposited.
        waitForToast("USDT余额不足");
        // Both refusals left the balances as they were: 0.1 YA from the task and the 50 USDT
        // deposited.
        assertEquals("0.1", balance("YA"));
        assertEquals("50", balance("USDT"));
        assertEquals(app().getString(R.string.lijijiaru), ((TextView) row(subscribe, 0).findViewById(R.id.act)).getText().toString());
    }

    private VipExclusiveActivity openRobots() {
        // Started directly with setup(), which runs create, start and resume, instead of being
        // reached from MainActivity.
        return Robolectric.buildActivity(VipExclusiveActivity.class, new Intent(app(), VipExclusiveActivity.class)).setup().get();
    }

    private static View tile(VipExclusiveActivity robots, int index) {
        LinearLayout tiles = robots.findViewById(R.id.line1);
        // Tiles are added to line1 after the robot list arrives, so the count is polled.
        waitFor("robot tiles", () -> tiles.getChildCount() > index);
        return tiles.getChildAt(index);
    }

    @Test
    public void robotIsForVipsOnly() {
        register(PHONE, "secret123", "123456", "888888");
        login(PHONE, "secret123");
        VipExclusiveActivity robots = openRobots();
        // The user holds no level, so the tap shows the tips28 notice instead of a buy dialog, and
        // time stays at 未开通.
        click(tile(robots, 0));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.tips28), ((TextView) notice.findViewById(R.id.text_context)).getText().toString());
        assertEquals("未开通", text(robots, R.id.time));
    }

    @Test
    public void vipBuysRobotWithYaAndUsdt() {
        register(PHONE, "secret123", "123456", "888888");
        String token = token(PHONE, "secret123");
        backend.chainDeposit(call("api/get_address", token).get("data").getAsString(), "200");
        // Level 1 is bought through the API with an empty YA amount, so the whole $100 comes from
        // USDT (200 leaves 100), and the first level adds the 5 YA reward.
        call("api/join", token, "level_id", "1", "fund_pass", "123456", "amount", "");
        login(PHONE, "secret123");
        VipExclusiveActivity robots = openRobots();
        click(tile(robots, 0));
        Dialog desc = ShadowDialog.getLatestDialog();
        ((EditText) desc.findViewById(R.id.edit_je)).setText("5");
        // 5 YA × 0.52 = 2.6 USDT; the robot's $30 less 2.6 leaves 27.4 for USDT to pay.
        assertEquals("=2.6000usdt", ((TextView) desc.findViewById(R.id.yuedengyu2)).getText().toString());
        assertEquals("$ 27.4000", ((TextView) desc.findViewById(R.id.sjzf)).getText().toString());
        pay("5", "123456");
        waitForToast("购买成功");
        // time switches from 未开通 to a date once the robot is bought.
        waitFor("expiry date", () -> text(robots, R.id.time).matches("\\d{4}-\\d{2}-\\d{2}.*"));
        // The 30-day robot costs $30: the 5 YA of the new-user reward at $0.52 pay $2.6, USDT the rest.
        assertEquals("0", balance("YA"));
        // 100 − 27.4 = 72.6.
        assertEquals("72.6", balance("USDT"));
    }
}
