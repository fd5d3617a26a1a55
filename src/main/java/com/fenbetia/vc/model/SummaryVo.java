/*
 * One class carries both the income summary figures (pending, per-period amounts, total, assets
 * and change) and the detail reply's type filter and items; fields the current reply lacked stay
 * null. PendInfoVo nests PendListVo entries, each with its own PendingVo list, forming a
 * three-level tree. All nested types are inner and need an enclosing SummaryVo.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

import java.util.List;

/**
 * Income (SUMMARY and DETAIL data) and unclaimed rewards (PENDING data).
 */
public class SummaryVo extends BaseVo {
    private String pending;
    /**
     * Each period figure is separate text, and nothing here sums them or checks them against
     * total.
     */
    private String today;
    private String yesterday;
    private String thisWeek;
    private String lastWeek;
    private String thisMonth;
    private String lastMonth;
    private String total;
    private String assets;
    private String change;
    /**
     * type is a List of this file's TypeVo, whose id is an int.
     */
    private List<TypeVo> type;
    private List<SummaryDetailVo> items;

    public String getPending() {
        return pending;
    }

    public String getToday() {
        return today;
    }

    public String getYesterday() {
        return yesterday;
    }

    public String getThisWeek() {
        return thisWeek;
    }

    public String getLastWeek() {
        return lastWeek;
    }

    public String getThisMonth() {
        return thisMonth;
    }

    public String getLastMonth() {
        return lastMonth;
    }

    public String getTotal() {
        return total;
    }

    public String getAssets() {
        return assets;
    }

    public String getChange() {
        return change;
    }

    public List<TypeVo> getType() {
        return type;
    }

    public List<SummaryDetailVo> getItems() {
        return items;
    }

    public class TypeVo extends BaseVo {
        /**
         * id defaults to 0 when never assigned, so 0 cannot tell a real id from a missing one.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public class SummaryDetailVo extends BaseVo {
        private String created_at;
        private String type_desc;
        private String act;
        private String amount;
        /**
         * source and name sit on SummaryDetailVo but not on AssetVo's TrabsactionVo, the otherwise
         * similar ledger row.
         */
        private String source;
        private String name;

        public String getCreated_at() {
            return created_at;
        }

        public String getType_desc() {
            return type_desc;
        }

        public String getAct() {
            return act;
        }

        public String getAmount() {
            return amount;
        }

        public String getSource() {
            return source;
        }

        public String getName() {
            return name;
        }
    }

    public class PendInfoVo extends BaseVo {
        private String time;
        private String level_name;
        /**
         * level_id appears both here and on each PendListVo, and nothing here checks that the two
         * match.
         */
        private int level_id;
        private List<PendListVo> list;

        public String getTime() {
            return time;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getLevel_id() {
            return level_id;
        }

        public List<PendListVo> getList() {
            return list;
        }
    }

    public class PendListVo extends BaseVo {
        private String name;
        private String amount;
        private int level_id;
        /**
         * pendings is null when absent. The tree ends at PendingVo, which holds only desc.
         */
        private List<PendingVo> pendings;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public int getLevel_id() {
            return level_id;
        }

        public List<PendingVo> getPendings() {
            return pendings;
        }
    }

    public class PendingVo extends BaseVo {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
