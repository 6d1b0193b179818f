/*
 * Binds the views of JournalismDetailsActivity by id and attaches a debounced click handler on the
 * search view that forwards to onViewClicked. unbind nulls those fields, detaches the click
 * handler and then runs the base unbind. Views inherited from BaseActivity are handled by
 * BaseActivity_ViewBinding through the super calls.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class JournalismDetailsActivity_ViewBinding extends BaseActivity_ViewBinding{
    private JournalismDetailsActivity target;
    /**
     * Keeps the search view after binding, because unbind nulls target.search and still needs the
     * view to remove its click listener.
     */
    private View search3;

    @UiThread
    public JournalismDetailsActivity_ViewBinding(JournalismDetailsActivity target) {
        // With no root given, the search starts from the window's decor view, so every id in the
        // activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JournalismDetailsActivity_ViewBinding(final JournalismDetailsActivity target, View source) {
        super(target,source);
        this.target = target;
        View view;
        // Looked up once without a type, because the same view serves both the field and the click
        // method. The message names both so a missing id reports either use.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        // castView checks the already found view is an ImageView and throws naming the field if it
        // is not.
        target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        search3 = view;
        // The debouncing listener filters out rapid repeat clicks, so onViewClicked runs once for
        // a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is final so the anonymous listener can capture it. Every click,
                // debounced, reaches onViewClicked with the clicked view.
                target.onViewClicked(clicked);
            }
        });


        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xw_detail_img_recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        target.xwDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.xw_detail_title_tv,
                "field 'xwDetailTitleTv'", TextView.class);
        target.xwDetailAuthorTv = Utils.findRequiredViewAsType(source, R.id.xw_detail_author_tv,
                "field 'xwDetailAuthorTv'", TextView.class);
        target.xwDetailSourceTv = Utils.findRequiredViewAsType(source, R.id.xw_detail_source_tv,
                "field 'xwDetailSourceTv'", TextView.class);
        target.xwDetailReadNumTv = Utils.findRequiredViewAsType(source, R.id.xw_detail_read_num_tv,
                "field 'xwDetailReadNumTv'", TextView.class);
        target.xwDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.xw_detail_time_tv,
                "field 'xwDetailTimeTv'", TextView.class);
        // viewLine is a plain View, so findRequiredView is enough and no type check is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.xw_line_view,
                "field 'viewLine'");

    }

    @Override
    public void unbind() {
        JournalismDetailsActivity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.recyclerView = null;
        target.xwDetailTitleTv = null;
        target.xwDetailAuthorTv = null;
        target.xwDetailSourceTv = null;
        target.xwDetailReadNumTv = null;
        target.xwDetailTimeTv = null;
        target.viewLine = null;

        // Removing the listener drops its captured reference to the activity. Nulling search3
        // afterwards leaves this binding holding no views.
        search3.setOnClickListener(null);
        search3 = null;

        // The base binding is cleared only after this class has released its own fields and
        // listener.
        super.unbind();
    }
}
