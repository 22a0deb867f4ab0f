/*
 * Called once when a JunhaiAgentPermission run ends, with requestCode 1 and the split of the asked
 * permissions.
 */
package com.pelvero.gypermission.gyapi;

import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.List;

/** Told the outcome of a permission request. */
public interface Action {
	void onAction(int requestCode, List<PermissionParam> grantedList, List<PermissionParam> deniedList);
}
