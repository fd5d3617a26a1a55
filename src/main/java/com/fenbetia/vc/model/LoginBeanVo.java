/*
 * Groups the account replies. LoginVo pairs the token with a UserInfoVo profile, and RegisterVo
 * holds a fuller profile with an ActiveInfoVo real-name record nested in it. CaptchaVo holds the
 * key and the picture text. The outer class has no fields and serves only as the enclosing
 * instance every inner class needs. All fields are read-only through getters; text fields are null
 * and int fields are 0 when never assigned.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

/**
 * Login, registration and captcha replies; each nested class maps one reply's "data".
 */
public class LoginBeanVo extends BaseVo {
    /** LOGIM data: the token and the user's profile. */
    public class LoginVo extends BaseVo {
        /**
         * Plain text that is null when the reply lacked it, so callers must check it before
         * storing or sending it.
         */
        private String token;
        /**
         * The profile nested in the same reply; it is null when absent.
         */
        private UserInfoVo userInfo;

        public String getToken() {
            return token;
        }

        public UserInfoVo getUserInfo() {
            return userInfo;
        }
    }

    /**
     * UserInfoVo and RegisterVo share phone, avatar, nickname, level_name, invite_code and
     * register_link, but they are separate types and nothing here converts one into the other.
     */
    public class UserInfoVo extends BaseVo {
        private String avatar;
        private String nickname;
        private String phone;
        private String level_name;
        private String invite_code;
        private String register_link;
        private String hash;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getRegister_link() {
            return register_link;
        }

        public String getHash() {
            return hash;
        }
    }

    /** REGISTER data and USER_INFO data. */
    public class RegisterVo extends BaseVo {
        private String phone;
        private String avatar;
        private String nickname;
        private String level_name;
        /**
         * grade_name, background and parent exist only on RegisterVo, not on UserInfoVo.
         */
        private String grade_name;
        private String background;
        private String parent;
        private String invite_code;
        private String register_link;
        /**
         * activeInfo is null when absent, so reading its status needs a null check first.
         */
        private ActiveInfoVo activeInfo;

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public String getBackground() {
            return background;
        }

        public String getParent() {
            return parent;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getRegister_link() {
            return register_link;
        }

        public ActiveInfoVo getActiveInfo() {
            return activeInfo;
        }
    }

    /** CAPTCHA data: the key to send back and the picture as base64. */
    public class CaptchaVo extends BaseVo {
        private String captcha_key;
        private String captcha_image;

        public String getCaptcha_key() {
            return captcha_key;
        }

        public String getCaptcha_image() {
            return captcha_image;
        }
    }

    /** Real-name record: status 0 in review, 1 passed, 2 refused (note says why). */
    public class ActiveInfoVo extends BaseVo {
        private int id;
        /**
         * status defaults to 0 when never assigned, which the rule above reads as in review. A
         * missing status is therefore indistinguishable from one under review.
         */
        private int status;
        private String real_name;
        private String id_number;
        private String image;
        private String note;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getId_number() {
            return id_number;
        }

        public String getImage() {
            return image;
        }

        public String getNote() {
            return note;
        }
    }
}
