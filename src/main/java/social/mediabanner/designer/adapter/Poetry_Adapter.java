/*
 * Shows a list of strings as text rows in the list_single layout and reports a tap on a row's text
 * to one RecyclerViewItemClickListener. The callback gets the bind-time position, the tapped view,
 * the string at that position and false for the flag. With no listener set, taps do nothing. The
 * null check runs at tap time, so a listener set after binding still receives clicks.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.R;

public class Poetry_Adapter extends RecyclerView.Adapter<Poetry_Adapter.ViewHolderList1> {
    RecyclerViewItemClickListener listener = null;
    Context context;
    private int width;
    private int height;

    List<String> list = new ArrayList<>();
    List<Boolean> ImageListClick = new ArrayList<>();

    /**
     * Stores the caller's list by reference; changes to it need a notify call before the rows
     * reflect them.
     */
    public Poetry_Adapter(Context context, List<String> list, List<Boolean> ImageListClick) {
        this.context = context;
        this.list = list;
        this.ImageListClick = ImageListClick;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        width = screenWidth / 5;
        height = width + 90;

    }

    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt;

        public ViewHolderList1(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    @NonNull
    @Override
    public ViewHolderList1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single, parent, false);
        return new ViewHolderList1(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderList1 holder, int position) {

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        holder.txt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The name is read from the list when the tap happens, not copied at bind
                    // time.
                    listener.onItemClick(position, v, Poetry_Adapter.this.list.get(position), false);
                }
            }
        });

        // Rows show exactly the strings in list, and getItemCount uses the same list, which keeps
        // position within its bounds.
        holder.txt.setText(this.list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener){
        this.listener = listener;
    }
}
