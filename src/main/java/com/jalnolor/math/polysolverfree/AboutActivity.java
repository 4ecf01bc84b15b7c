/*
 * Builds the about screen from the activity_about layout. It tints the action bar and turns four
 * text views into tappable HTML links. It fills a fifth view with a list of names, one per line.
 * Two public handlers each open a fixed profile page through a view intent.
 */
package com.jalnolor.math.polysolverfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

public class AboutActivity extends SherlockActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// The title bar gets the same drawable background that the other activities in this
		// package set.
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.titlebarbg));

		TextView textviewJurl = (TextView) findViewById(R.id.textViewJurl);
		// Html.fromHtml turns each anchor into a URL span, and only the anchor text is shown; the
		// link does nothing until a movement method is set.
		textviewJurl
				.setText(Html
						.fromHtml("<a href='http://www.facebook.com/example.member1'>Facebook</a><br/><a href='http://www.twitter.com/example.member1'>Twitter</a>"));
		// LinkMovementMethod makes the URL spans respond to taps, so a tap opens the link target
		// through a view intent; without it the links are drawn but inert.
		textviewJurl.setMovementMethod(LinkMovementMethod.getInstance());

		TextView textviewRurl = (TextView) findViewById(R.id.textViewRurl);
		textviewRurl
				.setText(Html
						.fromHtml("<a href='http://www.facebook.com/example.member2'>Facebook</a>"));
		textviewRurl.setMovementMethod(LinkMovementMethod.getInstance());

		TextView textviewSurl = (TextView) findViewById(R.id.textViewSurl);
		textviewSurl.setText(Html
				.fromHtml("<a href='http://www.facebook.com/example.member3'>Facebook</a>"));
		textviewSurl.setMovementMethod(LinkMovementMethod.getInstance());

		TextView textviewDev = (TextView) findViewById(R.id.textViewDev);
		textviewDev
				.setText(Html
						.fromHtml("<a href='http://www.studio.example'>Visit Developer Site</a>"));
		textviewDev.setMovementMethod(LinkMovementMethod.getInstance());

		// Each entry is joined with a br tag so Html.fromHtml puts one entry per line; this view
		// gets no movement method, so its text is not tappable.
		String wellWishers = "* Person A , Senior Software Engineer, Hyderabad. person.a@mail.example"
				+ "<br/>"
				+ "* Dr. Person B, Associate Professor & Head, V.J.T.I, Mumbai."
				+ "<br/>"
				+ "* Person C , Software Analyst ,Bangalore. person.c@mail.example"
				+ "<br/>"
				+ "* Dr. Person D, Principal, Lendi Engineering College, Visakhapatnam."
				+ "<br/>"
				+ "* Dr. Person E ,Principal, K.L.M College of Engineering, Kadapa."
				+ "<br/>"
				+ "* Person F, Associate Professor, M.V.G.R College, Visakhapatnam."
				+ "<br/>"
				+ "* Person G, MCA, Software Developer, Hyderabad. person.g@mail.example"
				+ "<br/>"
				+ "* Person H, B.Tech, Software Engineer, Bangalore."
				+ "<br/>"
				+ "* Person I, Director, Example Technologies, Visakhapatnam."
				+ "<br/>" + "* Person J, MCA, Hyderabad.";

		TextView textviewwell = (TextView) findViewById(R.id.textViewWell);
		textviewwell.setText(Html.fromHtml(wellWishers));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.about, menu);
		return true;
	}

	/**
	 * Public, void and taking a single View, which is the signature a layout onClick attribute
	 * requires; the View is unused and whatever app handles the URL receives the intent.
	 */
	public void Facebook(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("http://www.facebook.com/example.studio"));
		startActivity(i);

	}

	public void Twitter(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("http://www.twitter.com/example.studio"));
		startActivity(i);
	}
}
