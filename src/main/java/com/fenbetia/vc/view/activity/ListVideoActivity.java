/*
 * Shows task videos as a vertical, page-by-page list with the day's totals, and lets the user
 * claim a reward for each item. Task data comes first from the intent and later from the
 * presenter's index call. Pull-to-refresh and load-more drive that call with the page counter and
 * the Refresh flag, which indexSuccess reads to replace or append rows. Layout manager page
 * callbacks, onPause and onResume stop or start video in the attached children. A claim tap goes
 * through the presenter; receiveSuccess then marks the tapped item, plays a sound and hides the
 * second animation after three seconds.
 */
package com.fenbetia.vc.view.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorretra.fengutils.base.QuickAdapter;
import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.ImageLaoder;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.presenter.TaskContacts;
import com.fenbetia.vc.presenter.TaskPtr;
import com.fenbetia.vc.view.adapter.AdapterBtnOnClickIfe;
import com.fenbetia.vc.weight.CustomerVideoView;
import com.fenbetia.vc.weight.MyLayoutManager;
import com.fenbetia.vc.weight.OnViewPagerListener;

import java.util.List;

public class ListVideoActivity extends BaseActivity<TaskContacts.TaskPtr> implements TaskContacts.TaskUI {
    @BindView(R.id.zongrenwu)
    TextView zongrenwu;
    @BindView(R.id.yiling)
    TextView yiling;
    @BindView(R.id.shengyu)
    TextView shengyu;
    @BindView(R.id.gif_1)
    ImageView gif_1;
    @BindView(R.id.gif_2)
    ImageView gif_2;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private MyLayoutManager myLayoutManager;
    private MyAdapter mAdapter;
    /**
     * Rows from the current TaskVo, handed to the adapter at construction; indexSuccess clears or
     * extends it next to the matching adapter call so it tracks the rows shown.
     */
    private List<TaskVo.TaskInfoVo> items;
    /**
     * Claim sound: created in initView, recreated in receiveSuccess when null, released and nulled
     * three seconds after a claim, and released in onDestroy if still held.
     */
    private MediaPlayer player;
    /**
     * Image and status views of the item whose claim button was tapped last; receiveSuccess
     * updates these, so a later tap before the reply moves the update to the newer item.
     */
    private ImageView imageView;
    private TextView textView;
    /**
     * Task category from the "type" extra, 0 when absent, sent as the first argument of every
     * index request.
     */
    private int type;
    /**
     * True while the pending index request came from pull-to-refresh, so indexSuccess replaces the
     * rows instead of appending them.
     */
    private boolean Refresh = false;
    /**
     * Page sent with index: refresh resets it to 1 and each load-more increments it first, so two
     * load-mores after a refresh ask for pages 2 and 3.
     */
    private int page = 1;
    private TaskVo vo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video);
        // The "task" extra must hold a TaskVo; otherwise vo is null and the next line throws.
        vo = (TaskVo) getIntent().getSerializableExtra("task");
        items = vo.getItems();
        type = getIntent().getIntExtra("type", 0);
        initView();
        initListener();
    }

    private void initView() {
        // Prepared up front so the first successful claim can start the sound without creating it.
        player = MediaPlayer.create(this, R.raw.debi);
        mRecyclerView = findViewById(R.id.recyclerView);
        myLayoutManager = new MyLayoutManager(this, OrientationHelper.VERTICAL, false);
        Glide.with(this).load(R.drawable.gif_1).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(gif_1);
        Glide.with(this).load(R.drawable.gif_2).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(gif_2);
        zongrenwu.setText("今日总任务\n$" + vo.getFlow());
        yiling.setText("今日已领\n$" + vo.getCompleted());
        shengyu.setText("今日剩余\n$" + vo.getRemaining());
        // An item's claim button passes its TaskInfoVo here, and its id goes to the presenter as a
        // string.
        mAdapter = new MyAdapter(items, this, new AdapterBtnOnClickIfe() {
            @Override
            public void onClick(Object object) {
                TaskVo.TaskInfoVo task = (TaskVo.TaskInfoVo) object;
                getPresenter().receive(String.valueOf(task.getId()));
            }
        });
        mRecyclerView.setLayoutManager(myLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, this);
        refreshLayout.setOnRefreshListener(listenerAdapter);
    }

    private RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Refresh always asks for page 1 and marks the reply as a replacement.
            Refresh = true;
            page = 1;
            getPresenter().index(String.valueOf(type), "", String.valueOf(page));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            page++;
            getPresenter().index(String.valueOf(type), "", String.valueOf(page));
        }
    };

    private void initListener() {
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            // Releases child 0 when moving to the next page and child 1 otherwise; getChildAt
            // gives null when no such child is attached, and the resulting NullPointerException is
            // ignored.
            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e("this", "释放位置:" + position + " 下一页:" + isNext);
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                try {
                    releaseVideo(index);
                } catch (NullPointerException e) {

                }

            }

            @Override
            public void onPageSelected(final int position, boolean bottom) {
                Log.e("this", "选择位置:" + position + " 下一页:" + bottom);
                playVideo(0);
            }
        });
    }

    @Override
    public void indexSuccess(TaskVo vo) {
        this.vo = vo;
        zongrenwu.setText("今日总任务\n$" + vo.getFlow());
        yiling.setText("今日已领\n$" + vo.getCompleted());
        shengyu.setText("今日剩余\n$" + vo.getRemaining());
        if (Refresh) {
            items.clear();
            refreshLayout.finishRefreshing();
            mAdapter.setAdd(vo.getItems());
            items.addAll(vo.getItems());
        } else {
            if (vo.getItems().size() > 0) {
                mAdapter.addAll(vo.getItems());
                items.addAll(vo.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Bound to btn_left by the binding class; quick repeat taps are ignored and the back button
     * closes the screen.
     */
    public void onClick(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // player can already be null here after the delayed release in receiveSuccess.
        if (player != null) {
            player.stop();
            player.release();
        }
        super.onDestroy();
    }

    /**
     * Binds each TaskInfoVo to item_view_pager: rounded cover, video URI, price, type name, title
     * and the unclaimed status label. The claim button records the item's image and status views
     * in the activity before calling the listener.
     */
    class MyAdapter extends QuickAdapter<TaskVo.TaskInfoVo> {
        private AdapterBtnOnClickIfe listener;
        /**
         * Last position passed to convert, overwritten on every bind, so getIndex reports the most
         * recently bound row, not the row on screen.
         */
        private int index = 0;

        public MyAdapter(List<TaskVo.TaskInfoVo> items, Activity activity, AdapterBtnOnClickIfe listener) {
            super(items, activity);
            this.listener = listener;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_view_pager;
        }

        @Override
        public void convert(final VH holder, final TaskVo.TaskInfoVo data, int position) {
            index = position;
            ImageLaoder.ImageLoadRound(ListVideoActivity.this, holder.getView(R.id.img_thumb), data.getCover());
            CustomerVideoView videoView = holder.getView(R.id.video_view);
            // Only sets the source; playback begins when playVideo runs for this page.
            videoView.setVideoURI(Uri.parse(data.getUrl()));
            holder.setText(R.id.price, "YA币：$" + data.getPrice());
            holder.setText(R.id.typename, data.getType_name());
            holder.setText(R.id.txt_title, data.getTitle());
            // The status label is reset on every bind, so a recycled row shows the unclaimed text
            // again.
            holder.setText(R.id.status, "领取Y币");
            holder.onClickListener(R.id.receive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageView = holder.getView(R.id.img_hongbao);
                    textView = holder.getView(R.id.status);
                    listener.onClick(data);
                }
            });
        }

        public int getIndex() {
            return index;
        }
    }


    @Override
    public void receiveSuccess(String msg, String flow, String remaining, String completed, String price) {
        gif_2.setVisibility(View.VISIBLE);
        if (player != null) {
            player.start();
        } else {
            player = MediaPlayer.create(this, R.raw.debi);
            player.start();
        }
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.img_24);
        }
        if (textView != null) {
            textView.setText("已领取");
        }
        successToast("奖励" + price + "已到账！");
        zongrenwu.setText("今日总任务\n$" + flow);
        yiling.setText("今日已领\n$" + completed);
        shengyu.setText("今日剩余\n$" + remaining);
        // After 3000 ms gif_2 is hidden and the player released and nulled, so the next claim
        // creates a fresh one; an IllegalStateException from stop is ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gif_2.setVisibility(View.GONE);
                try {
                    if (player != null){
                        player.stop();
                        player.release();
                        player =null;
                    }
                } catch (IllegalStateException e) {

                }
            }
        }, 3000);
    }

    /**
     * These TaskUI callbacks have no work on this screen and stay empty.
     */
    @Override
    public void callbackSuccess(String msg) {

    }

    @Override
    public void uploadSuccess(String url, String path) {

    }

    @Override
    public void cashOutSuccess(String msg) {
    }

    @Override
    public void submitSuccess(String msg) {
    }

    @Override
    public void noviceSuccess(TaskVo.NewUserTaskVo vo) {

    }

    @Override
    public void receivedSuccess(TaskVo vo) {

    }

    @Override
    public TaskContacts.TaskPtr onBindPresenter() {
        return new TaskPtr(this);
    }

    @Override
    protected void onPause() {
        try {
            releaseVideo(0);
        }catch (NullPointerException e){

        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Playback restarts in the shown page, the first attached child as in onPageSelected; a
        // missing child is ignored.
        try {
            playVideo(0);
        }catch (NullPointerException e){

        }
        super.onResume();
    }

    /**
     * Stops playback in the child at index, fades its thumbnail back in and its play button out.
     * It throws NullPointerException when no child exists at index, so every caller catches it.
     */
    private void releaseVideo(int index) {
        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imageView = itemView.findViewById(R.id.img_thumb);
        ImageView mPlayBtn = itemView.findViewById(R.id.img_play);
        videoView.stopPlayback();
        imageView.animate().alpha(1).start();
        mPlayBtn.animate().alpha(0).start();
    }

    /**
     * Starts the video in the child at index and wires its play button to pause or resume it. The
     * button shows at 0.7 alpha while paused and is hidden while playing.
     */
    private void playVideo(int index) {
        View itemView = mRecyclerView.getChildAt(index);
        final CustomerVideoView videoView = itemView.findViewById(R.id.video_view);
        final ImageView imgPlay = itemView.findViewById(R.id.img_play);
        final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        final RelativeLayout layout = itemView.findViewById(R.id.root_view);
        // A one-element array lets the anonymous listener store the player, since captured locals
        // must be effectively final.
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
        // On the first info event the player loops and the thumbnail fades out over 200 ms;
        // returning false leaves the event unhandled.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                mediaPlayer[0] = mp;
                mp.setLooping(true);
                imgThumb.animate().alpha(0).setDuration(200).start();
                return false;
            }
        });
        videoView.start();
        imgPlay.setOnClickListener(new View.OnClickListener() {
            boolean play = true;
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(0.7f).start();
                    videoView.pause();
                    play = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    videoView.start();
                    play = true;
                }
            }
        });

    }

}
