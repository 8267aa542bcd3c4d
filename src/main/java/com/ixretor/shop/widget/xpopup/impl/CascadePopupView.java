/*
 * A two-level bottom picker: the first list shows companies, and picking one switches to a second
 * list of lines fetched from ShopApi for that company. Picking a line sends a combined id and name
 * string to the callback and dismisses the popup. showingParent decides which list is visible, and
 * updateListVisibility applies it. companyId and companyName hold the current company choice. The
 * title shows that company, and tapping it goes back to the company list.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.model.CityResponse;
import com.ixretor.shop.model.CompanyResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;
import com.ixretor.shop.widget.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 级联
 */

public class CascadePopupView extends BottomPopupView {

    Context context;

    RecyclerView parentList;
    RecyclerView childList;
    CascadeParentAdapter parentAdapter;
    CascadeChildAdapter childAdapter;

    List<CompanyResponse.CompanyItem> companies = new ArrayList<>();
    List<CityResponse.City> children = new ArrayList<>();

    TextView selectedView;

    OnItemClickListener callback;
    /**
     * true shows the company list and false shows the line list. Only updateListVisibility turns
     * this into view visibility.
     */
    boolean showingParent = true;

    Long companyId;
    String companyName;

    public CascadePopupView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The request is asynchronous, and the response is checked against the company chosen at that
     * moment. For example, pick company 5 and then company 7 before 5's response arrives: 5's
     * result is compared with the current 7 and thrown away.
     */
    private void loadCities(Long companyId) {
        ShopApi.getLineByCompanyId("" + companyId, new ApiCallback2() {
            @Override
            public void onSuccess(String json, int code) {
                Logger.d("获取所有线路根据公司id:" + json);
                CityResponse response = HttpUtils.parseJson(json, CityResponse.class);
                // The line list is replaced only on success and only for the company still chosen.
                // It is emptied when a company is picked.
                Long current = CascadePopupView.this.companyId;
                // This comparison handles null, so two null ids count as the same company.
                boolean sameCompany = companyId == null ? current == null : companyId.equals(current);
                if (sameCompany && UserHelper.isSuccess(context, response)) {
                    // The field is reassigned together with the adapter data, so children always
                    // refers to the list the adapter shows.
                    children = response.getData();
                    childAdapter.setNewData(children);
                }
            }
        });
    }

    private void updateListVisibility() {
        if (showingParent) {
            parentList.setVisibility(VISIBLE);
            childList.setVisibility(GONE);
        } else {
            parentList.setVisibility(GONE);
            childList.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        parentList = findViewById(R.id.recyclerView);
        // This local context shadows the field and is the one the layout managers use.
        final Context context = parentList.getContext();
        parentList.setLayoutManager(new LinearLayoutManager(context));
        parentAdapter = new CascadeParentAdapter(companies);
        parentList.setAdapter(parentAdapter);
        parentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyResponse.CompanyItem company = (CompanyResponse.CompanyItem) adapter.getItem(position);
                selectedView.setText(company.getCompanyName());
                companyId = company.getId();
                companyName = company.getCompanyName();
                showingParent = false;
                updateListVisibility();
                // The old company's lines are cleared before the new request, so they are not
                // shown while the new list loads.
                children = new ArrayList<>();
                childAdapter.setNewData(children);
                loadCities(companyId);
            }
        });

        childList = findViewById(R.id.recyclerView2);
        childList.setLayoutManager(new LinearLayoutManager(context));
        childAdapter = new CascadeChildAdapter(children);
        childList.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityResponse.City city = (CityResponse.City) adapter.getItem(position);
                String select = companyId + "," + city.getId();
                String selectName = companyName + "," +  city.getName();
                callback.onItemClick(position,select + "_" + selectName);
                CascadePopupView.this.dismiss();
            }
        });
        selectedView = findViewById(R.id.tvTitle);
        // Going back only changes which list is visible; the chosen company and its loaded lines
        // are kept.
        selectedView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showingParent = true;
                updateListVisibility();
            }
        });
    }

    public CascadePopupView setCallback(OnItemClickListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Before initViews, the list is only stored and later handed to the adapter's constructor.
     * After initViews, the adapter's data is replaced as well.
     */
    public void setData(List<CompanyResponse.CompanyItem> data) {
        this.companies = data;
        if (parentAdapter != null) parentAdapter.setNewData(data);
    }


    /**
     * Both adapters inflate the same one-text row and bind only the item's name.
     */
    public class CascadeParentAdapter extends
            BaseQuickAdapter<CompanyResponse.CompanyItem, BaseViewHolder> {

        public CascadeParentAdapter(List<CompanyResponse.CompanyItem> data) {
            super(R.layout.item_one_button, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CompanyResponse.CompanyItem item) {
            helper.setText(R.id.text, item.getCompanyName());
        }
    }

    public class CascadeChildAdapter extends
            BaseQuickAdapter<CityResponse.City, BaseViewHolder> {

        public CascadeChildAdapter(List<CityResponse.City> data) {
            super(R.layout.item_one_button, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityResponse.City item) {
            helper.setText(R.id.text, item.getName());
        }
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_impl_cascade;
    }
}
