/*
 * Binds a RecyclerView of 40 dp square category tiles, one per Wallpapermodel, loading each
 * entry's path into the tile image through Glide with a placeholder. The caller supplies the model
 * list plus two Boolean lists indexed by the same positions; they are kept by reference and read
 * on each bind to set the progress spinner. Tapping a tile's image reports its position, view and
 * path to the listener set through setonRecycleViewItemClickListnerFiles; without one, taps do
 * nothing.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.R;
import social.mediabanner.designer.utils.Wallpapermodel;

public class AplhabetCategoryListAdapter extends RecyclerView.Adapter<AplhabetCategoryListAdapter.ViewHolderList1> {

    /**
     * Stays null until setonRecycleViewItemClickListnerFiles is called, and the tap handler checks
     * for that.
     */
    RecyclerViewItemClickListener listener = null;
    List<Wallpapermodel> list = new ArrayList<>();
    /**
     * Read by position during binding, so it needs an entry for every index of list or binding
     * throws IndexOutOfBoundsException.
     */
    List<Boolean> ImageListClick = new ArrayList<>();
    List<Boolean> isClicked = new ArrayList<>();
    List<Integer> listrandoms = new ArrayList<>();
    Context context;
    private int width;
    private int height;
    private RequestOptions requestOptions;

    /**
     * The lists are stored as passed, so the caller and the adapter share them.
     */
    public AplhabetCategoryListAdapter(Context context, List<Wallpapermodel> list, List<Boolean> ImageListClick, List<Boolean> isClicked
                       ) {
        this.context = context;
        this.list = list;
        this.ImageListClick = ImageListClick;
        this.isClicked = isClicked;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = context.getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        // Half the screen width, the height 90 px more: a 720 px wide screen gives 360 by 450.
        width = deviceWidth / 2;
        height = width + 90;
        requestOptions = new RequestOptions();
        // Glide shows this drawable in the tile while the real image loads.
        requestOptions = requestOptions.placeholder(R.drawable.image_thumb);

    }

    @Override
    public ViewHolderList1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_alphacategory, parent, false);
        return new ViewHolderList1(view1);
    }

    @Override
    public void onBindViewHolder(final ViewHolderList1 holder, final int position) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = context.getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        // The path and the bind-time position are captured for the tap handler below.
        final String item = list.get(position).getPath();
        holder.ImgAlphaCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, v, item, false);
                }
            }
        });

        Resources r = Resources.getSystem();
        // dp values are converted with the system's display metrics; at density 3.0, 40 dp gives
        // 120.0 and the int cast keeps 120 px.
        float grids5 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics());
        float grids4 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, r.getDisplayMetrics());
        float grids3 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, r.getDisplayMetrics());

        // Each category tile is sized to a 40 dp square with no margins.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams((int) grids3, (int) grids3);
        relativeParams.setMargins(0, 0, 0, 0);

            // Both branches issue the same Uri-based Glide load; isIsfromassets only affects the
            // spinner.
            if (list.get(position).isIsfromassets()) {
                Glide.with(context).load(Uri.parse(item)).apply(requestOptions).into(holder.ImgAlphaCategory);
            } else {
                Glide.with(context).load(Uri.parse(item)).apply(requestOptions).into(holder.ImgAlphaCategory);

            }

        holder.ImgAlphaCategory.setLayoutParams(relativeParams);
        holder.ImgAlphaCategory.setScaleType(ImageView.ScaleType.FIT_CENTER);


            // An unclicked entry that is not from assets shows the spinner; a clicked entry hides
            // it.
            if (!ImageListClick.get(position)) {
                if (!list.get(position).isIsfromassets()) {

                    holder.progressBar.setVisibility(View.VISIBLE);
                }
            } else {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }



            if (!isClicked.get(position)) {
                holder.ImgSelected.setVisibility(View.GONE);
            } else {
                holder.ImgSelected.setVisibility(View.GONE);
            }

    }


    @Override
    public int getItemCount() {
        // One tile per model entry.
        return list.size();

    }


    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listnerFiles) {
        this.listener = listnerFiles;
    }


    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ImgSelected, ImgAlphaCategory;
        private final RelativeLayout llLatest;
        ProgressBar progressBar;

        public ViewHolderList1(View itemView) {
            super(itemView);
            llLatest = (RelativeLayout) itemView.findViewById(R.id.llLatest);
            ImgSelected = (ImageView) itemView.findViewById(R.id.ImgSelected);
            ImgAlphaCategory = (ImageView) itemView.findViewById(R.id.ImgAlphaCategory);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            // The item view's own click handler is empty; the image view's listener from
            // onBindViewHolder carries the real tap handling.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
        }
    }
}
