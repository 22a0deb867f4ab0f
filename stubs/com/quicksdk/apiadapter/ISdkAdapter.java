// Stand-in for the interface through which the QuickSDK framework calls a channel adapter.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
	void checkUpdate(Activity context);

	void exit(Activity context);

	String getChannelSdkVersion();

	String getSdkSubVersion();

	void init(Activity context);

	boolean isShowExitDialog();
}
