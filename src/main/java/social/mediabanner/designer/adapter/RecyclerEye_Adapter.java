/*
 * Shows image URI strings as fixed 60dp square thumbnails in the raw_colorrecycler layout, loading
 * them through the caller's Universal Image Loader. Taps go to one RecyclerViewItemClickListener
 * with the bind-time position, an empty name and false. The BGFlage value passed at construction
 * picks the scaling: 1 stretches the image to fill the square, while any other value clears
 * padding and fits the image inside without cropping. The image view and the imgThumb view always
 * receive the same square size.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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

public class RecyclerEye_Adapter extends RecyclerView.Adapter<RecyclerEye_Adapter.ViewHolderList1> {
    RecyclerViewItemClickListener listener = null;
    Context context;
    ImageLoader imglLoader;
    private int width;
    private int height;

    List<String> list = new ArrayList<>();
    /**
     * Fixed for the adapter's lifetime; only the value 1 is treated specially in onBindViewHolder.
     */
    int BGFlage ;

    public RecyclerEye_Adapter(Context context, List<String> list, ImageLoader imglLoader, int BGFlage) {
        this.context = context;
        this.list = list;
        this.imglLoader = imglLoader;
        this.BGFlage = BGFlage;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        width = screenWidth / 6;
        height = width + 90;

    }

    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView Image_recycler, imgThumb;

        public ViewHolderList1(@NonNull View itemView) {
            super(itemView);
            Image_recycler = itemView.findViewById(R.id.Image_recycler);
            imgThumb = itemView.findViewById(R.id.imgThumb);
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
                    // No item string is sent, so callers identify the tapped thumbnail by position
                    // alone.
                    listener.onItemClick(position, v, "", false);
                }
            }
        });

        String item = this.list.get(position);

        float finalWidth;
        finalWidth = 60;

        // Converts 60dp to pixels using the system display metrics: density 3.0 gives 180, density
        // 1.5 gives 90, and the cast drops any fraction.
        int finalWidth1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, finalWidth, Resources.getSystem().getDisplayMetrics());

       if (BGFlage == 1) {
            // FIT_XY scales width and height independently, so a non-square image is stretched to
            // fill the square.
            RelativeLayout.LayoutParams paramsImage = new RelativeLayout.LayoutParams(finalWidth1, finalWidth1);
            paramsImage.setMargins(0, 0, 0, 0);
            holder.Image_recycler.setLayoutParams(paramsImage);
            // The same params object goes to both views, giving them identical size and zero
            // margins.
            holder.imgThumb.setLayoutParams(paramsImage);
            holder.Image_recycler.setScaleType(ImageView.ScaleType.FIT_XY);

            imglLoader.displayImage(item, holder.Image_recycler);
        } else {
            RelativeLayout.LayoutParams paramsImage = new RelativeLayout.LayoutParams(finalWidth1, finalWidth1);
            paramsImage.setMargins(0, 0, 0, 0);
            holder.Image_recycler.setLayoutParams(paramsImage);
            holder.imgThumb.setLayoutParams(paramsImage);
            holder.Image_recycler.setPadding(0, 0, 0, 0);
            // CENTER_INSIDE keeps the aspect ratio and only shrinks, so a small image stays at its
            // own size, centred in the square.
            holder.Image_recycler.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imglLoader.displayImage(item, holder.Image_recycler);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
