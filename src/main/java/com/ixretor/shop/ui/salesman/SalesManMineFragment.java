/*
 * Shows the salesman's profile, order-count badges and a menu of shortcuts, and keeps state that
 * is filled by async requests. servicePhone comes from the company phone dictionary, loaded once
 * in initData; payMode comes from the pay_show dictionary, and it and the badges are reloaded on
 * every onResume. Click handlers read that state when tapped, so an order tab opened before
 * pay_show returns gets an empty payMode. Avatar changes go through the image picker,
 * onActivityResult and an upload that updates the stored UserInfo, and a StockInNotify event with
 * code 11111 refetches the user and refreshes the profile texts.
 */
package com.ixretor.shop.ui.salesman;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.NoticeResponse;
import com.ixretor.shop.model.RelishModel;
import com.ixretor.shop.model.UploadModel;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.StockInNotify;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.login.RegisterActivity;
import com.ixretor.shop.ui.user.AboutActivity;
import com.ixretor.shop.ui.user.SettingActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.utils.PermissionUtils;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:  货郎我的
 */
public class SalesManMineFragment extends BaseFragment {

    @BindView(R.id.ll_mine_all)
    LinearLayout ll_mine_all;
    @BindView(R.id.rl_mine_tab1)
    RelativeLayout rl_mine_tab1;
    @BindView(R.id.rl_mine_tab2)
    RelativeLayout rl_mine_tab2;
    @BindView(R.id.rl_mine_tab3)
    RelativeLayout rl_mine_tab3;
    @BindView(R.id.ll_customer)
    LinearLayout ll_customer;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.ll_sign_in)
    LinearLayout ll_sign_in;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.tv_me_notice_tab1)
    TextView tv_me_notice_tab1;
    @BindView(R.id.tv_me_notice_tab2)
    TextView tv_me_notice_tab2;
    @BindView(R.id.tv_me_notice_tab3)
    TextView tv_me_notice_tab3;

    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.ll_big_custom)
    LinearLayout ll_big_custom;
    public static SalesManMineFragment newInstance() {
        Bundle args = new Bundle();
        SalesManMineFragment fragment = new SalesManMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaced by the company_phone_type dictionary data on a successful response; only
     * loadCompanyPhone reads it.
     */
    List<RelishModel.RelishModelItem> companyPhoneList = new ArrayList<>();
    /**
     * Kept unless a dictionary entry's label matches the user's company name and that entry has a
     * non-empty value, so a failed or unmatched request leaves this default for the call dialog.
     */
    String servicePhone = "040000000000";
    /**
     * Empty until the pay_show request succeeds, and passed to every order-list start call.
     */
    String payMode = "";

    /**
     * Maps each notice item to a badge by status: 10 goes to the first tab, 20 to the second and
     * 30 to the third, and other statuses are ignored. A positive num is shown as text; zero or
     * less hides the badge, e.g. status 20 with num 5 shows "5" on the second tab. Statuses
     * missing from the list leave their badge as it was, and a repeated status ends with its last
     * item.
     */
    private void updateOrderBadges(List<NoticeResponse.NoticeItem> noticeItemList) {
        for (NoticeResponse.NoticeItem item : noticeItemList) {
            int num = item.getNum();
            int status = item.getStatus();

            if (status == 10) {
                if (num > 0) {
                    tv_me_notice_tab1.setVisibility(View.VISIBLE);
                    tv_me_notice_tab1.setText(num + "");
                } else {
                    tv_me_notice_tab1.setVisibility(View.GONE);
                }
            } else if (status == 20) {
                if (num > 0) {
                    tv_me_notice_tab2.setVisibility(View.VISIBLE);
                    tv_me_notice_tab2.setText(num + "");
                } else {
                    tv_me_notice_tab2.setVisibility(View.GONE);
                }
            } else if (status == 30) {
                if (num > 0) {
                    tv_me_notice_tab3.setVisibility(View.VISIBLE);
                    tv_me_notice_tab3.setText(num + "");
                } else {
                    tv_me_notice_tab3.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fetches the company_phone_type dictionary and picks servicePhone from the entry whose label
     * equals the stored user's company name. Errors are only logged, and a null user, a null
     * company name or no matching label leaves servicePhone unchanged. If several entries match,
     * the last one processed sets the value.
     */
    private void loadCompanyPhone() {
        ShopApi.getDictByType("company_phone_type", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("公司客服电话list error:" + e);
            }

            @Override
            public void onSuccess(String object, int id) {
                Logger.d("公司客服电话list:" + object);
                RelishModel response = HttpUtils.parseJson(object, RelishModel.class);
                if (UserHelper.isSuccess(mContext, response)) {
                    companyPhoneList = response.getData();
                    UserInfo userInfo=AppStorage.getUserInfo(mContext);
                    if (userInfo!=null){
                        String companyName=userInfo.getCompanyName();
                        if (companyPhoneList.size()>0){
                            for (RelishModel.RelishModelItem itemDict:companyPhoneList){
                                if (companyName != null && companyName.equals(itemDict.getLabel())){
                                    String value=itemDict.getValue();
                                    if (!StringUtils.isEmpty(value)){
                                        // The value holds comma-separated numbers, e.g. "111,222"
                                        // gives two candidates with n1 = 2.
                                        String[] numStrArray=value.split(",");
                                        if (numStrArray!=null&&numStrArray.length>0){
                                            int index = 0;
                                            int n1 = numStrArray.length;
                                            // The branch depends on the number of dictionary
                                            // entries, not on the number of phone numbers: with
                                            // exactly one entry the first number is used;
                                            // otherwise the index comes from
                                            // OrderStatusUtil.randomInt(n1 - 1), which is
                                            // randomInt(1) for the two-number example.
                                            if (companyPhoneList.size() == 1) {
                                                servicePhone = numStrArray[0];
                                            } else {
                                                // 多个号码时随机选取一个
                                                index = OrderStatusUtil.randomInt(n1 - 1);
                                                servicePhone = numStrArray[index];
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts two independent requests whose callbacks can arrive in either order: order counts for
     * the badges, and the pay_show dictionary for payMode. Because onResume calls this, both
     * refresh each time the fragment returns to the front. A null or empty notice list skips
     * updateOrderBadges and leaves the current badges.
     */
    public void loadOrderAndPayInfo() {
        ShopApi.getOrdersByAdminId(new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("订单notice error:" + e);
            }

            @Override
            public void onSuccess(String object, int id) {
                Logger.d("订单notice:" + object);
                NoticeResponse response = HttpUtils.parseJson(object, NoticeResponse.class);
                if (UserHelper.isSuccess(mContext, response)) {
                    List<NoticeResponse.NoticeItem> noticeItemList = response.getData();
                    if (noticeItemList != null && noticeItemList.size() > 0) {
                        updateOrderBadges(noticeItemList);
                    }
                }
            }
        });
        // Only the first pay_show item's value is used; an empty list or a failed request keeps
        // the previous payMode.
        ShopApi.getDictByType("pay_show", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("支付方式信息list error:" + e);
            }

            @Override
            public void onSuccess(String object, int id) {
                Logger.d("支付方式信息list:" + object);
                RelishModel response = HttpUtils.parseJson(object, RelishModel.class);
                if (UserHelper.isSuccess(mContext, response)) {
                    List<RelishModel.RelishModelItem> companyPhones = response.getData();
                    if (companyPhones != null && companyPhones.size() > 0) {
                        payMode = companyPhones.get(0).getValue();
                    }
                }
            }
        });
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // The phone dictionary is loaded only here, unlike the order counts and pay mode, which
        // reload in onResume.
        loadCompanyPhone();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_salesman;
    }

    /**
     * Fills name, phone and address from the stored UserInfo, and loads the icon as a circle only
     * when it is non-empty. With no stored user, the views keep their layout contents. The
     * StockInNotify refresh shows the receiver name and receiver phone instead of the nickname and
     * phone used here.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        UserInfo userInfo = AppStorage.getUserInfo(mContext);
        if (userInfo != null) {
            tv_name.setText(userInfo.getNickName());
            tv_phone.setText(userInfo.getPhone());
            tv_address.setText(userInfo.getAddress());
            String icon = userInfo.getIcon();
            if (!StringUtils.isEmpty(icon)) {
                ImageLoader.loadCircleImage(mContext, icon, iv_img);
            }
        }
        // The three tabs open the order list at index 0, 1 and 2, and the all-orders row opens it
        // at 3. payMode is read when the view is tapped, so it carries whatever the latest
        // pay_show response set.
        rl_mine_tab1.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                SalesManOrderActivity.start(mContext, 0, payMode);
            }
        });
        rl_mine_tab2.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                SalesManOrderActivity.start(mContext, 1, payMode);
            }
        });
        rl_mine_tab3.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                SalesManOrderActivity.start(mContext, 2, payMode);
            }
        });
        ll_mine_all.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                SalesManOrderActivity.start(mContext, 3, payMode);
            }
        });
        ll_about.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(AboutActivity.class);
            }
        });
        // Calling needs CALL_PHONE. Without it, an explanation dialog asks for consent; the
        // permission is then requested, and once granted the same call confirmation as in the
        // granted branch is shown, while denial only shows a toast. The call uses ACTION_CALL,
        // which dials servicePhone directly, and an empty servicePhone shows a toast instead.
        ll_customer.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (!PermissionUtils.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                    ConfirmDialog confirm = ConfirmDialog.create(mContext);
                    confirm.setContent("为了实现联系客服功能，示例商城需要访问拨打电话相关权限。您如果拒绝开启，将无法使用上述功能。是否同意示例商城申请该权限？", "同意", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            PermissionUtils.requestPermissions(getActivity(), new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    ConfirmDialog confirm = ConfirmDialog.create(mContext);
                                    confirm.setContent("您确定要呼叫客服吗？", "呼叫", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (StringUtils.isEmpty(servicePhone)) {
                                                showToast("请配置客服电话!", 4);
                                            } else {
                                                Intent intent = new Intent();
                                                intent.setAction("android.intent.action.CALL");
                                                intent.setData(Uri.parse("tel:" + servicePhone));
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    });

                                    confirm.show();
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtil.show("申请权限失败", 2);
                                }
                            }, Manifest.permission.CALL_PHONE);
                        }

                    });
                    confirm.show();
                } else {
                    ConfirmDialog confirm = ConfirmDialog.create(mContext);
                    confirm.setContent("您确定要呼叫客服吗？", "呼叫", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (StringUtils.isEmpty(servicePhone)) {
                                showToast("请配置客服电话!", 4);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.CALL");
                                intent.setData(Uri.parse("tel:" + servicePhone));
                                mContext.startActivity(intent);
                            }
                        }
                    });

                    confirm.show();
                }


            }
        });
        ll_feedback.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(FeedBackYwActivity.class);
            }
        });
        ll_setting.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(SettingActivity.class);
            }
        });
        ll_sign_in.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(RegisterActivity.class);
            }
        });
        // Opens the big-customer goods screen only when AppStorage marks the salesman as big
        // custom; otherwise it only shows a toast.
        ll_big_custom.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (AppStorage.isSalesManBigCustom(mContext)) {
                    openActivity(BigManGoodsActivity.class);
                } else {
                    ToastUtil.show("只能管理大客户商品");
                }
            }
        });
        ll_coupon.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Blocks the coupon list only when all three conditions hold: the stored
                // big-custom value is "0", and both the first-login id and the first-login content
                // are empty. If any one of them is set, e.g. a stored first-login id, the list
                // opens.
                if ("0".equals(AppStorage.getSalesManBigCustom(mContext)) && StringUtils.isEmpty(AppStorage.getSalesManFirstLoginId(mContext)) && StringUtils.isEmpty(AppStorage.getSalesManFirstLoginContent(mContext))) {
                    ToastUtil.show("请选择客户");
                } else {
                    openActivity(CouponListActivity.class);
                }

            }
        });
        // Opens a single-image picker with circular crop and compression; the result comes back to
        // onActivityResult under CHOOSE_REQUEST.
        iv_img.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // 进入相册
                PictureSelector.create(SalesManMineFragment.this)
                        .openGallery(PictureMimeType.ofImage())// 只选图片
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .enableCrop(true)// 裁剪
                        .imageSpanCount(3)// 每行显示个数
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .rotateEnabled(false)
                        .compress(true)
                        .cropCompressQuality(70)
                        .minimumCompressSize(300)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });
    }

    /**
     * Acts only on code 11111. It reloads the user by the stored username, saves the returned
     * UserInfo and shows its receiver name, receiver phone and address. hideLoading runs in both
     * callbacks, and a null parse result leaves storage and views unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(StockInNotify notify) {
        if (notify.getCode() == 11111) {
            ShopApi.getUserByUsername(AppStorage.getUserInfo(mContext).getUsername(), new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("获取userinfo error:" + e);
                    hideLoading();
                }

                @Override
                public void onSuccess(String object, int id) {
                    hideLoading();
                    Logger.d("获取userinfo :" + object);
                    UserInfo user = HttpUtils.parseJson(object, UserInfo.class);
                    if (user != null) {
                        AppStorage.saveUserInfo(mContext, user);
                        tv_name.setText(user.getReceiverName());
                        tv_phone.setText(user.getReceiverPhone());
                        tv_address.setText(user.getAddress());
                    }
                }
            });
        }
    }


    /**
     * Handles only a successful CHOOSE_REQUEST whose first selected image was cropped; uncropped
     * selections are ignored. The cropped file is uploaded behind a loading indicator that both
     * callbacks hide.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        if (media.isCut()) {
                            showLoading(mContext);
                            String pathImg = media.getCutPath();
                            File file = new File(pathImg);
                            ShopApi.uploadGoodImageFile(file, file.getName(), new ApiCallback() {
                                @Override
                                public void onError(Exception e, int id) {
                                    Logger.d("头像上传 error:" + e);
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(String object, int id) {
                                    Logger.d("头像上传:" + object);
                                    hideLoading();
                                    UploadModel response = HttpUtils.parseJson(object, UploadModel.class);
                                    if (UserHelper.isSuccess(mContext, response)) {
                                        showToast("上传成功", 1);
                                        // The local crop path is shown right away, but the
                                        // returned object URL is what gets stored as the icon, so
                                        // later initView calls load it from the saved UserInfo. An
                                        // empty URL leaves the stored icon unchanged.
                                        ImageLoader.loadCircleImage(mContext, pathImg, iv_img);
                                        String url = response.getData().getObjectUrl();
                                        if (!StringUtils.isEmpty(url)) {
                                            UserInfo userinfo = AppStorage.getUserInfo(mContext);
                                            userinfo.setIcon(url);
                                            AppStorage.saveUserInfo(mContext, userinfo);
                                        }
                                    }
                                }
                            });
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here keeps the badges and payMode current after returning from order screens
        // or other activities.
        loadOrderAndPayInfo();
    }
}
