/*
 * Item click handler for the full city list that passes the tapped entry of CitySwitchActivity's
 * static allCities to selectCity.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.bean.AllCity;

final class CityListItemClickListener
  implements AdapterView.OnItemClickListener
{
  CityListItemClickListener(CitySwitchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position indexes allCities directly, without the one-row shift used by
    // CityHistoryClickListener.
    CitySwitchActivity.selectCity(this.activity, ((AllCity)CitySwitchActivity.allCities.get(position)).getCityname()
    		, ((AllCity)CitySwitchActivity.allCities.get(position)).getCityid());
  }

  final CitySwitchActivity activity;
}
