/*
 * Background thread that logs into a room. It initialises data through DataHelper when
 * AppConfig.dataInitialized is false, then runs LoginController. The outcome goes to the
 * activity's handler as 1000100 on success or 1000101 with the error code in arg1.
 */
package com.belroria.EplayerPluginLibary;

import android.os.Message;

import com.belroria.AppConfig;
import com.belroria.core.model.RoomLoginInfo;
import com.belroria.core.request.DataHelper;
import com.belroria.core.request.LoginController;

class RoomLoginThread extends Thread
{
	RoomLoginInfo roomInfo;
	final EplayerPluginActivity activity;

	public RoomLoginThread(EplayerPluginActivity activity, RoomLoginInfo info)
	{
		this.activity = activity;
		roomInfo = info;
	}

	@Override
	public void run()
	{
		try
		{
			if (!AppConfig.dataInitialized)
			{
				DataHelper dataHelper = new DataHelper();
				dataHelper.init();
			}

			LoginController loginController = new LoginController(roomInfo);
			loginController.login();

			// Any non-zero errorCode counts as failure and is forwarded in arg1, so the handler
			// can pick the matching toast.
			if (loginController.errorCode != 0)
			{
				Message msg = Message.obtain();
				msg.what = 1000101;
				msg.arg1 = loginController.errorCode;
				activity.handler.sendMessage(msg);
			}
			else
			{
				activity.handler.sendEmptyMessage(1000100);
			}

		}
		catch (Exception e)
		{
			// Reported as a failed login with no error code, so the generic failure is shown.
			e.printStackTrace();
			// This also covers failures in DataHelper.init, not only in login itself.
			activity.handler.sendEmptyMessage(1000101);
		}
	}
}
