/*
 * Converts JSON text and org.json arrays into app beans, generic maps and lists, and turns objects
 * back into JSON through Gson. The four array parsers share one path: the org.json array is
 * written back to text, reparsed as a Gson tree, and each element is bound to the bean class in
 * order. The map and list parsers pass the whole string to Gson with a type token, which carries
 * generic element types that a plain class literal cannot express.
 */
package com.quaterix.mylife.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quaterix.mylife.bean.AllCity;
import com.quaterix.mylife.bean.IndexClass;
import com.quaterix.mylife.bean.ShopLove;
import com.quaterix.mylife.bean.TuangoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析工具
 */
public final class JsonUtil<T> {
    /**
     * A Gson instance can be shared across threads, so this one static instance serves every call
     * except the two parsers that build their own.
     */
    private static Gson gson = new Gson();

    /**
     * 解析城市数据
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static ArrayList<AllCity> parseCities(JSONArray jsonArray) throws JSONException {
        JsonParser parser = new JsonParser();
        // Going through text bridges the two JSON libraries, and the output keeps the input order
        // with one bean per element.
        JsonArray array = parser.parse(jsonArray.toString()).getAsJsonArray();
        ArrayList<AllCity> list = new ArrayList<>();
        for (JsonElement jsonElement : array) {
            AllCity bean = gson.fromJson(jsonElement,AllCity.class);
            list.add(bean);
        }
        return list;
    }

    /**
     * 解析返回数据中的头像地址，code不为1时返回空串
     * @param jsonString
     * @return
     */
    public static String getAvatar(String jsonString) {
        String userHead = "";
        // Null or empty input skips parsing and yields the empty string.
        if (null != jsonString && !"".equals(jsonString) && jsonString.length() > 0)
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // A missing code or avatar field throws a JSONException, which is caught below, so
                // the method returns the empty string instead of failing; any code other than 1
                // also leaves the result empty.
                int code = jsonObject.getInt("code");
                if (code == 1) {
                    userHead = jsonObject.getString("avatar");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return userHead;
    }

    /**
     * 热门商家一级分类
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static ArrayList<IndexClass> parseIndexClasses(JSONArray jsonArray) throws JSONException {
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(jsonArray.toString()).getAsJsonArray();
        ArrayList<IndexClass> list = new ArrayList<>();
        for (JsonElement jsonElement : array) {
            IndexClass bean = gson.fromJson(jsonElement,IndexClass.class);
            list.add(bean);
        }
        return list;
    }
    
    /**
     * 获取您可能感兴趣的店铺
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static ArrayList<ShopLove> parseShopLoves(JSONArray jsonArray) throws JSONException {
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(jsonArray.toString()).getAsJsonArray();
        ArrayList<ShopLove> list = new ArrayList<>();
        for (JsonElement jsonElement : array) {
            ShopLove bean = gson.fromJson(jsonElement,ShopLove.class);
            list.add(bean);
        }
        return list;
    }    
    
    /**
     * 获取推荐的团购
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static ArrayList<TuangoBean> parseTuangoBeans(JSONArray jsonArray) throws JSONException {
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(jsonArray.toString()).getAsJsonArray();
        ArrayList<TuangoBean> list = new ArrayList<>();
        for (JsonElement jsonElement : array) {
            TuangoBean bean = gson.fromJson(jsonElement,TuangoBean.class);
            list.add(bean);
        }
        return list;
    }
    
    public static List<Map<String, Object>> parseObjectMapList(String json)
    {   
        // Values typed Object come back as Gson's default kinds, so JSON numbers arrive as Double
        // (for example 3 becomes 3.0). Null or empty text gives null rather than an empty list.
        return gson.fromJson(json, new MapListTypeToken().getType());
    }   
    
    public static Map<String, Object> parseObjectMap(String json)
    {
        return gson.fromJson(json, new MapTypeToken().getType());
    }
    
    public static List<Map<String, String>> parseStringMapList(String json)
    {   
        return gson.fromJson(json, new StringMapListTypeToken().getType());
    } 
    
    public static Map<String, String> parseStringMap(String json)
    {   
        return gson.fromJson(json, new StringMapTypeToken().getType());
    } 
    
    public static List<String> parseStringList(String json)
    {   
        return gson.fromJson(json, new StringListTypeToken().getType());
    }
    
    public static String toJson(Object obj)
    {
        // Serializes through the shared Gson, which by default leaves out fields whose value is
        // null.
        return gson.toJson(obj);
    }
 
}
