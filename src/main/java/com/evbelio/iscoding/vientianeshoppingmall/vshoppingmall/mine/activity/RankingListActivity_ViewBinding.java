/*
 * Binds the ranking screen's four header views to RankingListActivity, on top of the bindings its
 * base class makes. The constructor lets the base bind first, then fills the four fields. unbind
 * clears them and then hands off to the base unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingListActivity_ViewBinding extends BaseRecyclerNoLayoutActivity_ViewBinding {
    /**
     * Kept until unbind; null makes a second unbind throw.
     */
    private RankingListActivity target;

    @UiThread
    public RankingListActivity_ViewBinding(RankingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
        // The base bindings are made first, from the same source view.
        super(target, source);
        this.target = target;

        target.rankListHeadIcon = Utils.findRequiredViewAsType(source, R.id.rank_list_head_icon, "field 'rankListHeadIcon'", CircleImageView.class);
        target.rankListUserNameTv = Utils.findRequiredViewAsType(source, R.id.rank_list_user_name_tv, "field 'rankListUserNameTv'", TextView.class);
        target.nowSnailNumTv = Utils.findRequiredViewAsType(source, R.id.now_snail_num_tv, "field 'nowSnailNumTv'", TextView.class);
        target.nowRankListTv = Utils.findRequiredViewAsType(source, R.id.now_rank_list_tv, "field 'nowRankListTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RankingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankListHeadIcon = null;
        target.rankListUserNameTv = null;
        target.nowSnailNumTv = null;
        target.nowRankListTv = null;

        // The base unbind runs last, after this class's fields are cleared.
        super.unbind();
    }
}
