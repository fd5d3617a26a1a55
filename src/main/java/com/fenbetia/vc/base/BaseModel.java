/*
 * Builds the form fields for each server call and hands them to the shared HttpApp singleton.
 * Every method creates a fresh HashMap, fills it from its String arguments, picks an endpoint
 * constant and passes the caller's HttpResponseListener straight through, so replies reach the
 * caller only through that listener and nothing is returned. The class has no fields, so it keeps
 * no state between calls. sendRegister, sendLogin, sendCaptcha and httpSendCode go through Post,
 * sendUpload and sendUploadProve go through postUploadFile, and every other method goes through
 * PostToken.
 */
package com.fenbetia.vc.base;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.http.HttpApp;

import java.io.File;
import java.util.HashMap;

public class BaseModel {


    /**
     * The login password is sent as "password" and the separate fundPass as "fund_pass". That is
     * the key sendJoin, sendPublishOrder, sendSellCoin, sendTradeUsdt and sendFinishUsdt later use
     * for their pwd argument. invite travels as "icode" and emailCode as "captcha".
     */
    protected void sendRegister(String phone, String pwd, String invite, String emailCode, String fundPass, HttpResponseListener responseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("phone", phone);
        param.put("password", pwd);
        param.put("icode", invite);
        param.put("captcha", emailCode);
        param.put("fund_pass", fundPass);
        // HashMap keeps no insertion order, so the order of the put calls above does not decide
        // the order in which HttpApp iterates the fields.
        HttpApp.getInstance().Post(HttpApp.REGISTER, param, responseListener);
    }

    /**
     * key and code are sent as the "captcha_key"/"captcha" pair, the same two names httpSendCode
     * uses.
     */
    protected void sendLogin(String phone, String pwd, String key, String code, HttpResponseListener responseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("phone", phone);
        param.put("password", pwd);
        param.put("captcha_key", key);
        param.put("captcha", code);
        HttpApp.getInstance().Post(HttpApp.LOGIM, param, responseListener);
    }

    /**
     * The map is empty, so the endpoint alone defines the request; the reply arrives only through
     * responseListener.
     */
    protected void sendCaptcha(HttpResponseListener responseListener) {
        HashMap<String, String> param = new HashMap<>();
        HttpApp.getInstance().Post(HttpApp.CAPTCHA, param, responseListener);
    }

    /**
     * page is sent under "type", not "page", so a page value such as "1" reaches the server as
     * type=1. code goes as "captcha_key" and verificationCode as "captcha".
     */
    protected void httpSendCode(String page, String phone, String code, String verificationCode, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type", page);
        param.put("phone", phone);
        param.put("captcha_key", code);
        param.put("captcha", verificationCode);
        HttpApp.getInstance().Post(HttpApp.SEND_CODE, param, httpResponseListener);
    }

    /**
     * Like sendAktionen, sendAssets, sendRecharges and the other argument-free calls, this sends
     * an empty map through PostToken, so only the endpoint constant tells these requests apart.
     */
    protected void sendIndex(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        HttpApp.getInstance().PostToken(HttpApp.INDEX, param, httpResponseListener);
    }

    protected void sendAktionen(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().PostToken(HttpApp.AKTIONEN, param, httpResponseListener);
    }

    /**
     * account goes out under "alipay" and realName under "real_name".
     */
    protected void sendCashOut(String account, String realName, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("alipay", account);
        param.put("real_name", realName);
        HttpApp.getInstance().PostToken(HttpApp.ALIPAY, param, httpResponseListener);
    }

    protected void sendAssets(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        HttpApp.getInstance().PostToken(HttpApp.ASSETS, param, httpResponseListener);
    }

    /**
     * All three arguments are Strings, so a numeric page such as 2 must be passed as "2". id
     * travels as "currency_id".
     */
    protected void sendTransaction(String id, String type, String page, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("currency_id", id);
        param.put("type", type);
        param.put("page", page);
        HttpApp.getInstance().PostToken(HttpApp.TRANSACTION, param, httpResponseListener);
    }

    protected void sendRecharges(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().PostToken(HttpApp.RECHARGES, param, httpResponseListener);
    }

    /**
     * path is sent as the text field "prove"; no file bytes go with it, unlike sendUpload and
     * sendUploadProve.
     */
    protected void sendRecharge(String paymentId, String payer, String amount, String path, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("payment_id", paymentId);
        param.put("payer", payer);
        param.put("amount", amount);
        param.put("prove", path);
        HttpApp.getInstance().PostToken(HttpApp.RECHARGE, param, httpResponseListener);
    }

    protected void sendGetAddress(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().PostToken(HttpApp.GET_ADDRESS, param, httpResponseListener);
    }

