/*
 * Lists micro videos in a pull-to-refresh RecyclerView. The list first shows a loading row.
 * loadVideos posts start and a limit of 10, and its reply either replaces the list (start 0, from
 * the first load or a pull down) or appends to it (from loading more). hasNoMoreData is worked out
 * from each reply and stops further load-more requests once the list reaches the server's total.
 * Tapping an item passes its fields in a Bundle to the detail screen.
 */
package com.mitarel.quketang.ui.microvideo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.androidquery.callback.AjaxStatus;
import com.belroria.EplayerPluginLibary.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.RecyclerViewListBaseAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.MicroVideo;
import com.mitarel.quketang.model.MicroVideoResult;
import com.mitarel.quketang.ui.fragment.BaseFragment;
import com.mitarel.quketang.ui.widget.QuGridView;
import com.mitarel.quketang.util.Const;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The drawer's micro video tab: the school's micro videos, a page of 10 at a time; a tap opens
 * MicroVideoDetailActivity.
 */
public class MicroVideoFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

	QuGridView mVideoList;

	BGARefreshLayout mRefreshLayout;

	/**
	 * True once start plus the page's size reaches the total; set only by a successful reply.
	 */
	boolean hasNoMoreData = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerView(R.layout.micro_video_layout);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.micro_video_refresh_layout);
		mRefreshLayout.setDelegate(this);
		mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
		mVideoList = (QuGridView) view.findViewById(R.id.micro_video_list);
		mVideoList.setLayoutManager(new LinearLayoutManager(mContext));
		MicroVideoAdapter adapter = new MicroVideoAdapter(mContext, R.layout.micro_video_item);
		adapter.setOnItemClick(new RecyclerViewListBaseAdapter.RecyclerItemClick() {
			@Override
			public void onItemClick(Object item, int position) {
				MicroVideo video = (MicroVideo) item;
				Bundle bundle = new Bundle();
				bundle.putInt("vid", video.vid);
				bundle.putString("title", video.title);
				bundle.putString("cover", video.cover);
				bundle.putString("tvLink", video.tvLink);
				bundle.putString("content", video.content);
				bundle.putString("tags", video.tags);
				app.mEngine.runNormalPluginWithBundle("MicroVideoDetailActivity", mActivity, bundle);
			}
		});
		mVideoList.setAdapter(adapter);
		// Called after setAdapter, which records the video adapter, so pushData can swap it back
		// in for the loading row.
		mVideoList.setLoadAdapter();
		loadVideos(0);
	}

	/**
	 * Start 0 replaces the list; any other start appends the page.
	 */
	final void loadVideos(final int start) {
		RequestUrl url = app.bindUrl(Const.MICRO_VIDEO_TV, false);
		url.getParams().put("start", start + "");
		url.getParams().put("limit", "10");
		mActivity.ajaxPost(url, new ResultCallback() {
			@Override
			public void update(String url, String object, AjaxStatus status) {
				// Ends both indicators, whichever one started this request.
				mRefreshLayout.endRefreshing();
				mRefreshLayout.endLoadingMore();
			}

			@Override
			public void callback(String url, String object, AjaxStatus status) {
				MicroVideoResult result = mActivity.parseJsonValue(object, new TypeToken<MicroVideoResult>() {});
				// A reply that can't be parsed or has no data leaves the list and hasNoMoreData
				// unchanged.
				if (result == null || result.data == null) {
					ToastUtils.show(mContext, "未能正常加载数据,请确保网络可用");
					return;
				}
				// E.g. start 10, 10 videos, total 20 gives 20 >= 20, so no further page is asked
				// for.
				hasNoMoreData = start + result.data.size() >= result.total;
				if (start == 0) {
					// Clearing only once the new page has arrived keeps the old list visible
					// during a refresh.
					mVideoList.clear();
				}
				mVideoList.pushData(result.data);
			}

			@Override
			public void error(String url, AjaxStatus status) {
				ToastUtils.show(mContext, "未能正常加载数据,请确保网络可用");
			}
		});
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		loadVideos(0);
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// Once the total is reached nothing is requested and false is returned to the layout.
		if (hasNoMoreData) {
			return false;
		}
		// The adapter's item count is the offset of the next page, since each page is appended in
		// order.
		loadVideos(mVideoList.getStart());
		return true;
	}

	/**
	 * Binds a MicroVideo's title, tags and cover image to each row of the given layout.
	 */
	static class MicroVideoAdapter extends RecyclerViewListBaseAdapter<MicroVideo, MicroVideoAdapter.ViewHolder> {

		MicroVideoAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(mContext).inflate(mResource, parent, false));
		}

		@Override
		public void onBindViewHolder(ViewHolder vh, int position) {
			super.onBindViewHolder(vh, position);
			MicroVideo video = mList.get(position);
			vh.title.setText(video.title);
			vh.tags.setText(video.tags);
			// The shared ImageLoader fetches the cover from its address and sets it on the row's
			// ImageView.
			ImageLoader.getInstance().displayImage(video.cover, vh.cover);
		}

		static class ViewHolder extends RecyclerView.ViewHolder {
			ImageView cover;
			TextView title;
			TextView tags;

			ViewHolder(View v) {
				super(v);
				cover = (ImageView) v.findViewById(R.id.micro_video_cover);
				title = (TextView) v.findViewById(R.id.micro_video_title);
				tags = (TextView) v.findViewById(R.id.micro_video_tag_duration);
			}
		}
	}
}
