/*
 * Displays an order confirmation screen that reads a title and price from the launching intent and
 * shows them under a "提交订单" title. onCreate sets the layout and toolbar before initView, because
 * initView looks up views that exist only after setContentView.
 */
package com.mitarel.quketang.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.ActionBarBaseActivity;

public class PaySubmitActivity extends ActionBarBaseActivity {
	private TextView mCourseTitleView;
	private TextView mCoursePriceView;
	private String mTitle;
	private double mPrice;
	private String mOrderId;
	
	private void initView() {
		mCourseTitleView = (TextView)findViewById(R.id.pay_title);
		mCoursePriceView = (TextView)findViewById(R.id.pay_price);
		Intent intent = getIntent();
		mTitle = intent.getStringExtra("title");
		// A missing price defaults to 0 and is shown as "￥0.0".
		mPrice = intent.getDoubleExtra("price", 0);
		mCourseTitleView.setText(mTitle);
		mCoursePriceView.setText("￥"+mPrice);
		setTitle("提交订单");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_submit_layout);
		initToolBar();
		setBackIcon(R.drawable.qu_nav_icon_back);
		setInVisibleMenu();
		initView();
	}
 
}
