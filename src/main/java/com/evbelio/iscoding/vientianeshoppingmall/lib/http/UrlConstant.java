/*
 * Builds the client's HTTP endpoint addresses as public static strings, each formed by joining a
 * host to a path. The host is read once, when the class initializes, from the system property
 * vsm.base_ip, and falls back to the built-in default if the property is not set. The upload host
 * is read separately from vsm.qiniu_ip. Module prefixes such as BASE_SHOP_URL are built from the
 * host and then reused by later fields, so everything depends on the static initializers running
 * top to bottom. None of the fields are final, so reassigning BASE_IP afterwards leaves every URL
 * already built pointing at the old host.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.http;

/**
 * 接口常量
 */
public class UrlConstant {

    //域名
    public static String BASE_IP = System.getProperty("vsm.base_ip", "https://api.travelmall.example");

    /**
     * Response status code rather than an address: it does not depend on the host and stays 1000
     * whatever vsm.base_ip is set to. It is a non-final int, so it is not a compile-time constant
     * and is not inlined into callers. Every comparison reads the current field value, so a
     * reassignment anywhere is seen by all readers.
     */
    public static int SUCCESS=1000;

    //文化
    public static String BASE_SHOP_URL = BASE_IP + "/api/shop/";
    //旅居
    public static String BASE_LVJU_URL = BASE_IP + "/api/lvju/";
    //用户
    public static String BASE_USER_URL = BASE_IP + "/api/com/";
    //公共
    public static String BASE_PUBLIC_URL = BASE_IP + "/api/mine/";
    //七牛
    public static String QI_NIU_IP = System.getProperty("vsm.qiniu_ip", "http://qiniu.travelmall.example");

    //注册接口
    public static String REG_URL = BASE_USER_URL + "register";
    //获取短信接口
    public static String GET_SMS_URL = BASE_USER_URL + "getCode";
    //手机号登录接口
    public static String PHONE_LOGIN_URL = BASE_USER_URL + "loginMobile";
    //登录接口
    public static String LOGIN_URL = BASE_USER_URL + "login";
    //忘记密码接口
    public static String FORGET_PASSWORD_URL = BASE_USER_URL + "forget";

    //购物模块---------------------------------------
    //首页品牌馆
    public static String SHOP_HOME_URL = BASE_IP + "/api/shopv2/shop";
    //品牌馆
    public static String BRAND_URL = BASE_SHOP_URL + "brand";
    //品牌馆详情
    public static String BRAND_DETAIL_URL = BASE_SHOP_URL + "brandDetail";
    //优惠券
    public static String COUPON_URL = BASE_SHOP_URL + "coupon";
    //手动领取优惠券
    public static String COUPON_TAKE_URL = BASE_IP + "/api/v3/receive";
    //一级分类
    public static String CATEGORY_URL = BASE_SHOP_URL + "category";
    //所有分类级联
    public static String CATEGORY_All_URL = BASE_IP + "/api/shopv2/category";
    //商品详情基本信息
    public static String BASIC_URL = BASE_IP + "/api/buy/basic";
    //商品属性
    public static String ATTRIBUTE_ALL_URL = BASE_IP + "/api/buy/attributeAll";
    //商品属性
    public static String ATTRIBUTE_URL = BASE_IP + "/api/buy/attribute";
    //优惠券商品搜索
    public static String COMMODITY_URL = BASE_SHOP_URL + "commodityCoupon";
    //分类商品搜索
    public static String CATEGORY_DETAIL_URL = BASE_SHOP_URL + "categoryDetail";

    //购物车模块---------------------------------

    //商品加入收藏 关注接口
    public static String ADD_COLLECT_URL = BASE_IP + "/api/buy/addCollect";
    //点击购买生成订单->提交订单
    public static String BUY_ORDER_URL = BASE_IP + "/api/v3/order";
    //加入购物车
    public static String ADD_CART_URL = BASE_IP + "/api/shopv2/addCart";
    //购物车查看
    public static String CART_VIEW_URL = BASE_IP + "/api/buy/cartView";
    //单品数量+
    public static String QUANTITY_IN_URL = BASE_IP + "/api/buy/quantityIncrement";
    //单品数量-
    public static String QUANTITY_DE_URL = BASE_IP + "/api/buy/quantityDecrement";
    //删除购物车
    public static String CART_DEL_URL = BASE_IP + "/api/buy/cartDelIds";
    //确认购物车的订单
    public static String BUY_ORDER_CART_URL = BASE_IP + "/api/buy/orderCart";
    //提交订单
    public static String ORDER_CART_ADD_URL = BASE_IP + "/api/shopv2/orderCartAdd";
    //获取评论标签
    public static String DISCUSS_URL = BASE_IP + "/api/buy/discuss";
    //支付成功调用
    public static String ORDER_ADD_URL = BASE_IP + "/api/shopv2/orderAdd";
    //商品详情优惠券
    public static String GOODS_COUPON_URL = BASE_IP + "/api/v3/infoReceive";
    //商品详情优惠券
    public static String GOODS_COUPONS_URL = BASE_IP + "/api/v3/goodsCoupons";

