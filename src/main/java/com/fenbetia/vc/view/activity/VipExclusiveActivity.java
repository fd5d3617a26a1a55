/*
 * Lists VIP-exclusive robots as a row of price labels and buys the one tapped. initView asks the
 * presenter for the list, and robotSuccess rebuilds the row and stores the data that the click
 * listener reads later. A tap highlights its label; a non-VIP user only sees a notice, while a VIP
 * user goes through a description dialog that returns a number, then a pay-password dialog, after
 * which buyRobot is sent with the robot id, the password and the number. buyRobotSuccess posts an
 * asset refresh and reloads the list.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.SubscribeVo;
import com.fenbetia.vc.presenter.VipExclusiveContacts;
import com.fenbetia.vc.presenter.VipExclusivePtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.view.dialog.PayPasswordDialog;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.SubscribeDescDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 VIP等级专属机器界面
 */
public class VipExclusiveActivity extends BaseActivity<VipExclusiveContacts.VipExclusivePtr> implements VipExclusiveContacts.VipExclusiveUI {
    /**
     * These views are not looked up in this class and must be assigned before initView and
     * robotSuccess use them.
     */
    TextView text_titlename;
    LinearLayout line1;
    TextView time;

    /**
     * Latest list from robotSuccess; it is null until the first reply, and the click handler reads
     * it at tap time.
     */
    private SubscribeVo.VipExclusiveVo vo;
    /**
     * Labels in creation order, so position i matches robot i and each label's tag.
     */
    private List<TextView> textViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_exclusive);
        initView();

    }

    private void initView() {
        // The request is sent before the title is set; the row fills in later through
        // robotSuccess.
        getPresenter().robot();
        text_titlename.setText("VIP" + getText(R.string.guanggaoshangzhuanshu));
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }

    }

    @Override
    public VipExclusiveContacts.VipExclusivePtr onBindPresenter() {
        return new VipExclusivePtr(this);
    }

    @Override
    public void robotSuccess(SubscribeVo.VipExclusiveVo vo) {
        line1.removeAllViews();
        // Calling removeAll with the list itself empties it, keeping it in step with the cleared
        // row.
        textViews.removeAll(textViews);
        this.vo = vo;
        time.setText(vo.getExpire_at());
        // Index i becomes the label's tag; for example, the third robot gets tag 2.
        for (int i = 0; i < vo.getRobot().size(); i++) {
            createTextView(i, vo.getRobot().get(i));
        }
    }

    /**
     * After a purchase, the row is rebuilt from scratch by a fresh robot request.
     */
    @Override
    public void buyRobotSuccess(String msg) {
        successToast(msg);
        //刷新余额
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        //刷新列表
        getPresenter().robot();
    }

    /**
     * 创建对象
     *
     * @param index
     */
    private void createTextView(int index, SubscribeVo.RobotVo vo) {
        TextView myTextView = new TextView(this);
        // Label size and left margin come from dimension resources, in pixels.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_100), (int) getResources().getDimension(R.dimen.dp_50));
        textParams.setMargins((int) getResources().getDimension(R.dimen.dp_10), 0, 0, 0);
        myTextView.setLayoutParams(textParams);
        myTextView.setGravity(Gravity.CENTER);
        myTextView.setText("￥ " + vo.getDesc());
        myTextView.setTag(index);
        myTextView.setTextColor(getResources().getColor(R.color.color_txt_01));
        myTextView.setTextSize(getResources().getDimension(R.dimen.dp_5));
        myTextView.setBackgroundResource(R.drawable.fillet_backgroup_02);
        myTextView.setOnClickListener(tvClickListener);
        this.line1.addView(myTextView);
        textViews.add(myTextView);
    }

    //监听TextView点击事件
    private View.OnClickListener tvClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in createTextView is the robot's position in both the list and
            // textViews.
            int index = (int) v.getTag();
            for (int i = 0; i < textViews.size(); i++) {
                if (i == index) {
                    textViews.get(i).setBackgroundResource(R.drawable.fillet_backgroup_07);
                } else {
                    textViews.get(i).setBackgroundResource(R.drawable.fillet_backgroup_02);
                }

            }

            // is_vip 0 shows only a notice with no cancel button and no action on confirm, so
            // nothing is bought.
            if (vo.getIs_vip() == 0) {
                DalogClickListener listener = new DalogClickListener() {
                    @Override
                    public void onConfirm(Object object) {

                    }

                    @Override
                    public void onCancel() {

                    }
                };
                PublicDialog dialog = new PublicDialog(VipExclusiveActivity.this, listener);

                dialog.show();
                //设置标题
                dialog.setPopTitle(getString(R.string.wenxintishi));
                //设置提示
                dialog.setContentTitle("");
                dialog.setCancelVisibility(false);
                //设置提示内容
                dialog.setContent(getString(R.string.tips28));
                return;
            }
            // robotVo fills the description dialog; the purchase reads the id again from vo at
            // confirm time.
            SubscribeVo.RobotVo robotVo = vo.getRobot().get(index);
            DalogClickListener listener = new DalogClickListener() {
                @Override
                public void onConfirm(Object object) {
                    // The description dialog's confirm object is cast to a String; an object of
                    // another type throws ClassCastException.
                    final String number = (String) object;
                    DalogClickListener passwordListener = new DalogClickListener() {
                        @Override
                        public void onConfirm(Object object) {
                            final String pass = (String) object;
                            // A successful purchase comes back through buyRobotSuccess.
                            getPresenter().buyRobot(String.valueOf(vo.getRobot().get(index).getId()), pass, number);

                        }

                        @Override
                        public void onCancel() {

                        }
                    };
                    PayPasswordDialog payPasswordDialog = new PayPasswordDialog(VipExclusiveActivity.this, passwordListener);
                    payPasswordDialog.show();
                }

                @Override
                public void onCancel() {

                }
            };
            SubscribeDescDialog dialog = new SubscribeDescDialog(VipExclusiveActivity.this, robotVo, listener);
            dialog.show();
        }
    };
}
