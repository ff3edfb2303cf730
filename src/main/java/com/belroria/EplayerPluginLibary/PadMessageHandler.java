/*
 * Dispatches integer message codes to updates of the pad activity's views and player, running each
 * on the looper this handler was created on. Its codes match those that RoomJoinThread and
 * PadTouchListener send to the activity's uiHandler, and some cases post follow-ups such as
 * 1000111 through that uiHandler. State is shared through activity fields and the
 * PlayerSessionInfo and PlaybackSessionInfo singletons. Most cases end in super.handleMessage, but
 * the early returns in 1000110 and 1000113 skip it.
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
import com.belroria.chat.event.payload.PayloadHolder;
import com.belroria.chat.session.SessionManager;
import com.belroria.playback.timeline.PlaybackSessionInfo;
import com.belroria.player.core.http.JsonRequest;
import com.belroria.player.core.util.DeviceUtil;
import com.belroria.player.core.util.TimeUtils;
import com.belroria.image.load.AsyncImageLoader;
import com.belroria.player.model.OperationResult;
import com.belroria.player.model.ResourceUrl;
import com.belroria.player.model.message.ChatMessage;
import com.belroria.player.model.message.ChatTarget;
import com.belroria.player.model.message.ChatUser;
import com.belroria.player.model.message.PageItem;
import com.belroria.player.model.message.PlayerSessionInfo;
import com.belroria.player.model.message.SendResult;
import com.belroria.player.model.message.room.RoomInfo;
import com.belroria.player.model.type.LiveStatus;
import com.belroria.player.model.type.StreamType;

import java.util.ArrayList;
import java.util.List;

class PadMessageHandler extends Handler {
    final EplayerPluginPadActivity activity;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this handler
     * must be created on a thread that has one.
     */
    PadMessageHandler(final EplayerPluginPadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000100: {
                Log.d(EplayerPluginPadActivity.TAG, "登陆成功");
                // Online sessions load session data on a SessionInitThread for the configured room
                // id and URL. Offline sessions clear SessionManager and join the room directly.
                if (AppConfig.isOnline) {
                    SessionInitThread thread = new SessionInitThread(activity,
                            activity.playerConfig.roomId, activity.playerConfig.url);
                    thread.start();
                } else {
                    SessionManager.clear();
                    //直接进入房间
                    activity.joinRoom();
                }
            }
            break;
            case 1000101: {
                activity.hideLoading();
                // arg1 carries the download error code. A message sent with sendEmptyMessage, as
                // on RoomJoinThread's exception path, leaves arg1 at 0, which matches no listed
                // code and shows the generic join-failure toast. Every branch then finishes the
                // activity.
                int errorCode = msg.arg1;
                LogUtil.debugWithTag(EplayerPluginPadActivity.TAG, "errorCode:" + errorCode);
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
                activity.finish();
            }
            break;
            case 1000102: {
                Log.d(EplayerPluginPadActivity.TAG, "加入房间完成");
            }
            break;
            case 1000103: {
                LogUtil.debugWithTag(EplayerPluginPadActivity.TAG, "MESSAGE_REFRESH_LISTVIEW");

                // While a finger is down, PadTouchListener clears listUpdatesEnabled, so new
                // messages stay queued in pendingMessages until a refresh arrives after the touch
                // ends.
                if (activity.listUpdatesEnabled) {
                    List<ChatMessage> chatList = new ArrayList<ChatMessage>();
                    // The queue is drained into a local list under its lock, and the adapter is
                    // updated after the lock is released, so producers wait only for the copy.
                    synchronized (activity.pendingMessages) {
                        if (activity.pendingMessages != null && activity.pendingMessages.size() > 0) {
                            chatList.addAll(activity.pendingMessages);
                            activity.pendingMessages.clear();
                        }
                    }
                    if (chatList.size() > 0) {
                        activity.chatAdapter.add(chatList);
                        activity.chatAdapter.notifyDataSetChanged();
                        activity.chatListView.setSelection(0);
                    }
                }
            }
            break;
            case 1000104:
                // msg.obj must be an Integer; it is shown as-is in the online-count label.
                Integer count = (Integer) msg.obj;
                activity.onlineCountText.setText("在线人数：" + count);
                break;
            case 1000105: {
                SendResult result = (SendResult) msg.obj;
                // Only a result whose message equals this device's id updates lastSendSuccess and
                // disables sending. Every result still updates its adapter entry with the success
                // flag.
                if (result.message.equals(DeviceUtil.getDeviceId())) {
                    activity.lastSendSuccess = result.success;
                    activity.chatPanel.setSendEnabled(false);
                }
                List<String> list = new ArrayList<String>();
                list.add(result.message);
                activity.chatAdapter.update(list, result.success);
            }
            break;
            case 1000106: {
                RoomInfo data = (RoomInfo) msg.obj;
                activity.chatAdapter.setMessages(data.chatHistory);
                activity.chatPanel.setSendEnabled(false);

            }
            break;
            case 1000107:
                LogUtil.debugWithTag(EplayerPluginPadActivity.TAG, "TaskType.MESSAGE_PLAY_MUSIC");
                // Any current playback is stopped and its load timer cancelled before the music
                // URI, a String in msg.obj, is set.
                if (activity.player.isPlaying()) {
                    activity.timerTasks.cancelTask(TimerTaskType.TIMETASK_LOAD);
                    activity.player.stop();
                }
                activity.player.prepareMusic();
                activity.player.setVideoMode(false);
                activity.player.setMusicURI((String) msg.obj);
                // The control bar stays disabled until a 100011400 message re-enables it.
                if (activity.controlBar != null) {
                    activity.controlBar.setEnabled(false);
                }
                activity.player.showPlayer();
                activity.player.startPlayer();
                break;
            case 1000108: {
                ToastUtils.show(activity.context, "播放音乐失败");
            }
            break;
            case 1000109: {

                // Music resumes only when the player reports ready; otherwise the message has no
                // effect.
                if (activity.player.isReady()) {
                    activity.timerTasks.cancelTask(TimerTaskType.TIMETASK_LOAD);
                    activity.player.stop();
                    activity.player.resumeMusic();
                }
            }
            break;
            case 1000110:
                //直播开关
                LogUtil.debugWithTag(EplayerPluginPadActivity.TAG, "TaskType.MESSAGE_CHANGE_LIVE_STATUS");
                // When the shared connection is null, the handler returns before reaching
                // super.handleMessage.
                RoomInfo data = PlayerSessionInfo.getInstance().connection;
                if (data == null) {
                    return;
                } else {
                    activity.applyLiveStatus(data.liveStatus);
                    //主动开始直播
                    if (data.live && data.liveStatus == LiveStatus.LiveRoomLiveStatusPlay) {
                        if (data.getPlayUrl() != null) {
                            activity.uiHandler.sendEmptyMessage(1000111);
                        }
                    } else {
                        // When the room is not playing live and is not a replay, an active player
                        // is stopped if it is playing or paused, and its state is reset to
                        // STATE_NONE.
                        if (!data.replay) {
                            if (activity.player.isActive()) {
                                if (activity.player.isPlaying() || activity.player.isPaused()) {
                                    activity.player.stop();
                                }
                                activity.player.setPlayState(PlayState.STATE_NONE);
                            }
                        }
                    }
                }
                break;
            case 1000111:
                LogUtil.debugWithTag(EplayerPluginPadActivity.TAG, "TaskType.MESSAGE_PLAY_STREAMPUSH");
                // This reuses the data variable declared in case 1000110, because all cases of a
                // switch share one scope.
                data = PlayerSessionInfo.getInstance().connection;
                if (data.streamType == StreamType.LiveRoomStreamTypeAudio) {
                    activity.player.setVideoMode(false);
                    activity.player.setPlayState(PlayState.STATE_PLAY_AUDIO);
                } else {
                    activity.player.setVideoMode(true);
                    activity.player.setPlayState(PlayState.STATE_PLAY_VOIDE);
                }
                // A playing stream is stopped with autoPlay cleared before the new URI is set.
                if (activity.player.isPlaying()) {
                    activity.autoPlay = false;
                    activity.player.stop();
                }
                LogUtil.debugWithTag(EplayerPluginPadActivity.TAG, "data.getPlayUrl():" + data.getPlayUrl());
                activity.player.setVideoURI(data);
                if (activity.controlBar != null) {
                    activity.controlBar.setEnabled(false);
                }
                activity.player.showPlayer();
                activity.player.startPlayer();
                break;
            case 1000112:
                activity.onLiveStart();
                break;
            case 1000113:
                // Lays out the screen once session data is loaded. Online, a session whose replay
                // is not ready shows a toast, finishes the activity and returns without
                // hideLoading.
                activity.rootLayout.setVisibility(View.VISIBLE);
                if (AppConfig.isOnline) {
                    activity.controlBar.setVisibility(View.VISIBLE);
                    RoomInfo session = PlayerSessionInfo.getInstance().connection;
                    if (session != null) {
                        activity.titleText.setText(session.title);
                        //未准备好，结束房间
                        if (!session.replayReady) {
                            ToastUtils.show(activity.context, "回看正在准备中");
                            activity.finish();
                            return;
                        }
                    }
                    // A finished playback session removes the video controls and overlay, and the
                    // player fills the root minus the margin and control bar. For example, a
                    // 1280x800 root with margin 16 and bar height 80 gives 1280x704.
                    if (PlaybackSessionInfo.getInstance().finished) {
                        activity.rootLayout.removeView(activity.videoControls);
                        activity.videoControls = null;
                        activity.rootLayout.removeView(activity.overlayView);
                        activity.overlayView = null;

                        activity.player.resetLayout();
                        int margin = (int) activity.resources.getDimension(DimenRes.pad_space_margin);
                        int w = activity.rootLayout.getWidth();
                        int h = activity.rootLayout.getHeight() - margin - activity.controlBar.getHeight();
                        activity.player.setLayout(w, h, 0);

                    } else {
                        // Otherwise, the info panel shows the first page item's title, a "date
                        // start-end" line from the session times, and that item's image.
                        activity.infoPanel.setVisibility(View.VISIBLE);
                        if (session != null) {
                            List<PageItem> pageItems = session.pageItems;
                            if (pageItems != null && pageItems.size() > 0) {
                                PageItem pageItem = pageItems.get(0);
                                activity.pageTitleText.setText(pageItem.title);
                                String startDate = TimeUtils.formatTime(PlaybackSessionInfo.getInstance().startTime);
                                String startMin = TimeUtils.formatDuration(PlaybackSessionInfo.getInstance().startTime);
                                String endTime = TimeUtils.formatDuration(PlaybackSessionInfo.getInstance().endTime);
                                activity.pageTimeText.setText(startDate + " " + startMin + "-" + endTime);
                                AsyncImageLoader.load(new ResourceUrl(pageItem.url)
                                        , activity.pageImageView, activity, null);
                            }
                        }
                    }
                    long totalDuration = PlaybackSessionInfo.getInstance().totalDuration;
                    long now = PlaybackSessionInfo.getInstance().startTime;
                    long end = PlaybackSessionInfo.getInstance().endTime;
                    // The seek range runs from 0 to totalDuration, with both current positions at
                    // the session start time and the end at endTime.
                    activity.controlBar.setTimeRange(0, totalDuration, now, now, end);

                    if (activity.playbackController != null) {
                        activity.playbackController.refresh();
                    }
                    if (activity.slideControl != null) {
                        activity.slideControl.setSlideMode(1);
                    }
                } else {
                    // Offline sessions skip the header, seek range and layout work, and only set
                    // slide mode 1 as the online path does.
                    if (activity.slideControl != null) {
                        activity.slideControl.setSlideMode(1);
                    }
                }

                activity.hideLoading();
                break;
            case 1000114: {
                // Marks the stream ready; offline sessions also clear the player's size-changing
                // flag.
                activity.streamReady = true;
                if (!AppConfig.isOnline) {
                    activity.player.setChangeingSize(false);
                }
            }
            break;
            case 1000116:
                // Removing both codes cancels any scheduled hide and any queued show before the
                // panel is hidden.
                activity.uiHandler.removeMessages(1000117);
                activity.uiHandler.removeMessages(1000116);
                if (activity.chatPanel != null) {
                    activity.chatPanel.hide();
                }
                break;
            case 1000117:
                if (activity.chatPanel != null) {
                    activity.chatPanel.setVisibility(View.VISIBLE);
                }
                // Each show cancels the pending hide and schedules a new one 5 * 1000 = 5000 ms
                // later. Repeated touches therefore keep the panel up until 5 seconds after the
                // last one.
                activity.uiHandler.removeMessages(1000116);
                activity.uiHandler.sendEmptyMessageDelayed(1000116,
                        5 * 1000);
                break;
            case 1000118:
                // pendingSelection is cleared and queued duplicates removed before the last page
                // is selected, so the selection runs once per request. For example, with 5 pages
                // the adapter index becomes 5 and list row 4 is selected.
                if (activity.pendingSelection && activity.pageListView != null) {
                    try {
                        activity.pendingSelection = false;
                        activity.uiHandler.removeMessages(1000118);
                        activity.pageAdapter.setCurrentIndex(activity.pageAdapter.getPageCount());
                        activity.pageListView.setSelection(activity.pageAdapter.getPageCount() - 1);
                        activity.slideControl.refresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1000119:
                OperationResult result = (OperationResult) msg.obj;
                activity.chatPanel.showResult(result);
                break;
            case 1000122:
                activity.chatAdapter.setMessages(PlayerSessionInfo.getInstance().connection.messages, true);
                break;
            case 1000123:
                ChatUser user = (ChatUser) msg.obj;
                //取消选择
                if (user.selected) {
                    activity.chatPanel.clearSelection();
                }
                activity.userPicker.select(user);
                break;
            case 1000124: {
                // Cases 1000123, 1000124 and 1000126 all end in userPicker.select, taking a
                // ChatUser, a payload unwrapped from a PayloadHolder, or a ChatTarget.
                PayloadHolder holder = (PayloadHolder) msg.obj;
                activity.userPicker.select(holder.getPayload());
            }
            break;
            case 1000126: {
                ChatTarget target = (ChatTarget) msg.obj;
                activity.userPicker.select(target);
            }
            break;
            case 100011400:
                // Re-enables the control bar that cases 1000107 and 1000111 disable when playback
                // starts.
                if (activity.controlBar != null) {
                    activity.controlBar.setEnabled(true);
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
