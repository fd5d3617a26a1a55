/*
 * Serves the account routes of an in-memory backend. register puts one handler per action name
 * into the shared route map. Each handler reads and checks fields from Req, changes the shared
 * State, and returns an ok result or throws a fail result. SMS codes are stored per phone and
 * purpose under the key phone/type, so send_code must come before register or a password change.
 * Login maps a random token to the user, and logout and password reset remove those sessions.
 */
package backend;

import backend.Backend.Handler;
import backend.Backend.Req;
import backend.State.User;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;

/** Account endpoints: captcha, SMS, register, login, profile, passwords, real name, payment accounts, team. */
final class AccountApi {
    private final Backend b;
    private final State st;

    AccountApi(Backend b) {
        this.b = b;
        this.st = b.state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("captcha", r -> ok("获取成功", b.newCaptcha()));
        routes.put("send_code", this::sendCode);
        routes.put("register", this::register);
        routes.put("login", this::login);
        routes.put("logout", this::logout);
        routes.put("user_info", r -> ok("获取成功", profile(r.user)));
        routes.put("change_password", this::changePassword);
        routes.put("index_change_password", this::resetPassword);
        routes.put("change_info", this::changeInfo);
        routes.put("active", this::active);
        routes.put("verify_token", this::verifyToken);
        routes.put("user_active", this::userActive);
        routes.put("upload", this::upload);
        routes.put("bank_info", r -> ok("获取成功", map("alipay", pay(r.user.alipay), "bank", pay(r.user.bank))));
        routes.put("bank", this::bank);
        routes.put("alipay", this::redEnvelope);
        routes.put("team", this::team);
    }

    /** type 1 register, 2 login password, 3 fund password. */
    private Object sendCode(Req r) {
        String type = r.s("type");
        String phone = r.need("phone", "请输入手机号");
        r.need("captcha", "请输入图形验证码");
        phone(phone);
        b.checkCaptcha(r);
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
            throw fail("验证码类型错误");
        }
        if (type.equals("1") && st.byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        if (!type.equals("1") && st.byPhone(phone) == null) {
            throw fail("该手机号未注册");
        }
        State.Sms sms = new State.Sms();
        sms.code = String.format("%06d", st.random.nextInt(1000000));
        sms.expires = State.now() + 10 * 60 * 1000;
        st.smsCodes.put(phone + "/" + type, sms);
        st.lastSms.put(phone, sms.code);
        // The code is only printed to the server console here; no message goes to the phone.
        System.out.println("[backend] SMS to " + phone + ": 您的验证码是 " + sms.code + "，10分钟内有效。");
        return ok("验证码已发送", null);
    }

