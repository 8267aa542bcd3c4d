/*
 * A bottom list of LineOption rows in which the chosen row is marked with a check icon and
 * highlighted text. Tapping a row checks it alone, reports its id and name through OnPairListener
 * and dismisses. The checked state is stored on the LineOption objects themselves through
 * setChecked. A preselection is found by name in setCurSelect and applied when the views are
 * built.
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
import com.ixretor.shop.widget.dialog.callback.OnPairListener;
import com.ixretor.shop.widget.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class CustomerListPopupView extends BottomPopupView {

    RecyclerView recyclerView;
    CustomerAdapter adapter;
    TextView titleView;
    ImageView closeView;

    /**
     * null means no preselection. Otherwise it holds an index into items found by setCurSelect.
     */
    Integer selectedIndex;
    OnPairListener callback;
    String title;

    List<LineOption> items = new ArrayList<>();

    public CustomerListPopupView(Context context) {
        super(context);
    }

    /**
     * Checks the item at position and unchecks all the others. Example: with three items and
     * position 1, the flags become false, true, false. A position outside the list unchecks every
     * item.
     */
    private void setSelect(int position) {
        List<LineOption> data = adapter.getData();
        boolean isMatch;
        for (int i = 0; i < data.size(); i++) {
            isMatch = i == position;
            data.get(i).setChecked(isMatch);
        }
        // The whole list is refreshed because both the old and the new checked rows change.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        super.initViews();
        closeView = findViewById(R.id.ivClose);
        closeView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                CustomerListPopupView.this.dismiss();
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        final Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CustomerAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                LineOption line = (LineOption) baseQuickAdapter.getItem(i);
                setSelect(i);
                // The callback is called without a null check, so it must be set before a row can
                // be tapped.
                callback.onPair(line.getId(), line.getName());
                CustomerListPopupView.this.dismiss();
            }
        });

        titleView = findViewById(R.id.tvTitle);
        titleView.setText(title);
        // This runs after the adapter exists, because setSelect reads the adapter's data.
        if(selectedIndex!=null){ setSelect(selectedIndex);}
    }

    /**
     * Before initViews, the list is only stored and later handed to the adapter's constructor.
     * After initViews, the adapter's data is replaced too.
     */
    public CustomerListPopupView setItems(List<LineOption> items) {
        this.items = items;
        if (null != adapter) adapter.setNewData(items);
        return this;

    }

    public CustomerListPopupView setCallback(OnPairListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The title view is updated directly once it exists; before that, initViews applies the stored
     * title.
     */
    public CustomerListPopupView setTitle(String title) {
        this.title = title;
        if(titleView !=null) titleView.setText(title);
        return this;
    }

    /**
     * Scans items for a matching name, so setItems must come first. When several items match, the
     * last match wins. When none match, any earlier selectedIndex is kept. The index only takes
     * effect if this is called before initViews.
     */
    public void setCurSelect(String name) {
        if(items !=null && items.size()>0){
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getName().equals(name)) selectedIndex = i;
            }
        }
    }


    public class CustomerAdapter extends BaseQuickAdapter<LineOption, BaseViewHolder> {

        public CustomerAdapter(List<LineOption> data) {
            super(R.layout.item_customer, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LineOption item) {
            int normalColor = ContextCompat.getColor(mContext, R.color.gray_60);
            int checkedColor = ContextCompat.getColor(mContext, R.color.app_blue);

            TextView title = (TextView) helper.getView(R.id.text);
            ImageView check = (ImageView) helper.getView(R.id.ivCheck);
            title.setText(item.getName());
            // A checked row gets blue text and a visible check icon. Any other row gets gray text
            // and a hidden icon, which also resets recycled rows.
            if (item.isChecked()) {
                title.setTextColor(checkedColor);
                check.setVisibility(VISIBLE);
            } else {
                title.setTextColor(normalColor);
                check.setVisibility(GONE);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_impl_customer_list_select;
    }
}
