/*
 * Models the wallet screens. AssetInfoVo carries the wallet list, an advertising summary and
 * account totals, and each WalletVo points to a CurrencyVo. The same CurrencyVo can also carry a
 * ledger's filter types and its TrabsactionVo rows, while MyTeamInfoVo lists TeamVo members, each
 * with its LevelLogVo history. Every nested class is inner, so each instance is tied to an
 * enclosing AssetVo, and the two factory methods below build WalletVo and CurrencyVo bound to this
 * one. Amounts, rates and limits are held as strings and are never parsed here.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

import java.util.List;

/**
 * Wallets (ASSETS data), a currency's ledger (TRANSACTION data) and the team (TEAM data).
 */
public class AssetVo extends BaseVo {
    /** A new, empty wallet, which Tab2Fragment fills for its advertising row. */
    public WalletVo getWalletVo() {
        // Each call makes a distinct object bound to this AssetVo as its enclosing instance, so
        // two calls never share state. Its text fields start null and its int field starts at 0.
        return new WalletVo();
    }

    /** A new, empty currency. */
    public CurrencyVo getCurrencyVo() {
        // A fresh CurrencyVo bound to this AssetVo. Its lists and text fields are null and its int
        // flags are 0 until something else fills them.
        return new CurrencyVo();
    }

    public class AssetInfoVo extends BaseVo {
        /**
         * Null when absent. The getter hands back this same list, so a caller's changes to it show
         * up on later reads.
         */
        private List<WalletVo> wallets;
        private AdvertisingVo advertising;
        private String test_rate;
        private String usdt;
        private String assets;
        private String margin;

        public List<WalletVo> getWallets() {
            return wallets;
        }

        public AdvertisingVo getAdvertising() {
            return advertising;
        }

        public String getTest_rate() {
            return test_rate;
        }

        public String getUsdt() {
            return usdt;
        }

        public String getAssets() {
            return assets;
        }

        public String getMargin() {
            return margin;
        }
    }

    public class AdvertisingVo extends BaseVo {
        private String name;
        private String balance;
        private String assets;

        public String getName() {
            return name;
        }

        public String getBalance() {
            return balance;
        }

        public String getAssets() {
            return assets;
        }
    }

    public class WalletVo extends BaseVo {
        private String code;
        private CurrencyVo currency;
        /**
         * The field defaults to 0 and has no setter, so a WalletVo built through getWalletVo
         * always reports a currency_id of 0.
         */
        private int currency_id;
        private String balance;
        private String freeze_balance;
        private String assets;
        private String pending;
        private String rate;
        private String test_rate;

        public String getCode() {
            return code;
        }

        /**
         * Only code, currency, balance, assets and test_rate can be set. On a wallet built in
         * code, freeze_balance, pending and rate stay null.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public CurrencyVo getCurrency() {
            return currency;
        }

        public void setCurrency(CurrencyVo currency) {
            this.currency = currency;
        }

        public int getCurrency_id() {
            return currency_id;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getFreeze_balance() {
            return freeze_balance;
        }

        public String getAssets() {
            return assets;
        }

        public void setAssets(String assets) {
            this.assets = assets;
        }

        public String getPending() {
            return pending;
        }

        public String getRate() {
            return rate;
        }

        public String getTest_rate() {
            return test_rate;
        }

        public void setTest_rate(String test_rate) {
            this.test_rate = test_rate;
        }
    }

    /** A currency's limits and fees; on TRANSACTION also the filter types and the ledger rows. *_show 0 shows the action. */
    public class CurrencyVo extends BaseVo {
        private String name;
        /**
         * These int fields default to 0, so a currency that never received them reads 0 in all
         * three, which the rule above treats as showing every action.
         */
        private int t_show;
        private int e_show;
        private int w_show;
        /**
         * Limits and fees are kept as text, so comparing them with an amount the user entered
         * needs parsing by the caller. Each is null when absent.
         */
        private String min_transfer;
        private String max_transfer;
        private String min_withdraw;
        private String max_withdraw;
        private String t_fee;
        private String t_fee_rate;
        private String w_fee;
        private String w_fee_rate;
        /**
         * Both lists are null whenever the source did not supply them. That includes every
         * CurrencyVo made by getCurrencyVo, which has no setter for them, so callers must check
         * before iterating.
         */
        private List<TypeVo> types;
        private List<TrabsactionVo> items;

        public String getName() {
            return name;
        }

        /**
         * name is the only CurrencyVo field with a setter.
         */
        public void setName(String name) {
            this.name = name;
        }

        public int getT_show() {
            return t_show;
        }

        public int getE_show() {
            return e_show;
        }

        public int getW_show() {
            return w_show;
        }

        public String getMin_transfer() {
            return min_transfer;
        }

        public String getMax_transfer() {
            return max_transfer;
        }

        public String getMin_withdraw() {
            return min_withdraw;
        }

        public String getMax_withdraw() {
            return max_withdraw;
        }

        public String getT_fee() {
            return t_fee;
        }

        public String getT_fee_rate() {
            return t_fee_rate;
        }

        public String getW_fee() {
            return w_fee;
        }

        public String getW_fee_rate() {
            return w_fee_rate;
        }

        public List<TypeVo> getTypes() {
            return types;
        }

        public List<TrabsactionVo> getItems() {
            return items;
        }
    }

    /**
     * id is text here, unlike the int id of SummaryVo.TypeVo, so the two filter types are not
     * interchangeable.
     */
    public class TypeVo extends BaseVo {
        private String id;
        private String desc;

        public String getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * One ledger row with its amount and direction kept as text; every field is null when absent.
     */
    public class TrabsactionVo extends BaseVo {
        private String type_desc;
        private String act;
        private String amount;
        private String created_at;

        public String getType_desc() {
            return type_desc;
        }

        public String getAct() {
            return act;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }
    }

    public class MyTeamInfoVo extends BaseVo {
        /**
         * Null when absent. The list is returned as stored, not copied.
         */
        private List<TeamVo> items;

        public List<TeamVo> getItems() {
            return items;
        }
    }

    /**
     * Each member carries its own list of LevelLogVo records in level_logs, which is null when
     * absent.
     */
    public class TeamVo extends BaseVo {
        private String phone;
        private String level_name;
        private String remain;
        private List<LevelLogVo> level_logs;

        public String getPhone() {
            return phone;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getRemain() {
            return remain;
        }

        public List<LevelLogVo> getLevel_logs() {
            return level_logs;
        }
    }

    public class LevelLogVo extends BaseVo {
        private String level_name;
        private String price;
        private String created_at;

        public String getLevel_name() {
            return level_name;
        }

        public String getPrice() {
            return price;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
