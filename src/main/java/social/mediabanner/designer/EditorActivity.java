/*
 * Runs the full-screen editor that builds a banner image at the aspect ratio given by the "Size"
 * extra ("WxH"). The banner has a background layer (photo, solid colour, gradient or downloaded
 * image), two drawing layers (pattern brush and colour pen), overlay, light-mask and frame images,
 * and two sticker layers (text and image). Toolbar clicks in ClickListeners swap the visible panel
 * and fill it from the web service through AsyncHttpClient, or from bundled assets when offline.
 * List taps come back through onItemClick, which dispatches on the tapped view's id and loads the
 * chosen image with Glide. Child screens return through onActivityResult and pass data in static
 * fields on Utils and FontText_Activity. Saving renders flEditor, trims it, scales it to the
 * requested size and writes a PNG.
 */
package social.mediabanner.designer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.winsontan520.WScratchView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import social.mediabanner.designer.adapter.AplhabetAdapter;
import social.mediabanner.designer.adapter.AplhabetCategoryListAdapter;
import social.mediabanner.designer.adapter.BKGAdapter;
import social.mediabanner.designer.adapter.BKGCategoryListAdapter;
import social.mediabanner.designer.adapter.BrushListAdapter;
import social.mediabanner.designer.adapter.CategoryListAdapter;
import social.mediabanner.designer.adapter.EraserListAdapter;
import social.mediabanner.designer.adapter.LightMaskListAdapter;
import social.mediabanner.designer.adapter.LightmaskRecycylerAdapter;
import social.mediabanner.designer.adapter.RecyclerColor_Adapter;
import social.mediabanner.designer.adapter.RecyclerDrawColorAdapter;
import social.mediabanner.designer.adapter.RecyclerEye_Adapter;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.adapter.RecycylerAdapter;
import social.mediabanner.designer.adapter.ShapListAdapter;
import social.mediabanner.designer.adapter.StickerAdapter;
import social.mediabanner.designer.bitmap.BitmapCompression;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.imagesticker.StickerListModelImage;
import social.mediabanner.designer.imagesticker.TextStickerImage;
import social.mediabanner.designer.stickers.StickerListModel;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.stickers.TextSticker;
import social.mediabanner.designer.utils.AdsUtils;
import social.mediabanner.designer.utils.CategoryModule;
import social.mediabanner.designer.utils.ColorDrawingView;
import social.mediabanner.designer.utils.DrawingView;
import social.mediabanner.designer.utils.FixedAspectRatioFrameLayout;
import social.mediabanner.designer.utils.Utils;
import social.mediabanner.designer.utils.VerticalTextView;
import social.mediabanner.designer.utils.Wallpapermodel;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.Toast;
import java.util.Locale;
import social.mediabanner.designer.utils.ColorPicker;
import android.content.res.AssetManager;
import android.media.MediaScannerConnection;
import java.io.FileOutputStream;
import java.io.InputStream;
import social.mediabanner.designer.imagesticker.DrawableStickerImage;
import android.content.Context;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.text.Layout;
import com.jabistudio.androidjhlabs.filter.SmartBlurFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;
import social.mediabanner.designer.stickers.Sticker;
import com.loopj.android.http.AsyncHttpClient;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import social.mediabanner.designer.online.JSONParser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.GradientDrawable;
import social.mediabanner.designer.imagesticker.StickerImage;
import com.loopj.android.http.AsyncHttpResponseHandler;
import android.os.AsyncTask;


public class EditorActivity extends Activity implements RecyclerViewItemClickListener, StickerView.OnStickerOperationListener, StickerImageView.OnStickerImageOperationListener {

    /**
     * Public static handle to the running editor, assigned in onCreate; each new EditorActivity
     * overwrites it with itself.
     */
    public static EditorActivity activity;
    Uri mImageCaptureUri;
    Uri selectedImageUri, selectedImageUri2, selectedImageUrimask;
    File mFileTemp, mFileTemp2;
    /**
     * croppedEditImage holds the image decoded after a crop returns (BACK_FROM_ACTIVITY);
     * croppedImage holds the photo loaded at start-up and is replaced by the cropped one on each
     * crop result.
     */
    private Bitmap croppedEditImage;
    private Bitmap croppedImage;
    /**
     * BitWidth/BitHeight record the size of the start-up photo and BitWidth2/BitHeight2 the size
     * of the latest cropped photo; each is read back only to call createScaledBitmap at the same
     * size.
     */
    int width, BitWidth, BitHeight, BitWidth2, BitHeight2;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. The values
     * across the class (1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 18, 24, 98) must stay distinct, or two
     * results would share one switch branch.
     */
    public static final int RESULT_FROM_BACKGROUND = 6;
    public static final int RESULT_FROM_OverLay = 7;

    /**
     * ImageSize is the "WxH" string from the intent and fixes the pixel size of the saved PNG in
     * ScaleImageSize. GType is the gradient direction label chosen in the txtGtype dialog, or null
     * before any choice.
     */
    String ImageSize, GType;
    private DisplayMetrics Dm;

    /**
     * Title passed in by the caller. It is shown in the header, switched on in ScaleImageSize,
     * sent to the viewer screen and embedded in the output file name, so it must be non-null
     * before saving.
     */
    String Tital;
    private File mGalleryFolder;
    private String applicationName;
    /**
     * Static results of the blur helpers. scaleBitmap and getResizedBitmap write their return
     * values here, so each call replaces the reference held from the previous one.
     */
    static Bitmap outputBitmap, scaledBitmap;
    String path;
    /**
     * Progress dialog shared by the request methods. InternetInitCategory, InternetInitSticker,
     * InternetInitAlphbateCategory, InternetInitBKGCategory and InternetInitBKG treat a non-null
     * pd as "dismiss it and stop", and only open a dialog and send a request when pd is null.
     * Callers therefore set pd to null first, and the success handlers set it back to null after
     * dismissing.
     */
    ProgressDialog pd;
    private String[] actualnames;
    /**
     * Asset paths ("folder/file") from the latest getNames call. The Image_recycler and
     * overlay/light-mask branches of onItemClick index it by the tapped position, so it must
     * describe the list currently on screen.
     */
    private String[] names;
    ImageView back;
    ImageButton btnStickerClose;

    private String[] folders;
    ImageView done;
    public static final int RESULT_FROM_STICKER = 5;
    public static final int RESULT_FROM_POETRY = 8;
    public static final int BACK_FROM_ACTIVITY = 98;


    /**
     * Static lists of the text stickers added in this process; every text sticker made in
     * setTextSticker or setPoetryTExtsticker is appended here and to StickerList.
     * RESULT_FROM_FONTS checks for an empty TextStickerList to show a one-time hint.
     */
    public static ArrayList<TextSticker> TextStickerList = new ArrayList<>();
    public static ArrayList<StickerListModel> StickerList = new ArrayList<>();

    private Bitmap bitmap;
    private DisplayImageOptions optsThumb;
    StickerView stickerView;
    private int w, h;
    /**
     * Asset folder listings, each filled on first use and then reused without listing the folder
     * again.
     */
    String[] BKGes, Shapes, Erasers, Bruses, LightMasks, listFrame, listFrameThumbs;
    /**
     * Static action buttons that work on the image sticker currently selected in stickerImageView;
     * their listeners read handlingSticker directly.
     */
    public static ImageView Eraser_iv, Blure_iv;

    public static ImageView Typeface_IV;

    private ImageButton btn1, btn2;
    public static final int RESULT_FROM_ERASER = 10;
    public static final int RESULT_FROM_SBLURE = 11;
    public static final int RESULT_FROM_BLUR = 18;
    private TextView text1, text2;
    /**
     * True when the caller asked for the landscape layout. It picks the layout and orientation in
     * onCreate and is copied into Utils.rotate before every child screen starts.
     */
    Boolean rotate;
    public static final int RESULT_FROM_CAMERA = 1;

    public static final int RESULT_FROM_DOUBLETAP = 4;
    public static final int RESULT_FROM_FONTS = 3;
    public static final int RESULT_FROM_GALLERY = 2;
    RelativeLayout RecImage;
    public static LinearLayout linColor, LinImgBkg;
    public static RelativeLayout RelTransparencySeek;
    RelativeLayout RecImagebLure;
    ImageView Gallery_Iv, Camera_Iv;
    public static LinearLayout cameraview, linSticker, linOverlay;
    private Uri mImageSavedUri;

    private BKGAdapter bkgAdapter;
    /**
     * Static pattern image used by DrawingView. onCreate sets it to br13 before building the first
     * DrawingView, and the brush and eraser list taps replace it before rebuilding the view.
     */
    public static Drawable brushDrawable;
    public static ArrayList<TextStickerImage> TextStickerListImage = new ArrayList<>();
    public static ArrayList<StickerListModelImage> StickerListImage = new ArrayList<>();

    private RecyclerView lisSticker;
    /**
     * When 1, overlay-list taps (rawStickerImage_Iv) go to ivFrame; otherwise they go to
     * overlayImg. ImgLight and ImgOverlay both reset it to 0.
     */
    int FrameDlage = 0;

    private StickerAdapter stickerAdapter;
    ImageView ImgBkg, ibg, ImgGallery, ImgCamera, ImgBlure, ImgOverlay, ImgLight, ImgEraser, ImgBackground, ImgBkgColor, ImgDrawColor, ImgDrawPattern, ivFrame, ivLightMask, ImgQuotes, ImgShape, ImgAlfabet, ImgWriteText, BtnAddPhoto, ImgStickers, ivPhotoImages, btnSClose, btnECamera, btnEGallary, btnSearch, btnBKGSearch, btnBKGSClose, btnResetBrush;
    private ImageView Close_Transparency;
    public static ImageView color_Iv;
    StickerImageView stickerImageView;
    File file;
    EditText inputSearch, inputBKGSearch;
    int pos = 0;
    List<String> StickerIcon = new ArrayList<>();
    /**
     * Selection flags for the overlay and light-mask icon lists. Across every list in this class,
     * true means "not selected" and false marks the selected item.
     */
    List<Boolean> listClick = new ArrayList<>();
    private List<Integer> listColorImage = new ArrayList<>();
    /**
     * Selection flags shared by the background-colour and draw-colour palettes; both the color_Iv
     * and drawcolor_Iv branches of onItemClick index it by the palette position.
     */
    List<Boolean> listclick = new ArrayList<>();
    /**
     * Scratch list of image URIs for setEyestickers. Several handlers clear it before filling
     * their own lists.
     */
    private List<String> Imagelist = new ArrayList<>();

    RelativeLayout RelEditmain, relMain;
    /**
     * Static tap counter for interstitial ads. Each list tap compares it with the AdsUtils click
     * count: on a match an interstitial is shown and the counter goes back to 0, otherwise it goes
     * up by one. With a count of 3, the fourth tap shows the ad.
     */
    public static int AdsCount = 0;

    Bitmap compositeBitmap;
    Bitmap photoBitmap;
    Bitmap sourceBitmap;
    Bitmap selectedImg;
    private RecyclerEye_Adapter adapter;
    /**
     * 1 makes Image_recycler taps set the background, 2 makes them add an image sticker. ImgBkg
     * and ImgBackground set 1, ImgStickers and ImgAlfabet set 2, and the value is also handed to
     * RecyclerEye_Adapter.
     */
    public int ImgFlage = 1;
    /**
     * Latest opacity, 0 to 255, chosen for the overlay (SBOpecity) and for the light mask
     * (SBLightOpecity).
     */
    int MyAlpah = 255, LightAlpah = 255;

    private SeekBar sizeSeekbar;
    /**
     * sizeSeekbar maps progress p to a pen size of min + p * step. With step 1 and min 10,
     * progress 30 gives 40 and progress 0 gives 10.
     */
    int step = 1;
    int max = 60;
    int min = 10;

    private VerticalSeekBar TransparencySeek;


    private BrushListAdapter BrushAdapter;

    private RecyclerView LstLightMask, LstOverlay, recycleBrush, recycleEraser;
    /**
     * Index of the frame thumbnail or shape item last tapped before the gallery pick for a mask.
     */
    int maskIndex = 0;
    /**
     * The two service endpoints. MainUrl serves brushes, erasers, shape masks, sticker categories,
     * stickers and alphabets; MainUrl2 serves light masks, background categories and backgrounds.
     */
    private String MainUrl = "http://content-host-a.example/webservice/webservice.php";
    /**
     * Every request body is one of these JSON strings, sent under the form key held in jsonstr via
     * JSONParser.putParams. The "name" value selects which list the service returns.
     */
    private String jsonstr = "json";
    private String paramsbrush = "{\"name\":\"brushs\"}";
    private String paramseraser = "{\"name\":\"eraser\"}";

    private String paramsLightMask = "{\"name\":\"lightmask\"}";
    private String paramsShaps = "{\"name\":\"shapemask\"}";
    private String paramsbkgs = "{\"name\":\"bkgs\"}";

    private String paramsStickerSubcategory = "{\"name\":\"stickers_categories\"}";
    private String paramsAlphbatecategory = "{\"name\":\"alphabet\"}";
    private String MainUrl2 = "http://content-host-b.example/webservice/webservice.php";

    private String paramsBkgsSubcategory = "{\"name\":\"bkg_categories\"}";

    /**
     * Null until the first ImgDrawPattern click. It is set to an empty list before the request
     * goes out, so later clicks neither refetch nor reload the asset fallback.
     */
    private List<Wallpapermodel> Brushimglist = null;
    /**
     * Two flag lists kept index-aligned with Brushimglist. A tap sets BrushListClick to false and
     * Glide's listener sets it back to true when the load ends, while BrushisClieked keeps false
     * for the selected brush until another is tapped.
     */
    private List<Boolean> BrushListClick = new ArrayList<>();
    private List<Boolean> BrushisClieked = new ArrayList<>();

    /**
     * Which drawing layer btnResetBrush clears: 0 is the pattern brush (Brushdv in llBrushDraw), 1
     * is the colour pen (dv in llDraw). ImgDrawPattern and ImgEraser set 0, ImgDrawColor sets 1.
     */
    int flageDraw = 0;

    private LinearLayout llBrushDraw, llDraw, LinColordraw;
    private WScratchView scratchView;
    /**
     * Two gradient colours, both black until a palette colour is chosen. SetGradiantBackground
     * always uses bgcolor as the start and bgcolor2 as the end.
     */
    public int bgcolor = Color.BLACK, bgcolor2 = Color.BLACK;
    Bitmap imgoverbitmap;
    ImageView overlayImg;

    RecyclerColor_Adapter Coloradapter;

    /**
     * Which gradient swatch the next palette tap sets. btn1 and btn2 set them as a pair, so one is
     * true and the other false after either click.
     */
    protected boolean isbtn1 = true, isbtn2;
    /**
     * Set when a TransparencySeek drag starts: true only if an image sticker was selected at that
     * moment. Progress changes are applied only while it is true.
     */
    private boolean ishandlesticker;
    CheckBox Muticolor_cb;

    int categoryType = 1;
    private CategoryListAdapter categoryListAdapter;
    RecyclerView recycleCategory;
    /**
     * Null means the sticker categories have not been fetched. The ImgStickers click fills it once
     * online, and ResponseCategoryHandler appends to it.
     */
    private List<CategoryModule> CategoryList = null;
    private List<Boolean> CategoryListClick = new ArrayList<>();
    private List<Boolean> CategoryisClieked = new ArrayList<>();
    private List<Wallpapermodel> Stickerimglist = new ArrayList<>();
    private List<Boolean> StickerlistClick = new ArrayList<>();
    private List<Boolean> StickerisClieked = new ArrayList<>();
    LinearLayout linearCategiory;

    RecyclerView recycleAplhabet, recyclerviewStickers;
    RecyclerView recycleAplhabetCategory, recycleShap;
    LinearLayout linAplhabetCategory;
    RecyclerDrawColorAdapter drawcoloradapter;

    // for BKG
    int BKGcategoryType = 1;
    private BKGCategoryListAdapter BKGcategoryListAdapter;
    RecyclerView recycleBKGCategory;
    /**
     * Null means the background categories have not been fetched; the ImgBackground click creates
     * it and ResponseBKGCategoryHandler appends to it.
     */
    private List<CategoryModule> BKGCategoryList = null;
    private List<Boolean> BKGCategoryListClick = new ArrayList<>();
    private List<Boolean> BKGCategoryisClieked = new ArrayList<>();
    private List<Wallpapermodel> BKGimglist = new ArrayList<>();
    private List<Boolean> BKGlistClick = new ArrayList<>();
    private List<Boolean> BKGisClieked = new ArrayList<>();
    LinearLayout linearBKGCategiory;

