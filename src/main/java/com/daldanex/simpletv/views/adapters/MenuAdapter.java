/*
 * Lists menu entries, gives known entries an icon by matching their names case-insensitively, and
 * passes focus and D-pad input to a MenuListener. Focus reports are debounced through one Handler
 * and one shared Runnable. Every focus change cancels the pending report, and an entry that gains
 * focus is reported 500 ms later, so moving quickly through the list reports only the entry where
 * focus stops. Right on any entry hands that entry to the listener; up on the first entry goes to
 * the menu.
 */
package com.daldanex.simpletv.views.adapters;

import a.b.iptvplayerbase.PlayerIptv;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;
import com.daldanex.simpletv.R;
import com.daldanex.simpletv.databinding.ItemCategoryBinding;
import com.daldanex.simpletv.interfaces.MenuListener;
import com.daldanex.simpletv.models.adapters.CategoryItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder>{

    private List<CategoryItemModel> categories;
    private PlayerIptv playerIptv;

    private MenuListener listener;

    /**
     * Shared by all rows. It is created with no arguments, so it posts to the looper of the thread
     * that builds the adapter.
     */
    private Handler selectedHandler;
    /**
     * Holds the single pending focus report for all rows, so focus on any row can cancel the
     * report of another.
     */
    private Runnable selectedRunnable;

    public MenuAdapter(MenuListener listener){
        categories = new ArrayList<>();
        selectedHandler = new Handler();
        this.listener = listener;
    }



    public void setMenu(List<CategoryItemModel> categories) {
        // Keeps the caller's list itself; a null list fails at size() in the log call.
        this.categories = categories;
        Log.d("CategoriesAdapter", "setCategories: " + categories.size());
        notifyDataSetChanged();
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
        // Labels are looked up on each bind and compared after Locale.ROOT lowercasing, so only
        // case may differ; for example SEARCH matches search.
        String searchString = holder.itemView.getContext().getString(R.string.search);
        String favString = holder.itemView.getContext().getString(R.string.favorites);
        String reminderString = holder.itemView.getContext().getString(R.string.reminder);
        String accountString = holder.itemView.getContext().getString(R.string.account);


        // An entry that matches none of these names keeps whatever icon its model already has.
        if (model.getName().toLowerCase(Locale.ROOT).equals(searchString.toLowerCase(Locale.ROOT))) {
            model.setIconDrawable(R.drawable.search);
        } else if (model.getName().toLowerCase(Locale.ROOT).equals(favString.toLowerCase(Locale.ROOT))) {
            model.setIconDrawable(R.drawable.favorites);
        } else if (model.getName().toLowerCase(Locale.ROOT).equals(reminderString.toLowerCase(Locale.ROOT))) {
            model.setIconDrawable(R.drawable.reminder);
        } else if (model.getName().toLowerCase(Locale.ROOT).equals("Mobile".toLowerCase(Locale.ROOT))) {
            model.setIconDrawable(R.drawable.mobile);
        } else if (model.getName().toLowerCase(Locale.ROOT).equals(accountString.toLowerCase(Locale.ROOT))) {
            model.setIconDrawable(R.drawable.account);
        }

        holder.binding.setModel(model);

        // A menu entry is reported only after it has kept the focus for a short delay
        holder.binding.getRoot().setOnFocusChangeListener((view, hasFocus) -> {
            // The label's selected state follows focus both when it is gained and when it is lost.
            holder.binding.textView25.setSelected(hasFocus);

            // Cancels on every change, so losing focus also withdraws a report that is still
            // waiting.
            if (selectedRunnable != null) {
                selectedHandler.removeCallbacks(selectedRunnable);
            }

            if (hasFocus) {
                selectedRunnable = () -> listener.onMenuSelected(model);
                // Example: focus lands on A and, 200 ms later, on B. A's report is removed, and
                // only B is reported, at 700 ms after focus reached A.
                selectedHandler.postDelayed(selectedRunnable, 500);
            }
        });

        holder.binding.getRoot().setOnKeyListener((view, keyCode, keyEvent) -> {


            // Only key-down events are handled; every other action returns false.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        listener.onRightKeypressed(model);
                        return true;
                    }
                    case KeyEvent.KEYCODE_DPAD_UP: {
                        // Uses the position captured at bind time. Up on any other row ends in
                        // return false, which leaves the default focus movement.
                        if (position == 0) {
                            listener.goToMenu();
                            return true;
                        }
                    }

                }
            }
            return false;
        });

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private ItemCategoryBinding binding;

        public ViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
