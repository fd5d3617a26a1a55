/*
 * Maps the candle reply into nested beans: KlineVo holds one KlineDataVo, which pairs the current
 * quote strings with a list of KlineInfoVo candles. Every value stays as the server's text, so any
 * arithmetic on prices needs parsing first, and the classes expose getters only.
 */
package com.fenbetia.vc.model.k;

import com.dorretra.fengutils.base.BaseVo;

import java.util.List;

/**
 * K_LINE whole reply: daily candles, oldest first.
 */
public class KlineVo extends BaseVo {
    private KlineDataVo data;

    public KlineDataVo getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing KlineVo.
     */
    public class KlineDataVo extends BaseVo {
        private String now_price;
        private String now_cny;
        private String y_colse;
        private String rate;
        /**
         * Nothing here initialises the list, so callers must allow for null.
         */
        private List<KlineInfoVo> data;

        public String getNow_price() {
            return now_price;
        }

        public String getNow_cny() {
            return now_cny;
        }

        public String getY_colse() {
            return y_colse;
        }

        public String getRate() {
            return rate;
        }

        public List<KlineInfoVo> getData() {
            return data;
        }
    }

    public class KlineInfoVo extends BaseVo {
        private String date;
        private String open;
        private String close;
        private String high;
        private String lower;

        public String getDate() {
            return date;
        }

        public String getOpen() {
            return open;
        }

        public String getClose() {
            return close;
        }

        public String getHigh() {
            return high;
        }

        public String getLower() {
            return lower;
        }
    }
}
