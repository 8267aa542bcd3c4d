/*
 * Shows a paged list of evaluations from ShopApi.getSeasonPage in a RecyclerView inside a
 * SmartRefreshLayout, under a header with two tag flow layouts that an expand row switches
 * between. initView creates the adapter, header and refresh listeners, and initData resets to page
 * 1 and starts the first load. The refresh and load-more listeners set the shared page field
 * before calling loadData. Its callback then reads page to decide whether to replace or append
 * rows and which refresh state to finish. The callback writes to adapter, so it relies on initView
 * having created it first. Each row holds a three-column photo grid.
 */
package com.ixretor.shop.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.AppUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.EvaluateResponse;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class UserEvaluateActivity extends BaseActivity {

    /**
     * Set from the layout by UserEvaluateActivity_ViewBinding, together with mRecy.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    EvaluateAdapter adapter;
    /**
     * 1-based page number sent with each request. onRefresh sets it to 1, and onLoadMore raises it
     * before calling loadData, so during a callback it holds the page that was asked for.
     */
    private  int page = 1;
    List<EvaluateResponse.EvaluateData.EvaluateItem> items = new ArrayList<>();
    /**
     * False while the click handler last left fl1 showing and fl2 hidden; each click on the expand
     * row flips it.
     */
    boolean expanded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_evaluate;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Both tag layouts get adapters over the same string array. The click handler only swaps which
     * one is visible and changes the label and arrow, so nothing is rebuilt on toggle.
     */
    private View createHeaderView() {
        View headerView = View.inflate(mContext,R.layout.item_header_season,null);
        TagFlowLayout tagLayout1 = headerView.findViewById(R.id.fl1);
        TagFlowLayout tagLayout2 = headerView.findViewById(R.id.fl2);
        TextView expandText =  headerView.findViewById(R.id.expand_text);
        ImageView expandIcon = headerView.findViewById(R.id.expand_icon_img);
        LinearLayout expandLayout = headerView.findViewById(R.id.expand_layout);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        String strArr[] = { "全部", "胡萝卜", "菠菜", "盐","胡萝卜", "菠菜", "盐","胡萝卜", "菠菜", "盐","胡萝卜", "菠菜", "盐","胡萝卜", "菠菜", "盐","胡萝卜", "菠菜", "盐","胡萝卜", "菠菜", "盐","胡萝卜", "菠菜", "盐","胡萝卜", "菠菜", "盐","胡萝卜", "菠菜", "盐","胡萝卜", "菠菜", "盐"};
        TagAdapter<String> tagAdapter = new TagAdapter<String>(strArr)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                TextView tv;
                // The tag at position 0 is inflated from tv_selected and every other tag from
                // tv_item. Passing false for attachToRoot lets the flow layout add the returned
                // view itself.
                if (position == 0){
                    tv = (TextView)inflater.inflate(R.layout.tv_selected,tagLayout1,false);
                    tv.setText(s);
                }else {
                    tv = (TextView)inflater.inflate(R.layout.tv_item,tagLayout1,false);
                    tv.setText(s);
                }

                return tv;
            }
        };

        TagAdapter<String> tagAdapter1 = new TagAdapter<String>(strArr)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                TextView tv;
                if (position == 0){
                    tv = (TextView)inflater.inflate(R.layout.tv_selected,tagLayout1,false);
                    tv.setText(s);
                }else {
                    tv = (TextView)inflater.inflate(R.layout.tv_item,tagLayout1,false);
                    tv.setText(s);
                }

                return tv;
            }
        };
        tagLayout1.setAdapter(tagAdapter);
        tagLayout2.setAdapter(tagAdapter1);
        // With expanded false, the first click hides fl1, shows fl2, sets the collapse label and
        // the up arrow, then sets expanded to true. The next click reverses each of these steps.
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded){
                    tagLayout1.setVisibility(View.VISIBLE);
                    tagLayout2.setVisibility(View.GONE);
                    expandText.setText("展开");
                    expandIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
                }else {
                    tagLayout1.setVisibility(View.GONE);
                    tagLayout2.setVisibility(View.VISIBLE);
                    expandText.setText("收起");
                    expandIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                }

                expanded = !expanded;
                // With a header added, adapter position 0 is the header, so this brings the header
                // back into view after its height changes.
                mRecy.scrollToPosition(0);
            }
        });
        return  headerView;
    }

    /**
     * Requests the current page with a page size of 30. A failed load more steps page back, so the
     * same page is requested again next time.
     */
    public void loadData(){
        ShopApi.getSeasonPage(page,30,new ApiCallback() {
            @Override
            public void onSuccess(String responseBody, int requestCode) {

                Logger.d("获取首页商品:" + responseBody);
                // If parsing yields null or the data is missing, the outer else finishes the
                // refresh or load more with success set to false.
                EvaluateResponse response = HttpUtils.parseJson(responseBody,EvaluateResponse.class);
                if (response != null && response.getData() != null){

                    // Any value below 1, such as 0, is treated as the last page and ends load more
                    // with no more data.
                    int hasNext = response.getData().getHas_next();

                    items = response.getData().getList();
                    if (items != null && items.size() > 0){
                        // Page 1 goes through setNewData and the other pages through addData, so a
                        // refresh and a load more are handled on separate paths.
                        if (page == 1){
                            adapter.setNewData(items);
                            smart_refresh.finishRefresh();
                            // Clears a no-more-data state left by an earlier end of list, so load
                            // more works again after a refresh.
                            smart_refresh.setNoMoreData(false);
                            if (hasNext < 1){
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        }else {
                            adapter.addData(items);
                            if (hasNext < 1){
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }else {
                                smart_refresh.finishLoadMore();
                            }
                        }


                    }else {
                        // An empty or null list on page 1 replaces the rows with it and ends the
                        // refresh. On any page the footer is then marked as having no more data.
                        if (page == 1){
                            adapter.setNewData(items);
                            smart_refresh.finishRefresh();
                        }
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    if (page == 1){
                        smart_refresh.finishRefresh(false);
                    }else {
                        smart_refresh.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(Exception error, int requestCode) {
                // On page 1 only the refresh is failed. On a later page, finishLoadMore(false)
                // lets the user trigger load more again, which raises page back to the one that
                // failed.
                if (page == 1){
                    smart_refresh.finishRefresh(false);
                }else {
                    page--;
                    smart_refresh.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts from page 1 with an emptied list before the first request.
        page = 1;
        if (items != null){
            items.clear();
        }
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new EvaluateAdapter(items);
        // The header is added before the adapter is attached, which makes it adapter position 0.
        adapter.addHeaderView(createHeaderView());
        mRecy.setAdapter(adapter);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadData();
            }
        });
    }

    /**
     * Inflates layout_item_evaluate for each evaluation item and fills its photo_recycler with a
     * three-column grid.
     */
    public class EvaluateAdapter extends BaseQuickAdapter<EvaluateResponse.EvaluateData.EvaluateItem,BaseViewHolder>{

        public EvaluateAdapter(List<EvaluateResponse.EvaluateData.EvaluateItem> data) {
            super(R.layout.layout_item_evaluate, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, EvaluateResponse.EvaluateData.EvaluateItem item) {
            // Each bind sets a new layout manager and a new PhotoAdapter. The grid gets three
            // newly constructed items rather than data from the bound item, so it always shows
            // three cells.
            RecyclerView photo_recycler = holder.getView(R.id.photo_recycler);
            photo_recycler.setLayoutManager(new GridLayoutManager(AppUtils.getContext(),3));

            List items = new ArrayList<>();
            for (int i = 0; i < 3; i++){
                items.add( new EvaluateResponse.EvaluateData.EvaluateItem());
            }

            PhotoAdapter photoAdapter = new PhotoAdapter(items);
            photo_recycler.setAdapter(photoAdapter);
        }
    }

    /**
     * Inflates item_evaluate_photo for each entry. convert sets nothing, so each cell shows the
     * layout as inflated.
     */
    public class PhotoAdapter extends BaseQuickAdapter<EvaluateResponse.EvaluateData.EvaluateItem,BaseViewHolder>{

        public PhotoAdapter(List<EvaluateResponse.EvaluateData.EvaluateItem> data) {
            super(R.layout.item_evaluate_photo, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, EvaluateResponse.EvaluateData.EvaluateItem item) {

        }
    }
}
