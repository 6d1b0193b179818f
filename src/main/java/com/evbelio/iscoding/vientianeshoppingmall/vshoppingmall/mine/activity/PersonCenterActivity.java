/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday and, for some
 * account types, an agent or centre block with an authorization image. onCreate calls initData,
 * which requests a Qiniu upload token and the profile in parallel, and the profile response fills
 * the views. Picking an avatar goes through TakePhotoActivity to takeSuccess, then showImg, then
 * upload, which stores the returned Qiniu key in imageUrl. Save posts the edited fields plus
 * imageUrl; on success it writes head_url and user_name to shared preferences. onResume then
 * rebuilds the avatar URL from head_url.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.MyDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.CustomHelper;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SPUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.time.AlertView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.time.OnConfirmeListener;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.BigIconActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.PersonInfoBean;
import com.bumptech.glide.Glide;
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
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonCenterActivity extends TakePhotoActivity implements OnConfirmeListener {

    /**
     * Holds this activity; the network callbacks, dialogs and Glide calls use it as their context.
     */
    private Context mContext;
    /**
     * Launches the gallery or camera pick when given getTakePhoto(); the crop size comes from
     * showChoosePicDialog.
     */
    private CustomHelper customHelper;
    /**
     * The compressed local file of the last picked avatar. While it is non-null, onResume shows it
     * instead of the stored URL; a failed upload sets it back to null.
     */
    private File headPic;
    private int type = 0;
    @BindView(R.id.person_info_head_icon)
    CircleImageView personInfoHeadIcon;
    @BindView(R.id.head_title)
    TextView titleTv;
    @BindView(R.id.save)
    TextView saveTv;
    @BindView(R.id.person_info_radioGroup)
    RadioGroup personInfoRadioGroup;
    @BindView(R.id.person_sex_man_radio)
    RadioButton personSexManRadio;
    @BindView(R.id.person_sex_girl_radio)
    RadioButton personSexGirlRadio;
    @BindView(R.id.person_info_name_tv)
    TextView personInfoNameTv;
    @BindView(R.id.person_info_birthday_tv)
    TextView personInfoBirthdayTv;
    @BindView(R.id.person_agent_tv)
    TextView personAgentTv;
    @BindView(R.id.person_agent_icon)
    ImageView personAgentIcon;
    @BindView(R.id.person_agent_address_tv)
    TextView personAgentAddressTv;
    /**
     * One dialog reused by getPersonInfo and updateInfo; each dismisses it before showing it, so
     * it is shown at most once.
     */
    private LoadingDialog loadingDialog;
    /**
     * Authorization image address from the profile's proxy field; the agent icon click passes it
     * to BigIconActivity as the "url" extra.
     */
    private String url="";
    @BindView(R.id.person_info_nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.person_info_agent_line)
    AutoLinearLayout personInfoAgentLine;
    @BindView(R.id.person_agent_title_tv)
    TextView personAgentTitleTv;
    @BindView(R.id.person_agent_address_details_tv)
    TextView detailsAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
        // Must run before any bound view is touched, because titleTv and saveTv below are injected
        // here.
        ButterKnife.bind(this);
        mContext = this;
        // Created before initData so the manager exists before any photo can be picked and
        // uploaded.
        uploadManager = QiNiuUpload.newUploadManager();
        loadingDialog = new LoadingDialog(mContext);
        customHelper = CustomHelper.of(LayoutInflater.from(this).inflate(R.layout.activity_person_center, null), this);
        titleTv.setText(R.string.person_center);
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("保存");
        initData();
    }

    public void initData() {
        // Both requests start together; only getPersonInfo shows loadingDialog. upload() uses
        // qntoken, which stays null until this request succeeds.
        getqnToken();
        getPersonInfo();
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
        // The compressed result of the pick continues to showImg, which previews it and starts the
        // upload.
        showImg(result.getImages());
    }

    /**
     * 拍照或者相册选择图片
     */
    protected void showChoosePicDialog(final int h, final int w) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置头像");
        final String[] cameraMedia = new String[]{"选择本地照片", "拍照"};
        builder.setNegativeButton("取消", null);
        builder.setItems(cameraMedia, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Both branches make the same helper call; the pick source is told apart only by
                // the "type" value written to preferences first ("0" for the local album, "1" for
                // the camera).
                switch (which) {
                    case 0:
                        SPUtils.put(mContext, "type", "0");
                        customHelper.onClick(null, getTakePhoto(), h, w);
                        break;
                    case 1:
                        SPUtils.put(mContext, "type", "1");
                        customHelper.onClick(null, getTakePhoto(), h, w);
                        break;
                }
            }
        });
        builder.create().show();
    }


    private void showImg(ArrayList<TImage> images) {
        // Only the first image is used. The compressed path is both previewed and uploaded, so the
        // server gets the smaller file.
        headPic = new File(images.get(0).getCompressPath());
        Glide.with(mContext).load(headPic).asBitmap().into(personInfoHeadIcon);
        Log.e("aa", "头像上传" + images.get(0).getCompressPath());
        upload(images.get(0).getCompressPath());
    }


    @OnClick({R.id.head_back, R.id.person_info_head_icon,R.id.save,R.id.person_info_nickname_line,R.id.personal_birthday_line,R.id.person_agent_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.person_info_head_icon:
                // Asks for an 800 by 800 result, which is passed through to the photo helper.
                showChoosePicDialog(800, 800);
                break;
            case R.id.save:
                updateInfo();
                break;
            case R.id.personal_birthday_line:
                // The wheel offers years 1939 to 2100. This activity is passed as the
                // OnConfirmeListener, so result(date) below receives the picked value.
                AlertView alertView = new AlertView("请选择日期", this, 1939, 2100, this);
                alertView.show();
                alertView.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertView.dismiss();
                        String year = alertView.yearView.getItems().get(alertView.yearView.getSelectedItem());
                        String month = alertView.monthView.getItems().get(alertView.monthView.getSelectedItem());
                        String day = alertView.dayView.getItems().get(alertView.dayView.getSelectedItem());
                        // Joins the three wheel items with no separator. If the items carry the 年,
                        // 月 and 日 suffixes that result() parses for, picking 1990年, 05月 and 01日
                        // gives "1990年05月01日", which result() turns into "1990-05-01".
                        String date = year + month;
                        date += day;
                        alertView.confirmeListener.result(date);
                    }
                });
                break;
            case R.id.person_info_nickname_line:
                // The dialog starts with the current nickname. Confirming only changes the
                // on-screen text; nothing is sent until Save calls updateInfo.
                final MyDialog myDialogt = new MyDialog(mContext, nicknameTv, 1);
                myDialogt.show();
                myDialogt.text.setText(nicknameTv.getText().toString());
                myDialogt.sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nicknameTv.setText(myDialogt.text.getText().toString());
                        myDialogt.dismiss();
                    }
                });
                break;
            case R.id.person_agent_icon:
                Intent intent = new Intent(mContext, BigIconActivity.class);
                // url is empty until the profile request sets it from the proxy field.
                intent.putExtra("url", url);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs every time the screen returns to the foreground. A newly picked photo is shown
        // from its local file; otherwise the avatar is reloaded from the stored "head_url" key,
        // not from imageUrl.
        if (headPic != null) {
            Glide.with(mContext).load(headPic).asBitmap().into(personInfoHeadIcon);
        } else if (SharedPrefsUtil.getValue(mContext, "head_url", "").equals("")) {
            Glide.with(mContext).load(R.mipmap.btn_woniu_nor).asBitmap().into(personInfoHeadIcon);
        } else {
            // The stored value is a Qiniu key, not a full URL, so it is appended to QI_NIU_IP with
            // a slash; a failed load falls back to the default image.
            Glide.with(mContext).load(UrlConstant.QI_NIU_IP + "/" + SharedPrefsUtil.getValue(mContext, "head_url", "")).asBitmap().error(R.mipmap.btn_woniu_nor).into(personInfoHeadIcon);

        }
    }

    /**
     * 查询个人信息
     */
    private void getPersonInfo() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        // The user id comes from preferences as an int; when it is missing, the default -1 is sent
        // as the string "-1".
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        HttpUtils.getP(mContext, UrlConstant.USER_INFO_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {
                loadingDialog.dismiss();
                // Only HTTP 200 is handled. For any other code the dialog is dismissed and the
                // views stay unchanged.
                switch (requestCode) {
                    case 200:
                        PersonInfoBean bean = GsonSingle.getGson().fromJson(result, PersonInfoBean.class);
                        if (bean == null) {
                            ToastUtils.showShort(mContext, "请求失败!");
                            return;
                        }
                        if (bean.getMsgCode() == UrlConstant.SUCCESS) {
                            LogUtil.d("个人信息接口" + result);
                            // The "" prefix turns a null head_url into the text "null" rather than
                            // passing null on. Before any upload, this is the value that
                            // updateInfo sends back as head_url.
                            imageUrl = "" + bean.getData().getHead_url();
                            nicknameTv.setText(bean.getData().getUser_name());
                            url=bean.getData().getProxy();
                            // An empty sex clears both radios, "女" checks the girl radio and "男"
                            // checks the man radio. Any other value leaves the radios as they are.
                            if (bean.getData().getDo_sex().equals("")) {
                                personSexGirlRadio.setChecked(false);
                                personSexManRadio.setChecked(false);
                            } else if (bean.getData().getDo_sex().equals("女")){
                                personSexGirlRadio.setChecked(true);
                            } else if (bean.getData().getDo_sex().equals("男")){
                                personSexManRadio.setChecked(true);
                            }
                            personInfoBirthdayTv.setText(bean.getData().getBirth());
                            // The account type chooses the agent block's layout. 授权代理 shows the
                            // online name with no detail address, 服务中心 adds the address, 基地 shows
                            // the base name and address without the 我的授权书 title, and 会员 hides the
                            // whole block. Any other type leaves the block in its layout default.
                            if (bean.getData().getUser_type().equals("授权代理")) {
                                personInfoAgentLine.setVisibility(View.VISIBLE);
                                personAgentAddressTv.setText(bean.getData().getOnline_name());
                                personAgentTv.setText("[授权代理]");
                                personAgentIcon.setVisibility(View.VISIBLE);
                                GlideManager.getsInstance().loadImageView(mContext,bean.getData().getProxy(),personAgentIcon);
                                detailsAddress.setVisibility(View.GONE);
                                personAgentTitleTv.setVisibility(View.VISIBLE);
                                personAgentTitleTv.setText("我的授权书");
                            } else if (bean.getData().getUser_type().equals("服务中心")) {
                                personInfoAgentLine.setVisibility(View.VISIBLE);
                                personAgentAddressTv.setText(bean.getData().getService_name());
                                personAgentTv.setText("[服务中心]");
                                personAgentIcon.setVisibility(View.VISIBLE);
                                GlideManager.getsInstance().loadImageView(mContext,bean.getData().getProxy(),personAgentIcon);
                                detailsAddress.setVisibility(View.VISIBLE);
                                personAgentTitleTv.setVisibility(View.VISIBLE);
                                detailsAddress.setText(bean.getData().getAddress());
                                personAgentTitleTv.setText("我的授权书");
                            } else if (bean.getData().getUser_type().equals("基地")) {
                                personInfoAgentLine.setVisibility(View.VISIBLE);
                                personAgentTv.setText("[基地]");
                                personAgentAddressTv.setText(bean.getData().getBase_name());
                                detailsAddress.setText(bean.getData().getAddress());
                                GlideManager.getsInstance().loadImageView(mContext,bean.getData().getProxy(),personAgentIcon);
                                detailsAddress.setVisibility(View.VISIBLE);
                                personAgentTitleTv.setVisibility(View.GONE);
                                personAgentIcon.setVisibility(View.VISIBLE);
                            } else if (bean.getData().getUser_type().equals("会员")){
                                personInfoAgentLine.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShort(mContext, bean.getMsgText());
                        }
                        break;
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
    public void result(String date) {

        // Stays empty if parsing throws ParseException, so a bad value clears the birthday text
        // instead of keeping the old date.
        String newDate = "";
        try {
            // Converts the wheel's "yyyy年MM月dd日" text to the "yyyy-MM-dd" form that is displayed
            // here and later sent as birth.
            Date date1 = DateUtils.stringToDate(date, "yyyy年MM月dd日");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            newDate = sdf.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        personInfoBirthdayTv.setText(newDate);
    }

    /**
     * 修改个人信息
     */
    private void updateInfo(){
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        // The nickname is the only required field; when it is blank, no request is made.
        if (!TextUtils.isEmpty(nicknameTv.getText().toString())){
            params.put("name",nicknameTv.getText().toString());
        }else {
            ToastUtils.showShort(mContext,"昵称不能为空!");
            return;
        }
        // Sex is sent as a code: "2" when the girl radio is checked, "1" for the man radio and "0"
        // when neither is checked.
        if (personSexGirlRadio.isChecked()) {
            params.put("sex","2" );
        } else if (personSexManRadio.isChecked()) {
            params.put("sex", "1");
        } else {
            params.put("sex", "0");
        }
        // Sends the displayed text as is, which is either the profile's birth value or the
        // "yyyy-MM-dd" string from result().
        params.put("birth", personInfoBirthdayTv.getText().toString());
        // imageUrl is the new Qiniu key after a successful upload; otherwise it is the head_url
        // loaded from the profile.
        params.put("head_url", imageUrl);
        LogUtil.i("修改个人信息入参" + params.toString());
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        HttpUtils.getP(mContext, UrlConstant.SAVE_USER_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {
                LogUtil.d("修改个人信息接口" + result);
                loadingDialog.dismiss();
                JsonBean bean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                // This response is checked against the string "1000", while the profile response
                // is compared with UrlConstant.SUCCESS.
                if (bean.getMsgCode().equals("1000")) {
                    // head_url is saved to preferences only when imageUrl is non-empty, so an
                    // empty value never wipes a stored avatar key. onResume and other screens read
                    // this key.
                    if (!imageUrl.equals("")){
                        SharedPrefsUtil.putValue(mContext, "head_url",imageUrl );
                    }
                    SharedPrefsUtil.putValue(mContext, "user_name",nicknameTv.getText().toString() );
                    ToastUtils.showShort(mContext, bean.getMsgText());
                    // Closes the screen only after a successful save; on a failure code the user
                    // stays here with the edits.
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

    /**
     * 获取七牛云token.
     */
    private String qntoken;

    /**
     * On success it fills qntoken from the response data through String.valueOf. Until then
     * qntoken stays null, and upload passes that null token to the upload manager.
     */
    public void getqnToken() {
        HttpUtils.get(mContext, UrlConstant.GET_TOKEN_URL, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {
                JsonBean bean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {
                    LogUtil.d("获取七牛token--");
                    // String.valueOf turns a null data field into the text "null" rather than
                    // leaving qntoken null.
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
     * 上传图片到七牛
     */
    UploadManager uploadManager;
    /**
     * Read by the cancellation signal passed to each upload; upload sets it back to false before
     * every upload starts.
     */
    private volatile boolean isCancelled = false;

    /**
     * Qiniu key of the avatar, sent as head_url by updateInfo. The profile response sets it, and a
     * successful upload replaces it.
     */
    private String imageUrl = "";

    /**
     * The local file at dataTaken is uploaded with a null key, so the stored name is chosen by
     * Qiniu or the token's policy. The key in the response is then kept in imageUrl.
     */
    public void upload(String dataTaken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("x:phone", "12345678");
        isCancelled = false;
        Log.e("aa", "上传图片中的token");
        uploadManager.put(dataTaken, null, qntoken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

                        // On success only imageUrl changes. The profile is not saved until the
                        // user presses Save, and the head_url preference keeps the old key until
                        // then.
                        if (info.isOK()) {
                            Log.e("aa", "上传图片qn" + res.toString());
                            String s = res.toString();
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);
                                // getString throws JSONException if the response has no "key"
                                // field; the catch then leaves imageUrl as it was.
                                imageUrl =jsonObject.getString("key");
                                Log.e("aa", "qn" + jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Clearing headPic stops onResume from showing the file that failed to
                            // upload; the same fallback as onResume then restores the last saved
                            // avatar.
                            headPic = null;
                            ToastUtils.showShort(mContext, "上传失败!");
                            if (SharedPrefsUtil.getValue(mContext, "head_url", "").equals("")) {
                                Glide.with(mContext).load(R.mipmap.btn_woniu_nor).asBitmap().into(personInfoHeadIcon);
                            } else {
                                Glide.with(mContext).load(UrlConstant.QI_NIU_IP + "/" + SharedPrefsUtil.getValue(mContext, "head_url", "")).asBitmap().error(R.mipmap.btn_woniu_nor).into(personInfoHeadIcon);
                            }
                            // A null token means the token request never succeeded, so it is
                            // retried here for the next upload attempt.
                            if (qntoken == null) {
                                getqnToken();
                            }
                        }
                    }
                }, new UploadOptions(params, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                Log.i("qiniu", key + ": " + percent);
                                // Scales the 0 to 1 fraction to 0 to 1000; for example, 0.5 gives
                                // 500. Only a fraction of exactly 1.0 reaches 1000 and shows the
                                // success toast.
                                int nowProgress = (int) (percent * 1000);

                                Log.d("qiniu", "" + nowProgress);
                                if (nowProgress == 1000) {
                                    ToastUtils.showShort(mContext, "上传成功!");
                                }
                            }
                        }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        // Qiniu polls this during the upload; returning true stops it.
                        return isCancelled;
                    }
                }

                )

        );
    }
}
