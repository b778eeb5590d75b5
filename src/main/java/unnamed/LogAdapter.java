/*
 * RecyclerView adapter for log lines. items holds HTML strings, each bound into a single TextView
 * row, and every row uses the one shared textColor. A bind that carries the "color" payload only
 * recolors the row. A full bind stores the string on the holder, parses it as HTML and applies the
 * color.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import vpn.mz.app.br.R;

public final class LogAdapter extends ListAdapterBase {
    public final Function1 errorHandler;
    
    public int textColor;
    
    /**
     * Starts as an empty list so getItemCount works before the first update. The dialog replaces
     * this list as a whole rather than changing it in place.
     */
    public List items = kotlin.collections.EmptyList.INSTANCE;

    
    public LogAdapter(Function1 errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        TextViewHolder h = (TextViewHolder) holder;
        // The partial-bind path skips HTML parsing, which makes a color-only refresh cheap.
        if (payloads.contains("color")) {
            int c = textColor;
            ((TextView) h.binding.content).setTextColor(c);
            return;
        }
        String item = (String) items.get(position);
        int c = textColor;
        h.text = item;
        ((TextView) h.binding.content).setText(Html.fromHtml(item, 63));
        ((TextView) h.binding.content).setTextColor(c);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.item_logger, parent, false);

        // The inflated root is itself the TextView, so it is passed as both the root and the
        // content view of the holder.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            NetworkHolder vb = new NetworkHolder(11, textView, textView);
            return new TextViewHolder(this, vb);
        }

        // When no root view exists, the problem is reported and null is returned.
        ErrorThrower.reportMissingView("rootView");

        return null;
    }
}
