/*
 * Main-thread dispatcher for the player activity: threads and timers post numeric codes, and each
 * case applies one to the activity's views, chat components and player. Login results come first:
 * 1000100 for success or 1000101 for failure. Success in playback mode starts PlaybackLoadThread,
 * whose messages then reveal the content and notify the playback preparer. Live-status, stream and
 * music codes drive the video view, while chat codes move queued or received data into the chat
 * adapter and panel. Cases read and write activity fields directly.
 */
package com.belroria.EplayerPluginLibary;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.belroria.AppConfig;
import com.belroria.EplayerPluginLibary.util.LogUtil;
import com.belroria.EplayerPluginLibary.util.TimerTaskType;
import com.belroria.EplayerPluginLibary.util.ToastUtils;
import com.belroria.EplayerPluginLibary.widget.PlayState;
import com.belroria.chat.db.ChatTargetDBOper;
import com.belroria.core.common.net.JsonRequest;
import com.belroria.core.common.util.DeviceUtil;
import com.belroria.player.model.OperationResult;
import com.belroria.player.model.message.ChatMessage;
import com.belroria.player.model.message.ChatTarget;
import com.belroria.player.model.message.ChatUser;
import com.belroria.player.model.message.PlayerSessionInfo;
import com.belroria.player.model.message.SendResult;
import com.belroria.core.model.live.room.LiveRoomInfo;
import com.belroria.core.model.type.LiveRoomLiveStatus;
import com.belroria.core.model.type.LiveRoomStreamType;
import com.belroria.playback.timeline.PlaybackSessionInfo;

import java.util.ArrayList;
import java.util.List;

class PluginMessageHandler extends Handler
{
	final EplayerPluginActivity activity;

