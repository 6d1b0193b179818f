// Stand-in for citypickerview's CityPickerView, written for this project: a bottom dialog with three
// lists (province, city, district) filled from the app's assets/ChooseCity.json
// ([{name, code, citylist: [{name, code, arealist: [{name, code}]}]}]); confirm reports the chosen
// names and codes to the listener, cancel or back calls onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private static CityPickerView instance;
    private CityConfig config;
    private OnCityItemClickListener listener;

    public static CityPickerView getInstance() {
        if (instance == null) {
            instance = new CityPickerView();
        }
        return instance;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker(Context context) {
        final CityConfig cfg = config != null ? config : new CityConfig.Builder(context).build();
        final OnCityItemClickListener l = listener;
        // The data comes from the app's own asset, read again on every show; citypickerview ships
        // its city data inside the library, so an app without a valid ChooseCity.json gets empty
        // lists only with this stub.
        final JSONArray provinces = readProvinces(context);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(cfg.getTitleBackgroundColor());
        TextView cancel = text(context, cfg.getCancelText(), cfg.getCancelTextSize(), cfg.getCancelTextColor());
        TextView title = text(context, cfg.getTitle(), cfg.getTitleTextSize(), cfg.getTitleTextColor());
        TextView confirm = text(context, cfg.getConfirmText(), cfg.getConfirmTextSize(), cfg.getConfirmTextColor());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        LinearLayout lists = new LinearLayout(context);
        final Column provinceColumn = new Column(context, cfg);
        final Column cityColumn = new Column(context, cfg);
        final Column districtColumn = new Column(context, cfg);
        for (Column column : new Column[]{provinceColumn, cityColumn, districtColumn}) {
            // Each level is a plain scrolling ListView with 44dp rows, not one of citypickerview's
            // wheels, so visibleItemsCount only sets the column height: the default 5 gives 220dp.
            lists.addView(column.list, new LinearLayout.LayoutParams(0, rowHeight * cfg.getVisibleItemsCount(), 1));
        }
        root.addView(lists);

        provinceColumn.show(provinces, cfg.getDefaultProvinceName());
        cityColumn.show(children(provinceColumn, "citylist"), cfg.getDefaultCityName());
        districtColumn.show(children(cityColumn, "arealist"), cfg.getDefaultDistrict());
        provinceColumn.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A level changes only when a row is tapped, and the tapped row is shown with a
                // grey background; scrolling alone selects nothing, unlike the wheels, where the
                // centred row is the choice.
                provinceColumn.select(position);
                cityColumn.show(children(provinceColumn, "citylist"), null);
                districtColumn.show(children(cityColumn, "arealist"), null);
            }
        });
        cityColumn.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityColumn.select(position);
                districtColumn.show(children(cityColumn, "arealist"), null);
            }
        });
        districtColumn.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                districtColumn.select(position);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (l != null) {
                    l.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (l != null) {
                    // With empty lists, entry() gives an empty JSONObject, so optString hands the
                    // listener beans whose code and name are empty strings rather than a real
                    // place.
                    JSONObject p = provinceColumn.entry();
                    JSONObject c = cityColumn.entry();
                    JSONObject d = districtColumn.entry();
                    l.onSelected(new ProvinceBean(p.optString("code"), p.optString("name")),
                            new CityBean(c.optString("code"), c.optString("name")),
                            new DistrictBean(d.optString("code"), d.optString("name")));
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!cfg.isShowBackground()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    private static JSONArray children(Column parent, String key) {
        JSONArray array = parent.entry().optJSONArray(key);
        return array != null ? array : new JSONArray();
    }

    private static TextView text(Context context, String text, int size, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static JSONArray readProvinces(Context context) {
        try (InputStream in = context.getAssets().open("ChooseCity.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            return new JSONArray();
        }
    }

    /** One list of the dialog: the entries of one level and which of them is chosen. */
    private static class Column {
        final ListView list;
        final List<String> names = new ArrayList<>();
        final ArrayAdapter<String> adapter;
        JSONArray entries = new JSONArray();
        int selected;

        Column(Context context, CityConfig cfg) {
            list = new ListView(context);
            if (cfg.getCustomItemLayout() != 0 && cfg.getCustomItemTextViewId() != 0) {
                adapter = new ArrayAdapter<String>(context, cfg.getCustomItemLayout(), cfg.getCustomItemTextViewId(), names) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        return mark(super.getView(position, convertView, parent), position);
                    }
                };
            } else {
                adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        return mark(super.getView(position, convertView, parent), position);
                    }
                };
            }
            list.setAdapter(adapter);
        }

        View mark(View row, int position) {
            row.setBackgroundColor(position == selected ? 0xFFE0E0E0 : Color.TRANSPARENT);
            return row;
        }

        void show(JSONArray entries, String start) {
            this.entries = entries;
            names.clear();
            int found = -1;
            for (int i = 0; i < entries.length(); i++) {
                String name = entries.optJSONObject(i).optString("name");
                names.add(name);
                if (found < 0 && start != null && !start.isEmpty() && name.startsWith(start)) {
                    found = i;
                }
            }
            selected = Math.max(found, 0);
            adapter.notifyDataSetChanged();
            list.setSelection(selected);
        }

        void select(int position) {
            selected = position;
            adapter.notifyDataSetChanged();
        }

        JSONObject entry() {
            JSONObject entry = entries.optJSONObject(selected);
            return entry != null ? entry : new JSONObject();
        }
    }
}
