/*
 * Lets a member review an order: initData fetches an upload token and the order's display data,
 * which fills the header and a grid of label categories, and wires the label, rating and
 * photo-grid listeners. Photos chosen or edited in the picker screens return through
 * onActivityResult, which uploads each shown photo that has no stored key yet; each successful
 * upload records its key in upimg_key_list. Tapping save checks the text and rating, then commit
 * posts the review with the keys of the photos still shown. info, commit and upload share one
 * loading dialog, and upload needs qntoken, which is set only once the token response arrives.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.adapter.SojournFbEvaluationLabelAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean.SojournEvaluationLabelBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.QiNiuUpload;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 老居生活会员发布评论
 */

public class SojournReleaseEvaluationActivity extends BaseActivity
        implements BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.activity_goto_evaluate_edit)
    EditText content;//评论输入框
    @BindView(R.id.evaluation_ratingBar_start)
    RatingBar grade;//评价星级
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout addPhotos;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    /**
     * Request code 1 is also used by REQUEST_CODE_PERMISSION_PHOTO_PICKER, but that one only
     * reaches the permission callbacks, so it never meets the activity-result codes.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;

    @BindView(R.id.release_pj_shop_icon)
    ImageView releasePjShopIcon;//店铺icon

    @BindView(R.id.release_pj_gridView)
    NoScrollGridView releasePjGridView;//标签布局

    @BindView(R.id.pj_checkbox)
    CheckBox pjCheckbox;//是否匿名

    @BindView(R.id.pj_shop_name_tv)
    TextView shopNameTv;//店铺名称

    @BindView(R.id.pj_shop_mode_tv)
    TextView shopModeTv;//店铺模式

    /**
     * zhGrade stays "" until the rating bar reports a change, and save refuses to commit while it
     * is "". qntoken is null until getqnToken's success callback sets it.
     */
    private String zhGrade = "", qntoken;
    private List<File> fileList = new ArrayList<>();
    /**
     * Filled from the info response; the label grid's click listener reads it by position.
     */
    private List<SojournEvaluationLabelBean.DataBean.LabelCategoryBean> list = new ArrayList<>();
    /**
     * Holds only the last tapped label's id; "" means commit sends no "labels" entry.
     */
    private String label_id = "";//上传的标签id
    private SojournFbEvaluationLabelAdapter evaluateLabelAdapter;
    UploadManager uploadManager;
    private LoadingDialog loadingDialog;
    /**
     * Key from the latest successful upload; reset to "" when a picker result leaves the grid
     * empty.
     */
    private String imageUrl = "";
    /**
     * Rebuilt on every activity result as a copy of the grid's current paths.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Read by each upload's cancellation signal; every upload call resets it to false.
     */
    private volatile boolean isCancelled = false;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    /**
     * Storage keys returned by finished uploads, under the path of the photo each came from.
     * commit joins the keys of the photos shown into "imgs".
     */
    private Map<String, String> upimg_key_list = new HashMap<>();
    /** Uploads started and not yet answered; the dialog stays up until the last one is. */
    private int uploading;

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.release_evaluation);
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("发布");
    }

    /**
     * The dialog and the upload manager are created first because info shows the dialog at once
     * and upload needs the manager.
     */
    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        uploadManager = QiNiuUpload.newUploadManager();
        getqnToken();
        info();
        releasePjGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //标签位置
                label_id = list.get(position).getId() + "";
            }
        });


        // Three slots, matching the three-way copy in onActivityResult; the delegate receives the
        // add, delete and tap callbacks below.
        addPhotos.setMaxItemCount(3);
        addPhotos.setEditable(true); // 设置图片可删除
        addPhotos.setPlusEnable(true); // 设置图片可添加
        addPhotos.setSortable(true); // 设置图片可排序
        addPhotos.setDelegate(this);

        grade.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float is kept as text, so 4 stars becomes "4.0" and 3.5 stars "3.5";
                // fromUser is ignored, so changes made in code count too.
                zhGrade = rating + "";
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_evaluation;
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();//添加图片
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from the grid; commit then leaves its key out.
        addPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped photo with the current list as both the full and the
        // selected list; its result replaces the grid's data.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, addPhotos.getMaxItemCount(), models, models, position, false),
                REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the picker request shows this toast; onPermissionsGranted is empty, so after
        // granting, the user taps the plus cell again to open the picker.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for storage and camera access; once both are held, it opens the picker for the free
     * slots only, e.g. 3 max with 1 shown allows 2 more.
     */
    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "FuTongPhoto");

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, addPhotos.getMaxItemCount() - addPhotos.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing the result on to EasyPermissions is what makes onPermissionsGranted or
        // onPermissionsDenied run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chooser result appends photos only when it is OK; a preview result replaces the whole
        // list with the preview's selection.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            addPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
        // 上传当前还没有上传的图片
        dataList.clear();
        // Copies the current photos, at most 3, into dataList. After any result, each current
        // photo without a key in upimg_key_list is uploaded.
        if (addPhotos.getData().size() == 3) {
            dataList.add(addPhotos.getData().get(0));
            dataList.add(addPhotos.getData().get(1));
            dataList.add(addPhotos.getData().get(2));
        } else if (addPhotos.getData().size() == 2) {
            dataList.add(addPhotos.getData().get(0));
            dataList.add(addPhotos.getData().get(1));
        } else if (addPhotos.getData().size() == 1) {
            dataList.add(addPhotos.getData().get(0));
        } else if (addPhotos.getData().size() == 0) {
            imageUrl = "";
        }
        for (int j = 0; j < dataList.size(); j++) {
            String url = dataList.get(j);
            // The "camera_default" entry is skipped, and so is any path already holding a key, so
            // reordering or reopening the preview does not upload a photo twice; e.g. grid [a, b]
            // with a keyed uploads only b.
            if (!url.equals("camera_default") && !upimg_key_list.containsKey(url)) {
                upload(url);
            }
        }
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        // Content is checked before rating; each failed check shows a toast and returns without
        // sending anything.
        switch (view.getId()) {
            case R.id.save:
                if (TextUtils.isEmpty(content.getText().toString())) {
                    ToastUtils.showShort(mContext, "评论内容不可为空!");
                    return;
                }
                if (zhGrade.equals("")) {
                    ToastUtils.showShort(mContext, "请给该商品评分!");
                    return;
                }
                commit();//提交评论
                break;
        }
    }

    /**
     * 提交评论
     */
    private void commit() {
        // The dialog is dismissed before show so an earlier showing is replaced, not stacked.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // A missing stored id is sent as "-1".
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        // The order id comes from the "id" extra of the launching intent.
        map.put("order_id", getIntent().getStringExtra("id"));
        if (!label_id.equals("")) {
            map.put("labels", label_id + "");
        }
        map.put("star", zhGrade + "");
        map.put("content", content.getText().toString());
        if (pjCheckbox.isChecked()) {
            //匿名评论
            map.put("is_anonymity", "1");
        } else {
            map.put("is_anonymity", "0");
        }
        StringBuilder sb = new StringBuilder();
        // Builds a comma-separated list of the keys of the photos shown now, so a removed
        // photo's key is left out. Keys a, b and c become "a,b,c" with no trailing comma.
        for (String path : addPhotos.getData()) {
            // Only uploads that have already completed have keys, so a photo still uploading or
            // failed adds nothing here.
            if (upimg_key_list.containsKey(path)) {
                sb.append(sb.length() > 0 ? "," : "").append(upimg_key_list.get(path));
            }
        }
        LogUtil.d("七牛图片字符串拼接" + sb.toString());
        // "imgs" is sent only when the grid has photos, even if no upload of them succeeded.
        if (addPhotos.getData().size() != 0) {
            map.put("imgs", sb.toString());
        }
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("time", DateUtils.getUnixStamp() + "");
        // If signing throws NoSuchAlgorithmException, the request is still sent, only without
        // "sign".
        try {
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtil.d("旅居发布评价接口入参" + map.toString());
        HttpUtils.post(mContext, UrlConstant.LVJU_ADD_PJ_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int id) {
                loadingDialog.dismiss();
                // A msgCode of "1000" closes the screen after showing the server's text; any other
                // code shows the text and keeps the form for another try.
                JsonBean bean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                    finish();
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取评价页面显示的信息
     */
    private void info() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("order_id", getIntent().getStringExtra("id"));
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("time", DateUtils.getUnixStamp() + "");
        try {
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtil.d("旅居评价页面显示入参" + map.toString());
        HttpUtils.post(mContext, UrlConstant.LVJU_PJ_INFO_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int id) {
                loadingDialog.dismiss();
                SojournEvaluationLabelBean bean = GsonSingle.getGson().fromJson(result, SojournEvaluationLabelBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {
                    GlideManager.getsInstance().loadImageView(mContext, bean.getData().getMeal().getImage(), releasePjShopIcon);
                    shopNameTv.setText(bean.getData().getMeal().getName());
                    shopModeTv.setText(bean.getData().getMeal().getDetail());
                    // Clearing empties the old list before the field points at the response's
                    // list; the click listener reads the field, so it then sees the new labels.
                    list.clear();
                    list = bean.getData().getLabelCategory();
                    evaluateLabelAdapter = new SojournFbEvaluationLabelAdapter(mContext);
                    evaluateLabelAdapter.setData(list);
                    releasePjGridView.setAdapter(evaluateLabelAdapter);
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Runs without the dialog; until its success callback sets qntoken, uploads are started with a
     * null token.
     */
    public void getqnToken() {
        HttpUtils.get(mContext, UrlConstant.GET_TOKEN_URL, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int id) {
                JsonBean bean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {
                    LogUtil.d("获取七牛token--");
                    qntoken = String.valueOf(bean.getData());
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Uploads one local file. Each call shows the loading dialog, and the completion of the last
     * upload still running, successful or not, dismisses it.
     */
    public void upload(String path) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        uploading++;
        HashMap<String, String> params = new HashMap<>();
        // A custom variable sent as an upload option alongside the file.
        params.put("x:phone", "12345678");
        isCancelled = false;
        Log.e("aa", "上传图片中的token");
        // No key is passed for the file; the key stored for the photo is read back from the
        // response.
        uploadManager.put(path, null, qntoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                // A failed upload adds no key and shows a toast; the last answer closes the dialog.
                if (--uploading == 0) {
                    loadingDialog.dismiss();
                }
                if (info.isOK()) {
                    Log.e("aa", "上传图片qn" + response.toString());
                    String string = response.toString();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                        //得到图片路径
                        imageUrl = jsonObject.getString("key");
                        upimg_key_list.put(path, imageUrl);
                        //得到图片集合
                        LogUtil.d("七牛图片集合" + upimg_key_list.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort(mContext, "上传失败!");
                }
            }
        }, new UploadOptions(params, null, false
                , new UpProgressHandler() {
            public void progress(String key, double percent) {
                Log.i("qiniu", key + ": " + percent);
                // Progress from 0 to 1 is scaled to 0 to 1000, e.g. 0.5 becomes 500; the toast
                // shows on full progress, which can come before the completion handler runs.
                int per = (int) (percent * 1000);
                Log.d("qiniu", per + "");
                if (per == 1000) {
                    ToastUtils.showShort(mContext, "上传成功!");
                }
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }
        }));

    }
}
