/*
 * Arms the same 12-hour wake-up alarm as AlarmReceiver, matching its action, category and request
 * code, so the reward cycle restarts without paying coins or posting a notification.
 */
package com.lanreza.guesscityname.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class BootReceiver extends BroadcastReceiver{
	private static int ALARM_REQUESTCODE = 9100;

	public BootReceiver() {
        super();
    }
 
	@Override
	public void onReceive(Context context, Intent intent) {
		AlarmManager alarmManager;  
        Intent nIntent;  
        PendingIntent displayIntent; 
        Calendar cal;
        
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);  
        nIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");  
        nIntent.addCategory("android.intent.category.DEFAULT");
        displayIntent = PendingIntent.getBroadcast(context, ALARM_REQUESTCODE,  nIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        cal = Calendar.getInstance();  
		// Timing counts from when this broadcast arrives: one received at 08:00 schedules the
		// alarm for 20:00.
		cal.add(Calendar.HOUR, 12); 
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), displayIntent);  
		}else{
			alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), displayIntent); 
		}
	}
}
