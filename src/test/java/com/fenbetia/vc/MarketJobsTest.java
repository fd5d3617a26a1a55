/*
 * Exercises the YA buy-order market and the USDT quick trade with the merchant, mixing two ways of
 * acting. Backend calls set up users, deposits, orders and trades, while Robolectric taps on the
 * app's screens produce results checked in views, toasts and balances. Tests use two phones, BUYER
 * and SELLER, both with fund password FUND. A buy order bids YA at 0.52 USDT each and holds that
 * USDT at once; a sale into it pays the seller net of a 2% YA fee. The screen helpers open the
 * market tab first, since it loads the balances other screens read, and they count list rows by
 * forcing a layout.
 */
package com.fenbetia.vc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.vc.http.HttpApp;
import com.fenbetia.vc.view.activity.BindPaymentActivity;
import com.fenbetia.vc.view.activity.MainActivity;
import com.fenbetia.vc.view.activity.OrderDetailActivity;
import com.fenbetia.vc.view.activity.OrderRecordActivity;
import com.fenbetia.vc.view.activity.PublishOrderActivity;
import com.fenbetia.vc.view.activity.QuickBuyActivity;
import com.fenbetia.vc.view.activity.QuickBuyRecordActivity;
import com.fenbetia.vc.view.activity.UsdtBuyInfoActivity;
import com.fenbetia.vc.view.activity.YaBuyRecordActivity;
import com.fenbetia.vc.view.fragment.Tab1Fragment;
import com.fenbetia.vc.view.fragment.Tab4Fragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The YA market and the USDT quick trade with the operator's merchant. */
public class MarketJobsTest extends AppTest {
    /**
     * FUND is the right fund password everywhere; tests type 654321 where a wrong one is wanted.
     */
    private static final String BUYER = "13900000001", SELLER = "13900000002", PASS = "secret123", FUND = "123456";

    // ----- YA market -----

    @Test
    public void marketListsBuyOrdersAndFindsOneByNumber() {
        String buyer = user(BUYER);
        deposit(buyer, "100");
        publish(buyer, "10");
        publish(buyer, "20");
        // MY_LIST gives newest first, so item 1 is the 10-YA order; the market's row 0 showing 20
        // agrees.
        String no = call(HttpApp.MY_LIST, buyer, "type", "1", "page", "1").getAsJsonObject("data")
                .getAsJsonArray("items").get(1).getAsJsonObject().get("order_no").getAsString();
        user(SELLER);
        View tab4 = tab4(login(SELLER, PASS));
        RecyclerView list = tab4.findViewById(R.id.recyclerview);
        waitFor("two orders", () -> rows(list) == 2);
        // 3.77 CNY is 0.52 × 7.25, the same rate at which the quick trade prices a buy (100 USDT =
        // ￥725).
        assertEquals("今日币价格 0.52USDT ≈ 3.7700CNY", text(tab4, R.id.price));
        assertEquals("数量    20\tYA", text(row(list, 0), R.id.num));
        // Published after the list loaded, so it appears only when the tab reloads on the click.
        publish(buyer, "30");
        click(tab4.findViewById(R.id.tab_2)); // type 1 at once: the same orders, with the new one
        waitFor("the tab's orders", () -> rows(list) == 3);
        ((EditText) tab4.findViewById(R.id.order_no)).setText(no);
        waitFor("the order searched for", () -> rows(list) == 1);
        assertEquals("单号    " + no, text(row(list, 0), R.id.xiane));
        assertEquals("数量    10\tYA", text(row(list, 0), R.id.num));
    }

