/*
 * Worker thread that builds a LoginSession, stores it on the pad activity, calls login, then
 * notifies the activity's handler and refresh timer.
 */
package com.belroria.EplayerPluginLibary;

import com.belroria.EplayerPluginLibary.timer.TimeTaskType;
import com.belroria.login.LoginSession;

class SessionInitThread extends Thread {
	final EplayerPluginPadActivity activity;
	String username = "", password = "";

	public SessionInitThread(EplayerPluginPadActivity activity, String username, String password) {
		super();
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	public void run() {
		try {
			// The session is stored on the activity before login runs, and an exception only
			// prints its stack trace.
			activity.session = new LoginSession();
			activity.session.username = username;
			activity.session.password = password;
			activity.session.login();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// sent whether or not the login succeeded
		activity.handler.sendEmptyMessage(1000113);
		activity.refreshTimer.handleTask(TimeTaskType.TIMETASK_LOGIN);
	}
}
