/*
 * Lets the user brush blur onto a bitmap received through Utils.Bluretempbitmap, then hands the
 * edited, trimmed result back through the same static field before finishing with RESULT_OK. On
 * start, a do-nothing AsyncTask shows a progress dialog. After imglow is laid out, deFault_blur
 * flattens the image, shows a blurred version in imglow and makes the sharp composite the
 * WScratchView layer above it. Brush size comes from eight preset buttons or the seek bar, and
 * undo and redo move stroke paths between the scratch view's list and moldPathList. On Ok, the
 * blurred base and the scratch layer are flattened at source size and transparent borders are cut
 * off. Several helpers store their results in static Bitmap fields, so each call replaces the
 * previous result.
 */
package social.mediabanner.designer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.jabistudio.androidjhlabs.filter.SmartBlurFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;
import com.winsontan520.WScratchView;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.utils.AdsUtils;
import social.mediabanner.designer.utils.Utils;

/**
 * Input and output both pass through Utils statics, so a caller must set Utils.Bluretempbitmap
 * before starting this activity and read it back after RESULT_OK.
 */
public class BlurDrawActivity extends Activity {
    private WScratchView scratchView;
    private Bitmap selectedImg;
    int fl_height, fl_width;
    ProgressDialog pd;
    /**
     * sourceBitmap is the input image and bmp the flattened composite; baseBitmap and
     * imgoverbitmap hold the two layers after they are scaled to source size for flattening.
     */
    Bitmap bmp, baseBitmap, imgoverbitmap, sourceBitmap;
    ImageView imglow, redo, undo;
    FrameLayout flEditor;
    int w, h;
    DisplayMetrics displayMetrics;
    /**
     * Static, so these are shared across instances and replaced by each call of doGreyscale,
     * getResizedBitmap and scaleBitmap respectively.
     */
    static Bitmap bmOut, outputBitmap, scaledBitmap;
    private LinearLayout llDraw;