    public ImageView mImageView;

    private TextView txtGtype;

    private RecycylerAdapter recyclerAdapter;
    LinearLayout frams;
    FixedAspectRatioFrameLayout flEditor;
    private AplhabetCategoryListAdapter AplhabetCategoryAdapter;
    Bitmap ShapBitmap;
    LinearLayout LinForSearch, LinForBKGSearch;
    RecyclerView recyclerviewBKG;
    private List<Wallpapermodel> LightMaskimglist = new ArrayList<>();
    private List<Boolean> LightMaskListClick = new ArrayList<>();
    private List<Boolean> LightMaskisClieked = new ArrayList<>();

    LightMaskListAdapter LightMaskAdapter;

    private EraserListAdapter EraserAdapter;
    ShapListAdapter ShapAdapter;

    private List<Wallpapermodel> Shapimglist = new ArrayList<>();
    private List<Boolean> ShapListClick = new ArrayList<>();
    private List<Boolean> ShapisClieked = new ArrayList<>();

    LinearLayout linBrush, linEraser, linShap, listLightMask;
    LinearLayout LinShap;
    private AplhabetAdapter alphabetAdapter;
    /**
     * Null means the alphabet categories have not been fetched. ResponseAlphbateCategoryHandler
     * replaces it with the de-duplicated category list.
     */
    private List<Wallpapermodel> AplhabetCategoryimglist = null;
    private List<Boolean> AplhabetCategorylistClick = new ArrayList<>();
    private List<Boolean> AplhabetCategoryisClieked = new ArrayList<>();

    private List<Wallpapermodel> Alphabetimglist = new ArrayList<>();
    private List<Boolean> AlphabetlistClick = new ArrayList<>();
    private List<Boolean> AlphabetisClieked = new ArrayList<>();

    private List<Wallpapermodel> Eraserimglist = new ArrayList<>();
    private List<Boolean> EraserListClick = new ArrayList<>();
    private List<Boolean> EraserisClieked = new ArrayList<>();

    private ImageLoader imageLoader;

    SeekBar SBBrushsize;
    /**
     * Raw "result" array of the alphabet response. It is kept so that a category tap can filter
     * the letters by alphabet_name without a second request.
     */
    JSONArray NewjsonAlphaarray;
    RecyclerView LstColor;

    public static final int RESULT_FROM_GALLERY_FOR_MASK = 24;

    private RecyclerView ColorRecyclerView;

    SeekBar SBOpecity, SBLightOpecity;

    /**
     * Colour-pen layer inside llDraw. It is recreated whenever its strokes are discarded or
     * flattened into the background.
     */
    protected ColorDrawingView dv;
    /**
     * Pattern-brush layer inside llBrushDraw; DrawingView touch is switched on and off through the
     * static DrawingView.SetTouch.
     */
    protected DrawingView Brushdv;

