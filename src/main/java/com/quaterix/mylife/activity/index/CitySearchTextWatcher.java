/*
 * Text watcher for the city search bar whose only job is toggling the activity's clear button. The
 * callbacks that fire before and during an edit do nothing, so visibility is set once per change
 * from the final text.
 */
package com.quaterix.mylife.activity.index;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class CitySearchTextWatcher
  implements TextWatcher
{
  CitySearchTextWatcher(CitySwitchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void afterTextChanged(Editable s) {
    // The clear button shows only while the search text is non-empty.
    if ((s != null) && (s.length() > 0))
      this.activity.clearButton.setVisibility(View.VISIBLE);
    else
      this.activity.clearButton.setVisibility(View.GONE);
  }

  final CitySwitchActivity activity;
}
