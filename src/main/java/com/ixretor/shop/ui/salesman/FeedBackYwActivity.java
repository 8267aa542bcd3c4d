/*
 * Lets a salesman send feedback by picking one of three types, typing up to 200 characters and
 * optionally attaching up to three pictures. initView wires every tap. A tap on an empty photo
 * slot opens a single-image picker; the result comes back through onActivityResult, is previewed
 * with Glide and uploaded, and the returned server path is stored in imagePaths under the slot key
 * "0", "1" or "2". A tap on a filled slot asks for confirmation and calls the server with the
 * stored path, emptying the slot on success. submitFeedback validates the inputs, joins the three
 * slot paths and posts them with the user's phone, id and name.
 */
package com.ixretor.shop.ui.salesman;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.FileInfoModel;
import com.ixretor.shop.model.GoodDetailResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务员端反馈
 */
public class FeedBackYwActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.edit_account)
    EditTextWithDel edit_account;
    @BindView(R.id.tv_feedback_num)
    TextView tv_feedback_num;

    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    @BindView(R.id.advice)
    RadioButton advice;
    @BindView(R.id.xuqiu)
    RadioButton xuqiu;
    @BindView(R.id.other)
    RadioButton other;

    @BindView(R.id.tu1)
    ImageView tu1;
    @BindView(R.id.tu2)
    ImageView tu2;
    @BindView(R.id.tu3)
    ImageView tu3;

    @BindView(R.id.tu1_add)
    ImageView tu1_add;
    @BindView(R.id.tu2_add)
    ImageView tu2_add;
    @BindView(R.id.tu3_add)
    ImageView tu3_add;

    @BindView(R.id.photo1)
    RelativeLayout photo1;
    @BindView(R.id.photo2)
    RelativeLayout photo2;
    @BindView(R.id.photo3)
    RelativeLayout photo3;

    /**
     * Latest text of edit_account, copied on every text change; it stays null until the text first
     * changes.
     */
    private String feedbackContent;
    /**
     * Label sent as the feedback type; it is empty until a radio button is checked, and
     * submitFeedback refuses to send while it is empty.
     */
    private String feedbackType = "";

    /**
     * Slot key "0" to "2" of the pending picker request. handlePhotoClick saves it because the
     * picker result in onActivityResult does not say which slot it is for; an empty key matches no
     * case there and is ignored.
     */
    private String currentPhotoKey = "";
    /**
     * Server object path per slot key; an empty string marks a free slot, which handlePhotoClick
     * treats as "pick", while any other value means "delete".
     */
    private Map<String, String> imagePaths = new HashMap<>();

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedbackyw;
    }

    @Override
    protected void initData() {
        super.initData();
        // Seeds all three keys with "" so every lookup finds a string; a missing key would return
        // null, and the join in submitFeedback would then write "null" into the paths.
        imagePaths = new HashMap<>();
        imagePaths.put("0", "");
        imagePaths.put("1", "");
        imagePaths.put("2", "");
    }

    @Override
    protected void initView() {
        super.initView();

        // Closes the screen without submitting.
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        // These three handlers only restyle the buttons: the tapped one gets white text on red and
        // the other two get dark text on gray. The stored type comes from the radio group
        // listener, not from these handlers.
        advice.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                advice.setTextColor(getResources().getColor(R.color.white));
                advice.setBackgroundResource(R.drawable.check_red);
                xuqiu.setTextColor(getResources().getColor(R.color.color_434343));
                xuqiu.setBackgroundResource(R.drawable.check_gray);
                other.setTextColor(getResources().getColor(R.color.color_434343));
                other.setBackgroundResource(R.drawable.check_gray);
            }
        });

        xuqiu.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                xuqiu.setTextColor(getResources().getColor(R.color.white));
                xuqiu.setBackgroundResource(R.drawable.check_red);
                advice.setTextColor(getResources().getColor(R.color.color_434343));
                advice.setBackgroundResource(R.drawable.check_gray);
                other.setTextColor(getResources().getColor(R.color.color_434343));
                other.setBackgroundResource(R.drawable.check_gray);
            }
        });

        other.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                other.setTextColor(getResources().getColor(R.color.white));
                other.setBackgroundResource(R.drawable.check_red);
                advice.setTextColor(getResources().getColor(R.color.color_434343));
                advice.setBackgroundResource(R.drawable.check_gray);
                xuqiu.setTextColor(getResources().getColor(R.color.color_434343));
                xuqiu.setBackgroundResource(R.drawable.check_gray);
            }
        });

        // Maps the checked button id to the label sent to the server; any other id, including -1
        // when the check is cleared, leaves feedbackType unchanged.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.advice:
                        feedbackType = "改进建议";
                        break;
                    case R.id.xuqiu:
                        feedbackType = "产品需求";
                        break;
                    case R.id.other:
                        feedbackType = "其他问题";
                        break;
                }
            }
        });

        // Each photo area passes its slot index 0, 1 or 2, which handlePhotoClick turns into the
        // string map key.
        photo1.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                handlePhotoClick(0);
            }
        });

        photo2.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                handlePhotoClick(1);
            }
        });

        photo3.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                handlePhotoClick(2);
            }
        });

        edit_account.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Mirrors the text into feedbackContent and updates the counter, so 37 characters
            // shows "37/200". The counter does not stop input past 200; submitFeedback rejects it.
            @Override
            public void afterTextChanged(Editable editable) {
                feedbackContent = editable.toString();
                tv_feedback_num.setText(feedbackContent.length() + "/200");
            }
        });

        // A tap with a missing or too long field only shows a toast, because submitFeedback
        // validates before it sends anything.
        tv_submit.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                submitFeedback();
            }
        });
    }

    /**
     * Decides by the slot's stored path. An empty path starts the picker in folder mode for a
     * single image and records the slot in currentPhotoKey. A non-empty path opens a confirm
     * dialog, and confirming shows loading and hands the path to deleteImage.
     */
    private void handlePhotoClick(final int position) {
        if (TextUtils.isEmpty(imagePaths.get(position + ""))) {
            currentPhotoKey = position + "";
            ImagePicker imagePicker = ImagePicker.create(FeedBackYwActivity.this);
            imagePicker.folderMode(true);
            imagePicker.single();
            imagePicker.start();
        } else {
            //删除
            final ConfirmDialog dialog = ConfirmDialog.create(context);
            dialog.setContent("确定删除?", "", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Loading appears only after the user confirms; both callbacks of deleteImage
                    // hide it again.
                    showLoading(FeedBackYwActivity.this);
                    deleteImage(imagePaths.get(position + ""), position);
                }
            });
            dialog.show();
        }
    }

    /**
     * 删除图片
     */
    public void deleteImage(String imgPath, final int position) {
        // Sends the stored server path to ShopApi.fetchGoodImage. Only a reply that
        // UserHelper.isSuccess accepts empties the slot and clears its preview; an error or a
        // rejected reply keeps the path, so the next tap asks to delete again.
        ShopApi.fetchGoodImage(imgPath, new ApiCallback() {
            @Override
            public void onError(Exception e, int errId) {
                Logger.d("删除图片 error:" + e);
                hideLoading();
            }

            @Override
            public void onSuccess(String result, int errId) {
                Logger.d("删除图片:" + result);
                hideLoading();
                FileInfoModel bean = HttpUtils.parseJson(result, FileInfoModel.class);
                if (UserHelper.isSuccess(context, bean)) {
                    ToastUtil.show("删除成功！");
                    // Emptying the key puts the slot back into the "pick" state of
                    // handlePhotoClick and leaves it out of the next submission.
                    imagePaths.put(position + "", "");
                    if (position == 0) {
                        tu1.setImageDrawable(null);
                    } else if (position == 1) {
                        tu2.setImageDrawable(null);
                    } else if (position == 2) {
                        tu3.setImageDrawable(null);
                    }
                }
            }
        });
    }

    /**
     * 提交反馈
     */
    public void submitFeedback() {
        // Checks run in this order and stop at the first failure: a type is chosen, the text is
        // not empty, and the text has at most 200 characters.
        if (StringUtils.isEmpty(feedbackType)) {
            ToastUtil.show("请选择反馈类型");
            return;
        }
        if (StringUtils.isEmpty(edit_account.getText().toString())) {
            ToastUtil.show("请输入问题");
            return;
        }
        // String length counts UTF-16 units, so a 201-character text fails here even though the
        // counter already showed "201/200".
        if (feedbackContent.length() > 200) {
            ToastUtil.show("输入内容不能超过200个字");
            return;
        }
        showLoading(this);
        // Always three comma-separated parts in slot order, with empty parts kept: slots "a", ""
        // and "c" give "a,,c", and no pictures give ",,".
        String imagePathsStr = imagePaths.get("0") + "," + imagePaths.get("1") + "," + imagePaths.get("2");
        // Phone and id are read from the stored user info and turned into strings, then sent with
        // the user name alongside the type, text and joined paths.
        ShopApi.addSalesmanFeedback(feedbackType, feedbackContent, String.valueOf(AppStorage.getUserInfo(FeedBackYwActivity.this).getPhone()), String.valueOf(AppStorage.getUserInfo(FeedBackYwActivity.this).getId()), imagePathsStr, AppStorage.getUserName(FeedBackYwActivity.this), new ApiCallback() {
            @Override
            public void onError(Exception e, int errId) {
                Logger.d("意见反馈 error:" + e);
                hideLoading();
            }

            @Override
            public void onSuccess(String result, int errId) {
                Logger.d("反馈:" + result);
                hideLoading();
                GoodDetailResponse bean = HttpUtils.parseJson(result, GoodDetailResponse.class);
                // Only an accepted reply closes the screen. On an error or a rejection the screen
                // stays open with its inputs intact, so the user can retry.
                if (UserHelper.isSuccess(context, bean)) {
                    showToast("提交成功,感谢你的反馈～", 1);
                    finish();
                }
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadImage(File file, String mediaType, final int position) {
        // Loading starts here and both callbacks end it; mediaType receives the file name from
        // onActivityResult. On an accepted reply the returned object path fills the slot. On an
        // error or rejection the preview stays but the slot remains empty, so that picture is not
        // submitted and a later tap opens the picker again.
        showLoading(this);
        ShopApi.uploadOssGoodImage(file, mediaType, new ApiCallback() {
            @Override
            public void onError(Exception e, int errId) {
                Logger.d("上传图片 error:" + e);
                hideLoading();
            }

            @Override
            public void onSuccess(String result, int errId) {
                Logger.d("上传图片:" + result);
                hideLoading();
                FileInfoModel bean = HttpUtils.parseJson(result, FileInfoModel.class);
                if (UserHelper.isSuccess(context, bean)) {
                    ToastUtil.show("上传成功！");
                    imagePaths.put(position + "", bean.getData().getObjectPath());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only picker results. Because the picker runs in single mode, only the first
        // image is used: it is previewed in the slot's ImageView and uploaded under the same
        // index.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            final List<Image> imageList = ImagePicker.getImages(data);
            if (imageList != null && !imageList.isEmpty()) {
                Image image = imageList.get(0);
                File imgFile = new File(image.getPath());
                // currentPhotoKey selects the target slot and is not reset afterwards, so each new
                // pick overwrites it before this runs again.
                switch (currentPhotoKey) {
                    case "0":
                        //显示图片
                        Glide.with(this)
                                .load(imgFile)
                                .fitCenter()
                                .dontAnimate()
                                .into(tu1);
                        //上传图片
                        uploadImage(imgFile, imgFile.getName(), 0);
                        break;
                    case "1":
                        //显示图片
                        Glide.with(this)
                                .load(imgFile)
                                .fitCenter()
                                .dontAnimate()
                                .into(tu2);
                        //上传图片
                        uploadImage(imgFile, imgFile.getName(), 1);
                        break;
                    case "2":
                        //显示图片
                        Glide.with(this)
                                .load(imgFile)
                                .fitCenter()
                                .dontAnimate()
                                .into(tu3);
                        //上传图片
                        uploadImage(imgFile, imgFile.getName(), 2);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
