/*
 * A FrameLayout player panel that inflates the video_view layout into itself and switches which
 * child views are visible according to a PlayState. attachHost must run first: it stores the host
 * and fullscreen callback, then inflates and binds the children. Most other methods use those
 * views or the host without checking them. setVideoURI either points the VideoView straight at an
 * unsegmented URL, or, for segmented audio, sets ready and starts a LoadVideoThread, first
 * downloading an index file when no local index exists. The static layoutMode, shared by every
 * instance, decides how setVideoSize applies the new size to this view.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belroria.AppConfig;
import com.belroria.EplayerPluginLibary.DimenRes;
import com.belroria.EplayerPluginLibary.HostActivity;
import com.belroria.EplayerPluginLibary.PluginAnimIds;
import com.belroria.EplayerPluginLibary.PluginLayoutIds;
import com.belroria.EplayerPluginLibary.PluginViewIds;
import com.belroria.image.load.ImageBatchLoader;
import com.belroria.player.model.message.media.MediaMessage;
import com.belroria.player.model.state.ConnectState;
import com.belroria.player.net.index.IndexFileManager;
import com.belroria.playback.timeline.SegmentSource;
import com.belroria.playback.timeline.TimeSegment;

import tv.danmaku.ijk.media.widget.VideoView;

public class MyVideoView extends FrameLayout {

	/**
	 * This field is static, so the mode passed to the most recent attachHost applies to every
	 * instance. In setVideoSize, 0 builds new LinearLayout params and 1 edits existing
	 * RelativeLayout params.
	 */
	public static int layoutMode = 0;
	/**
	 * While true, isPlayingNow returns pendingFlag instead of asking the VideoView.
	 */
	public boolean ready;// 分段音频时为true
	public boolean pendingFlag; // 分段音频的播放标记
	/**
	 * Multiplier for the logo dimensions in updateLogoSize. At its default of 0, the logo is sized
	 * 0 by 0.
	 */
	public double scale = 0;
	public double ratio = 0;
	/**
	 * The last accepted video size. It is written only when both values are positive and is reused
	 * by refreshVideoLayout.
	 */
	int videoWidth = 0, videoHeight = 0;
	HostActivity host;
	/**
	 * Compared in setState, so a request for the current state changes nothing.
	 */
	PlayState state = PlayState.STATE_NONE;// 播放界面状态

	FrameLayout videoViewContainer;
	FrameLayout videoContainer;
	VideoView videoView;
	LinearLayout changpianLayout;
	TextView changpianIcon;
	TextView audioText;

	RelativeLayout stateLayout;// 状态布局
	ImageView logoImage;
	TextView topStateText;
	LinearLayout progressLayout;
	MyProgressBar progressBar;
	View clickOverlay;

	Animation rotateAnimation;
	Handler handler = new PlayerHandler(this);
	FullscreenCallback callback;
	private int lastIndex = -1;
	boolean stateFlag = false;
	tv.danmaku.ijk.media.player.f errorListener = new VideoErrorListener(this);
	tv.danmaku.ijk.media.player.h loadingListener = new VideoLoadingListener(this);
	tv.danmaku.ijk.media.player.k stateListener = new VideoStateListener(this);
	a.a.a.c_2 eventBus = a.a.a.c_2.a();

	public MyVideoView(Context context) {
		super(context);
	}

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Runs from attachHost right after inflation. Every child is looked up by id here, so nothing
	 * that touches these fields works before it.
	 */
	private void bindViews(View view) {
		videoViewContainer = (FrameLayout) view
				.findViewById(PluginViewIds.fl_videoview);
		videoContainer = (FrameLayout) view.findViewById(PluginViewIds.fl_video);
		videoView = (VideoView) view.findViewById(PluginViewIds.my_videoview);
		changpianLayout = (LinearLayout) view
				.findViewById(PluginViewIds.rl_changpian);
		changpianIcon = (TextView) view.findViewById(PluginViewIds.img_changpian);
		audioText = (TextView) view.findViewById(PluginViewIds.tv_audio);
		stateLayout = (RelativeLayout) view.findViewById(PluginViewIds.rl_state);
		logoImage = (ImageView) view
				.findViewById(PluginViewIds.img_video_logo);
		topStateText = (TextView) view
				.findViewById(PluginViewIds.tv_top_state);
		progressLayout = (LinearLayout) view
				.findViewById(PluginViewIds.li_progressbar_bg);
		progressBar = (MyProgressBar) view.findViewById(PluginViewIds.myprogressbar);
		// Mode 1 gives the bar centred LinearLayout params sized to the loading01 image.
		progressBar.applyCenteredLayout(1);

		clickOverlay = view
				.findViewById(PluginViewIds.my_videoview_onclick);
		clickOverlay.setOnClickListener(new OverlayClickListener(this));
		changpianLayout.setOnClickListener(new ChangpianClickListener(this));
		audioText.setOnClickListener(new AudioTextClickListener(this));
		// 视频播放结束
		videoView.setOnCompletionListener(new VideoCompletionListener(this));

		videoView.setOnErrorListener(errorListener);
		videoView.setOnLoadingListener(loadingListener);
		videoView.setOnStateChangedListener(stateListener);

		// Sets the field directly, without the visibility changes that setState would make.
		state = PlayState.STATE_NONE;
		rotateAnimation = AnimationUtils.loadAnimation(getContext(),
				PluginAnimIds.chanpian_rotate);
		// The linear interpolator makes the record icon rotate at a constant speed.
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnimation.setInterpolator(lin);
	}

	/**
	 * 更改VideoView尺寸同时更改视频画面尺寸。据此计算音频标记尺寸
	 */
	public void setVideoSize(int videoWidth, int videoHeight, int margin) {
		// Non-positive sizes are ignored entirely, so the stored size, the layout and the icon all
		// stay unchanged.
		if (videoWidth > 0 && videoHeight > 0) {
			this.videoWidth = videoWidth;
			this.videoHeight = videoHeight;
			// Mode 0 replaces the layout params with new LinearLayout params that carry the margin
			// on all four sides. Mode 1 edits the existing RelativeLayout params in place and
			// ignores margin. Any other mode changes neither, but the VideoView and icon below are
			// still resized.
			switch (layoutMode) {
			case 0:
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						this.videoWidth, this.videoHeight);
				params.setMargins(margin, margin, margin, margin);
				this.setLayoutParams(params);
				break;
			case 1:
				RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) getLayoutParams();
				relativeParams.width = videoWidth;
				relativeParams.height = videoHeight;
				break;
			}
			videoView.setVideoLayout(this.videoWidth, this.videoHeight);

			// The record icon is a square whose side and bottom margin scale with the video
			// height. For a height of 100, the side is (int) 42.76 = 42 and the bottom margin is
			// (int) 11.49 = 11, both truncated toward zero.
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					(int) (this.videoHeight * 0.42758620689655175),
					(int) (this.videoHeight * 0.42758620689655175));
			params2.width = (int) (this.videoHeight * 0.42758620689655175);
			params2.height = (int) (this.videoHeight * 0.42758620689655175);
			params2.setMargins(0, 0, 0,
					(int) (this.videoHeight * 0.11494252873563218));
			params2.gravity = Gravity.BOTTOM;
			changpianIcon.setLayoutParams(params2);
		}
	}

	/**
	 * Uses the same icon sizing as setVideoSize but takes the caller's RelativeLayout params. The
	 * icon's existing params are cast and edited in place, so they must already be LinearLayout
	 * params. videoWidth and videoHeight are not updated, so refreshVideoLayout still uses the
	 * size last given to setVideoSize.
	 */
	public void applyLayoutParams(RelativeLayout.LayoutParams params) {
		this.setLayoutParams(params);
		videoView.setVideoLayout(params.width, params.height);

		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) changpianIcon
				.getLayoutParams();
		params2.width = (int) (params.height * 0.42758620689655175);
		params2.height = (int) (params.height * 0.42758620689655175);
		params2.setMargins(0, 0, 0,
				(int) (params.height * 0.11494252873563218));
		params2.gravity = Gravity.BOTTOM;
	}

	public void attachHost(HostActivity host, int mode, FullscreenCallback fullscreenCallback) {
		this.host = host;
		// Writing the static field changes the layout mode for other instances too.
		layoutMode = mode;
		callback = fullscreenCallback;
		// With this view as root, the inflated children are attached under this frame, and the
		// returned view is this frame.
		View videoViewLayout = inflate(host, PluginLayoutIds.video_view, this);
		bindViews(videoViewLayout);
		ready = false;
		// bindViews has already set state to STATE_NONE, so this call finds no change and the
		// inflated layout keeps its own visibility.
		setState(PlayState.STATE_NONE);
	}

	/**
	 * 启动加载视频
	 */
	public void startLoad(ConnectState connectState, long endTime, long beginTime, long offset, String url,
						  String path, String title, String rootId) {
		// Each call starts a new LoadVideoThread and returns immediately.
		new LoadVideoThread(this, connectState, endTime, beginTime, offset, url, path, title, rootId).start();
	}

	/**
	 * 设置播放器顶端标题
	 */
	public void setTopStateText(String text) {
		topStateText.setText(text);
	}

	/**
	 * 显示或隐藏状态栏
	 * @param isVisibly
	 */
	public void setStateLayoutVisible(boolean isVisibly) {
		// Hiding uses INVISIBLE, so the state layout keeps its space in the layout.
		if(isVisibly){
			stateLayout.setVisibility(View.VISIBLE);
		}else{
			stateLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 是否处于播放音乐状态
	 */
	public boolean isPlayingMusic() {
		return state == PlayState.STATE_PLAY_MUICE;
	}
	
	/**
	 * 设置状态
	 */
	public boolean setState(PlayState newState) {
		// Returns true only when the state actually changes. Entering STATE_NONE first exits
		// fullscreen when the host is in FULLSCREEN_VIDEOVIEW mode. The audio and video states
		// show the loading progress, while STATE_NONE and STATE_PLAY_MUICE hide it.
		boolean result = false;
		if (this.state != newState) {
			switch (newState) {
			case STATE_NONE:
				if (host.displayMode == DisplayMode.FULLSCREEN_VIDEOVIEW) {
					callback.exitFullscreen();
				}
				videoViewContainer.setVisibility(View.INVISIBLE);
				changpianLayout.setVisibility(View.INVISIBLE);
				audioText.setVisibility(View.INVISIBLE);
				stateLayout.setVisibility(View.VISIBLE);
				progressLayout.setVisibility(View.INVISIBLE);
				break;
			case STATE_PLAY_AUDIO:
				videoViewContainer.setVisibility(View.INVISIBLE);
				changpianLayout.setVisibility(View.INVISIBLE);
				audioText.setVisibility(View.VISIBLE);
				stateLayout.setVisibility(View.INVISIBLE);
				showProgress();
				break;
			case STATE_PLAY_VOIDE:
				videoViewContainer.setVisibility(View.VISIBLE);
				changpianLayout.setVisibility(View.INVISIBLE);
				audioText.setVisibility(View.INVISIBLE);
				stateLayout.setVisibility(View.INVISIBLE);
				showProgress();
				break;
			case STATE_PLAY_MUICE:
				videoViewContainer.setVisibility(View.VISIBLE);
				changpianLayout.setVisibility(View.VISIBLE);
				audioText.setVisibility(View.INVISIBLE);
				stateLayout.setVisibility(View.INVISIBLE);
				progressLayout.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
			}
			// The state is recorded after the switch, so a value without a case still counts as a
			// change and returns true without touching any views.
			this.state = newState;
			result = true;
		}
		return result;
	}

	public void setPlayerFlag(boolean select) {
		videoView.a(select);
	}

	/**
	 * True for any of the three playing states, whether or not the VideoView itself reports
	 * playing.
	 */
	public boolean isPlaying() {
		return (state == PlayState.STATE_PLAY_AUDIO
				|| state == PlayState.STATE_PLAY_VOIDE || state == PlayState.STATE_PLAY_MUICE);
	}

	/**
	 * 让界面不再响应点击
	 */
	public void clearClickListener() {
		clickOverlay.setOnClickListener(null);
	}

	/**
	 * 按已保存的尺寸刷新VideoView区域大小
	 */
	public void refreshVideoLayout() {
		// Does nothing until setVideoSize has stored a positive size.
		if (videoWidth > 0 && videoHeight > 0) {
			videoView.setVideoLayout(videoWidth, videoHeight);
		}
	}

	/**
	 * 按缩放比例与显示模式更新logo尺寸和标题字号
	 */
	public void updateLogoSize() {
		ViewGroup.LayoutParams params = logoImage.getLayoutParams();
		// Each dimension is truncated to int before scaling and truncated again afterwards. For
		// example, 50.5 px with scale 1.5 gives 50 × 1.5 = 75.
		int w = (int) ((int) getResources().getDimension(DimenRes.img_video_logo_width) * scale);
		int h = (int) ((int) getResources().getDimension(DimenRes.img_video_logo_height) * scale);
		// NORMAL uses the scaled size and a 20 sp title. Every other display mode doubles both
		// logo sides and uses a 40 sp title.
		switch (host.displayMode) {
		case NORMAL:
			params.width = w;
			params.height = h;
			topStateText.setTextSize(20);
			break;
		default:
			params.width = w * 2;
			params.height = h * 2;
			topStateText.setTextSize(40);
			break;
		}
	}

	public void startPlayback() {
		videoView.d();
	}

	public void pausePlayback() {
		videoView.c();
	}

	public void stopPlayback() {
		try {
			// Queued handler messages with this code are removed before stopping. Any exception in
			// this sequence is only logged.
			handler.removeMessages(2000127);
			if (videoView != null) {
				// Clearing ready makes isPlayingNow ask the VideoView again. Pending image batch
				// loads are cancelled along with playback.
				ready = false;
				ImageBatchLoader.cancel();
				videoView.b();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isVideoPlaying() {
		return videoView.g();
	}

	public boolean canPause() {
		return videoView.h();
	}

	/**
	 * 关闭显示加载进度条，可能已经隐藏
	 */
	public void hideProgress() {
		// The null check covers calls made before the views are bound. Visibility is set only when
		// it differs from the target.
		if (progressLayout != null
				&& progressLayout.getVisibility() == View.VISIBLE) {
			progressLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 显示加载进度条
	 */
	public void showProgress() {
		if (progressLayout != null
				&& progressLayout.getVisibility() != View.VISIBLE) {
			progressLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示旋转效果图
	 */
	public void startRotate() {
		// Switching to STATE_PLAY_MUICE shows the record layout before its icon starts rotating.
		setState(PlayState.STATE_PLAY_MUICE);
		changpianIcon.startAnimation(rotateAnimation);
	}

	/**
	 * 停止旋转效果
	 */
	public void stopRotate() {
		// The animation is cleared first, and then the view returns to STATE_NONE, which may also
		// exit fullscreen.
		changpianIcon.clearAnimation();
		setState(PlayState.STATE_NONE);
	}

	public boolean isPlayingNow() {
		// While ready is set (segmented audio), the result is pendingFlag rather than the
		// VideoView's own status.
		return ready ? pendingFlag : videoView.f();
	}

	public long getPlayPosition() {
		return videoView.getCurrentPosition();
	}

	public void setChangeingSize(boolean flag) {
		videoView.setChangeingSize(flag);
	}

	public void setMusicURI(String path) {
		videoView.setVideoURI(Uri.parse(path));
	}

	public void setVideoURI(MediaMessage audio) {
		// A null message is ignored.
		if (audio != null) {
			if(!audio.segmented){
				this.ready = false;
				videoView.setVideoURI(Uri.parse(audio.getUrl()));
			}else{
				// pendingFlag is reset to false for each new segmented message, so isPlayingNow
				// reports not playing until something sets it.
				ready = true;
				pendingFlag = false;
				try {
					TimeSegment segment = audio.segment;
					SegmentSource cvInfo = segment.source;
					if (cvInfo.hasLocalIndex()) {
						// The begin time passed on is startTime minus offsetB, and offsetA is
						// passed as the offset. For example, startTime 5000 with offsetB 1000
						// gives a begin time of 4000.
						startLoad(cvInfo.connectState, segment.endTime, segment.startTime
								- segment.offsetB, segment.offsetA, audio.getUrl(),
								cvInfo.getPath(), cvInfo.title, cvInfo.getRootId());
					} else {
						// 先下载索引文件
						String index = AppConfig.indexRoot + cvInfo.getRootId()
								+ "/" + cvInfo.getPrefix() + "/index.list";
						// The index path is AppConfig.indexRoot + rootId + "/" + prefix +
						// "/index.list". IndexFileCallback receives this view, the source, the
						// segment and the message.
						IndexFileManager.getInstance()
								.downloadIndexFile(index, cvInfo.getPath(),
										new IndexFileCallback(this, cvInfo, segment, audio));
					}

				} catch (Exception e) {
					// Failures while reading the segment or starting the load or download are only
					// logged, and ready stays true.
					e.printStackTrace();
				}
			}
		}
	}

}
