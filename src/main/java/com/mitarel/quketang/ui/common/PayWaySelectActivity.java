/*
 * Shows a course order's name, number and price from the launching intent and lets the user pick a
 * payment way. Paying with the WeChat option posts the order number and amount to the server's
 * prepay endpoint. A reply that marks the user as already joined opens the course page and closes
 * this screen. Any other reply's prepay fields go to invokeWeChat, which sends a WeChat PayReq
 * carrying a JSON copy of the order and course details. The radio listener keeps the two choices
 * exclusive and restyles them, and the back arrow asks for confirmation before closing.
 */
package com.mitarel.quketang.ui.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.PayResult;
import com.mitarel.quketang.model.WechatOrder;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.util.ViewUtils;
import com.mitarel.quketang.view.dialog.PopupDialog;

import java.util.HashMap;

public class PayWaySelectActivity extends ActionBarBaseActivity {
	String mTitle;
	public int courseId;
	private String orderId;
	String courseName;
	private RadioGroup mRadioGroup;
	RadioButton mAlipayRadioButton;
	RadioButton mWechatRadioButton;
	private Button mPayNowBtn;

	private TextView mOrderNameView;
	private TextView mOrderSnView;
	private TextView mOrderPriceView;
	/**
	 * Read from the "orderPrice" extra with a default of 0, shown in the price label and sent as
	 * "amount" through String.valueOf, so 99.5 goes out as "99.5".
	 */
	private double orderPrice;
	boolean goBack = false;

