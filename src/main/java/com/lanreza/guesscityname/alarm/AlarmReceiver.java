/*
 * Credits 100 coins in the "SAVE_GAME" preferences on each broadcast, posts a notification that
 * opens Home, and re-arms a wake-up alarm 12 hours ahead. The alarm uses the same action, category
 * and request code as BootReceiver, so scheduling from either receiver replaces the pending alarm
 * instead of adding another.
 */
package com.lanreza.guesscityname.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.lanreza.guesscityname.Home;
import com.lanreza.guesscityname.R;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
	private SharedPreferences save;
	private SharedPreferences.Editor editor;
	private static int ALARM_REQUESTCODE = 9100;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		save = context.getSharedPreferences("SAVE_GAME", Context.MODE_PRIVATE);
        editor = save.edit();
        
        // A missing key counts as 0, so the first reward leaves 100; commit writes synchronously
        // before the notification is posted.
        int money = save.getInt("money", 0);
        editor.putInt("money", money + 100);
        editor.commit();
        
		Intent notificationIntent = new Intent(context, Home.class);
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addParentStack(Home.class);
		stackBuilder.addNextIntent(notificationIntent);
		// Building from Home's parent stack lets back navigation from Home follow its declared
		// parents.
		PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new NotificationCompat.Builder(context)
		.setContentTitle("Guess City Name")
		.setContentText("You have received 100 coins!")
		.setTicker("New Message Alert!")
		.setSmallIcon(R.drawable.icon).setContentIntent(pendingIntent)
		.build();

		// Auto-cancel removes the notification once tapped; insistent repeats its sound until it
		// is handled.
		notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// With the fixed id 0, a new reward replaces any earlier reward notification still
		// showing.
		notificationManager.notify(0, notification);
		
		AlarmManager alarmManager;
		Intent nIntent;
		PendingIntent displayIntent;
		Calendar cal;
		
		// Schedule the next reward notification in 12 hours
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);  
        nIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");  
        nIntent.addCategory("android.intent.category.DEFAULT");
        // Equal intent and request code with FLAG_UPDATE_CURRENT yield the same PendingIntent, so
        // the alarm below overwrites any pending one.
        displayIntent = PendingIntent.getBroadcast(context, ALARM_REQUESTCODE,  nIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        cal = Calendar.getInstance();  
		cal.add(Calendar.HOUR, 12);  
		
		// From KitKat on, set() may be deferred or batched, so setExact keeps the 12-hour spacing.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), displayIntent);  
		}else{
			alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), displayIntent); 
		}
	}
}
