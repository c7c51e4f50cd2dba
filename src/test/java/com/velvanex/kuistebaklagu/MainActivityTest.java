/*
 * Robolectric tests that click each MainActivity button, check the intent it starts, then launch
 * the quiz with that same intent to show its first question comes through. tekan does the click
 * and the checks on class, title and id that both tests share; each test then checks the numbered
 * keys its quiz reads.
 */
package com.velvanex.kuistebaklagu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity opens each quiz with every key that the quiz reads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * A fresh MainActivity per call means the started-activity queue holds only this click's
	 * intent.
	 */
	private static Intent tekan(int tombol, Class<? extends Activity> kuis, int id) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(tombol).performClick();
		Intent kirim = shadowOf(main).getNextStartedActivity();
		assertEquals(kuis.getName(), kirim.getComponent().getClassName());
		assertNotNull(kirim.getStringExtra("judul"));
		assertEquals(id, kirim.getIntExtra("id", 0));
		return kirim;
	}

	private static void assertSoalPertama(Activity kuis, String soal) {
		assertEquals("1. ", ((TextView) kuis.findViewById(R.id.txtNoSoal)).getText().toString());
		assertEquals(soal, ((TextView) kuis.findViewById(R.id.soal)).getText().toString());
	}

	@Test
	public void soalGandaButtonStartsQuizWithAllKeys() {
		Intent kirim = tekan(R.id.btnSoalGanda, SoalGanda.class, 1);
		// SoalGanda's keys run from 1 to 10 because MainActivity fills them starting at 1.
		for (int n = 1; n <= 10; n++) {
			assertNotNull(kirim.getStringExtra("soal" + n));
			// the answer must be one of the four choices, or the question can't be scored right
			assertTrue(Arrays.asList(kirim.getStringExtra("A" + n), kirim.getStringExtra("B" + n),
					kirim.getStringExtra("C" + n), kirim.getStringExtra("D" + n)).contains(kirim.getStringExtra("jawaban" + n)));
		}
		// Launching SoalGanda with the real intent checks that the resource arrays line up with
		// what the quiz shows as question 1.
		assertSoalPertama(Robolectric.buildActivity(SoalGanda.class, kirim).setup().get(), kirim.getStringExtra("soal1"));
	}

	@Test
	public void tebakLirikButtonStartsQuizWithAllKeys() {
		Intent kirim = tekan(R.id.btnTebakLirik, TebakLirik.class, 2);
		// TebakLirik's keys run from 0 to 9 because MainActivity fills them starting at 0.
		for (int n = 0; n < 10; n++) {
			assertNotNull(kirim.getStringExtra("soalTest" + n));
			assertNotNull(kirim.getStringExtra("petunjukTest" + n));
			// typed answers are upper-cased before comparing
			String jawaban = kirim.getStringExtra("jawabanTest" + n);
			assertEquals(jawaban.toUpperCase(), jawaban);
		}
		assertSoalPertama(Robolectric.buildActivity(TebakLirik.class, kirim).setup().get(), kirim.getStringExtra("soalTest0"));
	}
}