    /**
     * page is the only field. sendWithdrawRecord builds the identical map for its own endpoint.
     */
    protected void sendRechargeRecord(String page, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("page", page);
        HttpApp.getInstance().PostToken(HttpApp.RECHARGE_RECORD, param, httpResponseListener);
    }

    protected void sendWithdrawRecord(String page, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("page", page);
        HttpApp.getInstance().PostToken(HttpApp.WITHDRAW_RECORD, param, httpResponseListener);
    }

    /**
     * address goes as "account" and name as "bank_real_name".
     */
    protected void sendWithdraw(String id, String address, String bankName, String name, String bankCard, String bankBranch, String amount, String pwd, HttpResponseListener httpResponseListener) {
        // The fund password goes under "password" here, not under the "fund_pass" key that
        // sendJoin and sendPublishOrder use.
        HashMap<String, String> param = new HashMap<>();
        param.put("currency_id", id);
        param.put("account", address);
        param.put("bank_name", bankName);
        param.put("bank_real_name", name);
        param.put("bank_card", bankCard);
        param.put("bank_branch", bankBranch);
        param.put("amount", amount);
        param.put("password", pwd);
        HttpApp.getInstance().PostToken(HttpApp.WITHDRAW, param, httpResponseListener);
    }

    /**
     * Uses the same keys as sendWithdraw for account, amount, password and currency_id, but sends
     * no bank fields and targets TRANSFER.
     */
    protected void sendTransfer(String id, String account, String amount, String pwd, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("account", account);
        param.put("password", pwd);
        param.put("amount", amount);
        param.put("currency_id", id);
        HttpApp.getInstance().PostToken(HttpApp.TRANSFER, param, httpResponseListener);
    }

    protected void sendBalance(String id, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("currency_id", id);
        HttpApp.getInstance().PostToken(HttpApp.BALANCE, param, httpResponseListener);
    }

    /**
     * coin is sent as "amount", so a value such as "10" reaches the server as amount=10.
     */
    protected void sendExchange(String id, String coin, String pwd, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("currency_id", id);
        param.put("amount", coin);
        param.put("password", pwd);
        HttpApp.getInstance().PostToken(HttpApp.EXCHANGE, param, httpResponseListener);
    }

    protected void sendBalances(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().PostToken(HttpApp.BALANCES, param, httpResponseListener);
    }

    protected void sendInfo(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        HttpApp.getInstance().PostToken(HttpApp.USER_INFO, param, httpResponseListener);
    }

    protected void sendLogout(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        HttpApp.getInstance().PostToken(HttpApp.LOGOUT, param, httpResponseListener);
    }

    protected void sendLevelIndex(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        HttpApp.getInstance().PostToken(HttpApp.LEVEL_INDEX, param, httpResponseListener);
    }

    /**
     * id goes as "level_id", pwd as "fund_pass" and balance as "amount"; sendReceive reuses the
     * "level_id" key.
     */
    protected void sendJoin(String id, String pwd, String balance, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("level_id", id);
        param.put("fund_pass", pwd);
        param.put("amount", balance);
        HttpApp.getInstance().PostToken(HttpApp.JOIN, param, httpResponseListener);
    }

    protected void sendLevelLogs(String activeId, String page, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("page", page);
        HttpApp.getInstance().PostToken(HttpApp.LEVEL_LOGS, param, httpResponseListener);
    }

    /**
     * path and name go as "avatar" and "nickname". path is sent as text, the same way sendActive
     * sends its image path.
     */
    protected void sendChangeInfo(String path, String name, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("avatar", path);
        param.put("nickname", name);
        HttpApp.getInstance().PostToken(HttpApp.CHANGE_INFO, param, httpResponseListener);
    }

    /**
     * name is sent as "real_name" and path as "image".
     */
    protected void sendActive(String id, String name, String idNumber, String path, HttpResponseListener httpResponseListener) {
        // idNumber travels as "id_number" and id as "id", beside the two fields the comment above
        // names.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("real_name", name);
        param.put("id_number", idNumber);
        param.put("image", path);
        param.put("id", id);
        HttpApp.getInstance().PostToken(HttpApp.ACTIVE, param, httpResponseListener);
    }

    /**
     * The upload's file name comes from file.getName(), so file must not be null. type travels as a
     * form field beside the file.
     */
    protected void sendUpload(String fileKey, String type, File file, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type", type);
        // fileKey and the UPLOAD endpoint are handed to postUploadFile unchanged.
        HttpApp.getInstance().postUploadFile(fileKey, HttpApp.UPLOAD, file, file.getName(), param, httpResponseListener);
    }

