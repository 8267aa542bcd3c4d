/*
 * A side drawer that lays out brand names as tags in a flow layout and reports the chosen one
 * through BrandSelectListener. Tapping a tag reports that brand and dismisses the drawer. Reset
 * reports an empty string and dismisses, while confirm only dismisses. The adapter, listeners and
 * preselection are set up once in initViews from the brands list and selectedBrand, so both must
 * be filled before the drawer is shown. The listener must also be set beforehand, because reset
 * and tag clicks call it without a null check.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.shop.R;
import com.ixretor.shop.widget.xpopup.core.DrawerPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BrandDrawerPopupView extends DrawerPopupView {
    TextView resetView;
    TextView confirmView;
    TagFlowLayout tagLayout;

    /**
     * This is the same list object handed to the TagAdapter, so tag positions index straight into
     * it.
     */
    List<String> brands = new ArrayList<>();
    String selectedBrand;

    private Context context;
    private BrandSelectListener listener;

    public BrandDrawerPopupView(Context context) {
        super(context);
        this.context = context;
    }


    private void setupViews() {
        confirmView = findViewById(R.id.tvConfirm);
        resetView = findViewById(R.id.tvReset);
        tagLayout = findViewById(R.id.tfBrand);

        confirmView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                BrandDrawerPopupView.this.dismiss();
            }
        });
        
        resetView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                BrandDrawerPopupView.this.dismiss();
                // An empty string tells the listener that no brand is selected.
                listener.onBrandSelected("");
            }
        });

        final LayoutInflater inflater = LayoutInflater.from(context);
        tagLayout.setAdapter(new TagAdapter<String>(brands) {
            @Override
            public View getView(FlowLayout parent, int position, String brand) {
                TextView tvBrand = (TextView) inflater.inflate(R.layout.item_brand_tag, tagLayout, false);
                tvBrand.setText(brand);
                return tvBrand;
            }
        });

        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position maps to the brand because the adapter was built over this same
                // list.
                String brand = brands.get(position);
                listener.onBrandSelected(brand);
                BrandDrawerPopupView.this.dismiss();
                return true;
            }
        });


        // Preselection runs only when there are brands and a non-empty selectedBrand. A brand that
        // is not in the list gives indexOf -1, which is passed on as is. Any exception here is
        // printed and the rest of the setup still counts as done.
        try {
            if(brands.size()>0 && !StringUtils.isEmpty(selectedBrand)){
                tagLayout.getAdapter().setSelectedList(brands.indexOf(selectedBrand));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        setupViews();
    }

    /**
     * Set this before showing the drawer, because both reset and tag clicks call it directly.
     */
    public void setListener(BrandSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_brand_drawer;
    }


    /*************************
     * 自定义回调部分
     *****************************/

  public   interface BrandSelectListener {
        void onBrandSelected(String brand);
    }

}
