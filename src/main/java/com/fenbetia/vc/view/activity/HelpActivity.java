/*
 * Shows a help list parsed from JSON stored in LoginSp, picking the new-user help when the
 * launching intent's type extra is 2 and the general help otherwise. Gson turns the stored string
 * into HelpBeanVo, whose item list feeds HelpAdapter. A tap passes the chosen item as a
 * serializable extra to a video page, or to customer service when a general item has no video URL.
 * No presenter is bound.
 */
package com.fenbetia.vc.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.dorretra.fengutils.base.QuickAdapter;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.google.gson.Gson;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.HelpBeanVo;
import com.fenbetia.vc.utils.sp.LoginSp;

import java.io.Serializable;
import java.util.List;

/**
 * 帮助页面
 */
public class HelpActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.text_titlename)
    TextView mTextTitleName;
    private HelpBeanVo vo;
    /**
     * Read from the "type" intent extra; a missing extra leaves 0, which selects the general help.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_list);

        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        if (type == 2) {
            // Depends on the help JSON having been saved in LoginSp before this screen opens,
            // since vo.getData() is read right after parsing.
            vo = new Gson().fromJson(LoginSp.getInstance().getNewUserHelpInfo(), HelpBeanVo.class);
        } else {
            vo = new Gson().fromJson(LoginSp.getInstance().getHelpInfo(), HelpBeanVo.class);
        }

        HelpAdapter adapter = new HelpAdapter(vo.getData(), this);
        adapter.setOnItemClickListener((view, holder, position) -> {
            if (type == 2) {
                // New-user items always open the video page, with or without a video URL; the item
                // is cast to Serializable so it can be put in the intent.
                startActivity(new Intent(this, VideoWebActivity.class).putExtra("vo", (Serializable) vo.getData().get(position)));
            } else {
                // A null or empty URL sends the item to CustomerServiceActivity instead of the
                // video page.
                if (vo.getData().get(position).getVideo_url() != null && !vo.getData().get(position).getVideo_url().equals("") && vo.getData().get(position).getVideo_url().length() > 0) {
                    startActivity(new Intent(this, VideoWebActivity.class).putExtra("vo", (Serializable) vo.getData().get(position)));
                } else startActivity(new Intent(this, CustomerServiceActivity.class).putExtra("vo", (Serializable) vo.getData().get(position)));
            }
        });
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerView, adapter);
    }

    /**
     * Binds each help item's title and shows the bfbj view only when the item has a non-empty
     * video URL, the same test the click handler uses for general items.
     */
    public class HelpAdapter extends QuickAdapter<HelpBeanVo.ItemVo> {

        public HelpAdapter(List<HelpBeanVo.ItemVo> mData, Activity mContext) {
            super(mData, mContext);
        }

        @Override
        public void convert(QuickAdapter.VH holder, HelpBeanVo.ItemVo vo, int position) {
            holder.setText(R.id.title, vo.getTitle());
            if (vo.getVideo_url() != null && !vo.getVideo_url().equals("") && vo.getVideo_url().length() > 0) {
                holder.setVisible(R.id.bfbj, true);
            } else {
                holder.setVisible(R.id.bfbj, false);
            }
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_help;
        }
    }

    @OnClick({R.id.btn_left})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // Returns null because this screen makes no presenter requests.
        return null;
    }
}
