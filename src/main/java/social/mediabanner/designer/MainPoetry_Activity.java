/*
 * Shows a two-level picker in which a list of ten topics opens into that topic's quotes, and
 * tapping a quote stores its text for the caller to read. One RecyclerView serves both levels:
 * Imagelist holds the row texts and CheckList holds a parallel flag per row, and onItemClick uses
 * that flag to tell a topic tap from a quote tap. The language spinner swaps the ten quote arrays
 * and the topic names for ones from QuotesUtils. A chosen quote goes into the static txt before
 * the activity finishes with RESULT_OK, and Back either returns from quotes to topics or cancels.
 * The colour dialog writes FontText_Activity.color, and a fallback colour is written at selection
 * time if the dialog was never used.
 */
package social.mediabanner.designer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import social.mediabanner.designer.adapter.PoetryClick_Adapter;
import social.mediabanner.designer.adapter.Poetry_Adapter;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.utils.HSVColorPickerDialog;
import social.mediabanner.designer.utils.QuotesUtils;
import social.mediabanner.designer.utils.Utils;

/**
 * Acts as the RecyclerViewItemClickListener for both Poetry_Adapter and PoetryClick_Adapter, so
 * every row tap at either level arrives in onItemClick with the row position, a tag and the row's
 * CheckList flag.
 */
