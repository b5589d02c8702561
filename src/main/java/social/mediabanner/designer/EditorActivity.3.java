package social.mediabanner.designer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import social.mediabanner.designer.adapter.BKGCategoryListAdapter;
import social.mediabanner.designer.adapter.CategoryListAdapter;
import social.mediabanner.designer.adapter.RecyclerColor_Adapter;
import social.mediabanner.designer.adapter.RecyclerDrawColorAdapter;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.stickers.TextSticker;
import social.mediabanner.designer.utils.CategoryModule;
import social.mediabanner.designer.utils.ColorDrawingView;
import social.mediabanner.designer.utils.ColorPicker;
import social.mediabanner.designer.utils.DrawingView;
import social.mediabanner.designer.utils.Utils;
import social.mediabanner.designer.utils.Wallpapermodel;

/**
 * Main editing screen. It receives item clicks from the colour adapters and operation callbacks
 * from both sticker views.
 */
public class EditorActivity extends Activity implements RecyclerViewItemClickListener, StickerView.OnStickerOperationListener, StickerImageView.OnStickerImageOperationListener {
    /**
     * Static views are shared by every instance of this activity, and other classes can reach them
     * without a reference to it.
     */
    public static ImageView color_Iv;
    public static ImageView Typeface_IV;
    public static ImageView Eraser_iv;
    public static ImageView Blure_iv;
    public static LinearLayout cameraview;
    public static LinearLayout LinImgBkg;
    public static LinearLayout linOverlay;
    public static LinearLayout linColor;
    public static LinearLayout linSticker;

    public static RelativeLayout RelTransparencySeek;
    File mFileTemp;
    ProgressDialog pd;
    ImageView btnSearch, btnSClose, btnBKGSearch, btnBKGSClose, ImgCamera, ImgGallery, ImgBkgColor, ImgBkg, ImgBackground, ImgStickers, ImgAlfabet, btnResetBrush, ImgWriteText, ImgQuotes, ImgOverlay, ImgDrawPattern, ImgDrawColor, ImgEraser, ImgBlure, ImgLight, ImgShape;
    protected ColorDrawingView dv;
    protected DrawingView Brushdv;
    /**
     * Holds text stickers. Image stickers live in stickerImageView.
     */
    StickerView stickerView;
    StickerImageView stickerImageView;
    ImageView ivPhotoImages;
    private ImageView Close_Transparency;
    ImageView done, BtnAddPhoto, btnECamera, btnEGallary;
    ImageButton btnStickerClose;
    CheckBox Muticolor_cb;
    LinearLayout linearBKGCategiory, linearCategiory, linAplhabetCategory, LinForBKGSearch, LinForSearch, LinShap;
    LinearLayout linBrush, linEraser, linShap, listLightMask;
    private LinearLayout llBrushDraw;
    private LinearLayout llDraw;
    RecyclerView LstColor;
    private RecyclerView ColorRecyclerView;
    RelativeLayout RelEditmain;
    EditText inputBKGSearch, inputSearch;
    private LinearLayout LinColordraw;
    private TextView txtGtype;
    private TextView text1;
    private TextView text2;
    private ImageButton btn1;
    private ImageButton btn2;
    String GType;
    /**
     * Boxed value copied into Utils.rotate before each child editor is launched.
     */
    Boolean rotate;
    private Bitmap bitmap;
    RecyclerColor_Adapter Coloradapter;
    RecyclerDrawColorAdapter drawcoloradapter;
    private BKGCategoryListAdapter BKGcategoryListAdapter;
    private CategoryListAdapter categoryListAdapter;
    protected boolean isbtn2;

