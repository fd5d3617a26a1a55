/*
 * Lists subscription offers and walks the user through buying one. onCreate asks the presenter for
 * the offer list, and indexSuccess builds the adapter from the reply. Tapping an item opens a
 * description dialog, then a pay-password dialog. Confirming the password calls join with the item
 * id, the password and the chosen volume. join posts UPDATE_ASSET on the EventBus and requests the
 * list again, which rebuilds the adapter from the new data.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.SubscribeVo;
import com.fenbetia.vc.presenter.SubscribeContacts;
import com.fenbetia.vc.presenter.SubscribePtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.view.adapter.AdapterBtnOnClickIfe;
import com.fenbetia.vc.view.adapter.SubscribeAdapter;
import com.fenbetia.vc.view.dialog.PayPasswordDialog;
import com.fenbetia.vc.view.dialog.SubscribeDescDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import org.greenrobot.eventbus.EventBus;

public class SubscribeActivity extends BaseActivity<SubscribeContacts.SubscribePtr> implements SubscribeContacts.SubscribeUI {

    @BindView(R.id.text_titlename)
    TextView text_titlename;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_right)
    ImageButton btn_right;

    /**
     * Replaced with a new instance on every indexSuccess; nothing else writes it.
     */
    private SubscribeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        initView();
    }

    private void initView() {
        // The list request goes out before the title is set, and the RecyclerView gets its adapter
        // only when indexSuccess answers.
        getPresenter().index();
        text_titlename.setText(getText(R.string.rengouguanggaoshang));
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setImageResource(R.mipmap.goumaijilu);
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                startActivity(new Intent(this, SubscribeRecordActivity.class));
                break;
        }
    }

    @Override
    public void indexSuccess(SubscribeVo vo) {
        // The callbacks below close over this vo and the tapped position, so the id sent to join
        // is read from the same list this adapter shows.
        adapter = new SubscribeAdapter(vo.getData(), this, new AdapterBtnOnClickIfe() {
            @Override
            public void onClick(Object obj) {
                // The adapter must hand back the tapped row as a boxed Integer; any other type
                // fails this cast.
                int position = (Integer) obj;
                SubscribeDescDialog subscribeDescDialog = new SubscribeDescDialog(SubscribeActivity.this, vo.getData().get(position), new DalogClickListener() {
                    @Override
                    public void onConfirm(Object object) {
                        // The description dialog confirms with the volume as a String, which is
                        // carried unchanged into join.
                        String volume = (String) object;
                        PayPasswordDialog payPasswordDialog = new PayPasswordDialog(SubscribeActivity.this, new DalogClickListener() {
                            @Override
                            public void onConfirm(Object password) {
                                // Arguments go in this order: the offer id as text, the entered
                                // password, then the volume from the first dialog.
                                getPresenter().join(String.valueOf(vo.getData().get(position).getId()), (String) password, volume);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                        payPasswordDialog.show();

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                subscribeDescDialog.show();
            }
        });

        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
    }

    @Override
    public void join(String message) {
        successToast(message);
        // EventBus subscribers can reload balances from this post, and index() then brings a fresh
        // offer list, so indexSuccess swaps in a new adapter.
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        getPresenter().index();
    }

    @Override
    public SubscribeContacts.SubscribePtr onBindPresenter() {
        return new SubscribePtr(this);
    }

    @Override
    public void logs(SubscribeVo.SubscribeDataVo vo) {

    }
}
