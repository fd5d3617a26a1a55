/*
 * Holds one market snapshot: high and lower values, a count, end and last prices, cny and rate
 * values, and buy and sell lists of price and surplus_num pairs. Every value is stored as text
 * exactly as set, and the class only gets and sets, with no parsing or checks.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

import java.util.List;

public class SoketBeanVo extends  BaseVo {


    /**
     * high : 50
     * lower : 50
     * count : 25
     * end_price : 25
     * last_price : 5
     * cny : 182.76
     * rate : 22.73
     * buys : [{"price":"0.005314","surplus_num":"21900"},{"price":"0.004353","surplus_num":"5176"},{"price":"0.003333","surplus_num":"629"}]
     * sells : [{"price":"0.005413","surplus_num":"21900"},{"price":"0.0056","surplus_num":"5176"},{"price":"0.005714","surplus_num":"629"}]
     */

    private String high;
    private String lower;
    private String count;
    private String end_price;
    private String last_price;
    private String cny;
    private String rate;
    /**
     * Each entry is one price level. In the sample above, buys run from the highest price down and
     * sells from the lowest up; nothing here sorts or checks that order.
     */
    private List<BeanVo> buys;
    private List<BeanVo> sells;

    public void setCny(String cny) {
        this.cny = cny;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLower() {
        return lower;
    }

    public void setLower(String lower) {
        this.lower = lower;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getEnd_price() {
        return end_price;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getCny() {
        return cny;
    }

    public String getRate() {
        return rate;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<BeanVo> getBuys() {
        return buys;
    }

    public void setBuys(List<BeanVo> buys) {
        this.buys = buys;
    }

    public List<BeanVo> getSells() {
        return sells;
    }

    public void setSells(List<BeanVo> sells) {
        this.sells = sells;
    }

    /**
     * BeanVo is a non-static inner class, so each instance is tied to an enclosing SoketBeanVo;
     * code outside must create one with outer.new BeanVo().
     */
    public class BeanVo extends BaseVo{
        /**
         * price : 0.005314
         * surplus_num : 21900
         */

        private String price;
        /**
         * Kept as text such as "21900"; parse it before doing any arithmetic.
         */
        private String surplus_num;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public void setSurplus_num(String surplus_num) {
            this.surplus_num = surplus_num;
        }
    }
}
