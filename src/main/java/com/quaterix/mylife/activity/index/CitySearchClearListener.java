/*
 * Click handler for the search bar's clear button that empties the text, closes any open
 * suggestion dropdown and hides the clear button itself.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class CitySearchClearListener
  implements View.OnClickListener
{
  CitySearchClearListener(CitySwitchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.searchBar.setText("");
    this.activity.searchBar.dismissDropDown();
    this.activity.clearButton.setVisibility(View.GONE);
  }

  final CitySwitchActivity activity;
}
