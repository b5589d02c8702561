/*
 * Builds a palette of color swatches. For every integer color in list, it decodes the same PNG
 * asset, tints a mutable copy with that color and shows the result in the row_color layout. A
 * parallel Boolean list decides whether the selection marker imgSelect is hidden (true) or shown
 * (false). That list must be at least as long as the color list, which sets the item count. Taps
 * on a swatch go to one RecyclerViewItemClickListener with the bind-time position, an empty name
 * and true.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.R;

public class RecyclerColor_Adapter extends RecyclerView.Adapter<RecyclerColor_Adapter.ViewHolderList1> {

    RecyclerViewItemClickListener listener = null;
    Context context;
    List<Integer> list = new ArrayList<Integer>();
    /**
     * Indexed by the same position as list; a true entry hides the selection marker.
     */
    List<Boolean> listClick = new ArrayList<Boolean>();

    public RecyclerColor_Adapter(Context context, List<Integer> list, List<Boolean> listClick) {
        this.listClick = listClick;
        this.context = context;
        this.list = list;
    }

    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_view;
        ImageView imgSelect;

        public ViewHolderList1(@NonNull View itemView) {
            super(itemView);
            img_view = itemView.findViewById(R.id.color_Iv);
            imgSelect = itemView.findViewById(R.id.imgSelect);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    @NonNull
    @Override
    public ViewHolderList1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_color, parent, false);
        return new ViewHolderList1(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderList1 holder, int position) {
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams parm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Swatch size is a tenth of the screen width by a tenth of the screen height, e.g. a
        // 1080x2340 pixel screen gives 108x234.
        parm.width = displaymetrics.widthPixels / 10;
        parm.height = displaymetrics.heightPixels / 10;

        holder.img_view.setLayoutParams(parm);

        holder.img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, v, "", true);
                }
            }
        });

        // The asset is opened and decoded again on every bind; try-with-resources closes the
        // stream even if decoding fails.
        try (InputStream in = context.getAssets().open("1_color-for-change.png")) {
            Bitmap original = BitmapFactory.decodeStream(in);
            // Canvas needs a mutable bitmap and a decoded bitmap is immutable by default, so the
            // tint is applied to this ARGB_8888 copy.
            Bitmap darken = original.copy(Bitmap.Config.ARGB_8888, true);

            darken = tintImage(darken, this.list.get(position));
            holder.img_view.setImageBitmap(darken);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (listClick.get(position)) {

            parm.width = displaymetrics.widthPixels / 10;
            parm.height = displaymetrics.heightPixels / 10;
            holder.imgSelect.setVisibility(View.INVISIBLE);
            holder.img_view.setLayoutParams(parm);
        } else {
            parm.width = displaymetrics.widthPixels / 10;
            parm.height = displaymetrics.heightPixels / 10;
            holder.imgSelect.setVisibility(View.VISIBLE);
            holder.img_view.setLayoutParams(parm);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Draws the bitmap onto itself through a LightingColorFilter. The filter scales each RGB
     * channel by the matching channel of the top-left pixel (out of 255), adds the channel of
     * color and clamps the result at 255. The same bitmap object is returned. For example, if the
     * top-left pixel is white, channels are unchanged before color is added. The bitmap must be
     * mutable and at least 1x1.
     */
    public static Bitmap tintImage(Bitmap bitmap, int color) {
        Paint paint = new Paint();
        Canvas canvas = new Canvas(bitmap);
        int pixel = bitmap.getPixel(0, 0);

        paint.setColorFilter(new LightingColorFilter(pixel, color));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmap;
    }
}