    //旅居模块---------------------------------------
    //获取同行人接口
    public static String T_PERSON_URL = BASE_LVJU_URL + "tPerson";
    //增加同行人接口
    public static String ADD_Person_URL = BASE_LVJU_URL + "tPersonI";
    //删除同行人接口
    public static String DEL_Person_URL = BASE_IP + "/api/mine/delTripPerson";
    //编辑同行人接口
    public static String EDIT_Person_URL = BASE_LVJU_URL + "tPersonU";

    //获取旅居首页banner
    public static String LJ_BANNER_URL = BASE_IP + "/api/index/banner";
    //获取旅居首页中间广告
    public static String LJ_AD_URL = BASE_IP + "/api/index/ad";
    //获取时事新闻
    public static String LJ_NEWS_URL = BASE_IP + "/api/index/news";
    //获取热门目的地
    public static String LJ_HOT_URL = BASE_IP + "/api/index/hotbase";
    //获取热门套餐
    public static String LJ_PRO_URL = BASE_IP + "/api/index/pro";
    //猜你喜欢
    public static String LJ_GUESS_URL = BASE_IP + "/api/index/guess";
    //首页商品tab栏目
    public static String LJ_INDEX_URL = BASE_IP + "/api/lvjuv2/index";
    //文化活动资讯
    public static String LJ_NEWS_CENTER_URL = BASE_IP + "/api/index/newsCenter";
    //文化活动资讯详情
    public static String LJ_NEWS_VIEW_URL = BASE_IP + "/api/index/newsView";


    //全部栏目及数据获取
    public static String LJ_BASE_URL = BASE_IP + "/api/lvju/base";
    //主题尽享获取攻略数据
    public static String LJ_THEME_TOUR_URL = BASE_IP + "/api/lvju/themeTour";
    //主题尽享获取商品数据
    public static String LJ_THEME_PRODUCT_URL = BASE_IP + "/api/lvju/themeProduct";
    //其他目的地获取所有主题接口
    public static String LJ_THEME_BASE_URL = BASE_IP + "/api/lvju/themeBase";
    //获取基础信息
    public static String LJ_BASE_INFO_URL = BASE_IP + "/api/lvju/baseInfo";
    //获取所有套餐
    public static String LJ_MEAL_INFO_URL = BASE_IP + "/api/lvju/mealInfo";
    //获取套餐详情
    public static String LJ_MEAL_PRODUCT_URL = BASE_IP + "/api/lvju/mealProduct";
    //获取套餐相关产品数据
    public static String LJ_MEAL_PRODUCT_INFO_URL = BASE_IP + "/api/lvju/productInfo";
    //填写订单数据获取
    public static String LJ_FILL_ORDER_INFO_URL = BASE_IP + "/api/lvju/fillOrder";
    //生成订单
    public static String LJ_SUB_ORDER_INFO_URL = BASE_IP + "/api/lvjuv2/subOrder";
    //获取景点近期活动
    public static String LJ_SPOTS_INFO_URL = BASE_IP + "/api/lvju/spotsInfo";
    public static String ADDRESS_LIST_URL = BASE_IP + "/api/mine/addressList";
    //删除地址
    public static String ADDRESS_DELADDRESS_URL = BASE_IP + "/api/mine/delAddress";
    /**
     * Address creation endpoint, one of the address fields that share the "/api/mine/" path. Like
     * every field here, it needs BASE_IP to be declared above it, because Java runs static
     * initializers in textual order. A forward reference by simple name does not compile. A
     * qualified reference would read null and yield "null/api/mine/addressAdd". New fields belong
     * below the host and prefix fields they use.
     */
    public static String ADDRESS_ADD_URL = BASE_IP + "/api/mine/addressAdd";

