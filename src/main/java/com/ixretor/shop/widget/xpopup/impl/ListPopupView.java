/*
 * Bottom sheet that shows LineOption names in a list and lets the user pick one. Titles, items,
 * the listener and an optional preselection by name are stored by the setters and applied when
 * initViews runs. initViews creates the adapter and wires the row click and the close button. A
 * row tap flags that option as checked, reports its position and name, then closes the sheet.
 * Unlike the taller variant, a preselected row is checked but the list is not scrolled to it.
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
public class ListPopupView extends BottomPopupView {
    RecyclerView recyclerView;
    TextView titleView;
    ImageView closeView;
    /**
     * Defaults to an empty list so the adapter built in initViews always has data to wrap, even if
     * setItems was never called.
     */
    List<LineOption> items = new ArrayList<>();
    ListItemAdapter adapter;
    OnItemClickListener selectListener;
    String title;
    /**
     * null means nothing preselected; setCurSelect fills it in and initViews consumes it.
     */
    Integer selectedIndex;

    public ListPopupView(Context context) {
        super(context);
    }

    /**
     * 设置选中项
     */
    private void setSelect(int i) {
        // Walks the adapter's data and sets checked only where the index equals i, keeping a
        // single checked row; an out-of-range i clears every flag.
        List<LineOption> list=adapter.getData();
        for (int j = 0; j < list.size(); j++) {
            list.get(j).setChecked(i==j);
        }
        // Every row is rebound because the old and the new checked rows both need redrawing.
        adapter.notifyDataSetChanged();
    }

    /**
     * Order matters here: setSelect at the end depends on the adapter created a few steps earlier.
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
        adapter = new ListItemAdapter(items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LineOption option = (LineOption) adapter.getItem(position);
                setSelect(position);
                // The listener receives the zero-based row index and the option's name, for
                // example 0 and the first name when the top row is tapped.
                selectListener.onItemClick(position,option.getName());
                dismiss();
            }
        });
        titleView = findViewById(R.id.tv_dialog_title);
        titleView.setText(title);
        // Only the index recorded before initialization takes effect, because this is the only
        // place it is read.
        if (selectedIndex!=null){
            setSelect(selectedIndex);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sheet_list;
    }


    /**
     * Uses the same item layout as the taller list sheet, so rows look identical in both.
     */
    public class ListItemAdapter extends BaseQuickAdapter<LineOption, BaseViewHolder> {
        public ListItemAdapter(List<LineOption> datas) {
            super(R.layout.dialog_sheet_list_height_item, datas);
        }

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
     * Stored for the adapter when called before initViews; if the adapter already exists, its data
     * is replaced too.
     */
    public ListPopupView setItems(List<LineOption> data) {
        this.items = data;
        if (adapter != null) adapter.setNewData(data);
        return this;
    }

    public ListPopupView setOnSelectListener(OnItemClickListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }
    /**
     * The title is applied right away when the title view exists and is otherwise picked up in
     * initViews.
     */
    public ListPopupView setTitle(String title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
        return this;
    }

    /**
     * Finds the option whose name equals optionName. Because the loop keeps going, duplicate names
     * resolve to the last one, e.g. [X, Y, X] with "X" gives 2. An unmatched name leaves
     * selectedIndex as it was.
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
