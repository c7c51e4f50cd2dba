/*
 * Runs a ten-question multiple-choice quiz whose questions, answer keys and four option texts per
 * question arrive as Intent extras and are copied into parallel arrays indexed by the question
 * counter i. Each option button stores its own text in btnClick and calls panggilHalaman, which
 * compares that text with the answer key, adds 10 to nilai on a match and shows a toast. It then
 * either loads the next question into the views or, after the tenth, starts SoalFinish with the
 * score, title and id. A banner and an interstitial ad are requested at startup, and the
 * interstitial is shown only when the quiz ends or the user quits through the back-key dialog.
 */
package com.velvanex.kuistebaklagu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SoalGanda extends Activity {
	AdView adView;
	private InterstitialAd interstitial;
	final Activity activity = this;
	
	private TextView txtJudul;
	private TextView txtSoal;
	private TextView txtNoSoal;
	private Button btnA;
	private Button btnB;
	private Button btnC;
	private Button btnD;
    
	String nama;
	/**
	 * The six arrays are parallel: slot k of each holds question k+1, its answer key and its four
	 * options. All are sized 10, so valid indices run 0 to 9.
	 */
	private String[] soal;
	private String[] jawaban;
	private String[] jawabanA;
	private String[] jawabanB;
	private String[] jawabanC;
	private String[] jawabanD;
	/**
	 * Text of the option last tapped; a button listener sets it immediately before panggilHalaman
	 * reads it.
	 */
	private String btnClick;
	int idTes;
	
	/**
	 * Zero-based index of the question on screen; it only grows, by one per answer, and is never
	 * reset within one activity instance.
	 */
	int i =0;
	/**
	 * Running score at 10 per correct answer, so ten questions give 0 to 100.
	 */
	int nilai =0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		soal = new String[10];
        jawaban = new String[10];
        jawabanA = new String[10];
        jawabanB = new String[10];
        jawabanC = new String[10];
        jawabanD = new String[10];
		Intent terima = getIntent();
		nama = terima.getStringExtra("judul");
		// Defaults to 0 when the extra is absent; the value is only passed on to SoalFinish.
		idTes = terima.getIntExtra("id", 0);
		// Extra keys are one-based ("soal1" to "soal10") while the array is zero-based; a missing
		// key leaves null in that slot.
		soal[0] = terima.getStringExtra("soal1");
		soal[1] = terima.getStringExtra("soal2");
		soal[2] = terima.getStringExtra("soal3");
		soal[3] = terima.getStringExtra("soal4");
		soal[4] = terima.getStringExtra("soal5");
		soal[5] = terima.getStringExtra("soal6");
		soal[6] = terima.getStringExtra("soal7");
		soal[7] = terima.getStringExtra("soal8");
		soal[8] = terima.getStringExtra("soal9");
		soal[9] = terima.getStringExtra("soal10");
		
		// The answer key must hold the exact text of the correct option, not a letter, because
		// grading compares it with the tapped button's text.
		jawaban[0] = terima.getStringExtra("jawaban1");
		jawaban[1] = terima.getStringExtra("jawaban2");
		jawaban[2] = terima.getStringExtra("jawaban3");
		jawaban[3] = terima.getStringExtra("jawaban4");
		jawaban[4] = terima.getStringExtra("jawaban5");
		jawaban[5] = terima.getStringExtra("jawaban6");
		jawaban[6] = terima.getStringExtra("jawaban7");
		jawaban[7] = terima.getStringExtra("jawaban8");
		jawaban[8] = terima.getStringExtra("jawaban9");
		jawaban[9] = terima.getStringExtra("jawaban10");
		
		jawabanA[0] = terima.getStringExtra("A1");
		jawabanA[1] = terima.getStringExtra("A2");
		jawabanA[2] = terima.getStringExtra("A3");
		jawabanA[3] = terima.getStringExtra("A4");
		jawabanA[4] = terima.getStringExtra("A5");
		jawabanA[5] = terima.getStringExtra("A6");
		jawabanA[6] = terima.getStringExtra("A7");
		jawabanA[7] = terima.getStringExtra("A8");
		jawabanA[8] = terima.getStringExtra("A9");
		jawabanA[9] = terima.getStringExtra("A10");
		
		jawabanB[0] = terima.getStringExtra("B1");
		jawabanB[1] = terima.getStringExtra("B2");
		jawabanB[2] = terima.getStringExtra("B3");
		jawabanB[3] = terima.getStringExtra("B4");
		jawabanB[4] = terima.getStringExtra("B5");
		jawabanB[5] = terima.getStringExtra("B6");
		jawabanB[6] = terima.getStringExtra("B7");
		jawabanB[7] = terima.getStringExtra("B8");
		jawabanB[8] = terima.getStringExtra("B9");
		jawabanB[9] = terima.getStringExtra("B10");
		
		jawabanC[0] = terima.getStringExtra("C1");
		jawabanC[1] = terima.getStringExtra("C2");
		jawabanC[2] = terima.getStringExtra("C3");
		jawabanC[3] = terima.getStringExtra("C4");
		jawabanC[4] = terima.getStringExtra("C5");
		jawabanC[5] = terima.getStringExtra("C6");
		jawabanC[6] = terima.getStringExtra("C7");
		jawabanC[7] = terima.getStringExtra("C8");
		jawabanC[8] = terima.getStringExtra("C9");
		jawabanC[9] = terima.getStringExtra("C10");
		
		jawabanD[0] = terima.getStringExtra("D1");
		jawabanD[1] = terima.getStringExtra("D2");
		jawabanD[2] = terima.getStringExtra("D3");
		jawabanD[3] = terima.getStringExtra("D4");
		jawabanD[4] = terima.getStringExtra("D5");
		jawabanD[5] = terima.getStringExtra("D6");
		jawabanD[6] = terima.getStringExtra("D7");
		jawabanD[7] = terima.getStringExtra("D8");
		jawabanD[8] = terima.getStringExtra("D9");
		jawabanD[9] = terima.getStringExtra("D10");
		
		// Must run before setContentView, since window features cannot be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_soal_ganda);
		
		//iklan
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    AdRequest adRequest2 = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest2);
		//finish iklan
		
		
		txtSoal = (TextView)findViewById(R.id.soal);		
		txtSoal.setText(soal[i]);
		txtJudul = (TextView)findViewById(R.id.txtJudul);
		txtJudul.setText(nama);
		txtNoSoal = (TextView)findViewById(R.id.txtNoSoal);
		txtNoSoal.setText(String.valueOf(i+1)+". ");
		
		btnA=(Button)findViewById(R.id.buttonA);
		btnB=(Button)findViewById(R.id.buttonB);
		btnC=(Button)findViewById(R.id.buttonC);
		btnD=(Button)findViewById(R.id.buttonD);
		
		btnA.setText(jawabanA[i]);
		btnB.setText(jawabanB[i]);
		btnC.setText(jawabanC[i]);
		btnD.setText(jawabanD[i]);
		
		btnA.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 
				// The four listeners differ only in which option array they read; each reads at
				// the current i, so it picks up the question on screen when tapped.
				btnClick = jawabanA[i];
				panggilHalaman();
			}

		});
		
		btnB.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 
				btnClick = jawabanB[i];
				panggilHalaman();
			}

		});
		
		btnC.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				btnClick = jawabanC[i];
				panggilHalaman();
			}

		});
		
		btnD.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				btnClick = jawabanD[i];
				panggilHalaman();
			}

		});
		
	}
	
	private void panggilHalaman(){
		
		// Indices 0 to 8 advance to another question; at i == 9 the tenth answer is being graded
		// and the else branch ends the quiz, so i never reaches 10 and no array is read past its
		// end.
		if (i<9) {
			// equals is called on the answer key, so every jawaban slot must be non-null; the
			// comparison is exact and case-sensitive.
			if(jawaban[i].equals(btnClick)){
				customToast();
				nilai = nilai + 10;
				// i is raised before the views are refilled so they show the next question, e.g.
				// answering question 3 (i == 2) loads question 4 (i == 3).
				i++;
				txtSoal.setText(soal[i]);
				txtNoSoal.setText(String.valueOf(i+1)+". ");
				
				btnA.setText(jawabanA[i]);
				btnB.setText(jawabanB[i]);
				btnC.setText(jawabanC[i]);
				btnD.setText(jawabanD[i]);
			}else{
				customToastSalah();
				i++;
				txtSoal.setText(soal[i]);
				txtNoSoal.setText(String.valueOf(i+1)+". ");
				
				btnA.setText(jawabanA[i]);
				btnB.setText(jawabanB[i]);
				btnC.setText(jawabanC[i]);
				btnD.setText(jawabanD[i]);
			}
		}else{
			// The tenth answer is graded before reporting, so a run with seven matches sends nilai
			// 70.
			if(jawaban[i].equals(btnClick)){
				customToast();
				nilai = nilai + 10;
			}else{
				customToastSalah();
			}
			Intent kirim = new Intent(getApplicationContext(), SoalFinish.class);
			kirim.putExtra("nilai", nilai);
			kirim.putExtra("judul", nama);
			kirim.putExtra("id", idTes);
			startActivity(kirim);
			// finish() only marks the activity to close; the interstitial call below still runs in
			// this method.
			finish();
			displayInterstitial();
		}
		
	}
	
	public void customToast(){
		// Inflates the shared toast layout and changes only its text, so the image keeps whatever
		// the layout defines.
		LayoutInflater inflater = getLayoutInflater();
    	View layout = inflater.inflate(R.layout.toast,
    	                               (ViewGroup) findViewById(R.id.toast_layout_root));

    	TextView text = (TextView) layout.findViewById(R.id.textView1);
    	text.setText("Jawaban anda benar");
    	
    	Toast toast = new Toast(getApplicationContext());
    	toast.setGravity(Gravity.CENTER, 10, 10);
    	toast.setDuration(Toast.LENGTH_SHORT);
    	toast.setView(layout);
    	toast.show();
	}
	
	public void customToastSalah(){
		LayoutInflater inflater = getLayoutInflater();
    	View layout = inflater.inflate(R.layout.toast,
    	                               (ViewGroup) findViewById(R.id.toast_layout_root));

    	ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
    	// Replaces the layout's image so a wrong answer looks different from a right one.
    	image.setImageResource(R.drawable.emoticon_0x18);
    	
    	TextView text = (TextView) layout.findViewById(R.id.textView1);
    	text.setText("Jawaban anda salah");
    	
    	Toast toast = new Toast(getApplicationContext());
    	toast.setGravity(Gravity.CENTER, 10, 10);
    	toast.setDuration(Toast.LENGTH_SHORT);
    	toast.setView(layout);
    	toast.show();
	}

	/**
	 * Returns true for every key code, so no key press reaches default handling; the menu key is
	 * swallowed and the back key never closes the activity directly.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			
			break;

		// The dialog is not cancelable, so it closes only through its two buttons; choosing "ya"
		// finishes without starting SoalFinish, so no score is reported.
		case KeyEvent.KEYCODE_BACK:

			// onClickListener for the quit-quiz dialog
			DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					switch (arg1) {
					case DialogInterface.BUTTON_POSITIVE:
						finish();
						displayInterstitial();
						break;
					}
				}
			};

			// ask the user whether to end the quiz
			AlertDialog.Builder ask = new AlertDialog.Builder(activity)
					.setMessage("yakin ingin mengakhiri kuis?")
					.setCancelable(false)
					.setPositiveButton("ya", listener)
					.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							arg0.cancel();
						}
					});
			ask.show();

			break;
		}
		return true;
	}
	
	public void displayInterstitial() {
	    // If the ad has not finished loading, nothing is shown and the call returns silently.
	    if (interstitial.isLoaded()) {
	    	interstitial.show();
	    }
	 }

}
