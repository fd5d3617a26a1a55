/*
 * Holds string keys used to tag event-bus messages. Each value is the lowercase spelling of its
 * field name.
 */
package com.dorretra.fengutils.utils.evenBus;

public class Contents {
    public static String SP_OTC_ITEM_ONCLICK = "sp_otc_item_onclick";
    // 更新余额
    public static String UPDATE_BALANCES_ONCLICK = "update_balances_onclick";
    public static String MC_OTC_ITEM_ONCLICK_QX = "mc_otc_item_onclick_qx";
    public static String MC_OTC_ITEM_ONCLICK_XJ = "mc_otc_item_onclick_xj";
    // 解封成功
    public static String UPDATE_UNSEAL_SUCCESS = "update_unseal_success";
}
