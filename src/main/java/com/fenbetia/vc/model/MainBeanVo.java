/*
 * One class serves two replies. It holds the home page fields (banners, links, price figures,
 * news, a single message and partners) and the notice list in items, both of which use MessageVo.
 * Whichever reply filled it, the other reply's fields stay null, so callers must null-check before
 * use. NewsVo, MessageVo and PartnerVo are inner classes bound to a MainBeanVo.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

import java.util.List;

/**
 * Home page (INDEX data) and the notice list (MESSAGE data, items).
 */
public class MainBeanVo extends BaseVo {
    /**
     * Banner entries are plain strings; the list is null when absent.
     */
    private List<String> banners;
    private String service_link;
    private String android_link;
    /**
     * rate, cny, change and pending are text and are never parsed here.
     */
    private String rate;
    private String cny;
    private String change;
    private String pending;
    private List<NewsVo> news;
    /**
     * message holds one notice and items holds a list of them; both use MessageVo.
     */
    private MessageVo message;
    private List<PartnerVo> partner;
    private List<MessageVo> items;

    public List<String> getBanners() {
        return banners;
    }

    public String getService_link() {
        return service_link;
    }

    public String getAndroid_link() {
        return android_link;
    }

    public String getRate() {
        return rate;
    }

    public String getCny() {
        return cny;
    }

    public String getChange() {
        return change;
    }

    public String getPending() {
        return pending;
    }

    public List<NewsVo> getNews() {
        return news;
    }

    public MessageVo getMessage() {
        return message;
    }

    public List<PartnerVo> getPartner() {
        return partner;
    }

    public List<MessageVo> getItems() {
        return items;
    }

    public class NewsVo extends BaseVo {
        private String desc;
        private String created_at;

        public String getDesc() {
            return desc;
        }

        public String getCreated_at() {
            return created_at;
        }
    }

    /** A notice; content is HTML. */
    public class MessageVo extends BaseVo {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Every PartnerVo field is text and is null when absent.
     */
    public class PartnerVo extends BaseVo {
        private String name;
        private String logo;
        private String url;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }
    }
}