    //获取用户信息:
    public static String USER_INFO_URL = BASE_IP + "/api/mine/userInfo";
    //用户:用户编辑信息:
    public static String SAVE_USER_URL = BASE_IP + "/api/mine/saveUser";
    //获取七牛token
    public static String GET_TOKEN_URL = BASE_IP + "/api/silhouette/getToken";


    //订单列表
    public static String SHOP_ORDER_LIST_URL = BASE_PUBLIC_URL + "shoporder";
    //订单详情
    public static String SHOP_ORDER_DETAILS_URL = BASE_PUBLIC_URL + "shoporder_detail";
    //订单取消
    public static String SHOP_CANCEL_ORDER_URL = BASE_PUBLIC_URL + "shoporder_cancel";
    //待付款
    public static String PAY_ORDER_URL = BASE_IP + "/api/lvjuv2/payOrder";
    //删除订单
    public static String SHOP_DEL_ORDER_URL = BASE_PUBLIC_URL + "shoporder_delete";
    //确认收货
    public static String SHOP_CONFIRM_ORDER_URL = BASE_PUBLIC_URL + "shoporder_confirm";
    //获取商品退订数据
    public static String SHOP_REFUND_APPLY_LIST_URL = BASE_IP + "/api/buy/refundApplyList";
    //退款信息
    public static String SHOP_REFUND_URL = BASE_IP +"/api/buy/refund";
    //提交退款申请
    public static String SHOP_APPLY_REFUND_ADD_URL = BASE_IP + "/api/buy/refundApplyAdd";
    //申请退款
    public static String SHOP_APPLY_REFUND_REASON_URL = BASE_IP + "/api/buy/refundApply";
    //获取商品评论标签接口
    public static String SHOP_DISCUSS_LABEL_URL = BASE_IP + "/api/buy/discussAttribute";
    //提交商品评论
    public static String SHOP_DISCUSS_ADD_URL = BASE_IP + "/api/buy/discussAttributeAdd";
    //退款进度
    public static String SHOP_REFUND_JD_URL = BASE_IP + "/api/buy/refundProgress";
    //退款日志
    public static String SHOP_REFUND_LOG_URL = BASE_IP + "/api/buy/refundLog";
    //订单物流
    public static String ORDER_GLOBAl = BASE_IP + "/api/lvju/express";
    //退货物流
    public static String SHOP_REFUND_LOGISTICS_URL = BASE_IP + "/api/buy/refundLogistics";
    //生成二维码url
    public static String QRCODE_URL = BASE_IP + "/api/com/qrCodeUrl";


    //旅橱返利-----------------------------------------

    //我的团队-用户推荐人数
    public static String MINE_RECOMMEND_URL = BASE_IP + "/api/lvjuv2/recommendation";
    //返利-我的团队资产页面
    public static String MINE_PROPERTY_URL = BASE_IP + "/api/lvjuv2/recommendation";
    //参与度资产列表接口
    public static String MINE_INCOME_URL = BASE_IP + "/api/v3/subscribeAssets";
    //参与度资产详情接口
    public static String MINE_INCOME_DETAILS_URL = BASE_IP + "/api/v3/subscribeInfo";
    //判断是否成立父账户
    public static String PARENT_VERIFY_URL = BASE_IP + "/api/mine/parentVerify";
    //创建父账户
    public static String PARENT_ADD_URL = BASE_IP + "/api/mine/parentAdd";
    //创建提现订单
    public static String WITH_DRAW_ADD_URL = BASE_IP + "/api/mine/withdrawAdd";
    //获取积分接口
    public static String INTEGRAL_URL = BASE_IP + "/api/mine/integral";
    //获取帮助
    public static String HELP_LIST_URL = BASE_IP + "/api/com/help";
    //获取内容接口
    public static String HELP_CONTENT_URL = BASE_IP + "/api/com/content";
    //更新密码接口
    public static String UPDATE_PASSWORD_URL = BASE_IP + "/api/mine/changePassword";
    //获取安全信息
    public static String SAFETY_INFO_URL = BASE_IP + "/api/com/safety";
    //提交实名制信息
    public static String AUTHENTICATION_URL = BASE_IP + "/api/com/authentication";


    //旅居模块-----------------------------------------

