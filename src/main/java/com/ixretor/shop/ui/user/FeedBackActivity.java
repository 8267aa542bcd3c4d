/*
 * Collects a feedback category and free text and submits them together with the user's receiver
 * phone. initData reads the phone from stored user info, and initView builds the category tags and
 * the listeners. Both the tag click and the text watcher write into category and content and then
 * call updateSubmitState, which enables the submit button only when both are non-empty. Submitting
 * calls ShopApi.addFeedback. A parsed success shows a toast and closes the screen, while errors
 * are only logged.
 */
package com.ixretor.shop.ui.user;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.GoodDetailResponse;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.fl_distory)
    TagFlowLayout fl_distory;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.edit_input)
    EditTextWithDel edit_account;
    @BindView(R.id.tv_feedback_num)
    TextView tv_feedback_num;
    /**
     * Set from the tapped tag label; stays null until a tag is tapped.
     */
    String category;
    /**
     * Latest full text of the input, replaced after each edit.
     */
    String content;
    /**
     * Stays null when no stored user info exists, and is then passed to the request as null.
     */
    String receiverPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Uses lengths so that null and empty both count as zero. For example, a tapped category with
     * empty content keeps the button disabled and grey.
     */
    public void updateSubmitState() {
        int categoryLength = 0;
        int contentLength = 0;
        if (!TextUtils.isEmpty(category)) {
            categoryLength = category.length();
        }
        if (!TextUtils.isEmpty(content)) {
            contentLength = content.length();
        }

        // Enabled state, background and text colour change together, so the button's look matches
        // whether clicks go through.
        if (categoryLength > 0 && contentLength > 0) {
            tv_submit.setEnabled(true);
            tv_submit.setBackground(getResources().getDrawable(R.drawable.r20_fill_e35826));
            tv_submit.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_submit.setEnabled(false);
            tv_submit.setBackground(getResources().getDrawable(R.drawable.r20_fill_ecedf1));
            tv_submit.setTextColor(Color.parseColor("#737880"));
        }
    }

    /**
     * Sends whatever category, content and receiverPhone hold at the moment of the click.
     */
    public void submitFeedback() {
        ShopApi.addFeedback(category, content, receiverPhone, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("反馈 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("反馈:" + response);
                GoodDetailResponse baseResponse = HttpUtils.parseJson(response, GoodDetailResponse.class);
                // Only a response that UserHelper accepts shows the toast and closes the screen;
                // otherwise the screen stays open for another try.
                if (UserHelper.isSuccess(context, baseResponse)) {
                    showToast("提交成功,感谢你的反馈～", 1);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        UserInfo userInfo = AppStorage.getUserInfo(context);
        if (userInfo != null) {
            receiverPhone = userInfo.getReceiverPhone();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        final LayoutInflater mInflater = LayoutInflater.from(context);
        // Tag positions index this array, so the click listener maps a position straight back to
        // its label.
        String[] labels = new String[]{
                "商品问题", "投诉送货员", "投诉商户", "配送问题", "其他问题"
        };
        fl_distory.setAdapter(new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_feedback,
                        fl_distory, false);
                tv.setText(s);
                return tv;
            }
        });

        fl_distory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The last tapped tag wins and overwrites any earlier choice.
                category = labels[position];
                updateSubmitState();
                return true;
            }
        });

        edit_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200, so 12 characters gives "12/200".
                // The text is not cut here.
                content = s.toString();
                tv_feedback_num.setText(content.length() + "/200");
                updateSubmitState();
            }
        });

        tv_submit.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                submitFeedback();
            }
        });

    }
}
