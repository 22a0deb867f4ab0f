/*
 * In JunhaiAgentPermission, resume opens the app's settings page and cancel reports the current
 * split.
 */
package com.pelvero.gypermission.gyapi;

/** The choice made in a DeniedDialog: go to the settings page, or give up. */
public interface DeniedExecutor {
	void resume();

	void cancel();
}
