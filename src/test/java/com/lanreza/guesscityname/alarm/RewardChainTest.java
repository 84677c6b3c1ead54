/*
 * Tests the reward alarm chain under Robolectric. A boot broadcast should schedule one wake-up
 * alarm half a day ahead. Firing that alarm should add 100 coins to SAVE_GAME, post a notification
 * and schedule the next alarm. Tapping the notification should open Home. The helpers idle the
 * main looper by hand so that queued broadcasts and intents run before any assertion.
 */
package com.lanreza.guesscityname.alarm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lanreza.guesscityname.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class RewardChainTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	private void boot() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts are delivered through the main looper, so idling it makes the receivers run
		// before the caller inspects the alarms.
		shadowOf(getMainLooper()).idle();
	}

	private void assertOneAlarmIn12Hours() {
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(AlarmManager.RTC_WAKEUP, alarms.peekNextScheduledAlarm().type);
		// The trigger time may be up to 60000 ms (one minute) from now plus twelve hours, which
		// allows for the time spent between scheduling and this check.
		assertEquals(System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_DAY, alarms.peekNextScheduledAlarm().triggerAtTime, 60000);
	}

	private Notification fireAlarm() throws Exception {
		// A starting balance of 50 means the reward shows up as the rise to 150.
		app.getSharedPreferences("SAVE_GAME", Context.MODE_PRIVATE).edit().putInt("money", 50).commit();
		boot();
		alarms.getNextScheduledAlarm().operation.send();
		shadowOf(getMainLooper()).idle();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

	@Test
	public void bootSchedulesAlarm() {
		boot();
		assertOneAlarmIn12Hours();
	}

	@Test
	public void alarmGivesCoinsNotifiesAndReschedules() throws Exception {
		Notification notification = fireAlarm();
		assertEquals(150, app.getSharedPreferences("SAVE_GAME", Context.MODE_PRIVATE).getInt("money", 0));
		assertEquals("You have received 100 coins!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertOneAlarmIn12Hours();
	}

	@Test
	public void notificationOpensHome() throws Exception {
		fireAlarm().contentIntent.send();
		shadowOf(getMainLooper()).idle();
		assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
