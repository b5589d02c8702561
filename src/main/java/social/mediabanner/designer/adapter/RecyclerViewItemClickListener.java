/*
 * Callback through which every adapter here reports a tapped row.
 */
package social.mediabanner.designer.adapter;

import android.view.View;

public interface RecyclerViewItemClickListener {

    void onItemClick(int position, View view, String item_name , boolean responseLiveLink);
}