    @Test
    public void sellYaIntoABuyOrder() {
        String buyer = user(BUYER);
        deposit(buyer, "100");
        publish(buyer, "10");
        String seller = user(SELLER);
        backend.chatJoined(SELLER); // the new-user reward: 1 YA
        RecyclerView list = tab4(login(SELLER, PASS)).findViewById(R.id.recyclerview);
        waitFor("the order", () -> rows(list) == 1);
        click(row(list, 0).findViewById(R.id.btn));
        Dialog sell = ShadowDialog.getLatestDialog();
        // Only the 1 YA of the reward is available, yet 全部 fills more than that: it follows the
        // order's rest, not the balance.
        assertEquals("可用YA币余额：1", text(sell.findViewById(R.id.cny)));
        // 全部: the gross amount whose net is the order's rest of 10.
        click(sell.findViewById(R.id.info2));
        // 10 / 0.98 = 10.20408, shown as 10.2041, whose net after the 2% fee is the 10.0000 rest.
        assertEquals("10.2041", text(sell.findViewById(R.id.edit_je)));
        assertEquals("10.0000YA", text(sell.findViewById(R.id.num)));
        ((EditText) sell.findViewById(R.id.edit_je)).setText("1");
        // For 1 YA the fee is 0.02 and the net 0.98, paid at 0.98 × 0.52 = 0.5096 USDT.
        assertEquals("0.0200YA", text(sell.findViewById(R.id.sxf)));
        assertEquals("0.9800YA", text(sell.findViewById(R.id.num)));
        assertEquals("$0.5096", text(sell.findViewById(R.id.sjzf)));
        click(sell.findViewById(R.id.confirm));
        fundPassword(FUND);
        waitForToast("出售成功");
        // The rest falls by the net only: 10 − 0.98 = 9.02.
        waitFor("the order's rest", () -> rows(list) == 1 && text(row(list, 0), R.id.num).equals("数量    9.02\tYA"));
        assertEquals("0", balance(seller, "YA"));
        assertEquals("0.5096", balance(seller, "USDT"));
        assertEquals("0.98", balance(buyer, "YA"));
        // The buyer's USDT stays 94.8: the 5.2 was held at publishing and the fill pays the seller
        // out of it.
        assertEquals("94.8", balance(buyer, "USDT"));
    }

    @Test
    public void saleGoesToTheOrderTappedWhileTheListReloads() {
        String buyer = deposit(user(BUYER), "100");
        publish(buyer, "10");
        user(SELLER);
        backend.chatJoined(SELLER);
        View tab4 = tab4(login(SELLER, PASS));
        RecyclerView list = tab4.findViewById(R.id.recyclerview);
        waitFor("the order", () -> rows(list) == 1);
        publish(buyer, "30");
        // The user pulls the list down and taps 出售 on the order before the new list comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View refresh = tab4.findViewById(R.id.refreshLayout);
        long t = System.currentTimeMillis();
        // A 300-pixel drag down, from y 100 to 400, starts the pull-to-refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // performClick is called straight away, with no waiting, so the tap lands on the row of
        // the list as it stood before the reload.
        row(list, 0).findViewById(R.id.btn).performClick();
        waitFor("the new order", () -> rows(list) == 2);
        Dialog sell = ShadowDialog.getLatestDialog();
        ((EditText) sell.findViewById(R.id.edit_je)).setText("1");
        click(sell.findViewById(R.id.confirm));
        fundPassword(FUND);
        waitForToast("出售成功");
        // The new 30-YA order now sits at row 0 and the tapped 10-YA order at row 1; only row 1
        // showing 9.02 proves the sale followed the tapped order, not its position.
        waitFor("the rest of the order tapped", () -> rows(list) == 2 && text(row(list, 1), R.id.num).equals("数量    9.02\tYA"));
        assertEquals("数量    30\tYA", text(row(list, 0), R.id.num));
    }

    @Test
    public void amountTypedBeforeThePriceIsKnown() {
        user(BUYER);
        // The first user_balances request is answered busy, so the tab has no price when the
        // amount is typed.
        backend.busyOnce("user_balances");
        MainActivity main = login(BUYER, PASS);
        click(main, R.id.rb_tab4);
        View tab4 = fragment(main, Tab4Fragment.class);
        click(tab4.findViewById(R.id.buy));
        ((EditText) tab4.findViewById(R.id.edit_je)).setText("20");
        // Without a price the pay figure shows -- and the typed 20 is kept.
        assertEquals("--", text(tab4, R.id.sjzf));
        assertEquals("20", text(tab4, R.id.edit_je));
    }

