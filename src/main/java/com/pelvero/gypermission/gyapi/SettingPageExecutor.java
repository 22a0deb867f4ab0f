/*
 * In JunhaiAgentPermission, resume opens the app's settings page and cancel finishes the activity.
 */
package com.pelvero.gypermission.gyapi;

/** The choice made in a SettingPageDialog: go to the settings page, or give up. */
public interface SettingPageExecutor {
	void resume();

	void cancel();
}
