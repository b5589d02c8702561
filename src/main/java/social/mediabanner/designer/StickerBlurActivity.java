/*
 * Lets the user brush blur onto the bitmap handed over in Utils.StickerBlurebmp, and hands the
 * result back through the same field. onCreate scales the input to a longer side of 500, wires the
 * views and listeners, and starts loadBlureimage. Its posted deFault_blur builds a blurred copy
 * for imglow by shrinking by 8, smart-blurring and enlarging, and puts the sharp composite on the
 * scratch view above it. The eight size rows and the seek bar set the scratch view's reveal size,
 * and undo and redo move stroke paths between the scratch view's list and moldPathList. Ok
 * flattens both layers, trims the empty margin and finishes with RESULT_OK.
 */
package social.mediabanner.designer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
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

import social.mediabanner.designer.utils.Utils;

public class StickerBlurActivity extends Activity {
    /**
     * Redo stack of the paths that undo took from scratchView.mPathList, with the most recent
     * last; redo moves them back in reverse order.
     */
    public List<Path> moldPathList;
    ImageView Ok, undo, redo,  imglow, back;
    DisplayMetrics displayMetrics;
    FrameLayout flEditor;
    Bitmap bmp, baseBitmap, imgoverbitmap;
    int fl_height, h, w, fl_width;
    Bitmap sourceBitmap;
    ProgressDialog pd;

    RelativeLayout relT1, relT2, relT3, relT4, relT5, relT6, relT7, relT8;
    ImageView checkT1, checkT2, checkT3, checkT4, checkT5, checkT6, checkT7, checkT8;

    /**
     * Both flags are set to false each time deFault_blur rebuilds the layers.
     */
    public boolean gry_clicked = false;
    public boolean reset_clicked = false;

    private LinearLayout llDraw;
    private WScratchView scratchView;
    private SeekBar seekbarBlur;
    /**
     * These are static, so every instance shares them. scaleBitmap, getResizedBitmap and
     * doGreyscale each overwrite their field on every call, and deFault_blur reads outputBitmap as
     * the blur result.
     */
    static Bitmap scaledBitmap;
    static Bitmap outputBitmap;
    static Bitmap bmOut;
    private Bitmap selectedImg;

    public StickerBlurActivity() {
        moldPathList = new ArrayList<Path>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_blur);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        h = displayMetrics.heightPixels;
        w = displayMetrics.widthPixels;
        fl_height = 702;
        fl_width = 698;

        // Scales the 698×702 reference from a 720×1280 screen to this one, with integer division;
        // a 1080×1920 screen gives fl_width 1047 and fl_height 1053.
        fl_height = (fl_height * h) / 1280;
        fl_width = (fl_width * w) / 720;

        sourceBitmap = Utils.StickerBlurebmp;

