/*
 * Drives MainActivity_Saxindo4 in Robolectric: its grid of eight songs, its VideoView, its
 * back-key exit dialog, the Share and Other apps views and a dp-to-pixel helper. Each test gets a
 * fresh activity from launch(). The helpers reach grid cells by adapter position and tap them
 * through performItemClick. Through the shadow's prepared and completion listeners they act as the
 * MediaPlayer would. Track URIs are compared as raw resource ids appended to TRACK, so they follow
 * the generated R ids. The ad SDK here is the stub: its interstitial becomes loaded one looper
 * turn after loadAd and closes as soon as it is shown, and the back-key test relies on that.
 */
package com.almenia.saxindo4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Saxindo4Test {

	/**
	 * Prefix of an android.resource URI; each check appends the raw resource id the activity
	 * handed to the VideoView.
	 */
	private static final String TRACK = "android.resource://com.almenia.saxindo4/";
	/**
	 * Text colour of the highlighted entry; every other entry must stay white.
	 */
	private static final int AMBER = Color.parseColor("#FFC107");

	private MainActivity_Saxindo4 activity;
	private GridView grid;
	/**
	 * Shadow of the layout's VideoView, which records the URI and the listeners the activity sets
	 * on it.
	 */
	private ShadowVideoView video;

	/**
	 * setup() takes the activity through create, start and resume; idling then runs the posted
	 * work, including the stub interstitial's load, before any view is fetched.
	 */
	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity_Saxindo4.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		grid = activity.findViewById(R.id.gridView1);
		video = shadowOf((VideoView) activity.findViewById(R.id.video_view1));
	}

	/**
	 * Maps an adapter position to a child index, since the grid has children only for visible
	 * entries: position 7 with first visible position 4 gives child 3. Returns null for an entry
	 * that is off screen.
	 */
	private TextView entry(int position) {
		return (TextView) grid.getChildAt(position - grid.getFirstVisiblePosition());
	}

	/**
	 * The position is passed as the item id too, since ArrayAdapter's ids equal positions.
	 */
	private void tap(int position) {
		grid.performItemClick(entry(position), position, position);
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.tv_message)).getText().toString();
	}

	/**
	 * Hands a fresh MediaPlayer to the activity's prepared listener, so a test can read what the
	 * activity set on it. This throws if no listener was set.
	 */
	private MediaPlayer prepare() {
		MediaPlayer mp = new MediaPlayer();
		video.getOnPreparedListener().onPrepared(mp);
		return mp;
	}

	/** Prepares the current track, lets it complete and returns the track that follows. */
	private String complete() {
		// Fires the completion listener the activity registered on that fresh player in
		// onPrepared. The URI read afterwards is whatever the activity loaded in reply.
		shadowOf(prepare()).invokeCompletionListener();
		return video.getVideoURIString();
	}

	@Test
	public void launchShowsTheGridAndStartsSong1() {
		// All eight entries fit the default screen, so child i is entry i.
		assertEquals(8, grid.getChildCount());
		for (int i = 0; i < 8; i++) {
			assertEquals(MainActivity_Saxindo4.entries[i], entry(i).getText().toString());
			assertEquals(Color.WHITE, entry(i).getCurrentTextColor());
			assertEquals(Gravity.CENTER, entry(i).getGravity());
		}
		assertEquals("Title : My heart will go on - Guitar", title());
		assertEquals(TRACK + "2131099649", video.getVideoURIString());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void tapHighlightsAndLoopsTheSong() {
		tap(3);
		assertEquals(AMBER, entry(3).getCurrentTextColor());
		tap(5);
		assertEquals(Color.WHITE, entry(3).getCurrentTextColor());
		assertEquals(AMBER, entry(5).getCurrentTextColor());
		assertEquals(TRACK + "2131099650", video.getVideoURIString());
		assertEquals("Title : My heart will go on - Harmonica", title());
		// A fresh player passed to onPrepared comes back looping, so a tapped song repeats instead
		// of moving on.
		assertTrue(prepare().isLooping());
		// The activity started the VideoView again after switching tracks.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals(0, ((VideoView) activity.findViewById(R.id.video_view1)).getCurrentPosition());
		// The interstitial shown on the tap closed without asking to exit.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		((ArrayAdapter<?>) grid.getAdapter()).notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AMBER, entry(5).getCurrentTextColor());
		assertEquals(Color.WHITE, entry(3).getCurrentTextColor());
	}

	/**
	 * A 470 by 260 dp landscape screen shows only some of the eight entries, so selecting entry 7
	 * takes entry 1 out of the visible children.
	 */
	@Test
	@Config(qualifiers = "w470dp-h260dp-land")
	public void tapInAScrolledGridResetsThePreviousEntry() {
		tap(1);
		grid.setSelection(7);
		shadowOf(Looper.getMainLooper()).idle();
		// The entry tapped before has scrolled out of sight.
		tap(6);
		// Tapping 7 after 6 checks that the reset still works after the first tapped entry has
		// left the screen.
		tap(7);
		assertEquals(Color.WHITE, entry(6).getCurrentTextColor());
		assertEquals(AMBER, entry(7).getCurrentTextColor());
	}

	@Test
	public void playAllRestartsTheChain() {
		tap(4);
		tap(0);
		assertEquals(TRACK + "2131099649", video.getVideoURIString());
		assertEquals("Title : My heart will go on - Acoustic guitar", title());
		// After entry 0 a completion moves on to 2131099648, the first step of the chain checked
		// below. So tapping 0 after 4 restarts the chain instead of looping.
		assertEquals(TRACK + "2131099648", complete());
	}

	@Test
	public void chainedPlaybackGoesOnToTheNextTrack() {
		// Starting from the launch track, each completion yields the next id. The seventh returns
		// to 2131099649, the launch track, so the chain wraps around.
		String[] fromSong1 = { "2131099648", "2131099653", "2131099654", "2131099650", "2131099651", "2131099652", "2131099649" };
		for (String track : fromSong1) {
			assertEquals(TRACK + track, complete());
		}
	}

	/**
	 * Sends a full back press and returns the newest dialog. If this press opened none, that can
	 * be one left from an earlier press.
	 */
	private AlertDialog back() {
		// The key up reaches the activity too, as it does before the ad's or dialog's window takes focus.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backAsksBeforeExiting() {
		// The loaded interstitial is shown first; its closing brings the dialog.
		AlertDialog viaAd = back();
		// The dialog is up while the activity keeps running, so the back press itself was
		// consumed.
		assertTrue(viaAd.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals("MY HEART", shadowOf(viaAd).getTitle().toString());
		assertEquals("Do you want to Exit?", shadowOf(viaAd).getMessage().toString());
		assertEquals(R.style.AlertDialogStyle, ((ContextThemeWrapper) viaAd.getContext()).getThemeResId());

		// The next interstitial has not loaded yet: the dialog comes at once.
		AlertDialog direct = back();
		// A second, separate dialog opens; the first stays open underneath.
		assertTrue(direct != viaAd && direct.isShowing());
		direct.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(direct.isShowing());
		assertFalse(activity.isFinishing());

		// The first dialog is still showing, and its positive button finishes the activity.
		viaAd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Clicks the first view in the whole window whose text contains the label, ignoring case.
	 * get(0) throws when nothing matches.
	 */
	private void click(String label) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	@Test
	public void shareOffersTheStoreLink() {
		click("Share");
		// The activity starts a chooser that wraps the send intent, rather than starting the send
		// intent itself.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share MY HEART", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.titanic", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void otherAppsOpensTheMarketSearch() {
		click("Other apps");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=exampledev", intent.getDataString());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void pixelsFromDPsFollowTheDensity() {
		// At xhdpi the density is 2, so 18 dp gives 36 pixels.
		assertEquals(36, MainActivity_Saxindo4.getPixelsFromDPs(activity, 18));
	}
}