    /**
     * Reset to 0 whenever the light mask or overlay panel opens.
     */
    int FrameDlage = 0;
    private List<Integer> listColorImage = new ArrayList<>();
    List<Boolean> listclick = new ArrayList<>();
    private List<String> Imagelist = new ArrayList<>();
    /**
     * 1 after the background buttons, 2 after the sticker and alphabet buttons.
     */
    public int ImgFlage = 1;
    /**
     * Null until the first pattern click. Non-null means loading was already tried.
     */
    private List<Wallpapermodel> Brushimglist = null;
    /**
     * 0 for the pattern and eraser tools, 1 for the colour tool. Read by the reset button.
     */
    int flageDraw = 0;
    /**
     * The two gradient end colours. Each swatch button is tinted with one of them.
     */
    public int bgcolor = Color.BLACK;
    public int bgcolor2 = Color.BLACK;
    /**
     * Swatch 1 is the active one at start.
     */
    protected boolean isbtn1 = true;
    int categoryType = 1;
    private List<CategoryModule> CategoryList = null;
    private List<Boolean> CategoryListClick = new ArrayList<>();
    private List<Boolean> CategoryisClieked = new ArrayList<>();
    int BKGcategoryType = 1;
    private List<CategoryModule> BKGCategoryList = null;
    private List<Boolean> BKGCategoryListClick = new ArrayList<>();
    private List<Boolean> BKGCategoryisClieked = new ArrayList<>();
    private List<Wallpapermodel> AplhabetCategoryimglist = null;

