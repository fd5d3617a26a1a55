/*
 * Shows a help item from the "vo" intent extra: its title, an optional video and its HTML content
 * in a WebView. initview plays the video only when the item has a non-empty video URL, and hides
 * the video view otherwise. The HTML is rewritten with jsoup so images fill the width; after each
 * page load a script caps image width again, and links open inside the same WebView.
 */
package com.fenbetia.vc.view.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.HelpBeanVo;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * @描述 视频加文本播放
 */
public class VideoWebActivity extends BaseActivity {
    /**
     * Read in onCreate; initview runs only when it is non-null.
     */
    private HelpBeanVo.ItemVo itemVo;

    /**
     * Assigned by VideoWebActivity_ViewBinding rather than looked up in initview.
     */
    VideoView videoView;
    WebView webview;
    private TextView title;
    private Button btn_left;

    /**
     * oncreat
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_web);
        try {
            itemVo = (HelpBeanVo.ItemVo) this.getIntent().getSerializableExtra("vo");
        } catch (NullPointerException e) {
            // After the warning the screen stays open but empty.
            warnToast(getIDString(R.string.tips01));
            return;
        }
        // A missing extra reads as null without throwing.
        if (itemVo == null) {
            warnToast(getIDString(R.string.tips01));
            return;
        }

        initview();


    }

    /**
     * 初始化布局
     */
    private void initview() {
        webview = findViewById(R.id.web_view);
        title = findViewById(R.id.text_titlename);
        btn_left = findViewById(R.id.btn_left);
        title.setText(itemVo.getTitle());
        btn_left.setOnClickListener((View v) -> {
            finish();
        });

        // A null or empty URL hides the video view; the length check repeats the empty check.
        if (itemVo.getVideo_url() != null && !itemVo.getVideo_url().equals("") && itemVo.getVideo_url().length() > 0) {
            videoView.setVisibility(View.VISIBLE);
            final Uri uri = Uri.parse(itemVo.getVideo_url());
            MediaController mediaController = new MediaController(this);
            mediaController.setVisibility(View.INVISIBLE);
            videoView.setMediaController(mediaController);
            videoView.setOnCompletionListener(new PlayerOnCompletionListener());
            videoView.setVideoURI(uri);
            videoView.start();

        } else {
            videoView.setVisibility(View.GONE);
        }

        WebSettings settings = webview.getSettings();

        // JavaScript is needed for the script that imgReset runs.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        title.setText(itemVo.getTitle());
        settings.setDisplayZoomControls(false);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                imgReset();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this WebView instead of being handed to another app.
                view.loadUrl(url);  //在当前的webview中跳转到新的url
                return true;
            }
        });
        webview.loadDataWithBaseURL(null, getNewContent(itemVo.getContent()), "text/html", "UTF-8", null);
    }

    private String getNewContent(String htmltext){

        // Example: <img src=a.png> becomes <img src=a.png width=100% height=auto>, and
        // doc.toString returns the whole document with the html and body tags jsoup adds.
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width","100%").attr("height","auto");
        }

        return doc.toString();
    }
    private void imgReset() {
        // Sets CSS max-width 100% and height auto on every image after load, so images also fit
        // where inline styles override the width attribute.
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // This screen uses no presenter.
        return null;
    }

    private class PlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // At the end the video pauses on its last frame instead of replaying.
            videoView.pause();
        }
    }
}
