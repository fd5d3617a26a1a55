/*
 * Shows and edits the user's Alipay payout account through the bind-payment presenter.
 * onCreateView asks the presenter for the stored accounts, and the reply arrives in bank(). bank()
 * keeps the Alipay entry, saves it to LoginSp when it carries a real name, and fills the fields
 * through initView. OnClick checks both fields and sends editBank. On success the fragment fetches
 * again, so the fields lock once the server holds a real name.
 */
package com.fenbetia.vc.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseHttpFragment;
import com.fenbetia.vc.model.BindPaymentVo;
import com.fenbetia.vc.presenter.BindPaymentContacts;
import com.fenbetia.vc.presenter.BindPaymentPtr;
import com.fenbetia.vc.utils.sp.LoginSp;

public class AlipayFragment extends BaseHttpFragment<BindPaymentContacts.BindPaymentPtr> implements BindPaymentContacts.BindPaymentUI {

    EditText edit_username;
    EditText edit_alipayname;
    Button btn_bind;

    private View view;

    private BindPaymentVo.PaymentVo vo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so inflating and binding happen once,
        // while the fetch below runs on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_alipay, container, false);
            ButterKnife.bind(this, view);
        }
        getPresenter().bank();
        return view;
    }


    /**
     * A stored real name locks both fields and hides btn_bind. A stored bank_card fills and locks
     * only edit_alipayname. With no entry stored the fields stay empty and open.
     */
    private void initView() {
        if (vo == null) {
            return;
        }
        if (vo.getReal_name() != null && !TextUtils.isEmpty(vo.getReal_name())) {
            edit_username.setText(vo.getReal_name());
            edit_username.setEnabled(false);
            edit_alipayname.setEnabled(false);
            btn_bind.setVisibility(View.GONE);
        }
        if (vo.getBank_card() != null && !TextUtils.isEmpty(vo.getBank_card())) {
            edit_alipayname.setText(vo.getBank_card());
            edit_alipayname.setEnabled(false);
        }
    }

    /**
     * Both fields are required. btn_bind and btn_save send the same request except for the last
     * argument, 1 or 0. The id is 0 when no entry is stored.
     */
    public void OnClick(View view) {
        String realName = edit_username.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            warnToast(getString(R.string.hint_22));
            return;
        }
        String alipayAccount = edit_alipayname.getText().toString();
        if (TextUtils.isEmpty(alipayAccount)) {
            warnToast(getString(R.string.hint_23));
            return;
        }
        switch (view.getId()) {
            case R.id.btn_bind:
                getPresenter().editBank(String.valueOf(vo == null ? 0 : vo.getId()), String.valueOf(1), "支付宝", "", realName, alipayAccount, String.valueOf(1));
                break;
            case R.id.btn_save:
                getPresenter().editBank(String.valueOf(vo == null ? 0 : vo.getId()), String.valueOf(1), "支付宝", "", realName, alipayAccount, String.valueOf(0));
                break;
        }

    }


    @Override
    public BindPaymentContacts.BindPaymentPtr onBindPresenter() {
        return new BindPaymentPtr(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void editBankSuccess(String msg) {
        // Fetching again refreshes vo and the locked state with what the server now holds.
        getPresenter().bank();
        successToast(msg);
    }

    @Override
    public void bank(BindPaymentVo vo) {
        // This may be null when no Alipay entry exists, in which case initView returns without
        // touching the fields.
        this.vo = vo.getAlipay();
        if (vo.getAlipay() != null && vo.getAlipay().getReal_name() != null && !vo.getAlipay().getReal_name().isEmpty()) {
            LoginSp.getInstance().setAlipay(vo.getAlipay());
        }
        initView();
    }
}