    /**
     * Dereferences nearly every view field and looks up RelEditmain, so it must run after
     * setContentView and after all views are found.
     */
    private void ClickListeners() {

        btnBKGSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LinForBKGSearch.setVisibility(View.VISIBLE);
                btnBKGSearch.setVisibility(View.GONE);

            }
        });
        inputBKGSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (BKGcategoryListAdapter != null) {
                    // The text is lower-cased with the device locale before filtering. Typing
                    // before the adapter exists is ignored.
                    String text1 = inputBKGSearch.getText().toString().toLowerCase(Locale.getDefault());
                    BKGcategoryListAdapter.filter(text1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnBKGSClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LinForBKGSearch.setVisibility(View.GONE);
                btnBKGSearch.setVisibility(View.VISIBLE);
                // Clearing the field fires the watcher, which re-filters with an empty string.
                inputBKGSearch.setText("");
                Utils.hideKeyboard(EditorActivity.this);
            }
        });
        btnSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LinForSearch.setVisibility(View.VISIBLE);
                btnSearch.setVisibility(View.GONE);

            }
        });
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (categoryListAdapter != null) {
                    String text1 = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                    categoryListAdapter.filter(text1);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnSClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LinForSearch.setVisibility(View.GONE);
                btnSearch.setVisibility(View.VISIBLE);
                // Same as the background search: clearing the text re-runs the filter with an
                // empty string.
                inputSearch.setText("");
                Utils.hideKeyboard(EditorActivity.this);

            }
        });
        Muticolor_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Each swatch is tinted on its own mutable ARGB_8888 copy, so the shared
                    // bitmap stays untinted and the two swatches don't share pixels. bitmap must
                    // be non-null before the box is checked.
                    btn1.setImageBitmap(FontText_Activity.tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), bgcolor));
                    btn2.setImageBitmap(FontText_Activity.tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), bgcolor2));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    text1.setVisibility(View.VISIBLE);
                    text2.setVisibility(View.VISIBLE);
                    txtGtype.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the space of the hidden controls, so the
                    // row doesn't shift when the box toggles.
                    btn1.setVisibility(View.INVISIBLE);
                    btn2.setVisibility(View.INVISIBLE);
                    text1.setVisibility(View.INVISIBLE);
                    text2.setVisibility(View.INVISIBLE);
                    txtGtype.setVisibility(View.INVISIBLE);
                }
            }
        });
        txtGtype.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(EditorActivity.this, R.style.AlertDialogTheme);
                builder.setTitle("Choose an animal");
                final String[] animals = new String[]{"Bottom - Top",
                        "Top - Bottom",
                        "Left - Right",
                        "Right - Left",
                        "Bottom Left - Top Right",
                        "Bottom Right - Top Left",
                        "Top Left - Bottom Right",
                        "Top Right - Bottom Left"};
                // Index 1, "Top - Bottom", is preselected when GType is null or matches no label.
                // GType stores the label text itself, so renaming a label breaks the lookup for a
                // stored value. The loop bound 8 equals the array length.
                int checkedItem = 1;
                if (GType != null) {
                    for (int i = 0; i < 8; i++) {
                        if (GType.equals(animals[i])) {
                            checkedItem = i;
                        }
                    }
                }


                builder.setSingleChoiceItems(animals, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        txtGtype.setText("" + animals[which]);
                        GType = animals[which];

                        SetGradiantBackground();
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        });
        btn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one of the two swatch flags is true after a click.
                isbtn1 = true;
                isbtn2 = false;
            }
        });

        btn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isbtn1 = false;
                isbtn2 = true;
            }
        });
        btnResetBrush.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // flageDraw picks the canvas to clear: 0 is the brush layer (pattern and eraser
                // tools), 1 is the colour drawing layer. A fresh view replaces the old one only if
                // one existed, which drops all strokes.
                if (flageDraw == 0) {
                    llBrushDraw.setBackground(null);
                    if (Brushdv != null) {
                        llBrushDraw.removeView(Brushdv);

                    }

                    llBrushDraw.setBackground(null);
                    if (Brushdv != null) {
                        llBrushDraw.removeView(Brushdv);
                        Brushdv = new DrawingView(EditorActivity.this);
                        llBrushDraw.addView(Brushdv);
                    }
                    // Runs even when Brushdv was null above, so the brush view must already exist
                    // by now.
                    Brushdv.setbit();
                } else {
                    llDraw.setBackground(null);
                    if (dv != null) {
                        llDraw.removeView(dv);

                    }
                    llDraw.setBackground(null);
                    if (dv != null) {
                        llDraw.removeView(dv);
                        dv = new ColorDrawingView(EditorActivity.this);
                        llDraw.addView(dv);
                    }
                }

            }
        });
        ImgCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Request codes used by this class are 1 camera, 2 gallery, 3 text, 8 quotes, 10
                // sticker eraser, 11 sticker blur and 18 blur. onActivityResult must use the same
                // numbers. The camera writes its full-size image into mFileTemp, so mFileTemp must
                // be set before this click.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
                startActivityForResult(intent, 1);
            }
        });
        ImgGallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
                Log.d("alfafa", "RESULT_FROM_GALLERY");
            }
        });
        RelEditmain = (RelativeLayout) findViewById(R.id.RelEditmain);

        ImgBackground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tool first closes the transparency panel through that button's own
                // listener, then resets the toolbar icons with ResetallClike. The icon set
                // afterwards stays pressed.
                Close_Transparency.performClick();
                ResetallClike();
                dv.isTouch(false);
                DrawingView.SetTouch(false);
                ImgBkg.setImageResource(R.drawable.pressed_bg);
                ImgFlage = 1;
                linSticker.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                linColor.setVisibility(View.GONE);
                LinImgBkg.setVisibility(View.GONE);
                LinColordraw.setVisibility(View.GONE);
                LinShap.setVisibility(View.GONE);
                listLightMask.setVisibility(View.GONE);
                linBrush.setVisibility(View.GONE);
                linearBKGCategiory.setVisibility(View.VISIBLE);
                // The list is created before the network check. A first click while offline leaves
                // it non-null and empty, so later clicks skip the fetch as well.
                if (BKGCategoryList == null) {
                    BKGCategoryList = new ArrayList<>();
                    BKGCategoryList.clear();
                    Imagelist.clear();
                    BKGCategoryListClick.clear();
                    BKGCategoryisClieked.clear();

                    BKGcategoryType = 3;
                    pd = null;
                    if (Utils.isNetworkAvailable(EditorActivity.this)) {

                        InternetInitBKGCategory();

                    } else {
                        Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        ImgBkg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                ResetallClike();
                dv.isTouch(false);
                DrawingView.SetTouch(false);
                ImgBkg.setImageResource(R.drawable.pressed_bg);
                ImgFlage = 1;
                linSticker.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                linColor.setVisibility(View.GONE);
                LinImgBkg.setVisibility(View.VISIBLE);
                LinColordraw.setVisibility(View.GONE);
                LinShap.setVisibility(View.GONE);
                listLightMask.setVisibility(View.GONE);
                linBrush.setVisibility(View.GONE);
                linearBKGCategiory.setVisibility(View.GONE);
            }
        });
        ImgBkgColor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                ResetallClike();
                dv.isTouch(false);
                DrawingView.SetTouch(false);

                LstColor.setLayoutManager(new LinearLayoutManager(EditorActivity.this, LinearLayoutManager.HORIZONTAL, false));
                listColorImage.clear();
                // listColorImage is replaced by a new list here. The clear() above affects only
                // the old list.
                listColorImage = ColorPicker.HSVColors();
                for (int n = 0; n < listColorImage.size(); n++) {
                    listclick.add(n, true);
                }
                Coloradapter = new RecyclerColor_Adapter(EditorActivity.this, listColorImage, listclick);
                Coloradapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                ImgBkgColor.setImageResource(R.drawable.pressed_bgcolor);
                LstColor.setAdapter(Coloradapter);
                linColor.setVisibility(View.VISIBLE);
                linSticker.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                LinImgBkg.setVisibility(View.GONE);
                LinColordraw.setVisibility(View.GONE);
                LinShap.setVisibility(View.GONE);
                listLightMask.setVisibility(View.GONE);
                linBrush.setVisibility(View.GONE);
                linearBKGCategiory.setVisibility(View.GONE);
            }
        });
        ImgDrawPattern.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                // A snapshot of the current background is shown under the drawing layer.
                Bitmap bitmap = getBGBitmap();
                ivPhotoImages.setImageBitmap(bitmap);
                ivPhotoImages.setVisibility(View.VISIBLE);
                llDraw.setBackground(null);
                if (dv != null) {
                    llDraw.removeView(dv);

                }
                llDraw.setBackground(null);
                if (dv != null) {
                    llDraw.removeView(dv);
                    dv = new ColorDrawingView(EditorActivity.this);
                    llDraw.addView(dv);
                }
                // Pattern mode: the reset button targets the brush layer, the colour canvas
                // ignores touch and the static DrawingView touch flag is on.
                flageDraw = 0;
                ResetallClike();
                dv.isTouch(false);
                btnResetBrush.setVisibility(View.VISIBLE);
                ImgDrawPattern.setImageResource(R.drawable.pressed_pattern);
                linColor.setVisibility(View.GONE);
                linSticker.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                LinImgBkg.setVisibility(View.GONE);
                LinColordraw.setVisibility(View.GONE);
                LinShap.setVisibility(View.GONE);
                listLightMask.setVisibility(View.GONE);
                linBrush.setVisibility(View.VISIBLE);
                linearBKGCategiory.setVisibility(View.GONE);
                DrawingView.SetTouch(true);

                // Brushes are loaded once. Offline the local list from setBrushList is used
                // instead.
                if (Brushimglist == null) {
                    Brushimglist = new ArrayList<>();

                    pd = null;
                    if (Utils.isNetworkAvailable(EditorActivity.this)) {

                        InternetInitBrush("sample");


                    } else {
                        setBrushList();
                    }


                }


            }
        });

        ImgDrawColor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                Bitmap bitmap = getBGBitmap();
                ivPhotoImages.setImageBitmap(bitmap);
                ivPhotoImages.setVisibility(View.VISIBLE);
                llBrushDraw.setBackground(null);
                if (Brushdv != null) {
                    llBrushDraw.removeView(Brushdv);

                }
                llBrushDraw.setBackground(null);
                if (Brushdv != null) {
                    llBrushDraw.removeView(Brushdv);
                    Brushdv = new DrawingView(EditorActivity.this);
                    llBrushDraw.addView(Brushdv);
                }
                // Same requirement as the reset button: Brushdv must already exist when this runs.
                Brushdv.setbit();

                // Colour mode is the reverse: the reset button targets the colour canvas, which
                // takes touch, and brush views are switched off.
                flageDraw = 1;
                ResetallClike();
                dv.isTouch(true);
                DrawingView.SetTouch(false);
                ImgDrawColor.setImageResource(R.drawable.pressed_drawcolor);
                linColor.setVisibility(View.GONE);
                linSticker.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                LinImgBkg.setVisibility(View.GONE);
                LinColordraw.setVisibility(View.VISIBLE);
                LinShap.setVisibility(View.GONE);
                listLightMask.setVisibility(View.GONE);
                linBrush.setVisibility(View.GONE);
                btnResetBrush.setVisibility(View.VISIBLE);
                linearBKGCategiory.setVisibility(View.GONE);


                listColorImage.clear();
                listColorImage = ColorPicker.HSVColors();
                for (int n = 0; n < listColorImage.size(); n++) {
                    listclick.add(n, true);
                }

                drawcoloradapter = new RecyclerDrawColorAdapter(EditorActivity.this, listColorImage, listclick);
                drawcoloradapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                ColorRecyclerView.setAdapter(drawcoloradapter);


            }
        });

        ImgStickers.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                ResetallClike();
                dv.isTouch(false);
                DrawingView.SetTouch(false);
                ImgStickers.setImageResource(R.drawable.pressed_stickers);
                ImgFlage = 2;
                linSticker.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                linColor.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                LinImgBkg.setVisibility(View.GONE);
                LinColordraw.setVisibility(View.GONE);
                LinShap.setVisibility(View.GONE);
                listLightMask.setVisibility(View.GONE);
                linBrush.setVisibility(View.GONE);
                linearBKGCategiory.setVisibility(View.GONE);
                linearCategiory.setVisibility(View.VISIBLE);
                // Same once-only rule as the background categories: the list exists from the first
                // click on, even when that click was offline.
                if (CategoryList == null) {
                    CategoryList = new ArrayList<>();
                    CategoryList.clear();
                    Imagelist.clear();
                    CategoryListClick.clear();
                    CategoryisClieked.clear();
                    categoryType = 3;
                    pd = null;
                    if (Utils.isNetworkAvailable(EditorActivity.this)) {

                        InternetInitCategory();

                    } else {
                        Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        ImgAlfabet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                ResetallClike();
                dv.isTouch(false);
                DrawingView.SetTouch(false);
                ImgAlfabet.setImageResource(R.drawable.pressed_alphabet);
                ImgFlage = 2;
                linSticker.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                linColor.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                LinImgBkg.setVisibility(View.GONE);
                LinColordraw.setVisibility(View.GONE);
                LinShap.setVisibility(View.GONE);
                listLightMask.setVisibility(View.GONE);
                linBrush.setVisibility(View.GONE);
                linearBKGCategiory.setVisibility(View.GONE);
                linearCategiory.setVisibility(View.GONE);
                linAplhabetCategory.setVisibility(View.VISIBLE);
                // Created before the network check, so the alphabet fetch is tried only on the
                // first click.
                if (AplhabetCategoryimglist == null) {
                    AplhabetCategoryimglist = new ArrayList<>();
                    pd = null;
                    if (Utils.isNetworkAvailable(EditorActivity.this)) {

                        InternetInitAlphbateCategory();

                    } else {
                        Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        ImgWriteText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                dv.isTouch(false);
                DrawingView.SetTouch(false);

                // Shared text style is reset before the text editor opens, so new text starts at
                // 0,0, black on both colours, with alpha 255 (fully opaque).
                FontText_Activity.x = 0;
                FontText_Activity.y = 0;
                FontText_Activity.color = Color.BLACK;
                FontText_Activity.color2 = Color.BLACK;
                FontText_Activity.alpha = 255;
                Intent intent = new Intent(EditorActivity.this, FontText_Activity.class);
                // rotate reaches the next screen through a static field, not an intent extra.
                Utils.rotate = rotate;
                startActivityForResult(intent, 3);

            }
        });
        ImgQuotes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                dv.isTouch(false);
                DrawingView.SetTouch(false);
                // Same reset as the text button, so quotes also start from default style.
                FontText_Activity.x = 0;
                FontText_Activity.y = 0;
                FontText_Activity.color = Color.BLACK;
                FontText_Activity.color2 = Color.BLACK;
                FontText_Activity.alpha = 255;
                Intent intent = new Intent(EditorActivity.this, MainPoetry_Activity.class);
                Utils.rotate = rotate;
                startActivityForResult(intent, 8);

            }
        });
        ImgShape.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Close_Transparency.performClick();
                ResetallClike();
                dv.isTouch(false);
                DrawingView.SetTouch(false);
                ImgShape.setImageResource(R.drawable.pressed_shapemask);
                linColor.setVisibility(View.GONE);
                linSticker.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                LinImgBkg.setVisibility(View.GONE);
                LinColordraw.setVisibility(View.GONE);
                LinShap.setVisibility(View.GONE);
                listLightMask.setVisibility(View.GONE);
                linBrush.setVisibility(View.GONE);
                linearBKGCategiory.setVisibility(View.GONE);
                linShap.setVisibility(View.VISIBLE);

                // Unlike brushes and categories, shapes have no null guard and are fetched or
                // rebuilt on every click.
                pd = null;
                if (Utils.isNetworkAvailable(EditorActivity.this)) {

                    InternetInitShap("sample");


                } else {
                    setShapList();
                }


            }
        });


        ImgLight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                ResetallClike();
                dv.isTouch(false);
                DrawingView.SetTouch(false);
                ImgLight.setImageResource(R.drawable.pressed_lightmask);
                linColor.setVisibility(View.GONE);
                linSticker.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                LinImgBkg.setVisibility(View.GONE);
                LinColordraw.setVisibility(View.GONE);
                LinShap.setVisibility(View.GONE);
                listLightMask.setVisibility(View.VISIBLE);
                linBrush.setVisibility(View.GONE);
                linearBKGCategiory.setVisibility(View.GONE);
                FrameDlage = 0;
                pd = null;
                if (Utils.isNetworkAvailable(EditorActivity.this)) {
                    InternetInitLightMask("sample");
                } else {
                    setLightMaskList();
                }
            }
        });
        ImgEraser.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                // The eraser works on the brush layer, so flageDraw is 0 and brush touch is on.
                // Offline it falls back to the same local brush list.
                flageDraw = 0;
                ResetallClike();
                dv.isTouch(false);
                btnResetBrush.setVisibility(View.VISIBLE);
                ImgEraser.setImageResource(R.drawable.pressed_eraser);
                linColor.setVisibility(View.GONE);
                linSticker.setVisibility(View.GONE);
                linOverlay.setVisibility(View.GONE);
                LinImgBkg.setVisibility(View.GONE);
                LinColordraw.setVisibility(View.GONE);
                LinShap.setVisibility(View.GONE);
                listLightMask.setVisibility(View.GONE);
                linEraser.setVisibility(View.VISIBLE);
                linearBKGCategiory.setVisibility(View.GONE);
                linBrush.setVisibility(View.GONE);
                DrawingView.SetTouch(true);


                pd = null;
                if (Utils.isNetworkAvailable(EditorActivity.this)) {

                    InternetInitEraser("sample");


                } else {
                    setBrushList();
                }

            }
        });
        ImgOverlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                ResetallClike();
                dv.isTouch(false);
                DrawingView.SetTouch(false);
                ImgOverlay.setImageResource(R.drawable.pressed_overlay);
                linColor.setVisibility(View.GONE);
                linSticker.setVisibility(View.GONE);
                linOverlay.setVisibility(View.VISIBLE);
                LinImgBkg.setVisibility(View.GONE);
                LinColordraw.setVisibility(View.GONE);
                LinShap.setVisibility(View.GONE);
                listLightMask.setVisibility(View.GONE);
                linBrush.setVisibility(View.GONE);
                linearBKGCategiory.setVisibility(View.GONE);
                FrameDlage = 0;
                SetStickericon("overlay");

            }
        });
        ImgBlure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                dv.isTouch(false);
                DrawingView.SetTouch(false);


                ((BitmapDrawable) ivPhotoImages.getDrawable()).getBitmap();
                // Panels, sticker handles and borders are hidden before the canvas is captured, so
                // the capture holds only the design. The showIcons and showBorder flags are static
                // and apply to every sticker view.
                RelTransparencySeek.setVisibility(View.GONE);
                cameraview.setVisibility(View.GONE);
                StickerView.showIcons = false;
                StickerView.showBorder = false;
                stickerView.invalidate();
                StickerImageView.showIcons = false;
                StickerImageView.showBorder = false;
                stickerImageView.invalidate();
                Bitmap bb = getRecImagebLureitmap();
                // The trimmed capture goes to BlurDrawActivity through a static field, not the
                // intent, so it must be set before startActivityForResult.
                Utils.Bluretempbitmap = Utils.TrimBitmap(bb);

                Intent intent = new Intent(EditorActivity.this, BlurDrawActivity.class);
                Utils.rotate = rotate;
                startActivityForResult(intent, 18);

            }
        });

        btnStickerClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                linSticker.setVisibility(View.INVISIBLE);
                linOverlay.setVisibility(View.INVISIBLE);

            }
        });

        BtnAddPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RelTransparencySeek.setVisibility(View.GONE);

                // Opening turns the add button 0 to 45 degrees about its centre over 200 ms.
                // fillAfter keeps the end angle.
                RotateAnimation open = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                open.setDuration(200);
                open.setFillAfter(true);
                open.setInterpolator(new LinearInterpolator());

                RotateAnimation close = new RotateAnimation(45f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                close.setDuration(200);
                close.setFillAfter(true);
                close.setInterpolator(new LinearInterpolator());


                // Toggles the camera and gallery buttons. If they are shown they slide out and are
                // hidden after 180 ms, so the slide stays visible. Otherwise they are made visible
                // at once so the slide-in can be seen.
                if (btnECamera.getVisibility() == View.VISIBLE) {
                    Animation animation1 = AnimationUtils.loadAnimation(EditorActivity.this, R.anim.leftslide);
                    animation1.setFillAfter(true);

                    Animation animation2 = AnimationUtils.loadAnimation(EditorActivity.this, R.anim.bounce);
                    animation2.setFillAfter(true);

                    // false lets each child keep its own interpolator. Both buttons share this one
                    // set instance.
                    AnimationSet animationSet = new AnimationSet(false);
                    animationSet.addAnimation(animation1);

                    btnECamera.startAnimation(animationSet);
                    btnEGallary.startAnimation(animationSet);
                    BtnAddPhoto.startAnimation(close);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnECamera.setVisibility(View.INVISIBLE);
                            btnEGallary.setVisibility(View.INVISIBLE);
                        }
                    }, 180);

                } else {
                    Animation animation1 = AnimationUtils.loadAnimation(EditorActivity.this, R.anim.rightslide);
                    animation1.setFillAfter(true);

                    Animation animation2 = AnimationUtils.loadAnimation(EditorActivity.this, R.anim.bounce);
                    animation2.setFillAfter(true);

                    AnimationSet animationSet = new AnimationSet(false);
                    animationSet.addAnimation(animation1);

                    btnECamera.startAnimation(animationSet);
                    btnEGallary.startAnimation(animationSet);
                    btnECamera.setVisibility(View.VISIBLE);
                    btnEGallary.setVisibility(View.VISIBLE);
                    BtnAddPhoto.startAnimation(open);

                }
            }

        });
        btnECamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
                startActivityForResult(intent, 1);
            }
        });
        btnEGallary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
                Log.d("alfafa", "RESULT_FROM_GALLERY");
            }
        });
        color_Iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handled sticker's index in the static list is looked up. A handled sticker
                // that isn't in the list gives -1, and then nothing is restyled. Only TextSticker
                // instances take the shared FontText_Activity style.
                if (StickerView.stickers.size() != 0) {
                    int xx = StickerView.stickers.indexOf(stickerView.handlingSticker);
                    if (xx >= 0) {
                        if (StickerView.stickers.get(xx) != null) {
                            if (StickerView.stickers.get(xx) instanceof TextSticker) {
                                TextSticker textSticker1 = (TextSticker) StickerView.stickers.get(xx);
                                textSticker1.setTextColor(FontText_Activity.color);
                                textSticker1.setTypeface(FontText_Activity.face);
                                textSticker1.setTextShadowBlur(FontText_Activity.shadoRediuse);
                                textSticker1.setText(textSticker1.getText());
                                textSticker1.setAlpha(textSticker1.getTextAlpha());
                                // Both branches rebuild the shader. In multicolour mode the second
                                // colour is also taken from FontText_Activity.color.
                                if (textSticker1.isMultcolor()) {
                                    textSticker1.setTextcolor2(FontText_Activity.color);
                                    textSticker1.setshader();
                                } else {
                                    textSticker1.setshader();
                                }
                                // resizeText runs after every style setter, so the size reflects
                                // the new typeface and shadow.
                                textSticker1.resizeText();
                                stickerView.replace((StickerView.stickers.get(xx)));
                                stickerView.invalidate();
                            }
                        }
                        stickerView.invalidate();

                    }

                }

                Log.e("index=>", "" + StickerView.stickers.indexOf(stickerView.handlingSticker));
                stickerView.invalidate();
            }
        });

        Eraser_iv.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                // createScaledBitmap with the source's own width and height may hand back the
                // source bitmap itself, not a new one. Utils.Eraserbmp can therefore be the very
                // bitmap the image sticker draws, so editing it in place also changes the sticker.
                // This click needs a handled image sticker whose drawable is a BitmapDrawable.
                Bitmap source = ((BitmapDrawable) stickerImageView.handlingSticker.getDrawable()).getBitmap();
                Bitmap scaled = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), false);
                Utils.Eraserbmp = scaled;

                Intent intent = new Intent(EditorActivity.this, EraserStickerActivity.class);
                startActivityForResult(intent, 10);

            }
        });

        Blure_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the eraser button: the bitmap in Utils.StickerBlurebmp may be the
                // sticker's own bitmap, and a handled image sticker with a BitmapDrawable is
                // required.
                Bitmap source = ((BitmapDrawable) stickerImageView.handlingSticker.getDrawable()).getBitmap();
                Bitmap scaled = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), false);
                Utils.StickerBlurebmp = scaled;

                Intent intent = new Intent(EditorActivity.this, StickerBlurActivity.class);
                startActivityForResult(intent, 11);
            }
        });

        Typeface_IV.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (StickerView.stickers.size() != 0) {
                    int xx = StickerView.stickers.indexOf(stickerView.handlingSticker);
                    if (xx >= 0) {
                        if (StickerView.stickers.get(xx) != null) {
                            // This path applies only colour and typeface. Shadow, alpha and shader
                            // are left as they are, unlike the colour button.
                            if (StickerView.stickers.get(xx) instanceof TextSticker) {
                                Log.e("Fonts Flagdone=1", "1");
                                TextSticker textSticker1 = (TextSticker) StickerView.stickers.get(xx);
                                textSticker1.setTextColor(FontText_Activity.color);
                                textSticker1.setTypeface(FontText_Activity.face);
                                Log.e("Typeface", "" + FontText_Activity.face);
                                textSticker1.setText(textSticker1.getText());
                                textSticker1.resizeText();
                                stickerView.replace((StickerView.stickers.get(xx)));
                                stickerView.invalidate();

                            }
                        }
                        stickerView.invalidate();

                    }

                }

                Log.e("index=>", "" + StickerView.stickers.indexOf(stickerView.handlingSticker));
                stickerView.invalidate();
            }
        });
        done.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Same hiding order as the blur button, done before
                                        // saveImage runs, so the saved image carries no handles or
                                        // borders.
                                        RelTransparencySeek.setVisibility(View.GONE);
                                        cameraview.setVisibility(View.GONE);
                                        StickerView.showIcons = false;
                                        StickerView.showBorder = false;
                                        stickerView.invalidate();
                                        StickerImageView.showIcons = false;
                                        StickerImageView.showBorder = false;
                                        stickerImageView.invalidate();
                                        // The save work runs in an AsyncTask, off the click
                                        // handler.
                                        new saveImage().execute();
                                    }
                                }

        );
    }


}
