/*
 * Applies the outcome of FlightSearchActivity's two searches on the UI thread. Codes 1 and 2 drive
 * the city search's cityFlightList, publicView and noticeText. Codes 3 and 4 drive the
 * flight-number search's flightList, publicView2 and noticeText2. Every handled code first
 * dismisses progressDialog, closing the wait shown for that search.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quaterix.mylife.adapter.FlightListAdapter;
import com.quaterix.mylife.adapter.FlightNumberAdapter;

final class FlightSearchHandler extends Handler {
    final FlightSearchActivity activity;

    FlightSearchHandler(FlightSearchActivity flightSearchActivity) {
        this.activity = flightSearchActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                this.activity.progressDialog.dismiss();
                // The list and the empty notice are always shown one at a time.
                this.activity.cityFlightList.setVisibility(View.VISIBLE);
                // A new FlightListAdapter is built from results on each success, so the list shows
                // the latest callback's data without relying on change notification; case 3 does
                // the same with extras.
                this.activity.cityFlightList.setAdapter(new FlightListAdapter(this.activity, this.activity.results));
                this.activity.publicView.setVisibility(View.GONE);
                return;
            case 2:
                this.activity.progressDialog.dismiss();
                this.activity.cityFlightList.setVisibility(View.GONE);
                this.activity.publicView.setVisibility(View.VISIBLE);
                // Failure shows a toast and also writes the same text into noticeText, so the
                // message stays visible in publicView after the toast fades.
                Toast.makeText(this.activity, "没有航班信息！", Toast.LENGTH_SHORT).show();
                this.activity.noticeText.setText("没有航班信息！");
                return;
            case 3:
                this.activity.progressDialog.dismiss();
                this.activity.flightList.setVisibility(View.VISIBLE);
                this.activity.flightList.setAdapter(new FlightNumberAdapter(this.activity, this.activity.extras));
                this.activity.publicView2.setVisibility(View.GONE);
                return;
            case 4:
                this.activity.progressDialog.dismiss();
                this.activity.flightList.setVisibility(View.GONE);
                this.activity.publicView2.setVisibility(View.VISIBLE);
                Toast.makeText(this.activity, "没有航班信息！", Toast.LENGTH_SHORT).show();
                this.activity.noticeText2.setText("没有航班信息！");
                return;
            default:
                return;
        }
    }
}
