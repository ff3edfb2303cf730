/*
 * Shows an order-confirmation screen for one course term, lets the user take either an old-member
 * 5% discount or a coupon code, and submits the order to the server. onCreate builds the views,
 * then initView reads the price and course details from the launching Intent, binds the click
 * handlers and starts loading the user's coupon list in the background. The two checkboxes share
 * PREFERENTIAL, selectedCoupon, save_money and should_pay, which the submit handler sends with the
 * order. Ticking either checkbox clears the other's choice, and resetPricing returns both to list
 * price. A successful order either closes the screen with a result or opens PayWaySelectActivity.
 */
package com.mitarel.quketang.ui.common;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.CouponListviewAdapter;
import com.mitarel.quketang.core.listener.PluginRunCallback;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.CouponResult;
import com.mitarel.quketang.model.CouponStatus;
import com.mitarel.quketang.model.OrderResult;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.ui.course.CoursePaperActivity;
import com.mitarel.quketang.util.Const;

import com.belroria.EplayerPluginLibary.util.PluginStringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PayCouponSelectActivity extends ActionBarBaseActivity {
    /**
     * Request code for the address-editing plugin, passed by toProfileAddress and matched in
     * onActivityResult to refresh the recipient shown.
     */
    private static int SET_ADDRESS = 1001;
    /**
     * Coupons owned by the user, replaced when loadMyCoupon's reply arrives. It stays empty until
     * then, so a coupon menu opened earlier shows the manual code field instead of a list.
     */
    ArrayList<CouponResult> couponResults;
    CheckBox mCouponCheckBox, mVIPCheckBox;
    TextView mHintMessageView, mSaveNumView, mShouldPayNumView, mCheckoutPayView;
    private TextView mCourseTitleView, mCourseDateView, mCoursePriceView;
    private TextView mProfileNameView, mProfileAddressView;
    private RelativeLayout mProfileAddressLayout;
    private ImageView mCourseCoverView;
    private Button mSubmitBtn;
    private ListView listView;
    CouponListviewAdapter couponAdapter;
    EditText mCouponEdt;
    /**
     * Discount kind sent as "preferential" with the order: "discount" for the member rebate,
     * "coupon" once the coupon box is ticked, or empty for none.
     */
    String PREFERENTIAL= "";
    /**
     * Keys into HINT_TYPES_MAP, together with the two private keys on the next line.
     */
    static String IS_VIP="vip",NOT_VIP="not_vip",AVAILABLE_CODE="available_code";
    private static String INVALID_CODE="invalid_code", UNAVAILABLE_CODE="unavailable_code";
    /**
     * Maps each hint key to the message shown under the pricing; the static block below fills it
     * once when the class loads.
     */
    public static HashMap<String,String> HINT_TYPES_MAP = new HashMap<String,String>();
    public double mPrice;
    public int courseId;
    public String courseName,courseDate,courseCover;
    /**
     * Coupon code sent with the order. It is set from the list selection or the typed code, and
     * emptied whenever pricing is reset or the member discount is ticked.
     */
    public String selectedCoupon ="";
    /**
     * save_money is the amount the member discount saves; should_pay is the amount sent as
     * shouldPayMoney, set to the list price when the Intent is read.
     */
    public double save_money = 0,should_pay=0;
    private boolean couponChecked = false;
    /**
     * Term id from the launching Intent, sent as targetId with targetType "term" in both the
     * coupon check and the order.
     */
    int mTermId;

    static{
        HINT_TYPES_MAP.put(IS_VIP, "使用老会员95折优惠");
        HINT_TYPES_MAP.put(NOT_VIP,"您尚未购买过任何课程，无法享受该优惠");
        HINT_TYPES_MAP.put(INVALID_CODE, "无效的优惠码，请确认后再输入");
        HINT_TYPES_MAP.put(AVAILABLE_CODE, "使用优惠码立减优惠");
        HINT_TYPES_MAP.put(UNAVAILABLE_CODE, "该优惠码已被使用或已过期");
    }

    /**
     * Starts with an empty list so fillAdapterData has a list to test before the server reply
     * comes back.
     */
    public PayCouponSelectActivity(){
        couponResults = new ArrayList<>();
    }

    /**
     * For users whose vip flag is not 1, turns off clicks on the member box, removes its listener
     * and greys its text. It runs from setProfileInfo before eventsBind attaches the listener, and
     * again on every resetPricing.
     */
    private void checkVipCheckBox(){
        if(app.loginUser.vip != 1){
            mVIPCheckBox.setClickable(false);
            mVIPCheckBox.setOnClickListener(null);
            mVIPCheckBox.setTextColor(getResources().getColor(R.color.color_a6988b));
        }
    }

    /**
     * Wires every click handler. It is called after fillViewData, so the handlers read the price
     * and ids already taken from the Intent.
     */
    private void eventsBind(){
        mProfileAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toProfileAddress();
            }
        });

        mProfileAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toProfileAddress();
            }
        });

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty varcharField2 counts as no delivery address, so the order is refused
                // until one is set; a null loginUser skips this check.
                if(app.loginUser!= null && TextUtils.isEmpty(app.loginUser.varcharField2)){
                    longToast("请先填写学习工具包收件地址");
                    return;
                }
                // Builds the createOrder request from the current pricing state. For example, with
                // a price of 100 and the member box ticked, totalPrice is "100.0", shouldPayMoney
                // "95.0" and couponCode empty.
                HashMap<String,String> orderParams = new HashMap<>();
                orderParams.put("targetId",String.valueOf(mTermId));
                orderParams.put("targetType","term");
                orderParams.put("totalPrice", String.valueOf(mPrice));
                orderParams.put("couponCode", selectedCoupon);
                orderParams.put("shouldPayMoney", "" + should_pay);
                orderParams.put("channel","androidpay");

                // PREFERENTIAL belongs to this screen, so only a checkbox ticked here sends it.
                if(!PluginStringUtil.isEmpty(PREFERENTIAL))
                    orderParams.put("preferential",PREFERENTIAL);

                RequestUrl orderUrl = app.bindUrl("Order/createOrder",true);
                orderUrl.setParams(orderParams);
                ajaxPost(orderUrl, new ResultCallback() {
                    @Override
                    public void callback(String url, String object, AjaxStatus status) {
                        OrderResult orderResult = parseJsonValue(object,new TypeToken<OrderResult>(){});
                        // A reply that does not parse as an OrderResult counts as a failed order,
                        // and the user may submit again.
                        if( orderResult == null){
                            longToast("订单尚未创建成功，请再次提交");
                        }else{
                            //首先判断是否成功（参与成功不需要选择支付方式）
                            if(orderResult.isJoin){
                                // Hands PAY_COURSE_SUCCESS and the course id back to the calling
                                // screen, then closes this one.
                                Intent intent = new Intent();
                                intent.putExtra("courseId", courseId);
                                mActivity.setResult(CoursePaperActivity.PAY_COURSE_SUCCESS, intent);
                                finish();
                            }else{
                                //创建订单成功，进入支付方式选择
                                Intent intent = new Intent(mContext,PayWaySelectActivity.class);
                                // The order's amount, serial number and title come from the server
                                // reply, not from the locally computed price. This screen stays
                                // open beneath the payment screen.
                                intent.putExtra("orderPrice", orderResult.amount);
                                intent.putExtra("orderId", orderResult.sn);
                                intent.putExtra("title", orderResult.title);
                                intent.putExtra("courseName", courseName);
                                intent.putExtra("id", courseId);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void error(String url, AjaxStatus status) {
                        longToast("由于未知原因，订单尚未创建成功");
                    }
                });

            }
        });

        mVIPCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked already holds the new state when the click listener runs, so checked
                // means the box was just ticked.
                boolean checked = ((CheckBox) view).isChecked();
                if(checked){
                    if(app.loginUser != null && app.loginUser.vip == 1){
                        PREFERENTIAL = "discount"; //老会员折扣，9.5折
                        // The member rebate is 5% of the list price: a price of 200 gives
                        // save_money 10.0 and, below, should_pay 190.0.
                        save_money = mPrice * 0.05;
                        mVIPCheckBox.setButtonDrawable(R.drawable.ic_tick);
                        mVIPCheckBox.setTextColor(getResources().getColor(R.color.color_f28f3a));
                        mHintMessageView.setText(HINT_TYPES_MAP.get(IS_VIP));
                        mHintMessageView.setTextColor(getResources().getColor(R.color.color_a6988b));

                        // The VIP discount and a coupon cannot both apply, so ticking VIP drops
                        // the chosen coupon and unticks the coupon box and its icon.
                        selectedCoupon = "";
                        mCouponCheckBox.setChecked(false);
                        mCouponCheckBox.setButtonDrawable(R.drawable.ic_untick);
                        mCouponCheckBox.setTextColor(getResources().getColor(R.color.color_4f331a));

                    }else{
                        // A non-member who ticks the box gets no discount: PREFERENTIAL and
                        // save_money are cleared and a red hint explains why.
                        PREFERENTIAL = "";
                        save_money = 0;
                        mVIPCheckBox.setTextColor(getResources().getColor(R.color.color_a6988b));
                        mVIPCheckBox.setTextColor(getResources().getColor(R.color.color_4f331a));
                        mHintMessageView.setText(HINT_TYPES_MAP.get(NOT_VIP));
                        mHintMessageView.setTextColor(getResources().getColor(R.color.color_e2534b));
                    }
                    // Computed after both branches, so for a non-member should_pay equals the list
                    // price.
                    should_pay = mPrice - save_money;

                    // Amounts are shown by plain double-to-string conversion, so 10 appears as
                    // "10.0".
                    mSaveNumView.setText(""+save_money);
                    mShouldPayNumView.setText("￥"+should_pay);
                    mCheckoutPayView.setText("￥"+should_pay);
                }else {
                    mVIPCheckBox.setButtonDrawable(R.drawable.ic_untick);
                    mVIPCheckBox.setTextColor(getResources().getColor(R.color.color_4f331a));
                    // Unticking drops the member discount through resetPricing, which also shows 0
                    // saved.
                    resetPricing();
                }

            }
        });

        mCouponCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = ((CheckBox) view).isChecked();
                if(checked){
                    // Clears any member discount before the coupon path starts. The price stays at
                    // list price until the server confirms a code in showCouponsMenu.
                    resetPricing();//重置price数据
                    // Set after resetPricing because that call empties PREFERENTIAL.
                    PREFERENTIAL = "coupon";
                    mCouponCheckBox.setButtonDrawable(R.drawable.ic_tick);
                    mCouponCheckBox.setTextColor(getResources().getColor(R.color.color_f28f3a));
                    //选中优惠券则vip失效，优惠券与vip不能一起使用
                    mVIPCheckBox.setChecked(false);
                    mVIPCheckBox.setButtonDrawable(R.drawable.ic_untick);
                    mVIPCheckBox.setTextColor(getResources().getColor(R.color.color_4f331a));
                    //显示可用优惠券列表menu，或者自主输入
                    showCouponsMenu();
                }else{
                    // Unticking drops the coupon code and any price the server confirmed for it.
                    resetPricing();
                    mCouponCheckBox.setButtonDrawable(R.drawable.ic_untick);
                    mCouponCheckBox.setTextColor(getResources().getColor(R.color.color_4f331a));
                }
            }
        });
    }


    /**
     * Shows a code entry field when no coupons are loaded, and otherwise a single-choice list.
     * Each call builds a new adapter, so a selection from an earlier popup is not kept.
     */
    private void fillAdapterData(View menuView){
        listView = (ListView) menuView.findViewById(R.id.coupon_list);
        mCouponEdt = (EditText) menuView.findViewById(R.id.manual_entercode_edt);
        // Only an empty list shows the entry field. The list is not null here because loadMyCoupon
        // replaces a null reply with an empty list.
        if(couponResults != null && couponResults.size() == 0){
            mCouponEdt.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else{
            mCouponEdt.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            couponAdapter = new CouponListviewAdapter(this,couponResults);
            listView.setAdapter(couponAdapter);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }

    }

    /**
     * Reads the course and price from the launching Intent, using 0 for a missing numeric extra,
     * and shows the list price in every price field before any discount.
     */
    private void fillViewData(){
        Intent intent = getIntent();
        mTermId = intent.getIntExtra("termId",0);
        mPrice = intent.getDoubleExtra("price", 0);
        courseId = intent.getIntExtra("id",0);
        courseDate = intent.getStringExtra("courseDate");
        courseName = intent.getStringExtra("title");
        courseCover = intent.getStringExtra("coverImg");
        // should_pay starts at list price, so an order submitted with no discount ticked sends the
        // full amount.
        should_pay = mPrice;
        mCourseTitleView.setText(courseName);
        mCourseDateView.setText(courseDate);
        mSaveNumView.setText(""+save_money);
        mShouldPayNumView.setText("￥"+mPrice);
        mCheckoutPayView.setText("￥"+mPrice);
        mCoursePriceView.setText("￥"+mPrice);
        setProfileInfo();
        // Uses mOptions, which onCreate builds before calling initView.
        ImageLoader.getInstance().displayImage(courseCover, mCourseCoverView, mOptions);
        setTitle("提交订单");
    }
    /**
     * Must run after setContentView. The views are found first, then filled, then bound, and the
     * coupon request starts last.
     */
    private void initView(){
        mCourseCoverView = (ImageView) findViewById(R.id.course_cover);
        mCourseTitleView = (TextView) findViewById(R.id.course_title);
        mCourseDateView = (TextView) findViewById(R.id.course_date);
        mCoursePriceView = (TextView) findViewById(R.id.course_price);
        mSaveNumView = (TextView) findViewById(R.id.pay_discount_num);
        mHintMessageView = (TextView) findViewById(R.id.pay_discount_hint);
        mShouldPayNumView = (TextView) findViewById(R.id.pay_shouldpay_num);
        mCheckoutPayView = (TextView) findViewById(R.id.checkout_should_pay_price);
        mProfileNameView = (TextView) findViewById(R.id.profile_username);
        mProfileAddressView = (TextView) findViewById(R.id.profile_address_detail);
        mProfileAddressLayout = (RelativeLayout) findViewById(R.id.profile_address_layout);
        mVIPCheckBox = (CheckBox) findViewById(R.id.use_membervip_ck);
        mCouponCheckBox = (CheckBox) findViewById(R.id.use_coupon_code_ck);
        mSubmitBtn = (Button) findViewById(R.id.order_submit_btn);

        fillViewData();
        eventsBind();
        loadMyCoupon();
    }

    /**
     * Restores should_pay to the list price and clears the chosen coupon code and PREFERENTIAL,
     * so the order matches the price shown; save_money keeps its current value.
     */
    final void resetPricing(){
        // Re-applies the member-box lock on each reset.
        checkVipCheckBox();
        should_pay = mPrice;
        selectedCoupon = "";
        PREFERENTIAL = "";
        mSaveNumView.setText("0");
        mHintMessageView.setText("");
        mShouldPayNumView.setText("￥"+should_pay);
        mCheckoutPayView.setText("￥"+should_pay);
    }

    /**
     * Shows the recipient name and address, or a prompt when the address is empty. It runs at
     * start and again after the address plugin returns.
     */
    private void setProfileInfo(){
        checkVipCheckBox();

        if(app.loginUser!= null && TextUtils.isEmpty(app.loginUser.varcharField2)){
            mProfileNameView.setVisibility(View.GONE);
            mProfileAddressView.setText("请设置学习工具包收件地址");
        }else{
            mProfileNameView.setVisibility(View.VISIBLE);
            mProfileNameView.setText("收件人:"+app.loginUser.varcharField1);
            mProfileAddressView.setText("收件地址:"+ app.loginUser.varcharField2);
        }
    }

    /**
     * Opens a full-screen popup at the bottom to pick or type a coupon; its button checks the code
     * with the server and applies the returned price. The popup closes on a definite answer, a
     * failed request or an empty code, but stays open when the reply cannot be read.
     */
    final void showCouponsMenu(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View menuView = inflater.inflate(R.layout.pay_order_coupon_menu, null);
        // 让菜单同主人交互
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        final PopupWindow window = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 让菜单获取焦点
        window.setFocusable(true);
        // 设置菜单外不可点击
        window.setOutsideTouchable(false);
        // 设置菜单背景半透明
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 设置弹出和弹出消失的动画
        window.setAnimationStyle(R.style.AnimBottom2);
        //设置输入法不会覆盖键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Filled from whatever couponResults holds at this moment, so coupons still loading are
        // not listed.
        fillAdapterData(menuView);
        Button manualEnterCode = (Button) menuView.findViewById(R.id.select_code_btn);

        manualEnterCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 验证优惠码选择，dismiss, 请求验证优惠码是否可用，更新抵用金数额等；
                if(couponAdapter != null &&!PluginStringUtil.isEmpty(couponAdapter.getCurrentCoupon()))
                    selectedCoupon = couponAdapter.getCurrentCoupon();
                else if( mCouponEdt.getVisibility() == View.VISIBLE)
                    selectedCoupon = mCouponEdt.getText().toString();

                // selectedCoupon now holds the list choice, or else the typed code when the field
                // is shown, or else its earlier value, which resetPricing emptied when the coupon
                // box was ticked.
                Log.d("couponAdapter--","---selectedCoupon---"+selectedCoupon);
                // With no code the popup just closes, leaving list price and PREFERENTIAL as
                // "coupon".
                if( !PluginStringUtil.isEmpty(selectedCoupon) ){
                    //请求服务器端去验证优惠券使用是否合法
                    RequestUrl couponUrl = app.bindUrl("Order/couponCheck", true);
                    HashMap<String, String> orderParams = couponUrl.getParams();
                    orderParams.put("code", selectedCoupon);
                    // amount is the list price, not should_pay, so the server checks the coupon
                    // against the full price.
                    orderParams.put("amount", ""+mPrice);
                    orderParams.put("courseId",""+courseId);
                    orderParams.put("targetId",String.valueOf(mTermId));
                    orderParams.put("targetType","term");
                    Log.d("----selectedCoupon--", selectedCoupon + "--amount--" + mPrice + "--courseId--" + courseId);
                    mActivity.ajaxPost(couponUrl, new ResultCallback() {
                        @Override
                        public void callback(String url, String object, AjaxStatus status) {
                            super.callback(url, object, status);

                            CouponStatus couponStatus = mActivity.parseJsonValue(object,new TypeToken<CouponStatus>(){});
                            // A missing reply or an empty useable field is reported as a network
                            // error, and the popup stays open for another try.
                            if(couponStatus != null &&!PluginStringUtil.isEmpty(couponStatus.useable)){
                                String useable = couponStatus.useable;
                                if(useable.equals("yes")){
                                    // The server's afterAmount becomes should_pay and its
                                    // decreaseAmount is shown as saved. If the server returns
                                    // afterAmount 80, the screen shows ￥80.0 to pay.
                                    should_pay = couponStatus.afterAmount;
                                    mCouponCheckBox.setButtonDrawable(R.drawable.ic_tick);
                                    mCouponCheckBox.setTextColor(getResources().getColor(R.color.color_f28f3a));
                                    mHintMessageView.setText(HINT_TYPES_MAP.get(AVAILABLE_CODE));
                                    mSaveNumView.setText(""+couponStatus.decreaseAmount);
                                    mShouldPayNumView.setText("￥"+should_pay);
                                    mCheckoutPayView.setText("￥"+should_pay);
                                    mHintMessageView.setTextColor(getResources().getColor(R.color.color_a69886));

                                }else {
                                    // A rejected code resets to list price and shows the server's
                                    // message in red. resetPricing also clears PREFERENTIAL and
                                    // the code, so the order then goes out with no coupon.
                                    resetPricing();
                                    mHintMessageView.setText(couponStatus.message);
                                    mHintMessageView.setTextColor(getResources().getColor(R.color.color_e2534b));
                                }
                                window.dismiss();
                            }else{
                                mActivity.longToast("未知网络错误，请稍后再试!");
                            }
                        }
                        @Override
                        public void error(String url, AjaxStatus status) {
                            mActivity.longToast("未知网络错误，请稍后再试!");
                            window.dismiss();
                        }
                    });
                }else{ window.dismiss();}

            }
        });

        // 在底部显示
        window.showAtLocation(menuView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Launches the address editor through the plugin engine with SET_ADDRESS, so onActivityResult
     * reloads the recipient when it returns.
     */
    final void toProfileAddress(){
        app.mEngine.runNormalPluginForResult("ProfileActivity",mActivity,SET_ADDRESS, new PluginRunCallback() {
            @Override
            public void setIntentData(Intent startIntent) {
                startIntent.putExtra("tagId","address");
                startIntent.putExtra(Const.ACTIONBAR_TITLE, "收件地址");
            }
        });
    }


    /**
     * Fetches the user's coupons once, from initView. The result only affects coupon menus opened
     * after it arrives.
     */
    public void loadMyCoupon(){
        RequestUrl myCouponUrl = app.bindUrl("My/myCouponList",true);
        mActivity.ajaxPost(myCouponUrl,new ResultCallback(){
            @Override
            public void callback(String url, String object, AjaxStatus status) {
                super.callback(url, object, status);
                couponResults = mActivity.parseJsonValue(object,new TypeToken<ArrayList<CouponResult>>(){});
                // An unreadable reply lists no coupons and says so, as a failed request does.
                if (couponResults == null) {
                    couponResults = new ArrayList<>();
                    error(url, status);
                }
                Log.d("--couponResults size--",""+couponResults.size());
            }

            @Override
            public void error(String url, AjaxStatus status) {
                mActivity.longToast("未知网络错误，请稍后再试!");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes the recipient for any result code, including a cancelled edit.
        if( requestCode == SET_ADDRESS)
            setProfileInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_order_submit);
        initToolBar();
        setBackIcon(R.drawable.qu_nav_icon_back);
        setInVisibleMenu();
        // The image options must exist before initView, since fillViewData passes them to the
        // image loader; covers are cached on disk.
        mOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .build();
        initView();
    }


}
