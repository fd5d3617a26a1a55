/*
 * Shows the user's notice messages in a vertical list, with the back button closing the screen.
 * initView adjusts the header and asks the notice presenter for the list. The response arrives in
 * noticeListSuccess, which builds the adapter. Tapping an item opens a dialog with that notice's
 * title and its HTML content turned into plain text.
 */
package com.fenbetia.vc.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.MainBeanVo;
import com.fenbetia.vc.presenter.NoticeContacts;
import com.fenbetia.vc.presenter.NoticePtr;
import com.fenbetia.vc.view.adapter.NoticedAdapter;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class NoticeListActivity extends BaseActivity<NoticeContacts.NoticePtr> implements NoticeContacts.NoticeUI {
    @BindView(R.id.text_titlename)
    TextView mTextTitleName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.line1)
    LinearLayout line1;
    private NoticedAdapter adapter;
    private boolean Refresh = false;
    private int page = 1;

    /**
     * Starts as an empty list and is replaced by the server's items; the click handler reads
     * whatever list this field holds when a row is tapped.
     */
    private List<MainBeanVo.MessageVo> messageVos = new ArrayList<>();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_list);
        initView();
    }

    private void initView() {
        // This activity reuses the activity_help_list layout, so it hides that layout's image and
        // restyles the line1 container.
        img.setVisibility(View.GONE);
        line1.setBackground(getDrawable(R.drawable.fillet_backgroup_11));
        mTextTitleName.setText(getText(R.string.wodexiaoxi));
        // The request is asynchronous; nothing is shown in the list until noticeListSuccess runs.
        getPresenter().noticeList();

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btn_left)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public NoticeContacts.NoticePtr onBindPresenter() {
        return new NoticePtr(this);
    }

    @Override
    public void noticeListSuccess(MainBeanVo vo) {
        // Each response replaces both the list and the adapter rather than adding to the existing
        // ones.
        messageVos = vo.getItems();
        adapter = new NoticedAdapter(messageVos, this);
        adapter.setOnItemClickListener((view, holder, position) -> {
            PublicDialog dialog = new PublicDialog(this, new DalogClickListener() {
                @Override
                public void onConfirm(Object obj) {
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
            dialog.setPopTitle(getString(R.string.xitonggpnggao));
            dialog.setContentTitle(messageVos.get(position).getTitle());
            // Html.fromHtml returns styled text; String.valueOf keeps only its characters, so
            // markup such as bold or links is lost.
            dialog.setContent(String.valueOf(Html.fromHtml(messageVos.get(position).getContent())));
            // With cancel hidden, confirm is the only button, and its handler does nothing extra.
            dialog.setCancelVisibility(false);
        });
        //垂直方式（默认）
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
    }

}
