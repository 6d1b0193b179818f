/*
 * Connects MineFragment to its layout. The constructor looks up each required view in the source
 * tree, stores the typed ones in the fragment's fields, and gives every clickable id a listener
 * that forwards to onViewClicked. Clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners and drop the references. The base binding class is set up
 * first and released last, around this class's own work, and unbind may run only once because the
 * target field doubles as the already-unbound flag.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment from construction until unbind, and is null afterwards.
 */
public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MineFragment target;

    /**
     * One field for each clickable id, seventeen in all, matching the ids in MineFragment's click
     * annotation; each exists only so unbind can reach that view again.
     */
    private View mineHeadIconView;
    private View mineOrderLineView;
    private View mineSetIconView;
    private View mineCollectLineView;
    private View mineMessageLineView;
    private View minePointLineView;
    private View mineTjLineView;
    private View mineInviteFriendLineView;
    private View mineHelpCenterLineView;
    private View mineSafeCenterLineView;
    private View mineServiceCenterLineView;
    private View mineTeamworkLineView;
    private View mineLookLineView;
    private View mineCouponLineView;
    private View mineSignInLineView;
    private View mineDanceCoinView;
    private View mineDanceCourseView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        // Base bindings run first, so any fields declared in BaseFragment are set before this
        // class assigns its own.
        super(target, source);

        this.target = target;

        View view;
        // The avatar is both a field and a click target, so it is found once, cast to
        // CircleImageView, then given the listener; a missing id or a wrong view type throws
        // IllegalStateException, and the quoted text names the field in the message.
        view = Utils.findRequiredView(source, R.id.mine_head_icon, "field 'mineHeadIcon' and method 'onViewClicked'");
        target.mineHeadIcon = Utils.castView(view, R.id.mine_head_icon, "field 'mineHeadIcon'", CircleImageView.class);
        mineHeadIconView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, which keeps a double tap
        // from starting the same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views are assigned with a type check and get no listener and no field here,
        // so unbind only nulls them on the target.
        target.mineUsernameTv = Utils.findRequiredViewAsType(source, R.id.mine_username_tv, "field 'mineUsernameTv'", TextView.class);
        target.mineOrderXinIcon = Utils.findRequiredViewAsType(source, R.id.mine_order_xin_icon, "field 'mineOrderXinIcon'", ImageView.class);
        target.mine_point_tv = Utils.findRequiredViewAsType(source, R.id.mine_point_tv, "field 'mine_point_tv'", TextView.class);
        target.mine_coupon_tv = Utils.findRequiredViewAsType(source, R.id.mine_coupon_tv, "field 'mine_coupon_tv'", TextView.class);
        target.mine_snail_bi_tv = Utils.findRequiredViewAsType(source, R.id.mine_snail_bi_tv, "field 'mine_snail_bi_tv'", TextView.class);
        target.gradeIcon = Utils.findRequiredViewAsType(source, R.id.mine_grade_icon, "field 'gradeIcon'", ImageView.class);
        target.gradeTv = Utils.findRequiredViewAsType(source, R.id.mine_grade_tv, "field 'gradeTv'", TextView.class);
        // From here on each row is needed only for its click: the view is looked up, kept in its
        // field and given the same forwarding listener, and the fragment gets no reference to it.
        view = Utils.findRequiredView(source, R.id.mine_order_line, "method 'onViewClicked'");
        mineOrderLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_set_icon, "method 'onViewClicked'");
        mineSetIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_collect_line, "method 'onViewClicked'");
        mineCollectLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_message_line, "method 'onViewClicked'");
        mineMessageLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_point_line, "method 'onViewClicked'");
        minePointLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_tj_line, "method 'onViewClicked'");
        mineTjLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_invite_friend_line, "method 'onViewClicked'");
        mineInviteFriendLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_help_center_line, "method 'onViewClicked'");
        mineHelpCenterLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_safe_center_line, "method 'onViewClicked'");
        mineSafeCenterLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_service_center_line, "method 'onViewClicked'");
        mineServiceCenterLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The teamwork row is wired like the others; the fact that it skips the login check comes
        // from onViewClicked, not from this binding.
        view = Utils.findRequiredView(source, R.id.mine_teamwork_line, "method 'onViewClicked'");
        mineTeamworkLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_look_line, "method 'onViewClicked'");
        mineLookLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_coupon_line, "method 'onViewClicked'");
        mineCouponLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_sign_in_line, "method 'onViewClicked'");
        mineSignInLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_dance_coin, "method 'onViewClicked'");
        mineDanceCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_dance_course, "method 'onViewClicked'");
        mineDanceCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fragment's fields be cleared after this.target is set to null.
        MineFragment target = this.target;
        // A second call finds target null and throws, for example when unbind runs twice for the
        // same view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields releases the old view tree after onDestroyView, so the
        // fragment does not keep holding it.
        target.mineHeadIcon = null;
        target.mineUsernameTv = null;
        target.mineOrderXinIcon = null;
        target.mine_point_tv = null;
        target.mine_coupon_tv = null;
        target.mine_snail_bi_tv = null;
        target.gradeIcon = null;
        target.gradeTv = null;

        // Each listener is removed before its field is dropped, since the anonymous listener holds
        // the fragment and would otherwise keep it reachable from the view.
        mineHeadIconView.setOnClickListener(null);
        mineHeadIconView = null;
        mineOrderLineView.setOnClickListener(null);
        mineOrderLineView = null;
        mineSetIconView.setOnClickListener(null);
        mineSetIconView = null;
        mineCollectLineView.setOnClickListener(null);
        mineCollectLineView = null;
        mineMessageLineView.setOnClickListener(null);
        mineMessageLineView = null;
        minePointLineView.setOnClickListener(null);
        minePointLineView = null;
        mineTjLineView.setOnClickListener(null);
        mineTjLineView = null;
        mineInviteFriendLineView.setOnClickListener(null);
        mineInviteFriendLineView = null;
        mineHelpCenterLineView.setOnClickListener(null);
        mineHelpCenterLineView = null;
        mineSafeCenterLineView.setOnClickListener(null);
        mineSafeCenterLineView = null;
        mineServiceCenterLineView.setOnClickListener(null);
        mineServiceCenterLineView = null;
        mineTeamworkLineView.setOnClickListener(null);
        mineTeamworkLineView = null;
        mineLookLineView.setOnClickListener(null);
        mineLookLineView = null;
        mineCouponLineView.setOnClickListener(null);
        mineCouponLineView = null;
        mineSignInLineView.setOnClickListener(null);
        mineSignInLineView = null;
        mineDanceCoinView.setOnClickListener(null);
        mineDanceCoinView = null;
        mineDanceCourseView.setOnClickListener(null);
        mineDanceCourseView = null;

        // Base bindings are released last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
