/*
 * Lets the user buy or sell USDT at a quoted unit price and previews the RMB total in sjzf as the
 * amount in edit_je changes; tab1 and tab2 switch between the two modes, and the mode is held in
 * type. The USDT balance item is read once from LoginSp in initView and shared by the watcher, the
 * tab handlers and the submit path. Each mode switch resets the form and asks the presenter for
 * payment types, and payTypesSuccess then rebuilds line3 with one selectable TextView per type,
 * with the choice kept in pay_type. Submitting calls tradeUsdt on the presenter, behind a
 * pay-password dialog when selling, and tradeUsdtSuccess opens the order detail screen.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.OrderVo;
import com.fenbetia.vc.presenter.OrderContacts;
import com.fenbetia.vc.presenter.OrderPtr;
import com.fenbetia.vc.utils.Utils;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.dialog.PayPasswordDialog;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 快捷买卖页面
 */
public class QuickBuyActivity extends BaseActivity<OrderContacts.OrderPtr> implements OrderContacts.OrderUI {


    TextView text_titlename;
    ImageButton btn_right;
    LinearLayout line3;
    LinearLayout line1;
    LinearLayout line4;
    TextView price;
    TextView cny;
    TextView sjzf;
    EditText edit_je;
    TextView sxf;
    TextView tab1;
    TextView tab2;
    TextView title;
    TextView info2;
    TextView info;
    TextView info3;
    TextView titleinfo;

    /**
     * Balance and price data for USDT, loaded in initView. The watcher, both tab handlers, the
     * info2 shortcut and the fee display all dereference it, so it has to be set before any of
     * them runs.
     */
    private OrderVo.BalanceItemVo usdt;

    private int type = 1;// 1 买入 2卖出
    /**
     * Set from the tag of whichever option is selected, and createTextView makes the first
     * returned option the default.
     */
    private int pay_type = 1;// 1 支付宝 2 银行卡

