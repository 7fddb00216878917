package com.live.random.videocall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.random.videocall.R;
import com.live.random.videocall.fragments.ConsentDialog;
import com.live.random.videocall.fragments.GamesFragment;
import com.live.random.videocall.fragments.HomeFragment;
import com.live.random.videocall.fragments.NewsFragment;
import com.live.random.videocall.fragments.RateDialog;
import com.live.random.videocall.fragments.SocialAppsFragment;
import com.live.random.videocall.utils.SharedPrefs;

/**
 * Main screen: four tabs (home, social, games, news) switched by the buttons under them. On a
 * fresh start it asks for consent until that was given, and after that for a rating until rated.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Fragment tags of the two dialogs.
     */
    private static final String CONSENT = "consent";
    private static final String RATE = "rate";

    public static Intent createInstance(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_social).setOnClickListener(this);
        findViewById(R.id.tab_games).setOnClickListener(this);
        findViewById(R.id.tab_news).setOnClickListener(this);
        // After a restart the fragment managers restore the tabs and any open dialog themselves.
        if (savedInstanceState == null) {
            showFragment(HomeFragment.newInstance());
            // Consent comes first. The rating dialog is offered only on a fresh start after
            // consent was displayed, so the two never show together.
            if (!SharedPrefs.isConsentDisplayed()) {
                ConsentDialog.newInstance().show(getFragmentManager(), CONSENT);
            } else if (!SharedPrefs.isRated()) {
                // RateDialog is a framework DialogFragment, so it goes through the platform
                // fragment manager, not the support one.
                RateDialog.newInstance().show(getFragmentManager(), RATE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Any id not listed here, tab_home included, shows the home tab.
        switch (view.getId()) {
            case R.id.tab_social:
                // A new fragment is built on every tap. showFragment drops it when a fragment of
                // its class was already added.
                showFragment(SocialAppsFragment.newInstance());
                break;
            case R.id.tab_games:
                showFragment(GamesFragment.createFragment());
                break;
            case R.id.tab_news:
                showFragment(NewsFragment.createFragment());
                break;
            default:
                showFragment(HomeFragment.newInstance());
                break;
        }
    }

    /**
     * Hides every tab, then shows the one of the given fragment's class, adding it the first time,
     * so each tab keeps its state while another is shown (as BaseFragment.replaceFragment does).
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every fragment the support manager holds is hidden before the chosen one is shown.
        for (Fragment frag : fragmentManager.getFragments()) {
            fragmentTransaction.hide(frag);
        }
        String fragmentName = fragment.getClass().getName();
        // The class name is the tag, so at most one fragment of each class is ever added.
        Fragment targetFragment = fragmentManager.findFragmentByTag(fragmentName);
        if (targetFragment == null) {
            fragmentTransaction.add(R.id.container, fragment, fragmentName);
        } else {
            fragmentTransaction.show(targetFragment);
        }
        fragmentTransaction.commit();
    }
}
