/*
 * Lists GameResponse.Game rows in the row_app layout through GameHolder, handing each holder its
 * game and the shared click listener; the list starts empty and is replaced whole by updateList.
 */
package com.live.random.videocall.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.random.videocall.R;
import com.live.random.videocall.interfaces.GameClickListener;
import com.live.random.videocall.models.GameResponse;
import com.live.random.videocall.views.GameHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of games; a tap on a row goes to the listener.
 */
public class GameAdapter extends RecyclerView.Adapter<GameHolder> {

    /**
     * Starts empty, so getItemCount returns 0 and nothing binds before the first updateList.
     */
    private List<GameResponse.Game> games = new ArrayList<>();
    private GameClickListener listener;

    public GameAdapter(GameClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameHolder holder, int position) {
        holder.setDataToViews(games.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Stores the passed list itself and redraws all rows; a null list would make getItemCount
     * throw on the next layout.
     */
    public void updateList(List<GameResponse.Game> games) {
        this.games = games;
        notifyDataSetChanged();
    }
}
