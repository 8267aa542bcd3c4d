/*
 * Runs a two-page registration form for a shop account and sends it to the server through ShopApi.
 * initData fetches three dictionary lists in the background: flavour labels, customer-type labels,
 * and a switch that shows or hides one section. The pick* methods open ConfirmDialog or
 * JDCityPicker choosers, write the chosen label into a TextView and, where needed, a matching code
 * into a field. The next button runs checkFirstStep before it shows page two. The save button runs
 * submitRegister, which re-validates, builds a RegisterRequest and, on success, finishes the
 * activity; that posts a NotifyPayload. Choosing a company route loads the salesman list that
 * pickSalesman later reads.
 */
package com.ixretor.shop.ui.login;

import android.os.CountDownTimer;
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
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CompanyResponse;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.model.RegisterRequest;
import com.ixretor.shop.model.RelishModel;
import com.ixretor.shop.model.UserListResponse;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyPayload;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses showToast, showLoading, hideLoading, hideSoftInput and mContext, all inherited from
 * BaseActivity. Every picker and network callback writes into the fields below, and only
 * submitRegister reads all of them together.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * Its visibility is set only by the register_type dictionary reply in initData. Until that
     * reply arrives it keeps the visibility from the layout.
     */
    @BindView(R.id.ll_ssfzr)
    LinearLayout ll_ssfzr;

    /**
     * sv_one and sv_two are the two form pages. updateStepView keeps exactly one of them visible.
     */
    @BindView(R.id.sv_one)
    ScrollView sv_one;
    @BindView(R.id.sv_two)
    ScrollView sv_two;

    /**
     * Serves both as the send-code button and as the countdown label; startCountdown disables it
     * while the countdown runs.
     */
    @BindView(R.id.tv_user_code)
    TextView tv_user_code;
    @BindView(R.id.ev_user_phone)
    EditTextWithDel ev_user_phone;
    @BindView(R.id.ev_user_code)
    EditTextWithDel ev_user_code;
    @BindView(R.id.ev_user_pwd)
    EditTextWithDel ev_user_pwd;
    @BindView(R.id.ev_user_shop)
    EditTextWithDel ev_user_shop;
    @BindView(R.id.tv_user_type)
    TextView tv_user_type;
    @BindView(R.id.tv_user_manager)
    TextView tv_user_manager;
    @BindView(R.id.tv_user_relish)
    TextView tv_user_relish;
    @BindView(R.id.tv_user_level)
    TextView tv_user_level;
    @BindView(R.id.tv_user_shop_area)
    TextView tv_user_shop_area;
    @BindView(R.id.ev_consignee_name)
    EditTextWithDel ev_consignee_name;
    @BindView(R.id.ev_consignee_phone)
    EditTextWithDel ev_consignee_phone;
    @BindView(R.id.et_consignee_addrdesc)
    EditTextWithDel et_consignee_addrdesc;
    @BindView(R.id.tv_consignee_phone)
    TextView tv_consignee_phone;
    @BindView(R.id.tv_user_addr)
    TextView tv_user_addr;
    @BindView(R.id.tv_user_shop_time)
    TextView tv_user_shop_time;
    @BindView(R.id.ev_user_wx)
    EditTextWithDel ev_user_wx;
    @BindView(R.id.tv_user_logistics)
    TextView tv_user_logistics;
    @BindView(R.id.tv_sell_name)
    TextView tv_sell_name;
    @BindView(R.id.ev_sell_code)
    EditTextWithDel ev_sell_code;

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Non-null only while a countdown is running. startCountdown uses it as a re-entry guard, and
     * onFinish and onDestroy reset it to null.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Dictionary codes that match the labels chosen in pickMainRelish and pickUserType. Each stays
     * null until a chosen label matches a dictionary item, and the validators reject a null code.
     */
    String mainRelishValue;
    String userTypeValue;
    /**
     * Selects the page that updateStepView shows. The tv_next handler flips it, so it starts on
     * page one.
     */
    boolean isFirstStep = true;
    /**
     * One list shared by every fixed-list picker. Each fill method clears it first, so entries
     * from the previous picker never carry over.
     */
    List<LineOption> options = new ArrayList<>();
    /**
     * Parallel lists filled in the same order, so a name's index in salesmanNames is also the
     * index of its item in salesmanItems.
     */
    List<UserListResponse.UserItem> salesmanItems = new ArrayList<>();
    List<String> salesmanNames = new ArrayList<>();
    /**
     * Stay null until the matching initData request succeeds. The pickers that read them return
     * early while they are null or empty.
     */
    List<RelishModel.RelishModelItem> relishItems;
    List<RelishModel.RelishModelItem> userTypeItems;
    /**
     * Fixed choices for the pickers. The chosen label text, not its index, is what ends up in the
     * request.
     */
    String[] shopTypes = new String[]{"超市", "便利店", "酒店", "餐馆", "网吧", "旅店", "食堂", "学校", "工地", "公司", "厂子", "其他"};
    String[] shopTimeSlots = new String[]{"上午7:00~8:00", "上午8:00~9:00", "上午9:00~12:00", "下午14:00~16:00", "下午16:00~18:00"};
    String[] shopAreas = new String[]{"小于100㎡", "大于100㎡,小于300㎡", "大于300㎡,小于500㎡", "大于500㎡"};
    String[] customerLevels = new String[]{"等级A级", "等级B级", "等级C级", "等级D级"};
    /**
     * Set together from one company-route selection in pickLogistics. companyId and lineId must
     * hold decimal numbers, because submitRegister passes them to Long.valueOf.
     */
    String lineId, lineName, companyId, companyName;

    /**
     * Set only by the address picker's onSelected. The view shows the names, and the request
     * carries both the names and the codes.
     */
    String provinceName, cityName, regionName;
    String provinceCode, cityCode, regionCode;
    /**
     * Set only when a salesman is picked. loadSalesmen clears the displayed name but leaves these
     * two fields as they are.
     */
    Long salesmanId;
    String salesmanName;

    /**
     * Validates the page-one inputs in a fixed order and stops at the first failure with a toast,
     * so the user sees one problem at a time. It returns true only when every check passes, and
     * that is what lets the next button advance.
     */
    private boolean checkFirstStep() {
        String phone = ev_user_phone.getText().toString();
        String smsCode = ev_user_code.getText().toString();
        String pwd = ev_user_pwd.getText().toString();
        String shopName = ev_user_shop.getText().toString();
        String userType = tv_user_type.getText().toString();
        String mngmt = tv_user_manager.getText().toString();
        String userMainRelish = tv_user_relish.getText().toString();
        String consumptionLevel = tv_user_level.getText().toString();
        String shopArea = tv_user_shop_area.getText().toString();

        if (StringUtils.isEmpty(phone)) {
            showToast("手机号不能为空", 4);
            return false;
        }
        if (!StringFormatter.isValidPhone(phone)) {
            showToast("手机号格式不正确", 4);
            return false;
        }
        if (StringUtils.isEmpty(smsCode)) {
            showToast("验证码不能为空", 4);
            return false;
        }
        if (StringUtils.isEmpty(pwd)) {
            showToast("密码不能为空", 4);
            return false;
        }
        if (StringUtils.isEmpty(shopName)) {
            showToast("饭店名称不能为空", 4);
            return false;
        }
        if (StringUtils.isEmpty(userType)) {
            showToast("请选择客户类型", 4);
            return false;
        }
        // A label alone is not enough: the code found for it in pickMainRelish must also be set.
        if (StringUtils.isEmpty(userMainRelish) || mainRelishValue == null) {
            showToast("请选择主营风味", 4);
            return false;
        }
        if (StringUtils.isEmpty(mngmt)) {
            showToast("请选择经营类型", 4);
            return false;
        }
        if (StringUtils.isEmpty(consumptionLevel)) {
            showToast("请选择消费等级", 4);
            return false;
        }
        if (StringUtils.isEmpty(shopArea)) {
            showToast("请选择经营面积", 4);
            return false;
        }
        // Both ids come from the same route selection, so either one being empty means no route
        // has been picked yet.
        if (StringUtils.isEmpty(companyId) || StringUtils.isEmpty(lineId)) {
            showToast("请选择归属路线", 4);
            return false;
        }
        return true;
    }

    /**
     * Called only from the save button, which is visible only on page two. It re-runs the page-one
     * checks, adds a userTypeValue check, then checks the page-two fields in order and returns
     * after the first toast. Once everything passes it sends one registration request.
     */
    private void submitRegister() {
        final String phone = ev_user_phone.getText().toString();
        final String smsCode = ev_user_code.getText().toString();
        final String pwd = ev_user_pwd.getText().toString();
        final String shopName = ev_user_shop.getText().toString();
        final String userType = tv_user_type.getText().toString();
        final String mngmt = tv_user_manager.getText().toString();
        final String userMainRelish = tv_user_relish.getText().toString();
        final String consumptionLevel = tv_user_level.getText().toString();
        final String shopArea = tv_user_shop_area.getText().toString();
        final String consignee_name = ev_consignee_name.getText().toString();
        final String consignee_phone = ev_consignee_phone.getText().toString();
        final String consignee_addr = et_consignee_addrdesc.getText().toString();
        final String consignee_time = tv_user_shop_time.getText().toString();
        final String user_wx = ev_user_wx.getText().toString();
        final String sellName = tv_sell_name.getText().toString();
        final String sellCode = ev_sell_code.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast("手机号不能为空", 4);
            return;
        }
        if (!StringFormatter.isValidPhone(phone)) {
            showToast("手机号格式不正确", 4);
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            showToast("验证码不能为空", 4);
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            showToast("密码不能为空", 4);
            return;
        }
        if (StringUtils.isEmpty(shopName)) {
            showToast("饭店名称不能为空", 4);
            return;
        }
        // Unlike checkFirstStep, this step also requires the customer-type code, not just the
        // label text.
        if (StringUtils.isEmpty(userType) || userTypeValue == null) {
            showToast("请选择客户类型", 4);
            return;
        }
        if (StringUtils.isEmpty(userMainRelish) || mainRelishValue == null) {
            showToast("请选择主营风味", 4);
            return;
        }
        if (StringUtils.isEmpty(mngmt)) {
            showToast("请选择经营类型", 4);
            return;
        }
        if (StringUtils.isEmpty(consumptionLevel)) {
            showToast("请选择消费等级", 4);
            return;
        }
        if (StringUtils.isEmpty(shopArea)) {
            showToast("请选择经营面积", 4);
            return;
        }
        if (StringUtils.isEmpty(companyId) || StringUtils.isEmpty(lineId)) {
            showToast("请选择归属路线", 4);
            return;
        }
        if (StringUtils.isEmpty(consignee_name)) {
            showToast("收货人姓名不能为空", 4);
            return;
        }
        if (StringUtils.isEmpty(consignee_phone)) {
            showToast("收货人手机不能为空", 4);
            return;
        }
        // The address is judged by the fields the city picker sets, not by the text in
        // tv_user_addr.
        if (StringUtils.isEmpty(provinceName) || StringUtils.isEmpty(cityName) || StringUtils.isEmpty(regionName)) {
            showToast("请选择收货地址", 4);
            return;
        }
        if (StringUtils.isEmpty(consignee_addr)) {
            showToast("收货详细地址不能为空", 4);
            return;
        }
        if (StringUtils.isEmpty(consignee_time)) {
            showToast("请选择收货时间段", 4);
            return;
        }
        if (StringUtils.isEmpty(user_wx)) {
            showToast("客户微信不能为空", 4);
            return;
        }
        if (StringUtils.isEmpty(sellName)) {
            showToast("销售员姓名不能为空", 4);
            return;
        }
        if (StringUtils.isEmpty(sellCode)) {
            showToast("注册授权码不能为空", 4);
            return;
        }


        // Every value set here has passed a check above, except the salesman id and name, which
        // are copied as they stand.
        RegisterRequest request = new RegisterRequest();
        request.setCode(smsCode);
        // The check on companyId and lineId above guarantees they are non-empty. Long.valueOf
        // would throw NumberFormatException on non-numeric text.
        request.setCompanyId(Long.valueOf(companyId));
        request.setCompanyName(companyName);
        request.setLineId(Long.valueOf(lineId));
        request.setLineName(lineName);
        request.setHotelname(shopName);
        request.setPhone(phone);
        request.setPassword(pwd);
        request.setMainRelishName(userMainRelish);
        // Concatenating with an empty string turns the codes into String arguments. They are
        // already checked as non-null, so "null" never reaches the request.
        request.setMainRelish("" + mainRelishValue);
        request.setUserType("" + userTypeValue);
        request.setUserTypeName(userType);
        request.setCustomerLevel(consumptionLevel);
        request.setOperatingArea(shopArea);
        request.setManageTypeName(mngmt);
        request.setReceiverName(consignee_name);
        request.setReceiverPhone(consignee_phone);
        request.setReceiverProvince(provinceName);
        request.setReceiverProvinceCode(provinceCode);
        request.setReceiverCity(cityName);
        request.setReceiverCityCode(cityCode);
        request.setReceiverRegion(regionName);
        request.setReceiverRegionCode(regionCode);
        request.setReceiverDetailAddress(consignee_addr);
        request.setReceiverTimeframe(consignee_time);
        request.setReceiverWx(user_wx);
        request.setSalesmanId(salesmanId);
        request.setSalesmanName(salesmanName);
        request.setAuthCode(sellCode);
        // Both outcomes call hideLoading. Only a reply that UserHelper.isSuccess accepts closes
        // the screen; any other reply keeps the form so the user can correct it.
        ShopApi.registerUserInfo(request, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("2b注册 error:" + e);
                hideLoading();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("2b注册:" + response);
                hideLoading();
                CompanyResponse baseEntity = HttpUtils.parseJson(response, CompanyResponse.class);
                if (UserHelper.isSuccess(mContext, baseEntity)) {
                    showToast("注册成功", 1);
                    // finish is overridden below, so a successful registration also posts a
                    // NotifyPayload.
                    finish();
                }
            }
        });

    }

    /**
     * Rebuilds the shared options list with one LineOption per label, in array order. For example,
     * customerLevels gives four entries, with index 0 holding the first label.
     */
    private void fillOptions(final String[] shopTypes) {
        options.clear();
        LineOption defaultOption = new LineOption();
        for (String pid : shopTypes) {
            LineOption option = new LineOption(pid);
            options.add(option);
        }
    }

    /**
     * Mirrors relishItems into options label by label. The dialog index and the dictionary index
     * therefore match, although the click handler looks items up by label instead.
     */
    private void fillRelishOptions() {
        options.clear();
        LineOption defaultOption = new LineOption();
        for (int i = 0; i < relishItems.size(); i++) {
            String label = relishItems.get(i).getLabel();
            LineOption option = new LineOption(label);
            options.add(option);
        }
    }

    /**
     * Same as fillRelishOptions, but it reads from the customer-type dictionary.
     */
    private void fillUserTypeOptions() {
        options.clear();
        LineOption defaultOption = new LineOption();
        for (int i = 0; i < userTypeItems.size(); i++) {
            String label = userTypeItems.get(i).getLabel();
            LineOption option = new LineOption(label);
            options.add(option);
        }
    }

    /**
     * Fetches the salesmen for one company with role argument "7" and rebuilds the parallel
     * salesman lists. The displayed name is cleared right away, so a salesman from the previous
     * company is no longer shown.
     */
    private void loadSalesmen(String companyId) {
        tv_sell_name.setText("");
        // A new list object is assigned instead of clearing the old one. A salesman dialog that is
        // already open keeps the list it captured, and its indexes stay valid.
        salesmanItems = new ArrayList<>();
        salesmanNames.clear();
        ShopApi.getCompanyRoles(companyId, "7", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取平台业务员 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取平台业务员:" + response);
                UserListResponse baseEntity = HttpUtils.parseJson(response, UserListResponse.class);
                if (UserHelper.isSuccess(mContext, baseEntity)) {
                    // On a non-success response both lists stay empty, so no names from an
                    // earlier company remain pickable.
                    salesmanItems = baseEntity.getData();

                    salesmanNames.clear();
                    // getData may be null; in that case salesmanItems stays null and salesmanNames
                    // stays empty, so the salesman picker offers nothing.
                    if (salesmanItems != null && salesmanItems.size() > 0) {
                        for (UserListResponse.UserItem logisticItem : salesmanItems) {
                            salesmanNames.add(logisticItem.getNickName());
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads all companies with their routes, then shows a chooser. The chooser's callback sets the
     * company and route fields and starts loadSalesmen, so a salesman can only be listed after a
     * route is chosen.
     */
    private void pickLogistics() {
        showLoading(mContext);
        ShopApi.getCompanyList(new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取所有公司 error:" + e);

                hideLoading();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取所有公司:" + response);

                hideLoading();
                CompanyResponse baseEntity = HttpUtils.parseJson(response, CompanyResponse.class);
                if (UserHelper.isSuccess(mContext, baseEntity)) {
                    List<CompanyResponse.CompanyItem> companyItems = baseEntity.getData();
                    ConfirmDialog addressDialog = ConfirmDialog.create(mContext);
                    addressDialog.setCompanyData(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int i, String s) {
                            // the selection arrives as "companyId,lineId_companyName,lineName"
                            String[] sles = s.split("_");
                            if (sles != null) {
                                String ids = sles[0];
                                // Index 1 exists only when the string contains an underscore; the
                                // same holds for the comma splits below.
                                String result = sles[1];
                                tv_user_logistics.setText(result);
                                String[] ids1 = ids.split(",");
                                companyId = ids1[0];
                                lineId = ids1[1];
                                String[] result1 = result.split(",");
                                companyName = result1[0];
                                lineName = result1[1];
                                // Picking a new route always reloads the salesman list for that
                                // company.
                                loadSalesmen(companyId);
                            }
                        }
                    }, companyItems);
                    addressDialog.show();
                }
            }
        });
    }

    /**
     * Builds its own option list from salesmanNames, not the shared options list. It is empty
     * until loadSalesmen has succeeded, and then the dialog has nothing to choose.
     */
    private void pickSalesman() {
        List<LineOption> options1 = new ArrayList<>();
        LineOption lineOption = new LineOption();
        for (String salesName : salesmanNames) {
            LineOption lineOption1 = new LineOption(salesName);
            options1.add(lineOption1);
        }
        // Captured when the dialog opens, so it stays paired with the names snapshot in options1
        // even if loadSalesmen replaces the field later.
        final List<UserListResponse.UserItem> items = salesmanItems;
        // The current name is passed to the dialog, which gets the existing selection as its last
        // argument.
        String salesName = tv_sell_name.getText().toString();
        ConfirmDialog addressDialog = ConfirmDialog.create(mContext);
        addressDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int i, String s) {
                tv_sell_name.setText(s);
                // Position i in the name list maps directly into the items captured with the
                // names, because both were filled in one loop.
                UserListResponse.UserItem salesmanItem = items.get(i);
                salesmanId = salesmanItem.getId();
                salesmanName = salesmanItem.getNickName();
            }
        }, options1, "请选择销售员姓名", salesName);
        addressDialog.show();
    }

    /**
     * Fills the shared list with the area labels and shows them. Only the label text is kept; no
     * code is stored for it.
     */
    private void pickShopArea() {
        hideSoftInput();
        fillOptions(shopAreas);
        String result = tv_user_shop_area.getText().toString();
        ConfirmDialog addressDialog = ConfirmDialog.create(mContext);
        addressDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int i, String s) {
                tv_user_shop_area.setText(s);
            }
        }, options, "请选择经营面积", result);
        addressDialog.show();
    }

    /**
     * Starts a one-minute lockout on the send-code button. A second call while a countdown is
     * running does nothing.
     */
    private void startCountdown() {
        if (mCountDownTimer != null) {
            return;
        }
        tv_user_code.setEnabled(false);
        // Runs for 60 000 ms with a tick every 1 000 ms. Each tick writes the remaining seconds,
        // found by integer division of the remaining time, into the button label.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onFinish() {
                // Clearing the field here is what lets a later startCountdown call run again.
                mCountDownTimer = null;
                tv_user_code.setText("获取验证码");
                tv_user_code.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tv_user_code.setText((millisUntilFinished / 1001) + " s");
            }

        };
        mCountDownTimer.start();
    }

    /**
     * Opens a province/city/district picker and stores the name and id of each level for
     * submitRegister.
     */
    private void pickAddress() {
        hideSoftInput();
        JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig config = new JDCityConfig.Builder().build();
        // The three-level mode is why onSelected always receives a province, a city and a
        // district.
        config.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(config);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                provinceName = province.getName();
                provinceCode = province.getId();
                cityName = city.getName();
                cityCode = city.getId();
                regionName = district.getName();
                regionCode = district.getId();
                // The display text joins the three names with commas, while the separate fields
                // keep what the request uses.
                tv_user_addr.setText(provinceName + "," + cityName + "," + regionName);
            }

            // Cancelling leaves any earlier address selection unchanged.
            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }

    /**
     * Needs a non-empty phone number only; the format check happens later in the validators. The
     * countdown starts before the request is sent, so the button stays locked for the full minute
     * even when sending fails.
     */
    private void sendSmsCode() {
        String phone = ev_user_phone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
            return;
        }

        startCountdown();
        // The second argument "0" is passed to ShopApi.sendSms as given.
        ShopApi.sendSms(phone, "0", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("发送注册短信 error:" + e);
                hideLoading();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("发送注册短信:" + response);

                hideLoading();
                CompanyResponse baseEntity = HttpUtils.parseJson(response, CompanyResponse.class);
                if (UserHelper.isSuccess(mContext, baseEntity)) {
                    showToast("发送成功", 1);
                }
            }
        });
    }

    /**
     * Fills the shared list with the level labels and shows the dialog with the current text
     * preselected. Only the chosen label is stored.
     */
    private void pickCustomerLevel() {
        hideSoftInput();
        fillOptions(customerLevels);
        String result = tv_user_level.getText().toString();
        ConfirmDialog addressDialog = ConfirmDialog.create(mContext);
        addressDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int i, String s) {
                tv_user_level.setText(s);
            }
        }, options, "请选择消费等级", result);
        addressDialog.show();
    }

    /**
     * This picker does not call hideSoftInput, unlike the other fixed-list pickers.
     */
    private void pickManageType() {
        fillOptions(shopTypes);
        String result = tv_user_manager.getText().toString();
        ConfirmDialog addressDialog = ConfirmDialog.create(mContext);
        addressDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int i, String s) {
                tv_user_manager.setText(s);
            }
        }, options, "请选择经营类型", result);
        addressDialog.show();
    }

    /**
     * Returns silently until the relish_type dictionary has loaded, so tapping it early does
     * nothing.
     */
    private void pickMainRelish() {
        if (relishItems == null || relishItems.size() <= 0) return;
        fillRelishOptions();
        String result = tv_user_relish.getText().toString();
        ConfirmDialog addressDialog = ConfirmDialog.create(mContext);
        addressDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int i, String s) {
                tv_user_relish.setText(s);
                if (relishItems != null && relishItems.size() > 0) {
                    // The loop does not stop at the first match, so if two items share a label,
                    // the value of the last one wins. If no label matches, mainRelishValue keeps
                    // its previous value.
                    for (RelishModel.RelishModelItem modelItem : relishItems) {
                        String label = modelItem.getLabel();
                        String value = modelItem.getValue();
                        if (label.equals(s)) {
                            mainRelishValue = value;
                        }
                    }
                }
            }
        }, options, "请选择主营风味", result);
        addressDialog.show();
    }

    /**
     * Same pattern as the other fixed-list pickers, using the delivery time-slot labels.
     */
    private void pickReceiveTime() {
        hideSoftInput();
        fillOptions(shopTimeSlots);

        String result = tv_user_shop_time.getText().toString();
        ConfirmDialog addressDialog = ConfirmDialog.create(mContext);
        addressDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int i, String s) {
                tv_user_shop_time.setText(s);
            }
        }, options, "请选择收货时间段", result);
        addressDialog.show();
    }

    /**
     * Returns silently until the customer_type dictionary has loaded; after that it behaves like
     * pickMainRelish.
     */
    private void pickUserType() {
        if (userTypeItems == null || userTypeItems.size() <= 0) return;
        fillUserTypeOptions();
        String result = tv_user_type.getText().toString();
        ConfirmDialog addressDialog = ConfirmDialog.create(mContext);
        addressDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int i, String s) {
                tv_user_type.setText(s);
                if (userTypeItems != null && userTypeItems.size() > 0) {
                    // As in pickMainRelish, the last item whose label matches sets userTypeValue.
                    for (RelishModel.RelishModelItem modelItem : userTypeItems) {
                        String label = modelItem.getLabel();
                        String value = modelItem.getValue();
                        if (label.equals(s)) {
                            userTypeValue = value;
                        }
                    }
                }
            }
        }, options, "请选择用户等级", result);
        addressDialog.show();
    }


    /**
     * Every way of closing this screen passes through here. This includes the close icon and a
     * successful registration, and each posts a NotifyPayload after super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new NotifyPayload());
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching the views after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Switches the next button's label, the save button and the visible page to match isFirstStep.
     * The tv_next handler decides direction by reading the label set here.
     */
    private void updateStepView() {
        if (isFirstStep) {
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

    /**
     * Returns false to BaseActivity. The activity still posts to EventBus.getDefault() in finish,
     * and posting does not need the poster to be registered.
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Sends three independent dictionary requests with no ordering between them. Each success
     * fills its own field or view, and a failure is only logged, which leaves the matching picker
     * inactive or the section at its layout default.
     */
    @Override
    protected void initData() {
        super.initData();
        ShopApi.getDictByType("relish_type", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("主营风味list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("主营风味list:" + response);
                RelishModel baseEntity = HttpUtils.parseJson(response, RelishModel.class);
                if (UserHelper.isSuccess(mContext, baseEntity)) {
                    relishItems = baseEntity.getData();
                }
            }
        });
        ShopApi.getDictByType("customer_type", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("用户等级list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("用户等级list:" + response);
                RelishModel baseEntity = HttpUtils.parseJson(response, RelishModel.class);
                if (UserHelper.isSuccess(mContext, baseEntity)) {
                    userTypeItems = baseEntity.getData();
                }
            }
        });
        // The switch is read only from the first dictionary item. A value of "1" shows ll_ssfzr
        // and any other value hides it; an empty list changes nothing.
        ShopApi.getDictByType("register_type", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("用户等级list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取注册码开关list:" + response);
                RelishModel baseEntity = HttpUtils.parseJson(response, RelishModel.class);
                if (UserHelper.isSuccess(mContext, baseEntity)) {
                    if (baseEntity.getData() != null && !baseEntity.getData().isEmpty()) {
                        if ("1".equals(baseEntity.getData().get(0).getValue())) {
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
     * Listeners are attached first, then updateStepView shows page one, because isFirstStep starts
     * true.
     */
    @Override
    protected void initView() {
        super.initView();

        bindListeners();
        updateStepView();
    }

    /**
     * Each tappable view is wrapped in SafeClickListener and forwards to one pick or action
     * method.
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
                String s = tv_next.getText().toString();
                // The direction comes from the label updateStepView last set. Moving forward needs
                // checkFirstStep to pass, while going back is always allowed and keeps every
                // entered value.
                if ("下一步".equals(s)) {
                    if (checkFirstStep()) {
                        isFirstStep = false;
                    } else {
                        return;
                    }
                } else {
                    isFirstStep = true;
                }
                updateStepView();
            }
        });
        tv_user_level.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                pickCustomerLevel();
            }
        });
        tv_user_shop_area.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                pickShopArea();
            }
        });

        tv_user_type.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                pickUserType();
            }
        });

        tv_user_relish.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                pickMainRelish();
            }
        });

        tv_user_manager.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                pickManageType();
            }
        });

        tv_user_addr.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                pickAddress();
            }
        });
        tv_user_shop_time.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                pickReceiveTime();
            }
        });

        tv_user_logistics.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                pickLogistics();
            }
        });
        tv_sell_name.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                pickSalesman();
            }
        });
        tv_user_code.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                sendSmsCode();
            }
        });

        // Copies whatever the account phone field holds into the consignee phone, without checking
        // it.
        tv_consignee_phone.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                String phone = ev_user_phone.getText().toString();
                ev_consignee_phone.setText(phone);
            }
        });

        // Save is visible only on page two, so submitRegister runs only after page one has passed
        // checkFirstStep at least once.
        tv_save.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                submitRegister();
            }
        });
    }

}
