/*
 * Runs a ten-question quiz where the user types each answer; questions, answer keys and hints
 * arrive as Intent extras and sit in parallel arrays indexed by i. The answer button rejects empty
 * input, uppercases the text and calls panggilHalamanTest, which adds 10 to nilai on an exact
 * match, loads the next question and clears the input. The end is detected when advancing past the
 * last slot throws, and the catch starts SoalFinish with title, score and id. Hints come from one
 * pool of five for the whole session, and the current question can be sent to another app as plain
 * text. Banner and interstitial ads are requested at startup, with the interstitial shown on
 * finishing or quitting.
 */
package com.velvanex.kuistebaklagu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TebakLirik extends Activity implements OnCompletionListener{
	AdView adView;
	private InterstitialAd interstitial;
	final Activity activity = this;
	
	private TextView txtSoal;
	private TextView txtNoSoal;
	private TextView txtPetunjuk;
	private String DataPetunjuk;
	private ImageView btnShareSoal;
	private EditText edJawab;
	private Button btnJawab;
	private String level;
	private String isiJawaban;
	private String dataNilaiPetunjuk;
	private View btnPetunjuk;
	
	private String[] soalTest;
	private String[] jawabanTest;
	private String[] petunjukTest;
	/**
	 * Hint pool for the whole session, not per question: five taps on any questions use it up, and
	 * nothing refills it.
	 */
	private int nilaiPetunjuk = 5;
	
	/**
	 * Zero-based index of the question on screen; panggilHalamanTest raises it once per graded
	 * answer, reaching 10 on the last.
	 */
	int i=0; 
	private int nilai;
	int id;

    private MediaPlayer          mp;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent terimasoal1 = getIntent();
		 
		level = terimasoal1.getStringExtra("judul");
		// Defaults to 0 when absent and is only forwarded to SoalFinish.
		id = terimasoal1.getIntExtra("id", 0);
		soalTest = new String[10];
		// These extra keys are zero-based ("soalTest0" to "soalTest9"), matching the array slots
		// directly.
		soalTest[0] = terimasoal1.getStringExtra("soalTest0");
		soalTest[1] = terimasoal1.getStringExtra("soalTest1");
		soalTest[2] = terimasoal1.getStringExtra("soalTest2");
		soalTest[3] = terimasoal1.getStringExtra("soalTest3");
		soalTest[4] = terimasoal1.getStringExtra("soalTest4");
		soalTest[5] = terimasoal1.getStringExtra("soalTest5");
		soalTest[6] = terimasoal1.getStringExtra("soalTest6");
		soalTest[7] = terimasoal1.getStringExtra("soalTest7");
		soalTest[8] = terimasoal1.getStringExtra("soalTest8");
		soalTest[9] = terimasoal1.getStringExtra("soalTest9");
		
		jawabanTest = new String[10];
		jawabanTest[0] = terimasoal1.getStringExtra("jawabanTest0");
		jawabanTest[1] = terimasoal1.getStringExtra("jawabanTest1");
		jawabanTest[2] = terimasoal1.getStringExtra("jawabanTest2");
		jawabanTest[3] = terimasoal1.getStringExtra("jawabanTest3");
		jawabanTest[4] = terimasoal1.getStringExtra("jawabanTest4");
		jawabanTest[5] = terimasoal1.getStringExtra("jawabanTest5");
		jawabanTest[6] = terimasoal1.getStringExtra("jawabanTest6");
		jawabanTest[7] = terimasoal1.getStringExtra("jawabanTest7");
		jawabanTest[8] = terimasoal1.getStringExtra("jawabanTest8");
		jawabanTest[9] = terimasoal1.getStringExtra("jawabanTest9");
		

		petunjukTest = new String[10];
		petunjukTest[0] = terimasoal1.getStringExtra("petunjukTest0");
		petunjukTest[1] = terimasoal1.getStringExtra("petunjukTest1");
		petunjukTest[2] = terimasoal1.getStringExtra("petunjukTest2");
		petunjukTest[3] = terimasoal1.getStringExtra("petunjukTest3");
		petunjukTest[4] = terimasoal1.getStringExtra("petunjukTest4");
		petunjukTest[5] = terimasoal1.getStringExtra("petunjukTest5");
		petunjukTest[6] = terimasoal1.getStringExtra("petunjukTest6");
		petunjukTest[7] = terimasoal1.getStringExtra("petunjukTest7");
		petunjukTest[8] = terimasoal1.getStringExtra("petunjukTest8");
		petunjukTest[9] = terimasoal1.getStringExtra("petunjukTest9");
		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tebak_lirik);
		//iklan
		
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    AdRequest adRequest2 = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest2);
		//finish iklan
		
		//judul
		TextView txtJudul = (TextView)findViewById(R.id.txtJudul);
		// toString() is called on the title, so the "judul" extra must be present or onCreate
		// throws.
		txtJudul.setText(level.toString());
		//petunjuk
		txtPetunjuk = (TextView)findViewById(R.id.txtPetunjuk);
		dataNilaiPetunjuk = String.valueOf(nilaiPetunjuk);
		txtPetunjuk.setText(dataNilaiPetunjuk);
		
		btnPetunjuk = findViewById(R.id.btnPetinjuk);
		btnPetunjuk.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The counter is checked first, so at 0 only a message is shown; otherwise the
				// hint for whichever question i points at is shown and the counter and its label
				// drop by one.
				if(nilaiPetunjuk<=0){
					customToastPetunjuk("Maaf petunjuk anda sudah habis");
				}else{
					customToastPetunjuk(petunjukTest[i]);
					nilaiPetunjuk = nilaiPetunjuk - 1;
					dataNilaiPetunjuk = String.valueOf(nilaiPetunjuk);
					txtPetunjuk.setText(dataNilaiPetunjuk);
				}
			}

		});
		//share
		btnShareSoal = (ImageView)findViewById(R.id.btnShareSoal);
		btnShareSoal.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
		        // The shared text is the current question followed by the quiz name and store
		        // address; the chooser lets the user pick the receiving app.
		        String shareBody = soalTest[i]+"\n\nkuis Tebak Lagu https://play.google.com/store/apps/details?id=com.velvanex.kuistebaklagu";
		        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		        startActivity(Intent.createChooser(sharingIntent, "minta bantuan"));
			}

		});
		//finish share
		//jawaban
		edJawab = (EditText) findViewById(R.id.edJawaban);
		
		btnJawab = (Button) findViewById(R.id.buttonJawab);
		btnJawab.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				isiJawaban = edJawab.getText().toString();
				// Only a completely empty field is rejected; whitespace-only input passes and is
				// graded like any other answer.
				if(isiJawaban.equals("")){
					customToastPetunjuk("jawaban masih kosong");
				}else{
					// Uses the default locale, and the input is not trimmed: typing "abc" becomes
					// "ABC" and matches only a key stored exactly as "ABC", while "abc " with a
					// trailing space does not match.
					isiJawaban = isiJawaban.toUpperCase();
					panggilHalamanTest();
				}
			}

		});
		
		txtSoal = (TextView)findViewById(R.id.soal);
		
		txtSoal.setText(soalTest[i]);
		txtNoSoal = (TextView)findViewById(R.id.txtNoSoal);
		txtNoSoal.setText(String.valueOf(i+1)+". ");
		
		
	}
	
	private void panggilHalamanTest(){
		
		// after the last question the index runs past the array and the catch ends the quiz
		try{
			// contentEquals throws on a null key, which the catch also treats as the end, so a
			// missing answer extra ends the quiz early with the score so far.
			if(isiJawaban.contentEquals(jawabanTest[i])){
				customToast();
				// Score and toast come before i++ and the array read, so on the tenth question (i
				// == 9) the last answer is counted even though soalTest[10] then throws; seven
				// matches still send nilai 70.
				nilai = nilai + 10;
				i++;
				txtSoal.setText(soalTest[i]);
				txtNoSoal.setText(String.valueOf(i+1)+". ");
				
				// Clearing the field and hiding the keyboard happen only after a successful array
				// read, so both are skipped on the final answer.
				edJawab.setText("");
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edJawab.getWindowToken(), 0);
			}else{
				nilai = nilai + 0;
				customToastSalah();
				i++;
				txtSoal.setText(soalTest[i]);
				txtNoSoal.setText(String.valueOf(i+1)+". ");
				
				edJawab.setText("");
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edJawab.getWindowToken(), 0);
			}
		}catch(Exception e){
			// finish() only flags the activity for closing; startActivity and the interstitial
			// below still run.
			finish();
			Intent kirim = new Intent(getApplicationContext(), SoalFinish.class);
			kirim.putExtra("judul", level);
			kirim.putExtra("nilai", nilai);
			kirim.putExtra("id", id);
			startActivity(kirim);
			displayInterstitial();
		}
		
	}
	
	public void customToastPetunjuk(String pesan){
		LayoutInflater inflater = getLayoutInflater();
    	View layout = inflater.inflate(R.layout.toast,
    	                               (ViewGroup) findViewById(R.id.toast_layout_root));

    	ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
    	// The app icon is set as the image, so hints and messages look different from the right
    	// and wrong toasts.
    	image.setImageResource(R.drawable.ic_launcher);
    	
    	TextView text = (TextView) layout.findViewById(R.id.textView1);
    	text.setText(pesan);
    	
    	Toast toast = new Toast(getApplicationContext());
    	toast.setGravity(Gravity.CENTER, 10, 10);
    	toast.setDuration(Toast.LENGTH_SHORT);
    	toast.setView(layout);
    	toast.show();
	}

	public void customToast(){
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
	 * Returns true for every key code, so keys never reach default handling and the back key only
	 * opens the confirmation dialog.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			
			break;

		// The dialog is not cancelable; "ya" finishes without starting SoalFinish, so the score is
		// not reported.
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

	/**
	 * Resource config (local)
	 */
	private void loadClip(int suara){
		try{
			// MediaPlayer.create returns null when the resource cannot be prepared; the next line
			// then throws and the catch reports it in a dialog.
			mp			= MediaPlayer.create(this, suara);
			mp.setOnCompletionListener(this);
		}
		catch(Throwable t){
			goBlooey(t);
		}
	}

	/**
	 * Shows the throwable's text with an OK button whose null listener just dismisses the dialog.
	 */
	private void goBlooey(Throwable t){
		new AlertDialog.Builder(this)
		.setTitle("Exception")
		.setMessage(t.toString())
		.setPositiveButton("OK", null)
		.show();
	}

	/**
	 * Called by the player registered in loadClip when a clip reaches its end, and stops that
	 * player.
	 */
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		stop();
	}

	private void play(){
		mp.start();
	}

	private void stop(){
		mp.stop();
	}
	
	
	public void displayInterstitial() {
	    // Skipped without error when the interstitial has not loaded yet.
	    if (interstitial.isLoaded()) {
	    	interstitial.show();
	    }
	 }


}
