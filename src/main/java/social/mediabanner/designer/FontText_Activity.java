/*
 * Runs a full-screen caption editor where the user types text and styles it with a font, a solid
 * color or a two-color vertical gradient, a directional shadow, a size and an opacity, then
 * confirms or cancels. The result intent carries no data, so the chosen style is kept in the
 * public static fields (face, color, color2, shadowcolor, x, y, shadoRediuse, size, alpha), and
 * any use of the choices after RESULT_OK has to read them there. Text can be entered with the
 * system keyboard or with an in-layout keyboard of 32 KeyboardButton keys. The language spinner
 * fills those keys from per-language string tables. Fonts come from bundled assets or from a list
 * fetched over HTTP, and downloaded files are cached under the app's files directory. onCreate
 * must run Initializations before the listener setup methods, because those methods use the views
 * it looks up.
 */
package social.mediabanner.designer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import social.mediabanner.designer.adapter.FontsAdapter;
import social.mediabanner.designer.adapter.RecyclerColor_Adapter;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.keyboard.KeyboardButton;
import social.mediabanner.designer.keyboard.RepeatListener;
import social.mediabanner.designer.online.JSONParser;
import social.mediabanner.designer.utils.AdsUtils;
import social.mediabanner.designer.utils.ColorPicker;
import social.mediabanner.designer.utils.Utils;

public class FontText_Activity extends Activity implements RecyclerViewItemClickListener, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {

    public static String Texts;
    /**
     * Its checked state decides whether edit paints with the vertical color-to-color2 gradient or
     * with one solid color. afterTextChanged, onItemClick and the checkbox's own listener all read
     * it to pick between the two modes.
     */
    public static CheckBox Mutilne_cb;
    /**
     * A single color-swatch adapter that is attached to both ColorRecyclerView and
     * shadowRecyclerView. Because both lists share it, fromshadowcolor is what tells onItemClick
     * whether a tapped swatch sets the text color or the shadow color.
     */
    RecyclerColor_Adapter adapter;
    /**
     * The typeface currently on edit. Every font pick, style pick and completed download writes
     * it, and onCreate reapplies it when an existing caption is reopened.
     */
    public static Typeface face;
    public static ArrayList<String> fontFileitems = new ArrayList<>();
    /**
     * Thumbnail URLs from the last font-list response. They are added in the same loop as
     * fontitems, so adapter position p always matches fontitems.get(p) in onItemClick.
     */
    public static ArrayList<String> fontThumbitems = new ArrayList<>();
    /**
     * The shadow color, gray to start with. Every setShadowLayer call here passes it, so a change
     * only shows once setTextShadowAngle or setTextShadowRediuse runs again.
     */
    public static int shadowcolor = Color.GRAY;
    /**
     * The start color of the gradient, and also the solid text color when the multi-color box is
     * unchecked. Both ends start as black, so a gradient nobody has changed looks like a single
     * color.
     */
    public static int color = Color.BLACK;
    public static int color2 = Color.BLACK;
    /**
     * The last SizeSeek progress. It is handed to TextView.setTextSize(float), which reads the
     * value as scaled pixels, so a progress of 0 gives zero-size text.
     */
    public static int size = 0;
    /**
     * The horizontal shadow offset in pixels. Only setTextShadowAngle writes it, together with y,
     * so the radius and color paths can reuse the current direction.
     */
    public static int x = 0;
    /**
     * The shadow blur radius, 1 to start with. Reduase_seek sets it between 0 and 25.
     */
    public static int shadoRediuse = 1;
    public static int y = 0;
    /**
     * The opacity from 0 to 255 as taken from multine_seek. The view itself receives alpha/255 as
     * a float.
     */
    public static int alpha = 255;
    public static String[] fonts = {"Abc", "Abc", "Abc", "Abc", "Abc", "Abc"};
    public static EditText edit;
    /**
     * Static because the static disableKeyboard has to hide it. mLayout and mKLayout are always
     * shown and hidden together, and the pair forms the custom keyboard.
     */
    private static RelativeLayout mLayout;
    private static RelativeLayout mKLayout;
    /**
     * True while the shadow panel is the one in front. The Color_Iv and ShadowColor_Iv handlers
     * set it before attaching the shared adapter, so a swatch tap goes to the panel the user
     * opened last.
     */
    public static boolean fromshadowcolor;
    private ImageView Back_Iv, Cancel_Iv, Correct_Iv, KeyChangePress_Iv;
    private ImageView Fontstyle_Iv, Color_Iv, Bold_Iv, ShadowColor_Iv, fonts_1, fonts_2, fonts_3, fonts_4, fonts_5, fonts_6;
    private ImageView ImgNone, ImgBold, ImgItalic, ImgBoldItalic;
    private SeekBar SizeSeek, UpShadow_seek, DownShadow_Seek, Reduase_seek, multine_seek;
    private LinearLayout Fonts_Linear, Size_Linear, Color_Linear, Shadow_Linear, FontsEffect_Linear;
    private RecyclerView RecyclerFonts, shadowRecyclerView, ColorRecyclerView;
    private SharedPreferences settings;
    /**
     * The progress dialog for the font-list request. While it is non-null a request has been
     * started, so InternetInitFont only dismisses it instead of sending another request. onSuccess
     * and onFinish set it back to null.
     */
    private ProgressDialog pd;
    private int h;
    private int w;
    /**
     * The display width in pixels, read once in setKeys. Every key width w is derived from it.
     */
    private int mWindowWidth;
    /**
     * The 32 letter keys in layout order. Key i shows and inserts entry i of whichever table is
     * active, so the tables are positional and not keyed by name.
     */
    private KeyboardButton[] mB;
    private KeyboardButton mBack;
    private KeyboardButton mBdone, mNum;
    private KeyboardButton xLanguage;
    /**
     * One flag per swatch in listColorImage. true means not selected, and onItemClick keeps at
     * most one entry false, at the tapped position.
     */
    List<Boolean> listclick = new ArrayList<>();
    private String MainUrl = "http://designer-api.example/webservice/webservice.php";
    /**
     * The form key and JSON body of the font-list POST. JSONParser.putParams combines them into
     * the request parameters.
     */
    private String jsonstr = "json";
    private String paramsfont = "{\"name\":\"fonts\"}";

    /**
     * Font file URLs from the last list response. onItemClick loads or downloads fontitems.get(p)
     * for the thumbnail tapped at position p.
     */
    ArrayList<String> fontitems = new ArrayList<>();
    ArrayList<String> fontFileiname = new ArrayList<>();
    ArrayList<String> fontThumbFileiname = new ArrayList<>();
    /**
     * The sum of the content lengths of all URLs in one DownloadFileFromURL run. It is the
     * denominator of that run's progress percentage.
     */
    int lenghtOfFile = 0;
    int Fpos = 0;
    /**
     * 1 while the custom keyboard is on screen and 0 after disableKeyboard. onBackPressed reads it
     * to decide between hiding the keyboard and leaving. It is static because disableKeyboard is
     * static.
     */
    static int Key = 1;
    /**
     * The absolute path of the font file last tapped or downloaded. onPostExecute builds the
     * typeface from this path and not from its own argument.
     */
    String Tyfacename;
    /**
     * The values mBChange carries as its tag to record which case page is showing. onClick
     * compares the tag with them to decide which way to toggle.
     */
    private String mUpper = "upper";
    private String mLower = "lower";
    /**
     * Persisted under eng_filipino_flag. When it is true, enableHindiKeyboard routes touches on
     * edit to this activity so the custom keyboard opens instead of the system one.
     */
    boolean flagEnFl = true;
    /**
     * Gate for addText and isBack, which do nothing while it is false. Gaining focus or pressing
     * any letter key sets it true, and nothing here sets it back to false.
     */
    private boolean isEdit = false;
    private KeyboardButton mBChange;
    /**
     * The label and tag pair for mNum. NumTag is the label on letter pages, and ABCTag is both
     * label and tag on the symbol page, so onClick can match the tag against ABCTag to return to
     * letters. Each language case replaces both.
     */
    String ABCTag = "ABC";
    String NumTag = "12#";
    private ImageButton btn1, btn2;
    /**
     * The untinted swatch image, decoded once. Every tint works on a mutable copy, so this bitmap
     * stays clean as the template for later tints.
     */
    private Bitmap bitmap;
    /**
     * The swatch colors in display order. onItemClick picks listColorImage.get(p) for the tapped
     * position p.
     */
    private List<Integer> listColorImage = new ArrayList<>();
    /**
     * Which end of the gradient a swatch tap edits. The btn1 and btn2 handlers keep exactly one of
     * the two true, and btn1 is selected at start.
     */
    protected boolean isbtn1 = true, isbtn2;
    private TextView text1, text2, texCheck1, texCheck2;
    private KeyboardButton mBSpace;
    Vibrator vibe;
    /**
     * The last values of DownShadow_Seek and UpShadow_seek. Each of those listeners updates its
     * own value and then recomputes the offset from both.
     */
    int ShadowSize = 1;
    int Shadowangle = 1;
    /**
     * The spinner entries. Every name has a matching case in onItemSelected, which switches on
     * these exact strings, so renaming one without changing its case leaves that language with no
     * keyboard tables.
     */
    final String Lang[] = {"Amharic", "Arabic", "Armenian", "Bangla", "Bulgarian", "Burmese", "Chinese", "Dutch", "English", "Filipino", "Finnish", "French", "German",
            "Gujarati", "Hebrew", "Hindi", "Indonesian", "Japanese", "Kannada", "Khmer", "Korean", "Marathi", "Nepali", "Persian", "Portuguese",
            "Punjabi", "Romanian", "Spanish", "Swedish", "Tamil", "Telugu", "Thai", "Turkish", "Ukrainian", "Urdu", "Vietnamese"};
    /**
     * True while English is selected in the spinner. In that state the system keyboard is used,
     * and edit's click listener hides the custom keyboard.
     */
    private boolean FlagEng = true;


