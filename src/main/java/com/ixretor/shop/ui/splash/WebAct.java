package com.ixretor.shop.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.h_2;
import com.just.agentweb.d_2;
import com.ixretor.shop.R;

public class WebAct extends AppCompatActivity {
    d_2 agentWeb;
    ConstraintLayout container;
    /**
     * A null title is replaced by a loading placeholder. The extra keys must match the ones
     * onCreate reads.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebAct.class);
        intent.putExtra("mUrl", url);
        intent.putExtra("mTitle", title != null ? title : "加载中...");
        context.startActivity(intent);
    }

    String url;
    String title;
    TextView titleView;




    public void initData() {
        findViewById(R.id.img_chosed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button goes through onBackPressed, so it follows the same rules as the
                // Back key.
                onBackPressed();
            }
        });
        d_2.f_2 build = d_2.v(this)
                .H(container, new ConstraintLayout.b_2(-1, -1)).a().a();
        build.b();
        agentWeb = build.a(url);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when agentWeb is absent or agentWeb.i().a() returns false.
        if (agentWeb == null || !agentWeb.i().a()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h_2 immersionBar = h_2.h0(this);
        immersionBar.i(true);
        immersionBar.d0(true, 0.3f);
        immersionBar.a0(R.color.transparent);
        immersionBar.C();
        setContentView(R.layout.activity_web);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // container and url must be set before initData, which builds the web view into container
        // and loads url.
        container = findViewById(R.id.container);
        url = getIntent().getStringExtra("mUrl");
        title = getIntent().getStringExtra("mTitle");
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            // agentWeb stays null if onCreate never completed initData.
            agentWeb.d();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // agentWeb gets the key event first; default handling runs when it is absent or returns
        // false.
        return (agentWeb != null && agentWeb.s(keyCode, event)) || super.onKeyDown(keyCode, event);
    }
}
