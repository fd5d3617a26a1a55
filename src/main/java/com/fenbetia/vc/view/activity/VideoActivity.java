/*
 * Plays a task's video from the URL in the "task" intent extra and, once playback completes,
 * either replays it, opens a quiz, or asks the presenter to pay the reward.
 * PlayerOnCompletionListener picks among these from the task log status, the question list and the
 * task status. showPopQuestion walks the questions in order and shows the commit button only once
 * every answer is right; confirming it calls receive, and receiveSuccess posts an asset update on
 * EventBus and closes the screen. The lifecycle methods pause and restart the video, the close
 * button asks for confirmation unless the task log status is 2, and rotation resizes the view.
 */
package com.fenbetia.vc.view.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.VideoView;

import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.presenter.TaskContacts;
import com.fenbetia.vc.presenter.TaskPtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;
import com.fenbetia.vc.weight.QuestionRadioGroupView;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 视频播放
 */
public class VideoActivity extends BaseActivity<TaskContacts.TaskPtr> implements TaskContacts.TaskUI {
    /**
     * Task read from the intent in initView; the close, completion, quiz and reward callbacks all
     * read it, so they rely on initView having run.
     */
    private TaskVo.TaskInfoVo vo;
    /**
     * Not looked up in this class; VideoActivity_ViewBinding assigns it, and initView and the
     * lifecycle methods dereference it.
     */
    VideoView videoView;
    /**
     * Position of the question being answered: reset to 0 whenever the quiz opens, raised by one
     * per correct pick, and clamped back to the last question if it runs past it.
     */
    private int newQuestionIndex = 0;
    /**
     * Created from a raw resource in initView, then stopped and released in onDestroy.
     */
    private MediaPlayer player;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // vo is null on a new instance, so initView runs on each creation.
        if (vo == null) {
            initView();
        }
    }

    private void initView() {
        vo = (TaskVo.TaskInfoVo) getIntent().getSerializableExtra("task");
        player = MediaPlayer.create(this, R.raw.debi);


        final Uri uri = Uri.parse(vo.getUrl());
        MediaController mediaController = new MediaController(this);
        // The controller is attached but kept invisible, so no playback controls appear over the
        // video.
        mediaController.setVisibility(View.INVISIBLE);
        videoView.seekTo(20000);
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(new PlayerOnCompletionListener());
        // Any info event from the player, such as buffering or rendering start, hides the loading
        // indicator; returning true marks the event handled.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                hideLoading();
                return true;
            }
        });
        // On a playback error the user is warned and the screen closes; returning true keeps
        // VideoView from showing its own error dialog.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                warnToast("视频加载失败！请切换网络再试！");
                finish();
                return true;
            }
        });
        // The loading indicator stays up until the first info event arrives.
        showLoading();
        // The video view is touched on the UI thread only.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoView.setVideoURI(uri);
                videoView.start();
            }
        });
    }

    /**
     * 重写暂停方法，退出页面暂停视频
     */
    @Override
    protected void onPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        super.onPause();
    }

    /**
     * 页面恢复时，继续播放视频
     */
    @Override
    protected void onResume() {
        // Loading is shown and playback started on every resume, including the first one right
        // after onCreate, where initView has already called start.
        showLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoView.start();
            }
        });
        super.onResume();
    }

    /**
     * Called for the close button through VideoActivity_ViewBinding; the video is paused first so
     * it holds still while the dialog is open.
     */
    public void onClick(View view) {
        videoView.pause();
        // The condition reduces to: no task log, or a log whose status is not 2; then leaving
        // needs confirmation, otherwise the screen closes at once.
        if (vo.getTaskLog() == null || (vo.getTaskLog() != null && vo.getTaskLog().getStatus() != 2)) {
            PublicDialog dialog = new PublicDialog(VideoActivity.this,
                    new DalogClickListener() {
                        @Override
                        public void onConfirm(Object object) {
                            // Confirm stops and releases the video before finishing; cancel
                            // resumes playback.
                            videoView.stopPlayback();
                            videoView.suspend();
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            videoView.start();


                        }
                    });
            dialog.show();
            dialog.setPopTitle(getText(R.string.wenxintishi).toString());
            dialog.setContentTitle("");
            dialog.setContent(getText(R.string.tips05).toString());
        } else {
            videoView.stopPlayback();
            videoView.suspend();
            finish();
        }
    }

    /**
     * 横竖屏切换时调整视频尺寸
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With no video view there is nothing to resize.
        if (videoView == null) {
            return;
        }
        // Landscape: the window goes fullscreen and the view takes the full display width and
        // height in pixels.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().invalidate();
            float width = getWidthInPx(this);
            float height = getHeightInPx(this);
            videoView.getLayoutParams().height = (int) height;
            videoView.getLayoutParams().width = (int) width;
        } else {
            // Portrait: the fullscreen and no-limits flags are cleared, and the view keeps the
            // screen width with a fixed height of 800 px.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            float width = getWidthInPx(this);
            videoView.getLayoutParams().height = 800;
            videoView.getLayoutParams().width = (int) width;
        }
    }

    /**
     * 获取屏幕高度(px)
     */
    public final float getHeightInPx(Context context) {
        // Pixel height from the context's display metrics, returned as a float for the size math
        // in onConfigurationChanged.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度（px）
     */
    public final float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The presenter callbacks with empty bodies do nothing here; of the callbacks, only
     * receiveSuccess and failure act.
     */
    public void callbackSuccess(String result) {

    }

    public void uploadSuccess(String url, String path) {

    }

    public void indexSuccess(TaskVo result) {

    }

    public void noviceSuccess(TaskVo.NewUserTaskVo vo) {

    }

    public void cashOutSuccess(String result) {

    }

    public void receivedSuccess(TaskVo vo) {

    }

    /**
     * Runs after a successful receive request. The price argument picks the message, but the
     * amount shown is the task's own price; a price that is not a number makes Double.valueOf
     * throw.
     */
    @Override
    public void receiveSuccess(String msg, String flow, String remaining, String completed, String price) {
        if (Double.valueOf(price) > 0) {
            successToast("奖励" + vo.getPrice() + "已到账！");
        } else {
            successToast("奖励已到账！");

        }
        // UPDATE_ASSET tells subscribers to refresh the balance; after that the video is stopped
        // and released and the screen closes.
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        videoView.stopPlayback();
        videoView.suspend();
        finish();
    }


    public void submitSuccess(String result) {

    }

    /**
     * The presenter's receive call leads back to receiveSuccess or failure.
     */
    @Override
    public TaskContacts.TaskPtr onBindPresenter() {
        return new TaskPtr(this);
    }

    /**
     * 弹出答题
     */
    private void showPopQuestion() {

        newQuestionIndex = 0;
        // size is read once and must be at least 1; the completion listener checks for a non-empty
        // list before calling here.
        final int size = vo.getQuestion().size();
        // The quiz is always shown in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PublicDialog dialog = new PublicDialog(VideoActivity.this,
                new DalogClickListener() {
                    @Override
                    public void onConfirm(Object object) {
                        // Confirm is visible only after every answer is right, and asks the
                        // presenter for the reward.
                        getPresenter().receive(String.valueOf(vo.getId()));

                    }

                    @Override
                    public void onCancel() {
                        // Cancel stops and releases the video and closes the screen.
                        videoView.stopPlayback();
                        videoView.suspend();
                        finish();
                    }
                });
        dialog.show();

        final QuestionRadioGroupView questionRadioGroupView = new QuestionRadioGroupView(this);
        // Fills one radio button for each option of the first question; buttons past the option
        // count keep their default visibility.
        for (int i = 0; i < vo.getQuestion().get(newQuestionIndex).getSelect().size(); i++) {
            questionRadioGroupView.getRadioButtons().get(i).setVisibility(View.VISIBLE);
            questionRadioGroupView.getRadioButtons().get(i).setText(vo.getQuestion().get(newQuestionIndex).getSelect().get(i));
        }
        // Each pick is checked against the current question's answer. Trace with 2 questions: a
        // right pick at index 0 moves to 1 and shows the second question; a right pick at 1 moves
        // to 2, which equals size, so commit appears; a wrong pick warns and hides commit.
        questionRadioGroupView.getRadioGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's text is compared with the answer by equals, so an option's
                // text must match the answer exactly.
                String picked = ((RadioButton) questionRadioGroupView.findViewById(checkedId)).getText().toString();
                if (newQuestionIndex <= size - 1) {
                    if (vo.getQuestion().get(newQuestionIndex).getAnswer().equals(picked)) {
                        newQuestionIndex++;
                        if (newQuestionIndex >= size) {
                            dialog.setCommitVisibility(true);
                        } else {
                            successToast(getIDString(R.string.xiayiti));
                            dialog.setContentTitle(vo.getQuestion().get(newQuestionIndex).getQuestion());
                            for (int i = 0; i < vo.getQuestion().get(newQuestionIndex).getSelect().size(); i++) {
                                questionRadioGroupView.getRadioButtons().get(i).setVisibility(View.VISIBLE);
                                questionRadioGroupView.getRadioButtons().get(i).setText(vo.getQuestion().get(newQuestionIndex).getSelect().get(i));
                            }
                            // Buttons past this question's options are hidden again.
                            for (int i = vo.getQuestion().get(newQuestionIndex).getSelect().size(); i < questionRadioGroupView.getRadioButtons().size(); i++) {
                                questionRadioGroupView.getRadioButtons().get(i).setVisibility(View.GONE);
                            }
                            ((RadioButton) questionRadioGroupView.findViewById(checkedId)).setChecked(false);

                        }
                    } else {
                        warnToast("仔细回想，重新选择正确答案！");
                        dialog.setCommitVisibility(false);
                    }
                } else {

                    // Reached only once the index has passed the last question, so the check fails
                    // and the index is clamped back to size - 1: with size 2, index 2 becomes 1,
                    // and the next pick re-checks the last question.
                    if (newQuestionIndex < size && vo.getQuestion().get(newQuestionIndex).getAnswer().equals(picked)) {
                        dialog.setCommitVisibility(true);
                    } else {
                        if (newQuestionIndex >= size) {
                            newQuestionIndex = size - 1;
                        }
                        warnToast("仔细回想，重新选择正确答案！");
                        dialog.setCommitVisibility(false);
                    }
                }

            }
        });

        // The title and first question are set, and commit and cancel are hidden; commit appears
        // only through the pick listener.
        dialog.setPopTitle(getText(R.string.datisongxianjin).toString());
        dialog.setContentTitle(vo.getQuestion().get(newQuestionIndex).getQuestion());
        dialog.addContentView(questionRadioGroupView);
        dialog.setCommitVisibility(false);
        dialog.setCancelVisibility(false);
    }

    /**
     * A failed request restarts the paused or finished video before BaseActivity's failure
     * handling runs.
     */
    @Override
    public void failure(String error) {
        videoView.start();
        super.failure(error);
    }

    @Override
    protected void onDestroy() {
        // Both players are released here, whichever way the screen closes.
        if (player != null) {
            player.stop();
            player.release();
        }
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.suspend();
        }

        super.onDestroy();
    }

    /**
     * 播放完成后，弹出答题
     */
    private class PlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {


        @Override
        public void onCompletion(MediaPlayer mp) {
            // The condition reduces to a task log with status 2, and such a task replays.
            // Otherwise a non-empty question list opens the quiz, a task with getTask set and
            // status 0 replays, and any other case requests the reward directly.
            if (vo.getTaskLog() != null && (vo.getTaskLog() == null || vo.getTaskLog().getStatus() == 2)) {
                videoView.start();
            } else {
                if (vo.getQuestion() != null && vo.getQuestion().size() > 0) {
                    showPopQuestion();
                } else if (vo.getTask() != null && vo.getStatus() == 0) {
                    videoView.start();
                } else {
                    getPresenter().receive(String.valueOf(vo.getId()));
                }
            }
        }
    }
}
