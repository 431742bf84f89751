/*
 * Plays a set of music videos packaged as raw resources in a VideoView, chosen from a grid of text
 * labels, and shows native, banner and interstitial ads around them. A grid click highlights the
 * label and passes it to playSaxo, which loops one track; the label "Play All", and startup, go to
 * playAll, which chains tracks through completion callbacks using judulSaxo2 as the next label.
 * The gridClick flag, shared by the click listener, the back key and the interstitial close
 * listener, decides whether closing an ad opens the exit dialog. The lifecycle methods forward
 * pause, resume and destroy to the two banners.
 */
package com.almenia.saxindo4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity_Saxindo4 extends Activity {

	/**
	 * Grid labels in display order; playSaxo and playAll match these exact strings in their switch
	 * statements, so renaming one here also needs the matching case changed, and index 0 must stay
	 * the entry that starts the chain.
	 */
	static final String[] entries = new String[] { "Play All", "Song 1", "Song 2", "Song 3", "Song 4", "Song 5", "Song 6", "Song 7" };
	
	private GridView gridView;
	private TextView tv_message, tvCLicked;
	private VideoView myVideoView1;
	private MediaController mediaControls1;
	/**
	 * Playback offset in milliseconds given to seekTo in both prepared listeners; at 0 the track
	 * starts, and any other value seeks there and waits paused.
	 */
	private int position = 0;
	/**
	 * Adapter index of the last clicked label, -1 until the first click; used to turn that row
	 * back to white when another is clicked.
	 */
	private int previousSelectedPosition = -1; 
	/**
	 * judulSaxo holds the label just clicked or started; judulSaxo2 holds the label playAll will
	 * start when the current track completes.
	 */
	private String judulSaxo, judulSaxo2;
	
	private Handler handler = new Handler();
	
	private Animation animSlide;
	
	float posisiX = 0;
	
	private int widthLayar;
	
	private LinearLayout layoutInduk;
	private Drawable[] backgrounds = new Drawable[3];

	private AdView mAdView, mAdView2, mAdView3;
	
	/**
	 * Set true by a grid click and false by the back key before an interstitial is shown, so
	 * onAdClosed can tell which one showed the ad.
	 */
	private boolean gridClick;
	private int nomorJudul;
	
	  private InterstitialAd mInterstitialAd;

	
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_saxindo4);
		
		// Keeps the display awake for as long as this window is visible, so videos are not cut off
		// by screen timeout.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		nomorJudul = 1;
		
		
		// Native ad from the layout; its video creatives start muted through the options set
		// below.
		NativeExpressAdView adView = findViewById(R.id.adView);

	    AdRequest request = new AdRequest.Builder()
	            .build();

	    adView.loadAd(request);

	    VideoOptions videoOptions = new VideoOptions.Builder()
	            .setStartMuted(true)
	            .build();

	    adView.setVideoOptions(videoOptions);
	    
	    
	 // Create the InterstitialAd and set the adUnitId.
	    mInterstitialAd = new InterstitialAd(getApplicationContext());
	    mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

	    // Create ad request.
	    if (!mInterstitialAd.isLoaded()) {
	    	 requestNewInterstitial();
	    }
	    mInterstitialAd.setAdListener(new AdListener() {
	       
	        @Override
	        public void onAdClosed() {
	            // Langsung load ad baru
	        	requestNewInterstitial();
	        	
	        	// Only a back press clears gridClick, so the exit dialog follows an ad opened by
	        	// the back key but not one opened by a click.
	        	if (!gridClick) {
	        		showDialogFinish();
	        	}
	        }
	    });


		
		// Load an ad into the AdMob banner view.
	    mAdView = findViewById(R.id.ad_view);
	    // Each banner gets its own request, so the two load independently.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    mAdView2 = findViewById(R.id.ad_view2);
	    AdRequest adRequest2 = new AdRequest.Builder().build();
	    mAdView2.loadAd(adRequest2);
	    
		
		// Create The Grid
		gridView = findViewById(R.id.gridView1);
		tv_message = findViewById(R.id.tv_message);
		
		// Create an ArrayAdapter from List
		final List<String> entryList = new ArrayList<String>(Arrays.asList(entries));
		// DataAdapter
		ArrayAdapter<String> dataAdapter =
	
                       new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entryList){
	

                           // Styles every row as white, centered, sans-serif 18 dp text; position
                           // here is the row index and shadows the playback field of the same
                           // name.
                           @Override
                           public View getView(int position, View convertView, ViewGroup parent) {
                        	   // view is each View (row) element
                               View view = super.getView(position, convertView, parent);
                               
                               TextView tv = (TextView) view;

                              	// change the text color of each item
                               tv.setTextColor(Color.WHITE);
                                

                               // Whenever any row is bound, the last clicked label is recoloured
                               // amber again, so the highlight survives the white reset of
                               // redraws.
                               if (tvCLicked != null) { 
                            	   // keep the clicked item highlighted
                               	tvCLicked.setTextColor(Color.parseColor("#FFC107"));
                               	
                               }

                               
                               tv.setGravity(Gravity.CENTER);
                               tv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                               tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                               tv.setText(entryList.get(position));
                               
                              	

                               return tv;
                           }
                       };
	 
		gridView.setAdapter(dataAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
								
				// The text comes from entryList through getView, so it is one of the exact labels
				// the switch statements expect.
				judulSaxo = ((TextView) view).getText().toString();
				
				tvCLicked = (TextView) view;
				tvCLicked.setTextColor(Color.parseColor("#FFC107"));
				
								
				// The child index is the adapter position less the first visible one. With -1 nothing
				// was selected yet, and an entry scrolled out of sight has no view to reset.
				TextView previousSelectedView = (TextView) gridView.getChildAt(previousSelectedPosition - gridView.getFirstVisiblePosition());
                if(previousSelectedPosition != -1 && previousSelectedView != null) {
                    previousSelectedView.setSelected(false);
                    previousSelectedView.setTextColor(Color.WHITE);
                }
                // Stored after the old row is reset; for example clicking Song 3 stores 3, and the
                // next click turns child 3 minus the first visible position back to white.
                previousSelectedPosition = position;
                
                
                playSaxo(judulSaxo);
             
                // Must be set before show(), since the close listener reads it once the ad is
                // dismissed.
                gridClick = true;
                
                // Show Interstitial Ad
                if (mInterstitialAd.isLoaded()) {
        	        mInterstitialAd.show();
        	        
        	    }
                
			}
		});
		
		// Find the VideoView in the layout
		myVideoView1 = findViewById(R.id.video_view1);
		
		// Startup always begins the chain at the first song rather than waiting for a click.
		judulSaxo = "Song 1";
		
		playAll(judulSaxo);
		
		// Runs after playAll has set its own title, so this text stays until the next track in the
		// chain replaces it.
		tv_message.setText("Title : My heart will go on - Guitar");

	}
	
	
	/**
	 * Converts density-independent pixels to pixels by the display density and truncates the
	 * result; for example 10 dp at density 2.0 gives 20 px, and 10 dp at 1.5 gives 15.
	 */
	public static int getPixelsFromDPs(Activity activity, int dps){
	    Resources r = activity.getResources();
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dps, r.getDisplayMetrics());
	}

	
	/**
	 * The View parameter matches the signature Android uses for click handlers named in a layout;
	 * the chooser lets the user pick which app receives the plain text.
	 */
	public void share(View v) {
	  	
		Intent share=new Intent(Intent.ACTION_SEND);
	      share.setType("text/plain");
	
	      share.putExtra(Intent.EXTRA_TEXT,
	                    "https://play.google.com/store/apps/details?id=com.example.titanic");
	
	      startActivity(Intent.createChooser(share, "Share MY HEART"));
	}
	
	/**
	 * Opens a store search through the market scheme, handled by whatever installed app registers
	 * that scheme.
	 */
	public void otherApps(View v){
		  Intent rateIntent = new Intent(Intent.ACTION_VIEW);
		  rateIntent.setData(Uri.parse("market://search?q=exampledev"));
		  startActivity(rateIntent);
	}
	
	/**
	 * Reuses the same InterstitialAd object; a new request replaces the ad that was just shown.
	 */
	private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }


    
    /**
     * Plays a single track on repeat, or restarts the chained playback when given "Play All".
     */
    public void playSaxo(String judul) {
    	
    	// "Play All" resets the current label to the first song and hands over to playAll, so the
    	// switch below never sees it.
    	if (judul.equals("Play All")) {
    		judulSaxo = "Song 1";
    		playAll(judulSaxo);
    	}
    	
    	else {
    	// Create object of MediaController class to manage your video view
		if (mediaControls1 == null) {
			// One controller is created on first use and shared with playAll, which makes the same
			// null check.
			mediaControls1 = new MediaController(this);
		}
		try {
			// Assign activity to your media controller as we are remotely
			// handling the video view
			mediaControls1.setAnchorView(myVideoView1);
			// Assign your media controller to a video view
			myVideoView1.setMediaController(mediaControls1);
			// Each case builds an android.resource URI from the package name and the raw resource
			// id and sets its title; a label with no case leaves the current video and title
			// unchanged.
			switch (judul) {
			case "Song 1":
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.acoustic_guitar));
				tv_message.setText("Title : My heart will go on - Acoustic guitar");
				
				
				break;
			case "Song 2":
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.electric_guitar));
				tv_message.setText("Title : My heart will go on - Electric guitar");
				
			
				break;
			case "Song 3":
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.saxophone));
				tv_message.setText("Title : My heart will go on - Saxophone");
				
				break;
			case "Song 4":
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.violin));
				tv_message.setText("Title : My heart will go on - Violin");
			
				
				break;
			
			case "Song 5":
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.harmonica));
				tv_message.setText("Title : My heart will go on - Harmonica");
				
			
				break;
			case "Song 6":
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.midi1));
				tv_message.setText("Title : My heart will go on - Midi 1");
				
			
				break;
			
				
			case "Song 7":
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.midi2));
				tv_message.setText("Title : My heart will go on - Midi 2");
				
			
				break;
		
			}

		} catch (Exception e) {

		}

		// Request focus to your video view
		myVideoView1.requestFocus();

		// Assign onPreparedListener to your video view This will execute after
		// your media source is ready
		myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {

				// Looping makes the chosen track repeat instead of finishing, so a single pick
				// does not advance to the next song.
				mp.setLooping(true);
				
				// Same start-or-hold rule as in playAll, driven by the position field.
				myVideoView1.seekTo(position);
				if (position == 0) {
					myVideoView1.start();
				} else {
					myVideoView1.pause();
				}
			}
		});
	}
}
    
    
    /**
     * Plays one track and stores the next label in judulSaxo2, which onCompletion passes back into
     * this method. Starting from Song 1 the cycle is 1, 2, 3, 4, 5, 6, 7, 1.
     */
    public void playAll(String judul) {
    	// Create object of MediaController class to manage your video view
		if (mediaControls1 == null) {
			mediaControls1 = new MediaController(this);
		}
		try {
			// Assign activity to your media controller as we are remotely
			// handling the video view
			mediaControls1.setAnchorView(myVideoView1);
			// Assign your media controller to a video view
			myVideoView1.setMediaController(mediaControls1);
			// Each case records the following label in judulSaxo2 before loading its own track, so
			// the completion callback knows what comes next.
			switch (judul) {
			case "Song 1":
				judulSaxo2 = "Song 2";
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.acoustic_guitar));
				tv_message.setText("Title : My heart will go on - Acoustic guitar");
				
				
				break;
			case "Song 2":
				judulSaxo2 = "Song 3";
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.electric_guitar));
				tv_message.setText("Title : My heart will go on - Electric guitar");
				
			
				break;
			case "Song 3":
				judulSaxo2 = "Song 4";
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.saxophone));
				tv_message.setText("Title : My heart will go on - Saxophone");
				
				break;
			case "Song 4":
				judulSaxo2 = "Song 5";
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.violin));
				tv_message.setText("Title : My heart will go on - Violin");
				
			
				break;
			
			case "Song 5":
				judulSaxo2 = "Song 6";
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.harmonica));
				tv_message.setText("Title : My heart will go on - Harmonica");
				
			
				break;
				
			case "Song 6":
				judulSaxo2 = "Song 7";
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.midi1));
				tv_message.setText("Title : My heart will go on - Midi 1");
				
			
				break;
			
				
			case "Song 7":
				judulSaxo2 = "Song 1";
				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.midi2));
				tv_message.setText("Title : My heart will go on - Midi 2");
				
			
				break;
		
			}

		} catch (Exception e) {

		}

		// Request focus to your video view
		myVideoView1.requestFocus();

		// Assign onPreparedListener to your video view This will execute after
		// your media source is ready
		myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {

				// No looping is set here, so the player reaches its end and fires the completion
				// listener below.
				myVideoView1.seekTo(position);
				if (position == 0) {
					myVideoView1.start();
				} else {
					myVideoView1.pause();
				}
				
				// when a song ends, go on with the next one
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// Re-enters playAll from the callback rather than the call stack; each
						// call loads a new URI and installs a fresh prepared listener, which in
						// turn installs the next completion listener.
						playAll(judulSaxo2);
					}
				});
			}
		});
	    
	}
    
    @Override
    public void onPause() {
      // Banners are paused before the superclass call and resumed after it, mirroring the activity
      // going out of and back into view.
      if (mAdView != null) {
        mAdView.pause();
      }
      if (mAdView2 != null) {
          mAdView2.pause();
        }
      super.onPause();
    }
    
    @Override
    public void onResume() {
    super.onResume();
      if (mAdView != null) {
        mAdView.resume();
      }
      if (mAdView2 != null) {
          mAdView2.resume();
        }
    }
    
    @Override
    public void onDestroy() {
      // Releases both banners before the activity is torn down; the null checks cover a destroy
      // that follows a failed layout lookup.
      if (mAdView != null) {
        mAdView.destroy();
      }
      if (mAdView2 != null) {
          mAdView2.destroy();
        }
      super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) { 
        	
        	
        	// Cleared first so that, if an ad is shown, its close listener opens the exit dialog
        	// afterwards.
        	gridClick = false;
        	
        	if (mInterstitialAd.isLoaded()) {
        		mInterstitialAd.show();
                    
            }
        	// jika ads belum tayang, maka langsung showDialogFinish()
            else {
            	showDialogFinish();
            }
        	// Handled here, so the key up does not finish the activity behind the ad or dialog.
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    private void showDialogFinish() {        
		// Uses a themed builder from the app's styles; the dialog is cancelable, so the back key
		// or a touch outside dismisses it the same way as NO.
		AlertDialog.Builder builder = new  AlertDialog.Builder(this, R.style.AlertDialogStyle);
		  
	      builder.setTitle("MY HEART");
		  builder.setMessage("Do you want to Exit?");
		  builder.setCancelable(true);
		  builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			 @Override
			  public void onClick(DialogInterface dialog, int id) {
				 // Finishing is the only exit path from the back key, since onKeyDown consumes
				 // that key itself.
				 MainActivity_Saxindo4.this.finish();
			    }
			});
			  builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			      @Override
			      public void onClick(DialogInterface dialog, int id) {
			        // Cancelling only closes the dialog, and playback goes on.
			        dialog.cancel();
			      }
			});

			AlertDialog alert = builder.create();
			alert.show();
	}

	
	
}
