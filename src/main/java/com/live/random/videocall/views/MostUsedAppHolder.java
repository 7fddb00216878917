/*
 * Shows one App with its name, its icon and how often it was opened, both as a count and as a
 * share of the stored app count. openApp, the @OnClick method, raises the app's open count and
 * saves it through AppInitialiser. It then refreshes the adapter entry and the label, and opens
 * the app by package name. The position from the last setDataToView tells the adapter which entry
 * changed.
 */
package com.live.random.videocall.views;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.random.videocall.GlideApp;
import com.live.random.videocall.R;
import com.live.random.videocall.adapters.MostUsedAppsAdapter;
import com.live.random.videocall.database.AppDatabase;
import com.live.random.videocall.database.AppInitialiser;
import com.live.random.videocall.models.App;
import com.live.random.videocall.utils.SharedPrefs;
import com.live.random.videocall.utils.Utils;

public class MostUsedAppHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.app_name) TextView appName;
    @BindView(R.id.app_icon) ImageView appIcon;
    @BindView(R.id.app_percentage) TextView appPercentage;

    private MostUsedAppsAdapter adapter;
    private App app;
    private int position;

    public MostUsedAppHolder(View itemView, MostUsedAppsAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }

    private void incrementAppCount() {
        // The model is updated first, so the database write, the adapter and the label all see the
        // new count.
        app.setOpenTimes(app.getOpenTimes() + 1);
        AppInitialiser.updateApp(AppDatabase.getAppDatabase(itemView.getContext()), app);
        adapter.updateApp(app, position);
        setAppPercentage(app.getOpenTimes());
    }

    private void loadAppIcon(String imageUrl) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            GlideApp.with(itemView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.baseline_error_outline_black_24)
                    .error(R.drawable.baseline_error_outline_black_24)
                    .into(appIcon);
        } else {
            GlideApp.with(itemView.getContext())
                    .load(imageUrl)
                    .placeholder(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_default_icon))
                    .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_default_icon))
                    .into(appIcon);
        }
    }

    private void setAppPercentage(int usedTime) {
        int totalCount = SharedPrefs.getAppCount();
        // Integer math truncates: 3 opens out of a count of 8 gives 300/8 = 37, shown as "3x
        // (37%)".
        int percent = usedTime*100/totalCount;
        appPercentage.setText(usedTime + "x (" + percent + "%)");
    }

    @OnClick
    void openApp() {
        incrementAppCount();
        Utils.openApp(itemView.getContext(), app.getPackageName());
    }

    public void setDataToView(App app, int position) {
        this.app = app;
        this.position = position;
        setAppName(app.getName());
        loadAppIcon(app.getIcon());
        // The label divides by the app count held in SharedPrefs, which is kept apart from each
        // app's own open count.
        setAppPercentage(app.getOpenTimes());
    }

    private void setAppName(String name) {
        appName.setText(name);
    }
}
