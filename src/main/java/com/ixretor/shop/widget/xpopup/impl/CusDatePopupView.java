/*
 * A bottom month picker built on DateWheelLayout. Confirm reports "1" and a "year-month" string,
 * while reset reports an empty string and "-1"; both then dismiss. The wheel's range runs between
 * the yearOnAfter and yearOnFuture helpers, and its initial position is selectedDate, which is
 * read when the views are built.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixretor.shop.R;
import com.ixretor.shop.widget.dialog.callback.OnPairListener;
import com.ixretor.shop.widget.pickview.DateWheelLayout;
import com.ixretor.shop.widget.pickview.WheelDateUtils;
import com.ixretor.shop.widget.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class CusDatePopupView extends BottomPopupView {

    WheelDateUtils selectedDate;
    public DateWheelLayout dateWheel;
    OnPairListener callback;

    /**
     * selectedDate is kept until initViews, where it becomes the wheel's initial value.
     */
    public CusDatePopupView(Context context, WheelDateUtils selectedDate) {
        super(context);
        List<String> titles = new ArrayList<>();
        this.selectedDate = selectedDate;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_impl_select_date;
    }

    @Override
    protected void initViews() {
        super.initViews();
        dateWheel = findViewById(R.id.wheel);
        TextView resetButton = findViewById(R.id.btReset);
        TextView confirmButton = findViewById(R.id.btSure);


        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    int year = dateWheel.getSelectedYear();
                    int month = dateWheel.getSelectedMonth();
                    int day = dateWheel.getSelectedDay();
                    // Months below 10 get a leading zero, so month 3 gives "03" and month 11 stays
                    // "11". The result is sent as "<year>-03".
                    String monStr = month > 9 ? String.valueOf(month) : "0" + month;
                    callback.onPair("1", "" + year + "-" + monStr);

                }
                CusDatePopupView.this.dismiss();
            }
        });

        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset calls the callback without the null check that confirm uses, so a callback
                // must be set before reset is tapped.
                callback.onPair("", "-1");
                CusDatePopupView.this.dismiss();
            }
        });

        dateWheel.setDateMode(1);
        // These set the unit labels shown for year, month and day.
        dateWheel.setDateLabel("年", "月", "日");
        WheelDateUtils min = WheelDateUtils.yearOnAfter(68);
        WheelDateUtils max = WheelDateUtils.yearOnFuture(0);

        // The wheel starts at selectedDate, so setCurSelect has to be called before initViews to
        // have any effect.
        dateWheel.setRange(min, max, selectedDate);
    }


    public CusDatePopupView setCallback(OnPairListener callback) {
        this.callback = callback;
        return this;
    }

    public void setCurSelect(WheelDateUtils date) {
        selectedDate = date;
    }
}
