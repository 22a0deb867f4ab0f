/*
 * Robolectric tests for the Downjoy channel's SdkAdapter, checked against the state of the Downjoy
 * and QuickSDK singletons. init must turn the floating icon on, reset the init location to 0 and
 * report to the init notifier. When the notifier throws, init must log an error under the
 * channel's tag and report onFailed. exit must notify only when Leave is pressed, the toolbar
 * calls must toggle the icon, and every generated R field must name a resource of its own type and
 * entry.
 */
package com.quicksdk.apiadapter.downjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.util.Log;

import com.downjoy.Downjoy;
import com.pelvero.GYActivity;
import com.quicksdk.QuickSDK;
import com.quicksdk.notifier.InitNotifier;
import com.st.jzx.downjoy.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Jobs 6-10, run as the QuickSDK host runs the channel adapter: it hands in its notifiers, takes
 * SdkAdapter.getInstance() and calls it on the game's activity. Prints what the notifiers get.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkAdapterTest {
	private final List<String> got = new ArrayList<>();
	/**
	 * JUnit creates a new instance for each test, so each test gets a fresh game activity and an
	 * empty got list.
	 */
	private final Activity game = Robolectric.buildActivity(GYActivity.class).setup().get();
	private final SdkAdapter adapter = SdkAdapter.getInstance();

	private void notified(String what) {
		System.out.println("QuickSDK notifier: " + what);
		got.add(what);
	}

	private class Notifier implements InitNotifier {
		@Override
		public void onSuccess() {
			notified("init success");
		}

		@Override
		public void onFailed(String message, String trace) {
			notified("init failed: " + message);
		}
	}

	private static boolean errorLogged() {
		// Any error-level line under the channel's tag counts.
		return ShadowLog.getLogsForTag(ActivityAdapter.TAG).stream().anyMatch(log -> log.type == Log.ERROR);
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void handNotifiersIn() {
		// The QuickSDK singleton keeps its notifiers across tests, so they are replaced before
		// each one.
		QuickSDK.getInstance().setInitNotifier(new Notifier());
		QuickSDK.getInstance().setExitNotifier(() -> notified("exit success"));
	}

	@Test
	public void initShowsIconAndNotifies() {
		// A nonzero location proves that init resets it to 0.
		Downjoy.getInstance().setInitLocation(3);
		adapter.init(game);
		assertTrue(Downjoy.getInstance().isIconAfterLogined());
		assertEquals(0, Downjoy.getInstance().getInitLocation());
		assertEquals(List.of("init success"), got);

		// With no init notifier, init must still finish quietly and log no error.
		QuickSDK.getInstance().setInitNotifier(null);
		adapter.init(game);
		assertFalse(errorLogged());

		// A notifier whose onSuccess throws must lead to onFailed with the exception's message and
		// to an error under the channel's tag.
		QuickSDK.getInstance().setInitNotifier(new Notifier() {
			@Override
			public void onSuccess() {
				throw new IllegalStateException("boom");
			}
		});
		adapter.init(game);
		assertTrue(errorLogged());
		// got holds exactly these two entries, so the run without a notifier reported nothing.
		assertEquals(List.of("init success", "init failed: boom"), got);
	}

	@Test
	public void exitNotifiesOnlyOnLeave() {
		adapter.exit(game);
		// Pressing Stay must notify nothing.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(got.isEmpty());
		adapter.exit(game);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("exit success"), got);
	}

	@Test
	public void toolbarTogglesIcon() {
		adapter.hideToolbar();
		assertFalse(Downjoy.getInstance().isIconAfterLogined());
		adapter.showToolbar();
		assertTrue(Downjoy.getInstance().isIconAfterLogined());
	}

	@Test
	public void rFieldsResolveToResourcesOfTheirName() throws Exception {
		Resources resources = game.getResources();
		// Walks each nested R class, such as string or layout, and checks that every id maps back
		// to its own type and field name, which catches ids that point at the wrong resource.
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// R fields are static, so no instance is passed.
				int id = field.getInt(null);
				assertEquals(type.getSimpleName() + "/" + field.getName(),
						resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
			}
		}
	}
}
