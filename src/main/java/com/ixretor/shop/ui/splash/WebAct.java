/*
 * Shows a web page in an AgentWeb view under a title bar. Callers use start to pass the URL and
 * title as extras. onCreate sets up the status bar, reads the extras, shows the title and calls
 * initData, which attaches AgentWeb to the container and loads the URL. Back presses and key
 * events go to AgentWeb first, and AgentWeb is destroyed with the activity.
 */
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

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.ixretor.shop.R;

public class WebAct extends AppCompatActivity {
    AgentWeb agentWeb;
    ConstraintLayout container;
    /**
     * A null title is replaced by a loading placeholder, so the title extra is never null when the
     * activity is started through this method.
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
        // The close button goes through onBackPressed, so it steps back in web history before it
        // closes the screen.
        findViewById(R.id.img_chosed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        AgentWeb.PreAgentWeb build = AgentWeb.with(this)
                .setAgentWebParent(container, new ConstraintLayout.LayoutParams(-1, -1)).useDefaultIndicator().createAgentWeb();
        // agentWeb stays null until go returns; the null checks in the back, key and destroy
        // handlers cover that gap.
        build.ready();
        agentWeb = build.go(url);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when agentWeb is absent or agentWeb.getIEventHandler().back() returns false.
        if (agentWeb == null || !agentWeb.getIEventHandler().back()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true, 0.3f);
        immersionBar.statusBarColor(R.color.transparent);
        immersionBar.init();
        setContentView(R.layout.activity_web);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        container = findViewById(R.id.container);
        // url and title must be read before initData, which loads url.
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
            agentWeb.destroy();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that AgentWeb handles are consumed; all other keys fall through to the default
        // handling.
        return (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) || super.onKeyDown(keyCode, event);
    }
}
