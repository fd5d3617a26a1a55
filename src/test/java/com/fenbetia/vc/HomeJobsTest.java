/*
 * Exercises the home tab after a real registration and login: its dashboard numbers, banner,
 * marquee and grid; the one-time announcement and red envelope; and the pages it opens, such as
 * customer service, help, notices, company profiles and the price chart. Expected strings come
 * from the backend's fixed data, and chart values are checked against its own k_line reply.
 * Standalone screens are tested too, including the photo viewer and the update offer made by
 * WelcomeActivity, with both download and failure paths. Most tests start at home(), follow each
 * started screen with next or started, and read dialogs through ShadowDialog's latest one.
 */
package com.fenbetia.vc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.activity.AnotherBarActivity;
import com.fenbetia.vc.view.activity.CompanyProfileActivity;
import com.fenbetia.vc.view.activity.CustomerServiceActivity;
import com.fenbetia.vc.view.activity.HelpActivity;
import com.fenbetia.vc.view.activity.LoginActivity;
import com.fenbetia.vc.view.activity.MainActivity;
import com.fenbetia.vc.view.activity.NoticeListActivity;
import com.fenbetia.vc.view.activity.PhotoViewActivity;
import com.fenbetia.vc.view.activity.UrlVideoActivity;
import com.fenbetia.vc.view.activity.VideoWebActivity;
import com.fenbetia.vc.view.activity.WelcomeActivity;
import com.fenbetia.vc.view.activity.YaProfileActivity;
import com.fenbetia.vc.view.activity.ZoomActivity;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home dashboard and what it opens, a photo full screen and the app update. */
public class HomeJobsTest extends AppTest {

    /**
     * Each test has a new backend, so the same phone can be registered every time. The main screen
     * is returned only once dividend_rate starts with "$", the sign that the home data reply has
     * been shown.
     */
    private MainActivity home() {
        register("13900000001", "secret123", "123456", "888888");
        MainActivity main = login("13900000001", "secret123");
        waitFor("home data", () -> text(main, R.id.dividend_rate).startsWith("$"));
        return main;
    }

