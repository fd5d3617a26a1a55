/*
 * Home tab screen: on each resume it asks the presenter for the index data, and indexSuccess fills
 * the banner, rate texts, pending amount, news marquee, partner grid and a one-time announcement
 * dialog from the returned MainBeanVo. The view fields are filled by Tab1Fragment_ViewBinding when
 * ButterKnife.bind runs, and that binding also routes taps to onClickView. onClickView maps each
 * view id to an activity Intent, a dialog or a visibility change. indexSuccess also stores
 * serviceUrl, talkLink and vo, which later taps on the service, chat and pending views read, and
 * these are unset until the first result arrives. Cash-out goes from the red envelope dialog to
 * the presenter, and cashOutSuccess reports its message.
 */
package com.fenbetia.vc.view.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseHttpFragment;
import com.fenbetia.vc.base.MyApplication;
import com.fenbetia.vc.model.MainBeanVo;
import com.fenbetia.vc.presenter.MainTab1Contacts;
import com.fenbetia.vc.presenter.MainTab1Ptr;
import com.fenbetia.vc.utils.BannerUtil;
import com.fenbetia.vc.utils.Utils;
import com.fenbetia.vc.utils.image.ImageLaoder;
import com.fenbetia.vc.utils.image.ImageUtils;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.activity.AnotherBarActivity;
import com.fenbetia.vc.view.activity.CompanyProfileActivity;
import com.fenbetia.vc.view.activity.CustomerServiceActivity;
import com.fenbetia.vc.view.activity.HelpActivity;
import com.fenbetia.vc.view.activity.MyInvitationActivity;
import com.fenbetia.vc.view.activity.NewUserTaskActivity;
import com.fenbetia.vc.view.activity.NoticeListActivity;
import com.fenbetia.vc.view.activity.QuickBuyActivity;
import com.fenbetia.vc.view.activity.SubscribeActivity;
import com.fenbetia.vc.view.activity.UnReceiveActivity;
import com.fenbetia.vc.view.activity.YaProfileActivity;
import com.fenbetia.vc.view.adapter.SimpleTextAdapter;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.RedEnvelopeDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;
import com.fenbetia.vc.weight.CircleImageView;
import com.fenbetia.vc.weight.NoScrollGridView;
import com.xj.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class Tab1Fragment extends BaseHttpFragment<MainTab1Contacts.MainTab1Ptr> implements MainTab1Contacts.MainTab1UI {
    /**
     * Root view kept across onCreateView calls, so the layout is inflated and bound only once per
     * fragment instance.
     */
    private View view;
    BGABanner bgaBanner;
    private RedEnvelopeDialog dialog;
    MarqueeView marqueeView;
    TextView dividend_rate;
    TextView rate;
    TextView pending;
    TextView chat;
    ImageView xinshoufuli;
    ImageView red_envelope;
    LinearLayout ll_red_envelope;
    private PublicDialog publicDialog;
    String serviceUrl;
    CircleImageView tips1;
    NoScrollGridView grid;
    private MainBeanVo vo;

    /**
     * Package name that Utils.isWeixinAvilible checks for, and the component package used when the
     * talk view launches the external chat app.
     */
    public static final String CHAT = "com.bidong.chat.yaxun";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained view skips inflation and binding, but initView still runs on every call, so
        // the chat label follows the current availability of the CHAT package.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_tab1, container, false);
            ButterKnife.bind(this, view);
        }
        initView();
        return view;
    }

    /**
     * Chooses the chat label from the same availability check that onClickView uses for the talk
     * view, so the label and the tap agree.
     */
    private void initView() {
        if (Utils.isWeixinAvilible(getActivity(), CHAT)) {
            chat.setText(getText(R.string.jinruliaotian));
        } else {
            chat.setText(getText(R.string.liaotian));
        }


        if(LoginSp.getInstance().getMainBeanVo()!=null) {
            LoginSp.getInstance().getMainBeanVo().getBanners();
        }

    }

    /**
     * Builds a RedEnvelopeDialog into the dialog field with listeners that do nothing; it is not
     * shown here.
     */
    private void createRedEnvelope() {
        dialog = new RedEnvelopeDialog(getContext(), new DalogClickListener() {
            @Override
            public void onConfirm(Object value) {
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * @param title       标题
     * @param announcemnt 公告内容
     */
    private void createAnnouncement(String title, String announcemnt) {
        // The new dialog is kept in publicDialog, and indexSuccess re-shows that instance instead
        // of building another one.
        publicDialog = new PublicDialog(getActivity(), new DalogClickListener() {
            @Override
            public void onConfirm(Object value) {
            }

            @Override
            public void onCancel() {

            }
        });
        // show() runs before the setters, so the titles and content are applied to a dialog that
        // is already on screen.
        publicDialog.show();
        publicDialog.setPopTitle(getString(R.string.xitonggpnggao));
        publicDialog.setContentTitle(title);
        publicDialog.setContent(announcemnt);
        publicDialog.setCancelVisibility(false);
    }

    @Override
    public MainTab1Contacts.MainTab1Ptr onBindPresenter() {
        // Supplies the presenter that getPresenter() returns, passing this fragment as the
        // MainTab1UI it reports to.
        return new MainTab1Ptr(this);
    }

    /**
     * Single click handler for the fifteen views wired in Tab1Fragment_ViewBinding. Most cases
     * only build an Intent, which is started once after the switch. Cases that leave mIntent null
     * start nothing: closing the red envelope panel, opening a dialog, or a tap before any index
     * result.
     */
    public void onClickView(View view) {
        // Taps flagged by ButtonUtils.isFastDoubleClick are dropped before any branch runs.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent mIntent = null;
        switch (view.getId()) {
            case R.id.rengou:
                mIntent = new Intent(getActivity(), MyInvitationActivity.class);
                break;
            case R.id.kjgm://快捷认购
                mIntent = new Intent(getActivity(), QuickBuyActivity.class);
                break;
            case R.id.xinshoufuli:  //新手福利
                mIntent = new Intent(getActivity(), NewUserTaskActivity.class);
                break;
            case R.id.wode:  //系统公告
                mIntent = new Intent(getActivity(), NoticeListActivity.class);
                break;
            case R.id.ggtf:  //广告投放
                mIntent = new Intent(getActivity(), CustomerServiceActivity.class);
                // The token is read from LoginSp at tap time and appended as a query parameter, so
                // the page gets the current session's token.
                mIntent.putExtra("url", "https://advertisers.example/#/?token=" + LoginSp.getInstance().getUserToken());
                mIntent.putExtra("title", "广告投放");
                break;
            case R.id.yayy:  //Ya简介
                mIntent = new Intent(getActivity(), YaProfileActivity.class);
                break;
            case R.id.gsjs:  //公司介绍
                mIntent = new Intent(getActivity(), CompanyProfileActivity.class);
                break;
            case R.id.chongzhi:  //充币充值
                mIntent = new Intent(getActivity(), SubscribeActivity.class);
                break;
            case R.id.kefu:  //客服
                mIntent = new Intent(getActivity(), CustomerServiceActivity.class);
                // serviceUrl is null until indexSuccess has run, so an earlier tap passes a null
                // url extra.
                mIntent.putExtra("url", serviceUrl);
                break;
            case R.id.btn_close:  //关闭详情
                ll_red_envelope.setVisibility(View.GONE);
                break;
            case R.id.kk: //开卡
                mIntent = new Intent(getActivity(), AnotherBarActivity.class);
                break;
            case R.id.xsjc:  //新手教程
                mIntent = new Intent(getActivity(), HelpActivity.class);
                mIntent.putExtra("type", 2);
                break;
            case R.id.talk:  //聊天
                // When the chat package is reported available, an explicit component Intent opens
                // its splash activity with the user name, and FLAG_ACTIVITY_NEW_TASK starts it in
                // its own task. Otherwise downChat offers the download link held in talkLink.
                if (Utils.isWeixinAvilible(getActivity(), CHAT)) {
                    final ComponentName componentName = new ComponentName(
                            CHAT, "com.lc.sky.ui.SplashActivity");
                    mIntent = new Intent();
                    mIntent.putExtra("username", LoginSp.getInstance().getUserName());
                    mIntent.setComponent(componentName);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    downChat();
                }
                break;
            case R.id.ll_dlq:  //待领取
                // vo is assigned only in indexSuccess; until an index result has arrived there is
                // no pending amount to show, and the tap opens nothing.
                if (vo == null)
                    break;
                mIntent = new Intent(getActivity(), UnReceiveActivity.class);
                mIntent.putExtra("pending", vo.getPending());
                break;
            case R.id.red_envelope:  //领取红包
                // The banner panel is hidden first. Then a form inflated from fragment_alipay,
                // with its save row and tips hidden, is placed inside a PublicDialog.
                ll_red_envelope.setVisibility(View.GONE);
                final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_alipay, null);
                contentView.findViewById(R.id.ll_save).setVisibility(View.GONE);
                contentView.findViewById(R.id.tips1).setVisibility(View.GONE);
                EditText usernameEdit = contentView.findViewById(R.id.edit_username);
                EditText paynameEdit = contentView.findViewById(R.id.edit_alipayname);
                // A stored real name or bank card from LoginSp is prefilled and locked; a missing
                // object or an empty value leaves that field editable.
                if (LoginSp.getInstance().getAlipay() != null
                        && !LoginSp.getInstance().getAlipay().getReal_name().isEmpty()) {
                    usernameEdit.setText(LoginSp.getInstance().getAlipay().getReal_name());
                    usernameEdit.setEnabled(false);
                }
                if (LoginSp.getInstance().getAlipay() != null
                        && !LoginSp.getInstance().getAlipay().getBank_card().isEmpty()) {
                    paynameEdit.setText(LoginSp.getInstance().getAlipay().getBank_card());
                    paynameEdit.setEnabled(false);
                }
                PublicDialog dialog = new PublicDialog(getActivity(), new DalogClickListener() {
                    @Override
                    public void onConfirm(Object value) {
                        // Both fields are read again from contentView at confirm time, so the
                        // latest text is sent; cashOut receives the card text first and the name
                        // second.
                        String username = ((EditText) contentView.findViewById(R.id.edit_username)).getText().toString();
                        String payname = ((EditText) contentView.findViewById(R.id.edit_alipayname)).getText().toString();
                        getPresenter().cashOut(payname, username);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                dialog.setPopTitle(getString(R.string.lingquhongbao));
                dialog.setContentTitle(getString(R.string.bangdingwodezhifub));
                dialog.setTipsVisibility(true);
                dialog.setCommitText(getString(R.string.lingqu));
                dialog.setCancelText(getString(R.string.xiacidenglulingqu));
                dialog.addContentView(contentView);
                break;
            default:
                break;
        }
        if (mIntent != null)
            startActivity(mIntent);
    }

    /**
     * Static download link for the chat app, shared by all instances. Each indexSuccess overwrites
     * it, downChat's confirm action reads it, and it is empty until the first index result
     * arrives.
     */
    public static String talkLink = "";

    private void downChat() {
        // From API 23 on, storage write permission must be granted before the download dialog
        // appears. If it is not granted, it is requested with code 101 and the method returns
        // without showing anything. Below 23 only a toast appears, saying Android 6.0 or later is
        // required.
        //6.0 才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };

            // The array holds one permission, so the loop runs once: it either requests the
            // permission and returns, or shows the download dialog.
            for (String str : permissions) {
                if (getActivity().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    getActivity().requestPermissions(permissions, ImageUtils.REQUEST_STORAGE);
                    return;
                } else {
                    PublicDialog dialog = new PublicDialog(getActivity(), new DalogClickListener() {
                        @Override
                        public void onConfirm(Object value) {
                            // Confirm opens talkLink through Utils.startWebIntent; before any
                            // index result this is the empty string.
                            Utils.startWebIntent(getActivity(), talkLink);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                    dialog.setPopTitle(getString(R.string.liaotian));
                    dialog.setContentTitle(getString(R.string.tips10));
                    dialog.setContent(getString(R.string.tips11));
                }
            }
        } else {
            warnToast("请升级手机系统，该功能需系统版本Android6.0以上。");
        }

    }

    @Override
    public void onResume() {
        // The index request is sent on every resume, so returning to the tab refreshes all home
        // data, and results come back through indexSuccess.
        getPresenter().index();
        super.onResume();
    }

    /**
     * 获取主页内容
     */
    @Override
    public void indexSuccess(MainBeanVo indexVo) {
        // The links and the whole result are stored first because onClickView and downChat read
        // them after this method returns.
        serviceUrl = indexVo.getService_link();
        talkLink = indexVo.getAndroid_link();
        vo = indexVo;

        BannerUtil.HomeBanner(getActivity(), bgaBanner, indexVo.getBanners());
        // Rate and its CNY value share one string, e.g. rate 1.5 and cny 10.2 give "$1.5≈￥10.2".
        dividend_rate.setText("$" + indexVo.getRate() + "≈￥" + indexVo.getCny());
        rate.setText(indexVo.getChange());
        //待领取
        if (indexVo.getPending().equals("0")) {
            tips1.setVisibility(View.GONE);
            pending.setVisibility(View.GONE);
            pending.setTextColor(getResources().getColor(R.color.color_txt_01));
        } else {
            tips1.setVisibility(View.GONE);
            pending.setVisibility(View.VISIBLE);
        }
        pending.setText(indexVo.getPending());
        // Each news item becomes one marquee line made of its description, three tabs, then its
        // creation time. With no news the marquee keeps whatever adapter it had.
        List<String> list = new ArrayList();
        if (indexVo.getNews() != null && indexVo.getNews().size() > 0) {
            for (int i = 0; i < indexVo.getNews().size(); i++) {
                list.add(indexVo.getNews().get(i).getDesc() + "\t\t\t" + indexVo.getNews().get(i).getCreated_at());
            }
            marqueeView.setAdapter(new SimpleTextAdapter(getActivity(), list));
        }

        // The announcement appears at most once while MyApplication's read flag stays true. The
        // first time, the dialog is built from the message, with its HTML content turned into
        // plain text through Html.fromHtml.
        if (indexVo.getMessage() != null && !MyApplication.isReadAnnouncement()) {
            if (publicDialog != null) {
                // A dialog kept from an earlier call is shown again as it was built, without the
                // new message's title or content.
                publicDialog.show();
            } else {
                createAnnouncement(indexVo.getMessage().getTitle(), String.valueOf(Html.fromHtml(indexVo.getMessage().getContent())));
            }
            MyApplication.setReadAnnouncement(true);

        }
        // A new adapter is set for each result, replacing the previous partner list.
        grid.setAdapter(new CooperationListAdapter(indexVo.getPartner()));
    }

    /**
     * Adapter for the partner grid, backed by the list passed in; getCount reads its size
     * directly, so the list must not be null.
     */
    class CooperationListAdapter extends BaseAdapter {

        private List<MainBeanVo.PartnerVo> partner;

        public CooperationListAdapter(List<MainBeanVo.PartnerVo> partner) {
            this.partner = partner;
        }

        @Override
        public int getCount() {
            return partner.size();
        }

        @Override
        public Object getItem(int i) {
            return partner.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the item id.
            return i;
        }


        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Rows are inflated only when no recycled view is offered, and the ViewHolder stored
            // in the tag avoids repeating findViewById on reuse.
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_cooperation_list, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.name.setText(partner.get(i).getName());
            ImageLaoder.ImageUrl(getActivity(), holder.logoImage, partner.get(i).getLogo());
            // A fresh listener is set on each bind, so a recycled row opens the url of the partner
            // at its current position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.startWebIntent(getActivity(), partner.get(i).getUrl());
                }
            });
            return view;
        }

        /**
         * Holds the name text and logo image of one grid row.
         */
        class ViewHolder {
            TextView name;
            ImageView logoImage;

            ViewHolder(View view) {
                name = view.findViewById(R.id.name);
                logoImage = view.findViewById(R.id.img);
            }
        }
    }

    @Override
    public void cashOutSuccess(String msg) {
        successToast(msg);
    }

}
