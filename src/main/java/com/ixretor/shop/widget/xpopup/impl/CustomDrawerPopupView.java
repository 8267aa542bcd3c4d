/*
 * A side drawer with a free-text field and a date field. Tapping the date opens a CalendarDialog,
 * and the picked date string is written into the date view. Confirm reads both views, hands them
 * to CustomDrawerListener and dismisses. Reset clears both views and keeps the drawer open.
 * Starting values come from setInitialValues and are applied once when the views are built.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.widget.datepicker.CalendarDialog;
import com.ixretor.shop.widget.xpopup.core.DrawerPopupView;

import java.util.Date;

public class CustomDrawerPopupView extends DrawerPopupView {
    TextView resetView;
    TextView confirmView;
    EditText contentEdit;
    TextView dateView;

    String initialText;
    String initialDate;

    private Context context;
    private CustomDrawerListener listener;

    public CustomDrawerPopupView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The calendar always opens on the current date, not on the date shown in the field. Its
     * cancel option is turned off.
     */
    private void getTime() {
        CalendarDialog.Builder builder = new CalendarDialog.Builder(context);
        builder.setTitle("请选择日期");
        builder.setCancelable2(false);
        Date date = new Date();
        builder.setDate(date);
        builder.setSelectionColor(Color.parseColor("#03a9f4"));
        builder.setButtonBackground(R.drawable.red_circle_tiny);

        builder.setListener(new CalendarDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String dateString, Date date) {
               // The picked string is stored in initialDate as well as shown in dateView. Choosing
               // no date changes nothing.
               initialDate = dateString;
               dateView.setText(dateString);
            }

            @Override
            public void onNoDateSelected() {

            }
        });
        builder.build().show();
    }


    private void setupViews() {
        confirmView = findViewById(R.id.tvConfirm);
        resetView = findViewById(R.id.tvReset);
        contentEdit = findViewById(R.id.etContent);
        dateView = findViewById(R.id.tvDate);
        TextView label = findViewById(R.id.tvTitle);

        contentEdit.setText(initialText);
        dateView.setText(initialDate);

        dateView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                 getTime();
            }
        });


        confirmView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Confirm reads the views rather than the fields, so typed edits, picked dates and
                // resets all reach the listener. The listener is called without a null check and
                // must be set first.
                String content = contentEdit.getText().toString();
                String date = dateView.getText().toString();
                listener.onConfirm(content,date);
                CustomDrawerPopupView.this.dismiss();
            }
        });

        resetView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Reset clears only the views; initialText and initialDate keep their values.
                contentEdit.setText("");
                dateView.setText("");
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupViews();
    }



    public void setListener(CustomDrawerListener listener) {
        this.listener = listener;
    }

    /**
     * Both values are copied into the views only in initViews, so this must be called before the
     * drawer is shown.
     */
    public void setInitialValues(String initialText, String initialDate) {
        this.initialText = initialText;
        this.initialDate = initialDate;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_customize_drawer;
    }


    /*************************
     * 自定义回调部分
     *****************************/

  public   interface CustomDrawerListener {
        void onConfirm(String content,String date);
    }

}
