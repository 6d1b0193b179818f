/*
 * Collects a return request for an order and sends it: the user picks a reason from a bottom popup
 * filled from the server, writes a description and may attach one photo. The photo is uploaded to
 * Qiniu storage as soon as it is chosen, and the key that upload returns is kept in imageUrl for
 * the submit request. Uploading needs the token that getqnToken fetches, and upload and getqnToken
 * call each other until a token exists, so a photo picked before the token arrives is uploaded
 * once it does. Submitting is refused while a photo is attached but imageUrl is still empty.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.PopTextAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ReasonBean;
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

public class ApplyReturnGoodsActivity extends BaseActivity implements  CommonPopupWindow.ViewInterface, BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    /**
     * The photo picker and the permission request both use 1; their results arrive through
     * different callbacks (onActivityResult versus the EasyPermissions callbacks), so they are
     * told apart by the path rather than the number.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    @BindView(R.id.apply_th_add_photos)
    BGASortableNinePhotoLayout addPhotos;
    private RecyclerView recyclerViewPop;
    private LoadingDialog loadingDialog;
    private PopTextAdapter popTextAdapter;
    private List<String> popList = new ArrayList<>();
    private CommonPopupWindow popupWindow;
    /**
     * Position of the tapped row in the reason list, starting at 0, sent as reason_id; it is not
     * read from the reason data itself.
     */
    private int reason_id = 0;
    // 图片url
    private String imageUrl = "";
    // 七牛token
    private String qntoken;
    UploadManager uploadManager;
    /**
     * Written on the UI thread and read by the upload's cancellation signal; volatile so that read
     * sees the latest value wherever the upload library calls it.
     */
    private volatile boolean isCancelled = false;
    @BindView(R.id.th_reason_tv)
    TextView thReasonTv;
    @BindView(R.id.th_remark_edit)
    EditText thRemarkEdit;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_return_goods;
    }
    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.apply_return_goods);
    }
    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        uploadManager = QiNiuUpload.newUploadManager();
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("提交");
        // At most one photo; upload, onActivityResult and the submit check only ever look at item
        // 0.
        addPhotos.setMaxItemCount(1);
        addPhotos.setEditable(true);
        addPhotos.setPlusEnable(true);
        addPhotos.setSortable(true);
        addPhotos.setDelegate(this);
        // Fetched up front so upload() normally has a token ready.
        getqnToken();
    }
    // 选择原因
    public void showPop() {
        // Guards against a second popup stacking on one that is already open.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // A new popup is built on each opening; its content view goes to getChildView, which is
        // where the reason list is requested, so the reasons are fetched again every time.
        popupWindow = new CommonPopupWindow.Builder(mContext).setView(R.layout.pop_recyclerview)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp).setBackGroundLevel(0.5f).setViewOnclickListener(this).setOutsideTouchable(true).create();
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_recyclerview:
                // Must be set before getReason's response arrives, because the success handler
                // installs the adapter on this view.
                recyclerViewPop = (RecyclerView) view.findViewById(R.id.pop_recyclerView);
                getReasonList();
                break;
            default:
                break;
        }
    }

    private void getReasonList() {
        getReason();
    }
    @OnClick({R.id.get_th_reason_line, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_th_reason_line:
                showPop();
                break;
            case R.id.save:
                // Checks run in order (description, reason, then photo upload) and stop at the
                // first failure with a toast, so only one message shows.
                if (TextUtils.isEmpty(thRemarkEdit.getText().toString())) {
                    ToastUtils.showShort(mContext, "详细描述不可为空!");
                    return;
                }
                // The empty-text check is what keeps the default reason_id of 0 from being sent
                // before a row has been tapped.
                if (TextUtils.isEmpty(thReasonTv.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择退货原因后在提交申请!");
                    // 空值提示
                    return;
                }
                // A photo with no key yet means its upload is still running or did not succeed;
                // with no photo at all, images is sent as an empty string.
                if (!addPhotos.getData().isEmpty() && TextUtils.isEmpty(imageUrl)) {
                    ToastUtils.showShort(mContext, "图片尚未上传完成，请稍后再提交!");
                    return;
                }
                applyRefundGoods();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Setting isCancelled lets an upload still in flight see the cancellation, and clearing
        // imageUrl keeps the key of a removed photo out of the request.
        addPhotos.removeItem(position);
        isCancelled = true;
        imageUrl = "";
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview with the current photos as both the full and the selected list,
        // starting at the tapped position; the result comes back under REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(mContext, addPhotos.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Toast.makeText(mContext, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only when OK; a preview result replaces the whole list
        // regardless of resultCode.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            addPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
        // 没有选中图片时（如取消选择）不上传
        if (!addPhotos.getData().isEmpty()) {
            //拿到图片本地资源上传到七牛
            upload(addPhotos.getData().get(0));
            LogUtil.d("退货返回的图片地址"+addPhotos.getData().get(0));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    private void choicePhotoWrapper() {
        // Both permissions are needed because the picker can also take a photo with the camera
        // into takePhotoDir.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "FuTongPhoto");
            // The number allowed is the free slots: with a maximum of 1 and no photo yet, 1 - 0 =
            // 1 image can be picked.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(mContext, takePhotoDir, addPhotos.getMaxItemCount() - addPhotos.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // Asks with a rationale; the outcome returns through onRequestPermissionsResult with
            // REQUEST_CODE_PERMISSION_PHOTO_PICKER.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    // 获取退货原因
    private void getReason() {
        // Dismissing first and showing again leaves one visible dialog even if a request is
        // already running.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        HttpUtils.post(mContext, UrlConstant.SHOP_APPLY_REFUND_REASON_URL, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int i) {
                loadingDialog.dismiss();
                LogUtil.d("获取退退货原因"+s);
                ReasonBean bean = GsonSingle.getGson().fromJson(s, ReasonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {  // 请求成功
                    // The old list is emptied and then the field is pointed at the server's list;
                    // the row click handler reads popList, so it uses the newest list.
                    popList.clear();
                    popList = bean.getData();
                    popTextAdapter = new PopTextAdapter(mContext, popList);
                    recyclerViewPop.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerViewPop.setAdapter(popTextAdapter);
                    popTextAdapter.setOnItemClickListener(new PopTextAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, RecyclerView.ViewHolder holder, int pos) {
                            // Stores the row index, then shows that row's text, which the submit
                            // check relies on.
                            reason_id = pos;
                            thReasonTv.setText(popList.get(pos));
                            popupWindow.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int pos) {
                            return false;
                        }
                    });
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String s) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, s);
            }
        });
    }
    // 申请退货
    private void applyRefundGoods() {
        // Same single-dialog pattern as getReason; the dialog is dismissed in both callbacks.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // A missing stored id is sent as "-1"; the order number comes from the extra indent_no the
        // caller put on the intent.
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("indent_no", getIntent().getStringExtra("indent_no"));
        map.put("reason_id", "" + reason_id);
        map.put("content", thRemarkEdit.getText().toString());
        map.put("images", imageUrl);
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        // The timestamp and sign go with the form fields; if the hash algorithm is missing, the
        // exception is only printed and the request goes out without sign.
        map.put("time", "" + DateUtils.getUnixStamp());
        try {
            map.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtil.d("申请退货入参"+map.toString());
        HttpUtils.post(mContext, UrlConstant.SHOP_APPLY_REFUND_ADD_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int i) {
                loadingDialog.dismiss();
                JsonBean bean = GsonSingle.getGson().fromJson(s, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                // On success the commit page opens with stu set to "th" and this screen finishes,
                // so Back does not return to the filled-in form.
                if (bean.getMsgCode().equals("1000")) {  // 请求成功
                    ToastUtils.showShort(mContext, bean.getMsgText());
                    Intent intent = new Intent(mContext, CommitSucessActivity.class);
                    intent.putExtra("stu", "th");
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String s) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, s);
            }
        });
    }
    /**
     * 获取七牛的token*/
    public void getqnToken() {
        HttpUtils.get(mContext, UrlConstant.GET_TOKEN_URL, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int i) {
                JsonBean bean = GsonSingle.getGson().fromJson(s, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {  // 请求成功
                    LogUtil.d("获取七牛token--");
                    // Stores the token; only a non-empty token lets upload proceed past its check.
                    qntoken = (String.valueOf(bean.getData()));
                    // Uploads a photo that was picked while the token was still missing, and only
                    // when it has no key yet.
                    if (!addPhotos.getData().isEmpty() && TextUtils.isEmpty(imageUrl)) {
                        upload(addPhotos.getData().get(0));
                    }
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }
            @Override
            public void onFailureListener(String s) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, s);
            }
        });
    }
    /**
     * 上传*/
    public void upload(String uploadFilePath) {
        HashMap<String, String> params = new HashMap<>();
        // Custom variables for the upload go through UploadOptions; Qiniu expects their names to
        // start with "x:".
        params.put("x:phone", "12345678");

        // Both are reset before the token check, so a new upload is not cancelled by an earlier
        // delete and the old key cannot be submitted meanwhile.
        isCancelled = false;
        imageUrl = "";
        // Without a token the upload is deferred: getqnToken restarts it from its success handler.
        if (TextUtils.isEmpty(qntoken)) {
            getqnToken();
            return;
        }

        Log.e("aa", "上传图片中的token");
        // The key argument is null, so the storage service chooses the key and returns it in res.
        uploadManager.put(uploadFilePath, null, qntoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        // On failure imageUrl stays empty.
                        if (info.isOK()){
                            Log.e("aa", "上传图片qn"+res.toString());
                            // 将JSON对象转换为字符串
                            String jsonString = res.toString();
                            try{
                                JSONObject jsonObject = new JSONObject(jsonString);
                            // 获取特定的值
                                imageUrl = jsonObject.getString("key");
                                Log.e("aa", "qn"+jsonObject.toString());
                            } catch (JSONException e){
                                e.printStackTrace();
                            }


                        }

                    }
                }, new UploadOptions(params, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        Log.i("qiniu", key + ": " + percent);
                        // Converts the fraction to per mille: 0.5 gives 500, and only a reported
                        // 1.0 gives 1000 and the success toast.
                        int k = (int) (percent * 1000);
                        Log.d("qiniu", k + "");
                        if (k == 1000) {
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
