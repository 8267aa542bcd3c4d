/*
 * Lets the user pay an order with one of up to three offered methods, then asks the server whether
 * it succeeded. initData reads the order id, price and offered payType labels, shows only the
 * offered groups and picks a default; each group click checks its own box and clears the other
 * two. The pay button either launches a WeChat mini program or fetches payment data from
 * ShopApi.payOrder and hands it on. The paying flag links starting a payment to onResume, which
 * calls queryOrderStatus; that call finishes the activity once the server reports success.
 */
package com.ixretor.shop.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.api.model.OrderResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyPair;
import com.ixretor.shop.okhttp.base.BaseResponse;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayListActivity extends BaseActivity implements com.chinaums.pppay.a.a_2 {
    @BindView(R.id.ev_coupon_price)
    TextView ev_coupon_price;

    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    @BindView(R.id.btn_order_pay)
    TextView btn_order_pay;
    @BindView(R.id.group_ysf)
    LinearLayout group_ysf;
    @BindView(R.id.group_zfb)
    LinearLayout group_zfb;
    @BindView(R.id.group_wx)
    LinearLayout group_wx;
    @BindView(R.id.ysf_check_box)
    CheckBox ysf_check_box;
    @BindView(R.id.zfb_check_box)
    CheckBox zfb_check_box;
    @BindView(R.id.wx_check_box)
    CheckBox wx_check_box;

    /**
     * Labels of the offered methods, from the "payType" string-array extra; stays null without
     * extras, and then initData disables paying.
     */
    List<String> payTypes = null;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    private String orderId = "";
    private String price = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_list;
    }

    public PayListActivity() {
        HashMap<String, String> resultMap = new HashMap<>();
    }

    @Override
    public void initData() {
        // getLongExtra falls back to -20 when the extra is absent, so orderId becomes the text
        // "-20"; initView checks for exactly that text to show an empty id.
        orderId = getIntent().getLongExtra("orderId", -20) + "";
        Bundle bundle = getIntent().getExtras();
        if (getIntent().getExtras() != null) {

            payTypes = bundle.getStringArrayList("payType");
        }
        price = getIntent().getStringExtra("price");
        Log.e("TAG", "convert: " + new Gson().toJson(payTypes));

        // All groups are hidden first, then each label found in payTypes shows its group again, so
        // a label missing from the list keeps that method hidden.
        if (payTypes != null) {
            group_ysf.setVisibility(View.GONE);
            group_zfb.setVisibility(View.GONE);
            group_wx.setVisibility(View.GONE);

            if (payTypes.contains("云闪付")) {
                group_ysf.setVisibility(View.VISIBLE);
                ysf_check_box.setChecked(true);
            }
            // Only one default is checked, in the order ysf, zfb, wx: zfb only when ysf is not
            // offered, wx only when neither is. For example, a list holding just the zfb and wx
            // labels shows both groups with zfb checked and wx unchecked.
            if (payTypes.contains("支付宝")) {
                if (!payTypes.contains("云闪付")) {

                    zfb_check_box.setChecked(true);

                }
                group_zfb.setVisibility(View.VISIBLE);
            }

            if (payTypes.contains("微信")) {

                if (!payTypes.contains("云闪付")) {
                    if (!payTypes.contains("支付宝")) {
                        wx_check_box.setChecked(true);

                    }
                }
                group_wx.setVisibility(View.VISIBLE);

            }


            // These listeners exist only when payTypes was given; after any click exactly one box
            // is checked.
            group_ysf.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    ysf_check_box.setChecked(true);
                    zfb_check_box.setChecked(false);
                    wx_check_box.setChecked(false);

                }
            });
            group_zfb.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    ysf_check_box.setChecked(false);
                    zfb_check_box.setChecked(true);
                    wx_check_box.setChecked(false);
                }
            });
            group_wx.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    ysf_check_box.setChecked(false);
                    zfb_check_box.setChecked(false);
                    wx_check_box.setChecked(true);


                }
            });
        } else {
            // With no payTypes nothing can be chosen: the groups are hidden, the price and id
            // texts are blanked, and the pay button is disabled and greyed.
            group_ysf.setVisibility(View.GONE);
            group_zfb.setVisibility(View.GONE);
            group_wx.setVisibility(View.GONE);

            ev_coupon_price.setText("");
            tv_user_phone.setText("");

            btn_order_pay.setEnabled(false);
            btn_order_pay.setClickable(false);
            btn_order_pay.setBackground(getResources().getDrawable(R.drawable.shape_radius5_gray));
            btn_order_pay.setTextColor(Color.parseColor("#737880"));

        }

    }

    @Override
    protected void initView() {
        super.initView();
        // Shows the values initData stores in price and orderId, with the "-20" fallback id shown
        // as an empty string.
        ev_coupon_price.setText(price);
        tv_user_phone.setText("-20".equals(orderId) ? "" : orderId);


        img_chosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Passes this activity, which implements a_2 through d, to k on the object c(this)
        // returns.
        com.chinaums.pppay.a.b_2.c(this).k(this);

        btn_order_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked wx box launches the mini program directly, without payOrder; the other
                // methods first need payment data from the server.
                if (wx_check_box.isChecked()) {

                    launchWxMiniProgram();
                } else {
                    String payType = null;

                    // ysf maps to pay type "1" and zfb to "2". With neither box checked the click
                    // does nothing; this can happen when an offered list matched no label.
                    if (ysf_check_box.isChecked()) {
                        payType = "1";
                    }
                    if (zfb_check_box.isChecked()) {
                        payType = "2";
                    }
                    if (StringUtils.isEmpty(payType)) {
                        return;
                    }

                    final String selectedPayType = payType;
                    // The loading indicator shown here is hidden on errors, on a failed response
                    // and in payUnionPay. For type "2" it stays until onActivityResult,
                    // onNewIntent or queryOrderStatus hides it.
                    showLoading(PayListActivity.this);
                    ShopApi.payOrder(payType, orderId, new ApiCallback() {
                        @Override
                        public void onError(Exception e, int code) {
                            Logger.d("获取下单 error:" + e);
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String data, int code) {
                            Logger.d("获取下单:" + data);
                            BaseResponse response = HttpUtils.parseJson(data, BaseResponse.class);
                            // The pay type chosen at click time decides which payment is started,
                            // even if the selection changes while the request is pending.
                            if (UserHelper.isSuccess(mContext, response)) {

                                JSONObject jsonObject = null;
                                try {
                                    // The response's "data" field holds JSON as a string, so it is
                                    // parsed a second time. Its "appPayRequest" string is then
                                    // handed on; for type "1" it is parsed once more, for tn.
                                    jsonObject = new JSONObject(data);
                                    jsonObject = new JSONObject(jsonObject.getString("data"));
                                    if ("2".equals(selectedPayType)) {
                                        startUmsPay(jsonObject.getString("appPayRequest"));
                                    }
                                    if ("1".equals(selectedPayType)) {
                                        payUnionPay(jsonObject.getString("appPayRequest"));
                                    }
                                } catch (JSONException e) {
                                    // A malformed payload only logs and hides the loading
                                    // indicator; paying is left unchanged, so no status query
                                    // follows from this attempt.
                                    e.printStackTrace();
                                    hideLoading();
                                }

                            } else {
                                hideLoading();

                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the server for this order's result and clears paying on error and on success, so
     * onResume does not query again until something sets paying anew. On success it toasts the
     * response data, posts NotifyPair(1, ...) on the default EventBus and finishes; otherwise the
     * user stays here and can pay again.
     */
    private void queryOrderStatus() {
        showLoading(PayListActivity.this);
        ShopApi.getOrderResult(orderId, new ApiCallback() {
            @Override
            public void onError(Exception e, int code) {
                Logger.d("获取订单状态 error:" + e);
                paying = false;
                hideLoading();
            }

            @Override
            public void onSuccess(String data, int code) {
                Logger.d("获取下单:" + data);
                OrderResponse response = HttpUtils.parseJson(data, OrderResponse.class);
                boolean success = UserHelper.isSuccess(mContext, response);
                hideLoading();
                if (success) {
                    ToastUtil.show(response.getData());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new NotifyPair(1, "刷新订单"));
                    finish();
                }
                paying = false;

            }
        });
    }

    /**
     * Set when a payment starts, or on any pause not caused by a configuration change; onResume
     * queries the order status while it is set.
     */
    private boolean paying = false;

    /**
     * Builds a c_2 request with b set to "04" and a set to the appPayRequest string, sets paying,
     * and passes the request to j; the loading indicator is left showing.
     */
    private void startUmsPay(String helpVerifyData) {
        com.chinaums.pppay.a.c_2 payRequest = new com.chinaums.pppay.a.c_2();
        payRequest.b = "04";

        payRequest.a = helpVerifyData;
        paying = true;
        com.chinaums.pppay.a.b_2.c(this).j(payRequest);

    }

    /**
     * 解析 tn 并调起云闪付支付
     */
    private void payUnionPay(String data) {
        String tn = "空";
        try {
            // appPayRequest is itself JSON; only its "tn" field is used.
            JSONObject json = new JSONObject(data);
            tn = json.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoading();
        }
        // paying is set before tn is handed to G, so coming back to this activity triggers an
        // order-status query.
        paying = true;
        hideLoading();
        com.unionpay.a_2.G(this, null, null, tn, "00");
    }


    /**
     * 微信小程序
     */
    private void launchWxMiniProgram() {
        String WXAppId = "WX_APP_ID_PLACEHOLDER";
        IWXAPI api = WXAPIFactory.createWXAPI(this, WXAppId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER";

        AddGoodResponse response = AppStorage.getToken(this);

        // orderId and the stored login token go into the path as query parameters: order 123 with
        // token abc gives "pages/index/index?orderId=123&token=abc". response.getData() must be
        // non-null here.
        req.path = "pages/index/index?orderId=" + orderId + "&token=" + response.getData().getToken();
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
        // Nothing confirms the launch itself; the status query that onResume runs when the user
        // returns does.
        paying = true;

    }

    /**
     * Implements the a_2 callback; it only logs the result code and info and changes no state.
     */
    @Override
    public void d(String resultCode, String resultInfo) {
        Log.d("PayListActivity", "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.chinaums.pppay.a.b_2.c(this).a();
    }

    /**
     * Hides the loading indicator before anything else, then reads the "pay_result" extra. Only
     * "cancel" sets a message; "success" and "fail" leave msg empty. The outcome is then settled
     * by the status query that onResume runs after this callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        hideLoading();

        Logger.d("ddebug" + "---onActivityResult---");
        if (data == null) {
            return;
        }

        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            msg = "";

        } else if (str.equalsIgnoreCase("fail")) {
            // 支付结果失败
            msg = "";

        } else if (str.equalsIgnoreCase("cancel")) {
            // 用户取消了支付
            msg = "用户取消了云闪付支付";

        }
        ToastUtil.show(msg);

    }

    /**
     * Only hides the loading indicator; the new intent's extras are not read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        hideLoading();
    }


    /**
     * paying starts false, so the first resume queries nothing; later resumes query whenever a
     * payment or a pause has set it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (paying) {
            queryOrderStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("PayListActivity", "onPause: " + isChangingConfigurations());
        // Leaving for a payment app or the home screen sets paying, so the next onResume queries
        // the order status; a rotation keeps the flag as it was.
        if (!isChangingConfigurations()) {
            // 回到前台时查询订单状态
            paying = true;
        }

    }
}
