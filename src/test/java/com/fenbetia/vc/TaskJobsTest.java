/*
 * Runs the task screens for one user, PHONE. user() registers that user through the backend,
 * optionally takes tasks with api/task_receive, and then logs in through the app. Each test then
 * walks from a tab to a list to a detail screen, checking toasts and labels, and reads the YA
 * balance back from the backend. hall, tab and item reach fragment views and laid-out RecyclerView
 * rows, and pullUp drags at a list's end to ask for the next page. Several tests make one reply
 * fail, either with busyOnce or a lapsed token, and then check that the next pull loads the missed
 * page instead of skipping it.
 */
package com.fenbetia.vc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.activity.FishTaskActivity;
import com.fenbetia.vc.view.activity.ListVideoActivity;
import com.fenbetia.vc.view.activity.MainActivity;
import com.fenbetia.vc.view.activity.NewUserTaskActivity;
import com.fenbetia.vc.view.activity.NewUserTaskListActivity;
import com.fenbetia.vc.view.activity.PageActivity;
import com.fenbetia.vc.view.activity.TaskDetailActivity;
import com.fenbetia.vc.view.activity.VideoActivity;
import com.fenbetia.vc.weight.QuestionRadioGroupView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task hall, video and image tasks, done tasks, new-user tasks and the paged videos. */
public class TaskJobsTest extends AppTest {
    /**
     * token(), ya() and user() all act on this one phone with the password "secret123".
     */
    private static final String PHONE = "13900000031";

