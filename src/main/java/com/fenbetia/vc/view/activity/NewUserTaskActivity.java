/*
 * Shows the new-user reward screen: five tasks, each marked done or not done, plus their rewards
 * and a count of verified users. Each time the screen resumes it asks the task presenter for the
 * data, and noviceSuccess fills the labels and stores the result in vo. The click handler reads vo
 * to decide whether the chat-download, real-name verification or task-list actions may run. The
 * verification path chains three steps: a token request, the face-verification SDK, and then an
 * activation request that sends back the BizId returned with the token.
 */
package com.fenbetia.vc.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.dorretra.fengutils.utils.ButtonUtils;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.http.HttpApp;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.presenter.TaskContacts;
import com.fenbetia.vc.presenter.TaskPtr;
import com.fenbetia.vc.utils.image.ImageUtils;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;
import com.fenbetia.vc.view.fragment.Tab1Fragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class NewUserTaskActivity extends BaseActivity<TaskContacts.TaskPtr> implements TaskContacts.TaskUI {

    @BindView(R.id.text_titlename)
    TextView text_titlename;

    /**
     * company, im, certification, elect and advertiser are status labels; noviceSuccess sets their
     * text and background from the matching flag in vo.
     */
    @BindView(R.id.company)
    TextView company;

    @BindView(R.id.im)
    TextView im;

    @BindView(R.id.certification)
    TextView certification;

    @BindView(R.id.elect)
    TextView elect;

    @BindView(R.id.advertiser)
    TextView advertiser;

    /**
     * Reward labels filled by noviceSuccess; elect_price is bound but is not written by the code
     * below.
     */
    @BindView(R.id.company_price)
    TextView company_price;

    @BindView(R.id.im_price)
    TextView im_price;

    @BindView(R.id.certification_price)
    TextView certification_price;

    @BindView(R.id.elect_price)
    TextView elect_price;

    @BindView(R.id.advertiser_price)
    TextView advertiser_price;

    @BindView(R.id.info)
    TextView info;

    /**
     * Null until noviceSuccess delivers the first response. The event1, event2 and event3 branches
     * read it or pass it on, and do nothing while it is null.
     */
    private TaskVo.NewUserTaskVo vo;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView writes to the bound title view, so it runs after the layout has been set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_task);
        initView();
    }

    private void initView() {
        text_titlename.setText(getText(R.string.xinshoufuli));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({
            R.id.btn_left,
            R.id.event1,
            R.id.event2,
            R.id.event3,
            R.id.event4
    })
    public void onClick(View view) {
        // Returns with no action when ButtonUtils.isFastDoubleClick reports true, so rapid
        // repeated taps do not start the same action twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Branches that navigate only fill data; the single startActivity at the end runs only
        // when a branch set it.
        Intent data = null;
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.event1:
                if (vo != null) {
                    // NewUserTaskListActivity reads the task data back under the same "vo" key,
                    // and its initView uses that data straight away.
                    data = new Intent(NewUserTaskActivity.this, NewUserTaskListActivity.class);
                    data.putExtra("vo", vo);
                }
                break;
            case R.id.event2:
                // 2、下载聊天APP
                if (vo != null && vo.getIm() == 0) {
                    // The flag 0 means the task is still open, so the download prompt is offered
                    // only for an unfinished chat task.
                    downChat();
                }
                break;
            case R.id.event3:
                // 3、实名认证
                if (vo != null && vo.getCertification() == 0) {
                    // Asks the server for a verification token. On success it starts the
                    // face-verification SDK with that token, and only on AUDIT_PASS reports the
                    // BizId through sendActive.
                    sendVerifyToken(new HttpResponseListener() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            try {
                                // Expects a response shaped like
                                // {"data":{"VerifyToken":...,"BizId":...}}; a missing key throws
                                // JSONException and skips the SDK entirely.
                                JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                                String verifyToken = jsonObject.getString("VerifyToken");
                                // bizId is captured here because the activation request sent after
                                // the SDK callback needs the same id that came with the token.
                                String bizId = jsonObject.getString("BizId");
                                RPVerify.start(NewUserTaskActivity.this, verifyToken, new RPEventListener() {
                                    @Override
                                    public void onFinish(RPResult auditResult, String code, String msg) {
                                        //此处的RPResult参数为RPResult.AUDIT_PASS, RPResult.AUDIT_FAIL, RPResult.AUDIT_NOT
                                        if (auditResult == RPResult.AUDIT_PASS) {
                                            // 实名认证成功
                                            sendActive(bizId, new HttpResponseListener() {
                                                @Override
                                                public void onSuccess(String result, String msg) {
                                                    successToast(msg);
                                                }

                                                @Override
                                                public void onFailure(Object failMsg, String msg) {
                                                    warnToast(msg);
                                                }
                                            });
                                        } else if (auditResult == RPResult.AUDIT_FAIL) {
                                            // 实名认证失败
                                        } else {
                                            // 实名认证没有执行
                                        }
                                    }
                                }); // 启动RPSDK开始人脸识别流程
                            } catch (JSONException e) {
                                // A malformed token response is only logged; the user sees no
                                // message.
                                e.printStackTrace();
                            }
                        }

                        // A failed token request shows its message.
                        @Override
                        public void onFailure(Object failMsg, String msg) {
                            warnToast(msg);
                        }
                    });
                }
                break;
            case R.id.event4:
                // Unlike the other task buttons, this one needs no loaded vo and always opens the
                // invitation screen.
                data = new Intent(NewUserTaskActivity.this, MyInvitationActivity.class);
                break;
        }

        if (data != null) {
            startActivity(data);
        }
    }

    @Override
    protected void onResume() {
        // Reloads the task status each time the screen comes back to the foreground, for example
        // after returning from the SDK or a browser. The result arrives in noviceSuccess.
        getPresenter().novice();
        super.onResume();
    }

    private void downChat() {
        // checkSelfPermission and requestPermissions are Activity methods from API 23 (M), so
        // older systems get a warning toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The array holds one permission, so the loop either requests it and returns, or shows
            // the dialog once.
            for (String str : permissions) {
                if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    this.requestPermissions(permissions, ImageUtils.REQUEST_STORAGE);
                    return;
                } else {
                    // Confirming opens Tab1Fragment.talkLink with ACTION_VIEW, which hands the
                    // link to whatever app handles it; cancelling does nothing.
                    PublicDialog dialog = new PublicDialog(NewUserTaskActivity.this, new DalogClickListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm(Object obj) {
                            Intent data = new Intent();
                            data.setAction(Intent.ACTION_VIEW);
                            data.setData(Uri.parse(Tab1Fragment.talkLink));
                            startActivity(data);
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

    /**
     * The empty callbacks belong to the shared task UI contract; this screen acts only on novice,
     * receive and cash-out results.
     */
    @Override
    public void receivedSuccess(TaskVo vo) {

    }

    @Override
    public void noviceSuccess(TaskVo.NewUserTaskVo vo) {
        // Stored before the labels are updated so later clicks see the latest flags.
        this.vo = vo;
        // Any value other than 0 counts as completed. For example, getCompany() returning 1 gives
        // "已完成" with background 01, while 0 gives "未完成" with background 09.
        if (vo.getCompany() == 0) {
            company.setText("未完成");
            company.setBackgroundResource(R.drawable.fillet_backgroup_09);
        } else {
            company.setText("已完成");
            company.setBackgroundResource(R.drawable.fillet_backgroup_01);
        }
        if (vo.getIm() == 0) {
            im.setText("未完成");
            im.setBackgroundResource(R.drawable.fillet_backgroup_09);
        } else {
            im.setText("已完成");
            im.setBackgroundResource(R.drawable.fillet_backgroup_01);
        }
        if (vo.getCertification() == 0) {
            certification.setText("未完成");
            certification.setBackgroundResource(R.drawable.fillet_backgroup_09);
        } else {
            certification.setText("已完成");
            certification.setBackgroundResource(R.drawable.fillet_backgroup_01);
        }
        if (vo.getElect() == 0) {
            elect.setText("未完成");
            elect.setBackgroundResource(R.drawable.fillet_backgroup_09);
        } else {
            elect.setText("已完成");
            elect.setBackgroundResource(R.drawable.fillet_backgroup_01);
        }
        if (vo.getAdvertiser() == 0) {
            advertiser.setText("未完成");
            advertiser.setBackgroundResource(R.drawable.fillet_backgroup_09);
        } else {
            advertiser.setText("已完成");
            advertiser.setBackgroundResource(R.drawable.fillet_backgroup_01);
        }

        // The text is a prefix, a dollar sign and the raw value. For example, getCompany_price()
        // of 5 gives "奖励YA币：$5".
        company_price.setText("奖励YA币：" + "$" + vo.getCompany_price());
        im_price.setText("奖励YA币：" + "$" + vo.getIm_price());
        certification_price.setText("奖励YA币：" + "$" + vo.getCertification_price());
        advertiser_price.setText("奖励YA币：" + "$" + vo.getAdvertiser_price());

        // For example, getElect_count() of 3 gives "（已实名3人)".
        info.setText("（已实名" + vo.getElect_count() + "人)");
    }

    @Override
    public void receiveSuccess(String msg, String flow, String remaining, String completed, String price) {
        successToast(msg);
        // A successful claim changes the task flags, so the status is fetched again and
        // noviceSuccess redraws the labels.
        getPresenter().novice(); // 刷新数据
    }

    @Override
    public void indexSuccess(TaskVo vo) {

    }

    @Override
    public void submitSuccess(String msg) {

    }

    @Override
    public void callbackSuccess(String msg) {

    }

    @Override
    public void cashOutSuccess(String msg) {
        successToast(msg);
    }

    @Override
    public void uploadSuccess(String url, String path) {

    }

    @Override
    public TaskContacts.TaskPtr onBindPresenter() {
        // The presenter gets this activity as its UI, so its results return through the callbacks
        // above.
        return new TaskPtr(this);
    }

    protected void sendVerifyToken(HttpResponseListener responseListener) {
        // The token request sends an empty body; HttpApp.PostToken carries the request to
        // VERIFY_TOKEN.
        HashMap map = new HashMap<>();
        HttpApp.getInstance().PostToken(HttpApp.VERIFY_TOKEN, map, responseListener);
    }

    protected void sendActive(String bizId, HttpResponseListener responseListener) {
        HashMap map = new HashMap<>();
        // The only field sent to USER_ACTIVE is the BizId taken from the earlier token response.
        map.put("BizId", bizId);
        HttpApp.getInstance().PostToken(HttpApp.USER_ACTIVE, map, responseListener);
    }
}