    /**
     * Gains one entry on each createTextView call, and tvClickListener walks it to set selected
     * and unselected backgrounds.
     */
    private List<TextView> textViews = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_buy);
        initView();
    }

    private void initView() {

        text_titlename.setText(getText(R.string.kuaijiemaimai));
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setImageResource(R.mipmap.goumaijilu);

        // The price, fee and balance values are read as strings here and parsed with
        // Double.valueOf only where the watcher does arithmetic.
        usdt = LoginSp.getInstance().getUserBalanceVo().getUSDT();

        // type starts at 1, so the page opens in buy mode with the fee row and the balance
        // shortcut hidden.
        if (type == 1) {
            price.setText("单价：￥" + usdt.getBuy());
            line4.setVisibility(View.GONE);
            info2.setVisibility(View.GONE);
        } else if (type == 2) {
            price.setText("单价：￥" + usdt.getSell());
            line4.setVisibility(View.VISIBLE);
        }
        cny.setText("USDT余额：$ " + usdt.getBalance());

        //输入框监听
        edit_je.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes sjzf on every edit. In buy mode the total is the amount times the buy
            // price, so 2 at 7.1 gives 14.2. In sell mode it is the amount times the sell price
            // minus the fee times the sell price, so 10 at 7 with a fee of 1 gives 70 − 7 = 63.
            // Either result goes through Utils.getDouble_4 before it is shown.
            @Override
            public void afterTextChanged(Editable s) {
                //空就不计算了
                if (!s.toString().isEmpty()) {
                    try {
                        Double valueDouble = Double.valueOf(s.toString());
                        if (type == 1) {
                            sjzf.setText("￥" + Utils.getDouble_4((valueDouble * Double.valueOf(usdt.getBuy()))));
                        } else if (type == 2) {
                            sxf.setText("$" + usdt.getFee());
                            sjzf.setText("￥" + Utils.getDouble_4((valueDouble * Double.valueOf(usdt.getSell()) - (Double.valueOf(usdt.getFee()) * Double.valueOf(usdt.getSell())))));
                        }

                    } catch (NumberFormatException e) {
                        // A parse failure in the entry or in a price or fee string clears both
                        // fields. Clearing edit_je fires this watcher again with empty text, and
                        // the isEmpty check skips that, so the handler does not recurse.
                        sjzf.setText("");
                        edit_je.setText("");
                    }


                }
            }
        });
        // Loads payment types for the starting mode, and the answer arrives in payTypesSuccess or
        // payTypesFailure.
        getPresenter().payTypes(String.valueOf(type));

    }

    /**
     * Click target for the views wired in QuickBuyActivity_ViewBinding. It dispatches on the view
     * id.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                //跳转记录页面
                Intent intent = new Intent(this, QuickBuyRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.confirm:
                if (edit_je.getText().toString().isEmpty()) {
                    return;
                }
                line1.setVisibility(View.GONE);
                break;
            case R.id.tab_1:
                // 切换买入
                clickTab1();
                break;
            case R.id.tab_2:
                // 切换卖出
                tab1.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab1.setTextColor(getResources().getColor(R.color.color_16));
                tab2.setBackgroundResource(R.drawable.fillet_backgroup_01);
                tab2.setTextColor(getResources().getColor(R.color.white));
                edit_je.setHint("请输入出售数量");
                info3.setText("人民币实际到账金额");

                price.setText("单价：￥" + usdt.getSell());
                type = 2;
                line1.setVisibility(View.VISIBLE);
                edit_je.setText("");
                sxf.setText("$ --");
                sjzf.setText("￥ --");
                titleinfo.setText("收款方式");
                //卖出，显示USDT余额按钮
                info2.setVisibility(View.VISIBLE);
                //卖出，显示手续费
                line4.setVisibility(View.VISIBLE);
                title.setText("出售USDT");
                info.setText("（本次出售USDT由第三方提供服务，由示例平台提供担保，请放心出售。）");
                getPresenter().payTypes(String.valueOf(type));
                break;
            case R.id.info2:
                //填入当前余额
                edit_je.setText(usdt.getBalance());
                break;

            case R.id.tijiao:
                //点击提交
                if (type == 1) {
                    //买入
                    getPresenter().tradeUsdt(String.valueOf(type), edit_je.getText().toString(), String.valueOf(pay_type), "");
                } else {
                    if (edit_je.getText().toString().isEmpty()) {
                        showToast("请输入金额！");
                        return;
                    }

                    new PayPasswordDialog(this, new DalogClickListener() {
                        @Override
                        public void onConfirm(Object object) {
                            //输入密码完成
                            String pay_password = (String) object;
                            getPresenter().tradeUsdt(String.valueOf(type), edit_je.getText().toString(), String.valueOf(pay_type), pay_password);

                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Switches to buy mode and resets the form. It is also called from the payTypesFailure dialog
     * to leave sell mode.
     */
    private void clickTab1() {
        tab1.setBackgroundResource(R.drawable.fillet_backgroup_01);
        tab1.setTextColor(getResources().getColor(R.color.white));
        tab2.setBackgroundResource(R.drawable.frame_btn_bgd_01);
        tab2.setTextColor(getResources().getColor(R.color.color_16));
        edit_je.setHint("请输入购买数量");
        info3.setText("实际支付");

        price.setText("单价：￥" + usdt.getBuy());
        type = 1;
        line1.setVisibility(View.VISIBLE);
        edit_je.setText("");
        sxf.setText("$ --");
        sjzf.setText("￥ --");
        titleinfo.setText("支付方式");
        //买入，隐藏USDT余额按钮
        line4.setVisibility(View.GONE);
        info2.setVisibility(View.GONE);
        title.setText("购买USDT");
        info.setText("（本次购买USDT由第三方提供服务，由示例平台提供担保，请放心购买。）");
        getPresenter().payTypes(String.valueOf(type));
    }


    @Override
    public void tradeUsdtSuccess(String msg, int orderId, String orderType) {
        successToast(msg);
        Intent intent = new Intent(this, UsdtBuyInfoActivity.class);
        intent.putExtra("detail_id", orderId);
        intent.putExtra("type", orderType);
        startActivity(intent);
    }


    @Override
    public OrderContacts.OrderPtr onBindPresenter() {
        return new OrderPtr(this);
    }

    /**
     * Empty callbacks required by OrderContacts.OrderUI. This screen acts only on tradeUsdtSuccess
     * and the two payment-type results.
     */
    @Override
    public void balanceSuccess(OrderVo.BalanceVo vo) {

    }

    @Override
    public void myListSuccess(OrderVo.OrderListVo vo) {

    }

    @Override
    public void cancelOrderSuccess(String msg) {

    }

    @Override
    public void orderDetailSuccess(OrderVo.OrderListVo vo) {

    }

    @Override
    public void publishOrderSuccess(String msg) {

    }

    @Override
    public void orderListSuccess(OrderVo.OrderListVo vo) {

    }

    @Override
    public void quickBuySuccess(OrderVo.QuickBuyVo vo) {

    }

    @Override
    public void sellCoinSuccess(String msg) {

    }

    @Override
    public void payTypesSuccess(OrderVo.PaymentVo vo) {
        //更新支付方式
        line3.removeAllViews();
        for (int i = 0; i < vo.getData().size(); i++) {
            createTextView(i, vo.getData().get(i));
        }

    }

    @Override
    public void payTypesFailure(String msg) {
        // Only a message containing 支付宝 opens the prompt, and any other failure message is
        // ignored. Confirming switches back to buy mode and then opens BindPaymentActivity.
        if (msg.contains("支付宝")) {
            PublicDialog publicDialog = new PublicDialog(this, new DalogClickListener() {
                @Override
                public void onConfirm(Object object) {
                    clickTab1();
                    Intent intent = new Intent(QuickBuyActivity.this, BindPaymentActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
            publicDialog.show();
            publicDialog.setContent("请先完善收款信息");
            publicDialog.setCommitText("去完善");
            publicDialog.setCancelVisibility(false);
            publicDialog.setContentTitle("");
            publicDialog.setPopTitle(getString(R.string.wenxintishi));
        }

    }

    /**
     * Builds one selectable payment option. The view is tagged with its numeric type so
     * tvClickListener can read the value back.
     */
    private void createTextView(int index, int value) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.dp_80),
                (int) getResources().getDimension(R.dimen.dp_25));
        //TextView_1宽度为80dp，高度为25dp，间隔为10dp
        params.setMargins((int) getResources().getDimension(R.dimen.dp_10), 0, 0, 0);
        //设置TextView的布局属性
        textView.setLayoutParams(params);
        //设置文字居中
        textView.setGravity(Gravity.CENTER);

        textView.setTag(value);

        //设置文字
        switch (value) {
            case 1:
                textView.setText("支付宝");
                break;
            case 2:
                textView.setText("银行卡");
                break;
        }
        textView.setTextColor(getResources().getColor(R.color.color_txt_01));
        textView.setTextSize(getResources().getDimension(R.dimen.dp_5));
        // The first option starts highlighted and sets pay_type, so a submit with no tap uses that
        // option.
        if (index == 0) {
            textView.setBackgroundResource(R.mipmap.img_39);
            pay_type = value;
        } else {
            textView.setBackgroundResource(R.mipmap.img_38);
        }
        textView.setOnClickListener(tvClickListener);

        //加到存放的控件布局上
        line3.addView(textView);

        textViews.add(textView);

    }

    /**
     * Sets pay_type from the tapped view's tag and gives that view the selected background, while
     * every other view in textViews gets the unselected one.
     */
    private View.OnClickListener tvClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The tag was stored from an int and comes back boxed, so this cast unboxes it.
            pay_type = (int) view.getTag();

            // 只高亮被点击的那一项
            for (int i = 0; i < textViews.size(); i++) {
                if (textViews.get(i) == view) {
                    textViews.get(i).setBackgroundResource(R.mipmap.img_39);
                } else {
                    textViews.get(i).setBackgroundResource(R.mipmap.img_38);
                }
            }
        }
    };
}
