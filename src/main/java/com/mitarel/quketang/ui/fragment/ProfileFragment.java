/*
 * Profile page for the signed-in user. initView takes over the toolbar, links each field's row to
 * ProfileActivity through setEditor and loads the medium avatar. onResume rewrites the text rows
 * from app.loginUser every time the page shows again. Only the avatar is refreshed by a
 * HEAD_UPDATE message that carries the new bitmap. app.loginUser must be set, since initView and
 * onResume both read it without a check.
 */
package com.mitarel.quketang.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitarel.quketang.R;
import com.mitarel.quketang.core.listener.PluginRunCallback;
import com.mitarel.quketang.model.MessageType;
import com.mitarel.quketang.model.WidgetMessage;
import com.mitarel.quketang.ui.user.ProfileActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The signed-in user's profile: avatar, names, signature, city and postal address. Each row opens
 * ProfileActivity to edit that field; the rows show the new values on return.
 */
public class ProfileFragment extends BaseFragment {
    /**
     * Message code whose bundle holds the new avatar bitmap under "headIcon".
     */
    public static final int HEAD_UPDATE = 2;

    private ImageView mHeadShow;
    /**
     * The true-name, nickname and signature rows pass their current text to the editor; the city
     * and address rows do not.
     */
    private TextView mTruenameShow, mNicknameShow, mSignatureShow, mCityShow, mAddressShow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerView(R.layout.profile_layout);
    }

    @Override
    protected void initView(View view) {
        mActivity.initToolBarTakeView(view);
        mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
        mActivity.setInVisibleMenu();
        mTitle = getArguments().getString("title");
        mActivity.setTitle(mTitle);

        mHeadShow = (ImageView) view.findViewById(R.id.profile_info_head_show);
        mTruenameShow = (TextView) view.findViewById(R.id.profile_info_truename_show);
        mNicknameShow = (TextView) view.findViewById(R.id.profile_info_nickname_show);
        mSignatureShow = (TextView) view.findViewById(R.id.profile_info_signature_show);
        mCityShow = (TextView) view.findViewById(R.id.profile_info_city_show);
        mAddressShow = (TextView) view.findViewById(R.id.profile_info_address_show);

        // The head, city and address rows pass a null valueView, so ProfileActivity gets no
        // starting value for them.
        setEditor(view, R.id.profile_info_head_layout, ProfileActivity.HEAD_ICON, "修改头像", null);
        setEditor(view, R.id.profile_info_truename_layout, ProfileActivity.TRUE_NAME, "真实姓名", mTruenameShow);
        setEditor(view, R.id.profile_info_nickname_layout, ProfileActivity.NICK_NAME, "昵称", mNicknameShow);
        setEditor(view, R.id.profile_info_signature_layout, ProfileActivity.SIGNATURE, "个性签名", mSignatureShow);
        setEditor(view, R.id.profile_info_city_layout, ProfileActivity.PROVINCE, "选择省份", null);
        setEditor(view, R.id.profile_info_address_layout, ProfileActivity.ADDRESS, "收件地址", null);

        // Uses the base activity's cached options; onResume does not reload the avatar, only the
        // HEAD_UPDATE message changes it.
        ImageLoader.getInstance().displayImage(app.loginUser.mediumAvatar, mHeadShow, mActivity.mOptions);
    }

    /**
     * A tap on the row opens ProfileActivity for the field, with its current text when it has one.
     */
    private void setEditor(View view, int rowId, final String tagId, final String title, final TextView valueView) {
        view.findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.mEngine.runNormalPlugin("ProfileActivity", mActivity, new PluginRunCallback() {
                    @Override
                    public void setIntentData(Intent startIntent) {
                        startIntent.putExtra(ProfileActivity.TAG_ID, tagId);
                        startIntent.putExtra(ProfileActivity.TITLE, title);
                        if (valueView != null) {
                            // The current text goes in under the field's own tag as the key, e.g.
                            // the nickname under ProfileActivity.NICK_NAME.
                            startIntent.putExtra(tagId, valueView.getText());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so changes made to app.loginUser elsewhere show up
        // without a reload; the address row shows varcharField2.
        mTruenameShow.setText(app.loginUser.truename);
        mNicknameShow.setText(app.loginUser.nickname);
        mSignatureShow.setText(app.loginUser.signature);
        mCityShow.setText(app.loginUser.city);
        mAddressShow.setText(app.loginUser.varcharField2);
    }

    @Override
    public MessageType[] getMsgTypes() {
        return new MessageType[] { new MessageType(HEAD_UPDATE, getClass().getSimpleName()) };
    }

    @Override
    public void invoke(WidgetMessage message) {
        // A message without data is ignored; the bitmap is set directly, with no network load.
        if (message.type.code == HEAD_UPDATE && message.data != null) {
            mHeadShow.setImageBitmap((Bitmap) message.data.getParcelable("headIcon"));
        }
    }
}
