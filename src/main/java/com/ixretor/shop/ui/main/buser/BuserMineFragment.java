/*
 * Shows the signed-in user's profile, with order-tab badges, a customer-service call, navigation
 * links and avatar change. initView fills the header from AppStorage.getUserInfo and wires every
 * click. initData fetches the company phone list into servicePhone, which the call dialogs read
 * only when confirmed. onResume refreshes the order badges each time the fragment resumes. The
 * avatar flow runs from PictureSelector through onActivityResult to an upload, which writes the
 * returned URL back into the stored UserInfo.
 */
package com.ixretor.shop.ui.main.buser;

import static android.app.Activity.RESULT_OK;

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
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.order.OrderActivity;
import com.ixretor.shop.ui.user.AboutActivity;
import com.ixretor.shop.ui.user.FeedBackActivity;
import com.ixretor.shop.ui.user.OftenBuyActivity;
import com.ixretor.shop.ui.user.SettingActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.utils.PermissionUtils;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BuserMineFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.rl_mine_tab1)
    RelativeLayout rl_mine_tab1;
    @BindView(R.id.rl_mine_tab2)
    RelativeLayout rl_mine_tab2;
    @BindView(R.id.rl_mine_tab3)
    RelativeLayout rl_mine_tab3;
    @BindView(R.id.ll_mine_all)
    LinearLayout ll_mine_all;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_customer)
    LinearLayout ll_customer;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.tv_me_notice_tab1)
    TextView tv_me_notice_tab1;
    @BindView(R.id.tv_me_notice_tab2)
    TextView tv_me_notice_tab2;
    @BindView(R.id.tv_me_notice_tab3)
    TextView tv_me_notice_tab3;


    public static BuserMineFragment newInstance() {
        Bundle args = new Bundle();
        BuserMineFragment fragment = new BuserMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_buser;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * Each notice item's status picks a badge: 10 goes to tab1, 20 to tab2 and 30 to tab3, and
     * other statuses are ignored. A positive num shows the count as text; zero or less hides the
     * badge. Example: status 20 with num 3 shows "3" on tab2. A badge whose status is absent from
     * the list keeps its previous state, and a repeated status is overwritten by the later item.
     */
    private void updateNoticeBadges(List<NoticeResponse.NoticeItem> list) {
        for (NoticeResponse.NoticeItem noticeItem : list) {
            int num = noticeItem.getNum();
            int status = noticeItem.getStatus();
            if (status == 10) {
                if (num > 0) {
                    tv_me_notice_tab1.setVisibility(View.VISIBLE);
                    tv_me_notice_tab1.setText("" + num);
                } else {
                    tv_me_notice_tab1.setVisibility(View.GONE);
                }

            } else if (status == 20) {
                if (num > 0) {
                    tv_me_notice_tab2.setVisibility(View.VISIBLE);
                    tv_me_notice_tab2.setText("" + num);
                } else {
                    tv_me_notice_tab2.setVisibility(View.GONE);

                }
            } else if (status == 30) {
                if (num > 0) {
                    tv_me_notice_tab3.setVisibility(View.VISIBLE);
                    tv_me_notice_tab3.setText("" + num);
                } else {
                    tv_me_notice_tab3.setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * Replaced wholesale by the dictionary data when the phone request succeeds.
     */
    List<RelishModel.RelishModelItem> servicePhoneOptions = new ArrayList<>();
    /**
     * Used until loadServicePhones finds a matching entry; the dial dialogs read it only at
     * confirm time, so a later update still reaches them.
     */
    String servicePhone = "4000000000";

    private void loadServicePhones() {
        ShopApi.getDictByType("company_phone_type", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("公司客服电话list error:" + e);
            }

            @Override
            public void onSuccess(String res, int id) {
                Logger.d("公司客服电话list:" + res);
                RelishModel relishModel = HttpUtils.parseJson(res, RelishModel.class);
                // On a rejected response the default number stays in place.
                if (!UserHelper.isSuccess(mContext, relishModel)) return;
                servicePhoneOptions = relishModel.getData();
                UserInfo userInfo = AppStorage.getUserInfo(mContext);
                if (userInfo != null) {
                    String companyName = userInfo.getCompanyName();
                    // Options are matched by comparing their label with the stored company name.
                    // The loop keeps going after a match, so the last matching label sets
                    // servicePhone. A matching value holds comma-separated numbers; for example,
                    // "111,222" splits into two entries.
                    if (servicePhoneOptions.size() > 0) {
                        for (RelishModel.RelishModelItem servicePhoneOption : servicePhoneOptions) {
                            if (companyName.equals(servicePhoneOption.getLabel())) {
                                String value = servicePhoneOption.getValue();
                                if (!StringUtils.isEmpty(value)) {
                                    String[] split = value.split(",");
                                    if (split != null && split.length > 0) {
                                        int length = split.length;
                                        // The branch depends on how many dictionary options there
                                        // are, not on how many numbers the value holds. With one
                                        // option the first number is used; otherwise randomInt
                                        // picks the index. Example: two numbers give randomInt(1).
                                        if (servicePhoneOptions.size() == 1) {
                                            servicePhone = split[0];
                                        } else {
                                            int nums = OrderStatusUtil.randomInt(length - 1);
                                            // randomInt(length - 1) returns a value from 0 to
                                            // length - 1, an index into split.
                                            servicePhone = split[nums];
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

    @Override
    protected void initData() {
        // Loads the service phone once, when the fragment's data is initialized.
        super.initData();
        loadServicePhones();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The header is filled from stored user data only; with no stored UserInfo the views keep
        // their layout defaults, and an empty icon leaves the image untouched.
        UserInfo userInfo = AppStorage.getUserInfo(mContext);
        if (userInfo != null) {
            tv_name.setText(userInfo.getReceiverName());
            tv_phone.setText(userInfo.getReceiverPhone());
            tv_address.setText(userInfo.getAddress());
            String icon = userInfo.getIcon();
            if (!StringUtils.isEmpty(icon)) {
                ImageLoader.loadCircleImage(mContext, icon, iv_img);
            }
        }
        // The three tabs open OrderActivity with indices 0, 1 and 2, and the "all" row below uses
        // 3.
        rl_mine_tab1.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                OrderActivity.start(mContext, 0);
            }
        });
        rl_mine_tab2.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                OrderActivity.start(mContext, 1);
            }
        });
        rl_mine_tab3.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                OrderActivity.start(mContext, 2);
            }
        });
        ll_mine_all.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                OrderActivity.start(mContext, 3);
            }
        });
        ll_about.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(AboutActivity.class);
            }
        });
        ll_customer.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {

                // With CALL_PHONE already granted, one confirm dialog leads straight to dialing.
                // Without it, an explanation dialog asks first, requests the permission, and on
                // grant shows the same call dialog.
                if (PermissionUtils.hasPermissions(getActivity(), "android.permission.CALL_PHONE")) {
                    ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
                    confirmDialog.setContent("您确定要呼叫客服吗？", "呼叫", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Checked at confirm time so an empty number gives a toast instead of
                            // a bad tel: URI.
                            if (StringUtils.isEmpty(servicePhone)) {
                                showToast("请配置客服电话!", 4);
                                return;
                            }
                            Intent intent = new Intent();
                            // ACTION_CALL dials at once without the dialer's own confirmation,
                            // which is why it sits behind the CALL_PHONE check and this dialog.
                            intent.setAction("android.intent.action.CALL");
                            intent.setData(Uri.parse("tel:" + servicePhone));
                            mContext.startActivity(intent);
                        }
                    });
                    confirmDialog.show();
                }else{
                    ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
                    confirmDialog.setContent("为了实现联系客服功能，好邻居需要访问拨打电话相关权限。您如果拒绝开启，将无法使用上述功能。是否同意好邻居申请该权限？","同意", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //申请权限
                            PermissionUtils.requestPermissions(getActivity(), new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // Repeats the granted-branch dialog, because the permission
                                    // was only just obtained.
                                    ConfirmDialog  confirmDialog = ConfirmDialog.create(mContext);
                                    confirmDialog.setContent("您确定要呼叫客服吗？", "呼叫", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (StringUtils.isEmpty(servicePhone)) {
                                                showToast("请配置客服电话!", 4);
                                                return;
                                            }
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.CALL");
                                            intent.setData(Uri.parse("tel:" + servicePhone));
                                            mContext.startActivity(intent);
                                        }
                                    });
                                    confirmDialog.show();
                                }

                                @Override
                                public void onDenied() {
                                    // Denial shows a toast only; the request runs again on the
                                    // next tap.
                                    ToastUtil.show("申请权限失败", 2);
                                }
                            }, "android.permission.CALL_PHONE");

                        }
                    });
                    confirmDialog.show();
                }
            }
        });
        ll_feedback.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(FeedBackActivity.class);
            }
        });
        ll_setting.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(SettingActivity.class);
            }
        });
        ll_buy.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(OftenBuyActivity.class);
            }
        });
        iv_img.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
                confirmDialog.setContent("是否同意系统开启您的拍照，媒体权限，以设置您的头像", "同意", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Opens the gallery for one image, crops it with a circular overlay and
                        // compresses it. Creating the selector from this fragment sends the result
                        // back to this fragment's onActivityResult with CHOOSE_REQUEST.
                        PictureSelector.create(BuserMineFragment.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(true)
                                .imageSpanCount(3)
                                .circleDimmedLayer(true)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .rotateEnabled(false)
                                .compress(true)
                                .cropCompressQuality(70)
                                .minimumCompressSize(300)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                confirmDialog.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful CHOOSE_REQUEST results are handled, only the first picked item is used,
        // and only a cropped image is uploaded, read from its crop path.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                if (media.isCut()) {
                    // The loading indicator is hidden in both upload callbacks.
                    showLoading(mContext);
                    String cutPath = media.getCutPath();
                    File file = new File(cutPath);
                    ShopApi.uploadGoodImageFile(file, file.getName(), new ApiCallback() {
                        @Override
                        public void onError(Exception e, int id) {
                            Logger.d("头像上传 error:" + e);
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String res, int id) {
                            Logger.d("头像上传:" + res);
                            hideLoading();
                            UploadModel uploadModel = HttpUtils.parseJson(res, UploadModel.class);
                            if (!UserHelper.isSuccess(mContext, uploadModel)) return;

                            showToast("上传成功", 1);
                            // The local cropped file is shown at once, while the server URL is
                            // saved into the stored UserInfo so initView loads it the next time.
                            ImageLoader.loadCircleImage(mContext, cutPath, iv_img);
                            String objectUrl = uploadModel.getData().getObjectUrl();
                            if (!StringUtils.isEmpty(objectUrl)) {
                                // UserInfo is read again here so the save writes the latest stored
                                // profile with only the icon changed.
                                UserInfo userInfo = AppStorage.getUserInfo(mContext);
                                userInfo.setIcon(objectUrl);
                                AppStorage.saveUserInfo(mContext, userInfo);
                            }

                        }
                    });
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the order badges on every resume, so counts change after returning from
        // OrderActivity.
        loadOrderNotices();

    }

    public void loadOrderNotices() {
        ShopApi.getOrdersByUserId(new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("订单notice error:" + e);
            }

            @Override
            public void onSuccess(String res, int id) {
                Logger.d("订单notice:" + res);
                NoticeResponse response = HttpUtils.parseJson(res, NoticeResponse.class);
                if (!UserHelper.isSuccess(mContext, response)) return;
                List<NoticeResponse.NoticeItem> list = response.getData();
                // A null or empty notice list leaves all badges as they were.
                if (list != null && list.size() > 0) {
                    updateNoticeBadges(list);
                }
            }
        });
    }
}
