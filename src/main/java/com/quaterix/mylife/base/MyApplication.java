/*
 * Holds process-wide state and does startup work. onCreate sets up the image loader, network
 * location, an Apache HTTP client, the Volley queue and the push SDK. It then starts two signed
 * GET requests. sendAppInfo reports device data, and its reply feeds LoginResponseListener, which
 * fills the static user fields. fetchHotCities first replays the cached hotcity.txt and then asks
 * the server with the stored newid. parseHotCities fills the static hotCities and allCities lists
 * and answers the handler with message 3 after loading, or message 2 on its failure paths. Timers
 * repeat a service start and a one-time login broadcast, and the chosen city is kept in the
 * cityInfo preferences.
 */
package com.quaterix.mylife.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.quaterix.mylife.R;
import com.quaterix.mylife.bean.AllCity;
import com.quaterix.mylife.service.NetAvailableService;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.KeyboardUtil;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.util.StreamUtil;
import com.quaterix.mylife.view.FixedWebView;
import com.normetor.sdk.android.JuheSDKInitializer;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyApplication extends Application implements AMapLocationListener
{
  public static String address;
  public static String avatar;
  public static Bitmap defaultBitmap;
  public static RequestQueue requestQueue;
  public static String userId;
  public static String userName;
  public static String platformId = "2";
  /**
   * Starts as a fixed default city name and is replaced by each successful location fix.
   */
  public static String locationCity = "长沙";
  static String TAG = "MyApplication";
  public static boolean isDebug = false;
  public static String phone = "";
  public static boolean autoLocate = true;
  public static double latitude;
  public static double longitude;
  public static String province;
  public static String extraInfo = "";
  public static String defaultZoneCities;
  public static String channel = "sh_1001";
  public static int buildType = 1;
  public static String sessionToken = "";
  public static Boolean isNetworkAvailable = Boolean.valueOf(false);
  public static Boolean hasPhone = Boolean.valueOf(false);
  /**
   * Once true, LoginCheckTask stops sending the isLogin broadcast, and nothing in this class sets
   * it back to false.
   */
  public static Boolean loginBroadcastSent = Boolean.valueOf(false);
  private static MyApplication appInstance;
  /**
   * Both instance and appInstance point to this object from the start of onCreate, and are null
   * before that.
   */
  public static MyApplication instance;
  private static HttpClient httpClient;
  /**
   * Within this class set only by parseHotCities when a reply has code 1, and null until then.
   */
  public static ArrayList<AllCity> allCities;
  public static ArrayList<AllCity> hotCities;
  private static final Comparator<AllCity> cityComparator = new CityComparator();
  public FixedWebView webView;
  /**
   * city and cityId cache their preference values, and null means the value has not been read yet.
   */
  private String cityId;
  private String city;
  private String locationInfo;
  private LocationManagerProxy locationManager;
  private ExecutorService executorService;
  private ImageLoader imageLoader;
  private DisplayImageOptions displayOptions;
  private Timer startupTimer = null;
  private int startupCounter = 0;
  private Timer networkTimer = null;
  private int networkCheckCount = 0;
  private Timer loginTimer = null;
  private int loginCheckCount = 0;
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    appInstance = this;
    imageLoader = ImageLoader.getInstance();
    // Options used by displayImage: the launcher icon shows while loading, for an empty URI and on
    // failure, and images are cached in memory and on disk.
    displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).displayer(new RoundedBitmapDisplayer(20)).build();
    locationManager = LocationManagerProxy.getInstance(this);
    locationManager.setGpsEnable(false);
    // GPS is off, and the network provider sends updates to onLocationChanged at most every 600000
    // ms (10 minutes) or after 15 metres of movement.
    locationManager.requestLocationData("lbs", 600000L, 15.0F, this);
    VolleyLog.DEBUG = false;
    BasicHttpParams localBasicHttpParams = new BasicHttpParams();
    HttpProtocolParams.setVersion(localBasicHttpParams, HttpVersion.HTTP_1_1);
    HttpProtocolParams.setContentCharset(localBasicHttpParams, "ISO-8859-1");
    HttpProtocolParams.setUseExpectContinue(localBasicHttpParams, true);
    SchemeRegistry localSchemeRegistry = new SchemeRegistry();
    localSchemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
    localSchemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
    // A thread-safe connection manager lets several threads share one client, and onTerminate
    // shuts its connections down.
    ThreadSafeClientConnManager localThreadSafeClientConnManager = new ThreadSafeClientConnManager(localBasicHttpParams, localSchemeRegistry);
    httpClient = new DefaultHttpClient(localThreadSafeClientConnManager, localBasicHttpParams);
    PhoneInfoUtil.getDeviceInfo(this);
    Context localContext = getApplicationContext();
    DisplayImageOptions localDisplayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
    // Global loader settings: two threads, newest request first (LIFO), a 2 MB (2097152 bytes)
    // memory LRU, a 50 MB (52428800 bytes) disk cache, and files named by hash code.
    ImageLoaderConfiguration localImageLoaderConfiguration = new ImageLoaderConfiguration.Builder(localContext).threadPoolSize(2).threadPriority(5).tasksProcessingOrder(QueueProcessingType.LIFO).denyCacheImageMultipleSizesInMemory().defaultDisplayImageOptions(localDisplayImageOptions).memoryCache(new LruMemoryCache(2097152)).discCacheSize(52428800).discCacheFileNameGenerator(new HashCodeFileNameGenerator()).imageDownloader(new BaseImageDownloader(localContext)).build();
    ImageLoader.getInstance().init(localImageLoaderConfiguration);
    // The queue has to exist before the two requests below, though both also create it again if it
    // is null.
    initVolley();
    // With null handlers, the startup results only fill static fields and the cache file, and no
    // screen is told.
    sendAppInfo(null);
    fetchHotCities(null);
    JuheSDKInitializer.initialize(getApplicationContext());
    JPushInterface.setDebugMode(false);
    JPushInterface.init(this);
  }
  
  /**
   * Loads the URL into the view with the options set in onCreate, so it works only after onCreate
   * has set imageLoader.
   */
  public final void displayImage(String paramString, ImageView paramImageView)
  {
    imageLoader.displayImage(paramString, paramImageView, displayOptions);
  }
  
  public static MyApplication getInstance()
  {
    // Returns null until onCreate has run.
    return appInstance;
  }
  
  private static void initVolley()
  {
    // Builds the queue from the static instance, so it depends on onCreate having set that field.
    requestQueue = Volley.newRequestQueue(instance);
  }
  
  public final String getLocationInfo()
  {
    return locationInfo;
  }
  
  public final void setLocationInfo(String paramString)
  {
    locationInfo = paramString;
  }
  
  @Override
  public void onLowMemory()
  {
    super.onLowMemory();
  }
  
  /**
   * Sends the OS version, model, MAC, device id and app version as a signed GET to userInfoUrl.
   * LoginResponseListener handles the reply and notifies the given handler.
   */
  public final void sendAppInfo(Handler paramHandler)
  {
    HashMap localHashMap = new HashMap();
    // Null build fields become "", so the map holds no null values.
    String str1 = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE.toString();
    String str2 = Build.MODEL == null ? "" : Build.MODEL.toString();
    String str3 = PhoneInfoUtil.getMacAddress(getApplicationContext());
    String str4 = PhoneInfoUtil.getDeviceId(getApplicationContext());
    String str5 = PhoneInfoUtil.getVersionName(getApplicationContext());
    localHashMap.put("mac", str3);
    localHashMap.put("imei", str4);
    localHashMap.put("app_ver", str5);
    localHashMap.put("os_ver", str1);
    localHashMap.put("model", str2);
    localHashMap.toString();
    // The signature is the MD5 of the parameter string built before processParams, so it covers
    // the raw values, while the URL below uses the processed ones.
    String str6 = SignUtil.md5(SignUtil.buildSign(localHashMap));
    KeyboardUtil.processParams(localHashMap);
    String str7 = SignUtil.buildSign(localHashMap);
    // the signing key is stripped from the query before it is sent
    String str8 = ApiConfig.userInfoUrl + str7.replace(SignUtil.SIGN_KEY, "") + "&sign=" + str6;
    LoginResponseListener localLoginResponseListener = new LoginResponseListener(this, paramHandler);
    LoginErrorListener localLoginErrorListener = new LoginErrorListener(this);
    // Method 0 is Volley's GET.
    StringRequest localStringRequest = new StringRequest(0, str8, localLoginResponseListener, localLoginErrorListener);
    // Creates the queue again if it is still null when this runs.
    if (requestQueue == null) {
      initVolley();
    }
    requestQueue.add(localStringRequest);
  }
  
  @Override
  public void onTerminate()
  {
    super.onTerminate();
    if ((httpClient != null) && (httpClient.getConnectionManager() != null)) {
      httpClient.getConnectionManager().shutdown();
    }
  }
  
  public final ExecutorService getExecutorService()
  {
    if (executorService == null) {
      // Created with five threads on first use, then reused on later calls.
      executorService = Executors.newFixedThreadPool(5);
    }
    return executorService;
  }
  
  @Override
  public void onLocationChanged(AMapLocation location)
  {
    // A null location (no fix) leaves the last place as it was.
    if ((location != null) && (location.getAMapException().getErrorCode() == 0))
    {
      // Error code 0 means success, and only then are the province, city, address and coordinates
      // replaced.
      province = location.getProvince();
      locationCity = location.getCity();
      address = location.getAddress();
      latitude = location.getLatitude();
      longitude = location.getLongitude();
      new StringBuilder(String.valueOf(address)).append(":wifi\u5730\u5740----").append(latitude).append("-").append(longitude);
    }
    else
    {
      new StringBuilder("Location ERR:").append(location == null ? null : location.getAMapException().getErrorCode());
    }
  }
  
  /**
   * The plain Android Location callback does nothing, because updates arrive through the
   * AMapLocation overload above.
   */
  @Override
  public void onLocationChanged(Location paramLocation) {}
  
  @Override
  public void onProviderDisabled(String paramString) {}
  
  @Override
  public void onProviderEnabled(String paramString) {}
  
  @Override
  public void onStatusChanged(String paramString, int paramInt, Bundle paramBundle) {}
  
  public final String getCityId()
  {
    // Reads PrefUtils once and keeps the result, so later calls return the field until setCityId
    // changes it.
    if (cityId == null) {
      cityId = PrefUtils.getCityId(this);
    }
    return cityId;
  }
  
  public final void setCityId(String paramString)
  {
    cityId = paramString;
    SharedPreferences.Editor localEditor = instance.getSharedPreferences("cityInfo", 0).edit();
    localEditor.putString("cityid", paramString);
    // commit writes the preference synchronously before returning.
    localEditor.commit();
  }
  
  public final String getCity()
  {
    if (city == null) {
      // Falls back to the fixed default city when nothing is stored, and the first value read
      // stays cached in the field.
      city = getSharedPreferences("cityInfo", 0).getString("city", "长沙");
    }
    return city;
  }
  
  public final void setCity(String paramString)
  {
    city = paramString;
    SharedPreferences.Editor localEditor = instance.getSharedPreferences("cityInfo", 0).edit();
    localEditor.putString("city", paramString);
    localEditor.commit();
  }
  
  public final void fetchHotCities(Handler paramHandler)
  {
    // load the cached city list first, then ask the server for updates
    try
    {
      // A missing file, as on first run, raises IOException, which is printed, and the network
      // request still goes out.
      FileInputStream localFileInputStream = openFileInput("hotcity.txt");
      // Parsing the cache can already send message 3 or 2 before the server answers, so one call
      // can reach the handler twice.
      parseHotCities(StreamUtil.readAll(localFileInputStream), paramHandler);
      localFileInputStream.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    HashMap localHashMap = new HashMap();
    localHashMap.put("channel", channel);
    localHashMap.put("imei", PhoneInfoUtil.getDeviceInfo(this));
    // The newid saved by parseHotCities from the last code-1 reply, or "0" if none was ever saved.
    String str1 = getSharedPreferences("hotCity", 0).getString("newid", "0");
    localHashMap.put("newid", str1);
    String str2 = SignUtil.buildSign(localHashMap);
    String str3 = SignUtil.md5(str2);
    // Uses the same signing pattern as sendAppInfo: the MD5 of the full parameter string, with the
    // key removed from the query.
    String str4 = ApiConfig.areaUrl2 + str2.replace(SignUtil.SIGN_KEY, "") + "&sign=" + str3;
    HotCityResponseListener localHotCityResponseListener = new HotCityResponseListener(this, paramHandler);
    HotCityErrorListener localHotCityErrorListener = new HotCityErrorListener(this, paramHandler);
    // A null body with method 0 makes this a GET, and Volley parses the reply as JSON before
    // HotCityResponseListener sees it.
    JsonObjectRequest localJsonObjectRequest = new JsonObjectRequest(0, str4, (JSONObject) null, localHotCityResponseListener, localHotCityErrorListener);
    if (requestQueue == null) {
      initVolley();
    }
    requestQueue.add(localJsonObjectRequest);
  }
  
  // returns false when there is nothing worth caching
  boolean parseHotCities(String paramString, Handler paramHandler)
  {
    boolean bool;
    // An empty input gives message 2 and returns false. A missing code or code 0 also gives
    // message 2 and returns false. Code 1 stores newid, fills both lists, sends message 3 and
    // returns true. Any other code changes nothing and returns true.
    if ((paramString != null) && (!"".equals(paramString)))
    {
      try
      {
        JSONObject localJSONObject1 = new JSONObject(paramString);
        int code;
        if (localJSONObject1.has("code")) {
          // The code text must be an integer: "1" parses, but "1.0" throws NumberFormatException,
          // which the catch below turns into message 2.
          code = Integer.valueOf(localJSONObject1.getString("code"));
        } else {
          code = 0;
        }
        if (code == 0)
        {
          if (paramHandler != null) {
            paramHandler.sendEmptyMessage(2);
          }
          return false;
        }
        if (code == 1)
        {
          if (localJSONObject1.has("newid"))
          {
            String str1 = localJSONObject1.getString("newid");
            // newid is saved before the lists are parsed, so a failure further down still keeps
            // the new id.
            SharedPreferences.Editor localEditor = instance.getSharedPreferences("hotCity", 0).edit();
            localEditor.putString("newid", str1);
            localEditor.commit();
          }
          JSONArray localJSONArray = localJSONObject1.getJSONArray("hotcities");
          Gson localGson = new Gson();
          hotCities = JsonUtil.parseCities(localJSONArray);
          new StringBuilder("\u70ed\u95e8\u57ce\u5e02\u5927\u5c0f---------------:").append(hotCities.size());
          // all cities are grouped by their first letter
          JSONObject localJSONObject2 = localJSONObject1.getJSONObject("allcities");
          // The list is rebuilt from scratch, so entries from an earlier parse are dropped.
          allCities = new ArrayList<AllCity>();
          Iterator<String> localIterator = localJSONObject2.keys();
          while (localIterator.hasNext())
          {
            String str2 = localIterator.next();
            // Each key holds a JSON array of cities, and every city in it gets the key as its
            // cityFirstName. For example, two cities under "B" both get "B".
            ArrayList localArrayList = (ArrayList)localGson.fromJson(localJSONObject2.getString(str2), new CityListTypeToken(this).getType());
            for (int i = 0; i < localArrayList.size(); i++) {
              ((AllCity)localArrayList.get(i)).setCityFirstName(str2);
            }
            allCities.addAll(localArrayList);
          }
          // JSONObject key order is not fixed, so sorting makes the order of groups predictable.
          // Collections.sort is stable, so cities sharing a key keep the server's order.
          Collections.sort(allCities, cityComparator);
          new StringBuilder("\u6240\u6709\u57ce\u5e02\u5927\u5c0f-2222--------------:").append(allCities.size());
          if (paramHandler != null) {
            paramHandler.sendEmptyMessage(3);
          }
        }
      }
      catch (Exception localException)
      {
        if (paramHandler != null) {
          paramHandler.sendEmptyMessage(2);
        }
        localException.printStackTrace();
      }
      bool = true;
    }
    else
    {
      if (paramHandler != null) {
        paramHandler.sendEmptyMessage(2);
      }
      bool = false;
    }
    return bool;
  }
  
  public final void startNetworkCheck()
  {
    // Any running timer is cancelled first, so only one check runs at a time.
    if (networkTimer != null) {
      stopNetworkTimer();
    }
    networkTimer = new Timer(true);
    // The daemon timer fires after 500 ms and then every 60000 ms (one minute).
    networkTimer.schedule(new NetworkCheckTask(), 500L, 60000L);
  }
  
  public final void stopNetworkTimer()
  {
    // Calling this with no timer running does nothing.
    if (networkTimer != null)
    {
      networkTimer.cancel();
      networkTimer = null;
    }
  }
  
  public final void startLoginTimer()
  {
    if (loginTimer != null)
    {
      loginTimer.cancel();
      loginTimer = null;
    }
    loginTimer = new Timer(true);
    // The daemon timer fires after 500 ms and then every 5000 ms.
    loginTimer.schedule(new LoginCheckTask(), 500L, 5000L);
  }
  
  final class LoginCheckTask
    extends TimerTask
  {
    LoginCheckTask() {}
    
    @Override
    public final void run()
    {
      loginCheckCount = (1 + loginCheckCount);
      new StringBuilder("-1-1").append(MyApplication.TAG);
      new StringBuilder("---\u76d1\u6d4b\u767b\u5f55\u72b6\u6001\uff0c\u6b21\u6570=").append(loginCheckCount);
      // After the first isLogin broadcast the flag stays set, so later runs return here, while the
      // timer itself keeps firing.
      if (MyApplication.loginBroadcastSent.booleanValue()) {
        return;
      }
      sendBroadcast(new Intent("isLogin"));
      MyApplication.loginBroadcastSent = Boolean.valueOf(true);
    }
  }
  
  final class NetworkCheckTask
    extends TimerTask
  {
    NetworkCheckTask() {}
    
    @Override
    public final void run()
    {
      Intent localIntent = new Intent(getApplicationContext(), NetAvailableService.class);
      // Each run starts NetAvailableService again. If the service is already running, Android
      // delivers another start command rather than creating a second instance.
      startService(localIntent);
      networkCheckCount = (1 + networkCheckCount);
      new StringBuilder("-1-1").append(MyApplication.TAG);
      new StringBuilder("---\u76d1\u6d4b\u7f51\u7edc\u6b21\u6570\uff0c\u6b21\u6570=").append(networkCheckCount);
    }
  }
}
