/*
 * Persists the logged-in user's session token, profile fields, cached screen content and a few
 * server objects in one private SharedPreferences file named "login". Plain values are stored as
 * strings, and objects are stored as Gson JSON strings and parsed back on read. Every setter
 * writes its key with a synchronous commit, every string getter returns "" for an absent key, and
 * every object getter returns null. One shared instance is handed out through double-checked
 * locking.
 */
package com.fenbetia.vc.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.fenbetia.vc.base.MyApplication;
import com.fenbetia.vc.model.AssetVo;
import com.fenbetia.vc.model.BindPaymentVo;
import com.fenbetia.vc.model.LoginBeanVo;
import com.fenbetia.vc.model.MainBeanVo;
import com.fenbetia.vc.model.OrderVo;

public class LoginSp {
    /**
     * LOGIN names the preferences file itself, while LANGUAGE is a key inside it; renaming any key
     * string here leaves values already saved under the old name unreachable.
     */
    private final String LOGIN = "login", LANGUAGE = "Language"; // sp缓存文件名、语言
    private final String LOGIN_TOKEN = "login_token"; // sp登陆token
    private final String LOGIN_USERHEAD = "login_userhead"; // sp登陆头像
    private final String LOGIN_LEVEL = "LOGIN_LEVEL"; // 会员等级
    private final String LOGIN_NAME = "login_name"; // sp登陆名字
    private final String USER_INVITE = "user_invite"; // 用户邀请码
    private final String DOWNLOAD_LINK = "down_load"; // 下载链接
    private final String LOGIN_BANNER = "login_banner"; // sp缓存首页广告位
    private final String USER_HASH = "user_hash"; // 用户hash
    private final String HELP_INFO = "help_info"; // 帮助中心
    private final String NEW_USER_HELP_INFO = "new_user_help_info"; // 新手教程
    /**
     * Values are stored under the key exactly as written, so the spelling must stay the same for
     * existing data to be read back.
     */
    private final String MARGIN = "nargin"; // 保证金
    private  final String USER_INVITE_LINK = "USER_INVITE_LINK"; // 邀请二维码地址
    private MyApplication application;
    private SharedPreferences sp;
    /**
     * The field is volatile so that the double-checked locking in getInstance never lets another
     * thread see a half-built instance.
     */
    private static volatile LoginSp login;

    /**
     * The first null check skips locking once the instance exists, and the second check inside the
     * lock stops two threads that both saw null from each creating one.
     */
    public static LoginSp getInstance() {
        if (login == null) {
            synchronized (LoginSp.class) {
                if (login == null) {
                    login = new LoginSp();
                }
            }
        }
        return login;
    }

    /**
     * The constructor is public, so extra instances can be made, but within one process they all
     * get the same SharedPreferences object for the file "login".
     */
    public LoginSp() {
        application = MyApplication.getInstance();
        // The application context lets the instance outlive any activity.
        sp = application.getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
    }

    /** @Tips 设置Vo对象 用户的信息 */
    public void setUserVo(LoginBeanVo.LoginVo vo) {
        // vo and vo.getUserInfo() must be non-null, and each setter commits on its own, so this
        // makes eight separate synchronous disk writes.
        setUserToken(vo.getToken());
        setUserHead(vo.getUserInfo().getAvatar());
        setUserName(vo.getUserInfo().getNickname());
        setPhone(vo.getUserInfo().getPhone());
        setUserLevel(vo.getUserInfo().getLevel_name());
        setUserInvite(vo.getUserInfo().getInvite_code());
        setUserInviteLink(vo.getUserInfo().getRegister_link());
        setUserHash(vo.getUserInfo().getHash());
    }

    /**
     * Only six fields are reset to ""; phone, invite link, language, the JSON objects and the
     * other keys keep their values.
     */
    public void clear() {
        setUserToken("");
        setUserHead("");
        setUserName("");
        setUserLevel("");
        setUserInvite("");
        setUserHash("");
    }

    public void setUserToken(String token) {
        // commit() writes to disk on the calling thread before returning, and its success flag is
        // ignored.
        sp.edit().putString(LOGIN_TOKEN, token).commit();
    }

    public String getUserToken() {
        // The "" default means callers cannot tell a token that was never set from one cleared by
        // clear().
        return sp.getString(LOGIN_TOKEN, "");
    }

    // 用户hash
    public void setUserHash(String hash) {
        sp.edit().putString(USER_HASH, hash).commit();
    }

    // 用户hash
    public String getUserHash() {
        return sp.getString(USER_HASH, "");
    }

    // 会员等级
    public void setUserLevel(String level) {
        sp.edit().putString(LOGIN_LEVEL, level).commit();
    }
    // 下载链接
    public String getDownloadLink() {
        return sp.getString(DOWNLOAD_LINK, "");
    }

    public void setDownloadLink(String link) {
        sp.edit().putString(DOWNLOAD_LINK, link).commit();
    }

    // 会员等级
    public String getUserLevel() {
        return sp.getString(LOGIN_LEVEL, "");
    }

    // 广告位
    public void setMainBeanVo(String mainBeanVos) {
        // The string is stored as given, so it must already be JSON matching MainBeanVo for
        // getMainBeanVo to parse it.
        sp.edit().putString(LOGIN_BANNER, mainBeanVos).commit();
    }

