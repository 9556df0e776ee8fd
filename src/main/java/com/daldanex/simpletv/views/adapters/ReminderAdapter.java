/*
 * Lists the stored programme reminders that ReminderUtil does not consider expired, each shown by
 * its title, and deletes one after a confirmation dialog. loadReminders rebuilds the list from
 * ReminderUtil's map of UUID to name. The constructor calls it once and a confirmed delete calls
 * it again, so the rows are rebuilt from the store and never edited in place.
 */
package com.daldanex.simpletv.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.daldanex.simpletv.R;
import com.daldanex.simpletv.databinding.ItemReminderBinding;
import com.daldanex.simpletv.models.ReminderModel;
import com.daldanex.simpletv.models.adapters.ReminderItemModel;
import com.daldanex.simpletv.utils.ReminderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder>{

    /**
     * Each model pairs a stored name with the UUID under which ReminderUtil keeps it.
     */
    private List<ReminderModel> reminders;

    private ReminderUtil reminderUtil;

    public ReminderAdapter(ReminderUtil reminderUtil){
        reminders = new ArrayList<>();
        this.reminderUtil = reminderUtil;
        // Loading happens in the constructor, so a new adapter already has its items before it is
        // attached to a list.
        loadReminders();
    }

    public void loadReminders(){
        // A null or empty map leaves rems empty, and the shown list is then cleared.
        HashMap<UUID, String> map = reminderUtil.getReminders();
        List<ReminderModel> rems =  new  ArrayList<>();

        // Only reminders that have not expired yet are listed
        if (map != null && !map.isEmpty()) {
            // Expiry is judged from the stored name, the map value. Row order follows the
            // HashMap's iteration order, which is not defined.
            rems = Stream.of(map)
                    .filter(entry -> !reminderUtil.isReminderExpired(entry.getValue()))
                    .map(entry -> new ReminderModel(entry.getValue(), entry.getKey()))
                    .toList();
        }


        reminders.clear();
        reminders.addAll(rems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReminderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reminder, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReminderModel model = reminders.get(position);
        // The row is bound to a new item model built from the title only; the UUID stays in model
        // for the delete.
        ReminderItemModel itemModel = new ReminderItemModel(model.getTitle());
        holder.binding.setModel(itemModel);

        holder.binding.getRoot().setOnClickListener(view -> {


            new AlertDialog.Builder(holder.binding.getRoot().getContext(), R.style.CustomDialog)
                    .setTitle(R.string.delete_reminder)
                    .setMessage(R.string.delete_reminder_message)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        // Reloading rebuilds the whole list from the store after the removal.
                        reminderUtil.removeReminder(model.getUuid());
                        loadReminders();
                    })
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        });

    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        ItemReminderBinding binding;

        public ViewHolder(ItemReminderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
