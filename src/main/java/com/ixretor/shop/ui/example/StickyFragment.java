/*
 * Shows a paged server list in a RecyclerView inside a pull-to-refresh layout, and turns every
 * fourth row of each page into a text header. initView sets up the list and the refresh callbacks.
 * initData and both callbacks set pageNo and then call loadData. loadData asks for 30 items and,
 * depending on pageNo, either replaces the adapter's rows or appends to them, then sets the
 * refresh and load-more state from has_next. Load-more raises pageNo before its request, and
 * onError lowers it again when a later page fails.
 */
package com.ixretor.shop.ui.example;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.widget.recycler.swipeLeft.SwipeLeftItemLayout;
import com.ixretor.libbase.widget.sticky.StickyHeaderDecoration;
import com.ixretor.libbase.widget.sticky.StickyMarker;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.EvaluateResponse;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StickyFragment extends BaseFragment {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Created in initView, which must have run before a response reaches onSuccess, because the
     * callback uses it without a null check.
     */
    StickyAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecy;
    /**
     * One-based page number sent to the server; the value 1 means a full reload that replaces the
     * rows.
     */
    private int pageNo = 1;
    /**
     * Holds the list from the latest response. After a first-page load it is the same object the
     * adapter shows, until another page arrives.
     */
    List<EvaluateResponse.EvaluateData.EvaluateItem> items = new ArrayList<>();

    @Override
    public void initData() {
        // Restarts from the first page, so the response replaces the adapter's rows instead of
        // appending to them.
        pageNo = 1;
        if (items != null) items.clear();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sticky_layout;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initView(View view) {
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StickyAdapter();
        mRecy.setAdapter(adapter);
        mRecy.addItemDecoration(new StickyHeaderDecoration());
        mRecy.addOnItemTouchListener(new SwipeLeftItemLayout.OnSwipeItemTouchListener(context));
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Rows are not cleared here; the first-page branch of onSuccess replaces them once
                // data arrives.
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request and undone by onError, so a failed page is requested
                // again. For example, if page 3 fails, pageNo drops back to 2 and the next
                // load-more asks for 3 again.
                pageNo++;
                loadData();
            }
        });


    }

    public void loadData() {

        ShopApi.getSeasonPage(pageNo, 30, new ApiCallback() {
            @Override
            public void onSuccess(String t, int id) {
                Logger.d("获取首页商品:" + t);
                EvaluateResponse response = HttpUtils.parseJson(t, EvaluateResponse.class);
                // An unparseable response, or one with no data, leaves the list untouched and
                // finishes the refresh layout.
                if (response == null || response.getData() == null) {
                    smart_refresh.finishRefresh(false);
                    smart_refresh.finishLoadMore(false);
                    return;
                }
                // A value below 1 means no further pages exist.
                int has_next = response.getData().getHas_next();
                items = response.getData().getList();
                // On an empty page, the refresh is finished and no more data is marked. The
                // adapter keeps its rows, and pageNo keeps any increment.
                if (items == null || items.size() <= 0) {
                    if (pageNo == 1) smart_refresh.finishRefresh();
                    smart_refresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Replaces the rows and clears any earlier no-more-data flag, so load-more works
                // again after a refresh. The flag is set again if this page is also the last.
                if (pageNo == 1) {
                    adapter.setItems(items);
                    smart_refresh.finishRefresh();
                    smart_refresh.setNoMoreData(false);
                    if(has_next< 1) smart_refresh.finishLoadMoreWithNoMoreData();
                } else {
                    // Later pages are appended. Load-more ends with no-more-data when has_next is
                    // below 1, and otherwise ends normally so another page can be requested.
                    adapter.appendItems(items);
                    if (has_next < 1)  smart_refresh.finishLoadMoreWithNoMoreData();
                    else smart_refresh.finishLoadMore();
                }

            }

            @Override
            public void onError(Exception e, int id) {
                // A failed refresh keeps the current rows and leaves pageNo at 1.
                if (pageNo == 1) {
                    smart_refresh.finishRefresh(false);
                } else {
                    pageNo--;
                    smart_refresh.finishLoadMore(false);
                }
            }
        });


    }


    /**
     * Adapter with two row types, read from each item's itemType: 1 for text headers and 0 for
     * product rows. The type is assigned whenever items are set or appended.
     */
    public class StickyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<EvaluateResponse.EvaluateData.EvaluateItem> items;

        /**
         * Because i restarts at 0 for each page, the first item of every appended page is a
         * header. With pages of 30, headers sit at positions 0, 4 … 28 and again at 30, 34 and so
         * on. setItems must have run first, because items starts out null.
         */
        public void appendItems(List<EvaluateResponse.EvaluateData.EvaluateItem> list) {
            for (int i = 0; i < list.size(); i++) {
                EvaluateResponse.EvaluateData.EvaluateItem entity = list.get(i);

                // every fourth item is shown as a header row
                if (i % 4 == 0) entity.setItemType(1);
                else entity.setItemType(0);
            }
            items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Keeps the given list itself, so later appendItems calls add to the caller's list.
         */
        public void setItems(List<EvaluateResponse.EvaluateData.EvaluateItem> items) {
            for (int i = 0; i < items.size(); i++) {
                EvaluateResponse.EvaluateData.EvaluateItem entity = items.get(i);

                // every fourth item is shown as a header row
                if (i % 4 == 0) entity.setItemType(1);
                else entity.setItemType(0);
            }
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Returns zero before the first setItems, so nothing is bound until data arrives.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getItemType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (null != items && items.size() > 0) {
                EvaluateResponse.EvaluateData.EvaluateItem entity = items.get(position);
                if (holder instanceof TextHolder)
                    ((TextHolder) holder).bind(entity);

                if (holder instanceof ProductHolder)
                    ((ProductHolder) holder).bind(entity, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Type 0 gets a product row; any other value gets the header layout.
            if (viewType == 0) {
                View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_product_layout, parent, false);
                holder = new ProductHolder(rootView, listener);
            } else {
                View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticky_item_layout_1, parent, false);
                holder = new TextHolder(rootView);
            }
            return holder;
        }

        public class TextHolder extends RecyclerView.ViewHolder {
            TextView text;

            TextHolder(View fv) {
                super(fv);
                text = fv.findViewById(R.id.fun_name);
                // Header roots are tagged true and product roots false, so code that holds only
                // the item view can tell the two row kinds apart.
                fv.setTag(true);
            }


            /**
             * The header text is fixed and does not depend on the bound item.
             */
            public void bind(EvaluateResponse.EvaluateData.EvaluateItem item) {
                text.setText("吸附测试");
            }
        }

        public class ProductHolder extends RecyclerView.ViewHolder {

            private TextView order;
            private TextView title;
            private ImageView cover;

            public ProductHolder(View v, StickyMarker marker) {
                super(v);
                Context context = v.getContext();
                cover = v.findViewById(R.id.cover);
                title = v.findViewById(R.id.title);
                order = v.findViewById(R.id.order);
                v.setTag(false);
            }

            public void bind(EvaluateResponse.EvaluateData.EvaluateItem item, int position) {
                title.setText(item.getTitle());
                order.setText(item.getOrder());
                ImageLoader.loadImage(context,item.getCover(),cover);
            }
        }

        /**
         * Passed to each new ProductHolder in onCreateViewHolder; it is set through
         * setOnItemContnetClickListener.
         */
        private StickyMarker listener;

        public void setOnItemContnetClickListener(StickyMarker listener) {
            this.listener = listener;
        }
    }

}
