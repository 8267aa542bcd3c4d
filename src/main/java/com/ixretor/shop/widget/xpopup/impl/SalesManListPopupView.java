/*
 * Bottom sheet that lists LineOption names on its own salesman layout and lets the user pick
 * exactly one. The title, items, listener and an optional preselection by name are stored by the
 * setters and used when initViews runs. initViews builds the adapter, applies the title and checks
 * the preselected row. Tapping a row moves the check to it, reports the row's index and name to
 * the select listener, then dismisses the sheet. The check is a boolean on each LineOption,
 * rendered by the adapter as a colored name and an icon.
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
public class SalesManListPopupView extends BottomPopupView {
    RecyclerView recyclerView;
    TextView titleView;
    ImageView closeView;
    /**
     * Initialized empty so initViews can always wrap it in an adapter; setItems swaps in the
     * caller's list.
     */
    List<LineOption> items = new ArrayList<>();
    SalesManAdapter adapter;
    OnItemClickListener selectListener;
    String title;
    /**
     * Holds the index found by setCurSelect, or null if none; it only matters if set before
     * initViews.
     */
    Integer selectedIndex;

    public SalesManListPopupView(Context context) {
        super(context);
    }

    /**
     * 设置选中项
     */
    private void setSelect(int i) {
        // Marks only index i as checked and clears the rest, so at most one salesman appears
        // selected; an index outside the list unchecks everything. No scrolling is done here.
        List<LineOption> list=adapter.getData();
        for (int j = 0; j < list.size(); j++) {
            list.get(j).setChecked(i==j);
        }
        // All rows are rebound, since the previously checked row must lose its highlight as well.
        adapter.notifyDataSetChanged();
    }

    /**
     * setSelect, called at the end, relies on the adapter created earlier in this method, so the
     * steps must stay in this order.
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
        adapter = new SalesManAdapter(items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LineOption option = (LineOption) adapter.getItem(position);
                setSelect(position);
                // Reports the zero-based index and the name, e.g. 1 and the second name for the
                // second row.
                selectListener.onItemClick(position,option.getName());
                dismiss();
            }
        });
        titleView = findViewById(R.id.tv_dialog_title);
        titleView.setText(title);
        // The preselection is read only here; a setCurSelect call made later is not reflected on
        // screen.
        if (selectedIndex!=null){
            setSelect(selectedIndex);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sheet_list_salesman;
    }


    /**
     * Rows reuse the shared list-sheet item layout; only the sheet layout differs.
     */
    public class SalesManAdapter extends BaseQuickAdapter<LineOption, BaseViewHolder> {
        public SalesManAdapter(List<LineOption> datas) {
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
     * Before initViews the list is only stored; after it, the adapter's data is replaced as well.
     */
    public SalesManListPopupView setItems(List<LineOption> data) {
        this.items = data;
        if (adapter != null) adapter.setNewData(data);
        return this;
    }

    public SalesManListPopupView setOnSelectListener(OnItemClickListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }
    /**
     * Updates the view at once when it exists; otherwise initViews applies the stored title.
     */
    public SalesManListPopupView setTitle(String title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
        return this;
    }

    /**
     * Compares each item's name to optionName for an exact match. The last match wins, e.g. names
     * [P, Q, P] with "P" give 2. With no match, the previous value stays. Call this after
     * setItems, since it searches the current items.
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