    @Test
    public void saleRefusedOnWrongPasswordOrShortBalance() {
        publish(deposit(user(BUYER), "100"), "10");
        user(SELLER);
        backend.chatJoined(SELLER);
        RecyclerView list = tab4(login(SELLER, PASS)).findViewById(R.id.recyclerview);
        waitFor("the order", () -> rows(list) == 1);
        sellInDialog(list, "1", "654321");
        waitForToast("资金密码错误");
        // 5 YA nets 4.9, within the rest of 10, so only the 1 YA balance refuses it.
        sellInDialog(list, "5", FUND);
        waitForToast("YA余额不足");
        // 20 exceeds both the balance and the rest of 10; the toast names the rest, so that check
        // answers first.
        sellInDialog(list, "20", FUND);
        waitForToast("超出订单剩余数量 10");
    }

    @Test
    public void publishBuyOrderFromTheMarketAndFromItsScreen() {
        String buyer = deposit(user(BUYER), "100");
        View tab4 = tab4(login(BUYER, PASS));
        click(tab4.findViewById(R.id.buy));
        // buy shows line4, the publish form inside the tab.
        assertEquals(View.VISIBLE, tab4.findViewById(R.id.line4).getVisibility());
        ((EditText) tab4.findViewById(R.id.edit_je)).setText("20");
        // 20 × 0.52 = 10.4 USDT, held at once: 100 − 10.4 = 89.6.
        assertEquals("支付金额：10.4000USDT", text(tab4, R.id.sjzf));
        click(tab4.findViewById(R.id.btn_qr));
        fundPassword(FUND);
        waitForToast("发布成功");
        waitFor("the held USDT to leave the balance", () -> text(tab4, R.id.balance).equals("89.6"));

        // The publish screen is opened directly and shows the 89.6 that the tab stored.
        PublishOrderActivity screen = Robolectric.buildActivity(PublishOrderActivity.class,
                new Intent(app(), PublishOrderActivity.class)).setup().get();
        assertEquals("89.6", text(screen, R.id.balance));
        type(screen, R.id.edit_je, "10");
        // 10 × 0.52 = 5.2; this screen formats the sum with $ where the tab writes USDT.
        assertEquals("支付金额：$5.2000", text(screen, R.id.sjzf));
        click(screen, R.id.btn_qr);
        fundPassword(FUND);
        waitFor("the screen to close", screen::isFinishing);
        // The screen has finished by now, so the toast read is the last one it showed.
        assertEquals("发布成功", toast());
        // 89.6 − 5.2 = 84.4.
        assertEquals("84.4", balance(buyer, "USDT"));
        // SELLER is registered here only for a token to read the market; both orders are listed.
        JsonObject market = call(HttpApp.ORDER_LIST, user(SELLER), "type", "2", "page", "1", "order_no", "");
        assertEquals(2, market.getAsJsonObject("data").getAsJsonArray("items").size());
    }

    @Test
    public void publishRefusedOverTheBalanceOrOnWrongPassword() {
        deposit(user(BUYER), "100");
        View tab4 = tab4(login(BUYER, PASS));
        click(tab4.findViewById(R.id.buy));
        ((EditText) tab4.findViewById(R.id.edit_je)).setText("1000");
        click(tab4.findViewById(R.id.btn_qr));
        fundPassword(FUND);
        waitForToast("USDT余额不足");
        ((EditText) tab4.findViewById(R.id.edit_je)).setText("20");
        click(tab4.findViewById(R.id.btn_qr));
        fundPassword("654321");
        waitForToast("资金密码错误");
    }

    @Test
    public void myOpenOrderCancelledGivesTheHeldUsdtBack() {
        String buyer = publish(deposit(user(BUYER), "100"), "10");
        // 10 × 0.52 = 5.2 USDT held when the order is published.
        assertEquals("94.8", balance(buyer, "USDT"));
        OrderRecordActivity records = myOrders(login(BUYER, PASS));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor("my order", () -> rows(list) == 1);
        assertEquals("待交易", text(row(list, 0), R.id.status));
        click(row(list, 0).findViewById(R.id.btn));
        waitForToast("撤单成功");
        waitFor("the order cancelled", () -> rows(list) == 1 && text(row(list, 0), R.id.status).equals("已取消"));
        // A cancelled order keeps its row but loses its cancel button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn).getVisibility());
        // Cancelling returns the held 5.2 in full.
        assertEquals("100", balance(buyer, "USDT"));
    }

