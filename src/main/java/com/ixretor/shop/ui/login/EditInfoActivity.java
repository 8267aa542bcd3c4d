/*
 * Runs a two-step form that edits the signed-in customer's shop profile and delivery details, then
 * submits them with ShopApi.updateUser. initView wires the click handlers and shows step one.
 * initData loads three server dictionaries in the background: relish types, customer types and a
 * switch that shows or hides ll_ssfzr. Step one holds the shop fields and the route; tv_next
 * advances only after isInputValid passes, and tv_save on step two runs saveInfo, which checks
 * every field again before building a RegisterModel. The option pickers share the pickerItems
 * list, and the chosen codes and ids sit in fields beside the labels shown in the TextViews.
 */
package com.ixretor.shop.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CompanyResponse;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.model.RegisterModel;
import com.ixretor.shop.model.RelishModel;
import com.ixretor.shop.model.UserListResponse;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.StockInNotify;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Dictionary-backed pickers do nothing until their data arrives. The route must be picked before
 * the salesman, because the salesman list is fetched per company.
 */
public class EditInfoActivity extends BaseActivity {
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.ll_ssfzr)
    LinearLayout ll_ssfzr;

    @BindView(R.id.sv_one)
    ScrollView sv_one;

    @BindView(R.id.sv_two)
    ScrollView sv_two;

    @BindView(R.id.tv_user_shop_time)
    TextView tv_user_shop_time;
    @BindView(R.id.tv_user_shop_area)
    TextView tv_user_shop_area;

    @BindView(R.id.tv_user_level)
    TextView tv_user_level;
    @BindView(R.id.tv_user_type)
    TextView tv_user_type;
    @BindView(R.id.tv_user_relish)
    TextView tv_user_relish;
    @BindView(R.id.tv_user_manager)
    TextView tv_user_manager;
    @BindView(R.id.tv_consignee_phone)
    TextView tv_consignee_phone;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.ev_consignee_name)
    EditTextWithDel ev_consignee_name;
    @BindView(R.id.ev_consignee_phone)
    EditTextWithDel ev_consignee_phone;
    @BindView(R.id.tv_user_addr)
    TextView tv_user_addr;
    @BindView(R.id.et_consignee_addrdesc)
    EditTextWithDel et_consignee_addrdesc;

    @BindView(R.id.ev_user_shop)
    EditTextWithDel ev_user_shop;
    @BindView(R.id.tv_user_logistics)
    TextView tv_user_logistics;
    @BindView(R.id.tv_sell_name)
    TextView tv_sell_name;
    @BindView(R.id.ev_user_wx)
    EditTextWithDel ev_user_wx;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * When true the first page (sv_one) is shown. The tv_next handler flips this flag and
     * updateStepView turns it into visibility and button text.
     */
    boolean stepOne = true;

    /**
     * Shared buffer for every option picker. Each load method clears and refills it just before a
     * dialog opens, so only the last picker's options remain and the dialog gets this same list
     * instance.
     */
    List<LineOption> pickerItems = new ArrayList<>();
    /**
     * Replaced with the response list in loadSalesmen. salesmanNames is filled in the same order,
     * so a dialog position indexes both lists alike.
     */
    List<UserListResponse.UserItem> salesmen = new ArrayList<>();
    List<String> salesmanNames = new ArrayList<>();

    /**
     * Fixed option labels. For these pickers the chosen label text itself is what gets submitted,
     * not an index or code.
     */
    String[] shopTypes = {"超市", "便利店", "酒店", "餐馆", "网吧", "旅店", "食堂", "学校", "工地", "公司", "厂子", "其他"};
    String[] receiveTimeSlots = {"上午7:00~8:00", "上午8:00~9:00", "上午9:00~12:00", "下午14:00~16:00", "下午16:00~18:00"};

    String[] operatingAreas = {"小于100㎡", "大于100㎡,小于300㎡", "大于300㎡,小于500㎡", "大于500㎡"};

    String[] customerLevels = {"等级A级", "等级B级", "等级C级", "等级D级"};

    /**
     * Null until the relish_type dictionary request succeeds. Each entry pairs a display label
     * with the value that is submitted.
     */
    List<RelishModel.RelishModelItem> relishTypes;

    /**
     * Null until the customer_type dictionary request succeeds. It has the same label/value shape
     * as relishTypes.
     */
    List<RelishModel.RelishModelItem> userTypes;

    /**
     * The receiver* name and id pairs are set together only by the city picker's onSelected.
     * saveInfo checks the names, and the codes are sent as they are.
     */
    String receiverProvince;
    String receiverProvinceCode;

    String receiverCity;
    String receiverCityCode;

    String receiverRegion;
    String receiverRegionCode;

    /**
     * Dictionary value of the chosen relish label, found by matching labels in showRelishPicker.
     * It stays null until a match is made.
     */
    String relishValue;

    String userTypeValue;

    /**
     * These are parsed from the chosen company dialog title in showLogisticsPicker. companyId and
     * lineId later go through Long.valueOf, so they must be numeric strings.
     */
    String companyId, companyName;
    String lineId, lineName, salesmanName;
    /**
     * Boxed id of the chosen salesman. It stays null until a salesman is picked and is passed to
     * the model unchanged.
     */
    Long salesmanId;

    /**
     * Gate for leaving step one. It reads the current labels, checks them in a fixed order, toasts
     * about the first empty one and returns false, so only one message shows at a time.
     */
    private boolean isInputValid() {
        String hotelname = ev_user_shop.getText().toString();
        String userTypeName = tv_user_type.getText().toString();

        String manageTypeName = tv_user_manager.getText().toString();
        String relishName = tv_user_relish.getText().toString();
        String customLevel = tv_user_level.getText().toString();
        String operatingArea = tv_user_shop_area.getText().toString();


        if (StringUtils.isEmpty(hotelname)) {
            showToast("饭店名称不能为空", 4);
            return false;
        }
        if (StringUtils.isEmpty(userTypeName)) {
            showToast("请选择客户类型", 4);
            return false;
        }

        // Both the visible label and the looked-up dictionary value are needed, since the value is
        // what gets submitted.
        if (StringUtils.isEmpty(relishName) || relishValue == null) {
            showToast("请选择主营风味", 4);
            return false;
        }

        if (StringUtils.isEmpty(manageTypeName)) {
            showToast("请选择经营类型", 4);
            return false;
        }
        if (StringUtils.isEmpty(customLevel)) {
            showToast("请选择消费等级", 4);
            return false;
        }
        if (StringUtils.isEmpty(operatingArea)) {
            showToast("请选择经营面积", 4);
            return false;
        }

        // companyId and lineId are set together by the company dialog, so an empty one means no
        // route was picked.
        if (StringUtils.isEmpty(companyId) || StringUtils.isEmpty(lineId)) {
            showToast("请选择归属路线", 4);
            return false;
        }

        return true;
    }

    /**
     * Submits the edited profile. Step one is checked again because the user can return to it
     * after passing validation and change fields. The step-two checks follow, and any failure
     * returns before a request is made. Unlike isInputValid, this also requires userTypeValue, not
     * just the type label.
     */
    private void saveInfo() {

        String hotelname = ev_user_shop.getText().toString();
        String userTypeName = tv_user_type.getText().toString();

        String manageTypeName = tv_user_manager.getText().toString();
        String relishName = tv_user_relish.getText().toString();
        String customLevel = tv_user_level.getText().toString();
        String operatingArea = tv_user_shop_area.getText().toString();


        String receiverName = ev_consignee_name.getText().toString();
        String receiverPhone = ev_consignee_phone.getText().toString();
        String receiverDetailAddress = et_consignee_addrdesc.getText().toString();
        String receiverTimeframe = tv_user_shop_time.getText().toString();

        String receiverWx = ev_user_wx.getText().toString();
        // This local copy of the salesman label is used only for the emptiness check. The model
        // below takes the id and name stored by the salesman picker's fields.
        String salesmanName = tv_sell_name.getText().toString();


        if (StringUtils.isEmpty(hotelname)) {
            showToast("饭店名称不能为空", 4);
            return;
        }
        if (StringUtils.isEmpty(userTypeName) || userTypeValue == null) {
            showToast("请选择客户类型", 4);
            return;
        }

        if (StringUtils.isEmpty(relishName) || relishValue == null) {
            showToast("请选择主营风味", 4);
            return;
        }
        if (StringUtils.isEmpty(manageTypeName)) {
            showToast("请选择经营类型", 4);
            return;
        }
        if (StringUtils.isEmpty(customLevel)) {
            showToast("请选择消费等级", 4);
            return;
        }
        if (StringUtils.isEmpty(operatingArea)) {
            showToast("请选择经营面积", 4);
            return;
        }

        if (StringUtils.isEmpty(companyId) || StringUtils.isEmpty(lineId)) {
            showToast("请选择归属路线", 4);
            return;
        }

        if (StringUtils.isEmpty(receiverName)) {
            showToast("收货人姓名不能为空", 4);
            return;
        }

        if (StringUtils.isEmpty(receiverPhone)) {
            showToast("收货人手机不能为空", 4);
            return;
        }

        // Only the names are checked; their codes are always set in the same onSelected callback.
        if (StringUtils.isEmpty(receiverProvince) || StringUtils.isEmpty(receiverCity) || StringUtils.isEmpty(receiverRegion)) {
            showToast("请选择收货地址", 4);
            return;
        }

        if (StringUtils.isEmpty(receiverDetailAddress)) {
            showToast("收货详细地址不能为空", 4);
            return;
        }

        if (StringUtils.isEmpty(receiverTimeframe)) {
            showToast("请选择收货时间段", 4);
            return;
        }

        if (StringUtils.isEmpty(receiverWx)) {
            showToast("客户微信不能为空", 4);
            return;
        }

        if (StringUtils.isEmpty(salesmanName)) {
            showToast("销售员姓名不能为空", 4);
            return;
        }

        RegisterModel registerModel = new RegisterModel();
        // Long.valueOf throws NumberFormatException if the id text is not numeric, which would
        // happen before the request is sent.
        registerModel.setCompanyId(Long.valueOf(companyId));
        registerModel.setCompanyName(companyName);

        registerModel.setLineId(Long.valueOf(lineId));
        registerModel.setLineName(lineName);

        registerModel.setHotelname(hotelname);
        registerModel.setMainRelishName(relishName);
        // The checks above make relishValue non-null here, so the concatenation yields the value's
        // own text.
        registerModel.setMainRelish(relishValue+"");

        registerModel.setUserType(userTypeValue+"");
        registerModel.setUserTypeName(userTypeName);
        registerModel.setCustomerLevel(customLevel);
        registerModel.setOperatingArea(operatingArea);
        registerModel.setManageTypeName(manageTypeName);

        registerModel.setReceiverName(receiverName);
        registerModel.setReceiverPhone(receiverPhone);

        registerModel.setReceiverProvince(receiverProvince);
        registerModel.setReceiverProvinceCode(receiverProvinceCode);
        registerModel.setReceiverCity(receiverCity);
        registerModel.setReceiverCityCode(receiverCityCode);
        registerModel.setReceiverRegion(receiverRegion);
        registerModel.setReceiverRegionCode(receiverRegionCode);
        registerModel.setReceiverDetailAddress(receiverDetailAddress);
        registerModel.setReceiverTimeframe(receiverTimeframe);
        registerModel.setReceiverWx(receiverWx);

        registerModel.setSalesmanId(this.salesmanId);
        registerModel.setSalesmanName(this.salesmanName);
        // An id is added only when stored user info has one; otherwise the model is sent without
        // an id.
        UserInfo userInfo = AppStorage.getUserInfo(context);
        if (userInfo != null && userInfo.getId() != null) {
            registerModel.setId(userInfo.getId());
        }
        registerModel.setOrderStatus("1");


        // Asynchronous call. On a response that UserHelper.isSuccess accepts, it shows a toast,
        // posts a StockInNotify on the default EventBus for subscribers elsewhere, and closes the
        // screen. Otherwise the form stays open with its input.
        ShopApi.updateUser(registerModel, new ApiCallback() {
            @Override
            public void onError(Exception ex, int id) {
                Logger.d("修改资料 error:" + ex);
                hideLoading();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("修改资料:" + response);
                CompanyResponse resultModel = HttpUtils.parseJson(response, CompanyResponse.class);
                if (UserHelper.isSuccess(context, resultModel)) {
                    showToast("资料修改成功", 1);
                    EventBus.getDefault().post(new StockInNotify(11111));
                    finish();
                }
            }
        });
    }

    /**
     * Clears the shared pickerItems and wraps each string, in array order, as a LineOption. An
     * empty array leaves the list empty.
     */
    private void loadPickerItems(String[] datas) {
        pickerItems.clear();
        LineOption item = new LineOption();

        for (int i = 0; i < datas.length; i++) {
            String name = datas[i];
            item = new LineOption(name);
            pickerItems.add(item);
        }
    }

    /**
     * Same as loadPickerItems but uses the relish dictionary labels. The caller must make sure
     * relishTypes is not null.
     */
    private void loadRelishItems() {
        pickerItems.clear();
        LineOption item = new LineOption();

        for (int i = 0; i < relishTypes.size(); i++) {
            String name = relishTypes.get(i).getLabel();
            item = new LineOption(name);
            pickerItems.add(item);
        }
    }

    /**
     * Same as loadRelishItems but for the customer-type dictionary. The caller must make sure
     * userTypes is not null.
     */
    private void loadUserTypeItems() {
        pickerItems.clear();
        LineOption item = new LineOption();

        for (int i = 0; i < userTypes.size(); i++) {
            String name = userTypes.get(i).getLabel();
            item = new LineOption(name);
            pickerItems.add(item);
        }
    }

    /**
     * Clears the shown salesman name first so a name from the previous company is not kept, then
     * fetches the company's users for role "7". On success both salesman lists are rebuilt; on
     * error they keep their old contents.
     */
    private void loadSalesmen(String companyId) {
        tv_sell_name.setText("");

        ShopApi.getCompanyRoles(companyId, "7", new ApiCallback() {
            @Override
            public void onError(Exception ex, int id) {
                Logger.d("获取平台业务员 error:" + ex);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取平台业务员:" + response);
                UserListResponse resultModel = HttpUtils.parseJson(response, UserListResponse.class);
                if (UserHelper.isSuccess(context, resultModel)) {
                    // If the response has no data, salesmen becomes null and salesmanNames stays
                    // empty, so the picker then shows no options.
                    salesmen = resultModel.getData();
                    salesmanNames.clear();
                    if (salesmen != null && salesmen.size() > 0) {
                        for (UserListResponse.UserItem item : salesmen) {
                            salesmanNames.add(item.getNickName());
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a loading indicator that both callbacks hide, then opens a company/route dialog from
     * the fetched company list.
     */
    private void showLogisticsPicker() {
        showLoading(context);
        ShopApi.getCompanyList(new ApiCallback() {
            @Override
            public void onError(Exception ex, int id) {
                Logger.d("获取所有公司 error:" + ex);
                hideLoading();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取所有公司:" + response);
                hideLoading();
                CompanyResponse resultModel = HttpUtils.parseJson(response, CompanyResponse.class);
                if (UserHelper.isSuccess(context, resultModel)) {
                    List<CompanyResponse.CompanyItem> companys = resultModel.getData();
                    ConfirmDialog confirmDialog = ConfirmDialog.create(context);
                    confirmDialog.setCompanyData(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String title) {
                            // The dialog title is expected as "ids_names", each half
                            // comma-separated. For example, "12,34_CompanyA,Line1" gives companyId
                            // "12", lineId "34", companyName "CompanyA" and lineName "Line1", and
                            // the label shows "CompanyA,Line1". Index [1] is read directly, so
                            // both separators must be present.
                            String[] array = title.split("_");
                            if (array != null) {
                                String cc = array[0];
                                String ll = array[1];

                                tv_user_logistics.setText(ll);

                                String arr[] = cc.split(",");

                                companyId = arr[0];
                                lineId = arr[1];

                                String[] ppArray = ll.split(",");

                                companyName = ppArray[0];
                                lineName = ppArray[1];


                                // A new route means a new company, so the salesman choices are
                                // reloaded for it.
                                loadSalesmen(companyId);

                            }

                        }
                    }, companys);
                    confirmDialog.show();
                }
            }
        });

    }

    /**
     * Builds options from salesmanNames as last loaded. The list is empty if no route was picked
     * or the salesman request has not finished. The current label is passed so the dialog can mark
     * it as chosen.
     */
    private void showSalesmanPicker() {

        List<LineOption> lineOptions = new ArrayList<>();
        LineOption line = new LineOption();

        for (String item : salesmanNames) {
            line = new LineOption(item);
            lineOptions.add(line);
        }

        String checkedName = tv_sell_name.getText().toString();

        ConfirmDialog confirmDialog = ConfirmDialog.create(context);
        confirmDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                tv_sell_name.setText(title);
                // The position is used on salesmen, which relies on it having the same order and
                // length as salesmanNames.
                UserListResponse.UserItem item = salesmen.get(position);
                salesmanId = item.getId();
                salesmanName = item.getNickName();
            }
        }, lineOptions,"请选择销售员姓名",checkedName);
        confirmDialog.show();
    }

    /**
     * The fixed-list pickers all follow this pattern. They hide the keyboard, refill pickerItems,
     * pass the current label as the checked option, and write the chosen label back. No separate
     * code is stored.
     */
    private void showOperatingAreaPicker() {
        hideSoftInput();
        loadPickerItems(operatingAreas);

        String currentArea = tv_user_shop_area.getText().toString();

        ConfirmDialog confirmDialog = ConfirmDialog.create(context);
        confirmDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                tv_user_shop_area.setText(title);
            }
        }, pickerItems, "请选择经营面积",currentArea);
        confirmDialog.show();
    }

    /**
     * A new JDCityPicker is built on each open. The PRO_CITY_DIS mode asks for province, city and
     * district, so the district in onSelected is used directly. Cancelling keeps the earlier
     * selection.
     */
    private void showAddressPicker() {
        hideSoftInput();

        JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);

        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                receiverProvince = province.getName();
                receiverProvinceCode = province.getId();
                receiverCity = city.getName();
                receiverCityCode = city.getId();
                receiverRegion = district.getName();
                receiverRegionCode = district.getId();
                // The label joins the three names with commas, e.g. "Guangdong,Shenzhen,Nanshan".
                // The codes are kept only in the fields.
                tv_user_addr.setText(receiverProvince + "," + receiverCity + "," + receiverRegion);
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }

    private void showCustomerLevelPicker() {
        hideSoftInput();

        loadPickerItems(customerLevels);

        String currentLevel = tv_user_level.getText().toString();

        ConfirmDialog confirmDialog = ConfirmDialog.create(context);
        confirmDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                tv_user_level.setText(title);
            }
        }, pickerItems, "请选择消费等级",currentLevel);
        confirmDialog.show();
    }

    /**
     * Unlike the other fixed-list pickers, this one does not hide the soft keyboard first.
     */
    private void showManagerTypePicker() {
        loadPickerItems(shopTypes);
        String manageTypeName = tv_user_manager.getText().toString();

        ConfirmDialog confirmDialog = ConfirmDialog.create(context);
        confirmDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                tv_user_manager.setText(title);
            }
        }, pickerItems, "请选择经营类型",manageTypeName);
        confirmDialog.show();
    }

    /**
     * Does nothing until the relish dictionary has loaded with at least one entry.
     */
    private void showRelishPicker() {
        if (relishTypes != null && relishTypes.size() > 0) {
            loadRelishItems();
            String relish = tv_user_relish.getText().toString();

            ConfirmDialog confirmDialog = ConfirmDialog.create(context);
            confirmDialog.setOptionList(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, String title) {
                    tv_user_relish.setText(title);

                    if (relishTypes != null && relishTypes.size() > 0) {
                        // Maps the chosen label back to its value by scanning the whole list. If
                        // labels repeat, the last match wins; if none match, relishValue keeps its
                        // previous value.
                        for (RelishModel.RelishModelItem item : relishTypes) {
                            String name = item.getLabel();
                            String value = item.getValue();
                            if (name.equals(title)) {
                                relishValue = value;
                            }
                        }
                    }
                }
            }, pickerItems, "请选择主营风味",relish);
            confirmDialog.show();
        }
    }

    private void showReceiveTimePicker() {
        hideSoftInput();

        loadPickerItems(receiveTimeSlots);
        String timeStr = tv_user_shop_time.getText().toString();

        ConfirmDialog confirmDialog = ConfirmDialog.create(context);
        confirmDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                tv_user_shop_time.setText(title);
            }
        }, pickerItems, "请选择收货时间段",timeStr);
        confirmDialog.show();
    }

    /**
     * Mirrors showRelishPicker for the customer-type dictionary and does nothing until that
     * dictionary has loaded.
     */
    private void showUserTypePicker() {
        if (userTypes != null && userTypes.size() > 0) {
            loadUserTypeItems();
            String type = tv_user_type.getText().toString();

            ConfirmDialog confirmDialog = ConfirmDialog.create(context);
            confirmDialog.setOptionList(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, String title) {
                    tv_user_type.setText(title);

                    if (userTypes != null && userTypes.size() > 0) {
                        // Same label-to-value lookup as for relish. The last match wins and no
                        // match leaves userTypeValue unchanged.
                        for (RelishModel.RelishModelItem item : userTypes) {
                            String name = item.getLabel();
                            String value = item.getValue();
                            if (name.equals(title)) {
                                userTypeValue = value;
                            }
                        }
                    }

                }
            }, pickerItems, "请选择用户等级", type);
            confirmDialog.show();
        }
    }

    /**
     * tv_next works as both forward and back. Its text is what the click handler compares, so
     * these literals must stay equal to the one checked in bindListeners.
     */
    private void updateStepView() {
        if (stepOne) {
            tv_next.setText("下一步");
            tv_save.setVisibility(View.GONE);
            sv_one.setVisibility(View.VISIBLE);
            sv_two.setVisibility(View.GONE);
        } else {
            tv_next.setText("上一步");
            tv_save.setVisibility(View.VISIBLE);
            sv_one.setVisibility(View.GONE);
            sv_two.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    /**
     * Every handler is a SafeClickListener. Most open a picker, tv_next switches steps and tv_save
     * submits.
     */
    protected void bindListeners() {
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        tv_next.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                String currentText = tv_next.getText().toString();
                // The direction is chosen from the button text rather than stepOne; updateStepView
                // keeps the two in step.
                if ("下一步".equals(currentText)) {
                    boolean isAvaible = isInputValid();
                    if (!isAvaible) {//验证信息
                        return;
                    }
                    stepOne = false;
                } else {
                    stepOne = true;
                }
                updateStepView();
            }
        });

        tv_user_level.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showCustomerLevelPicker();
            }
        });
        tv_user_shop_area.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showOperatingAreaPicker();
            }
        });

        tv_user_type.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showUserTypePicker();
            }
        });

        tv_user_relish.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showRelishPicker();
            }
        });
        tv_user_manager.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showManagerTypePicker();
            }
        });

        tv_user_addr.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showAddressPicker();
            }
        });

        tv_user_shop_time.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showReceiveTimePicker();
            }
        });

        tv_user_logistics.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showLogisticsPicker();
            }
        });

        tv_sell_name.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showSalesmanPicker();
            }
        });

        // Fills the receiver phone with the stored username, or with an empty string when that is
        // empty. Nothing changes if no user info is stored.
        tv_consignee_phone.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                UserInfo userInfo = AppStorage.getUserInfo(EditInfoActivity.this);
                if (userInfo != null) {
                    String phone = userInfo.getUsername();
                    ev_consignee_phone.setText(StringUtils.isEmpty(phone) ? "" : phone);
                }
            }
        });


        tv_save.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                saveInfo();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * This screen does not register for events; it only posts StockInNotify after a save.
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Starts three independent requests whose completion order is not fixed. Errors are only
     * logged, so the matching pickers stay inactive.
     */
    @Override
    protected void initData() {
        super.initData();
        ShopApi.getDictByType("relish_type", new ApiCallback() {
            @Override
            public void onError(Exception ex, int id) {
                Logger.d("主营风味list error:" + ex);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("主营风味list:" + response);
                RelishModel resultModel = HttpUtils.parseJson(response, RelishModel.class);
                if (UserHelper.isSuccess(context, resultModel)) {
                    relishTypes = resultModel.getData();
                }
            }
        });

        ShopApi.getDictByType("customer_type", new ApiCallback() {
            @Override
            public void onError(Exception ex, int id) {
                Logger.d("用户等级list error:" + ex);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("用户等级list:" + response);
                RelishModel resultModel = HttpUtils.parseJson(response, RelishModel.class);
                if (UserHelper.isSuccess(context, resultModel)) {
                    userTypes = resultModel.getData();
                }
            }
        });

        ShopApi.getDictByType("register_type", new ApiCallback() {
            @Override
            public void onError(Exception ex, int id) {
                Logger.d("用户等级list error:" + ex);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取注册码开关list:" + response);
                RelishModel resultModel = HttpUtils.parseJson(response, RelishModel.class);
                if (UserHelper.isSuccess(context, resultModel)) {
                    // Only the first entry's value is read. "1" shows ll_ssfzr and any other value
                    // hides it; missing or empty data leaves the layout's default visibility.
                    if (resultModel.getData() != null && !resultModel.getData().isEmpty()) {
                        String linkStatus = resultModel.getData().get(0).getValue();
                        if ("1".equals(linkStatus)) {
                            ll_ssfzr.setVisibility(View.VISIBLE);
                        } else {
                            ll_ssfzr.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }

    /**
     * Binds the listeners, then applies the initial stepOne state so the first page and the "下一步"
     * text are shown.
     */
    @Override
    protected void initView() {
        super.initView();
        bindListeners();
        updateStepView();
    }
}
