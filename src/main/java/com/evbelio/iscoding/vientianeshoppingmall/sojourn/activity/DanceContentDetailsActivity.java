/*
 * Shows a dance course's detail screen. It fetches the course details, fills the introduction and
 * teacher texts, starts the first course item's video and lists the course images. On the catalog
 * tab it fills a clickable list of course items, and a tap plays either the item's own url or a
 * url requested with this device's identifiers. danceDetails and danceListDetails call the same
 * details endpoint with user_id, course_id and page: one fills the texts and images, the other the
 * catalog list, and both run on every onResume. The subscribe state lives only in the collect_tv
 * label, which addCollect and cancelCollect switch and the click handler reads.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.content.res.Configuration;
import android.net.Uri;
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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter.DanceContentImageAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter.DanceContentListAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.GetVideoURLBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.callback.RecyclerItemClick;
import com.evbelio.iscoding.vientianeshoppingmall.videoplayer.untils.PhoneInfoUtil;
import com.evbelio.iscoding.vientianeshoppingmall.videoplayer.untils.VideoPlayer;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingDelBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

/**
 * 课程详情页
 */

public class DanceContentDetailsActivity extends BaseActivity {
    @BindView(R.id.base_title_tv)
    TextView titleTv;
    @BindView(R.id.media_player)
    IjkVideoView videoView;
    @BindView(R.id.learn_tv)
    TextView learn_tv;
    @BindView(R.id.subscription_total_tv)
    TextView subscription_total_tv;
    @BindView(R.id.subscription_layout)
    RelativeLayout subscription_layout;
    @BindView(R.id.course_info_tv)
    TextView course_info_tv;
    @BindView(R.id.course_line)
    View course_line;
    @BindView(R.id.catalog_tv)
    TextView catalog_tv;
    @BindView(R.id.catalog_line)
    View catalog_line;
    private LayoutInflater inflate;
    @BindView(R.id.layout_list)
    RecyclerView layout_list;
    @BindView(R.id.image_list)
    RecyclerView image_list;
    @BindView(R.id.catalog_layout)
    RelativeLayout catalog_layout;
    @BindView(R.id.course_info)
    RelativeLayout course_info;
    /**
     * Sent as the page parameter by both detail requests. Nothing in this class changes it from 1,
     * so refresh and load-more both ask for page 1.
     */
    private int page = 1;
    @BindView(R.id.detail_top_title_line)
    AutoRelativeLayout detailTopTitleLine;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.content_list)
    RelativeLayout content_list;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_content)
    TextView top_content;
    @BindView(R.id.teacher_name)
    TextView teacher_name;
    @BindView(R.id.bottom_content)
    TextView bottom_content;
    @BindView(R.id.collect_tv)
    TextView collect_tv;
    private LoadingDialog loadingDialog;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Course items shown in the catalog. This instance is passed to danceContentList at
     * construction and is only changed in place, each time followed by notifyDataSetChanged.
     */
    private List<DanceDetailsBean.DataBean.CourseList> list = new ArrayList<>();
    private DanceContentListAdapter danceContentList;
    /**
     * Last parsed details response. Both detail requests overwrite it, and the catalog click
     * handler looks up the tapped position here at tap time, not at the time the handler was set.
     */
    private DanceDetailsBean danceDetailsBean;
    /**
     * Course images shown on the info tab. Like list, it is handed to its adapter once and then
     * cleared and refilled in place.
     */
    private List<DanceDetailsBean.DataBean.CourseImg> imageList = new ArrayList<>();
    private DanceContentImageAdapter danceImageList;
    /**
     * Url of the course item last chosen for playback. danceDetails sets it to the first item's
     * url and the catalog click handler to a tapped item's url; an empty value there leads to a
     * getVideoURL request.
     */
    private String url;
    private Uri uri;
    /**
     * Kept so the sure button's listener inside showDialog can dismiss the dialog it belongs to.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dance_content_details;
    }

    /**
     * Creates the loadingDialog. Every request method calls isShowing on it first, so it must
     * exist before any request runs.
     */
    @Override
    protected void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(this);
        titleTv.setText("课程详情");
    }

    /**
     * Clears both lists and starts the details request. It then attaches each RecyclerView to its
     * adapter over the shared lists and registers the pull-to-refresh and load-more handlers.
     */
    @Override
    public void initData() {
        list.clear();
        imageList.clear();
        danceDetails();
        inflate = LayoutInflater.from(mContext);
        layout_list.setLayoutManager(new LinearLayoutManager(this));
        danceContentList = new DanceContentListAdapter(mContext, list);
        layout_list.setAdapter(danceContentList);

        image_list.setLayoutManager(new LinearLayoutManager(this));
        danceImageList = new DanceContentImageAdapter(mContext, imageList);
        image_list.setAdapter(danceImageList);

        // Refresh and load-more both rerun danceListDetails with the same page value. The
        // indicator closes after a fixed 1000 ms delay rather than when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                danceListDetails();
                refreshlayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                danceListDetails();
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Requests the course details, then fills the header texts, sets the subscribe label, refills
     * the image list and starts the first course item's video. A dialog that is already showing is
     * dismissed first, so show always starts from a hidden state. The stored id is read with -1 as
     * the default argument and sent as text.
     */
    private void danceDetails() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        params.put("course_id", getIntent().getStringExtra("course_id"));
        params.put("page", page + "");
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_COURSE_DETAILS, params, new OnNetResultListener() {

            @Override
            public void onSuccessListener(String obj, int HttpCode) {
                loadingDialog.dismiss();
                // Any status other than 200 leaves the screen as it was; the dialog has already
                // been dismissed above.
                if (HttpCode != 200) {
                    return;
                }
                Gson gson = GsonSingle.getGson();
                LogUtil.i(obj);
                danceDetailsBean = gson.fromJson(obj, DanceDetailsBean.class);
                // Only a msgCode of "1000" updates the view, and any other code is dropped without
                // a message. imageList is cleared right before the refill, so repeated calls do
                // not stack the same images.
                if (danceDetailsBean.getMsgCode().equals("1000")) {
                    imageList.clear();
                    // MessageFormat puts the count in place of {0}; a study_num of 12 gives
                    // 最近在学12人.
                    learn_tv.setText(MessageFormat.format("最近在学{0}人", danceDetailsBean.getData().getStudy_num()));
                    subscription_total_tv.setText(MessageFormat.format("订阅课程{0}人", danceDetailsBean.getData().getCollect_num()));
                    top_content.setText(danceDetailsBean.getData().getCourse_introduce());
                    teacher_name.setText(danceDetailsBean.getData().getTeacher());
                    bottom_content.setText(danceDetailsBean.getData().getTeacher_introduce());
                    // With no course items, url becomes the empty string and nothing is handed to
                    // the player.
                    if (danceDetailsBean.getData().getList().size() == 0) {
                        url = "";
                    } else {
                        url = danceDetailsBean.getData().getList().get(0).getUrl();
                        videoView.setVideoURI(Uri.parse(url));
                        videoView.start();
                    }
                    // An is_collect of "1" sets the cancel label and "2" sets the subscribe label.
                    // Any other value keeps the current label, which onViewClicked later reads as
                    // the subscribe state.
                    if (danceDetailsBean.getData().getIs_collect().equals("1")) {
                        collect_tv.setText("取消订阅");
                    } else if (danceDetailsBean.getData().getIs_collect().equals("2")) {
                        collect_tv.setText("订阅");
                    }
                    // Images are appended one by one and the adapter is notified once. With no
                    // images, the list stays empty from the clear above and no notify is sent.
                    if (danceDetailsBean.getData().getImg().size() > 0) {
                        for (int i = 0; i < danceDetailsBean.getData().getImg().size(); i++) {
                            imageList.add(danceDetailsBean.getData().getImg().get(i));
                        }
                        danceImageList.notifyDataSetChanged();
                    }
                }
            }

            // On failure only the dialog is dismissed, and the screen keeps what it showed before.
            @Override
            public void onFailureListener(String s) {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Sends the same request as danceDetails, but uses the response for the catalog. The list is
     * replaced with the returned course items, and a new click handler is installed on the adapter
     * after each successful load.
     */
    private void danceListDetails() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        params.put("course_id", getIntent().getStringExtra("course_id"));
        params.put("page", page + "");
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_COURSE_DETAILS, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String obj, int HttpCode) {
                loadingDialog.dismiss();
                if (HttpCode != 200) {
                    return;
                }
                Gson gson = GsonSingle.getGson();
                LogUtil.w(obj);
                danceDetailsBean = gson.fromJson(obj, DanceDetailsBean.class);
                if (danceDetailsBean.getMsgCode().equals("1000")) {
                    list.clear();
                    // A null item list leaves the catalog cleared, with no notify and no click
                    // handler set on this pass.
                    if (danceDetailsBean.getData().getList() != null) {
                        for (int i = 0; i < danceDetailsBean.getData().getList().size(); i++) {
                            list.add(danceDetailsBean.getData().getList().get(i));
                        }
                        danceContentList.notifyDataSetChanged();
                        // The position is resolved against danceDetailsBean when the tap happens.
                        // If a later details response has replaced the bean, the same position
                        // points into the new data.
                        danceContentList.setItemClick(new RecyclerItemClick() {
                            @Override
                            public void onItemClick(Object data, int position) {
                                //1为免费 需解锁 2为免解锁直接看 3此视频只能三台设备观看
                                if (danceDetailsBean.getData().getList().get(position).getIs_unlock().equals("1")) {
                                    // For a "1" item the stored url is used. Other players are
                                    // released first. An empty url falls back to getVideoURL with
                                    // the item's id, and any other url plays directly.
                                    url = danceDetailsBean.getData().getList().get(position).getUrl();
                                    VideoPlayer.releaseAllVideos();
                                    if (url.equals("")) {
                                        getVideoURL(danceDetailsBean.getData().getList().get(position).getId());
                                    } else {
                                        videoView.setVideoURI(Uri.parse(url));
                                        videoView.start();
                                    }
                                } else if (danceDetailsBean.getData().getList().get(position).getIs_unlock().equals("2")) {
                                    // A "2" item always asks the server for its url, taking the id
                                    // from the tapped data object rather than from the bean lookup
                                    // used above.
                                    DanceDetailsBean.DataBean.CourseList content = (DanceDetailsBean.DataBean.CourseList) data;
                                    getVideoURL(content.getId());
                                } else {
                                    // Any value other than "1" or "2" only shows the toast, and
                                    // nothing plays.
                                    ToastUtils.showShort(mContext, "该视频只能三台设备观看");
                                }

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailureListener(String s) {
                loadingDialog.dismiss();
            }
        });

    }

    //获取播放地址  课程详情
    private void getVideoURL(String id) {
        // Asks NEW_VIDEO_URL for a playable url for the given video id. It sends the device id,
        // model and device name from PhoneInfoUtil, each concatenated with "", so a null value
        // goes out as the text "null".
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        params.put("video_id", id);
        params.put("imei", PhoneInfoUtil.getDeviceID(mContext) + "");
        params.put("i_phone_model", PhoneInfoUtil.getDeviceModel() + "");
        params.put("i_phone_name", PhoneInfoUtil.getDeviceDevice() + "");
        HttpUtils.getP(mContext, UrlConstant.NEW_VIDEO_URL, params, new OnNetResultListener() {

            @Override
            public void onSuccessListener(String obj, int HttpCode) {
                loadingDialog.dismiss();
                if (HttpCode != 200) {
                    return;
                }
                Gson gson = GsonSingle.getGson();
                LogUtil.i(obj);
                GetVideoURLBean bean = gson.fromJson(obj, GetVideoURLBean.class);
                // On "1000", other players are released and the returned url starts in videoView.
                // Any other code shows the server's msgText as a toast and leaves playback
                // unchanged.
                if (bean.getMsgCode().equals("1000")) {
                    VideoPlayer.releaseAllVideos();
                    videoView.setVideoURI(Uri.parse(bean.getData().getUrl()));
                    videoView.start();
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String s) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, "请求失败");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the back icon, the two tab headers and the three subscribe controls, chosen
     * by view id.
     */
    @OnClick({R.id.base_theme_back_icon, R.id.catalog_layout, R.id.course_info, R.id.subscription_layout, R.id.subscription_total_tv, R.id.collect_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_theme_back_icon:
                videoView.stopPlayback();
                finish();
                break;
            // The catalog tab shows the list pane, hides the info scroll view and the subscribe
            // bar, and swaps the tab colors. It then empties the list at once and reloads it
            // through danceListDetails.
            case R.id.catalog_layout:
                content_list.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                course_line.setVisibility(View.GONE);
                catalog_line.setVisibility(View.VISIBLE);
                subscription_layout.setVisibility(View.GONE);

                // The cast holds only while scrollView sits in a RelativeLayout. The bottom margin
                // set to 0 here is not changed back by the info tab branch.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                layoutParams.bottomMargin = 0;
                scrollView.setLayoutParams(layoutParams);

                course_info_tv.setTextColor(getResources().getColor(R.color.pop_ts));
                catalog_tv.setTextColor(getResources().getColor(R.color.main_background));
                list.clear();
                danceContentList.notifyDataSetChanged();
                danceListDetails();
                break;
            // The info tab reverses the visibility and colors, then clears imageList before
            // danceDetails refills it and restarts the first item's video.
            case R.id.course_info:
                content_list.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                course_line.setVisibility(View.VISIBLE);
                catalog_line.setVisibility(View.GONE);
                subscription_layout.setVisibility(View.VISIBLE);
                course_info_tv.setTextColor(getResources().getColor(R.color.main_background));
                catalog_tv.setTextColor(getResources().getColor(R.color.pop_ts));
                imageList.clear();
                danceDetails();
                break;
            case R.id.subscription_layout:
            case R.id.subscription_total_tv:
            case R.id.collect_tv:
                // The label text is the only subscribe state. The cancel text calls cancelCollect,
                // the subscribe text calls addCollect, and any other text does nothing.
                if (collect_tv.getText().toString().equals("取消订阅")) {
                    cancelCollect();
                } else if (collect_tv.getText().toString().equals("订阅")) {
                    addCollect();
                }
                break;
        }
    }

    /**
     * Builds the subscription confirmation dialog. The layout is set as the view and, after show,
     * set again as the content view, so the sure button is looked up through the window. Tapping
     * it dismisses the dialog, reloads the details and sets the cancel label.
     */
    public void showDialog() {
        dialog = new AlertDialog.Builder(this).create();//获取dialog
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_dance_subscription, null);
        dialog.setCancelable(true);
        dialog.setView(view);//引入自己定义的布局
        dialog.show();
        //防止dialog四个角出现黑框或白框
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_dance_subscription);
        //ID直接在对话框的window中找
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                danceDetails();
                collect_tv.setText("取消订阅");
            }
        });
    }

    /**
     * Posts the course id as flg_id with type "5" to add the subscription. A "1000" reply flips
     * the label to cancel and opens the confirmation dialog. A non-200 status or any other code
     * leaves the label unchanged without a message.
     */
    public void addCollect() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("flg_id", getIntent().getStringExtra("course_id"));
        map.put("type", "5");
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.post(mContext, UrlConstant.COLLECT_ADD_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String obj, int HttpCode) {
                loadingDialog.dismiss();
                if (HttpCode != 200) {
                    return;
                }
                Gson gson = GsonSingle.getGson();
                LogUtil.i(obj);
                ShoppingDelBean bean = gson.fromJson(obj, ShoppingDelBean.class);
                if (bean.getMsgCode().equals("1000")) {
                    collect_tv.setText("取消订阅");
                    showDialog();
                }
            }

            @Override
            public void onFailureListener(String s) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, "订阅失败");
            }
        });

    }

    /**
     * Works like addCollect, but sends the id under flg_ids to the cancel endpoint. On "1000" it
     * sets the subscribe label, reloads the details (whose is_collect handling may set the label
     * again) and shows a success toast.
     */
    public void cancelCollect() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("flg_ids", getIntent().getStringExtra("course_id"));
        map.put("type", "5");
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.post(mContext, UrlConstant.COLLECT_CANCEl_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String obj, int HttpCode) {
                loadingDialog.dismiss();
                if (HttpCode != 200) {
                    return;
                }
                Gson gson = GsonSingle.getGson();
                LogUtil.i(obj);
                ShoppingDelBean bean = gson.fromJson(obj, ShoppingDelBean.class);
                if (bean.getMsgCode().equals("1000")) {
                    collect_tv.setText("订阅");
                    danceDetails();
                    ToastUtils.showShort(mContext, "取消订阅成功");
                }
            }

            @Override
            public void onFailureListener(String s) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, "取消订阅失败");
            }
        });
    }

    /**
     * Only logs the new orientation. Layout and playback are left untouched here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;//获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.i("-------------横屏-------------");

        } else {

            LogUtil.i("-------------竖屏-------------");

        }
        LogUtil.i("onConfigurationChanged: " + orientation);

    }

    /**
     * When VideoPlayer.backPress returns true, the press stops there and the activity stays open;
     * otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (VideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing releases every player and stops the video view. On return, onResume reloads the
        // details, which restarts the first course item's url from the beginning.
        VideoPlayer.releaseAllVideos();
        videoView.stopPlayback();
    }

    /**
     * The home button finishes the activity, and the item is still passed to super, whose result
     * is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs both detail requests on every resume, including the first one, so the info fields and
     * the catalog list reload each time. Both share loadingDialog, so the second call dismisses
     * and reshows it while the first response may still be pending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        danceDetails();
        danceListDetails();
    }


}
