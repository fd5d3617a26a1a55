/*
 * Shows the user's pending amount with its expiry time and level, along with a list of pending
 * entries. The pending total arrives as the "pending" intent extra. The list, the expiry time and
 * the level come from the presenter's pending call, which starts through the refresh layout's
 * startRefresh. Tapping an entry opens SubscribeActivity. After a successful receive, the screen
 * posts UPDATE_ASSET on the EventBus and reloads.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.ImageLaoder;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.SummaryVo;
import com.fenbetia.vc.presenter.PendContacts;
import com.fenbetia.vc.presenter.PendPtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.adapter.ReceiveAdapter;
import com.fenbetia.vc.weight.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnReceiveActivity extends BaseActivity<PendContacts.PendPtr> implements PendContacts.PendUI {

    @BindView(R.id.circle_image)
    CircleImageView circleImageView;
    @BindView(R.id.text_titlename)
    TextView mTextTitleName;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.tv_pending)
    TextView tv_pending;
    @BindView(R.id.tips1)
    TextView tips1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private ReceiveAdapter adapter;
    private boolean Refresh = false;
    private int page = 1;   //请求分页标识符
    private List<SummaryVo.PendListVo> pendItemVos = new ArrayList<>();

    private int superLevelId = 0;
    private String pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unreceive);
        // The extra must be present, because initView calls equals on it without a null check.
        pending = getIntent().getStringExtra("pending");
        initView();
    }

    private void initView() {
        mTextTitleName.setText(getText(R.string.dailingqu));
        tv_pending.setText(getString(R.string.dailingqu) + "：" + pending);
        // Only the exact text "0" hides the tip; "0.00" or any other value shows it.
        if (!pending.equals("0")) {
            tips1.setVisibility(View.VISIBLE);
        } else {
            tips1.setVisibility(View.GONE);
        }
        // Both user gestures are turned off, so refreshes come only from startRefresh calls in
        // code.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);

        ImageLaoder.ImageUrl(this, circleImageView, LoginSp.getInstance().getUserHead());


        // The level id passed in by the adapter is not read, and every tap opens
        // SubscribeActivity.
        adapter = new ReceiveAdapter(pendItemVos, this, new ReceiveAdapter.RecaiveIfe() {
            @Override
            public void update(int levId) {
                startActivity(new Intent(UnReceiveActivity.this, SubscribeActivity.class));
            }
        });

        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, this);

        refreshLayout.setOnRefreshListener(listenerAdapter);
        // The refresh listener is already set, so this call reaches onRefresh and then the
        // presenter's pending.
        refreshLayout.startRefresh();   //刷新获取表单数据

    }

    @Override
    protected void onResume() {
        // onResume follows onCreate, so the first open calls startRefresh here as well. Returning
        // from SubscribeActivity also reloads the list.
        refreshLayout.startRefresh();
        super.onResume();
    }

    //上下拉刷新回调监听对象
    RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Set before the request, so that pendingSuccess replaces the list instead of
            // appending to it.
            Refresh = true;
            page = 1;
            getPresenter().pending();
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            page++;
            getPresenter().pending();
        }
    };

    @OnClick(R.id.btn_left)
    public void onClickView(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public void pendingSuccess(SummaryVo.PendInfoVo pendInfoVo) {
        tips1.setText("待领取金额到期时间：" + pendInfoVo.getTime());
        // A null or empty level name in the reply falls back to the level saved in LoginSp.
        if (pendInfoVo.getLevel_name() != null && !pendInfoVo.getLevel_name().isEmpty()) {
            info.setText(pendInfoVo.getLevel_name());
        } else {
            info.setText(LoginSp.getInstance().getUserLevel());
        }

        adapter.setLevelId(pendInfoVo.getLevel_id());
        superLevelId = pendInfoVo.getLevel_id();

        // With load-more turned off, the user cannot trigger onLoadMore, so replies here normally
        // follow onRefresh and replace the whole list. The else branch appends only non-empty
        // pages.
        if (Refresh) {
            pendItemVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(pendInfoVo.getList());
            pendItemVos.addAll(pendInfoVo.getList());
        } else {
            if (pendInfoVo.getList().size() > 0) {
                adapter.addAll(pendInfoVo.getList());
                pendItemVos.addAll(pendInfoVo.getList());
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void failure(String msg) {
        // Closes whichever indicator the current request opened, then lets the base class report
        // the message.
        if (Refresh) {
            refreshLayout.finishRefreshing();
        } else {
            refreshLayout.finishLoadmore();
        }
        super.failure(msg);
    }

    @Override
    public void receiveSuccess(String msg) {
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        successToast(msg);
        // Runs the refresh path again, so the list, the level and the expiry come from a new
        // pending call.
        refreshLayout.startRefresh();   //刷新获取表单数据
    }

    @Override
    public PendContacts.PendPtr onBindPresenter() {
        return new PendPtr(this);
    }

}
