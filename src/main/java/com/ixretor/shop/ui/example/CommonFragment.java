/*
 * Shows a demo screen with a remote image, a numeric badge and three tappable views that open
 * dialogs. initView loads the image into ivTest and shows the starting count on the badge. After
 * that, the ButterKnife click handler in onViewClicked drives everything. The title's popup is
 * created once and kept in popupView. The arrow image stays flipped while that popup is open, and
 * the popup's dismiss callback turns it back.
 */
package com.ixretor.shop.ui.example;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.shop.R;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;
import com.ixretor.shop.widget.xpopup.impl.HistoryOrderPopupView;
import com.nex3z.notificationbadge.NotificationBadge;

public class CommonFragment extends BaseFragment {

	@BindView(R.id.badge)
	NotificationBadge badge;
	@BindView(R.id.iv_test)
	ImageView ivTest;
	@BindView(R.id.img_test)
	ImageView img_test;
	@BindView(R.id.tv_title)
	TextView tv_title;

	private HistoryOrderPopupView popupView;
	/**
	 * Starts at 98, so the first tap on the badge shows 99. Only the badge tap changes it.
	 */
	int badgeNumber = 98;

	/**
	 * An empty Bundle is attached so getArguments on this fragment returns an object rather than
	 * null.
	 */
	public static CommonFragment newInstance() {

		Bundle args = new Bundle();

		CommonFragment fragment = new CommonFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_test;
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}


	@Override
	protected void initView(View view) {
		super.initView(view);
		Glide.with(context)
				.load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1589999040136&di=bad888303aa83aab24742f404de110ac&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fpic%2F5%2Fb3%2F118c735513.jpg")
				.into(ivTest);
		// Shows the starting count once the views are bound; later changes come only from badge
		// taps.
		badge.setNumber(badgeNumber);
	}

	@OnClick({R.id.tv_title, R.id.tv_shopping, R.id.tv_add_num, R.id.badge})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_title:
				// Flips the arrow image; the dismiss listener below sets it back to 0 when the
				// popup closes.
				img_test.setRotation(180);
				// Lazy creation keeps one popup per fragment, so its showing state can be checked
				// on later taps.
				if (popupView == null) {
					popupView = new HistoryOrderPopupView(context, new OnConfirmListener() {
						@Override
						public void onConfirm() {

						}
					}, new HistoryOrderPopupView.OnDismissListener() {
						@Override
						public void onDismiss() {
							img_test.setRotation(0);
						}
					});
				}
				// A tap while the popup is already showing opens nothing new, so no second dialog
				// is stacked over it.
				if (popupView.isShow()) {
					return;
				}
				ConfirmDialog dialog = ConfirmDialog.create(context);
				// Anchors the popup to the title view before the dialog is shown.
				dialog.attach(popupView, tv_title);
				dialog.show();
				break;
			case R.id.tv_add_num:
				ConfirmDialog shoppingDialog = ConfirmDialog.create(getContext());
				shoppingDialog.setContent("test");
				shoppingDialog.show();
				break;
			case R.id.badge:
				// Pre-increment stores and shows the new count in one step, for example 98 becomes
				// 99.
				badge.setNumber(++badgeNumber);
				break;

			case R.id.tv_shopping:
				ConfirmDialog confirmDialog = ConfirmDialog.create(context);
				confirmDialog.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(int position, String key) {

					}
				});
				confirmDialog.show();
				break;
		}
	}
}
