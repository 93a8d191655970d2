/*
 * Holds the app's shared settings as static fields: a few mutable flags and counters, action name
 * strings, and the HTTP endpoint addresses. Each endpoint is built by concatenation from one of
 * three base addresses, which are read from system properties with built-in fallbacks. The
 * endpoint constants are final and computed once when the class is first loaded. So the base
 * properties must be set before any field here is touched, and reassigning baseUrl or testBaseUrl
 * later leaves every derived address unchanged.
 */
package com.quaterix.mylife.util;

import java.io.File;

/**
 * 网络接口设置类
 * 包含所有接口(第三方及自己服务器)
 *
 */
public final class ApiConfig {
    /**
     * 是否已登录
     */
    public static boolean loggedIn = false;

    /**
     * 用户是否已登录(无状态)
     */
    public static String loginAction = "action.login";

    /**
     * 更改手机号(无状态)
     */
    public static String changeNumAction = "change_num";

    public static String wifiChangeAction = "wifi_change";

    /**
     * 界面使用缩放比例
     */
    public static float scale = 0.0f;
    public static int listSize = 0;
    public static int listPage = 0;

    /**
     * 图片保存目录
     */
    public static final String picDir = "appdata/pic" + File.separator;

    /**
     * 网关url
     */
    public static final String[] apnTypes = new String[]{"cmwap", "Uniwap", "ctwap", "3gwap"};

    /**
     * Both gateway-side addresses can be overridden through the named system property; the second
     * argument of getProperty is used only when that property is absent.
     */
    public static String syncInfoUrl = System.getProperty("mylife.syncInfoUrl", "http://192.168.88.1:8080/sh/sync_info.php");//同步文件服务器的url
    public static String gatewayUrl = System.getProperty("mylife.gatewayUrl", "http://192.168.88.1:2060/wifidog/go?");//wifi网关的url

    /**
     * 自己服务器
     */
    public static String shopBaseUrl = System.getProperty("mylife.shopBaseUrl", "http://shop.app.example/index.php/Api/App");//商城服务器地址
    /**
     * Root for most endpoints below. It ends with a slash, so each endpoint appends only a script
     * name; an override needs the same trailing slash or the names run together.
     */
    public static String baseUrl = System.getProperty("mylife.baseUrl", "http://www.api.example/nApi/");//服务器地址
    /**
     * Root for the user-account endpoints at the end of the class; like baseUrl it ends in a
     * slash.
     */
    public static String testBaseUrl = System.getProperty("mylife.testBaseUrl", "http://test.app.example/index.php/Api/App/");//测试接口
    /**
     * Endpoints ending in '?' expect the caller to append a query string directly, such as areaUrl
     * becoming the root plus area.php? plus the parameters. Those without '?' are used as they are
     * or with a request body.
     */
    public static final String filerUrl = baseUrl + "filer.php";

    public static final String areaUrl = baseUrl + "area.php?";//品质生活-获取城市

    public static final String lifeUrl = baseUrl + "life.php?";//品质生活
    public static final String lifeConfigUrl = baseUrl + "life_config.php?";//品质生活配置接口
    public static final String adUrl = baseUrl + "ad.php?";//品质生活-广告
    public static final String navigationUrl = baseUrl + "navigation.php?";//品质生活-导航
    public static final String storeUrl = baseUrl + "store.php?";//品质生活-商店
    public static final String lifeKeyUrl = baseUrl + "life_key.php?";//品质生活-关键字
    public static final String keywordUrl = baseUrl + "keyword.php?";//品质生活-关键字
    public static final String keyXmlUrl = baseUrl + "keyxml.php?";
    public static final String newsUrl = baseUrl + "news.php?";//品质生活-新闻

    /* user info */
    public static final String codeUrl = baseUrl + "code.php";//验证码
    public static final String userEditUrl = baseUrl + "u_edit.php";//用户修改信息
    public static final String registerUrl = baseUrl + "u_register.php";//用户注册
    public static final String userResetPwdUrl = baseUrl + "u_resetpwd.php";//用户重置密码
    public static final String loginUrl = baseUrl + "u_login.php";//用户登录

    public static final String resetPasswordUrl = baseUrl + "resetpwd.php";//重置密码
    public static final String feedbackUrl = baseUrl + "feedback.php";//意见反馈
    public static final String updateUrl = baseUrl + "update.php?";//检查更新
    public static final String infoUrl = baseUrl + "info.php";

