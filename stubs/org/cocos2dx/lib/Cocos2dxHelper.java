// Stand-in for the Cocos2dx engine's helper: keeps the engine's running activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
	private static Activity activity;

	public static void init(Activity activity) {
		Cocos2dxHelper.activity = activity;
	}

	public static Activity getActivity() {
		return activity;
	}
}