    @Test
    public void orderFillsShowOnItsDetail() {
        filledOrder();
        OrderRecordActivity records = myOrders(login(BUYER, PASS));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor("my order", () -> rows(list) == 1);
        click(row(list, 0));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        RecyclerView fills = detail.findViewById(R.id.recyclerview);
        waitFor("the fill", () -> rows(fills) == 1);
        assertEquals("+0.52", text(row(fills, 0), R.id.amount));
        assertEquals("0.98", text(row(fills, 0), R.id.created_at));
    }

    @Test
    public void mySalesTabOpensTheFillsOfMySale() {
        filledOrder();
        OrderRecordActivity records = myOrders(login(SELLER, PASS));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // settle rather than waitFor, because zero rows is the expected end: SELLER has no buy
        // orders of its own.
        settle();
        assertEquals(0, rows(list));
        // tab_2 lists the user's sales.
        click(records, R.id.tab_2);
        waitFor("my sale", () -> rows(list) == 1);
        assertEquals("已完成", text(row(list, 0), R.id.status));
        click(row(list, 0));
        RecyclerView fills = next(OrderDetailActivity.class).findViewById(R.id.recyclerview);
        waitFor("the fill", () -> rows(fills) == 1);
        assertEquals("0.98", text(row(fills, 0), R.id.created_at));
    }

    @Test
    public void yaTradeRecordsShowTheSale() {
        filledOrder();
        View tab4 = tab4(login(SELLER, PASS));
        // jilu on the market's first tab opens the YA trade records; myOrders selects tab_2 before
        // jilu and gets the order records instead.
        click(tab4.findViewById(R.id.jilu));
        YaBuyRecordActivity records = next(YaBuyRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor("the sale", () -> rows(list) == 1);
        assertEquals("出售", text(row(list, 0), R.id.status));
        // Net 0.98 and fee 0.02 from the 1 YA sold, paid at 0.98 × 0.52.
        assertEquals("数量 0.98YA", text(row(list, 0), R.id.num));
        assertEquals("手续费 0.02YA", text(row(list, 0), R.id.time));
        assertEquals("支付金额 0.5096USDT", text(row(list, 0), R.id.xiane));
    }

    // ----- USDT quick trade -----

    @Test
    public void quickSellOffersToBindAlipayThenOpensTheTrade() {
        String user = deposit(user(BUYER), "100");
        QuickBuyActivity quick = quickTrade(login(BUYER, PASS));
        // tab_2 is selling; with no payment details bound, it prompts for them first.
        click(quick, R.id.tab_2);
        waitFor("the bind prompt", () -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().findViewById(R.id.text_context)).equals("请先完善收款信息"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_qr));
        next(BindPaymentActivity.class);
        // Binding is done through the BANK call instead of the opened screen; type 1 yields the
        // Alipay pay type offered next.
        call(HttpApp.BANK, user, "type", "1", "real_name", "张三", "bank_card", "zhangsan@example.com");

        // Selecting tab_2 again reloads the pay types, now with the bound account.
        click(quick, R.id.tab_2);
        LinearLayout payTypes = quick.findViewById(R.id.line3);
        waitFor("Alipay offered", () -> payTypes.getChildCount() == 1);
        assertEquals("支付宝", text(payTypes.getChildAt(0)));
        type(quick, R.id.edit_je, "50");
        assertEquals("$1", text(quick, R.id.sxf));
        assertEquals("￥345.4500", text(quick, R.id.sjzf));
        click(quick, R.id.tijiao);
        fundPassword(FUND);
        waitForToast("下单成功");
        UsdtBuyInfoActivity trade = next(UsdtBuyInfoActivity.class);
        waitFor("the trade", () -> text(trade, R.id.info).endsWith("50\tUSDT"));
        assertEquals(View.VISIBLE, trade.findViewById(R.id.qrsk).getVisibility());
        // Ordering a sale holds its 50 USDT at once: 100 − 50.
        assertEquals("50", balance(user, "USDT"));
    }

