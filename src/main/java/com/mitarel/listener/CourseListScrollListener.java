/*
 * Opens a course screen when a list row is tapped: the tapped Course's id and title go into a
 * Bundle under "courseId" and "title", and the activity's plugin engine starts
 * "CoursePaperActivity" with it. The two scroll callbacks do nothing.
 */
package com.mitarel.listener;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.mitarel.quketang.model.Course;
import com.mitarel.quketang.ui.ActionBarBaseActivity;

public class CourseListScrollListener implements AbsListView.OnScrollListener,AdapterView.OnItemClickListener {

	private ActionBarBaseActivity mActivity;

	public CourseListScrollListener(ActionBarBaseActivity activity) {
		mActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The adapter must hold Course objects; any other item type throws ClassCastException
		// here.
		Course courseInfo = (Course)parent.getItemAtPosition(position);
		Bundle bd = new Bundle();
		bd.putInt("courseId", courseInfo.id);
		bd.putString("title", courseInfo.title);
		mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity",mActivity, bd);
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
