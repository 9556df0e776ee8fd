/*
 * Lists sport events and, after a confirmation dialog, adds or removes a reminder for the clicked
 * event. Each event is identified by a description: the start in dd/MM HH:mm, then home x away.
 * ReminderSportsUtil stores reminders under that description, and the key listener uses the same
 * text to recognise the first event, where up goes back to the menu. Adding enqueues a one-time
 * ReminderWorker job delayed until the start and records its request id. Removing looks that id up
 * by the description.
 */
package com.daldanex.simpletv.views.adapters;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.daldanex.simpletv.R;
import com.daldanex.simpletv.databinding.ItemSportBinding;
import com.daldanex.simpletv.interfaces.SportListListener;
import com.daldanex.simpletv.models.adapters.SportItemModel;
import com.daldanex.simpletv.utils.ReminderSportsUtil;
import com.daldanex.simpletv.workers.ReminderWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SportAdapter extends RecyclerView.Adapter<SportAdapter.ViewHolder>{

    private List<SportItemModel> sports;

    /**
     * Cached first event of the current list, compared by description in the key listener; null
     * until the first bind after setSports.
     */
    private SportItemModel first = null;

    private ReminderSportsUtil reminderSportsUtil;

    private WorkManager workManager;

    private SportListListener listener;

    /**
     * Holds day, month, hour and minute only; no key built from it contains the year.
     */
    private SimpleDateFormat simpleDateFormat;

    public SportAdapter(ReminderSportsUtil reminderSportsUtil, WorkManager workManager, SportListListener listener){
        sports = new ArrayList<>();
        this.reminderSportsUtil = reminderSportsUtil;
        this.workManager = workManager;
        this.listener = listener;
        simpleDateFormat = new SimpleDateFormat("dd/MM HH:mm");
    }

    public void setSports(List<SportItemModel> sports){
        // Keeps the caller's list itself, not a copy. Its first item is taken on the next bind.
        this.sports = sports;
        first = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSportBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sport, parent, false);
        return new SportAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SportItemModel model = sports.get(position);


        // first is taken from index 0 on the first bind after setSports.
        if (first == null) {
            first = sports.get(0);
        }

        holder.binding.setModel(model);

        // Pressing up on the first event goes back to the menu
        holder.binding.getRoot().setOnKeyListener((view, keyCode, keyEvent) -> {

            // Both descriptions are rebuilt on each key event. Two events with the same start,
            // home and away therefore count as equal at any position. Example: a start at 18:30
            // with home A and away B gives the day and month, then 18:30 - A x B.
            String dateFormatted = String.format("%s - %s x %s", simpleDateFormat.format(model.getStartTime()), model.getHome(), model.getAway());
            String firstFormatted = String.format("%s - %s x %s", simpleDateFormat.format(first.getStartTime()), first.getHome(), first.getAway());
            boolean isFirst = dateFormatted.equals(firstFormatted);

            // Any action of the up key counts here, not only key-down. Other keys return false, so
            // the default focus movement runs.
            if(keyCode == KeyEvent.KEYCODE_DPAD_UP && isFirst){
                listener.goToMenu();
                return true;
            }
            return false;
        });

        holder.binding.getRoot().setOnClickListener(v-> {

            // The same text as in the key listener; it is the key in ReminderSportsUtil for both
            // adding and removing.
            String descr = String.format("%s - %s x %s", simpleDateFormat.format(model.getStartTime()), model.getHome(), model.getAway());


            // The branch is chosen from the reminder store, not from the model's hasReminder flag.
            if (!reminderSportsUtil.isReminderExist(descr)) {

                new AlertDialog.Builder(v.getContext(), R.style.CustomDialog)
                        .setTitle(R.string.reminder)
                        .setMessage(R.string.add_reminder_message)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {



                            // The worker gets a sport flag and the description as its title,
                            // instead of a stream id.
                            Data data = new Data.Builder().putBoolean("sport", true).putString("epgTitle", descr).build();

                            // The delay is the start time minus the moment the dialog is
                            // confirmed; an event 30 minutes away gives 1,800,000 ms.
                            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ReminderWorker.class)
                                    .setInitialDelay(model.getStartTime().getTime() - new Date().getTime(), TimeUnit.MILLISECONDS)
                                    .setInputData(data)
                                    .build();
                            workManager.enqueue(request);

                            // The recorded UUID is the enqueued request's id, so removal can later
                            // find it by the description.
                            reminderSportsUtil.addReminder(request.getId(), descr);

                            // Sets the model flag and rebinds the row at the position captured
                            // when it was bound.
                            model.setHasReminder(true);
                            notifyItemChanged(position);

                        })
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
            else {
                new AlertDialog.Builder(v.getContext(), R.style.CustomDialog)
                        .setTitle(R.string.reminder)
                        .setMessage(R.string.remove_reminder_message)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {


                            // Found by the same description that was used when the reminder was
                            // added.
                            UUID uuid = reminderSportsUtil.getUUIDByName(descr);
                            reminderSportsUtil.removeReminder(uuid);

                            model.setHasReminder(false);
                            notifyItemChanged(position);
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
        });


        // Focus is copied into the model both when it is gained and when it is lost.
        holder.binding.getRoot().setOnFocusChangeListener((v, hasFocus) -> model.setFocused(hasFocus));



    }

    @Override
    public int getItemCount() {
        return sports.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ItemSportBinding binding;

        public ViewHolder(ItemSportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
