/*
 * Shows one dance course's details screen with two tabs: a course-info tab filled from a details
 * request and a catalog tab whose RecyclerView is filled from a list request. Each request reads
 * the user id from shared preferences and the course or category id from the launching intent.
 * Each request shows the loading dialog and dismisses it in its success or failure callback. The
 * subscribe label's text acts as the subscription state: the details response sets it, the
 * subscribe and cancel requests change it, and the click handler reads it to pick which request to
 * send. Video playback through VideoPlayer is released when the screen pauses or when the playing
 * item scrolls out of the list.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter.DanceContentListAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.GetVideoURLBean;
import com.evbelio.iscoding.vientianeshoppingmall.videoplayer.untils.PhoneInfoUtil;
import com.evbelio.iscoding.vientianeshoppingmall.videoplayer.untils.VideoPlayer;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingDelBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both tabs share danceDetailsBean, which holds the most recent response from either request.
 */
public class DanceContentDetailsTwoActivity extends BaseActivity {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.detail_top_title_line)
    AutoRelativeLayout detailTopTitleLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.catalog_tv)
    TextView catalog_tv;
    @BindView(R.id.course_info_tv)
    TextView course_info_tv;
    @BindView(R.id.teacher_name)
    TextView teacher_name;
    @BindView(R.id.bottom_content)
    TextView bottom_content;
    @BindView(R.id.collect_tv)
    TextView collect_tv;
    @BindView(R.id.course_line)
    View course_line;
    @BindView(R.id.catalog_line)
    View catalog_line;
    @BindView(R.id.content_list)
    RelativeLayout content_list;
    @BindView(R.id.learn_tv)
    TextView learn_tv;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_content)
    TextView top_content;
    @BindView(R.id.layout_list)
    RecyclerView layout_list;
    @BindView(R.id.base_title_tv)
    TextView titleTv;
    @BindView(R.id.course_info)
    RelativeLayout course_info;
    @BindView(R.id.subscription_layout)
    RelativeLayout subscription_layout;
    @BindView(R.id.catalog_layout)
    RelativeLayout catalog_layout;
    @BindView(R.id.subscription_total_tv)
    TextView subscription_total_tv;
    /**
     * Sent as the page parameter on every request; no shown code changes it.
     */
    private int page=Integer.MAX_VALUE;
    private LoadingDialog loadingDialog;
    private LayoutInflater inflate;
    /**
     * The adapter is built on this exact list instance, so responses clear and refill it in place
     * and then notify the adapter, instead of replacing it.
     */
    private List<DanceDetailsBean.DataBean.CourseList> list=new ArrayList<>();
    private DanceContentListAdapter danceContentList;
    /**
     * getVideoURL indexes this bean's list by adapter position, so it must hold the response that
     * filled the catalog.
     */
    private DanceDetailsBean danceDetailsBean;
    private AlertDialog dialog;

    @Override
    protected void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(this);
        titleTv.setText("教学科目");
    }

    /**
     * Starts the details request before the adapter exists; the success handler later calls
     * notifyDataSetChanged on danceContentList.
     */
    @Override
    public void initData() {
        danceDetails();
        inflate= LayoutInflater.from( mContext );
        layout_list.setLayoutManager(new LinearLayoutManager(this));
        danceContentList=new DanceContentListAdapter( mContext,list );
        layout_list.setAdapter(danceContentList);
        layout_list.addOnChildAttachStateChangeListener( new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            // Stops playback only when the detached row's player holds the URL of the video now
            // playing, so scrolling other rows away leaves the current video running.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                VideoPlayer vp = (VideoPlayer)view.findViewById(R.id.media_player);
                if (vp != null && VideoPlayer.CURRENT_VIDEO != null) {
                    // The data source's containsTheUrl is checked against the current URL, so a
                    // row that was recycled for a different video does not stop playback.
                    if (vp.dataSource.containsTheUrl(VideoPlayer.CURRENT_VIDEO.dataSource.getCurrentUrl()) && VideoPlayer.CURRENT_VIDEO != null) {
                        // Release the playing video once its item scrolls away, unless it is in screen mode 1
                        if (VideoPlayer.CURRENT_VIDEO.screen != 1) {
                            VideoPlayer.releaseAllVideos();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the course-info tab; it runs on entry and again each time the course-info tab is
     * tapped.
     */
    private void danceDetails() {
        // Dismissing before show keeps a single loading dialog on screen when requests overlap.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String,String> map=new HashMap<>();
        // A missing saved id yields the default -1, so the string "-1" is sent as user_id.
        map.put("user_id", SharedPrefsUtil.getValue(mContext,"id",-1)+"");
        map.put("course_id", getIntent().getStringExtra("course_id"));
        map.put("page",page+"");
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_COURSE_DETAILS, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                loadingDialog.dismiss();
                // Only status 200 is handled; any other status just closes the dialog and changes
                // nothing on screen.
                switch (statusCode) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.i(result);
                        danceDetailsBean = gson.fromJson(result, DanceDetailsBean.class);
                        if (danceDetailsBean.getMsgCode().equals("1000")) {
                            // Empties the catalog list so that rows from an earlier catalog load
                            // are not left behind while the info tab is filled.
                            list.clear();
                            danceContentList.notifyDataSetChanged();
                            learn_tv.setText(MessageFormat.format("最近在学{0}人", danceDetailsBean.getData().getStudy_num()));
                            subscription_total_tv.setText(MessageFormat.format("订阅课程{0}人", danceDetailsBean.getData().getCollect_num()));
                            top_title.setText(danceDetailsBean.getData().getTitle());
                            top_content.setText(danceDetailsBean.getData().getCourse_introduce());
                            teacher_name.setText(danceDetailsBean.getData().getTeacher());
                            bottom_content.setText(danceDetailsBean.getData().getTeacher_introduce());
                            // is_collect "1" gives the cancel label and "2" gives the subscribe
                            // label; any other value leaves the label as it was, and then a tap on
                            // the subscription layout matches neither branch.
                            if (danceDetailsBean.getData().getIs_collect().equals("1")) {
                                collect_tv.setText("取消订阅");
                            } else if (danceDetailsBean.getData().getIs_collect().equals("2")) {
                                collect_tv.setText("订阅");
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * Loads the catalog tab from the same endpoint, but sends the intent's category_id extra as
     * course_id, and fills only the shared list.
     */
    private void danceListDetails() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String,String> map=new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext,"id",-1)+"");
        map.put("course_id", getIntent().getStringExtra("category_id"));
        map.put("page",page+"");
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_COURSE_DETAILS, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                loadingDialog.dismiss();
                switch (statusCode) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.w(result);
                        danceDetailsBean = gson.fromJson(result, DanceDetailsBean.class);
                        if (danceDetailsBean.getMsgCode().equals("1000")) {
                            list.clear();
                            // Rows are copied one by one into the shared list, because the adapter
                            // holds a reference to that list and not to the response.
                            if(danceDetailsBean.getData().getList()!=null) {
                                for (int i = 0; i< danceDetailsBean.getData().getList().size(); i++) {
                                    list.add(danceDetailsBean.getData().getList().get( i ));
                                }
                                danceContentList.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * Requests a playable URL for the catalog row at position, sending its id and the device id
     * from PhoneInfoUtil; position must be valid for the list held in danceDetailsBean.
     */
    private void getVideoURL(final int position) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String,String> map=new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext,"id",-1)+"");
        map.put( "video_id", danceDetailsBean.getData().getList().get( position ).getId() );
        map.put( "imei", PhoneInfoUtil.getDeviceID(mContext)+"" );
        HttpUtils.getP(mContext, UrlConstant.NEW_VIDEO_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                loadingDialog.dismiss();
                switch (statusCode) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.i(result);
                        GetVideoURLBean bean = gson.fromJson(result, GetVideoURLBean.class);
                        if (bean.getMsgCode().equals("1000")) {

                        }
                        break;
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, so the bound views are filled only from this
        // point on.
        super.onCreate(savedInstanceState);
        ButterKnife.bind( this );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dance_content_details;
    }
    /**
     * Handles the back icon, the two tab headers and the subscription layout; the switch below
     * works from the view id passed in.
     */
    @OnClick({2131296378,
            2131296530,
            2131296453,
            2131296525,
            2131297548,
            2131297653})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_theme_back_icon:
                finish();
                break;
            // Course-info tab: shows the scroll view and subscription bar, hides the catalog,
            // moves the underline and highlight to this tab, and requests the details again.
            case R.id.course_info:
                content_list.setVisibility( View.GONE );
                scrollView.setVisibility( View.VISIBLE );
                course_line.setVisibility( View.VISIBLE );
                catalog_line.setVisibility( View.GONE );
                subscription_layout.setVisibility( View.VISIBLE );
                course_info_tv.setTextColor( getResources().getColor( R.color.main_background ) );
                catalog_tv.setTextColor( getResources().getColor( R.color.pop_ts ) );
                danceDetails();
                break;
            // Catalog tab: the reverse layout, with the subscription bar hidden and the catalog
            // list loaded.
            case R.id.catalog_layout:
                content_list.setVisibility( View.VISIBLE );
                scrollView.setVisibility( View.GONE );
                course_line.setVisibility( View.GONE );
                catalog_line.setVisibility( View.VISIBLE );
                subscription_layout.setVisibility( View.GONE );
                // Sets the scroll view's bottom margin to zero; no branch in this method puts it
                // back.
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                p.bottomMargin = 0;
                scrollView.setLayoutParams(p);
                course_info_tv.setTextColor( getResources().getColor( R.color.pop_ts ) );
                catalog_tv.setTextColor( getResources().getColor( R.color.main_background ) );
                danceListDetails();
                break;
            case R.id.subscription_layout:
                // The label text is the only record of subscription state, so it must match the
                // two literals set by the request handlers exactly.
                if (collect_tv.getText().toString().equals("取消订阅")) {
                    cancelCollect();
                }else if (collect_tv.getText().toString().equals("订阅")) {
                    addCollect();
                }
                break;

        }
    }

    /**
     * Builds the confirmation shown after a subscription succeeds.
     */
    public void showDialog() {
        dialog = new AlertDialog.Builder(DanceContentDetailsTwoActivity.this).create();
        View view = LayoutInflater.from( mContext ).inflate(R.layout.dialog_dance_subscription,null);
        dialog.setCancelable(true);
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // setContentView after show replaces the window content with a fresh inflation of the
        // layout, so the button is looked up on the window and not on the view passed to setView.
        dialog.setContentView(R.layout.dialog_dance_subscription);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Confirming sets the label to the cancel text again, which addCollect has already
                // set.
                collect_tv.setText("取消订阅");
            }
        });
    }
    /**
     * Sends the course id as flg_id with type "5" to the collect endpoint.
     */
    public void addCollect() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String,String> map=new HashMap<>();
        map.put("flg_id", getIntent().getStringExtra("course_id"));
        // The same type value is sent by cancelCollect, so both requests refer to the same kind of
        // record.
        map.put("type","5");
        map.put("user_id",  SharedPrefsUtil.getValue(mContext,"id",-1)+"");
        HttpUtils.post(mContext, UrlConstant.COLLECT_ADD_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                loadingDialog.dismiss();
                switch (statusCode) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.i(result);
                        ShoppingDelBean bean = gson.fromJson(result, ShoppingDelBean.class);
                        if (bean.getMsgCode().equals("1000")) {
                            // After a successful add, the label switches to the cancel text
                            // at once, and the confirmation dialog is shown.
                            collect_tv.setText("取消订阅");
                            showDialog();
                            ToastUtils.showShort(mContext, "订阅成功");
                        } else {
                            // A reply with any code other than "1000" returns quietly: no toast,
                            // and the label stays as it was.
                            return;
                        }
                        break;
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
                // A failed request leaves the label unchanged, so tapping again sends another
                // subscribe request.
                ToastUtils.showShort(mContext, "订阅失败");
            }
        });

    }
    /**
     * Reverses addCollect; this request sends the id under the key flg_ids, not flg_id.
     */
    public void cancelCollect() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String,String> map=new HashMap<>();
        map.put("flg_ids", getIntent().getStringExtra("course_id"));
        map.put("type","5");
        map.put("user_id",  SharedPrefsUtil.getValue(mContext,"id",-1)+"");
        HttpUtils.post(mContext, UrlConstant.COLLECT_CANCEl_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                loadingDialog.dismiss();
                switch (statusCode) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.i(result);
                        ShoppingDelBean bean = gson.fromJson(result, ShoppingDelBean.class);
                        if (bean.getMsgCode().equals("1000")) {
                            // Switching back to the subscribe label means the next tap on the
                            // subscription layout calls addCollect.
                            collect_tv.setText("订阅");
                            ToastUtils.showShort(mContext, "取消订阅成功");
                        } else {
                            return;
                        }
                        break;
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, "取消订阅失败");
            }
        });
    }

    /**
     * VideoPlayer.backPress returning true means the player handled the press, so the activity is
     * not closed.
     */
    @Override
    public void onBackPressed() {
        if (VideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releases every video when the screen loses focus, so playback does not go on in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayer.releaseAllVideos();
    }

    /**
     * The home button finishes the activity, and the item is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
