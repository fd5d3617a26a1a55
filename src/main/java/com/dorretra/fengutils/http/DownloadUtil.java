/*
 * Blocking HTTP GET of one url into saveDir/fileName, reporting to a
 * DownDialog.OnDownloadListener. The listener gets onDownloading with each changed percent, then
 * onDownloadSuccess with the file, or onDownloadFailed with the IOException. All callbacks run on
 * the thread that called download. The shared instance from get() holds no state between
 * downloads.
 */
package com.dorretra.fengutils.http;

import com.fenbetia.vc.view.dialog.DownDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a url to a file on the calling thread, so call it from a worker thread. Progress goes
 * to the listener as a percent, 0-100.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(String url, String saveDir, String fileName, DownDialog.OnDownloadListener listener) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any final status other than 200 becomes a failure before the file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // -1 when the server sends no length, which keeps progress at 0 below.
            long total = conn.getContentLength();
            File dir = new File(saveDir);
            // If the folder still does not exist, the FileOutputStream below throws
            // FileNotFoundException, an IOException, so the failure path runs.
            dir.mkdirs();
            File file = new File(dir, fileName);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n, last = -1;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    // 长度未知时下载中一直是 0，结束时补 100
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only changed values are sent: with total 1,000,000 and full 8192-byte reads,
                    // done 8192 gives 0 and 16384 gives 1, so the listener sees at most 101 calls.
                    if (progress != last) {
                        last = progress;
                        listener.onDownloading(progress);
                    }
                }
                // Guarantees a final 100, both for an unknown length and when fewer bytes arrived
                // than announced.
                if (last != 100) {
                    listener.onDownloading(100);
                }
            }
            // Runs after both streams are closed, so the file is complete on disk.
            listener.onDownloadSuccess(file);
        } catch (IOException e) {
            listener.onDownloadFailed(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
