/*
 * Shows the result of a WeChat payment. onCreate binds the pay_result layout and its views, then
 * hands the intent to the SDK. The SDK's onResp fills in the order details from the response's
 * JSON extData. On success it retitles the screen, notifies CoursePaperActivity, and wires two
 * buttons to open the course or the index tab.
 */
package com.mitarel.quketang.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.ui.common.PayWaySelectActivity.PayExtData;
import com.mitarel.quketang.ui.course.CoursePaperActivity;

public class WXPayEntryActivity extends ActionBarBaseActivity implements IWXAPIEventHandler{
	
    private static final String TAG = "WXPayEntryActivity";
	
    private IWXAPI api;
    
	private TextView mOrderId;
	private TextView mOrderName;
	private TextView mOrderPrice;
	private Button mViewCourse;
	private Button mChooseCourses;
	
    /**
	 * 初始化View控件
	 */
	private void initView() {
		
		mOrderId = (TextView) findViewById(R.id.pay_order_id);
		mOrderName = (TextView) findViewById(R.id.pay_order_name);
		mOrderPrice = (TextView) findViewById(R.id.pay_order_price);
		mViewCourse = (Button) findViewById(R.id.pay_view_course);
		mChooseCourses = (Button) findViewById(R.id.pay_choose_course);
		
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.pay_result);
    	initToolBar();
		initView();
    	setInVisibleMenu();
        api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.app_id));
        // initView runs earlier because the callback reached through handleIntent writes into the
        // bound views.
        api.handleIntent(getIntent(), this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "微信客户端回调:"+resp.getType()+":" + resp.errCode);
		// The cast expects a PayResp. Its extData is parsed as JSON into PayExtData, which
		// supplies the order id, course name, price and course id used below.
		PayResp payResp = (PayResp)resp;
		final PayExtData data = new Gson().fromJson(payResp.extData, PayExtData.class);
		mOrderId.setText("订单编号：" + data.orderId);
		mOrderName.setText("订单名称：购买课程《" + data.courseName + "》");
		mOrderPrice.setText("订单金额：¥" + data.price);
		if (payResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				setTitle("支付成功");
				// Posts PAY_COURSE_SUCCESS, with no payload, to CoursePaperActivity through the
				// application's sendMsgToTarget.
				app.sendMsgToTarget(CoursePaperActivity.PAY_COURSE_SUCCESS, null, CoursePaperActivity.class);
			} else {
				// Any code other than ERR_OK, a user cancel included, closes the screen without
				// the success title.
				finish();
			}
		
			// Listeners are set only for COMMAND_PAY_BY_WX responses, and data is final so the
			// anonymous listeners can capture it.
			mViewCourse.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putInt("courseId", data.courseId);
					bundle.putString("title", data.courseName);
					// Both buttons pass Intent.FLAG_ACTIVITY_CLEAR_TOP under the "flag" key, and
					// this one also sends courseId and title from the parsed extData.
					bundle.putInt("flag", Intent.FLAG_ACTIVITY_CLEAR_TOP);			        
			        mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity", mActivity, bundle);
				}
			});
			
			mChooseCourses.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putInt("flag", Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        mActivity.app.mEngine.runNormalPluginWithBundle("IndexTabActivity", mActivity, bundle);
				}
			});
		}
	}
}
