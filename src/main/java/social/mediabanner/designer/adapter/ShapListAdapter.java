/*
 * Binds a list of shape images into a RecyclerView, loading each item's path with Glide into a
 * fixed 60dp square and reporting taps on the image to a registered RecyclerViewItemClickListener.
 * The adapter holds the caller's model list and two parallel Boolean lists by reference, and each
 * bind reads the same position from all three, so the caller must keep them the same length and
 * notify the adapter after changing them. The Boolean lists drive only the progress bar and the
 * selection overlay, and taps are reported only after setonRecycleViewItemClickListnerFiles has
 * been called.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.R;
import social.mediabanner.designer.utils.Wallpapermodel;

public class ShapListAdapter extends RecyclerView.Adapter<ShapListAdapter.ViewHolderList1> {
    Context context;
    List<Wallpapermodel> list = new ArrayList<>();
    /**
     * Per-position flag read on each bind: false keeps the progress bar visible for items not from
     * assets, true hides it.
     */
    List<Boolean> ImageListClick = new ArrayList<>();
    /**
     * Per-position flag: false shows the ImgSelected overlay, true hides it.
     */
    List<Boolean> isClicked = new ArrayList<>();
    List<Integer> listrandoms = new ArrayList<>();
    /**
     * Stays null until setonRecycleViewItemClickListnerFiles is called, and taps are ignored while
     * it is null.
     */
    RecyclerViewItemClickListener listener = null;
    private int width, height;
    /**
     * Built once and shared by every bind so Glide shows the image_thumb drawable while an image
     * loads.
     */
    private RequestOptions requestOptions;

    /**
     * Keeps the given lists themselves, not copies, so changes the caller makes later show up on
     * the next bind.
     */
    public ShapListAdapter(Context context, List<Wallpapermodel> list, List<Boolean> imageListClick, List<Boolean> isClicked) {
        this.context = context;
        this.list = list;
        this.ImageListClick = imageListClick;
        this.isClicked = isClicked;
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        int width1 = displaymetrics.widthPixels;
        int height1 = displaymetrics.heightPixels;
        width = width1 / 2;
        height = width + 90;

        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.image_thumb);
    }

    @NonNull
    @Override
    public ShapListAdapter.ViewHolderList1 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself, while the
        // parent still lets the row's layout params be resolved.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_shaplist, viewGroup, false);

        return new ShapListAdapter.ViewHolderList1(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderList1 holder, final int position) {

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();

        // Read once per bind; the click listener below captures this path and the bind-time
        // position, so a tap reports the values current when the row was last bound.
        final String itemPath = list.get(position).getPath();


        holder.ImgShapList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fourth argument is always false from this adapter.
                if (listener != null) listener.onItemClick(position, view, itemPath, false);
            }
        });
        Resources r = Resources.getSystem();

        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, r.getDisplayMetrics());
        float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, r.getDisplayMetrics());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) px, (int) px1);
        params.setMargins(3, 3, 3, 3);

        // Both branches parse the path as a URI and load it with the shared placeholder options,
        // so asset and non-asset items load the same way.
        if (list.get(position).isIsfromassets()) {
            Glide.with(context)
                    .load(Uri.parse(itemPath))
                    .apply(requestOptions)
                    .into(holder.ImgShapList)
            ;
        } else {
            Glide.with(context)
                    .load(Uri.parse(itemPath))
                    .apply(requestOptions)
                    .into(holder.ImgShapList);
        }


        // 60dp converted with the system display metrics; at density 2.0 this is 120 px, giving a
        // 120 x 120 square.
        float pxS = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics());

        int dimension = (int) pxS;
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(dimension, dimension);
        params1.setMargins(0, 0, 0, 0);
        // Both images get this one centred square, so the selection overlay covers the shape
        // exactly.
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.ImgSelected.setLayoutParams(params1);
        holder.ImgShapList.setLayoutParams(params1);
        holder.ImgShapList.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Non-asset items show the progress bar until the caller sets their ImageListClick entry
        // to true; asset items are left unchanged in this branch.
        if (!ImageListClick.get(position)) {

            if (!list.get(position).isIsfromassets()) {
                holder.progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
        // The overlay is shown when isClicked is false and hidden when it is true.
        if (!isClicked.get(position)) {
            holder.ImgSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ImgSelected.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Only the model list decides the count, so each Boolean list needs at least this many
        // entries or get(position) throws IndexOutOfBoundsException.
        return list.size();
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener) {
        this.listener = listener;


    }

    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RelativeLayout llLatest;
        ImageView ImgShapList, ImgSelected;
        ProgressBar progressBar;

        /**
         * Looks the views up once per holder so later binds reuse them instead of searching the
         * layout again.
         */
        public ViewHolderList1(@NonNull View itemView) {
            super(itemView);
            llLatest = (RelativeLayout) itemView.findViewById(R.id.llLatest);
            ImgShapList = (ImageView) itemView.findViewById(R.id.ImgShapList);
            ImgSelected = (ImageView) itemView.findViewById(R.id.ImgSelected);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }


}
