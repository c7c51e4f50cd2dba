package com.velvanex.kuistebaklagu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * Result screen that SoalGanda and TebakLirik open when a quiz ends. It shows the quiz title
 * ("judul") and the score ("nilai", 0 to 100).
 */
public class SoalFinish extends Activity {
	private TextView txtJudul;
	private TextView txtNilai;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent terima = getIntent();
		String judul = terima.getStringExtra("judul");
		int nilai = terima.getIntExtra("nilai", 0);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_soal_finish);

		txtJudul = (TextView)findViewById(R.id.txtJudul);
		txtJudul.setText(judul);
		txtNilai = (TextView)findViewById(R.id.txtNilai);
		txtNilai.setText(String.valueOf(nilai));
	}
}
