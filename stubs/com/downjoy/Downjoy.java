// Stand-in for the Downjoy channel SDK, a sign-in and payment service that is not rebuilt: it
// keeps the floating icon's settings and shows a plain exit dialog.
package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quicksdk.apiadapter.downjoy.DownjoyExitCallback;

public class Downjoy {
	private static final Downjoy INSTANCE = new Downjoy();
	private boolean iconAfterLogined;
	private int initLocation;

	public static Downjoy getInstance() {
		return INSTANCE;
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		iconAfterLogined = show;
	}

	public boolean isIconAfterLogined() {
		return iconAfterLogined;
	}

	public void setInitLocation(int location) {
		initLocation = location;
	}

	public int getInitLocation() {
		return initLocation;
	}

	public void openExitDialog(Activity activity, final DownjoyExitCallback callback) {
		new AlertDialog.Builder(activity)
				.setCancelable(false)
				.setMessage("Leave the game?")
				.setPositiveButton("Leave", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.leave();
					}
				})
				.setNegativeButton("Stay", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.dismiss();
					}
				})
				.show();
	}
}