    /**
     * Holds the value gatewayUrl had at class load; later assignments to gatewayUrl do not reach
     * this constant.
     */
    public static final String wifiGatewayUrl = gatewayUrl;//wifi网关
    public static final String getWifiUrl = baseUrl + "getwifi.php";//获取wifi
    public static final String addWifiUrl = baseUrl + "u_wifi_add.php";//添加wifi

    //品质生活的接口
    public static final String shopCategoryUrl = baseUrl + "shop_category.php?";//商品分类
    public static final String shopLifeUrl = baseUrl + "shop_life.php?";
    public static final String hotListsUrl = baseUrl + "getHotLists.php";//获取热门搜索
    public static final String adsUrl = baseUrl + "ads.php?";//广告

    /**
     * 品质生活接口
     */
    public static final String areaUrl2 = baseUrl + "area.php?";//城市列表

    /**
     * Same address as keywordUrl, just as shopCategoryListUrl equals shopCategoryUrl; each pair is
     * two separate strings, so editing one leaves its twin unchanged.
     */
    public static final String keywordSearchUrl = baseUrl + "keyword.php?";//搜索接口

    public static final String keywordLxUrl = baseUrl + "keyword_lx.php?";//关联词

    public static final String shopAreaUrl = baseUrl + "shop_area.php?";//附近
    public static final String shopCategoryListUrl = baseUrl + "shop_category.php?";//分类
    public static final String shopListUrl = baseUrl + "shop_list.php";//商品列表
    public static final String shopSpecialUrl = baseUrl + "shop_zt.php?";//专题列表
    public static final String indexFlashUrl = baseUrl + "index_qg.php?";//闪购
    public static final String indexHotUrl = baseUrl + "index_hot.php?";//热卖
    public static final String indexHotListUrl = baseUrl + "index_hot_list.php?";//热卖专区商品列表
    public static final String indexSpecialUrl = baseUrl + "index_zt.php?";//专题
    public static final String shopSpecialListUrl = baseUrl + "shop_zt_list.php?";//专题列表
    public static final String activityUrl = baseUrl + "activity.php?";//活动

    public static final String activityDetailsUrl = baseUrl + "activity_details.php?";//活动详情
    public static final String shopDetailsUrl = baseUrl + "shop_details.php?";//产品详情
    public static final String shopCommentsUrl = baseUrl + "shop_comments.php?";//产品评论
    public static final String addCommentsUrl = baseUrl + "add_comments.php";//提交评论

    public static final String shopLoveUrl = baseUrl + "shop_love.php?";//点赞
    public static final String collectUrl = baseUrl + "u_collect.php";//收藏
    public static final String collectListUrl = baseUrl + "u_collect_list.php?";//收藏列表
    public static final String userNewsUrl = baseUrl + "u_news.php?";//消息记录
    public static final String userWifiUrl = baseUrl + "u_wifi.php?";//用户wifi
    public static final String shareWifiUrl = baseUrl + "sharewifi.php?";//分享wifi

    /**
     * 出行
     */
    public static String busPlanUrl = "http://apis.juhe.cn/plan/bc";
    /**
     * These travel addresses are absolute and not built from baseUrl, so overriding the base
     * properties does not move them; they are also non-final and can be reassigned.
     */
    public static String planNewsUrl = "http://apis.juhe.cn/plan/snew";

    /**
     * 查询api
     */
    public static final String serverUrl = baseUrl + "f_server.php?";//服务器地址获取
    public static final String subwayUrl = baseUrl + "f_ditie.php?";//地铁
    public static final String dailyUrl = baseUrl + "f_daily.php";
    public static final String weixinUrl = baseUrl + "f_weixin.php";//微信精选

    /* user info */
    public static final String userInfoUrl = testBaseUrl + "userinfo?";//获取用户信息
    /**
     * This group is built on testBaseUrl rather than baseUrl, so appLoginUrl and loginUrl are
     * separate login endpoints on the two roots.
     */
    public static final String appLoginUrl = testBaseUrl + "login";//用户登录
    public static final String changeNameUrl = testBaseUrl + "changename?";//更改用户名
    public static final String changePhoneUrl = testBaseUrl + "changephone?"; //更改用户手机号
    public static final String changePwdUrl = testBaseUrl + "changepwd?"; //修改用户密码
    public static final String smsCodeUrl = testBaseUrl + "smscode"; //获取验证码
    /**
     * UploadTask posts avatar images here and adds the user id as a query parameter.
     */
    public static final String avatarUrl = testBaseUrl + "avatar"; //更改头像
}
