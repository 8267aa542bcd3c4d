/*
 * Shows the goods passed in through the start Intent as a list where tapping a row flips its give
 * flag, and on closing saves the whole list as the salesman cart and posts an event. start() puts
 * a GoodListResponse in the Intent under "goodListModel", and initData reads its data into
 * goodList. setupRecyclerView hands that same list to GoodListAdapter, so taps and the saved cart
 * both work on goodList, and finish() is where the choices are persisted.
 */
package com.ixretor.shop.ui.salesman;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.model.GoodListResponse;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.event.CodeNotify;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.utils.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * description:  货郎商品列表，点击切换是否赠送，关闭时保存选择结果
 */
public class SalesManGoodListActivity extends BaseActivity {


    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    GoodListAdapter adapter;
    /**
     * Filled in initData from the Intent extra and read by the adapter, the click handler and
     * finish(), so it must be set before setupRecyclerView runs.
     */
    List<CartResponse.CartItem> goodList;

    /**
     * 是否注册EventBus
     */
    @Override
    protected boolean useEventBus() {
        // This screen only posts an event in finish() and has no subscriber methods.
        return false;
    }

    /**
     * The extra key must match the one read in initData.
     */
    public static void start(Context from, GoodListResponse order) {
        Intent toThis = new Intent(from, SalesManGoodListActivity.class);
        toThis.putExtra("goodListModel", order);
        from.startActivity(toThis);
    }

    private void setupRecyclerView() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.page_color)));
        adapter = new GoodListAdapter(goodList);
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the flag from the adapter's item and writes the flipped value into
                // goodList at the same position, e.g. a row with give true becomes false, and the
                // full redraw then hides its check mark in convert().
                if (((CartResponse.CartItem) adapter.getItem(position)).isGive()) {
                    goodList.get(position).setGive(false);
                } else {
                    goodList.get(position).setGive(true);
                }
                SalesManGoodListActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    public class GoodListAdapter extends BaseQuickAdapter<CartResponse.CartItem, BaseViewHolder> {
        public GoodListAdapter(List<CartResponse.CartItem> data) {
            super(R.layout.item_sg_good, data);
        }

        /**
         * Binds one row: the check mark shows only while give is set, and the quantity gets an x
         * prefix, so amount 3 shows "x3". The price is the formatted platform price, then a slash
         * and the unit, and the tag is hidden only for good type 0.
         */
        @Override
        protected void convert(BaseViewHolder helper, CartResponse.CartItem item) {
            ImageView goodsImage = helper.getView(R.id.iv_img);
            ImageView check_image = helper.getView(R.id.check_image);
            if (item.isGive()) {
                check_image.setVisibility(View.VISIBLE);
            } else {
                check_image.setVisibility(View.GONE);
            }

            ImageLoader.loadImage(mContext, item.getPicUrl(), goodsImage);
            helper.setText(R.id.tv_title, item.getName());
            helper.setText(R.id.tv_num, "x" + item.getAmount());
            helper.setText(R.id.tv_price, "¥" + StringFormatter.formatPrice(item.getPlatformPrice() + "") + "/" + item.getUnit());
            int type = item.getGoodType();
            TextView tv_tag = helper.getView(R.id.tv_tag);
            if (type == 0) {
                tv_tag.setVisibility(View.GONE);
            } else {
                tv_tag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_salesman_goodlist;
    }

    @Override
    protected void initData() {
        super.initData();
        // Assumes the extra is present; its data list becomes the shared goodList.
        goodList = ((GoodListResponse) getIntent().getSerializableExtra("goodListModel")).getData();
    }

    @Override
    protected void initView() {
        super.initView();
        setupRecyclerView();
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }

    /**
     * Runs for the close button and any other path that calls finish(). It wraps goodList in a new
     * CartResponse, saves it through AppStorage and posts a CodeNotify with code 222222 for
     * EventBus subscribers.
     */
    @Override
    public void finish() {
        super.finish();
        CartResponse cartResponse = new CartResponse();
        cartResponse.setData(goodList);
        AppStorage.saveSalesManCart(this, cartResponse);
        EventBus.getDefault().post(new CodeNotify(222222));
    }

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
}