public class MainPoetry_Activity extends AppCompatActivity implements RecyclerViewItemClickListener {
    ImageView back;
    /**
     * Title view, which also serves as the screen's level marker: the text "Categories" means the
     * topic list is showing, and anything else means one topic's quotes are showing. Both Back
     * paths test it.
     */
    private TextView TextMain_Tv;
    /**
     * Container for the language spinner. It is shown while the topic list is up and hidden while
     * a topic's quotes are shown, so the language can only be changed at the topic level.
     */
    RelativeLayout RelLanguge;
    /**
     * The single list view for both levels; its adapter is replaced rather than reused whenever
     * the level changes.
     */
    private RecyclerView RecyclerList;
    /**
     * Topic-level adapter. It is built in Initializations and again on every return to topics, and
     * it is set to null while quotes are shown.
     */
    private Poetry_Adapter adapter;
    ImageView color;
    HSVColorPickerDialog cpd;
    /**
     * Works as a flag: 0 until the colour dialog reports a choice and 1 afterwards. This class
     * never resets it, so one pick holds for the rest of this activity instance.
     */
    int colorPicked=0;
    /**
     * Topic names in display order. Position i here must match case i in onItemClick (0 Love
     * through 9 December), so any replacement category array from the language switch has to keep
     * this order for titles and quote lists to agree.
     */
    String strTopics[] = {"Love", "Friendship", "Romantic", "Rain", "Sad", "Nature", "Flowers", "Festivals","Cool", "December"};
    /**
     * One quote array per topic. These initial German arrays are used until the spinner selects a
     * language; after that each field refers to a QuotesUtils array, and onItemClick reads
     * whichever array the field holds at tap time.
     */
    String Love[] = {"Es gibt nur eine Freude in diesem Leben, zu lieben und geliebt zu werden", "Dunkelheit kann Dunkelheit nicht vertreiben; nur Licht kann das tun. Hass kann Hass nicht vertreiben; Nur Liebe kann das tun", "Liebe dich selbst. Es ist wichtig, positiv zu bleiben, denn Schönheit kommt von innen heraus", "Liebe ist die einzige Kraft, die einen Feind in einen Freund verwandeln kann", "Zutiefst geliebt von jemandem zu sein, gibt dir Kraft, während dich jemand tief zu lieben, gibt dir Mut", "Lasst uns einander immer mit einem Lächeln begegnen, denn das Lächeln ist der Anfang der Liebe", "Das Wichtigste in der Welt ist Familie und Liebe", "Es gibt nur eine Freude in diesem Leben, zu lieben und geliebt zu werden", "Liebe alle, vertraue ein paar, tue nichts falsch", "Unreife Liebe sagt: \"Ich liebe dich, weil ich dich brauche.\"Reife Liebe sagt: Ich brauche dich, weil ich dich liebe.", "Liebe ist nicht etwas, was du findest. Liebe ist etwas, das dich findet", "Wenn du jemanden liebst, setze ihn frei. Wenn sie zurückkommen, gehören sie dir. wenn sie es nicht waren, waren sie es nie"};
    String Friendship[] = {"Das größte Geschenk des Lebens ist Freundschaft, und ich habe es erhalten", "Eine der schönsten Eigenschaften echter Freundschaft ist es, zu verstehen und verstanden zu werden", "Mit einem Freund im Dunkeln zu gehen ist besser als alleine im Licht zu gehen", "Es ist einer der Segnungen alter Freunde, dass du es dir leisten kannst, mit ihnen dumm zu sein", "Es gibt nichts auf dieser Erde, das mehr geschätzt werden kann als wahre Freundschaft", "Freunde sind die Geschwister, die Gott uns nie gegeben hat", "Freundschaft ist immer eine süße Verantwortung, niemals eine Chance", "Ein Freund ist jemand, der dir völlige Freiheit gibt, du selbst zu sein", "Freunde sind am besten, wenn Sie einen harten Tag haben", "Dinge sind nie ganz so gruselig, wenn du einen besten Freund hast", "Ein wahrer Freund ist jemand, der deine Fehler übersieht und deinen Erfolg toleriert", "Eine einzelne Rose kann mein Garten sein ... ein einzelner Freund, meine Welt"};
    String Romantic[] = {"Eine schöne Frau erfreut das Auge; eine weise Frau, das Verständnis; Ein Reiner, die Seele", "Ich liebe dich umso mehr, weil ich glaube, dass du mich um meinetwillen und für nichts anderes gemocht hast", "Wenn du nicht zu lange bist, werde ich hier mein ganzes Leben lang auf dich warten", "Ich bin in dir und du in mir, gegenseitig in göttlicher Liebe", "Liebe pflanzte eine Rose, und die Welt wurde süß", "Wenn du mich nicht liebst, ist es egal, sowieso kann ich für uns beide lieben", "Wenn du mich ansiehst, wenn du an mich denkst, bin ich im Paradies", "Von all der Musik, die am weitesten in den Himmel reichte, ist es das Schlagen eines liebenden Herzens", "Tradition trägt einen schneebedeckten Bart, Romantik ist immer jung", "Alle schönen Gefühle in der Welt wiegen weniger als eine einzige schöne Handlung", "Was ist ein Kuss? Warum das, wie einige zustimmen: Der sichere, süße Zement, Kleber und Kalk der Liebe", "Biete mir zu lieben, und ich werde dir ein liebendes Herz geben"};
    String Rain[] = {"Wolken kommen in mein Leben, um nicht mehr Regen zu tragen oder Sturm zu stürmen, sondern um meinem Sonnenunterganghimmel Farbe zu verleihen", "Das Beste, was man tun kann, wenn es regnet, ist, es regnen zu lassen", "So wie ich es sehe, wenn du den Regenbogen willst, musst du den Regen ertragen", "Einige Leute gehen im Regen, andere werden nur nass", "Vorhersage von Regen zählt nicht. Gebäude Archen tut", "Wie ein willkommener Sommerregen, kann Humor plötzlich die Erde, die Luft und dich reinigen und kühlen", "In jedes Leben muss etwas Regen fallen", "Du betest für Regen, du musst auch mit dem Schlamm umgehen. Das ist ein Teil davon", "Tränen der Freude sind wie die Sommerregentropfen von Sonnenstrahlen durchbohrt", "Bedrohe mich nicht mit Liebe, Baby. Lass uns einfach im Regen spazieren gehen", "Es wird niemals Rosen regnen: Wenn wir mehr Rosen haben wollen, müssen wir mehr Bäume pflanzen", "Man kann so viele Schmerzen finden, wenn der Regen fällt"};
    String Sad[] = {"Es ist traurig zu wissen, dass ich fertig bin. Aber wenn ich zurückblicke, habe ich viele schöne Erinnerungen", "Tränen kommen aus dem Herzen und nicht aus dem Gehirn", "Es ist traurig, wenn jemand, den du kennst, jemand wird, den du kennst", "Die guten Zeiten von heute, sind die traurigen Gedanken von morgen", "Zuerst, akzeptiere Traurigkeit. Erkenne das ohne zu verlieren, das Gewinnen ist nicht so toll", "Die Rose und der Dorn, und Leid und Freude sind miteinander verbunden", "Das Wort \"glücklich\" würde seine Bedeutung verlieren, wenn es nicht durch Traurigkeit ausgeglichen wäre", "Weinen ist Reinigen. Es gibt einen Grund für Tränen, Glück oder Traurigkeit", "Ich glaube, dass du Glück nicht schätzen kannst, wenn du nichts über Traurigkeit gelernt hast", "Dein Schmerz ist das Zerbrechen der Hülle, die dein Verständnis einschließt", "Die Wände, die wir um uns herum aufbauen, um die Traurigkeit draußen zu halten, halten auch die Freude fern", "In tiefer Traurigkeit gibt es keinen Platz für Sentimentalität"};
    String Nature[] = {"Schau tief in die Natur und dann wirst du alles besser verstehen", "Die Natur trägt immer die Farben des Geistes", "Jede Blume ist eine in der Natur blühende Seele", "In der Tiefe des Winters lernte ich endlich, dass in mir ein unbezwingbarer Sommer war", "Die Wälder sind lieblich, dunkel und tief. Aber ich habe Versprechen zu halten und Meilen zu gehen, bevor ich schlafe", "Bei jedem Spaziergang mit der Natur erhält man weit mehr, als er sucht", "Über jedem Berg gibt es einen Pfad, obwohl er vom Tal aus nicht zu sehen ist", "Wohin Sie auch gehen, egal bei welchem \u200b\u200bWetter, bringen Sie immer Ihren eigenen Sonnenschein mit", "Freude am Schauen und Verstehen ist das schönste Geschenk der Natur", "Grün ist die Hauptfarbe der Welt, und aus der ihre Lieblichkeit hervorgeht", "Nehmen Sie das Tempo der Natur an: Ihr Geheimnis ist Geduld", "Das Meer, sobald es seinen Zauberspruch hat, hält für immer in seinem Netz der Wunder"};
    String Flowers[] = {"Eine Blume liebt dich nicht oder hasst dich, sie existiert einfach", "Die Blume, die am süßesten riecht, ist schüchtern und niedrig", "Das Leben ist die Blume, für die Liebe der Honig ist", "Einfach zu leben ist nicht genug ... man muss Sonnenschein, Freiheit und eine kleine Blume haben", "Glück strahlt wie der Duft einer Blume aus und zieht alle guten Dinge auf dich zu", "Jede Blume ist eine in der Natur blühende Seele", "Liebe ist die Antwort, und Sie wissen das sicher; Liebe ist eine Blume, du musst sie wachsen lassen", "Eine Blume kann nicht ohne Sonnenschein blühen, und der Mensch kann nicht ohne Liebe leben", "Sei ehrlich, sei nett, sei eine Blume und kein Unkraut", "Indem du ihre Blütenblätter pflückst, versammelst du nicht die Schönheit der Blume", "Wenn die Blume blüht, kommen die Bienen ungebeten", "Das Schönste in der Natur, eine Blume, hat seine Wurzeln in Erde und Mist"};
    String Festivals[] = {"Feste fördern Vielfalt, sie bringen Nachbarn in den Dialog, sie steigern die Kreativität, sie bieten Chancen für Bürgerstolz, sie verbessern unser allgemeines psychologisches Wohlbefinden. Kurz gesagt, sie machen Städte zu besseren Orten zum Leben" ,"Festivals sind Spaß für Kinder, Spaß für Eltern und bieten eine willkommene Abwechslung vom Stress der Kernfamilie. Die schiere Menge an Menschen macht das Leben einfacher: viele Erwachsene für die Erwachsenen zum Reden und jede Menge Kinder für die Kinder zum Spielen", "Manchmal ist es schwierig, ein wirklich gutes Gefühl für Festivals zu bekommen", "Ich liebe die Massen auf Festivals, weil sie so entspannt sind", "Für mich sind religiöse Feste und Feiern ein wichtiger Weg, um meinen Kindern beizubringen, wie wir das Leben mit Vielfalt von oberflächlichen \"Ich esse ethnische Nahrung\" zu etwas Würdevollem, gegenseitigem Respekt und Wertvollem verändern können", "Feste verursachen Krankheiten, da sie die Sorgen erleichtern, aber die Völlerei steigern", "Alles ist ein konstanter Karneval, es gibt keinen Karneval mehr", "Der Friede auf Erden wird kommen, wenn wir jeden Tag Weihnachten leben", "Das Leben ist nur ein Fest für die Weisen", "Du bist eingeladen zum Festival dieser Welt und dein Leben ist gesegnet", "Die Feste sind wie eine Karte, die unseren spirituellen Fortschritt in Gott darstellt", "Fröhliche, frohe Weihnachten, die uns zurück zu den Wahnvorstellungen unserer Kindheitstage bringen können, erinnern uns an den alten Mann die Vergnügen seiner Jugend, und transportieren den Reisenden zurück zu seinem eigenen Kamin und ruhigen Heim"};
    String Cool[] = {"Cool sein ist dein eigenes Selbst, nicht etwas tun, das jemand anderes dir sagt", "Ich bin nicht die Art von Person, die versucht, cool oder trendy zu sein, ich bin definitiv ein Individuum", "Drücken Sie nicht einen Kaktus, Sie verletzen nur Ihre Hand und die Gefühle des Kaktus", "Ich denke, ich bin cool. Das ist alles was zählt", "Ich denke, es ist eine sehr gute Sache, wild zu sein, und eine sehr coole Sache. Aber mehr als heftig, ich denke, ich bin eine starke Person und eine starke Person. Und das nehme ich jeden Tag mit", "Vielleicht sind die coolsten Leute diejenigen, denen es egal ist, cool zu sein", "Ich habe einen Punkt im Leben erreicht, an dem es nicht mehr nötig ist, jemanden zu versuchen und zu beeindrucken. Wenn sie mich mögen, so wie ich bin, gut und wenn sie es nicht tun, ist es ihr Verlust", "Du kannst mich nicht mit dem nächsten Mädchen vergleichen. Weil es keine Konkurrenz gibt. Ich bin einzigartig, und das ist echt", "Wie ich für das, was ich bin und nicht für das, was du willst, dass ich es bin. Nimm es oder lass es. So einfach", "Verstehen Sie nicht meine Persönlichkeit und meine Einstellung, denn meine Persönlichkeit ist ich und meine Einstellung hängt von Ihnen ab", "Haltung ist nicht was du von der Schule lernst, es ist Teil deiner Natur von innen", "Ja, du hast ein Recht auf deine Meinung ... Und ich habe das Recht auf meinen. Und meine Meinung ist, dass deine Meinung lächerlich dumm ist"};
    /**
     * Reached through position 9 and the tag "December", the last entry in both switches of
     * onItemClick.
     */
    String December[] = {"Dezember ein Monat von Lichtern, Schnee und Festen; Zeit, Wiedergutmachung zu leisten und lose Enden zu binden; beenden Sie was Sie angefangen haben und hoffen Sie, dass Ihre Wünsche wahr werden", "Chill Dezember bringt den Schneeregen, loderndes Feuer und Weihnachtsleckerl", "Der winterliche Atem des Dezembers trübt bereits den Teich und vereist die Scheibe, was die Erinnerung an Sommer verdunkelt", "Wenn dunkler Dezember den Tag verdüstert und unsere Herbstfreuden wegnimmt", "Dezember fällt keine schwache, nachlassende Träne, Durch unsere lieblichen Sommer-Sympathien verstrickt, Noch aus dem perfekten Kreis des Jahres können sogar die Kristalle des Winters verschont bleiben", "Der Dezember, der letzte Monat des Jahres, kann nicht anders, als uns zu überlegen, was kommen wird", "Der winterliche Atem von Dezember trübt bereits den Teich und vereist die Scheibe, was die Erinnerung an Sommer verdunkelt", "Erinnere dich an diesen Dezember, dass Liebe mehr wiegt als Gold", "Menschen können sich nicht richtig darauf konzentrieren, andere Menschen in Stücke zu reißen, wenn ihr Geist durch Gedanken vergiftet wird, die für den 25. Dezember geeignet sind", "Gott gab uns Erinnerung, damit wir im Dezember Rosen haben können", "Im Dezember klingeln Jeden Tag die Glockenspiele; Laut singen die Gleemen In den Straßen ihre fröhlichen Reime. Lass uns am Feuer immer höher singen, bis die Nacht ausläuft", "Im kalten Dezember wehen duftende Chaplets, und schwere Ernten nicken unter dem Schnee"};

