/*
 * Click handler that leaves the guide for HostActivity and records, in the preferences file
 * isfirstenter opened with mode 0, that the guide has been seen.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

final class GuideStartListener implements View.OnClickListener
{
  GuideStartListener(GuideActivity guideactivity)
  {
    activity = guideactivity;
  }

  @Override
  public final void onClick(View view)
  {
    android.content.Intent intent = new Intent(activity, HostActivity.class);
    activity.startActivity(intent);
    android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("isfirstenter", 0).edit();
    editor.putBoolean("isfirstenter_flag", false);
    // commit writes synchronously, so the flag is stored before finish closes the guide.
    editor.commit();
    activity.finish();
  }

  final GuideActivity activity;
}
