/*
 * Shows category shortcuts in a RecyclerView, each row a title and an image sized to a quarter of
 * the screen width. Tapping a row posts the category's second_id and title to the category-detail
 * endpoint. On a success code, the response's second-level category list is passed with the title
 * to ClassificationDetailsActivity; on any other code, a toast reports failure. Data comes in
 * through setBeanList, which replaces the list and refreshes every row.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ScreenParamManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.activity.ClassificationDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.ClassifyDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.CategoryBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeNavigationAdapter extends RecyclerView.Adapter<HomeNavigationAdapter.MyViewHolder> {

    /**
     * Null until setBeanList is called, in which case getItemCount returns zero.
     */
    List<CategoryBean> beanList;

    public HomeNavigationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Used for inflation, screen measurement, image loading, the HTTP call and starting the next
     * screen. onBindViewHolder casts it to Activity, so it must be an Activity instance or binding
     * throws ClassCastException.
     */
    Context context;
    public List<CategoryBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<CategoryBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //设置条目的宽度
        int screenWidth = ScreenParamManager.getScreenWidth((Activity) context);
        ViewGroup.LayoutParams layoutParams = holder.rlayout_navigation.getLayoutParams();
        // Integer division sets each row to a quarter of the screen: a 1080 px screen gives 270 px
        // rows, and a 1081 px screen also gives 270 because the remainder is dropped.
        layoutParams.width = screenWidth/4 ;
        // Setting the params back makes the view request a new layout with the changed width.
        holder.rlayout_navigation.setLayoutParams(layoutParams);
        //设置标题和图片
        holder.tv_navigation.setText(beanList.get(position).getTitle());
        GlideManager.getsInstance().loadImageView(context,beanList.get(position).getImages(),holder.iv_navigation);
        // The listener captures this bind's position and reads the title and second_id from the
        // list at click time.
        holder.rlayout_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classiflyData(beanList.get(position).getSecond_id(),beanList.get(position).getTitle());

            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList==null?0:beanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_navigation;
        ImageView iv_navigation;
        RelativeLayout rlayout_navigation;
        /**
         * Views are looked up by id directly. findViewById returns null for an id missing from the
         * layout, which only surfaces as a NullPointerException during bind.
         */
        public MyViewHolder(View view) {
            super(view);
            tv_navigation = (TextView)view.findViewById(R.id.tv_navigation);
            iv_navigation = (ImageView)view.findViewById(R.id.iv_navigation);
            rlayout_navigation = (RelativeLayout)view.findViewById(R.id.rlayout_navigation);
        }
    }

    /**
     * 获取分类的详情数据
     * @param code
     */
    private void classiflyData(int code,final String title) {
        // Both values are sent as strings in the request parameters. The code is turned into text
        // by concatenation, so 12 becomes "12".
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("code",""+code);
        paramsMap.put("name",title);
        // The next screen starts only from the success callback, and only when the parsed message
        // code equals UrlConstant.SUCCESS.
        HttpUtils.post(context, UrlConstant.CATEGORY_DETAIL_URL, paramsMap, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int i) {
                LogUtil.i(response);

                // The raw body is logged and then parsed with the shared Gson instance. A body
                // that is not valid JSON makes fromJson throw inside this callback.
                ClassifyDetailsBean classifyDetailsBean = GsonSingle.getGson().fromJson(response, ClassifyDetailsBean.class);
                if(classifyDetailsBean.getMsgCode()== UrlConstant.SUCCESS){
                    //传递数据给下个页面
                    Intent intent = new Intent(context, ClassificationDetailsActivity.class);
                    intent.putExtra("name",title);
                    // The cast throws ClassCastException if the runtime list type does not
                    // implement Serializable.
                    intent.putExtra("list",(Serializable) classifyDetailsBean.getData().getSecond_category());
                    // type is sent as the string "0", not as an int, so it has to be read back as
                    // a String.
                    intent.putExtra("type","0");
                    context.startActivity(intent);

                }else{
                    ToastUtils.showShort(context,"获取详情数据失败,请检查网络！");
                }

            }

            @Override
            public void onFailureListener(String s) {
                // Failures are only logged, so the user sees nothing, whereas a non-success code
                // shows a toast.
                LogUtil.e(s);
            }
        });
    }
}
