/*
 * Solves a polynomial whose coefficients arrive as intent extras and shows its complex roots.
 * onCreate reads the "array" coefficients and the "value" root count, then runs Commons Math's
 * LaguerreSolver. It builds the whole screen in code: a banner ad, a scrolling table of roots, an
 * address field, and a button whose click mails the equation and roots as formatted by GetEquation
 * and GetRoots. The same pass keeps a visit counter in the "Pref" preferences and, on some visits,
 * calls showDialog, which reaches onCreateDialog and one of six dialog builders. Some of their
 * buttons write flags back to those preferences that switch the matching prompt off.
 */
package com.jalnolor.math.polysolverfree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import org.apache.commons.math3.analysis.solvers.LaguerreSolver;
import org.apache.commons.math3.complex.Complex;
import com.jalnolor.math.polysolverfree.code.MenuUtil;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ResultActivity extends SherlockActivity{
	
		/**
		 * Name of the preferences file holding the visit counter "Visit" and the flags "Never",
		 * "NeverFB", "NeverTW", "First", "FirstFB" and "FirstTW"; onCreate and every flag-writing
		 * dialog button open it in MODE_PRIVATE.
		 */
		public static final String PREFS_NAME = "Pref";
		/**
		 * Dialog ids passed to showDialog and switched on in onCreateDialog; the six values are
		 * distinct, and the FIRST_ variants are the prompts shown the first time, which offer no
		 * Never button.
		 */
		private static final int RATING_DIALOG = 1;
		private static final int FB_DIALOG = 2;
		private static final int TW_DIALOG = 3;
		private static final int FIRST_RATING_DIALOG = 4;
		private static final int FIRST_FB_DIALOG = 5;
		private static final int FIRST_TW_DIALOG = 6;
		
	  @Override
	  protected Dialog onCreateDialog(int id) {
	    // Managed dialogs: the activity calls this once per id and reuses the built dialog on
	    // later showDialog calls with that id. An id not listed leaves the result null.
	    Dialog dialog=null;
	    switch (id) {
	    case FIRST_RATING_DIALOG:
	      dialog = getFirstRatingDialog();
	      break;
	    case RATING_DIALOG:
	      dialog = getRatingDialog();
	      break;    
	    case FIRST_FB_DIALOG:
	        dialog = getFirstFBDialog();
	        break;
	    case FB_DIALOG:
	        dialog = getFBDialog();
	        break;
	    case FIRST_TW_DIALOG:
	        dialog = getFirstTWDialog();
	        break;
	    case TW_DIALOG:
	        dialog = getTWDialog();
	        break;
	    }
	    return dialog;
	  }
	  
	  /**
	   * Builds the first rating prompt with only Now and Later buttons. It cannot be cancelled
	   * with Back, so one of the two buttons must be pressed to close it.
	   */
	  private Dialog getFirstRatingDialog() {
		    
		    String _message = "Please share your valuable feedback and comments. Do You Want To Rate Now ?";
		    String _positiveText = "Now";
		    String _neutralText = "Later";
		    String _title="Help Us Improve";
		    boolean _cancelable=false;
		    
		    AlertDialog.Builder _builder = new AlertDialog.Builder(this);
		    _builder.setMessage(_message)
		    .setPositiveButton(_positiveText, new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse("market://details?id=com.jalnolor.math.polysolverfree"));
		        SharedPreferences _prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		        SharedPreferences.Editor _edi=_prefs.edit();
		        // Stored before the store page opens, so pressing Now also ends future rating
		        // prompts, since onCreate checks this flag first.
		        _edi.putBoolean("Never", true);
		        _edi.commit();
		        startActivity(intent);
		      }
		    })
		     .setCancelable(_cancelable).setTitle(_title)
		    .setNeutralButton(_neutralText, new DialogInterface.OnClickListener() {
		      // Empty handler: the button still dismisses the dialog, and with Never unchanged the
		      // prompt returns at the next count that is a multiple of 10, up to 53.
		      @Override
		      public void onClick(DialogInterface dialog, int which) {

		      }
		    });
		    // Create the AlertDialog object and return it
		    return _builder.create();
		  }
	  
	  /**
	   * Same prompt as getFirstRatingDialog plus a Never button; onCreate picks this variant once
	   * the "First" flag is set.
	   */
	  private Dialog getRatingDialog() {
		    
		    String _message = "Please share your valuable feedback and comments. Do You Want To Rate Now ?";
		    String _positiveText = "Now";
		    String _negativeText = "Never";
		    String _neutralText = "Later";
		    String _title="Help Us Improve";
		    boolean _cancelable=false;
		    
		    AlertDialog.Builder _builder = new AlertDialog.Builder(this);
		    _builder.setMessage(_message)
		    .setPositiveButton(_positiveText, new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse("market://details?id=com.jalnolor.math.polysolverfree"));
		        SharedPreferences _prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		        SharedPreferences.Editor _edi=_prefs.edit();
		        _edi.putBoolean("Never", true);
		        _edi.commit();
		        startActivity(intent);
		      }
		    })
		     .setCancelable(_cancelable).setTitle(_title)
		    .setNeutralButton(_neutralText, new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {

		      }
		    });
		    
		    // Never only stores the flag, without opening the store; from then on onCreate skips
		    // the rating check.
		    _builder.setNegativeButton(_negativeText, new DialogInterface.OnClickListener() {
		    	@Override
			    public void onClick(DialogInterface dialog, int id) {
		    		SharedPreferences _prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				    SharedPreferences.Editor _edi=_prefs.edit();
				    _edi.putBoolean("Never", true);
				    _edi.commit();							
			    }
		    });
		    
		    // Create the AlertDialog object and return it
		    return _builder.create();
		  }
	  
	  /**
	   * Facebook prompt with the same three buttons as getRatingDialog, but it works on "NeverFB",
	   * which onCreate checks before showing any Facebook prompt.
	   */
	  private Dialog getFBDialog() {
		    
		    String _message = "Stay Updated With all Our Latest Apps & Developments";
		    String _positiveText = "Now";
		    String _negativeText = "Never";
		    String _neutralText = "Later";
		    String _title="Like Us On Facebook";
		    boolean _cancelable=false;
		    
		    AlertDialog.Builder _builder = new AlertDialog.Builder(this);
		    _builder.setMessage(_message)
		    .setPositiveButton(_positiveText, new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse("http://www.facebook.com/exampledev"));
		        SharedPreferences _prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		        SharedPreferences.Editor _edi=_prefs.edit();
		        _edi.putBoolean("NeverFB", true);
		        _edi.commit();
		        startActivity(intent);
		      }
		    })
		     .setCancelable(_cancelable).setTitle(_title)
		    .setNeutralButton(_neutralText, new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {

		      }
		    });		    
		    
		   _builder.setNegativeButton(_negativeText, new DialogInterface.OnClickListener() {
		    	@Override
			    public void onClick(DialogInterface dialog, int id) {
		    		SharedPreferences _prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				    SharedPreferences.Editor _edi=_prefs.edit();
				    _edi.putBoolean("NeverFB", true);
				    _edi.commit();							
			    }
		    });
		    
		    // Create the AlertDialog object and return it
		    return _builder.create();
		  }
	  
	  /**
	   * First Facebook prompt, offering only Now and Later; Now opens the page and sets NeverFB,
	   * while Later leaves the flags as they are.
	   */
	  private Dialog getFirstFBDialog() {
		    
		    String _message = "Stay Updated With all Our Latest Apps & Developments";
		    String _positiveText = "Now";
		    String _neutralText = "Later";
		    String _title="Like Us On Facebook";
		    boolean _cancelable=false;
		    
		    AlertDialog.Builder _builder = new AlertDialog.Builder(this);
		    _builder.setMessage(_message)
		    .setPositiveButton(_positiveText, new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse("http://www.facebook.com/exampledev"));
		        SharedPreferences _prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		        SharedPreferences.Editor _edi=_prefs.edit();
		        _edi.putBoolean("NeverFB", true);
		        _edi.commit();
		        startActivity(intent);
		      }
		    })
		     .setCancelable(_cancelable).setTitle(_title)
		    .setNeutralButton(_neutralText, new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {

		      }
		    });		    
		    
		    
		    // Create the AlertDialog object and return it
		    return _builder.create();
		  }
	  
	  /**
	   * Twitter counterpart of getFBDialog, driven by the "NeverTW" flag.
	   */
	  private Dialog getTWDialog() {
		    
		    String _message = "Stay Updated With all Our Latest Apps & Developments";
		    String _positiveText = "Now";
		    String _negativeText = "Never";
		    String _neutralText = "Later";
		    String _title="Follow Us On Twitter";
		    boolean _cancelable=false;
		    
		    AlertDialog.Builder _builder = new AlertDialog.Builder(this);
		    _builder.setMessage(_message)
		    .setPositiveButton(_positiveText, new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse("http://www.twitter.com/exampledev"));
		        SharedPreferences _prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		        SharedPreferences.Editor _edi=_prefs.edit();
		        _edi.putBoolean("NeverTW", true);
		        _edi.commit();
		        startActivity(intent);
		      }
		    })
		     .setCancelable(_cancelable).setTitle(_title)
		    .setNeutralButton(_neutralText, new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		    	  
		      }
		    });	
		    
		    _builder.setNegativeButton(_negativeText, new DialogInterface.OnClickListener() {
		    	@Override
			    public void onClick(DialogInterface dialog, int id) {
		    		SharedPreferences _prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				    SharedPreferences.Editor _edi=_prefs.edit();
				    _edi.putBoolean("NeverTW", true);
				    _edi.commit();							
			    }
		    });
		    
		    // Create the AlertDialog object and return it
		    return _builder.create();
		  }
	  
	  /**
	   * First Twitter prompt, without a Never button, shown while "FirstTW" is still false.
	   */
	  private Dialog getFirstTWDialog() {
		    
		    String _message = "Stay Updated With all Our Latest Apps & Developments";
		    String _positiveText = "Now";
		    String _neutralText = "Later";
		    String _title="Follow Us On Twitter";
		    boolean _cancelable=false;
		    
		    AlertDialog.Builder _builder = new AlertDialog.Builder(this);
		    _builder.setMessage(_message)
		    .setPositiveButton(_positiveText, new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse("http://www.twitter.com/exampledev"));
		        SharedPreferences _prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		        SharedPreferences.Editor _edi=_prefs.edit();
		        _edi.putBoolean("NeverTW", true);
		        _edi.commit();
		        startActivity(intent);
		      }
		    })
		     .setCancelable(_cancelable).setTitle(_title)
		    .setNeutralButton(_neutralText, new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		    	  
		      }
		    });		    
		    
		    
		    // Create the AlertDialog object and return it
		    return _builder.create();
		  }
	  
	  @Override
	  	protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  // Action bar background is set from a drawable resource; this runs even when no extras
		  // arrive.
		  this.getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.titlebarbg));
		  LinearLayout.LayoutParams _btnParams,_emailParams;
		  
		  
		  Bundle extras = getIntent().getExtras(); 
		  // Without extras nothing else happens: no content view is set, no roots are solved and
		  // the visit counter is left untouched.
		  if(extras !=null)
		  {
		      // The caller supplies the number of roots to show under "value" and the coefficients
		      // under "array"; the coefficient at index i belongs to x^i, the order
		      // solveAllComplex reads and GetEquation prints.
		      int rootCount = extras.getInt("value");
		      double[] _array = extras.getDoubleArray("array");
		      
		      LaguerreSolver solver = new LaguerreSolver();
		      // Sized to rootCount so that the display loop and GetRoots can walk the whole array.
		      Complex[] root = new Complex[rootCount];
		      // The solver starts from 0.5: from 0, Commons Math 3.6.1 never converges where
		      // p(0) < 0 and p'(0) = p''(0) = 0, as for x^3-1. Only the first rootCount roots are
		      // kept, so rootCount must not exceed the number of roots returned, or arraycopy throws.
		      System.arraycopy(solver.solveAllComplex(_array, 0.5), 0, root, 0, rootCount);
		      
		      // Rounds to at most 8 decimals and drops trailing zeros. The symbols are fixed to
		      // Locale.ROOT, as Double.valueOf reads the text back.
		      DecimalFormat rootFormat = new DecimalFormat("#.########", DecimalFormatSymbols.getInstance(Locale.ROOT));

			    // Root of the screen: a vertical stack with the banner ad first and the scroll
			    // view under it, so the ad stays in place while the results scroll.
			    LinearLayout _parent =new LinearLayout(this);
			    _parent.setOrientation(LinearLayout.VERTICAL);
			    
			    
			    // Create an ad.
		 	    AdView av = new AdView(this, AdSize.SMART_BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			    _parent.addView(av);
			    
		 	    // Initiate a generic request.
		 	    AdRequest request = new AdRequest();
		 		
		 	    // Load the ad with the request.
		 	    av.loadAd(request);
			    
			    ScrollView _scrollView = new ScrollView(this);
			    _parent.addView(_scrollView);
			    _parent.setLayoutParams(new ViewGroup.LayoutParams(
			            ViewGroup.LayoutParams.FILL_PARENT,
			            ViewGroup.LayoutParams.FILL_PARENT));
			    _parent.setBackgroundResource(R.drawable.activitybg);
			    
			    TableLayout _layout = new TableLayout(this);			    
			    // Converts dp to pixels with rounding: at density 1.5, 10 dp gives (int)(15 + 0.5)
			    // = 15 px; at density 2.0 it gives 20 px.
			    float scale = this.getResources().getDisplayMetrics().density;
			    int _padding = (int) (10 * scale + 0.5f);
			    _layout.setPadding(0, _padding, 0, 0);
			    
			    TableRow _row=new TableRow(this);
			    TextView _view=new TextView(this);
			    LinearLayout _textLayout=new LinearLayout(this);
			    _textLayout.setOrientation(LinearLayout.VERTICAL);
			    _textLayout.setPadding(_padding, _padding, _padding, _padding);
			    // The heading goes into _textLayout above the table, not inside it.
			    _view.setText("Roots of the Polynomial Equations :");
			    _view.setTextColor(Color.WHITE);
			    _textLayout.addView(_view);
			    // One table row per kept root, made of three text views: real part, the literal "
			    // + i ", and the imaginary part.
			    for(int i=0;i<rootCount;i++)
			    {			    	
			    	_row=new TableRow(this);
			    	_view=new TextView(this);
			    	// The rounded text is parsed back to a double and printed with
			    	// Double.toString, so 0.123456789 shows as (0.12345679) and 2 as (2.0); values
			    	// of 1e7 or more come out in exponent form, e.g. (1.23456789E7).
			    	_view.setText("("+ Double.valueOf(rootFormat.format(root[i].getReal()))+")" );
			    	_view.setTextColor(Color.WHITE);
			    	_row.addView(_view);
			    	
			    	_view=new TextView(this);
			    	_view.setText(" + i ");
			    	_view.setTextColor(Color.WHITE);
			    	_row.addView(_view);		    	
			    	
			    	_view=new TextView(this);
			    	_view.setText("("+ Double.valueOf(rootFormat.format(root[i].getImaginary()))+")");
			    	_view.setTextColor(Color.WHITE);
			    	_row.addView(_view);
			    			    	
			    	_layout.addView(_row);
			    }
			    _textLayout.addView(_layout);
			    

			    
			    // Weights of 3 to 1 between the address field and the button, both filling the
			    // width; the field gets a 7 dp top gap from the table and the button no margins.
			    _emailParams = new LinearLayout.LayoutParams(
			        ViewGroup.LayoutParams.FILL_PARENT,
			        ViewGroup.LayoutParams.FILL_PARENT, 3.0f);
			    
			    _btnParams = new LinearLayout.LayoutParams(
			        ViewGroup.LayoutParams.FILL_PARENT,
			        ViewGroup.LayoutParams.FILL_PARENT, 1.0f);
			    
			    // Always 0 px, since 0 * scale + 0.5 truncates to 0 for any density; the 7 dp
			    // margin is converted the same way, giving 14 px at density 2.0.
			    int _noMargin = (int) (0 * scale + 0.5f);
			    int _topMargin = (int) (7 * scale + 0.5f);
			    
			    _btnParams.setMargins(_noMargin, _noMargin, _noMargin, _noMargin);
			    _emailParams.setMargins(_noMargin, _topMargin, _noMargin, _noMargin);
			    
			    EditText _txtEmail = new EditText(this);
			    // Fixed id so the click handler can find this field again with
			    // findViewById(25008); both numbers must stay equal.
			    _txtEmail.setId(25008);			    
			    _txtEmail.setLayoutParams(_emailParams);
			    _txtEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			    
			    
			    Button _btn =  new Button(this);
			    _btn.setText("Send Email");
			    _btn.setBackgroundResource(R.drawable.styledbutton);
			    _btn.setTextColor(Color.WHITE);
			    _btn.setLayoutParams(_btnParams);
			    _btn.setOnClickListener(new View.OnClickListener() {
		    		
					@Override
					public void onClick(View v) {
						
						// Built on each click from the captured coefficients and roots, with the
						// same rounding as the table; it is HTML, turned into styled text by
						// Html.fromHtml below.
						String _body = "<b>Given Polynomial Equation</b> <br/><br/> " + GetEquation(_array) + GetRoots(root,rootCount) + "<br/><br/><br/><br/>Thanks For Using Polynomial Equation Solver<br/>Exampledev Studio<br/><a href=http://www.exampledev.example >Visit Our Website</a>";
						
						Intent intent = new Intent(android.content.Intent.ACTION_SEND);					     
					   	intent.setType("text/plain");
					   	// Read at click time, so whatever the user has typed by then is used; it
					   	// is wrapped in a one-element array because EXTRA_EMAIL takes a String
					   	// array.
					   	EditText _address =(EditText) findViewById(25008);
					   	intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{_address.getText().toString()});
					   	intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Polynomial Equation Solver");
					   	intent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(_body));
					   	// A chooser lets the user pick which app sends the text/plain message.
					   	startActivity(Intent.createChooser(intent, "Send email..."));
					   	
					}
				});
			    
			    
			    
			    _textLayout.addView(_txtEmail);
			    _textLayout.addView(_btn);			    
			    

			    _scrollView.addView(_textLayout);
			    // The view tree is complete before it becomes the content; the prompt logic below
			    // runs after this, so a dialog appears over the finished screen.
			    setContentView(_parent);
			    
			    
				SharedPreferences _prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor _edi=_prefs.edit();
				// First visit with extras: store Visit=1 and clear every flag, without showing a
				// prompt or advancing the counter.
				if(!_prefs.contains("Visit"))
				{
					_edi.putInt("Visit", 1);
					_edi.putBoolean("Never", false);
					_edi.putBoolean("NeverTW", false);
					_edi.putBoolean("NeverFB", false);
					_edi.putBoolean("First", false);
					_edi.putBoolean("FirstTW", false);
					_edi.putBoolean("FirstFB", false);
					_edi.commit();
				}
				else
				{
					// Creation n reads n-1: the first one only stored 1, the second reads 1 and
					// stores 2, so the value 10 is seen on the eleventh creation with extras.
					int _visits = _prefs.getInt("Visit", 1);
					
					// Prompts are only considered while the count is at most 53; later visits
					// still advance the counter but show nothing. Up to 53 the multiples of 10, 13
					// and 17 never coincide, so a visit shows at most one prompt.
					if(_visits <=53)
					{
								
						if(!_prefs.getBoolean("Never", false))
						{
							// Rating prompt on counts 10, 20, 30, 40 and 50.
							if(_visits % 10 ==0)
							{
								// The first rating prompt omits the Never button; "First" is set
								// right after, so every later one is the full variant.
								if(!_prefs.getBoolean("First", false))
								{
									showDialog(FIRST_RATING_DIALOG);
									_edi.putBoolean("First", true);
									_edi.commit();
								}
								else
								{
									showDialog(RATING_DIALOG);
								}
							}
						}
						
						if(!_prefs.getBoolean("NeverFB", false))
						{
							// Facebook prompt on counts 13, 26, 39 and 52, with the same
							// first-then-full order via "FirstFB".
							if(_visits % 13 ==0)
							{
								if(!_prefs.getBoolean("FirstFB", false))
								{
									showDialog(FIRST_FB_DIALOG);
									_edi.putBoolean("FirstFB", true);
									_edi.commit();
								}
								else
								{
									showDialog(FB_DIALOG);
								}
							}
						}
						
						if(!_prefs.getBoolean("NeverTW", false))
						{
							// Twitter prompt on counts 17, 34 and 51, using "FirstTW" in the same
							// way.
							if(_visits % 17 ==0)
							{
								if(!_prefs.getBoolean("FirstTW", false))
								{
									showDialog(FIRST_TW_DIALOG);
									_edi.putBoolean("FirstTW", true);
									_edi.commit();
								}
								else
								{
									showDialog(TW_DIALOG);
								}
							}
						}
					}
					// Advanced on every visit after the first, whether or not a prompt was shown.
					_edi.putInt("Visit", _visits+1);
					_edi.commit();
				}
		    
		  }		  
	  }	  
	  
	  /**
	   * Returning true makes the inflated result menu visible.
	   */
	  @Override
	     public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
		  getSupportMenuInflater().inflate(R.menu.result, menu);
	        return true;
	     }
	 
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Every menu selection goes to MenuUtil.handleMenuOption, whose return value is passed
	        // back unchanged.
	        return MenuUtil.handleMenuOption(this, item);
	   }
	    
	    /**
	     * Builds the roots part of the email body as HTML: a bold heading, then one line per root
	     * in the form (real) + i (imaginary), rounded like the on-screen table. rootCount must not
	     * exceed root.length.
	     */
	    public String GetRoots(Complex[] root,int rootCount)
	    {
	    	String _html = "<br/><b>Roots of Polynomial Equations</b><br/><br/>";
	    	DecimalFormat rootFormat = new DecimalFormat("#.########", DecimalFormatSymbols.getInstance(Locale.ROOT));
	    	
	    	for(int i=0;i<rootCount;i++)
		    {			    			
		    	_html +=  "("+ Double.valueOf(rootFormat.format(root[i].getReal()))+")"  + " + i ";		    	
		    			    	
		    	_html += "("+ Double.valueOf(rootFormat.format(root[i].getImaginary()))+")<br/>";	    	
		    	
		    }
	    	
	    	return _html;
	    }
	    
	    /**
	     * Writes the polynomial as HTML with the highest power first; for example {-1, 0, 1} gives
	     * 1.0x^2+0.0x^1-1.0x^0 = 0, each exponent in sup and small tags. It works in two passes:
	     * placeholders first, then each is replaced by its signed coefficient.
	     */
	    public String GetEquation(double[] _array)
	    {
	    	String _value = "";
	    	// Both start at the degree: _count walks down while placing placeholders and later
	    	// walks up as the coefficient index, while _degree stays fixed to spot the leading
	    	// term.
	    	int _count = _array.length -1;
	    	int _degree = _array.length -1;		    		    	
	    	
	    	// Build one placeholder term per coefficient, highest power first
	    	for(double coefficient :  _array)
	    	{
	    		// Each placeholder is I, the power and x, e.g. I2x for x^2; the trailing x keeps
	    		// I1x from matching inside I10x once the degree reaches 10.
	    		_value += "I" + _count + "x<sup><small>" + _count + "</small></sup>";
	    		_count --;
	    	}
	    	// Reset so the second pass pairs array index i with placeholder I{i}x, matching the
	    	// low-to-high order the solver reads.
	    	_count =0;
	    	
	    	for(double coefficient :  _array)
	    	{
	    		// Non-negative coefficients need an explicit plus sign, except the leading term,
	    		// which opens the string.
	    		if(coefficient >= 0)
	    		{
	    			if( _count == _degree )
	    				_value = _value.replace("I" + _count + "x",coefficient + "x");
	    			else
	    				_value = _value.replace("I" + _count + "x","+" + coefficient + "x");
	    				
	    		}
	    		else
	    		{
	    			// Negative values carry their own minus sign from string conversion, so they
	    			// replace the placeholder as they are, the leading one included.
	    			_value = _value.replace("I" + _count + "x",coefficient + "x");
	    		}
	    		_count ++;
	    	}
	    	
	    	// Closes the equation; the email body appends the GetRoots output right after this.
	    	_value += " = 0 <br/>";
	    	
	    	return _value;
	    }
	}
