/*
 * Drives one video page through its lifecycle. initView reads the TaskInfoVo argument, fills the
 * texts and cover, and points the CustomerVideoView at a proxied URL. loadData starts playback the
 * first time the page is shown, and setUserVisibleHint pauses or resumes it on later page changes.
 * Each handler checks vo first, so a page built without an argument does nothing. receiveSuccess
 * marks the page as claimed, stores the returned totals in PageActivity's static fields, then
 * posts UPDATE_TAB3 on EventBus.
 */
package com.fenbetia.vc.view.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorretra.fengutils.utils.ImageLaoder;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.MyApplication;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.presenter.TaskContacts;
import com.fenbetia.vc.presenter.TaskPtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.view.activity.PageActivity;
import com.fenbetia.vc.weight.CustomerVideoView;

import org.greenrobot.eventbus.EventBus;

/**
 * One page of PageActivity's video pager: the task in the "URL" argument, played through the
 * video cache while the page is the one shown, with the same page layout as ListVideoActivity.
 * Receiving the reward updates PageActivity's totals.
 */
public class VideoFragment extends VideoBaseFragment<TaskContacts.TaskPtr> implements TaskContacts.TaskUI {
    CustomerVideoView videoView;
    ImageView img_thumb;
    ImageView img_play;
    ImageView img_hongbao;
    TextView txt_title;
    TextView typename;
    TextView price;
    TextView status;

    /**
     * Null until initView finds a "URL" argument; stays null on a page built without one.
     */
    private TaskVo.TaskInfoVo vo;

    @Override
    protected int getLayoutId() {
        return R.layout.item_view_pager;
    }

    @Override
    protected void initView() {
        // The adapter gives no arguments when its list is empty.
        if (getArguments() != null) {
            vo = (TaskVo.TaskInfoVo) getArguments().getSerializable("URL");
        }
        if (vo == null) {
            return;
        }
        ImageLaoder.ImageLoadRound(getActivity(), img_thumb, vo.getCover());
        txt_title.setText(vo.getTitle());
        typename.setText(vo.getType_name());
        price.setText("YA币：$" + vo.getPrice());
        status.setText("领取Y币");
        // The URL goes through the application's caching proxy, so playback reads through the
        // cache rather than straight from the source address.
        videoView.setVideoURI(Uri.parse(MyApplication.getProxy().getProxyUrl(vo.getUrl())));
        // Once playback starts the video loops and the cover fades out.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The listener runs for every info event, so looping is set and the fade started
                // each time; repeating them leaves the same state.
                mp.setLooping(true);
                img_thumb.animate().alpha(0).setDuration(200).start();
                // Returning false leaves the event to the default handling.
                return false;
            }
        });
    }

    /**
     * Runs once, the first time this page is the one shown.
     */
    @Override
    protected void loadData() {
        if (vo != null) {
            videoView.start();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Read before super runs, so the value from before this call decides; a page shown for the
        // first time is left to loadData.
        boolean loaded = isLoadCompleted;
        super.setUserVisibleHint(isVisibleToUser);
        // After the first load, paging away pauses the video and paging back resumes it.
        if (loaded && vo != null && videoView != null) {
            if (isVisibleToUser) {
                videoView.start();
            } else {
                videoView.pause();
            }
        }
    }

    public void onClickView(View view) {
        if (vo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_play:
                if (videoView.isPlaying()) {
                    // Pausing leaves the play icon partly visible; starting playback hides it.
                    img_play.animate().alpha(0.7f).start();
                    videoView.pause();
                } else {
                    img_play.animate().alpha(0f).start();
                    videoView.start();
                }
                break;
            case R.id.receive:
                // The task id is sent as a string.
                getPresenter().receive(String.valueOf(vo.getId()));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) {
            // Stops the player when the view is torn down, so it does not keep playing off screen.
            videoView.stopPlayback();
        }
        super.onDestroyView();
    }

    @Override
    public void receiveSuccess(String msg, String flow, String remaining, String completed, String price) {
        // The red packet icon and the status text switch to the claimed state.
        img_hongbao.setImageResource(R.mipmap.img_24);
        status.setText("已领取");
        successToast("奖励" + price + "已到账！");
        // PageActivity shows these totals on UPDATE_TAB3.
        PageActivity.flow = flow;
        PageActivity.remaining = remaining;
        PageActivity.completed = completed;
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_TAB3));
    }

    /**
     * Other TaskUI callbacks; this page sends only the receive request.
     */
    @Override
    public void indexSuccess(TaskVo vo) {
    }

    @Override
    public void receivedSuccess(TaskVo vo) {
    }

    @Override
    public void callbackSuccess(String msg) {
    }

    @Override
    public void submitSuccess(String msg) {
    }

    @Override
    public void noviceSuccess(TaskVo.NewUserTaskVo vo) {
    }

    @Override
    public void cashOutSuccess(String msg) {
    }

    @Override
    public void uploadSuccess(String url, String path) {
    }

    @Override
    public TaskContacts.TaskPtr onBindPresenter() {
        return new TaskPtr(this);
    }
}