    @Test
    public void quickTradeRefusals() {
        String user = deposit(user(BUYER), "100");
        call(HttpApp.BANK, user, "type", "1", "real_name", "张三", "bank_card", "zhangsan@example.com");
        // An unpaid buy of 100 is left open; it blocks a further buy order.
        trade(user, "1", "100");
        QuickBuyActivity quick = quickTrade(login(BUYER, PASS));
        // The screen opens on the buy tab, so this submit is a second buy.
        type(quick, R.id.edit_je, "100");
        click(quick, R.id.tijiao);
        waitForToast("您有未付款的订单，请先完成付款");
        click(quick, R.id.tab_2);
        waitFor("Alipay offered", () -> ((LinearLayout) quick.findViewById(R.id.line3)).getChildCount() == 1);
        Dialog before = ShadowDialog.getLatestDialog();
        click(quick, R.id.tijiao);
        assertSame("no password asked without an amount", before, ShadowDialog.getLatestDialog());
        // info2 fills the whole USDT balance, 100.
        click(quick, R.id.info2);
        assertEquals("100", text(quick, R.id.edit_je));
        // 200 passes the screen and is refused only after the password is given.
        type(quick, R.id.edit_je, "200");
        click(quick, R.id.tijiao);
        fundPassword(FUND);
        waitForToast("USDT余额不足");
    }

