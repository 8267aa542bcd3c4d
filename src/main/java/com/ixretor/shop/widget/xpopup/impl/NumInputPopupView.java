/*
 * Centered popup that asks for a quantity. Confirm accepts the text only if it is non-empty,
 * parses as an int and is not negative. Each failed check shows a toast and returns, keeping the
 * popup open. Valid input reaches the OnInputListener as the original text, and the popup then
 * closes if auto-dismiss is on. Cancel simply closes it.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.ixretor.shop.widget.dialog.callback.OnInputListener;
import com.ixretor.shop.widget.xpopup.core.CenterPopupView;

public class NumInputPopupView extends CenterPopupView implements View.OnClickListener{
    TextView cancelView,confirmView;
    EditTextWithDel numberInput;
    OnInputListener listener;

    public NumInputPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        TextView titleView=findViewById(R.id.tv_dialog_title);
        TextView promView=findViewById(R.id.promView);
        cancelView=findViewById(R.id.cancelView);
        confirmView=findViewById(R.id.confirmView);
        findViewById(R.id.closeView);
        numberInput=findViewById(R.id.numberInput);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_number_input;
    }

    public NumInputPopupView setOnInputListener(OnInputListener listener) {
        this.listener=listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the clicked view is compared by identity with the
        // stored references.
        if(v==cancelView){
            dismiss();
        }else if(v==confirmView){
            String num=numberInput.getText().toString();
            if(StringUtils.isEmpty(num)){
                ToastUtil.show("请输入数量", 4);
                return;
            }
            // Integer.valueOf takes an optional sign and digits only, so "3.5", " 3" or
            // "3000000000" (beyond int range) fall into the catch.
            Integer numInt=null;
            try{
                numInt=Integer.valueOf(num);
            }catch (NumberFormatException e){
                e.printStackTrace();
                ToastUtil.show("数量输入错误", 4);
                return;
            }

            // "-0" parses as 0 and passes this check, while "-1" is rejected.
            if(numInt<0){
                ToastUtil.show("输入数量不能小于0", 4);
                return;
            }
            if(listener!=null){
                // The raw text is passed, not numInt, so "007" reaches the listener as "007".
                listener.onInput(num);
            }
            // With autoDismiss off, valid input leaves the popup open and the caller must close
            // it.
            if(popupInfo.autoDismiss){
                dismiss();
            }
        }
    }
}