    /**
     * Texts of the rows currently listed, either the topic names or one topic's quotes. Index k is
     * the row at position k.
     */
    private List<String> Imagelist=new ArrayList<>();
    private List<String> ClickImageList=new ArrayList<>();
    /**
     * Parallel to Imagelist, one flag per row: true marks a topic row and false a quote row. Every
     * fill below adds to both lists together so their sizes stay equal and CheckList.get(position)
     * stays in range.
     */
    private List<Boolean> CheckList=new ArrayList<>();
    Spinner SpnLang;
    /**
     * Labels offered by the spinner. Each of the 36 entries has a matching case in onItemSelected,
     * where the label text itself is the switch key, so a label renamed here must be renamed there
     * as well.
     */
    final String[] Lang={"Amharic","Arabic","Armenian","Bangla","Bulgarian","Burmese","Chinese","Dutch","English","Filipino","Finnish","French",
            "German","Gujarati","Hebrew","Hindi","Indonesian","Japanese","Kannada","Khmer","Korean","Marathi","Nepali","Persian","Portuguese",
            "Punjabi","Romanian","Spanish","Swedish","Tamil","Telugu","Thai","Turkish","Ukrainian","Urdu","Vietnamese"};

    /**
     * Static, so the selected quote remains readable through getShayari after this activity has
     * finished. It is null until first assigned in the process, "" after a cancel, and the quote
     * text after a selection.
     */
    static String txt;
    /**
     * Sets up window and orientation before building the views. The keep-screen-on flag added here
     * is cleared again in onPause, onStop and onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main_poetry_);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the theme's
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
        // Utils.rotate is a shared static flag, so the orientation follows whatever value another
        // screen left in it at the time this activity is created.
        if (Utils.rotate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Wiring has to happen after setContentView, because Initializations looks up every view
        // by id.
        Initializations();
    }

    /**
     * Looks up the views and fills the first topic list. It then sets up the colour dialog, the
     * Back button and the language spinner. The spinner listener is attached last, after the list
     * and adapter exist, because its cases call adapter.notifyDataSetChanged.
     */
    private void Initializations() {
        RelLanguge=findViewById(R.id.RelLanguge);
        RecyclerList = findViewById(R.id.RecyclerList);
        // Vertical and not reversed, so row 0 is at the top and the top-to-bottom order matches
        // the array indices used by onItemClick.
        RecyclerList.setLayoutManager(new LinearLayoutManager(MainPoetry_Activity.this, LinearLayoutManager.VERTICAL, false));
        //Adding the category names to the list
        for(String strtopic:strTopics){
            // Each topic row gets the flag true, which sends a tap on it into the first branch of
            // onItemClick; the loop leaves both lists at ten entries.
            Imagelist.add(strtopic);
            CheckList.add(true);
        }
        adapter =null;
        // The adapter receives the Imagelist and CheckList references themselves; nothing in this
        // class makes a copy of them before passing them.
        adapter = new Poetry_Adapter(MainPoetry_Activity.this, Imagelist,CheckList);
        // Without this registration, taps on topic rows would not reach onItemClick.
        adapter.setonRecycleViewItemClickListnerFiles(MainPoetry_Activity.this);
        RecyclerList.setAdapter(adapter);

        //Color Picker Dialog
        color=findViewById(R.id.color);
        TextMain_Tv=findViewById(R.id.TextMain_Tv);
        // The dialog starts from the black colour resource. The listener records the pick both in
        // the static FontText_Activity.color and in colorPicked.
        cpd = new HSVColorPickerDialog(this, getResources().getColor(R.color.black), new HSVColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void colorSelected(Integer color) {
                colorPicked=1;
                // The color goes straight into the static FontText_Activity.color, even if the
                // user then backs out without choosing a quote. Setting colorPicked keeps the fallback in
                // onItemClick from overwriting it.
                FontText_Activity.color = color;
            }
        });
        // The dialog is built once here and shown again on each tap, so one instance serves every
        // pick made in this activity.
        cpd.setTitle("Pick a color");
        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cpd.show();
            }
        });

        // Mirrors onBackPressed: from the topic list it cancels and finishes, and from a quote
        // list it rebuilds the topic list.
        back = findViewById(R.id.Back_Iv);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // equalsIgnoreCase makes any capitalisation of "Categories" count as the topic
                // level. The title changes to a topic name only in onItemClick.
                if(TextMain_Tv.getText().toString().equalsIgnoreCase("Categories")) {
                    // Clears the static result so that getShayari returns "" after a cancel and
                    // not a quote left over from an earlier selection.
                    txt="";
                    // The result Intent carries no extras; callers learn what happened only from
                    // the result code and from getShayari.
                    setResult(Activity.RESULT_CANCELED, new Intent());
                    finish();
                }else{
                    // Restores the level marker first, so a second Back press will take the cancel
                    // branch.
                    TextMain_Tv.setText("Categories");
                    Imagelist.clear();
                    CheckList.clear();
                    // Rebuilds from strTopics as it is now, so after a language change the
                    // restored topic rows show the localized names.
                    for(String strtopic:strTopics){
                        Imagelist.add(strtopic);
                        CheckList.add(true);
                    }
                    adapter =null;
                    // A new topic adapter replaces the quote adapter; both lists were refilled
                    // above with ten topic rows flagged true.
                    adapter = new Poetry_Adapter(MainPoetry_Activity.this, Imagelist,CheckList);
                    adapter.setonRecycleViewItemClickListnerFiles(MainPoetry_Activity.this);
                    RecyclerList.setAdapter(adapter);
                    // Brings back the language row that onItemClick hid when it opened a topic.
                    RelLanguge.setVisibility(View.VISIBLE);
                }
            }
        });

        SpnLang = findViewById(R.id.SpnLang);
        // The same spinner_item layout is used for the closed spinner and for its dropdown rows.
        ArrayAdapter<String> adapterx = new ArrayAdapter<String>(this, R.layout.spinner_item, Lang);
        adapterx.setDropDownViewResource(R.layout.spinner_item);
        SpnLang.setAdapter(adapterx);
        //set default selection value
        int spinnerPosition = adapterx.getPosition("English");
        // getPosition("English") finds index 8 in Lang (Amharic 0 through Dutch 7, then English
        // 8), so the spinner starts on English; getPosition would return -1 if the label were
        // missing.
        SpnLang.setSelection(spinnerPosition);

        // Each language case points the ten quote fields and strTopics at that language's
        // QuotesUtils arrays and then notifies the adapter. The code after the switch rewrites the
        // row texts from the new strTopics.
        SpnLang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The displayed label is the switch key, so the cases depend on the exact spelling
                // of the entries in Lang.
                String s = parent.getItemAtPosition(position).toString();
                switch (s) {
                    // Every case below has this same shape: ten topic fields and strTopics are
                    // reassigned in the same order, then notifyDataSetChanged. A new language
                    // needs all eleven assignments, or topics and quotes will come from different
                    // languages.
                    case "Romanian":
                        Love=QuotesUtils.RomanianLove;
                        Friendship=QuotesUtils.RomanianFriendship;
                        Romantic=QuotesUtils.RomanianRomantic;
                        Rain=QuotesUtils.RomanianRain;
                        Sad=QuotesUtils.RomanianSad;
                        Nature=QuotesUtils.RomanianNature;
                        Flowers=QuotesUtils.RomanianFlowers;
                        Festivals=QuotesUtils.RomanianFestivals;
                        Cool=QuotesUtils.RomanianCool;
                        December=QuotesUtils.RomanianDecember;
                        strTopics=QuotesUtils.RomanianCategory;
                        // This calls the topic adapter held in the field; Imagelist is cleared and
                        // refilled only after the switch ends.
                        adapter.notifyDataSetChanged();
                        break;
                    case "Tamil":
                        Love=QuotesUtils.TamilLove;
                        Friendship=QuotesUtils.TamilFriendship;
                        Romantic=QuotesUtils.TamilRomantic;
                        Rain=QuotesUtils.TamilRain;
                        Sad=QuotesUtils.TamilSad;
                        Nature=QuotesUtils.TamilNature;
                        Flowers=QuotesUtils.TamilFlowers;
                        Festivals=QuotesUtils.TamilFestivals;
                        Cool=QuotesUtils.TamilCool;
                        December=QuotesUtils.TamilDecember;
                        strTopics=QuotesUtils.TamilCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Telugu":
                        Love=QuotesUtils.TeluguLove;
                        Friendship=QuotesUtils.TeluguFriendship;
                        Romantic=QuotesUtils.TeluguRomantic;
                        Rain=QuotesUtils.TeluguRain;
                        Sad=QuotesUtils.TeluguSad;
                        Nature=QuotesUtils.TeluguNature;
                        Flowers=QuotesUtils.TeluguFlowers;
                        Festivals=QuotesUtils.TeluguFestivals;
                        Cool=QuotesUtils.TeluguCool;
                        December=QuotesUtils.TeluguDecember;
                        strTopics=QuotesUtils.TeluguCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    case "Kannada":
                        Love=QuotesUtils.KannadaLove;
                        Friendship=QuotesUtils.KannadaFriendship;
                        Romantic=QuotesUtils.KannadaRomantic;
                        Rain=QuotesUtils.KannadaRain;
                        Sad=QuotesUtils.KannadaSad;
                        Nature=QuotesUtils.KannadaNature;
                        Flowers=QuotesUtils.KannadaFlowers;
                        Festivals=QuotesUtils.KannadaFestivals;
                        Cool=QuotesUtils.KannadaCool;
                        December=QuotesUtils.KannadaDecember;
                        strTopics=QuotesUtils.KannadaCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Bangla":
                        Love=QuotesUtils.BanglaLove;
                        Friendship=QuotesUtils.BanglaFriendship;
                        Romantic=QuotesUtils.BanglaRomantic;
                        Rain=QuotesUtils.BanglaRain;
                        Sad=QuotesUtils.BanglaSad;
                        Nature=QuotesUtils.BanglaNature;
                        Flowers=QuotesUtils.BanglaFlowers;
                        Festivals=QuotesUtils.BanglaFestivals;
                        Cool=QuotesUtils.BanglaCool;
                        December=QuotesUtils.BanglaDecember;
                        strTopics=QuotesUtils.BanglaCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Marathi":
                        Love=QuotesUtils.MarathiLove;
                        Friendship=QuotesUtils.MarathiFriendship;
                        Romantic=QuotesUtils.MarathiRomantic;
                        Rain=QuotesUtils.MarathiRain;
                        Sad=QuotesUtils.MarathiSad;
                        Nature=QuotesUtils.MarathiNature;
                        Flowers=QuotesUtils.MarathiFlowers;
                        Festivals=QuotesUtils.MarathiFestivals;
                        Cool=QuotesUtils.MarathiCool;
                        December=QuotesUtils.MarathiDecember;
                        strTopics=QuotesUtils.MarathiCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    case "Hindi":
                        Love=QuotesUtils.HindiLove;
                        Friendship=QuotesUtils.HindiFriendship;
                        Romantic=QuotesUtils.HindiRomantic;
                        Rain=QuotesUtils.HindiRain;
                        Sad=QuotesUtils.HindiSad;
                        Nature=QuotesUtils.HindiNature;
                        Flowers=QuotesUtils.HindiFlowers;
                        Festivals=QuotesUtils.HindiFestivals;
                        Cool=QuotesUtils.HindiCool;
                        December=QuotesUtils.HindiDecember;
                        strTopics=QuotesUtils.HindiCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    // English also lives in QuotesUtils, so choosing it replaces the German
                    // initializer arrays declared on this class.
                    case "English":
                        Love=QuotesUtils.EnglishLove;
                        Friendship=QuotesUtils.EnglishFriendship;
                        Romantic=QuotesUtils.EnglishRomantic;
                        Rain=QuotesUtils.EnglishRain;
                        Sad=QuotesUtils.EnglishSad;
                        Nature=QuotesUtils.EnglishNature;
                        Flowers=QuotesUtils.EnglishFlowers;
                        Festivals=QuotesUtils.EnglishFestivals;
                        Cool=QuotesUtils.EnglishCool;
                        December=QuotesUtils.EnglishDecember;
                        strTopics=QuotesUtils.EnglishCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    case "French":
                        Love=QuotesUtils.FrenchLove;
                        Friendship=QuotesUtils.FrenchFriendship;
                        Romantic=QuotesUtils.FrenchRomantic;
                        Rain=QuotesUtils.FrenchRain;
                        Sad=QuotesUtils.FrenchSad;
                        Nature=QuotesUtils.FrenchNature;
                        Flowers=QuotesUtils.FrenchFlowers;
                        Festivals=QuotesUtils.FrenchFestivals;
                        Cool=QuotesUtils.FrenchCool;
                        December=QuotesUtils.FrenchDecember;
                        strTopics=QuotesUtils.FrenchCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    // German here means the QuotesUtils German arrays; once any language has been
                    // chosen, the fields no longer point at the initializer arrays.
                    case "German":
                        Love=QuotesUtils.GermanLove;
                        Friendship=QuotesUtils.GermanFriendship;
                        Romantic=QuotesUtils.GermanRomantic;
                        Rain=QuotesUtils.GermanRain;
                        Sad=QuotesUtils.GermanSad;
                        Nature=QuotesUtils.GermanNature;
                        Flowers=QuotesUtils.GermanFlowers;
                        Festivals=QuotesUtils.GermanFestivals;
                        Cool=QuotesUtils.GermanCool;
                        December=QuotesUtils.GermanDecember;
                        strTopics=QuotesUtils.GermanCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    case "Gujarati":
                        Love=QuotesUtils.GujaratiLove;
                        Friendship=QuotesUtils.GujaratiFriendship;
                        Romantic=QuotesUtils.GujaratiRomantic;
                        Rain=QuotesUtils.GujaratiRain;
                        Sad=QuotesUtils.GujaratiSad;
                        Nature=QuotesUtils.GujaratiNature;
                        Flowers=QuotesUtils.GujaratiFlowers;
                        Festivals=QuotesUtils.GujaratiFestivals;
                        Cool=QuotesUtils.GujaratiCool;
                        December=QuotesUtils.GujaratiDecember;
                        strTopics=QuotesUtils.GujaratiCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Hebrew":
                        Love=QuotesUtils.HebrewLove;
                        Friendship=QuotesUtils.HebrewFriendship;
                        Romantic=QuotesUtils.HebrewRomantic;
                        Rain=QuotesUtils.HebrewRain;
                        Sad=QuotesUtils.HebrewSad;
                        Nature=QuotesUtils.HebrewNature;
                        Flowers=QuotesUtils.HebrewFlowers;
                        Festivals=QuotesUtils.HebrewFestivals;
                        Cool=QuotesUtils.HebrewCool;
                        December=QuotesUtils.HebrewDecember;
                        strTopics=QuotesUtils.HebrewCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    case "Indonesian":
                        Love=QuotesUtils.IndonesianLove;
                        Friendship=QuotesUtils.IndonesianFriendship;
                        Romantic=QuotesUtils.IndonesianRomantic;
                        Rain=QuotesUtils.IndonesianRain;
                        Sad=QuotesUtils.IndonesianSad;
                        Nature=QuotesUtils.IndonesianNature;
                        Flowers=QuotesUtils.IndonesianFlowers;
                        Festivals=QuotesUtils.IndonesianFestivals;
                        Cool=QuotesUtils.IndonesianCool;
                        December=QuotesUtils.IndonesianDecember;
                        strTopics=QuotesUtils.IndonesianCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Japanese":
                        Love=QuotesUtils.JapaneseLove;
                        Friendship=QuotesUtils.JapaneseFriendship;
                        Romantic=QuotesUtils.JapaneseRomantic;
                        Rain=QuotesUtils.JapaneseRain;
                        Sad=QuotesUtils.JapaneseSad;
                        Nature=QuotesUtils.JapaneseNature;
                        Flowers=QuotesUtils.JapaneseFlowers;
                        Festivals=QuotesUtils.JapaneseFestivals;
                        Cool=QuotesUtils.JapaneseCool;
                        December=QuotesUtils.JapaneseDecember;
                        strTopics=QuotesUtils.JapaneseCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Korean":
                        Love=QuotesUtils.KoreanLove;
                        Friendship=QuotesUtils.KoreanFriendship;
                        Romantic=QuotesUtils.KoreanRomantic;
                        Rain=QuotesUtils.KoreanRain;
                        Sad=QuotesUtils.KoreanSad;
                        Nature=QuotesUtils.KoreanNature;
                        Flowers=QuotesUtils.KoreanFlowers;
                        Festivals=QuotesUtils.KoreanFestivals;
                        Cool=QuotesUtils.KoreanCool;
                        December=QuotesUtils.KoreanDecember;
                        strTopics=QuotesUtils.KoreanCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Chinese":
                        Love=QuotesUtils.ChineseLove;
                        Friendship=QuotesUtils.ChineseFriendship;
                        Romantic=QuotesUtils.ChineseRomantic;
                        Rain=QuotesUtils.ChineseRain;
                        Sad=QuotesUtils.ChineseSad;
                        Nature=QuotesUtils.ChineseNature;
                        Flowers=QuotesUtils.ChineseFlowers;
                        Festivals=QuotesUtils.ChineseFestivals;
                        Cool=QuotesUtils.ChineseCool;
                        December=QuotesUtils.ChineseDecember;
                        strTopics=QuotesUtils.ChineseCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Dutch":
                        Love=QuotesUtils.DutchLove;
                        Friendship=QuotesUtils.DutchFriendship;
                        Romantic=QuotesUtils.DutchRomantic;
                        Rain=QuotesUtils.DutchRain;
                        Sad=QuotesUtils.DutchSad;
                        Nature=QuotesUtils.DutchNature;
                        Flowers=QuotesUtils.DutchFlowers;
                        Festivals=QuotesUtils.DutchFestivals;
                        Cool=QuotesUtils.DutchCool;
                        December=QuotesUtils.DutchDecember;
                        strTopics=QuotesUtils.DutchCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Punjabi":
                        Love=QuotesUtils.PunjabiLove;
                        Friendship=QuotesUtils.PunjabiFriendship;
                        Romantic=QuotesUtils.PunjabiRomantic;
                        Rain=QuotesUtils.PunjabiRain;
                        Sad=QuotesUtils.PunjabiSad;
                        Nature=QuotesUtils.PunjabiNature;
                        Flowers=QuotesUtils.PunjabiFlowers;
                        Festivals=QuotesUtils.PunjabiFestivals;
                        Cool=QuotesUtils.PunjabiCool;
                        December=QuotesUtils.PunjabiDecember;
                        strTopics=QuotesUtils.PunjabiCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Spanish":
                        Love=QuotesUtils.SpanishLove;
                        Friendship=QuotesUtils.SpanishFriendship;
                        Romantic=QuotesUtils.SpanishRomantic;
                        Rain=QuotesUtils.SpanishRain;
                        Sad=QuotesUtils.SpanishSad;
                        Nature=QuotesUtils.SpanishNature;
                        Flowers=QuotesUtils.SpanishFlowers;
                        Festivals=QuotesUtils.SpanishFestivals;
                        Cool=QuotesUtils.SpanishCool;
                        December=QuotesUtils.SpanishDecember;
                        strTopics=QuotesUtils.SpanishCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Portuguese":
                        Love=QuotesUtils.PortugueseLove;
                        Friendship=QuotesUtils.PortugueseFriendship;
                        Romantic=QuotesUtils.PortugueseRomantic;
                        Rain=QuotesUtils.PortugueseRain;
                        Sad=QuotesUtils.PortugueseSad;
                        Nature=QuotesUtils.PortugueseNature;
                        Flowers=QuotesUtils.PortugueseFlowers;
                        Festivals=QuotesUtils.PortugueseFestivals;
                        Cool=QuotesUtils.PortugueseCool;
                        December=QuotesUtils.PortugueseDecember;
                        strTopics=QuotesUtils.PortugueseCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    case "Swedish":
                        Love=QuotesUtils.SwedishLove;
                        Friendship=QuotesUtils.SwedishFriendship;
                        Romantic=QuotesUtils.SwedishRomantic;
                        Rain=QuotesUtils.SwedishRain;
                        Sad=QuotesUtils.SwedishSad;
                        Nature=QuotesUtils.SwedishNature;
                        Flowers=QuotesUtils.SwedishFlowers;
                        Festivals=QuotesUtils.SwedishFestivals;
                        Cool=QuotesUtils.SwedishCool;
                        December=QuotesUtils.SwedishDecember;
                        strTopics=QuotesUtils.SwedishCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Thai":
                        Love=QuotesUtils.ThaiLove;
                        Friendship=QuotesUtils.ThaiFriendship;
                        Romantic=QuotesUtils.ThaiRomantic;
                        Rain=QuotesUtils.ThaiRain;
                        Sad=QuotesUtils.ThaiSad;
                        Nature=QuotesUtils.ThaiNature;
                        Flowers=QuotesUtils.ThaiFlowers;
                        Festivals=QuotesUtils.ThaiFestivals;
                        Cool=QuotesUtils.ThaiCool;
                        December=QuotesUtils.ThaiDecember;
                        strTopics=QuotesUtils.ThaiCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Turkish":
                        Love=QuotesUtils.TurkishLove;
                        Friendship=QuotesUtils.TurkishFriendship;
                        Romantic=QuotesUtils.TurkishRomantic;
                        Rain=QuotesUtils.TurkishRain;
                        Sad=QuotesUtils.TurkishSad;
                        Nature=QuotesUtils.TurkishNature;
                        Flowers=QuotesUtils.TurkishFlowers;
                        Festivals=QuotesUtils.TurkishFestivals;
                        Cool=QuotesUtils.TurkishCool;
                        December=QuotesUtils.TurkishDecember;
                        strTopics=QuotesUtils.TurkishCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Ukrainian":
                        Love=QuotesUtils.UkrainianLove;
                        Friendship=QuotesUtils.UkrainianFriendship;
                        Romantic=QuotesUtils.UkrainianRomantic;
                        Rain=QuotesUtils.UkrainianRain;
                        Sad=QuotesUtils.UkrainianSad;
                        Nature=QuotesUtils.UkrainianNature;
                        Flowers=QuotesUtils.UkrainianFlowers;
                        Festivals=QuotesUtils.UkrainianFestivals;
                        Cool=QuotesUtils.UkrainianCool;
                        December=QuotesUtils.UkrainianDecember;
                        strTopics=QuotesUtils.UkrainianCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    case "Urdu":
                        Love=QuotesUtils.UrduLove;
                        Friendship=QuotesUtils.UrduFriendship;
                        Romantic=QuotesUtils.UrduRomantic;
                        Rain=QuotesUtils.UrduRain;
                        Sad=QuotesUtils.UrduSad;
                        Nature=QuotesUtils.UrduNature;
                        Flowers=QuotesUtils.UrduFlowers;
                        Festivals=QuotesUtils.UrduFestivals;
                        Cool=QuotesUtils.UrduCool;
                        December=QuotesUtils.UrduDecember;
                        strTopics=QuotesUtils.UrduCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Bulgarian":
                        Love=QuotesUtils.BulgarianLove;
                        Friendship=QuotesUtils.BulgarianFriendship;
                        Romantic=QuotesUtils.BulgarianRomantic;
                        Rain=QuotesUtils.BulgarianRain;
                        Sad=QuotesUtils.BulgarianSad;
                        Nature=QuotesUtils.BulgarianNature;
                        Flowers=QuotesUtils.BulgarianFlowers;
                        Festivals=QuotesUtils.BulgarianFestivals;
                        Cool=QuotesUtils.BulgarianCool;
                        December=QuotesUtils.BulgarianDecember;
                        strTopics=QuotesUtils.BulgarianCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Burmese":
                        Love=QuotesUtils.BurmeseLove;
                        Friendship=QuotesUtils.BurmeseFriendship;
                        Romantic=QuotesUtils.BurmeseRomantic;
                        Rain=QuotesUtils.BurmeseRain;
                        Sad=QuotesUtils.BurmeseSad;
                        Nature=QuotesUtils.BurmeseNature;
                        Flowers=QuotesUtils.BurmeseFlowers;
                        Festivals=QuotesUtils.BurmeseFestivals;
                        Cool=QuotesUtils.BurmeseCool;
                        December=QuotesUtils.BurmeseDecember;
                        strTopics=QuotesUtils.BurmeseCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Khmer":
                        Love=QuotesUtils.KhmerLove;
                        Friendship=QuotesUtils.KhmerFriendship;
                        Romantic=QuotesUtils.KhmerRomantic;
                        Rain=QuotesUtils.KhmerRain;
                        Sad=QuotesUtils.KhmerSad;
                        Nature=QuotesUtils.KhmerNature;
                        Flowers=QuotesUtils.KhmerFlowers;
                        Festivals=QuotesUtils.KhmerFestivals;
                        Cool=QuotesUtils.KhmerCool;
                        December=QuotesUtils.KhmerDecember;
                        strTopics=QuotesUtils.KhmerCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    case "Nepali":
                        Love=QuotesUtils.NepaliLove;
                        Friendship=QuotesUtils.NepaliFriendship;
                        Romantic=QuotesUtils.NepaliRomantic;
                        Rain=QuotesUtils.NepaliRain;
                        Sad=QuotesUtils.NepaliSad;
                        Nature=QuotesUtils.NepaliNature;
                        Flowers=QuotesUtils.NepaliFlowers;
                        Festivals=QuotesUtils.NepaliFestivals;
                        Cool=QuotesUtils.NepaliCool;
                        December=QuotesUtils.NepaliDecember;
                        strTopics=QuotesUtils.NepaliCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    case "Arabic":
                        Love=QuotesUtils.ArabicLove;
                        Friendship=QuotesUtils.ArabicFriendship;
                        Romantic=QuotesUtils.ArabicRomantic;
                        Rain=QuotesUtils.ArabicRain;
                        Sad=QuotesUtils.ArabicSad;
                        Nature=QuotesUtils.ArabicNature;
                        Flowers=QuotesUtils.ArabicFlowers;
                        Festivals=QuotesUtils.ArabicFestivals;
                        Cool=QuotesUtils.ArabicCool;
                        December=QuotesUtils.ArabicDecember;
                        strTopics=QuotesUtils.ArabicCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Persian":
                        Love=QuotesUtils.PersianLove;
                        Friendship=QuotesUtils.PersianFriendship;
                        Romantic=QuotesUtils.PersianRomantic;
                        Rain=QuotesUtils.PersianRain;
                        Sad=QuotesUtils.PersianSad;
                        Nature=QuotesUtils.PersianNature;
                        Flowers=QuotesUtils.PersianFlowers;
                        Festivals=QuotesUtils.PersianFestivals;
                        Cool=QuotesUtils.PersianCool;
                        December=QuotesUtils.PersianDecember;
                        strTopics=QuotesUtils.PersianCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    case "Vietnamese":
                        Love=QuotesUtils.VietnameseLove;
                        Friendship=QuotesUtils.VietnameseFriendship;
                        Romantic=QuotesUtils.VietnameseRomantic;
                        Rain=QuotesUtils.VietnameseRain;
                        Sad=QuotesUtils.VietnameseSad;
                        Nature=QuotesUtils.VietnameseNature;
                        Flowers=QuotesUtils.VietnameseFlowers;
                        Festivals=QuotesUtils.VietnameseFestivals;
                        Cool=QuotesUtils.VietnameseCool;
                        December=QuotesUtils.VietnameseDecember;
                        strTopics=QuotesUtils.VietnameseCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Finnish":
                        Love=QuotesUtils.FinnishLove;
                        Friendship=QuotesUtils.FinnishFriendship;
                        Romantic=QuotesUtils.FinnishRomantic;
                        Rain=QuotesUtils.FinnishRain;
                        Sad=QuotesUtils.FinnishSad;
                        Nature=QuotesUtils.FinnishNature;
                        Flowers=QuotesUtils.FinnishFlowers;
                        Festivals=QuotesUtils.FinnishFestivals;
                        Cool=QuotesUtils.FinnishCool;
                        December=QuotesUtils.FinnishDecember;
                        strTopics=QuotesUtils.FinnishCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Filipino":
                        Love=QuotesUtils.FilipinoLove;
                        Friendship=QuotesUtils.FilipinoFriendship;
                        Romantic=QuotesUtils.FilipinoRomantic;
                        Rain=QuotesUtils.FilipinoRain;
                        Sad=QuotesUtils.FilipinoSad;
                        Nature=QuotesUtils.FilipinoNature;
                        Flowers=QuotesUtils.FilipinoFlowers;
                        Festivals=QuotesUtils.FilipinoFestivals;
                        Cool=QuotesUtils.FilipinoCool;
                        December=QuotesUtils.FilipinoDecember;
                        strTopics=QuotesUtils.FilipinoCategory;
                        adapter.notifyDataSetChanged();
                        break;

                    case "Armenian":
                        Love=QuotesUtils.ArmenianLove;
                        Friendship=QuotesUtils.ArmenianFriendship;
                        Romantic=QuotesUtils.ArmenianRomantic;
                        Rain=QuotesUtils.ArmenianRain;
                        Sad=QuotesUtils.ArmenianSad;
                        Nature=QuotesUtils.ArmenianNature;
                        Flowers=QuotesUtils.ArmenianFlowers;
                        Festivals=QuotesUtils.ArmenianFestivals;
                        Cool=QuotesUtils.ArmenianCool;
                        December=QuotesUtils.ArmenianDecember;
                        strTopics=QuotesUtils.ArmenianCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    case "Amharic":
                        Love=QuotesUtils.AmharicLove;
                        Friendship=QuotesUtils.AmharicFriendship;
                        Romantic=QuotesUtils.AmharicRomantic;
                        Rain=QuotesUtils.AmharicRain;
                        Sad=QuotesUtils.AmharicSad;
                        Nature=QuotesUtils.AmharicNature;
                        Flowers=QuotesUtils.AmharicFlowers;
                        Festivals=QuotesUtils.AmharicFestivals;
                        Cool=QuotesUtils.AmharicCool;
                        December=QuotesUtils.AmharicDecember;
                        strTopics=QuotesUtils.AmharicCategory;
                        adapter.notifyDataSetChanged();
                        break;
                    // Reached only by a label with no case; strTopics and the quote fields keep
                    // their previous arrays, and the rows are refilled below from the unchanged
                    // topic names.
                    default:
                        break;
                }
                // The topic rows show Imagelist, so the chosen language's names go there; the
                // notifyDataSetChanged above rebinds the rows at the next layout pass.
                Imagelist.clear();
                // Only Imagelist is refilled here and CheckList is left unchanged. Row k therefore
                // takes the name strTopics[k], and the flags still follow the rows that were
                // listed before.
                Collections.addAll(Imagelist, strTopics);
            }

            // No action is needed when nothing is selected; the previous language arrays simply
            // stay in use.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Called by both adapters. ischecked is unused; the branch comes from CheckList at the tapped
     * position, with true for a topic row and false for a quote row. A topic tap turns the list
     * into that topic's quotes, and a quote tap looks up the text by tag and position and
     * finishes.
     */
    @Override
    public void onItemClick(int ItemPosition, View view, String tag, boolean ischecked) {
        // This reads the flag list as it stands before the rebuild below, so the tapped row's own
        // flag decides the level.
        if (CheckList.get(ItemPosition)) {
            PoetryClick_Adapter clickAdapter = null;
            // While quotes are shown the topic adapter field stays null; a fresh one is assigned
            // only when Back returns to the topics.
            adapter=null;
            // Hiding the spinner row prevents a language change while a quote list is on screen.
            RelLanguge.setVisibility(View.GONE);
            // Uses the possibly localized topic name, which differs from "Categories" and so marks
            // the quote level for both Back paths.
            TextMain_Tv.setText(strTopics[ItemPosition]);
            // Both lists are emptied before the refill, so they end up holding only the chosen
            // topic's quotes, each flagged false.
            Imagelist.clear();
            CheckList.clear();

            // The tapped position selects the topic by index. For example, a tap on row 3 fills
            // the list from Rain, the fourth array, and passes the tag "Rain".
            switch (ItemPosition){
                case 0:
                    // Quotes are appended in array order, so quote row k shows Love[k]; the second
                    // branch of this method depends on that when it reads Love[ItemPosition].
                    for (String xlove : Love) {
                        Imagelist.add(xlove);
                        // false marks a quote row, so the next tap in this list goes to the
                        // selection branch.
                        CheckList.add(false);
                    }
                    // The tag is a fixed English name whatever the language; the second switch
                    // matches on these exact strings to pick the array again.
                    clickAdapter = new PoetryClick_Adapter(MainPoetry_Activity.this, Imagelist, CheckList,"Love");

                    break;
                case 1:
                    for (String xFriendship : Friendship) {
                        Imagelist.add(xFriendship);
                        CheckList.add(false);
                    }
                    clickAdapter = new PoetryClick_Adapter(MainPoetry_Activity.this, Imagelist, CheckList,"Friendship");

                    break;
                case 2:
                    for (String xRomantic : Romantic) {
                        Imagelist.add(xRomantic);
                        CheckList.add(false);
                    }
                    clickAdapter = new PoetryClick_Adapter(MainPoetry_Activity.this, Imagelist, CheckList,"Romantic");

                    break;
                case 3:
                    for (String xRain : Rain) {
                        Imagelist.add(xRain);
                        CheckList.add(false);
                    }
                    clickAdapter = new PoetryClick_Adapter(MainPoetry_Activity.this, Imagelist, CheckList,"Rain");

                    break;
                case 4:
                    for (String xSad : Sad) {
                        Imagelist.add(xSad);
                        CheckList.add(false);
                    }
                    clickAdapter = new PoetryClick_Adapter(MainPoetry_Activity.this, Imagelist, CheckList,"Sad");

                    break;
                case 5:
                    for (String xNature : Nature) {
                        Imagelist.add(xNature);
                        CheckList.add(false);
                    }
                    clickAdapter = new PoetryClick_Adapter(MainPoetry_Activity.this, Imagelist, CheckList,"Nature");

                    break;
                case 6:
                    for (String xFlowers : Flowers) {
                        Imagelist.add(xFlowers);
                        CheckList.add(false);
                    }
                    clickAdapter = new PoetryClick_Adapter(MainPoetry_Activity.this, Imagelist, CheckList,"Flowers");

                    break;
                case 7:
                    for (String xFestivals : Festivals) {
                        Imagelist.add(xFestivals);
                        CheckList.add(false);
                    }
                    clickAdapter = new PoetryClick_Adapter(MainPoetry_Activity.this, Imagelist, CheckList,"Festivals");

                    break;
                case 8:
                    for (String xCool : Cool) {
                        Imagelist.add(xCool);
                        CheckList.add(false);
                    }
                    clickAdapter = new PoetryClick_Adapter(MainPoetry_Activity.this, Imagelist, CheckList,"Cool");

                    break;
                case 9:
                    for (String xDecember : December) {
                        Imagelist.add(xDecember);
                        CheckList.add(false);
                    }
                    clickAdapter = new PoetryClick_Adapter(MainPoetry_Activity.this, Imagelist, CheckList,"December");

                    break;
                default:
                    break;
            }
            // Registers this activity for quote taps; the adapter passes the tag given to its
            // constructor back with each tap.
            clickAdapter.setonRecycleViewItemClickListnerFiles(MainPoetry_Activity.this);
            // Swapping adapters instead of notifying the old one keeps the topic and quote row
            // types in separate adapter classes.
            RecyclerList.setAdapter(clickAdapter);
        }else{
            // The fallback colour is written only if the dialog never reported a pick in this
            // activity, so a colour chosen earlier is left in place.
            if(colorPicked==0){
                // Color.parseColor reads this string as #AARRGGBB, so the fallback is fully
                // opaque.
                FontText_Activity.color= Color.parseColor("#ffff000f");

            }
            // The tag names the array and ItemPosition indexes it. For example, tag "Sad" with
            // position 2 yields Sad[2], the third quote listed, because the rows were added in
            // array order. An unknown tag leaves txt as it was.
            switch (tag){
                case "Love":
                    // The field is read at tap time, so if a language had been switched since the
                    // list was built, the text would come from the newer array.
                    txt=Love[ItemPosition];
                    break;

                case "Friendship":
                    txt=Friendship[ItemPosition];
                    break;

                case "Romantic":
                    txt=Romantic[ItemPosition];
                    break;
                case "Rain":
                    txt=Rain[ItemPosition];
                    break;
                case "Sad":
                    txt=Sad[ItemPosition];
                    break;
                case "Nature":
                    txt=Nature[ItemPosition];
                    break;
                case "Flowers":
                    txt=Flowers[ItemPosition];
                    break;
                case "Festivals":
                    txt=Festivals[ItemPosition];
                    break;

                case "Cool":
                    txt=Cool[ItemPosition];
                    break;

                case "December":
                    txt=December[ItemPosition];
                    break;
                // No matching tag leaves txt untouched, and the activity still finishes with
                // RESULT_OK below.
                default:
                    break;
            }
            // Like the cancel path, this Intent carries no extras; the quote is passed only
            // through the static txt, which has already been set above.
            setResult(Activity.RESULT_OK, new Intent());
            // Ends the activity straight after a quote tap; there is no confirmation step.
            finish();
        }
    }

    /**
     * Clears the keep-screen-on flag once the activity is no longer in the foreground. onResume is
     * not overridden, so the flag is not added back on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Clears the flag again before the activity becomes invisible; clearing a flag that is already
     * clear has no effect.
     */
    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    /**
     * The last clear of the flag, done before super.onDestroy releases the activity.
     */
    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    /**
     * Same two-level logic as the Back button: at the topic level it clears txt and cancels,
     * otherwise it rebuilds the topic list. Changes to one path need matching changes to the
     * other.
     */
    @Override
    public void onBackPressed() {
        // Only the title text tells the levels apart; no separate mode field exists.
        if(TextMain_Tv.getText().toString().equalsIgnoreCase("Categories")) {
            txt="";
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }else{
            // Resetting the title first is what makes the next Back press take the cancel branch
            // above.
            TextMain_Tv.setText("Categories");
            Imagelist.clear();
            CheckList.clear();
            // Ten topic rows, each flagged true, are rebuilt from strTopics as it is now, so after
            // a language switch the localized names appear.
            for(String strtopic:strTopics){
                Imagelist.add(strtopic);
                CheckList.add(true);
            }
            adapter =null;
            // A new topic adapter is built because onItemClick set the field to null when it
            // opened the quote list.
            adapter = new Poetry_Adapter(MainPoetry_Activity.this, Imagelist,CheckList);
            adapter.setonRecycleViewItemClickListnerFiles(MainPoetry_Activity.this);
            RecyclerList.setAdapter(adapter);
            // Shows the language spinner again so the language can be changed at the topic level.
            RelLanguge.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Static accessor for the last selected quote. It returns null if nothing was ever assigned in
     * the process, "" after a cancel, and otherwise the quote chosen by the most recent RESULT_OK
     * finish. The value persists across later launches of this activity until one of them
     * overwrites it.
     */
    public static String getShayari() {
        return txt;
    }
}
