/*
 * Shows a grid of 34 image tiles and turns a tap on any tile into a launch of EditorActivity. Each
 * tile maps to a fixed canvas size, a rotate flag and a title, which travel as intent extras.
 * onCreate inflates the layout, keeps the screen on and colors the status bar. It then wires every
 * tile to this activity's onClick through Initialization and starts the interstitial and banner
 * ads. Both the toolbar back icon and the system back gesture go through onBackPressed, which
 * reopens StartMain_Activity. The keep-screen-on flag set in onCreate is cleared again in onStop
 * and onDestroy.
 */
package social.mediabanner.designer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import social.mediabanner.designer.utils.AdsUtils;

/**
 * Every tile shares one listener, this activity itself, so all tile taps arrive in the single
 * onClick switch below rather than in per-view anonymous listeners.
 */
public class SelectTypeScreenActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Toolbar back icon; it gets its own anonymous listener in onCreate, so its id never reaches
     * the onClick switch.
     */
    ImageView  imageViewBack;

    /**
     * ImgCategory1 to ImgCategory34 hold the tiles looked up in Initialization. Each field is only
     * read to attach the click listener, and its number matches both its layout id and its case in
     * onClick.
     */
    ImageView  ImgCategory1;
    ImageView  ImgCategory2;
    ImageView  ImgCategory3;
    ImageView  ImgCategory4;
    ImageView  ImgCategory5;
    ImageView  ImgCategory6;
    ImageView  ImgCategory7;
    ImageView  ImgCategory8;
    ImageView  ImgCategory9;
    ImageView  ImgCategory10;
    ImageView  ImgCategory11;
    ImageView  ImgCategory12;
    ImageView  ImgCategory13;
    ImageView  ImgCategory14;
    ImageView  ImgCategory15;
    ImageView  ImgCategory16;
    ImageView  ImgCategory17;
    ImageView  ImgCategory18;
    ImageView  ImgCategory19;
    ImageView  ImgCategory20;
    ImageView  ImgCategory21;
    ImageView  ImgCategory22;
    ImageView  ImgCategory23;
    ImageView  ImgCategory24;
    ImageView  ImgCategory25;
    ImageView  ImgCategory26;
    ImageView  ImgCategory27;
    ImageView  ImgCategory28;
    ImageView  ImgCategory29;
    ImageView  ImgCategory30;
    ImageView  ImgCategory31;
    ImageView  ImgCategory32;
    ImageView  ImgCategory33;
    ImageView  ImgCategory34;


    /**
     * The toolbar icon and the system back action both land here, so both take the same route out
     * of this screen.
     */
    @Override
    public void onBackPressed() {
        // The base implementation runs first and normally finishes this activity. The explicit
        // start and finish below then make sure the user lands on StartMain_Activity rather than
        // on whatever sits lower in the back stack.
        super.onBackPressed();
        Intent backintent = new Intent(SelectTypeScreenActivity.this,StartMain_Activity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing
        // StartMain_Activity instance in the task, so backing out of this screen does not pile up
        // another copy of the main screen.
        backintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backintent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag keeps the display awake while this window is visible. It is set before the
        // layout is inflated and is removed in onStop and onDestroy, so it does not outlive this
        // screen's visibility.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_selectsize_screen);

        // An empty builder enables no checks. Installing it replaces the process-wide VM policy,
        // so any VM-level StrictMode checks set earlier in the process stop applying from here on,
        // not just for this activity.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Window.setStatusBarColor exists only from API 21. On older devices the status bar keeps
        // its theme color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.primaryColorDark));
        }

        // This has to run after setContentView, because findViewById only finds views in the
        // inflated layout. If any ImgCategory id is absent from activity_selectsize_screen, its
        // lookup yields null and the matching setOnClickListener call throws.
        Initialization();
        imageViewBack = findViewById(R.id.nav_back);
        // This routes the on-screen back icon through onBackPressed so it behaves exactly like the
        // hardware or gesture back.
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The interstitial loader receives the activity itself. The banner below receives the
        // application context plus the container it should fill.
        AdsUtils.loadStartAppInterstitialAds(this);

        // The cast assumes ad_container is declared as a RelativeLayout in the layout; a different
        // view type there would throw ClassCastException at startup.
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        AdsUtils.loadStartAppBannerAds(getApplicationContext(),adContainer);
    }



    /**
     * This looks up all 34 tiles and registers this activity as their click listener. After it
     * returns, tapping any tile invokes onClick with that tile as the view. The lookup block and
     * the listener block each cover all 34 fields, so the order between the two halves matters: a
     * listener can only be attached once its field has been assigned.
     */
    private void Initialization() {
        ImgCategory1 = (ImageView) findViewById(R.id.ImgCategory1);
        ImgCategory2 = (ImageView) findViewById(R.id.ImgCategory2);
        ImgCategory3 = (ImageView) findViewById(R.id.ImgCategory3);
        ImgCategory4 = (ImageView) findViewById(R.id.ImgCategory4);
        ImgCategory5 = (ImageView) findViewById(R.id.ImgCategory5);
        ImgCategory6 = (ImageView) findViewById(R.id.ImgCategory6);
        ImgCategory7 = (ImageView) findViewById(R.id.ImgCategory7);
        ImgCategory8 = (ImageView) findViewById(R.id.ImgCategory8);
        ImgCategory9 = (ImageView) findViewById(R.id.ImgCategory9);
        ImgCategory10 = (ImageView) findViewById(R.id.ImgCategory10);
        ImgCategory11 = (ImageView) findViewById(R.id.ImgCategory11);
        ImgCategory12 = (ImageView) findViewById(R.id.ImgCategory12);
        ImgCategory13 = (ImageView) findViewById(R.id.ImgCategory13);
        ImgCategory14 = (ImageView) findViewById(R.id.ImgCategory14);
        ImgCategory15 = (ImageView) findViewById(R.id.ImgCategory15);
        ImgCategory16 = (ImageView) findViewById(R.id.ImgCategory16);
        ImgCategory17 = (ImageView) findViewById(R.id.ImgCategory17);
        ImgCategory18 = (ImageView) findViewById(R.id.ImgCategory18);
        ImgCategory19 = (ImageView) findViewById(R.id.ImgCategory19);
        ImgCategory20 = (ImageView) findViewById(R.id.ImgCategory20);
        ImgCategory21 = (ImageView) findViewById(R.id.ImgCategory21);
        ImgCategory22 = (ImageView) findViewById(R.id.ImgCategory22);
        ImgCategory23 = (ImageView) findViewById(R.id.ImgCategory23);
        ImgCategory24 = (ImageView) findViewById(R.id.ImgCategory24);
        ImgCategory25 = (ImageView) findViewById(R.id.ImgCategory25);
        ImgCategory26 = (ImageView) findViewById(R.id.ImgCategory26);
        ImgCategory27 = (ImageView) findViewById(R.id.ImgCategory27);
        ImgCategory28 = (ImageView) findViewById(R.id.ImgCategory28);
        ImgCategory29 = (ImageView) findViewById(R.id.ImgCategory29);
        ImgCategory30 = (ImageView) findViewById(R.id.ImgCategory30);
        ImgCategory31 = (ImageView) findViewById(R.id.ImgCategory31);
        ImgCategory32 = (ImageView) findViewById(R.id.ImgCategory32);
        ImgCategory33 = (ImageView) findViewById(R.id.ImgCategory33);
        // No cast is needed here because findViewById is generic and infers ImageView from the
        // field type; the other 33 lines cast explicitly with the same effect.
        ImgCategory34= findViewById(R.id.ImgCategory34);
        // Registration begins only after every field is assigned, so none of these calls runs on a
        // field that has not been looked up yet.
        ImgCategory1.setOnClickListener(this);
        ImgCategory2.setOnClickListener(this);
        ImgCategory3.setOnClickListener(this);
        ImgCategory4.setOnClickListener(this);
        ImgCategory5.setOnClickListener(this);
        ImgCategory6.setOnClickListener(this);
        ImgCategory7.setOnClickListener(this);
        ImgCategory8.setOnClickListener(this);
        ImgCategory9.setOnClickListener(this);
        ImgCategory10.setOnClickListener(this);
        ImgCategory11.setOnClickListener(this);
        ImgCategory12.setOnClickListener(this);
        ImgCategory13.setOnClickListener(this);
        ImgCategory14.setOnClickListener(this);
        ImgCategory15.setOnClickListener(this);
        ImgCategory16.setOnClickListener(this);
        ImgCategory17.setOnClickListener(this);
        ImgCategory18.setOnClickListener(this);
        ImgCategory19.setOnClickListener(this);
        ImgCategory20.setOnClickListener(this);
        ImgCategory21.setOnClickListener(this);
        ImgCategory22.setOnClickListener(this);
        ImgCategory23.setOnClickListener(this);
        ImgCategory24.setOnClickListener(this);
        ImgCategory25.setOnClickListener(this);
        ImgCategory26.setOnClickListener(this);
        ImgCategory27.setOnClickListener(this);
        ImgCategory28.setOnClickListener(this);
        ImgCategory29.setOnClickListener(this);
        ImgCategory30.setOnClickListener(this);
        ImgCategory31.setOnClickListener(this);
        ImgCategory32.setOnClickListener(this);
        ImgCategory33.setOnClickListener(this);
        ImgCategory34.setOnClickListener(this);
    }


    /**
     * This only forwards to the base class; this activity adds no result handling of its own, and
     * the code here starts its targets with startActivity, not for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Clearing the flag when the activity is no longer visible lets the device's normal screen
     * timeout apply again, for example after the user switches apps.
     */
    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    /**
     * This repeats the clear from onStop so the flag is also removed on this path out of the
     * activity.
     */
    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    /**
     * Each case builds an intent with the same four extras, isFromMain, Size, rotate and Tital,
     * and then starts EditorActivity and finishes this screen. Backing out of the editor therefore
     * does not return here. The extra keys are exact strings that the editor must read with the
     * same spelling. Size is two numbers joined by x. In every case rotate is true exactly when
     * the first number is larger than the second, and false for square and upright sizes. An id
     * with no matching case falls through the switch and nothing happens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Square size: 512 equals 512, so the first number is not larger and rotate is false.
            case R.id.ImgCategory1:
                Intent intent1 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent1.putExtra("isFromMain", true);
                intent1.putExtra("Size", "512x512");
                intent1.putExtra("rotate", false);
                intent1.putExtra("Tital", "Create Your Own");
                startActivity(intent1);
                finish();
                break;

            // Worked case for the rotate rule: 1200 is greater than 628, so rotate is true.
            case R.id.ImgCategory2:
                Intent intent2 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent2.putExtra("isFromMain", true);
                intent2.putExtra("Size", "1200x628");
                intent2.putExtra("rotate", true);
                intent2.putExtra("Tital", "Facebook Post");
                startActivity(intent2);
                finish();
                break;

            case R.id.ImgCategory3:
                Intent intent3 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent3.putExtra("isFromMain", true);
                intent3.putExtra("Size", "1080x1080");
                intent3.putExtra("rotate", false);
                intent3.putExtra("Tital", "Instagram Post");
                startActivity(intent3);
                finish();
                break;

            // Upright size: 1080 is less than 1920, so rotate is false. Cases 20 and 29 send this
            // same size and flag and differ from this one only in the title.
            case R.id.ImgCategory4:
                Intent intent4 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent4.putExtra("isFromMain", true);
                intent4.putExtra("Size", "1080x1920");
                intent4.putExtra("rotate", false);
                intent4.putExtra("Tital", "Instagram Story");
                startActivity(intent4);
                finish();
                break;

            case R.id.ImgCategory5:
                Intent intent5 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent5.putExtra("isFromMain", true);
                intent5.putExtra("Size", "1280x720");
                intent5.putExtra("rotate", true);
                intent5.putExtra("Tital", "Youtube Thumbnail");
                startActivity(intent5);
                finish();
                break;

            case R.id.ImgCategory6:
                Intent intent6 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent6.putExtra("isFromMain", true);
                intent6.putExtra("Size", "2560x1440");
                intent6.putExtra("rotate", true);
                intent6.putExtra("Tital", "Youtube Channel Art");
                startActivity(intent6);
                finish();
                break;

            // A wide strip: 1584 by 396 is exactly four to one, and 1584 is greater than 396, so
            // rotate is true.
            case R.id.ImgCategory7:
                Intent intent7 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent7.putExtra("isFromMain", true);
                intent7.putExtra("Size", "1584x396");
                intent7.putExtra("rotate", true);
                intent7.putExtra("Tital", "Linkedin Banner");
                startActivity(intent7);
                finish();

                break;
            case R.id.ImgCategory8:
                Intent intent8 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent8.putExtra("isFromMain", true);
                intent8.putExtra("Size", "1140x300");
                intent8.putExtra("rotate", true);
                intent8.putExtra("Tital", "Blog Title");
                startActivity(intent8);
                finish();

                break;
            // A modest landscape: 800 is greater than 600, so rotate is true.
            case R.id.ImgCategory9:
                Intent intent9 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent9.putExtra("isFromMain", true);
                intent9.putExtra("Size", "800x600");
                intent9.putExtra("rotate", true);
                intent9.putExtra("Tital", "Blog Graphic");
                startActivity(intent9);
                finish();
                break;

            case R.id.ImgCategory10:
                Intent intent10 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent10.putExtra("isFromMain", true);
                intent10.putExtra("Size", "1500x500");
                intent10.putExtra("rotate", true);
                intent10.putExtra("Tital", "Twitter Header");
                startActivity(intent10);
                finish();
                break;

            case R.id.ImgCategory11:
                Intent intent11 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent11.putExtra("isFromMain", true);
                intent11.putExtra("Size", "1024x512");
                intent11.putExtra("rotate", true);
                intent11.putExtra("Tital", "Twitter Post");
                startActivity(intent11);
                finish();
                break;

            // Another square size: 500 equals 500, so rotate stays false, as in cases 1, 3 and 22.
            case R.id.ImgCategory12:
                Intent intent12 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent12.putExtra("isFromMain", true);
                intent12.putExtra("Size", "500x500");
                intent12.putExtra("rotate", false);
                intent12.putExtra("Tital", "Etsy Shop Icon");
                startActivity(intent12);
                finish();
                break;
            // This is the widest size in the switch, 3360 by 840, a four to one ratio. The first
            // number is larger, so rotate is true.
            case R.id.ImgCategory13:
                Intent intent13 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent13.putExtra("isFromMain", true);
                intent13.putExtra("Size", "3360x840");
                intent13.putExtra("rotate", true);
                intent13.putExtra("Tital", "Etsy Cover");
                startActivity(intent13);
                finish();

                break;
            case R.id.ImgCategory14:
                Intent intent14 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent14.putExtra("isFromMain", true);
                intent14.putExtra("Size", "720x540");
                intent14.putExtra("rotate", true);
                intent14.putExtra("Tital", "Google My Business");
                startActivity(intent14);
                finish();

                break;
            // An extreme strip of 650 by 150, about 4.3 to one. Rotate is true because 650 is
            // greater than 150.
            case R.id.ImgCategory15:
                Intent intent15 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent15.putExtra("isFromMain", true);
                intent15.putExtra("Size", "650x150");
                intent15.putExtra("rotate", true);
                intent15.putExtra("Tital", "Email Header");
                startActivity(intent15);
                finish();
                break;

            // Upright: 600 is less than 900, so rotate is false.
            case R.id.ImgCategory16:
                Intent intent16 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent16.putExtra("isFromMain", true);
                intent16.putExtra("Size", "600x900");
                intent16.putExtra("rotate", false);
                intent16.putExtra("Tital", "Pinterest Graphic");
                startActivity(intent16);
                finish();
                break;

            case R.id.ImgCategory17:
                Intent intent17 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent17.putExtra("isFromMain", true);
                intent17.putExtra("Size", "750x1334");
                intent17.putExtra("rotate", false);
                intent17.putExtra("Tital", "Whatsapp Story");
                startActivity(intent17);
                finish();
                break;
            case R.id.ImgCategory18:
                Intent intent18 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent18.putExtra("isFromMain", true);
                intent18.putExtra("Size", "540x810");
                intent18.putExtra("rotate", false);
                intent18.putExtra("Tital", "Tumblr Graphic");
                startActivity(intent18);
                finish();
                break;


            case R.id.ImgCategory19:
                Intent intent19 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent19.putExtra("isFromMain", true);
                intent19.putExtra("Size", "1640x856");
                intent19.putExtra("rotate", true);
                intent19.putExtra("Tital", "Facebook Group Cover");
                startActivity(intent19);
                finish();
                break;

            // This is the same size and flag as case 4, 1080x1920 with rotate false; only the
            // title differs.
            case R.id.ImgCategory20:
                Intent intent20 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent20.putExtra("isFromMain", true);
                intent20.putExtra("Size", "1080x1920");
                intent20.putExtra("rotate", false);
                intent20.putExtra("Tital", "Snapchat Geo Filter");
                startActivity(intent20);
                finish();
                break;

            case R.id.ImgCategory21:
                Intent intent21 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent21.putExtra("isFromMain", true);
                intent21.putExtra("Size", "2480x520");
                intent21.putExtra("rotate", true);
                intent21.putExtra("Tital", "Sound Cloud Banner");
                startActivity(intent21);
                finish();
                break;

            // The smallest canvas in the switch, 180 by 180. It is square, so rotate is false.
            case R.id.ImgCategory22:
                Intent intent22 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent22.putExtra("isFromMain", true);
                intent22.putExtra("Size", "180x180");
                intent22.putExtra("rotate", false);
                intent22.putExtra("Tital", "Facebook Avatar");
                startActivity(intent22);
                finish();
                break;

            case R.id.ImgCategory23:
                Intent intent23 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent23.putExtra("isFromMain", true);
                intent23.putExtra("Size", "820x312");
                intent23.putExtra("rotate", true);
                intent23.putExtra("Tital", "Facebook Cover");
                startActivity(intent23);
                finish();
                break;

            case R.id.ImgCategory24:
                Intent intent24 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent24.putExtra("isFromMain", true);
                intent24.putExtra("Size", "1200x675");
                intent24.putExtra("rotate", true);
                intent24.putExtra("Tital", "Blog Image");
                startActivity(intent24);
                finish();
                break;
            // 1500 is less than 2100, so rotate is false. Cases 26 and 34 send this same size and
            // flag with different titles.
            case R.id.ImgCategory25:
                Intent intent25 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent25.putExtra("isFromMain", true);
                intent25.putExtra("Size", "1500x2100");
                intent25.putExtra("rotate", false);
                intent25.putExtra("Tital", "Greetings");
                startActivity(intent25);
                finish();
                break;

            case R.id.ImgCategory26:
                Intent intent26 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent26.putExtra("isFromMain", true);
                intent26.putExtra("Size", "1500x2100");
                intent26.putExtra("rotate", false);
                intent26.putExtra("Tital", "Invitations");
                startActivity(intent26);
                finish();
                break;

            case R.id.ImgCategory27:
                Intent intent27 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent27.putExtra("isFromMain", true);
                intent27.putExtra("Size", "750x1050");
                intent27.putExtra("rotate", false);
                intent27.putExtra("Tital", "Photo Collage");
                startActivity(intent27);
                finish();
                break;

            // 1920 is greater than 1080, so rotate is true. Case 30 sends the same size and flag.
            case R.id.ImgCategory28:
                Intent intent28 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent28.putExtra("isFromMain", true);
                intent28.putExtra("Size", "1920x1080");
                intent28.putExtra("rotate", true);
                intent28.putExtra("Tital", "Facebook Event Cover");
                startActivity(intent28);
                finish();
                break;


            // A third case with 1080x1920 and rotate false, matching cases 4 and 20.
            case R.id.ImgCategory29:
                Intent intent29 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent29.putExtra("isFromMain", true);
                intent29.putExtra("Size", "1080x1920");
                intent29.putExtra("rotate", false);
                intent29.putExtra("Tital", "Facebook Canvas");
                startActivity(intent29);
                finish();
                break;


            case R.id.ImgCategory30:
                Intent intent30 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent30.putExtra("isFromMain", true);
                intent30.putExtra("Size", "1920x1080");
                intent30.putExtra("rotate", true);
                intent30.putExtra("Tital", "Desktop Wallpaper");
                startActivity(intent30);
                finish();
                break;
            // 640 is greater than 360, so rotate is true. The ratio is 16 to 9, the same as
            // 1280x720 in case 5 at half the pixels.
            case R.id.ImgCategory31:
                Intent intent31 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent31.putExtra("isFromMain", true);
                intent31.putExtra("Size", "640x360");
                intent31.putExtra("rotate", true);
                intent31.putExtra("Tital", "Facebook Cover Mobile");
                startActivity(intent31);
                finish();
                break;

            // Upright: 1280 is less than 1920, so rotate is false.
            case R.id.ImgCategory32:
                Intent intent32 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent32.putExtra("isFromMain", true);
                intent32.putExtra("Size", "1280x1920");
                intent32.putExtra("rotate", false);
                intent32.putExtra("Tital", "Tumblr Graphics");
                startActivity(intent32);
                finish();
                break;

            // Upright: 720 is less than 1080, so rotate is false.
            case R.id.ImgCategory33:
                Intent intent33 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent33.putExtra("isFromMain", true);
                intent33.putExtra("Size", "720x1080");
                intent33.putExtra("rotate", false);
                intent33.putExtra("Tital", "Festival Posts");
                startActivity(intent33);
                finish();
                break;

            // The last tile. Adding a 35th tile takes a new field, its lookup and listener in
            // Initialization, and a new case here with the same four extras. A tile left out of
            // any one of these steps either throws at startup or does nothing when tapped.
            case R.id.ImgCategory34:
                Intent intent34 = new Intent(SelectTypeScreenActivity.this, EditorActivity.class);
                intent34.putExtra("isFromMain", true);
                intent34.putExtra("Size", "1500x2100");
                intent34.putExtra("rotate", false);
                intent34.putExtra("Tital", "Small Cards");
                startActivity(intent34);
                finish();
                break;
        }

    }
}