    //旅居订单列表接口
    public static String LVJU_ORDER_LIST_URL = BASE_IP + "/api/mine/lvjuorder";
    //旅居订单退订接口
    public static String LVJU_ORDER_REFUND_URL = BASE_IP + "/api/mine/lvjuorder_refund";
    //旅居订单详情接口
    public static String LVJU_ORDER_DETAILS_URL = BASE_IP + "/api/mine/lvjuorder_detail";
    //旅居订单的删除
    public static String LVJU_ORDER_DEL_URL = BASE_IP + "/api/mine/lvjuorder_delete";
    //待付款取消
    public static String LVJU_ORDER_CANCEL_URL = BASE_IP + "/api/mine/lvjuorder_cancel";
    //评价提交页面信息获取
    public static String LVJU_PJ_INFO_URL = BASE_IP + "/api/lvju/toEvaluate";
    //提交套餐评价
    public static String LVJU_ADD_PJ_URL = BASE_IP + "/api/lvju/evaluateI";
    //获取评价列表
    public static String LVJU_PJ_LIST_URL = BASE_IP + "/api/lvju/evaluate";
    //退订详情获取
    public static String LVJU_TK_DETAILS_URL = BASE_IP + "/api/mine/refundDetail";


    //搜索接口-------------------------------------
    //旅居搜索页面数据接口
    public static String LVJU_SEARCH_BASE_URL = BASE_IP + "/api/index/searchBase";
    //大购物搜索
    public static String MALL_SEARCH_URL = BASE_IP + "/api/shopv2/searchCommodity";
    //主题尽享搜索接口
    public static String THEME_SEARCH_URL = BASE_IP + "/api/lvju/searchMeal";
    //主题尽享热门搜索接口
    public static String THEME_HOT_SEARCH_URL = BASE_IP + "/api/lvju/searchHot";
    //主题尽享搜索历史接口
    public static String THEME_SEARCH_HISTORY_URL = BASE_IP + "/api/lvju/searchLog";
    //大购物界面接口:
    //多购物:先品后社:先品后省:
    public static String SHOP_XPSF_URL = BASE_IP + "/api/shopv2/shopXPSF";
    //多购物:人气推荐:
    public static String SHOP_RQTJ_URL = BASE_IP + "/api/shopv2/shopRQTJ";
    //热门搜索获取
    public static String SOJOURN_SEARCH_HOT_URL = BASE_IP + "/api/index/searchHot";
    //历史搜索获取
    public static String SOJOURN_SEARCH_LOG_URL = BASE_IP + "/api/index/searchLog";
    //购物搜索
    public static String SHOP_SEARCH_SHOW_URL = BASE_IP + "/api/shopv2/search";



    //收藏夹接口-------------------------------------
    //获取收藏列表接口
    public static String COLLECT_LIST_URL = BASE_IP + "/api/lvjuv2/collect";
    //账户添加收藏
    public static String COLLECT_ADD_URL = BASE_IP + "/api/lvjuv2/collectAdd";
    //取消收藏
    public static String COLLECT_CANCEl_URL = BASE_IP + "/api/lvjuv2/collectCancel";


    //服务部接口-------------------------------------
    //获取服务列表
    public static String SERVICE_URL = BASE_IP + "/api/lvjuv2/service";
    //获取城市列表
    public static String SERVICE_CITY_URL = BASE_IP + "/api/lvjuv2/city";


    //旅橱点滴-----------------------------------
    //获取账户的所有游记：
    public static String TRAVEL_LIST_URL = BASE_IP + "/api/lvjuv2/travelNote";
    //获取游记详情：
    public static String TRAVEL_DETAILS_URL = BASE_IP + "/api/lvjuv2/getTravelNote";
    //获取关系列表
    public static String TRAVEL_RELATION_URL = BASE_IP + "/api/lvjuv2/relation";


    //足迹----------------------------------------
    //获取足迹数据接口：
    public static String FOOTPRINT_LIST_URL = BASE_IP + "/api/lvjuv2/footPrint";
    //删除足迹接口：
    public static String FOOTPRINT_DEL_URL = BASE_IP + "/api/lvjuv2/footPrintDel";


    //提现----------------------------------
    //账户余额申请提现
    public static String WITHDRAW_URL = BASE_IP + "/api/mine/withdraw";
    //账户余额计算手续费：
    public static String POUNDAGE_URL = BASE_IP + "/api/mine/poundage";
    //账户提现记录获取
    public static String WITHDRAW_LIST_URL = BASE_IP + "/api/mine/withdrawList";
    //删除搜索记录
    public static String SEARCH_DEL_URL = BASE_IP + "/api/index/searchLogDel";