    /**
     * Sets up the window and layout, looks up the views, wires the listeners and, when extras are
     * present, restores a caption for editing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set. So the no-title request and the
        // fullscreen flag come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
        }
        // Utils.rotate picks both the orientation and the layout. Both layouts are read through
        // the same set of view ids below.
        if (Utils.rotate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.activity_fontmain_roted);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_fontmain);
        }

        // Used by onClick and isBack to give a 20 ms buzz on each key press.
        vibe = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // The order matters. Initializations fills every view field that the three listener setups
        // dereference, so it has to run first.
        Initializations();
        OnClickListeners();
        OnSeekBarChangeListeners();
        OnCheckedChangeListeners();

        // Extras mean an existing caption is being edited. Msg is restored and styled with
        // whatever the static fields hold from the last session.
        if (getIntent().getExtras() != null) {
            Log.i("?>>>>Intent >>>", getIntent().getStringExtra("Msg"));
            int numberOfLines = 0;

            String Msg = getIntent().getStringExtra("Msg");

            edit.setText(Msg);
            edit.setTypeface(face);
            edit.setTextColor(color);
            // Puts the cursor after the restored text, so typing continues at the end.
            edit.setSelection(Msg.length());
            // Reapplies the stored shadow offset, radius and color in one setShadowLayer call.
            setTextShadowAngle(x, y);
            // Defaults to 1 when the caller did not pass lineCount, which gives a gradient only
            // one pixel tall.
            numberOfLines = getIntent().getIntExtra("lineCount", 1);

            edit.getPaint().setShader(new LinearGradient(0, 0, 0, numberOfLines,
                    color, color2, Shader.TileMode.CLAMP));
            // Restores the two-color state of the caption. The checkbox state is set here, and its
            // listener shows or hides the end-color buttons to match.
            boolean isFromMulti = getIntent().getBooleanExtra("isfrommulti", false);
            if (isFromMulti) {
                Mutilne_cb.setChecked(true);
                Log.e("b", "b" + isFromMulti);
                try {
                    // The swatch template is decoded again here, and each end button gets a copy
                    // tinted with its current color.
                    bitmap = BitmapFactory.decodeStream(getAssets().open
                            ("1_color-for-change.png"));
                    btn1.setImageBitmap(tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), color));
                    btn2.setImageBitmap(tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), color2));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // In this path the gradient spans one line height. With CLAMP, anything below that
                // height is painted in color2 until afterTextChanged widens the gradient on the
                // next edit.
                edit.getPaint().setShader(new LinearGradient(
                        0, 0, 0, edit.getLineHeight(),
                        color, color2, Shader.TileMode.CLAMP));

            } else {
                Mutilne_cb.setChecked(false);
                Log.e("b", "b" + isFromMulti);
                // A null shader makes the paint fall back to the solid text color set above.
                edit.getPaint().setShader(null);
            }

        }


        // Ad loading comes last, after the editor is fully built. The banner goes into the
        // ad_container view of whichever layout was inflated.
        AdsUtils.loadStartAppInterstitialAds(FontText_Activity.this);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.ad_container);
        AdsUtils.loadStartAppBannerAds(getApplicationContext(), layout);


    }

    /**
     * Toggling the box switches between gradient and solid text, and shows or hides the two
     * end-color buttons with their check markers. When checked, the buttons get fresh tints so
     * they match color and color2 even if those changed while the buttons were hidden. Unchecking
     * removes the shader, so the last setTextColor value shows.
     */
    private void OnCheckedChangeListeners() {
        Mutilne_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edit.getPaint().setShader(new LinearGradient(
                            0, 0, 0, edit.getLineHeight(),
                            color, color2, Shader.TileMode.CLAMP));
                    btn1.setImageBitmap(tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), color));
                    btn2.setImageBitmap(tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), color2));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    texCheck1.setVisibility(View.VISIBLE);
                    texCheck2.setVisibility(View.VISIBLE);
                } else {
                    edit.getPaint().setShader(null);
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    texCheck1.setVisibility(View.GONE);
                    texCheck2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the focused view. When nothing has focus
     * it uses a new View that is never attached instead.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Returning true consumes every touch, so edit never handles it itself and the system keyboard
     * does not open. Instead the custom keyboard is shown and any system keyboard is dismissed.
     * This listener is installed only by enableHindiKeyboard when flagEnFl is true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == edit) {
            enableKeyboard();
            hideDefaultKeyboard();
        }
        return true;
    }

    /**
     * Wires edit, the header buttons, the style and font buttons, the five panel tabs and the two
     * gradient-end buttons. enableHindiKeyboard can later replace edit's click listener installed
     * here.
     */
    private void OnClickListeners() {

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With English selected, a tap on edit hides the custom keyboard and lets the
                // system keyboard work. Any other language shows the custom keyboard and
                // suppresses the system one.
                if (FlagEng) {
                    mLayout.setVisibility(View.GONE);
                    mKLayout.setVisibility(View.GONE);
                } else {

                    hideDefaultKeyboard();
                    mLayout.setVisibility(View.VISIBLE);
                    mKLayout.setVisibility(View.VISIBLE);
                    // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the system keyboard down while the
                    // custom keyboard is on screen.
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    hideKeyboard();
                }

            }
        });

        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The line count can change with every edit, so the gradient height is recomputed
                // as lineHeight × lineCount. For example, 60 px lines with 3 lines give a gradient
                // from 0 to 180 px. When the box is unchecked nothing happens, so the solid color
                // stays.
                if (Mutilne_cb.isChecked()) {
                    edit.getPaint().setShader(new LinearGradient(0, 0, 0, edit.getLineHeight() * edit.getLineCount(),
                            color, color2, Shader.TileMode.CLAMP));
                }
            }

        });

        KeyChangePress_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chooseLanguage();
            }
        });

        Back_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so while the custom keyboard is up the first tap
                // only hides it.
                FontText_Activity.this.onBackPressed();
            }
        });
        Cancel_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without touching the static style fields, so the values changed during
                // this session stay in them anyway.
                setResult(RESULT_CANCELED);
                FontText_Activity.this.finish();
            }
        });
        Correct_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the empty string is rejected. equalsIgnoreCase("") is the same as an empty
                // check, so text that is only whitespace is accepted.
                if (!edit.getText().toString().equalsIgnoreCase("")) {
                    setResult(RESULT_OK);
                    FontText_Activity.this.finish();
                } else {
                    Toast.makeText(FontText_Activity.this, "Please enter Text", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ImgNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null family, TextView uses the default typeface in the requested style.
                // So picking a style drops any asset or downloaded font, and face records that
                // result.
                edit.setTypeface(null, Typeface.NORMAL);
                face = edit.getTypeface();

            }
        });
        ImgBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setTypeface(null, Typeface.BOLD);
                face = edit.getTypeface();

            }
        });

        ImgItalic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setTypeface(null, Typeface.ITALIC);
                face = edit.getTypeface();
            }
        });
        ImgBoldItalic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setTypeface(null, Typeface.BOLD_ITALIC);
                face = edit.getTypeface();
            }
        });

        fonts_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Assets are loaded by file name. Each of the six font buttons replaces face and
                // edit's typeface with its own bundled file.
                face = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
                edit.setTypeface(face);
            }
        });
        fonts_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                face = Typeface.createFromAsset(getAssets(), "DancingScript-Regular.ttf");
                edit.setTypeface(face);
            }
        });
        fonts_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                face = Typeface.createFromAsset(getAssets(), "Playball-Regular.ttf");
                edit.setTypeface(face);

            }
        });
        fonts_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                face = Typeface.createFromAsset(getAssets(), "OpenSans-ExtraBoldItalic.ttf");
                edit.setTypeface(face);

            }
        });
        fonts_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                face = Typeface.createFromAsset(getAssets(), "Marmelad-Regular.ttf");
                edit.setTypeface(face);
            }
        });
        fonts_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                face = Typeface.createFromAsset(getAssets(), "AbrilFatface-Regular.ttf");
                edit.setTypeface(face);
            }
        });
        // Each tab shows its own panel and hides the other four. Opening the fonts tab also calls
        // InternetInitFont, so the font list is requested again each time.
        Fontstyle_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fonts_Linear.setVisibility(View.VISIBLE);
                Size_Linear.setVisibility(View.GONE);
                Shadow_Linear.setVisibility(View.GONE);
                Color_Linear.setVisibility(View.GONE);
                FontsEffect_Linear.setVisibility(View.GONE);
                InternetInitFont();
            }
        });
        Color_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is set before the shared adapter is attached, so the next swatch tap
                // recolors the text and not the shadow.
                fromshadowcolor = false;
                Fonts_Linear.setVisibility(View.GONE);
                Size_Linear.setVisibility(View.GONE);
                Shadow_Linear.setVisibility(View.GONE);
                Color_Linear.setVisibility(View.VISIBLE);
                FontsEffect_Linear.setVisibility(View.GONE);
                ColorRecyclerView.setAdapter(adapter);
            }
        });
        ShadowColor_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromshadowcolor = true;
                Fonts_Linear.setVisibility(View.GONE);
                Size_Linear.setVisibility(View.GONE);
                Shadow_Linear.setVisibility(View.VISIBLE);
                Color_Linear.setVisibility(View.GONE);
                FontsEffect_Linear.setVisibility(View.GONE);
                shadowRecyclerView.setAdapter(adapter);
            }
        });
        Bold_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fonts_Linear.setVisibility(View.GONE);
                Size_Linear.setVisibility(View.GONE);
                Shadow_Linear.setVisibility(View.GONE);
                Color_Linear.setVisibility(View.GONE);
                FontsEffect_Linear.setVisibility(View.VISIBLE);
            }
        });
        // Makes the gradient start the target of later swatch taps, and moves the pressed marker
        // from texCheck2 to texCheck1.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isbtn1 = true;
                isbtn2 = false;

                texCheck1.setBackgroundResource(R.drawable.colorcheckpress);
                texCheck2.setBackgroundResource(R.drawable.colorcheckunpress);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isbtn1 = false;
                isbtn2 = true;

                texCheck1.setBackgroundResource(R.drawable.colorcheckunpress);
                texCheck2.setBackgroundResource(R.drawable.colorcheckpress);

            }
        });

    }

    /**
     * Enables addText and isBack once edit gains focus. Losing focus leaves isEdit unchanged.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == edit) {
            if (hasFocus) {
                isEdit = true;
            }
        }
    }

    /**
     * While the custom keyboard is showing (Key is 1), back only hides it. Once Key is 0, back
     * performs the normal finish.
     */
    @Override
    public void onBackPressed() {
        if (Key == 1) {
            disableKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows a centered dialog with a radio group of text styles. Done applies the checked style to
     * edit, records it in face and closes the dialog.
     */
    private void ShowAlertDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        b.setView(R.layout.row_alerttextstyle);
        final AlertDialog mDialog = b.create();
        mDialog.show();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        // Clears FLAG_DIM_BEHIND, so the editor behind the dialog is not darkened and the style
        // change can be seen against it.
        windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
        // The radio group and button are looked up only after show, when the dialog's layout has
        // been put in place.
        final RadioGroup RadioStyle = (RadioGroup) mDialog.findViewById(R.id.radioStyle);
        Button btnEdit = (Button) mDialog.findViewById(R.id.Done);
        mDialog.show();
        btnEdit.setOnClickListener(new View.OnClickListener() {
            private RadioButton RadioButton;

            @Override
            public void onClick(View v) {
                // With no radio checked the id is -1 and no case matches. The typeface stays as it
                // is, but face is still refreshed from edit.
                int selectedId = RadioStyle.getCheckedRadioButtonId();
                RadioButton = (RadioButton) findViewById(selectedId);
                switch (selectedId) {
                    case R.id.radioNormal:
                        edit.setTypeface(null, Typeface.NORMAL);
                        break;
                    case R.id.radioBold:
                        edit.setTypeface(null, Typeface.BOLD);
                        break;
                    case R.id.radioItalic:
                        edit.setTypeface(null, Typeface.ITALIC);
                        break;
                    case R.id.radioBoldItalic:
                        edit.setTypeface(null, Typeface.BOLD_ITALIC);
                        break;
                    default:
                        break;
                }
                face = edit.getTypeface();
                mDialog.dismiss();
            }
        });
    }

    /**
     * Looks up every view and sets up the language spinner, the custom keyboard, the seek bars and
     * the color lists. setKeys has to run before the row sizing and label calls, because those use
     * mB, mWindowWidth and the special keys it assigns.
     */
    private void Initializations() {
        RecyclerFonts = (RecyclerView) findViewById(R.id.RecyclerFonts);
        // All three recycler lists scroll horizontally. The fonts list is filled only after a
        // font-list response arrives.
        RecyclerFonts.setLayoutManager(new LinearLayoutManager(FontText_Activity.this, LinearLayoutManager.HORIZONTAL, false));

        SpnLang = (Spinner) findViewById(R.id.SpnLang);
        // This local ArrayAdapter shadows the adapter field. That is why the swatch adapter is
        // created further down through this.adapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, Lang);

        adapter.setDropDownViewResource(R.layout.spinner_item);

        SpnLang.setAdapter(adapter);
        // English is preselected so the spinner starts on the system keyboard.
        int spinnerPosition = adapter.getPosition("English");
        SpnLang.setSelection(spinnerPosition);
        SpnLang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                // Every selection first assumes the custom keyboard and shows it. The English case
                // then sets FlagEng back and hides it again.
                FlagEng = false;
                enableKeyboard();
                String lang = parent.getItemAtPosition(position).toString();
                // Every non-English case follows the same steps. It installs three tables (sL for
                // the lower page, cL for the shift page, nS for the symbol page), redraws the
                // lower page with its tags, sets the mNum labels, and sizes the bottom rows with
                // SetNewparams.
                switch (lang) {
                    // English installs no tables. It leaves the keys showing whatever the previous
                    // language set and relies on the system keyboard.
                    case "English":
                        FlagEng = true;
                        disableKeyboard();
                        break;
                    case "Persian":
                        sL = PersiansL;
                        cL = PersiancL;
                        nS = PersiannS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ضصث";
                        NumTag = "۱۲#";
                        SetNewparams(true);

                        break;

                    case "Bulgarian":
                        sL = BulgariansL;
                        cL = BulgariancL;
                        nS = BulgariannS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ишщ";
                        NumTag = "12#";
                        SetNewparams(true);

                        break;

                    case "Armenian": {
                        sL = ArmeniansL;
                        cL = ArmeniancL;
                        nS = ArmeniannS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ՒԵՐ";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Bangla": {
                        sL = BanglasL;
                        cL = BanglacL;
                        nS = BanglanS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "বহগ";
                        NumTag = "12#";
                        SetNewparams(true);

                        break;
                    }

                    case "Thai": {
                        sL = ThaisL;
                        cL = ThaicL;
                        nS = ThainS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ฎฑธ";
                        NumTag = "๑๒#";
                        SetNewparams(true);

                        break;
                    }
                    case "French": {
                        sL = FrenchsL;
                        cL = FrenchcL;
                        nS = FrenchnS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);

                        break;
                    }
                    case "Amharic": {
                        // Amharic alone also dismisses the system keyboard explicitly before
                        // swapping tables.
                        hideDefaultKeyboard();
                        sL = AmharicsL;
                        cL = AmhariccL;
                        nS = AmharicnS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ቅዉእ";
                        NumTag = "፩፪#";
                        SetNewparams(true);

                        break;
                    }
                    case "Arabic": {
                        sL = ArabicsL;
                        cL = ArabiccL;
                        nS = ArabicnS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ضصث";
                        NumTag = "١٢#";
                        SetNewparams(true);
                        break;
                    }
                    case "Burmese": {
                        sL = BurmesesL;
                        cL = BurmesecL;
                        nS = BurmesenS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ဆဝဧ";
                        NumTag = "၁၂#";
                        SetNewparams(true);
                        break;
                    }
                    case "Chinese": {
                        sL = ChinesesL;
                        cL = ChinesecL;
                        nS = ChinesenS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "手田";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Dutch": {
                        sL = DutchsL;
                        cL = DutchcL;
                        nS = DutchnS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);

                        break;
                    }
                    case "Finnish": {
                        sL = FinnishsL;
                        cL = FinnishcL;
                        nS = FinnishnS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "German": {
                        sL = GermansL;
                        cL = GermancL;
                        nS = GermannS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Gujarati": {
                        sL = GujaratisL;
                        cL = GujaraticL;
                        nS = GujaratinS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "કખગ";
                        NumTag = "૧૨#";
                        // Gujarati, Hindi, Telugu and Marathi pass false. Their tables have 32
                        // entries, so the four extra keys mB[28]..mB[31] must stay visible to show
                        // entries 28 to 31.
                        SetNewparams(false);
                        break;
                    }
                    case "Hebrew": {
                        sL = HebrewsL;
                        cL = HebrewcL;
                        nS = HebrewnS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "\u05e7\u05bc\u05e8\u05bc\u05d0\u05bc";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Hindi": {
                        sL = HindisL;
                        cL = HindicL;
                        nS = HindinS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "कखग";
                        NumTag = "१२#";
                        SetNewparams(false);
                        break;
                    }
                    case "Indonesian": {
                        sL = IndonesiansL;
                        cL = IndonesiancL;
                        nS = IndonesiannS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Korean": {
                        sL = KoreansL;
                        cL = KoreancL;
                        nS = KoreannS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ㅂㅈ";
                        NumTag = "\u00ab\u17e1#";
                        SetNewparams(true);
                        break;
                    }
                    case "Japanese": {
                        sL = JapanesesL;
                        cL = JapanesecL;
                        nS = JapanesenS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "タテ";
                        NumTag = "ロヌ#";
                        SetNewparams(true);
                        break;
                    }
                    case "Portuguese": {
                        sL = PortuguesesL;
                        cL = PortuguesecL;
                        nS = PortuguesenS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Punjabi": {
                        sL = PunjabisL;
                        cL = PunjabicL;
                        nS = PunjabinS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ੲਰ";
                        NumTag = "੧੨#";
                        SetNewparams(true);
                        break;
                    }
                    case "Romanian": {
                        sL = RomaniansL;
                        cL = RomaniancL;
                        nS = RomaniannS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Spanish": {
                        sL = SpanishsL;
                        cL = SpanishcL;
                        nS = SpanishnS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Swedish": {
                        sL = SwedishsL;
                        cL = SwedishcL;
                        nS = SwedishnS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Turkish": {
                        sL = TurkishsL;
                        cL = TurkishcL;
                        nS = TurkishnS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Ukrainian": {
                        sL = UkrainiansL;
                        cL = UkrainiancL;
                        nS = UkrainiannS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "йцу";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Urdu": {
                        sL = UrdusL;
                        cL = UrducL;
                        nS = UrdunS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "قوع";
                        NumTag = "۱۲#";
                        SetNewparams(true);
                        break;
                    }
                    case "Vietnamese": {
                        sL = VietnamesesL;
                        cL = VietnamesecL;
                        nS = VietnamesenS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Khmer": {
                        sL = KhmersL;
                        cL = KhmercL;
                        nS = KhmernS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ឆឹេ";
                        NumTag = "«១#";
                        SetNewparams(true);
                        break;
                    }
                    case "Telugu": {
                        sL = TelugusL;
                        cL = TelugucL;
                        nS = TelugunS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ఔఐ";
                        NumTag = "౧౨#";
                        // Same 32-key layout as Gujarati: the extra fourth-row keys stay visible.
                        SetNewparams(false);
                        break;
                    }
                    case "Marathi": {
                        sL = MarathisL;
                        cL = MarathicL;
                        nS = MarathinS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "कखग";
                        NumTag = "१२#";
                        SetNewparams(false);
                        break;
                    }
                    case "Kannada": {
                        sL = KannadasL;
                        cL = KannadacL;
                        nS = KannadanS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ಟಡಎ";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Tamil": {
                        sL = TamilsL;
                        cL = TamilcL;
                        nS = TamilnS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ஜஷ";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                    case "Nepali": {
                        sL = NepalisL;
                        cL = NepalicL;
                        nS = NepalinS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "कखग";
                        NumTag = "१२#";
                        SetNewparams(true);
                        break;
                    }
                    case "Filipino": {
                        sL = FilipinosL;
                        cL = FilipinocL;
                        nS = FilipinonS;
                        changeSmallLetters();
                        changeSmallTags();
                        ABCTag = "ABC";
                        NumTag = "12#";
                        SetNewparams(true);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The header buttons, edit and the two keyboard containers are looked up before the
        // keyboard setup below, which uses them.
        Back_Iv = (ImageView) findViewById(R.id.Back_Iv);
        Cancel_Iv = (ImageView) findViewById(R.id.Cancel_Iv);
        Correct_Iv = (ImageView) findViewById(R.id.Correct_Iv);
        edit = (EditText) findViewById(R.id.edit);
        KeyChangePress_Iv = (ImageView) findViewById(R.id.KeyChangePress_Iv);
        mLayout = (RelativeLayout) findViewById(R.id.xK1);
        mKLayout = (RelativeLayout) findViewById(R.id.xKeyBoard);
        // The outer keyboard container starts visible. The spinner's English case and Key govern
        // it afterwards.
        mLayout.setVisibility(View.VISIBLE);

        settings = PreferenceManager.getDefaultSharedPreferences(this);

        // Restores the keyboard choice made in chooseLanguage, defaulting to true on first launch.
        flagEnFl = settings.getBoolean("eng_filipino_flag", true);
        // Builds the keys, sizes the rows and draws the default lowercase page with its tags. mB
        // must be filled before the row setters index into it.
        setKeys();
        setFrow();
        setSrow();
        setTrow();
        setForow();
        changeSmallLetters();
        changeSmallTags();

        SizeSeek = (SeekBar) findViewById(R.id.SizeSeek);

        Fonts_Linear = (LinearLayout) findViewById(R.id.Fonts_Linear);
        Size_Linear = (LinearLayout) findViewById(R.id.Size_Linear);
        Color_Linear = (LinearLayout) findViewById(R.id.Color_Linear);
        Shadow_Linear = (LinearLayout) findViewById(R.id.Shadow_Linear);
        FontsEffect_Linear = (LinearLayout) findViewById(R.id.FontsEffect_Linear);
        ImgNone = (ImageView) findViewById(R.id.ImgNone);
        ImgBold = (ImageView) findViewById(R.id.ImgBold);
        ImgItalic = (ImageView) findViewById(R.id.ImgItalic);
        ImgBoldItalic = (ImageView) findViewById(R.id.ImgBoldItalic);
        fonts_1 = (ImageView) findViewById(R.id.fonts_1);
        fonts_2 = (ImageView) findViewById(R.id.fonts_2);
        fonts_3 = (ImageView) findViewById(R.id.fonts_3);
        fonts_4 = (ImageView) findViewById(R.id.fonts_4);
        fonts_5 = (ImageView) findViewById(R.id.fonts_5);
        fonts_6 = (ImageView) findViewById(R.id.fonts_6);
        Fontstyle_Iv = (ImageView) findViewById(R.id.Fontstyle_Iv);
        Color_Iv = (ImageView) findViewById(R.id.Color_Iv);
        ShadowColor_Iv = (ImageView) findViewById(R.id.ShadowColor_Iv);
        Bold_Iv = (ImageView) findViewById(R.id.Bold_Iv);
        multine_seek = (SeekBar) findViewById(R.id.multine_seek);
        Mutilne_cb = (CheckBox) findViewById(R.id.Mutilne_cb);
        UpShadow_seek = (SeekBar) findViewById(R.id.UpShadow_seek);
        DownShadow_Seek = (SeekBar) findViewById(R.id.DownShadow_Seek);
        Reduase_seek = (SeekBar) findViewById(R.id.Reduase_seek);
        // Tints each seek bar thumb black. SRC_IN keeps the thumb's shape and alpha and replaces
        // its color.
        Reduase_seek.getThumb().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_IN);
        UpShadow_seek.getThumb().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_IN);
        DownShadow_Seek.getThumb().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_IN);
        multine_seek.getThumb().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_IN);

        shadowRecyclerView = (RecyclerView) findViewById(R.id.shadowRecyclerView);
        ColorRecyclerView = (RecyclerView) findViewById(R.id.ColorRecyclerView);
        ColorRecyclerView.setLayoutManager(new LinearLayoutManager(FontText_Activity.this, LinearLayoutManager.HORIZONTAL, false));
        shadowRecyclerView.setLayoutManager(new LinearLayoutManager(FontText_Activity.this, LinearLayoutManager.HORIZONTAL, false));

        // Replaces the list with the colors from ColorPicker.HSVColors. listclick and the adapter
        // are then sized to that list.
        listColorImage.clear();
        listColorImage = ColorPicker.HSVColors();

        // All true means no swatch starts out selected.
        for (int i = 0; i < listColorImage.size(); i++) {
            listclick.add(i, true);
        }
        this.adapter = new RecyclerColor_Adapter(FontText_Activity.this, listColorImage, listclick);

        // Routes swatch taps to onItemClick with the color_Iv view id.
        this.adapter.setonRecycleViewItemClickListnerFiles(FontText_Activity.this);

        btn1 = (ImageButton) findViewById(R.id.img1);
        btn2 = (ImageButton) findViewById(R.id.img2);
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        texCheck1 = (TextView) findViewById(R.id.texCheck1);
        texCheck2 = (TextView) findViewById(R.id.texCheck2);
        // The gradient-end buttons and labels stay hidden until the multi-color box is checked.
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        text1.setVisibility(View.GONE);
        text2.setVisibility(View.GONE);
        // Decodes the swatch template and tints the two end buttons with the current color and
        // color2. If the asset fails to open, bitmap stays null.
        try {
            bitmap = BitmapFactory.decodeStream(getAssets().open
                    ("1_color-for-change.png"));

            btn1.setImageBitmap(tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), color));
            btn2.setImageBitmap(tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), color2));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Keeps the cursor visible even when touches are consumed by onTouch.
        edit.setCursorVisible(true);

    }

    /**
     * Tints a mutable bitmap in place and returns the same object, which is why callers pass
     * bitmap.copy(ARGB_8888, true), since Canvas needs a mutable bitmap. LightingColorFilter
     * multiplies each RGB channel by the top-left pixel's channel/255 and then adds color, clamped
     * at 255, leaving alpha unchanged. For example, with a black top-left pixel the multiplier is
     * 0, so every pixel takes color's RGB and keeps its own alpha.
     */
    public static Bitmap tintImage(Bitmap bitmap, int color) {
        Paint paint = new Paint();
        Canvas canvas = new Canvas(bitmap);
        int pixel = bitmap.getPixel(0, 0);
        paint.setColorFilter(new LightingColorFilter(pixel, color));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmap;
    }

    /**
     * Wires the five seek bars. Each change is applied to edit immediately and mirrored into the
     * fields that hold the style.
     */
    private void OnSeekBarChangeListeners() {

        SizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


                Log.e("prog", "" + i);

                // Applied immediately, and the same value is stored in size for later reads.
                edit.setTextSize(i);
                size = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The radius range is 0 to 25, and setShadowLayer removes the shadow at radius 0.
        Reduase_seek.setMax(25);
        Reduase_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.e("Progress", "" + i);
                setTextShadowRediuse(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The range 0 to 80 matches the eight 10-wide direction bands in SetShedowByAngle, so
        // every progress value lands in one of them.
        UpShadow_seek.setMax(80);
        UpShadow_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


                Log.e("Progress", "" + i);
                Shadowangle = i;
                SetShedowByAngle(Shadowangle, ShadowSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The range 0 to 15 is the shadow offset distance in pixels along the chosen direction.
        DownShadow_Seek.setMax(15);
        DownShadow_Seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                ShadowSize = i;
                SetShedowByAngle(Shadowangle, ShadowSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The range 0 to 255 matches the alpha field's scale.
        multine_seek.setMax(255);
        multine_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The cast makes this a float division. For example, a progress of 128 gives about
                // 0.502, where integer division would give only 0 or 1.
                edit.setAlpha((float) i / 255);
                alpha = i;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


    }

    /**
     * Changes only the radius and keeps the current offset and color. The value is stored so later
     * angle and color changes reuse it.
     */
    public void setTextShadowRediuse(int rediuse) {
        edit.setShadowLayer(rediuse, x, y, shadowcolor);
        shadoRediuse = rediuse;
    }

    /**
     * Installs a vertical color1-to-color2 gradient one line height tall. With CLAMP, anything
     * below that height is painted in color2.
     */
    public void setshader(int color1, int color2) {
        edit.getPaint().setShader(new LinearGradient(0, 0, 0, edit.getLineHeight(),
                color1, color2, Shader.TileMode.CLAMP));
    }

    /**
     * Changes only the offset and keeps the radius and color. The x and y statics record it so
     * color changes can reapply the same direction.
     */
    public void setTextShadowAngle(int angleX, int angledY) {
        edit.setShadowLayer(shadoRediuse, angleX, angledY, shadowcolor);
        x = angleX;
        y = angledY;
    }

    /**
     * When an EditText has focus, an up or move touch that lands outside it hides the soft
     * keyboard. WebKit views are excluded by class name. The event is always passed to super, so
     * normal touch handling still happens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen position into the coordinates of the view's parent, the same
            // space getLeft and getRight use. For example, with the view at screen x 100 and left
            // 20, a raw x of 50 gives 50 + 20 − 100 = −30, which is left of 20 and therefore
            // outside.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                hideKeyboard1(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Maps the UpShadow_seek value to one of eight directions in 10-wide bands and scales it by
     * the distance. For example, angle 35 with distance 4 falls in the 30 to 40 band and gives (4,
     * 0), a shadow to the right. Angle 5 gives (−4, −4), up-left, since y grows downward. A
     * distance of 0 gives no offset.
     */
    private void SetShedowByAngle(int angle, int shadowRediuse) {
        if (angle <= 10) {
            setTextShadowAngle(-shadowRediuse, -shadowRediuse);
        } else if (angle > 10 && angle <= 20) {

            setTextShadowAngle(0, -shadowRediuse);
        } else if (angle > 20 && angle <= 30) {

            setTextShadowAngle(shadowRediuse, -shadowRediuse);
        } else if (angle > 30 && angle <= 40) {

            setTextShadowAngle(shadowRediuse, 0);
        } else if (angle > 40 && angle <= 50) {

            setTextShadowAngle(shadowRediuse, shadowRediuse);
        } else if (angle > 50 && angle <= 60) {

            setTextShadowAngle(0, shadowRediuse);
        } else if (angle > 60 && angle <= 70) {

            setTextShadowAngle(-shadowRediuse, shadowRediuse);
        } else if (angle > 70 && angle <= 80) {

            setTextShadowAngle(-shadowRediuse, 0);
        }
    }

    /**
     * Hides the soft keyboard for any activity using its decor view's token. The null checks let
     * it be called for an activity with no window.
     */
    public static void hideKeyboard1(
            Activity act) {
        if (act != null && act.getWindow() != null && act.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
        }

    }

    /**
     * Handles taps from both adapters. Swatch taps (color_Iv) recolor the text, a gradient end or
     * the shadow. Font thumbnail taps (imgFonts) load a cached font file or start its download.
     */
    @Override
    public void onItemClick(int p, View v, String str, boolean isMultSelect) {

        switch (v.getId()) {

            case R.id.color_Iv:
                // Clears the previous selection by resetting the first false entry, then marks p.
                // This keeps exactly one false entry, at the tapped position.
                for (int i = 0; i < listclick.size(); i++) {
                    if (listclick.get(i) == false) {
                        listclick.set(i, true);
                        break;
                    }
                }
                listclick.set(p, false);
                adapter.notifyDataSetChanged();


                // In gradient mode the swatch goes to the selected end (btn1 or btn2) and that
                // button is re-tinted. The gradient is then rebuilt across all current lines.
                if (Mutilne_cb.isChecked()) {
                    if (!fromshadowcolor) {
                        if (isbtn1) {
                            color = listColorImage.get(p);

                            btn1.setImageBitmap(tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), color));
                            edit.setTextColor(color);
                        }
                        if (isbtn2) {
                            color2 = listColorImage.get(p);

                            btn2.setImageBitmap(tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), color2));
                            edit.setTextColor(color2);
                        }
                        // The height is lineHeight × lineCount, the same as afterTextChanged, so
                        // the gradient covers every line of the current text.
                        edit.getPaint().setShader(new LinearGradient(
                                0, 0, 0, edit.getLineHeight() * edit.getLineCount(),
                                color, color2, Shader.TileMode.CLAMP));
                    } else {
                        // A shadow color change in gradient mode reapplies the shadow and resets
                        // the gradient to one line height.
                        shadowcolor = listColorImage.get(p);
                        setTextShadowAngle(x, y);
                        edit.getPaint().setShader(new LinearGradient(
                                0, 0, 0, edit.getLineHeight(),
                                color, color2, Shader.TileMode.CLAMP));
                    }

                } else {


                    // In solid mode a swatch sets either the text color or the shadow color. For
                    // the shadow, setTextShadowAngle reapplies it with the current offset and
                    // radius.
                    if (!fromshadowcolor) {
                        color = listColorImage.get(p);
                        edit.setTextColor(color);
                    } else {
                        shadowcolor = listColorImage.get(p);
                        setTextShadowAngle(x, y);
                    }
                }
                break;

            // Fonts are cached as files under filesDir/Fonts, named after the last path segment of
            // their URL. An existing file is loaded directly. Otherwise DownloadFileFromURL
            // fetches it, and its onPostExecute applies it.
            case R.id.imgFonts:
                Fpos = p;
                try {
                    File f = new File(getFilesDir().getAbsolutePath() + "/Fonts");
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    Log.e("pos", fontitems.get(p));
                    URL url = new URL(fontitems.get(p));
                    // Tyfacename is set before the existence check, so both the cached path and
                    // the download path end up pointing at this file.
                    f = new File(f.getAbsolutePath() + "/" + getFileNameFromUrl(url));
                    Tyfacename = f.getAbsolutePath();
                    Log.e(f.getAbsolutePath(), "");
                    if (f.exists()) {
                        face = Typeface.createFromFile(Tyfacename);
                        edit.setTypeface(face);
                    } else {
                        new DownloadFileFromURL().execute(fontitems.get(p));
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Returns the last path segment with any query or fragment suffix removed. For example, a file
     * part of /fonts/Sans.ttf?v=2 gives Sans.ttf?v=2 after the last slash, and splitting on ?
     * leaves Sans.ttf.
     */
    public String getFileNameFromUrl(URL url) {
        String fileName = url.getFile();
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1, fileName.length());
        return fileName.split("\\?")[0].split("#")[0];
    }

    /**
     * Fills mB from the layout ids in letter order, assigns the special keys and gives every key
     * the same text size and black color. Letter keys and space use this activity as their click
     * listener, so onClick tells them apart by identity.
     */
    private void setKeys() {
        // The display width is read once and kept. Every row setter derives key widths from it.
        mWindowWidth = getWindowManager().getDefaultDisplay().getWidth();
        mB = new KeyboardButton[32];
        mB[0] = (KeyboardButton) findViewById(R.id.xQ);
        mB[1] = (KeyboardButton) findViewById(R.id.xW);
        mB[2] = (KeyboardButton) findViewById(R.id.xE);
        mB[3] = (KeyboardButton) findViewById(R.id.xR);
        mB[4] = (KeyboardButton) findViewById(R.id.xT);
        mB[5] = (KeyboardButton) findViewById(R.id.xY);
        mB[6] = (KeyboardButton) findViewById(R.id.xU);
        mB[7] = (KeyboardButton) findViewById(R.id.xI);
        mB[8] = (KeyboardButton) findViewById(R.id.xO);
        mB[9] = (KeyboardButton) findViewById(R.id.xP);
        mB[10] = (KeyboardButton) findViewById(R.id.xA);
        mB[11] = (KeyboardButton) findViewById(R.id.xS);
        mB[12] = (KeyboardButton) findViewById(R.id.xD);
        mB[13] = (KeyboardButton) findViewById(R.id.xF);
        mB[14] = (KeyboardButton) findViewById(R.id.xG);
        mB[15] = (KeyboardButton) findViewById(R.id.xH);
        mB[16] = (KeyboardButton) findViewById(R.id.xJ);
        mB[17] = (KeyboardButton) findViewById(R.id.xK);
        mB[18] = (KeyboardButton) findViewById(R.id.xL);
        mB[19] = (KeyboardButton) findViewById(R.id.xS1);
        mB[20] = (KeyboardButton) findViewById(R.id.xS2);
        mB[21] = (KeyboardButton) findViewById(R.id.xZ);
        mB[22] = (KeyboardButton) findViewById(R.id.xX);
        mB[23] = (KeyboardButton) findViewById(R.id.xC);
        mB[24] = (KeyboardButton) findViewById(R.id.xV);
        mB[25] = (KeyboardButton) findViewById(R.id.xB);
        mB[26] = (KeyboardButton) findViewById(R.id.xN);
        mB[27] = (KeyboardButton) findViewById(R.id.xM);
        mB[28] = (KeyboardButton) findViewById(R.id.xS3);
        mB[29] = (KeyboardButton) findViewById(R.id.xS4);
        mB[30] = (KeyboardButton) findViewById(R.id.xS5);
        mB[31] = (KeyboardButton) findViewById(R.id.xS6);
        mBSpace = (KeyboardButton) findViewById(R.id.xSpace);
        mBdone = (KeyboardButton) findViewById(R.id.xDone);
        mBChange = (KeyboardButton) findViewById(R.id.xChange);
        mBack = (KeyboardButton) findViewById(R.id.xBack);
        mNum = (KeyboardButton) findViewById(R.id.xNum);
        xLanguage = (KeyboardButton) findViewById(R.id.xLanguage);

        xLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguage();
            }
        });

        for (int i = 0; i < mB.length; i++) {
            mB[i].setOnClickListener(this);
            mB[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.edtxt_text_18));
            mB[i].setTextColor(getResources().getColor(R.color.black));
        }

        mBSpace.setOnClickListener(this);
        mBSpace.setTextColor(getResources().getColor(R.color.black));
        mBSpace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.edtxt_text_18));
        mBdone.setOnClickListener(this);
        mBdone.setTextColor(getResources().getColor(R.color.black));
        mBdone.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.edtxt_text_18));
        // Backspace goes through RepeatListener with the values 400 and 100, not through a plain
        // click listener. Each callback deletes one character through isBack.
        mBack.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack(mBack);
            }
        }));
        mBack.setTextColor(getResources().getColor(R.color.black));
        mBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.edtxt_text_18));
        mBChange.setOnClickListener(this);
        mBChange.setTextColor(getResources().getColor(R.color.black));
        mBChange.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.edtxt_text_18));
        mNum.setOnClickListener(this);
        mNum.setTextColor(getResources().getColor(R.color.black));
        mNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.edtxt_text_18));
        xLanguage.setTextColor(getResources().getColor(R.color.black));
        xLanguage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.edtxt_text_18));
    }

    /**
     * Each row setter recomputes w = width/10 − 10 and gives its keys w by 30. For example, a 1080
     * px wide display gives 1080/10 − 10 = 98.
     */
    private void setFrow() {
        w = (mWindowWidth) / 10 - 10;
        mB[16].setLayoutParams(w, 30);//j
        mB[22].setLayoutParams(w, 30);//x
        mB[4].setLayoutParams(w, 30);//t
        mB[17].setLayoutParams(w, 30);//k
        mB[19].setLayoutParams(w, 30);
        mB[24].setLayoutParams(w, 30);//v
        mB[8].setLayoutParams(w, 30);//o
        mB[14].setLayoutParams(w, 30);//g
        mB[15].setLayoutParams(w, 30);//h

    }

    private void setSrow() {

        w = (mWindowWidth) / 10 - 10;

        mB[0].setLayoutParams(w, 30);
        mB[18].setLayoutParams(w, 30);
        mB[3].setLayoutParams(w, 30);
        mB[5].setLayoutParams(w, 30);
        mB[6].setLayoutParams(w, 30);
        mB[7].setLayoutParams(w, 30);
        mB[9].setLayoutParams(w, 30);
        mB[10].setLayoutParams(w, 30);
        mB[11].setLayoutParams(w, 30);
        mB[26].setLayoutParams(w, 30);

    }

    private void setTrow() {

        w = (mWindowWidth) / 10 - 10;
        mB[25].setLayoutParams(w, 30);
        mB[23].setLayoutParams(w, 30);
        mB[2].setLayoutParams(w, 30);
        mB[21].setLayoutParams(w, 30);
        mB[1].setLayoutParams(w, 30);
        mB[13].setLayoutParams(w, 30);
        mB[12].setLayoutParams(w, 30);
        mB[20].setLayoutParams(w, 30);
        mB[28].setLayoutParams(w, 30);
        mBack.setLayoutParams(w, 30);
        mBChange.setLayoutParams(w, 30);
        // The shift key shows an arrow glyph, enlarged and stretched horizontally so it stands out
        // from letter labels.
        mBChange.setText("⬆");
        mBChange.setTextSize(20);
        mBChange.setTextScaleX(2);
        mBack.setText("⌫");

    }

    private void setForow() {

        w = (mWindowWidth) / 10 - 10;
        // Space is six keys wide plus 10, for example 6 × 98 + 10 = 598 on a 1080 px display.
        mBSpace.setLayoutParams(w * 6 + 10, 30);
        mB[29].setLayoutParams(w, 30);
        mB[30].setLayoutParams(w, 30);
        mB[31].setLayoutParams(w, 30);
        mNum.setLayoutParams(w + 10, 30);
        xLanguage.setLayoutParams(w, 30);
        mBdone.setLayoutParams(w + 10, 30);
        mBdone.setText("⬇");
        mBdone.setTextSize(20);
        mBdone.setTextScaleX(2);
        // mNum, mB[26] and mB[27] use the keypressall background, which sets them apart from the
        // ordinary letter keys.
        mNum.setBackgroundResource(R.drawable.keypressall);
        mB[26].setLayoutParams(w, 30);
        mB[27].setLayoutParams(w, 30);
        mB[26].setBackgroundResource(R.drawable.keypressall);
        mB[27].setBackgroundResource(R.drawable.keypressall);

    }

    /**
     * Called after each language switch, using the w from the row setters. true hides
     * mB[28]..mB[31] and widens the special keys and space to fill the gap, for 28-entry tables.
     * false shows those four keys and narrows the special keys, for 32-entry tables.
     */
    private void SetNewparams(boolean isSetGone) {
        if (isSetGone) {
            mBack.setLayoutParams(w + 30, 30);
            mBChange.setLayoutParams(w + 30, 30);
            mNum.setLayoutParams(w + 30, 30);
            mBdone.setLayoutParams(w + 30, 30);
            mBSpace.setLayoutParams(w * 6, 30);
            mB[28].setVisibility(View.GONE);
            mB[29].setVisibility(View.GONE);
            mB[30].setVisibility(View.GONE);
            mB[31].setVisibility(View.GONE);

        } else {
            mBack.setLayoutParams(w, 30);
            mBChange.setLayoutParams(w, 30);
            mNum.setLayoutParams(w, 30);
            mBdone.setLayoutParams(w + 30, 30);
            mBSpace.setLayoutParams(w * 4, 30);
            mB[28].setVisibility(View.VISIBLE);
            mB[29].setVisibility(View.VISIBLE);
            mB[30].setVisibility(View.VISIBLE);
            mB[31].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the lowercase page and restores mNum's letter-page label. Only the first sL.length
     * keys change, so with a shorter table the keys after it keep their previous text.
     */
    private void changeSmallLetters() {
        int i;
        mBChange.setVisibility(View.VISIBLE);
        for (i = 0; i < sL.length; i++) {
            mB[i].setText(sL[i]);
        }
        mNum.setText(NumTag);
    }

    /**
     * Tags are what addText inserts, so they must be set along with the labels. Every entry is
     * inserted exactly as written, including any spaces in it. mBChange's tag is set to mLower so
     * the next shift press goes to capitals.
     */
    private void changeSmallTags() {
        int i;
        for (i = 0; i < sL.length; i++) {
            mB[i].setTag(sL[i]);
            mBChange.setTag(mLower);
            mNum.setTag("num");
        }
    }

    /**
     * Draws the shift page and tags mBChange with mUpper, so the next shift press returns to
     * lowercase. It also shows the shift key again after the symbol page hid it. Keys beyond
     * cL.length keep their previous text.
     */
    private void changeCapitalLetters() {

        int i;
        mBChange.setVisibility(View.VISIBLE);
        for (i = 0; i < cL.length; i++) {
            mB[i].setText(cL[i]);
            mBChange.setTag(mUpper);
            mNum.setText(NumTag);

        }
    }

    /**
     * Sets the inserted strings for the shift page. Keys past cL.length keep the tags of the
     * previous page.
     */
    private void changeCapitalTags() {
        int i;
        for (i = 0; i < cL.length; i++) {
            mB[i].setTag(cL[i]);
            mNum.setTag("num");
        }
    }

    /**
     * With flagEnFl true, this routes all keys and edit's touch, focus and click events to this
     * activity, so touching edit opens the custom keyboard. With it false, edit's listeners are
     * removed and the custom keyboard is hidden, leaving the system keyboard.
     */
    public void enableHindiKeyboard() {
        if (flagEnFl) {
            edit.setInputType(InputType.TYPE_CLASS_TEXT);
            hideDefaultKeyboard();
            try {
                for (int i = 0; i < mB.length; i++) {
                    mB[i].setOnClickListener(this);
                }
                mBSpace.setOnClickListener(this);
                mBdone.setOnClickListener(this);
                mBack.setOnClickListener(this);
                mBChange.setOnClickListener(this);
                mNum.setOnClickListener(this);
                edit.setOnTouchListener(this);
                edit.setOnFocusChangeListener(this);
                edit.setOnClickListener(this);
            } catch (Exception e) {
                Log.w(this.getClass().getName(), e.toString());
            }
        } else {

            // Setting these listeners to null also removes the click listener installed in
            // OnClickListeners.
            edit.setInputType(InputType.TYPE_CLASS_TEXT);
            edit.setOnTouchListener(null);
            edit.setOnFocusChangeListener(null);
            edit.setOnClickListener(null);
            disableKeyboard();
        }
    }

    /**
     * Shows both keyboard containers and sets Key to 1, so back hides the keyboard before it can
     * leave the screen.
     */
    private void enableKeyboard() {

        Key = 1;
        mLayout.setVisibility(View.VISIBLE);
        mKLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Static because it touches only static state. Setting Key to 0 lets the next back press
     * finish the activity.
     */
    public static void disableKeyboard() {

        Key = 0;
        mLayout.setVisibility(View.GONE);
        mKLayout.setVisibility(View.GONE);

    }

    /**
     * Dismisses the system keyboard using edit's window token, whichever view has focus.
     */
    private void hideDefaultKeyboard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * Shared handler for every custom key. It gives a 20 ms vibration, then sorts the press by
     * identity: shift toggles the case page, done hides the keyboard, backspace deletes, mNum
     * flips between symbols and letters, and anything else inserts its tag.
     */
    public void onClick(View v) {

        vibe.vibrate(20);

        if (v == mBChange) {
            // The shift key's tag tells which page is showing: mUpper goes back to lowercase,
            // mLower goes to capitals.
            if (mBChange.getTag().equals(mUpper)) {
                changeSmallLetters();
                changeSmallTags();
            } else if (mBChange.getTag().equals(mLower)) {
                changeCapitalLetters();
                changeCapitalTags();
            }
        } else if (v == mBdone || v == mBack || v == mBChange || v == mNum) {
            if (v == mBdone) {
                disableKeyboard();
            } else if (v == mBack) {
                isBack(v);
            } else if (v == mNum) {
                // The tag "num" means letters are showing, so this switches to the symbol page and
                // hides shift. A tag equal to ABCTag means symbols are showing, so this returns to
                // the capital page, which shows shift again.
                String tag = (String) mNum.getTag();
                if (tag.equals("num")) {
                    changeSyNuLetters();
                    changeSyNuTags();
                    mBChange.setVisibility(View.INVISIBLE);

                }
                if (tag.equals(ABCTag)) {
                    changeCapitalLetters();
                    changeCapitalTags();
                }

            }
        } else {
            // Setting isEdit first guarantees addText's gate passes for key presses, even if edit
            // never gained focus.
            isEdit = true;
            addText(v);
        }
    }

    /**
     * Always removes the last character, wherever the cursor is. For example, "abc" becomes "ab".
     * Rebuilding through setText and append leaves the cursor at the end. Empty text, or isEdit
     * still false, does nothing.
     */
    private void isBack(View v) {
        if (isEdit == true) {
            vibe.vibrate(20);
            CharSequence cc = edit.getText();
            if (cc != null && cc.length() > 0) {
                edit.setText("");
                edit.append(cc.subSequence(0, cc.length() - 1));
            }
        }
    }

    /**
     * Inserts the key's tag, not its label, at the selection start. A view with no tag inserts
     * nothing.
     */
    private void addText(View v) {
        if (isEdit == true) {
            String tag = (String) v.getTag();
            if (tag != null) {
                edit.getText().insert(edit.getSelectionStart(), tag);
            }
        }
    }

    /**
     * Draws the symbol page from nS and relabels mNum with ABCTag in the smaller 15 size. Keys
     * beyond nS.length keep their previous text.
     */
    private void changeSyNuLetters() {
        int i;
        for (i = 0; i < nS.length; i++) {
            mB[i].setText(nS[i]);
        }
        mNum.setText(ABCTag);
        mNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.edtxt_text_15));
    }

    /**
     * Tagging mNum with ABCTag is how onClick knows the symbol page is showing.
     */
    private void changeSyNuTags() {
        int i;
        for (i = 0; i < nS.length; i++) {
            mB[i].setTag(nS[i]);
        }
        mNum.setTag(ABCTag);
        mNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.edtxt_text_15));
    }

    /**
     * Offers two keyboard choices and stores the pick in flagEnFl and in preferences.
     * enableHindiKeyboard then applies it.
     */
    public void chooseLanguage() {
        final CharSequence[] items = {
                "English Keyboard", "Българска клавиатура"};
        android.app.AlertDialog.Builder b1 = new android.app.AlertDialog.Builder(FontText_Activity.this);
        b1.setTitle("Select Keyboard");
        // The preselected item is 1 when flagEnFl is true and 0 when it is false. Choosing item 0
        // sets the flag false and item 1 sets it true, so the mapping matches in both directions.
        b1.setSingleChoiceItems(items, flagEnFl ? 1 : 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                flagEnFl = (item == 0) ? false : true;
                enableHindiKeyboard();
                // commit writes synchronously, so the choice is stored before the dialog closes.
                settings.edit().putBoolean("eng_filipino_flag", flagEnFl).commit();
                dialog.dismiss();
            }
        });
        b1.show();
    }

    /**
     * The language picker. Initializations fills it from Lang and handles its selections.
     */
    Spinner SpnLang;
    /**
     * The active lowercase table, starting with 28 entries for mB[0]..mB[27]. Each language case
     * replaces it, and changeSmallLetters and changeSmallTags read it.
     */
    private String[] sL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
            "a", "s", "d", "f", "g", "h", "j", "k", "l",
            "z", "x", "c", "v", "b", "n", "m", "@", "."};
    /**
     * The active shift-page table, read by changeCapitalLetters and changeCapitalTags. Like sL, it
     * starts with 28 entries.
     */
    private String[] cL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
            "A", "S", "D", "F", "G", "H", "J", "K", "L",
            "Z", "X", "C", "V", "B", "N", "M", ",", "-"};
    /**
     * The active symbol-page table, read by changeSyNuLetters and changeSyNuTags. It also starts
     * with 28 entries.
     */
    private String[] nS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "^", "/", "°", "§", "!", "*", "#", "$", "%",
            "_", "(", ")", "'", "?", "\"", "&", "&", "?"};
    /**
     * The Amharic lower, shift and symbol tables. Each has 28 entries, matching the 28 visible
     * keys left when SetNewparams(true) hides the fourth-row extras.
     */
    private String[] AmharicsL = {"\u1245", "\u12c9", "\u12a5", "\u122d", "\u1275", "\u12ed", "\u12a1", "\u12a2",
            "\u12a6", "\u1355", "\u12a0", "\u1235", "\u12f5", "\u134d", "\u130d", "\u1205", "\u1305", "\u12ad",
            "\u120d", "\u12dd", "\u1285", "\u127d", "\u126d", "\u1264", "\u1295", "\u121d", "\u1363", "\u1364"};
    private String[] AmhariccL = {"Q", "W", "o", "\u122d", "\u1325", "\u12ed", "\u12d1", "\u12d2", "\u12d6", "\u1335",
            "\u12d3", "\u133d", "\u12fd", "\u134d", "\u131d", "\u1215", "\u1305", "\u12bd", "\u120d", "\u12e5",
            "\u1285", "\u132d", "\u126d", "\u1265", "\u129d", "\u121d", "\u1368", "\u1362"};
    private String[] AmharicnS = {"\u1369", "\u136a", "\u136b", "\u136c", "\u136d", "\u136e", "\u136f", "\u1370",
            "\u1371", "\u1372", "\u1367", "\u1366", "\u1365", "\u1363", "\u1361", "$", "%", ".", "/", "?", "(", ")",
            "{", "}", "+", "\"", "\u00ab", "\u00bb"};
    /**
     * The Arabic tables. Some entries carry a leading or trailing space, and that space is
     * inserted along with the character.
     */
    private String[] ArabicsL = {"\u0636", "\u0635", "\u062b", "\u0642", " \u0641", "\u063a", "\u0639", "\u0647",
            "\u062e", "\u062d", "\u062c", "\u0634", "\u0633", "\u064a", "\u0628", "\u0644", "\u0627", "\u062a",
            "\u0646", "\u0645", "\u0643", "\u0637", "\u0626", "\u0621", "\u0624", "\u0631", "@", "."};
    private String[] ArabiccL = {"\u064e", "\u064b", "\u064f", "\u064c", "\ufef9", "\u0625", ",", "\u2019", ".",
            "\u061b", "|", "\u0650 ", "\u064d ", "\u0644\u0623", "\u0623", "\u0644\u0627", "\u0649", "\u0629", "\u0648",
            "\u0632", " \u0638", "\u0652 ", "\u0644\u0622", " \u0622", "\u2018", ",", ".", "\u061f"};
    private String[] ArabicnS = {"\u0661", "\u0662", "\u0663", "\u0664", "\u0665", "\u0666", "\u0667", "\u0668",
            "\u0669", "\u0660", "-", "= ", "!", "@", "#", "$", "%", "^", "&", "*", ")", "(", "_", "+", "[", "]", "*",
            ";"};
    /**
     * The Armenian tables, installed by the Armenian case together with SetNewparams(true).
     */
    private String[] ArmeniansL = {"q", "\u0582", "\u0565", "\u0580", "\u057f", "\u0575", "\u0582", "\u056b", "\u0578",
            "\u057a", "\u0561", "\u057d", "\u0564", "\u0586", "\u0563", "\u0570", "\u0571", "\u056f", "\u056c",
            "\u0566", "\u056d", "\u056e", "\u057e", "\u0562", "\u0576", "\u0574", "@", "."};
    private String[] ArmeniancL = {"Q", "\u0552", "\u0535", "\u0550", "\u054f", "\u0545", "\u0552", "\u053b", "\u0548",
            "\u054a", "\u0531", "\u054d", "\u0534", "\u0556", "\u0533", "\u0540", "\u0541", "\u053f", "\u053c",
            "\u0536", "\u053d", "\u053e", "\u054e", "\u0532", "\u0546", "\u0544", ",", "-"};
    private String[] ArmeniannS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "/", "\u0559", "\u055a", "\"", "#",
            "\u055c", "\u055e", "\u055d", "(", ")", "'", "?", "\u055f", "[", ";", "\u0589", "=", "]"};
    /**
     * The Bangla tables. Entry i goes to key mB[i], so reordering an entry moves it to a different
     * key.
     */
    private String[] BanglasL = {"\u09cc", "\u09c8", "\u09be", "\u09c0", "\u09c2", "\u09ac", "\u09b9", "\u0997",
            "\u09a6", "\u099c", "\u09a1", "\u09bc", "\u09cb", "\u09c7", "\u09cd", "\u09bf", "\u09c1", "\u09aa",
            "\u09b0", "\u0995", "\u09a4", "\u099a", "\u099f", "\u0982", "\u09ae ", "\u09a8", ",", "."};
    private String[] BanglacL = {"\u0994", "\u0990", "\u0986", "\u0988", "\u098a", "\u09ad", "\u0999", "\u0998",
            "\u09a7", "\u099d", "\u09a2", "\u099e", "|", "\u0993", "\u098f", "\u0985", "\u0987", "\u0989", "\u09ab",
            "\u0996", "\u09a5", "\u099b", "\u09a0", "|", "\u0981", "\u09a3", "\u09b6", " \u09b7"};
    private String[] BanglanS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "\u09af", "\u09c3", "\u09ac",
            "\u09b2", "\u09b8", "\u09df", "`", "%", "@", "/", "?", "(", " )", "\u0983", "\u098b ", "\\", "$", "!"};
    /**
     * The Bulgarian tables, installed together with SetNewparams(true), which hides the fourth-row
     * extra keys.
     */
    private String[] BulgariansL = {"\u0443", "\u0435", "\u0438", "\u0448", "\u0449", "\u043a", "\u0441", "\u0434",
            "\u0437", "\u0446", "\u044c", "\u044f", "\u0430", "\u043e", "\u0436", "\u0433", "\u0442", "\u043f",
            "\u043d", "\u0432", "\u043c", "\u0447", "\u044e", "\u0439", "\u044a", "\u044d", "\u0444", "\u0445"};
    private String[] BulgariancL = {"\u044b", "\u0423", "\u0415", "\u0418", "\u0428", "\u0429", "\u041a", "\u0421",
            "\u0414", "\u0417", "\u0426", "\u042c", "\u042f", "\u0410", "\u041e", "\u0416", "\u0413", "\u0422",
            "\u041f", "\u041d", "\u0412", "\u041c", "\u0427", "\u042e", "\u0419", "\u042a", "\u042d", "\u0424"};
    private String[] BulgariannS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "\u0425", "\u041f", "\u0420",
            "\u041b", "\u0411", "\u043f", "\u0440", "\u043b", "\u0431", "\u2116", "\u0406", "V", "#", ";", "$", "\"",
            "@", "."};
    /**
     * The Burmese tables. The symbol table has 26 entries, so on the symbol page mB[26] and mB[27]
     * keep their previous text and tags.
     */
    private String[] BurmesesL = {"\u1006", "\u101d", "\u1027", "\u101b", "\u1010", "\u101a", "\u1025", "\u1023",
            "\u1029", "\u1015", "\u1021", "\u101e", "\u1012", "\u1016", "\u1002", "\u101f", "\u1007", "\u1000",
            "\u101c", " \u1007", "\u101c", "\u1005", "\u100a", "\u1017", "\u1014", "\u1019", "\u1038", "\u104a"};
    private String[] BurmesecL = {"\u1008", "\u101d", "\u1023", "\u104e", "\u100b", "\u104c", "\u1026", "\u1024",
            "\u102a", "\u100f", "\u1021", "\u103f", "\u100d", "\u1002", "\u1004", "\u1038", "\u1009", "\u1007",
            "\u1020", "\u1009", "\u1020", "\u101a", "\u1009", "\u1026", "\u100f", "\u1036", "\u103a", "\u1032"};
    private String[] BurmesenS = {"\u1040", "\u1041", "\u1042", "\u1043", "\u1044", "\u1045", "\u1046", "\u1047",
            "\u1048", "\u1049", "\u1050", "\u102b", "\u102c", "\u100e", "\u100d", "\u1052", "\u100b", "\u1053",
            "\u1054", "\u1055", "\u101b", "\u1030", "\u102f", "\u102e", " \u102d", "\u1032"};
    /**
     * The Chinese tables. The shift table also has Latin letters at the positions of the lowercase
     * page.
     */
    private String[] ChinesesL = {"\u624b", "\u7530", "\u6c34", "\u53e3", "\u5eff", "\u535c", "\u5c71", "\u6208",
            "\u4eba", "\u5fc3", "\u3001", "\u65e5", "\u5c38", "\u6728", "\u706b", "\u571f", "\u7af9", "\u5341",
            "\u5927", "\u4e2d", "\uff3a", "\u96e3", "\u91d1", "\u5973", "\u6708", "\u5f13", "\uff3b", "\uff3d"};
    private String[] ChinesecL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j",
            "k", "l", "z", "x", "c", "v", "b", "n", "m", "\u300a", "\u300b"};
    private String[] ChinesenS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "`", "\u4e00", "\uff0c", "\u25c2",
            "\u25b8", "\uff5e", "\uff01", "\u00b7", "\u3008", "\uffe5", " \u3009", "\u300e", "\u300f", "\uff1f", "\"",
            "\u3002", "\u300c", "\u300d"};
    /**
     * The Dutch tables, with the same positional layout as the default tables.
     */
    private String[] DutchsL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j",
            "k", "l", "z", "x", "c", "v", "b", "n", "m", "@", "."};
    private String[] DutchcL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J",
            "K", "L", "Z", "X", "C", "V", "B", "N", "M", ",", "-"};
    private String[] DutchnS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "^", "/", "\u00b0", "\u00a7", "!",
            "*", "#", "$", "%", "_", "(", ")", "'", "?", "\"", "&", "&", "?"};
    private String[] EnglishsL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j",
            "k", "l", "z", "x", "c", "v", "b", "n", "m", "@", "."};
    private String[] EnglishcL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J",
            "K", "L", "Z", "X", "C", "V", "B", "N", "M", ",", "-"};
    private String[] EnglishnS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "^", "/", "\u00b0", "\u00a7", "!",
            "*", "#", "$", "%", "_", "(", ")", "'", "?", "\"", "&", "&", "?"};
    private String[] FilipinosL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j",
            "k", "l", "z", "x", "c", "v", "b", "n", "m", "@", "."};
    private String[] FilipinocL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J",
            "K", "L", "Z", "X", "C", "V", "B", "N", "M", ",", "-"};
    private String[] FilipinonS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "/", "~", "!", "\"", "#", "$", "&",
            "_", "(", ")", "'", "?", "\u00b4", "[", ";", ":", "=", "]"};
    /**
     * The Finnish tables, installed by the Finnish case.
     */
    private String[] FinnishsL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j",
            "k", "l", "z", "x", "c", "v", "b", "n", "m", "@", "."};
    private String[] FinnishcL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J",
            "K", "L", "Z", "X", "C", "V", "B", "N", "M", ",", "-"};
    private String[] FinnishnS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "/", "~", "!", "\"", "#", "(", ")",
            "$", "&", "_", "'", "?", "\u00b4", "[", "]", ":", "=", ";"};
    /**
     * The French tables. The symbol table puts accented letters where other languages have
     * punctuation.
     */
    private String[] FrenchsL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j",
            "k", "l", "z", "x", "c", "v", "b", "n", "m", "@", "."};
    private String[] FrenchcL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J",
            "K", "L", "Z", "X", "C", "V", "B", "N", "M", ",", "-"};
    private String[] FrenchnS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "\u00e2", "\u00ea", "\u00eb",
            "\u00e9", "\u0153", "\u00ee", "\u00f4", "\u00f9", "\u00fc", "\u00ff", "/", "?", "&", ";", "=", "!", "\"",
            "#"};
    /**
     * The German tables, installed by the German case.
     */
    private String[] GermansL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j",
            "k", "l", "z", "x", "c", "v", "b", "n", "m", "@", "."};
    private String[] GermancL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J",
            "K", "L", "Z", "X", "C", "V", "B", "N", "M", ",", "-"};
    private String[] GermannS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "^", "/", "\u00b0", "\u00a7", "!",
            "*", "#", "$", "%", "_", "(", ")", "'", "?", "\"", "&", "&", "?"};
    /**
     * The Gujarati tables have 32 entries each, filling mB[0]..mB[31]. The case passes false to
     * SetNewparams so keys 28 to 31 stay visible.
     */
    private String[] GujaratisL = {"\u0aaa", "\u0aab", "\u0aac", "\u0aad", "\u0aae", "\u0aaf", "\u0ab0", "\u0ab2",
            "\u0ab3", "\u0ab5", "\u0ab6", "\u0ab7", "\u0ab8", "\u0ab9", "\u0a95\u0acd\u0ab7", "\u0aa4\u0acd\u0ab0",
            "\u0a9c\u0acd\u0a9e", "\u0ab6\u0acd\u0ab0", "\u0acd", "\u0abc", "\u0abe", "\u0ac0", "\u0ac2", "\u0ac8",
            "\u0acb", "\u0ac3", "\u0a82", "\u0abf", "\u0ac1", "\u0acc", "\u0ac7", "-"};
    private String[] GujaraticL = {"\u0a95", "\u0a96", "\u0a97", "\u0a98", "\u0a99", "\u0a9a", "\u0a9b", "\u0a9c",
            "\u0a9d", "\u0a9e", "\u0a9f", "\u0aa0", "\u0aa1", "\u0aa2", "\u0aa3", "\u0aa4", "\u0aa5", "\u0aa6",
            "\u0aa7", "\u0aa8", "\u0a85", "\u0a87", "\u0a89", "\u0a8a", "\u0a86", "\u0a93", "\u0a94 ", "\u0a91",
            "\u0aaf\u0abc", "\u0a8b", ":", "."};
    private String[] GujaratinS = {"\u0ae7", "\u0ae8", "\u0ae9", "\u0aea", "\u0aeb", "\u0aec", "\u0aed", "\u0aee",
            "\u0aef", "\u0ae6", "!", ")", "'", "#", "$", "%", "&", "*", "?", "/", "+", "-", "@", "(", "\"", "_", "=",
            "]", "[", "<", ">", "|"};
    /**
     * The Hebrew tables. Several entries combine two or more code points and are inserted as one
     * unit per key press.
     */
    private String[] HebrewsL = {"\u05e5", "\u05ea", "\u05e6", "\u05de", "\u05e0", "\u05d4", "\u05d1", "\u05e1",
            "\u05d6", "\u05e8\u05bc", "\u05e3", "\u05da", "\u05dc", "\u05d7", "\u05d9", "\u05e2", "\u05db", "\u05d2",
            "\u05d3", "\u05e9", "\u05e8", "\u05e7", "\u05e4", "\u05dd", "\u05df", "\u05d5", "\u05d8", "\u05d0"};
    private String[] HebrewcL = {"\u05e7\u05bc", "\u05e8\u05bc", "\u05d0\u05bc", "\u05d8\u05bc", "\u05d5\u05bc",
            "\u05df\u05bc\u05bc", "\u05e4\u05bc", "`", "\u05e9\u05bc", "\u05d3\u05bc", "\u05d2\u05bc",
            "\u05db\u05bc\u05f3", "\u05d9\u05bc", "\u05d6\u05bc\u05e1\u05bc", ":", "\u05da\u05bc", "\u05dc\u05bc",
            "\u05d1\u05bc", "\u05d4\u05bc", "\u05e0\u05bc", "\u05de\u05bc", "\u05e6\u05bc", "\u05ea\u05bc", "\u05c6",
            "}", "|", "<", ">"};
    private String[] HebrewnS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ";", "-", "=", "~", "!", "@", "#",
            "$", "%", "^", "&", "*", ")", "(", "_", "+", "?", "!"};
    /**
     * The Hindi tables, 32 entries each. The Hindi case passes false to SetNewparams so all four
     * extra keys stay visible.
     */
    private String[] HindicL = {"\u092a", "\u092b", "\u092c", "\u092d", "\u092e", "\u092f", "\u0930", "\u0932",
            "\u0933", "\u0935", "\u0936", "\u0937", "\u0938", "\u0939", "\u0915\u094d\u0937", "\u0924\u094d\u0930",
            "\u091c\u094d\u091e", "\u0936\u094d\u0930", "\u093c", "\u094d", "\u093e", "\u0940", "\u0942", "\u0948",
            "\u094c", "\u0943", "\u0902", "\u093f", "\u0941", "\u0949", "\u0947", "-"};
    private String[] HindisL = {"\u0915", "\u0916", "\u0917", "\u0918", "\u0919", "\u091a", "\u091b", "\u091c",
            "\u091d", "\u091f", "\u091e", "\u0920", "\u0921", "\u0922", "\u0923", "\u0924", "\u0925", "\u0926",
            "\u0927", "\u0928", "\u0905", "\u0907", "\u0909", "\u090a", "\u0906", "\u0913", "\u0914", "\u0911",
            "\u092f\u093c", "\u090b", ":", "."};
    private String[] HindinS = {"\u0967", "\u0968", "\u0969", "\u096a", "\u096b", "\u096c", "\u096d", "\u096e",
            "\u096f", "\u0966", "!", ")", "'", "#", "$", "%", "&", "*", "?", "/", "+", "-", "@", "(", "\"", "_", "=",
            "]", "[", "<", ">", "|"};
    /**
     * The Indonesian tables, installed by the Indonesian case.
     */
    private String[] IndonesiansL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h",
            "j", "k", "l", "z", "x", "c", "v", "b", "n", "m", "@", "."};
    private String[] IndonesiancL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H",
            "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M", ",", "-"};
    private String[] IndonesiannS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "/", "~", "!", "\"", "#", "$",
            "&", "_", "(", ")", "'", "?", "\u00b4", "[", ";", ":", "=", "]"};
    /**
     * The Japanese tables. The shift table has only 13 entries, so on that page only mB[0]..mB[12]
     * change and the other keys keep what the previous page set.
     */
    private String[] JapanesesL = {"\u30bf", "\u30c6", "\u30a4", "\u30b9", "\u30ab", "\u30f3", "\u30ca", "\u30cb",
            "\u30e9", "\u30bb", "\u309b", "\u309c", "\u30e0", "\u30c1", "\u30c8", "\u30b7", "\u30cf", "\u30ad",
            "\u30af", "\u30de", "\u30ce", "\u30ea", "\u30ec", "\u30b1", "\u30c4", "\u30b5", "\u30bd", "\u30d2"};
    private String[] JapanesecL = {"\u30a3", "\u300c", "\u300d", "\uff82", "\u3001", "\u3002", "\u30fb", "\u30b3",
            "\u30df", "\u30e2", "\u30cd", "\u30eb", "\u30e1"};
    private String[] JapanesenS = {"\u30ed", "\u30cc", "\u30d5", "\u30a2", "\u30a6", "\u30a8", "\u30aa", "\u30e4",
            "\u30e6", "\u30e8", "\u30ef", "\u30db", "\u30d8", "\u30a1", "\u30a5", "\u30a7", "\u30a9", "\u30e3",
            "\u30e5", "\u30e7", "\u30f2", "\u30fc", "#", ";", "?", "$", "@", "."};
    /**
     * The Kannada tables, installed together with SetNewparams(true).
     */
    private String[] KannadasL = {"\u0c9f", "\u0ca1", "\u0c8e", "\u0cb0", "\u0ca4", "\u0caf", "\u0c89", "\u0c87",
            "\u0c92", "\u0caa", "\u0c85", "\u0cb8", "\u0ca6", "\u0ccd", "\u0c97", "\u0cb9", "\u0c9c", "\u0c95",
            "\u0cb2", "\u0ca3", "\u0cb7", "\u0c9a", "\u0cb5", "\u0cac", "\u0ca8", "\u0cae", "@", "."};
    private String[] KannadacL = {"\u0ca0", "\u0ca2", "\u0c8f", "\u0c8b", "\u0ca5", "\u0c90", "\u0c8a", "\u0c88",
            "\u0c93", "\u0cab", "\u0c86", "\u0cb6", "\u0ca7", "\u0ccd", "\u0c98", "\u0c83", "\u0c9d", "\u0c96",
            "\u0cb3", "\u0c9e", "\u0cbc", "\u0c9b", "\u0c94", "\u0cad", "\u0c99", "\u0c82", ",", "-"};
    private String[] KannadanS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "/", "~", "!", "\"", "#", "$", "&",
            "_", "(", ")", "'", "?", "\u00b4", "[", ";", ":", "=", "]"};
    /**
     * The Khmer tables. The symbol table has 26 entries, so the last two visible keys keep their
     * earlier text on the symbol page.
     */
    private String[] KhmersL = {"\u1786", "\u17b9", "\u17c1", "\u179a", "\u178f", "\u1799", "\u17bb", "\u17b7",
            "\u17c4", "\u1795", "\u17c0", "\u17a8", "\u17b6", "\u179f", "\u178a", "\u1790", "\u1784", "\u17a0",
            "\u17d2", "\u1780", "\u179b", "\u17be", "\u17cb", "\u178b", "\u1781", "\u1785", "\u179c", "\u1794"};
    private String[] KhmercL = {"\u1788", "\u17ba", "\u17c2", "\u17ac", "\u1791", "\u17bd", "\u17bc", "\u17b8",
            "\u17c5", "\u1797", "\u17bf", "\u17a7", "\u17ad", "\u17b6\u17c6", "\u17c3", "\u178c", "\u1792", "\u17a3",
            "\u17c7", "\u1789", "\u1782", "\u17a1", "\u17c4\u17c8", "\u17c9", "\u178d", "\u1783", "\u1787",
            "\u17c1\u17c7"};
    private String[] KhmernS = {"\u00ab", "\u17e1", "\u17e2", "\u17e3", "\u17e4", "\u17e5", "\u17e6", "\u17e7",
            "\u17e8", "\u17e9", "\u17e0", "\u1782", "\u1792", "\u17ca", "\u1784", "\u17c6\u17bb", "\u17db", "\u1796",
            "\u178e", "\u17c6", "\u17bb\u17c7", "\u17d5", "?", "\u17bf", "\u17aa", "\u1793"};
    /**
     * The Korean tables. The lowercase table has 27 entries and the shift table 15, so keys past
     * those lengths keep the labels and tags they had before.
     */
    private String[] KoreansL = {"\u3142", "\u3148", "\u3137", "\u3131", "\uc1fc", "\u3155", "\u3151", "\u3150",
            "\u3154", "\u3141", "\u3134", "\u3147", "\u3139", "\ud638", "\u3153", "\u314f", "\u3163", "\u314b",
            "\u314c", "\u314a", "\ud4e8", "\u315c", "\u3142", "\uc34c", "\u3156", "\u3161", "."};
    private String[] KoreancL = {"\u3143", "\u3149", "\u3138", "\u3132", "\uc34c", "\u3156", "\ud4e8", "\u315c", "{",
            "}", "|", ":", "\"", "<", ">"};
    private String[] KoreannS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "`", "-", "=", "~", "!", "@", "#",
            "$", "%", "^", "&", "*", "(", ")", "_", "?", "&", ":"};
    /**
     * The Marathi tables, 32 entries each, shown with the four extra keys visible through
     * SetNewparams(false).
     */
    private String[] MarathicL = {"\u092a", "\u092b", "\u092c", "\u092d", "\u092e", "\u092f", "\u0930", "\u0932",
            "\u0933", "\u0935", "\u0936", "\u0937", "\u0938", "\u0939", "\u0915\u094d\u0937", "\u0924\u094d\u0930",
            "\u091c\u094d\u091e", "\u0936\u094d\u0930", "\u093c", "\u094d", "\u093e", "\u0940", "\u0942", "\u0948",
            "\u094c", "\u0943", "\u0902", "\u093f", "\u0941", "\u0949", "\u0947", "-"};
    private String[] MarathisL = {"\u0915", "\u0916", "\u0917", "\u0918", "\u0919", "\u091a", "\u091b", "\u091c",
            "\u091d", "\u091f", "\u091e", "\u0920", "\u0921", "\u0922", "\u0923", "\u0924", "\u0925", "\u0926",
            "\u0927", "\u0928", "\u0905", "\u0907", "\u0909", "\u090a", "\u0906", "\u0913", "\u0914", "\u0911",
            "\u092f\u093c", "\u090b", ":", "."};
    private String[] MarathinS = {"\u0967", "\u0968", "\u0969", "\u096a", "\u096b", "\u096c", "\u096d", "\u096e",
            "\u096f", "\u0966", "!", ")", "'", "#", "$", "%", "&", "*", "?", "/", "+", "-", "@", "(", "\"", "_", "=",
            "]", "[", "<", ">", "|"};
    /**
     * The Nepali tables. They are 28 entries each, so unlike the other Devanagari layouts here
     * they are shown with SetNewparams(true).
     */
    private String[] NepalisL = {"\u091f", "\u094c", "\u0947", "\u0930", "\u0924", "\u092f", "\u0941", "\u093f",
            "\u094b", "\u092a", "\u0907", "\u090f", "\u092e", "\u093e", "\u0938", "\u0926", "\u0909", "\u0917",
            "\u0939", "\u091c", "\u0915", "\u0932", "\u092c", "\u0928", "\u0937", "\u0921", "\u091a", "\u0935"};
    private String[] NepalicL = {"\u0920", "\u0914", "\u0948", "\u0943", "\u0925", "\u091e", "\u0942", "\u0940",
            "\u0913", "\u092b", "\u0908", "\u0910", "\u0906", "\u0936", "\u0927", "\u090a", "\u0918", "\u0905",
            "\u091d", "\u0916", "\u0965", "\u094d", "\u0902", "\u0919", "\u090b", "\u0922", "\u091b", "\u0901"};
    private String[] NepalinS = {"\u0966", "\u0967", "\u0968", "\u0969", "\u096a", "\u096b", "\u096c", "\u096d",
            "\u096e", "\u096f", "\u093c", "-", "\u093d", "!", "@", "#", "\u0930\u0941", ";", "%", "|", "&", "*", "(",
            ")", "\"", "_", "@", "."};
    /**
     * The Persian tables. Entries with surrounding spaces insert those spaces as well.
     */
    private String[] PersiansL = {"\u0636", "\u0635", "\u062b", "\u0642", "\u0641", "\u063a", "\u0639", "\u0647",
            "\u062e", "\u062d", "\u062c", "\u0686", "\ufdfc", "\u0634", "\u0633", "\u06cc", "\u0628", "\u0644",
            "\u0627", " \u062a", "\u0646", "\u0645", "\u06a9", "\u06af", "\u0638", "\u0637", "\u0632", "\u0631"};
    private String[] PersiancL = {"\u0630", "\u062f", "\u067e", "\u0648", "\u064a", "\u0625", "\u0623", "\u0622",
            "\u0643", "\u0624", "\u0654", "\u0621", "\u061f", "\u0624", "\u064f", ".", "/", "{ ", "}", "\u0629",
            "\u00ab", "\u00bb", ":", "\u061b", " \u0653 ", "\\", "\u0698", " \u0670 "};
    private String[] PersiannS = {"\u06f0", "\u06f1", "\u06f2", "\u06f3", "\u06f4", "\u06f5", "\u06f6", "\u06f7",
            "\u06f8", "\u06f9", "-", "=", "~", "!", "\u066b", "\u060d", "|", "\u066a ", "\u00d7", " \u066d ", "(", ")",
            "_", "+", "(", ")", ">", "<"};
    /**
     * The Portuguese tables. The last two keys carry extra letters where the default tables have
     * punctuation.
     */
    private String[] PortuguesesL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h",
            "j", "k", "l", "z", "x", "c", "v", "b", "n", "m", "\u00e7", "\u00ba"};
    private String[] PortuguesecL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H",
            "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M", "\u00c7", "\u00aa"};
    private String[] PortuguesenS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ":", "=", "!", "\"", "#", "(",
            ")", "_", "$", "&", "'", "?", "\u00b4", "[", "]", ";", "@", "."};
    /**
     * The Punjabi tables, installed together with SetNewparams(true).
     */
    private String[] PunjabisL = {"\u0a24", "\u0a3e", "\u0a72", "\u0a30", "\u0a1f", "\u0a47", "\u0a41", "\u0a3f",
            "\u0a4b", "\u0a2a", "\u0a73", "\u0a38", "\u0a26", "\u0a21", "\u0a17", "\u0a39", "\u0a1c", "\u0a15",
            "\u0a32", "\u0a1c\u0a3c", "\u0a23", "\u0a1a", "\u0a35", "\u0a2c", "\u0a28", "\u0a2e", ",", "."};
    private String[] PunjabicL = {"\u0a25", "\u0a3e", "\u0a13", "\u0a4d", "\u0a20", "\u0a48", "\u0a42", "\u0a40",
            "\u0a4c", "\u0a2b", "\u0a05", "\u0a38\u0a3c", "\u0a27", "\u0a22", "\u0a18", "\u0a75", "\u0a1d", "\u0a16",
            "\u0a32\u0a3c", "\u0a17\u0a3c", "\u0a2f", "\u0a1b", "\u0a5c", "\u0a2d", "\u0a02", "\u0a70", ",", "."};
    private String[] PunjabinS = {"\u0a67", "\u0a68", "\u0a69", "\u0a6a", "\u0a6b", "\u0a6c", "\u0a6d", "\u0a6e",
            "\u0a6f", "\u0a66", "@", "#", "$", "%", "&", "*", "+", "(", ")", "!", "\"", "'", ":", ";", "/", "?", "-",
            "."};
    /**
     * The Romanian tables. The symbol page holds the accented letters.
     */
    private String[] RomaniansL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j",
            "k", "l", "z", "x", "c", "v", "b", "n", "m", "@", "."};
    private String[] RomaniancL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J",
            "K", "L", "Z", "X", "C", "V", "B", "N", "M", ",", "-"};
    private String[] RomaniannS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "\u0102", "\u00ce", "\u00c2",
            "\u0218", "\u021a", "\u0219", "\u0103", "\u00ee", "\u00e2", "\u0163", "^", "\u201e", "\u201d", "\u00ab",
            "\u00bb", "#", "?", ";"};
    /**
     * The Spanish tables. The last two keys carry extra letters, and the symbol page holds the
     * accented vowels.
     */
    private String[] SpanishsL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j",
            "k", "l", "z", "x", "c", "v", "b", "n", "m", "\u00e7", "\u00f1"};
    private String[] SpanishcL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J",
            "K", "L", "Z", "X", "C", "V", "B", "N", "M", "\u00c7", "\u00d1"};
    private String[] SpanishnS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "\u00e1", "\u00e9", "\u00ed",
            "\u00f3", "\u00fa", "\u00fc", "\u00b7", "$", ":", "&", "\u20ac", "(", ")", ",", "?", "\u00bf", "@", "."};
    /**
     * The Swedish tables, installed by the Swedish case.
     */
    private String[] SwedishsL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j",
            "k", "l", "z", "x", "c", "v", "b", "n", "m", "@", "."};
    private String[] SwedishcL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J",
            "K", "L", "Z", "X", "C", "V", "B", "N", "M", ";", "-"};
    private String[] SwedishnS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "\u00c4", "\u00e5", "\u00e4",
            "\u00c9", "\u00e9", "\u00f6", "\u00a7", "\u00bd", "\"", "#", "\u00a4", "&", "\u20ac", "'", "?", "\u00b4",
            ":", "\u00bb"};
    /**
     * The Tamil tables. One symbol key inserts the two characters 10.
     */
    private String[] TamilsL = {"\u0b9c", "\u0bb7", "\u0bb8", "\u0bb9", "\u0bcd", "\u0b88", "\u0b95", "\u0be8",
            "\u0be9", "\u0bea", "\u0beb", "\u0bec", "\u0bed", "\u0bee", "\u0b83", "\u0bef", "\u0bf0", "\u0bf1",
            "\u0bf2", "\u0bf3", "\u0bc0", "\u0b94", "\u0bf4 ", "\u0bf5", "\u0bf6", "\u0bf7", "\u0bf8", "\u0bf9"};
    private String[] TamilcL = {"\u0b86", "\u0b8a", "\u0b90", "\u0b8f", "\u0bb3", "\u0bb1", "\u0ba9", "\u0b9f",
            "\u0ba3", "\u0b9a", "\u0b9e", "\u0b85", "\u0b87", "\u0b89", "\u0b83", "\u0b8e", "\u0b95", "\u0baa",
            "\u0bae", "\u0ba4", "\u0ba8", "\u0baf", "\u0b93", "\u0b92", "\u0bb5", "\u0b99 ", "\u0bb2", "\u0bb0"};
    private String[] TamilnS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "!", ")", "'", "#", "?", "/", "+",
            "-", "@", "(", "\"", "_", "=", "]", "[", "<", ">", "|"};
    /**
     * The Telugu tables, 32 entries each. The Telugu case passes false to SetNewparams so keys 28
     * to 31 stay visible.
     */
    private String[] TelugusL = {"\u0c4c", "\u0c48", "\u0c3e", "\u0c40", "\u0c42", "\u0c43", "\u0c2c", "\u0c39",
            "\u0c17", "\u0c26", "\u0c1c", "\u0c21", "\u0c4b", "\u0c47", "\u0c4d", "\u0c03", "\u0c3f", "\u0c41",
            "\u0c2a", "\u0c30", "\u0c15", "\u0c24", "\u0c1a", "\u0c1f", "\u0c4a", "\u0c46", "\u0c02", "\u0c2e",
            "\u0c35", "\u0c32", "\u0c38", "\u0c2f"};
    private String[] TelugucL = {"\u0c14", "\u0c10", "\u0c06", "\u0c08", "\u0c0a", "\u0c2d", "\u0c19", "\u0c18",
            "\u0c27", "\u0c1d", "\u0c22", "\u0c1e", "\u0c13", "\u0c0f", "\u0c12", "\u0c05", "\u0c07", "\u0c09",
            "\u0c2b", "\u0c31", "\u0c16", "\u0c25", "\u0c1b", "\u0c20", "\u0c0e", "\u0c01", "\u0c44", "\u0c23",
            "\u0c33", "\u0c36", "\u0c37", "\u0c0b"};
    private String[] TelugunS = {"\u0c67", "\u0c68", "\u0c69", "\u0c6a", "\u0c6b", "\u0c6c", "\u096d", "\u0c6e",
            "\u0c6f", "\u0c66", "!", ")", "'", "#", "$", "%", "&", "*", "?", "/", "+", "-", "@", "(", "_", "=", "]",
            "[", "<", ">", "|", ","};
    /**
     * The Thai tables. Some entries hold several characters separated by spaces, and a key press
     * inserts the whole string, spaces included.
     */
    private String[] ThaisL = {"\u0e46", "\u0e44 \u0e33", "\u0e1e", "\u0e30", " \u0e31", " \u0e35", "\u0e23", "\u0e19",
            "\u0e22", "\u0e1a", "\u0e25", "\u0e03", "\u0e1f ", "\u0e2b", "\u0e01", "\u0e14", "\u0e40 \u0e49 \u0e48 ",
            "\u0e32", "\u0e2a", "\u0e27", "\u0e07", "\u0e1c", "\u0e1b", "\u0e41", "\u0e2d", " \u0e34", " \u0e37",
            "\u0e17"};
    private String[] ThaicL = {"\u0e50", "\u0e0e", "\u0e11", "\u0e18", " \u0e4d \u0e4a", "\u0e13", "\u0e2f", "\u0e0d",
            "\u0e10", ",", "\u0e05", "\u0e24", "\u0e06", "\u0e0f", "\u0e42", "\u0e0c", " \u0e47 \u0e4b", "\u0e29",
            "\u0e28", "\u0e0b", ".", "\u0e12", "\u0e2c", "\u0e09", " \u0e3a \u0e4c", "\u0e26", "\u0e46", "\u0e5b"};
    private String[] ThainS = {"\u0e50", "\u0e51", "\u0e52", "\u0e53", "\u0e54", "\u0e55", "\u0e56", "\u0e57", "\u0e58",
            "\u0e59", "\u0e48", "\u0e49", "\u0e4a", "\u0e4b", "\u0e47", "\u0e4c", "\u0e4d\u0e39", "\u0e4d", "\u0e4e",
            "\u0e31", "\u0e30", "\u0e31", "\u0e43", "\u0e42", "\u0e34", "\u0e38", " \u0e39", "\u0e3f"};
    /**
     * The Turkish tables. Extra Turkish letters are on the symbol page.
     */
    private String[] TurkishsL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j",
            "k", "l", "z", "x", "c", "v", "b", "n", "m", "@", "."};
    private String[] TurkishcL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J",
            "K", "L", "Z", "X", "C", "V", "B", "N", "M", ",", "-"};
    private String[] TurkishnS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "\u011f", "\u015f", "\u00b0",
            "\u00a7", "\u011e", "\u00dc", "\u015e", "\u00c7", "\u0130", "$", "(", ")", "'", "?", "\"", "&", "&", "?"};
    /**
     * The Ukrainian tables. The lowercase table has 27 entries, so mB[27] keeps its previous text
     * on the lowercase page.
     */
    private String[] UkrainiansL = {"\u0439", "\u0446", "\u0443", "\u043a", "\u0435", "\u043d", "\u0433", "\u0448",
            "\u0449", "\u0437", "\u0445", "\u0457", "\u0456", "\u0432", "\u0430", "\u043f", "\u0440", "\u043e",
            "\u043b", "\u0434", "\u0436", "\u0454", "\u044f", "\u0447", "\u0441", "\u043c", "\u0438"};
    private String[] UkrainiancL = {"\u0419", "\u0426", "\u0423", "\u041a", "\u0415", "\u041d", "\u0413", "\u0428",
            "\u0429", "\u0417", "\u0425", "\u0407", "\u0406", "\u0412", "\u0410", "\u041f", "\u0420", "\u041e",
            "\u041b", "\u0414", "\u0416", "\u0404", "\u042f", "\u0427", "\u0421", "\u041c", "\u0418", "\u0422"};
    private String[] UkrainiannS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "\u0444", "\u0424", "\u20b4",
            "\u2116", "\u042c", "\u0411", "\u042e", "\u044e", "\u0442", "\u044c", "\u0431", "?", "=", "\\", "_", "+",
            "@", "."};
    /**
     * The Urdu tables, installed together with SetNewparams(true).
     */
    private String[] UrdusL = {"\u0642", "\u0648", "\u0639", "\u0631", "\u062a", "\u06d2", "\u0621", "\u06cc", "\u06c1",
            "\u067e", "\u0627", "\u0633", "\u062f", "\u0641", "\u06af", "\u06be", "\u062c", "\u06a9", "\u0644",
            "\u0632", "\u0634", "\u0686", "\u0637", "\u0628", "\u0646", "\u0645", ",", "-"};
    private String[] UrducL = {"\u0652", "\u0624", "\u0651", "\u0691", "\u0679", "-", "\u0626", "\u0670", "\u06c3",
            "\u064f", "\u0622", "\u0635", "\u0688", "\u064d", "\u063a", "\u062d", "\u0636", "\u062e", "\u064e",
            "\u0630", "\u068f", "\u062b", "\u0638", "\u0650", "\u06ba", "\u064b", "@", "."};
    private String[] UrdunS = {"\u06f1", "\u06f2", "\u06f3", "\u06f4", "\u06f5", "\u06f6", "\u06f7", "\u06f8", "\u06f9",
            "\u06f0", "/", "~", "!", "\"", "#", "$", "&", "_", "(", ")", "'", "?", "\u00b4", "[", ";", ":", "=", "]"};
    /**
     * The Vietnamese tables. The symbol page holds accented capitals and lowercase letters.
     */
    private String[] VietnamesesL = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h",
            "j", "k", "l", "z", "x", "c", "v", "b", "n", "m", "@", "."};
    private String[] VietnamesecL = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H",
            "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M", ",", "\u20ab"};
    private String[] VietnamesenS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "\u0102", "\u00c2", "\u00ca",
            "\u00d4", "\u0110", "\u0103", "\u00e2", "\u00ea", "\u00f4", "'", "?", "\u00b4", "[", ";", ":", "=", "]",
            "^"};

    /**
     * Handles the font-list POST. A response of the form {"result":[{font_name, font_url,
     * font_thumburl}, ...]} fills fontitems and fontThumbitems and then attaches a new
     * FontsAdapter. Success, failure and finish each dismiss pd.
     */
    private class ResponseFontLoad extends AsyncHttpResponseHandler {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(String content) {
            super.onSuccess(content);
            Log.e("len", "onSuccess" + content);

            // A null or empty body is ignored. The fonts list keeps its previous adapter, and
            // onFinish still dismisses the dialog.
            if (content != null && content.length() > 0) {

                try {

                    // Any missing key or malformed JSON throws into the catch below. That leaves
                    // the lists partly filled and the adapter unchanged.
                    JSONObject jiObject = new JSONObject(content);

                    JSONArray FrmArray = jiObject.getJSONArray("result");
                    // Both lists are cleared before refilling, so positions restart at 0 and stay
                    // aligned. Tap position p maps to fontitems.get(p).
                    fontitems.clear();
                    fontThumbitems.clear();
                    for (int i = 0; i < FrmArray.length(); i++) {
                        JSONObject obj = FrmArray.getJSONObject(i);
                        String file_name = obj.getString("font_name");
                        String file_url = obj.getString("font_url");
                        String file_thumburl = obj.getString("font_thumburl");
                        fontitems.add(file_url);
                        fontFileiname.add(file_name);
                        fontThumbitems.add(file_thumburl);

                    }

                    if (pd != null) {
                        pd.dismiss();
                        pd = null;
                    }
                    // The adapter is built from fontThumbitems, and this activity handles its
                    // taps, which arrive in onItemClick with the imgFonts id.
                    FontsAdapter mAdapter = new FontsAdapter(FontText_Activity.this, fontThumbitems);
                    mAdapter.setonRecycleViewItemClickListnerFiles(FontText_Activity.this);
                    RecyclerFonts.setAdapter(mAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();

                    }

                }
            }
        }

        /**
         * onFinish also runs after the success and failure callbacks, so pd is dismissed and
         * cleared whichever way the request ends.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
                pd = null;
            }
        }

        /**
         * Shows a generic error toast. The fonts list keeps its previous contents.
         */
        @Override
        public void onFailure(Throwable error, String content) {
            super.onFailure(error, content);
            pd.dismiss();
            Toast.makeText(FontText_Activity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the font-list request when the network is up, or shows a toast when it is not. The
     * request is posted to the main thread's Handler, so it goes out on a later pass after the
     * progress dialog is on screen.
     */
    private void InternetInitFont() {

        try {

            if (Utils.isNetworkAvailable(FontText_Activity.this)) {

                // A non-null pd means an earlier request has not been cleared yet. This call only
                // dismisses it and sends nothing, and the next call sends a fresh request.
                if ((pd != null)) {
                    pd.dismiss();
                    pd = null;
                } else {
                    pd = new ProgressDialog(FontText_Activity.this);
                    pd.setCancelable(false);
                    pd.setCanceledOnTouchOutside(false);
                    pd.setMessage("please wait!!");
                    pd.show();
                    pd.setProgress(0);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AsyncHttpClient client = new AsyncHttpClient();
                            // The timeout is 60000 ms, so a request that gets no response fails
                            // after 60 seconds and reaches onFailure.
                            client.setTimeout(60000);

                            try {
                                URL mURL = new URL(MainUrl);
                                client.post(FontText_Activity.this, mURL.toString(), JSONParser.putParams(jsonstr, paramsfont), new ResponseFontLoad());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                    }, 000L);
                }
            } else {
                Toast.makeText(FontText_Activity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Downloads one or more font files into filesDir/Fonts while showing a horizontal progress
     * dialog. It returns the path of the last file written, or null on any failure, and
     * onPostExecute applies the downloaded typeface to edit.
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            pDialog = new ProgressDialog(FontText_Activity.this);
            pDialog.setMessage("Downloading Fonts. Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            long total = 0;
            // Only the files of this download count towards its progress
            lenghtOfFile = 0;
            InputStream input = null;
            OutputStream output = null;

            try {

                // First pass: the content lengths of all URLs are added up, so progress can span
                // every file. An unreachable URL is logged and adds nothing to the total.
                for (int j = 0; j < f_url.length; j++) {
                    try {
                        URL url = new URL(f_url[j]);
                        URLConnection conection = url.openConnection();
                        conection.connect();
                        // getting file length
                        lenghtOfFile = conection.getContentLength() + lenghtOfFile;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Second pass: each URL is streamed into a file named by getFileNameFromUrl. A
                // file with the same name is overwritten.
                for (int i = 0; i < f_url.length; i++) {
                    // Open a connection to URL.
                    URL url = new URL(f_url[i]);
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    // input stream to read file - with 8k buffer
                    input = new BufferedInputStream(url.openStream(), 8192);
                    File f = new File(getFilesDir().getAbsolutePath() + "/Fonts");
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    f = new File(f.getAbsolutePath() + "/" + getFileNameFromUrl(url));

                    output = new FileOutputStream(f.getAbsolutePath());
                    // Tyfacename tracks the file being written, so a failure can delete exactly
                    // that partial file.
                    Tyfacename = f.getAbsolutePath();
                    byte buffer[] = new byte[1024];

                    // total is not reset between files, so progress runs across the whole batch.
                    // For example, with files of 40000 and 60000 bytes the total is 100000, and
                    // after 25000 bytes (25000 × 100) / 100000 = 25. A total of 0 throws
                    // ArithmeticException, which the catch treats like any other failure.
                    while ((count = input.read(buffer)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress((int) ((total * 100) / lenghtOfFile));


                        // writing buffer to file
                        output.write(buffer, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    // Each file's streams are closed before the next URL opens. The catch below
                    // closes whatever is still open when a failure happens mid-file.
                    input.close();

                }
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // No partial font is kept, so the next tap downloads it again
                new File(Tyfacename).delete();
                return null;
            }
            // Returns the path of the last file downloaded. onPostExecute checks it only for null
            // and then loads from Tyfacename.
            return Tyfacename;
        }


        /**
         * Runs on the main thread with the percentage computed in doInBackground. The dialog's max
         * is 100.
         */
        protected void onProgressUpdate(Integer... values) {
            // setting progress percentage
            pDialog.setProgress(values[0]);

        }


        /**
         * The dialog is dismissed in every case. A null result means the download failed and the
         * partial file was removed, so only a toast is shown.
         */
        @Override
        protected void onPostExecute(String file_url) {

            pDialog.dismiss();
            if (file_url == null) {
                Toast.makeText(FontText_Activity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Loads the downloaded file as the typeface and applies it, so a later tap on the same
            // thumbnail finds the cached file and skips the download.
            face = Typeface.createFromFile(Tyfacename);
            edit.setTypeface(face);

        }

    }

}
