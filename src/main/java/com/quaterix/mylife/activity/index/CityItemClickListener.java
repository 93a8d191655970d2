/*
 * Click handler for one row of the city search suggestions that copies that row's AllCity name
 * into the activity's search bar, closes the dropdown and selects the city.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

import com.quaterix.mylife.bean.AllCity;

final class CityItemClickListener
  implements View.OnClickListener
{
  CityItemClickListener(CitySwitchActivity.CitySearchAdapter holder, AllCity city)
  {
    this.holder = holder;
    this.city = city;
  }

  @Override
  public final void onClick(View v) {
    this.holder.activity.searchBar.setText(this.city.getCityname());
    // Puts the cursor after the inserted name; a 7-letter name puts it at offset 7.
    this.holder.activity.searchBar.setSelection(this.city.getCityname().length());
    this.holder.activity.searchBar.dismissDropDown();
    
    CitySwitchActivity.selectCity(this.holder.activity, this.city.getCityname(), this.city.getCityid());
    
  }

  final CitySwitchActivity.CitySearchAdapter holder;
  private final AllCity city;
}
