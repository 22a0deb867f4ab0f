/*
 * Robolectric tests that start the manifest's launcher as Android would and answer its permission
 * requests through shadows. Each answer grants on the application first, then returns the pending
 * request intent as a result and drains the main looper so callbacks and dialogs run. The splash
 * must ask for the three necessary permissions, handle denials with a dialog, and then open
 * GYActivity. The game then asks for the camera or the microphone through GYPermissionActivity's
 * static methods, and the action field records the split it reports.
 */
package com.pelvero;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flamingo.utils.LanguageHelper;
import com.pelvero.gypermission.gyapi.Action;
import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1-5: the launcher's permission splash, the game it opens, and the game's camera and microphone. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
	/**
	 * The order matters: assertArrayEquals compares the asked array against this exact order.
	 */
	private static final String[] NECESSARY = { READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE };
	/**
	 * Grants and denials set on its shadow last for the whole test, across launches.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private List<PermissionParam> granted;
	private List<PermissionParam> denied;
	/**
	 * Keeps only the last report; both fields stay null until a request finishes.
	 */
	private final Action action = (requestCode, grantedList, deniedList) -> {
		granted = grantedList;
		denied = deniedList;
	};

	/** Starts the manifest's launcher activity as Android does. */
	private Activity launch() throws Exception {
		// Resolving the launcher from the manifest, instead of naming a class, checks that the
		// launcher entry really is the splash.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		// setup runs create, start and resume, so anything the activity asks for on start is
		// already pending when this returns.
		return Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
	}

	/** Grants these permissions, then returns from the activity's pending request; gives that request. */
	private Intent answer(Activity activity, String... grant) {
		// The grant comes first because the agent rechecks the live state on return and ignores
		// the returned data.
		shadowOf(app).grantPermissions(grant);
		Intent request = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
		// Runs the dialog and fragment work that the result has queued.
		shadowOf(Looper.getMainLooper()).idle();
		return request;
	}

	private static String[] asked(Intent request) {
		// The platform's permission request intent carries the asked names in this extra, which
		// shows what was asked without any dialog.
		return request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
	}

	/** Clicks a button of the dialog on screen; gives its message. */
	private static String click(int button) {
		// Only the newest dialog is used, so each call handles the one just shown.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return message;
	}

	/** Checks that the splash opened the game, and starts it. */
	private static Activity openGame(Activity splash) {
		// The splash itself must have started the game; if nothing was started, game is null and
		// the test fails here.
		Intent game = shadowOf(splash).getNextStartedActivity();
		assertEquals(GYActivity.class.getName(), game.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(GYActivity.class, game).setup().get();
		// Cocos2dxActivity registers itself with Cocos2dxHelper on create, which proves the game
		// came up through the engine's activity.
		assertSame(activity, Cocos2dxHelper.getActivity());
		return activity;
	}

	/** Runs the launcher with every necessary permission granted; gives the game's activity. */
	private Activity startGame() throws Exception {
		Activity splash = launch();
		// With all three granted the splash goes straight to the game, and no dialog is involved.
		answer(splash, NECESSARY);
		return openGame(splash);
	}

	@Test
	public void launcherAsksNecessaryPermissionsThenOpensGame() throws Exception {
		Activity splash = launch();
		assertTrue(splash instanceof GYPermissionActivity);
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// FLAG_FULLSCREEN must be set among the window flags.
		assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
		// The first run asks for all three, since none is granted yet.
		assertArrayEquals(NECESSARY, asked(answer(splash, NECESSARY)));
		openGame(splash);

		// Already granted: the game opens and nothing is asked.
		openGame(launch());
		// Nothing else was started after the game, so the second splash made no request.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void deniedNecessaryPermissionGoesToSettingsOrEnds() throws Exception {
		Activity splash = launch();
		// Phone state stays refused, so the recheck shows the necessary-permission dialog and the
		// positive button opens settings.
		answer(splash, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
		String message = click(DialogInterface.BUTTON_POSITIVE);
		// The dialog lists only the necessary permissions still refused, so it names phone state
		// and not storage.
		assertTrue(message.contains(LanguageHelper.getString("permission_phone_state")));
		assertFalse(message.contains(LanguageHelper.getString("permission_read_memory")));
		// Granting phone state before the return from settings lets the recheck find nothing
		// denied, so the game opens.
		Intent settings = answer(splash, READ_PHONE_STATE);
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:" + app.getPackageName(), settings.getDataString());
		openGame(splash);

		// The grant from the first run persists, so it is revoked to make the second launch fail
		// again.
		shadowOf(app).denyPermissions(READ_PHONE_STATE);
		Activity other = launch();
		answer(other);
		click(DialogInterface.BUTTON_NEGATIVE);
		// Cancelling while a necessary permission is missing finishes the splash and never opens
		// the game.
		assertTrue(other.isFinishing());
		assertNull(shadowOf(other).getNextStartedActivity());
	}

	@Test
	public void openCameraReportsGrantedOrDenied() throws Exception {
		Activity game = startGame();
		// answer is given the game activity, so the request must have been made on it.
		GYPermissionActivity.openCamera(action);
		assertArrayEquals(new String[] { CAMERA }, asked(answer(game, CAMERA)));
		assertEquals(CAMERA, granted.get(0).getPermission());

		// Camera is revoked so that the next request fails. Camera is not necessary, so the
		// refusal leads to the denied dialog, and its negative button reports the split.
		shadowOf(app).denyPermissions(CAMERA);
		GYPermissionActivity.openCamera(action);
		answer(game);
		assertTrue(click(DialogInterface.BUTTON_NEGATIVE).contains(LanguageHelper.getString("permission_camera")));
		assertTrue(granted.isEmpty());
		assertEquals(CAMERA, denied.get(0).getPermission());
	}

	@Test
	public void openAudioReportsGranted() throws Exception {
		Activity game = startGame();
		GYPermissionActivity.openAudio(action);
		// Only the microphone is asked for; permissions granted earlier are not asked again.
		assertArrayEquals(new String[] { RECORD_AUDIO }, asked(answer(game, RECORD_AUDIO)));
		assertEquals(RECORD_AUDIO, granted.get(0).getPermission());
	}
}
