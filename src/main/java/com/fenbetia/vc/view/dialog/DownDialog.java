/*
 * Shows a download progress dialog for a file at a given URL, then hands the finished file to
 * Utils.installApp or reports failure, and finishes the owning Activity either way. initView
 * starts a background thread that calls downFile, which passes an OnDownloadListener to
 * DownloadUtil. Each listener callback posts a Message to the handler: what 0 means done, 1 means
 * progress and 2 means failed. The handler's handleMessage then updates the views, so no view is
 * touched from the download thread. The dialog is not cancelable, so only a what 0 or what 2
 * message closes it.
 */
package com.fenbetia.vc.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorretra.fengutils.http.DownloadUtil;
import com.dorretra.fengutils.utils.ToastUtils;
import com.fenbetia.vc.R;
import com.fenbetia.vc.utils.Utils;

import java.io.File;

import org.xutils.common.util.LogUtil;

public class DownDialog extends Dialog {

    /**
     * Address handed unchanged to DownloadUtil in downFile.
     */
    private String url;
    private TextView text, text_title, text_bfb;
    private ProgressBar progressbar;
    /**
     * Kept as an Activity rather than a Context because the handler calls finish() on it after
     * both success and failure.
     */
    private Activity context;
    private String title;

    public DownDialog(Activity context, String name, String url) {
        super(context);
        this.url = url;
        this.context = context;
        this.title = name;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_down);
        initView();
    }


    private void initView() {
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        text = findViewById(R.id.text_context);
        text_title = findViewById(R.id.text_title);
        text_bfb = findViewById(R.id.text_bfb);
        progressbar = findViewById(R.id.progressbar);
        text_title.setText(title);

        // The back key and outside taps are blocked, so the dialog stays up until the handler
        // receives a what 0 or what 2 message.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The download call is made on a new thread, not the one running onCreate, and its
        // callbacks reach the views only through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                downFile(url);
            }
        }).start();
    }

    /**
     * A Handler built with no Looper binds to the thread that runs this field initializer, the one
     * constructing the dialog, and handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Utils.installApp(getContext(), (File) msg.obj);
                dismiss();
                context.finish();
            } else if (msg.what == 1) {
                // msg.obj holds the boxed int from onDownloading, so a callback with 42 shows
                // "42%" and sets the bar to 42.
                text_bfb.setText((int) msg.obj + "%");
                progressbar.setProgress((int) msg.obj);
            } else if (msg.what == 2) {
                // The download failed: say so and close, as a finished download does.
                ToastUtils.ToastError(context, "下载失败");
                dismiss();
                context.finish();
            }
        }
    };

    private void downFile(String url) {
        // App-specific external folder named "apk"; the trailing separator makes it a directory
        // prefix for the file name below.
        String path = context.getExternalFilesDir("apk").getAbsolutePath() +File.separator;
        // The file name is fixed, so every download from this dialog writes to the same file in
        // that folder.
        DownloadUtil.get().download(url, path, "ljr2.6.apk", new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = file;
                handler.sendMessage(msg);
                LogUtil.e("下载完成:" + file.toString());
            }

            @Override
            public void onDownloading(int progress) {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = progress;
                handler.sendMessage(msg);
                LogUtil.e("下载中:" + progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                Message msg = handler.obtainMessage();
                msg.what = 2;
                // The exception travels with the message, but the handler's what 2 branch only
                // shows a toast and does not read it.
                msg.obj = e;
                handler.sendMessage(msg);
                LogUtil.e("下载失败:" + e);

            }
        });
    }

    /**
     * Callback contract between DownloadUtil and this dialog, implemented anonymously in downFile;
     * each method maps to one handler message code.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
