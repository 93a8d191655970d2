/*
 * Click handler for the located-city entry. When the activity has a non-empty locatedCityId, it
 * selects that city, pairing the id with the name in MyApplication.locationCity; otherwise the tap
 * does nothing.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

import com.quaterix.mylife.base.MyApplication;

final class CurrentCityClickListener
  implements View.OnClickListener
{
  CurrentCityClickListener(CitySwitchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if ((this.activity.locatedCityId != null) && (!this.activity.locatedCityId.equals(""))) {
    	CitySwitchActivity.selectCity(this.activity, MyApplication.locationCity, this.activity.locatedCityId);
    }
  }

  final CitySwitchActivity activity;
}
