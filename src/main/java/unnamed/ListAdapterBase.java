package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/**
 * RecyclerView adapter whose rows bind through the payload form of onBindViewHolder; a bind
 * without payloads passes an empty list.
 */
public abstract class ListAdapterBase extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }
}