    /**
     * Robolectric's media player needs media info before it can prepare a source. This provider
     * answers every source, with 0 as the preparation delay so playback can start at once.
     */
    @Before
    public void media() {
        // Every sound and video (raw/debi, the task urls) plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** A new user who has taken these tasks today, logged in through the app. */
    private MainActivity user(String... tasksTaken) {
        register(PHONE, "secret123", "123456", "888888");
        String token = token();
        for (String id : tasksTaken) {
            // Tasks are taken through the api before login, so the hall's totals already count
            // them when it first loads.
            call("api/task_receive", token, "task_id", id);
        }
        return login(PHONE, "secret123");
    }

    private String token() {
        return token(PHONE, "secret123");
    }

    private String ya() {
        // Read as a string, so amounts compare as text such as "0.1" or "2.2".
        return balance(token(), "YA");
    }

    /** Shows the task hall tab and returns its view. */
    private static View hall(MainActivity main) {
        click(main, R.id.rb_tab3);
        // Relies on the hall's fragment being at index 2 of the manager's fragment list.
        return tab(main, 2);
    }

    private static View tab(MainActivity main, int index) {
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static View item(View parent, int list, int position) {
        RecyclerView recycler = parent.findViewById(list);
        // getChildCount and getChildAt count the rows laid out on screen, not adapter positions,
        // so position must be among the visible rows.
        waitFor("item " + position, () -> recycler.getChildCount() > position);
        return recycler.getChildAt(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void hallVideoPaysItsReward() {
        View hall = hall(user());
        // The totals label puts a line break between its caption and its amount, so the comparison
        // includes the "\n".
        waitFor("today's totals", () -> text(hall, R.id.zongrenwu).equals("今日总任务\n$1"));
        assertEquals("视频任务", text(hall, R.id.tab_1));
        // The newest tasks, for VIP1 and VIP2, come first; the third is "看视频：安全中心".
        click(item(hall, R.id.recyclerView, 2));
        ListVideoActivity videos = next(ListVideoActivity.class);
        View page = item(videos.getWindow().getDecorView(), R.id.recyclerView, 0);
        assertEquals("看视频：安全中心", text(page, R.id.txt_title));
        click(page.findViewById(R.id.receive));
        waitForToast("奖励0.1已到账！");
        assertEquals("已领取", text(page, R.id.status));
        // A reward of 0.1 moves the claimed total from 0 to 0.1 and the remaining total from 1 to
        // 0.9, so 0.1 + 0.9 matches the day's $1.
        assertEquals("今日已领\n$0.1", text(videos, R.id.yiling));
        assertEquals("今日剩余\n$0.9", text(videos, R.id.shengyu));
        assertEquals("0.1", ya());
        // A second tap on the same task is refused for today.
        click(page.findViewById(R.id.receive));
        waitForToast("今日已领取该任务");
    }

    @Test
    public void hallLoadsAgainThePageAFailedLoadMoreMissed() {
        View hall = hall(user());
        RecyclerView list = hall.findViewById(R.id.recyclerView);
        // The null check keeps the poll from failing before the list has an adapter, and the first
        // page holds 10 tasks.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // The next task_index reply is made to fail, and the busy toast shows the failure reached
        // the user.
        backend.busyOnce("task_index");
        pullUp(hall);
        waitForToast("服务器繁忙，请稍后再试");
        // The second pull must ask for the same page again: a count of 11 means the remaining
        // video task was loaded and not skipped.
        pullUp(hall);
        waitFor("the last video task", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void hallRefusesLockedTaskAndSpentQuota() {
        // Nine tasks taken beforehand already spend the day's quota, which the hall shows as $1
        // claimed.
        MainActivity main = user("101", "102", "103", "104", "105", "106", "107", "108", "201");
        View hall = hall(main);
        waitFor("today's totals", () -> text(hall, R.id.yiling).equals("今日已领\n$1"));
        click(item(hall, R.id.recyclerView, 0));
        View page = item(next(ListVideoActivity.class).getWindow().getDecorView(), R.id.recyclerView, 0);
        click(page.findViewById(R.id.receive));
        // Row 0 is refused for the user's level.
        waitForToast("请先升级到 VIP2");
        click(item(hall, R.id.recyclerView, 2));
        page = item(next(ListVideoActivity.class).getWindow().getDecorView(), R.id.recyclerView, 0);
        click(page.findViewById(R.id.receive));
        // Row 2 is within the level but over the quota, so its status stays unclaimed and the
        // balance stays at 1.
        waitForToast("今日任务额度已用完，升级等级可提高额度");
        assertEquals("领取Y币", text(page, R.id.status));
        assertEquals("1", ya());
    }

    /** The new-user screen from the home tab, with its states shown. */
    private static NewUserTaskActivity newUserTasks(MainActivity main) {
        click(main, R.id.xinshoufuli);
        NewUserTaskActivity tasks = next(NewUserTaskActivity.class);
        // The state labels end in "--" until the states reply is shown, so the wait ends once
        // company_price ends otherwise.
        waitFor("the task states", () -> !text(tasks, R.id.company_price).endsWith("--"));
        return tasks;
    }

    /** Opens a company video from the new-user tasks and plays it to its end. */
    private static VideoActivity watchCompanyVideo(NewUserTaskActivity tasks, int position) {
        click(tasks, R.id.event1);
        NewUserTaskListActivity list = next(NewUserTaskListActivity.class);
        click(item(list.getWindow().getDecorView(), R.id.recyclerView, position));
        VideoActivity video = next(VideoActivity.class);
        VideoView view = video.findViewById(R.id.video_view);
        // Polls until the VideoView has a URI, meaning the screen has started the video. Only then
        // is completion fired, by calling the view's own completion listener as the end of
        // playback would.
        waitFor("the video", () -> shadowOf(view).getVideoURIString() != null);
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        return video;
    }

    @Test
    public void quizVideoWarnsOnWrongAnswerAndPaysForRightOne() {
        MainActivity main = user();
        VideoActivity video = watchCompanyVideo(newUserTasks(main), 1);
        // The quiz is the newest dialog shown after completion.
        Dialog quiz = ShadowDialog.getLatestDialog();
        assertEquals("公司总部在哪里？", ((TextView) quiz.findViewById(R.id.text_title)).getText().toString());
        QuestionRadioGroupView answers = (QuestionRadioGroupView) ((LinearLayout) quiz.findViewById(R.id.add_view)).getChildAt(0);
        // Answer 1 is wrong: it shows a warning toast and keeps the confirm button hidden, while
        // answer 0 shows it.
        click(answers.getRadioButtons().get(1));
        assertEquals("仔细回想，重新选择正确答案！", toast());
        assertFalse(quiz.findViewById(R.id.btn_qr).getVisibility() == View.VISIBLE);
        click(answers.getRadioButtons().get(0));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btn_qr).getVisibility());
        click(quiz.findViewById(R.id.btn_qr));
        waitForToast("奖励0.1已到账！");
        waitFor("the video to close", video::isFinishing);
        assertEquals("0.1", ya());
        // The assets tab reloads: 0.1 YA at $0.52.
        waitFor("the assets tab", () -> text(tab(main, 1), R.id.total_assets).equals("0.052"));
    }

    @Test
    public void newUserTaskStatesFollowWhatTheUserDid() {
        MainActivity main = user();
        // Until the states come, here refused to a lapsed login, the task taps do nothing.
        String token = LoginSp.getInstance().getUserToken();
        // With the stored token replaced, the states request is refused; the real token is put
        // back only after the taps.
        LoginSp.getInstance().setUserToken("lapsed");
        click(main, R.id.xinshoufuli);
        NewUserTaskActivity unknown = next(NewUserTaskActivity.class);
        waitForToast("登录已失效，请重新登录");
        // All three entries are tapped while the states are unknown, and no started activity shows
        // the taps were ignored.
        for (int event : new int[]{R.id.event1, R.id.event2, R.id.event3}) {
            click(unknown, event);
        }
        assertNull(shadowOf(app()).getNextStartedActivity());
        LoginSp.getInstance().setUserToken(token);
        NewUserTaskActivity tasks = newUserTasks(main);
        assertEquals("未完成", text(tasks, R.id.company));
        assertEquals("未完成", text(tasks, R.id.im));
        assertEquals("奖励YA币：$5", text(tasks, R.id.advertiser_price));
        assertEquals("（已实名0人)", text(tasks, R.id.info));
        VideoActivity video = watchCompanyVideo(tasks, 0);
        waitForToast("奖励0.1已到账！");
        assertTrue(video.isFinishing());
        // Task 902 is taken through the api and the chat is marked joined on the backend, so the
        // next opening shows both steps done.
        call("api/task_receive", token(), "task_id", "902");
        backend.chatJoined(PHONE);
        // Opening the screen again loads the states afresh.
        tasks = newUserTasks(main);
        assertEquals("已完成", text(tasks, R.id.company));
        assertEquals("已完成", text(tasks, R.id.im));
        assertEquals("未完成", text(tasks, R.id.certification));
        assertEquals("未完成", text(tasks, R.id.advertiser));
        // Both company videos (0.1 each) and their step (1), the chat step (1).
        assertEquals("2.2", ya());
    }

    @Test
    public void doneTasksOpenTheImageTaskWhoseProofGoesUnderReview() throws Exception {
        MainActivity main = user("301");
        click(hall(main).findViewById(R.id.yiling));
        FishTaskActivity done = next(FishTaskActivity.class);
        View row = item(done.getWindow().getDecorView(), R.id.recyclerView, 0);
        assertEquals("图文：分享海报", text(row, R.id.task_name));
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File proof = File.createTempFile("proof", ".png");
        // A temporary .png file is what the picker returns as the proof image.
        Files.write(proof.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The same task is submitted twice: the first proof is accepted, and the second is refused
        // while the first waits for review.
        for (String answer : new String[]{"提交成功，等待审核", "任务审核中，请勿重复提交"}) {
            click(row);
            TaskDetailActivity detail = next(TaskDetailActivity.class);
            assertEquals("图文：分享海报", text(detail, R.id.task_name));
            click(detail, R.id.submit);
            // Submit starts an ACTION_PICK for a result, and the test answers it with RESULT_OK
            // and the temp file's URI.
            Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(proof)));
            waitForToast(answer);
        }
        // The first done task carries its task log, and status 1 is the state expected after
        // submission. Approving that log's id on the backend pays the image task, which brings YA
        // to 0.3.
        JsonObject log = call("api/task_received", token(), "page", "1").getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("taskLog");
        assertEquals(1, log.get("status").getAsInt());
        backend.reviewTask(log.get("id").getAsInt(), true);
        assertEquals("0.3", ya());
    }

    @Test
    public void doneTasksLoadAgainThePageThatFailed() {
        MainActivity main = user("101", "102", "103", "104", "105", "106", "107", "108", "109", "301", "302");
        click(hall(main).findViewById(R.id.yiling));
        FishTaskActivity done = next(FishTaskActivity.class);
        RecyclerView list = done.findViewById(R.id.recyclerView);
        // settle lets the pending replies land before the count is read: eleven tasks were taken
        // and the first page holds ten.
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        String token = LoginSp.getInstance().getUserToken();
        // A lapsed token makes the load-more fail. Once the token is restored, the second pull
        // must bring the eleventh task.
        LoginSp.getInstance().setUserToken("lapsed");
        pullUp(done.getWindow().getDecorView());
        waitForToast("登录已失效，请重新登录");
        LoginSp.getInstance().setUserToken(token);
        pullUp(done.getWindow().getDecorView());
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** The user pulls the list up at its end, a drag and not a tap on a row: the next page loads. */
    private static void pullUp(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Scrolls to the last item and lets 20 ms of main-looper time pass, so the scroll is laid
        // out before the gesture starts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View refresh = root.findViewById(R.id.refreshLayout);
        long t = System.currentTimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Down at y 400, then move and up at y 100, 50 ms apart: the finger travels 300 pixels
            // upward, which the refresh layout reads as a drag and not a tap.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 100, i == 0 ? 400 : 100, 0));
        }
    }

    @Test
    public void pagedVideosPayAndLoadTheNextPage() {
        user();
        String token = token();
        // Page 1 of the video tasks (type 1, type2 -1) is fetched through the api and handed to
        // PageActivity as a TaskVo in its "task" extra, together with type 1.
        JsonObject first = call("api/task_index", token, "type", "1", "type2", "-1", "page", "1").getAsJsonObject("data");
        Intent intent = new Intent(app(), PageActivity.class).putExtra("task", new Gson().fromJson(first, TaskVo.class)).putExtra("type", 1);
        PageActivity paged = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        assertEquals("今日已领\n0", text(paged, R.id.yiling));
        ViewPager pager = paged.findViewById(R.id.vvp_back_play);
        // Idling after setCurrentItem lets the page's fragment be created before it is looked up.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View page = paged.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + 2).getView();
        assertEquals("看视频：安全中心", text(page, R.id.txt_title));
        click(page.findViewById(R.id.receive));
        waitForToast("奖励0.1已到账！");
        assertEquals("已领取", text(page, R.id.status));
        assertEquals("今日已领\n0.1", text(paged, R.id.yiling));
        pager.setCurrentItem(9);
        // Each poll advances the main looper by 2 s so delayed work runs. Index 9 is the last of
        // page 1's ten videos, and reaching it loads page 2, which adds one to reach 11.
        waitFor("the next page", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return pager.getAdapter().getCount() == 11;
        });
        pager.setCurrentItem(10);
        shadowOf(Looper.getMainLooper()).idle();
        View last = paged.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + 10).getView();
        assertEquals("看视频：平台介绍", text(last, R.id.txt_title));
        // Reaching the last video loads page 3, which is empty; once its spinner is gone, a pull
        // down at the top reloads page 1 in place of what was loaded, and its spinner stops.
        ViewGroup refresh = paged.findViewById(R.id.srl_page);
        waitFor("page 3", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Child 1 of srl_page going GONE is taken as the end of the page 3 load.
            return refresh.getChildAt(1).getVisibility() == View.GONE;
        });
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = System.currentTimeMillis();
        // Down at y 100, then up at y 400 a tenth of a second later, is a downward pull from the
        // top item.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        waitFor("the refresh", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Any count other than 11 shows that the reload replaced the pages loaded before.
            return pager.getAdapter().getCount() != 11;
        });
        assertEquals(View.GONE, refresh.getChildAt(1).getVisibility());
        JsonArray firstItems = first.getAsJsonArray("items");
        // After the refresh, the pager holds exactly page 1's items, and the first title matches
        // the one read through the private urlList field.
        assertEquals(firstItems.size(), pager.getAdapter().getCount());
        List<TaskVo.TaskInfoVo> shown = ReflectionHelpers.getField(paged, "urlList");
        assertEquals(firstItems.get(0).getAsJsonObject().get("title").getAsString(), shown.get(0).getTitle());
    }
}