	PluginMessageHandler(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			// In playback mode, loading continues on PlaybackLoadThread. In live mode the
			// chat-target database is cleared and onDataReady is called only when showChatTarget
			// is set; otherwise nothing more happens here.
			case 1000100: {
				Log.d(EplayerPluginActivity.TAG, "登陆成功");
				if (AppConfig.isPlayback) {
					PlaybackLoadThread loadThread = new PlaybackLoadThread(activity, activity.loginInfo.roomId, activity.loginInfo.streamUrl);
					loadThread.start();
				} else {
					//出现聊天对象
					if (activity.showChatTarget) {
						//清入聊天对象数据库
						ChatTargetDBOper.clear();
						activity.onDataReady();
					}
				}
			}
			break;
			case 1000101:
				activity.dismissLoading();
				// arg1 carries the login error code set by RoomLoginThread. Any code that is not
				// matched falls back to the generic failure toast.
				int errorCode = msg.arg1;
				LogUtil.debugWithTag(EplayerPluginActivity.TAG, "errorCode:" + errorCode);

				// Codes 1 to 5 and JsonRequest.networkErrorCode each get their own toast; any
				// other code gets the generic one. An exception in RoomLoginThread sends this
				// message with arg1 left at 0, which matches none of 1 to 5.
				if (errorCode == 1) {
					ToastUtils.show(activity.context, "直播信息获取失败");
				} else if (errorCode == 2) {
					ToastUtils.show(activity.context, "直播信息无效");
				} else if (errorCode == 3) {
					ToastUtils.show(activity.context, "用户校验失败");
				} else if (errorCode == 4) {
					ToastUtils.show(activity.context, "此账号未购买此课程");
				} else if (errorCode == 5) {
					ToastUtils.show(activity.context, "账号密码错误");
				} else if (errorCode == JsonRequest.networkErrorCode) {
					ToastUtils.show(activity.context, "请检查您的网络");
				} else {
					ToastUtils.show(activity.context, "进入房间失败");
				}

				// Every login failure finishes the activity after its toast.
				activity.finish();
				break;
			case 1000102:
				Log.d(EplayerPluginActivity.TAG, "加入房间完成");
				break;
			case 1000103:
				LogUtil.debugWithTag(EplayerPluginActivity.TAG, "MESSAGE_REFRESH_LISTVIEW");
				// While the user touches the chat list, chatAutoRefresh is false (see
				// ScrollTouchListener). Queued messages then stay pending and are delivered on a
				// later refresh.
				if (activity.chatAutoRefresh) {
					List<ChatMessage> chatMessageList = new ArrayList<ChatMessage>();
					// The pending queue is copied and cleared under its own lock, and the adapter
					// is updated after the lock is released.
					synchronized (activity.pendingChatMessages) {
						if (activity.pendingChatMessages != null && activity.pendingChatMessages.size() > 0) {
							chatMessageList.addAll(activity.pendingChatMessages);
							activity.pendingChatMessages.clear();
						}
					}

					if (chatMessageList.size() > 0) {
						activity.chatAdapter.addMessages(chatMessageList);
						activity.chatAdapter.notifyDataSetChanged();
						// Selection 0 moves the list to its first row after new messages are
						// added.
						activity.chatListView.setSelection(0);
					}
				}
				break;
			case 1000104:
				Integer count = (Integer) msg.obj;
				activity.onlineCountView.setText("在线人数：" + count);
				break;
			case 1000105: {
				SendResult result = (SendResult) msg.obj;
				// Only a result whose message equals this device's id updates sendSucceeded and
				// clears the input's sending state. Every result still updates the adapter's send
				// state for that one message key.
				if (result.message.equals(DeviceUtil.getDeviceId())) {
					activity.sendSucceeded = result.success;
					activity.chatInputView.setSending(false);
				}
				List<String> list = new ArrayList<String>();
				list.add(result.message);
				activity.chatAdapter.updateSendState(list, result.success);
			}
			break;
			case 1000106: {
				LiveRoomInfo room = (LiveRoomInfo) msg.obj;
				activity.chatAdapter.refreshMessages(room.newMessages);
				activity.chatInputView.setSending(false);
			}
			break;
			case 1000107: {
				LogUtil.debugWithTag(EplayerPluginActivity.TAG, "TaskType.MESSAGE_PLAY_MUSIC");
				// Force pausing the video.
				if (activity.videoView.isPlaying()) {
					activity.timerTaskController.stopTask(TimerTaskType.TIMETASK_LOAD);
					activity.videoView.stopPlayback();
				}

				activity.videoView.resetPlayer();
				activity.videoView.setVideoVisible(false);

				// Get the URI at which the media is going to be played.
				String path = (String) msg.obj;

				// Sets the URI for the VideoView.
				activity.videoView.setMusicURI(path);

				// Starts playing the VideoView.
				if (activity.playerControlBar != null) {
					// The control bar stays disabled while playback starts; message 100011400
					// enables it again.
					activity.playerControlBar.setEnabled(false);
				}
				activity.beforeStartPlay();
				activity.videoView.start();
			}
			break;
			case 1000108: {
				ToastUtils.show(activity.context, "播放音乐失败");
			}
			break;
			case 1000109: {
				if (activity.videoView.isMusicPlaying()) {
					activity.timerTaskController.stopTask(TimerTaskType.TIMETASK_LOAD);
					activity.videoView.stopPlayback();
					activity.videoView.releaseMusic();
				}
			}
			break;
			case 1000110: {
				LogUtil.debugWithTag(EplayerPluginActivity.TAG, "TaskType.MESSAGE_CHANGE_LIVE_STATUS");
				LiveRoomInfo data = PlayerSessionInfo.getInstance().connection;
				// Returning here skips super.handleMessage as well as the rest of this case.
				if (data == null)
					return;

				// The live status is applied first. Live with a stream and a play URL re-posts
				// 1000111 to start the stream. A stream no longer pushing stops any playing or
				// buffering video and resets the state to STATE_NONE, but only while the video
				// layout is visible. Anything else returns.
				activity.updateLiveStatus(data.liveStatus);

				//直播中并且起流 需要播放视频
				if (data.hasStream && data.liveStatus == LiveRoomLiveStatus.LiveRoomLiveStatusPlay) {
					if (data.getPlayUrl() != null) {
						activity.handler.sendEmptyMessage(1000111);
					}
				} else if (!data.streamPushing) {//停止推流后 需要停止播放
					if(activity.videoView.isVideoLayoutVisible()){
						if(activity.videoView.isPlaying() || activity.videoView.isLoadingBuffer()){
		                	activity.resumePlay = false;
		                	activity.videoView.stopPlayback();
		                }
		                activity.videoView.setPlayState(PlayState.STATE_NONE);
					}


				} else {
					return;
				}
			}
			break;
			case 1000111: {
				LogUtil.debugWithTag(EplayerPluginActivity.TAG, "TaskType.MESSAGE_PLAY_STREAMPUSH");
				LiveRoomInfo data = PlayerSessionInfo.getInstance().connection;

				// Audio streams hide the video surface and any other stream type shows it; current
				// playback is then stopped before the new URI is set.
				if (data.streamType == LiveRoomStreamType.LiveRoomStreamTypeAudio) {
					activity.videoView.setVideoVisible(false);
					activity.videoView.setPlayState(PlayState.STATE_PLAY_AUDIO);
				} else {
					activity.videoView.setVideoVisible(true);
					activity.videoView.setPlayState(PlayState.STATE_PLAY_VOIDE);
				}
				if(activity.videoView.isPlaying()){
					activity.resumePlay =false;
					activity.videoView.stopPlayback();
				}

				LogUtil.debugWithTag(EplayerPluginActivity.TAG, "data.getPlayUrl():" + data.getPlayUrl());

				// Sets the URI for the VideoView.
				activity.videoView.setVideoURI(data);

				// Starts playing the VideoView.
				if (activity.playerControlBar != null) {
					activity.playerControlBar.setEnabled(false);
				}
				// beforeStartPlay runs just before start, in both the stream path and the music
				// path.
				activity.beforeStartPlay();
				activity.videoView.start();
			}
			break;
			case 1000112: {
				activity.onPlaySuccess();
			}
			break;
			case 1000113:
				// Live mode shows the chat views and removes the control bar from the bottom
				// layout. Playback mode shows the bar, takes the title from the room, leaves if
				// playback isn't ready, strips the chat views from their layouts and starts the
				// controller.
				activity.contentLayout.setVisibility(View.VISIBLE);
				if (!AppConfig.isPlayback) {
					activity.chatInputView.setVisibility(View.VISIBLE);

					activity.chatListLayout.setVisibility(View.VISIBLE);
					activity.chatBarLayout.setVisibility(View.VISIBLE);
					activity.inputPreviewText.setVisibility(View.VISIBLE);
					activity.bottomLayout.removeView(activity.playerControlBar);
				} else {
					activity.playerControlBar.setVisibility(View.VISIBLE);

					LiveRoomInfo roomInfo = PlayerSessionInfo.getInstance().connection;

					if (roomInfo != null) {
						activity.titleView.setText(roomInfo.title);
						if (!roomInfo.playbackReady) {
							ToastUtils.show(activity.context, "回看正在准备中");
							// Returning here also skips dismissLoading and super.handleMessage.
							activity.finish();
							return;
						}
					}

					activity.chatListLayout.setVisibility(View.VISIBLE);
					activity.chatBarLayout.setVisibility(View.VISIBLE);
					activity.topLayout.removeView(activity.chatListLayout);
					activity.topLayout.removeView(activity.chatBarLayout);
					activity.bottomLayout.removeView(activity.chatInputView);
					long totaltime = PlaybackSessionInfo.getInstance().totalTime;
					long startTime = PlaybackSessionInfo.getInstance().startTime;
					long endTime = PlaybackSessionInfo.getInstance().endTime;

					// The bar starts at 0 over totalTime, with startTime passed in both the third
					// and fourth positions. For example, total 3600000, start 1000 and end 3601000
					// give initProgress(0, 3600000, 1000, 1000, 3601000).
					activity.playerControlBar.initProgress(0, totaltime, startTime, startTime, endTime);

					if (activity.playbackController != null) {
						activity.playbackController.start();
					}
				}


				activity.dismissLoading();
				break;
			case 1000114:
				// Records the background change. In live mode the video view is also told it is no
				// longer changing size.
				activity.backgroundChanged = true;
				if (!AppConfig.isPlayback) {
					activity.videoView.setChangeingSize(false);
				}
				break;
			case 100011400:
				if (activity.playerControlBar != null) {
					activity.playerControlBar.setEnabled(true);
				}

				break;

			case 100011300:

				// Without a preparer, the finished load is not announced to anything here.
				if (activity.playbackPreparer != null) {
					activity.playbackPreparer.onPlaybackLoaded();
				}

				break;

			case 2000100:
				Log.d(EplayerPluginActivity.TAG, "获取回看数据完成");
				activity.chatAdapter.setMessages(PlayerSessionInfo.getInstance().connection.historyMessages, true);
				activity.onDataReady();
				break;

			case 1000119://发表留言返回
				OperationResult result = (OperationResult) msg.obj;
				activity.chatInputView.onOperationResult(result);

				break;
			case 1000122://加载留言
				activity.chatAdapter.setMessages(PlayerSessionInfo.getInstance().connection.historyMessages, true);
				break;
			case 1000123://收到新消息
				ChatUser chatUser = (ChatUser) msg.obj;
				// A user flagged reachedTop also notifies the input view before being added to the
				// chat panel.
				if (chatUser.reachedTop) {//到顶
					activity.chatInputView.onReachedTop();
				}

				activity.chatPanel.addChatUser(chatUser);
				break;
			case 1000124://历史聊天
				com.belroria.chat.api.result.ChatHistoryResult chatData = (com.belroria.chat.api.result.ChatHistoryResult) msg.obj;
				activity.chatPanel.addHistory(chatData.getMessages());
				break;
			case 1000126://聊天对象
				ChatTarget target = (ChatTarget) msg.obj;
				activity.chatPanel.setChatTarget(target);
				break;
		}

		// Every case that breaks rather than returns also passes the message on to the default
		// Handler handling.
		super.handleMessage(msg);
	}
}
