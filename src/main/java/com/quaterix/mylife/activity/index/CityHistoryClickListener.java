/*
 * Item click handler for the city history list. It reads the tapped AllCity from
 * CitySwitchActivity's static cityList, applies it through selectCity, and then stores the same
 * name and id on the MyApplication singleton.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.bean.AllCity;

final class CityHistoryClickListener
  implements AdapterView.OnItemClickListener
{
  CityHistoryClickListener(CitySwitchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // List positions run one ahead of cityList indexes, so position 1 reads cityList index 0.
    int pos = position - 1;
    String city = ((AllCity)CitySwitchActivity.cityList.get(pos)).getCityname();
    String cityId = ((AllCity)CitySwitchActivity.cityList.get(pos)).getCityid();
    CitySwitchActivity.selectCity(this.activity, city, cityId);
    MyApplication.getInstance().setCityId(cityId);
    MyApplication.getInstance().setCity(city);
  }

  final CitySwitchActivity activity;
}
