/*
 * Bottom sheet that lists LineOption names, marks at most one as checked and reports the row the
 * user taps. Callers configure it with the chained setters and setCurSelect before it is shown.
 * initViews then builds the adapter over the stored items and applies the title. If an index was
 * chosen, initViews also checks that row and scrolls to it. A tap checks the row, hands its
 * position and name to the select listener and dismisses the sheet. The checked state is a flag on
 * each LineOption, which the item layout shows as a colored name plus a check icon.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;
import com.ixretor.shop.widget.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类似于系统ActionSheetDialog的从下往上依次弹出选项的Dialog
 */
public class ListHeightPopupView extends BottomPopupView {
    RecyclerView recyclerView;
    TextView titleView;
    ImageView closeView;
    /**
     * Starts as an empty list so initViews can build the adapter even when setItems was never
     * called; setItems replaces the whole reference.
     */
    List<LineOption> items = new ArrayList<>();
    ListHeightAdapter adapter;
    OnItemClickListener selectListener;
    String title;
    /**
     * Boxed so that null can mean no preselection; it is written only by setCurSelect and read
     * only in initViews.
     */
    Integer selectedIndex;

    public ListHeightPopupView(Context context) {
        super(context);
    }

    /**
     * 设置选中项
     */
    private void setSelect(int i) {
        // Sets the flag true only for position i and false for every other row, so at most one row
        // is checked; an i outside 0..size-1 leaves all rows unchecked.
        List<LineOption> list=adapter.getData();
        for (int j = 0; j < list.size(); j++) {
            list.get(j).setChecked(j==i);
        }
        // A full refresh is used because both the previously checked row and the new one change
        // appearance.
        adapter.notifyDataSetChanged();

        // Scrolling brings the chosen row into view when the list is longer than the sheet.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(i);
        }
    }


    /**
     * The adapter has to be created before the preselection at the end, because setSelect reads
     * its data through adapter.getData().
     */
    @Override
    protected void initViews() {
        super.initViews();
        closeView = findViewById(R.id.bottomDialog_close);
        closeView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismiss();
            }
        });
        // 初始化视图
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter = new ListHeightAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The option's name is read here, before dismiss, so the listener gets the tapped
                // row's text.
                LineOption option = (LineOption) adapter.getItem(position);
                setSelect(position);
                // The position is zero-based: tapping the third row reports 2 together with that
                // row's name.
                selectListener.onItemClick(position,option.getName());
                dismiss();
            }
        });
        titleView = findViewById(R.id.tv_dialog_title);
        titleView.setText(title);

        // The preselection is applied only here, so a setCurSelect call after the sheet has
        // initialized does not move the visible check.
        if (selectedIndex!=null){
            setSelect(selectedIndex);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sheet_list_height;
    }


    public class ListHeightAdapter extends BaseQuickAdapter<LineOption, BaseViewHolder> {
        public ListHeightAdapter(List<LineOption> datas) {
            super(R.layout.dialog_sheet_list_height_item, datas);
        }

        /**
         * Both branches set both the text color and the icon visibility, so a recycled holder
         * never keeps the look of the row it showed before; GONE also frees the icon's space.
         */
        @Override
        protected void convert(BaseViewHolder holder, LineOption item) {
            int color;
            int selectedColor;
            // mContext 为适配器持有的 Context
            selectedColor = ContextCompat.getColor(mContext, R.color.app_color_light_theme);
            color = ContextCompat.getColor(mContext, R.color.app_color_black);

            TextView textView = (TextView) holder.getView(R.id.txt_name);
            ImageView imageView = (ImageView) holder.getView(R.id.img_check);
            textView.setText(item.getName());
            if (item.isChecked()) {
                textView.setTextColor(selectedColor);
                imageView.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(color);
                imageView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Before initViews this only stores the list the adapter will be built from; afterwards it
     * also swaps the adapter's data. Returns this for chaining.
     */
    public ListHeightPopupView setItems(List<LineOption> data) {
        this.items = data;
        if (adapter != null) adapter.setNewData(data);
        return this;
    }

    public ListHeightPopupView setOnSelectListener(OnItemClickListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }
    /**
     * The title is kept for initViews and is also pushed to the view immediately if the view
     * already exists.
     */
    public ListHeightPopupView setTitle(String title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
        return this;
    }

    /**
     * Matches names by exact equality against the current items, so call it after setItems. The
     * loop does not stop at the first hit: for names [A, B, A] and "A" the index becomes 2. With
     * no match, any earlier selectedIndex stays.
     */
    public void setCurSelect(String optionName) {
        if (items!=null&&items.size()>0){
            for (int i=0;i<items.size();i++){
                if (items.get(i).getName().equals(optionName)){
                    selectedIndex=i;
                }
            }
        }
    }
}
