/*
 * Collects a real-name identity check: the user's name, ID number and three ID photos (front, back
 * and handheld), and posts them to the authentication endpoint. Each photo goes from a tap on its
 * slot, through a gallery-or-camera dialog, to takeSuccess. showImg then displays it and upload
 * sends it to Qiniu with the token fetched at start, storing the returned key and setting that
 * slot's flag. The field type carries the tapped slot from onViewClicked to takeSuccess, so
 * tapping another slot before a result arrives redirects that result. Save submits only once both
 * text fields are non-empty and all three flags are set.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.CustomHelper;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SPUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends TakePhotoActivity so that getTakePhoto() and the take* callbacks below are available; a
 * picked or shot photo arrives through takeSuccess.
 */
public class RealNameRzActivity extends TakePhotoActivity {
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.input_truename_edit)
    EditText inputTruenameEdit;
    @BindView(R.id.input_card_edit)
    EditText inputCardEdit;
    @BindView(R.id.card_z_icon)
    ImageView cardZIcon;
    @BindView(R.id.card_f_icon)
    ImageView cardFIcon;
    @BindView(R.id.card_sc_icon)
    ImageView scIcon;


    private Context mContext;
    private LoadingDialog loadingDialog;
    private CustomHelper customHelper;
    private File headPic;//图片
    /**
     * Slot of the pending photo pick: 1 front, 2 back, 3 handheld, and 0 before any tap. It is
     * written by onViewClicked and read in takeSuccess.
     */
    private int type = 0;
    /**
     * These flags become 1 once the slot's photo upload returns a key. Save requires all three
     * to be 1.
     */
    private int zUploaded = 0;
    private int fUploaded = 0;
    private int scUploaded = 0;
    /**
     * Qiniu keys for each slot, sent by commit as the three attach ids; each stays empty until
     * that slot's first upload succeeds.
     */
    private String zImageId = "";
    private String fImageId = "";
    private String scImageId = "";


    /**
     * Fetched from initData, and again by upload() while it is missing. It is null until that
     * request succeeds.
     */
    private String qntoken;
    UploadManager uploadManager;//七牛上传
    /**
     * Read by the UpCancellationSignal given to each upload, and reset to false by upload() before
     * every start.
     */
    private volatile boolean isCancelled = false; //上传是否取消

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_rz);
        ButterKnife.bind(this);
        mContext=this;
        // One upload manager is created here and reused for every photo uploaded from this screen.
        uploadManager = QiNiuUpload.newUploadManager();
        loadingDialog = new LoadingDialog(this);
        View headView = LayoutInflater.from(RealNameRzActivity.this).inflate(R.layout.activity_real_name_rz, null);
        customHelper = CustomHelper.of(headView, this);
        initView();
        // initData starts the token request, so a photo picked before that request returns finds
        // qntoken null, and upload() then fetches the token again.
        initData();
    }

    public void initView(){
        title.setText(R.string.truename_rz);
    }
    public void initData(){
        save.setVisibility(View.VISIBLE);
        save.setText("完成");
        //获取七牛token
        getqnToken();
    }

    @OnClick({R.id.head_back, R.id.card_z_icon, R.id.card_f_icon, R.id.card_sc_icon,R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.card_z_icon:
                type=1;
                showChoosePicDialog(800, 800);
                break;
            case R.id.card_f_icon:
                type=2;
                showChoosePicDialog(800, 800);
                break;
            case R.id.card_sc_icon:
                type=3;
                showChoosePicDialog(800, 800);
                break;
            case R.id.save:
                // The text fields are checked before the photos, so an empty name is reported even
                // when photos are missing. The photo flags are then tested front, back, handheld,
                // and only the first missing one is toasted.
                if (!check()) return;
                if(zUploaded==1&&fUploaded==1&&scUploaded==1){
                    commit();
                }else if(zUploaded==0){
                    ToastUtils.showShort(mContext,"请上传证件正面照片在进行认证!");
                }else if(fUploaded==0){
                    ToastUtils.showShort(mContext,"请上传证件反面照片在进行认证!");
                }else if(scUploaded==0){
                    ToastUtils.showShort(mContext,"请上传手持证件正面照片在进行认证!");
                }

                break;
        }
    }

    private boolean check() {
        // Only emptiness is tested, so a name made only of spaces passes because TextUtils.isEmpty
        // is false for it.
        if (TextUtils.isEmpty(inputTruenameEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "真实姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(inputCardEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "证件号码不可为空!");
            return false;
        }


        return true;
    }


    /**
     * h and w go unchanged to customHelper.onClick, and every caller here passes 800 and 800. Item
     * 0 is the gallery and item 1 the camera.
     */
    protected void showChoosePicDialog(final int h, final int w) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置头像");
        String[] items = {"选择本地照片", "拍照"};
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        //相册选择图片
                        SPUtils.put(mContext, "type", "0");
                        customHelper.onClick(null, getTakePhoto(), h, w);
                        break;
                    case 1:
                        //拍照
                        SPUtils.put(mContext, "type", "1");
                        customHelper.onClick(null, getTakePhoto(), h, w);
                        break;
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The result is routed by the slot remembered in type; with type 0, when no slot was
        // tapped, it is ignored.
        if(type==1){
            showImg(result.getImages(),1);
        }else if (type==2){
            showImg(result.getImages(),2);
        }else if(type==3){
            showImg(result.getImages(),3);
        }

    }

    /**
     * Only the first image is used. An empty list throws at get(0). The slot is shown at once and
     * marked only when its upload returns a key.
     */
    private void showImg(ArrayList<TImage> images, int type) {
        // headPic is overwritten by every pick, so it holds the latest file whatever the slot.
        headPic = new File(images.get(0).getCompressPath());
        if(type==1){
            Glide.with(this).load(headPic).asBitmap().into(cardZIcon);
            // Resetting the flag means that re-picking a slot already uploaded blocks save until
            // the new upload returns its key. The old key stays in the id field until then.
            zUploaded=0;
        }else if (type==2){
            Glide.with(this).load(headPic).asBitmap().into(cardFIcon);
            fUploaded=0;
        }else if(type==3){
            Glide.with(this).load(headPic).asBitmap().into(scIcon);
            scUploaded=0;
        }
        Log.e("aa", "头像上传" + images.get(0).getCompressPath());
        //图片上传到七牛
        upload(images.get(0).getCompressPath(),type);

    }

    /**
     * 实名认证信息提交
     */
    public void commit() {
        // user_id falls back to "-1" when no id is stored. Photo keys are sent once every upload
        // has returned a key.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        paramsMap.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        paramsMap.put("name", inputTruenameEdit.getText().toString());
        paramsMap.put("card_no", inputCardEdit.getText().toString());
        paramsMap.put("card_x_attach_id", zImageId);
        paramsMap.put("card_y_attach_id", fImageId);
        paramsMap.put("hand_card_x_attach_id", scImageId);
        // time is the Unix stamp from DateUtils. If GetKeySignUtils throws
        // NoSuchAlgorithmException, the request is sent with no sign entry.
        paramsMap.put("time", "" + DateUtils.getUnixStamp());
        try {
            paramsMap.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtil.d("实名认证" + paramsMap.toString());

        HttpUtils.post(mContext, UrlConstant.AUTHENTICATION_URL, paramsMap, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int flag) {
                LogUtil.i("实名认证返回" + result);
                loadingDialog.dismiss();
                JsonBean jsonBean;
                Gson gson = GsonSingle.getGson();
                jsonBean = gson.fromJson(result, JsonBean.class);
                // Gson returns null for an empty body, and that case is treated as a failed
                // request.
                if (jsonBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                // Msg code "1000" is success: the server's message is shown and the screen closes.
                // Any other code shows the message and keeps the form open for another try.
                if (jsonBean.getMsgCode().equals("1000")) {
                    com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(mContext, jsonBean.getMsgText());
                   finish();
                } else {
                    com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(mContext, jsonBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /**
     * 获取七牛token
     */
    public void getqnToken() {
        HttpUtils.get(mContext, UrlConstant.GET_TOKEN_URL, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int flag) {
                Gson gson = GsonSingle.getGson();
                JsonBean jsonBean = gson.fromJson(result, JsonBean.class);
                if (jsonBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (jsonBean.getMsgCode().equals("1000")) {
                    LogUtil.d("获取七牛token--");
                    // String.valueOf turns a null data field into the text "null", which is why
                    // upload() checks for that string as well as for null.
                    qntoken = String.valueOf(jsonBean.getData());

                } else {
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /**
     * 上传图片
     */
    public void upload(String imgUrl, final int type) {
        // With no token, the picked photo stays displayed but its flag stays 0. A new token is
        // requested, and the user must pick the photo again to upload it.
        if (qntoken == null || "null".equals(qntoken)) {
            ToastUtils.showShort(mContext, "上传凭证获取失败,请重新选择图片!");
            getqnToken();
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("x:phone", "12345678");
        // Reset on every upload so that an earlier cancellation does not stop later uploads.
        isCancelled = false;//设置为未取消
        Log.e("aa", "上传图片中的token" + (qntoken != null));
        // With a null key, the stored name is chosen on the Qiniu side and read back from the
        // response's "key" field.
        uploadManager.put(imgUrl, null, qntoken, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                Log.i("qiniu", s + ",\r\n " + responseInfo + ",\r\n " + jsonObject);
                // Only an OK response records a key. A failed upload, or a response without "key"
                // (JSONException), leaves the slot's flag at 0, so save keeps asking for that
                // photo. The final type parameter, not the field, picks the slot, so tapping
                // another slot during the upload does not redirect this result.
                if (responseInfo.isOK()) {
                    Log.e("aa", "上传图片qn" + jsonObject.toString());
                    String result = jsonObject.toString();

                    JSONObject jsonResult;
                    try {
                        jsonResult = new JSONObject(result);

                        if (type==1) {
                            zImageId = jsonResult.getString("key");
                            zUploaded=1;

                        }else if (type==2){
                            fImageId = jsonResult.getString("key");
                            fUploaded=1;

                        }else if(type==3){
                            scImageId = jsonResult.getString("key");
                            scUploaded=1;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new UploadOptions(params, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("qiniu", key + ": " + percent);
                // percent is a fraction from 0 to 1, scaled to thousandths and truncated. So
                // 0.9995 gives 999, and only a full 1.0 gives 1000 and the success toast.
                int x = (int) (percent * 1000);
                Log.d("qiniu", x + "");
                if (x == 1000) {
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