        // Every later bitmap is sized from sourceBitmap: the input scaled to a longer side of 500, in
        // an editor frame of the same shape.
        float fit = 500f / Math.max(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        // Example: 1000×750 gives fit 0.5 and 500×375, and 250×100 gives fit 2 and is enlarged to
        // 500×200. The final false skips filtering.
        sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, Math.round(sourceBitmap.getWidth() * fit), Math.round(sourceBitmap.getHeight() * fit), false);
        // Initialization has to run first, because the next lines read flEditor, which it looks
        // up.
        Initialization();
        // Each side of the frame is multiplied by the image side over 500 with integer division,
        // so a 500×375 image keeps the frame's width and takes 375/500 of its height.
        flEditor.getLayoutParams().width = flEditor.getLayoutParams().width * sourceBitmap.getWidth() / 500;
        flEditor.getLayoutParams().height = flEditor.getLayoutParams().height * sourceBitmap.getHeight() / 500;
        new loadBlureimage().execute(sourceBitmap);
        ClikeLisener();
        BlurbuttonclikeLisener();
        // Runs after the row listeners are attached, so size 40 with check mark 4 is the starting
        // choice. The seek bar's setProgress(30) ran before its listener existed, so it set no
        // size.
        relT4.performClick();
    }

    /**
     * Row n sets a reveal size of ten times n, from 10 to 80, and moves the check mark to itself.
     */
    private void BlurbuttonclikeLisener() {
        relT1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratchView.setRevealSize(10);
                setCheckOnText(1);
            }
        });

        relT2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratchView.setRevealSize(20);
                setCheckOnText(2);
            }
        });

        relT3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratchView.setRevealSize(30);
                setCheckOnText(3);
            }
        });

        relT4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratchView.setRevealSize(40);
                setCheckOnText(4);
            }
        });

        relT5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratchView.setRevealSize(50);
                setCheckOnText(5);
            }
        });

        relT6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratchView.setRevealSize(60);
                setCheckOnText(6);
            }
        });

        relT7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratchView.setRevealSize(70);
                setCheckOnText(7);
            }
        });

        relT8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratchView.setRevealSize(80);
                setCheckOnText(8);
            }
        });
    }

    /**
     * Hides all eight marks before showing the one for id, so exactly one is visible for 1 to 8
     * and none for any other value.
     */
    private void setCheckOnText(int id) {

        checkT1.setVisibility(View.INVISIBLE);
        checkT2.setVisibility(View.INVISIBLE);
        checkT3.setVisibility(View.INVISIBLE);
        checkT4.setVisibility(View.INVISIBLE);
        checkT5.setVisibility(View.INVISIBLE);
        checkT6.setVisibility(View.INVISIBLE);
        checkT7.setVisibility(View.INVISIBLE);
        checkT8.setVisibility(View.INVISIBLE);

        if (id == 1) {
            checkT1.setVisibility(View.VISIBLE);
        }
        if (id == 2) {
            checkT2.setVisibility(View.VISIBLE);
        }
        if (id == 3) {
            checkT3.setVisibility(View.VISIBLE);
        }
        if (id == 4) {
            checkT4.setVisibility(View.VISIBLE);
        }
        if (id == 5) {
            checkT5.setVisibility(View.VISIBLE);
        }
        if (id == 6) {
            checkT6.setVisibility(View.VISIBLE);
        }
        if (id == 7) {
            checkT7.setVisibility(View.VISIBLE);
        }
        if (id == 8) {
            checkT8.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after Initialization, which assigns the views these listeners go on.
     */
    private void ClikeLisener() {

        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flattens the scratch layer over the current imglow image into a sourceBitmap-sized
                // bitmap. The composite is then captured from the view and trimmed.
                imgoverbitmap = scratchView.getBitmap();
                // Both layers are forced to sourceBitmap's size, each axis stretched separately,
                // so they stack pixel for pixel from 0,0.
                imgoverbitmap = scaleBitmap(imgoverbitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight());

                bmp = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);     

                // The drawing cache is what imglow currently shows, rendered at the view's size
                // rather than the bitmap's.
                imglow.setDrawingCacheEnabled(true);
                imglow.buildDrawingCache();
                baseBitmap = imglow.getDrawingCache();
                baseBitmap = scaleBitmap(baseBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight());

                canvas.drawBitmap(baseBitmap, 0f, 0f, null);
                canvas.drawBitmap(imgoverbitmap, 0f, 0f, null);
                imglow.setImageBitmap(bmp);

                // getFrameBitmap captures imglow at view size, and TrimBitmap then drops the outer
                // rows and columns whose pixels are all 0, such as empty view space around the
                // image.
                selectedImg = getFrameBitmap();
                selectedImg = TrimBitmap(selectedImg);
                Utils.StickerBlurebmp = selectedImg;

                setResult(RESULT_OK);
                finish();

            }
        });

        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undo and redo move the same Path objects between the two lists, so each stroke
                // sits in one list at a time.
                int k = scratchView.mPathList.size();

                if (k > 0) {
                    moldPathList.add(scratchView.mPathList.remove(k - 1));
                } else {
                    Toast.makeText(getApplicationContext(), "Can't Undo More", Toast.LENGTH_SHORT).show();

                }
            }
        });

        redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moldPathList.size() > 0) {
                    scratchView.mPathList.add(moldPathList.remove(moldPathList.size() - 1));
                } else {
                    Toast.makeText(getApplicationContext(), "Can't Redo More", Toast.LENGTH_SHORT).show();
                }
            }
        });

        seekbarBlur.setEnabled(true);
        // This runs before the listener below is attached, so it moves only the thumb and does not
        // change the reveal size.
        seekbarBlur.setProgress(30);

        seekbarBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                scratchView.setRevealSize(progress);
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
            public void onClick(android.view.View v) {
                onBackPressed();
            }
        });

    }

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
     * Returns a blurred ARGB_4444 bitmap at src's size. extractThumbnail is asked for src's own
     * size, and the pixels go through SmartBlurFilter as an int array, with both radii at 2.
     */
    protected Bitmap JHLabs_MotionType1Blur(Bitmap src) {
        int[] vals;

        int w_small = src.getWidth();
        int h_small = src.getHeight();

        Bitmap thumbImg = ThumbnailUtils.extractThumbnail(src, w_small, h_small);

        vals = AndroidUtils.bitmapToIntArray(thumbImg);

        SmartBlurFilter filter = new SmartBlurFilter();


        filter.setHRadius(2);
        filter.setRadius(2);


        vals = filter.filter(vals, w_small, h_small);

        // ARGB_4444 keeps 4 bits per channel, so the result has fewer colour levels than an
        // ARGB_8888 input.
        return Bitmap.createBitmap(vals, w_small, h_small, Bitmap.Config.ARGB_4444);
    }

    /**
     * Returns a grey version of src with alpha kept, in a new bitmap of src's size and config that
     * is also stored in the static bmOut.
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
     * Builds the two layers: the composite of imglow and the scratch layer becomes the scratch
     * view's bitmap, and its blurred copy goes into imglow beneath. It reads imglow's drawing
     * cache, so imglow must be laid out first, which is why loadBlureimage posts it.
     */
    public void deFault_blur() {
        Utils.tempbitmap = sourceBitmap;
        imgoverbitmap = scratchView.getBitmap();
        imgoverbitmap = scaleBitmap(imgoverbitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        bmp = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        imglow.setDrawingCacheEnabled(true);
        imglow.buildDrawingCache();
        baseBitmap = imglow.getDrawingCache();
        baseBitmap = scaleBitmap(baseBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        canvas.drawBitmap(baseBitmap, 0f, 0f, null);
        canvas.drawBitmap(imgoverbitmap, 0f, 0f, null);
        // The blurred bitmap is read from outputBitmap, which getResizedBitmap sets as the last
        // step of blurImage.
        blurImage(bmp, 0);		
        // Forces the blurred image to exactly sourceBitmap's size so it lines up with the scratch layer.
        outputBitmap = Bitmap.createScaledBitmap(outputBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), false);
        imglow.setImageBitmap(outputBitmap);

        // The scratch view is reset and handed bmp, the unblurred composite, so its layer and
        // imglow under it hold the sharp and blurred forms of the same picture.
        scratchView.resetView();
        scratchView.setScratchAll(false);
        scratchView.setScratchBitmap(bmp);

        gry_clicked = false;
        reset_clicked = false;
        // Turning the cache off means the Ok handler builds a new cache from the blurred image.
        imglow.setDrawingCacheEnabled(false);

    }

    /**
     * Stretches bitmapToScale onto a new ARGB_8888 bitmap of exactly newWidth by newHeight,
     * scaling each axis separately from the top-left corner. Example: 250×500 to 500×500 gives
     * scaleX 2 and scaleY 1, so the picture is stretched sideways. The result is also kept in the
     * static scaledBitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        float scaleX = newWidth / (float) bitmapToScale.getWidth();
        float scaleY = newHeight / (float) bitmapToScale.getHeight();
        float pivotX = 0, pivotY = 0; 

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmapToScale, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;
    }


    /**
     * Draws original at one eighth size, smart-blurs that when type is 0, and enlarges it back, so
     * a small filter radius still gives a wide blur. Example: 500×375 becomes 62×46, since the
     * casts truncate. A side under 8 pixels gives a zero size, which createBitmap rejects.
     */
    private Bitmap blurImage(Bitmap original, int type) {

        int width = original.getWidth();
        int height = original.getHeight();

        Bitmap smaller = Bitmap.createBitmap((int) (width / 8f), (int) (height / 8f), Bitmap.Config.ARGB_8888);
        Canvas smallerCanvas = new Canvas(smaller);
        smallerCanvas.scale(1f / 8f, 1f / 8f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        smallerCanvas.drawBitmap(original, 0, 0, paint);
        // Only type == 0 applies the smart blur. Any other value just pixelates through the down- and
        // up-scaling.
        if (type == 0) {
            smaller = JHLabs_MotionType1Blur(smaller);
        }

        // Height is passed before width to match getResizedBitmap's parameter order.
        return getResizedBitmap(smaller, height, width, true);

    }

    /**
     * Scales bm through a matrix with filtering, using float ratios; 62×46 to 500×375 gives about
     * 8.06 and 8.15. The result is also stored in the static outputBitmap.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth, boolean b) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        outputBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return outputBitmap;
    }


    /**
     * Crops to the box of pixels whose ARGB value is not 0. A fully zero bitmap leaves leftX at -1,
     * which createBitmap then rejects.
     */
    public static Bitmap TrimBitmap(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        {
            // -1 means "not found yet" for the left and top bounds
            int leftX = -1, rightX = 0;
            int topY = -1, bottomY = 0;

            // Each scan stops at the first line that holds a non-zero pixel: columns from the
            // left, then from the right, then rows from the top and from the bottom.
            for (int x = 0; x < width && leftX == -1; ++x) {
                for (int y = 0; y < height; ++y) {
                    if (bmpOriginal.getPixel(x, y) != 0) {
                        leftX = x;
                        break;
                    }
                }
            }

            // rightX and bottomY use 0 for not found. If column 0 is the only one with content,
            // the scan runs down to 0 and still leaves the correct value, 0.
            for (int x = width - 1; x >= 0 && rightX == 0; --x) {
                for (int y = 0; y < height; ++y) {
                    if (bmpOriginal.getPixel(x, y) != 0) {
                        rightX = x;
                        break;
                    }
                }
            }

            for (int y = 0; y < height && topY == -1; ++y) {
                for (int x = 0; x < width; ++x) {
                    if (bmpOriginal.getPixel(x, y) != 0) {
                        topY = y;
                        break;
                    }
                }
            }

            for (int y = height - 1; y >= 0 && bottomY == 0; --y) {
                for (int x = 0; x < width; ++x) {
                    if (bmpOriginal.getPixel(x, y) != 0) {
                        bottomY = y;
                        break;
                    }
                }
            }

            // Bounds are inclusive. For example, content in columns 10..89 gives a crop 80
            // wide starting at column 10.
            bmpOriginal = Bitmap.createBitmap(bmpOriginal, leftX, topY, rightX
                    - leftX + 1, bottomY - topY + 1);
            return bmpOriginal;
        }
    }

    /**
     * Captures what imglow shows, at the view's size. postInvalidate only queues a redraw, and
     * buildDrawingCache renders the view's current state. The cache is destroyed after the bitmap
     * is made from it.
     */
    public Bitmap getFrameBitmap() {
        imglow.postInvalidate();
        imglow.setDrawingCacheEnabled(true);
        imglow.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(imglow.getDrawingCache());
        imglow.destroyDrawingCache();
        return bmp;
    }

    /**
     * doInBackground does nothing, so all the work runs on the UI thread: onPostExecute shows the
     * sticker while the dialog is up, and the blur follows once imglow is laid out.
     */
    public class loadBlureimage extends AsyncTask<Bitmap, Bitmap, Bitmap> {
        int progress = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(StickerBlurActivity.this);
            pd.setMessage("Loading");
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            pd.dismiss();
            // imglow and the scratch view both start from sourceBitmap, which deFault_blur then
            // reads back through imglow's cache.
            imglow.setImageBitmap(sourceBitmap);

            Log.d("g w", "" + sourceBitmap.getHeight() + sourceBitmap.getWidth());
            Log.d("gg ww", "" + flEditor.getHeight() + flEditor.getWidth());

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
        protected Bitmap doInBackground(Bitmap... imgs) {
            return null;
        }
    }

}
