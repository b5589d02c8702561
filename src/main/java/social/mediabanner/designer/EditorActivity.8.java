package social.mediabanner.designer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.loopj.android.http.AsyncHttpClient;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import org.json.JSONObject;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.bitmap.BitmapCompression;
import social.mediabanner.designer.imagesticker.DrawableStickerImage;
import social.mediabanner.designer.imagesticker.StickerImage;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.online.JSONParser;
import social.mediabanner.designer.stickers.Sticker;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.stickers.TextSticker;
import social.mediabanner.designer.utils.ColorDrawingView;
import social.mediabanner.designer.utils.DrawingView;
import social.mediabanner.designer.utils.Utils;

public class EditorActivity extends Activity implements
        RecyclerViewItemClickListener,
        StickerView.OnStickerOperationListener,
        StickerImageView.OnStickerImageOperationListener {

    private int h;
    int BitWidth2;
    int BitHeight2;
    String ImageSize;
    File mFileTemp;
    private int w;
    Uri selectedImageUri;
    Uri selectedImageUrimask;
    protected DrawingView Brushdv;
    protected ColorDrawingView dv;
    private String jsonstr = "json";
    private String MainUrl2 = "http://api.example/webservice/webservice.php";
    private String paramsBkgsSubcategory = "{\"name\":\"bkg_categories\"}";
    /**
     * Equals Color.BLACK (0xFF000000), so both gradient ends start as opaque black.
     */
    public int bgcolor = -16777216;
    public int bgcolor2 = -16777216;
    ProgressDialog pd;
    private LinearLayout llDraw;
    private LinearLayout llBrushDraw;
    ImageView overlayImg;
    Boolean rotate;
    StickerImageView stickerImageView;
    private Bitmap croppedImage;
    /**
     * Static, so the list outlives this activity. Request code 3 reads it to decide whether to
     * show the first-time edit hint.
     */
    public static ArrayList<TextSticker> TextStickerList = new ArrayList<TextSticker>();

    StickerView stickerView;
    private Bitmap bitmap;
    ImageView ibg;

    ImageView ivPhotoImages;
    private Bitmap croppedEditImage;

    String GType;


    /**
     * Builds a two-colour gradient from bgcolor to bgcolor2 and sets it behind ivPhotoImages. A
     * null GType falls back to top-to-bottom. A GType that matches none of the labels leaves gd
     * null, which clears the background.
     */
    private void SetGradiantBackground() {
        GradientDrawable gd = null;
        if (GType != null) {
            // The labels must match these strings exactly, including the spaces around the dash.
            switch (GType) {
                case "Top - Bottom":
                    gd = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{bgcolor, bgcolor2});
                    break;

                case "Left - Right":
                    gd = new GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            new int[]{bgcolor, bgcolor2});
                    break;

                case "Right - Left":
                    gd = new GradientDrawable(
                            GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{bgcolor, bgcolor2});
                    break;

                case "Bottom - Top":
                    gd = new GradientDrawable(
                            GradientDrawable.Orientation.BOTTOM_TOP,
                            new int[]{bgcolor, bgcolor2});
                    break;

                case "Top Left - Bottom Right":
                    gd = new GradientDrawable(
                            GradientDrawable.Orientation.TL_BR,
                            new int[]{bgcolor, bgcolor2});
                    break;

                case "Top Right - Bottom Left":
                    gd = new GradientDrawable(
                            GradientDrawable.Orientation.TR_BL,
                            new int[]{bgcolor, bgcolor2});
                    break;

                case "Bottom Left - Top Right":
                    gd = new GradientDrawable(
                            GradientDrawable.Orientation.BL_TR,
                            new int[]{bgcolor, bgcolor2});
                    break;

                case "Bottom Right - Top Left":
                    gd = new GradientDrawable(
                            GradientDrawable.Orientation.BR_TL,
                            new int[]{bgcolor, bgcolor2});
                    break;
            }
        } else {
            gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{bgcolor, bgcolor2});
        }
        ivPhotoImages.setBackgroundDrawable(gd);

    }


    /**
     * Brushdv and dv must already be non-null when this runs. The setbit and isTouch calls after
     * each block are not guarded. Each view is only swapped for a fresh, empty instance when it
     * exists.
     */
    private void ResetfromBlure() {
        llBrushDraw.setBackground(null);
        if (Brushdv != null) {
            llBrushDraw.removeView(Brushdv);
        }
        llBrushDraw.setBackground(null);
        if (Brushdv != null) {
            llBrushDraw.removeView(Brushdv);
            Brushdv = new DrawingView(this);
            llBrushDraw.addView(Brushdv);
        }
        Brushdv.setbit();
        llDraw.setBackground(null);
        if (dv != null) {
            llDraw.removeView(dv);
        }
        llDraw.setBackground(null);
        if (dv != null) {
            llDraw.removeView(dv);
            dv = new ColorDrawingView(this);
            llDraw.addView(dv);
        }
        dv.isTouch(false);
        // This is a static setter, so touch is turned off for every DrawingView, not only Brushdv.
        DrawingView.SetTouch(false);
    }


    /**
     * Renders llBrushDraw into a bitmap through the view drawing cache.
     */
    private Bitmap getBrushBitmap() {
        llBrushDraw.postInvalidate();
        llBrushDraw.setDrawingCacheEnabled(true);
        llBrushDraw.buildDrawingCache();
        Bitmap b = llBrushDraw.getDrawingCache();
        // Copies the cache bitmap before destroyDrawingCache releases it, so the returned bitmap
        // stays usable.
        Bitmap touchBitmap = Bitmap.createBitmap(b);
        llBrushDraw.destroyDrawingCache();
        return touchBitmap;
    }

    @Override
    public void onBackPressed() {

        // Only the positive button does anything. "No" just lets the dialog close and the editor
        // stays open.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        // The sticker lists are static. Clearing them keeps this design's stickers
                        // out of the next editor session.
                        StickerImageView.stickers.clear();
                        StickerView.stickers.clear();
                        Intent intent = new Intent(getApplicationContext(), SelectTypeScreenActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage("Are you sure, You want to go back without saving?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }


    @Override
    public void onStickerAdded(StickerImage sticker) {
    }

    @Override
    public void onStickerClicked(StickerImage sticker) {
    }

    @Override
    public void onStickerDeleted(StickerImage sticker) {
    }

    @Override
    public void onStickerDragFinished(StickerImage sticker) {
    }

    @Override
    public void onStickerZoomFinished(StickerImage sticker) {
    }

    @Override
    public void onStickerFlipped(StickerImage sticker) {
    }

    @Override
    public void onStickerDoubleTapped(StickerImage sticker) {
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
    }


    @Override
    public void onStickerZoomFinished(Sticker sticker) {
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
    }

    /**
     * Request codes: 1 and 2 lead into cropping (98), 3 and 8 add text, 4 applies a font edit, 5
     * to 7 set sticker, background and overlay images, 10 and 11 swap a sticker's drawable, 18
     * applies a blur, and 24 applies a mask. Results are handed over through static fields on
     * Utils and FontText_Activity rather than through data. Only codes 2 and 24 read the Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 4:

                    if (StickerView.stickers.size() != 0) {
                        // indexOf returns -1 when the sticker being handled is not in the list.
                        // The index check then skips the update.
                        int index = StickerView.stickers.indexOf(stickerView.handlingSticker);
                        if (index >= 0) {
                            if (StickerView.stickers.get(index) != null && StickerView.stickers.get(index) instanceof TextSticker) {
                                Log.e("Fonts Flagdone=1", "1");
                                final TextSticker layerText = (TextSticker) StickerView.stickers.get(index);
                                layerText.setText(FontText_Activity.edit.getText().toString());
                                layerText.setTextColor(FontText_Activity.color);
                                layerText.setTypeface(FontText_Activity.face);
                                layerText.setAlpha(FontText_Activity.alpha);
                                // setshader runs in both branches so the shader is rebuilt after
                                // the multicolour flag changes.
                                if (FontText_Activity.Mutilne_cb.isChecked()) {
                                    layerText.setMulticolor(true);
                                    layerText.setTextcolor2(FontText_Activity.color2);
                                    layerText.setshader();
                                } else {
                                    layerText.setMulticolor(false);
                                    layerText.setshader();
                                }

                                layerText.setMaxTextSize(FontText_Activity.size);
                                layerText.setTextShadowAngle(FontText_Activity.x, FontText_Activity.y);
                                layerText.setTextShadowColor(FontText_Activity.shadowcolor);
                                layerText.setTextShadowBlur(FontText_Activity.shadoRediuse);
                                layerText.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                                // resizeText runs after every text and size setter, so the sticker
                                // bounds fit the final text.
                                layerText.resizeText();
                                stickerView.replace(StickerView.stickers.get(index));
                                stickerView.invalidate();

                            }
                            stickerView.invalidate();

                        }
                    }
                    // Icons and borders are switched back on whether or not a text sticker was
                    // updated.
                    StickerView.showIcons = true;
                    StickerView.showBorder = true;

                    stickerView.invalidate();
                    break;
                case 3:
                    // The hint shows only while no text sticker has been added yet.
                    if (TextStickerList.size() == 0) {
                        Toast.makeText(this, "To edit,Double tap on your text.", Toast.LENGTH_SHORT).show();
                    }
                    setTextSticker();
                    break;
                case 8:
                    setPoetryTExtsticker();
                    break;


                case 6:
                    ivPhotoImages.setVisibility(View.VISIBLE);
                    ibg.setVisibility(View.GONE);
                    ivPhotoImages.setImageBitmap(Utils.bgbmp);
                    break;

                case 7:
                    overlayImg.setVisibility(View.VISIBLE);
                    overlayImg.setImageBitmap(Utils.Overlaybmp);
                    break;


                case 5:
                    setImageSticker(Utils.Stickerbmp);
                    break;

                case 1:
                    // Clearing the URI makes case 98 decode from mFileTemp instead of from a
                    // picked URI.
                    Utils.selectedImageUri = null;
                    Utils.selectedImageUri = null;
                    Intent in2 = new Intent(EditorActivity.this, Crop_Activity.class);
                    in2.putExtra("isFromMain2", true);
                    Utils.rotate = rotate;
                    in2.putExtra("ImageSize", ImageSize);
                    startActivityForResult(in2, 98);
                    break;
                case 2:
                    // The picked URI is also stored on Utils so Crop_Activity and case 98 can read
                    // it. data must be non-null for this request.
                    Utils.selectedImageUri = selectedImageUri = data.getData();
                    Intent in = new Intent(getApplicationContext(), Crop_Activity.class);
                    Utils.rotate = rotate;
                    in.putExtra("isFromMain2", true);
                    in.putExtra("ImageSize", ImageSize);
                    startActivityForResult(in, 98);
                    break;
                case 98:

                    // A non-null URI means the image came from a picked file, otherwise from
                    // mFileTemp.
                    if (Utils.selectedImageUri != null) {
                        selectedImageUri = Utils.selectedImageUri;

                        try {
                            croppedEditImage = BitmapCompression.getCorrectlyOrientedImage(getApplicationContext(), selectedImageUri, h);
                            BitWidth2 = croppedEditImage.getWidth();
                            BitHeight2 = croppedEditImage.getHeight();
                            croppedEditImage = Bitmap.createScaledBitmap(croppedEditImage, BitWidth2, BitHeight2, false);
                            // A mutable ARGB_8888 copy is used so the image can later be drawn on.
                            croppedImage = croppedEditImage = croppedEditImage.copy(Bitmap.Config.ARGB_8888, true);
                            ivPhotoImages.setImageBitmap(null);
                            ivPhotoImages.setImageBitmap(croppedImage);
                        } catch (Exception e) {
                        }

                    } else {
                        // Decodes mFileTemp bounded by h and w, then applies the file's stored
                        // orientation.
                        croppedEditImage = BitmapCompression.decodeFile(mFileTemp, h, w);
                        croppedEditImage = BitmapCompression.adjustImageOrientation(mFileTemp, croppedEditImage);
                        BitWidth2 = croppedEditImage.getWidth();
                        BitHeight2 = croppedEditImage.getHeight();
                        croppedEditImage = Bitmap.createScaledBitmap(croppedEditImage, BitWidth2, BitHeight2, false);
                        croppedEditImage = croppedEditImage.copy(Bitmap.Config.ARGB_8888, true);
                        croppedImage = croppedEditImage;
                        ivPhotoImages.setImageBitmap(croppedImage);


                    }

                    ivPhotoImages.setVisibility(View.VISIBLE);
                    ibg.setVisibility(View.GONE);

                    break;
                case 10:
                    Bitmap Colorbmp = Utils.EraserAfter;
                    final BitmapDrawable newDrawable2 = new BitmapDrawable(getResources(), Colorbmp);

                    // handlingSticker must be non-null here. Its drawable is read before any list
                    // check.
                    stickerImageView.handlingSticker.getDrawable();
                    if (StickerImageView.stickers.size() != 0) {
                        int index = StickerImageView.stickers.indexOf(stickerImageView.handlingSticker);
                        if (index >= 0) {
                            if (StickerImageView.stickers.get(index) != null && StickerImageView.stickers.get(index) instanceof DrawableStickerImage) {
                                DrawableStickerImage layer = (DrawableStickerImage) StickerImageView.stickers.get(index);
                                // The old drawable is kept in Utils.tempbitmap before it is
                                // replaced with the erased bitmap.
                                Utils.tempbitmap = Utils.drawableToBitmap(layer.getDrawable());
                                layer.setDrawable(newDrawable2);
                                stickerImageView.invalidate();
                            }
                            stickerImageView.invalidate();
                        }
                    }
                    StickerImageView.stickers.indexOf(stickerImageView.handlingSticker);
                    stickerImageView.invalidate();

                    break;
                case 11:


                    Bitmap bmp = Utils.StickerBlurebmp;
                    final BitmapDrawable newDrawable = new BitmapDrawable(getResources(), bmp);

                    stickerImageView.handlingSticker.getDrawable();
                    if (StickerImageView.stickers.size() != 0) {
                        int index = StickerImageView.stickers.indexOf(stickerImageView.handlingSticker);
                        if (index >= 0) {
                            if (StickerImageView.stickers.get(index) != null && StickerImageView.stickers.get(index) instanceof DrawableStickerImage) {
                                DrawableStickerImage layer = (DrawableStickerImage) StickerImageView.stickers.get(index);
                                // As in case 10, the previous drawable is kept in Utils.tempbitmap
                                // before the blurred bitmap replaces it.
                                Utils.tempbitmap = Utils.drawableToBitmap(layer.getDrawable());
                                layer.setDrawable(newDrawable);
                                stickerImageView.invalidate();
                            }
                            stickerImageView.invalidate();
                        }
                    }
                    StickerImageView.stickers.indexOf(stickerImageView.handlingSticker);
                    stickerImageView.invalidate();
                    break;

                case 18:
                    // Both sticker lists are emptied and the blurred bitmap becomes the base
                    // image. ResetfromBlure then clears both drawing layers.
                    StickerImageView.stickers.clear();
                    StickerView.stickers.clear();
                    ivPhotoImages.setImageBitmap(null);
                    Bitmap blurBitmap = Utils.Bluretempbitmap;
                    ivPhotoImages.setImageBitmap(blurBitmap);
                    ivPhotoImages.setVisibility(View.VISIBLE);
                    ResetfromBlure();
                    break;

                case 24:


                    Utils.selectedImageUrimask = selectedImageUrimask = data.getData();

                    // The content URI is turned into a file path for SetMaskInSticker.
                    String imagepath = Utils.getPath(selectedImageUrimask, this);
                    SetMaskInSticker(imagepath);

                    break;
                default:
                    break;
            }

        } else if (resultCode == RESULT_CANCELED) {
            // On cancel, icons and borders come back on both sticker views, matching the state
            // after a completed font edit.
            StickerView.showIcons = true;
            StickerView.showBorder = true;
            stickerView.invalidate();
            StickerImageView.showIcons = true;
            StickerImageView.showBorder = true;
            stickerImageView.invalidate();
        }

    }

    /**
     * Requests the background category list. pd doubles as a busy flag: a request is sent only
     * when pd is null. A call made while pd exists just dismisses it and sends nothing.
     */
    private void InternetInitBKGCategory() {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                if (pd != null) {
                    pd.dismiss();
                    pd = null;
                } else {
                    pd = new ProgressDialog(this);
                    pd.setCancelable(false);
                    pd.setCanceledOnTouchOutside(false);
                    pd.setMessage("please wait!!");
                    pd.show();
                    pd.setProgress(0);
                    final Handler fileuploadHandler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {

                            AsyncHttpClient client = new AsyncHttpClient();
                            // Timeout is 60 * 1000 = 60000 ms, one minute.
                            client.setTimeout(60 * 1000);
                            try {

                                URL url = new URL(MainUrl2);
                                Log.e("Bkgscategoryparams", "" + paramsBkgsSubcategory);
                                client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr, paramsBkgsSubcategory), new ResponseBKGCategoryHandler());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                    };
                    // A zero delay still queues the request behind the current message, after the
                    // dialog has been shown. The post itself is asynchronous, so the main thread
                    // is not blocked.
                    fileuploadHandler.postDelayed(r, 0);

                }


            } else
                Toast.makeText(this, "No Internet Conection", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks connectivity here, because InternetInitBKG itself does not check.
     */
    private void GetBKGList(String Title) {
        if (Utils.isNetworkAvailable(EditorActivity.this)) {
            InternetInitBKG(Title);
        } else
            Toast.makeText(this, "No Internet Conection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests the backgrounds for one category. It uses the same pd toggle as
     * InternetInitBKGCategory, so a call while pd is set sends nothing.
     */
    private void InternetInitBKG(final String Name) {
        try {

            if (pd != null) {
                pd.dismiss();
                pd = null;
            } else {
                pd = new ProgressDialog(this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("please wait!!");
                pd.show();
                pd.setProgress(0);
                Handler fileuploadHandler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {


                        AsyncHttpClient client = new AsyncHttpClient();
                        client.setTimeout(60 * 1000);

                        try {

                            URL url = new URL(MainUrl2);
                            // the category name is quoted so that it cannot break the JSON request
                            String paramsStickers = "{\"name\":\"bkg\",\"categoryname\":" + JSONObject.quote(Name) + "}";
                            Log.e("paramsStickerss=>", "" + paramsStickers);
                            // Name is also handed to the response handler, so the handler knows
                            // which category the reply belongs to.
                            client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr, paramsStickers), new ResponseBKGHandler(Name));
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                };
                fileuploadHandler.postDelayed(r, 0);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
