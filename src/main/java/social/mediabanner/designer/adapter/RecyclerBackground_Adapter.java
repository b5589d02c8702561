/*
 * Renders a list of image URI strings as thumbnails in the raw_colorrecycler layout, loading each
 * one through the supplied Universal Image Loader instance. Taps go to a single
 * RecyclerViewItemClickListener along with the tapped item's string. On each bind the image view
 * is resized to the intrinsic size of its background drawable before the load starts, so the
 * thumbnail size comes from the layout resource rather than from the screen.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.R;

public class RecyclerBackground_Adapter extends RecyclerView.Adapter<RecyclerBackground_Adapter.ViewHolderList1> {
    RecyclerViewItemClickListener listener = null;
    Context context;
    /**
     * Loader supplied and owned by the caller; this adapter only calls displayImage on it.
     */
    ImageLoader imglLoader;
    private int width;
    private int height;

    List<String> list = new ArrayList<>();

    public RecyclerBackground_Adapter(Context context, List<String> list, ImageLoader imglLoader) {
        this.context = context;
        this.list = list;
        this.imglLoader = imglLoader;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        width = screenWidth / 6;
        height = width + 90;

    }

    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView Image_recycler;

        public ViewHolderList1(@NonNull View itemView) {
            super(itemView);
            Image_recycler = itemView.findViewById(R.id.Image_recycler);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    @NonNull
    @Override
    public ViewHolderList1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_colorrecycler, parent, false);
        return new ViewHolderList1(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderList1 holder, int position) {

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        holder.Image_recycler.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the item string, read at tap time, together with false for the flag.
                    listener.onItemClick(position, v, RecyclerBackground_Adapter.this.list.get(position), false);
                }
            }
        });

        String item = this.list.get(position);

        int width = holder.Image_recycler.getBackground().getIntrinsicWidth();
        // Requires the Image_recycler view to have a background drawable, otherwise getBackground
        // returns null and this throws. A drawable with no intrinsic size reports -1, which as a
        // layout dimension equals MATCH_PARENT.
        holder.Image_recycler.setLayoutParams(new RelativeLayout.LayoutParams(holder.Image_recycler.getBackground().getIntrinsicWidth(),holder.Image_recycler.getBackground().getIntrinsicHeight()));

        // Hands the URI string to the loader, which fetches and decodes the image off the main
        // thread and then sets it on the view.
        imglLoader.displayImage(item, holder.Image_recycler);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener){
        this.listener = listener;
    }
}
