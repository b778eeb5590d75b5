package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a category header of the config list. */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final SimpleBinding binding;

    public CategoryViewHolder(SimpleBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
