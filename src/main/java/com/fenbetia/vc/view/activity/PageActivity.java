/*
 * Shows a vertical pager of task items taken from the TaskVo in the "task" intent extra, with the
 * day's counters above it. makeData copies the TaskVo's flow, completed and remaining into each
 * item before the adapter gets the list. The same three values go into static fields, which the
 * EventBus handler reads to redraw the counters. Load-more stays off until the last page is
 * selected; then load-more, or a pull-to-refresh, calls the presenter's index with the intent's
 * type. indexSuccess applies the reply after a delay, replacing the list on refresh and appending
 * on load-more.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseFragmentActivity;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.presenter.TaskContacts;
import com.fenbetia.vc.presenter.TaskPtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.view.adapter.VerticalViewPagerAdapter;
import com.fenbetia.vc.weight.VerticalViewPager2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageActivity extends BaseFragmentActivity<TaskContacts.TaskPtr> implements TaskContacts.TaskUI {

    @BindView(R.id.vvp_back_play)
    VerticalViewPager2 vvpBackPlay;
    @BindView(R.id.srl_page)
    SmartRefreshLayout srlPage;
    private VerticalViewPagerAdapter pagerAdapter;


    private List<TaskVo.TaskInfoVo> urlList;
    /**
     * Task type from the "type" extra, 0 when missing. It is sent unchanged with every index
     * request.
     */
    private int type;
    private TaskVo vo;
    private boolean Refresh=false;
    private int page=1; // the last page loaded: page 1 comes with the intent
    /**
     * Static, so these values are shared by every instance. getEventBus reads them when redrawing
     * the counters.
     */
    public static String flow,completed,remaining;
    @BindView(R.id.zongrenwu)
    TextView zongrenwu;
    @BindView(R.id.yiling)
    TextView yiling;
    @BindView(R.id.shengyu)
    TextView shengyu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        ButterKnife.bind(this);
        // This registration is paired with the unregister in onDestroy. Without it, the handler
        // below never runs.
        EventBus.getDefault().register(this);
        // initView dereferences this value, so the activity expects the extra to hold a TaskVo.
        vo = (TaskVo) getIntent().getSerializableExtra("task");
        type=getIntent().getIntExtra("type",0);
        try {
            initView();
            addListener();
        }catch (NullPointerException e){
            showToast("视频预加载，请勿快速翻阅视频，正确观看！");
            initView();
            addListener();
        }

    }

    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    private void addListener() {
        // Load-more stays disabled until the pager reaches the last item.
        srlPage.setEnableAutoLoadMore(false);
        srlPage.setEnableLoadMore(false);

        srlPage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Refresh=false;
                page++;
                // The second argument is always -1 here; only type and page vary.
                getPresenter().index(String.valueOf(type), String.valueOf(-1),String.valueOf(page));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Refresh=true;
                page =1;
                getPresenter().index(String.valueOf(type), String.valueOf(-1),String.valueOf(page));
            }
        });
    }

    private void initView() {

        // Must run before setUrlList below, since it builds urlList.
        makeData();
        flow=vo.getFlow();
        completed=vo.getCompleted();
        remaining=vo.getRemaining();

        pagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
        //Fragment 预加载10页
        vvpBackPlay.setOffscreenPageLimit(10);
        pagerAdapter.setUrlList(urlList);
        vvpBackPlay.setAdapter(pagerAdapter);


        zongrenwu.setText("今日总任务\n"+flow);
        yiling.setText("今日已领\n"+completed);
        shengyu.setText("今日剩余\n"+remaining);
        // Example: with 5 items, selecting position 4 turns load-more on, and moving back to
        // position 3 turns it off again.
        vvpBackPlay.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                //到达底部加载更多按钮
                if (position==urlList.size()-1){
                    srlPage.setEnableAutoLoadMore(true);
                    srlPage.setEnableLoadMore(true);
                }else{
                    srlPage.setEnableAutoLoadMore(false);
                    srlPage.setEnableLoadMore(false);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void makeData() {
        urlList = new ArrayList<>();
        // Each item gets the parent's three counter values, so every item carries the same values
        // as the TaskVo.
        for (int i = 0; i < vo.getItems().size(); i++) {
            vo.getItems().get(i).setFlow(vo.getFlow());
            vo.getItems().get(i).setCompleted(vo.getCompleted());
            vo.getItems().get(i).setRemaining(vo.getRemaining());
            urlList.add(vo.getItems().get(i));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(Message mes) {
        // The counters show whatever the static fields hold when this event arrives.
        if (mes.message== Content.UPDATE_TAB3){
            zongrenwu.setText("今日总任务\n"+flow);
            yiling.setText("今日已领\n"+completed);
            shengyu.setText("今日剩余\n"+remaining);
        }

    }
    @Override
    public void indexSuccess(TaskVo vo) {
        // The reply is applied 2000 ms later on the main thread, through the refresh layout's
        // handler.
        srlPage.postDelayed(new Runnable() {
            @Override
            public void run() {
                // On refresh, the list object is replaced by the reply's own list. Here vo is the
                // parameter, not the field filled from the intent.
                if (Refresh){
                    urlList =vo.getItems();
                    srlPage.finishRefresh();
                }else{
                    // Load-more appends to the current list, so the new page's items follow those
                    // already shown.
                    urlList.addAll(vo.getItems());
                }
                pagerAdapter.setUrlList(urlList);
                pagerAdapter.notifyDataSetChanged();
                // Called on both paths, so the load-more spinner is closed even after a refresh.
                srlPage.finishLoadMore();
            }

        }, 2000);
    }


    @Override
    public void callbackSuccess(String response) {

    }

    @Override
    public void submitSuccess(String response) {

    }

    @Override
    public void noviceSuccess(TaskVo.NewUserTaskVo vo) {

    }

    @Override
    public void uploadSuccess(String url, String path) {

    }

    @Override
    public void receiveSuccess(String msg, String flow, String remaining, String completed, String price) {

    }

    @Override
    public void cashOutSuccess(String message) {

    }

    @Override
    public void receivedSuccess(TaskVo vo) {

    }

    @Override
    public TaskContacts.TaskPtr onBindPresenter() {
        return new TaskPtr(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, so no event reaches this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