    /**
     * The method branches on type. For "3" it sends password, captcha and phone to
     * INDEX_CHANGE_PASSWORD. For any other value, such as "1", it sends password, captcha, type
     * and the phone argument under "captcha_key" to CHANGE_PASSWORD. The value "3" itself is never
     * sent as a field.
     */
    protected void sendChangePassword(String type, String newPwd, String phone, String code, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("password", newPwd);
        param.put("captcha", code);
        // type.equals throws NullPointerException when type is null, before any request is made.
        if (type.equals("3")) {
            param.put("phone", phone);
            HttpApp.getInstance().PostToken(HttpApp.INDEX_CHANGE_PASSWORD, param, httpResponseListener);
        } else {
            param.put("type", type);
            param.put("captcha_key", phone);
            HttpApp.getInstance().PostToken(HttpApp.CHANGE_PASSWORD, param, httpResponseListener);
        }
    }

    /**
     * generation and page are both passed as text, for example "1" and "2".
     */
    protected void sendTeam(String generation, String page, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("generation", generation);
        param.put("page", page);
        HttpApp.getInstance().PostToken(HttpApp.TEAM, param, httpResponseListener);
    }

    protected void sendSummary(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().PostToken(HttpApp.SUMMARY, param, httpResponseListener);
    }

    /**
     * All three fields are always put, so an empty date string is still sent as date= rather than
     * left out.
     */
    protected void sendDetail(String type, String date, String page, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type", type);
        param.put("date", date);
        param.put("page", page);
        HttpApp.getInstance().PostToken(HttpApp.DETAIL, param, httpResponseListener);
    }

    protected void sendPending(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().PostToken(HttpApp.PENDING, param, httpResponseListener);
    }

    /**
     * id is sent as "level_id", the same key sendJoin uses.
     */
    protected void sendReceive(String id, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("level_id", id);
        HttpApp.getInstance().PostToken(HttpApp.RECEIVE, param, httpResponseListener);
    }

    /**
     * level travels as "type2" beside "type", so the two filters stay separate fields.
     */
    protected void sendTaskIndex(String type, String level, String page, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type", type);
        param.put("type2", level);
        param.put("page", page);
        HttpApp.getInstance().PostToken(HttpApp.TASK_INDEX, param, httpResponseListener);
    }

    /**
     * The id is keyed "task_id" here, while sendTaskCallback and sendTaskSubmit key theirs as
     * "task_log_id".
     */
    protected void sendTaskReceive(String id, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("task_id", id);
        HttpApp.getInstance().PostToken(HttpApp.TASK_RECEIVE, param, httpResponseListener);
    }

    protected void sendReceived(String page, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("page", page);
        HttpApp.getInstance().PostToken(HttpApp.TASK_RECEIVED, param, httpResponseListener);
    }

    /**
     * id goes as "task_log_id", the same key sendTaskSubmit uses.
     */
    protected void sendTaskCallback(String id, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("task_log_id", id);
        HttpApp.getInstance().PostToken(HttpApp.TASK_CALLBACK, param, httpResponseListener);
    }

    /**
     * image is a plain string field; no file is uploaded by this call.
     */
    protected void sendTaskSubmit(String id, String image, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("task_log_id", id);
        param.put("image", image);
        HttpApp.getInstance().PostToken(HttpApp.TASK_SUBMIT, param, httpResponseListener);
    }

    protected void sendTaskNovice(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().PostToken(HttpApp.TASK_NOVICE, param, httpResponseListener);
    }


    protected void sendHelpDocs(String type, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", type);
        HttpApp.getInstance().PostToken(HttpApp.HELP_DOCS, param, httpResponseListener);
    }

    /**
     * version is sent exactly as given, beside type.
     */
    protected void sendVersion(String type, String version, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", type);
        param.put("version", version);
        HttpApp.getInstance().PostToken(HttpApp.VERSION, param, httpResponseListener);
    }

    protected void sendBank(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<>();
        HttpApp.getInstance().PostToken(HttpApp.BANK_INFO, param, httpResponseListener);
    }

    protected void sendEditBank(String id, String type, String bankName, String bankBranch, String realName, String bankCard, String bind, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type", type);
        param.put("bank_name", bankName);
        param.put("bank_branch", bankBranch);
        param.put("real_name", realName);
        param.put("bank_card", bankCard);
        HttpApp.getInstance().PostToken(HttpApp.BANK, param, httpResponseListener);
    }

    /**
     * order is sent under "type" and name under "name".
     */
    protected void sendFeeMsg(String name, String order, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("name", name);
        param.put("type", order);
        HttpApp.getInstance().PostToken(HttpApp.FEE_MSG, param, httpResponseListener);
    }

    protected void sendKLine(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().PostToken(HttpApp.K_LINE, param, httpResponseListener);
    }

    /**
     * count becomes "amount" and pwd becomes "password".
     */
    protected void sendSubscribe(String count, String pwd, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("amount", count);
        param.put("password", pwd);
        HttpApp.getInstance().PostToken(HttpApp.SUBSCRIBE, param, httpResponseListener);
    }

