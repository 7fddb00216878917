/*
 * Shows App rows in a RecyclerView: each row is inflated from row_app into an AppHolder, and
 * binding hands that holder the app, its position and the one listener shared by all rows.
 */
package com.live.random.videocall.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.random.videocall.R;
import com.live.random.videocall.interfaces.RecyclerClickListener;
import com.live.random.videocall.models.App;
import com.live.random.videocall.views.AppHolder;

import java.util.List;

/**
 * Grid of apps; a tap on a row goes to the listener.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppHolder> {

    private List<App> apps;
    private RecyclerClickListener listener;

    public AppsAdapter(List<App> apps, RecyclerClickListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        // The adapter keeps no per-row state; everything a row needs comes from this call.
        holder.setDataToView(apps.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Keeps the passed list itself, not a copy, and notifyDataSetChanged rebinds every row because
     * no per-item change is worked out.
     */
    public void updateAppsList(List<App> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }
}
