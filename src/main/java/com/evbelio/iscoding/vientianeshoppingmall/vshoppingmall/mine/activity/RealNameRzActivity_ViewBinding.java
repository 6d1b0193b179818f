/*
 * Connects RealNameRzActivity's annotated fields to views found under a source view and sends
 * clicks on five views to its onViewClicked. The constructor must run before the activity uses
 * those fields. unbind clears the fields and the listeners, and it may be called only once per
 * binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class RealNameRzActivity_ViewBinding implements Unbinder {
    private RealNameRzActivity target;

    /**
     * Clickable views kept so that unbind can remove their listeners: save, the front, back and
     * handheld photo slots, and head_back, in that order.
     */
    private View view2131297534;
    private View view2131296439;
    private View view2131296436;
    private View view2131296437;
    private View view2131296711;

    @UiThread
    public RealNameRzActivity_ViewBinding(RealNameRzActivity target) {
        // The one-argument form uses the activity window's decor view as the source, so the lookup
        // covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameRzActivity_ViewBinding(final RealNameRzActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired lookups throw an IllegalStateException naming the field when
        // the id is absent from source, so a layout that drops one of these ids fails here at bind
        // time.
        target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        view2131297534 = view;
        // Each listener forwards to onViewClicked through ButterKnife's debouncing listener, which
        // drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputTruenameEdit = Utils.findRequiredViewAsType(source, R.id.input_truename_edit, "field 'inputTruenameEdit'", EditText.class);
        target.inputCardEdit = Utils.findRequiredViewAsType(source, R.id.input_card_edit, "field 'inputCardEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.card_z_icon, "field 'cardZIcon' and method 'onViewClicked'");
        target.cardZIcon = Utils.castView(view, R.id.card_z_icon, "field 'cardZIcon'", ImageView.class);
        view2131296439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_f_icon, "field 'cardFIcon' and method 'onViewClicked'");
        target.cardFIcon = Utils.castView(view, R.id.card_f_icon, "field 'cardFIcon'", ImageView.class);
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_sc_icon, "field 'scIcon' and method 'onViewClicked'");
        target.scIcon = Utils.castView(view, R.id.card_sc_icon, "field 'scIcon'", ImageView.class);
        view2131296437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // head_back has no field in the activity; only its view is kept, so that unbind can clear
        // its listener.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        view2131296711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameRzActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.save = null;
        target.inputTruenameEdit = null;
        target.inputCardEdit = null;
        target.cardZIcon = null;
        target.cardFIcon = null;
        target.scIcon = null;

        // The listeners are removed as well as the references dropped, so the views no longer hold
        // anonymous listeners that capture the activity.
        view2131297534.setOnClickListener(null);
        view2131297534 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296711.setOnClickListener(null);
        view2131296711 = null;
    }
}
