/*
 * Turns a key into a string resource id through ResourceUtils and reads it from the running
 * application; an unknown key throws.
 */
package com.flamingo.utils;

import android.content.Context;

/** The app's strings by name, in the language Android picks. */
public class LanguageHelper {

	public static String getString(String key) {
		Context context = ResourceUtils.getApplication();
		return context.getString(ResourceUtils.getId(context, key, "string"));
	}
}
