/*
 * Shows a paged ranking list, with a header that holds the current user's name, avatar, snail
 * count and place. getDataByPage sends the page number and the stored user id to the ranking URL,
 * passing this activity as the callback. getDataListWrapper turns the JSON reply into the header
 * values and a list of entries. mPage links the two: it records which page was asked for, so
 * parsing can give medal ranks only to page 1. The adapter from getAdapter draws each entry from
 * the shared mList, using the rank set during parsing.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.RankingListsBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingListActivity extends BaseRecyclerNoLayoutActivity<RankingListsBean.DataBeanX.RankingListBean.DataBean> {
    @BindView(R.id.rank_list_head_icon)
    CircleImageView rankListHeadIcon;
    @BindView(R.id.rank_list_user_name_tv)
    TextView rankListUserNameTv;
    @BindView(R.id.now_snail_num_tv)
    TextView nowSnailNumTv;
    @BindView(R.id.now_rank_list_tv)
    TextView nowRankListTv;
    /**
     * Last page passed to getDataByPage, read during parsing to choose ranks; starts at 0.
     */
    private int mPage=0;

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.rank_list);

    }

    @Override
    protected CommonAdapter<RankingListsBean.DataBeanX.RankingListBean.DataBean> getAdapter() {
        // The adapter reads the mList it shares with the base class and is stored in mAdapter
        // before being returned.
        mAdapter=new CommonAdapter<RankingListsBean.DataBeanX.RankingListBean.DataBean>(mContext, R.layout.item_rank_list, mList){
            @Override
            protected void convert(ViewHolder holder, RankingListsBean.DataBeanX.RankingListBean.DataBean dataBean, int position) {
                // Shows the 1-based position, e.g. the row at position 4 reads "5"; a medal row
                // blanks it again below.
                holder.setText(R.id.item_rank_tv,position+1+"");
                ImageView imageView = holder.getView(R.id.llayout_rank);
                // Ranks 0, 1 and 2 show the first, second and third medal image in place of the
                // number. Any other rank, such as the 4 given to entries after page 1, hides the
                // image and keeps the number.
                if (dataBean.getRank()==0){
                    imageView.setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_rank_tv,"");
                    imageView.setBackgroundResource(R.mipmap.btn_yi_nor);

                }else if (dataBean.getRank()==1){
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(R.mipmap.btn_erer_nor);
                    holder.setText(R.id.item_rank_tv,"");
                }else if (dataBean.getRank()==2){
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(R.mipmap.btn_sansan_nor);
                    holder.setText(R.id.item_rank_tv,"");
                }else {
                    imageView.setVisibility(View.GONE);
                }
                if (!dataBean.getUser_name().equals("")){
                    holder.setText(R.id.item_rank_list_name_tv,dataBean.getUser_name());
                }else {
                    // No user name: show the row's own phone number with its middle digits masked
                    String phone = dataBean.getMobile();
                    // Only an 11-digit value is masked, e.g. 13812345678 becomes 138****5678. Any
                    // other length clears the name.
                    if (phone.length()==11){
                        holder.setText(R.id.item_rank_list_name_tv,
                                phone.substring(0,3)+"****"+
                                        phone.substring(7,11));
                    }else {
                        holder.setText(R.id.item_rank_list_name_tv,"");
                    }
                }

                // Loads the entry's avatar with a cross-fade, and shows the default image if
                // loading fails.
                Glide.with(mContext).load(dataBean.getHead_url()).error(R.mipmap.btn_woniu_nor).crossFade()
                        .into((CircleImageView) holder.getView(R.id.item_rank_name_icon));
                // Prefixing "" makes the count a String for setText.
                holder.setText(R.id.item_rank_list_snail_tv,""+dataBean.getSnail());
            }
        };
        return mAdapter;
    }

    @Override
    public View getHeadView() {
        // No header view is added to the list.
        return null;
    }

    @Override
    public void getDataByPage(int i) {
        Map<String, String> params = new HashMap<>();
        // Stored before the request goes out, so the reply for getDataByPage(1) is parsed with
        // mPage 1.
        mPage=i;
        params.put("page", i+"");
        // The user id comes from shared preferences under "id", or 0 if none is stored.
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0)+"");
        HttpUtils.getP(mContext, UrlConstant.RANK_LIST_URL, params, this);
    }

    /**
     * Parses one reply into a wrapper; the wrapper is returned even when parsing yields no
     * entries.
     */
    @Override
    protected DataListWrapper<RankingListsBean.DataBeanX.RankingListBean.DataBean> getDataListWrapper(String json) {
        LogUtil.i(json);
        DataListWrapper<RankingListsBean.DataBeanX.RankingListBean.DataBean> dataListWrapper=new DataListWrapper<>();
        List<RankingListsBean.DataBeanX.RankingListBean.DataBean> beans=new ArrayList<>();
        Gson gson=GsonSingle.getGson();
        RankingListsBean rankingListsBean=gson.fromJson(json,RankingListsBean.class);
        if (rankingListsBean.getData()!=null){
            // Only msgCode "1000" updates the header and list; any other code shows msgText as a
            // toast and returns an empty list. A reply with no data does neither.
            if (rankingListsBean.getMsgCode().equals("1000")){
                if (rankingListsBean.getData().getUser()!=null){
                    rankListUserNameTv.setText(rankingListsBean.getData().getUser().getUser_name()+"");
                    Glide.with(mContext).load(rankingListsBean.getData().getUser().getHead_url()).error(R.mipmap.btn_woniu_nor).crossFade().into(rankListHeadIcon);

                    // MessageFormat formats the number for the locale, so in English a snail count
                    // of 12345 shows as "12,345".
                    nowSnailNumTv.setText(MessageFormat.format("{0}", rankingListsBean.getData().getUser().getSnail()));
                    nowRankListTv.setText(MessageFormat.format("{0}", rankingListsBean.getData().getUser().getRanking()));

                }
               // A missing, null or empty ranking list leaves beans empty, but the header still
               // shows the user's values.
               if (rankingListsBean.getData().getRankingList()!=null&&
                       rankingListsBean.getData().getRankingList().getData()!=null&&
                       rankingListsBean.getData().getRankingList().getData().size()!=0){
                   // Only entries on page 1 get their position as rank; the rest get no medal
                   for (int i = 0; i < rankingListsBean.getData().getRankingList().getData().size(); i++) {
                       // On page 1 each entry's index becomes its rank, so only the first three
                       // rows get medals. On page 2 all entries get rank 4 and show their plain
                       // position.
                       if (mPage==1){
                           rankingListsBean.getData().getRankingList().getData().get(i).setRank(i);
                       }else {
                           rankingListsBean.getData().getRankingList().getData().get(i).setRank(4);
                       }
                       beans.add(rankingListsBean.getData().getRankingList().getData().get(i));
                   }
               }

            }else {
                ToastUtils.showShort(mContext,rankingListsBean.getMsgText());
            }


        }
        dataListWrapper.setData(beans);
        // Logs the adapter's current list, not the entries just parsed.
        LogUtil.i(gson.toJson(mList));
        return dataListWrapper;
    }

    @Override
    public int getNoLayoutBaseLayout() {
        // Layout the base class inflates for this screen.
        return R.layout.activity_rank_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four header fields after super.onCreate; the header views are found only if
        // the layout is already set.
        ButterKnife.bind(this);
    }
}
