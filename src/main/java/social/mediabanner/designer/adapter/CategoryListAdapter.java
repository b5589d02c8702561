/*
 * Lists categories as rows with a sentence-cased name, colored by a per-position selection flag,
 * and reports a tap on a row to a registered listener. The caller's category list is kept by
 * reference and is the one counted and bound. A copy made at construction backs filter, which
 * rebuilds that shared list in place and refreshes all rows. Two Boolean lists passed in are read
 * at the same positions as the categories, so each needs at least as many entries.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import social.mediabanner.designer.R;
import social.mediabanner.designer.utils.CategoryModule;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolderList1> {
    /**
     * Remains null until setonRecycleViewItemClickListnerFiles is called, and taps do nothing
     * while it is null.
     */
    RecyclerViewItemClickListener listener = null;
    Context context;
    private int width;
    private int height;
    private RequestOptions requestOptions;
    /**
     * This is the caller's own list, so filter changes it for the caller too, and getItemCount
     * follows its current size.
     */
    List<CategoryModule> list = new ArrayList<>();
    /**
     * Holds every category present at construction. filter rebuilds list only from these, so later
     * additions to list are lost at the next filter call.
     */
    List<CategoryModule> listsearch;
    /**
     * Read by position during binding, where a true entry hides the row's progress bar.
     */
    List<Boolean> ImageListClick = new ArrayList<>();
    /**
     * Read by position during binding to pick the text color and icon tint.
     */
    List<Boolean> isClicked = new ArrayList<>();
    List<Integer> listrandoms = new ArrayList<>();
    public CategoryListAdapter(Context context, List<CategoryModule> list, List<Boolean> ImageListClick, List<Boolean> isClicked) {
        this.context = context;
        this.list = list;
        this.ImageListClick = ImageListClick;
        this.isClicked = isClicked;
        listsearch = new ArrayList<>();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeigth = dm.heightPixels;

        // Half the screen width, with the height 90 pixels more, so a 720-pixel-wide screen gives
        // 360 by 450.
        width = screenWidth / 2;
        height = width + 90;
        requestOptions = new RequestOptions();
        // Glide shows this drawable while an image is loading.
        requestOptions.placeholder(R.drawable.image_thumb);
        // Copies the current entries so that filter can restore them after it has cleared list.
        listsearch.addAll(list);



    }

    @Override
    public ViewHolderList1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_categorylist, parent, false);
        return new ViewHolderList1(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderList1 holder, final int position) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeigth = dm.heightPixels;


        // Captured per bind, so a tap reports the name and position from the last binding. The
        // full refresh in filter rebinds rows so these match the filtered list.
        final String item = list.get(position).getCategoryName();
        holder.llLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, view, item, false);
                }
            }
        });
        // Each dp value becomes pixels by multiplying by the system density; for example, 46dp at
        // density 3.0 gives 138 pixels before the int cast.
        float dp1 = 70f;
        Resources r = Resources.getSystem();
        float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp1, r.getDisplayMetrics());
        float dp2 = 46f;
        float px2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp2, r.getDisplayMetrics());
        float dp3 = 48f;
        float px3 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp3, r.getDisplayMetrics());
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((int) px3, (int) px3);
        params1.setMargins(3, 3, 3, 3);
        String categoryName = list.get(position).getCategoryName();
        // The label is shown in sentence case, so "BIRTHDAY PARTY" appears as "Birthday party".
        holder.txtCategoryName.setText(toSentenceCase(categoryName));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) px1, (int) px2);
        params.setMargins(5, 5, 5, 5);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Throws IndexOutOfBoundsException if this flag list holds fewer entries than the category
        // list.
        if (ImageListClick.get(position)) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
        // A row that is not clicked gets the accent color on both text and icon. A clicked row
        // gets black text and a white icon tint.
        if(!isClicked.get(position))
        {
            holder.txtCategoryName.setTextColor(Color.parseColor("#10A4A8"));
            holder.ImgSelected.setColorFilter(Color.parseColor("#10A4A8"));
        }else
        {
            holder.txtCategoryName.setTextColor(Color.parseColor("#000000"));
            holder.ImgSelected.setColorFilter(Color.parseColor("#ffffff"));

        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    // Setter Method
    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ImgSelected;
        TextView txtCategoryName;
        ProgressBar progressBar;
        private final RelativeLayout llLatest;

        public ViewHolderList1(View itemView) {
            super(itemView);
            llLatest = (RelativeLayout) itemView.findViewById(R.id.llLatest);
            txtCategoryName = itemView.findViewById(R.id.txtCategoryName);
            ImgSelected = itemView.findViewById(R.id.ImgSelected);

            progressBar = itemView.findViewById(R.id.progressBar);
            // Row clicks reach this holder's empty handler, and selection is reported only through
            // the listener set on llLatest while binding.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {


        }
    }


    /**
     * Keeps the snapshot entries whose names contain the query, ignoring case in the default
     * locale, so "par" keeps "Party" and "Spare". charText must not be null, and an empty query
     * brings back every snapshot entry.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The shared list is cleared first, so afterwards it holds only the matches, in snapshot
        // order.
        list.clear();
        Log.e("chartext..", "..." + charText.length());
        if (charText.length() == 0) {
            list.addAll(listsearch);
        } else {
            for (CategoryModule category : listsearch) {

                if (category.getCategoryName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    list.add(category);
                }

            }
        }
        // Rebinding every row keeps the click listeners' captured positions in step with the
        // filtered list.
        notifyDataSetChanged();
    }

    // Capitalizes the first letter and each letter following '.', '?' or '!'; lowercases the rest.
    public static String toSentenceCase(String inputString) {
        // An empty input returns "", and a null input throws NullPointerException when length() is
        // called.
        if (inputString.length() == 0) {
            return "";
        }
        char firstChar = inputString.charAt(0);
        String result = Character.toUpperCase(firstChar) + "";
        boolean terminalCharacterEncountered = false;
        char[] terminalCharacters = {'.', '?', '!'};
        // For "wow! ok", 'w' becomes 'W', then "ow!" is lowercased and the '!' sets the flag. The
        // space is kept with the flag still set, 'o' is uppercased and clears it, and 'k' is
        // lowercased, giving "Wow! Ok".
        for (int i = 1; i < inputString.length(); i++) {
            char currentChar = inputString.charAt(i);
            if (terminalCharacterEncountered) {
                if (currentChar == ' ') {
                    result = result + currentChar;
                } else {
                    char currentCharUppercase = Character.toUpperCase(currentChar);
                    result = result + currentCharUppercase;
                    terminalCharacterEncountered = false;
                }
            } else {
                char currentCharLowercase = Character.toLowerCase(currentChar);
                result = result + currentCharLowercase;
            }
            // The flag is set only after the current character has been appended, so a terminal
            // mark changes the case of later characters only.
            for (char terminalCharacter : terminalCharacters) {
                if (currentChar == terminalCharacter) {
                    terminalCharacterEncountered = true;
                    break;
                }
            }
        }
        return result;
    }

}
