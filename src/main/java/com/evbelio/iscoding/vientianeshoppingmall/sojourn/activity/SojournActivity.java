/*
 * Hosts the main tab screen, where a RadioGroup picks which of four fragments is shown in
 * main_frameLayout. Each fragment is created the first time its tab is chosen, found again later
 * by its tag, and after that only hidden or shown. initData requests location and storage
 * permissions, picks the first tab from the starting intent's id extra, makes btn_switch leave for
 * MainActivity, and sets up the app update check. A later intent sent to this activity can switch
 * tabs through processExtraData, and the back key must be pressed twice within two seconds to
 * finish the screen.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.fragment.LBaseFragments;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.fragment.LHomeFragment;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.silhouette.fragment.LSilhouetteFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment.MineFragment;
import com.trycath.myupdateapklibrary.UpdateApk;
import com.trycath.myupdateapklibrary.UpdateKey;
import com.trycath.myupdateapklibrary.listener.AppUpdateListener;
import com.trycath.myupdateapklibrary.model.AppInfoModel;

/**
 * 描述：新版首页界面
 */
public class SojournActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.btn_lhome)
    RadioButton radioButtonHome;

    @BindView(R.id.btn_base)
    RadioButton     btn_base;
    @BindView(R.id.btn_mine)
    RadioButton     btn_mine;
    @BindView(R.id.btn_switch)
    Button          btn_switch;
    static   int    WRITE_COARSE_LOCATION_REQUEST_CODE = 10000001;
    /**
     * onCheckedChanged finds the fragments it added earlier by these tags, so each tag must stay
     * unique and unchanged.
     */
    private  String lHomeFragmentTag = "lHomeFragmentTag";
    private  String lBaseFragmentTag = "lBaseFragmentTag";
    private  String lSilhouetteFragmentTag = "lSilhouetteFragmentTag";
    private  String lMineFragmentTag = "lMineFragmentTag";
    /**
     * Both are fetched again on every tab change, because a FragmentTransaction can be committed
     * only once.
     */
    private  FragmentManager      fm;
    private  FragmentTransaction  ft;
    private  Intent               homeIntent;
    /**
     * Holds the time of the last back press that showed the exit toast; 0 means there has been
     * none, so the first press always shows it.
     */
    private  long exitTime   = 0;                   private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sojourn;
    }

    @Override
    public void initData() {
        getCameraPermission();
        // The listener is set before setChecked, so checking the first tab fires onCheckedChanged
        // and adds its fragment: the base tab when started with id 200, else home.
        radioGroup.setOnCheckedChangeListener(this);//首页作为初始页面
        (getIntent().getIntExtra("id", 0) == 200 ? btn_base : radioButtonHome).setChecked(true);

        // The activity finishes after starting MainActivity, so pressing back there does not
        // return to this screen.
        btn_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        });
        updateApp();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS: {
                if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();

        LHomeFragment lHomeFragment =
                (LHomeFragment) fm.findFragmentByTag(lHomeFragmentTag);
        LBaseFragments lBaseFragments =
                (LBaseFragments) fm.findFragmentByTag(lBaseFragmentTag);
        LSilhouetteFragment lSilhouetteFragment =
                (LSilhouetteFragment) fm.findFragmentByTag(lSilhouetteFragmentTag);
        MineFragment lMineFragment =
                (MineFragment) fm.findFragmentByTag(lMineFragmentTag);
        // Every existing fragment is hidden first, so only the chosen one is visible after the
        // commit.
        if (lHomeFragment != null) ft.hide(lHomeFragment);
        if (lBaseFragments != null) ft.hide(lBaseFragments);
        if (lSilhouetteFragment != null) ft.hide(lSilhouetteFragment);
        if (lMineFragment != null) ft.hide(lMineFragment);

        // An unknown id adds nothing, which leaves all four fragments hidden once the transaction
        // commits.
        switch (checkedId) {
            case R.id.btn_lhome://首页
                // The first choice of a tab adds a new fragment under its tag; later choices reuse
                // it with show, so it keeps its state across tab switches.
                if (lHomeFragment == null) {
                    lHomeFragment = new LHomeFragment();
                    ft.add(R.id.main_frameLayout, lHomeFragment, lHomeFragmentTag);
                } else {
                    ft.show(lHomeFragment);
                }
                break;
            //基础课
            case R.id.btn_base:
                if (lBaseFragments == null) {
                    lBaseFragments = new LBaseFragments();
                    ft.add(R.id.main_frameLayout, lBaseFragments, lBaseFragmentTag);
                } else {
                    ft.show(lBaseFragments);
                }
                break;
            //舞蹈
            case R.id.btn_silhouette:
                if (lSilhouetteFragment == null) {
                    lSilhouetteFragment = new LSilhouetteFragment();
                    ft.add(R.id.main_frameLayout, lSilhouetteFragment, lSilhouetteFragmentTag);
                } else {
                    ft.show(lSilhouetteFragment);
                }
                break;
            case R.id.btn_mine://我的
                if (lMineFragment == null) {
                    lMineFragment = new MineFragment();
                    ft.add(R.id.main_frameLayout, lMineFragment, lMineFragmentTag);
                } else {
                    ft.show(lMineFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the hide, add and show steps to run together later on the main thread.
        ft.commit();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which processExtraData reads.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        homeIntent = getIntent();
        if (homeIntent != null) {
            // An id extra of 100 picks the home tab and 200 picks the base tab; any other value,
            // or none, keeps the current tab. Checking a tab that is already checked fires no
            // change, so the fragments are left alone.
            if (homeIntent.getIntExtra("id", 0) == 100) {
                radioButtonHome.setChecked(true);
            }
            if (homeIntent.getIntExtra("id", 0) == 200) {
                btn_base.setChecked(true);
            }
        }
    }


    /**
     * 获取权限
     */
    public void getCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取权限（如果没开启权限，会弹出对话框，询问是否开启权限）
            String[] perms = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE

            };
            // The request is made only on API 23 and above, where runtime permissions exist;
            // requestPermission receives the four permissions with code 3.
            requestPermission(perms, 3);
        }
    }

    //双击返回退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the down event of the back key is handled, and returning true consumes it. For
        // example, a press at 10000 ms shows the toast and stores 10000; a second press at 11500
        // is 1500 ms later, not over 2000, so the activity finishes, while a press at 12500 would
        // show the toast again.
        if ( keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (System.currentTimeMillis() - exitTime > 2000l) {//System.currentTimeMillis()无论何时调用，肯定大于2000
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //UpdateApk更新
    private void updateApp(){
        // Sets the static update options, with both the dialog and the notification turned on,
        // before the library is started.
        UpdateKey.API_TOKEN = "YOUR_API_TOKEN";
        UpdateKey.APP_ID = "YOUR_APP_ID";
        UpdateKey.WITH_DIALOG = true;
        UpdateKey.WITH_NOTIFITION = true;
        //创建检测数据
        UpdateApk.init(this);
        //设置手动更新标识
        UpdateApk.setmManualUpdateFlg(true);
        //回调等等设置
        UpdateApk.setAppUpdateListener(new AppUpdateListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(AppInfoModel updateTemp, int versionCode) {
            }

            @Override
            public void onNext(AppInfoModel updateTemp) {
                Log.d("AppUpdateListener",updateTemp.toString());
            }

            @Override
            public void onError(Throwable throwable) {
                //检测更新时发生异常
                Log.d("AppUpdateListener",throwable.toString());

            }

            @Override
            public void onCompleted() {
            }

        });
        //初始化检测数据
        UpdateApk.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放内存
        UpdateApk.destory();
    }
}
