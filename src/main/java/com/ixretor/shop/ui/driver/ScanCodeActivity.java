/*
 * Sets up the scanner view in initView and ties its camera to the activity's resume and pause, so
 * the camera runs only while the screen is in front. Decoding stops after the first result. The
 * close icon leaves without posting anything.
 */
package com.ixretor.shop.ui.driver;

import android.widget.ImageView;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.event.NotifyLabel;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码：opened after the CAMERA permission is granted. The camera preview decodes one code, which
 * is posted as a NotifyLabel event (the code and its format), and the screen closes.
 */
public class ScanCodeActivity extends BaseActivity {

    DecoratedBarcodeView barcodeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initView() {
        super.initView();
        barcodeView = findViewById(R.id.barcode_scanner);
        // decodeSingle fires this callback once. The event is posted before finish, so subscribers
        // get the code as this screen closes.
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                EventBus.getDefault().post(new NotifyLabel(result.getText(), result.getBarcodeFormat().toString()));
                finish();
            }
        });
        ImageView img_chosed = findViewById(R.id.img_chosed);
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the preview. It pairs with pause in onPause so the camera is released whenever
        // the screen leaves the front.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
