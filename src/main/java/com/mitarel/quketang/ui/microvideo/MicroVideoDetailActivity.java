/*
 * Shows a short-video detail screen built from the extras of the Intent that opened it. onCreate
 * sets the layout and toolbar, then initView reads the passed values into fields, fills the title,
 * HTML body, duration and cover image, and wires the play button and the share bar. The play and
 * share click listeners read those fields when clicked, so they act on whatever initView stored.
 */
package com.mitarel.quketang.ui.microvideo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belroria.EplayerPluginLibary.util.PluginStringUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMSocialService;
import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.ui.common.WebViewActivity;
import com.mitarel.quketang.umengshare.QuShareUtil;
import com.mitarel.quketang.util.ViewUtils;

public class MicroVideoDetailActivity extends ActionBarBaseActivity {

	private RelativeLayout mFavoriteLayout;
	private RelativeLayout mDiscussLayout;
	private RelativeLayout mShareLayout;

	// 视频的封面
	String cover;
	// 视频开始播放的链接
	private String videoURL;
	// 视频编号，用于拼接分享的网页地址
	int vid;
	UMSocialService mController;
	String title;
	private String content;
	private String tagsduration;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.micro_video_detail_layout);
		setInVisibleMenu();
		initToolBar();
		setBackIcon(R.drawable.qu_nav_icon_back);
		initView();
	}

	/** 封面图片的显示配置 */
	public DisplayImageOptions mOptions;

	/**
	 * <p>
	 * 给播放按钮绑定事件
	 * </p>
	 */
	private void bindPlayEvent(ImageView imgBtn, final String url,
			final String title) {
		// 设置按钮的函数
		imgBtn.setOnClickListener(new View.OnClickListener() {

			// Opens WebViewActivity with the captured link under "mediaUrl" and the title, which
			// are fixed when the listener is bound.
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, WebViewActivity.class);
				intent.putExtra("mediaUrl", url);
				intent.putExtra("title", title);
				startActivity(intent);
			}
		});
	}

	private void initBottomBar() {
		// 分享
		mShareLayout = (RelativeLayout) findViewById(R.id.work_share);
		mShareLayout.setOnClickListener(onShareClickListener);
	}

	View.OnClickListener onShareClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A new share helper is built on every click, and its controller replaces the one kept
			// in mController.
			QuShareUtil shareUtil = new QuShareUtil(mActivity, false);
			mController = shareUtil.getController();
			String content = "示例学苑《" + title + "》短视频，分享趣味知识";
			// The shared page address is app.host plus "/quketang/tv/" plus vid, so vid 42 gives
			// host + "/quketang/tv/42"; a missing vid yields 0.
			shareUtil.share(content, app.host + "/quketang/tv/"
					+ vid, cover);
		}
	};

	protected void initView() {
		View commentBar = findViewById(R.id.work_comment);
		View favoriteBar = findViewById(R.id.work_favorite);

		// Only the share bar stays visible; the comment and favorite bars are hidden.
		commentBar.setVisibility(View.GONE);
		favoriteBar.setVisibility(View.GONE);
		// 封面
		ImageView imgcover = (ImageView) findViewById(R.id.micro_video_cover);
		// 开始视频的播放按钮
		ImageView imgbtn = (ImageView) findViewById(R.id.micro_video_start_video_btn);
		// 微辑标题
		TextView txttitle = (TextView) findViewById(R.id.micro_video_title);
		// 微辑的内容
		WebView contentView = (WebView) findViewById(R.id.micro_video_content);

		// 微辑的时长
		TextView txttags = (TextView) findViewById(R.id.micro_video_tag_duration);
		// 读取传入的视频信息
		Bundle bundle = mActivity.getIntent().getExtras();
		vid = bundle.getInt("vid", 0);
		title = bundle.getString("title", "");
		cover = bundle.getString("cover", "");
		// A missing tvLink falls back to "#", a non-empty value, so the play button is still bound
		// below.
		videoURL = bundle.getString("tvLink", "#");
		content = bundle.getString("content", "");
		tagsduration = bundle.getString("tags", "");
		initBottomBar();
		// 显示文字
		if (!PluginStringUtil.isEmpty(title)) {
			// 显示视频播放的标题
			txttitle.setText(title);
			// The title also goes to the toolbar.
			setTitle(title);
		}
		if (!(PluginStringUtil.isEmpty(content))) {
			String adContent = ViewUtils.getWebviewAdaptableContent(content);
			// Loaded as it is, in UTF-8, so a "#" or "%" in the content stays text rather than URL
			// syntax.
			contentView.loadDataWithBaseURL(null, adContent, "text/html", "UTF-8", null);
			contentView.setBackgroundColor(Color.TRANSPARENT);
		}
		if (!PluginStringUtil.isEmpty(tagsduration)) {
			// 显示视频的时长
			txttags.setText(tagsduration);
		}
		if (!PluginStringUtil.isEmpty(videoURL)) {
			// 点击事件
			bindPlayEvent(imgbtn, videoURL, title);
		}
		// 显示封面
		if (!PluginStringUtil.isEmpty(cover)) {
			// Disk caching is on, so a cover already fetched can be shown again from disk.
			mOptions = new DisplayImageOptions.Builder().cacheOnDisk(true)
					.build();
			ImageLoader.getInstance().displayImage(cover, imgcover, mOptions);
		}
	}
}
