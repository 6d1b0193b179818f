/*
 * Shows details from a BaseDetailsActivityBean in a RecyclerView whose rows each hold three nested
 * lists: meal entries, survey images and service images. setInfoBean stores the bean and refreshes
 * the rows. onBindViewHolder then builds a new adapter for each nested list from the bean's data
 * and loads images through GlideManager. The row count is fixed and binding reads infoBean
 * directly, so setInfoBean must be called before the first bind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.BaseDetailsActivityBean;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseDatailsLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private BaseDetailsActivityBean infoBean;
    /**
     * Url buffers shared by all rows; each bind clears them and refills them from the bean.
     */
    private List<String> surveyImgsUrl = new ArrayList<>();
    private List<String> serviceImgsUrl = new ArrayList<>();
    /**
     * These hold only the adapters made by the latest bind; each bind replaces them.
     */
    private QuickAdapter<String> surveyImgAdapter;
    private QuickAdapter<String> serviceImgAdapter;

    public BaseDatailsLableAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * notifyDataSetChanged rebinds every row so that it reads the new bean.
     */
    public void setInfoBean(BaseDetailsActivityBean infoBean) {
        this.infoBean = infoBean;
        notifyDataSetChanged();
    }

    /**
     * Replaced on every bind, so like the image adapters it refers only to the row bound last.
     */
    private MealAdapter mealAdapter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses this one layout; viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_detail_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        //填充套餐列表
        mealAdapter = new MealAdapter(mContext);
        // The adapter is attached to the list view before its data is set through setList.
        mHolder.lvjuLikeListView.setAdapter(mealAdapter);
        mealAdapter.setList(infoBean.getData().getMeal().getData());


        //游览图填充
        surveyImgsUrl.clear();
        // Collects one url per survey entry, in order. An empty survey list leaves the image list
        // empty.
        for (int i = 0; i < infoBean.getData().getSurvey().size(); i++) {
            surveyImgsUrl.add(infoBean.getData().getSurvey().get(i).getImg_url());
        }

        surveyImgAdapter = new QuickAdapter<String>(mContext, R.layout.item_details_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, String path) {
                ImageView imageView = helper.getView(R.id.details_icon);
                // The cast requires the image's parent in item_details_image to be a LinearLayout;
                // otherwise it throws ClassCastException.
                LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                imageView.setLayoutParams(ps);
                GlideManager.getsInstance().loadImageView(mContext, path, imageView);
            }
        };

        mHolder.surveyImgListView.setAdapter(surveyImgAdapter);
        // Urls are added after the adapter is attached to the list view.
        surveyImgAdapter.addAll(surveyImgsUrl);

        //服务项目填充
        serviceImgsUrl.clear();
        // Same steps as the survey images, but fed from the bean's service entries.
        for (int i = 0; i < infoBean.getData().getService().size(); i++) {
            serviceImgsUrl.add(infoBean.getData().getService().get(i).getImg_url());
        }

        serviceImgAdapter = new QuickAdapter<String>(mContext, R.layout.item_details_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, String path) {
                ImageView imageView = helper.getView(R.id.details_icon);
                LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                imageView.setLayoutParams(ps);
                GlideManager.getsInstance().loadImageView(mContext, path, imageView);
            }
        };

        mHolder.serviceImgListView.setAdapter(serviceImgAdapter);
        serviceImgAdapter.addAll(serviceImgsUrl);
    }

    @Override
    public int getItemCount() {
        // Fixed count: five rows are shown. Binding ignores position, so all five show the same
        // bean data.
        return 5;
    }

    /**
     * The constructor calls ButterKnife.bind, which fills the three list views from the inflated
     * home_detail_item layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lvju_like_listView)
        ListViewForScrollView lvjuLikeListView;
        @BindView(R.id.base_detail_survey_listView)
        ListViewForScrollView surveyImgListView;
        @BindView(R.id.base_detail_service_listView)
        ListViewForScrollView serviceImgListView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
