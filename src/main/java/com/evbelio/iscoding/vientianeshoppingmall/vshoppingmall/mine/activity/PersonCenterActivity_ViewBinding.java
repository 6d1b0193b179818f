/*
 * Connects a PersonCenterActivity to its layout: each field the activity declares gets the view
 * with the matching id, and six views send their clicks to the activity's onViewClicked. The
 * constructor looks up every view in the source view, which by default is the window's decor view.
 * Required lookups throw if an id is missing, and the cast throws if a view has the wrong type.
 * Each clickable view is also kept in a private field of this class, so that unbind can later
 * clear both the activity's fields and those listeners. unbind works only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonCenterActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity is held here until unbind; null marks the bindings as cleared and makes a
     * second unbind throw.
     */
    private PersonCenterActivity target;

    /**
     * Each of the six number-named fields keeps one view that was given a click listener, so
     * unbind can remove it; three of them (back, nickname row, birthday row) have no matching
     * field on the activity.
     */
    private View view2131297534;
    private View view2131297373;
    private View view2131297368;
    private View view2131296711;
    private View view2131297375;
    private View view2131297380;

    @UiThread
    public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set when this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'titleTv'", TextView.class);
        // Save is both a field and a click target, so it is found untyped once, cast for the
        // field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.save, "field 'saveTv' and method 'onViewClicked'");
        target.saveTv = Utils.castView(view, R.id.save, "field 'saveTv'", TextView.class);
        view2131297534 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled. Every listener here calls the same onViewClicked with the clicked view, so the
        // activity must tell clicks apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_info_head_icon, "field 'personInfoHeadIcon' and method 'onViewClicked'");
        target.personInfoHeadIcon = Utils.castView(view, R.id.person_info_head_icon, "field 'personInfoHeadIcon'", CircleImageView.class);
        view2131297373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.personInfoNameTv = Utils.findRequiredViewAsType(source, R.id.person_info_name_tv, "field 'personInfoNameTv'", TextView.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.person_info_nickname_tv, "field 'nicknameTv'", TextView.class);
        target.personSexManRadio = Utils.findRequiredViewAsType(source, R.id.person_sex_man_radio, "field 'personSexManRadio'", RadioButton.class);
        target.personSexGirlRadio = Utils.findRequiredViewAsType(source, R.id.person_sex_girl_radio, "field 'personSexGirlRadio'", RadioButton.class);
        target.personInfoRadioGroup = Utils.findRequiredViewAsType(source, R.id.person_info_radioGroup, "field 'personInfoRadioGroup'", RadioGroup.class);
        target.personInfoBirthdayTv = Utils.findRequiredViewAsType(source, R.id.person_info_birthday_tv, "field 'personInfoBirthdayTv'", TextView.class);
        target.personAgentTv = Utils.findRequiredViewAsType(source, R.id.person_agent_tv, "field 'personAgentTv'", TextView.class);
        target.detailsAddress = Utils.findRequiredViewAsType(source, R.id.person_agent_address_details_tv, "field 'detailsAddress'", TextView.class);
        target.personAgentAddressTv = Utils.findRequiredViewAsType(source, R.id.person_agent_address_tv, "field 'personAgentAddressTv'", TextView.class);
        target.personAgentTitleTv = Utils.findRequiredViewAsType(source, R.id.person_agent_title_tv, "field 'personAgentTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.person_agent_icon, "field 'personAgentIcon' and method 'onViewClicked'");
        target.personAgentIcon = Utils.castView(view, R.id.person_agent_icon, "field 'personAgentIcon'", ImageView.class);
        view2131297368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.personInfoAgentLine = Utils.findRequiredViewAsType(source, R.id.person_info_agent_line, "field 'personInfoAgentLine'", AutoLinearLayout.class);
        // The back view is only wired for clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        view2131296711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_info_nickname_line, "method 'onViewClicked'");
        view2131297375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_birthday_line, "method 'onViewClicked'");
        view2131297380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version so these fields and listeners are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        PersonCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views after unbind.
        target.titleTv = null;
        target.saveTv = null;
        target.personInfoHeadIcon = null;
        target.personInfoNameTv = null;
        target.nicknameTv = null;
        target.personSexManRadio = null;
        target.personSexGirlRadio = null;
        target.personInfoRadioGroup = null;
        target.personInfoBirthdayTv = null;
        target.personAgentTv = null;
        target.detailsAddress = null;
        target.personAgentAddressTv = null;
        target.personAgentTitleTv = null;
        target.personAgentIcon = null;
        target.personInfoAgentLine = null;

        // Each listener captures the activity, so it is removed before the reference is dropped;
        // otherwise the views would keep the activity reachable.
        view2131297534.setOnClickListener(null);
        view2131297534 = null;
        view2131297373.setOnClickListener(null);
        view2131297373 = null;
        view2131297368.setOnClickListener(null);
        view2131297368 = null;
        view2131296711.setOnClickListener(null);
        view2131296711 = null;
        view2131297375.setOnClickListener(null);
        view2131297375 = null;
        view2131297380.setOnClickListener(null);
        view2131297380 = null;
    }
}