	public static final int PAY_SUCCESS = 1;
	public static final int PAY_EXIT = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_order_comfirm_layout);
		initToolBar();
		setBackIcon(R.drawable.qu_nav_icon_back);
		setInVisibleMenu();
		initView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Only the dialog's OK choice finishes the activity; any other choice leaves the
			// cashier screen open.
			PopupDialog dialog = PopupDialog.createMuilt(mActivity,
					"温馨提示", "课程名额有限，报满即止，确定放弃加入课程？",
					new PopupDialog.PopupClickListener() {

						@Override
						public void onClick(int which) {
							if (which == PopupDialog.OK) {
								finish();
								goBack = true;
							}
						}
					});
			dialog.show();
			return goBack;
		}
		return super.onOptionsItemSelected(item);
	}

	private void initView() {
		mOrderNameView = (TextView) findViewById(R.id.pay_order_name);
		mOrderSnView = (TextView) findViewById(R.id.pay_order_sn);
		mOrderPriceView = (TextView) findViewById(R.id.pay_order_price);
		mRadioGroup = (RadioGroup) findViewById(R.id.pay_way_group);
		mAlipayRadioButton = (RadioButton) findViewById(R.id.pay_alipay_ck);
		mWechatRadioButton = (RadioButton) findViewById(R.id.pay_wechat_ck);
		mPayNowBtn = (Button) findViewById(R.id.pay_now_btn);

		// The listener gets the activity itself so it can reach both radio buttons and the
		// resources for restyling.
		mRadioGroup
				.setOnCheckedChangeListener(new PayWayOnCheckedChangeListener(
						this));

		fillViewData();
		bindEvent();
	}

	private void bindEvent() {
		mPayNowBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Two separate checks rather than if/else, because the listener clears the other
				// button by hand and each button keeps its own checked state.
				if (mWechatRadioButton.isChecked()) {
					wechatPrePay();
				}

				if (mAlipayRadioButton.isChecked()) {
					// TODO alipay
				}
			}
		});
	}

	/**
	 * Static nested class that takes the activity as an explicit argument instead of holding an
	 * implicit outer reference.
	 */
	static class PayWayOnCheckedChangeListener implements
			RadioGroup.OnCheckedChangeListener {
		final PayWaySelectActivity activity;

		PayWayOnCheckedChangeListener(PayWaySelectActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Selecting one button unchecks the other, gives it the untick icon and colour
			// color_4f331a, and gives the selected one the tick icon and colour color_f28f3a; the
			// block below mirrors this for WeChat.
			if (activity.mAlipayRadioButton.getId() == checkedId) {
				activity.mWechatRadioButton.setChecked(false);
				activity.mWechatRadioButton
						.setButtonDrawable(R.drawable.ic_untick);
				activity.mWechatRadioButton.setTextColor(activity
						.getResources().getColor(R.color.color_4f331a));
				activity.mAlipayRadioButton
						.setButtonDrawable(R.drawable.ic_tick);
				activity.mAlipayRadioButton.setTextColor(activity
						.getResources().getColor(R.color.color_f28f3a));
			}

			if (activity.mWechatRadioButton.getId() == checkedId) {
				activity.mAlipayRadioButton.setChecked(false);
				activity.mAlipayRadioButton
						.setButtonDrawable(R.drawable.ic_untick);
				activity.mAlipayRadioButton.setTextColor(activity
						.getResources().getColor(R.color.color_4f331a));
				activity.mWechatRadioButton
						.setButtonDrawable(R.drawable.ic_tick);
				activity.mWechatRadioButton.setTextColor(activity
						.getResources().getColor(R.color.color_f28f3a));
			}
		}
	}

	private void fillViewData() {
		Intent extras = getIntent();
		mTitle = extras.getStringExtra("title");
		// A missing "id" extra leaves courseId at 0, and that value is later put into the course
		// page bundle and the payment extData.
		courseId = extras.getIntExtra("id", 0);
		orderId = extras.getStringExtra("orderId");
		this.orderPrice = extras.getDoubleExtra("orderPrice", 0);
		this.courseName = extras.getStringExtra("courseName");
		mOrderSnView.setText("订单编号：" + orderId);
		mOrderNameView.setText("订单名称：" + mTitle);
		mOrderPriceView.setText("订单金额：￥" + orderPrice);
		String mOrderStr = "订单金额：";
		
		// Passes the length of the label prefix, 5 characters, together with a size factor of 1.34
		// and two colours, so the helper can style the prefix and the amount differently.
		ViewUtils.setTextviewStyle(mOrderPriceView,mOrderStr.length(), 1.34f, Color.rgb(123, 102, 83), Color.rgb(226, 83, 72));
		setTitle("收银台");

	}
	
	final void invokeWeChat(WechatOrder order, PayExtData extData) {
		// The app id and partner id come from string resources, while the prepay id, nonce,
		// timestamp and sign come from the server's order.
		String appId = this.getResources().getString(R.string.app_id);
		String partnerId = this.getResources().getString(R.string.partner_id);

		// 注册API，传入app_id
		IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, appId);
		// 将该app注册到微信
		msgApi.registerApp(appId);

		PayReq request = new PayReq();
		request.appId = appId;
		request.partnerId = partnerId;
		request.prepayId = order.prepayId;
		// "Sign=WXPay" is the fixed package value the WeChat app-payment request uses.
		request.packageValue = "Sign=WXPay";
		request.nonceStr = order.nonceStr;
		request.timeStamp = order.timeStamp;
		request.sign = order.sign;
		// The Gson JSON of PayExtData travels with the request in extData, so order and course
		// details can be read back with the payment result.
		request.extData = new Gson().toJson(extData);
		msgApi.sendReq(request);
	}

	/**
	 * Gson serialises these public fields by their names: price, courseId, orderId, title and
	 * courseName.
	 */
	public static class PayExtData {
		public double price;
		public int courseId;
		public String orderId;
		public String title;
		public String courseName;
	}

	final void wechatPrePay() {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sn", String.valueOf(orderId));
		params.put("amount", String.valueOf(orderPrice));

		RequestUrl url = this.app.bindUrl("Order/wechatPrePay", true);
		url.setParams(params);
		super.ajaxPostByLoding(url, new ResultCallback() {
			@Override
			public void callback(String url, String json, AjaxStatus status) {
				// A null result means the reply could not be parsed into a PayResult, and only a
				// failure toast is shown.
				PayResult data = parseJsonValue(json,
						new TypeToken<PayResult>() {
						});

				if (data == null) {
					longToast("购买课程失败！！");
				} else if (data.isJoin) {
					Bundle bd = new Bundle();
					bd.putInt("courseId", courseId);
					mActivity.app.mEngine.runNormalPluginWithBundle(
							"CoursePaperActivity", mActivity, bd);
					finish();
				} else {
					// Price and orderId come from the server reply, while title, courseId and
					// courseName come from the launching intent.
					PayExtData extData = new PayExtData();
					extData.price = data.price;
					extData.orderId = data.orderId;
					extData.title = mTitle;
					extData.courseId = courseId;
					extData.courseName = courseName;
					invokeWeChat(data.payOrder, extData);
				}
			}
		});

	}
}
