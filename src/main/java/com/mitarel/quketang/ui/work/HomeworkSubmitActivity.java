/*
 * Lets the user write a new work for a challenge, or reopen an existing one by id, with a title, a
 * 16:9 cropped cover and rich HTML content that holds inline images. Picks come back through
 * onActivityResult. Cover picks are cropped and then compressed into coverFile, while editor picks
 * are compressed and inserted as img tags marked alt 'worksimg'. On submit, handleHtmlContent
 * swaps those tags for numbered placeholders and records their file paths, and
 * uploadContentAndCover posts the title, content and cover. The work id in that answer drives
 * uploadWebviewImages, which sends one image per request and starts each only after the previous
 * answer. An index of -1 in an answer ends the flow through finishBack, and failed answers unlock
 * the inputs.
 */
package com.mitarel.quketang.ui.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.belroria.EplayerPluginLibary.util.PluginStringUtil;

import com.dd.processbutton.iml.SubmitProcessButton;
import com.google.gson.reflect.TypeToken;
import com.soundcloud.android.crop.Crop;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.HomeworkSubmitResult;
import com.mitarel.quketang.model.homework.HomeworkItem;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.util.Const;
import com.mitarel.quketang.util.ImageFactory;
import com.mitarel.quketang.util.StringUtil;
import com.mitarel.quketang.util.ViewUtils;
import com.mitarel.quketang.view.dialog.PopupDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.richeditor.RichEditor;

public class HomeworkSubmitActivity extends ActionBarBaseActivity  {

    public static final String TAG = "HomeworkSubmitActivity";
    private TextView pickTextView;
    private Button mInsertImgBtn;

    private Uri mCoverUri;
    /**
     * Progress shown on the submit button when the next image upload starts. It begins at 15 and
     * is reset from each image answer to the returned index times 100 divided by the image count.
     */
    int progress=15;
    /**
     * 1021 only selects the cover branch in loadImages; the cover picker itself reports under
     * Crop's own request codes.
     */
    private static final int REQUEST_CODE_PICK_COVER = 1021;
    private static final int REQUEST_CODE_PICK_EDITOR_IMAGE = 1023;

    private int challengeId;
    private String challengeTitle;
    /**
     * Set together with coverFile by handleCrop; when both are non-null, the upload sends the
     * cover with this bitmap's width and height.
     */
    private Bitmap coverBitmap;
    File coverFile;

    SubmitProcessButton mSubmitBtn;

    EditText titleEditText;
    ImageView coverImageView;
    RichEditor editor;

    ScrollView quScrollView;


    RelativeLayout titleAreaInnerRelativeLayout;
    LinearLayout titleAreaInnerLayout;
    LinearLayout titleAreaOutLayout;

    private String workId;
    /**
     * Non-null once loadHomework has parsed a work. In that case submit no longer requires a new
     * cover and sends the work's id.
     */
    HomeworkItem homework;
    /**
     * Bottom of the inner title area, read in onWindowFocusChanged; the scroll listener compares
     * scrollY against it.
     */
    int titleAreaLayoutTop;
    /**
     * Placeholder key to the 13 characters before ".jpg" plus ".jpg", filled by handleHtmlContent.
     */
    private HashMap<String, String> uploadImageMap = new HashMap<String,String>();

    /**
     * Placeholder key to the local image path, filled by handleHtmlContent. Its size is the image
     * count used for progress, and uploadWebviewImages looks up each path by index.
     */
    HashMap<String, String> uploadImageFilePathMap=new HashMap<String,String>();

    boolean toBack=false;


