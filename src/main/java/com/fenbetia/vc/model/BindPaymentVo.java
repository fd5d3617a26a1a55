/*
 * Holds two bindings, alipay and bank, each a PaymentVo with the same fields, and either binding
 * is null when absent. PaymentVo is an inner class, so it exists only with an enclosing
 * BindPaymentVo.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

/**
 * BANK_INFO data: the Alipay and the bank card binding.
 */
public class BindPaymentVo extends BaseVo {
    private PaymentVo alipay;
    private PaymentVo bank;

    public PaymentVo getAlipay() {
        return alipay;
    }

    public PaymentVo getBank() {
        return bank;
    }

    public class PaymentVo extends BaseVo {
        /**
         * id defaults to 0 when never assigned, so 0 cannot tell a real id from a missing one.
         */
        private int id;
        private String real_name;
        private String bank_card;
        private String bank_name;
        private String bank_branch;

        public int getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_branch() {
            return bank_branch;
        }
    }
}