    @Test
    public void usdtTradeRecordsByStatus() {
        String user = user(BUYER);
        trade(user, "1", "100");
        QuickBuyActivity quick = quickTrade(login(BUYER, PASS));
        click(quick, R.id.btn_right);
        QuickBuyRecordActivity records = next(QuickBuyRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // settle rather than waitFor, because the first tab is expected empty: the only trade is
        // unpaid.
        settle();
        assertEquals(0, rows(list)); // none done
        // tab_3 holds trades awaiting payment.
        click(records, R.id.tab_3);
        waitFor("the one awaiting payment", () -> rows(list) == 1);
        assertEquals("买入", text(row(list, 0), R.id.status));
        assertEquals("官方承兑商", text(row(list, 0), R.id.name));
        assertEquals("数量 100USDT", text(row(list, 0), R.id.num));
        click(row(list, 0));
        UsdtBuyInfoActivity trade = next(UsdtBuyInfoActivity.class);
        waitFor("its deadline", () -> text(trade, R.id.time).startsWith("请在"));

        // Opened while the server is busy, the trade has no account to copy.
        backend.busyOnce("usdt_detail");
        // The same row is opened a second time, with the detail request answered busy.
        click(row(list, 0));
        UsdtBuyInfoActivity busy = next(UsdtBuyInfoActivity.class);
        settle();
        click(busy, R.id.copy1);
        // With no account loaded, copy1 puts nothing on the clipboard.
        assertFalse(((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void usdtTradeRecordsComePageByPage() {
        // 165 = 10 + 11 + … + 20, the sum of the eleven sales below, so each one is covered.
        String user = deposit(user(BUYER), "165");
        call(HttpApp.BANK, user, "type", "1", "real_name", "张三", "bank_card", "zhangsan@example.com");
        for (int i = 10; i <= 20; i++) {
            // Type 2 is a sale, holding num USDT each.
            trade(user, "2", String.valueOf(i));
        }
        QuickBuyActivity quick = quickTrade(login(BUYER, PASS));
        click(quick, R.id.btn_right);
        QuickBuyRecordActivity records = next(QuickBuyRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        settle();
        click(records, R.id.tab_3);
        // Ten rows make the first page; the eleventh, the oldest sale of 10, comes with page 2.
        waitFor("page 1", () -> rows(list) == 10);
        // A load-more that fails keeps the rows and leaves its page to the next one.
        backend.busyOnce("trade_history");
        pullUp(records, list);
        settle();
        assertEquals(10, rows(list));
        pullUp(records, list);
        waitFor("page 2", () -> rows(list) == 11);
        // Newest first: the last row is the first sale, of 10.
        assertEquals("数量 10USDT", text(row(list, 10), R.id.num));
    }

    @Test
    public void quickBuyThenPayWithProofAndTheMerchantConfirms() throws Exception {
        String user = user(BUYER);
        QuickBuyActivity quick = quickTrade(login(BUYER, PASS));
        // A buy is offered two pay types without anything bound; selling needed the bound Alipay.
        waitFor("the merchant's pay types", () -> ((LinearLayout) quick.findViewById(R.id.line3)).getChildCount() == 2);
        type(quick, R.id.edit_je, "100");
        // 100 × 7.25.
        assertEquals("￥725.0000", text(quick, R.id.sjzf));
        // Buying asks for no fund password: the order is placed straight from tijiao.
        click(quick, R.id.tijiao);
        waitForToast("下单成功");
        UsdtBuyInfoActivity trade = next(UsdtBuyInfoActivity.class);
        waitFor("the merchant's account", () -> text(trade, R.id.bank_name).equals("示例科技有限公司"));
        assertEquals("pay@merchant.example", text(trade, R.id.bank_branch));
        assertEquals("￥725.0000", text(trade, R.id.price));

        click(trade, R.id.checkbox);
        click(trade, R.id.scpz);
        // Confirms the dialog scpz opened; the permission is granted before the album choice so it
        // goes on to the picker.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_qr));
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_xc));
        // The picker was started for a result; its intent is kept so it can be answered.
        Intent pick = shadowOf(trade).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A temporary file with a few bytes is returned as the picked image; the app uploads it
        // and closes the screen.
        File proof = File.createTempFile("proof", ".png");
        proof.deleteOnExit();
        Files.write(proof.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(trade).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(proof)));
        waitFor("the proof saved", trade::isFinishing);
        assertEquals("已提交付款凭证，等待商家确认", toast());
        // Proof sent, but no USDT until the merchant confirms.
        assertEquals("0", balance(user, "USDT"));
        // Status 1 selects the trade now waiting on the merchant; merchantConfirm takes its id.
        JsonObject paid = call(HttpApp.TRADE_HISTORY, user, "page", "1", "type", "1", "status", "1");
        int id = paid.getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt();
        backend.merchantConfirm(id);
        assertEquals("100", balance(user, "USDT"));
    }

    @Test
    public void sellerConfirmsReceiptWithTheFundPassword() {
        String user = deposit(user(BUYER), "100");
        call(HttpApp.BANK, user, "type", "1", "real_name", "张三", "bank_card", "zhangsan@example.com");
        // A sale of 40 to the merchant, holding 40 of the 100.
        int id = trade(user, "2", "40");
        QuickBuyActivity quick = quickTrade(login(BUYER, PASS));
        click(quick, R.id.btn_right);
        QuickBuyRecordActivity records = next(QuickBuyRecordActivity.class);
        settle();
        click(records, R.id.tab_3);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor("the sale awaiting the merchant", () -> rows(list) == 1);
        click(row(list, 0));
        UsdtBuyInfoActivity trade = next(UsdtBuyInfoActivity.class);
        waitFor("the trade", () -> text(trade, R.id.info).endsWith("40\tUSDT"));
        click(trade, R.id.qrsk);
        fundPassword(FUND);
        // Confirming receipt before merchantPaid is refused.
        waitForToast("商家尚未付款");
        backend.merchantPaid(id);
        click(trade, R.id.qrsk);
        fundPassword("654321");
        waitForToast("资金密码错误");
        click(trade, R.id.qrsk);
        fundPassword(FUND);
        waitFor("the trade done", trade::isFinishing);
        assertEquals("已确认收款，交易完成", toast());
        // The 40 held left for good: the balance is 60 and the second wallet's frozen balance is
        // back to 0.
        assertEquals("60", balance(user, "USDT"));
        assertEquals("0", call(HttpApp.ASSETS, user).getAsJsonObject("data").getAsJsonArray("wallets").get(1)
                .getAsJsonObject().get("freeze_balance").getAsString());
    }

    // ----- set-up through the backend, as the world outside the app would do it -----

    /** A registered user with fund password FUND, logged in on the backend; its token. */
    private String user(String phone) {
        register(phone, PASS, FUND, "888888");
        return token(phone, PASS);
    }

    /** USDT sent on the chain to the user's deposit address; the token again. */
    private String deposit(String token, String usdt) {
        // The address comes from GET_ADDRESS for this token; returning the token lets calls nest,
        // as in publish(deposit(user(...))).
        backend.chainDeposit(call(HttpApp.GET_ADDRESS, token).get("data").getAsString(), usdt);
        return token;
    }

    private String publish(String token, String num) {
        // Publishes a buy order of num YA, holding num × 0.52 USDT.
        call(HttpApp.PUBLISH_ORDER, token, "num", num, "fund_pass", FUND);
        return token;
    }

    /** BUYER's order of 10 YA, into which SELLER has sold 1 YA (0.98 after the 2% fee). */
    private void filledOrder() {
        String buyer = publish(deposit(user(BUYER), "100"), "10");
        String seller = user(SELLER);
        // chatJoined gives SELLER the 1 YA it sells.
        backend.chatJoined(SELLER);
        // The first market order is BUYER's only one.
        int id = call(HttpApp.ORDER_LIST, seller, "type", "2", "page", "1", "order_no", "").getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt();
        call(HttpApp.SELL_COIN, seller, "order_id", String.valueOf(id), "sell_num", "1", "fund_pass", FUND);
    }

    /** A quick trade with the merchant by Alipay; its id. */
    private int trade(String token, String type, String num) {
        // pay_type 1 is the Alipay type bound in the tests; type 1 buys and type 2 sells.
        return call(HttpApp.TRADE_USDT, token, "type", type, "num", num, "pay_type", "1", "fund_pass", FUND)
                .getAsJsonObject("data").get("detail_id").getAsInt();
    }

    // ----- screens -----

    /**
     * The market tab, once the tabs' first replies have come (Tab4 stores the balances for the
     * other screens; the home tab shows its announcement).
     */
    private static View tab4(MainActivity main) {
        click(main, R.id.rb_tab4);
        View tab4 = fragment(main, Tab4Fragment.class);
        // price fills once the balances reply has come; settle then lets the other tab's reply
        // finish.
        waitFor("balances", () -> text(tab4, R.id.price).length() > 0);
        settle();
        return tab4;
    }

    private static View fragment(MainActivity main, Class<?> tab) {
        // Returns the first fragment of that type; throws AssertionError if the tab was never
        // created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static OrderRecordActivity myOrders(MainActivity main) {
        View tab4 = tab4(main);
        // tab_2 must be selected before jilu for jilu to open the order records rather than the YA
        // trade records.
        click(tab4.findViewById(R.id.tab_2));
        click(tab4.findViewById(R.id.jilu));
        return next(OrderRecordActivity.class);
    }

    private static QuickBuyActivity quickTrade(MainActivity main) {
        // The market tab comes first so the balances are stored before the quick trade reads them.
        tab4(main);
        click(main, R.id.rb_tab1);
        click(fragment(main, Tab1Fragment.class).findViewById(R.id.kjgm));
        return next(QuickBuyActivity.class);
    }

    private static void sellInDialog(RecyclerView list, String amount, String fund) {
        click(row(list, 0).findViewById(R.id.btn));
        Dialog sell = ShadowDialog.getLatestDialog();
        ((EditText) sell.findViewById(R.id.edit_je)).setText(amount);
        click(sell.findViewById(R.id.confirm));
        fundPassword(fund);
    }

    /** Types the fund password into the dialog that asks for it and confirms. */
    private static void fundPassword(String fund) {
        // Reads the latest dialog, so it must be called right after the step that opened the
        // password dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_password)).setText(fund);
        click(dialog.findViewById(R.id.btn_qr));
    }

    /** Lays the list out and counts its rows. */
    private static int rows(RecyclerView list) {
        // RecyclerView creates its children only on layout, so it is measured and laid out at 1080
        // × 4000 first; only rows that fit that height are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    private static View row(RecyclerView list, int index) {
        // No wait here, unlike LevelJobsTest's row: callers have already counted the rows through
        // rows, which laid the list out.
        return list.getChildAt(index);
    }

    /** The user pulls the list up at its end: the next page loads. */
    private static void pullUp(Activity screen, RecyclerView list) {
        // Scrolls to the last item so the drag that follows loads more rather than refreshing.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View refreshLayout = screen.findViewById(R.id.refreshLayout);
        long t = System.currentTimeMillis();
        // An upward drag of 300 pixels, from y 400 to 100.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }
}
