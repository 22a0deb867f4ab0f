/*
 * Used only when no necessary permission is denied. The list is then every denied permission, and
 * the executor takes the user's choice.
 */
package com.pelvero.gypermission.gyapi;

import android.content.Context;

import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.List;

/** Shows the permissions that were denied. */
public interface DeniedDialog {
	void showDialog(Context context, List<PermissionParam> permissionParams, DeniedExecutor executor);
}
