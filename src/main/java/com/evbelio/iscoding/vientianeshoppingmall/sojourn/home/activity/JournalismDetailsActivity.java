/*
 * Shows one news article. initData reads the news item passed as the serializable extra "data",
 * requests its details by id, and fills the title, author, source, read count and time texts plus
 * a vertical list of article images. The search icon is hidden in initView but still wired to open
 * a side popup. When CommonPopupWindow inflates that popup it calls getChildView, which fills it
 * with six generated rows; clicking a row shows a toast and closes the popup. onCreate calls
 * ButterKnife.bind after super.onCreate.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.GetInt;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.ClassifyXwAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.ImageAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.ClassifyXwBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.ImageListBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.JournaDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.JournalismTitleBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JournalismDetailsActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.xw_detail_img_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xw_detail_title_tv)
    TextView xwDetailTitleTv;
    @BindView(R.id.xw_detail_author_tv)
    TextView xwDetailAuthorTv;
    @BindView(R.id.xw_detail_source_tv)
    TextView xwDetailSourceTv;
    @BindView(R.id.xw_detail_read_num_tv)
    TextView xwDetailReadNumTv;
    @BindView(R.id.xw_detail_time_tv)
    TextView xwDetailTimeTv;
    /**
     * Image rows for the article. The same list is handed to imageAdapter, and each successful
     * response appends to it.
     */
    private List<ImageListBean.Detail> list=new ArrayList<>();
    private ImageAdapter imageAdapter;
    @BindView(R.id.xw_line_view)
    View viewLine;
    private CommonPopupWindow popupWindow;
    /**
     * Rows for the popup list, cleared and refilled each time the popup content is built.
     */
    private List<ClassifyXwBean.Detail> popList=new ArrayList<>();
    private ClassifyXwAdapter classifyXwAdapter;
    private AutoLinearLayout popLine;

    /**
     * News item from the intent; getGuessData reads its id, so it must be set before the request
     * starts.
     */
    private JournalismTitleBean.DataBeanX.NewsBean.DataBean bean;
    private LoadingDialog loadingDialog;
    private RecyclerView recyclerViewPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_journalism_details;
    }

    @Override
    protected void initView() {
        super.initView();
        loadingDialog=new LoadingDialog(this);
        // The screen title comes from the "title" intent extra.
        initTitleView(getIntent().getStringExtra("title"));
        // Hidden, so the popup cannot be opened by the user, although the icon and click handler
        // are still set up.
        search.setVisibility(View.GONE);
        search.setImageResource(R.mipmap.btn_liebiao_nor);
    }

    @Override
    public void initData() {
         // A missing extra yields null, and an extra of another type fails the cast.
         bean= (JournalismTitleBean.DataBeanX.NewsBean.DataBean) getIntent().getSerializableExtra("data");
        // The request starts before imageAdapter is created. The success callback uses
        // imageAdapter, so the adapter must be assigned by the time the response is delivered.
        getGuessData();
        imageAdapter=new ImageAdapter(mContext,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(imageAdapter);
        // Turns off nested scrolling for the image list, so an enclosing scrolling container
        // drives the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.search:
                showPop(viewLine);
                break;
        }
    }

    public void showPop(View view) {
        // While a popup is showing, another click does not build a second one.
        if (popupWindow != null && popupWindow.isShowing()) return;
        int i = GetInt.getAndroiodScreenProperty(mContext);
        // Popup width is three quarters of the value GetInt returns. Multiplying first keeps the
        // precision: 1081 gives 3243 / 4 = 810.
        int j = i * 3 / 4;
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_recyclerview)
                .setWidthAndHeight(j, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimHorizontal)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        // The x offset of the anchor's width and the y offset of minus its height place the
        // popup's top edge level with the anchor's top and its left edge at the anchor's right
        // edge.
        popupWindow.showAsDropDown(view, view.getWidth(), -view.getHeight());
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_recyclerview:
                popLine = (AutoLinearLayout) view.findViewById(R.id.pop_recyclerView_bg);
                recyclerViewPop = (RecyclerView) view.findViewById(R.id.pop_recyclerView);
                popLine.setBackgroundColor(Color.BLACK);
                getClassifyList();
                break;
        }
    }
    private void getClassifyList() {
        // Clearing first stops rows from piling up across openings. Each opening yields exactly
        // six rows, with indexes 0 to 5 appended to the title.
        popList.clear();
        for (int i=0;i<6;i++){
            ClassifyXwBean.Detail detail=new ClassifyXwBean.Detail();
            detail.setTitle("一起旅居品牌发布会暨招商推"+i);
            popList.add(detail);
        }
        classifyXwAdapter=new ClassifyXwAdapter(mContext,popList);
        recyclerViewPop.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewPop.setAdapter(classifyXwAdapter);
        classifyXwAdapter.setOnItemClickListener(new ClassifyXwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The clicked position is not used; any row shows the same toast and closes the
                // popup.
                ToastUtils.showShort(mContext,"切换数据");
                popupWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }
    public void getGuessData() {
        // Dismissing first means a repeated call re-shows the dialog instead of stacking calls to
        // show.
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // The news id is sent as a string under the key "id".
        Map map=new HashMap();
        map.put("id",bean.getId()+"");
        HttpUtils.getP(mContext, UrlConstant.LJ_NEWS_VIEW_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // Closed for every response code, before any parsing.
                loadingDialog.dismiss();
                switch (code) {
                    case 200:
                        LogUtil.i(result);
                        Gson gson=GsonSingle.getGson();
                        JournaDetailsBean journaDetailsBean=gson.fromJson(result,JournaDetailsBean.class);
                        // Only a message code of "1000" updates the screen; any other code leaves
                        // the views unchanged.
                        if (journaDetailsBean.getMsgCode().equals("1000")){
                            xwDetailTitleTv.setText(journaDetailsBean.getData().getTitle());
                            xwDetailAuthorTv.setText("作者:"+journaDetailsBean.getData().getAuthor());
                            xwDetailSourceTv.setText("来源: "+journaDetailsBean.getData().getSource());
                            xwDetailReadNumTv.setText("阅读次数: "+ journaDetailsBean.getData().getFrequency());
                            xwDetailTimeTv.setText("时间:"+ journaDetailsBean.getData().getCreated_at());
                            List<String>  picUrls=journaDetailsBean.getData().getDo_contentimg();
                            // Each image URL becomes one row. The list is not cleared first, so
                            // rows from an earlier response stay and the new ones follow them.
                            for (int i = 0; i < picUrls.size(); i++) {
                                ImageListBean.Detail detail1 = new ImageListBean.Detail();
                                detail1.setImgUrl(""+picUrls.get(i));
                                list.add(detail1);
                            }
                            // Hands the same list back to the adapter so it shows the appended
                            // rows.
                            imageAdapter.setList(list);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureListener(String result) {
                // A failed request only hides the dialog.
                loadingDialog.dismiss();
            }
        });
    }
}
