/*
 * Groups the trading replies under an outer class with no fields. BalanceVo holds one
 * BalanceItemVo each for USDT and YA. OrderListVo carries order rows in items and trade detail
 * rows in data. QuickBuyVo lists UsdtDetailVo trades with their BankInfoVo and UserVo parties, and
 * PaymentVo lists pay-type codes. Every nested class is inner and tied to an OrderVo; prices,
 * amounts and fees are strings that are never parsed here, and int fields read 0 when never
 * assigned.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

import java.util.List;

/**
 * YA orders and USDT quick trade.
 */
public class OrderVo extends BaseVo {
    /** USER_BALANCES data. */
    public class BalanceVo extends BaseVo {
        /**
         * getUSDT and getYA return these as stored; either is null when that entry is absent.
         */
        private BalanceItemVo USDT;
        private BalanceItemVo YA;

        public BalanceItemVo getUSDT() {
            return USDT;
        }

        public BalanceItemVo getYA() {
            return YA;
        }
    }

    public class BalanceItemVo extends BaseVo {
        /**
         * All five values are text, so balance, buy, sell and fee need parsing before any
         * arithmetic.
         */
        private String balance;
        private String price;
        private String buy;
        private String sell;
        private String fee;

        public String getBalance() {
            return balance;
        }

        public String getPrice() {
            return price;
        }

        public String getBuy() {
            return buy;
        }

        public String getSell() {
            return sell;
        }

        public String getFee() {
            return fee;
        }
    }

    /** ORDER_LIST and MY_LIST data (items); ORDER_DETAIL whole reply (data). */
    public class OrderListVo extends BaseVo {
        /**
         * items and data belong to different replies per the rule above, so an instance filled
         * from one has null in the other.
         */
        private List<OrderListItemVo> items;
        private List<OrderDetailItemVo> data;

        public List<OrderListItemVo> getItems() {
            return items;
        }

        public List<OrderDetailItemVo> getData() {
            return data;
        }
    }

    /** status 0 open, 1 done, 2 cancelled, 3 trading. */
    public class OrderListItemVo extends BaseVo {
        private int id;
        private UserVo user;
        private String price;
        /**
         * surplus_num and num are separate text values; nothing here derives one from the other.
         */
        private String surplus_num;
        private String num;
        private String coin_name;
        private String order_no;
        private String created_at;
        /**
         * status defaults to 0 when never assigned, which the rule above reads as open, so an
         * absent status shows as an open order.
         */
        private int status;

        public int getId() {
            return id;
        }

        public UserVo getUser() {
            return user;
        }

        public String getPrice() {
            return price;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public String getNum() {
            return num;
        }

        public String getCoin_name() {
            return coin_name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * UserVo is reused here for the order's user and, in UsdtDetailVo, for the seller, the buyer
     * and the user.
     */
    public class UserVo extends BaseVo {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public class OrderDetailItemVo extends BaseVo {
        private String created_at;
        private String trade_price;
        private String trade_num;

        public String getCreated_at() {
            return created_at;
        }

        public String getTrade_price() {
            return trade_price;
        }

        public String getTrade_num() {
            return trade_num;
        }
    }

    /** TRADE_HISTORY data. */
    public class QuickBuyVo extends BaseVo {
        private List<UsdtDetailVo> items;

        public List<UsdtDetailVo> getItems() {
            return items;
        }
    }

    /** PAY_TYPES whole reply: 1 Alipay, 2 bank card. */
    public class PaymentVo extends BaseVo {
        /**
         * The codes are boxed Integers, so an element may be null, and unboxing a null element to
         * int throws a NullPointerException.
         */
        private List<Integer> data;

        public List<Integer> getData() {
            return data;
        }
    }

    public class UsdtDetailVo extends BaseVo {
        private int id;
        /**
         * type and status are raw ints with no mapping in this class, and they read 0 when never
         * assigned.
         */
        private int type;
        private int status;
        private String trade_price;
        private String trade_num;
        private String coin_name;
        private String created_at;
        private String last_time;
        private String fee;
        /**
         * bank_info, sell_user, buy_user and user are each null when absent, so callers must check
         * each one before use.
         */
        private BankInfoVo bank_info;
        private UserVo sell_user;
        private UserVo buy_user;
        private UserVo user;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getTrade_price() {
            return trade_price;
        }

        public String getTrade_num() {
            return trade_num;
        }

        public String getCoin_name() {
            return coin_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getFee() {
            return fee;
        }

        public BankInfoVo getBank_info() {
            return bank_info;
        }

        public UserVo getSell_user() {
            return sell_user;
        }

        public UserVo getBuy_user() {
            return buy_user;
        }

        public UserVo getUser() {
            return user;
        }
    }

    /**
     * BankInfoVo has no bank_branch, unlike BindPaymentVo.PaymentVo and RechargeVo.CnyVo, so the
     * three types are not interchangeable.
     */
    public class BankInfoVo extends BaseVo {
        private String real_name;
        private String bank_card;
        private String bank_name;

        public String getReal_name() {
            return real_name;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}
