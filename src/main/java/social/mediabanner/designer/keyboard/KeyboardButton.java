/*
 * Sizes an on-screen keyboard key for the device it runs on. Both setLayoutParams overloads read
 * the display size in pixels and walk a fixed table of known widths, each paired with a minimum
 * height. Each gives the key LinearLayout params with the chosen height and the keypressall
 * background. The two-argument form fixes the side margins per screen and also styles the label
 * text. The four-argument form takes the side margins from its caller and leaves the text style
 * alone.
 */
package social.mediabanner.designer.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.LinearLayout;

import social.mediabanner.designer.R;

/**
 * Button subclass whose three constructors pass straight to Button; all sizing happens through the
 * setLayoutParams overloads.
 */
public class KeyboardButton extends Button {
	public KeyboardButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public KeyboardButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyboardButton(Context context) {
		super(context);
	}

	// Key height and margins are picked from the screen size in pixels.
	public void setLayoutParams(int width, int height) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float widthPixel=metrics.widthPixels;
		float heightPixels=metrics.heightPixels;
		// Branches are tried top to bottom and the first match wins: the width must equal a listed
		// value exactly, while the height only has to exceed a bound. A 1080x1920 screen fails the
		// 1440 and 768 tests and lands on the 1080 branch, giving keys 130 px high with 5 px
		// margins. A 720x1280 screen matches no width and falls to the final else.
		if(widthPixel == 1440 && heightPixels>2300) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 130);
			params.setMargins(5, 0, 5, 0);
			// This call takes a LayoutParams, so it resolves to View.setLayoutParams rather than
			// to either overload here.
			setLayoutParams(params);
			setBackgroundResource(R.drawable.keypressall);
		}
		else if(widthPixel == 768 && heightPixels>1150){
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 90);
			params.setMargins(4, 0, 4, 0);
			setLayoutParams(params);
			setBackgroundResource(R.drawable.keypressall);
			// This branch, like the 1080 and 1200 ones, also zeroes the padding; the other
			// branches keep the button's default padding.
			setPadding(0,0,0,0);
		}

		else if(widthPixel == 1080 && heightPixels>1750){
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 130);
			params.setMargins(5, 0, 5, 0);
			setLayoutParams(params);
			setBackgroundResource(R.drawable.keypressall);
			setPadding(0,0,0,0);
		}
		else if(widthPixel == 1200 && heightPixels>1750){
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 130);
			params.setMargins(5, 0, 5, 0);
			setLayoutParams(params);
			setBackgroundResource(R.drawable.keypressall);
			setPadding(0,0,0,0);
		}
		else if(widthPixel == 800 && heightPixels>1050) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 90);
			params.setMargins(4, 0, 4, 0);
			setLayoutParams(params);
			setBackgroundResource(R.drawable.keypressall);
		}
		else if(widthPixel == 480 && heightPixels>650) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 70);
			params.setMargins(3, 0, 3, 0);
			setLayoutParams(params);
			setBackgroundResource(R.drawable.keypressall);
		}
		else if(widthPixel == 540 && heightPixels>900) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 70);
			params.setMargins(3, 0, 3, 0);
			setLayoutParams(params);
			setBackgroundResource(R.drawable.keypressall);
		}
		else if(widthPixel == 1536 && heightPixels>1800) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 90);
			params.setMargins(4, 0, 4, 0);
			setLayoutParams(params);
			setBackgroundResource(R.drawable.keypressall);
		}
		else if(widthPixel == 2560 && heightPixels>1400) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 120);
			params.setMargins(5, 0, 5, 0);
			setLayoutParams(params);
			setBackgroundResource(R.drawable.keypressall);
		}
		else if(widthPixel == 240 && heightPixels>280) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 70);
			params.setMargins(3, 0, 3, 0);
			setLayoutParams(params);
			setBackgroundResource(R.drawable.keypressall);
		}
		else {
			// Any unlisted size gets keys 100 px high with 4 px side margins; width is kept in
			// every branch.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 100);
			params.setMargins(4, 0, 4, 0);
			setLayoutParams(params);
			setBackgroundResource(R.drawable.keypressall);
		}
		

		// Applied after whichever branch ran: white label text with a black shadow of radius 2,
		// offset 1 px right and 4 px down.
		setTextColor(Color.WHITE);
		setShadowLayer(2, 1, 4, Color.BLACK);
	}
	
	// Key height is picked from the screen size; margins come from leftMargin and rightMargin.
	public void setLayoutParams(int width, int height,int leftMargin,int rightMargin) {
		// Same size table as the two-argument version but with other heights, e.g. 1440 wide gives
		// 180 here against 130 there. A 1080x1920 screen gets 150 px keys with margins leftMargin and
		// rightMargin.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float widthPixel=metrics.widthPixels;
		float heightPixels=metrics.heightPixels;
		int layoutHeight = 60;
		if(widthPixel == 1440 && heightPixels>2300) {
			layoutHeight = 180;
		}
		else if(widthPixel == 768 && heightPixels>1150){
			layoutHeight = 80;
		}

		else if(widthPixel == 1080 && heightPixels>1750){
			layoutHeight = 150;
		}
		else if(widthPixel == 1200 && heightPixels>1750){
			layoutHeight = 150;
		}
		else if(widthPixel == 800 && heightPixels>1050) {
			layoutHeight = 80;
		}
		else if(widthPixel == 480 && heightPixels>650) {
			layoutHeight = 60;
		}
		else if(widthPixel == 540 && heightPixels>900) {
			layoutHeight = 60;
		}
		else if(widthPixel == 1536 && heightPixels>1800) {
			layoutHeight = 80;
		}
		else if(widthPixel == 2560 && heightPixels>1400) {
			layoutHeight = 150;
		}
		else if(widthPixel == 240 && heightPixels>280) {
			layoutHeight = 60;
		}
		else {
			layoutHeight = 100;
		}
		// Top and bottom margins are zero; only the sides use the caller's values.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, layoutHeight);
		params.setMargins(leftMargin, 0, rightMargin, 0);
		setLayoutParams(params);
		setBackgroundResource(R.drawable.keypressall);
		// Padding is cleared so the label can use the whole key; text colour and shadow are not
		// touched here.
		setPadding(0,0,0,0);
	}
}
