/*
 * A plain holder read by JunhaiAgentPermission. permission is the Android permission name given to
 * checkSelfPermission and requestPermissions, and necessary decides which dialog a denial reaches.
 */
package com.pelvero.gypermission.gyentity;

/**
 * One permission to ask for, with the texts its dialogs show when it is denied.
 */
public class PermissionParam {
	private String permission;
	private String deniedText;
	/**
	 * Defaults to false, so a permission counts as optional unless it is set.
	 */
	private boolean necessary;
	private String necessaryText;

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String getDeniedText() {
		return deniedText;
	}

	public void setDeniedText(String deniedText) {
		this.deniedText = deniedText;
	}

	public boolean isNecessary() {
		return necessary;
	}

	public void setNecessary(boolean necessary) {
		this.necessary = necessary;
	}

	public String getNecessaryText() {
		return necessaryText;
	}

	public void setNecessaryText(String necessaryText) {
		this.necessaryText = necessaryText;
	}
}
