package social.mediabanner.designer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.text.Layout;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import com.jabistudio.androidjhlabs.filter.SmartBlurFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;
import com.winsontan520.WScratchView;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.imagesticker.DrawableStickerImage;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.stickers.Sticker;
import social.mediabanner.designer.stickers.StickerListModel;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.stickers.TextSticker;
import social.mediabanner.designer.utils.FixedAspectRatioFrameLayout;
import social.mediabanner.designer.utils.Utils;

public class EditorActivity extends Activity implements RecyclerViewItemClickListener,
		  StickerView.OnStickerOperationListener,
		  StickerImageView.OnStickerImageOperationListener {

	public static ArrayList<TextSticker> TextStickerList = new ArrayList<>();
	public static ArrayList<StickerListModel> StickerList = new ArrayList<>();
	FixedAspectRatioFrameLayout flEditor;
	StickerView stickerView;
	StickerImageView stickerImageView;
	String ImageSize,Tital;
	static Bitmap outputBitmap,scaledBitmap;
	 ImageView ivPhotoImages;

	private String applicationName;

	Bitmap mybits,bmp,bit,imgoverbitmap,ShapBitmap;
	private WScratchView scratchView;




	private Bitmap ScaleImageSize(Bitmap bitmap) {

		Bitmap scaleBitmap = null;

		// ImageSize must be "WIDTHxHEIGHT", e.g. "1080x1920" gives 1080 and 1920; without an "x"
		// or with non-digits this throws.
		String str[] = ImageSize.split("x");
		int Width = Integer.parseInt(str[0]);
		int Height = Integer.parseInt(str[1]);

		// Every case, default included, scales to the same Width and Height, so Tital never
		// changes the result; it must be non-null, because a switch on a null String throws.
		switch (Tital) {

			case "Create Your Own":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Blog Graphic":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Twitter Header":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Youtube Channel Art":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Tumblr Graphic":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Etsy Cover":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Sound Cloud Banner":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Twitter Post":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Instagram Post":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Instagram Story":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Facebook Post":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Facebook Cover":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Facebook Avatar":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Facebook Cover Mobile":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Facebook Canvas":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Whatsapp Story":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Linkedin Banner":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Snapchat Geo Filter":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Email Header":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Google My Business":
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width,Height, false);
				break;

			case "Etsy Shop Icon":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Small Cards":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Pinterest Graphic":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Youtube Thumbnail":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Facebook Event Cover":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Facebook Group Cover":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Invitations":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Greetings":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Photo Collage":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Festival Posts":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;
			case "Desktop Wallpaper":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Blog Title":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Blog Image":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			case "Tumblr Graphics":

				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;

			default:
				scaleBitmap = Bitmap.createScaledBitmap(bitmap, Width, Height, false);
				break;
		}

		return scaleBitmap;
	}



	private void refreshGallery(File file) {
		// Asks the media scanner to index the written file so it shows up in the gallery.
		Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		intent.setData(Uri.fromFile(file));
		sendBroadcast(intent);
	}


	/**
	 * The millisecond prefix keeps file names apart between saves, e.g. "<millis>_Facebook
	 * Cover.png" under a folder named after applicationName.
	 */
	public String getOutPutPath() {
		return Environment.getExternalStorageDirectory() + "/" + applicationName + "/" + System.currentTimeMillis() + "_"+Tital+".png";
	}


	public Bitmap getFrameBitmap() {
		flEditor.postInvalidate();
		flEditor.setDrawingCacheEnabled(true);
		flEditor.buildDrawingCache();
		// Must be taken before destroyDrawingCache on the next line frees the cache.
		Bitmap bitmap = Bitmap.createBitmap(flEditor.getDrawingCache());
		flEditor.destroyDrawingCache();
		return bitmap;
	}


	/**
	 * Returns asset paths with the folder prefixed, e.g. "frames" and "a.png" give "frames/a.png";
	 * an empty folder gives an empty array.
	 */
	private String[] getNames(String dir) {
		String[] files = null;
		try {

			files = getAssets().list(dir);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		for (int a = 0; a < files.length; a++) {
			files[a] = dir + "/" + files[a];
		}
		return files;
	}


	/**
	 * showIcons and showBorder are static, so this hides handles and borders on every StickerView,
	 * not only this one.
	 */
	public void TextStickerInvisible() {
		StickerView.showIcons = false;
		StickerView.showBorder = false;
		stickerView.invalidate();
	}


	public void TextStickervisible() {
		StickerView.showIcons = true;
		StickerView.showBorder = true;

		stickerView.invalidate();
	}


	/**
	 * Static flags, shared by all StickerImageView instances.
	 */
	public void ImageStickerInvisible() {
		StickerImageView.showIcons = false;
		StickerImageView.showBorder = false;
		stickerImageView.invalidate();
	}


	public void ImageStickervisible() {
		StickerImageView.showIcons = true;
		StickerImageView.showBorder = true;
		stickerImageView.invalidate();
	}


	protected void setImageSticker(Bitmap bitmap) {
		stickerImageView.setLocked(false);
		stickerImageView.setConstrained(true);

		BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
		stickerImageView.addSticker(new DrawableStickerImage(drawable), 2);

		StickerImageView.showIcons = true;
		StickerImageView.showBorder = true;
		stickerImageView.invalidate();
	}

	protected void setAlphabateSticker(Bitmap bitmap) {
		stickerImageView.setLocked(false);
		stickerImageView.setConstrained(true);

		BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
		stickerImageView.addSticker(new DrawableStickerImage(drawable), 6);

		StickerImageView.showIcons = true;
		StickerImageView.showBorder = true;
		stickerImageView.invalidate();
	}

	protected void setPoetryTExtsticker() {
		stickerView.setLocked(false);
		stickerView.setConstrained(true);

		TextSticker imgsticker = new TextSticker(this);
		// Style comes from FontText_Activity's static fields and the text from
		// MainPoetry_Activity.getShayari(); unlike setTextSticker, no multicolour shader is set.
		imgsticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
		Log.e("edit",""+MainPoetry_Activity.getShayari());

		imgsticker.setText(MainPoetry_Activity.getShayari());
		imgsticker.setTextColor(FontText_Activity.color);
		imgsticker.setTypeface(FontText_Activity.face);
		imgsticker.setAlpha(FontText_Activity.alpha);
		imgsticker.setTextSize(FontText_Activity.size);
		imgsticker.setTextShadowAngle(FontText_Activity.x, FontText_Activity.y);
		imgsticker.setTextShadowBlur(FontText_Activity.shadoRediuse);
		imgsticker.setTextShadowColor(FontText_Activity.shadowcolor);


		imgsticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
		imgsticker.resizeText();
		TextStickerList.add(imgsticker);
		stickerView.addSticker(imgsticker);
		StickerListModel stickerListModel = new StickerListModel();
		stickerListModel.setStickers(stickerView);
		stickerListModel.setIsTextSticker(true);
		StickerList.add(stickerListModel);
		Log.e("TextStickerList==>", TextStickerList.size() + "");



		StickerView.showIcons = true;
		StickerView.showBorder = true;


		stickerView.invalidate();



	}

	/**
	 * Takes text and style from FontText_Activity's static fields, so edit, Mutilne_cb and the
	 * style values must already be set.
	 */
	protected void setTextSticker() {
		stickerView.setLocked(false);
		stickerView.setConstrained(true);

		TextSticker imgsticker = new TextSticker(this);
		imgsticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
		Log.e("edit",""+FontText_Activity.edit.getText().toString());

		imgsticker.setText(FontText_Activity.edit.getText().toString());
		imgsticker.setTextColor(FontText_Activity.color);
		imgsticker.setTypeface(FontText_Activity.face);
		imgsticker.setAlpha(FontText_Activity.alpha);
		imgsticker.setTextSize(FontText_Activity.size);
		imgsticker.setTextShadowAngle(FontText_Activity.x, FontText_Activity.y);
		imgsticker.setTextShadowBlur(FontText_Activity.shadoRediuse);
		imgsticker.setTextShadowColor(FontText_Activity.shadowcolor);

		// The multicolour flag and second colour have to be set before setshader, which is called
		// in both branches.
		if (FontText_Activity.Mutilne_cb.isChecked()) {
			imgsticker.setMulticolor(true);
			imgsticker.setTextcolor2(FontText_Activity.color2);
			imgsticker.setshader();
		} else {
			imgsticker.setMulticolor(false);
			imgsticker.setshader();
		}


		imgsticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
		// Runs after text, size and typeface are set, since they decide the sticker size.
		imgsticker.resizeText();
		TextStickerList.add(imgsticker);
		stickerView.addSticker(imgsticker);
		StickerListModel stickerListModel = new StickerListModel();
		// The model stores the whole stickerView, not the new sticker. Both lists are static, so
		// they outlive this activity and grow by one entry per added sticker.
		stickerListModel.setStickers(stickerView);
		stickerListModel.setIsTextSticker(true);
		StickerList.add(stickerListModel);
		Log.e("TextStickerList==>", TextStickerList.size() + "");



		StickerView.showIcons = true;
		StickerView.showBorder = true;


		stickerView.invalidate();



	}

	private void SetMaskInSticker(String imgWrapStringPath) {
		// Does nothing until ShapBitmap has been set.
		if (ShapBitmap != null) {
			setImageSticker(Utils.getMaskFromImagePathTriangle(this, imgWrapStringPath, ShapBitmap));
		}
	}


	@Override
	public void onStickerDoubleTapped(Sticker sticker) {
		Intent intent = new Intent(EditorActivity.this, FontText_Activity.class);
		// Looks up the sticker being handled, not the tapped argument; indexOf gives -1 when it is
		// not in the static list, and the check below then skips it.
		int stickerPos = StickerView.stickers.indexOf(stickerView.handlingSticker);


		if (stickerPos >= 0 && StickerView.stickers.get(stickerPos)!= null && StickerView.stickers.get(stickerPos) instanceof TextSticker) {

			Log.e("Fonts Flagdone=1", "1");
			TextSticker textSticker = (TextSticker) StickerView.stickers.get(stickerPos);
			intent.putExtra("Msg", textSticker.getText());
			// Copies the sticker's style into FontText_Activity's static fields so the editor
			// opens with the current values; the text travels in the "Msg" extra.
			FontText_Activity.color = textSticker.getTextColor();
			FontText_Activity.size = (int) textSticker.getTextsize();
			FontText_Activity.face = textSticker.getTypeFace();
			FontText_Activity.alpha = textSticker.getTextAlpha();
			FontText_Activity.color2 = textSticker.getTextcolor2();
			FontText_Activity.shadowcolor = textSticker.getshadowColor();
			intent.putExtra("lineCount", textSticker.getLineCount());
			Log.e("Multi", textSticker.isMultcolor() + "");
			// "isfrommulti" is only added when true, so the editor has to treat a missing extra as
			// false.
			if (textSticker.isMultcolor())
				intent.putExtra("isfrommulti", true);

			FontText_Activity.x = textSticker.getshadowX();
			FontText_Activity.y = textSticker.getshadowY();

			// Request code 4 identifies the returning result.
			startActivityForResult(intent, 4);

		}

	}

	/**
	 * Returns null when the asset cannot be opened or is not a decodable image.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String fileName) {
		AssetManager assetManager = context.getAssets();
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(assetManager.open(fileName));
			if (bitmap == null) Log.e("null", "null");
		} catch (final IOException e) {
			bitmap = null;
		}
		return bitmap;
	}



	/**
	 * Needs mybits set; its size fixes the size of every intermediate bitmap here.
	 */
	public void deFault_blur() {
		Utils.tempbitmap = mybits;
		imgoverbitmap = scratchView.getBitmap();
		imgoverbitmap = scaleBitmap(imgoverbitmap, mybits.getWidth(), mybits.getHeight());
		bmp = Bitmap.createBitmap(mybits.getWidth(), mybits.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		ivPhotoImages.setDrawingCacheEnabled(true);
		ivPhotoImages.buildDrawingCache();
		bit = ivPhotoImages.getDrawingCache();
		bit = scaleBitmap(bit, mybits.getWidth(), mybits.getHeight());
		// The photo is drawn first and the scratch layer on top, so scratched strokes cover the
		// photo in the composite that gets blurred.
		canvas.drawBitmap(bit, 0, 0, null);
		canvas.drawBitmap(imgoverbitmap, 0, 0, null);
		outputBitmap = blurImage(bmp, 0);
		outputBitmap = Bitmap.createScaledBitmap(outputBitmap, mybits.getWidth(), mybits.getHeight(), false);
		ivPhotoImages.setImageBitmap(outputBitmap);
		// The image view shows the blurred result while the scratch view gets the unblurred
		// composite bmp.
		scratchView.resetView();
		scratchView.setScratchAll(false);
		scratchView.setScratchBitmap(bmp);
		int h = bmp.getHeight();
		int w = bmp.getWidth();

		ivPhotoImages.setDrawingCacheEnabled(false);
	}



	/**
	 * Scales width and height independently, so the aspect ratio is not kept: 200x100 to 400x400
	 * scales x by 2 and y by 4. Each call replaces the static scaledBitmap.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
		scaledBitmap = Bitmap.createBitmap(wantedWidth, wantedHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(scaledBitmap);
		Matrix m = new Matrix();
		m.setScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight());
		canvas.setMatrix(m);
		canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
		return scaledBitmap;
	}

	private Bitmap blurImage(Bitmap originalBitmap, int filter_number) {
		int width = originalBitmap.getWidth();
		int height = originalBitmap.getHeight();
		int scaleSize = 8;
		// Shrinks by 8 before blurring so the filter runs on 1/64 of the pixels, e.g. 1080x1920
		// becomes 135x240; integer division drops any remainder, and a side under 8 pixels gives
		// size 0, which createBitmap rejects.
		Bitmap bitmap = Bitmap.createBitmap((int) (width / scaleSize), (int) (height / scaleSize), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.scale(1.0f / (float) scaleSize, 1.0f / (float) scaleSize);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(originalBitmap, 0, 0, paint);
		originalBitmap = null;
		// Only 0 runs the smart blur; any other value keeps just the softening from shrinking and
		// enlarging again.
		if (filter_number == 0) {
			originalBitmap = JHLabs_MotionType1Blur(bitmap);
		} else {
			originalBitmap = bitmap;
		}
		originalBitmap = getResizedBitmap(originalBitmap, width, height, true);
		return originalBitmap;
	}

	/**
	 * The first size argument is the height and the second the width; the scale factors are the
	 * new size divided by the current size, and the result goes into the shared outputBitmap
	 * field.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth, boolean bool) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / ((float) width);
		float scaleHeight = ((float) newHeight) / ((float) height);
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		outputBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
		return outputBitmap;
	}

	/**
	 * Radius 2 applies to the 1/8 size image, so the visible blur is about eight times wider once
	 * scaled back up. The result is stored as ARGB_4444.
	 */
	protected Bitmap JHLabs_MotionType1Blur(Bitmap sentBitmap) {
		int w = sentBitmap.getWidth();
		int h = sentBitmap.getHeight();
		sentBitmap = ThumbnailUtils.extractThumbnail(sentBitmap, w, h);
		int[] currentPixels = AndroidUtils.bitmapToIntArray(sentBitmap);
		SmartBlurFilter sfilter = new SmartBlurFilter();
		sfilter.setHRadius(2);
		sfilter.setRadius(2);
		// The pixel array holds w*h values in row order, matching the width and height handed to
		// createBitmap.
		int[] dest = sfilter.filter(currentPixels, w, h);
		Bitmap bitmap = Bitmap.createBitmap(dest, w, h, Bitmap.Config.ARGB_4444);
		return bitmap;
	}
}
