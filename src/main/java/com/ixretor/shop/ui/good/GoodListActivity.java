/*
 * Shows a vertical list of cart items passed in through the launching Intent, and opens the detail
 * screen for the item the user taps. start() puts a GoodListResponse under the key
 * "goodListModel". initData() reads it back and keeps its data list, which initRecyclerView()
 * hands to GoodListAdapter, so goodList must be set before the recycler view is built. The back
 * image simply finishes the screen.
 */
package com.ixretor.shop.ui.good;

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
import com.ixretor.shop.R;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.model.GoodListResponse;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.utils.ImageLoader;

import java.util.List;

/**
 * 商品列表Activity
 */
public class GoodListActivity extends BaseActivity {

    List<CartResponse.CartItem> goodList;

    GoodListAdapter adapter;

    @BindView(R.id.mRecy)
    RecyclerView mRecy;

    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    /**
     * The extra key here must match the one initData reads.
     */
    public static void start(Context context, GoodListResponse goodListModel) {
        Intent starter = new Intent(context, GoodListActivity.class);
        starter.putExtra("goodListModel", goodListModel);
        context.startActivity(starter);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // If the activity is opened without this extra, the cast yields null and getData() throws.
        GoodListResponse goodListModel = (GoodListResponse) getIntent().getSerializableExtra("goodListModel");
        goodList = goodListModel.getData();
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        // Vertical and not reversed, so items appear top-down in the list's own order.
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        adapter = new GoodListAdapter(goodList);

        mRecy.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the item at the tapped position. The product id is turned into a
                // String by concatenation, for example 42 becomes "42", before it is passed to
                // GoodDetailActivity.start.
                CartResponse.CartItem cartItem = (CartResponse.CartItem) adapter.getItem(position);
                GoodDetailActivity.start(mContext, "" + cartItem.getProductId());
            }
        });
    }

    /**
     * Binds each cart item to one item_good_list row.
     */
    public class GoodListAdapter extends BaseQuickAdapter<CartResponse.CartItem, BaseViewHolder> {

        public GoodListAdapter(List<CartResponse.CartItem> data) {
            super(R.layout.item_good_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CartResponse.CartItem item) {
            ImageView img_good = helper.getView(R.id.img_good);
            ImageLoader.loadImage(mContext, item.getPicUrl(), img_good);
            helper.setText(R.id.tv_title, item.getName());
            helper.setText(R.id.tv_good_num, "x" + item.getAmount());
            helper.setText(R.id.tv_price, "¥" + StringFormatter.formatDecimal(item.getPlatformPrice() + "") + "/" + item.getUnit());

            int goodType = item.getGoodType();

            TextView tv_baoyou = helper.getView(R.id.tv_baoyou);
            // tv_baoyou is shown only when goodType is 0 and is hidden, taking no space, for any
            // other value. Both branches are needed because rows are recycled and would otherwise
            // keep a previous row's visibility.
            if (goodType == 0) {
                tv_baoyou.setVisibility(View.VISIBLE);
            } else {
                tv_baoyou.setVisibility(View.GONE);
            }
        }
    }
}
