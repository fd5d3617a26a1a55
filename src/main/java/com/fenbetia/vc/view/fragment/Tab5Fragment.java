/*
 * Shows the signed-in user's profile tab. It displays the cached avatar at once, then asks the
 * presenter for fresh user info when the view is first built and again on every resume. On success
 * it stores the returned fields in LoginSp and fills the header text views.
 * Tab5Fragment_ViewBinding binds the views and routes clicks on twelve ids to onClickView, which
 * opens a destination activity, passes the invite code to saveString, or asks for confirmation
 * before logout. The presenter's logoutSuccess callback clears LoginSp and restarts at
 * LoginActivity in a fresh task.
 */
package com.fenbetia.vc.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.ImageLaoder;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseHttpFragment;
import com.fenbetia.vc.model.LoginBeanVo;
import com.fenbetia.vc.presenter.UserInfoContacts;
import com.fenbetia.vc.presenter.UserInfoPtr;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.activity.BindPaymentActivity;
import com.fenbetia.vc.view.activity.HelpActivity;
import com.fenbetia.vc.view.activity.LoginActivity;
import com.fenbetia.vc.view.activity.MainActivity;
import com.fenbetia.vc.view.activity.MyInvitationActivity;
import com.fenbetia.vc.view.activity.MyTeamActivity;
import com.fenbetia.vc.view.activity.NoticeListActivity;
import com.fenbetia.vc.view.activity.PersonalInfoActivity;
import com.fenbetia.vc.view.activity.ProfitActivity;
import com.fenbetia.vc.view.activity.RechargeRecordActivity;
import com.fenbetia.vc.view.activity.UpdatePwdShowActivity;
import com.fenbetia.vc.view.activity.WithdrawalRecordActivity;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;
import com.fenbetia.vc.weight.CircleImageView;

public class Tab5Fragment extends BaseHttpFragment<UserInfoContacts.UserInfoPtr> implements UserInfoContacts.UserInfoUI {
    private MainActivity activity;
    /**
     * Cached root view, so a later onCreateView returns the same tree instead of inflating and
     * binding a second time.
     */
    private View view;
    /**
     * Tab5Fragment_ViewBinding assigns these fields directly from the same package, so they must
     * stay non-private. They are null after that binding's unbind().
     */
    @BindView(R.id.head)
    CircleImageView circleImageView;
    @BindView(R.id.phome)
    TextView tv_phone;
    @BindView(R.id.nikename)
    TextView tv_nikename;
    @BindView(R.id.yqm)
    TextView tv_yqm;
    @BindView(R.id.group)
    TextView group;
    @BindView(R.id.parent)
    TextView tv_parent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and requests info. Later calls, such as after the
        // view is detached and reattached, reuse the existing tree.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_tab5, container, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    /**
     * Fills the avatar from the cached URL so the header is not blank while waiting, then calls
     * info(). The reply arrives in infoSuccess.
     */
    private void initView() {
        // An empty cached URL skips the image load entirely, leaving the view as the layout
        // defines it.
        if (!LoginSp.getInstance().getUserHead().isEmpty())
            ImageLaoder.ImageUrl(getActivity(),circleImageView,LoginSp.getInstance().getUserHead(),R.mipmap.icon_touxiang);
        getPresenter().info();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume(), so the profile is requested again on every return to this
        // tab. On the first display, info() is therefore called from both onCreateView and here.
        initView();
        super.onResume();
    }

