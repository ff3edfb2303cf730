/*
 * Shows a user's profile page for an Author passed in the launching intent. It puts the avatar and
 * name on screen, titles the toolbar with the name, and makes four sections clickable. Each
 * section's listener asks app.mEngine to run a named plugin screen. A PluginRunCallback fills that
 * screen's start intent with the author's id and a title built from the author's name. The
 * listeners are fields that read mAuthor only when clicked, so they use whatever initView loaded.
 */
package com.mitarel.quketang.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pkmmte.view.CircularImageView;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.listener.PluginRunCallback;
import com.mitarel.quketang.model.Author;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.util.Const;

public class UserPageActivity extends ActionBarBaseActivity {
    /**
     * Extra key under which a caller stores the Author as a Serializable; initView reads it back
     * with the same key.
     */
    public static final String USER_DATA = "user_data";

    /**
     * Assigned once in initView from the intent extra. It is read later by every click listener,
     * so it has to be set before any section is tapped.
     */
    Author mAuthor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_page_layout);
        initView();
    }

    /**
     * Click listeners are attached before the intent is read. If the intent is null, the method
     * returns early, so the sections stay clickable while mAuthor and the profile views stay
     * unset.
     */
    private void initView() {
        CircularImageView ivCircleHead = (CircularImageView)findViewById(R.id.user_page_avatar);
        TextView tvName = (TextView) findViewById(R.id.user_page_name);
        LinearLayout courseLayout = (LinearLayout) findViewById(R.id.user_page_courses_layout);
        LinearLayout medalLayout = (LinearLayout) findViewById(R.id.user_page_medals_layout);
        LinearLayout workLayout = (LinearLayout) findViewById(R.id.user_page_works_layout);
        LinearLayout favoriteLayout = (LinearLayout) findViewById(R.id.user_page_favorite_layout);
        courseLayout.setOnClickListener(onCourseClickListener);
        medalLayout.setOnClickListener(onMedalClickListener);
        workLayout.setOnClickListener(onWorkClickListener);
        favoriteLayout.setOnClickListener(onFavoriteClickListener);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The cast relies on the caller having put an Author under USER_DATA.
        mAuthor = (Author) intent.getSerializableExtra(USER_DATA);
        // Universal Image Loader loads the avatar URL asynchronously into the circular view, using
        // the display options held on mActivity.
        ImageLoader.getInstance().displayImage(mAuthor.avatar, ivCircleHead, mActivity.mOptions);
        tvName.setText(mAuthor.name);

        // The toolbar title is the author's name followed by a fixed suffix, so a name "Li" gives
        // "Li的主页".
        setToolBar(mAuthor.name + "的主页");
    }

    private void setToolBar(String title) {
        // initToolBar runs first, before the back icon, the hidden menu and the title are applied.
        mActivity.initToolBar();
        mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
        mActivity.setInVisibleMenu();
        mActivity.setTitle(title);
    }

    /**
     * Opens FragmentPageActivity hosting MyCourseTabFragment, scoped to this author by
     * course_user_id.
     */
    View.OnClickListener onCourseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The callback gets the start intent in setIntentData and adds the extras the target
            // screen reads.
            app.mEngine.runNormalPlugin("FragmentPageActivity", mActivity,
                    new PluginRunCallback() {

                        @Override
                        public void setIntentData(Intent startIntent) {
                            startIntent.putExtra("fragment", "MyCourseTabFragment");
                            startIntent.putExtra("title", mAuthor.name + "的课程");
                            startIntent.putExtra("course_user_id", mAuthor.id);
                        }
                    });
        }
    };

    /**
     * Unlike the other sections, the medal screen also gets the author's name and avatar, not just
     * the id.
     */
    View.OnClickListener onMedalClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            app.mEngine.runNormalPlugin("FragmentPageActivity", mActivity,
                    new PluginRunCallback() {

                        @Override
                        public void setIntentData(Intent startIntent) {
                            startIntent.putExtra("fragment", "UserMedalFragment");
                            startIntent.putExtra("title", mAuthor.name + "的勋章");
                            startIntent.putExtra("medal_user_id", mAuthor.id);
                            startIntent.putExtra("medal_user_name", mAuthor.name);
                            startIntent.putExtra("medal_user_avatar", mAuthor.avatar);
                        }
                    });
        }
    };

    /**
     * Opens FragmentPageActivity hosting UserWorksFragment, scoped by work_user_id.
     */
    View.OnClickListener onWorkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            app.mEngine.runNormalPlugin("FragmentPageActivity", mActivity,
                    new PluginRunCallback() {

                        @Override
                        public void setIntentData(Intent startIntent) {
                            startIntent.putExtra("fragment", "UserWorksFragment");
                            startIntent.putExtra("title", mAuthor.name + "的作品");
                            startIntent.putExtra("work_user_id", mAuthor.id);
                        }
                    });
        }
    };

    /**
     * Targets UserFavoriteTabActivity instead of FragmentPageActivity. The author id goes inside a
     * Bundle under fragment_data, and the tab fragment list and tab titles come from Const.
     */
    View.OnClickListener onFavoriteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            app.mEngine.runNormalPlugin("UserFavoriteTabActivity", mActivity,
                    new PluginRunCallback() {

                        @Override
                        public void setIntentData(Intent startIntent) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("favorite_user_id", mAuthor.id);
                            startIntent.putExtra("fragment_data", bundle);
                            startIntent.putExtra("lists", Const.USER_FAVORITE_FRAGMENT);
                            startIntent.putExtra("titles", Const.USER_FAVORITE_TITLE);
                            startIntent.putExtra("title", mAuthor.name + "的收藏");
                            startIntent.putExtra("fragment", "");
                        }
                    });
        }
    };
}
