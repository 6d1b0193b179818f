/*
 * Runs the shop's main screen. A bottom RadioGroup swaps four fragments (home, classification,
 * cart, mine) inside one FrameLayout. Each fragment is created once, found again by its tag, and
 * then only hidden or shown. initData asks for permissions, registers the tab listener and checks
 * the home tab, and that check adds the first fragment. A new intent carrying an int extra "id"
 * can check another tab, which reuses the same listener path. The fields fm and ft are reassigned
 * on every tab change, so they only hold the latest manager and transaction.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.SojournActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.fragment.ClassificationFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.fragment.ShopHomeFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment.MineFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.fragment.ShoppingCartFragments;

/**
 * 主界面
 * RadioGroup设计了一组RadioButton
 * RadioButton 这个类支持的属性主要和Button、TextView相当（，没什么要特别说明的
 * RadioButton重要的一个技巧是：一组的RadioButton建议放在RadioGroup布局中，
 * <p>
 * 它们被放置于同一个RadioGroup中能保证同组中同时只能有一个RadioButton被选中，
 * 这样不需要编程实现，直接使用这个技巧即可。另外一个没放置于RadioGroup中的RadioButton，
 * 除非被回调改变其选中状态，否则它永远不会处于选中状态（实际应用中应该很少有这种需求吧
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Request code for the storage and phone-state request in initData; onRequestPermissionsResult
     * matches on this value.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    /**
     * 跳转到购物车
     */
    public static final int GO_CARD = 1000001;

    /**
     * The bound fields are package-private so MainActivity_ViewBinding, in the same package, can
     * assign and clear them directly.
     */
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;//底部导航栏组
    @BindView(R.id.btn_home)
    RadioButton radioButtonHome;//首页
    @BindView(R.id.btn_classification)
    RadioButton btn_classification;
    @BindView(R.id.btn_shopping_car)
    RadioButton btn_shopping_car;
    @BindView(R.id.btn_mine)
    RadioButton btn_mine;
    @BindView(R.id.btn_switch)
    Button btn_switch;
    @BindView(R.id.main_frameLayout)
    FrameLayout main_frameLayout;//Fragment布局

    /**
     * Both fields are replaced on each onCheckedChanged call. A transaction is used for one commit
     * only, so a fresh one is begun every time.
     */
    private FragmentManager fm;//Fragment管理者
    private FragmentTransaction ft;//事物处理者
    private ClassificationFragment classificationFragment;//分类

    /**
     * onCheckedChanged uses these tags to find fragments that were already added. All four must
     * differ, or one lookup would return another tab's fragment and the cast would fail.
     */
    private String homeFragmentTag = "homeFragmentTag";
    private String classFragmentTag = "newsFragmentTag";
    private String shoppingFragmentTag = "shoppingFragmentTag";
    private String mineFragmentTag = "mineFragmentTag";

    /**
     * Holds the intent that processExtraData last read.
     */
    private Intent homeIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Runs before the storage request below. On API 23+ it hands a second permission list to
        // the inherited requestPermission with request code 3.
        getCameraPermission();
        //申请存储及电话状态权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // When the system reports that a rationale should be shown, this branch makes no
            // request on this run.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            } else {
                // Asks for three permissions in one request. Only WRITE_EXTERNAL_STORAGE was
                // checked above, but read storage and phone state are requested with it.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        }
        // The listener must be set before setChecked. Otherwise checking the home button would not
        // call onCheckedChanged, and no fragment would be added at start-up.
        radioGroup.setOnCheckedChangeListener(this);//首页的RadioButton点击监听
        // On the first call all four tag lookups return null, so this check adds a new
        // ShopHomeFragment to main_frameLayout.
        radioButtonHome.setChecked(true);//默认首页为选中状态
        //切换进入SojournActivity
        btn_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SojournActivity.class));
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1 is handled. The length check keeps index 0 from being read on an
        // empty result, and neither outcome triggers further work.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS:
                if (grantResults.length > 0) {

                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    }
                }
        }
    }

    /**
     * RadioButton切换监听
     *
     * @param group     可以改变按钮状态的组，选择的按钮所在的组RadioGroup
     * @param checkedId 改变状态的a按钮的id
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fm = getSupportFragmentManager();//初始化Fragment管理者
        //开启事物处理，fragment切换，跳转，等等一些的一系列增删改查都需要事物来处理，所以首先要获取事物
        ft = fm.beginTransaction();

        // Each cast assumes its tag was only ever used with that fragment type. A null result
        // means that tab has not been opened yet in this manager.
        ShopHomeFragment hf = (ShopHomeFragment) fm.findFragmentByTag(homeFragmentTag);//通过Tag查找Fragment，查找过就复用，没查到再新建。
        ClassificationFragment cf = (ClassificationFragment) fm.findFragmentByTag(classFragmentTag);
        ShoppingCartFragments sf = (ShoppingCartFragments) fm.findFragmentByTag(shoppingFragmentTag);
        MineFragment mf = (MineFragment) fm.findFragmentByTag(mineFragmentTag);

        //当Fragment在界面已被创建过，在RadioButton切换的时候将其先隐藏，等待后面在让其显示
        if (hf != null) {
            ft.hide(hf);
        }
        if (cf != null) {
            ft.hide(cf);
        }
        if (sf != null) {
            ft.hide(sf);
        }
        if (mf != null) {
            ft.hide(mf);
        }

        // By this point every existing fragment is queued to hide, so the selected case only has
        // to add or show its own fragment.
        switch (checkedId) {
            //首页Fragment切换
            case R.id.btn_home:
                //判断首页Fragment是否为null，若为null则新创建，并加入到Fragment管理器中，
                if (hf == null) {
                    hf = new ShopHomeFragment();
                    ft.add(R.id.main_frameLayout, hf, homeFragmentTag);
                } else {//若不为null，则显示出来
                    ft.show(hf);
                }
                break;
            //分类Fragment切换
            case R.id.btn_classification:
                //判断分类Fragment是否为null，若为null则新创建并加入到Fragment管理器中
                if (cf == null) {
                    cf = new ClassificationFragment();
                    ft.add(R.id.main_frameLayout, cf, classFragmentTag);
                }
                // Runs for both new and existing classification fragments. For a new one, show
                // follows add in the same transaction and leaves it visible.
                ft.show(cf);
                break;
            //购物车Fragment切换
            case R.id.btn_shopping_car:
                if (sf == null) {
                    sf = new ShoppingCartFragments();
                    ft.add(R.id.main_frameLayout, sf, shoppingFragmentTag);
                } else {
                    ft.show(sf);
                }
                break;
            // The mine tab uses the same rule as home and cart: create and add under
            // mineFragmentTag on first selection, otherwise show.
            case R.id.btn_mine:
                if (mf == null) {
                    mf = new MineFragment();
                    ft.add(R.id.main_frameLayout, mf, mineFragmentTag);
                } else {
                    ft.show(mf);
                }
                break;
            // For an unknown id, the hides queued above still commit, so no fragment stays
            // visible.
            default:
                break;
        }
        // All queued hide, add and show operations apply together when the transaction runs, so
        // the user never sees two tabs at once.
        ft.commit();//提交事物
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in processExtraData would still return the launch intent
        // and ignore the new "id" extra.
        setIntent(intent);
        processExtraData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the int extra "id", which defaults to 0. A value of 100 selects home, 200 selects
     * mine, and GO_CARD selects the cart; any other value changes nothing. setChecked fires
     * onCheckedChanged, which builds and commits its own transaction.
     */
    private void processExtraData() {
        homeIntent = getIntent();
        // Example: with id 200, btn_mine is checked, and onCheckedChanged hides the other tabs and
        // shows or adds MineFragment. If mine is already checked, setChecked makes no change and
        // no callback fires.
        if (null != homeIntent) {
            Log.e("aa1", "" + homeIntent.getIntExtra("id", 0));
            if (homeIntent.getIntExtra("id", 0) == 100) {
                Log.e("aa1", "" + homeIntent.getIntExtra("id", 0));
                radioButtonHome.setChecked(true);
            }
            if (homeIntent.getIntExtra("id", 0) == 200) {
                Log.e("aaaaa1", "" + homeIntent.getIntExtra("id", 0));
                btn_mine.setChecked(true);
            }
            if (homeIntent.getIntExtra("id", 0) == GO_CARD) {
                Log.e("aaaaa1", "" + homeIntent.getIntExtra("id", 0));
                btn_shopping_car.setChecked(true);

            }
        }
    }

    /**
     * Below API 23 nothing is requested, since permissions are granted at install time there.
     */
    public void getCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

            requestPermission(permissions, 3);

        }
    }


    /**
     * 用于初始化状态栏
     */
    private void initState() {
        // KITKAT is API 19. From there on, both the status bar and the navigation bar are made
        // translucent so content can draw beneath them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
