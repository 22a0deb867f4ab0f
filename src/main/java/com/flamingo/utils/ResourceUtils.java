/*
 * Resolves resource names to ids with Resources.getIdentifier in the app's own package. It reaches
 * the application object without a Context by calling the framework's
 * ActivityThread.currentApplication through reflection.
 */
package com.flamingo.utils;

import android.content.Context;

/** Looks the app's resources up by name. */
public class ResourceUtils {

	public static int getLayoutId(Context context, String name) {
		return getId(context, name, "layout");
	}

	public static int getId(Context context, String name, String type) {
		// getIdentifier gives 0 when no resource of that name and type exists, and using 0 as an
		// id later throws.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/** The running application, for static callers that are handed no Context. */
	public static Context getApplication() {
		try {
			return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		} catch (ReflectiveOperationException e) {
			// Reflection failures are rethrown unchecked, so static callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
