package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Stand-in for CityPickerView's JD-style picker (com.lljjcoder, not served). It reads the
 * province / city / district tree from assets/city_data.json and lets the user pick one level
 * after the other in a list dialog; backing out of a list reports onCancel.
 */
public class JDCityPicker {

    private Context context;
    private JDCityConfig config = new JDCityConfig();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        try (InputStream in = context.getAssets().open("city_data.json")) {
            JSONArray provinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            pick("省份", provinces, new Step() {
                @Override
                public void picked(final JSONObject province) {
                    pick("城市", province.optJSONArray("cityList"), new Step() {
                        @Override
                        public void picked(final JSONObject city) {
                            if (config.getShowType() == JDCityConfig.ShowType.PRO_CITY) {
                                done(province, city, null);
                                return;
                            }
                            pick("区县", city.optJSONArray("cityList"), new Step() {
                                @Override
                                public void picked(JSONObject district) {
                                    done(province, city, district);
                                }
                            });
                        }
                    });
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    private interface Step {
        void picked(JSONObject item);
    }

    private void pick(String title, final JSONArray items, final Step step) {
        final int count = items == null ? 0 : items.length();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = items.optJSONObject(i).optString("name");
        }
        // The stub opens a new list dialog for each level, and backing out of any of them reports
        // onCancel; JDCityPicker itself shows one popup window with a tab for each level.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        step.picked(items.optJSONObject(which));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }

    private void done(JSONObject province, JSONObject city, JSONObject district) {
        if (listener == null) {
            return;
        }
        listener.onSelected(new ProvinceBean(province.optString("id"), province.optString("name")),
                new CityBean(city.optString("id"), city.optString("name")),
                district == null ? null : new DistrictBean(district.optString("id"), district.optString("name")));
    }
}
