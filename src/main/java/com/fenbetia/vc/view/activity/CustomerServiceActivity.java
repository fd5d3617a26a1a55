/*
 * Sets up the WebView, then takes one of two paths: a help item's HTML, rewritten so images fit,
 * or a remote address; both end on the same view and only btn_left leaves.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.HelpBeanVo;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 客服/网页: loads the "url" extra under the "title" extra (客服 when none is given), or shows
 * the HTML of a help item without video passed as "vo".
 */
public class CustomerServiceActivity extends BaseActivity {
    TextView text_titlename;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        initView();
    }

    private void initView() {
        WebSettings settings = webView.getSettings();
        // Settings are applied before either load below, so both the HTML and the remote page run
        // with scripts and DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this page, not in another app.
                view.loadUrl(url);
                return true;
            }
        });

        HelpBeanVo.ItemVo vo = (HelpBeanVo.ItemVo) getIntent().getSerializableExtra("vo");
        // The item wins: when "vo" is present the "title" and "url" extras are never read.
        if (vo != null) {
            text_titlename.setText(vo.getTitle());
            // With a null base URL the page loads as about:blank, so only absolute image and link
            // addresses in the HTML work.
            webView.loadDataWithBaseURL(null, getNewContent(vo.getContent()), "text/html", "UTF-8", null);
            return;
        }
        String title = getIntent().getStringExtra("title");
        text_titlename.setText(TextUtils.isEmpty(title) ? getString(R.string.kefu) : title);
        String url = getIntent().getStringExtra("url");
        // The service link is null until the home tab's index request has returned.
        if (TextUtils.isEmpty(url)) {
            warnToast(getIDString(R.string.tips01));
            return;
        }
        webView.loadUrl(url);
    }

    /**
     * Fits every img to the page width, as VideoWebActivity does.
     */
    private String getNewContent(String htmltext) {
        // Jsoup wraps a fragment in html, head and body, so the returned text is a full document.
        Document doc = Jsoup.parse(htmltext);
        for (Element element : doc.getElementsByTag("img")) {
            // For example <img src="a.png" width="640"> becomes width="100%" height="auto",
            // keeping the image's ratio.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // No presenter: this screen makes no requests of its own.
        return null;
    }
}