    /**
     * Called once at the end of initView, after every view field is looked up, because the
     * listeners read those fields.
     */
    private void eventsBind() {

        pickTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImages(REQUEST_CODE_PICK_COVER);

            }
        });
        coverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImages(REQUEST_CODE_PICK_COVER);
            }
        });

        mInsertImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focuses the editor before the picker opens, so the editor holds focus when
                // onActivityResult inserts the image.
                focusEditor();
                loadImages(REQUEST_CODE_PICK_EDITOR_IMAGE);

            }
        });

        //提交按钮
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: the title, then a cover
                // (waived once an existing work is loaded), then the editor HTML.
                if(TextUtils.isEmpty(titleEditText.getText().toString())){
                    mActivity.longToast("请输入作品标题");

                }else if(coverFile==null&&homework==null){
                    mActivity.longToast("请上传作品封面图片");

                }else if(TextUtils.isEmpty(editor.getHtml())){
                    mActivity.longToast("请填写作品内容");
                    focusEditor();
                }else{
                    // The HTML is rewritten into placeholder form before the upload, and the maps
                    // filled during that rewrite are what uploadWebviewImages reads later.
                    uploadContentAndCover(handleHtmlContent(editor.getHtml()));
                }
            }
        });

        // Makes the title area stick: past the threshold it moves into the outer layout, and above
        // it it moves back into its place in the scroll content.
        quScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // Until onWindowFocusChanged has run, titleAreaLayoutTop is 0, so any scroll
                // position counts as past it.
                if (quScrollView.getScrollY() >= titleAreaLayoutTop) {
                    // The parent checks allow one move per crossing. Adding a view that still has
                    // a parent throws IllegalStateException, so each move removes it first.
                    if (titleAreaInnerRelativeLayout.getParent() != titleAreaOutLayout) {
                        titleAreaInnerLayout.removeView(titleAreaInnerRelativeLayout);
                        titleAreaOutLayout.setVisibility(View.VISIBLE);
                        titleAreaOutLayout.addView(titleAreaInnerRelativeLayout);
                    }
                } else if(titleAreaInnerRelativeLayout.getParent() != titleAreaInnerLayout){
                    titleAreaOutLayout.removeView(titleAreaInnerRelativeLayout);
                    titleAreaOutLayout.setVisibility(View.GONE);
                    titleAreaInnerLayout.addView(titleAreaInnerRelativeLayout);
                }

            }
        });

    }

    /**
     * Returns the work id to the caller under the result code Const.HOMEWORK_SUBMIT_SUCCESS, then
     * closes.
     */
    final void finishBack(int homeworkId){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("homeworkId", homeworkId);
        mActivity.setResult(Const.HOMEWORK_SUBMIT_SUCCESS, resultIntent);
        finish();
    }

    final void focusEditor(){
        editor.requestFocus();
        editor.setSelected(true);
        editor.requestFocusFromTouch();
    }

    /**
     * Runs on Crop's result. It only acts if pickCover has set mCoverUri, and it loads the cropped
     * bitmap from the output URI Crop reports.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK && mCoverUri != null) {
            try {
                coverBitmap=  MediaStore.Images.Media.getBitmap(this.getContentResolver(), Crop.getOutput(result));

                coverImageView.setImageBitmap(coverBitmap);

                // The compressed copy's path is derived from mCoverUri, and coverFile points at
                // that copy, so the upload sends the compressed file rather than the crop output.
                coverFile = new File(ImageFactory.getCompressFilePath(mCoverUri, mContext));

                ImageFactory.compressBmpToFile(coverBitmap,coverFile);

                focusEditor();

            } catch (Exception e) {

            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            // A crop error shows Crop's error message and leaves any earlier cover in place.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Turns editor HTML into upload form. For example, two inserted images become "*img*XX_1" and
     * "*img*XX_2" in document order, each with its key and path recorded in the two maps.
     */
    final String handleHtmlContent(String htmlString){
        // Double quotes become single quotes first, so the pattern below and the substring steps
        // only have to handle single-quoted attributes.
        String resultHtml = htmlString.replaceAll("\"", "'");

        // Matches an img tag whose text before "src" contains no 's', with a single-quoted src and
        // then alt='worksimg' ending the tag. Only images inserted through the editor button carry
        // that alt.
        Pattern imgPattern = Pattern.compile("<img[^s]+src='[^']+'[^a]+alt='worksimg'>");
        Matcher matcher = imgPattern.matcher(resultHtml);
        StringBuffer buf = new StringBuffer();
        int imageIndex = 0;
        boolean result = matcher.find();
        while(result) {
            imageIndex++;

            // The replacement contains no '$' or '\', so appendReplacement writes it literally in
            // place of the tag.
            matcher.appendReplacement(buf, "*img*XX_"+imageIndex);
            String img=matcher.group();
            // Every matched tag advances the counter, but only tags whose first ".jpg" is at
            // position 13 or later get map entries. Example: for a src ending
            // ".../1234567890123.jpg", the key is "1234567890123.jpg".
            int start= img.indexOf(".jpg");
            if(start>=13){
                String imgKey=img.substring(start-13,start+4);
                // The path runs from just after the tag's first single quote up to and including
                // the ".jpg" before the last ".jpg'", which is the src value when no earlier quote
                // appears in the tag.
                String filePath=img.substring(img.indexOf("'")+1,img.lastIndexOf(".jpg'")+4);
                uploadImageMap.put("*img*XX_"+imageIndex,imgKey);
                uploadImageFilePathMap.put("*img*XX_"+imageIndex,filePath);
            }
            result = matcher.find();
        }
        matcher.appendTail(buf);
        resultHtml = buf.toString();
return resultHtml;
    }
    /**
     * Chooses the mode from the "homeworkId" extra: non-empty means show and possibly edit an
     * existing work, and empty means compose a new one.
     */
    private void initView() {

        mSubmitBtn = (SubmitProcessButton) findViewById(R.id.submit_homework_btn);
        mInsertImgBtn = (Button) findViewById(R.id.insert_img_btn);
        titleEditText = (EditText) findViewById(R.id.homework_title);
        pickTextView = (TextView) findViewById(R.id.default_work_text);
        coverImageView = (ImageView) findViewById(R.id.default_work_cover);
        quScrollView=(ScrollView) findViewById(R.id.homework_submit_scrollview);
        titleAreaInnerLayout=(LinearLayout) findViewById(R.id.title_innertop_layout);
        titleAreaOutLayout=(LinearLayout) findViewById(R.id.title_outtop_layout);
        titleAreaInnerRelativeLayout=(RelativeLayout) findViewById(R.id.homework_detail_top_layout);

        editor = (RichEditor) findViewById(R.id.editor);
        editor.getSettings().setUseWideViewPort(true);
        editor.getSettings().setLoadWithOverviewMode(true);
        intWebViewEditor();

        // Hidden until the mode is known. A new work shows it at once, and for an existing work
        // setWorkContent decides.
        mSubmitBtn.setVisibility(View.INVISIBLE);
        Intent challengeIntent = getIntent();
        // Without a "challengeId" extra the id is 0, and that value is what gets posted.
        challengeId = challengeIntent.getIntExtra("challengeId", 0);
        challengeTitle = challengeIntent.getStringExtra("challengeTitle");

        workId = challengeIntent.getStringExtra("homeworkId");
        if (!TextUtils.isEmpty(workId)) {
            setTitle("我的作品");
            loadHomework();
        } else {
            mSubmitBtn.setVisibility(View.VISIBLE);
            if (PluginStringUtil
                    .isEmpty(editor.getHtml())) {
                editor.setPlaceholder("输入作品介绍或插入作品图片");
            }
            if (app.loginUser != null && app.loginUser.name != null) {
                // The default title joins the challenge title and the user's name, e.g. "Sketch"
                // and "u1" give "Sketch_u1".
                titleEditText.setText(challengeTitle + "_" + app.loginUser.name);
            }
        }
        eventsBind();
    }

    /**
     * Fetches the work by workId and fills the page. Until the answer arrives, homework stays null
     * and the submit button stays invisible.
     */
    private void loadHomework() {

        RequestUrl loadHomeworkUrl = app.bindUrl("Homework/getHomeworkById", true);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("homeworkId", workId);
        loadHomeworkUrl.setParams(params);
        mActivity.ajaxPost(loadHomeworkUrl, new ResultCallback() {
            @Override
            public void callback(String url, String json, com.androidquery.callback.AjaxStatus status) {
                // A null parse leaves homework null, so the page keeps requiring a new cover and
                // posts no work id.
                homework = app.gson.fromJson(json, new TypeToken<HomeworkItem>() {
                }.getType());

                if (homework == null) {
                    mActivity.longToast("作品不存在");


                } else {

                    setWorkContent(homework);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(homework.cover, coverImageView, mOptions);

                }

            }
        });
    }

    /**
     * Editor images use the system picker under REQUEST_CODE_PICK_EDITOR_IMAGE. Any other value
     * goes through Crop, whose pick result goes on to pickCover.
     */
    final void loadImages(int whichImage){
        if (whichImage == REQUEST_CODE_PICK_EDITOR_IMAGE) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, whichImage);
        } else {
            Crop.pickImage(this);
        }
    }
    private void pickCover(Uri source) {
        // Every crop writes to the same "cropped" file in the cache directory, replacing the last
        // one, with a fixed 16:9 aspect.
        mCoverUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, mCoverUri).withAspect(16, 9).start(this);

    }
    final void setWorkContent(HomeworkItem homeworkItem){
        titleEditText.setText(homeworkItem.title);


        editor.getSettings().setJavaScriptEnabled(true);
        editor.getSettings().setDefaultTextEncodingName("UTF-8");
        editor.getSettings().setUseWideViewPort(true);

        // With isComment 0 the content goes into the editor through setHtml and can be resubmitted
        // as a change. Otherwise the submit button is removed and the content is loaded through
        // loadDataWithBaseURL after ViewUtils adapts it.
        if(homeworkItem.isComment==0){
            editor.setHtml(homeworkItem.content);
            mSubmitBtn.setVisibility(View.VISIBLE);
            mSubmitBtn.setText("提交修改");
        }else{
            mSubmitBtn.setVisibility(View.GONE);
            editor.loadDataWithBaseURL(null, ViewUtils.getWebviewAdaptableContent(homeworkItem.content), "text/html", "UTF-8", null);
        }

    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
    }

    /**
     * Images in the editor load automatically from KitKat on, and not on older versions.
     */
    public void intWebViewEditor() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            editor.getSettings().setLoadsImagesAutomatically(true); }else {
            editor.getSettings().setLoadsImagesAutomatically(false);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result is ignored; a crop's error result goes on to handleCrop.
        if ((resultCode == RESULT_OK || requestCode == Crop.REQUEST_CROP) && data != null) {
            switch (requestCode) {
                // The picked image is compressed to a file whose path is then put into the editor.
                // That path is what handleHtmlContent later reads back out of the src.
                case REQUEST_CODE_PICK_EDITOR_IMAGE:
                    Uri uri = data.getData();
                    Log.i("---insertImage--start-", "--REQUEST_CODE_PICK_EDITOR_IMAGE--");
                    String imgPath = ImageFactory.getCompressFilePath(uri, mContext);


                    Bitmap bitmap = ImageFactory.compressImageFromFile(uri, mContext);
                    File compressImgFile = new File(imgPath);
                    ImageFactory.compressBmpToFile(bitmap, compressImgFile);

                    // The alt "worksimg" is what handleHtmlContent's pattern looks for; an image
                    // without it is never turned into a placeholder or uploaded.
                    editor.insertImage(imgPath, "worksimg");
                    hideKeyBoard();
                    Log.i("---insertImage--end-", "--REQUEST_CODE_PICK_EDITOR_IMAGE--");
                    break;
                // A cover pick goes straight on to cropping; only the crop result sets the cover.
                case Crop.REQUEST_PICK:
                    pickCover(data.getData());
                    break;
                case Crop.REQUEST_CROP:
                    // Reached also with a non-OK result code, so handleCrop can report Crop's
                    // error.
                    handleCrop(resultCode, data);
                    break;
            }
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after setContentView, since it looks up every view from this layout.
        setContentView(R.layout.homework_submit);
        initToolBar();
        setBackIcon(R.drawable.qu_nav_icon_back);
        setInVisibleMenu();
        setTitle("提交作品");
        initView();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the editor's child views and destroys it, which frees the WebView when the page
        // closes.
        editor.removeAllViews();
        editor.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // The home button asks for confirmation and closes only when PopupDialog.OK is
            // pressed; any other button keeps the page open.
            PopupDialog.createMuilt(
                    mActivity,
                    "系统提示",
                    "确定放弃对当前作品的修改吗？",
                    new PopupDialog.PopupClickListener() {

                        @Override
                        public void onClick(int button) {
                            // 2 is the confirm button
                            if (button == PopupDialog.OK) {
                                finish();
                                toBack = true;

                            }
                        }
                    }).show();
            return toBack;

        } else {

            return super.onOptionsItemSelected(item);
        }

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Layout positions are known once the window has focus. getBottom is relative to the
            // inner layout's parent and becomes the scroll threshold.
            titleAreaLayoutTop=titleAreaInnerLayout.getBottom();
        }
    }
    /**
     * Locks every input before the request so the content and cover cannot change while uploading;
     * a failed upload unlocks them again (unlockInputs).
     */
    public void uploadContentAndCover(String handleContentHtml) {
        editor.setEnabled(false);
        editor.setClickable(false);
        editor.setFocusable(false);
        mSubmitBtn.setEnabled(false);
        mInsertImgBtn.setEnabled(false);
        titleEditText.setEnabled(false);
        pickTextView.setEnabled(false);
        coverImageView.setEnabled(false);

        // Progress starts at 10 for the content request; image uploads then move it to the
        // progress field, which starts at 15.
        mSubmitBtn.setProgress(10);

        RequestUrl url = app.bindUrl
                ("Homework/uploadHomeworkContent", true);

        final Map<String, Object> params = url.getFileParams();

        // The title is trimmed here, while the empty check on submit runs on the untrimmed text.
        params.put("title", titleEditText.getText().toString().trim());
        params.put("content", handleContentHtml);
        params.put("challengeId", challengeId);
        params.put("channel", "android");
        // The upload token is built from the logged-in user's id, and both upload requests build
        // it the same way.
        params.put("token", StringUtil.genUploadToken(app.loginUser.id));

        if (homework != null) {
            // Sending the loaded work's id makes this request apply to that work rather than add a
            // new one.
            params.put("homeworkId", homework.id);
        }
        // The cover and its size go only when a new cover was cropped in this session; an existing
        // work keeps its cover otherwise.
        if(coverFile!=null&&coverBitmap!=null){
            params.put("width", coverBitmap.getWidth());
            params.put("height", coverBitmap.getHeight());
            params.put("file", coverFile);
        }
        mActivity.ajaxPostByLoding(url,new ResultCallback() {
            @Override
            public void callback(String url, String json, com.androidquery.callback.AjaxStatus status) {
                try {
                    HomeworkSubmitResult submitResult = mActivity.gson.fromJson(json, new TypeToken<HomeworkSubmitResult>() {
                    }.getType());
                    // An answer without the work's id is the server's error.
                    if (submitResult == null || submitResult.homeworkId == 0) {

                        mActivity.longToast("作品提交未成功");
                        unlockInputs();
                    }else{
                        // 判断状态
                        if (submitResult.index == -1) {
                            //上传完成
                            mSubmitBtn.setProgress(100);

                            finishBack(submitResult.homeworkId);
                            return;
                        }else  if(submitResult.homeworkId>0){
                            // Image uploads start at placeholder 1 and continue one at a time from
                            // each answer.
                            uploadWebviewImages(submitResult.homeworkId,1);
                        }

                    }
                }catch (Exception e) {
                    Log.e(TAG, e.toString());
                    mActivity.longToast("作品提交未成功");
                    unlockInputs();
                }
            }
            @Override
            public void error(String url, com.androidquery.callback.AjaxStatus status) {
                // A network error only unlocks the inputs and shows no message.
                mActivity.setProgressBarIndeterminateVisibility(false);
                unlockInputs();
            }
        });
    }

    /**
     * Unlocks what uploadContentAndCover locked, so a failed upload can be edited and sent again.
     */
    final void unlockInputs() {
        editor.setEnabled(true);
        editor.setClickable(true);
        editor.setFocusable(true);
        mSubmitBtn.setProgress(0);
        mSubmitBtn.setEnabled(true);
        mInsertImgBtn.setEnabled(true);
        titleEditText.setEnabled(true);
        pickTextView.setEnabled(true);
        coverImageView.setEnabled(true);
    }

    /**
     * 上传webview图片
     */
    public void uploadWebviewImages(final int homeworkId,final int index){

        // Shows the progress computed from the previous image's answer, or 15 for the first image.
        mSubmitBtn.setProgress(progress);

        // Each of these early returns ends the chain without a message and leaves the inputs
        // locked, e.g. when no images were recorded or the placeholder at this index has no path.
        if(uploadImageFilePathMap.size()==0||homeworkId==0||index==0){
            return;
        }
        String uploadFilePath=uploadImageFilePathMap.get("*img*XX_"+index);
        if(PluginStringUtil
                .isEmpty(uploadFilePath)){
            return ;
        }

        final File uploadImgFile= new File(uploadFilePath);
        // The bitmap is decoded only to send its width and height with the file.
        final Bitmap uploadImgBitmap=ImageFactory.getBitmap(uploadFilePath);
        if(uploadImgFile==null||uploadImgBitmap==null){
            return ;
        }
        RequestUrl url = app.bindUrl
                ("Homework/uploadHomeworkImg", true);

        final Map<String, Object> params = url.getFileParams();
        params.put("homeworkId", homeworkId);
        params.put("index", index);
        params.put("width", uploadImgBitmap.getWidth());
        params.put("height", uploadImgBitmap.getHeight());
        params.put("file", uploadImgFile);
        params.put("channel", "android");
        params.put("token", StringUtil.genUploadToken(app.loginUser.id));
        mActivity.ajaxPost(url,new ResultCallback() {
            @Override
            public void callback(String url, String json, com.androidquery.callback.AjaxStatus status) {
                try {
                    HomeworkSubmitResult submitResult = mActivity.gson.fromJson(json, new TypeToken<HomeworkSubmitResult>() {
                    }.getType());
                    // An answer without the work's id is the server's error.
                    if (submitResult == null || submitResult.homeworkId == 0) {

                        mActivity.longToast("作品提交未成功");
                        unlockInputs();
                    }else{
                        // 判断状态
                        if(submitResult.index==-1){
                            mSubmitBtn.setProgress(100);

                            finishBack(homeworkId);

                        }else {
                            // Integer division happens before the double conversion, e.g. index 1
                            // of 3 images gives 100 / 3 = 33. The next upload runs only while the
                            // returned index is below the image count.
                            if (uploadImageFilePathMap.size() > submitResult.index) {
                                double progressDoule=submitResult.index * 100 / uploadImageFilePathMap.size();
                                progress = (int) progressDoule;
                                uploadWebviewImages(homeworkId, submitResult.index + 1);
                            }
                        }
                    }
                }catch (Exception e) {
                    Log.e(TAG, e.toString());
                    mActivity.longToast("作品提交未成功");
                    unlockInputs();
                }
            }
            @Override
            public void error(String url, com.androidquery.callback.AjaxStatus status) {
                mActivity.setProgressBarIndeterminateVisibility(false);
                unlockInputs();
            }
        });

    }

}
