/*
 * Robolectric tests that drive SoalGanda, TebakLirik and SoalFinish through their views with
 * hand-built intents, reading toasts, dialogs and started activities from Robolectric shadows. The
 * two builders supply the keys each quiz reads, numbered 1 to 10 for SoalGanda and 0 to 9 for
 * TebakLirik, and arrange the answers so each test knows which click or text is right. Each quiz
 * test answers every question in order, then calls assertSelesai, which expects a SoalFinish
 * intent with the title, the id and ten points per right answer.
 */
package com.velvanex.kuistebaklagu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KuisTest {

	private static Intent soalGanda() {
		// The title and id differ from the ones MainActivity sends, so assertSelesai can show the
		// quiz passes on the values it was given.
		Intent kirim = new Intent().putExtra("judul", "Lagu Daerah").putExtra("id", 7);
		for (int n = 1; n <= 10; n++) {
			// Choice A always equals the answer and B never does, so clicking A is right and
			// clicking B is wrong for every question.
			kirim.putExtra("soal" + n, "soal " + n).putExtra("jawaban" + n, "benar " + n)
					.putExtra("A" + n, "benar " + n).putExtra("B" + n, "salah " + n)
					.putExtra("C" + n, "lain " + n).putExtra("D" + n, "bukan " + n);
		}
		return kirim;
	}

	private static Intent tebakLirik() {
		Intent kirim = new Intent().putExtra("judul", "Lirik Anak").putExtra("id", 3);
		// Answers are stored upper-case, as MainActivityTest requires; the tests type them
		// lower-case, such as kata3 for KATA3, and still expect them to count as right.
		for (int n = 0; n < 10; n++) {
			kirim.putExtra("soalTest" + n, "lirik ___ " + n).putExtra("jawabanTest" + n, "KATA" + n)
					.putExtra("petunjukTest" + n, "petunjuk " + n);
		}
		return kirim;
	}

	private static String teks(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the newest toast through a TextView with id textView1 inside its view, so the quizzes'
	 * toasts must use a custom layout holding that view.
	 */
	private static String teksToast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView1)).getText().toString();
	}

	private static void jawab(Activity activity, String isi) {
		((EditText) activity.findViewById(R.id.edJawaban)).setText(isi);
		activity.findViewById(R.id.buttonJawab).performClick();
	}

	/**
	 * getNextStartedActivity takes the next started intent from the shadow's queue, so this must
	 * run after the last answer, when the quiz has also finished itself.
	 */
	private static void assertSelesai(Activity activity, String judul, int id, int nilai) {
		Intent hasil = shadowOf(activity).getNextStartedActivity();
		assertEquals(SoalFinish.class.getName(), hasil.getComponent().getClassName());
		assertEquals(judul, hasil.getStringExtra("judul"));
		assertEquals(id, hasil.getIntExtra("id", 0));
		// A default of -1 makes a missing score fail even when the expected score is 0.
		assertEquals(nilai, hasil.getIntExtra("nilai", -1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void soalGandaScoresTenQuestionsAndOpensResult() {
		SoalGanda activity = Robolectric.buildActivity(SoalGanda.class, soalGanda()).setup().get();
		assertEquals("Lagu Daerah", teks(activity, R.id.txtJudul));
		int benar = 0;
		for (int n = 1; n <= 10; n++) {
			assertEquals(n + ". ", teks(activity, R.id.txtNoSoal));
			assertEquals("soal " + n, teks(activity, R.id.soal));
			assertEquals("salah " + n, teks(activity, R.id.buttonB));
			// Questions 3, 6 and 9 get the wrong choice, so seven are right and the expected score
			// is 70.
			if (n % 3 == 0) {
				activity.findViewById(R.id.buttonB).performClick();
				assertEquals("Jawaban anda salah", teksToast());
			} else {
				activity.findViewById(R.id.buttonA).performClick();
				assertEquals("Jawaban anda benar", teksToast());
				benar++;
			}
		}
		assertSelesai(activity, "Lagu Daerah", 7, 10 * benar);
	}

	@Test
	public void soalFinishShowsTitleAndScore() {
		Intent kirim = new Intent().putExtra("judul", "Lagu Daerah").putExtra("nilai", 70).putExtra("id", 7);
		SoalFinish activity = Robolectric.buildActivity(SoalFinish.class, kirim).setup().get();
		assertEquals("Lagu Daerah", teks(activity, R.id.txtJudul));
		assertEquals("70", teks(activity, R.id.txtNilai));
	}

	@Test
	public void tebakLirikRejectsEmptyAnswerAndScoresTyped() {
		TebakLirik activity = Robolectric.buildActivity(TebakLirik.class, tebakLirik()).setup().get();
		// The final score of 70 counts only the loop's answers, so this empty answer must neither
		// advance nor be marked wrong.
		jawab(activity, "");
		assertEquals("jawaban masih kosong", teksToast());
		assertEquals("1. ", teks(activity, R.id.txtNoSoal));
		assertEquals("lirik ___ 0", teks(activity, R.id.soal));

		int benar = 0;
		for (int n = 0; n < 10; n++) {
			// Questions 1, 5 and 9 get a wrong answer, leaving seven right for a score of 70.
			if (n % 4 == 1) {
				jawab(activity, "keliru");
				assertEquals("Jawaban anda salah", teksToast());
			} else {
				jawab(activity, "kata" + n);
				assertEquals("Jawaban anda benar", teksToast());
				benar++;
			}
			// After the tenth answer the quiz has moved to SoalFinish, so screen checks run only
			// for the first nine; the number shown is n + 2 because the display counts from 1.
			if (n < 9) {
				assertEquals("", teks(activity, R.id.edJawaban));
				assertEquals((n + 2) + ". ", teks(activity, R.id.txtNoSoal));
				assertEquals("lirik ___ " + (n + 1), teks(activity, R.id.soal));
			}
		}
		assertSelesai(activity, "Lirik Anak", 3, 10 * benar);
	}

	@Test
	public void tebakLirikGivesFiveHintsForTheQuestionOnScreen() {
		TebakLirik activity = Robolectric.buildActivity(TebakLirik.class, tebakLirik()).setup().get();
		// The hint count starts at 5 and is not reset between questions: the hint used on question
		// 0 carries over, so question 1 counts down from 3.
		assertEquals("5", teks(activity, R.id.txtPetunjuk));
		activity.findViewById(R.id.btnPetinjuk).performClick();
		assertEquals("petunjuk 0", teksToast());
		assertEquals("4", teks(activity, R.id.txtPetunjuk));

		jawab(activity, "kata0");
		for (int sisa = 3; sisa >= 0; sisa--) {
			activity.findViewById(R.id.btnPetinjuk).performClick();
			assertEquals("petunjuk 1", teksToast());
			assertEquals(String.valueOf(sisa), teks(activity, R.id.txtPetunjuk));
		}
		// At 0 a click only shows the used-up message and leaves the count at 0.
		activity.findViewById(R.id.btnPetinjuk).performClick();
		assertEquals("Maaf petunjuk anda sudah habis", teksToast());
		assertEquals("0", teks(activity, R.id.txtPetunjuk));
	}

	@Test
	public void tebakLirikSharesQuestionOnScreen() {
		TebakLirik activity = Robolectric.buildActivity(TebakLirik.class, tebakLirik()).setup().get();
		// Answering first moves to question 1, so the shared text must be the question now on
		// screen.
		jawab(activity, "kata0");
		activity.findViewById(R.id.btnShareSoal).performClick();
		Intent pilih = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, pilih.getAction());
		assertEquals("minta bantuan", pilih.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// Only the start of the shared text is checked, so the question may be followed by more
		// text.
		Intent kirim = pilih.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, kirim.getAction());
		assertEquals("text/plain", kirim.getType());
		assertTrue(kirim.getStringExtra(Intent.EXTRA_TEXT).startsWith("lirik ___ 1"));
	}

	/**
	 * Idling the main looper runs any work the dialog click posts before the caller checks
	 * isFinishing.
	 */
	private static void tekanKembali(Activity activity, int tombol) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog tanya = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("yakin ingin mengakhiri kuis?", shadowOf(tanya).getMessage().toString());
		tanya.getButton(tombol).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertKembaliBertanya(Activity activity) {
		tekanKembali(activity, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		// Both callers have answered one question, so declining must leave the second question on
		// screen.
		assertEquals("2. ", teks(activity, R.id.txtNoSoal));
		tekanKembali(activity, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyAsksBeforeEndingEitherQuiz() {
		SoalGanda ganda = Robolectric.buildActivity(SoalGanda.class, soalGanda()).setup().get();
		ganda.findViewById(R.id.buttonA).performClick();
		assertKembaliBertanya(ganda);

		TebakLirik lirik = Robolectric.buildActivity(TebakLirik.class, tebakLirik()).setup().get();
		jawab(lirik, "kata0");
		assertKembaliBertanya(lirik);
	}
}
