/*
 * Binds each AppResponse of the given list to a FeaturedAppHolder built from the row_app layout;
 * holders get the item and its position but no listener.
 */
package com.live.random.videocall.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.random.videocall.R;
import com.live.random.videocall.models.AppResponse;
import com.live.random.videocall.views.FeaturedAppHolder;

import java.util.List;

/**
 * Grid of the featured apps. It keeps the caller's list, so the caller refills that list and calls
 * notifyDataSetChanged.
 */
public class FeaturedAppsAdapter extends RecyclerView.Adapter<FeaturedAppHolder> {

    /**
     * Final and never reassigned: getItemCount and onBindViewHolder read the caller's list
     * directly, so its size at that moment is the row count.
     */
    private final List<AppResponse> apps;

    public FeaturedAppsAdapter(List<AppResponse> apps) {
        this.apps = apps;
    }

    @NonNull
    @Override
    public FeaturedAppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeaturedAppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeaturedAppHolder holder, int position) {
        holder.setDataToView(apps.get(position), position);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
