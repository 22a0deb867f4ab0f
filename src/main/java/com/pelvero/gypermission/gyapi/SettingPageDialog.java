/*
 * Used whenever a necessary permission is denied; the list holds only those. Cancelling through
 * its executor finishes the activity and sends no callback.
 */
package com.pelvero.gypermission.gyapi;

import android.content.Context;

import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.List;

/** Shows the necessary permissions that were denied and offers the settings page. */
public interface SettingPageDialog {
	void showDialog(Context context, List<PermissionParam> necessaryPermissions, SettingPageExecutor executor);
}