    @OnClick({R.id.add_pay, R.id.user_info, R.id.recharge_record, R.id.my_team, R.id.help, R.id.message,R.id.logout,R.id.copy
            ,R.id.update_pwd,R.id.shouyi,R.id.btn_cz,R.id.tjhy})
    public void onClickView(View view) {
        // A second guard on top of the binding's debouncing listener: any click that
        // ButtonUtils.isFastDoubleClick() reports is ignored.
        if(ButtonUtils.isFastDoubleClick())
            return;
        // Stays null for the copy and logout cases, which do their work inline, so the
        // startActivity call at the end is skipped for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tjhy://我的邀请
                intent = new Intent(getActivity(), MyInvitationActivity.class);
                break;
            case R.id.btn_cz://提现记录
                intent = new Intent(getActivity(), WithdrawalRecordActivity.class);
                break;
            case R.id.copy://复制邀请码
                // Reads the invite code from LoginSp rather than from tv_yqm, whose text also
                // carries a label prefix.
                saveString(LoginSp.getInstance().getUserInvite(),getString(R.string.tips03));
                break;
            case R.id.user_info: //个人信息
                intent = new Intent(getActivity(), PersonalInfoActivity.class);
                break;
            case R.id.shouyi: //收益
                intent = new Intent(getActivity(), ProfitActivity.class);
                break;
            case R.id.recharge_record: //充值记录
                intent = new Intent(getActivity(), RechargeRecordActivity.class);
                break;
            case R.id.my_team://我的团队
                intent = new Intent(getActivity(), MyTeamActivity.class);
                break;
            case R.id.help://帮助中心
                intent = new Intent(getActivity(), HelpActivity.class);
                break;
            case R.id.message://通知
                intent = new Intent(getActivity(), NoticeListActivity.class);
                break;
            case R.id.add_pay: //绑定支付
                intent = new Intent(getActivity(), BindPaymentActivity.class);
                break;
            case R.id.update_pwd:
                intent = new Intent(getActivity(), UpdatePwdShowActivity.class);
                break;
            case R.id.logout://退出登录
                // Logout happens only after the user confirms. Cancelling just closes the dialog
                // and keeps the session.
                PublicDialog dialog = new PublicDialog(getActivity(), new DalogClickListener() {
                    @Override
                    public void onConfirm(Object o) {
                        getPresenter().logout();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // The dialog texts are applied after show() is called.
                dialog.show();
                dialog.setPopTitle(getString(R.string.tuichudenglu));
                dialog.setContentTitle("");
                dialog.setContent(getString(R.string.querentuichudangqianzhanghu));
                break;

        }
        // Only the navigation cases reach here with an intent. Any id not in the switch also falls
        // through as null.
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Caches the profile fields in LoginSp so that initView can show the avatar on the next visit,
     * then updates the header views from the same response.
     */
    @Override
    public void infoSuccess(LoginBeanVo.RegisterVo registerVo) {
        LoginSp.getInstance().setUserHead(registerVo.getAvatar());
        LoginSp.getInstance().setUserLevel(registerVo.getLevel_name());
        LoginSp.getInstance().setGradeName(registerVo.getGrade_name());
        LoginSp.getInstance().setActiveInfoVo(registerVo.getActiveInfo());
        LoginSp.getInstance().setBackground(registerVo.getBackground());
        LoginSp.getInstance().setUserName(registerVo.getNickname());
        ImageLaoder.ImageUrl(getActivity(),circleImageView,registerVo.getAvatar(),R.mipmap.icon_touxiang);
        tv_phone.setText(registerVo.getPhone());
        // The view bound as tv_nikename receives the level name. The nickname is only stored in
        // LoginSp.
        tv_nikename.setText(registerVo.getLevel_name());
        group.setText("社区等级："+registerVo.getGrade_name());
        // getText returns a CharSequence, and + turns it into a plain String, so any styling in
        // the resource is dropped. The parent and invite lines take their prefixes from resources,
        // while the grade line above uses a fixed literal.
        tv_parent.setText(getText(R.string.zhishushangji)+registerVo.getParent());
        tv_yqm.setText(getText(R.string.wodeyaoqingma)+registerVo.getInvite_code());
    }

    @Override
    public void changeInfoSuccess(String message) {

    }

    @Override
    public void uploadSuccess(String url, String path) {

    }

    /**
     * Wipes all stored login data before leaving. FLAG_ACTIVITY_NEW_TASK with CLEAR_TASK removes
     * every activity in the task, including the MainActivity hosting this fragment, so Back cannot
     * return to the logged-in screens.
     */
    @Override
    public void logoutSuccess() {
        LoginSp.getInstance().clear();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    public void activeSuccess(String msg) {

    }

    /**
     * Passes this fragment as the UserInfoUI, so the presenter's results come back through the
     * callbacks above.
     */
    @Override
    public UserInfoContacts.UserInfoPtr onBindPresenter() {
        return new UserInfoPtr(this);
    }
}
