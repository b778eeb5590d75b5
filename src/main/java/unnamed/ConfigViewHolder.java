package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a config row of the config list. */
public final class ConfigViewHolder extends RecyclerView.ViewHolder {
    public final ConfigItemBinding binding;

    public ConfigViewHolder(ConfigItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
