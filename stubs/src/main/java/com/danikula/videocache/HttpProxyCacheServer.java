// Stand-in for AndroidVideoCache's HttpProxyCacheServer: no served package caches for a VideoView, so the url to play is the original url.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * Nothing is cached, so no size is kept.
         */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        /**
         * Nothing is cached, so no file is named.
         */
        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            return this;
        }

        /**
         * No server is started here, unlike the library, whose server listens locally for the
         * video requests it caches.
         */
        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
