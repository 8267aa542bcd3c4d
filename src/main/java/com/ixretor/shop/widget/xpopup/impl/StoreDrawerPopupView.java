/*
 * Collects three values in a side drawer: free text, a date picked in a calendar dialog, and one
 * of two mutually exclusive tags. It then passes them to a StoreDrawerSubmitListener and closes.
 * Callers supply the listener and initial values first. initViews then copies those values into
 * the views and wires each control. The shared state is option: it starts as the caller's value,
 * and selectOption rewrites it to 1 or 2 whenever a tag is chosen.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.widget.datepicker.CalendarDialog;
import com.ixretor.shop.widget.xpopup.core.DrawerPopupView;

import java.util.Date;

public class StoreDrawerPopupView extends DrawerPopupView{

    /**
     * Text shown in the input when the drawer opens; it is read only once, in setupViews.
     */
    String initialContent;
    /**
     * Starts as the caller's date and is overwritten by each calendar pick, but submit reads the
     * date view's text instead, so clearing the view also clears what is submitted.
     */
    String selectedDate;
    /**
     * Must be non-null before initViews, because setupViews unboxes it when comparing with 1;
     * after that it holds only 1 or 2.
     */
    Integer option;
    TextView dateView;
    TextView firstOptionView;
    TextView secondOptionView;
    EditText contentInput;
    TextView clearButton;
    TextView submitButton;
    /**
     * Mirrors option: true exactly while option is 1.
     */
    boolean firstOptionSelected = true;
    private Context context;
    private StoreDrawerSubmitListener submitListener;

    public StoreDrawerPopupView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_logistics_store_drawer;
    }

    /**
     * Opens a calendar dialog starting at today; a completed pick is stored and shown in the date
     * view, while closing without a pick leaves both unchanged.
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
        LinearLayout contentParentView = findViewById(R.id.ll_content);
        firstOptionView = findViewById(R.id.tv_outbound_time);
        secondOptionView = findViewById(R.id.tv_element_name);
        TextView confirmView = findViewById(R.id.tv_title);

        contentInput.setText(initialContent);
        dateView.setText(selectedDate);
        // Only exactly 1 selects the first tag; any other value, say 3, selects the second, and
        // selectOption then turns option into 2.
        if (option == 1) {
            firstOptionSelected = true;
        } else {
            firstOptionSelected = false;
        }

        selectOption(firstOptionSelected);

        dateView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                getTime();
            }
        });

        // Reads the views' current text rather than the fields (the local selectedDate shadows the
        // field), then calls the listener without a null check, so setListener must run before
        // this button is tapped.
        submitButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                String content = contentInput.getText().toString();
                String selectedDate = dateView.getText().toString();
                submitListener.onSubmit(content, selectedDate, option);
                dismiss();
            }
        });

        // Clears only the text and the date; the selected tag and option stay as they were.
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
     * Resets both tags to the plain background before highlighting one, so exactly one tag looks
     * selected and option always matches it.
     */
    private void selectOption(boolean firstOptionSelected) {
        secondOptionView.setBackground(getResources().getDrawable(R.drawable.shape_tag));
        firstOptionView.setBackground(getResources().getDrawable(R.drawable.shape_tag));
        if (firstOptionSelected) {
            firstOptionView.setBackground(getResources().getDrawable(R.drawable.shape_tag_selected));
            option = 1;
        } else {
            secondOptionView.setBackground(getResources().getDrawable(R.drawable.shape_tag_selected));
            option = 2;
        }
    }

    /**
     * Runs the base setup first, then binds this drawer's views through setupViews.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setupViews();
    }


    public void setListener(StoreDrawerSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * Only stores the values; setupViews copies them into the views, so this must be called before
     * initViews runs.
     */
    public void setInitialValues(String content, String date, Integer option) {
        this.initialContent = content;
        this.selectedDate = date;
        this.option = option;
    }

    /**
     * Receives the entered text, the date view's text and the option, 1 for the first tag and 2
     * for the second.
     */
    public interface StoreDrawerSubmitListener{
        void onSubmit(String businessOrderCode,String consigneeTime,Integer businessOrderType);
    }

}
