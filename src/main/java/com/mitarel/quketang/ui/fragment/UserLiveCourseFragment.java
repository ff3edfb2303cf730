/*
 * Lists a user's live courses by replacing the request built by UserCourseFragment: getRequestUrl
 * targets the learning-course endpoint with type "live", the page offset, Const.LIMIT and userId.
 * setUserId has to be called before requests go out, or userId is sent as 0.
 */
package com.mitarel.quketang.ui.fragment;

import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.util.Const;

import java.util.HashMap;

public class UserLiveCourseFragment extends UserCourseFragment
{
	public final String LIVE_TYPE_COURSE = "live";
	private int userId;
	
	public int getUserId()
    {
    	return userId;
    }

    public void setUserId(int userId)
    {
    	this.userId = userId;
    }
    
    @Override
    public RequestUrl getRequestUrl(int start)
    {
    	RequestUrl url = app.bindUrl("Course/getLearningCourse", true);
        HashMap<String, String> params = new HashMap<String,String>();
        params.put("start", String.valueOf(start));
        params.put("limit", String.valueOf(Const.LIMIT));
        params.put("type", LIVE_TYPE_COURSE);
        params.put("userId",String.valueOf(userId));
        url.setParams(params);
        return url;
    }
}
