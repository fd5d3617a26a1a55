package com.fenbetia.vc.utils;

/**
 * EventBus keys carried in Message.message. Receivers compare them with ==, so they stay
 * compile-time constants: every sender then passes the same interned String.
 */
public class Content {
    /** Reload the assets and balances. */
    public static final String UPDATE_ASSET = "update_asset";
    /** Refresh the task header from PageActivity's flow, completed and remaining. */
    public static final String UPDATE_TAB3 = "update_tab3";
}