    protected void sendApplies(String page, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("page", page);
        HttpApp.getInstance().PostToken(HttpApp.APPLIES, param, httpResponseListener);
    }

    protected void sendIndexMessage(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().PostToken(HttpApp.MESSAGE, param, httpResponseListener);
    }

    protected void sendLevelRobot(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().PostToken(HttpApp.LEVEL_ROBOT, param, httpResponseListener);
    }

    /**
     * robotId is sent under the plain key "id", with amount and password beside it.
     */
    protected void sendLevelBuyRobot(String robotId, String password, String amount, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("id", robotId);
        param.put("amount", amount);
        param.put("password", password);
        HttpApp.getInstance().PostToken(HttpApp.LEVEL_BUY_ROBOT, param, httpResponseListener);
    }

    /**
     * id is sent as "order_no", while sendOrderDetail, sendSellCoin and sendCancelOrder use
     * "order_id".
     */
    protected void sendOrderList(String type, String page, String id, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type", type);
        param.put("page", page);
        param.put("order_no", id);
        HttpApp.getInstance().PostToken(HttpApp.ORDER_LIST, param, httpResponseListener);
    }

    protected void sendMyList(String type, String page, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type", type);
        param.put("page", page);
        HttpApp.getInstance().PostToken(HttpApp.MY_LIST, param, httpResponseListener);
    }

    protected void sendOrderDetail(String orderId, String page, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("order_id", orderId);
        param.put("page", page);
        HttpApp.getInstance().PostToken(HttpApp.ORDER_DETAIL, param, httpResponseListener);
    }

    /**
     * page, type and status are all sent, so each filter reaches the server even when empty.
     */
    protected void sendTradeHistory(String page, String type, String status, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("page", page);
        param.put("type", type);
        param.put("status", status);
        HttpApp.getInstance().PostToken(HttpApp.TRADE_HISTORY, param, httpResponseListener);
    }

    /**
     * num keeps the key "num" and pwd goes as "fund_pass".
     */
    protected void sendPublishOrder(String num, String pwd, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("num", num);
        param.put("fund_pass", pwd);
        HttpApp.getInstance().PostToken(HttpApp.PUBLISH_ORDER, param, httpResponseListener);
    }

    /**
     * num goes out as "sell_num" and pwd as "fund_pass", with orderId as "order_id".
     */
    protected void sendSellCoin(String orderId, String pwd, String num, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("order_id", orderId);
        param.put("sell_num", num);
        param.put("fund_pass", pwd);
        HttpApp.getInstance().PostToken(HttpApp.SELL_COIN, param, httpResponseListener);
    }

    protected void sendCancelOrder(String id, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("order_id", id);
        HttpApp.getInstance().PostToken(HttpApp.CANCEL_ORDER, param, httpResponseListener);
    }

    /**
     * payType travels as "pay_type" and pwd as "fund_pass".
     */
    protected void sendTradeUsdt(String type, String num, String payType, String pwd, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type", type);
        param.put("num", num);
        param.put("pay_type", payType);
        param.put("fund_pass", pwd);
        HttpApp.getInstance().PostToken(HttpApp.TRADE_USDT, param, httpResponseListener);
    }

    /**
     * id goes as "detail_id", the same key sendUsdtDetail and sendSaveProve use.
     */
    protected void sendFinishUsdt(String id, String pwd, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("detail_id", id);
        param.put("fund_pass", pwd);
        HttpApp.getInstance().PostToken(HttpApp.FINISH_USDT, param, httpResponseListener);
    }

    protected void sendUserBalances(HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().PostToken(HttpApp.USER_BALANCES, param, httpResponseListener);
    }

    /**
     * id is sent under "type", not under an id key.
     */
    protected void sendPayTypes(String id, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type", id);
        HttpApp.getInstance().PostToken(HttpApp.PAY_TYPES, param, httpResponseListener);
    }

    protected void sendUsdtDetail(String id, String type, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("detail_id", id);
        param.put("type", type);
        HttpApp.getInstance().PostToken(HttpApp.USDT_DETAIL, param, httpResponseListener);
    }

    /**
     * The field map beside the file stays empty. file.getName() supplies the upload name, so a
     * null file throws NullPointerException before postUploadFile is reached.
     */
    protected void sendUploadProve(String fileKey, File file, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        HttpApp.getInstance().postUploadFile(fileKey, HttpApp.UPLOAD_PROVE, file, file.getName(), param, httpResponseListener);
    }

    /**
     * path goes as "prove_url" and id as "detail_id"; no file bytes go with this request.
     */
    protected void sendSaveProve(String path, String id, HttpResponseListener httpResponseListener) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("prove_url", path);
        param.put("detail_id", id);
        HttpApp.getInstance().PostToken(HttpApp.SAVE_PROVE, param, httpResponseListener);
    }
}
