/*
 * Dialog with four switches and two buttons, whose fields and click handlers are wired by
 * ButterKnife.bind in onCreateView. On submit, SharedPrefs records that consent was shown, and
 * setPersonalised is also called when the ad switch is off; then the dialog closes. The privacy
 * button opens the policy page in WebViewActivity.
 */
package com.live.random.videocall.fragments;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.random.videocall.R;
import com.live.random.videocall.activities.WebViewActivity;
import com.live.random.videocall.utils.SharedPrefs;

public class ConsentDialog extends DialogFragment {

    @BindView(R.id.switch_admob)
    Switch adMob;

    @BindView(R.id.switch_fabric)
    Switch fabric;

    @BindView(R.id.switch_firebase)
    Switch firebase;

    @BindView(R.id.switch_onesignal)
    Switch onesignal;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_permission,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.privacy_policy)
    void privacyPolicy(){

        Intent i = WebViewActivity.createInstance(getActivity(),"http://privacy-policy.example/","PRIVACY POLICY",false);
        startActivity(i);
    }

    @OnClick(R.id.submit)
    void submit(){

        boolean adMobActive = adMob.isChecked();
        boolean fabricActive = fabric.isChecked();
        boolean firebaseActive = firebase.isChecked();
        boolean onesignalActive = onesignal.isChecked();
        // Only the ad switch changes stored state: setPersonalised runs when it is unchecked, and
        // nothing extra is written when it is checked.
        if(!adMobActive){
            SharedPrefs.setPersonalised();
        }
        // This is written whatever the switches say, so the dialog counts as shown once the user
        // submits.
        SharedPrefs.setConsentDisplayed();

        dismiss();
    }

    public static ConsentDialog newInstance() {

        return new ConsentDialog();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
