/*
 * Feeds a RecyclerView of small square image tiles, one per Wallpapermodel, loading each entry's
 * path through Glide with a placeholder, except that the last position shows a close icon instead
 * of its image. Two Boolean lists supplied by the caller, indexed by the same positions as the
 * model list, decide whether each tile's progress spinner shows. Taps on a tile image go to the
 * listener registered through setonRecycleViewItemClickListnerFiles, carrying the position, the
 * tapped view and the entry's path.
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

public class AplhabetAdapter extends RecyclerView.Adapter<AplhabetAdapter.ViewHolderList1> {

    /**
     * Null until setonRecycleViewItemClickListnerFiles runs; taps before that are ignored.
     */
    RecyclerViewItemClickListener listener = null;
    List<Wallpapermodel> list = new ArrayList<>();
    /**
     * Per-position flag: false on a non-asset entry shows the progress bar. It must hold at least
     * as many entries as list, or binding throws IndexOutOfBoundsException.
     */
    List<Boolean> ImageListClick = new ArrayList<>();
    List<Boolean> isClicked = new ArrayList<>();
    List<Integer> listrandoms = new ArrayList<>();
    Context context;
    private int width;
    private int height;
    private RequestOptions requestOptions;


    /**
     * The three lists are kept by reference, so changes the caller makes to them show up the next
     * time a row is bound.
     */
    public AplhabetAdapter(Context context, List<Wallpapermodel> list, List<Boolean> ImageListClick, List<Boolean> isClicked ) {
        this.context = context;
        this.list = list;
        this.ImageListClick = ImageListClick;
        this.isClicked = isClicked;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = context.getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        // Half the screen width, with the height 90 px more; a 1080 px wide screen gives 540 by
        // 630.
        width = deviceWidth / 2;
        height = width + 90;
        requestOptions = new RequestOptions();
        // The placeholder fills each tile until Glide finishes loading its image.
        requestOptions = requestOptions.placeholder(R.drawable.image_thumb);

    }

    @Override
    public ViewHolderList1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_alphabate, parent, false);
        return new ViewHolderList1(view1);
    }

    @Override
    public void onBindViewHolder(final ViewHolderList1 holder, final int position) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = context.getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        // The path captured here is handed unchanged to the listener, together with the position
        // from this same bind.
        final String item = list.get(position).getPath();
        holder.ImgAlphabate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, v, item, false);
                }
            }
        });

        Resources r = Resources.getSystem();
        // Converts dp to pixels with the system display metrics; at density 2.0, 40 dp becomes
        // 80.0 and the int cast below yields 80 px.
        float grids5 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics());
        float grids4 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, r.getDisplayMetrics());
        float grids3 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, r.getDisplayMetrics());

        // Every tile is forced to a 40 dp square, whatever size the row layout declares.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams((int) grids3, (int) grids3);
        relativeParams.setMargins(0, 0, 0, 0);
    // The last item is the close button
    if (position == list.size()-1) {
        // The last entry's path is still captured above, so a tap on the close icon passes it to
        // the listener. A load still pending on this recycled view is cancelled first.
        Glide.with(context).clear(holder.ImgAlphabate);
        holder.ImgAlphabate.setImageResource(R.drawable.ic_close_alpha);
    } else {
        // Asset and non-asset paths both go through the same Uri-based Glide request; the asset
        // flag only matters for the progress bar below.
        if (list.get(position).isIsfromassets()) {
            Glide.with(context).load(Uri.parse(item)).apply(requestOptions).into(holder.ImgAlphabate);
        } else {
            Glide.with(context).load(Uri.parse(item)).apply(requestOptions).into(holder.ImgAlphabate);

        }
    }
        holder.ImgAlphabate.setLayoutParams(relativeParams);
        // FIT_CENTER keeps the image's aspect ratio inside the square.
        holder.ImgAlphabate.setScaleType(ImageView.ScaleType.FIT_CENTER);

        if (position != list.size()) {
            // The spinner shows only for an unclicked entry that is not from assets; every other
            // case hides it, so a recycled holder does not keep an old spinner.
            if (!ImageListClick.get(position)) {
                if (!list.get(position).isIsfromassets()) {

                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }
        }

        if (position != list.size()) {
            if (!isClicked.get(position)) {
                holder.ImgSelected.setVisibility(View.GONE);
            } else {
                holder.ImgSelected.setVisibility(View.GONE);
            }
        }
    }




    @Override
    public int getItemCount() {
        // One row per model entry, the final close-icon entry included.
        return list.size();

    }


    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listnerFiles) {
        this.listener = listnerFiles;
    }


    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ImgSelected, ImgAlphabate;
        private final RelativeLayout llLatest;
        ProgressBar progressBar;

        public ViewHolderList1(View itemView) {
            super(itemView);
            llLatest = (RelativeLayout) itemView.findViewById(R.id.llLatest);
            ImgSelected = (ImageView) itemView.findViewById(R.id.ImgSelected);
            ImgAlphabate = (ImageView) itemView.findViewById(R.id.ImgAlphabate);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            // The holder's own onClick does nothing; taps on the image are handled by the listener
            // set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
        }
    }
}
