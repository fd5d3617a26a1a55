/*
 * Shows one quick-trade order and drives its completion steps. The buy side uploads a payment
 * proof image, and the sell side confirms receipt with a pay password. onCreate reads detail_id,
 * type and order_type from the launching Intent. initView then sets visibility from type and
 * order_type and asks the presenter for the order detail. usdtDetailSuccess fills the views and
 * keeps the detail for the copy buttons. The proof path runs scpz click, warning dialog, album or
 * camera, onActivityResult, uploadProve, then uploadProveSuccess, which stores the returned url
 * and calls saveProve; saveProveSuccess and finishUsdtSuccess both post an asset-update event and
 * close the screen.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.FileUtils;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.OrderVo;
import com.fenbetia.vc.presenter.UsdtBuyInfoContacts;
import com.fenbetia.vc.presenter.UsdtBuyInfoPtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.utils.Utils;
import com.fenbetia.vc.utils.image.PhotoCameraUtils;
import com.fenbetia.vc.view.dialog.PayPasswordDialog;
import com.fenbetia.vc.view.dialog.PhotoCameraDialog;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class UsdtBuyInfoActivity extends BaseActivity<UsdtBuyInfoContacts.UsdtBuyInfoPtr> implements UsdtBuyInfoContacts.UsdtBuyInfoUI {

    TextView text_titlename;
    TextView price;
    TextView time;
    TextView info;
    TextView bank_name;
    TextView bank_branch;
    TextView bank_card;
    LinearLayout line1;
    TextView qrsk;
    TextView info2;
    RelativeLayout relative1;
    ImageView close;
    TextView info1;
    TextView info3;
    TextView scpz;
    CheckBox checkbox;
    LinearLayout line4;

    /**
     * "1" selects the buy layout; any other value, including other digits, takes the sell branch
     * both in initView and in usdtDetailSuccess.
     */
    private String type;
    /**
     * detail_id falls back to -1 and order_type to 0 when the Intent lacks them; detail_id is sent
     * as a string to every presenter call.
     */
    private int order_type,detail_id;
    private OrderVo.UsdtDetailVo usdtDetailVo;
    /**
     * Location of the uploaded proof image; it stays null until uploadProveSuccess sets it.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usdt_buy_info);
        // The extras must be read before initView, which branches on type and order_type and sends
        // detail_id in its request.
        detail_id=getIntent().getIntExtra("detail_id",-1);
        type = getIntent().getStringExtra("type");
        order_type=getIntent().getIntExtra("order_type",0);
        initView();
    }

    private void initView(){

        if(type.equals("1")){
            //买入
            line1.setVisibility(View.VISIBLE);
            qrsk.setVisibility(View.GONE);
            time.setVisibility(View.VISIBLE);
            info1.setVisibility(View.VISIBLE);
            info3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            info2.setText("向卖家付款");
        }else{//卖出
            relative1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            qrsk.setVisibility(View.VISIBLE);
            time.setVisibility(View.GONE);
            info1.setVisibility(View.GONE);
            info3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            info2.setText("等待买家付款");
        }

        // This runs after the type branch, so it overrides line1 and line4 there: order_type 0 or
        // 1 shows both even on the sell side, and any other value hides them and info3 on either
        // side. Example: type "2" with order_type 1 ends with line1 visible although the sell
        // branch hid it.
        if(order_type==0||order_type==1){
            line1.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
        }else{
            info3.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        }

        // The proof button is enabled only while the box is ticked; the listener fires only on
        // changes, so scpz keeps its layout-defined state until the first toggle.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    scpz.setEnabled(true);
                }else{
                    scpz.setEnabled(false);
                }
            }
        });

        // The detail request starts here; price, info and the bank views stay empty until
        // usdtDetailSuccess runs.
        getPresenter().usdtDetail(String.valueOf(detail_id),type);

        text_titlename.setText(getText(R.string.kuaijiemaimai));
    }

    public void onClick(View v) {
        // Fast repeat taps are dropped here, in addition to the debouncing listeners that forward
        // to this method.
        if ( ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.fish:
                // Resaves the proof with the url from the last upload, without uploading a new
                // image.
                getPresenter().saveProve(url,String.valueOf(detail_id));
                break;
            case R.id.copy1:
                // The copy buttons read usdtDetailVo, which is set only in usdtDetailSuccess.
                // Before the detail request has returned they copy nothing.
                if (usdtDetailVo == null) break;
                saveString(usdtDetailVo.getBank_info().getReal_name(),getString(R.string.tips03));
                break;
            case R.id.copy2:
                if (usdtDetailVo == null) break;
                saveString(usdtDetailVo.getBank_info().getBank_card(),getString(R.string.tips03));
                break;
            case R.id.copy3:
                if (usdtDetailVo == null) break;
                saveString(usdtDetailVo.getBank_info().getBank_name(),getString(R.string.tips03));
                break;
            case R.id.scpz://上传凭证
                // Confirming the warning opens the album/camera chooser; cancelling leaves the
                // order unchanged.
                PublicDialog dialog=new PublicDialog(this, new DalogClickListener() {
                    @Override
                    public void onConfirm(Object p) {
                        showDialog();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                dialog.setPopTitle("上传凭证");
                dialog.setContentTitle("");
                dialog.setContent("请确认您已向卖家付款，恶意上传将直接冻结账户！");
                break;
            case R.id.qrsk:
                // The dialog returns the entered password as an Object; it is cast to String and
                // sent with detail_id to finishUsdt.
                PayPasswordDialog pd=new PayPasswordDialog(this, new DalogClickListener() {
                    @Override
                    public void onConfirm(Object password) {
                        getPresenter().finishUsdt(String.valueOf(detail_id), (String) password);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                pd.show();
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.close:
                relative1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Launches the album picker or the camera through PhotoCameraUtils; the picked image comes
     * back in onActivityResult.
     */
    public void showDialog() {
        PhotoCameraDialog pd = new PhotoCameraDialog(this, new PhotoCameraDialog.PhotoCameraOnClickListener() {
            @Override
            public void onSelect(int value) {
                if(value==PhotoCameraDialog.ALBUM){
                    PhotoCameraUtils.choosePhoto(UsdtBuyInfoActivity.this);
                }else if(value==PhotoCameraDialog.CAMERA){
                    PhotoCameraUtils.takePhoto(UsdtBuyInfoActivity.this);
                }

            }
        });
        pd.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks never upload; only RESULT_OK results reach the switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoCameraUtils.CAMERA_REQUEST_CODE:// 如果是启动相机拍照
                    // For the camera, the uploaded file is the one PhotoCameraUtils stored in its
                    // static field before launching.
                    getPresenter().uploadProve("file",PhotoCameraUtils.mImageFile);
                    break;
                case PhotoCameraUtils.GALLERY_REQUEST_CODE:// 如果是打开相册选择照片
                    // For the gallery, the chosen Uri is stored in PhotoCameraUtils and resolved
                    // to a file path before upload.
                    PhotoCameraUtils.imageUri = data.getData();
                    String imagepath = FileUtils.getRealPathFromUri(this, PhotoCameraUtils.imageUri);

                    getPresenter().uploadProve("file",new File(imagepath));
                    break;
                default:
                    break;
            }
        }
        // super is called after the local handling, so the base class still sees every result,
        // including the ones handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public UsdtBuyInfoContacts.UsdtBuyInfoPtr onBindPresenter() {
        return new UsdtBuyInfoPtr(this);
    }

    @Override
    public void usdtDetailSuccess(OrderVo.UsdtDetailVo data) {
        usdtDetailVo=data;
        // The total is trade_price × trade_num, both converted with Double.valueOf, then formatted
        // by Utils.getDouble_4; for example, 7.2 and 100 multiply to 720.0 before formatting.
        price.setText("￥"+Utils.getDouble_4(Double.valueOf(data.getTrade_price())*Double.valueOf(data.getTrade_num())));
        if(type.equals("1")){
            info.setText("您正在向云帆认证卖家购买 "+data.getTrade_num()+"\t"+data.getCoin_name());
            // On the buy side, status 0 shows the payment deadline. Any other status replaces the
            // info2 text and hides the timer.
            if(data.getStatus()==0){
                time.setText("请在" +data.getLast_time()+ "前完成付款");
            }else{
                info2.setText("已向卖家付款");
                time.setVisibility(View.GONE);
            }
        }else{
            info.setText("您正在向云帆认证用户出售 "+data.getTrade_num()+"\t"+data.getCoin_name());
        }

        // The three views receive real name, card number and bank name in that order, the same
        // order copy1 to copy3 copy them.
        bank_name.setText(data.getBank_info().getReal_name());
        bank_branch.setText(data.getBank_info().getBank_card());
        bank_card.setText(data.getBank_info().getBank_name());
    }


    @Override
    public void uploadProveSuccess(String msg, String url) {
        successToast(msg);
        // The url is stored before saveProve so that the fish button can later resave the same
        // proof.
        this.url=url;
        getPresenter().saveProve(this.url,String.valueOf(detail_id));
    }

    @Override
    public void saveProveSuccess(String msg) {
        successToast(msg);
        // Posting UPDATE_ASSET before finish lets subscribers refresh asset data once this screen
        // closes.
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        finish();
    }

    @Override
    public void finishUsdtSuccess(String msg) {
        successToast(msg);
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        finish();
    }
}