    private LightmaskRecycylerAdapter lightrecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is called in the branch
        // below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A missing "rotate" extra means portrait. Each branch loads its own layout, so the title
        // view is looked up after setContentView and as a different class in each.
        rotate = getIntent().getBooleanExtra("rotate", false);
        if (rotate) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.activity_editor_roted);
            Tital = getIntent().getStringExtra("Tital");
            VerticalTextView txtV = (VerticalTextView) findViewById(R.id.txtTital);
            txtV.setText(Tital);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_editor);
            Tital = getIntent().getStringExtra("Tital");
            TextView txt = (TextView) findViewById(R.id.txtTital);
            txt.setText(Tital);
        }
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        activity = EditorActivity.this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Colouring the status bar needs API 21 or higher, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
        }
        ImageSize = getIntent().getStringExtra("Size");

        // Order matters. getCroppedImage measures the screen and sets the temp files;
        // Initializations looks up the views that setGrideimage, ClickListeners and
        // SeekbarChangeLisners then use; initImageLoader must run before any adapter receives
        // imageLoader.
        getCroppedImage();
        Initializations();
        setGrideimage();
        initImageLoader();
        ClickListeners();
        SeekbarChangeLisners();

        // adding the color drawing view to the draw layout
        if (dv == null) {
            dv = new ColorDrawingView(this);
            dv.isTouch(false);
        }
        llDraw.addView(dv);

        if (Brushdv == null) {
            // The static brushDrawable is set before the DrawingView is constructed, so it already holds br13
            // when the view exists.
            brushDrawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.br13);
            Brushdv = new DrawingView(this);
        }
        llBrushDraw.addView(Brushdv);
        // Static switch shared by every DrawingView, so pattern drawing stays off until
        // ImgDrawPattern or ImgEraser turns it on.
        DrawingView.SetTouch(false);

        // Builds the frame thumbnails into the frams strip; each thumbnail starts a gallery pick
        // that is cut by the matching mask.
        SetMaskFrames();

        // Interstitial and banner ads are requested last, after the editor itself is ready.
        AdsUtils.loadStartAppInterstitialAds(this);
        RelativeLayout myLayout = findViewById(R.id.ad_container);
        AdsUtils.loadStartAppBannerAds(getApplicationContext(), myLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Clears the keep-screen-on flag set in onCreate and getCroppedImage, so the screen may
        // sleep while the editor is in the background.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    // loads the selected image (or the temp background file) into croppedImage
    private void getCroppedImage() {
        // Adds the keep-screen-on flag again; onCreate also sets it, and onStop and onDestroy
        // clear it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(Dm);
        // Screen height and width in pixels. h bounds the decoded size of picked photos here and
        // in BACK_FROM_ACTIVITY.
        h = Dm.heightPixels;
        w = Dm.widthPixels;
        applicationName = getResources().getString(R.string.app_name);
        // mGalleryFolder is the output folder under external storage from createFolders; it needs
        // applicationName, set on the line above.
        mGalleryFolder = createFolders();
        // Both temp files go to external storage when it is mounted and to the app's internal
        // files directory otherwise. mFileTemp is also the camera's output target.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            mFileTemp2 = new File(Environment.getExternalStorageDirectory(), "tempBackgroung2.png");
        else
            mFileTemp2 = new File(getFilesDir(), "tempBackgroung2.png");

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "tempBackgroung.jpg");
        else
            mFileTemp = new File(getFilesDir(), "tempBackgroung.jpg");

        // Two sources: a URI left in Utils.selectedImageUri by an earlier screen, or else the temp
        // file mFileTemp.
        if (Utils.selectedImageUri != null) {
            selectedImageUri = Utils.selectedImageUri;
            try {
                // Decodes the URI with EXIF orientation applied, sized against the screen height
                // h.
                croppedImage = BitmapCompression.getCorrectlyOrientedImage(getApplicationContext(), selectedImageUri, h);
                BitWidth = croppedImage.getWidth();
                BitHeight = croppedImage.getHeight();
                // Rescaled to its own width and height, then copied as mutable ARGB_8888 so later
                // code can draw on it.
                croppedImage = Bitmap.createScaledBitmap(croppedImage, BitWidth, BitHeight, false);
                croppedImage = croppedImage.copy(Bitmap.Config.ARGB_8888, true);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // decodeFile returns null when the temp file is missing or unreadable; croppedImage
            // then stays null and BitWidth/BitHeight stay 0.
            croppedImage = BitmapCompression.decodeFile(mFileTemp, h, w);
            if (croppedImage != null) {
                // Rotates the bitmap to the orientation recorded in the temp file's metadata.
                croppedImage = BitmapCompression.adjustImageOrientation(mFileTemp, croppedImage);
                BitWidth = croppedImage.getWidth();
                BitHeight = croppedImage.getHeight();
                croppedImage = Bitmap.createScaledBitmap(croppedImage, BitWidth, BitHeight, false);
                croppedImage = croppedImage.copy(Bitmap.Config.ARGB_8888, true);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            }
        }
    }

    private void Initializations() {
        btnSClose = (ImageView) findViewById(R.id.btnSClose);
        btnSearch = (ImageView) findViewById(R.id.btnSearch);
        LinForSearch = (LinearLayout) findViewById(R.id.LinForSearch);
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        frams = (LinearLayout) findViewById(R.id.frams);
        LinShap = (LinearLayout) findViewById(R.id.LinShap);
        llDraw = (LinearLayout) findViewById(R.id.llDraw);
        LinColordraw = (LinearLayout) findViewById(R.id.LinColordraw);
        sizeSeekbar = (SeekBar) findViewById(R.id.sizeSeekbar);
        RelTransparencySeek = (RelativeLayout) findViewById(R.id.RelTransparencySeek);
        Close_Transparency = (ImageView) findViewById(R.id.Close_Transparency);
        TransparencySeek = (VerticalSeekBar) findViewById(R.id.TransparencySeek);
        done = (ImageView) findViewById(R.id.done);


        overlayImg = (ImageView) findViewById(R.id.ivOverlay);
        ivLightMask = (ImageView) findViewById(R.id.ivLightMask);
        ivFrame = (ImageView) findViewById(R.id.ivFrame);
        ibg = (ImageView) findViewById(R.id.ivPhotoImage);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Camera_Iv = (ImageView) findViewById(R.id.Camera_Iv);
        Gallery_Iv = (ImageView) findViewById(R.id.Gallery_Iv);
        ImgCamera = (ImageView) findViewById(R.id.ImgCamera);
        ImgGallery = (ImageView) findViewById(R.id.ImgGallery);
        ImgBackground = (ImageView) findViewById(R.id.ImgBackground);
        btnStickerClose = (ImageButton) findViewById(R.id.btnStickerClose);
        overlayImg.bringToFront();
        linOverlay = (LinearLayout) findViewById(R.id.linOverlay);
        linSticker = (LinearLayout) findViewById(R.id.linSticker);
        cameraview = (LinearLayout) findViewById(R.id.cameraview);
        flEditor = (FixedAspectRatioFrameLayout) findViewById(R.id.flEditor);
        RecImage = (RelativeLayout) findViewById(R.id.RecImage);
        RecImagebLure = (RelativeLayout) findViewById(R.id.RecImagebLure);
        // "Size" must have the form "WxH" with integer parts. For "1500x500" the frame is fixed at
        // 1500:500; a missing extra or a missing "x" throws here.
        String Size = getIntent().getStringExtra("Size");
        String[] asize = Size.split("x");
        int p1 = Integer.parseInt(asize[0]);
        int p2 = Integer.parseInt(asize[1]);

        // Static ratio fields read by FixedAspectRatioFrameLayout. They are set before the first
        // layout pass so flEditor measures to this ratio from the start.
        FixedAspectRatioFrameLayout.mAspectRatioWidth = p1;
        FixedAspectRatioFrameLayout.mAspectRatioHeight = p2;

        relMain = (RelativeLayout) findViewById(R.id.relMain);
        ivPhotoImages = (ImageView) findViewById(R.id.ZoomableImageView);
        ibg.setVisibility(View.GONE);
        Eraser_iv = (ImageView) findViewById(R.id.Eraser_iv);
        Blure_iv = (ImageView) findViewById(R.id.Blure_iv);
        color_Iv = (ImageView) findViewById(R.id.Color);
        Typeface_IV = (ImageView) findViewById(R.id.Typeface);
        BtnAddPhoto = (ImageView) findViewById(R.id.BtnAddPhoto);
        btnECamera = (ImageView) findViewById(R.id.btnECamera);
        btnEGallary = (ImageView) findViewById(R.id.btnEGallary);

        // Default background picture shown until the user picks a photo, colour or download.
        Bitmap bkg = BitmapFactory.decodeResource(getResources(), R.drawable.bkgg40);
        ivPhotoImages.setImageBitmap(bkg);
        ivPhotoImages.setVisibility(View.VISIBLE);

        stickerView = (StickerView) findViewById(R.id.sticker_view);
        // Both sticker views report to this activity. The text view's double tap opens
        // FontText_Activity; the other callbacks do nothing.
        stickerView.setOnStickerOperationListener(this);
        stickerImageView = (StickerImageView) findViewById(R.id.sticker_Imageview);
        stickerImageView.setOnStickerOperationListener(this);

        LstOverlay = (RecyclerView) findViewById(R.id.LstOverlay);
        LstOverlay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lisSticker = (RecyclerView) findViewById(R.id.LstSticker);
        lisSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        LstLightMask = (RecyclerView) findViewById(R.id.LstLightMask);
        LstLightMask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ColorRecyclerView = (RecyclerView) findViewById(R.id.ColorRecyclerView);
        ColorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ImgBkg = (ImageView) findViewById(R.id.ImgBkg);
        ImgBkgColor = (ImageView) findViewById(R.id.ImgBkgColor);
        ImgDrawPattern = (ImageView) findViewById(R.id.ImgDrawPattern);
        ImgDrawColor = (ImageView) findViewById(R.id.ImgDrawColor);
        ImgStickers = (ImageView) findViewById(R.id.ImgStickers);
        ImgAlfabet = (ImageView) findViewById(R.id.ImgAlfabet);
        ImgWriteText = (ImageView) findViewById(R.id.ImgWriteText);
        ImgQuotes = (ImageView) findViewById(R.id.ImgQuotes);
        ImgShape = (ImageView) findViewById(R.id.ImgShape);
        ImgLight = (ImageView) findViewById(R.id.ImgLight);
        ImgEraser = (ImageView) findViewById(R.id.ImgEraser);
        ImgBlure = (ImageView) findViewById(R.id.ImgBlure);
        ImgOverlay = (ImageView) findViewById(R.id.ImgOverlay);
        LstColor = (RecyclerView) findViewById(R.id.LstColor);
        linColor = (LinearLayout) findViewById(R.id.linColor);
        LinImgBkg = (LinearLayout) findViewById(R.id.LinImgBkg);
        scratchView = (WScratchView) findViewById(R.id.scratch_view);
        listLightMask = (LinearLayout) findViewById(R.id.listLightMask);

        //Draw
        linBrush = (LinearLayout) findViewById(R.id.linBrush);
        recycleBrush = (RecyclerView) findViewById(R.id.recycleBrush);
        recycleBrush.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        llBrushDraw = (LinearLayout) findViewById(R.id.llBrushDraw);
        btnResetBrush = (ImageView) findViewById(R.id.btnResetBrush);
        Muticolor_cb = (CheckBox) findViewById(R.id.Muticolor_cb);
        btn1 = findViewById(R.id.img1);
        btn2 = findViewById(R.id.img2);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        txtGtype = findViewById(R.id.txtGtype);
        // The gradient swatches, their labels and the direction picker stay hidden until
        // Muticolor_cb is checked.
        btn1.setVisibility(View.INVISIBLE);
        btn2.setVisibility(View.INVISIBLE);
        text1.setVisibility(View.INVISIBLE);
        text2.setVisibility(View.INVISIBLE);
        txtGtype.setVisibility(View.INVISIBLE);
        // The swatch image is decoded once into bitmap and never changed. Each swatch gets its own
        // mutable copy tinted with bgcolor or bgcolor2, so the same source can be tinted again
        // later.
        try (InputStream in = getAssets().open("1_color-for-change.png")) {
            bitmap = BitmapFactory.decodeStream(in);
            btn1.setImageBitmap(FontText_Activity.tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), bgcolor));
            btn2.setImageBitmap(FontText_Activity.tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), bgcolor2));
        } catch (IOException e) {
            e.printStackTrace();
        }

        linearCategiory = (LinearLayout) findViewById(R.id.linearCategiory);
        recycleCategory = (RecyclerView) findViewById(R.id.recycleCategory);
        recycleCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerviewStickers = (RecyclerView) findViewById(R.id.recyclerviewStickers);
        recyclerviewStickers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        linearBKGCategiory = (LinearLayout) findViewById(R.id.linearBKGCategiory);
        recycleBKGCategory = (RecyclerView) findViewById(R.id.recycleBKGCategory);
        recycleBKGCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerviewBKG = (RecyclerView) findViewById(R.id.recyclerviewBKG);
        recyclerviewBKG.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        btnBKGSClose = (ImageView) findViewById(R.id.btnBKGSClose);
        btnBKGSearch = (ImageView) findViewById(R.id.btnBKGSearch);
        LinForBKGSearch = (LinearLayout) findViewById(R.id.LinForBKGSearch);
        inputBKGSearch = (EditText) findViewById(R.id.inputBKGSearch);
        linShap = (LinearLayout) findViewById(R.id.linShap);
        recycleShap = (RecyclerView) findViewById(R.id.recycleShap);
        recycleShap.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        linAplhabetCategory = (LinearLayout) findViewById(R.id.linAplhabetCategory);
        recycleAplhabetCategory = (RecyclerView) findViewById(R.id.recycleAplhabetCategory);
        recycleAplhabetCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleAplhabet = (RecyclerView) findViewById(R.id.recycleAplhabet);
        // Alphabet letters are shown in a nine-column grid; every other list here is a single
        // horizontal row.
        recycleAplhabet.setLayoutManager(new GridLayoutManager(this, 9));
        linEraser = (LinearLayout) findViewById(R.id.linEraser);
        recycleEraser = (RecyclerView) findViewById(R.id.recycleEraser);
        recycleEraser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }
    private void setGrideimage() {
        // mImageView shows the guide grid over the canvas; the grid is a transparent bitmap, so
        // only the lines are visible.
        mImageView = (ImageView) findViewById(R.id.iv);
        // 500 x 500 transparent bitmap with dashed red lines at the quarters. With size 500, the
        // horizontal lines fall at y = 125, 250 and 375 and the vertical lines at x = 125, 250 and
        // 375.
        Bitmap gridBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gridBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.5f);
        // Dashes 10 px on and 10 px off, starting at phase 0.
        PathEffect effects = new DashPathEffect(new float[]{10, 10}, 0);
        paint.setPathEffect(effects);
        paint.setAntiAlias(true);
        canvas.drawLine(0, (canvas.getHeight() / 2), canvas.getWidth(), (canvas.getHeight() / 2), paint);
        canvas.drawLine(0, (canvas.getHeight() / 4), canvas.getWidth(), (canvas.getHeight() / 4), paint);
        canvas.drawLine(0, (canvas.getHeight() / 4) + (canvas.getHeight() / 2), canvas.getWidth(), (canvas.getHeight() / 2) + (canvas.getHeight() / 4), paint);
        canvas.drawLine((canvas.getWidth() / 2), 0, (canvas.getWidth() / 2), canvas.getHeight(), paint);
        canvas.drawLine((canvas.getWidth() / 4), 0, (canvas.getWidth() / 4), canvas.getHeight(), paint);
        canvas.drawLine((canvas.getWidth() / 4) + (canvas.getWidth() / 2), 0, (canvas.getWidth() / 4) + (canvas.getWidth() / 2), canvas.getHeight(), paint);

        mImageView.setImageBitmap(gridBitmap);
    }

    /**
     * Resets every toolbar icon to its unselected image and hides every tool panel, including the
     * search-free category and shape panels that ResetallClike also hides.
     */
    public void SetAllinvisibaleAll() {
        ImgBkg.setImageResource(R.drawable.bgpress);
        ImgBkgColor.setImageResource(R.drawable.bgcolorpress);
        ImgDrawPattern.setImageResource(R.drawable.patternpress);
        ImgDrawColor.setImageResource(R.drawable.drawcolorpress);
        ImgStickers.setImageResource(R.drawable.stickerspress);
        ImgAlfabet.setImageResource(R.drawable.alphabetpress);
        ImgWriteText.setImageResource(R.drawable.quotespress);
        ImgQuotes.setImageResource(R.drawable.quotesstickerspress);
        ImgShape.setImageResource(R.drawable.shapemaskpress);
        ImgLight.setImageResource(R.drawable.lightmaskpress);
        ImgEraser.setImageResource(R.drawable.eraserpress);
        ImgBlure.setImageResource(R.drawable.blurepress);
        ImgOverlay.setImageResource(R.drawable.overlaypress);
        LinColordraw.setVisibility(View.GONE);
        LinShap.setVisibility(View.GONE);
        listLightMask.setVisibility(View.GONE);
        linOverlay.setVisibility(View.GONE);
        linSticker.setVisibility(View.GONE);
        linColor.setVisibility(View.GONE);
        linearBKGCategiory.setVisibility(View.GONE);
        LinImgBkg.setVisibility(View.GONE);
        linBrush.setVisibility(View.GONE);
        linEraser.setVisibility(View.GONE);
        linAplhabetCategory.setVisibility(View.GONE);
        linShap.setVisibility(View.GONE);
    }
    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        optsThumb = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(false)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(optsThumb)
                .build();
        imageLoader.init(config);
    }

    private void ClickListeners() {

        // The search box is shown in place of the search button and restored by btnBKGSClose.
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
                // The adapter exists only after the background categories arrive, so typing before
                // then filters nothing. Text is lower-cased with the default locale before it is
                // passed to filter.
                if (BKGcategoryListAdapter != null) {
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
                // Clearing the text fires the watcher once more, so the adapter is filtered with
                // an empty string before the keyboard is hidden.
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
                // Same guard and lower-casing as the background search, applied to the sticker
                // categories.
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
                inputSearch.setText("");
                Utils.hideKeyboard(EditorActivity.this);

            }
        });
        // Checking the box re-tints both swatches with the current bgcolor and bgcolor2 before
        // showing them, so they match the colours the gradient will use.
        Muticolor_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btn1.setImageBitmap(FontText_Activity.tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), bgcolor));
                    btn2.setImageBitmap(FontText_Activity.tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), bgcolor2));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    text1.setVisibility(View.VISIBLE);
                    text2.setVisibility(View.VISIBLE);
                    txtGtype.setVisibility(View.VISIBLE);
                } else {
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
                // Defaults to index 1, "Top - Bottom", which matches the orientation
                // SetGradiantBackground uses while GType is null. The loop then selects the entry
                // equal to the stored label.
                int checkedItem = 1;
                if (GType != null) {
                    for (int i = 0; i < 8; i++) {
                        if (GType.equals(animals[i])) {
                            checkedItem = i;
                        }
                    }
                }


                // The chosen label is stored as-is in GType, and SetGradiantBackground matches it
                // by exact string, so these eight labels must stay identical to the case labels
                // there.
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
        // Tapping a swatch makes it the target of the next palette tap in the color_Iv branch of
        // onItemClick.
        btn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Clears the layer named by flageDraw by swapping in a new, empty view. The swap
                // only happens when a view already exists. The brush layer also gets setbit() on
                // its new view.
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
                    // Blocks the UI thread for 500 ms before the camera starts.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its picture to mFileTemp. On return, the crop screen runs, and
                // BACK_FROM_ACTIVITY decodes that file unless a URI has been set.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
                startActivityForResult(intent, RESULT_FROM_CAMERA);
            }
        });
        ImgGallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks any image from the media store; the result (RESULT_FROM_GALLERY) is sent
                // on to Crop_Activity.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, RESULT_FROM_GALLERY);
                Log.d("alfafa", "RESULT_FROM_GALLERY");
            }
        });
        RelEditmain = (RelativeLayout) findViewById(R.id.RelEditmain);

        ImgBackground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tool click first closes the transparency panel through its own listener,
                // resets the toolbar and disables both drawing layers, then shows its own panel.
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
                // The list is created before the network check. A click while offline sets it
                // back to null, so a later click fetches again.
                if (BKGCategoryList == null) {
                    BKGCategoryList = new ArrayList<>();
                    BKGCategoryList.clear();
                    Imagelist.clear();
                    BKGCategoryListClick.clear();
                    BKGCategoryisClieked.clear();

                    // pd is cleared so that InternetInitBKGCategory opens a dialog and sends the
                    // request; with a leftover dialog it would only dismiss that dialog.
                    BKGcategoryType = 3;
                    pd = null;
                    if (Utils.isNetworkAvailable(EditorActivity.this)) {

                        InternetInitBKGCategory();

                    } else {
                        BKGCategoryList = null;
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
                // Shows the LinImgBkg panel and hides the downloaded-background categories, which
                // ImgBackground shows instead.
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

                // The palette is rebuilt on every click from ColorPicker.HSVColors, with one "not
                // selected" flag per colour.
                LstColor.setLayoutManager(new LinearLayoutManager(EditorActivity.this, LinearLayoutManager.HORIZONTAL, false));
                listColorImage.clear();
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
                // The current background and drawing are captured from RecImage and set as the
                // background image. This flattens any colour strokes before dv is replaced by an
                // empty view.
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
                // Marks the brush layer as the one btnResetBrush clears, and turns on pattern
                // drawing only, leaving the colour pen off.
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

                // Loads brushes once: from the service when online, or else from the bundled brush
                // assets; the list is created first so both paths have a list to fill.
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
                // Flattens the layers into the background as ImgDrawPattern does, then replaces
                // the brush layer with a fresh view, so old pattern strokes are kept only as
                // background pixels.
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
                Brushdv.setbit();

                // Colour-pen mode: flageDraw 1 routes btnResetBrush to dv, dv takes touches and
                // the pattern brush stops.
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


                // Draw colours come from the same HSV palette as the background colours, but use
                // their own adapter and RecyclerView.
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
                // Sticker mode, so Image_recycler taps add stickers instead of changing the
                // background.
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
                // Same rule as the background categories: once fetched, the list is kept; a click
                // while offline leaves it null.
                if (CategoryList == null) {
                    CategoryList = new ArrayList<>();
                    CategoryList.clear();
                    Imagelist.clear();
                    CategoryListClick.clear();
                    CategoryisClieked.clear();
                    // categoryType is set to 3 and pd is cleared so InternetInitCategory opens its
                    // dialog and sends the request.
                    categoryType = 3;
                    pd = null;
                    if (Utils.isNetworkAvailable(EditorActivity.this)) {

                        InternetInitCategory();

                    } else {
                        CategoryList = null;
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
                // Shows the alphabet panel; the letter grid is filled when the alphabet response
                // arrives.
                linAplhabetCategory.setVisibility(View.VISIBLE);
                // Created before the network check, so the alphabet fetch is tried once online; a
                // click while offline leaves it null.
                if (AplhabetCategoryimglist == null) {
                    AplhabetCategoryimglist = new ArrayList<>();
                    pd = null;
                    if (Utils.isNetworkAvailable(EditorActivity.this)) {

                        InternetInitAlphbateCategory();

                    } else {
                        AplhabetCategoryimglist = null;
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

                // Resets the shared text style in FontText_Activity (shadow offset, both colours,
                // alpha) to defaults, so a new text does not inherit the last edited sticker's
                // style.
                FontText_Activity.x = 0;
                FontText_Activity.y = 0;
                FontText_Activity.color = Color.BLACK;
                FontText_Activity.color2 = Color.BLACK;
                FontText_Activity.alpha = 255;
                Intent intent = new Intent(EditorActivity.this, FontText_Activity.class);
                Utils.rotate = rotate;
                startActivityForResult(intent, RESULT_FROM_FONTS);

            }
        });
        ImgQuotes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Close_Transparency.performClick();
                dv.isTouch(false);
                DrawingView.SetTouch(false);
                FontText_Activity.x = 0;
                FontText_Activity.y = 0;
                FontText_Activity.color = Color.BLACK;
                FontText_Activity.color2 = Color.BLACK;
                FontText_Activity.alpha = 255;
                // The quotes screen starts with the same reset style; its result
                // (RESULT_FROM_POETRY) builds a text sticker from
                // MainPoetry_Activity.getShayari().
                Intent intent = new Intent(EditorActivity.this, MainPoetry_Activity.class);
                Utils.rotate = rotate;
                startActivityForResult(intent, RESULT_FROM_POETRY);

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

                // Unlike the category panels, shapes are requested again on every click when
                // online; offline the list comes from the "Shap" assets.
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
                // Light masks are fetched on every click when online and otherwise listed from the
                // "lightmask" assets.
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
                // Offline it offers the bundled brush images in its own list.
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


                // Erasers come from the service when online; setEraserList fills the same panel
                // offline.
                pd = null;
                if (Utils.isNetworkAvailable(EditorActivity.this)) {

                    InternetInitEraser("sample");


                } else {
                    setEraserList();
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
                // Routes overlay taps to overlayImg rather than ivFrame, then lists the bundled
                // "overlay" assets with any files saved for that folder.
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
                RelTransparencySeek.setVisibility(View.GONE);
                cameraview.setVisibility(View.GONE);
                // Sticker handles and borders are hidden and both views redrawn before the
                // capture, so the blur screen receives no selection frame.
                StickerView.showIcons = false;
                StickerView.showBorder = false;
                stickerView.invalidate();
                StickerImageView.showIcons = false;
                StickerImageView.showBorder = false;
                stickerImageView.invalidate();
                Bitmap bb = getRecImagebLureitmap();
                // The captured RecImagebLure area is trimmed and passed through
                // Utils.Bluretempbitmap; RESULT_FROM_BLUR shows the returned bitmap from the same
                // field.
                Utils.Bluretempbitmap = Utils.TrimBitmap(bb);

                Intent intent = new Intent(EditorActivity.this, BlurDrawActivity.class);
                Utils.rotate = rotate;
                startActivityForResult(intent, RESULT_FROM_BLUR);

            }
        });

        btnStickerClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides both sticker panels but keeps their space (INVISIBLE rather than GONE).
                linSticker.setVisibility(View.INVISIBLE);
                linOverlay.setVisibility(View.INVISIBLE);

            }
        });

        BtnAddPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RelTransparencySeek.setVisibility(View.GONE);

                // Opening rotates the add button to 45 degrees and closing rotates it back;
                // setFillAfter keeps the end angle after each 200 ms animation.
                RotateAnimation open = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                open.setDuration(200);
                open.setFillAfter(true);
                open.setInterpolator(new LinearInterpolator());

                RotateAnimation close = new RotateAnimation(45f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                close.setDuration(200);
                close.setFillAfter(true);
                close.setInterpolator(new LinearInterpolator());


                // The camera button's visibility records whether the menu is open. Closing hides
                // both buttons after 180 ms, just before the 200 ms rotation ends; opening shows
                // them at once.
                if (btnECamera.getVisibility() == View.VISIBLE) {
                    Animation animation1 = AnimationUtils.loadAnimation(EditorActivity.this, R.anim.leftslide);
                    animation1.setFillAfter(true);

                    Animation animation2 = AnimationUtils.loadAnimation(EditorActivity.this, R.anim.bounce);
                    animation2.setFillAfter(true);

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
                // Same capture flow as ImgCamera: a 500 ms pause, then the camera writing to
                // mFileTemp.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
                startActivityForResult(intent, RESULT_FROM_CAMERA);
            }
        });
        btnEGallary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, RESULT_FROM_GALLERY);
                Log.d("alfafa", "RESULT_FROM_GALLERY");
            }
        });
        color_Iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the current FontText_Activity style to the selected text sticker.
                // indexOf returns -1 when nothing is selected, and non-text stickers are left
                // alone.
                if (StickerView.stickers.size() != 0) {
                    int index = StickerView.stickers.indexOf(stickerView.handlingSticker);
                    if (index >= 0) {
                        if (StickerView.stickers.get(index) != null) {
                            if (StickerView.stickers.get(index) instanceof TextSticker) {
                                TextSticker textSticker1 = (TextSticker) StickerView.stickers.get(index);
                                textSticker1.setTextColor(FontText_Activity.color);
                                textSticker1.setTypeface(FontText_Activity.face);
                                textSticker1.setTextShadowBlur(FontText_Activity.shadoRediuse);
                                textSticker1.setText(textSticker1.getText());
                                textSticker1.setAlpha(textSticker1.getTextAlpha());
                                // Both branches rebuild the shader. In multicolour mode the second
                                // colour is taken from FontText_Activity.color2.
                                if (textSticker1.isMultcolor()) {
                                    textSticker1.setTextcolor2(FontText_Activity.color2);
                                    textSticker1.setshader();
                                } else {
                                    textSticker1.setshader();
                                }
                                // The text is re-measured after the style change; replace then
                                // swaps the sticker in place so the view redraws it at its new
                                // size.
                                textSticker1.resizeText();
                                stickerView.replace((StickerView.stickers.get(index)));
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
                // Needs a selected image sticker whose drawable is a BitmapDrawable. Its bitmap
                // goes to EraserStickerActivity through Utils.Eraserbmp, and the edited result
                // returns in Utils.EraserAfter.
                Bitmap source = ((BitmapDrawable) stickerImageView.handlingSticker.getDrawable()).getBitmap();
                Bitmap scaled = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), false);
                Utils.Eraserbmp = scaled;

                Intent intent = new Intent(EditorActivity.this, EraserStickerActivity.class);
                startActivityForResult(intent, RESULT_FROM_ERASER);

            }
        });

        Blure_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off for the blur screen: the sticker bitmap goes through
                // Utils.StickerBlurebmp, and RESULT_FROM_SBLURE reads the result back from that
                // field.
                Bitmap source = ((BitmapDrawable) stickerImageView.handlingSticker.getDrawable()).getBitmap();
                Bitmap scaled = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), false);
                Utils.StickerBlurebmp = scaled;

                Intent intent = new Intent(EditorActivity.this, StickerBlurActivity.class);
                startActivityForResult(intent, RESULT_FROM_SBLURE);
            }
        });

        Typeface_IV.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Lighter than the color_Iv handler: only colour and typeface are reapplied here;
                // alpha, shadow and gradient are left as they were.
                if (StickerView.stickers.size() != 0) {
                    int index = StickerView.stickers.indexOf(stickerView.handlingSticker);
                    if (index >= 0) {
                        if (StickerView.stickers.get(index) != null) {
                            if (StickerView.stickers.get(index) instanceof TextSticker) {
                                Log.e("Fonts Flagdone=1", "1");
                                TextSticker textSticker1 = (TextSticker) StickerView.stickers.get(index);
                                textSticker1.setTextColor(FontText_Activity.color);
                                textSticker1.setTypeface(FontText_Activity.face);
                                Log.e("Typeface", "" + FontText_Activity.face);
                                textSticker1.setText(textSticker1.getText());
                                textSticker1.resizeText();
                                stickerView.replace((StickerView.stickers.get(index)));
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
                                        // Handles, borders and the side panels are hidden before
                                        // saving, because the saved image is a capture of the
                                        // visible flEditor.
                                        RelTransparencySeek.setVisibility(View.GONE);
                                        cameraview.setVisibility(View.GONE);
                                        StickerView.showIcons = false;
                                        StickerView.showBorder = false;
                                        stickerView.invalidate();
                                        StickerImageView.showIcons = false;
                                        StickerImageView.showBorder = false;
                                        stickerImageView.invalidate();
                                        new saveImage().execute();
                                    }
                                }

        );
    }


    private Bitmap getBGBitmap() {
        // Captures RecImage (background plus drawing layers) through the view drawing cache. The
        // result has RecImage's on-screen pixel size, not the requested output size.
        RecImage.postInvalidate();
        RecImage.setDrawingCacheEnabled(true);
        RecImage.buildDrawingCache();
        Bitmap b = Bitmap.createBitmap(RecImage.getDrawingCache());
        RecImage.destroyDrawingCache();
        return b;
    }

    /**
     * Same capture for the RecImagebLure area that is sent to the blur screen.
     */
    private Bitmap getRecImagebLureitmap() {
        RecImagebLure.postInvalidate();
        RecImagebLure.setDrawingCacheEnabled(true);
        RecImagebLure.buildDrawingCache();
        Bitmap b = Bitmap.createBitmap(RecImagebLure.getDrawingCache());
        RecImagebLure.destroyDrawingCache();
        return b;
    }

    private void SeekbarChangeLisners() {
        // The progress is set before a listener is attached, so this start value does not call
        // ColorDrawingView.setsize.
        sizeSeekbar.setProgress(30);


        sizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Static pen size shared by every ColorDrawingView. For example, progress 25 gives
                // 10 + 25 * 1 = 35.
                ColorDrawingView.setsize(min + (progress * step));
            }
        });


        Close_Transparency.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The toolbar handlers call performClick on this button to close the panel before
                // opening their own.
                RelTransparencySeek.setVisibility(View.GONE);
            }
        });
        // Range 0 to 255 so the progress can be used directly as an alpha value.
        TransparencySeek.setMax(255);
        TransparencySeek.setProgress(255);
        TransparencySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The selection is checked once per drag; a drag started with nothing selected
                // changes nothing until the next drag.
                if (stickerImageView.handlingSticker != null) {
                    ishandlesticker = true;
                } else {
                    Toast.makeText(EditorActivity.this, "please Pick the sticker!!", Toast.LENGTH_SHORT).show();
                    ishandlesticker = false;
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (fromUser) {

                    if (ishandlesticker) {
                        Drawable d = stickerImageView.handlingSticker.getDrawable();
                        if (stickerImageView.stickers.size() != 0) {
                            int positionb = (stickerImageView.stickers
                                    .indexOf(stickerImageView.handlingSticker));
                            if (positionb >= 0) {
                                if (stickerImageView.stickers.get(positionb) != null) {
                                    if (stickerImageView.stickers
                                            .get(positionb) instanceof DrawableStickerImage) {
                                        DrawableStickerImage flexibleImage = (DrawableStickerImage) stickerImageView.stickers
                                                .get(positionb);
                                        // The sticker's current image is kept in Utils.tempbitmap
                                        // before its alpha changes.
                                        Utils.tempbitmap = Utils.drawableToBitmap(flexibleImage.getDrawable());
                                        // Only DrawableStickerImage entries take the new alpha;
                                        // other sticker types are skipped.
                                        flexibleImage.setAlpha(progress);
                                        stickerImageView.invalidate();

                                    }

                                }
                                stickerImageView.invalidate();

                            }
                        }
                        int position = (stickerImageView.stickers
                                .indexOf(stickerImageView.handlingSticker));

                        stickerImageView.invalidate();
                    }

                }
            }
        });

        SBOpecity = (SeekBar) findViewById(R.id.SBOpecity);
        // The overlay and light-mask sliders both start at full opacity (255); only user drags
        // change the image alpha.
        SBOpecity.setProgress(255);

        SBOpecity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    MyAlpah = progress;
                    overlayImg.setImageAlpha(progress);
                }
            }
        });

        SBLightOpecity = (SeekBar) findViewById(R.id.SBLightOpecity);
        SBLightOpecity.setProgress(255);
        SBLightOpecity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    LightAlpah = progress;
                    ivLightMask.setImageAlpha(progress);
                }
            }
        });

        SBBrushsize = (SeekBar) findViewById(R.id.SBBrushsize);
        // Brush sizes run from 30 to 120: size = 30 + progress. For example, progress 45 gives 75.
        SBBrushsize.setMax(90);
        SBBrushsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Each change first captures llBrushDraw and sets the capture as its own
                // background, baking in the strokes drawn so far, before a fresh DrawingView takes
                // the new size.
                llBrushDraw.setBackground(new BitmapDrawable(getResources(), getBrushBitmap()));
                if (Brushdv != null) {
                    llBrushDraw.removeView(Brushdv);
                    Brushdv = new DrawingView(EditorActivity.this);
                    llBrushDraw.addView(Brushdv);
                }
                Brushdv.setBrusSize(30 + (progress * 1));
                Brushdv.setbit();
            }
        });

    }

    private void ResetallClike() {
        // Resets all toolbar icons and hides the panels that only some tools show (reset button,
        // sticker categories, alphabet, eraser, shapes); each click handler hides the rest itself.
        ImgBkg.setImageResource(R.drawable.bgpress);
        ImgBkgColor.setImageResource(R.drawable.bgcolorpress);
        ImgDrawPattern.setImageResource(R.drawable.patternpress);
        ImgDrawColor.setImageResource(R.drawable.drawcolorpress);
        ImgStickers.setImageResource(R.drawable.stickerspress);
        ImgAlfabet.setImageResource(R.drawable.alphabetpress);
        ImgWriteText.setImageResource(R.drawable.quotespress);
        ImgQuotes.setImageResource(R.drawable.quotesstickerspress);
        ImgShape.setImageResource(R.drawable.shapemaskpress);
        ImgLight.setImageResource(R.drawable.lightmaskpress);
        ImgEraser.setImageResource(R.drawable.eraserpress);
        ImgBlure.setImageResource(R.drawable.blurepress);
        ImgOverlay.setImageResource(R.drawable.overlaypress);


        btnResetBrush.setVisibility(View.GONE);
        linearCategiory.setVisibility(View.GONE);
        linAplhabetCategory.setVisibility(View.GONE);
        linEraser.setVisibility(View.GONE);
        linShap.setVisibility(View.GONE);
    }

    private void setEyestickers(int position) {

        try {
            // Sticker folders are listed from assets on each call. On an IOException, folders
            // keeps its previous value, which is null on first use.
            folders = getAssets().list("stickers");
        } catch (IOException e1) {
        }


        Imagelist.clear();
        names = null;
        names = getNames("stickers/" + folders[position]);

        for (String name : names) {
            Imagelist.add("assets://" + name);
        }


        adapter = new RecyclerEye_Adapter(
                getApplicationContext(), Imagelist, imageLoader, ImgFlage);
        adapter.setonRecycleViewItemClickListnerFiles(this);
        lisSticker.setAdapter(adapter);


        // Files stored under the app's Stickers/<folder> directory are appended after the asset
        // entries; the directory is created when missing so listFiles has something to list.
        File fc = new File(getApplicationContext().getFilesDir() + "/Stickers/" + folders[position]);
        if (!fc.exists()) {
            fc.mkdirs();
        }
        File[] childfiles = fc.listFiles();
        for (File fl :
                childfiles) {
            Imagelist.add("file://" + fl.getAbsolutePath());
        }

    }

    private void SetLightMask(String folder) {
        StickerIcon.clear();
        names = null;
        names = getNames(folder);

        for (String name : names) {

            StickerIcon.add("assets://" + name);
        }
        // One "not selected" flag is added per asset name.
        for (int i = 0; i < names.length; i++) {

            listClick.add(i, true);
        }
        File fc = new File(getFilesDir() + folder);
        if (!fc.exists()) {
            fc.mkdirs();
        }
        File[] childfiles = fc.listFiles();
        for (File fl :
                childfiles) {
            StickerIcon.add("file://" + fl.getAbsolutePath());
        }

        lightrecyclerAdapter = new LightmaskRecycylerAdapter(
                EditorActivity.this, StickerIcon, listClick, imageLoader);
        lightrecyclerAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
        LstLightMask.setHasFixedSize(true);
        LstLightMask.setAdapter(lightrecyclerAdapter);
    }

    private void SetStickericon(String folder) {
        // Builds the overlay icon list the same way as SetLightMask, but for LstOverlay with
        // RecycylerAdapter. The rawStickerImage_Iv branch later indexes both StickerIcon and names
        // by position.
        StickerIcon.clear();
        names = null;
        names = getNames(folder);
        for (String name : names) {
            StickerIcon.add("assets://" + name);
        }
        for (int i = 0; i < names.length; i++) {

            listClick.add(i, true);
        }
        File fc = new File(getFilesDir() + folder);
        if (!fc.exists()) {
            fc.mkdirs();
        }
        File[] childfiles = fc.listFiles();
        for (File fl :
                childfiles) {
            StickerIcon.add("file://" + fl.getAbsolutePath());
        }

        recyclerAdapter = new RecycylerAdapter(
                EditorActivity.this, StickerIcon, listClick, imageLoader);
        recyclerAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
        LstOverlay.setHasFixedSize(true);
        LstOverlay.setAdapter(recyclerAdapter);
    }

    private void SetMaskFrames() {
        // Both frame folders are listed only once. A tap on thumbnail i uses mask i, so photoframe
        // and photoframemask must list their files in matching order and number.
        if (listFrameThumbs == null) {
            AssetManager assetManager = getAssets();
            try {
                listFrame = assetManager.list("photoframemask");
                listFrameThumbs = assetManager.list("photoframe");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < listFrameThumbs.length; i++) {

            try {
                final int index = i;
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                ImageView iv;

                iv = new ImageView(EditorActivity.this);
                InputStream open = getAssets().open("photoframe/" + listFrameThumbs[i]);

                Drawable d = Drawable.createFromStream(open, null);

                // Each thumbnail is a 150 x 150 px ImageView with 10 px padding on every side.
                iv.setLayoutParams(new LinearLayout.LayoutParams(150, 150));

                iv.setPadding(10, 10, 10, 10);
                iv.setImageDrawable(d);
                open.close();
                iv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Remembers which frame was tapped, and takes its mask from photoframemask/
                        // for the gallery result (request 24) to cut the picked photo with.
                        maskIndex = index;
                        // The mask is loaded now, when the frame is tapped;
                        // RESULT_FROM_GALLERY_FOR_MASK later cuts the picked photo with
                        // ShapBitmap.
                        ShapBitmap = getBitmapFromAsset(EditorActivity.this, "photoframemask/" + listFrame[index]);

                        Intent imageIntent;

                        imageIntent = new Intent(
                                "android.intent.action.PICK",
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        startActivityForResult(imageIntent, RESULT_FROM_GALLERY_FOR_MASK);

                    }
                });

                frams.addView(iv);

            } catch (IOException e) {

                e.printStackTrace();
            }
        }


    }

    /**
     * Returns a folder named after the app under external storage, creating it if needed. It falls
     * back to the external storage root when the folder cannot be made.
     */
    private File createFolders() {
        File baseDir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            baseDir = Environment
                    .getExternalStorageDirectory();
        }

        if (baseDir == null)
            return Environment.getExternalStorageDirectory();

        File aviaryFolder = new File(baseDir, applicationName);

        if (aviaryFolder.exists())
            return aviaryFolder;
        if (aviaryFolder.mkdirs())
            return aviaryFolder;

        return Environment.getExternalStorageDirectory();

    }

    protected boolean saveEditorImage() {

        // Runs on the saveImage background thread. The output name carries a millisecond
        // timestamp, and any file already at that path is deleted first.
        path = getOutPutPath();
        file = new File(path);
        if (file.exists()) {
            file.delete();
        }

        try {
            // Captures the whole editor frame, trims it with Utils.TrimBitmap, then scales it to
            // the requested ImageSize before writing a PNG at quality 100.
            selectedImg = getFrameBitmap();
            mImageSavedUri = Uri.parse("file://" + file.getPath());

            FileOutputStream out = new FileOutputStream(file);

            selectedImg = Utils.TrimBitmap(selectedImg);
            selectedImg = ScaleImageSize(selectedImg);

            selectedImg.compress(Bitmap.CompressFormat.PNG, 100, out);


            out.flush();
            out.close();

            // The saved PNG is registered with the media scanner here and again through
            // refreshGallery below.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);

            refreshGallery(file);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including in the capture or the scaling, ends the save with false; file
            // still points at the intended path.
            return false;
        }
        return true;
    }




	/**
	 * Every case, the default included, calls the same createScaledBitmap, so the result is always
	 * exactly the ImageSize width and height. For example, "1080x1920" gives a 1080 x 1920 bitmap
	 * whatever the title.
	 */
	private Bitmap ScaleImageSize(Bitmap bitmap) {

		Bitmap scaleBitmap = null;

		String str[] = ImageSize.split("x");
		int Width = Integer.parseInt(str[0]);
		int Height = Integer.parseInt(str[1]);

		// A switch on a null String throws NullPointerException, so Tital must be set before
		// saving.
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
		// Broadcasts the legacy scan intent for the saved file, in addition to the
		// MediaScannerConnection call in saveEditorImage.
		Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		intent.setData(Uri.fromFile(file));
		sendBroadcast(intent);
	}


	public String getOutPutPath() {
		// Builds "<external storage>/<app name>/<current millis>_<Tital>.png", so the title,
		// spaces included, becomes part of the file name.
		return Environment.getExternalStorageDirectory() + "/" + applicationName + "/" + System.currentTimeMillis() + "_"+Tital+".png";
	}


	public Bitmap getFrameBitmap() {
		// Captures flEditor with every layer and sticker at its on-screen size; ScaleImageSize
		// then changes it to the output size.
		flEditor.postInvalidate();
		flEditor.setDrawingCacheEnabled(true);
		flEditor.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap(flEditor.getDrawingCache());
		flEditor.destroyDrawingCache();
		return bitmap;
	}


	private String[] getNames(String dir) {
		String[] files = null;
		try {

			// An unreadable asset folder leaves files null, and the loop below then throws.
			files = getAssets().list(dir);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		for (int a = 0; a < files.length; a++) {
			files[a] = dir + "/" + files[a];
		}
		return files;
	}


	public void TextStickerInvisible() {
		// Handle and border visibility are static flags shared by every StickerView, so one call
		// affects all of them.
		StickerView.showIcons = false;
		StickerView.showBorder = false;
		stickerView.invalidate();
	}


	public void TextStickervisible() {
		StickerView.showIcons = true;
		StickerView.showBorder = true;

		stickerView.invalidate();
	}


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
		// New image stickers are unlocked and constrained, and selection handles are switched on
		// so the sticker can be moved right away.
		stickerImageView.setLocked(false);
		stickerImageView.setConstrained(true);

		BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
		// The second argument is 2 here and 6 in setAlphabateSticker; otherwise the two methods
		// match.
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
		// Builds a centred text sticker from the poetry text and the style fields in
		// FontText_Activity. Unlike setTextSticker it sets no multicolour shader.
		stickerView.setLocked(false);
		stickerView.setConstrained(true);

		TextSticker imgsticker = new TextSticker(this);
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
		// The sticker is recorded in the static TextStickerList and wrapped in a StickerListModel
		// flagged as text, alongside being added to the view.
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

	protected void setTextSticker() {
		stickerView.setLocked(false);
		stickerView.setConstrained(true);

		TextSticker imgsticker = new TextSticker(this);
		imgsticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
		// Reads the text and multicolour checkbox from FontText_Activity's static views, so that
		// screen must have set them before returning RESULT_FROM_FONTS.
		Log.e("edit",""+FontText_Activity.edit.getText().toString());

		imgsticker.setText(FontText_Activity.edit.getText().toString());
		imgsticker.setTextColor(FontText_Activity.color);
		imgsticker.setTypeface(FontText_Activity.face);
		imgsticker.setAlpha(FontText_Activity.alpha);
		imgsticker.setTextSize(FontText_Activity.size);
		imgsticker.setTextShadowAngle(FontText_Activity.x, FontText_Activity.y);
		imgsticker.setTextShadowBlur(FontText_Activity.shadoRediuse);
		imgsticker.setTextShadowColor(FontText_Activity.shadowcolor);

		// With multicolour on, the shader uses color and color2; otherwise setshader is still
		// called, after multicolour has been turned off.
		if (FontText_Activity.Mutilne_cb.isChecked()) {
			imgsticker.setMulticolor(true);
			imgsticker.setTextcolor2(FontText_Activity.color2);
			imgsticker.setshader();
		} else {
			imgsticker.setMulticolor(false);
			imgsticker.setshader();
		}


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

	private void SetMaskInSticker(String imgWrapStringPath) {
		// Does nothing if no mask bitmap is set, for example when the frame asset failed to
		// decode.
		if (ShapBitmap != null) {
			setImageSticker(Utils.getMaskFromImagePathTriangle(this, imgWrapStringPath, ShapBitmap));
		}
	}


	@Override
	public void onStickerDoubleTapped(Sticker sticker) {
		Intent intent = new Intent(EditorActivity.this, FontText_Activity.class);
		// Only a selected TextSticker opens the editor. Its text, colours, size, typeface, alpha
		// and shadow are copied into FontText_Activity, and RESULT_FROM_DOUBLETAP writes the
		// edited values back to the same sticker.
		int stickerPos = StickerView.stickers.indexOf(stickerView.handlingSticker);


		if (stickerPos >= 0 && StickerView.stickers.get(stickerPos)!= null && StickerView.stickers.get(stickerPos) instanceof TextSticker) {

			Log.e("Fonts Flagdone=1", "1");
			TextSticker textSticker = (TextSticker) StickerView.stickers.get(stickerPos);
			intent.putExtra("Msg", textSticker.getText());
			FontText_Activity.color = textSticker.getTextColor();
			FontText_Activity.size = (int) textSticker.getTextsize();
			FontText_Activity.face = textSticker.getTypeFace();
			FontText_Activity.alpha = textSticker.getTextAlpha();
			FontText_Activity.color2 = textSticker.getTextcolor2();
			FontText_Activity.shadowcolor = textSticker.getshadowColor();
			intent.putExtra("lineCount", textSticker.getLineCount());
			Log.e("Multi", textSticker.isMultcolor() + "");
			// The multicolour flag is only sent when set, so the text screen sees the extra as
			// missing for single-colour stickers.
			if (textSticker.isMultcolor())
				intent.putExtra("isfrommulti", true);

			FontText_Activity.x = textSticker.getshadowX();
			FontText_Activity.y = textSticker.getshadowY();

			startActivityForResult(intent, RESULT_FROM_DOUBLETAP);

		}

	}

	/**
	 * Returns null both when the asset cannot be opened and when its bytes do not decode.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String fileName) {
		AssetManager assetManager = context.getAssets();
		Bitmap bitmap = null;
		try (InputStream in = assetManager.open(fileName)) {
			bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) Log.e("null", "null");
		} catch (final IOException e) {
			bitmap = null;
		}
		return bitmap;
	}



	/**
	 * Needs sourceBitmap set; its size fixes the size of every intermediate bitmap here.
	 */
	public void deFault_blur() {
		Utils.tempbitmap = sourceBitmap;
		// Scales the scratch view's bitmap and a capture of ivPhotoImages to sourceBitmap's size,
		// stacks them on compositeBitmap, and blurs the result. For example, an 800 x 600 source
		// gives an 800 x 600 composite, blurred through a 100 x 75 buffer.
		imgoverbitmap = scratchView.getBitmap();
		imgoverbitmap = scaleBitmap(imgoverbitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight());
		compositeBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(compositeBitmap);
		ivPhotoImages.setDrawingCacheEnabled(true);
		ivPhotoImages.buildDrawingCache();
		photoBitmap = ivPhotoImages.getDrawingCache();
		photoBitmap = scaleBitmap(photoBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight());
		canvas.drawBitmap(photoBitmap, 0, 0, null);
		canvas.drawBitmap(imgoverbitmap, 0, 0, null);
		outputBitmap = blurImage(compositeBitmap, 0);
		outputBitmap = Bitmap.createScaledBitmap(outputBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), false);
		ivPhotoImages.setImageBitmap(outputBitmap);
		// The image view shows the blurred result while the scratch view gets the unblurred
		// compositeBitmap.
		scratchView.resetView();
		scratchView.setScratchAll(false);
		scratchView.setScratchBitmap(compositeBitmap);
		int h = compositeBitmap.getHeight();
		int w = compositeBitmap.getWidth();

		// The drawing cache enabled above is turned off again once the capture is no longer
		// needed.
		ivPhotoImages.setDrawingCacheEnabled(false);
	}



	public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
		// Draws the source through a scaling matrix with bitmap filtering. For example, 400 x 300
		// into 800 x 600 scales by 2.0 on both axes. The result is also kept in the static
		// scaledBitmap.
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
		// Blurs cheaply by shrinking by 8 first. Sizes use integer division, so 801 x 600 becomes
		// 100 x 75, and an edge shorter than 8 px gives 0, which createBitmap rejects.
		int scaleSize = 8;
		Bitmap bitmap = Bitmap.createBitmap(width / scaleSize, height / scaleSize, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.scale(1.0f / scaleSize, 1.0f / scaleSize);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(originalBitmap, 0, 0, paint);
		originalBitmap = null;
		// filter_number 0 applies the smart blur; any other value only downsamples and upsamples,
		// which softens the image without the filter.
		if (filter_number == 0) {
			originalBitmap = JHLabs_MotionType1Blur(bitmap);
		} else {
			originalBitmap = bitmap;
		}
		// Scales back to the original size. The height is passed before the width to match
		// getResizedBitmap's parameter order.
		originalBitmap = getResizedBitmap(originalBitmap, height, width, true);
		return originalBitmap;
	}

	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth, boolean bool) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		// The scale factors map the bitmap onto the target size; for example, 100 x 75 to 800 x
		// 600 scales by 8.0 on both axes. The result is also stored in the static outputBitmap.
		float scaleWidth = (float) newWidth / width;
		float scaleHeight = (float) newHeight / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		outputBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
		return outputBitmap;
	}

	protected Bitmap JHLabs_MotionType1Blur(Bitmap sentBitmap) {
		int w = sentBitmap.getWidth();
		int h = sentBitmap.getHeight();
		// The pixels are run through JHLabs SmartBlurFilter with a radius of 2, horizontal and
		// overall. The result uses ARGB_4444, which has half the bytes per pixel of ARGB_8888.
		sentBitmap = ThumbnailUtils.extractThumbnail(sentBitmap, w, h);
		int[] currentPixels = AndroidUtils.bitmapToIntArray(sentBitmap);
		SmartBlurFilter sfilter = new SmartBlurFilter();
		sfilter.setHRadius(2);
		sfilter.setRadius(2);
		int[] dest = sfilter.filter(currentPixels, w, h);
		return Bitmap.createBitmap(dest, w, h, Bitmap.Config.ARGB_4444);
	}

    private void InternetInitBrush (final String Name) {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                // The dialog is shown on the UI thread before the request starts. Posting with a
                // zero delay lets it appear first; AsyncHttpClient then times out after 60
                // seconds.
                pd = new ProgressDialog(EditorActivity.this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("please wait!!");
                pd.show();
                pd.setProgress(0);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AsyncHttpClient client = new AsyncHttpClient();
                        client.setTimeout(60000);
                        try {
                            URL url = new URL(MainUrl);
                            // Posts the brush request to MainUrl; ResponseBrushHandler fills
                            // Brushimglist and rebuilds the brush adapter.
                            client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramsbrush), new ResponseBrushHandler(Name));

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                }, 0);

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void InternetInitLightMask (final String Name) {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {

                // Same pattern as InternetInitBrush, but light masks come from MainUrl2 and are
                // handled by ResponseLightMaskHandler.
                pd = new ProgressDialog(EditorActivity.this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("please wait!!");
                pd.show();
                pd.setProgress(0);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AsyncHttpClient client = new AsyncHttpClient();
                        client.setTimeout(60000);
                        try {
                            URL url = new URL(MainUrl2);
                            client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramsLightMask), new ResponseLightMaskHandler(Name));

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                }, 0);

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void InternetInitShap (final String Name) {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                // Same pattern for shape masks (MainUrl, ResponseShapHandler); unlike the category
                // requests, pd is replaced without checking it first.
                pd = new ProgressDialog(EditorActivity.this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("please wait!!");
                pd.show();
                pd.setProgress(0);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AsyncHttpClient client = new AsyncHttpClient();
                        client.setTimeout(60000);
                        try {
                            URL url = new URL(MainUrl);
                            client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramsShaps), new ResponseShapHandler(Name));

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                }, 0);

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void InternetInitEraser (final String Name) {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                // Same pattern for eraser images, whose response refills Eraserimglist.
                pd = new ProgressDialog(EditorActivity.this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("please wait!!");
                pd.show();
                pd.setProgress(0);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AsyncHttpClient client = new AsyncHttpClient();
                        client.setTimeout(60000);
                        try {
                            URL url = new URL(MainUrl);
                            client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramseraser), new ResponseEraserHandler(Name));

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                }, 0);

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLightMaskList() {
        // Offline light-mask list. The light-mask branch of onItemClick treats position 0 as
        // "none", so the first asset listed acts as the clear option.
        LightMaskimglist.clear();
        if (LightMasks == null) {
            AssetManager assetManager = getAssets();

            try {
                LightMasks = assetManager.list("lightmask");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < LightMasks.length; i++) {

            try (InputStream in = getAssets().open("lightmask/" + LightMasks[i])) {
                // Only assets that can be opened are listed
                BitmapFactory.decodeStream(in);

                Wallpapermodel wallpapermodel = new Wallpapermodel("" + i, "file:///android_asset/lightmask/" + LightMasks[i], "" + LightMasks[i], true);
                LightMaskimglist.add(wallpapermodel);

            } catch (IOException e) {

            }

        }

        for (int i = 0; i < LightMaskimglist.size(); i++) {
            LightMaskListClick.add(i, true);
            LightMaskisClieked.add(i, true);
        }
        LightMaskAdapter = new LightMaskListAdapter(this, LightMaskimglist, LightMaskListClick, LightMaskisClieked);
        LightMaskAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);

        LstLightMask.setAdapter(LightMaskAdapter);
    }

    private void setBrushList() {
        // Brushimglist must already exist; the ImgDrawPattern click creates it before calling
        // here.
        Brushimglist.clear();
        if (Bruses == null) {
            AssetManager assetManager = getAssets();

            try {
                Bruses = assetManager.list("brush");

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < Bruses.length; i++) {

            // As with the light masks, only brush assets that open are listed.
            try (InputStream in = getAssets().open("brush/" + Bruses[i])) {
                BitmapFactory.decodeStream(in);

                Wallpapermodel wallpapermodel = new Wallpapermodel("" + i, "file:///android_asset/brush/" + Bruses[i], "" + Bruses[i], true);
                Brushimglist.add(wallpapermodel);

            } catch (IOException e) {

            }

        }

        for (int i = 0; i < Brushimglist.size(); i++) {
            BrushListClick.add(i, true);
            BrushisClieked.add(i, true);
        }
        BrushAdapter = new BrushListAdapter(this, Brushimglist, BrushListClick, BrushisClieked);
        BrushAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);

        recycleBrush.setAdapter(BrushAdapter);
    }

    /**
     * Offline eraser list: the bundled brush images, in the eraser's own panel.
     */
    private void setEraserList() {
        // The eraser panel reuses the brush assets, with all three lists cleared first so they
        // stay index-aligned.
        Eraserimglist.clear();
        EraserListClick.clear();
        EraserisClieked.clear();
        try {
            for (String name : getAssets().list("brush")) {
                Eraserimglist.add(new Wallpapermodel(name, "file:///android_asset/brush/" + name, name, true));
                EraserListClick.add(true);
                EraserisClieked.add(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        EraserAdapter = new EraserListAdapter(this, Eraserimglist, EraserListClick, EraserisClieked);
        EraserAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
        recycleEraser.setAdapter(EraserAdapter);
    }

    private void setShapList() {
        Shapimglist.clear();
        // The shape asset folder is named "Shap" and is listed only once, on first use.
        if (Shapes == null) {
            AssetManager assetManager = getAssets();

            try {
                Shapes = assetManager.list("Shap");

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < Shapes.length; i++) {

            try (InputStream in = getAssets().open("Shap/" + Shapes[i])) {
                BitmapFactory.decodeStream(in);

                Wallpapermodel wallpapermodel = new Wallpapermodel("" + i, "file:///android_asset/Shap/" + Shapes[i], "" + Shapes[i], true);
                Shapimglist.add(wallpapermodel);

            } catch (IOException e) {

            }

        }

        for (int i = 0; i < Shapimglist.size(); i++) {
            ShapListClick.add(i, true);
            ShapisClieked.add(i, true);
        }
        ShapAdapter = new ShapListAdapter(this, Shapimglist, ShapListClick, ShapisClieked);
        ShapAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
        recycleShap.setAdapter(ShapAdapter);
    }


    private void InternetInitCategory() {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                // A leftover dialog is only dismissed, and no request is sent; the ImgStickers
                // click clears pd first so the request does go out.
                if (pd!=null){
                    pd.dismiss();
                    pd=null;
                }else {
                    pd = new ProgressDialog(EditorActivity.this);
                    pd.setCancelable(false);
                    pd.setCanceledOnTouchOutside(false);
                    pd.setMessage("please wait!!");
                    pd.show();
                    pd.setProgress(0);

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            AsyncHttpClient client = new AsyncHttpClient();
                            client.setTimeout(60000);
                            try {
                                URL url = new URL(MainUrl);
                                // The sticker-category request goes to MainUrl, and
                                // ResponseCategoryHandler then loads the first category's
                                // stickers.
                                client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramsStickerSubcategory), new ResponseCategoryHandler());

                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                    }, 0);
                }

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void GetStickerList(String Name) {
        // Gate used by the category tap and the category response; offline it only shows a toast.
        if (Utils.isNetworkAvailable(EditorActivity.this)) {
            InternetInitSticker(Name);
        } else {
            Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
        }
    }

    private void InternetInitSticker(final String Name) {
        try {
            // Same pd rule as the category request: a non-null pd is dismissed instead of sending
            // the sticker request.
            if (pd!=null){
                pd.dismiss();
                pd=null;
            }else {
                pd = new ProgressDialog(EditorActivity.this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("please wait!!");
                pd.show();
                pd.setProgress(0);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AsyncHttpClient client = new AsyncHttpClient();
                        client.setTimeout(60000);
                        try {
                            URL url = new URL(MainUrl);
                            // The category name is inserted into the JSON text as-is between
                            // quotes.
                            String paramsStickers = "{\"name\":\"stickers\",\"categoryname\":\"" + Name + "\"}";
                            Log.e("paramsStickerss=>",""+paramsStickers);

                            client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr, paramsStickers), new ResponseStickerHandler(Name));

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                }, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void InternetInitAlphbateCategory() {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                // Alphabet request with the same pd toggle; ResponseAlphbateCategoryHandler builds
                // both the categories and the first letter list.
                if (pd!=null){
                    pd.dismiss();
                    pd=null;
                }else {
                    pd = new ProgressDialog(EditorActivity.this);
                    pd.setCancelable(false);
                    pd.setCanceledOnTouchOutside(false);
                    pd.setMessage("please wait!!");
                    pd.show();
                    pd.setProgress(0);

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            AsyncHttpClient client = new AsyncHttpClient();
                            client.setTimeout(60000);
                            try {
                                URL url = new URL(MainUrl);
                                client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramsAlphbatecategory), new ResponseAlphbateCategoryHandler("Sample"));

                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                    }, 0);
                }

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Prefixes the name with "walpaper", zero-padded to eight characters; null for longer names
    private String setCustumeName(String CurrentName) {
        // Examples: "7" gives "walpaper00000007" and "12" gives "walpaper00000012". The zero
        // padding makes string order match numeric order when GetUniqeCategoryList sorts the ids.
        // An empty name or one longer than 8 characters returns null.
        String Name=null;
        if (CurrentName.length()==1) {
            Name = "walpaper0000000" + CurrentName;

        } else if (CurrentName.length()==2) {
            Name = "walpaper000000" + CurrentName;

        } else if (CurrentName.length()==3) {
            Name = "walpaper00000" + CurrentName;

        } else if (CurrentName.length()==4) {
            Name = "walpaper0000" + CurrentName;

        } else if (CurrentName.length()==5) {
            Name = "walpaper000" + CurrentName;

        } else if (CurrentName.length()==6) {
            Name = "walpaper00" + CurrentName;

        } else if (CurrentName.length()==7) {
            Name = "walpaper0" + CurrentName;

        } else if (CurrentName.length()==8) {
            Name = "walpaper" + CurrentName;
        }

        return Name;
    }

    // Keeps the first entry for each distinct id, ordered by id
    private List<Wallpapermodel> GetUniqeCategoryList(List<Wallpapermodel> Countwalllist) {

        // Example: ids [b, a, b, c] give the sorted distinct ids [a, b, c], whose first positions
        // are [1, 0, 3], so items 1, 0 and 3 are returned in that order.
        List<String> dups = new ArrayList<>();
        for (int i = 0; i < Countwalllist.size(); i++) {
            dups.add(Countwalllist.get(i).getId());
        }

        Set<String> uniques = new HashSet<>();
        for (Wallpapermodel model : Countwalllist) {
            uniques.add(model.getId());
        }


        List<String> unilist = new ArrayList<>(uniques);
        // Ids are compared as strings, which works for the padded ids from setCustumeName. A null
        // id makes the sort throw, and that exception reaches the caller's catch.
        Collections.sort(unilist);

        List<Integer> DupliPosition=new ArrayList<>();

        for (String str2 : unilist) {
            DupliPosition.add(dups.indexOf(str2));
            Log.e("Duplicate Data",""+str2);
            Log.e("Duplicate Data Pos",""+dups.indexOf(str2));
        }


        List<Wallpapermodel> Newlist = new ArrayList<>();
        for (int i = 0; i < DupliPosition.size(); i++) {
            Log.e("POS ",""+DupliPosition.get(i));
            Newlist.add(Countwalllist.get(DupliPosition.get(i)));
            Log.e("Duplicate",""+Countwalllist.get(DupliPosition.get(i)));
        }
        return Newlist;
    }

    private void SetAplhabateList(String Name,JSONArray IMagelist) {
        // Rebuilds the letter grid for one category: only entries whose alphabet_name equals Name
        // are kept. Name is the category's 1-based position as text, so the third category shows
        // the "3" entries, which fits when the names run 1, 2, 3 without gaps.
        Alphabetimglist.clear();
        AlphabetlistClick.clear();
        AlphabetisClieked.clear();

        for (int i = 0; i < IMagelist.length(); i++) {

            JSONObject jsonObject = null;
            try {
                jsonObject = IMagelist.getJSONObject(i);
                String alphabet_name= jsonObject.getString("alphabet_name");
                // Spaces in the URL are replaced with %20 before it is handed to Glide.
                String alphabet_url=jsonObject.getString("alphabet_url").replace(" ","%20");
                Wallpapermodel wallpapermodel = new Wallpapermodel("walpaper"+alphabet_name, alphabet_url,alphabet_url, false);
                if (alphabet_name.equals(Name)) {
                    Alphabetimglist.add(wallpapermodel);
                    AlphabetlistClick.add(true);
                    AlphabetisClieked.add(true);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // A final entry with an empty path acts as a close item; the ImgAlphabate branch of
        // onItemClick treats the last position as "hide the grid".
        Wallpapermodel wallpapermodel = new Wallpapermodel("WForClose", "","", false);
        Alphabetimglist.add(wallpapermodel);
        AlphabetlistClick.add(true);
        AlphabetisClieked.add(true);

        alphabetAdapter = null;
        alphabetAdapter = new AplhabetAdapter(this, Alphabetimglist, AlphabetlistClick, AlphabetisClieked);
        alphabetAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);

        recycleAplhabet.setAdapter(alphabetAdapter);

    }

    @Override
    public void onItemClick(int position, View view, String changedText, boolean digitsOnly) {
        // Every list adapter reports taps here, and the tapped item's view id picks the branch.
        // Each branch indexes its own list by position, so that list and its flag lists must still
        // match what the adapter shows.
        switch (view.getId()) {

            case R.id.llLatest:
                // "false" marks the selected item: reset the first selected entry, then select the tapped one
                for (int j = 0; j < CategoryListClick.size(); j++) {
                    if (!CategoryListClick.get(j)) {
                        CategoryListClick.set(j, true);
                        break;
                    }
                }
                CategoryListClick.set(position, false);
                for (int j = 0; j < CategoryisClieked.size(); j++) {
                    if (!CategoryisClieked.get(j)) {
                        CategoryisClieked.set(j, true);
                        break;
                    }
                }
                CategoryisClieked.set(position, false);
                categoryListAdapter.notifyDataSetChanged();

                // Loads the stickers of the tapped category; the ad counter below is updated on
                // every tap.
                GetStickerList(CategoryList.get(position).getCategoryName());
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;
            case R.id.ImgSticker:
                // Same selection step as the categories; StickerlistClick goes back to true when
                // Glide's load ends, successful or not.
                for (int j = 0; j < StickerlistClick.size(); j++) {
                    if (!StickerlistClick.get(j)) {
                        StickerlistClick.set(j, true);
                        break;
                    }
                }
                StickerlistClick.set(position, false);
                for (int j = 0; j < StickerisClieked.size(); j++) {
                    if (!StickerisClieked.get(j)) {
                        StickerisClieked.set(j, true);
                        break;
                    }
                }
                StickerisClieked.set(position, false);
                stickerAdapter.notifyDataSetChanged();
                String path = Stickerimglist.get(position).getPath();

                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.image_thumb);
                // Both branches load the URI with the same settings and add the result as an image
                // sticker through Utils.bmp.
                if (Stickerimglist.get(position).isIsfromassets()) {
                    Glide.with(this)
                            .asBitmap()
                            .load(Uri.parse(path))
                            .apply(options)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    StickerlistClick.set(position, true);
                                    stickerAdapter.notifyItemChanged(position);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    StickerlistClick.set(position, true);
                                    stickerAdapter.notifyItemChanged(position);
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Utils.bmp = resource;
                                    setImageSticker(Utils.bmp);
                                }
                            });

                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load(Uri.parse(path))
                            .apply(options)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    StickerlistClick.set(position, true);
                                    stickerAdapter.notifyItemChanged(position);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    StickerlistClick.set(position, true);
                                    stickerAdapter.notifyItemChanged(position);
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Utils.bmp = resource;
                                    setImageSticker(Utils.bmp);
                                }
                            });
                }
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;
            case R.id.llbkgLatest:
                // Background category tap: the selection is updated, then the backgrounds of that
                // category are requested.
                for (int j = 0; j < BKGCategoryListClick.size(); j++) {
                    if (!BKGCategoryListClick.get(j)) {
                        BKGCategoryListClick.set(j, true);
                        break;
                    }
                }
                BKGCategoryListClick.set(position, false);
                for (int j = 0; j < BKGCategoryisClieked.size(); j++) {
                    if (!BKGCategoryisClieked.get(j)) {
                        BKGCategoryisClieked.set(j, true);
                        break;
                    }
                }
                BKGCategoryisClieked.set(position, false);
                BKGcategoryListAdapter.notifyDataSetChanged();

                GetBKGList(BKGCategoryList.get(position).getCategoryName());
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;
            case R.id.ImgBkg:
                for (int j = 0; j < BKGlistClick.size(); j++) {
                    if (!BKGlistClick.get(j)) {
                        BKGlistClick.set(j, true);
                        break;
                    }
                }
                BKGlistClick.set(position, false);
                for (int j = 0; j < BKGisClieked.size(); j++) {
                    if (!BKGisClieked.get(j)) {
                        BKGisClieked.set(j, true);
                        break;
                    }
                }
                BKGisClieked.set(position, false);
                bkgAdapter.notifyDataSetChanged();
                String bkgPath = BKGimglist.get(position).getPath();

                RequestOptions bkgOptions = new RequestOptions()
                        .placeholder(R.drawable.image_thumb);
                // Backgrounds loaded by Glide replace the background image. Asset entries pass
                // through Utils.bmp and remote ones through Utils.bgbmp.
                if (BKGimglist.get(position).isIsfromassets()) {
                    Glide.with(this)
                            .asBitmap()
                            .load(Uri.parse(bkgPath))
                            .apply(bkgOptions)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    BKGlistClick.set(position, true);
                                    bkgAdapter.notifyItemChanged(position);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    BKGlistClick.set(position, true);
                                    bkgAdapter.notifyItemChanged(position);
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Utils.bmp = resource;

                                    ivPhotoImages.setImageBitmap(Utils.bmp);
                                    ivPhotoImages.setVisibility(View.VISIBLE);
                                }
                            });

                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load(Uri.parse(bkgPath))
                            .apply(bkgOptions)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    BKGlistClick.set(position, true);
                                    bkgAdapter.notifyItemChanged(position);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    BKGlistClick.set(position, true);
                                    bkgAdapter.notifyItemChanged(position);
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bgbmp, Transition<? super Bitmap> transition) {
                                    Utils.bgbmp = bgbmp;
                                    ivPhotoImages.setImageBitmap(Utils.bgbmp);
                                    ivPhotoImages.setVisibility(View.VISIBLE);
                                }
                            });
                }
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;

            case R.id.ImgLightMask:
                for (int j = 0; j < LightMaskListClick.size(); j++) {
                    if (!LightMaskListClick.get(j)) {
                        LightMaskListClick.set(j, true);
                        break;
                    }
                }
                LightMaskListClick.set(position, false);
                for (int j = 0; j < LightMaskisClieked.size(); j++) {
                    if (!LightMaskisClieked.get(j)) {
                        LightMaskisClieked.set(j, true);
                        break;
                    }
                }
                LightMaskisClieked.set(position, false);
                LightMaskAdapter.notifyDataSetChanged();
                String LightMaskPath = LightMaskimglist.get(position).getPath();
                // Loads the light mask. Position 0 clears ivLightMask; any other position draws
                // the loaded image over the mask.png asset with Utils.overlay.
                Glide.with(this)
                        .asBitmap()
                        .load(Uri.parse(LightMaskPath))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                LightMaskListClick.set(position, true);
                                LightMaskAdapter.notifyItemChanged(position);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                LightMaskListClick.set(position, true);
                                LightMaskAdapter.notifyItemChanged(position);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (position == 0) {
                                    ivLightMask.setImageBitmap(null);
                                } else {
                                    Bitmap bottomImage = Utils.getBitmapFromAsset(getApplicationContext(), "mask.png");
                                    Bitmap topImage = resource;
                                    Bitmap combinedbitmap = Utils.overlay(bottomImage, topImage);
                                    ivLightMask.setImageBitmap(combinedbitmap);
                                }

                            }
                        });
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount = 0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;

            case R.id.ImgShapList:
                for (int j = 0; j < ShapListClick.size(); j++) {
                    if (!ShapListClick.get(j)) {
                        ShapListClick.set(j, true);
                        break;
                    }
                }
                ShapListClick.set(position, false);
                for (int j = 0; j < ShapisClieked.size(); j++) {
                    if (!ShapisClieked.get(j)) {
                        ShapisClieked.set(j, true);
                        break;
                    }
                }
                ShapisClieked.set(position, false);
                ShapAdapter.notifyDataSetChanged();
                String shapepath = Shapimglist.get(position).getPath();
                // Once the shape loads, it becomes ShapBitmap and a gallery pick starts.
                // RESULT_FROM_GALLERY_FOR_MASK then cuts the picked photo with it into a new
                // sticker.
                Glide.with(this)
                        .asBitmap()
                        .load(Uri.parse(shapepath))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                ShapListClick.set(position, true);
                                ShapAdapter.notifyItemChanged(position);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                ShapListClick.set(position, true);
                                ShapAdapter.notifyItemChanged(position);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                maskIndex = position;
                                ShapBitmap = resource;
                                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(pickIntent, RESULT_FROM_GALLERY_FOR_MASK);
                            }
                        });

                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;
            case R.id.ImgEraserList:
                for (int j = 0; j < EraserListClick.size(); j++) {
                    if (!EraserListClick.get(j)) {
                        EraserListClick.set(j, true);
                        break;
                    }
                }
                EraserListClick.set(position, false);
                for (int j = 0; j < EraserisClieked.size(); j++) {
                    if (!EraserisClieked.get(j)) {
                        EraserisClieked.set(j, true);
                        break;
                    }
                }
                EraserisClieked.set(position, false);
                EraserAdapter.notifyDataSetChanged();
                String Eraserpath = Eraserimglist.get(position).getPath();
                // An eraser image replaces brushDrawable, so later strokes on the brush layer draw
                // with that image.
                Glide.with(this)
                        .asBitmap()
                        .load(Uri.parse(Eraserpath))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                EraserListClick.set(position, true);
                                EraserAdapter.notifyItemChanged(position);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                EraserListClick.set(position, true);
                                EraserAdapter.notifyItemChanged(position);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // brushDrawable is replaced before the background and drawing view are
                                // rebuilt, so both are built after the new image is in place.
                                brushDrawable = new BitmapDrawable(getResources(), resource);
                                llBrushDraw.setBackground(new BitmapDrawable(getResources(), getBrushBitmap()));
                                if (Brushdv != null) {
                                    llBrushDraw.removeView(Brushdv);
                                    Brushdv = new DrawingView(EditorActivity.this);
                                    llBrushDraw.addView(Brushdv);
                                }
                                Brushdv.setbit();

                            }
                        });

                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;
            case R.id.ImgAlphaCategory:



                // The letter grid is shown again in case the close item hid it. The category is
                // then given its selection flags, and position + 1 picks the letters.
                recycleAplhabet.setVisibility(View.VISIBLE);
                for (int j = 0; j < AplhabetCategorylistClick.size(); j++) {
                    if (!AplhabetCategorylistClick.get(j)) {
                        AplhabetCategorylistClick.set(j, true);
                        break;
                    }
                }
                AplhabetCategorylistClick.set(position, false);
                for (int j = 0; j < AplhabetCategoryisClieked.size(); j++) {
                    if (!AplhabetCategoryisClieked.get(j)) {
                        AplhabetCategoryisClieked.set(j, true);
                        break;
                    }
                }
                AplhabetCategoryisClieked.set(position, false);
                AplhabetCategoryAdapter.notifyDataSetChanged();

                SetAplhabateList((position + 1) + "", NewjsonAlphaarray);
                // The loading flag is set back right away, since the letters come from the stored
                // array and not from the network.
                AplhabetCategorylistClick.set(position, true);
                AplhabetCategoryAdapter.notifyItemChanged(position);

                break;
            case R.id.ImgAlphabate:

                // The last entry is the close item added in SetAplhabateList, so it only hides the
                // grid.
                if(position == AlphabetlistClick.size()-1)
                {
                    recycleAplhabet.setVisibility(View.GONE);
                }
                else {

                    for (int j = 0; j < AlphabetlistClick.size(); j++) {
                        if (!AlphabetlistClick.get(j)) {
                            AlphabetlistClick.set(j, true);
                            break;
                        }
                    }
                    AlphabetlistClick.set(position, false);
                    for (int j = 0; j < AlphabetisClieked.size(); j++) {
                        if (!AlphabetisClieked.get(j)) {
                            AlphabetisClieked.set(j, true);
                            break;
                        }
                    }
                    AlphabetisClieked.set(position, false);
                    alphabetAdapter.notifyDataSetChanged();
                    String AbtPath = Alphabetimglist.get(position).getPath();


                    RequestOptions options1 = new RequestOptions()
                            .placeholder(R.drawable.image_thumb);
                    // Both branches load the letter with the same settings and add it with
                    // setAlphabateSticker.
                    if (Alphabetimglist.get(position).isIsfromassets()) {
                        Glide.with(this)
                                .asBitmap()
                                .load(Uri.parse(AbtPath))
                                .apply(options1)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        AlphabetlistClick.set(position, true);
                                        alphabetAdapter.notifyItemChanged(position);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        AlphabetlistClick.set(position, true);
                                        alphabetAdapter.notifyItemChanged(position);
                                        return false;
                                    }
                                })
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        Utils.bmp = resource;
                                        setAlphabateSticker(Utils.bmp);
                                    }
                                });

                    } else {
                        Glide.with(this)
                                .asBitmap()
                                .load(Uri.parse(AbtPath))
                                .apply(options1)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        AlphabetlistClick.set(position, true);
                                        alphabetAdapter.notifyItemChanged(position);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        AlphabetlistClick.set(position, true);
                                        alphabetAdapter.notifyItemChanged(position);
                                        return false;
                                    }
                                })
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        Utils.bmp = resource;
                                        setAlphabateSticker(Utils.bmp);
                                    }
                                });
                    }

                }
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }

                break;

            case R.id.Image_recycler:
                Log.e("Clicked","Clicked");
                // In background mode, position 0 leaves the current background as it is and only
                // makes sure it is visible; other positions load names[position] from assets. In
                // sticker mode every position adds a sticker.
                if(ImgFlage == 1) {
                    if (ImgFlage==1){
                    if (position == 0) {

                        ivPhotoImages.setVisibility(View.VISIBLE);
                    } else {
                        Bitmap bmp = EditorActivity.getBitmapFromAsset(getApplicationContext(), names[position]);
                        ivPhotoImages.setImageBitmap(bmp);
                        ivPhotoImages.setVisibility(View.VISIBLE);
                    }
                }else{
                        Bitmap sticker = EditorActivity.getBitmapFromAsset(getApplicationContext(), names[position]);
                        setImageSticker(sticker);
                    }
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }
            }else{
                Bitmap sticker = EditorActivity.getBitmapFromAsset(getApplicationContext(), names[position]);
                setImageSticker(sticker);

                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }

            }
                break;

            case R.id.Imgbrush:
                // Brush tap: same selection and Glide steps as the eraser branch, with the result
                // used as the new brush pattern.
                for (int j = 0; j < BrushListClick.size(); j++) {
                    if (!BrushListClick.get(j)) {
                        BrushListClick.set(j, true);
                        break;
                    }
                }
                BrushListClick.set(position, false);
                for (int j = 0; j < BrushisClieked.size(); j++) {
                    if (!BrushisClieked.get(j)) {
                        BrushisClieked.set(j, true);
                        break;
                    }
                }
                BrushisClieked.set(position, false);
                BrushAdapter.notifyDataSetChanged();
                String Brushpath = Brushimglist.get(position).getPath();
                Glide.with(this)
                        .asBitmap()
                        .load(Uri.parse(Brushpath))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                BrushListClick.set(position, true);
                                BrushAdapter.notifyItemChanged(position);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                BrushListClick.set(position, true);
                                BrushAdapter.notifyItemChanged(position);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Same steps as the eraser branch: replace brushDrawable, rebuild the
                                // background, then swap an existing drawing view for a fresh one.
                                brushDrawable = new BitmapDrawable(getResources(), resource);
                                llBrushDraw.setBackground(new BitmapDrawable(getResources(), getBrushBitmap()));
                                if (Brushdv != null) {
                                    llBrushDraw.removeView(Brushdv);
                                    Brushdv = new DrawingView(EditorActivity.this);
                                    llBrushDraw.addView(Brushdv);
                                }
                                Brushdv.setbit();

                            }
                        });
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;

            case R.id.rawStickerImage_Iv:

                // Overlay tap. Only the first false flag is reset before the tapped one is marked,
                // so the list has at most one selected item.
                for (int i=0; i<listClick.size(); i++){
                    if (listClick.get(i) == false){
                        listClick.set(i, true);
                        break;
                    }
                }
                listClick.set(position, false);

                LstOverlay.smoothScrollBy((int) view.getX() / 2, (int) view.getY());
                String path2 = StickerIcon.get(position);
                new File(path2).getName();
                Bitmap LightMaskbmp = null;
                // Asset entries decode from names[position]. File entries come after the assets,
                // so their position is past the end of names; the exception is caught and the file
                // path is decoded instead. For example, with 5 assets, position 6 reads the file
                // in StickerIcon[6].
                try (InputStream in = getAssets().open(names[position])) {
                    LightMaskbmp = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    LightMaskbmp = BitmapFactory.decodeFile(path2.replace("file://", ""));
                }
                // Position 0 removes the overlay, or the frame when FrameDlage is 1.
                if ((position == 0)) {
                    if(FrameDlage==1)
                    {
                        ivFrame.setImageBitmap(null);
                    }
                    else {
                        overlayImg.setImageBitmap(null);
                    }
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }

                } else {
                    if(FrameDlage==1)
                    {
                        ivFrame.setImageBitmap(LightMaskbmp);
                    }
                    else{
                    overlayImg.setImageBitmap(LightMaskbmp);
                    }
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }
                }

                break;
            case R.id.rawLightMaskImage_Iv:

                for (int i=0; i<listClick.size(); i++){
                    if (listClick.get(i) == false){
                        listClick.set(i, true);
                        break;
                    }
                }
                listClick.set(position, false);

                LstOverlay.smoothScrollBy((int) view.getX() / 2, (int) view.getY());
                String LmPath = StickerIcon.get(position);
                new File(LmPath).getName();
                Bitmap LM = null;
                // Same asset-then-file lookup as the overlay branch, for the light-mask icon list.
                try (InputStream in = getAssets().open(names[position])) {
                    LM = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    LM = BitmapFactory.decodeFile(LmPath.replace("file://", ""));
                }
                if ((position == 0)) {
                    ivLightMask.setImageBitmap(null);
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }
                } else {

                    // The chosen light mask is drawn over the mask.png asset before it is shown.
                    Bitmap bottomImage = Utils.getBitmapFromAsset(getApplicationContext(), "mask.png");
                    Bitmap topImage = LM;
                    Bitmap combinedbitmap = Utils.overlay(bottomImage, topImage);
                    ivLightMask.setImageBitmap(combinedbitmap);
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }

                }

                break;
            case R.id.drawcolor_Iv:

                for (int i=0; i<listclick.size(); i++){
                    if (listclick.get(i) == false){
                        listclick.set(i, true);
                        break;
                    }
                }
                listclick.set(position, false);
                drawcoloradapter.notifyDataSetChanged();
                // Sets the static pen colour used by ColorDrawingView for strokes drawn after this
                // tap.
                ColorDrawingView.setcolor(listColorImage.get(position));
                break;
            case R.id.color_Iv:
                for (int i=0; i<listclick.size(); i++){
                    if (listclick.get(i) == false){
                        listclick.set(i, true);
                        break;
                    }
                }
                listclick.set(position, false);

                Coloradapter.notifyDataSetChanged();

                // Picking a background colour clears the background image. Multicolour mode
                // updates the targeted swatch and redraws the gradient; otherwise the colour
                // becomes a solid background and is also stored in bgcolor.
                ivPhotoImages.setImageBitmap(null);
                if (Muticolor_cb.isChecked()) {
                    if (isbtn1 == true) {
                        bgcolor = listColorImage.get(position);
                        Bitmap clr = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap img = FontText_Activity.tintImage(clr, bgcolor);
                        btn1.setImageBitmap(img);
                    }
                    if (isbtn2 == true) {
                        bgcolor2 = listColorImage.get(position);
                        Bitmap clr2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap img2 = FontText_Activity.tintImage(clr2, bgcolor2);
                        btn2.setImageBitmap(img2);
                    }

                    SetGradiantBackground();
                } else {
                    bgcolor = listColorImage.get(position);
                    ivPhotoImages.setBackgroundColor(listColorImage.get(position));
                }
                ivPhotoImages.setVisibility(View.VISIBLE);
                ibg.setImageBitmap(null);
                break;



        }
    }


    private void SetGradiantBackground() {
        // Maps the GType label to a GradientDrawable orientation, always running from bgcolor to
        // bgcolor2. A null GType gives TOP_BOTTOM; a label that matches no case leaves gd null,
        // which removes the background.
        GradientDrawable gd = null;
        if (GType != null) {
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


    private void ResetfromBlure() {
        // Called after a blur result: both drawing layers are replaced by empty views and both are
        // left untouchable.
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
        DrawingView.SetTouch(false);
    }


    private Bitmap getBrushBitmap() {
        // Captures llBrushDraw, its background plus the current brush strokes, as a new bitmap.
        // The brush and eraser paths set it as the layer's background before swapping in a fresh
        // view.
        llBrushDraw.postInvalidate();
        llBrushDraw.setDrawingCacheEnabled(true);
        llBrushDraw.buildDrawingCache();
        Bitmap touchBitmap = Bitmap.createBitmap(llBrushDraw.getDrawingCache());
        llBrushDraw.destroyDrawingCache();
        return touchBitmap;
    }

    @Override
    public void onBackPressed() {

        // Leaving without saving needs confirmation. Yes empties both static sticker lists, which
        // would otherwise carry over into the next editor, then returns to
        // SelectTypeScreenActivity.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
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


    /**
     * Callbacks required by the two sticker listener interfaces; they do nothing, the image
     * sticker's double tap included.
     */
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

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only on RESULT_OK; a cancel only restores the sticker handles that
        // were hidden before the child screen opened.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case RESULT_FROM_DOUBLETAP:

                    // Writes the edited style back to the sticker that is still selected. The size
                    // goes in as the maximum text size, and resizeText fits the text to it.
                    if (StickerView.stickers.size() != 0) {
                        int index = StickerView.stickers.indexOf(stickerView.handlingSticker);
                        if (index >= 0) {
                            if (StickerView.stickers.get(index) != null && StickerView.stickers.get(index) instanceof TextSticker) {
                                Log.e("Fonts Flagdone=1", "1");
                                final TextSticker layerText = (TextSticker) StickerView.stickers.get(index);
                                layerText.setText(FontText_Activity.edit.getText().toString());
                                layerText.setTextColor(FontText_Activity.color);
                                layerText.setTypeface(FontText_Activity.face);
                                layerText.setAlpha(FontText_Activity.alpha);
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
                                layerText.resizeText();
                                stickerView.replace(StickerView.stickers.get(index));
                                stickerView.invalidate();

                            }
                            stickerView.invalidate();

                        }
                    }
                    StickerView.showIcons = true;
                    StickerView.showBorder = true;

                    stickerView.invalidate();
                    break;
                case RESULT_FROM_FONTS:
                    // The hint is shown only before the first text sticker exists, because the
                    // list is still empty at this point.
                    if (TextStickerList.size() == 0) {
                        Toast.makeText(this, "To edit,Double tap on your text.", Toast.LENGTH_SHORT).show();
                    }
                    setTextSticker();
                    break;
                case RESULT_FROM_POETRY:
                    setPoetryTExtsticker();
                    break;


                case RESULT_FROM_BACKGROUND:
                    ivPhotoImages.setVisibility(View.VISIBLE);
                    ibg.setVisibility(View.GONE);
                    ivPhotoImages.setImageBitmap(Utils.bgbmp);
                    break;

                case RESULT_FROM_OverLay:
                    overlayImg.setVisibility(View.VISIBLE);
                    overlayImg.setImageBitmap(Utils.Overlaybmp);
                    break;


                case RESULT_FROM_STICKER:
                    setImageSticker(Utils.Stickerbmp);
                    break;

                case RESULT_FROM_CAMERA:
                    // Clearing the URI makes the BACK_FROM_ACTIVITY branch decode mFileTemp, the
                    // camera's output file, unless the crop screen sets a URI.
                    Utils.selectedImageUri = null;
                    Utils.selectedImageUri = null;
                    Intent cropIntent = new Intent(EditorActivity.this, Crop_Activity.class);
                    cropIntent.putExtra("isFromMain2", true);
                    Utils.rotate = rotate;
                    cropIntent.putExtra("ImageSize", ImageSize);
                    startActivityForResult(cropIntent, BACK_FROM_ACTIVITY);
                    break;
                case RESULT_FROM_GALLERY:
                    // The picked URI is stored both here and in Utils, where the crop screen and
                    // BACK_FROM_ACTIVITY read it.
                    Utils.selectedImageUri = selectedImageUri = data.getData();
                    Intent in = new Intent(getApplicationContext(), Crop_Activity.class);
                    Utils.rotate = rotate;
                    in.putExtra("isFromMain2", true);
                    in.putExtra("ImageSize", ImageSize);
                    startActivityForResult(in, BACK_FROM_ACTIVITY);
                    break;
                case BACK_FROM_ACTIVITY:

                    // The cropped photo is read from Utils.selectedImageUri when set, or else from
                    // mFileTemp, and becomes the new background.
                    if (Utils.selectedImageUri != null) {
                        selectedImageUri = Utils.selectedImageUri;

                        try {
                            croppedEditImage = BitmapCompression.getCorrectlyOrientedImage(getApplicationContext(), selectedImageUri, h);
                            BitWidth2 = croppedEditImage.getWidth();
                            BitHeight2 = croppedEditImage.getHeight();
                            croppedEditImage = Bitmap.createScaledBitmap(croppedEditImage, BitWidth2, BitHeight2, false);
                            croppedImage = croppedEditImage = croppedEditImage.copy(Bitmap.Config.ARGB_8888, true);
                            ivPhotoImages.setImageBitmap(null);
                            ivPhotoImages.setImageBitmap(croppedImage);
                        } catch (Exception e) {
                        }

                    } else {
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
                case RESULT_FROM_ERASER:
                    // Replaces the selected sticker's image with the eraser result, first keeping
                    // the old image in Utils.tempbitmap.
                    final BitmapDrawable newDrawable2 = new BitmapDrawable(getResources(), Utils.EraserAfter);

                    stickerImageView.handlingSticker.getDrawable();
                    if (StickerImageView.stickers.size() != 0) {
                        int index = StickerImageView.stickers.indexOf(stickerImageView.handlingSticker);
                        if (index >= 0) {
                            if (StickerImageView.stickers.get(index) != null && StickerImageView.stickers.get(index) instanceof DrawableStickerImage) {
                                DrawableStickerImage layer = (DrawableStickerImage) StickerImageView.stickers.get(index);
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
                case RESULT_FROM_SBLURE:


                    // Same replacement with the blurred sticker image from Utils.StickerBlurebmp.
                    final BitmapDrawable newDrawable = new BitmapDrawable(getResources(), Utils.StickerBlurebmp);

                    stickerImageView.handlingSticker.getDrawable();
                    if (StickerImageView.stickers.size() != 0) {
                        int index = StickerImageView.stickers.indexOf(stickerImageView.handlingSticker);
                        if (index >= 0) {
                            if (StickerImageView.stickers.get(index) != null && StickerImageView.stickers.get(index) instanceof DrawableStickerImage) {
                                DrawableStickerImage layer = (DrawableStickerImage) StickerImageView.stickers.get(index);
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

                case RESULT_FROM_BLUR:
                    // The blurred capture becomes the whole background: both static sticker lists
                    // are emptied and both drawing layers reset.
                    StickerImageView.stickers.clear();
                    StickerView.stickers.clear();
                    ivPhotoImages.setImageBitmap(null);
                    ivPhotoImages.setImageBitmap(Utils.Bluretempbitmap);
                    ivPhotoImages.setVisibility(View.VISIBLE);
                    ResetfromBlure();
                    break;

                case RESULT_FROM_GALLERY_FOR_MASK:


                    // The picked photo's file path is cut with ShapBitmap into a new image
                    // sticker; nothing is added when no mask was loaded.
                    Utils.selectedImageUrimask = selectedImageUrimask = data.getData();

                    String imagepath = Utils.getPath(selectedImageUrimask, this);
                    SetMaskInSticker(imagepath);

                    break;
                default:
                    break;
            }

        } else if (resultCode == RESULT_CANCELED) {
            StickerView.showIcons = true;
            StickerView.showBorder = true;
            stickerView.invalidate();
            StickerImageView.showIcons = true;
            StickerImageView.showBorder = true;
            stickerImageView.invalidate();
        }

    }

    private void InternetInitBKGCategory() {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                // Same pd toggle as the other category requests; the ImgBackground click clears pd
                // so the request is sent.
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
                            client.setTimeout(60 * 1000);
                            try {

                                URL url = new URL(MainUrl2);
                                Log.e("Bkgscategoryparams", "" + paramsBkgsSubcategory);
                                // Background categories come from MainUrl2, and
                                // ResponseBKGCategoryHandler then requests the first category's
                                // backgrounds.
                                client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr, paramsBkgsSubcategory), new ResponseBKGCategoryHandler());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                    };
                    fileuploadHandler.postDelayed(r, 0);

                }


            } else
                Toast.makeText(this, "No Internet Conection", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetBKGList(String Title) {
        // Gate used by the background category tap and response; offline it only shows a toast.
        if (Utils.isNetworkAvailable(EditorActivity.this)) {
            InternetInitBKG(Title);
        } else
            Toast.makeText(this, "No Internet Conection", Toast.LENGTH_SHORT).show();
    }

    private void InternetInitBKG(final String Name) {
        try {

            // As in InternetInitSticker, a leftover dialog is dismissed in place of a request.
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



    //StickerCategory
    private class ResponseCategoryHandler extends AsyncHttpResponseHandler {

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            // Parses result[].stickers_category. The first category is flagged selected (false)
            // and the rest unselected, matching the first category whose stickers are loaded
            // below.
            if (response != null) {
                try {

                    if (response.length() > 0) {

                        JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String CategoryName = jsonObject.getString("stickers_category");
                            String CategoryUrl = jsonObject.getString("stickers_category");
                            // The same field serves as both name and URL, with spaces encoded only
                            // in the URL copy.
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            CategoryModule module = new CategoryModule(CategoryName, CategoryUrl);
                            CategoryList.add(module);
                            if (i == 0) {
                                CategoryListClick.add(false);
                                CategoryisClieked.add(false);
                            } else {
                                CategoryListClick.add(true);
                                CategoryisClieked.add(true);
                            }

                        }

                        // rebuild the adapter with the new data
                        categoryListAdapter = null;
                        categoryListAdapter = new CategoryListAdapter(EditorActivity.this, CategoryList, CategoryListClick,
                                CategoryisClieked);
                        categoryListAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleCategory.setAdapter(categoryListAdapter);

                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // On a parse error the dialog is dismissed but pd keeps its reference, so the
                    // next request method that checks pd only dismisses it.
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }
            // This runs even when the response was null, empty or failed to parse. It takes the
            // first category's name to load the first sticker list, when there is one.
            if (!CategoryList.isEmpty()) {
                String CategoryName = CategoryList.get(0).getCategoryName();
                GetStickerList(CategoryName);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                // Dismisses whatever dialog pd holds when the request ends.
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            if (pd != null) {
                pd.dismiss();
            }
            // Network or HTTP failures dismiss the dialog and show a generic message; the lists
            // keep their previous contents.
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    //StickerList
    private class ResponseStickerHandler extends AsyncHttpResponseHandler {
        private final String Name;

        public ResponseStickerHandler(String s) {
            Name = s;
        }

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            if (response != null) {
                try {
                    if (response.length() > 0) {
                        // A non-empty response replaces the previous sticker list and its flags,
                        // with every item starting unselected.
                        Stickerimglist.clear();
                        Imagelist.clear();
                        StickerlistClick.clear();
                        StickerisClieked.clear();
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String ImgName = jsonObject.getString("stickers_name");

                            String CategoryUrl = jsonObject.getString("stickers_url");
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            // Ids are "walpaper" + name, and the spaces in the URL are encoded so
                            // Glide can load it.
                            Wallpapermodel module = new Wallpapermodel("walpaper" + ImgName, CategoryUrl, CategoryUrl, false);
                            Stickerimglist.add(module);
                            StickerlistClick.add(true);
                            StickerisClieked.add(true);


                        }


                        // rebuild the adapter with the new data
                        stickerAdapter = null;
                        stickerAdapter = new StickerAdapter(EditorActivity.this, Stickerimglist, StickerlistClick,
                                StickerisClieked);
                        stickerAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recyclerviewStickers.setAdapter(stickerAdapter);

                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            if (pd != null) {
                pd.dismiss();
            }
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }


    //BKGCategory
    private class ResponseBKGCategoryHandler extends AsyncHttpResponseHandler {

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            Log.e("len", "onSuccess" + response);
            if (response != null) {
                try {

                    if (response.length() > 0) {

                        // Parses result[].bkg_category the same way as the sticker categories,
                        // with the first entry flagged selected.
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String CategoryName = jsonObject.getString("bkg_category");
                            Log.e("CName==>", "" + CategoryName);
                            String CategoryUrl = jsonObject.getString("bkg_category");
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            CategoryModule module = new CategoryModule(CategoryName, CategoryUrl);
                            Log.e("BKG Name=>", "" + module);
                            BKGCategoryList.add(module);
                            if (i == 0) {
                                BKGCategoryListClick.add(false);
                                BKGCategoryisClieked.add(false);
                            } else {
                                BKGCategoryListClick.add(true);
                                BKGCategoryisClieked.add(true);
                            }
                        }

                        // rebuild the adapter with the new data
                        BKGcategoryListAdapter = null;
                        BKGcategoryListAdapter = new BKGCategoryListAdapter(EditorActivity.this, BKGCategoryList, BKGCategoryListClick,
                                BKGCategoryisClieked);
                        BKGcategoryListAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleBKGCategory.setAdapter(BKGcategoryListAdapter);

                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }
            // As in the sticker category handler, the first background category's name starts the
            // first background list request, when there is one.
            if (!BKGCategoryList.isEmpty()) {
                Log.e("BKG Cat Name=>", "" + BKGCategoryList.get(0).getCategoryName());
                String BKGCategoryname = BKGCategoryList.get(0).getCategoryName();
                GetBKGList(BKGCategoryname);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            if (pd != null) {
                pd.dismiss();
            }
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    //BKGList
    private class ResponseBKGHandler extends AsyncHttpResponseHandler {
        private final String Name;

        public ResponseBKGHandler(String s) {
            Name = s;
        }

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            Log.e("len", "onSuccess" + response);
            if (response != null) {
                try {
                    if (response.length() > 0) {
                        // A non-empty response replaces the background list, with every item
                        // starting unselected.
                        BKGimglist.clear();
                        Imagelist.clear();
                        BKGlistClick.clear();
                        BKGisClieked.clear();
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String ImgName = jsonObject.getString("bkg_name");

                            String CategoryUrl = jsonObject.getString("bkg_url");
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            Wallpapermodel module = new Wallpapermodel("walpaper" + ImgName, CategoryUrl, CategoryUrl, false);

                            BKGimglist.add(module);
                            BKGlistClick.add(true);
                            BKGisClieked.add(true);


                        }


                        // rebuild the adapter with the new data
                        bkgAdapter = null;
                        bkgAdapter = new BKGAdapter(EditorActivity.this, BKGimglist, BKGlistClick,
                                BKGisClieked);
                        bkgAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recyclerviewBKG.setAdapter(bkgAdapter);

                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            if (pd != null) {
                pd.dismiss();
            }
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    //AplhabetCategory
    private class ResponseAlphbateCategoryHandler extends AsyncHttpResponseHandler {
        private final String Name;


        public ResponseAlphbateCategoryHandler(String s) {
            Name = s;
        }

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            // Letters are first collected into a local list whose ids are padded by
            // setCustumeName, then reduced to one entry per id.
            List<Wallpapermodel> AplhabetList = new ArrayList<>();
            if (response != null) {
                try {
                    if (response.length() > 0) {
                        AplhabetCategoryimglist.clear();
                        AplhabetList.clear();
                        Imagelist.clear();
                        AplhabetCategorylistClick.clear();
                        AplhabetCategoryisClieked.clear();
                        JSONObject aplhajsonobject = new JSONObject(response);
                        // The raw array is kept so that category taps can rebuild the letter grid
                        // with SetAplhabateList.
                        NewjsonAlphaarray = aplhajsonobject.getJSONArray("result");
                        for (int i = 0; i < NewjsonAlphaarray.length(); i++) {

                            JSONObject jsonObject = NewjsonAlphaarray.getJSONObject(i);

                            String Name = jsonObject.getString("alphabet_name");
                            String CategoryUrl = jsonObject.getString("alphabet_url");
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            Wallpapermodel module = new Wallpapermodel(setCustumeName(Name), CategoryUrl, CategoryUrl, false);
                            AplhabetList.add(module);


                        }
                        AplhabetCategoryAdapter = null;
                        // One entry per distinct alphabet_name, in padded id order, becomes the
                        // category strip.
                        AplhabetCategoryimglist = GetUniqeCategoryList(AplhabetList);

                        for (int j = 0; j < AplhabetCategoryimglist.size(); j++) {
                            AplhabetCategorylistClick.add(true);
                            AplhabetCategoryisClieked.add(true);
                        }

                        // rebuild the adapter with the new data

                        AplhabetCategoryAdapter = new AplhabetCategoryListAdapter(EditorActivity.this, AplhabetCategoryimglist, AplhabetCategorylistClick,
                                AplhabetCategoryisClieked);
                        AplhabetCategoryAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleAplhabetCategory.setAdapter(AplhabetCategoryAdapter);
                        Log.e("newjsonarray", "" + NewjsonAlphaarray);
                        // The grid starts with category "1", the alphabet_name of the first
                        // category when the names start at 1.
                        SetAplhabateList("1", NewjsonAlphaarray);

                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            if (pd != null) {
                pd.dismiss();
            }
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    //Eraser List
    private class ResponseEraserHandler extends AsyncHttpResponseHandler {
        private final String Name;


        public ResponseEraserHandler(String s) {
            Name = s;
        }

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            if (response != null) {
                try {

                    if (response.length() > 0) {
                        // A non-empty response replaces the eraser list, with every item starting
                        // unselected.
                        Eraserimglist.clear();
                        EraserListClick.clear();
                        EraserisClieked.clear();
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String ImgName = jsonObject.getString("eraser_name");

                            String CategoryUrl = jsonObject.getString("eraser_url");
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            Wallpapermodel module = new Wallpapermodel("walpaper" + ImgName, CategoryUrl, CategoryUrl, false);

                            Eraserimglist.add(module);
                            EraserListClick.add(true);
                            EraserisClieked.add(true);


                        }


                        // rebuild the adapter with the new data
                        EraserAdapter = null;
                        EraserAdapter = new EraserListAdapter(EditorActivity.this, Eraserimglist, EraserListClick,
                                EraserisClieked);
                        EraserAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleEraser.setAdapter(EraserAdapter);

                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            if (pd != null) {
                pd.dismiss();
            }
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    private class ResponseShapHandler extends AsyncHttpResponseHandler {

        private final String Name;

        @Override
        public void onStart() {
            super.onStart();
        }

        public ResponseShapHandler(String Name) {
            this.Name = Name;
        }

        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            if (response == null) {

            } else {
                if (response.length() > 0) {

                    try {
                        // A non-empty response replaces the shape list; a null or empty response
                        // leaves the current list in place.
                        Shapimglist.clear();
                        ShapListClick.clear();
                        ShapisClieked.clear();

                        JSONObject jobj = new JSONObject(response);

                        JSONArray result = jobj.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jsonObject = result.getJSONObject(i);
                            String ImgName = jsonObject.getString("shape_mask_name");
                            String Image = jsonObject.getString("shape_mask_url");

                            Image = Image.replace(" ", "%20");

                            Wallpapermodel model = new Wallpapermodel("walpaper" + ImgName, Image, Image, false);

                            Shapimglist.add(model);
                            ShapListClick.add(true);
                            ShapisClieked.add(true);
                        }
                        ShapAdapter = null;
                        ShapAdapter = new ShapListAdapter(EditorActivity.this, Shapimglist, ShapListClick, ShapisClieked);
                        ShapAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleShap.setAdapter(ShapAdapter);
                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }
                }
            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();

            }
        }

        @Override
        public void onFailure(Throwable e, String s) {
            super.onFailure(e, s);
            if (pd != null) {
                pd.dismiss();
            }
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }

    }

    private class ResponseLightMaskHandler extends AsyncHttpResponseHandler {

        private final String Name;

        @Override
        public void onStart() {
            super.onStart();
        }

        public ResponseLightMaskHandler(String Name) {
            this.Name = Name;
        }

        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            if (response == null) {

            } else {
                if (response.length() > 0) {

                    try {
                        // The light-mask list is rebuilt with one extra leading entry, so indexes
                        // run one ahead of the response.
                        LightMaskimglist.clear();
                        LightMaskListClick.clear();
                        LightMaskisClieked.clear();

                        JSONObject jobj = new JSONObject(response);

                        JSONArray result = jobj.getJSONArray("result");
                        Wallpapermodel model;
                        // the first entry is a "none" option, the rest come from the response
                        for (int i = 0; i < result.length() + 1; i++) {

                            if (i == 0) {

                                String Image = "file:///android_asset/none.png";
                                Image = Image.replace(" ", "%20");
                                // For example, a result of 3 masks gives 4 entries: the bundled
                                // none.png at 0, then result items 0 to 2 at positions 1 to 3.
                                model = new Wallpapermodel("walpaper" + i, Image, Image, false);
                                LightMaskimglist.add(model);
                            } else {
                                JSONObject jsonObject = result.getJSONObject(i - 1);
                                String ImgName = jsonObject.getString("light_mask_name");
                                String Image = jsonObject.getString("light_mask_url");
                                Image = Image.replace(" ", "%20");
                                model = new Wallpapermodel("walpaper" + ImgName, Image, Image, false);
                                LightMaskimglist.add(model);
                            }

                            LightMaskListClick.add(true);
                            LightMaskisClieked.add(true);
                        }
                        LightMaskAdapter = null;
                        LightMaskAdapter = new LightMaskListAdapter(EditorActivity.this, LightMaskimglist, LightMaskListClick, LightMaskisClieked);
                        LightMaskAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        LstLightMask.setAdapter(LightMaskAdapter);
                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }
                }
            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();

            }
        }

        @Override
        public void onFailure(Throwable e, String s) {
            super.onFailure(e, s);
            if (pd != null) {
                pd.dismiss();
            }
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }

    }

    private class ResponseBrushHandler extends AsyncHttpResponseHandler {

        private final String Name;

        @Override
        public void onStart() {
            super.onStart();
        }

        public ResponseBrushHandler(String Name) {
            this.Name = Name;
        }

        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            if (response == null) {

            } else {
                if (response.length() > 0) {

                    try {
                        // A non-empty response replaces the brush list, with every item starting
                        // unselected.
                        Brushimglist.clear();
                        BrushListClick.clear();
                        BrushisClieked.clear();

                        JSONObject jobj = new JSONObject(response);

                        JSONArray result = jobj.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jsonObject = result.getJSONObject(i);
                            String ImgName = jsonObject.getString("brush_name");
                            String Image = jsonObject.getString("brush_url");

                            Image = Image.replace(" ", "%20");

                            Wallpapermodel model = new Wallpapermodel("walpaper" + ImgName, Image, Image, false);

                            Brushimglist.add(model);
                            BrushListClick.add(true);
                            BrushisClieked.add(true);
                        }
                        BrushAdapter = null;
                        BrushAdapter = new BrushListAdapter(EditorActivity.this, Brushimglist, BrushListClick, BrushisClieked);
                        BrushAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleBrush.setAdapter(BrushAdapter);
                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }
                }
            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();

            }
        }

        @Override
        public void onFailure(Throwable e, String s) {
            super.onFailure(e, s);
            if (pd != null) {
                pd.dismiss();
            }
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Shows a modal, non-cancelable dialog while running, then applies sourceBitmap to the scratch view
     * on the main thread.
     */
    public class loadBlureimage extends AsyncTask<Bitmap, Bitmap, Bitmap> {
        /**
         * The background step returns null straight away, so the task only shows a dialog and then
         * runs the scratch-view setup on the UI thread.
         */
        int progress = 0;

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(EditorActivity.this);
            pd.setMessage("Loading");
            pd.setCancelable(false);
            pd.show();

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (pd != null) {
                pd.dismiss();
            }

            // sourceBitmap must be set before this runs, because deFault_blur sizes every bitmap
            // from it.
            scratchView.setScratchBitmap(sourceBitmap);
            deFault_blur();

        }
    }
    class saveImage extends AsyncTask {
        /**
         * This pd shadows the activity's shared pd, so saving does not disturb the dialog state
         * used by the request methods.
         */
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(EditorActivity.this);
            pd.setMessage("Saving the Image!!");
            pd.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Saving runs off the UI thread; its true or false result is not passed on.
            saveEditorImage();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (pd != null) {
                pd.dismiss();
            }
            // After saving, both static sticker lists are emptied. The viewer receives the file
            // path and title, this editor finishes, and an interstitial is requested.
            StickerImageView.stickers.clear();
            StickerView.stickers.clear();

            Intent i = new Intent(EditorActivity.this, ViewImage_Activity.class);
            i.putExtra("imgPath", file.getAbsolutePath());
            i.putExtra("Type", Tital);
            i.putExtra("isfromcreation" , false);
            startActivity(i);
            finish();
            AdsUtils.showStartAppInterstitial(EditorActivity.this);
        }
    }

}
