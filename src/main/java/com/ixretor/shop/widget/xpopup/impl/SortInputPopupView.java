/*
 * Centered popup that asks for a sequence number under a caller-supplied title. Confirm accepts
 * the text only when it is non-empty, parses as an int and is not negative. Each failure shows a
 * toast and leaves the popup open. Valid text is passed unchanged to the OnInputListener, and the
 * popup closes if auto-dismiss is on. setTitile must be called before initViews, which is the only
 * place the title reaches the view.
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

public class SortInputPopupView extends CenterPopupView implements View.OnClickListener {
    TextView titleView,cancelView,confirmView;
    EditTextWithDel sortInput;
    String title;
    OnInputListener listener;

    public SortInputPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleView=findViewById(R.id.tv_dialog_title);
        TextView promView=findViewById(R.id.promView);
        cancelView=findViewById(R.id.cancelView);
        confirmView=findViewById(R.id.confirmView);
        findViewById(R.id.closeView);
        // The input field shares its id with the quantity popup's field.
        sortInput=findViewById(R.id.numberInput);
        if(titleView!=null){
            // A null title leaves the title view empty.
            titleView.setText(title);
        }
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sort_input;
    }

    public SortInputPopupView setOnInputListener(OnInputListener listener) {
        this.listener=listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by identity, since this one listener is attached to both.
        if(v==cancelView){
            dismiss();
        }else if(v==confirmView){
            String sort=sortInput.getText().toString();
            if(StringUtils.isEmpty(sort)){
                ToastUtil.show("请输入序号", 4);
                return;
            }
            int sortInt;
            try{
                // The Integer from valueOf is unboxed into an int. Inputs such as "1.5", "abc" or
                // a value beyond int range throw and are caught below.
                sortInt=Integer.valueOf(sort);
            }catch (NumberFormatException e){
                ToastUtil.show("序号输入错误", 4);
                return;
            }
            // "-0" parses as 0 and is accepted, while "-3" is refused.
            if(sortInt<0){
                ToastUtil.show("输入序号不能小于0", 4);
                return;
            }
            if(listener!=null){
                // The original text goes to the listener, so "+5" or "05" arrive exactly as typed.
                listener.onInput(sort);
            }
            if(popupInfo.autoDismiss){
                dismiss();
            }
        }
    }

    /**
     * Only stores the title; if called after initViews, the shown title does not change.
     */
    public void setTitile(String title){
        this.title=title;
    }
}
