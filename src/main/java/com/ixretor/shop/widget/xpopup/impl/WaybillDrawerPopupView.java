/*
 * Collects three values in a side drawer: free text, a date from a calendar dialog, and one of two
 * exclusive tags. It then hands them to a WaybillDrawerSubmitListener and closes. Callers supply
 * the listener and initial values before the views are built, and setupViews copies the values in
 * and wires every control. The tag code here is zero-based: once selectOption has run, option
 * holds 0 for the first tag and 1 for the second.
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

public class WaybillDrawerPopupView extends DrawerPopupView{

    String initialContent;
    /**
     * Updated by each calendar pick, but submit reads the date view's text, so the clear button
     * empties the submitted date even though this field keeps its old value.
     */
    String selectedDate;
    /**
     * Unboxed in setupViews, so it must be non-null by then; afterwards it holds only 0 or 1.
     */
    Integer option;
    TextView dateView;
    TextView firstOptionView;
    TextView secondOptionView;
    EditText contentInput;
    TextView clearButton;
    TextView submitButton;
    /**
     * True exactly while option is 0.
     */
    boolean firstOptionSelected = true;
    private Context context;
    private WaybillDrawerSubmitListener submitListener;

    public WaybillDrawerPopupView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_logistics_waybill_drawer;
    }

    /**
     * The calendar opens on today's date; only a completed pick updates the field and the view,
     * and closing without a pick changes neither.
     */
    private void getTime() {
        CalendarDialog.Builder builder = new CalendarDialog.Builder(context);
        builder.setTitle("请选择日期");
        builder.setCancelable2(false);
        builder.setDate(new Date());
        builder.setSelectionColor(Color.parseColor("#03a9f4"));
        builder.setButtonBackground(R.drawable.btn_date_picker);
        builder.setListener(new CalendarDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String date, Date time) {
                selectedDate = date;
                dateView.setText(date);
            }

            @Override
            public void onNoDateSelected() {

            }
        });
        builder.build().show();

    }

    private void setupViews() {
        submitButton = findViewById(R.id.tv_submit);
        clearButton = findViewById(R.id.tv_clear);
        contentInput = findViewById(R.id.et_bar_code);
        dateView = findViewById(R.id.tv_select_date);
        firstOptionView = findViewById(R.id.tv_huo_jian);
        secondOptionView = findViewById(R.id.tv_pack);
        TextView confirmView = findViewById(R.id.tv_title);

        contentInput.setText(initialContent);
        dateView.setText(selectedDate);
        // Only exactly 0 selects the first tag; for example, 2 selects the second, and
        // selectOption rewrites option to 1.
        if (option==0){
            firstOptionSelected = true;
        }else {
            firstOptionSelected = false;
        }

        selectOption(firstOptionSelected);

        dateView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                getTime();
            }
        });

        // Submits the views' current text and the option, calling the listener without a null
        // check, so setListener must run first.
        submitButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {

                String content = contentInput.getText().toString();
                String selectedDate = dateView.getText().toString();
                submitListener.onSubmit(content, selectedDate, option);
                dismiss();
            }
        });

        // Leaves the tag selection and option untouched.
        clearButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                contentInput.setText("");
                dateView.setText("");
            }
        });

        firstOptionView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                firstOptionSelected = true;
                selectOption(firstOptionSelected);
            }
        });

        secondOptionView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {

                firstOptionSelected = false;
                selectOption(firstOptionSelected);
            }
        });


    }

    /**
     * Both tags are reset to the plain background first, so exactly one is highlighted and option
     * matches it.
     */
    private void selectOption(boolean firstOptionSelected) {
        secondOptionView.setBackground(getResources().getDrawable(R.drawable.shape_tag));
        firstOptionView.setBackground(getResources().getDrawable(R.drawable.shape_tag));
        if (firstOptionSelected) {
            firstOptionView.setBackground(getResources().getDrawable(R.drawable.shape_tag_selected));
            option = 0;
        } else {
            secondOptionView.setBackground(getResources().getDrawable(R.drawable.shape_tag_selected));
            option = 1;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupViews();
    }


    public void setListener(WaybillDrawerSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * Only stores the values; they are applied when initViews calls setupViews, so call this
     * before the drawer is shown.
     */
    public void setInitialValues(String content, String date, Integer option) {
        this.initialContent = content;
        this.selectedDate = date;
        this.option = option;
    }

    /**
     * Receives the input text, the date view's text and the tag code, 0 for the first tag and 1
     * for the second.
     */
    public interface WaybillDrawerSubmitListener{
        void onSubmit(String orderId,String shippingTime,Integer shippingMethod);
    }

}
