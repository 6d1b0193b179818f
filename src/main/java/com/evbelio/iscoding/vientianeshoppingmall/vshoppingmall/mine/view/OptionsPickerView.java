/*
 * Builds its whole layout in code: a bar with cancel, title and confirm, a divider, then three
 * equal-width ListViews, all inside a Dialog pinned to the screen's bottom. Each ListView's
 * adapter is a Column holding that column's items and chosen index. setPicker stores the deeper
 * sources and fills the first column, and onItemChosen derives the other two columns from the
 * chosen indexes. Cancel only dismisses, so the indexes persist to the next show.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog with up to three linked columns, e.g. province, city and district. Choosing an
 * item in a column refills the columns to its right from their first item. "确定" hands the three
 * chosen indexes to the OnOptionsSelectListener; an empty column reports 0.
 */
public class OptionsPickerView {

    /**
     * Text colour of every unchosen item; the chosen item uses textColorCenter instead.
     */
    private static final int OTHER_TEXT_COLOR = Color.parseColor("#A8A8A8");

    private final OnOptionsSelectListener optionsSelectListener;
    private final int textColorCenter;
    private final int contentTextSize;
    private final Dialog dialog;
    private final Column[] columns = new Column[3];
    /**
     * Both start empty, so child() never receives null, even before setPicker runs.
     */
    private List<?> options2Source = Collections.emptyList();
    private List<?> options3Source = Collections.emptyList();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        this.optionsSelectListener = listener;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
        int padding = dp(context, 12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", padding);
        TextView title = barText(context, titleText, padding);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        TextView confirm = barText(context, "确定", padding);
        bar.addView(cancel);
        // Width 0 with weight 1 lets the title take all the space left over, which pushes cancel
        // and confirm to the two edges.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            ListView listView = new ListView(context);
            listView.setDivider(new ColorDrawable(dividerColor));
            listView.setDividerHeight(1);
            listView.setVerticalScrollBarEnabled(false);
            // The Column attaches itself to this ListView as both its adapter and its click
            // listener.
            columns[i] = new Column(i, listView);
            wheels.addView(listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 220)));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without reporting anything and leaves the columns' indexes as they
                // were.
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; then the three indexes and the tapped view go to
                // the listener.
                dialog.dismiss();
                if (optionsSelectListener != null) {
                    optionsSelectListener.onOptionsSelect(columns[0].index, columns[1].index, columns[2].index, v);
                }
            }
        });

        // Created after the click listeners, which read dialog only when clicked, and by then it
        // has been assigned.
        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * options2Items.get(i) holds the second column for item i of the first, and
     * options3Items.get(i).get(j) the third column for items i and j. The first item of each
     * column is chosen.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        // Null sources become empty lists, so the lookups in onItemChosen need no null checks.
        options2Source = options2Items != null ? options2Items : Collections.emptyList();
        options3Source = options3Items != null ? options3Items : Collections.emptyList();
        columns[0].setItems(options1Items);
        // Fills column 1 from options2Items[0] and column 2 from options3Items[0][0], with every
        // index at 0. setItems has already reset column 0's index.
        onItemChosen(0, 0);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Marks position in column level and refills the columns to its right.
     */
    private void onItemChosen(int level, int position) {
        columns[level].setIndex(position);
        if (level == 0) {
            // A new first-column choice replaces the second column and resets its index to 0. The
            // third-column lookup below reads that index, so this step must run first.
            columns[1].setItems(child(options2Source, position));
        }
        if (level <= 1) {
            // Example: tapping item 3 in column 0 gives column 2 = options3[3][0], and then
            // tapping item 2 in column 1 gives options3[3][2]. A tap in column 2 only marks its
            // index.
            columns[2].setItems(child(child(options3Source, columns[0].index), columns[1].index));
        }
    }

    private static List<?> child(List<?> parent, int index) {
        // An index past the end, or an element that is not a List (null included), yields an empty
        // column instead of throwing.
        return index < parent.size() && parent.get(index) instanceof List
                ? (List<?>) parent.get(index) : Collections.emptyList();
    }

    /**
     * Strings show as they are; other items by their getPickerViewText() if they have one, else
     * by toString().
     */
    private static String itemText(Object item) {
        if (item == null || item instanceof CharSequence) {
            return item == null ? "" : item.toString();
        }
        try {
            // getMethod finds public methods only, inherited ones included. A missing method,
            // blocked access or an exception thrown inside the method each land in the catch and
            // fall back to toString().
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    private static TextView barText(Context context, String text, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // All three bar texts share this colour; the title is recoloured black after this method
        // returns.
        textView.setTextColor(Color.parseColor("#21A8B6"));
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private static int dp(Context context, int value) {
        // applyDimension returns a float, and the cast truncates it: 12dp at density 2.625 gives
        // 31.5, stored as 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * One column: its items, the chosen index and the ListView that shows them.
     */
    private class Column extends BaseAdapter {

        private final ListView listView;
        private List<?> items = Collections.emptyList();
        private int index;

        /**
         * level is captured so that each click tells onItemChosen which column it came from.
         */
        Column(final int level, ListView listView) {
            this.listView = listView;
            listView.setAdapter(this);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onItemChosen(level, position);
                }
            });
        }

        void setItems(List<?> items) {
            // Null becomes empty. The index resets and the list scrolls back to its top, since old
            // positions have no meaning for the new items.
            this.items = items != null ? items : Collections.emptyList();
            index = 0;
            notifyDataSetChanged();
            listView.setSelection(0);
        }

        void setIndex(int index) {
            this.index = index;
            // A redraw is needed because each item's colour depends on index.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row view this adapter creates is a TextView, so a recycled convertView can be
            // cast.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                int padding = dp(parent.getContext(), 10);
                // Vertical padding is 10dp and horizontal padding half of it; at density 2 that is
                // 20px top and bottom and 10px at the sides.
                textView.setPadding(padding / 2, padding, padding / 2, padding);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                // Size is set only when a view is created, since recycled views keep it.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
            }
            // Text and colour are set on every call, because a recycled view still carries the
            // previous row's values.
            textView.setText(itemText(items.get(position)));
            textView.setTextColor(position == index ? textColorCenter : OTHER_TEXT_COLOR);
            return textView;
        }
    }
}
