/*
 * Plays the video at the "url" extra in a VideoView, looping it with its controls hidden. A
 * loading indicator shows until the first info event. On an error the screen shows a toast and
 * closes. Playback pauses in onPause and restarts in onResume, the close button and onDestroy stop
 * and release it, and rotation switches between a full-screen size and a fixed portrait height.
 */
package com.fenbetia.vc.view.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;

public class UrlVideoActivity extends BaseActivity {
  private String url;
  private int newQuestionIndex = 0;
  /**
   * Created from a raw resource here and released in onDestroy.
   */
  private MediaPlayer player;
  @BindView(R.id.video_view)
  VideoView videoView;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video);
    // 初始化视频
    initView();
  }

  private void initView() {
    url = getIntent().getStringExtra("url");

    player = MediaPlayer.create(this, R.raw.debi);
    final Uri uri = Uri.parse(url);
    MediaController mediaController = new MediaController(this);
    // The controller is attached but invisible, so no playback controls appear.
    mediaController.setVisibility(View.INVISIBLE);
    videoView.seekTo(20 * 1000);//指定从第20s开始播放
    videoView.setMediaController(mediaController);
    videoView.setOnCompletionListener(new PlayerOnCompletionListener());

    // Any info event hides the loading indicator, and returning true marks the event handled.
    videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
      @Override
      public boolean onInfo(MediaPlayer mp, int what, int extra) {
        hideLoading();
        return true;
      }
    });

    // Returning true marks the error handled, so the completion listener does not run after a
    // failure.
    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
        warnToast("视频加载失败！请切换网络再试！");
        finish();
        return true;
      }
    });
    showLoading();
    // The video view is touched on the UI thread only.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        videoView.setVideoURI(uri);
        //开始播放
        videoView.start();
      }
    });
  }

  @Override
  protected void onPause() {
    // Only pauses when playback is active.
    if (videoView.isPlaying()) {
      videoView.pause();
    }

    super.onPause();
  }

  @Override
  protected void onResume() {
    // Shows the indicator again; the next info event hides it.
    showLoading();
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        //开始播放
        videoView.start();
      }
    });
    super.onResume();
  }

  @OnClick({R.id.btn_close})
  public void onClick(View view) {
    // Stops and releases playback before leaving, so that it does not go on after the close.
    videoView.pause();
    videoView.stopPlayback();
    videoView.suspend();
    finish();
  }

  /**
   * Restarting when playback completes makes the video loop.
   */
  private class PlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
      videoView.start();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Skips resizing once the view has been unbound.
    if (videoView == null)
      return;
    int mCurrentOrientation = getResources().getConfiguration().orientation;
    // Checks the orientation of the screen
    if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
      // Landscape goes full screen and sizes the view to the whole display.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // 刷新
      getWindow().getDecorView().invalidate();
      float screenWidth = getWidthInPx(this);
      float screenHeight = getHeightInPx(this);
      videoView.getLayoutParams().height = (int) screenHeight;
      videoView.getLayoutParams().width = (int) screenWidth;
    } else {
      WindowManager.LayoutParams attr = getWindow().getAttributes();
      attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().setAttributes(attr);
      // Portrait leaves full screen, and the view takes the full width with a fixed height of 800
      // px.
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      float screenWidth = getWidthInPx(this);
      videoView.getLayoutParams().height = 800;
      videoView.getLayoutParams().width = (int) screenWidth;
    }
  }

  @Override
  public void failure(String msg) {
    // Restarts the video before the base class handles the failure message.
    videoView.start();
    super.failure(msg);
  }

  @Override
  protected void onDestroy() {
    // Releases the raw-resource player, then stops and suspends the video view.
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
   * Display metrics give the size in the current orientation, so width and height swap after a
   * rotation.
   */
  public final float getHeightInPx(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  public final float getWidthInPx(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  @Override
  public IBaseXPresenter onBindPresenter() {
    return null;
  }
}