    /**
     * The latest dialog shown anywhere in the app, which may still be an earlier one if no new
     * dialog has appeared.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the row of a list screen once the list has it. */
    private static void clickRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Takes the next started intent without checking its class or building the activity, for
     * starts that leave the app or where only the intent matters.
     */
    private static Intent started() {
        Intent[] intent = new Intent[1];
        waitFor("a started activity", () -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return intent[0];
    }

    @Test
    public void homeDashboardAndAnnouncementOnce() {
        MainActivity main = home();
        assertEquals("$0.52≈￥3.744", text(main, R.id.dividend_rate));
        assertEquals("+4.00%", text(main, R.id.rate));
        assertEquals(View.GONE, main.findViewById(R.id.pending).getVisibility());
        ViewGroup banner = main.findViewById(R.id.banner_guide_content);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        ViewGroup marquee = main.findViewById(R.id.mvw1);
        assertEquals("YA 今日开放交易\t\t\t2024-06-01 10:00:00", ((TextView) marquee.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        GridView grid = main.findViewById(R.id.grid);
        assertEquals(3, grid.getAdapter().getCount());
        // The item view is built by calling getView directly, so this click reaches the grid's
        // handler only if getView attaches the listener itself.
        click(grid.getAdapter().getView(1, null, grid));
        assertEquals("http://localhost:" + backend.port() + "/page/partner2", started().getDataString());

        Dialog announcement = dialog();
        assertTrue(announcement.isShowing());
        assertEquals("系统升级公告", text(announcement, R.id.text_title));
        assertEquals("平台将于本周日 02:00-04:00 升级，期间暂停提币。", text(announcement, R.id.text_context).trim());
        click(announcement.findViewById(R.id.btn_qr));
        assertFalse(announcement.isShowing());
        // Home again in this process: refreshed, without the announcement.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home data", () -> text(again, R.id.dividend_rate).startsWith("$"));
        assertSame(announcement, dialog());
    }

    @Test
    public void redEnvelopeClaimedWithAlipayOnce() {
        MainActivity main = home();
        click(main, R.id.red_envelope);
        // The envelope entry is hidden as soon as it is tapped, even before anything is submitted.
        assertEquals(View.GONE, main.findViewById(R.id.ll_red_envelope).getVisibility());
        Dialog form = dialog();
        click(form.findViewById(R.id.btn_qr));
        waitForToast("请输入支付宝账号");

        click(main, R.id.red_envelope);
        form = dialog();
        ((TextView) form.findViewById(R.id.edit_username)).setText("张三");
        ((TextView) form.findViewById(R.id.edit_alipayname)).setText("zhangsan@example.com");
        click(form.findViewById(R.id.btn_qr));
        waitForToast("红包已发放到您的人民币账户");
        JsonObject alipay = call("api/bank_info", LoginSp.getInstance().getUserToken()).getAsJsonObject("data").getAsJsonObject("alipay");
        assertEquals("zhangsan@example.com", alipay.get("bank_card").getAsString());
        assertEquals("8.88", call("api/balances", LoginSp.getInstance().getUserToken()).getAsJsonObject("data").get("CNY").getAsString());

        click(main, R.id.red_envelope);
        ((TextView) dialog().findViewById(R.id.edit_username)).setText("张三");
        ((TextView) dialog().findViewById(R.id.edit_alipayname)).setText("zhangsan@example.com");
        click(dialog().findViewById(R.id.btn_qr));
        waitForToast("您已领取过红包");
    }

    @Test
    public void serviceAndAdvertisingPagesLoadTheUrlPassed() {
        MainActivity main = home();
        click(main, R.id.kefu);
        CustomerServiceActivity service = next(CustomerServiceActivity.class);
        WebView web = service.findViewById(R.id.web_view);
        assertEquals("http://localhost:" + backend.port() + "/page/service", shadowOf(web).getLastLoadedUrl());

        click(main, R.id.ggtf);
        CustomerServiceActivity ads = next(CustomerServiceActivity.class);
        assertEquals("广告投放", text(ads, R.id.text_titlename));
        assertEquals("https://advertisers.example/#/?token=" + LoginSp.getInstance().getUserToken(),
                shadowOf((WebView) ads.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void chatOpensTheInstalledAppOrOffersItsDownload() {
        MainActivity main = home();
        click(main, R.id.talk);
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.talk);
        click(dialog().findViewById(R.id.btn_qr));
        assertEquals("http://localhost:" + backend.port() + "/download/chat.apk", started().getDataString());

        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.bidong.chat.yaxun";
        shadowOf(app().getPackageManager()).installPackage(chat);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(app().getString(R.string.jinruliaotian), text(again, R.id.chat));
        click(again, R.id.talk);
        Intent open = started();
        assertEquals("com.lc.sky.ui.SplashActivity", open.getComponent().getClassName());
        assertEquals(LoginSp.getInstance().getUserName(), open.getStringExtra("username"));
    }

    @Test
    @Config(shadows = ShadowMedia.class)
    public void profilesPlayTheVideoZoomAndSaveAnImage() throws Exception {
        MainActivity main = home();
        click(main, R.id.gsjs);
        CompanyProfileActivity company = next(CompanyProfileActivity.class);
        click(company, R.id.iv_1);
        UrlVideoActivity video = next(UrlVideoActivity.class);
        VideoView player = video.findViewById(R.id.video_view);
        // The video URI is set only after a reply arrives, so it is awaited before being compared.
        waitFor("the video", () -> shadowOf(player).getVideoURIString() != null);
        assertEquals("https://video.example/intro/index.m3u8", shadowOf(player).getVideoURIString());

        click(company, R.id.iv_2);
        ZoomActivity zoom = next(ZoomActivity.class);
        View photo = zoom.findViewById(R.id.img);
        assertTrue(((ImageView) photo).getDrawable() != null);
        photo.performLongClick();
        click(dialog().findViewById(R.id.btn_qr));
        waitForToast("保存成功！");
        // A successful save writes exactly one file into the Boohee folder under external storage.
        File folder = new File(Environment.getExternalStorageDirectory(), "Boohee");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // With a file where the folder goes, nothing can be written, and the toast says so.
        saved[0].delete();
        folder.delete();
        assertTrue(folder.createNewFile());
        photo.performLongClick();
        click(dialog().findViewById(R.id.btn_qr));
        // The toast is read right after the click without waiting, so the failure must be reported
        // within the click's own main-looper work.
        assertEquals("保存失败！", toast());

        click(main, R.id.yayy);
        YaProfileActivity ya = next(YaProfileActivity.class);
        click(ya, R.id.iv_3);
        // The YA profile passes the picture to ZoomActivity as a resource id in the "img" extra.
        assertEquals(R.mipmap.info4, next(ZoomActivity.class).getIntent().getIntExtra("img", 0));
    }

    @Test
    public void helpCentreAndTutorialFromTheWelcomeScreensDocs() {
        MainActivity main = home();
        click(main, R.id.help);
        HelpActivity help = next(HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        clickRow(help, 0);
        VideoWebActivity video = next(VideoWebActivity.class);
        assertEquals("如何充值 USDT", text(video, R.id.text_titlename));
        assertEquals("http://localhost:" + backend.port() + "/video/help3.mp4",
                shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoURIString());
        clickRow(help, 1);
        CustomerServiceActivity page = next(CustomerServiceActivity.class);
        assertEquals("提币多久到账", text(page, R.id.text_titlename));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("24 小时内到账"));

        click(main, R.id.xsjc);
        HelpActivity tutorial = next(HelpActivity.class);
        assertEquals(2, ((RecyclerView) tutorial.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        clickRow(tutorial, 1);
        VideoWebActivity lesson = next(VideoWebActivity.class);
        assertEquals(View.GONE, lesson.findViewById(R.id.video_view).getVisibility());
    }

    @Test
    public void noticesListAndFullText() {
        MainActivity main = home();
        click(main, R.id.message);
        NoticeListActivity notices = next(NoticeListActivity.class);
        RecyclerView list = notices.findViewById(R.id.recyclerview);
        waitFor("notices", () -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        clickRow(notices, 2);
        assertEquals("关于防范诈骗的提醒", text(dialog(), R.id.text_title));
        assertEquals("官方人员不会向您索要验证码和资金密码。", text(dialog(), R.id.text_context).trim());
    }

    @Test
    public void klineShowsPricesAndTheTappedCandle() {
        MainActivity main = home();
        click(main, R.id.kk);
        AnotherBarActivity kline = next(AnotherBarActivity.class);
        CandleStickChart chart = kline.findViewById(R.id.chart1);
        waitFor("the candles", () -> chart.getMarker() != null);
        JsonArray candles = call("api/k_line", LoginSp.getInstance().getUserToken()).getAsJsonObject("data").getAsJsonArray("data");
        JsonObject today = candles.get(candles.size() - 1).getAsJsonObject(), fifth = candles.get(4).getAsJsonObject();
        assertEquals("今日价格：0.52≈￥3.744", text(kline, R.id.textjg));
        assertEquals("昨日价格：" + candles.get(candles.size() - 2).getAsJsonObject().get("close").getAsString(), text(kline, R.id.text_ydy));
        assertEquals("今日涨幅：4.00%", text(kline, R.id.text_bfb));
        // The gain is positive (+4.00%), and the test expects color_04 for it.
        assertEquals(app().getColor(R.color.color_04), ((TextView) kline.findViewById(R.id.text_bfb)).getCurrentTextColor());
        assertEquals(today.get("high").getAsString(), text(kline, R.id.text_g));
        assertEquals(today.get("lower").getAsString(), text(kline, R.id.text_d));

        // getPosition turns the fifth candle (x = 4, its close) into screen pixels, and a down
        // then up at that point is taken as a tap that highlights it.
        MPPointF at = chart.getPosition(new Entry(4, fifth.get("close").getAsFloat()), YAxis.AxisDependency.LEFT);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0));
        }
        // The chart is drawn into an offscreen bitmap because the marker refreshes its text only
        // while the chart draws its markers.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        View marker = chart.getMarker();
        assertEquals("日期：" + fifth.get("date").getAsString(), ((TextView) marker.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("最高：" + fifth.get("high").getAsString(), ((TextView) marker.findViewById(R.id.tv_high)).getText().toString());

        // A market with no price history yet: the prices show, high and low keep their placeholder.
        backend.clearPriceHistory();
        click(main, R.id.kk);
        AnotherBarActivity empty = next(AnotherBarActivity.class);
        waitFor("the prices", () -> ((CandleStickChart) empty.findViewById(R.id.chart1)).getMarker() != null);
        assertEquals("今日价格：0.52≈￥3.744", text(empty, R.id.textjg));
        assertEquals("--", text(empty, R.id.text_g));
    }

    @Test
    public void photoFullScreenFromItsIntent() {
        String url = "http://localhost:" + backend.port() + "/img/photo.png";
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class,
                new Intent(app(), PhotoViewActivity.class).putExtra("url", url)).setup().get();
        ImageView view = photo.findViewById(R.id.photo_view);
        waitFor("the photo", () -> view.getDrawable() != null);
        click(view);
        assertTrue(photo.isFinishing());
    }

    @Test
    public void updateOfferedOnlyForANewerVersionThenDownloadedAndInstalled() {
        launch();
        assertFalse(dialog() instanceof PublicDialog);

        backend.publishVersion("1.1");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor("the update offer", () -> dialog() instanceof PublicDialog);
        Dialog declined = dialog();
        assertTrue(text(declined, R.id.text_title).endsWith(" 1.1"));
        click(declined.findViewById(R.id.btn_qx));
        next(LoginActivity.class);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor("the update offer", () -> dialog() instanceof PublicDialog && dialog() != declined);
        click(dialog().findViewById(R.id.btn_qr));
        Dialog down = dialog();
        assertEquals("1.1", text(down, R.id.text_title));
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.fenbetia.vc.provider/apk/ljr2.6.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("100%", text(down, R.id.text_bfb));
        assertEquals(100, ((ProgressBar) down.findViewById(R.id.progressbar)).getProgress());
        assertEquals(262144, new File(welcome.getExternalFilesDir("apk"), "ljr2.6.apk").length());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void updateDownloadThatFailsIsToldAndClosesTheDialog() {
        backend.publishVersion("1.1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor("the update offer", () -> dialog() instanceof PublicDialog);
        Dialog offer = dialog();
        // The connection to the server is lost before the download starts.
        backend.stop();
        click(offer.findViewById(R.id.btn_qr));
        Dialog down = dialog();
        waitForToast("下载失败");
        assertFalse(down.isShowing());
        assertTrue(welcome.isFinishing());
    }
}
