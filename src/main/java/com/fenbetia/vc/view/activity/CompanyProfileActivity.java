/*
 * Shows a fixed screen whose back button closes it and whose three images open other screens when
 * tapped. The first opens UrlVideoActivity with a fixed stream address. The other two open
 * ZoomActivity with a bundled image resource. No presenter is bound.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.dorretra.fengutils.utils.ButtonUtils;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;

public class CompanyProfileActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile);
    }

    public void onClick(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Only the image cases build an intent; back finishes instead, and any other id leaves
        // intent null so nothing starts.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.iv_1:
                intent = new Intent(this, UrlVideoActivity.class);
                intent.putExtra("url", "https://video.example/intro/index.m3u8");
                break;
            case R.id.iv_2:
                intent = new Intent(this, ZoomActivity.class);
                // The image is passed under "img" as an int resource id, not as a bitmap or path.
                intent.putExtra("img", R.mipmap.info1);
                break;
            case R.id.iv_3:
                intent = new Intent(this,ZoomActivity.class);
                intent.putExtra("img", R.mipmap.info2);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }
}
