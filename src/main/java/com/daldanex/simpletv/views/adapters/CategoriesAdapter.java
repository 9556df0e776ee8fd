package com.daldanex.simpletv.views.adapters;

import a.b.iptvplayerbase.Model.xtream.Category;
import a.b.iptvplayerbase.PlayerIptv;
import a.b.iptvplayerbase.Utils.ParentalUtils;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldanex.simpletv.R;
import com.daldanex.simpletv.databinding.ItemCategoryBinding;
import com.daldanex.simpletv.interfaces.CategoriesListListener;
import com.daldanex.simpletv.models.adapters.CategoryItemModel;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Category list: the "All" entry the caller puts first, then the history, favorites and playback
 * entries, then the panel's categories. A click (OK on the remote) selects an entry; a category
 * with adult terms in its name is selected only after the parental password.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {

    /**
     * Sentinel ids that MainActivity.categorySelected handles.
     */
    public static final String ALL_ID = "9999999990";
    public static final String HISTORY_ID = "9999999991";
    public static final String FAVORITES_ID = "9999999992";
    public static final String PLAYBACK_ID = "9999999993";

    private List<CategoryItemModel> categories;
    private PlayerIptv playerIptv;

    private CategoriesListListener listener;

    /**
     * Taken from the RecyclerView the adapter is attached to; names the sentinel entries.
     */
    private Context context;

    public CategoriesAdapter(PlayerIptv playerIptv, CategoriesListListener listener) {
        categories = new ArrayList<>();
        this.playerIptv = playerIptv;
        this.listener = listener;
    }

    public void setCategories(ArrayList<Category> categories) {
        List<CategoryItemModel> models = new ArrayList<>();
        // The sentinel entries go right after "All" when the list starts with it, else first.
        int sentinelsAt = !categories.isEmpty() && ALL_ID.equals(categories.get(0).getCategoryId()) ? 1 : 0;
        for (int i = 0; i < categories.size(); i++) {
            if (i == sentinelsAt) {
                addSentinels(models);
            }
            Category category = categories.get(i);
            CategoryItemModel model = new CategoryItemModel(category.getCategoryId(), category.getCategoryName());
            model.setIconDrawable(ALL_ID.equals(category.getCategoryId()) ? R.drawable.all : categoryIcon(category.getCategoryName()));
            models.add(model);
        }
        if (sentinelsAt >= categories.size()) {
            addSentinels(models);
        }
        this.categories = models;
        if (context != null) {
            nameSentinels(context);
        }
        Log.d("CategoriesAdapter", "setCategories: " + categories.size());
        notifyDataSetChanged();
    }

    private void addSentinels(List<CategoryItemModel> models) {
        models.add(sentinel(HISTORY_ID, R.drawable.historic));
        models.add(sentinel(FAVORITES_ID, R.drawable.favorites));
        models.add(sentinel(PLAYBACK_ID, R.drawable.playback));
    }

    /**
     * The name is set from the string resources once a Context is known (see nameSentinels).
     */
    private static CategoryItemModel sentinel(String id, int icon) {
        CategoryItemModel model = new CategoryItemModel(id, null);
        model.setIconDrawable(icon);
        return model;
    }

    private void nameSentinels(Context context) {
        for (CategoryItemModel model : categories) {
            if (model.getName() == null) {
                int name = sentinelName(model.getId());
                if (name != 0) {
                    model.setName(context.getString(name));
                }
            }
        }
    }

    private static int sentinelName(String id) {
        if (HISTORY_ID.equals(id)) {
            return R.string.history;
        } else if (FAVORITES_ID.equals(id)) {
            return R.string.favorites;
        } else if (PLAYBACK_ID.equals(id)) {
            return R.string.playback;
        }
        return 0;
    }

    /**
     * An icon that fits the category's name (English or Portuguese, accents ignored); R.drawable.all
     * when none does.
     */
    private static int categoryIcon(String name) {
        if (name == null) {
            return R.drawable.all;
        }
        String n = Normalizer.normalize(name, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT);
        if (n.contains("camera")) {
            return R.drawable.cameras_24h;
        } else if (n.contains("24h") || n.contains("24 h")) {
            return R.drawable.ch_24hr;
        } else if (n.contains("kid") || n.contains("infant") || n.contains("crianca") || n.contains("desenho") || n.contains("cartoon")) {
            return R.drawable.kids;
        } else if (n.contains("movie") || n.contains("film") || n.contains("cine")) {
            return R.drawable.movies;
        } else if (n.contains("news") || n.contains("noticia") || n.contains("jornal")) {
            return R.drawable.news;
        } else if (n.contains("sport") || n.contains("futebol") || n.contains("soccer")) {
            return R.drawable.sport;
        } else if (n.contains("document")) {
            return R.drawable.documentaries;
        } else if (n.contains("entertain") || n.contains("entreten") || n.contains("variedade") || n.contains("variety")) {
            return R.drawable.entertainment;
        } else if (n.contains("fta") || n.contains("aberto") || n.contains("free")) {
            return R.drawable.fta;
        }
        return R.drawable.all;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        nameSentinels(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CategoryItemModel model = categories.get(position);
        if (model.getName() == null) {
            nameSentinels(holder.itemView.getContext());
        }

        holder.binding.setModel(model);

        // Focus only runs the name's marquee. Selecting replaces the main panel's list, so it waits
        // for a click: the same adapter is the main panel's list when categories are shown there.
        holder.binding.getRoot().setOnFocusChangeListener((view, hasFocus) -> holder.binding.textView25.setSelected(hasFocus));

        holder.binding.getRoot().setOnClickListener(view -> select(model));

        holder.binding.getRoot().setOnKeyListener((view, keyCode, keyEvent) -> {
            // Up on the first entry goes to the top menu. Other keys keep their normal handling.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_DPAD_UP
                    && holder.getBindingAdapterPosition() == 0) {
                listener.goToMenu();
                return true;
            }
            return false;
        });
    }

    /**
     * A category with adult terms in its name asks for the parental password first and is
     * selected only when it was right.
     */
    private void select(CategoryItemModel model) {
        if (model.getName() != null && ParentalUtils.hasAdultTerms(model.getName().toLowerCase(Locale.ROOT))) {
            listener.promptParentalPassword()
                    .subscribe(granted -> {
                        if (granted) {
                            listener.categorySelected(model);
                        }
                    }, error -> Log.e("CategoriesAdapter", "promptParentalPassword: ", error));
        } else {
            listener.categorySelected(model);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemCategoryBinding binding;

        public ViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
