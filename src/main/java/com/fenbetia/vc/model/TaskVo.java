/*
 * Maps the task replies. TaskVo holds the progress text in flow, completed and remaining, the type
 * names, and the items list of TaskInfoVo. TaskInfoVo can nest child tasks in tasks and a single
 * task in task, alongside its TaskLogVo record and its QuestionVo entries. NewUserTaskVo holds
 * per-step flags and prices plus company_task. Unlike the other model classes, TaskVo and
 * TaskInfoVo have setters for items and for the three progress fields, so callers can rewrite
 * these after the object is built.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

import java.util.List;

/**
 * Task list (TASK_INDEX and TASK_RECEIVED data) and the new-user tasks (TASK_NOVICE data).
 */
public class TaskVo extends BaseVo {
    private String flow;
    private String completed;
    private String remaining;
    private List<TypeVo> type;
    private List<TaskInfoVo> items;

    public String getFlow() {
        return flow;
    }

    public String getCompleted() {
        return completed;
    }

    public String getRemaining() {
        return remaining;
    }

    public List<TypeVo> getType() {
        return type;
    }

    public List<TaskInfoVo> getItems() {
        return items;
    }

    /**
     * Replaces the list reference outright. The old list is left unchanged, and the caller's list
     * is stored without a copy.
     */
    public void setItems(List<TaskInfoVo> items) {
        this.items = items;
    }

    public class TypeVo extends BaseVo {
        private String name;

        public String getName() {
            return name;
        }
    }

    /** style 2 is an image task, 1 and 3 video tasks. */
    public class TaskInfoVo extends BaseVo {
        private int id;
        private int status;
        /**
         * style defaults to 0 when never assigned, a value the rule above places in neither the
         * image group nor the video group.
         */
        private int style;
        private String name;
        private String total;
        private String title;
        private String price;
        private String cover;
        private String url;
        private String type_name;
        private String content;
        /**
         * tasks and task refer back to TaskInfoVo, so task data forms a tree of any depth whose
         * leaves have null tasks and task.
         */
        private List<TaskInfoVo> tasks;
        private TaskLogVo taskLog;
        private TaskInfoVo task;
        private List<QuestionVo> question;
        /**
         * flow, completed and remaining repeat TaskVo's progress fields. Unlike most fields they
         * can be set, so they can be copied down from the outer TaskVo onto each item.
         */
        private String flow;
        private String completed;
        private String remaining;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getStyle() {
            return style;
        }

        public String getName() {
            return name;
        }

        public String getTotal() {
            return total;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }

        public String getType_name() {
            return type_name;
        }

        public String getContent() {
            return content;
        }

        public List<TaskInfoVo> getTasks() {
            return tasks;
        }

        public TaskLogVo getTaskLog() {
            return taskLog;
        }

        public TaskInfoVo getTask() {
            return task;
        }

        public List<QuestionVo> getQuestion() {
            return question;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getCompleted() {
            return completed;
        }

        public void setCompleted(String completed) {
            this.completed = completed;
        }

        public String getRemaining() {
            return remaining;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }
    }

    /** status 0 and 3 to do, 1 in review, 2 done. */
    public class TaskLogVo extends BaseVo {
        private int id;
        /**
         * status defaults to 0 when never assigned, which the rule above reads as to do, so a
         * missing log status looks like work still pending.
         */
        private int status;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }

    public class QuestionVo extends BaseVo {
        private String question;
        /**
         * Nothing here checks that answer is one of the entries in select.
         */
        private String answer;
        private List<String> select;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public List<String> getSelect() {
            return select;
        }
    }

    /** Flags are 0 while the step is not done. */
    public class NewUserTaskVo extends BaseVo {
        /**
         * Each flag reads 0 when never assigned, which the rule above reads as not done.
         */
        private int company;
        private int im;
        private int certification;
        private int elect;
        private int advertiser;
        private String company_price;
        private String im_price;
        private String certification_price;
        private String advertiser_price;
        /**
         * elect_count is text while the elect flag is an int, and the class keeps the two
         * unrelated.
         */
        private String elect_count;
        /**
         * company_task reuses TaskInfoVo, so its entries carry the same fields and nesting as
         * ordinary task items.
         */
        private List<TaskInfoVo> company_task;

        public int getCompany() {
            return company;
        }

        public int getIm() {
            return im;
        }

        public int getCertification() {
            return certification;
        }

        public int getElect() {
            return elect;
        }

        public int getAdvertiser() {
            return advertiser;
        }

        public String getCompany_price() {
            return company_price;
        }

        public String getIm_price() {
            return im_price;
        }

        public String getCertification_price() {
            return certification_price;
        }

        public String getAdvertiser_price() {
            return advertiser_price;
        }

        public String getElect_count() {
            return elect_count;
        }

        public List<TaskInfoVo> getCompany_task() {
            return company_task;
        }
    }
}
