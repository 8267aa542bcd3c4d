/*
 * Shows one image from the "imageUrl" extra in a SmoothImageView, animating it in from the
 * rectangle given by the PHOTO_SELECT X, Y, W and H extras. A tap or the back key calls exit,
 * which starts transformOut. The activity finishes only when the transform listener reports mode
 * 2, and then with no window transition. Below Android O the screen is locked to portrait.
 */
package com.ixretor.shop.ui.user;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.shop.R;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.SmoothImageView;

public class PhotoActivity extends BaseActivity {
    private SmoothImageView photoView;
    private String imageUrl = "";
    private int selectX, selectY, selectW, selectH;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.photoview;
    }


    private void exit() {
        photoView.transformOut();
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            imageUrl = intent.getStringExtra("imageUrl");
            int position = intent.getIntExtra("PHOTO_SELECT_POSITION", 0);
            // Missing position extras default to 0.
            selectX = intent.getIntExtra("PHOTO_SELECT_X_TAG", 0);
            selectY = intent.getIntExtra("PHOTO_SELECT_Y_TAG", 0);
            selectW = intent.getIntExtra("PHOTO_SELECT_W_TAG", 0);
            selectH = intent.getIntExtra("PHOTO_SELECT_H_TAG", 0);
        }

        photoView = findViewById(R.id.photoView);
        // An empty or missing URL skips loading, but the view still animates in.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadImage(PhotoActivity.this, imageUrl, photoView);
        }

        // setOriginalInfo takes width and height before x and y, unlike the order in which the
        // extras are read.
        photoView.setOriginalInfo(selectW, selectH, selectX, selectY);
        photoView.transformIn();

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

        photoView.setOnTransformListener(new SmoothImageView.OnTransformListener() {
            @Override
            public void onTransform(int mode) {
                if (mode == 2) {
                    finish();
                    // overridePendingTransition(0, 0) turns off the system close animation, so
                    // only the view's own animation is seen.
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

    /**
     * super is not called, so back starts the out animation instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