    public MainBeanVo getMainBeanVo() {
        // With nothing stored, Gson parses "" to null, and either branch returns that same value;
        // malformed JSON throws JsonSyntaxException instead.
        MainBeanVo mainBeanVo = new Gson().fromJson(sp.getString(LOGIN_BANNER, ""), MainBeanVo.class);
        if (mainBeanVo != null) {
            return mainBeanVo;
        } else {
            return null;
        }
    }

    public void setUserName(String name) {
        sp.edit().putString(LOGIN_NAME, name).commit();
    }

    public String getUserName() {
        return sp.getString(LOGIN_NAME, "");
    }

    public void setPhone(String phone) {
        // The phone key is a literal here rather than a field constant, and setPhone and getPhone
        // must keep the same spelling.
        sp.edit().putString("user_phone", phone).commit();
    }

    public String getPhone() {
        return sp.getString("user_phone", "");
    }

    public void setUserHead(String head) {
        sp.edit().putString(LOGIN_USERHEAD, head).commit();
    }

    public String getUserHead() {
        return sp.getString(LOGIN_USERHEAD, "");
    }

    public void setUserInvite(String invite) {
        sp.edit().putString(USER_INVITE, invite).commit();
    }
    public void setUserInviteLink(String link) {
        sp.edit().putString(USER_INVITE_LINK, link).commit();
    }

    public String getUserInvite() {
        return sp.getString(USER_INVITE, "");
    }
    public String getUserInviteLink() {
        return sp.getString(USER_INVITE_LINK, "");
    }


    /** 帮助中心 */
    public void setHelpInfo(String info) {
        sp.edit().putString(HELP_INFO, info).commit();
    }
    /** 帮助中心 */
    public String getHelpInfo() {
        return sp.getString(HELP_INFO, "");
    }

    /** 新手教程 */
    public void setNewUserHelpInfo(String info) {
        sp.edit().putString(NEW_USER_HELP_INFO, info).commit();
    }
    /** 新手教程 */
    public String getNewUserHelpInfo() {
        return sp.getString(NEW_USER_HELP_INFO, "");
    }

    /** 语言版本 */
    public void setLanguage(String info) {
        sp.edit().putString(LANGUAGE, info).commit();
    }
    /** 语言版本 */
    public String getLanguage() {
        return sp.getString(LANGUAGE, "");
    }

    /** 保证金 */
    public void setMargin(String info) {
        sp.edit().putString(MARGIN, info).commit();
    }
    /** 保证金 */
    public String getMargin() {
        return sp.getString(MARGIN, "");
    }

    /** 充值方式 */

    public void setAlipay(BindPaymentVo.PaymentVo alipayList) {
        // Passing null stores the text "null", which getAlipay then parses back to null.
        sp.edit().putString("alipay", new Gson().toJson(alipayList)).commit();

    }

    public BindPaymentVo.PaymentVo getAlipay() {
        // A missing key short-circuits to null before parsing; otherwise the stored JSON is read
        // again and converted.
        return sp.getString("alipay", "").isEmpty() ? null : new Gson().fromJson(sp.getString("alipay", ""), BindPaymentVo.PaymentVo.class);
    }

    /**     * 存放弹窗信息     */

    public void setActiveInfoVo(LoginBeanVo.ActiveInfoVo activeInfoVo) {
        sp.edit().putString("active", new Gson().toJson(activeInfoVo)).commit();
    }

    public LoginBeanVo.ActiveInfoVo getActiveInfoVo() {
        return sp.getString("active", "").isEmpty() ? null : new Gson().fromJson(sp.getString("active", ""), LoginBeanVo.ActiveInfoVo.class);
    }

    /**     * 设置背景图片     */

    public void setBackground(String background) {
        sp.edit().putString("background", background).commit();
    }

    public String getBackground() {
        return sp.getString("background", "");
    }

    /**
     * 保存基本代币信息的资产信息
     */
    public void setAssetInfoVo(AssetVo.AssetInfoVo infoVo) {
        sp.edit().putString("asset_info", new Gson().toJson(infoVo)).commit();
    }

    public AssetVo.AssetInfoVo getAssetInfoVo() {
        // The empty-check-then-parse pattern is the same as in getAlipay, here returning null when
        // no asset info has been saved.
        return sp.getString("asset_info", "").isEmpty() ? null : new Gson().fromJson(sp.getString("asset_info", ""), AssetVo.AssetInfoVo.class);
    }

    /**     * 保存余额等级     */
    public void setUserBalanceVo(OrderVo.BalanceVo balanceVo) {

        sp.edit().putString("balance", new Gson().toJson(balanceVo)).commit();

    }

    public OrderVo.BalanceVo getUserBalanceVo() {
        // The balance object is parsed back from JSON with the same null-on-empty rule.
        return sp.getString("balance", "").isEmpty() ? null : new Gson().fromJson(sp.getString("balance", ""), OrderVo.BalanceVo.class);
    }

    /**

     * 保存用户等级     */
    public void setGradeName(String grade_name) {
        // The grade name is kept apart from the level stored by setUserLevel, and clear() does not
        // reset it.
        sp.edit().putString("grade_name", grade_name).commit();
    }

    public String getGradeName() {
        return sp.getString("grade_name", "");
    }
}
