/*
 * Runs Home under Robolectric after storing 250 coins in SAVE_GAME, then checks that the activity
 * displays that saved balance.
 */
package com.lanreza.guesscityname;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Test
	public void showsSavedCoins() {
		RuntimeEnvironment.getApplication().getSharedPreferences("SAVE_GAME", Context.MODE_PRIVATE).edit().putInt("money", 250).commit();
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		// Home sets a bare TextView as its whole content, so that view is the first child of the
		// android.R.id.content container.
		ViewGroup content = home.findViewById(android.R.id.content);
		assertEquals("Coins: 250", ((TextView) content.getChildAt(0)).getText().toString());
	}
}
