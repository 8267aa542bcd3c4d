/*
 * Shows a paged three-column item grid with an image banner as list header, pull-to-refresh and
 * load-more. initView wires the grid, the header, swipe-left row handling and the refresh
 * listeners. initData and the listeners set pageNumber and call loadGoods, which replaces the data
 * for page 1 and appends later pages. Failure paths go through finishFailedLoad, which rolls back
 * the page number and ends both refresh states as failed. These are an error callback and a
 * response with no data. The banner holds three fixed images with titles.
 */
package com.ixretor.shop.ui.example;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.AppUtils;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.decoration.GridItemDecoration;
import com.ixretor.libbase.widget.recycler.swipeLeft.SwipeLeftItemLayout;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.EvaluateResponse;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.libbase.utils.common.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 左滑删除及点击事件测试
 */
public class LeftDelFragment extends BaseFragment {

	@BindView(R.id.smart_refresh)
	SmartRefreshLayout smart_refresh;
	@BindView(R.id.mRecy)
	RecyclerView mRecy;

	/**
	 * 1-based page index; load-more raises it before the request and finishFailedLoad lowers it
	 * after a failure.
	 */
	private int pageNumber = 1;
	LeftDelGoodsAdapter goodsAdapter;
	/**
	 * Starts as the adapter's data list; each success response reassigns the field to that page's
	 * list.
	 */
	List<EvaluateResponse.EvaluateData.EvaluateItem> goodsList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_left_del;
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
		mRecy.addItemDecoration(new GridItemDecoration(context, true));
		goodsAdapter = new LeftDelGoodsAdapter(goodsList);

		View bannerView = createBannerView();
		// Added before setAdapter so the banner is the list's first row; the adapter holds it
		// apart from the item data.
		goodsAdapter.addHeaderView(bannerView);

		mRecy.setAdapter(goodsAdapter);
		// Routes touch events to the swipe-left item layouts so rows can be slid open.
		mRecy.addOnItemTouchListener(new SwipeLeftItemLayout.OnSwipeItemTouchListener(context));

		goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
				// Only the menu view has a handler; the delete view is registered in convert but
				// nothing happens for it here.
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
				// Advanced before the request; finishFailedLoad undoes this if the page fails.
				pageNumber += 1;
				loadGoods();
			}
		});
	}

	private View createBannerView() {
		View headerView = View.inflate(context, R.layout.item_banner_layout, null);
		BGABanner banner = headerView.findViewById(R.id.banner);
		// The banner in the header layout is made visible explicitly before it is filled.
		banner.setVisibility(View.VISIBLE);
		// The adapter only draws each image: each model is one of the image strings set below,
		// shown center-cropped.
		banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {

			@Override
			public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
				itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageLoader.loadImage(context, model, itemView);
			}
		});

		// images and titles are paired by index, so both lists hold the same count, three each
		// here.
		List<String> images = new ArrayList<>();
		List<String> titles = new ArrayList<>();
		images.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1590309647706&di=54e2d6f53d7146fa900962e26b9376c7&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2Ff%2F56d78ec3bfe5c.jpg");
		images.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1590309711496&di=eadcea7cac373afa29a003aeeedb23fb&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fpic%2Ff%2Fc0%2Fc0b6618587.jpg");
		images.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1590309793105&di=1546a57a1ccb73fc39f56d524d22b801&imgtype=0&src=http%3A%2F%2Fimage13.m1905.cn%2Fuploadfile%2F2013%2F1122%2F20131122113034123420.jpg");
		titles.add("test1");
		titles.add("test2");
		titles.add("test3");
		banner.setData(images, titles);

		// Every banner item shows the same toast; the position and model are not used.
		banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
			@Override
			public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
				ToastUtil.show("点击了");
			}
		});

		return headerView;
	}

	public void loadGoods() {
		ShopApi.getSeasonPage(pageNumber, 30, new ApiCallback() {
			@Override
			public void onSuccess(String msg, int msgId) {
				Logger.d("获取首页商品:" + msg);
				EvaluateResponse response = HttpUtils.parseJson(msg, EvaluateResponse.class);
				if (response != null && response.getData() != null) {
					// has_next below 1 means the response reports no further page.
					int hasNext = response.getData().getHas_next();
					goodsList = response.getData().getList();

					if (goodsList != null && goodsList.size() > 0) {
						// Page 1 replaces the data and re-enables load-more, then ends load-more
						// again if has_next is below 1. For example, a full first page with
						// has_next 0 shows its items and offers no more loading.
						if (pageNumber == 1) {
							goodsAdapter.setNewData(goodsList);
							smart_refresh.finishRefresh();
							smart_refresh.setNoMoreData(false);
							if (hasNext < 1) smart_refresh.finishLoadMoreWithNoMoreData();
						} else {
							goodsAdapter.addData(goodsList);
							if (hasNext < 1) smart_refresh.finishLoadMoreWithNoMoreData();
							else smart_refresh.finishLoadMore();
						}
					} else {
						// An empty first page still clears the grid; an empty page of any number
						// ends load-more.
						if (pageNumber == 1) {
							goodsAdapter.setNewData(goodsList);
							smart_refresh.finishRefresh();
						}
						smart_refresh.finishLoadMoreWithNoMoreData();
					}
				} else {
					// A response that fails to parse or has no data takes the same exit as a
					// network error.
					finishFailedLoad();
				}
			}

			@Override
			public void onError(Exception e, int msgId) {
				finishFailedLoad();
			}
		});
	}

	/**
	 * Shared failure exit. The page rolls back only above 1, so a failed load of page 2 returns to
	 * 1 and the next load-more asks for page 2 again. Both refresh and load-more are closed as
	 * failed, because which gesture started the request is not tracked.
	 */
	private void finishFailedLoad() {
		if (pageNumber > 1) pageNumber -= 1;
		smart_refresh.finishRefresh(false);
		smart_refresh.finishLoadMore(false);
	}

	/**
	 * Same binding as the floor grid, but inflated from the scale item layout.
	 */
	public class LeftDelGoodsAdapter extends BaseQuickAdapter<EvaluateResponse.EvaluateData.EvaluateItem, BaseViewHolder> {

		public LeftDelGoodsAdapter(List<EvaluateResponse.EvaluateData.EvaluateItem> list) {
			super(R.layout.item_season_scale_layout, list);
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

			// Both swipe action views report taps to the fragment's child click listener, which
			// acts only on the menu view.
			h.addOnClickListener(R.id.view_right2menu);
			h.addOnClickListener(R.id.view_right2delete);
		}
	}
}
