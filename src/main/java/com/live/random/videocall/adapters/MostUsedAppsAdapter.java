/*
 * Binds installed apps to MostUsedAppHolder rows from row_app_count; updateList replaces the whole
 * list, while updateApp changes one entry in place.
 */
package com.live.random.videocall.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.random.videocall.R;
import com.live.random.videocall.models.App;
import com.live.random.videocall.views.MostUsedAppHolder;

import java.util.List;

/**
 * Grid of the installed apps with their open counts; rows report a new count through updateApp.
 */
public class MostUsedAppsAdapter extends RecyclerView.Adapter<MostUsedAppHolder> {

    private List<App> apps;

    public MostUsedAppsAdapter(List<App> apps) {
        this.apps = apps;
    }

    @NonNull
    @Override
    public MostUsedAppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing this lets the holder call updateApp on the same adapter that created it.
        return new MostUsedAppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app_count, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull MostUsedAppHolder holder, int position) {
        holder.setDataToView(apps.get(position), position);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public void updateList(List<App> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    /**
     * Writes into the current list, so it must support set (an unmodifiable list throws); only
     * that row rebinds, so updateApp(app, 2) redraws just the third row.
     */
    public void updateApp(App app, int position) {
        apps.set(position, app);
        notifyItemChanged(position);
    }
}
