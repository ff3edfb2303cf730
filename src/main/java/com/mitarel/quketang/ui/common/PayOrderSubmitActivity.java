/*
 * Shows a course title and price taken from the launching intent and, when the submit button is
 * tapped, posts an order-creation request for the term. If the server reply says the user has
 * already joined, it opens the course paper screen with the course id and closes. If the reply
 * names WeChat as the payment type, it builds a WeChat pay request that carries order and course
 * details as JSON and hands it to the WeChat SDK. It registers itself as a message source for two
 * pay message types scoped to its class name. checkPayResult separately queries course membership
 * and finishes with a success result when a member record comes back.
 */
package com.mitarel.quketang.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.MessageEngine.MessageCallback;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Member;
import com.mitarel.quketang.model.MessageType;
import com.mitarel.quketang.model.PayResult;
import com.mitarel.quketang.model.WechatOrder;
import com.mitarel.quketang.model.WidgetMessage;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.ui.course.CoursePaperActivity;
import com.mitarel.quketang.view.dialog.LoadDialog;

import java.util.HashMap;

public class PayOrderSubmitActivity extends ActionBarBaseActivity implements MessageCallback {
	private TextView mCourseTitleView;
	private TextView mCoursePriceView;
	private Button mPayOrderSubmitBtn;
	String mTitle;
	int mTermId;
	double mPrice;
	public int courseId;
	public String startTime;
	public String endTime;
	public String courseName;
	public double price;
	
	/**
	 * Asks the server for course membership of mTermId; a parsed Member is taken as proof the
	 * payment went through, and the activity then closes with PAY_COURSE_SUCCESS so the caller can
	 * react.
	 */
	private void checkPayResult() {
		RequestUrl url = app.bindUrl("Course/getCourseMember", true);
		url.setParams(new String[]{"courseId", String.valueOf(mTermId)});
		final LoadDialog dialog = LoadDialog.create(mActivity);
		dialog.show();
		ajaxPost(url, new ResultCallback() {
			@Override
			public void callback(String url, String response, AjaxStatus status) {
				// Dismissed before parsing so the dialog closes on both outcomes.
				dialog.dismiss();
				Member result = parseJsonValue(response, new TypeToken<Member>(){});
				if(result == null) {
					mActivity.longToast("支付课程失败!");
				} else {
					longToast("支付完成");
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					setResult(CoursePaperActivity.PAY_COURSE_SUCCESS);
					finish();
				}
			}
		});	
	}
	
	private void initView() {
		mCourseTitleView = (TextView)findViewById(R.id.pay_title);
		mCoursePriceView = (TextView)findViewById(R.id.pay_price);
		mPayOrderSubmitBtn = (Button)findViewById(R.id.pay_order_submit);
		Intent intent = getIntent();
		mTitle = intent.getStringExtra("title");
		// Missing extras default to 0; mTermId is what the order targets, while courseId is only
		// passed on to later screens.
		mTermId = intent.getIntExtra("termId", 0);
		mPrice = intent.getDoubleExtra("price", 0);
        courseId = intent.getIntExtra("id", 0);
        startTime =intent.getStringExtra("startTime");
        endTime =intent.getStringExtra("endTime");
        courseName =intent.getStringExtra("courseName");
		mCourseTitleView.setText(mTitle);
		// Uses the double's default string form, so a price of 99 shows as "￥99.0".
		mCoursePriceView.setText("￥"+mPrice);
		setTitle("提交订单");
		mPayOrderSubmitBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				final LoadDialog dialog = LoadDialog.create(mActivity);
				dialog.show();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("targetId", String.valueOf(mTermId));
				map.put("targetType", "term");
				// Both totalPrice and shouldPayMoney get the full price and the coupon code is
				// empty, so no discount is applied on the client.
				map.put("totalPrice", String.valueOf(mPrice));
				map.put("shouldPayMoney", String.valueOf(mPrice));
				map.put("couponCode", "");
				RequestUrl url = app.bindUrl("Order/create", true);
				url.setParams(map);
				ajaxPost(url, new ResultCallback() {
					@Override 
					public void callback(String url, String response, AjaxStatus status) {
						PayResult result = parseJsonValue(response, new TypeToken<PayResult>(){});
						if(result == null) {
							// On failure the dialog is closed here; on success it is closed after
							// the branch below.
							dialog.dismiss();
							PayOrderSubmitActivity.this.longToast("购买课程失败！！");
						} else {
							// isJoin means no payment is needed, so the course paper screen is
							// started by plugin name and this screen closes.
							if(result.isJoin) {
								Bundle bundle=new Bundle();
								bundle.putInt("courseId", courseId);
								mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity",
										mActivity, bundle);
								finish();
							} else {
								// Any other payType leaves the screen open with nothing more done;
								// payType is expected to be non-null here.
								if(result.payType.equals("wechat")) {
									PayExtData extData = new PayExtData();
									extData.courseId=courseId;
									extData.startTime=startTime;
									extData.endTime=endTime;
									// The displayed title, not the courseName extra, is sent as
									// courseName.
									extData.courseName=mTitle;
									extData.price=result.price;
									extData.orderId=result.orderId;
									invokeWeChat(result.payOrder, extData);
								}
							}
							dialog.dismiss();
						}
					}
				});
			}
		});
	}
	
	public static final int PAY_SUCCESS = 1;
	public static final int PAY_EXIT = 2;
	
	public static class PayExtData {
		public String startTime;
		public String endTime;
		public String courseName;
		public double price;
		public int courseId;
		public String orderId;
	}
	
	/**
	 * App id and partner id come from string resources; prepay id, nonce, timestamp and signature
	 * come from the server's order. packageValue is fixed to "Sign=WXPay" as the WeChat app-pay
	 * protocol requires. extData carries the PayExtData JSON along with the request.
	 */
	final void invokeWeChat(WechatOrder res, PayExtData extData) {
		String wechatAppId = getResources().getString(R.string.app_id);
		String wechatPartner = getResources().getString(R.string.partner_id);
		IWXAPI msgApi = WXAPIFactory.createWXAPI(PayOrderSubmitActivity.this.mContext, wechatAppId);
		// registerApp runs before sendReq so the SDK knows which app id the request belongs to.
		msgApi.registerApp(wechatAppId);
		PayReq req=new PayReq();
		req.appId=wechatAppId;
		req.partnerId=wechatPartner;  
		req.prepayId=res.prepayId;
		req.packageValue = "Sign=WXPay";
		req.nonceStr=res.nonceStr;
		req.timeStamp=res.timeStamp;
		req.sign=res.sign;
		req.extData=new Gson().toJson(extData);
		msgApi.sendReq(req);
	}
	
	@Override
	public MessageType[] getMsgTypes() {
		// The scope is the simple class name, "PayOrderSubmitActivity", so messages sent to that
		// scope with either code reach this activity.
		String scope = this.getClass().getSimpleName();
		return new MessageType[]{new MessageType(PAY_SUCCESS, scope),
				new MessageType(PAY_EXIT, scope)};
	}

	@Override
	public void invoke(WidgetMessage msg) {
		// Payment messages are received but not acted on here.
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_order_submit_layout);
		// Registered before the views are set up, so pay messages are received from then on.
		app.registMsgSource(this);
		initToolBar();
		setBackIcon(R.drawable.qu_nav_icon_back);
		setInVisibleMenu();
		initView();
	}
 
}
