/*
 * Shows the programme guide for one stream, marks the programme on air when a row is bound, and on
 * click starts playback of a programme or adds or removes a reminder for it. Which of these
 * happens depends on the model's button text, matched against localized string resources. A
 * reminder is a one-time WorkManager job that runs ReminderWorker at the programme start.
 * ReminderUtil records it under a name made of the start date and time plus the title, and removal
 * rebuilds the same name to find the job's UUID. Call setStreamId before any click, because
 * playback and reminders both use that id.
 */
package com.daldanex.simpletv.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.daldanex.simpletv.R;
import com.daldanex.simpletv.databinding.ItemEpgBinding;
import com.daldanex.simpletv.interfaces.EpgListener;
import com.daldanex.simpletv.models.adapters.ItemEpgModel;
import com.daldanex.simpletv.utils.ReminderUtil;
import com.daldanex.simpletv.workers.ReminderWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class EpgAdapter extends RecyclerView.Adapter<EpgAdapter.ViewHolder>{

    /**
     * The adapter owns this list: setEpgs copies into it, and getEpgs returns the same live list.
     */
    private List<ItemEpgModel> epgs;
    private EpgListener listener;

    private WorkManager workManager;

    private ReminderUtil reminderUtil;


    /**
     * Only models flagged selected get the list-focus flag. If no model is selected, nothing
     * changes. The flag is set in onBindViewHolder for the programme on air and cleared by
     * clearAllSelected.
     */
    public void hasFocus(boolean hasFocus){
        for(ItemEpgModel model : epgs){
            if (model.isSelected()){
                model.setListFocused(hasFocus);
            }
        }
    }

    /**
     * Sent to playback and stored in the reminder input data; it stays 0 until setStreamId is
     * called.
     */
    private int streamId;

    public EpgAdapter(EpgListener listener, WorkManager workManager, ReminderUtil reminderUtil){
        epgs = new ArrayList<>();
        this.listener = listener;
        this.workManager = workManager;
        this.reminderUtil = reminderUtil;
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach the adapter until
     * this is called again.
     */
    public void setEpgs(List<ItemEpgModel> epgs){
        this.epgs.clear();
        this.epgs.addAll(epgs);
        notifyDataSetChanged();
    }

    public void setStreamId(int streamId){
        this.streamId = streamId;
    }

    public List<ItemEpgModel> getEpgs(){ return epgs; }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEpgBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_epg, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Read once per bind, so the on-air check uses the time of binding. A programme that
        // starts later stays unmarked until its row is rebound.
        Date now = new Date();

        ItemEpgModel model = epgs.get(position);
        holder.binding.setModel(model);

        // The programme currently on air is marked as selected
        if (model.getDateStart().before(now) && model.getDateEnd().after(now)){
            holder.binding.getRoot().setSelected(true);
            // The flag is only ever set to true here; it goes false again only through
            // clearAllSelected.
            model.setSelected(true);
        }
        else {
            holder.binding.getRoot().setSelected(false);
        }

        // Losing focus does nothing. Gaining focus reports the start date, clears selected on
        // every model, and then marks this model focused.
        holder.binding.getRoot().setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                listener.informDateEpgSelected(model.getDateStart());
                clearAllSelected();
                model.setFocused(true);
            }
        });

        // The button text decides the action: watch, add a reminder or remove it
        holder.binding.getRoot().setOnClickListener(view -> {
            // A past programme outside the archive window has no button text and no action.
            if (model.getButtonText() == null) {
                return;
            }
            if (model.getButtonText().equals(holder.itemView.getContext().getString(R.string.watch))) {
                // The programme's start and end go to playback as epoch milliseconds.
                listener.playPlayback(String.valueOf(streamId), model.getDateStart().getTime(), model.getDateEnd().getTime(), -1L);
            }
            if (model.getButtonText().equals(holder.itemView.getContext().getString(R.string.reminder))) {

                new androidx.appcompat.app.AlertDialog.Builder(view.getContext(), R.style.CustomDialog)
                        .setTitle(R.string.reminder)
                        .setMessage(R.string.add_reminder_message)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            // The worker reads the stream id and title under the keys streamId and
                            // epgTitle.
                            Data data = new Data.Builder().putInt("streamId", streamId).putString("epgTitle", model.getName()).build();

                            // The delay is measured when the dialog is confirmed. A start one hour
                            // away gives 3,600,000 ms.
                            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ReminderWorker.class)
                                    .setInitialDelay(model.getDateStart().getTime() - new Date().getTime(), TimeUnit.MILLISECONDS)
                                    .setInputData(data)
                                    .build();
                            // The request is enqueued before it is recorded, so the UUID stored
                            // below is the id of the job that was actually scheduled.
                            workManager.enqueue(request);

                            // The pattern and the name format must match the ones used at removal,
                            // because the name is the key ReminderUtil uses to look up the UUID.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                            reminderUtil.addReminder(request.getId(), String.format("%s - %s", simpleDateFormat.format(model.getDateStart()), model.getName()));

                            // Switches the button text so the next click offers removal; the row
                            // is rebound at the position captured when it was bound.
                            model.setButtonText(holder.itemView.getContext().getString(R.string.remove_reminder));
                            notifyItemChanged(position);
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
            // This check runs right after the add dialog is shown, not after it is confirmed. Text
            // changed on confirm therefore cannot open the remove dialog in the same click.
            if (model.getButtonText().equals(holder.itemView.getContext().getString(R.string.remove_reminder))) {

                new androidx.appcompat.app.AlertDialog.Builder(view.getContext(), R.style.CustomDialog)
                        .setTitle(R.string.reminder)
                        .setMessage(R.string.remove_reminder_message)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            // Rebuilds the exact name used when adding, so getUUIDByName finds the
                            // matching job.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                            String name = String.format("%s - %s", simpleDateFormat.format(model.getDateStart()), model.getName());

                            UUID uuid = reminderUtil.getUUIDByName(name);
                            reminderUtil.removeReminder(uuid);

                            model.setButtonText(holder.itemView.getContext().getString(R.string.reminder));
                            notifyItemChanged(position);
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }

        });
    }

    /**
     * Resets selected on every model without any notify call.
     */
    private void clearAllSelected(){
        for(ItemEpgModel model : epgs){
            model.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return epgs.size();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can set the model and attach listeners to its
     * root view.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        ItemEpgBinding binding;

        public ViewHolder(ItemEpgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
