/*
 * Builds one of the app's popups and holds it until it is shown. A caller gets an instance from
 * create and calls one configuring method, which builds the matching popup with the stored context
 * and stores it in popupView. The caller then calls show. Each configuring method replaces
 * popupView, so only the last one called before show takes effect, and show does nothing when none
 * was called.
 */
package com.ixretor.shop.widget.dialog;

import android.content.Context;
import android.view.View;

import com.ixretor.shop.model.CompanyResponse;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.widget.dialog.callback.OnCancelListener;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.ixretor.shop.widget.dialog.callback.OnInputListener;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;
import com.ixretor.shop.widget.dialog.callback.OnPairListener;
import com.ixretor.shop.widget.dialog.callback.PopupDismissCallback;
import com.ixretor.shop.widget.pickview.WheelDateUtils;
import com.ixretor.shop.widget.xpopup.core.BasePopupView;
import com.ixretor.shop.widget.xpopup.impl.BaseCenterPopupView;
import com.ixretor.shop.widget.xpopup.impl.CascadePopupView;
import com.ixretor.shop.widget.xpopup.impl.ContactKefuPopupView;
import com.ixretor.shop.widget.xpopup.impl.CouponView;
import com.ixretor.shop.widget.xpopup.impl.CusDatePopupView;
import com.ixretor.shop.widget.xpopup.impl.CustomDrawerPopupView;
import com.ixretor.shop.widget.xpopup.impl.CustomerListPopupView;
import com.ixretor.shop.widget.xpopup.impl.InformView;
import com.ixretor.shop.widget.xpopup.impl.ListPopupView;
import com.ixretor.shop.widget.xpopup.impl.NumInputPopupView;
import com.ixretor.shop.widget.xpopup.impl.SortInputPopupView;
import com.ixretor.shop.widget.xpopup.impl.StoreDrawerPopupView;
import com.ixretor.shop.widget.xpopup.impl.UpdatePopupView;
import com.ixretor.shop.widget.xpopup.impl.WaybillDrawerPopupView;
import com.ixretor.shop.widget.xpopup.impl.YsShowView;

import java.util.List;

/**
 * 弹窗入口：create()后用一个set方法配置一种弹窗，再show()显示它
 */
public class ConfirmDialog {
    /**
     * Every popup is built with this context, and BasePopupView unwraps it to an Activity when the
     * popup is shown, casting whatever it reaches to Activity.
     */
    private final Context context;
    /**
     * The popup configured last; it is null until a configuring method runs.
     */
    private BasePopupView popupView;

