/*
 * Screen where the user rates a purchased item, writes a comment, ticks labels and attaches up to
 * three photos, then posts them all in one request. initData requests a Qiniu upload token and the
 * item's labels. Each photo path returned by the picker or the preview is uploaded through the
 * shared UploadManager, and the key that comes back is stored in upimg_key_list under that path.
 * commit then sends the comma-joined label ids from sbLable and the keys of the photos still
 * shown, with the rating, text and anonymous flag. An upload passes qntoken as it is when upload
 * is called, so the token request should answer before photos are chosen.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.FbEvaluationLabelAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.EvaluationLabelBean;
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
 * 发布评价界面
 */

public class ReleaseEvaluationActivity extends BaseActivity
        implements BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.activity_goto_evaluate_edit)
    EditText content;//输入框
    @BindView(R.id.evaluation_ratingBar_start)
    RatingBar grade;//评分
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout addPhotos;
    @BindView(R.id.release_pj_shop_icon)
    ImageView releasePjShopIcon;
    @BindView(R.id.release_pj_gridView)
    NoScrollGridView releasePjGridView;
    @BindView(R.id.pj_checkbox)
    CheckBox pjCheckbox;
    @BindView(R.id.pj_shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.pj_shop_mode_tv)
    TextView shopModeTv;
    /**
     * Last rating reported by the bar; it stays 0 until the user rates, which onViewClicked treats
     * as not rated. commit sends it cast to int, so a rating of 3.5 would go out as 3.
     */
    private double zhGrade = 0;//评分
    private List<File> fileList = new ArrayList<>();
    /**
     * Code for startActivityForResult with the picker; the permission request code below has the
     * same value but arrives through onRequestPermissionsResult, so the two cannot collide.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private LoadingDialog loadingDialog;
    /**
     * Labels from the last label response; the position of a tapped label item indexes into this
     * list.
     */
    private List<EvaluationLabelBean.DataBean.DiscussLabelBean> list = new ArrayList<>();
    private FbEvaluationLabelAdapter evaluateLabelAdapter;
    /**
     * Key of the most recent successful upload, cleared when no photos remain; commit builds
     * "images" from upimg_key_list instead.
     */
    private String imageUrl = "";
    /**
     * Ids of checked labels as strings, in the order they were checked; after each toggle they are
     * joined into sbLable.
     */
    private List<String> lableId = new ArrayList<>();
    /**
     * Comma-joined label ids, null until the first label tap, in which case commit sends an empty
     * label_id.
     */
    private StringBuilder sbLable;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    /**
     * Scratch copy of the layout's paths, refilled on every activity result before uploads start.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    /**
     * Created once in initData and shared by every upload.
     */
    UploadManager uploadManager;
    /**
     * Null until getqnToken gets a "1000" answer.
     */
    private String qntoken;
    /**
     * Polled by each upload's cancellation signal; upload resets it to false before starting a
     * put.
     */
    private volatile boolean isCancelled = false;

    /**
     * Turns the base title bar's save text view into the visible "发布" (publish) button.
     */
    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.release_evaluation);
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("发布");
    }

    /**
     * The dialog is created first because info shows it at once. The token and label requests then
     * run side by side and answer asynchronously. The layout is capped at 3 photos, a limit that
     * the picker's remaining-room count and the path copy in onActivityResult both depend on.
     */
    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        uploadManager = QiNiuUpload.newUploadManager();
        getqnToken();
        info();
        addPhotos.setMaxItemCount(3);
        addPhotos.setEditable(true);
        addPhotos.setPlusEnable(true);
        addPhotos.setSortable(true);
        addPhotos.setDelegate(this);
        grade.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                zhGrade = rating;//获取评分

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The plus tile opens the picker once the permissions are in place.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    /**
     * Only the tile is removed; a key already stored for that path stays in upimg_key_list, but
     * commit skips it because it reads only the paths still shown.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        addPhotos.removeItem(position);
    }

    /**
     * Passes the current paths as both the full and the selected list; onActivityResult replaces
     * the layout's data with what the preview returns.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this,
                addPhotos.getMaxItemCount(),
                models,
                models,
                position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //权限许可成功后
    }

    /**
     * Only the picker's permission request gets a toast on denial.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The picker is told how much room is left: with 3 allowed and 1 shown it may return at most
     * 2. Without both permissions it only asks for them, and onPermissionsGranted does nothing, so
     * the user taps plus again after granting.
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

    /**
     * EasyPermissions reads the result and calls back onPermissionsGranted or onPermissionsDenied
     * on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Picker results are appended to the layout, while preview results replace the whole list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            addPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
        // Copies the layout's current paths into dataList, and each copied path not uploaded yet is
        // then uploaded.
        dataList.clear();
        // The layout holds at most 3 paths, so these four branches cover every count; with no
        // photos only imageUrl is cleared.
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
        // The "camera_default" entry and any path that already has a stored key are skipped, so a
        // path coming back from the preview is not uploaded again.
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).equals("camera_default") && !upimg_key_list.containsKey(dataList.get(i))) {
                upload(dataList.get(i));
            }
        }

    }

    /**
     * Text and rating are required before posting; photos, labels and the anonymous box are
     * optional.
     */
    @OnClick({R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save://发布
                if (TextUtils.isEmpty(content.getText().toString())) {
                    ToastUtils.showShort(mContext, "评论内容不可为空!");
                    return;
                }
                if (zhGrade == 0) {
                    ToastUtils.showShort(mContext, "请给该商品评分!");
                    return;
                }
                commit();
                break;
        }
    }

    /**
     * 发布评论
     */
    private void commit() {
        // Dismissing first means one dialog is showing whatever its state was.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The stored user id, or -1 when none is saved, is sent as text.
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("ia_id", getIntent().getStringExtra("ia_id"));
        map.put("label_id", sbLable == null ? "" : sbLable.toString());
        map.put("grade", (int) zhGrade + "");
        map.put("comment", content.getText().toString());
        if (pjCheckbox.isChecked()) {
            map.put("anonymous", "1");// 是否匿名（1:匿名,0:非匿名）
        } else {
            map.put("anonymous", "0");// 是否匿名（1:匿名,0:非匿名）
        }
        StringBuilder builder = new StringBuilder();
        // 上传成功的图片集合: the keys of the photos shown now, so a removed photo's key is left out.
        for (String path : addPhotos.getData()) {
            if (upimg_key_list.containsKey(path)) {
                builder.append(builder.length() > 0 ? "," : "").append(upimg_key_list.get(path));
            }
        }
        LogUtil.d("七牛图片字符串拼接" + builder.toString());
        // "images" is sent whenever photos are shown, even if none of them has a key yet, which
        // gives an empty string.
        if (addPhotos.getData().size() != 0) {
            map.put("images", builder.toString());// 图片key
        }
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("time", DateUtils.getUnixStamp() + "");
        // If the digest algorithm is missing, the request is posted without a sign.
        try {
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtil.d("发布评价接口入参" + map.toString());
        HttpUtils.post(mContext, UrlConstant.SHOP_DISCUSS_ADD_URL, map, new OnNetResultListener() {
            // Message code "1000" means the comment was accepted, and the screen closes; any other
            // code only shows the server text.
            @Override
            public void onSuccessListener(String response, int code) {
                loadingDialog.dismiss();
                // Gson returns null for an empty response, which is reported as a failed request.
                JsonBean jsonBean = GsonSingle.getGson().fromJson(response, JsonBean.class);
                if (jsonBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (jsonBean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
                    finish();
                } else {
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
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
    protected int getLayoutId() {
        return R.layout.activity_release_evaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the save view's clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * 获取标签
     */
    private void info() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("ia_id", getIntent().getStringExtra("ia_id"));
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("time", DateUtils.getUnixStamp() + "");
        try {
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtil.d("评价页面显示入参" + map.toString());
        HttpUtils.post(mContext, UrlConstant.SHOP_DISCUSS_LABEL_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int code) {
                loadingDialog.dismiss();
                EvaluationLabelBean jsonBean = GsonSingle.getGson().fromJson(response, EvaluationLabelBean.class);
                if (jsonBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (jsonBean.getMsgCode().equals("1000")) {
                    GlideManager.getsInstance().loadImageView(mContext, jsonBean.getData().getAttribute().getImages(), releasePjShopIcon);
                    shopNameTv.setText(jsonBean.getData().getAttribute().getGoods_name());
                    shopModeTv.setText(jsonBean.getData().getAttribute().getTitle());
                    // The list is cleared and then replaced by the response's list, and a fresh
                    // adapter is built on it each time this answers.
                    list.clear();
                    list = jsonBean.getData().getDiscussLabel();
                    evaluateLabelAdapter = new FbEvaluationLabelAdapter(mContext);
                    evaluateLabelAdapter.setData(list);
                    releasePjGridView.setAdapter(evaluateLabelAdapter);
                    evaluateLabelAdapter.setOnItemClickListener(new FbEvaluationLabelAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                            // The item's checkbox already holds its state after the tap: checked
                            // adds the label's id, unchecked removes matching ids.
                            CheckBox box = (CheckBox) view.findViewById(R.id.item_pj_label_tv);
                            if (box.isChecked()) {
                                lableId.add("" + list.get(pos).getId());
                            } else {
                                for (int i = 0; i < lableId.size(); i++) {
                                    if (lableId.get(i).equals("" + list.get(pos).getId())) {
                                        lableId.remove(i);
                                    }
                                }
                            }
                            // Rebuilt from scratch on each tap; for example, ids 3 and 7 give
                            // "3,7", with no trailing comma after the last one.
                            sbLable = new StringBuilder();
                            for (int i = 0; i < lableId.size(); i++) {
                                if (i < lableId.size() - 1) {
                                    sbLable.append(lableId.get(i) + ",");
                                } else {
                                    sbLable.append(lableId.get(i));
                                }
                            }
                            LogUtil.e("评价选项" + sbLable.toString());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                            return false;
                        }
                    });
                } else {
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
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
     * 获取七牛TOKEN
     */
    public void getqnToken() {
        HttpUtils.get(mContext, UrlConstant.GET_TOKEN_URL, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int code) {
                JsonBean jsonBean = GsonSingle.getGson().fromJson(response, JsonBean.class);
                if (jsonBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (jsonBean.getMsgCode().equals("1000")) {
                    LogUtil.d("获取七牛token--" + (jsonBean.getData() != null));
                    qntoken = String.valueOf(jsonBean.getData());
                } else {
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Uploads one local file with the Qiniu token. The server chooses the key, which is then read
     * from the response and kept in upimg_key_list under the file's path for commit(). The
     * dialog stays up until the last upload still running is answered.
     */
    public void upload(String uploadFilePath) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // Counts this upload as pending; each completion decrements the count, and the dialog
        // closes when it reaches zero.
        uploading++;
        HashMap<String, String> params = new HashMap<>();
        params.put("x:phone", "12345678");
        String key = null;
        isCancelled = false;
        Log.e("aa", "上传图片中的token" + (qntoken != null));
        uploadManager.put(uploadFilePath, key, qntoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含key等信息
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                // Only successful uploads add a key. A failed upload shows a toast, and its photo
                // contributes nothing to "images". The last answer closes the dialog.
                if (--uploading == 0) {
                    loadingDialog.dismiss();
                }
                if (!info.isOK()) {
                    ToastUtils.showShort(mContext, "上传失败!");
                }
                if (info.isOK()) {
                    Log.e("aa", "上传图片qn" + res.toString());
                    String url = res.toString();
                    JSONObject jsonObject = null;
                    try {
                        // The key is read back out of the response JSON; if it has no "key", the
                        // JSONException is caught and no key is stored for this path.
                        jsonObject = new JSONObject(url);
                        imageUrl = jsonObject.getString("key");
                        upimg_key_list.put(uploadFilePath, imageUrl);
                        LogUtil.d("七牛图片集合" + String.valueOf(upimg_key_list));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new UploadOptions(params, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        Log.i("qiniu", key + ": " + percent);
                        // The fraction 0..1 is scaled to thousandths, so 0.5 becomes 500; the
                        // success toast fires only at 1000, that is, a reported fraction of 1.0.
                        int percentInt = (int) (percent * 1000);
                        Log.d("qiniu", percentInt + "");
                        if (percentInt == 1000) {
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

    /**
     * 上传成功的图片集合
     */
    private Map<String, String> upimg_key_list = new HashMap<>();
    /** Uploads started and not yet answered. */
    private int uploading;
}
