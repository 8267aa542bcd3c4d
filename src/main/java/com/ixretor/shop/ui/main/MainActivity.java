/*
 * Hosts the bottom-tab home screen and builds a different set of tabs and fragments for each user
 * role read from stored user info. initData works out the role and loads the cached cart. initView
 * then checks for an app update, builds the tabs for that role and wires a tab listener that
 * switches the fragment and the status bar style. Cart prices are refreshed by sending the cart's
 * SKU ids to the server, writing the returned prices back into stored cart data and posting
 * NotifyAmount. TabSelection events let other screens jump to a tab, using the isShopMode and
 * isBuser flags set in initView to pick which layout's indices apply.
 */
package com.ixretor.shop.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.AppUtils2;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.fragment.FragmentSwitcher;
import com.ixretor.shop.AppApplication;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.api.model.ProductPriceResponse;
import com.ixretor.shop.model.VersionResponse;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyAmount;
import com.ixretor.shop.event.TabSelection;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.customer.CustomerHomeFragment;
import com.ixretor.shop.ui.customer.CustomerMeFragment;
import com.ixretor.shop.ui.main.buser.BuserHomeFragment;
import com.ixretor.shop.ui.main.buser.BuserMineFragment;
import com.ixretor.shop.ui.main.collect.CollectFragment;
import com.ixretor.shop.ui.main.collect.CollectMeFragment;
import com.ixretor.shop.ui.main.collect.CollectReturnFragment;
import com.ixretor.shop.ui.main.driver.DriverMeFragment;
import com.ixretor.shop.ui.main.driver.ReturnFragment;
import com.ixretor.shop.ui.main.driver.WaybillFragment;
import com.ixretor.shop.ui.main.home.ClassifyFragment;
import com.ixretor.shop.ui.main.home.HomeFragment;
import com.ixretor.shop.ui.main.home.MineFragment;
import com.ixretor.shop.ui.main.home.ShopCartFragment;
import com.ixretor.shop.ui.main.store.StockinFragment;
import com.ixretor.shop.ui.main.store.StockoutFragment;
import com.ixretor.shop.ui.main.store.StoreMeFragment;
import com.ixretor.shop.ui.order.CouponActivity;
import com.ixretor.shop.ui.salesman.SalesManBuserHomeFragment;
import com.ixretor.shop.ui.salesman.SalesManClassifyFragment;
import com.ixretor.shop.ui.salesman.SalesManMineFragment;
import com.ixretor.shop.ui.salesman.SalesManShopCartFragment;
import com.ixretor.shop.utils.TabEntity;
import com.samluys.tablib.CustomTabEntity;
import com.samluys.tablib.OnTabSelectListener;
import com.samluys.tablib.QFBottomTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The tab layout, the switcher and the role are instance state shared by initView, the tab
 * listeners, loadCartData and onEvent. Fragments that onEvent must reach are kept in fields. The
 * rest exist only inside the listener that captures them.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.mTabLayout_3)
    QFBottomTabLayout mTabLayout_3;

    /**
     * Created in initView against content_layout. Every tab change and every onEvent branch shows
     * fragments through it, so it must exist before any TabSelection event arrives. onDestroy sets
     * it back to null.
     */
    FragmentSwitcher fragmentSwitcher;

    /**
     * Holds the part of the first stored role before "_", so a stored role "3_x" yields "3". It
     * falls back to "0" when the role can't be read.
     */
    String role;
    //购物车列表
    String skuIds;
    /**
     * Filled from AppStorage by loadCartData. The price callbacks read this field when their
     * response arrives, so if loadCartData runs again first, the newer list is the one that gets
     * priced and saved.
     */
    List<CartResponse.CartItem> cartItems = new ArrayList<>();

    /**
     * These are fields rather than locals because onEvent shows them after initView returns. Only
     * those created by the active role's branch of initView are set.
     */
    MineFragment mineFragment;
    ClassifyFragment classifyFragment;
    ShopCartFragment shopCartFragment;
    SalesManShopCartFragment salesManShopCartFragment;
    SalesManClassifyFragment salesManClassifyFragment;
    SalesManBuserHomeFragment salesManBuserHomeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Time in ms of the last back press that showed the exit toast. Because it starts at 0, the
     * first press is always treated as a first press.
     */
    long lastBackPressTime;

    /**
     * onEvent below receives the TabSelection events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    //状态栏样式：1 或 2
    private void applyStatusBarStyle(int type) {
        // Style 1 keeps content below the status bar and colours the bar white with dark text.
        // Style 2 only makes the bar transparent with dark text, so content extends under it. Type
        // 0, or any other value, leaves the current style unchanged. Each call builds a new
        // ImmersionBar setup and applies it with init.
        switch (type) {
            case 0:
                break;
            case 1:
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.transparentStatusBar();
                immersionBar.fitsSystemWindows(true);
                immersionBar.statusBarDarkFont(true);
                immersionBar.statusBarColor(R.color.white);
                immersionBar.init();
                break;
            case 2:
                ImmersionBar immersionBar2 = ImmersionBar.with(this);
                immersionBar2.transparentStatusBar();
                immersionBar2.statusBarDarkFont(true);
                immersionBar2.init();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * 读取缓存中的购物车数据(需要请求接口获取商品价格)
     */
    private void loadCartData() {
        // The cart is re-read from storage on every call and replaces the previous list, so edits
        // saved by other screens are picked up.
        cartItems = AppStorage.getCartItems(context);
        // Cleared first so that an empty cart leaves no ids from an earlier call to be sent again.
        skuIds = null;
        if (cartItems != null && cartItems.size() > 0) {
            List<String> params = new ArrayList<>();
            for (int i = 0; i < cartItems.size(); i++) {
                CartResponse.CartItem cartItem = cartItems.get(i);
                // Small customers are priced by skuId and big customers by userSkuId. Other roles
                // add no ids, and the request below is only made for "0" and "1".
                if ("0".equals(role)) {
                    //小客户
                    params.add(cartItem.getSkuId() + "");
                } else if ("1".equals(role)) {
                    //大客户
                    params.add(cartItem.getUserSkuId() + "");
                }
            }
            // Two items with ids 5 and 7 give one comma-joined string of both ids, sent in a
            // single request.
            skuIds = OrderStatusUtil.joinWithComma(params);
        } else if (AppStorage.getToken(this) != null) {
            // With no cart items there is nothing to price, so the amount notification is posted
            // directly, but only when a token is stored.
            EventBus.getDefault().post(new NotifyAmount(1));
        }

        // The endpoint is chosen by the same role split as the id list above, so the kind of id
        // sent always matches the endpoint.
        if (!StringUtils.isEmpty(skuIds)) {
            if ("0".equals(role)) {
                //小客户
                ShopApi.getSkuList(skuIds, new ApiCallback() {
                    @Override
                    public void onError(Exception e, int errorCode) {
                        // Failures are only logged, and the stored prices stay as they were.
                        Logger.d("获取购物车数据 error:" + e);
                    }

                    @Override
                    public void onSuccess(String response, int retValue) {
                        Logger.d("获取购物车数据:" + response);
                        ProductPriceResponse priceResponse = HttpUtils.parseJson(response, ProductPriceResponse.class);
                        // Prices are applied only when UserHelper accepts the parsed response.
                        if (UserHelper.isSuccess(context, priceResponse)) {
                            applyCartPrices(priceResponse, cartItems);
                        }
                    }
                });
            } else if ("1".equals(role)) {
                //大客户
                ShopApi.getBigUserSkuList(skuIds, new ApiCallback() {
                    @Override
                    public void onError(Exception e, int errorCode) {
                        Logger.d("大客户获取购物车数据 error:" + e);
                    }

                    @Override
                    public void onSuccess(String response, int retValue) {
                        Logger.d("大客户获取购物车数据:" + response);
                        ProductPriceResponse priceResponse = HttpUtils.parseJson(response, ProductPriceResponse.class);
                        if (UserHelper.isSuccess(context, priceResponse)) {
                            applyCartPrices(priceResponse, cartItems);
                        }
                    }
                });
            }
        }
    }

    /**
     * 购物车中价格数据
     */
    private void applyCartPrices(ProductPriceResponse priceResponse, List<CartResponse.CartItem> cartItems) {
        // A null response changes nothing and posts no event.
        if (priceResponse != null) {
            List<ProductPriceResponse.ProductPrice> data = priceResponse.getData();
            // For each cart item, every returned price is scanned, and platformPrice is copied
            // from any price whose id equals the item's skuId. Items without a match keep their
            // previous price. For example, a cart with skus 5 and 7 and one returned price for id
            // 7 updates only item 7.
            for (CartResponse.CartItem cartItem : cartItems) {
                Long skuId = cartItem.getSkuId();
                for (ProductPriceResponse.ProductPrice price : data) {
                    if (skuId.equals(price.getId())) {
                        cartItem.setPlatformPrice(price.getPlatformPrice());
                    }
                }
            }
            // The whole list, updated or not, is saved back as a new CartResponse. NotifyAmount(1)
            // then tells listeners to refresh.
            CartResponse cartResponse = new CartResponse();
            cartResponse.setData(cartItems);
            AppStorage.saveCart(context, cartResponse);

            EventBus.getDefault().post(new NotifyAmount(1));
        }
    }

    @Override
    protected void initData() {
        // Default used when the stored roles can't be read.
        role = "0";//默认是小客户
        //用户角色
        try {
            // Only the first role is used. No user info, an empty roles list or a non-string entry
            // throws here; the exception is caught and role stays "0".
            role = ((String) AppStorage.getUserInfo(context).getRoles().get(0)).split("_")[0];
            Logger.d("用户角色:" + role);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run after role is set, because loadCartData chooses both the ids and the endpoint
        // by role.
        loadCartData();
    }

    /**
     * True only for role "0". It sends onEvent to the indices of the four-tab layout.
     */
    boolean isShopMode = false;

    /**
     * Static, so the value is shared across instances and outlives this activity. In this class it
     * is assigned only in initView and read only in onEvent.
     */
    public static boolean isBuser;
    /**
     * Set false by event 44 and true by event 33 in onEvent.
     */
    public static boolean isBigCustomerSelected = false;

    /**
     * Reads role, so it relies on initData having run first. A role that matches none of the
     * branches gets no tabs and no fragment.
     */
    @Override
    protected void initView() {
        //版本升级检查
        ShopApi.getMobileUpdateDetail(new ApiCallback2() {
            @Override
            public void onSuccess(String data, int code) {
                Logger.d("版本更新检查:" + data);
                VersionResponse versionResponse = HttpUtils.parseJson(data, VersionResponse.class);
                if (UserHelper.isSuccess(context, versionResponse)) {
                    VersionResponse.Data versionData = versionResponse.getData();
                    // The dialog appears only when the server's version code is strictly greater
                    // than the installed one. Server 12 against installed 11 shows it; equal codes
                    // show nothing.
                    if (versionData != null && versionData.getCode() > AppUtils2.getVersionCode(MainActivity.this)) {
                        AppApplication.instance.showUpdateDialog(MainActivity.this, versionData.getStatus(), versionData.getNote());
                    }
                }
            }
        });

        // Built before the role branches because each branch immediately shows its first fragment
        // through it.
        fragmentSwitcher = FragmentSwitcher.create(getSupportFragmentManager(), R.id.content_layout);
        if ("0".equals(role)) {
            // isShopMode and isBuser choose the branch taken in onEvent. Only roles "0" and "1"
            // set them, and role "7" clears isBuser. Other roles leave isShopMode false and keep
            // whatever value the static isBuser already had.
            isShopMode = true;
            isBuser = false;
            //小客户
            HomeFragment homeFragment = HomeFragment.newInstance();
            classifyFragment = ClassifyFragment.newInstance();
            shopCartFragment = ShopCartFragment.newInstance();
            mineFragment = MineFragment.newInstance();
            // Home is shown before the tabs are built, and it matches position 0 in the listener
            // below.
            fragmentSwitcher.show(homeFragment, null);
            // The titles, selected icons and unselected icons are indexed together, so the three
            // arrays must keep the same length and order. The loop counts by titles, so a shorter
            // icon array would throw.
            String[] titles = {"首页", "分类", "购物车", "我的"};
            int[] tabUnselectedIcons = {R.mipmap.home_normal, R.mipmap.categories_normal, R.mipmap.shop_cart_normal, R.mipmap.mine_normal};
            int[] tabSelectedIcons = {R.mipmap.home_selector, R.mipmap.categories_selector, R.mipmap.shop_cart_selector, R.mipmap.mine_selector};

            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (int i = 0, size = titles.length; i < size; i++) {
                tabEntities.add(new TabEntity(titles[i], tabSelectedIcons[i], tabUnselectedIcons[i]));
            }
            mTabLayout_3.setTabData(tabEntities);
            applyStatusBarStyle(2);

            // Of the four overrides only d has a body. Its switch maps each position to the entry
            // at the same index in titles.
            mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void a(int position) {
                }

                @Override
                public void b(int position) {
                }

                @Override
                public void c(int position) {
                }

                @Override
                public void d(int position) {
                    switch (position) {
                        case 0:
                            applyStatusBarStyle(2);
                            fragmentSwitcher.show(homeFragment, null);
                            break;
                        case 1:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(classifyFragment, null);
                            break;
                        case 2:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(shopCartFragment, null);

                            // The cart tab re-reads the cart and requests fresh prices every time
                            // it is opened.
                            loadCartData();
                            break;
                        case 3:
                            applyStatusBarStyle(2);
                            fragmentSwitcher.show(mineFragment, null);
                            break;
                    }
                }
            });
        } else if ("1".equals(role)) {
            isShopMode = false;
            isBuser = true;
            //大客户
            BuserHomeFragment buserHomeFragment = BuserHomeFragment.newInstance();
            // Assigned to the field rather than a local so that onEvent's big-customer branch can
            // show it.
            shopCartFragment = ShopCartFragment.newInstance();
            BuserMineFragment buserMineFragment = BuserMineFragment.newInstance();
            fragmentSwitcher.show(buserHomeFragment, null);
            String[] titles = {"商品", "购物车", "我的"};
            int[] tabUnselectedIcons = {R.mipmap.home_normal, R.mipmap.shop_cart_normal, R.mipmap.mine_normal};
            int[] tabSelectedIcons = {R.mipmap.home_selector, R.mipmap.shop_cart_selector, R.mipmap.mine_selector};
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (int i = 0, size = titles.length; i < size; i++) {
                tabEntities.add(new TabEntity(titles[i], tabSelectedIcons[i], tabUnselectedIcons[i]));
            }
            mTabLayout_3.setTabData(tabEntities);
            applyStatusBarStyle(1);

            mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void a(int position) {
                }

                @Override
                public void b(int position) {
                }

                @Override
                public void c(int position) {
                }

                @Override
                public void d(int position) {
                    switch (position) {
                        case 0:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(buserHomeFragment, null);
                            break;
                        case 1:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(shopCartFragment, null);
                            break;
                        case 2:
                            applyStatusBarStyle(2);
                            fragmentSwitcher.show(buserMineFragment, null);
                            break;
                    }
                }
            });
        } else if ("8".equals(role)) {
            //揽件
            CollectMeFragment collectMeFragment = CollectMeFragment.newInstance();
            CollectFragment collectFragment = CollectFragment.newInstance();
            CollectReturnFragment collectReturnFragment = CollectReturnFragment.newInstance();
            // Pickup opens on its first tab. In this branch no status bar style is applied until a
            // tab is picked.
            fragmentSwitcher.show(collectFragment, null);
            String[] titles = {"揽件", "退货", "我的"};
            int[] tabUnselectedIcons = {R.mipmap.yundan_normal, R.mipmap.return_normal, R.mipmap.mine_normal};
            int[] tabSelectedIcons = {R.mipmap.yundan_selector, R.mipmap.return_selector, R.mipmap.mine_selector};
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (int i = 0, size = titles.length; i < size; i++) {
                tabEntities.add(new TabEntity(titles[i], tabSelectedIcons[i], tabUnselectedIcons[i]));
            }
            mTabLayout_3.setTabData(tabEntities);

            mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void a(int position) {
                }

                @Override
                public void b(int position) {
                }

                @Override
                public void c(int position) {
                }

                @Override
                public void d(int position) {
                    switch (position) {
                        case 0:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(collectFragment, null);
                            break;
                        case 1:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(collectReturnFragment, null);
                            break;
                        case 2:
                            applyStatusBarStyle(2);
                            fragmentSwitcher.show(collectMeFragment, null);
                            break;
                    }
                }
            });
        } else if ("9".equals(role)) {
            //仓库
            StoreMeFragment storeMeFragment = StoreMeFragment.newInstance();
            StockinFragment stockinFragment = StockinFragment.newInstance();
            StockoutFragment stockoutFragment = StockoutFragment.newInstance();
            // Warehouse opens on stock-in. As with pickup, the status bar style is only set once a
            // tab is picked.
            fragmentSwitcher.show(stockinFragment, null);
            String[] titles = {"入库", "出库", "我的"};
            int[] tabUnselectedIcons = {R.mipmap.stock_in_normal, R.mipmap.stock_out_normal, R.mipmap.mine_normal};
            int[] tabSelectedIcons = {R.mipmap.stock_in_selector, R.mipmap.stock_out_selector, R.mipmap.mine_selector};
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (int i = 0, size = titles.length; i < size; i++) {
                tabEntities.add(new TabEntity(titles[i], tabSelectedIcons[i], tabUnselectedIcons[i]));
            }
            mTabLayout_3.setTabData(tabEntities);

            mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void a(int position) {
                }

                @Override
                public void b(int position) {
                }

                @Override
                public void c(int position) {
                }

                @Override
                public void d(int position) {
                    switch (position) {
                        case 0:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(stockinFragment, null);
                            break;
                        case 1:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(stockoutFragment, null);
                            break;
                        case 2:
                            applyStatusBarStyle(2);
                            fragmentSwitcher.show(storeMeFragment, null);
                            break;
                    }
                }
            });
        } else if ("3".equals(role)) {
            //司机
            DriverMeFragment driverMeFragment = DriverMeFragment.newInstance();
            WaybillFragment waybillFragment = WaybillFragment.newInstance();
            ReturnFragment returnFragment = ReturnFragment.newInstance();
            // Driver opens on the waybill tab. The style is set only from the listener.
            fragmentSwitcher.show(waybillFragment, null);
            String[] titles = {"运单", "退货", "我的"};
            int[] tabUnselectedIcons = {R.mipmap.yundan_normal, R.mipmap.return_normal, R.mipmap.mine_normal};
            int[] tabSelectedIcons = {R.mipmap.yundan_selector, R.mipmap.return_selector, R.mipmap.mine_selector};
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (int i = 0, size = titles.length; i < size; i++) {
                tabEntities.add(new TabEntity(titles[i], tabSelectedIcons[i], tabUnselectedIcons[i]));
            }
            mTabLayout_3.setTabData(tabEntities);

            mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void a(int position) {
                }

                @Override
                public void b(int position) {
                }

                @Override
                public void c(int position) {
                }

                @Override
                public void d(int position) {
                    switch (position) {
                        case 0:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(waybillFragment, null);
                            break;
                        case 1:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(returnFragment, null);
                            break;
                        case 2:
                            applyStatusBarStyle(2);
                            fragmentSwitcher.show(driverMeFragment, null);
                            break;
                    }
                }
            });
        } else if ("7".equals(role)) {
            //业务员
            isBuser = false;
            // Every salesman login resets the stored first-login and receiver data. It also
            // replaces both the regular and the salesman carts with one empty list, so no cart
            // from a previous session carries over.
            AppStorage.saveSalesManFirstLogin(this, "", "", "0", "");
            AppStorage.saveSalesManReceiver(this, "", "", "");
            List<CartResponse.CartItem> items = new ArrayList<>();
            CartResponse cartRsp = new CartResponse();
            cartRsp.setData(items);
            AppStorage.saveCart(this, cartRsp);
            AppStorage.saveSalesManCart(this, cartRsp);

            salesManBuserHomeFragment = SalesManBuserHomeFragment.newInstance();//业务员选择进入大客户端
            salesManClassifyFragment = SalesManClassifyFragment.newInstance();
            salesManShopCartFragment = SalesManShopCartFragment.newInstance();
            SalesManMineFragment salesManMineFragment = SalesManMineFragment.newInstance();
            // Opens on the classify page. Event 33, or the stored big-customer flag when tab 0 is
            // picked, switches to the big-customer home instead.
            fragmentSwitcher.show(salesManClassifyFragment, null);
            String[] titles = {"首页", "购物车", "我的"};
            int[] tabUnselectedIcons = {R.mipmap.home_normal, R.mipmap.shop_cart_normal, R.mipmap.mine_normal};
            int[] tabSelectedIcons = {R.mipmap.home_selector, R.mipmap.shop_cart_selector, R.mipmap.mine_selector};
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (int i = 0, size = titles.length; i < size; i++) {
                tabEntities.add(new TabEntity(titles[i], tabSelectedIcons[i], tabUnselectedIcons[i]));
            }
            mTabLayout_3.setTabData(tabEntities);
            applyStatusBarStyle(1);

            mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void a(int position) {
                }

                @Override
                public void b(int position) {
                }

                @Override
                public void c(int position) {
                }

                @Override
                public void d(int position) {
                    switch (position) {
                        case 0:
                            applyStatusBarStyle(1);
                            // Position 0 serves both salesman modes, and AppStorage decides which
                            // home is shown. The field is read at click time, so a fragment
                            // replaced by event 33 is the one displayed.
                            if (AppStorage.isSalesManBigCustom(context)) {
                                fragmentSwitcher.show(salesManBuserHomeFragment, null);
                            } else {
                                fragmentSwitcher.show(salesManClassifyFragment, null);
                            }
                            break;
                        case 1:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(salesManShopCartFragment, null);
                            // Re-reads the cart from storage on every visit to this tab.
                            loadCartData();
                            break;
                        case 2:
                            applyStatusBarStyle(2);
                            fragmentSwitcher.show(salesManMineFragment, null);
                            break;
                    }
                }
            });
        } else if ("4".equals(role)) {
            //客服
            CustomerHomeFragment customerHomeFragment = CustomerHomeFragment.newInstance();
            CustomerMeFragment customerMeFragment = CustomerMeFragment.newInstance();
            // Customer service gets two tabs, opening on its home fragment.
            fragmentSwitcher.show(customerHomeFragment, null);
            String[] titles = {"首页", "我的"};
            int[] tabUnselectedIcons = {R.mipmap.home_normal, R.mipmap.mine_normal};
            int[] tabSelectedIcons = {R.mipmap.home_selector, R.mipmap.mine_selector};
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (int i = 0, size = titles.length; i < size; i++) {
                tabEntities.add(new TabEntity(titles[i], tabSelectedIcons[i], tabUnselectedIcons[i]));
            }
            mTabLayout_3.setTabData(tabEntities);
            applyStatusBarStyle(1);

            mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void a(int position) {
                }

                @Override
                public void b(int position) {
                }

                @Override
                public void c(int position) {
                }

                @Override
                public void d(int position) {
                    switch (position) {
                        case 0:
                            applyStatusBarStyle(1);
                            fragmentSwitcher.show(customerHomeFragment, null);
                            break;
                        case 1:
                            applyStatusBarStyle(2);
                            fragmentSwitcher.show(customerMeFragment, null);
                            loadCartData();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and returns true, so the default back handling never runs for it.
        // Other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last recorded one only shows the toast and
            // restarts the window. Presses at 10000 and 11500 ms are 1500 apart, so the second
            // exits. Presses at 10000 and 12500 are 2500 apart, so the second only shows the toast
            // again.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000) {
                showToast("再按一次退出程序", 4);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // finish closes this activity, and System.exit then ends the whole process.
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the destroyed activity no longer holds the switcher.
        fragmentSwitcher = null;
    }

    /**
     * Delivered on the main thread because it swaps fragments and moves the tab indicator. Indices
     * mean different things per layout: 1 to 3 for role "0", 2 for the big-customer layout, and
     * 44, 33 and 22 for the salesman layout. Any other index does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabSelection tabSelection) {
        Log.e("TAG", "onEvent: " + tabSelection.tabIndex);
        if (isShopMode) {
            switch (tabSelection.tabIndex) {
                case 1:
                    applyStatusBarStyle(1);
                    fragmentSwitcher.show(classifyFragment, null);
                    // setCurrentTab keeps the tab bar in step with the fragment shown from code.
                    mTabLayout_3.setCurrentTab(1);
                    break;
                case 2:
                    applyStatusBarStyle(1);
                    fragmentSwitcher.show(shopCartFragment, null);
                    mTabLayout_3.setCurrentTab(2);
                    break;
                case 3:
                    fragmentSwitcher.show(mineFragment, null);
                    mTabLayout_3.setCurrentTab(3);

                    // Besides switching to the mine tab, this event also opens CouponActivity with
                    // 0.
                    CouponActivity.start(context, 0);
                    break;
            }
        } else {
            if (isBuser) {
                // The big-customer layout has three tabs, so event index 2, the cart, maps to tab
                // position 1.
                if (tabSelection.tabIndex == 2) {
                    applyStatusBarStyle(1);
                    fragmentSwitcher.show(shopCartFragment, null);
                    mTabLayout_3.setCurrentTab(1);
                }
            } else {
                //业务员选择进入大客户端
                switch (tabSelection.tabIndex) {
                    case 44:
                        //进入首页，进入小客户模式
                        isBigCustomerSelected = false;
                        applyStatusBarStyle(1);
                        fragmentSwitcher.show(salesManClassifyFragment, null);
                        mTabLayout_3.setCurrentTab(0);
                        break;
                    case 33:
                        //大客户选择确定进入大客户端模式
                        Log.e("选择大客户选择", "onEvent: ");
                        applyStatusBarStyle(1);
                        isBigCustomerSelected = true;
                        // A fresh instance replaces the field each time this event arrives. The
                        // salesman listener's position 0 then shows this new instance rather than
                        // the one created in initView.
                        salesManBuserHomeFragment = SalesManBuserHomeFragment.newInstance();
                        fragmentSwitcher.show(salesManBuserHomeFragment, null);
                        mTabLayout_3.setCurrentTab(0);
                        break;
                    case 22:
                        // The cart is position 1 among the salesman's three tabs.
                        applyStatusBarStyle(1);
                        fragmentSwitcher.show(salesManShopCartFragment, null);
                        mTabLayout_3.setCurrentTab(1);
                        break;
                }
            }
        }
    }
}
