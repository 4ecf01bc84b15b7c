/*
 * Fills the help screen once, in onCreate. After setting the layout and tinting the action bar, it
 * asks the layout's banner to load an ad. It then writes fixed headings and HTML bodies into the
 * help text views in display order and ends with a tappable store link to a companion app. The
 * screen keeps no state and has no handlers of its own.
 */
package com.jalnolor.math.polysolverfree;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class HelpActivity extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.titlebarbg));
		// The banner view comes from the layout, and a plain AdRequest with no targeting set asks
		// it to load an ad.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		// The sup and small tags let Html.fromHtml draw exponents, such as the th after 4, as
		// small raised text.
		String help_1 = "The poly solver app computes the roots of polynomial equations (used in Scientific and Engineering computations). The app is able to compute roots of polynomial equations upto 4<sup><small>th</small></sup> degree(upto 100<sup><small>th</small></sup> degree for paid version). The app gives accurate roots in a very quick time.";
		String help_2 = "This section shows how to use the app to solve the \"cube roots of unity\".<br/><center>x<sup><small>3</sup></small>-1=0</center>";
		String help2_1 = "Enter degree of polynomial as 3 and click “Enter Coefficients” button.";
		// These steps enter x^3 - 1 = 0 in ascending powers, the order in which MainActivity lays
		// out its fields: x^0 is -1.0, x^1 and x^2 are 0.0, x^3 is 1.0. With those entries Go
		// passes the array {-1, 0, 0, 1} with degree 3.
		String help2_2 = "Enter coefficient of x<sup><small>0</small></sup> as -1.0, coefficient of x<sup><small>1</small></sup> and x<sup><small>2</small></sup> as 0.0 and coefficient of x<sup><small>3</small></sup> as 1.0.";
		String help2_3 = "Click “Solve” and check the results.";
		String help2_4 = "The results can be sent to any email id by using “Send Email” button.The email id can be entered either in the id text box or while sending the  email.";
		String help2_5 = "Select the “g-mail” option.";
		String help2_6 = "The body and subject of e-mail is shown below.";
		
		// The three rules match the checks in MainActivity: a zero degree is refused before the
		// form is built, Go refuses a zero leading coefficient, and Go stops at the first field
		// that does not parse as a number.
		String help_3 = "1. The degree of polynomial cannot be given as 0.0.<br/>"
					+"2. The coefficient of x<sup><small>n</small></sup> for n<sup><small>th</small></sup> degree polynomial cannot be given as 0.0.<br/>"
					+"3. The values of all the coefficients should be inputted.";
		

		TextView heading_1 = (TextView) findViewById(R.id.helpText1);
		heading_1.setText("About Polynomial Solver");
		TextView content_1 = (TextView) findViewById(R.id.helpText2);
		// Only the body views are forced to black; the headings keep whatever color the layout
		// gives them.
		content_1.setTextColor(Color.BLACK);
		content_1.setText(Html.fromHtml(help_1));

		TextView heading_2 = (TextView) findViewById(R.id.helpText3);
		heading_2.setText("Example");
		TextView content_2 = (TextView) findViewById(R.id.helpText4);
		content_2.setTextColor(Color.BLACK);
		content_2.setText(Html.fromHtml(help_2));
		TextView content2_1 = (TextView) findViewById(R.id.helpText4_1);
		content2_1.setTextColor(Color.BLACK);
		content2_1.setText(Html.fromHtml(help2_1));
		TextView content2_2 = (TextView) findViewById(R.id.helpText4_2);
		content2_2.setTextColor(Color.BLACK);
		content2_2.setText(Html.fromHtml(help2_2));
		TextView content2_3 = (TextView) findViewById(R.id.helpText4_3);
		content2_3.setTextColor(Color.BLACK);
		content2_3.setText(Html.fromHtml(help2_3));
		TextView content2_4 = (TextView) findViewById(R.id.helpText4_4);
		content2_4.setTextColor(Color.BLACK);
		content2_4.setText(Html.fromHtml(help2_4));
		TextView content2_5 = (TextView) findViewById(R.id.helpText4_5);
		content2_5.setTextColor(Color.BLACK);
		content2_5.setText(Html.fromHtml(help2_5));
		TextView content2_6 = (TextView) findViewById(R.id.helpText4_6);
		content2_6.setTextColor(Color.BLACK);
		content2_6.setText(Html.fromHtml(help2_6));

		TextView heading_3 = (TextView) findViewById(R.id.helpText5);
		heading_3.setText("Rules of Input");
		TextView content_3 = (TextView) findViewById(R.id.helpText6);
		content_3.setTextColor(Color.BLACK);
		content_3.setText(Html.fromHtml(help_3));
		
		TextView content_4 = (TextView) findViewById(R.id.helpText8);
		content_4.setTextColor(Color.BLACK);
		content_4.setText(Html.fromHtml("For finding real roots of non-linear equations (transcendental and algebraic) use the following app:"));
		TextView nonlinearlink = (TextView) findViewById(R.id.helpText9);
		nonlinearlink
				.setText(Html
						.fromHtml("<a href='https://play.google.com/store/apps/details?id=com.jalnolor.math.nonlinearsolver'>Non-Linear Equation Solver</a>"));
		// Without LinkMovementMethod the link would be drawn but would not respond to taps.
		nonlinearlink.setMovementMethod(LinkMovementMethod.getInstance());

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.help, menu);
		// Returning true lets the menu inflated from R.menu.help be shown.
		return true;
	}

}
