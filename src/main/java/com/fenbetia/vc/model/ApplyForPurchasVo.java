/*
 * Holds the application records from an APPLIES reply as a list of PurchasInfoVo. Each record is
 * read-only through its getters, and because PurchasInfoVo is an inner, non-static class, every
 * record needs an enclosing ApplyForPurchasVo.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

import java.util.List;

/**
 * APPLIES data.
 */
public class ApplyForPurchasVo extends BaseVo {
    private List<PurchasInfoVo> items;

    public List<PurchasInfoVo> getItems() {
        // Returns the stored list itself, not a copy, so a caller's changes to it show on later
        // reads; it is null when nothing was set.
        return items;
    }

    /** status 0 pending, 1 approved, 2 refused. */
    public class PurchasInfoVo extends BaseVo {
        private String apply_num;
        private String actual_num;
        private String created_at;
        /**
         * An int field reads 0 when never assigned, so a missing status looks the same as the
         * pending value in the rule above.
         */
        private int status;

        public String getApply_num() {
            return apply_num;
        }

        public String getActual_num() {
            return actual_num;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getStatus() {
            return status;
        }
    }
}
