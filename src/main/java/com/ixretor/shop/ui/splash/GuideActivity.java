/*
 * Shows a swipeable guide banner and leads to the login screen. onCreate inflates the layout and
 * finds the banner, binds the enter and skip views, then loads the config and fills the banner.
 * When the config holds a non-empty entry list, the banner loads remote images through Glide;
 * otherwise it gets a fixed set of local images with a size configuration. Pressing enter or skip
 * opens LoginActivity and finishes this activity.
 */
package com.ixretor.shop.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixretor.shop.R;
import com.ixretor.shop.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {

    AdConfigListBean adConfig;


    private BGABanner banner;


    /**
     * The bean is built without a list, so showBanner receives a null list and uses the fallback
     * images.
     */
    private void loadAdConfig() {
        adConfig = new AdConfigListBean();
        showBanner();
    }

    private void initView() {
        setContentView(R.layout.activity_banner);

        banner = findViewById(R.id.banner);
    }

    private void showBanner() {
        if (adConfig != null) {
            List<AdConfigBean> adConfigBeans = adConfig.getAdConfigBeans();
            if (adConfigBeans != null && adConfigBeans.size() > 0) {
                // Each page's model is a URL string, loaded into its ImageView with the memory
                // cache skipped.
                banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(GuideActivity.this)
                                .load(model)
                                .skipMemoryCache(true);
                        requestBuilder.into(itemView);
                    }
                });
                List<String> listUrl = new ArrayList<>();
                List<String> listTips = new ArrayList<>();
                // Each URL is the entry's image path after a fixed host prefix; one empty tip per
                // URL keeps both lists the same length.
                for (int i = 0; i < adConfigBeans.size(); i++) {
                    listUrl.add("http://192.168.2.103/" + adConfigBeans.get(i).getFimgUrl());
                    listTips.add("");
                }
                banner.setData(listUrl, listTips);
            } else {
                // no remote config: show the bundled local guide images
                BGALocalImageSize config = new BGALocalImageSize(720, 1280, 320f, 640f);
                banner.setData(config, ImageView.ScaleType.CENTER_CROP, 2131165446, 2131165447, 2131165448, 2131165449);
            }
        }else {
            // Same fallback as the empty-list branch, reached when the bean itself is null.
            BGALocalImageSize config = new BGALocalImageSize(720, 1280, 320f, 640f);
            banner.setData(config, ImageView.ScaleType.CENTER_CROP, 2131165446, 2131165447, 2131165448, 2131165449);
        }
    }

    private void bindEnterAction() {
        banner.setEnterSkipViewIdAndDelegate(R.id.tv_bga_guide_skip, R.id.tv_bga_guide_enter, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                // Finishing here means going back from the login screen does not return to the
                // guide.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        bindEnterAction();
        loadAdConfig();

    }
}
