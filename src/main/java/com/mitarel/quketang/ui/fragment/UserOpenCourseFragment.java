/*
 * Overrides the parent's request builder so each page asks Course/getLearningCourse for courses of
 * type openLive belonging to the stored user.
 */
package com.mitarel.quketang.ui.fragment;

import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.util.Const;

import java.util.HashMap;

/**
 * 用户公开课列表
 */
public class UserOpenCourseFragment extends UserCourseFragment {
	public final String OPEN_TYPE_COURSE = "openLive";
	/**
	 * Must be set through setUserId before the first request; otherwise the int default 0 is sent
	 * as userId.
	 */
	private int userId;

	@Override
	public RequestUrl getRequestUrl(int start) {
		// start is sent as-is, with a fixed page size of 10.
		final RequestUrl request = app.bindUrl("Course/getLearningCourse",
				true);
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("start", String.valueOf(start));
		param.put("limit", String.valueOf(Const.LIMIT));
		param.put("type", OPEN_TYPE_COURSE);
		param.put("userId",String.valueOf(userId));
		request.setParams(param);
		return request;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
