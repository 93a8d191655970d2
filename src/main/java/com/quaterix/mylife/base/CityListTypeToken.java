/*
 * Gives Gson the generic type ArrayList<AllCity>, so parseHotCities can turn each letter group's
 * JSON array into city objects.
 */
package com.quaterix.mylife.base;

import com.google.gson.reflect.TypeToken;
import com.quaterix.mylife.bean.AllCity;

import java.util.ArrayList;

final class CityListTypeToken
  extends TypeToken<ArrayList<AllCity>>
{
  final MyApplication app;
  
  CityListTypeToken(MyApplication paramMyApplication)
  {
    app = paramMyApplication;
  }
}