    ImageView Ok, back;
    private SeekBar seekbarBlur;
    ImageView checkT1, checkT2, checkT3, checkT4, checkT5, checkT6, checkT7, checkT8;
    RelativeLayout relT1, relT2, relT3, relT4, relT5, relT6, relT7, relT8;
    /**
     * Redo stack: undo pushes the stroke it removes from scratchView.mPathList here, and redo pops
     * it back.
     */
    public List<Path> moldPathList = new ArrayList();
    /**
     * Both flags are set back to false by deFault_blur.
     */
    public boolean gry_clicked = false, reset_clicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why the window setup runs
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
        }

        // Utils.rotate picks both the locked orientation and the layout, so every id looked up in
        // Initialization must exist in both layouts.
        if (Utils.rotate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.activity_blur_draw_roted);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_blur_draw);
        }

        // Determine screen size
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        h = displayMetrics.heightPixels;
        w = displayMetrics.widthPixels;
        // Initialize FrameLayout dimension
        fl_height = 702;
        fl_width = 698;
        // Scaled from a 720 by 1280 reference with multiplication first to keep integer precision;
        // a 1080 by 1920 screen gives 1047 wide and 1053 high.
        fl_height = h * 702 / 1280;
        fl_width = w * 698 / 720;
        // The Ok handler writes its result to this same field, so the caller reads the edited
        // image back from where it put the input.
        sourceBitmap = Utils.Bluretempbitmap;

        Initialization();
        // doInBackground does no work, so all loading happens on the UI thread, in onPostExecute
        // and once imglow is laid out.
        // Initialization must run first because onPreExecute and onPostExecute use its views.
        new loadBlureimage().execute(sourceBitmap);
        // ClikeLisener calls seekbarBlur.setProgress(30) before attaching its listener, so that
        // call leaves the reveal size alone; the starting size comes from relT4.performClick
        // below.
        ClikeLisener();
        BlurbuttonclikeLisener();
        // Sets the editor frame's size in pixels to the bitmap's width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                sourceBitmap.getWidth(), sourceBitmap.getHeight());
        flEditor.setLayoutParams(params);
        // Must follow BlurbuttonclikeLisener, because performClick only fires a listener that is
        // already attached; it sets reveal size 40 and shows the fourth check mark.
        relT4.performClick();
        AdsUtils.loadStartAppInterstitialAds(this);
        RelativeLayout adContainter = (RelativeLayout) findViewById(R.id.ad_container);
        AdsUtils.loadStartAppBannerAds(getApplicationContext(), adContainter);
    }


    /**
     * Each preset sets a reveal size of ten times its index, from 10 for relT1 to 80 for relT8,
     * and marks itself through setCheckOnText.
     */
    private void BlurbuttonclikeLisener() {
        relT1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scratchView.setRevealSize(10);
                setCheckOnText(1);
            }
        });
        relT2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scratchView.setRevealSize(20);
                setCheckOnText(2);
            }
        });
        relT3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scratchView.setRevealSize(30);
                setCheckOnText(3);
            }
        });
        relT4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scratchView.setRevealSize(40);
                setCheckOnText(4);
            }
        });
        relT5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scratchView.setRevealSize(50);
                setCheckOnText(5);
            }
        });
        relT6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scratchView.setRevealSize(60);
                setCheckOnText(6);
            }
        });
        relT7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scratchView.setRevealSize(70);
                setCheckOnText(7);
            }
        });
        relT8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scratchView.setRevealSize(80);
                setCheckOnText(8);
            }
        });
    }

    /**
     * Hides all eight check marks, then shows only the one whose index equals i; a value outside 1
     * to 8 leaves all of them hidden.
     */
    private void setCheckOnText(int i) {
        checkT1.setVisibility(View.INVISIBLE);
        checkT2.setVisibility(View.INVISIBLE);
        checkT3.setVisibility(View.INVISIBLE);
        checkT4.setVisibility(View.INVISIBLE);
        checkT5.setVisibility(View.INVISIBLE);
        checkT6.setVisibility(View.INVISIBLE);
        checkT7.setVisibility(View.INVISIBLE);
        checkT8.setVisibility(View.INVISIBLE);
        if (i == 1) {
            checkT1.setVisibility(View.VISIBLE);
        }
        if (i == 2) {
            checkT2.setVisibility(View.VISIBLE);
        }
        if (i == 3) {
            checkT3.setVisibility(View.VISIBLE);
        }
        if (i == 4) {
            checkT4.setVisibility(View.VISIBLE);
        }
        if (i == 5) {
            checkT5.setVisibility(View.VISIBLE);
        }
        if (i == 6) {
            checkT6.setVisibility(View.VISIBLE);
        }
        if (i == 7) {
            checkT7.setVisibility(View.VISIBLE);
        }
        if (i == 8) {
            checkT8.setVisibility(View.VISIBLE);
        }
    }

    private void ClikeLisener() {
        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flattening matches deFault_blur: both layers are scaled to the source size and
                // drawn base first, so the scratch layer covers the blurred base wherever its
                // pixels are opaque.
                imgoverbitmap = scratchView.getBitmap();
                imgoverbitmap = scaleBitmap(imgoverbitmap,sourceBitmap.getWidth(),sourceBitmap.getHeight());
                bmp = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                // The drawing cache holds imglow at its on-screen size, which is why the next
                // lines rescale it to the source size.
                imglow.setDrawingCacheEnabled(true);
                imglow.buildDrawingCache();
                baseBitmap = imglow.getDrawingCache();
                baseBitmap = scaleBitmap(baseBitmap,sourceBitmap.getWidth(),sourceBitmap.getHeight());
                canvas.drawBitmap(baseBitmap, 0, 0, null);
                canvas.drawBitmap(imgoverbitmap, 0, 0, null);
                imglow.setImageBitmap(bmp);
                selectedImg = getFrameBitmap();
                selectedImg = bmp;
                // Crops fully transparent border rows and columns before the result is stored for
                // the caller.
                selectedImg = TrimBitmap(selectedImg);
                Utils.Bluretempbitmap = selectedImg;
                // Utils.Bluretempbitmap is replaced only on this path; the back button just calls
                // onBackPressed.
                setResult(RESULT_OK);
                finish();

            }
        });

        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paths behave as a stack: with strokes A, B, C, two undos leave mPathList as [A]
                // and moldPathList as [C, B], and one redo moves B back to give [A, B].
                int size = scratchView.mPathList.size();
                if (size > 0) {
                    moldPathList.add(scratchView.mPathList.remove(size - 1));
                } else {
                    Toast.makeText(getApplicationContext(), "Can't Undo More", Toast.LENGTH_SHORT).show();
                }
            }
        });
        redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redo only has strokes that undo moved here; when the list is empty, a toast is
                // shown instead.
                if (moldPathList.size() > 0) {
                    scratchView.mPathList.add(moldPathList.remove(moldPathList.size() - 1));
                } else {
                    Toast.makeText(getApplicationContext(), "Can't Redo More", Toast.LENGTH_SHORT).show();
                }
            }

        });
        seekbarBlur.setEnabled(true);
        // The listener is attached only after this call, so the call just positions the thumb.
        seekbarBlur.setProgress(30);
        seekbarBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is used directly as the reveal size, so the seek bar's maximum caps the
                // brush size.
                scratchView.setRevealSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    /**
     * Must run after setContentView, because every lookup searches the layout chosen there.
     */
    private void Initialization() {
        scratchView = (WScratchView) findViewById(R.id.scratch_view);
        flEditor = (FrameLayout) findViewById(R.id.blur_frame);
        llDraw = (LinearLayout) findViewById(R.id.llDraw1);
        seekbarBlur = (SeekBar) findViewById(R.id.seekbarBlur);
        Ok = (ImageView) findViewById(R.id.blurOk_Iv);
        undo = (ImageView) findViewById(R.id.blur_undo);
        redo = (ImageView) findViewById(R.id.blur_redo);
        imglow = (ImageView) findViewById(R.id.imglow);
        back = (ImageView) findViewById(R.id.blurbtnBack_iv);
        relT1 = (RelativeLayout) findViewById(R.id.relT1);
        relT2 = (RelativeLayout) findViewById(R.id.relT2);
        relT3 = (RelativeLayout) findViewById(R.id.relT3);
        relT4 = (RelativeLayout) findViewById(R.id.relT4);
        relT5 = (RelativeLayout) findViewById(R.id.relT5);
        relT6 = (RelativeLayout) findViewById(R.id.relT6);
        relT7 = (RelativeLayout) findViewById(R.id.relT7);
        relT8 = (RelativeLayout) findViewById(R.id.relT8);
        checkT1 = (ImageView) findViewById(R.id.checkT1);
        checkT2 = (ImageView) findViewById(R.id.checkT2);
        checkT3 = (ImageView) findViewById(R.id.checkT3);
        checkT4 = (ImageView) findViewById(R.id.checkT4);
        checkT5 = (ImageView) findViewById(R.id.checkT5);
        checkT6 = (ImageView) findViewById(R.id.checkT6);
        checkT7 = (ImageView) findViewById(R.id.checkT7);
        checkT8 = (ImageView) findViewById(R.id.checkT8);
    }



    /**
     * Applies SmartBlurFilter with radius 2 horizontally and overall; blurImage passes an image at
     * one eighth of the size, so the effect spans about 16 pixels once scaled back up.
     */
    protected Bitmap JHLabs_MotionType1Blur(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        // extractThumbnail is given the bitmap's own width and height, so the size stays w by h
        // before the pixels are read into an int array.
        src = ThumbnailUtils.extractThumbnail(src, w, h);
        int[] inPixels = AndroidUtils.bitmapToIntArray(src);
        SmartBlurFilter filter = new SmartBlurFilter();
        filter.setHRadius(2);
        filter.setRadius(2);
        // The filter returns a pixel array of the same w by h size, which is wrapped as a new
        // ARGB_8888 bitmap.
        int[] outpixels = filter.filter(inPixels, w, h);
        src = Bitmap.createBitmap(outpixels, w, h, Bitmap.Config.ARGB_8888);
        return src;
    }

    /**
     * Replaces each pixel's RGB with 0.299 R + 0.587 G + 0.114 B and keeps its alpha; for example
     * (200, 100, 50) gives 59.8 + 58.7 + 5.7 = 124.2, truncated to 124 in all three channels. The
     * weights sum to 1, so results stay within 0 to 255, and the output lives in the static bmOut,
     * which the next call replaces.
     */
    public static Bitmap doGreyscale(Bitmap src) {
        // constant factors
        final double GS_RED = 0.299;
        final double GS_GREEN = 0.587;
        final double GS_BLUE = 0.114;
        // create output bitmap
        bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        // pixel information
        int A, R, G, B;
        int pixel;
        // get image size
        int width = src.getWidth();
        int height = src.getHeight();
        // scan through every single pixel
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                // get one pixel color
                pixel = src.getPixel(x, y);
                // retrieve color of all channels
                A = Color.alpha(pixel);
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);
                // take conversion up to one single value
                R = G = B = (int) (GS_RED * R + GS_GREEN * G + GS_BLUE * B);
                // set new pixel color to output bitmap
                bmOut.setPixel(x, y, Color.argb(A, R, G, B));
            }
        }

        return bmOut;
    }

    /**
     * Brackets startup with a progress dialog; onPostExecute ignores its bm argument and reads the
     * sourceBitmap field.
     */
    public class loadBlureimage extends AsyncTask<Bitmap, Bitmap, Bitmap> {
        int progress = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(BlurDrawActivity.this);
            pd.setMessage("Loading");
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected void onPostExecute(Bitmap bm) {
            // The dialog closes before setup finishes, since deFault_blur is only queued to run
            // later on the UI thread.
            pd.dismiss();
            imglow.setImageBitmap(sourceBitmap);
            Log.d("g w", sourceBitmap.getHeight() + "" + sourceBitmap.getWidth());
            Log.d("gg ww", flEditor.getHeight() + "" + flEditor.getWidth());
            // Gives the scratch view the plain source so that deFault_blur's getBitmap call has
            // something to return; deFault_blur then replaces it.
            scratchView.setScratchBitmap(sourceBitmap);
            // deFault_blur snapshots imglow, which has no size before the first layout
            imglow.post(new Runnable() {
                @Override
                public void run() {
                    deFault_blur();
                }
            });
        }

        @Override
        protected Bitmap doInBackground(Bitmap... url) {
            return null;
        }

    }

    /**
     * Builds both layers once at startup: the imglow snapshot and the scratch view's bitmap are
     * flattened into bmp, a blurred version of bmp goes into imglow, and bmp itself becomes the
     * scratch bitmap. It needs imglow laid out, because imglow's drawing cache is what gets
     * flattened.
     */
    public void deFault_blur() {
        Utils.tempbitmap = sourceBitmap;
        imgoverbitmap = scratchView.getBitmap();
        imgoverbitmap = scaleBitmap(imgoverbitmap,sourceBitmap.getWidth(),sourceBitmap.getHeight());
        bmp = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        imglow.setDrawingCacheEnabled(true);
        imglow.buildDrawingCache();
        baseBitmap = imglow.getDrawingCache();
        baseBitmap = scaleBitmap(baseBitmap,sourceBitmap.getWidth(),sourceBitmap.getHeight());
        canvas.drawBitmap(baseBitmap, 0, 0, null);
        canvas.drawBitmap(imgoverbitmap, 0, 0, null);
        // The return value is dropped; blurImage ends in getResizedBitmap, which stores its result
        // in the static outputBitmap read on the next line.
        blurImage(bmp, 0);
        // Rescaling forces exactly the source width and height, whatever size the matrix scaling
        // in getResizedBitmap produced.
        outputBitmap = Bitmap.createScaledBitmap(outputBitmap,sourceBitmap.getWidth(),sourceBitmap.getHeight(),false);
        imglow.setImageBitmap(outputBitmap);
        // Clears the scratch view and reloads it with the unblurred composite, so it sits sharp
        // over the blurred imglow.
        scratchView.resetView();
        scratchView.setScratchAll(false);
        scratchView.setScratchBitmap(bmp);
        gry_clicked = false;
        reset_clicked = false;
        // Disabling the cache discards it, so buildDrawingCache in the Ok handler renders imglow
        // again with the blurred image.
        imglow.setDrawingCacheEnabled(false);


    }


    /**
     * Stretches to exactly newWidth by newHeight with separate x and y factors, so the aspect
     * ratio is not kept; 540 by 360 into 1080 by 1080 uses factors 2 and 3. The result is a new
     * bitmap in the static scaledBitmap, drawn with bitmap filtering.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        // Calculate the new size based on the target width and height
        float ratioX = newWidth / (float) bitmapToScale.getWidth();
        float ratioY = newHeight / (float) bitmapToScale.getHeight();
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, 0, 0);
        // Canvas to draw the scaled bitmap onto
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // Draw the scaled bitmap onto the canvas
        canvas.drawBitmap(bitmapToScale, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    // Downscales by 8, optionally blurs, then scales back up
    private Bitmap blurImage(Bitmap src, int type) {
        int w = src.getWidth();
        int h = src.getHeight();
        // Sizes are truncated: a 1083 by 725 source gives a 135 by 90 bitmap, and
        // canvas.scale(.125f) draws the whole source into it.
        Bitmap bmp = Bitmap.createBitmap((int) (w / 8f), (int) (h / 8f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.scale(.125f, .125f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(src, 0, 0, paint);
        // Any type other than 0 skips the filter, leaving only the softening from scaling down and
        // back up.
        if (type == 0) {
            bmp = JHLabs_MotionType1Blur(bmp);
        }
        // Height comes before width, matching getResizedBitmap's parameters; the 135 by 90 bitmap
        // scales back to about 1083 by 725.
        return getResizedBitmap(bmp, h, w, true);
    }

    /**
     * Scales bm by newWidth/width and newHeight/height through a matrix with filtering on, then
     * stores the result in the static outputBitmap and returns it.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth, boolean requiresFlipping) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        outputBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return outputBitmap;
    }


    /**
     * Finds the first and last column and row that hold any pixel not exactly equal to
     * Color.TRANSPARENT (0), then crops to that box; a pixel with alpha 0 but nonzero RGB still
     * counts as content. For example, in a 100 by 50 bitmap whose content spans columns 10 to 89
     * and rows 5 to 44, the crop starts at (10, 5) and is 80 by 40. At least one such pixel is
     * required; otherwise startWidth stays -1 and createBitmap throws IllegalArgumentException.
     */
    public static Bitmap TrimBitmap(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();

        //TRIM WIDTH - LEFT
        int startWidth = -1;
        for (int x = 0; x < imgWidth; x++) {
            if (startWidth == -1) {
                for (int y = 0; y < imgHeight; y++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        startWidth = x;
                        break;
                    }
                }
            } else break;
        }

        //TRIM WIDTH - RIGHT
        int endWidth = 0;
        for (int x = imgWidth - 1; x >= 0; x--) {
            if (endWidth == 0) {
                for (int y = 0; y < imgHeight; y++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        endWidth = x;
                        break;
                    }
                }
            } else break;
        }

        //TRIM HEIGHT - TOP
        int startHeight = -1;
        for (int y = 0; y < imgHeight; y++) {
            if (startHeight == -1) {
                for (int x = 0; x < imgWidth; x++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        startHeight = y;
                        break;
                    }
                }
            } else break;
        }

        //TRIM HEIGHT - BOTTOM
        int endHeight = 0;
        for (int y = imgHeight - 1; y >= 0; y--) {
            if (endHeight == 0) {
                for (int x = 0; x < imgWidth; x++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        endHeight = y;
                        break;
                    }
                }
            } else break;
        }

        return Bitmap.createBitmap(
                bmp,
                startWidth,
                startHeight,
                endWidth - startWidth + 1,
                endHeight - startHeight + 1
        );
    }

    /**
     * Captures flEditor through its drawing cache, wrapping the cache with createBitmap before
     * destroyDrawingCache releases it; buildDrawingCache draws immediately instead of waiting for
     * the redraw that postInvalidate queues.
     */
    public Bitmap getFrameBitmap() {
        flEditor.postInvalidate();
        flEditor.setDrawingCacheEnabled(true);
        flEditor.buildDrawingCache();
        Bitmap cacheBmp = Bitmap.createBitmap(flEditor.getDrawingCache());
        flEditor.destroyDrawingCache();
        return cacheBmp;
    }
}
