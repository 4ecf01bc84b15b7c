/*
 * Builds the polynomial input screen in code and hands the coefficients to ResultActivity.
 * onCreate stacks an ad banner over a scroll view holding a degree field, a button and a hidden
 * counter. The button's listener checks the degree, then builds or rebuilds one row per
 * coefficient plus a Solve and Reset row. Views are found again by fixed ids: a row is 1000 plus
 * its power, and a coefficient field's id is the power itself. The counter keeps the degree as
 * text for Go and Reset. Degrees of 5 and above open a paid-version dialog instead.
 */
package com.jalnolor.math.polysolverfree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.jalnolor.math.polysolverfree.code.Helper;
import com.jalnolor.math.polysolverfree.code.MenuUtil;
import com.jalnolor.math.polysolverfree.code.SignedDecimalKeyListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends SherlockActivity {
	/**
	 * Belongs to this activity instance. It stays false until the first coefficient form is
	 * built; after that, every click rebuilds the form instead of adding a second one.
	 */
	boolean status = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.titlebarbg));

		// Converts dp to pixels with rounding: at density 2.0, 35dp gives (int)(70 + 0.5) = 70 px
		// for the label height and 120dp gives 240 px for the label width.
		final float scale = getResources().getDisplayMetrics().density;
		final int tvh = (int) (35 * scale + 0.5f);
		final int tvw = (int) (120 * scale + 0.5f);

		ViewGroup.LayoutParams svParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		LinearLayout home = new LinearLayout(this);
		home.setOrientation(LinearLayout.VERTICAL);

		// The banner is added first, so it sits above the scroll view in the vertical home layout.
		AdView adView = new AdView(this, AdSize.SMART_BANNER,
				"YOUR_AD_UNIT_ID");
		home.addView(adView);

		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		ScrollView sv1 = new ScrollView(this);
		sv1.setLayoutParams(svParams);
		home.addView(sv1);
		// The fixed ids 25000 to 25006 are how the listener, Go and Reset find these views again;
		// they must not clash with the coefficient ids 0 to degree or the row ids 1000 to 1000
		// plus degree.
		sv1.setId(25000);
		sv1.setBackgroundResource(R.drawable.activitybg);

		final int top = (int) (10 * scale + 0.5f);
		final int bottom = (int) (10 * scale + 0.5f);
		final int left = (int) (10 * scale + 0.5f);
		final int right = (int) (10 * scale + 0.5f);
		LinearLayout L1 = new LinearLayout(this);
		L1.setPadding(left, top, right, bottom);
		L1.setId(25001);
		L1.setOrientation(LinearLayout.VERTICAL);
		TextView t1 = new TextView(this);
		t1.setText("Enter degree of polynomial");
		t1.setTextColor(Color.WHITE);
		L1.addView(t1);

		EditText e1 = new EditText(this);
		e1.setId(25002);
		// The number class makes the keyboard offer digits only for the degree.
		e1.setInputType(InputType.TYPE_CLASS_NUMBER);
		L1.addView(e1);
		Button parameters = new Button(this);
		parameters.setText("Enter Coefficients");
		parameters.setBackgroundResource(R.drawable.styledbutton);
		parameters.setTextColor(Color.WHITE);
		L1.addView(parameters);

		// Hidden holder for the current degree
		TextView counter = new TextView(this);
		// The counter's text is the only record of how many rows exist; the rebuild branch, Go and
		// Reset all parse it, so it must be updated whenever rows are built.
		counter.setId(25003);
		counter.setVisibility(View.INVISIBLE);
		L1.addView(counter);

		sv1.addView(L1);

		parameters.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Both buttons have wrap-content width with weights of 1 for Reset and 3 for
				// Solve, so spare width in the button row splits 3 to 1 in favour of Solve.
				LinearLayout.LayoutParams resetParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.FILL_PARENT, 1);
				LinearLayout.LayoutParams solveParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.FILL_PARENT, 3);
				// (int)(0 * scale + 0.5f) is 0 at any density, so Solve gets only a 7dp left
				// margin.
				final int top = (int) (0 * scale + 0.5f);
				final int bottom = (int) (0 * scale + 0.5f);
				final int left = (int) (7 * scale + 0.5f);
				final int right = (int) (0 * scale + 0.5f);
				solveParams.setMargins(left, top, right, bottom);

				LinearLayout layout = (LinearLayout) findViewById(25001);
				// First build: there is nothing to remove yet, so rows are only added, and status
				// flips to true at the end.
				if (status == false) {
					EditText degree1 = (EditText) findViewById(25002);

					if (Helper.tryParseInt(degree1.getText().toString())) {
						int degree = Integer.parseInt(degree1.getText()
								.toString());
						// Zero is refused, 1 to 4 build the form, and 5 or more show the
						// paid-version dialog; for example, 3 gives four rows, x^0 through x^3.
						if (degree == 0) {
							Toast.makeText(
									v.getContext(),
									"The degree of polynomial cannot be zero",
									Toast.LENGTH_SHORT).show();
							degree1.requestFocus();
						} else if (degree < 5) {

							TextView counter = (TextView) findViewById(25003);
							counter.setText(String.valueOf(degree));
							for (int i = 0; i <= degree; i++) {

								LinearLayout rl = new LinearLayout(
										v.getContext());
								rl.setId(1000 + i);

								TextView t = new TextView(v.getContext());
								t.setTextColor(Color.WHITE);
								t.setLayoutParams(new ViewGroup.LayoutParams(
										tvw, tvh));
								t.setText(Html
										.fromHtml("Coefficient of x<sup><small>"
												+ i + "</small></sup>"));
								rl.addView(t);

								EditText coefficient = new EditText(
										v.getContext());
								// The id equals the power, which lets Go and Reset reach the field
								// for x^i with findViewById(i).
								coefficient.setId(i);
								// Only the last field gets Done; the others get Next, so the
								// keyboard steps through the powers in order.
								if (i != degree) {
									coefficient.setImeOptions(EditorInfo.IME_ACTION_NEXT);

								} else {
									coefficient.setImeOptions(EditorInfo.IME_ACTION_DONE);

								}
								coefficient
										.setKeyListener(SignedDecimalKeyListener
												.getInstance());
								coefficient
										.setLayoutParams(new ViewGroup.LayoutParams(
												ViewGroup.LayoutParams.FILL_PARENT,
												ViewGroup.LayoutParams.WRAP_CONTENT));
								rl.addView(coefficient);

								layout.addView(rl);
							}

							Button solve = new Button(v.getContext());
							solve.setId(25004);
							solve.setBackgroundResource(R.drawable.styledbutton);
							solve.setText("Solve");
							solve.setTextColor(Color.WHITE);
							solve.setLayoutParams(solveParams);

							Button reset = new Button(v.getContext());
							reset.setId(25005);
							reset.setBackgroundResource(R.drawable.styledbutton);
							reset.setText("Reset");
							reset.setTextColor(Color.WHITE);
							reset.setLayoutParams(resetParams);

							LinearLayout input = new LinearLayout(v.getContext());
							input.setId(25006);
							input.addView(solve);
							input.addView(reset);
							layout.addView(input);

							solve.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {
									Go(v);
								}
							});
							reset.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {
									Reset(v);
								}
							});
							// Set only after a successful build, so a refused degree sends the
							// next click down this same first-build path.
							status = true;

						} else {
							// showDialog with id 1 calls onCreateDialog the first time and reuses
							// that dialog on later calls.
							showDialog(1);
							degree1.requestFocus();
						}
					} else {
						Toast.makeText(v.getContext(),
								"Please Enter a Number in Degree of Polynomial",
								Toast.LENGTH_SHORT).show();
						degree1.requestFocus();
					}
				} else {
					// Rebuild: the old rows are removed only after the new degree passes its
					// checks, so a bad entry leaves the current form and its typed coefficients as
					// they were.
					TextView counter = (TextView) findViewById(25003);
					EditText degree1 = (EditText) findViewById(25002);

					if (Helper.tryParseInt(degree1.getText().toString())) {
						int degree = Integer.parseInt(degree1.getText()
								.toString());
						if (degree == 0) {
							Toast.makeText(
									v.getContext(),
									"The degree of polynomial cannot be zero",
									Toast.LENGTH_SHORT).show();
							degree1.requestFocus();
						} else if (degree < 5) {
							// p is the old degree read from the counter, because the new degree
							// may need fewer or more rows; removing ids 1000 to 1000 plus p clears
							// exactly the rows built last time, for example 1000 to 1003 after
							// degree 3.
							int i, p = Integer.parseInt(counter.getText()
									.toString());
							for (i = 0; i <= p; i++) {
								LinearLayout rl = (LinearLayout) findViewById(1000 + i);
								layout.removeView(rl);
							}
							LinearLayout L3 = (LinearLayout) findViewById(25006);
							// The button row is removed too and added again after the new rows,
							// which keeps Solve and Reset at the bottom.
							layout.removeView(L3);
							for (i = 0; i <= degree; i++) {
								counter.setText(String.valueOf(degree));

								LinearLayout rl = new LinearLayout(
										v.getContext());
								rl.setId(1000 + i);

								TextView t = new TextView(v.getContext());
								t.setTextColor(Color.WHITE);
								t.setLayoutParams(new ViewGroup.LayoutParams(
										tvw, tvh));
								t.setText(Html
										.fromHtml("Coefficient of x<sup><small>"
												+ i + "</small></sup>"));
								rl.addView(t);

								EditText coefficient = new EditText(
										v.getContext());
								coefficient.setId(i);
								if (i != degree) {
									coefficient.setImeOptions(EditorInfo.IME_ACTION_NEXT);

								} else {
									coefficient.setImeOptions(EditorInfo.IME_ACTION_DONE);

								}
								coefficient
										.setKeyListener(SignedDecimalKeyListener
												.getInstance());
								coefficient
										.setLayoutParams(new ViewGroup.LayoutParams(
												ViewGroup.LayoutParams.FILL_PARENT,
												ViewGroup.LayoutParams.WRAP_CONTENT));
								rl.addView(coefficient);

								layout.addView(rl);
							}

							Button solve = new Button(v.getContext());
							solve.setId(25004);
							solve.setBackgroundResource(R.drawable.styledbutton);
							solve.setText("Solve");
							solve.setTextColor(Color.WHITE);
							solve.setLayoutParams(solveParams);
							solve.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {
									Go(v);
								}
							});

							Button reset = new Button(v.getContext());
							reset.setId(25005);
							reset.setBackgroundResource(R.drawable.styledbutton);
							reset.setText("Reset");
							reset.setTextColor(Color.WHITE);
							reset.setLayoutParams(resetParams);
							reset.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {
									Reset(v);
								}
							});

							LinearLayout L2 = new LinearLayout(v.getContext());
							L2.setId(25006);
							L2.addView(solve);
							L2.addView(reset);
							// A weight sum of 4 equals Reset's 1 plus Solve's 3.
							L2.setWeightSum(4);
							layout.addView(L2);

						} else {
							showDialog(1);
							degree1.requestFocus();
						}
					} else {
						Toast.makeText(v.getContext(),
								"Please Enter a Number in Degree of Polynomial",
								Toast.LENGTH_SHORT).show();
						degree1.requestFocus();
					}
				}
			}

		});

		// The whole tree is built before it becomes the content view; the listeners run only on
		// later clicks, so their findViewById lookups find these views.
		setContentView(home);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int panelId, MenuItem item) {
		// Menu handling is handed to MenuUtil along with this activity and the chosen item.
		return MenuUtil.handleMenuOption(this, item);
	}

	/**
	 * Reads the degree n from the counter and parses fields x^0 to x^n into co in order. It then
	 * starts ResultActivity with the array under array and n under value; for example, fields -1,
	 * 0, 0, 1 with n = 3 give co = {-1, 0, 0, 1}.
	 */
	public void Go(View v) {

		int i;
		TextView counter = (TextView) findViewById(25003);
		int n = Integer.parseInt(counter.getText().toString());
		double co[] = new double[n + 1];
		EditText en;

		for (i = 0; i <= n; i++) {
			en = (EditText) findViewById(i);
			// Fields are checked from x^0 upward, so the first blank or unparsable field is
			// reported and focused, and the method returns before any later field is read.
			if (Helper.tryParseDouble(en.getText().toString())) {
				co[i] = Double.parseDouble(en.getText().toString());
				// Only the coefficient of x^n must be non-zero, since a zero there would lower the
				// real degree; zeros in the other fields are allowed.
				if (co[i] == 0 && n == i) {
					Toast.makeText(
							v.getContext(),
							Html.fromHtml("For nth degree polynomial, the coefficient of x<sup><small>n</small></sup> cannot be zero"),	 
							Toast.LENGTH_SHORT).show();
					en.requestFocus();
					return;
				}
			} else {
				Toast.makeText(v.getContext(),
						"Please enter all the coefficient values of polynomial",
						Toast.LENGTH_SHORT).show();
				en.requestFocus();
				return;
			}
		}
		Intent in = new Intent(MainActivity.this, ResultActivity.class);
		in.putExtra("array", co);
		in.putExtra("value", n);
		startActivity(in);
	}

	/**
	 * Clears the text of fields 0 to n, with n taken from the counter; the degree entry and the
	 * rows of the form stay as they are.
	 */
	public void Reset(View v) {

		int i;
		TextView counter = (TextView) findViewById(25003);
		int n = Integer.parseInt(counter.getText().toString());
		EditText e1;
		for (i = 0; i <= n; i++) {
			e1 = (EditText) findViewById(i);
			e1.setText("");
		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The id is ignored because the only dialog this activity shows is the paid-version
		// prompt.
		return getAlertDialog();
	}

	private Dialog getAlertDialog() {
		String mess = "Free Version Can Only Solve Upto 4<sup><small>th</small></sup> Degree. If you Want to Solve Higher Degree Polynomials Checkout the Polynomial Equation Solver Full Version at Play Store ?";
		String buttonYes = "Yes";
		String buttonNo = "No";
		String title = "Buy Paid App";
		boolean cancelable = true;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Yes opens the paid app's store page through a view intent; No has an empty handler, so
		// that button only dismisses the dialog, as cancelling does.
		builder.setMessage(Html.fromHtml(mess))
				.setPositiveButton(buttonYes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								String url = "https://play.google.com/store/apps/details?id=com.jalnolor.math.polysolver";
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setData(Uri.parse(url));
								startActivity(i);

							}
						})
				.setNegativeButton(buttonNo,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						}).setCancelable(cancelable).setTitle(title);
		return builder.create();
	}
}
