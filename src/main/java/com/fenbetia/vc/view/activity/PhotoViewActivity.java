/*
 * Shows one image from the "url" Intent extra in a PhotoView; tapping the image or the back button
 * closes the screen.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.view.View;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.dorretra.fengutils.utils.ImageLaoder;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;

/**
 * 查看图片
 */
public class PhotoViewActivity extends BaseActivity {
    PhotoView photo_view;
    private String url;


    /**
     * Matches by view id, so the binding's two listeners share this one method.
     */
    public void onClick(View view){
       switch (view.getId()){
           case R.id.btn_left:
           case R.id.photo_view:
               finish();
               break;
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photoview);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    private void initView() {
        // No default is applied; the extra is passed to the loader exactly as received.
        url = getIntent().getStringExtra("url");
        ImageLaoder.ImageUrl(activity, photo_view, url);
    }
}