    /**
     * Private so that instances come only from create.
     */
    private ConfirmDialog(Context context) {
        this.context = context;
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    /**
     * Calling show again on a popup that is already open does nothing, because BasePopupView.show
     * returns early unless the popup is closed.
     */
    public void show() {
        if (popupView != null) popupView.show();
    }

    /**
     * 确认框：content为提示文字，buttonText为确认按钮文字（空则用默认文字）
     */
    public void setContent(String content, String buttonText, OnConfirmListener listener) {
        // This is the non-forced form with no cancel listener: the popup closes on confirm, on a
        // tap on the shade and on the back key.
        setContent(content, buttonText, listener, null, false);
    }

    /**
     * forced为true时没有取消按钮，点击确认后也不关闭（强制更新）
     */
    public void setContent(String content, String buttonText, OnConfirmListener listener,
                           OnCancelListener cancelListener, boolean forced) {
        UpdatePopupView popup = new UpdatePopupView(context);
        // Both flags follow forced. BasePopupView also reads dismissOnTouchOutside for the back
        // key, so neither the shade nor the back key closes a forced popup.
        popup.popupInfo.autoDismiss = !forced;
        popup.popupInfo.dismissOnTouchOutside = !forced;
        popup.setContent(content, buttonText, () -> {
            // The flag is read when confirm is pressed. A non-forced popup closes before the
            // listener runs; a forced one stays open after confirming.
            if (popup.popupInfo.autoDismiss) popup.dismiss();
            if (listener != null) listener.onConfirm();
        }, cancelListener == null ? null : cancelListener::onCancel, forced);
        popupView = popup;
    }

    /**
     * 只有一段提示文字和一个关闭按钮
     */
    public void setContent(String content) {
        popupView = new BaseCenterPopupView(context).setContent(content);
    }

    /**
     * 输入序号
     */
    public void setContent(String title, OnInputListener listener) {
        SortInputPopupView popup = new SortInputPopupView(context);
        popup.setTitile(title);
        popupView = popup.setOnInputListener(listener);
    }

    /**
     * 底部选项列表，current为当前选中项的名称
     */
    public void setOptionList(OnItemClickListener listener, List<LineOption> items, String title, String current) {
        ListPopupView popup = new ListPopupView(context).setItems(items).setOnSelectListener(listener).setTitle(title);
        popup.setCurSelect(current);
        popupView = popup;
    }

    /**
     * 底部选项列表，回调选中项的id和名称
     */
    public void setOptionPicker(OnPairListener listener, List<LineOption> items, String title, String current) {
        CustomerListPopupView popup = new CustomerListPopupView(context).setItems(items).setCallback(listener).setTitle(title);
        popup.setCurSelect(current);
        popupView = popup;
    }

    /**
     * 先选公司再选线路
     */
    public void setCompanyData(OnItemClickListener listener, List<CompanyResponse.CompanyItem> companies) {
        CascadePopupView popup = new CascadePopupView(context).setCallback(listener);
        popup.setData(companies);
        popupView = popup;
    }

    public void setDatePicker(OnPairListener listener, WheelDateUtils selectedDate) {
        popupView = new CusDatePopupView(context, selectedDate).setCallback(listener);
    }

    public void setTimeRange(String content, String date, CustomDrawerPopupView.CustomDrawerListener listener) {
        CustomDrawerPopupView popup = new CustomDrawerPopupView(context);
        popup.setInitialValues(content, date);
        popup.setListener(listener);
        popupView = popup;
    }

    public void setStoreDrawer(String content, String date, Integer option, StoreDrawerPopupView.StoreDrawerSubmitListener listener) {
        StoreDrawerPopupView popup = new StoreDrawerPopupView(context);
        popup.setInitialValues(content, date, option);
        popup.setListener(listener);
        popupView = popup;
    }

    public void setWaybillFilter(String content, String date, Integer option, WaybillDrawerPopupView.WaybillDrawerSubmitListener listener) {
        WaybillDrawerPopupView popup = new WaybillDrawerPopupView(context);
        popup.setInitialValues(content, date, option);
        popup.setListener(listener);
        popupView = popup;
    }

    /**
     * 输入数量
     */
    public void setOnInputListener(OnInputListener listener) {
        popupView = new NumInputPopupView(context).setOnInputListener(listener);
    }

    /**
     * 隐私协议：只能通过同意或退出离开
     */
    public void setAgreeListener(OnInputListener listener) {
        popupView = new YsShowView(context).setAgreeListener(listener);
        // This is set after the view is built and overrides the default of true, so neither a tap
        // on the shade nor the back key closes the popup; only a call to dismiss does.
        popupView.popupInfo.dismissOnTouchOutside = false;
    }

    public void setNotice(String title, OnInputListener listener, PopupDismissCallback dismissCallback) {
        InformView popup = new InformView(context);
        popup.setTitile(title);
        popupView = popup.setCallback(listener).setDismissCallback(dismissCallback);
    }

    public void setMessage(String title, OnInputListener listener) {
        CouponView popup = new CouponView(context);
        popup.setTitile(title);
        popupView = popup.setCallback(listener);
    }

    /**
     * 联系客服
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        popupView = new ContactKefuPopupView(context).setCallback(listener);
    }

    /**
     * 在anchor下方显示popup
     */
    public void attach(BasePopupView popup, View anchor) {
        // The anchor is only stored here. PartShadowPopupView reads it when shown to start its
        // layer at the anchor's bottom edge, and the popup passed in replaces any popup set by an
        // earlier configuring method.
        popup.popupInfo.atView = anchor;
        popupView = popup;
    }
}