    private Object register(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入登录密码");
        String code = r.need("captcha", "请输入短信验证码");
        String invite = r.need("icode", "请输入邀请码");
        String fundPass = r.need("fund_pass", "请输入资金密码");
        phone(phone);
        loginPassword(password);
        fundPassword(fundPass);
        if (st.byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        sms(phone, "1", code, false);
        User parent = st.byInvite(invite);
        if (parent == null && !invite.equalsIgnoreCase(State.str(st.seed, "platform_invite_code"))) {
            throw fail("邀请码不存在");
        }
        sms(phone, "1", code, true);
        User u = new User();
        u.id = st.id();
        u.parent = parent == null ? null : parent.id;
        u.phone = phone;
        u.password = password;
        u.fundPass = fundPass;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.created = State.now();
        do {
            u.inviteCode = UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase();
        } while (st.byInvite(u.inviteCode) != null);
        u.hash = "0x" + UUID.randomUUID().toString().replace("-", "") + u.inviteCode.toLowerCase();
        for (Map.Entry<String, JsonElement> e : st.seed.getAsJsonObject("new_user_balances").entrySet()) {
            u.balance.put(e.getKey(), new BigDecimal(e.getValue().getAsString()));
        }
        st.users.put(u.id, u);
        return ok("注册成功", profile(u));
    }

    private Object login(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入登录密码");
        b.checkCaptcha(r);
        User u = st.byPhone(phone);
        if (u == null || !u.password.equals(password)) {
            throw fail("手机号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(token, u);
        return ok("登录成功", map("token", token, "userInfo", map("avatar", st.url(u.avatar), "nickname", u.nickname,
                "phone", u.phone, "level_name", st.levelName(u), "invite_code", u.inviteCode,
                "register_link", registerLink(u), "hash", u.hash)));
    }

    private Object logout(Req r) {
        st.sessions.remove(r.token);
        return ok("已退出登录", null);
    }

    /** The profile (REGISTER and USER_INFO data); activeInfo is never null. */
    private Map<String, Object> profile(User u) {
        String grade = "";
        int team = st.team(u, 0).size();
        for (JsonElement e : st.seed.getAsJsonArray("grades")) {
            if (team >= e.getAsJsonObject().get("team").getAsInt()) {
                grade = State.str(e.getAsJsonObject(), "name");
            }
        }
        User parent = u.parent == null ? null : st.users.get(u.parent);
        State.Kyc k = u.kyc;
        return map("phone", u.phone, "avatar", st.url(u.avatar), "nickname", u.nickname, "level_name", st.levelName(u),
                "grade_name", grade, "background", State.str(st.seed, "background"),
                "parent", parent == null ? "" : State.mask(parent.phone), "invite_code", u.inviteCode,
                "register_link", registerLink(u), "activeInfo", map("id", k.id, "status", k.status,
                        "real_name", k.realName, "id_number", k.idNumber, "image", k.image, "note", k.note));
    }

    private String registerLink(User u) {
        return st.base + "page/register?icode=" + u.inviteCode;
    }

    /** type 1 login password (SMS type 2), 2 fund password (SMS type 3). */
    private Object changePassword(Req r) {
        String type = r.s("type");
        String password = r.need("password", "请输入新密码");
        String code = r.need("captcha", "请输入短信验证码");
        if (type.equals("1")) {
            loginPassword(password);
            sms(r.user.phone, "2", code, true);
            r.user.password = password;
        } else if (type.equals("2")) {
            fundPassword(password);
            sms(r.user.phone, "3", code, true);
            r.user.fundPass = password;
        } else {
            throw fail("密码类型错误");
        }
        return ok("修改成功", null);
    }

    private Object resetPassword(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入新密码");
        String code = r.need("captcha", "请输入短信验证码");
        loginPassword(password);
        User u = st.byPhone(phone);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        sms(phone, "2", code, true);
        u.password = password;
        st.sessions.values().removeIf(s -> s == u);
        return ok("密码已重置，请重新登录", null);
    }

    private Object changeInfo(Req r) {
        String nickname = r.need("nickname", "请输入昵称");
        if (nickname.length() > 16) {
            throw fail("昵称不能超过16个字");
        }
        r.user.nickname = nickname;
        if (!r.s("avatar").isEmpty()) {
            r.user.avatar = r.s("avatar");
        }
        return ok("修改成功", null);
    }

    /** Real name by name, ID number and photo: goes to the operator's review. */
    private Object active(Req r) {
        String name = r.need("real_name", "请输入真实姓名");
        String number = r.need("id_number", "请输入身份证号");
        String image = r.need("image", "请上传身份证照片");
        if (!number.matches("\\d{17}[\\dXx]")) {
            throw fail("身份证号格式不正确");
        }
        State.Kyc k = r.user.kyc;
        if (r.user.verified) {
            throw fail("您已完成实名认证");
        }
        if (k.status == 0 && !k.idNumber.isEmpty()) {
            throw fail("实名信息审核中，请耐心等待");
        }
        k.id = k.id == 0 ? st.id() : k.id;
        k.status = 0;
        k.realName = name;
        k.idNumber = number.toUpperCase();
        k.image = image;
        k.note = "";
        return ok("提交成功，请等待审核", null);
    }

    static void review(State st, String phone, boolean pass, String note) {
        User u = st.byPhone(phone);
        u.kyc.status = pass ? 1 : 2;
        u.kyc.note = pass ? "" : note;
        if (pass) {
            u.verified = true;
            st.novice(u, "certification");
        }
    }

    /** Opens a face-verification session for the identity SDK. */
    private Object verifyToken(Req r) {
        if (r.user.verified) {
            throw fail("您已完成实名认证");
        }
        String biz = UUID.randomUUID().toString().replace("-", "");
        st.bizIds.put(biz, r.user.id);
        // The VerifyToken is only a random string made here; no identity service is contacted to
        // open the session.
        return ok("获取成功", map("VerifyToken", UUID.randomUUID().toString().replace("-", ""), "BizId", biz));
    }

    /** The SDK passed the session the app names: the user is verified. */
    private Object userActive(Req r) {
        Integer owner = st.bizIds.get(r.s("BizId"));
        if (owner == null || owner != r.user.id) {
            throw fail("认证信息无效，请重新认证");
        }
        st.bizIds.remove(r.s("BizId"));
        r.user.verified = true;
        r.user.kyc.id = r.user.kyc.id == 0 ? st.id() : r.user.kyc.id;
        r.user.kyc.status = 1;
        r.user.kyc.note = "";
        st.novice(r.user, "certification");
        return ok("实名认证成功", null);
    }

    /** type 0 avatar, 1 task proof, 5 recharge voucher, 6 ID photo. */
    private Object upload(Req r) throws IOException {
        if (!r.s("type").matches("[0156]")) {
            throw fail("上传类型错误");
        }
        return ok("上传成功", b.store(r));
    }

    private static Map<String, Object> pay(State.Pay p) {
        return map("id", p.id, "real_name", p.realName, "bank_card", p.card, "bank_name", p.bankName, "bank_branch", p.branch);
    }

    /** type 1 Alipay (bank_card = account), 2 bank card. */
    private Object bank(Req r) {
        String type = r.s("type");
        String name = r.need("real_name", "请输入真实姓名");
        State.Pay p;
        if (type.equals("1")) {
            String account = r.need("bank_card", "请输入支付宝账号");
            p = r.user.alipay;
            if (p.bound() && !p.realName.equals(name)) {
                throw fail("支付宝实名不可修改");
            }
            p.card = account;
            p.bankName = "支付宝";
        } else if (type.equals("2")) {
            String bankName = r.need("bank_name", "请输入开户银行");
            String card = r.need("bank_card", "请输入银行卡号");
            if (!card.matches("\\d{12,19}")) {
                throw fail("银行卡号格式不正确");
            }
            p = r.user.bank;
            p.card = card;
            p.bankName = bankName;
            p.branch = r.s("bank_branch");
        } else {
            throw fail("收款方式错误");
        }
        p.realName = name;
        p.id = p.id == 0 ? st.id() : p.id;
        return ok("保存成功", null);
    }

    /** The red envelope: paid once into the CNY wallet, to be withdrawn to the Alipay it binds. */
    private Object redEnvelope(Req r) {
        String account = r.need("alipay", "请输入支付宝账号");
        String name = r.need("real_name", "请输入真实姓名");
        User u = r.user;
        if (u.envelope) {
            throw fail("您已领取过红包");
        }
        if (u.alipay.bound() && (!u.alipay.card.equals(account) || !u.alipay.realName.equals(name))) {
            throw fail("请使用已绑定的支付宝领取");
        }
        if (!u.alipay.bound()) {
            u.alipay.id = st.id();
            u.alipay.realName = name;
            u.alipay.card = account;
            u.alipay.bankName = "支付宝";
        }
        u.envelope = true;
        st.move(u, "CNY", State.dec(st.seed, "red_envelope"), State.ENVELOPE, "新人红包");
        return ok("红包已发放到您的人民币账户", null);
    }

    /** generation 1 direct invitees, 2 theirs, ...; anything else the whole team. */
    private Object team(Req r) {
        int generation;
        try {
            generation = Integer.parseInt(r.s("generation"));
        } catch (NumberFormatException e) {
            generation = 0;
        }
        List<Object> items = new ArrayList<>();
        for (User m : State.page(st.team(r.user, generation), r.s("page"))) {
            List<Object> logs = new ArrayList<>();
            for (State.LevelLog l : State.newest(st.levelLogs, l -> l.user == m.id)) {
                logs.add(map("level_name", State.str(st.level(l.level), "name"), "price", State.fmt(l.price),
                        "created_at", State.time(l.time)));
            }
            items.add(map("phone", State.mask(m.phone), "level_name", st.levelName(m), "remain", State.fmt(st.advertising(m)),
                    "level_logs", logs));
        }
        return ok("获取成功", map("items", items));
    }

    // ----- checks -----

    private static void phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
    }

    private static void loginPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw fail("登录密码为6-20位");
        }
    }

    private static void fundPassword(String password) {
        if (!password.matches("\\d{6}")) {
            throw fail("资金密码为6位数字");
        }
    }

    /** Checks the SMS code of (phone, type); used up when `use`. */
    private void sms(String phone, String type, String code, boolean use) {
        State.Sms sms = st.smsCodes.get(phone + "/" + type);
        if (sms == null || sms.expires < State.now()) {
            throw fail("短信验证码已失效，请重新获取");
        }
        if (!sms.code.equals(code)) {
            throw fail("短信验证码错误");
        }
        if (use) {
            st.smsCodes.remove(phone + "/" + type);
        }
    }
}
