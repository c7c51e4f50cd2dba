package com.velvanex.kuistebaklagu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

/**
 * Launcher screen. Each button starts one quiz with its title, id and the ten questions from
 * res/values/arrays.xml, under the intent keys that quiz reads.
 */
public class MainActivity extends Activity {
	private Button btnSoalGanda;
	private Button btnTebakLirik;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		btnSoalGanda = (Button)findViewById(R.id.btnSoalGanda);
		btnSoalGanda.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent kirim = new Intent(getApplicationContext(), SoalGanda.class);
				kirim.putExtra("judul", "Soal Ganda");
				kirim.putExtra("id", 1);
				// SoalGanda numbers its keys 1 to 10.
				isiSoal(kirim, "soal", R.array.soal_ganda, 1);
				isiSoal(kirim, "jawaban", R.array.jawaban_ganda, 1);
				isiSoal(kirim, "A", R.array.pilihan_a, 1);
				isiSoal(kirim, "B", R.array.pilihan_b, 1);
				isiSoal(kirim, "C", R.array.pilihan_c, 1);
				isiSoal(kirim, "D", R.array.pilihan_d, 1);
				startActivity(kirim);
			}

		});

		btnTebakLirik = (Button)findViewById(R.id.btnTebakLirik);
		btnTebakLirik.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent kirim = new Intent(getApplicationContext(), TebakLirik.class);
				kirim.putExtra("judul", "Tebak Lirik");
				kirim.putExtra("id", 2);
				// TebakLirik numbers its keys 0 to 9.
				isiSoal(kirim, "soalTest", R.array.soal_lirik, 0);
				isiSoal(kirim, "jawabanTest", R.array.jawaban_lirik, 0);
				isiSoal(kirim, "petunjukTest", R.array.petunjuk_lirik, 0);
				startActivity(kirim);
			}

		});
	}

	/**
	 * Puts each entry of a string-array under the key followed by its number, counted from awal.
	 */
	private void isiSoal(Intent kirim, String kunci, int idArray, int awal){
		String[] isi = getResources().getStringArray(idArray);
		for (int n = 0; n < isi.length; n++) {
			kirim.putExtra(kunci + (n + awal), isi[n]);
		}
	}
}
