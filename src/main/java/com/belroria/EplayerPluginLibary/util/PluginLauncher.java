/*
 * Opens the player screen from a PlayerConfig. The config is packed into a Bundle under the
 * activity's extra key, and the play mode sets a shared playback flag in AppConfig. The device
 * type then picks the phone or pad activity class, and startPluginActivity builds and fires the
 * Intent. launchWithAuth builds a config from its three strings and takes the same path through
 * launchPlayer.
 */
package com.belroria.EplayerPluginLibary.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belroria.AppConfig;
import com.belroria.EplayerPluginLibary.EplayerPluginActivity;
import com.belroria.EplayerPluginLibary.EplayerPluginPadActivity;
import com.belroria.player.common.util.DeviceUtil;
import com.belroria.player.model.PlayerConfig;
import com.belroria.player.model.PlayerLoginType;
import com.belroria.player.model.PlayerPlayModelType;

/**
 * 功能: 启动插件
 * 
 */
public class PluginLauncher {

	/**
	 * 启动播放界面
	 * 
	 * @param context
	 * @param playerConfig
	 */
	public static void launchPlayer(Context context, PlayerConfig playerConfig) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(EplayerPluginActivity.EXTRA_PLAYER_CONFIG, playerConfig);
		// The flag is global and written on every launch, so any mode other than playback resets
		// it to false.
		if (playerConfig.playModelType == PlayerPlayModelType.EPlayerPlayModelTypePlayback) {
			AppConfig.isPlayback = true;
		} else {
			AppConfig.isPlayback = false;
		}

		// 0 表示手机，其余按平板处理
		if (DeviceUtil.getDeviceType(context) == 0) {
			startPluginActivity(context, EplayerPluginActivity.class, bundle);
		} else {
			startPluginActivity(context, EplayerPluginPadActivity.class, bundle);
		}
	}

	/**
	 * 启动界面
	 * @param context
	 * @param activityCls
	 * @param bundle
	 */
	public static void startPluginActivity(Context context, Class<?> activityCls, Bundle bundle) {
		Intent intent = new Intent(context, activityCls);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * @param userName 用户名
	 * @param roomId 房间号
	 * @param token token
	 */
	@Deprecated
	public static void launchWithAuth(Context context, String userName, String roomId, String token) {
		// Only these four fields are set and the rest keep PlayerConfig's defaults. The login type
		// is always EPlayerLoginTypeAuthReverse.
		PlayerConfig config = new PlayerConfig();
		config.roomId = roomId;
		config.userName = userName;
		config.loginType = PlayerLoginType.EPlayerLoginTypeAuthReverse;
		config.token = token;
		launchPlayer(context, config);
	}

}
