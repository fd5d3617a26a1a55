/*
 * Maps the level list as data made of SubscribeInfoVo entries, purchase rows in SubscribeDataVo
 * made of BuyInfoVo entries, and the robot record VipExclusiveVo holding RobotVo entries. Only
 * data belongs to the outer class; the other types are inner classes bound to a SubscribeVo.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

import java.util.List;

/**
 * VIP levels (LEVEL_INDEX whole reply), purchases (LEVEL_LOGS data) and robots (LEVEL_ROBOT data).
 */
public class SubscribeVo extends BaseVo {
    private List<SubscribeInfoVo> data;

    public List<SubscribeInfoVo> getData() {
        return data;
    }

    /** status 0 not open yet; level_log_count 0 not bought. */
    public class SubscribeInfoVo extends BaseVo {
        private int id;
        private String name;
        /**
         * price is text and is never parsed here.
         */
        private String price;
        private String desc;
        /**
         * status and level_log_count default to 0 when never assigned, which the rule above reads
         * as not open and not bought. A missing value therefore hides the level's real state.
         */
        private int status;
        private int level_log_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getDesc() {
            return desc;
        }

        public int getStatus() {
            return status;
        }

        public int getLevel_log_count() {
            return level_log_count;
        }
    }

    public class SubscribeDataVo extends BaseVo {
        private List<BuyInfoVo> items;

        public List<BuyInfoVo> getItems() {
            return items;
        }
    }

    public class BuyInfoVo extends BaseVo {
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

    public class VipExclusiveVo extends BaseVo {
        private String expire_at;
        /**
         * is_vip is an int flag with no mapping here, and it reads 0 when never assigned.
         */
        private int is_vip;
        /**
         * robot is null when absent.
         */
        private List<RobotVo> robot;

        public String getExpire_at() {
            return expire_at;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public List<RobotVo> getRobot() {
            return robot;
        }
    }

    public class RobotVo extends BaseVo {
        private int id;
        private String desc;
        /**
         * price is text, so comparing it with a balance needs parsing first.
         */
        private String price;

        public int getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        public String getPrice() {
            return price;
        }
    }
}
