/*
 * Maps the help list as a List of ItemVo under data, and separately the version record VersionVo.
 * Both are inner classes that need an enclosing HelpBeanVo, and every field is read-only text.
 */
package com.fenbetia.vc.model;

import com.dorretra.fengutils.base.BaseVo;

import java.util.List;

/**
 * Help documents (HELP_DOCS whole reply) and the app version (VERSION data).
 */
public class HelpBeanVo extends BaseVo {
    /**
     * Null when absent. The getter returns this list itself, not a copy.
     */
    private List<ItemVo> data;

    public List<ItemVo> getData() {
        return data;
    }

    /** content is HTML; video_url may be empty. */
    public class ItemVo extends BaseVo {
        private String title;
        private String video_url;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getContent() {
            return content;
        }
    }

    /** What DownDialog needs: the title to show and the apk to fetch. */
    public class VersionVo extends BaseVo {
        /**
         * Both fields stay null when absent, so callers check them before showing the title or
         * fetching the file.
         */
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
