/*
 * Receives callbacks from the WeChat open SDK. onCreate and onNewIntent pass the launching intent
 * to the IWXAPI, which calls back onReq or onResp on this activity. onResp branches on the
 * response type (mini-program return, payment or business view), and every branch ends by
 * finishing the activity.
 */
package com.ixretor.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信操作回调页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false as the third argument turns off signature checking. wxApi must be set here
        // before onNewIntent can use it.
        wxApi = WXAPIFactory.createWXAPI(WXEntryActivity.this, "YOUR_WECHAT_APP_ID", false);
        //注意：
        //第三方开发者如果使用透明界面来实现WXEntryActivity，需要判断handleIntent的返回值，如果返回值为false，则说明入参不合法未被SDK处理，应finish当前透明界面，避免外部通过传递非法参数的Intent导致停留在透明界面，引起用户的疑惑
        try {
            if (!wxApi.handleIntent(getIntent(), this)){
                this.finish();
            }
        } catch (Exception e) {
            // An exception from handleIntent is only printed, so the activity stays open in that
            // case.
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent. Unlike onCreate, a false
        // result from handleIntent here does not finish the activity.
        setIntent(intent);
        wxApi.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 小程序关闭后的回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // 可以在此获取小程序传过来的数据
            if (baseResp != null && baseResp instanceof WXLaunchMiniProgram.Resp) {
                String extraData = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            }
            this.finish();
            // Zero animation ids make the activity close without a transition.
            this.overridePendingTransition(0, 0);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 closes silently, -2 shows the cancel toast, and any other code shows the
            // parameter-error toast.
            switch (baseResp.errCode) {
                case 0:
                    finish();
                    break;
                case -2:
                    Toast.makeText(this, "您已取消付款!", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }

        } else if (baseResp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            // The cast relies on the command type matching this response class.
            WXOpenBusinessView.Resp openBusinesViewResp = (WXOpenBusinessView.Resp) baseResp;
            String msg = String.format("nextMsg=%s" +
                    "nerrStr=%s" +
                    "nbusinessType=%s", openBusinesViewResp.extMsg, baseResp.errStr, openBusinesViewResp.businessType);
            Log.e("WXEntryActivity", "onResp: " + msg);
            this.finish();
        } else {
            // Any other response type simply closes the activity.
            this.finish();
        }
    }

}
