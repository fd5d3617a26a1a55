/*
 * Shows and edits the user's bank card payout account through the bind-payment presenter.
 * onCreateView asks for the stored accounts, and bank() keeps the bank entry and fills the form
 * through initView. OnClick requires real name, bank name and card number, and treats the branch
 * as optional. It then sends editBank with type 2. A successful save only shows a toast and does
 * not fetch again.
 */
package com.fenbetia.vc.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseHttpFragment;
import com.fenbetia.vc.model.BindPaymentVo;
import com.fenbetia.vc.presenter.BindPaymentContacts;
import com.fenbetia.vc.presenter.BindPaymentPtr;

public class BankCardFragment extends BaseHttpFragment<BindPaymentContacts.BindPaymentPtr> implements BindPaymentContacts.BindPaymentUI {

    EditText edit_username;
    EditText edit_bandname;
    EditText edit_band_address;
    EditText edit_band_card;

    private View view;

    private BindPaymentVo.PaymentVo vo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and bound once, while the fetch runs on every onCreateView
        // call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bankcard, container, false);
            ButterKnife.bind(this, view);
        }
        getPresenter().bank();
        return view;
    }


    /**
     * Only the real name is locked, by disabling it and removing touch focus. Bank name, branch
     * and card are prefilled but stay editable. With no entry stored nothing is filled.
     */
    private void initView() {
        if (vo == null) {
            return;
        }
        if (vo.getReal_name() != null && !TextUtils.isEmpty(vo.getReal_name())) {
            edit_username.setText(vo.getReal_name());
            edit_username.setEnabled(false);
            edit_username.setFocusableInTouchMode(false);
        }

        if (vo.getBank_name() != null && !TextUtils.isEmpty(vo.getBank_name())) {
            edit_bandname.setText(vo.getBank_name());
        }
        if (vo.getBank_branch() != null && !TextUtils.isEmpty(vo.getBank_branch())) {
            edit_band_address.setText(vo.getBank_branch());
        }
        if (vo.getBank_card() != null && !TextUtils.isEmpty(vo.getBank_card())) {
            edit_band_card.setText(vo.getBank_card());
        }
    }

    public void OnClick() {
        if (TextUtils.isEmpty(edit_username.getText().toString())) {
            warnToast(getString(R.string.hint_21));
            return;
        }
        String bankName = edit_bandname.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            warnToast(getString(R.string.hint_20));
            return;
        }
        String bankCard = edit_band_card.getText().toString();
        if (TextUtils.isEmpty(bankCard)) {
            warnToast(getString(R.string.hint_18));
            return;
        }
        // vo is not refreshed after a save, so a later save still sends the id from the last
        // fetch, or 0 if none was stored.
        getPresenter().editBank(String.valueOf(vo == null ? 0 : vo.getId()), String.valueOf(2), bankName, edit_band_address.getText().toString(), edit_username.getText().toString(), bankCard, String.valueOf(0));
    }


    @Override
    public BindPaymentContacts.BindPaymentPtr onBindPresenter() {
        return new BindPaymentPtr(this);
    }


    @Override
    public void editBankSuccess(String msg) {
        successToast(msg);
    }

    @Override
    public void bank(BindPaymentVo vo) {
        // Null when no bank entry exists, in which case initView leaves the form empty.
        this.vo = vo.getBank();
        initView();
    }
}
