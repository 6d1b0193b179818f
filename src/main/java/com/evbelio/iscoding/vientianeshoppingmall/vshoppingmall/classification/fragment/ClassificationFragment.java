/*
 * Shows a two-pane product category screen: top-level categories in a left list, and the chosen
 * category's subcategories in a right grid with a title and banner image. initData sends the first
 * category request with type "0" and an empty code. Picking a left row stores its id in myId and
 * requests again with type "1". Each success reloads cList into the left adapter and copies the
 * matching entry's subset, title and image into the grid, data and selectString. Tapping a grid
 * cell posts that subcategory to the detail endpoint and, on success, opens the details activity,
 * so grid clicks depend on data from an earlier response.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.activity.ClassificationDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.adapter.ClassificationGViewAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.adapter.ClassificationListViewAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.ClassificationListViewBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.ClassifyDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.ShopHomeSearchActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城分类
 */
public class ClassificationFragment extends BaseFragment {

    //搜索的编号
    private int myId = -1;

    /**
     * Title of the category whose subset fills the grid; it is empty until the first successful
     * response, and is sent as "name" in the detail request and as the "name" extra.
     */
    private String selectString = "";

    @BindView(R.id.listView_classification)
    ListView listViewClassification;
    @BindView(R.id.iv_classification)
    ImageView ivClassification;
    @BindView(R.id.iv_study_title)
    TextView ivStudyTitle;
    @BindView(R.id.gridView_classification)
    NoScrollGridView gridViewClassification;
    private LoadingDialog loadingDialog;

    ClassificationListViewAdapter classificationListViewAdapter;

    ClassificationGViewAdapter classificationGviewAdapter;

    /**
     * Replaced wholesale by each successful response and handed to the left adapter, so left-row
     * positions index straight into it.
     */
    List<ClassificationListViewBean.DataBean> cList = new ArrayList<>();

    /**
     * Subset currently shown in the grid; a grid position indexes into it in classiflyData.
     */
    List<ClassificationListViewBean.DataBean.SubsetBean> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // getData shows and dismisses this dialog on every request.
        loadingDialog = new LoadingDialog(mContext);

        //左侧
        classificationListViewAdapter = new ClassificationListViewAdapter(mContext);
        listViewClassification.setAdapter(classificationListViewAdapter);
        listViewClassification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //左侧适配器的选择item刷新
                classificationListViewAdapter.setSelectItem(position);

                // The title changes at once, before the request returns; storing the id makes
                // getData send it as "code" and lets the response handler find the matching entry.
                ivStudyTitle.setText(cList.get(position).getTitle());
                myId = cList.get(position).getId();

                // Type "1" skips the first-entry title assignment in the response handler, keeping
                // the title just set.
                getData("1");
            }
        });


        //右侧
        classificationGviewAdapter = new ClassificationGViewAdapter(mContext);
        gridViewClassification.setAdapter(classificationGviewAdapter);
        gridViewClassification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the grid index into data, the subset of the selected category.
                classiflyData(position);

            }
        });

    }

    private void classiflyData(final int positon) {
        //发送请求分类请求
        Map<String, String> maps = new HashMap<>();
        // The subcategory id goes as a string, e.g. id 15 is sent as "15".
        maps.put("code", data.get(positon).getId() + "");
        maps.put("name",selectString);
        HttpUtils.post(mContext, UrlConstant.CATEGORY_DETAIL_URL, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                LogUtil.i(result);
                ClassifyDetailsBean classifyDetailsBean = GsonSingle.getGson().fromJson(result, ClassifyDetailsBean.class);
                // Only a SUCCESS message code opens the details screen; anything else shows a
                // toast.
                if (classifyDetailsBean.getMsgCode() == UrlConstant.SUCCESS) {
                    Intent intent = new Intent(mContext, ClassificationDetailsActivity.class);

                    intent.putExtra("name", selectString);
                    // The cast is needed for putExtra, so the returned list must be serializable
                    // at runtime.
                    intent.putExtra("list", (Serializable) classifyDetailsBean.getData().getSecond_category());
                    // The grid position goes as a string, e.g. the third cell sends "2".
                    intent.putExtra("type", positon+ "");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext,"获取详情数据失败,请检查网络！");
                }
            }

            @Override
            public void onFailureListener(String result) {
                // A network failure is only logged; the user sees no message.
                LogUtil.e(result);
            }
        });
    }

    @Override
    protected void initData() {
        // On first load myId is still -1, so the request sends an empty code and the first
        // category is selected.
        getData("0");
    }

    @OnClick(R.id.home_search_classify_line)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search_classify_line:
                startActivity(new Intent(mContext, ShopHomeSearchActivity.class));
                break;
        }
    }

    public void getData(final String type) {
        // Any dialog still showing from an earlier request is dismissed before showing it again.
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        //发送请求
        Map<String,String> maps = new HashMap<>();
        //判断是传值还是不传值
        if (myId!=-1){
            // A selected category sends its id, e.g. 7 becomes "7"; with no selection (-1) an
            // empty code is sent.
            maps.put("code", myId + "");
        }else{
            maps.put("code","");
        }
        HttpUtils.post(mContext, UrlConstant.CATEGORY_URL, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                // The dialog closes before the status is checked, so it closes on every response.
                loadingDialog.dismiss();
                // Only a non-200 status shows the error toast; a 200 with a non-SUCCESS message
                // code leaves the views unchanged without notice.
                if (statusCode==200){
                    LogUtil.i(result);
                    ClassificationListViewBean classificationListViewBean = GsonSingle.getGson().fromJson(result, ClassificationListViewBean.class);
                    if (classificationListViewBean.getMsgCode()== UrlConstant.SUCCESS){
                        cList = classificationListViewBean.getData();
                        classificationListViewAdapter.setData(cList);

                        if(cList!=null&&cList.size()>0){
                            // Only the first load sets the title here; later loads keep the title
                            // set by the left click.
                            if (type.equals("0")){
                                //第一进入的数据赋值
                                ivStudyTitle.setText(cList.get(0).getTitle());
                            }
                            //请求完第一个选中第一个item条目
                            if (myId==-1){
                                // With no selection the first category fills the grid, its title
                                // becomes selectString and its image loads into the banner.
                                classificationGviewAdapter.setData(cList.get(0).getSubset());
                                data = cList.get(0).getSubset();
                                selectString = cList.get(0).getTitle();
                                GlideManager.getsInstance().loadImageView(mContext,cList.get(0).getImages(),ivClassification);
                            }else{
                                //item条目比较id
                                for (int i=0;i<cList.size();i++){

                                    // The loop does not stop at a match, so with duplicate ids the
                                    // last one wins; with no match the grid keeps its previous
                                    // subset.
                                    if (cList.get(i).getId()==myId){
                                        classificationGviewAdapter.setData(cList.get(i).getSubset());
                                        data = cList.get(i).getSubset();
                                        selectString = cList.get(i).getTitle();
                                        GlideManager.getsInstance().loadImageView(mContext,cList.get(i).getImages(),ivClassification);
                                    }
                                }
                            }
                        }
                    }
                }else
                    ToastUtils.showShort(mContext,"请求数据出错!");
            }

            @Override
            public void onFailureListener(String result) {
                // A failed category request only closes the dialog, leaving the earlier data in
                // place.
                loadingDialog.dismiss();
            }
        });
    }
}