    //分享应用
    public static String SHARE_APP_URL = BASE_IP + "/api/com/shareApp";


    //做任务得云币---------------------------------
    //每日签到
    public static String DAILY_SIGN_URL = BASE_IP + "/api/com/dailySign";
    //任务获取签到进度
    public static String SIGN_URL = BASE_IP + "/api/com/sign";
    //云币积累详情
    public static String SNAIL_DETAILS_URL = BASE_IP + "/api/com/snailLogs";
    //排行榜
    public static String RANK_LIST_URL = BASE_IP + "/api/com/rankingList";
    //任务列表
    public static String TASK_LIST_URL = BASE_IP + "/api/com/task";
    //兑换物品详细
    public static String EXCHANGE_INFO_URL = BASE_IP + "/api/com/goodInfo";
    //确认兑换
    public static String CONFIRM_EXCHANGE_URL = BASE_IP + "/api/com/exchange";
    //查看兑换订单
    public static String EXCHANGE_ORDER_LIST_URL = BASE_IP + "/api/com/orders";


    //分享
    public static String SHARE_URL = BASE_IP + "/api/com/shareSuccess";


    //秒杀优惠接口：-----------------------------------------
    public static String CASH_VOUCHER_CONTRE_URL = BASE_IP + "/api/v3/coupons";

    //获取旅居代金券：
    public static String GET_LVJU_CASH = BASE_IP + "/api/v3/myCoupons";

    //获取旅居代金券详情：
    public static String GET_LVJU_CASH_DETAILS = BASE_IP + "/api/v3/info";

    //服务中心详情：
    public static String GET_SERVICE_CENTER_DETAILS = BASE_IP + "/api/lvjuv2/info";

    //商品优惠券回调
    public static String POST_GOODS_COUPONS = BASE_IP + "/api/v3/goodsCoupons";

    //旅居优惠品订单：
    public static String PAY_ORDER = BASE_IP + "/api/v3/payOrder";

    //购物车购买：
    public static String BUY_ORDER_CART = BASE_IP + "/api/v3/orderCart";

    //购物车购买加收货地址：
    public static String BUY_ORDER_CART_ADD_URL = BASE_IP + "/api/v3/orderCartAdd";

    //检查订单：
    public static String CHECK_ORDER_CART = BASE_IP + "/api/v3/orderAdd";

    //再次购买:
    public static String SUBORDER = BASE_IP + "/api/v3/subOrder";

    //获取舞蹈首页：
    public static String GET_DANCE_HOME = BASE_IP + "/api/v4/home";

    //获取舞蹈搜索首页：
    public static String GET_DANCE_SEARCH_LOAD = BASE_IP + "/api/v4/searchLoad";

    //获取舞蹈分类：
    public static String GET_DANCE_CATEGORY = BASE_IP + "/api/v4/category";

    //搜索获取数据：
    public static String GET_DANCE_SEARCH = BASE_IP + "/api/v4/search";

    //更多舞蹈详情：
    public static String GET_DANCE_COURSE_DETAILS = BASE_IP + "/api/v4/info";

    //点击立即购买生成订单
    public static String GET_DANCE_COURSE_PAY_ORDER = BASE_IP + "/api/v4/order";
    //立即兑换
    public static String GET_DANCE_COURSE_EXCHANGE = BASE_IP + "/api/v4/exchange";
    //舞蹈课程
    public static String GET_DANCE_COURSE_SUBSCRIPTION = BASE_IP + "/api/v4/myCourse";
    //舞蹈课程订单：
    public static String GET_DANCE_COURSE_ORDER = BASE_IP + "/api/v4/myOrders";
    //获取我的舞币：
    public static String GET_MY_DANCE_COIN = BASE_IP + "/api/v4/myDcc";
    //获取“我”的舞币明细：
    public static String GET_MY_DANCE_COIN_DETAILS = BASE_IP + "/api/v4/dccLog";

    //** 新版登陆：
    public static String NEW_LOGIN = BASE_IP + "/api/v4/login";
    public static String NEW_LOGIN_CODE = BASE_IP + "/api/v4/loginMobile";

    //舞蹈视频url接口：
    public static String NEW_VIDEO_URL = BASE_IP + "/api/v4/videoUrl";

    //更多舞币下单
    public static String GET_MORE_DANCE_COIN = BASE_IP + "/api/v4/orderAdd";
    //舞币详情中的兑换支付：
    public static String PAY_DANCE_COIN = BASE_IP + "/api/v4/payOrder";

}
