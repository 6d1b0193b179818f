// Stand-in for base-adapter-helper, written for this project.
package com.joanzapata.android;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one row view of a QuickAdapter and caches the child views looked up in it.
 */
public class BaseAdapterHelper {

    private final SparseArray<View> views = new SparseArray<>();
    final View convertView;

    BaseAdapterHelper(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
