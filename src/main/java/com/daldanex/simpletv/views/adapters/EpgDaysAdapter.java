/*
 * Shows a row of guide days and keeps one of them selected by comparing each day with selectedDate
 * by calendar day. A click clears every day's flag, marks the clicked day, and reports that day at
 * midnight with its position to the listener. setSelectedDate lets the caller move the selection,
 * and the rebind that follows recomputes every flag.
 */
package com.daldanex.simpletv.views.adapters;

import a.b.iptvplayerbase.Utils.DateUtils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldanex.simpletv.R;
import com.daldanex.simpletv.databinding.ItemEpgDayBinding;
import com.daldanex.simpletv.interfaces.EpgDayListener;
import com.daldanex.simpletv.models.adapters.ItemEpgDayModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EpgDaysAdapter extends RecyclerView.Adapter<EpgDaysAdapter.ViewHolder>{

    /**
     * Starts as the current moment, so today is selected before any call to setSelectedDate.
     */
    private Date selectedDate;

    private List<ItemEpgDayModel> days;
    private EpgDayListener listener;

    public EpgDaysAdapter(EpgDayListener listener){
        selectedDate = new Date();
        days = new ArrayList<>();
        this.listener = listener;
    }

    public void setDays(List<ItemEpgDayModel> days){

        // Keeps the caller's list itself, not a copy.
        this.days = days;
        notifyDataSetChanged();
    }

    public void setSelectedDate(Date date){
        // A date on the same day skips the full refresh, so changing only the time of day never
        // rebinds.
        if (DateUtils.isSameDay(date, selectedDate)) return;
        selectedDate = date;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEpgDayBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_epg_day, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemEpgDayModel model = days.get(position);
        // Recomputed on each bind, so a flag set by a click is replaced on the next rebind unless
        // selectedDate was updated too.
        model.setSelected(DateUtils.isSameDay(model.getDate(), selectedDate));
        holder.binding.setModel(model);

        holder.binding.getRoot().setOnClickListener(view -> {
            // No notify call follows these flag changes.
            clearSelection();
            model.setSelected(true);
            // Report the chosen day starting at midnight
            Date date = DateUtils.setTime(model.getDate(), 0,0,0,0);
            listener.onEpgDayChanged(date, position);
        });

    }

    @Override
    public int getItemCount() {
        return days.size();
    }


    private void clearSelection(){
        for(ItemEpgDayModel model: days){
            model.setSelected(false);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        private ItemEpgDayBinding binding;

        ViewHolder(ItemEpgDayBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
