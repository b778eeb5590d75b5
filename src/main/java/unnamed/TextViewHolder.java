/*
 * Recycler row holder whose item view is binding.textView. A long-click handler built from the
 * adapter and this holder is set on binding.content, and text starts empty rather than null.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder whose action view reacts to long clicks.
 */
public final class TextViewHolder extends RecyclerView.ViewHolder {

    public final NetworkHolder binding;
    public String text;

    public TextViewHolder(LogAdapter adapter, NetworkHolder binding) {
        super((TextView) binding.textView);
        this.binding = binding;
        this.text = "";
        ((TextView) binding.content)
                .setOnLongClickListener(new LongClickHandler(adapter, this));
    }
}
