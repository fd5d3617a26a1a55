/*
 * Shows a static profile page: a background and three images, whose drawables are set in initView.
 * Tapping the first image opens UrlVideoActivity with a fixed stream address under "url". The
 * other two open ZoomActivity with a drawable id under "img". The back button finishes the
 * activity. The screen uses no presenter.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.dorretra.fengutils.utils.ButtonUtils;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;

public class YaProfileActivity extends BaseActivity {
    LinearLayout line1;
    ImageView iv_1;
    ImageView iv_2;
    ImageView iv_3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile);
        initView();
    }

    private void initView() {
        line1.setBackgroundResource(R.mipmap.img_45);
        iv_1.setImageResource(R.mipmap.img_46);
        iv_2.setImageResource(R.mipmap.img_47);
        iv_3.setImageResource(R.mipmap.img_48);
    }

    /**
     * Returns early when ButtonUtils.isFastDoubleClick reports a fast repeat tap, so no second
     * activity is started.
     */
    public void onClick(View v){
        if(ButtonUtils.isFastDoubleClick()){
            return;
        }
        // intent stays null for btn_left and for any other id, so only the three image cases start
        // an activity.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_1:
                intent = new Intent(this, UrlVideoActivity.class);
                intent.putExtra("url", "https://media.example/videos/profile-ld.m3u8");
                break;
            case R.id.iv_2:
                intent = new Intent(this, ZoomActivity.class);
                // ZoomActivity reads this with getIntExtra. No "title" extra is sent, so its title
                // string arrives as null.
                intent.putExtra("img", R.mipmap.info3);
                break;
            case R.id.iv_3:
                intent = new Intent(this, ZoomActivity.class);
                intent.putExtra("img", R.mipmap.info4);
                break;
            case R.id.btn_left:
                finish();
                break;
        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // There is no presenter for this screen.
        return null;
    }
}
