/*
 * Shows a three-column grid of items fetched page by page, with pull-to-refresh and load-more from
 * the SmartRefreshLayout. initData and the refresh listener set pageNumber to 1, and the load-more
 * listener advances it; each then calls loadGoods, which asks for 30 items. A success response
 * either replaces the adapter's data on page 1 or is appended on later pages. has_next in that
 * response tells the refresh layout whether more pages exist. Rows can be swiped left to expose
 * action views, and taps on those views reach the child click listener.
 */
package com.ixretor.shop.ui.example;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.AppUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.widget.decoration.GridItemDecoration;
import com.ixretor.libbase.widget.recycler.swipeLeft.SwipeLeftItemLayout;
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

public class FloorPagerFragment extends BaseFragment {

	@BindView(R.id.smart_refresh)
	SmartRefreshLayout smart_refresh;
	@BindView(R.id.mRecy)
	RecyclerView mRecy;

	/**
	 * 1-based page index shared by the listeners and the response handler, which reads it to
	 * choose between replacing and appending.
	 */
	private int pageNumber = 1;
	FloorGoodsAdapter goodsAdapter;
	/**
	 * Initial list handed to the adapter; each success response reassigns this field to that
	 * page's list.
	 */
	List<EvaluateResponse.EvaluateData.EvaluateItem> goodsList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_floor_pager;
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}

	@Override
	public void initData() {
		pageNumber = 1;
		// Empties the list the adapter was built on before page 1 is requested again.
		if (goodsList != null) goodsList.clear();
		loadGoods();
	}

	@Override
	public void initView(View view) {
		mRecy.setLayoutManager(new GridLayoutManager(AppUtils.getContext(), 3));
		mRecy.addItemDecoration(new GridItemDecoration(context, false));
		goodsAdapter = new FloorGoodsAdapter(goodsList);
		mRecy.setAdapter(goodsAdapter);
		// Routes touch events to the swipe-left item layouts so rows can be slid open.
		mRecy.addOnItemTouchListener(new SwipeLeftItemLayout.OnSwipeItemTouchListener(context));

		goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
				// Only the menu view has a handler; taps on the delete view are registered in
				// convert but produce nothing here.
				if (view.getId() == R.id.view_right2menu) { //清单
					showToast("清单");
				}
			}
		});

		smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				pageNumber = 1;
				loadGoods();
			}

			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Advanced before the request so the response handler sees the page that was asked
				// for; onError steps it back.
				pageNumber += 1;
				loadGoods();
			}
		});
	}

	public void loadGoods() {
		ShopApi.getSeasonPage(pageNumber, 30, new ApiCallback() {
			@Override
			public void onSuccess(String msg, int msgId) {
				Logger.d("获取首页商品:" + msg);
				EvaluateResponse response = HttpUtils.parseJson(msg, EvaluateResponse.class);
				if (response != null && response.getData() != null) {
					// has_next below 1 means no further page: 0 ends load-more, while 1 or more
					// keeps it open.
					int hasNext = response.getData().getHas_next();
					goodsList = response.getData().getList();

					if (goodsList != null && goodsList.size() > 0) {
						// The first page replaces the shown data and clears any no-more-data state
						// left by an earlier end of list.
						if (pageNumber == 1) {
							goodsAdapter.setNewData(goodsList);
							smart_refresh.finishRefresh();
							smart_refresh.setNoMoreData(false);
							if (hasNext < 1) smart_refresh.finishLoadMoreWithNoMoreData();
						} else {
							// Later pages are appended, and the footer closes either normally or
							// as the end of data.
							goodsAdapter.addData(goodsList);
							if (hasNext < 1) smart_refresh.finishLoadMoreWithNoMoreData();
							else smart_refresh.finishLoadMore();
						}
					} else {
						// An empty page 1 still replaces the data so old items disappear; an empty
						// page of any number ends load-more.
						if (pageNumber == 1) {
							goodsAdapter.setNewData(goodsList);
							smart_refresh.finishRefresh();
						}
						smart_refresh.finishLoadMoreWithNoMoreData();
					}
				} else {
					// A response that fails to parse or carries no data marks both refresh and
					// load-more as failed.
					smart_refresh.finishRefresh(false);
					smart_refresh.finishLoadMore(false);
				}
			}

			@Override
			public void onError(Exception e, int msgId) {
				// After a failed load-more the page steps back, so the next attempt asks for the
				// same page again; page 1 stays at 1.
				if (pageNumber > 1) pageNumber -= 1;
				smart_refresh.finishRefresh(false);
				smart_refresh.finishLoadMore(false);
			}
		});
	}

	/**
	 * Binds each item into the season layout; the list passed in stays the adapter's data until
	 * setNewData swaps it.
	 */
	public class FloorGoodsAdapter extends BaseQuickAdapter<EvaluateResponse.EvaluateData.EvaluateItem, BaseViewHolder> {

		public FloorGoodsAdapter(List<EvaluateResponse.EvaluateData.EvaluateItem> list) {
			super(R.layout.item_season_layout, list);
		}

		@Override
		protected void convert(BaseViewHolder h, EvaluateResponse.EvaluateData.EvaluateItem goodsItem) {
			h.setText(2131231242, goodsItem.getTitle());
			h.setText(R.id.tv_order, goodsItem.getOrder());

			TextView tv_badge = h.getView(R.id.tv_badge);
			// An empty badge text hides the label but keeps its space, because INVISIBLE views
			// still take part in layout.
			if (!goodsItem.getBadge().isEmpty()) {
				tv_badge.setVisibility(View.VISIBLE);
				// Two known badge texts pick their own backgrounds; any other non-empty text gets
				// the third drawable.
				tv_badge.setBackground(mContext.getDrawable(
						goodsItem.getBadge().equals("会员专享") ?
								R.drawable.badge_bg_vip_ico : goodsItem.getBadge().equals("付费观看") ?
								R.drawable.badge_bg_money_ico : R.drawable.badge_bg_work_ico));
				tv_badge.setText(goodsItem.getBadge());
			} else {
				tv_badge.setVisibility(View.INVISIBLE);
			}

			ImageView coverView = h.getView(R.id.iv_cover);
			ImageLoader.loadImage(mContext, goodsItem.getCover(), coverView);

			// Registers both swipe action views so taps on them reach the fragment's child click
			// listener.
			h.addOnClickListener(R.id.view_right2menu);
			h.addOnClickListener(R.id.view_right2delete);
		}
	}
}
