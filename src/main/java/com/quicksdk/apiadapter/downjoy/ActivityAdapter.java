/*
 * Resolves resources by name in the running application's package, so callers need neither a
 * Context nor generated ids.
 */
package com.quicksdk.apiadapter.downjoy;

import com.flamingo.utils.ResourceUtils;

/** The channel's log tag and its resources by name, for com.st.jzx.downjoy.R. */
public class ActivityAdapter {
	public static final String TAG = "channel.downjoy";

	public static int getResId(String name, String type) {
		return ResourceUtils.getId(ResourceUtils.getApplication(), name, type);
	}
}
