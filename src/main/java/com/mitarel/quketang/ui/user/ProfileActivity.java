/*
 * Edits one field of the logged-in user's profile and picks its screen from the "tagId" extra: a
 * single text box (true name, nickname, signature), a province/city list, a head-photo grid, or a
 * three-field postal form. Text and postal edits post to "My/settingProfile" through the two inner
 * listener classes. On success they copy the saved values into app.loginUser, set result code 200
 * and finish. For the avatar, a TAKE_PHOTO result goes to an external crop activity whose
 * CROP_PHOTO result is written to a fixed JPEG, uploaded to "My/settingAvatarProfile", and sent to
 * MineFragment and ProfileFragment. imageUri is shared state: getOutputMediaFile sets it, and the
 * TAKE_PHOTO result reads it, so it must be set before that result arrives.
 */
package com.mitarel.quketang.ui.user;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.profile.CityListAdapter;
import com.mitarel.quketang.adapter.profile.PhotoListAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.HandlerResult;
import com.mitarel.quketang.model.UserAvatarResult;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.ui.fragment.MineFragment;
import com.mitarel.quketang.ui.fragment.ProfileFragment;
import com.mitarel.quketang.ui.widget.QuEditText;
import com.mitarel.quketang.util.StringUtil;
import com.mitarel.quketang.view.dialog.LoadDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileActivity extends ActionBarBaseActivity {

	/**
	 * These strings serve as intent extra keys and as tagId values. TRUE_NAME, NICK_NAME and
	 * SIGNATURE are also sent as server parameter names, because onProfileSubmitListener posts
	 * updateField as the key.
	 */
	public static final String TRUE_NAME = "truename";
	public static final String NICK_NAME = "nickname";
	public static final String GRADE = "grade";
	public static final String GENDER = "gender";
	public static final String BIRTHDAY = "birthday";
	public static final String ADDRESS = "address";
	public static final String TAG_ID = "tagId";
	/**
	 * Holds the extra handed straight to CityListAdapter with the tag, for the PROVINCE and CITY
	 * screens.
	 */
	public static final String AREA_INDEX_KEY = "areaIndexKey";
	public static final String TITLE = "title";
	public static final String HEAD_ICON = "headIcon";
	public static final String CITY = "city";
	public static final String PROVINCE = "province";
	public static final String SIGNATURE = "signature";
	/**
	 * Written by getOutputMediaFile and read back when the TAKE_PHOTO result arrives, so that the
	 * crop works on the file the camera wrote.
	 */
	private Uri imageUri;
	/**
	 * Request codes that onActivityResult uses to tell the camera result (TAKE_PHOTO) from the
	 * crop result (CROP_PHOTO).
	 */
	public static final int TAKE_PHOTO = 2;
	public static final int CROP_PHOTO = 3;
	public static final String TAG = "ProfileActivity";
	/**
	 * Used as the toolbar title and as the prefix of the empty-value message in
	 * onProfileSubmitListener.
	 */
	String mTitle;
	private String mTagId;

	/**
	 * Chooses the layout and wiring from the tagId extra, checking the tags in the order written.
	 * If a tag matches no branch, no layout is set, but the toolbar setup still runs.
	 */
	private void initView() {
		Intent intent = getIntent();
		if (intent != null) {
			// 标题
			mTitle = intent.hasExtra(TITLE) ? intent.getStringExtra(TITLE)
					: "个人数据";
			mTagId = intent.getStringExtra(TAG_ID);
			// 名字
			if (mTagId.equals(TRUE_NAME) || mTagId.equals(NICK_NAME)
					|| mTagId.equals(SIGNATURE)) {
				setContentView(R.layout.profile_info_textview);
				// The current value is read from an extra keyed by the tag itself; for example,
				// tagId "nickname" reads the extra "nickname".
				CharSequence content = intent.getCharSequenceExtra(mTagId);
				EditText profile_info_textview_edit = (EditText) findViewById(R.id.profile_info_textview_edit);
				Button profile_info_textview_button = (Button) findViewById(R.id.profile_info_textview_button);
				profile_info_textview_edit.setText(content);
				profile_info_textview_button
						.setOnClickListener(new onProfileSubmitListener(
								profile_info_textview_button, mTagId,
								profile_info_textview_edit));
			} else if (mTagId.equals(PROVINCE) || mTagId.equals(CITY)) {
				String areaString = intent.getStringExtra(AREA_INDEX_KEY);
				setContentView(R.layout.profile_info_city_province);
				ListView profile_info_city_province = (ListView) findViewById(R.id.profile_info_city_province);
				profile_info_city_province.setAdapter(new CityListAdapter(mContext,
						R.layout.profile_info_city_line, this, mTagId, areaString));
				
			} else if(mTagId.equals(HEAD_ICON)){
				setContentView(R.layout.profile_info_head_photo);
				GridView profile_grid_photos = (GridView) findViewById(R.id.profile_info_head_photo);
				profile_grid_photos.setAdapter(new PhotoListAdapter(mContext, R.layout.profile_info_head_photo_img, this));
			} else if(mTagId.equals(ADDRESS)) {
				setContentView(R.layout.profile_info_post_layout);
				QuEditText profile_info_post_name = (QuEditText) mActivity.findViewById(R.id.profile_info_post_name);
				QuEditText profile_info_post_address = (QuEditText) mActivity.findViewById(R.id.profile_info_post_address);
				QuEditText profile_info_post_email = (QuEditText) mActivity.findViewById(R.id.profile_info_post_email);
				Button profile_info_textview_button = (Button) findViewById(R.id.profile_info_textview_button);
				// Prefills from loginUser.varcharField1..3, the same three fields that
				// onProfilePostListener writes back after a successful save.
				profile_info_post_name.setText(app.loginUser.varcharField1);
				profile_info_post_address.setText(app.loginUser.varcharField2);
				profile_info_post_email.setText(app.loginUser.varcharField3);
				profile_info_textview_button.setOnClickListener(new onProfilePostListener(profile_info_textview_button, this));
			}
			// Runs for every matched tag, after that tag's layout has been set.
			setToolBar(mTitle);
		}
	}

	private void setToolBar(String title) {
		mActivity.initToolBar();
		mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
		mActivity.setInVisibleMenu();
		mActivity.setTitle(title);
	}

	public void cropPhoto(Uri data) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(
				intent, 0);
		if (list.size() == 0) {
			return;
		} else {
			// The lookup above used only the MIME type; the data Uri is attached after the lookup
			// and just before launch.
			intent.setData(data);
			intent.putExtra("crop", "true");
			intent.putExtra("outputX", 200);
			intent.putExtra("outputY", 200);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", true);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			Intent i = new Intent(intent);
			ResolveInfo res = list.get(0);
			i.setComponent(new ComponentName(res.activityInfo.packageName,
					res.activityInfo.name));
			ProfileActivity.this.startActivityForResult(i, CROP_PHOTO);
		}
	}

	/**
	 * Builds the directory getSDPath() + "MitaRel" and creates it when missing, returning null if
	 * mkdirs fails. Otherwise it returns a new file named "IMG_" + current millis + ".jpg" in that
	 * directory, and stores its Uri in imageUri as a side effect.
	 */
	public File getOutputMediaFile() {
		File mediaStorageDir = null;
		try {
			mediaStorageDir = new File(getSDPath() + "MitaRel");
			Log.d(TAG, "Successfully created mediaStorageDir: "
					+ mediaStorageDir);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG, "Error in Creating mediaStorageDir: " + mediaStorageDir);
		}
		File mediaFile = null;
		if (!mediaStorageDir.exists()){
			if (!mediaStorageDir.mkdirs()){
				return mediaFile;
			}
		}
		mediaFile = new File(mediaStorageDir.getPath()
				+ File.separator
				+ "IMG_"
				+ System.currentTimeMillis()
				+ ".jpg");
		imageUri = Uri.fromFile(mediaFile);
		return mediaFile;
	}

	/**
	 * The path always ends in a separator so callers can append names directly: external storage
	 * root + "/" when mounted, otherwise "/" alone, so that "MitaRel" becomes "/MitaRel".
	 */
	public String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
			return sdDir.toString() + File.separator;
		} else
			return File.separator;
	}

	/**
	 * The crop branch is tested first and does not check resultCode; the camera branch needs
	 * RESULT_OK before it starts the crop.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data or one without a bitmap means the crop was cancelled or returned nothing, so
		// no upload is attempted.
		if (requestCode == CROP_PHOTO && data != null && data.getParcelableExtra("data") != null) {
			final LoadDialog dialog = LoadDialog.create(mContext);
			dialog.show();
			// 显示截图后的头像
			final Bitmap headBitmap = data.getParcelableExtra("data");
			// The bitmap is saved to disk first, because the upload sends a File in the file
			// params, not a bitmap.
			final File file = saveBitmap2file(headBitmap);
			if (file == null) {
				dialog.dismiss();
				longToast("保存失败");
				return;
			}
			RequestUrl url = app.bindUrl("My/settingAvatarProfile", true);

			Map<String, Object> fileParams = url.getFileParams();
			fileParams.put("file", file);
			// The upload token is derived from the logged-in user's id.
			fileParams.put("token", StringUtil.genUploadToken(app.loginUser.id));

			mActivity.ajaxPost(url, new ResultCallback() {

				public void callback(String url, String json,
										  AjaxStatus status) {
					try {
						// The dialog is closed before parsing, so it still closes if parsing or
						// later steps throw; such exceptions are only logged.
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}

						UserAvatarResult result = mActivity.gson.fromJson(
								json, new TypeToken<UserAvatarResult>() {}.getType());

						// A non-null error in the response means the server refused the avatar;
						// its message is shown and the activity stays open.
						if (result.error != null) {
							mActivity.longToast(result.error.message);
						} else {
							// Both fragments get the same bundle under "headIcon", carrying the
							// local cropped bitmap. The user's three avatar sizes are then
							// replaced with the values from the server.
							Bundle bundle = new Bundle();
							bundle.putParcelable("headIcon", headBitmap);
							app.sendMsgToTarget(MineFragment.PROFILE_HEAD_UPDATE, bundle, MineFragment.class);
							app.sendMsgToTarget(ProfileFragment.HEAD_UPDATE, bundle,
									ProfileFragment.class);
							app.loginUser.mediumAvatar = result.mediumAvatar;
							app.loginUser.largeAvatar = result.largeAvatar;
							app.loginUser.smallAvatar = result.smallAvatar;
							longToast("保存成功");
							// Callers see 200 as the sign that a change was saved, rather than
							// RESULT_OK.
							setResult(200);
							finish();
						}

					} catch (Exception e) {
						Log.e(TAG, e.toString());
					}
				}

				// On a transport failure, only the dialog and the progress indicator are cleared,
				// and the activity stays open.
				@Override
				public void error(String url, AjaxStatus status) {
					dialog.dismiss();
					mActivity
							.setProgressBarIndeterminateVisibility(false);
				}

			});
		} else if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
			cropPhoto(imageUri);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set inside initView, chosen by the tag, so no layout exists before this
		// call.
		initView();
	}

	/**
	 * Every call writes to the same file name, overwriting the previous portrait. The name is
	 * appended directly to "MitaRel" with no separator, so the file sits beside the folder, not
	 * inside it. Returns null when the file cannot be opened.
	 */
	public File saveBitmap2file(Bitmap bmp) {

		FileOutputStream fileOutputStream = null;
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		String filePath = getSDPath() + "MitaRel";
		try {
			fileOutputStream = new FileOutputStream(filePath
					+ "MitaRel_Portrait" + ".jpg");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// JPEG at quality 100, written into the stream opened above.
		bmp.compress(format, 100, fileOutputStream);
		try {
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new File(filePath + "MitaRel_Portrait" + ".jpg");
	}

	/**
	 * Validates name, then address, then email format, and shows only the first failing message.
	 * When all pass, it disables the button, posts the three values as varcharField1..3, and
	 * re-enables the button on a server error or a transport failure.
	 */
	class onProfilePostListener implements View.OnClickListener {

		Button button;
		ActionBarBaseActivity mActivity;

		public onProfilePostListener(Button button,
				ActionBarBaseActivity actionBarBaseActivity) {
			this.button = button;
			this.mActivity = actionBarBaseActivity;
		}

		@Override
		public void onClick(View v) {
			// The fields are looked up again at click time through the activity given to the
			// constructor, so they reflect what the user has typed.
			final QuEditText profile_info_post_name = (QuEditText) mActivity.findViewById(R.id.profile_info_post_name);
			final QuEditText profile_info_post_address = (QuEditText) mActivity.findViewById(R.id.profile_info_post_address);
			final QuEditText profile_info_post_email = (QuEditText) mActivity.findViewById(R.id.profile_info_post_email);
			String name = profile_info_post_name.getText().toString().trim();
			String address = profile_info_post_address.getText().toString().trim();
			String email = profile_info_post_email.getText().toString().trim();
			// The trimmed text is compared, so a name made only of spaces counts as empty.
			if (name.equals("")) {
				longToast("请填写收件人姓名");
			} else if (address.equals("")) {
				longToast("请填写收件地址");
			} else if (!StringUtil.isEmail(email)) {
				longToast("请输入正确格式的邮件地址");
			} else {
				button.setEnabled(false);
				final LoadDialog dialog = LoadDialog.create(mContext);
				dialog.show();
				RequestUrl url = app
						.bindUrl("My/settingProfile", true);
				HashMap<String, String> params = url.getParams();
				params.put("varcharField1", profile_info_post_name.getText().toString().trim());
				params.put("varcharField2", profile_info_post_address.getText().toString().trim());
				params.put("varcharField3", profile_info_post_email.getText().toString().trim());
				mActivity.ajaxPost(url, new ResultCallback() {

					public void callback(String url, String json,
							AjaxStatus status) {
						try {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}

							HandlerResult result = mActivity.gson.fromJson(json,
									new TypeToken<HandlerResult>() {
									}.getType());

							if (result.error != null) {
								longToast(result.error.message);
								button.setEnabled(true);
							} else {
								// The text is read from the views again when the response arrives,
								// and those values become the user's new postal fields.
								app.loginUser.varcharField1 = profile_info_post_name.getText().toString().trim();
								app.loginUser.varcharField2 = profile_info_post_address.getText().toString().trim();
								app.loginUser.varcharField3 = profile_info_post_email.getText().toString().trim();
								button.setEnabled(true);
								longToast("保存成功");
								setResult(200);
								finish();
							}

						} catch (Exception e) {
							Log.e("ProfileActivity", e.toString());
						}
					}

					@Override
					public void error(String url, AjaxStatus status) {
						dialog.dismiss();
						button.setEnabled(true);
						mActivity
								.setProgressBarIndeterminateVisibility(false);
						// Local cleanup comes first; ResultCallback's own error handling runs
						// after it.
						super.error(url, status);
					}

				});
			}
		}
	}

	/**
	 * updateField is the screen's tag. It names the request parameter and selects the loginUser
	 * field to update; for example, "signature" posts signature=<text> and sets
	 * loginUser.signature.
	 */
	class onProfileSubmitListener implements View.OnClickListener {

		Button button;
		String updateField;
		private EditText updateEditText;

		public onProfileSubmitListener(Button button,
				String updateField, EditText edit) {
			this.button = button;
			this.updateField = updateField;
			this.updateEditText = edit;
		}

		@Override
		public void onClick(View v) {
			final String updateValue = updateEditText.getText().toString().trim();// 获取点击以后的值
			if (updateValue.equals("")) {
				// The value is trimmed first, so whitespace-only input is rejected with the screen
				// title as the message prefix.
				longToast(mTitle + "不能为空");
			} else {
				this.button.setEnabled(false);
				final LoadDialog dialog = LoadDialog.create(mContext);
				dialog.show();
				RequestUrl url = app
						.bindUrl("My/settingProfile", true);
				HashMap<String, String> params = url.getParams();
				params.put(updateField, updateValue);
				mActivity.ajaxPost(url, new ResultCallback() {

					public void callback(String url, String json,
							AjaxStatus status) {
						try {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
							HandlerResult result = mActivity.gson.fromJson(json,
									new TypeToken<HandlerResult>() {
									}.getType());

							if (result.error != null) {
								longToast(result.error.message);
								button.setEnabled(true);
							} else {
								// initView attaches this listener only for the three tags handled
								// here, so each successful save updates exactly one loginUser
								// field before finishing.
								switch (updateField) {
								case ProfileActivity.NICK_NAME:
									app.loginUser.nickname = updateValue;
									break;
								case ProfileActivity.TRUE_NAME:
									app.loginUser.truename = updateValue;
									break;
								case ProfileActivity.SIGNATURE:
									app.loginUser.signature = updateValue;
									break;
								}
								button.setEnabled(true);
								longToast("保存成功");
								setResult(200);
								finish();
							}

						} catch (Exception e) {
							Log.e("ProfileActivity", e.toString());
						}
					}

					@Override
					public void error(String url, AjaxStatus status) {
						dialog.dismiss();
						button.setEnabled(true);
						mActivity
								.setProgressBarIndeterminateVisibility(false);
						super.error(url, status);
					}

				});
			}
		}
	}

}
