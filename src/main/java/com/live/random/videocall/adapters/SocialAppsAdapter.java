/*
 * Binds SocialApp websites to SocialHolder rows from row_app_count; each holder receives the
 * adapter and the activity, so it can act on a tap and write the changed entry back.
 */
package com.live.random.videocall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.random.videocall.R;
import com.live.random.videocall.models.RecyclerCallback;
import com.live.random.videocall.models.SocialApp;
import com.live.random.videocall.views.SocialHolder;

import java.util.List;

/**
 * Grid of websites with their open counts. A row handles its own tap and then reports the new
 * count through updateApp, which also passes the tap on to the callback.
 */
public class SocialAppsAdapter extends RecyclerView.Adapter<SocialHolder> {

    private List<SocialApp> apps;
    private RecyclerCallback callback;
    /**
     * Only handed on to each holder; the adapter itself never calls it.
     */
    private Activity activity;

    public SocialAppsAdapter(List<SocialApp> apps, RecyclerCallback callback, Activity activity) {
        this.apps = apps;
        this.callback = callback;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SocialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SocialHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app_count, parent, false), this, activity);
    }

    @Override
    public void onBindViewHolder(@NonNull SocialHolder holder, int position) {
        holder.setDataToView(apps.get(position), position);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public void updateList(List<SocialApp> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    /**
     * Order matters: the entry and its row are updated before the callback runs, so the callback
     * sees the new count. For position 4 the fifth entry is replaced, that row rebinds, then
     * callback.onClick(4) fires.
     */
    public void updateApp(SocialApp app, int position) {
        apps.set(position, app);
        notifyItemChanged(position);
        callback.onClick(position);
    }
}
