/*
 * Robolectric tests that drive the zalbenix activity through its views and options menu, checking
 * what it displays and what it stores in its private SharedPreferences under the keys "units" and
 * "ratio". The helpers start a fully set-up activity, read a TextView, enter fuel and ratio then
 * click calculate, or pick a menu item, while tests seed or read prefs around them.
 */
package com.zalbenix;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class zalbenixTest {
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(zalbenix.PREFS_NAME, zalbenix.MODE_PRIVATE);

	zalbenix start() {
		return Robolectric.buildActivity(zalbenix.class).setup().get();
	}

	String text(zalbenix a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	String calc(zalbenix a, String fuel, String ratio) {
		((TextView) a.findViewById(R.id.editText1)).setText(fuel);
		((TextView) a.findViewById(R.id.ratio)).setText(ratio);
		a.findViewById(R.id.myCalc).performClick();
		return text(a, R.id.oilmix);
	}

	void choose(zalbenix a, int id) {
		// The menu must be populated by onCreateOptionsMenu first, or findItem returns nothing to
		// select.
		Menu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		a.onOptionsItemSelected(menu.findItem(id));
	}

	@Test
	public void startRestoresUnitsAndRatio() {
		zalbenix a = start();
		assertEquals("Gallon(s)", text(a, R.id.fuelUnits));
		assertEquals("50", text(a, R.id.ratio));
		prefs.edit().putInt("units", 1).putInt("ratio", 40).commit();
		// A fresh activity is needed so the seeded prefs are read at startup.
		a = start();
		assertEquals("Litres", text(a, R.id.fuelUnits));
		assertEquals("40", text(a, R.id.ratio));
	}

	@Test
	public void calculateShowsOilAndSavesRatio() {
		zalbenix a = start();
		assertEquals("", calc(a, "", "40"));
		assertEquals("", calc(a, ".", "40"));
		assertFalse(prefs.contains("ratio"));
		// 5 gallons at 50:1 is 5 × 128 / 50 = 12.8 ounces; 5 litres at 40:1 is 5000 / 40 = 125
		// millilitres.
		assertEquals("YOU NEED TO ADD 12.8 OUNCES OF OIL TO 5.0 GALS OF FUEL FOR A 50:1 MIX RATIO", calc(a, "5", "50"));
		prefs.edit().putInt("units", 1).commit();
		assertEquals("YOU NEED TO ADD 125 MILLILITERS OF OIL TO 5.0 LITRES OF FUEL FOR A 40:1 MIX RATIO", calc(start(), "5", "40"));
		assertEquals(40, prefs.getInt("ratio", 0));
		// A non-integer ratio leaves the stored value at 40.
		calc(a, "5", "40.5");
		assertEquals(40, prefs.getInt("ratio", 0));
	}

	@Test
	public void menuSwitchesAndSavesUnits() {
		zalbenix a = start();
		choose(a, R.id.MyMenuItem_2);
		assertEquals("Litre(s)", text(a, R.id.fuelUnits));
		assertEquals(1, prefs.getInt("units", 0));
		choose(a, R.id.MyMenuItem_1);
		assertEquals("Gallon(s)", text(a, R.id.fuelUnits));
		assertEquals(0, prefs.getInt("units", 1));
	}

	@Test
	public void menuExitFinishes() {
		zalbenix a = start();
		choose(a, R.id.MyMenuItem_3);
		assertTrue(a.isFinishing());
	}
}
