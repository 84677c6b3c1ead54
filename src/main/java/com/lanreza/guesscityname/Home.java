/*
 * Shows the player's saved coin count, read as "money" from the private SAVE_GAME preferences, or
 * 0 when nothing is stored.
 */
package com.lanreza.guesscityname;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Home extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView coins = new TextView(this);
		coins.setText("Coins: " + getSharedPreferences("SAVE_GAME", MODE_PRIVATE).getInt("money", 0));
		setContentView(coins);
	}
}
