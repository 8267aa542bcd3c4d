/*
 * Runs the signed-in user's profile screen. It fills name, phone, address and avatar from the
 * stored UserInfo and wires each row to open the order, coupon, about, feedback, setting or
 * frequent-buy screens. A confirm-then-call flow dials customer service. Data arrives along three
 * asynchronous paths: initData fills customerPhone from the company phone dictionary, onResume
 * refreshes the order badges through loadNoticeCounts and showNoticeCounts, and an event with code
 * 11111 reloads the user from the server. Picking an avatar starts PictureSelector with request
 * code 188, and onActivityResult uploads the cropped file and stores the returned URL in the saved
 * UserInfo.
 */
package com.ixretor.shop.ui.main.home;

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
import com.ixretor.shop.ui.login.EditInfoActivity;
import com.ixretor.shop.ui.order.CouponActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_me_notice_tab1)
    TextView tv_me_notice_tab1;

    @BindView(R.id.tv_me_notice_tab2)
    TextView tv_me_notice_tab2;

    @BindView(R.id.tv_me_notice_tab3)
    TextView tv_me_notice_tab3;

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

    @BindView(R.id.ll_yhq)
    LinearLayout ll_yhq;

    /**
     * Shown only while the stored user has no address; initView and notify both recompute its
     * visibility from getAddress, and a missing user hides it.
     */
    @BindView(R.id.edit_info)
    ImageView edit_info;

    /**
     * Replaced as a whole by the dictionary list on each successful loadCompanyPhone; its size
     * also decides whether the first number or a randomly indexed one is used.
     */
    List<RelishModel.RelishModelItem> companyPhoneList = new ArrayList<>();

    /**
     * Number dialled by both call confirmations; loadCompanyPhone overwrites it only when an
     * item's label equals the user's company name and its value is non-empty, otherwise the
     * initial value stays.
     */
    String customerPhone = "000000000000";

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments
     * back.
     */
    public static MineFragment newInstance() {

        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View bindedView) {
        super.initView(bindedView);
        UserInfo userInfo = AppStorage.getUserInfo(context);
        if (userInfo != null) {
            tv_name.setText(userInfo.getReceiverName());
            tv_phone.setText(userInfo.getReceiverPhone());
            tv_address.setText(userInfo.getAddress());
            String icon = userInfo.getIcon();
            // An empty icon skips loading, so the layout's default image stays in place.
            if (!StringUtils.isEmpty(icon)) {
                ImageLoader.loadCircleImage(context, icon, iv_img);
            }
            // The edit entry is offered only when the stored address is empty, e.g. a user saved
            // without an address sees it, one with an address does not.
            if (!StringUtils.isEmpty(userInfo.getAddress())) {
                edit_info.setVisibility(View.GONE);
            } else {
                edit_info.setVisibility(View.VISIBLE);
            }
        } else {
            // No stored user at all also hides the edit entry.
            edit_info.setVisibility(View.GONE);
        }

        edit_info.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(EditInfoActivity.class);
            }
        });

        // The three tabs and the all-orders row open OrderActivity with index 0, 1, 2 and 3
        // respectively.
        rl_mine_tab1.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                OrderActivity.start(context, 0);
            }
        });
        rl_mine_tab2.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                OrderActivity.start(context, 1);
            }
        });
        rl_mine_tab3.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                OrderActivity.start(context, 2);
            }
        });
        ll_mine_all.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                OrderActivity.start(context, 3);
            }
        });

        ll_about.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(AboutActivity.class);
            }
        });
        ll_yhq.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                CouponActivity.start(context, 0);
            }
        });

        // If CALL_PHONE is already granted, one confirmation leads straight to dialling; otherwise
        // a first dialog explains the need, requests the permission, and only on grant shows the
        // same call confirmation.
        ll_customer.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (PermissionUtils.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                    ConfirmDialog confirmDialog = ConfirmDialog.create(context);
                    confirmDialog.setContent("您确定要呼叫客服吗？", "呼叫", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // An empty number shows a toast instead of starting ACTION_CALL with a
                            // bare "tel:" URI.
                            if (StringUtils.isEmpty(customerPhone)) {
                                showToast("请配置客服电话!", 4);
                                return;
                            }

                            Intent intent = new Intent();
                            // ACTION_CALL places the call directly rather than opening the dialer,
                            // which is why the CALL_PHONE permission is checked or requested
                            // before this point.
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + customerPhone));
                            context.startActivity(intent);
                        }
                    });
                    confirmDialog.show();
                } else {
                    ConfirmDialog confirmDialog = ConfirmDialog.create(context);
                    confirmDialog.setContent("为了实现联系客服功能，示例商城需要访问拨打电话相关权限。您如果拒绝开启，将无法使用上述功能。是否同意示例商城申请该权限？", "同意", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The callback decides the outcome: onGranted continues to the call
                            // dialog, onDenied only shows a toast and no call is attempted.
                            PermissionUtils.requestPermissions(getActivity(), new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // Repeats the granted-path dialog, so any change to the call
                                    // text or the empty-number check has to be made in both
                                    // places.
                                    ConfirmDialog confirmDialog = ConfirmDialog.create(context);
                                    confirmDialog.setContent("您确定要呼叫客服吗？", "呼叫", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (StringUtils.isEmpty(customerPhone)) {
                                                showToast("请配置客服电话!", 4);
                                                return;
                                            }
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + customerPhone));
                                            context.startActivity(intent);
                                        }
                                    });
                                    confirmDialog.show();
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtil.show("申请权限失败",2);
                                }
                            }, Manifest.permission.CALL_PHONE);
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

        // The avatar image opens an explanation dialog first; the gallery starts only after the
        // user taps the agree button.
        iv_img.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog confirmDialog = ConfirmDialog.create(context);
                confirmDialog.setContent("是否同意系统开启您的拍照，媒体权限，以设置您的头像", "同意", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Single-image gallery pick with a circular crop overlay, no crop frame,
                        // grid or rotation, and compression enabled; request code 188 must match
                        // the check in onActivityResult or the result is ignored.
                        PictureSelector.create(MineFragment.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(1)
                                .enableCrop(true)
                                .imageSpanCount(3)
                                .circleDimmedLayer(true)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .rotateEnabled(false)
                                .compress(true)
                                .cropCompressQuality(70)
                                .minimumCompressSize(300)
                                .forResult(188);
                    }
                });
                confirmDialog.show();
            }
        });
    }

    /**
     * Maps each item's status to a badge: 10 to tab1, 20 to tab2, 30 to tab3, and any other status
     * is ignored. A positive num shows the count, zero or less hides the badge, and a tab with no
     * item keeps its previous state. Example: [{status 20, num 3}] shows "3" on tab2 and leaves
     * tab1 and tab3 unchanged; if two items share a status the later one wins.
     */
    private void showNoticeCounts(List<NoticeResponse.NoticeItem> data) {
        for (NoticeResponse.NoticeItem noticeItem : data) {
            int num = noticeItem.getNum();
            int status = noticeItem.getStatus();
            if (status == 10) {
                if (num > 0) {
                    tv_me_notice_tab1.setVisibility(View.VISIBLE);
                    // Prefixing "" turns the int into text; setText with a bare int would be read
                    // as a string resource id.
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
     * Fetches the "company_phone_type" dictionary and takes customerPhone from the entry whose
     * label equals the stored user's company name; that entry's value may hold several
     * comma-separated numbers.
     */
    private void loadCompanyPhone() {
        ShopApi.getDictByType("company_phone_type", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("公司客服电话list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("公司客服电话list:" + response);
                RelishModel relishModel = HttpUtils.parseJson(response, RelishModel.class);
                // Only a response accepted by isSuccess replaces the list; errors are just logged
                // and customerPhone keeps its current value.
                if (UserHelper.isSuccess(context, relishModel)) {
                    companyPhoneList = relishModel.getData();
                    UserInfo userInfo = AppStorage.getUserInfo(context);
                    // Without a stored user there is no company name to match, so the number is
                    // left as it was.
                    if (null == userInfo) {
                        return;
                    }
                    String companyName = userInfo.getCompanyName();
                    if (companyPhoneList.size() > 0) {
                        for (RelishModel.RelishModelItem item : companyPhoneList) {
                            // The loop does not stop at the first match, so with duplicate labels
                            // the last matching item decides the number.
                            if (companyName != null && companyName.equals(item.getLabel())) {
                                String phone = item.getValue();
                                if (!StringUtils.isEmpty(phone)) {
                                    // A value like "111,222" yields two candidates, while "111"
                                    // yields one.
                                    String[] split = phone.split(",");
                                    if (null != split && split.length > 0) {
                                        int length = split.length;
                                        // This branch depends on how many dictionary items came
                                        // back, not on how many numbers the value holds. With a
                                        // single item the first number is always taken. Otherwise
                                        // randomInt(length - 1) picks one on each load, from 0 to
                                        // length-1, and its result is used directly as an index.
                                        if (companyPhoneList.size() == 1) {
                                            customerPhone = split[0];
                                        } else {
                                            int i = OrderStatusUtil.randomInt(length - 1);
                                            customerPhone = split[i];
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
     * Fetches per-status order counts for the current user; a null or empty data list leaves every
     * badge as it was.
     */
    public void loadNoticeCounts() {
        ShopApi.getOrdersByUserId(new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("订单notice error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("订单notice:" + response);
                NoticeResponse noticeResponse = HttpUtils.parseJson(response, NoticeResponse.class);
                if (UserHelper.isSuccess(context, noticeResponse)) {
                    List<NoticeResponse.NoticeItem> data = noticeResponse.getData();
                    if (null != data && data.size() > 0) {
                        showNoticeCounts(data);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadCompanyPhone();
    }

    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(StockInNotify stockInNotify) {
        // Only code 11111 is handled: it reloads the user by the stored username, saves the
        // response and redraws name, phone, address and the edit entry, but not the avatar.
        if (stockInNotify.getCode() == 11111) {
            // The edit entry stays hidden until the response decides it again.
            edit_info.setVisibility(View.GONE);
            ShopApi.getUserByUsername(AppStorage.getUserInfo(context).getUsername(), new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("获取userinfo error:" + e);
                    hideLoading();
                }

                @Override
                public void onSuccess(String response, int id) {
                    hideLoading();

                    Logger.d("获取userinfo :" + response);
                    // The body is parsed directly as UserInfo with no isSuccess check; a null
                    // parse hides the edit entry and leaves the text fields unchanged.
                    UserInfo userInfo = HttpUtils.parseJson(response, UserInfo.class);
                    if (null != userInfo) {
                        AppStorage.saveUserInfo(context, userInfo);
                        if (!StringUtils.isEmpty(userInfo.getAddress())) {
                            edit_info.setVisibility(View.GONE);
                        } else {
                            edit_info.setVisibility(View.VISIBLE);
                        }
                        tv_name.setText(userInfo.getReceiverName());
                        tv_phone.setText(userInfo.getReceiverPhone());
                        tv_address.setText(userInfo.getAddress());
                    } else {
                        edit_info.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);
                boolean cut = localMedia.isCut();
                if (cut) {
                    // The loading indicator started here is hidden in both upload callbacks.
                    showLoading(context);
                    final String cutPath = localMedia.getCutPath();
                    File file = new File(cutPath);
                    String fileName = file.getName();

                    ShopApi.uploadGoodImageFile(file, fileName, new ApiCallback() {
                        @Override
                        public void onError(Exception e, int id) {
                            Logger.d("头像上传 error:" + e);
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String response, int id) {
                            Logger.d("头像上传:" + response);
                            hideLoading();
                            UploadModel uploadModel = HttpUtils.parseJson(response, UploadModel.class);
                            if (UserHelper.isSuccess(context, uploadModel)) {
                                showToast("上传成功", 1);
                                // Shows the local cropped file at once instead of downloading it
                                // back from the server.
                                ImageLoader.loadCircleImage(context, cutPath, iv_img);
                                // The server URL, not the local path, is stored as the icon so
                                // that initView can load it on later visits.
                                String objectUrl = uploadModel.getData().getObjectUrl();
                                if (!StringUtils.isEmpty(objectUrl)) {
                                    UserInfo userInfo = AppStorage.getUserInfo(context);
                                    userInfo.setIcon(objectUrl);
                                    AppStorage.saveUserInfo(context, userInfo);
                                }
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
        loadNoticeCounts();
    }
}
