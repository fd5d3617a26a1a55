/*
 * Holds the deposit address in UsdtVo, a record list in RecordVo made of RecordInfoVo rows, and
 * bank details in CnyVo. The outer class has no fields and exists as the enclosing instance for
 * these inner classes.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

import java.util.List;

/**
 * Deposit address (RECHARGES data) and the recharge and withdrawal records.
 */
public class RechargeVo extends BaseVo {
    public class UsdtVo extends BaseVo {
        /**
         * address is the only field in this file with a setter, so it can be changed after the
         * object is made.
         */
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    public class RecordVo extends BaseVo {
        private List<RecordInfoVo> items;

        public List<RecordInfoVo> getItems() {
            return items;
        }
    }

    public class RecordInfoVo extends BaseVo {
        private String name;
        private String amount;
        private String created_at;
        /**
         * Status is kept only as the text status_desc, with no numeric code beside it.
         */
        private String status_desc;
        /**
         * fee is null when the source omits it, so callers check it before showing or parsing it.
         */
        private String fee;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public String getFee() {
            return fee;
        }
    }

    public class CnyVo extends BaseVo {
        /**
         * All four bank fields are text and are null when absent.
         */
        private String bank_name;
        private String bank_card;
        private String real_name;
        private String bank_branch;

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getBank_branch() {
            return bank_branch;
        }
    }
}
