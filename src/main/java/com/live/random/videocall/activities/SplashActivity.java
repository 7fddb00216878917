/*
 * Shows a splash screen that fills the local database with two fixed lists on first launch, loads
 * an interstitial ad, and then hands over to the home screen. onCreate seeds the tables, creates
 * the handler and starts the first ad load. onResume then posts a delayed runnable that either
 * shows the loaded ad or opens the home screen directly. The ad listener opens the home screen
 * once an ad is displayed or fails to display, and reloads after failures or closing. The handler,
 * the runnable and the ad field are shared by the lifecycle callbacks: onStop and onDestroy cancel
 * the pending post, and onDestroy clears the ad field so later reloads are skipped.
 */
package com.live.random.videocall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.live.random.videocall.R;
import com.live.random.videocall.database.AppDatabase;
import com.live.random.videocall.database.AppInitialiser;
import com.live.random.videocall.database.SocialAppsInitialiser;
import com.live.random.videocall.models.App;
import com.live.random.videocall.models.SocialApp;
import com.live.random.videocall.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry screen that decides when to leave for HomeActivity; it never returns a result and finishes
 * itself on every path that leaves it.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Tag passed as the last SocialApp constructor argument; the 45 entries before the last eleven
     * in the site list carry this value.
     */
    private static final String SOCIAL = "social";
    /**
     * Tag passed as the last SocialApp constructor argument for the final eleven entries of the
     * site list.
     */
    private static final String SHOPPING = "shopping";


    /**
     * Milliseconds passed to postDelayed, so the runnable fires 4.5 seconds after the most recent
     * onResume unless it is cancelled first.
     */
    private static final int DELAY = 4500;
    /**
     * Set to null in onDestroy, so the runnable and the listener check for null before using it.
     */
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Obtained in onCreate before seeding, and used only by saveAppsToDatabase to count and fill
     * the two tables.
     */
    private AppDatabase appDatabase;
    private static final String NAME = "name";
    private static final String URL = "url";
    /**
     * Created in onCreate and used on the main thread to post the runnable. The runnable field
     * must stay the same instance for the whole life of the activity, because removeCallbacks only
     * removes posts of that exact object.
     */
    private Handler handler;
    // Shows the interstitial if it is ready, otherwise moves straight on to the home screen
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // isReady is false while the first load is still running, after a failed load, and
            // after onDestroy has cleared the field. Each of these cases falls through to the home
            // screen, so the user is not kept on the splash waiting for an ad.
            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                maxInterstitialAd.showAd();
            } else {
                nextActivity();
            }
        }
    };

    /**
     * Reached from the runnable, from onAdDisplayed and from onAdDisplayFailed. Each caller leaves
     * the splash through this one path.
     */
    private void nextActivity() {
        startActivity(HomeActivity.createInstance(this));
        // Finishing removes the splash from the back stack, so Back on the home screen does not
        // return here. It also leads to onDestroy, which cancels any pending post and clears the
        // ad field.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appDatabase = AppDatabase.getAppDatabase(this);
        // Runs on the main thread before the ad setup, so the first ad load starts only after both
        // table checks, and any seeding, have returned.
        saveAppsToDatabase();
        handler = new Handler();
        // Starts the first load now rather than when the runnable fires. For example, created at 0
        // ms and resumed right away, the ad has until about 4500 ms to become ready.
        setUpAds();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a post that is still pending from starting HomeActivity after the
        // splash is gone. Clearing the field makes the null checks in the runnable and the
        // listener skip their reloads.
        super.onDestroy();
        removeCallback();
        maxInterstitialAd = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, so the delay restarts each time the user comes back to this
        // screen. A pending post is removed first, so a pause without a stop leaves one run.
        removeCallback();
        handler.postDelayed(runnable, DELAY);
    }

    @Override
    protected void onStop() {
        // Cancelling the post means that going to the background does not open the home screen in
        // the background. For example, if the user leaves at 3000 ms and returns at 10000 ms,
        // onResume posts again and the runnable fires at 14500 ms.
        super.onStop();
        removeCallback();
    }

    /**
     * Removes every pending post of the runnable and does nothing if none is queued. The null
     * check keeps it usable before onCreate has created the handler.
     */
    private void removeCallback() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Seeds both tables on first launch. Each block runs only while its own table is empty, so a
     * filled table is not written again.
     */
    private void saveAppsToDatabase() {
        // The count is the only guard. For example, on first launch the count is 0 and all 36
        // entries below are inserted; on the next launch the count is 36 and this block is
        // skipped. A table that has been emptied is filled again on the next launch.
        if (AppInitialiser.getAllApps(appDatabase).size() == 0) {
            List<App> appList = new ArrayList<>();
            // Each entry takes a label, a package-style identifier, a URI built by ImageUtils from
            // a bundled drawable, and a final argument that is 0 for every entry.
            appList.add(new App("30 Day Fitness Workout", "com.acmesoftlabs.fitnesschallenge", ImageUtils.getUriFromDrawable(this, R.drawable.ic_fitness), 0));
            appList.add(new App("Instagram Reels/Story Download", "com.acmesoft.allinone.instantstatussaver", ImageUtils.getUriFromDrawable(this, R.drawable.ic_reel), 0));
            appList.add(new App("Free Movies & TV HD", "com.free.fullmovie", ImageUtils.getUriFromDrawable(this, R.drawable.ic_movie), 0));
            appList.add(new App("Notes Lite", "com.acmesoft.notes.app", ImageUtils.getUriFromDrawable(this, R.drawable.ic_notes), 0));
            appList.add(new App("Chat Bot Pro AI GPT Chatbot", "acmesoft.messenger.chat.social.messenger", ImageUtils.getUriFromDrawable(this, R.drawable.bot), 0));
            appList.add(new App("PhotoX 3D Motion Effect Editor", "com.acmesoftlabs.photo.motion.editor", ImageUtils.getUriFromDrawable(this, R.drawable.ic_motion_x), 0));
            appList.add(new App("Dynamic Island iOS 17 Notch", "com.dynamic.notification.acmesoft.island", ImageUtils.getUriFromDrawable(this, R.drawable.ic_dynamic), 0));
            appList.add(new App("Gem Puzzle Block Game", "com.acmesoftlabs.jewel", ImageUtils.getUriFromDrawable(this, R.drawable.ic_gem), 0));
            appList.add(new App("Bouncing Cubes Game", "com.acmesoftlabs.game.BouncingCube", ImageUtils.getUriFromDrawable(this, R.drawable.ic_cube), 0));
            appList.add(new App("Scan PDF Camera", "com.acmesoft.camscanner", ImageUtils.getUriFromDrawable(this, R.drawable.ic_doc_pdf), 0));
            appList.add(new App("Facebook Social Lite", "social.messenger.videocall.sms.lite.pro", ImageUtils.getUriFromDrawable(this, R.drawable.ic_fb_lite), 0));
            appList.add(new App("Tiktok Downloader", "com.acmesoft.wastickersapp.funnyemoji", ImageUtils.getUriFromDrawable(this, R.drawable.ic_tiktok), 0));
            appList.add(new App("Telegram", "org.telegram.messenger", ImageUtils.getUriFromDrawable(this, R.drawable.telegram), 0));
            appList.add(new App("Signal", "org.thoughtcrime.securesms", ImageUtils.getUriFromDrawable(this, R.drawable.signal), 0));
            appList.add(new App("Hike", "com.bsb.hike", ImageUtils.getUriFromDrawable(this, R.drawable.ic_hike), 0));
            appList.add(new App("JioChat", "com.jiochat.jiochatapp", ImageUtils.getUriFromDrawable(this, R.drawable.ic_jiochat), 0));
            appList.add(new App("Google Duo", "com.google.android.apps.tachyon", ImageUtils.getUriFromDrawable(this, R.drawable.ic_duo), 0));
            appList.add(new App("WhatsApp", "com.whatsapp", ImageUtils.getUriFromDrawable(this, R.drawable.whatsapp), 0));
            appList.add(new App("Facebook", "com.facebook.katana", ImageUtils.getUriFromDrawable(this, R.drawable.ic_fb), 0));
            appList.add(new App("Instagram", "com.instagram.android", ImageUtils.getUriFromDrawable(this, R.drawable.ic_insta), 0));
            appList.add(new App("Snapchat", "com.snapchat.android", ImageUtils.getUriFromDrawable(this, R.drawable.ic_snapchat), 0));
            appList.add(new App("Tinder", "com.tinder", ImageUtils.getUriFromDrawable(this, R.drawable.ic_tinder), 0));
            appList.add(new App("ICQ", "com.icq.mobile.client", ImageUtils.getUriFromDrawable(this, R.drawable.icq), 0));
            appList.add(new App("Imo", "com.imo.android.imoim", ImageUtils.getUriFromDrawable(this, R.drawable.imo), 0));
            appList.add(new App("Line", "jp.naver.line.android", ImageUtils.getUriFromDrawable(this, R.drawable.line), 0));
            appList.add(new App("Tango", "com.sgiggle.production", ImageUtils.getUriFromDrawable(this, R.drawable.tango), 0));
            appList.add(new App("Viber", "com.viber.voip", ImageUtils.getUriFromDrawable(this, R.drawable.viber), 0));
            appList.add(new App("Skype", "com.skype.raider", ImageUtils.getUriFromDrawable(this, R.drawable.skype), 0));
            appList.add(new App("Wechat", "com.tencent.mm", ImageUtils.getUriFromDrawable(this, R.drawable.wechat), 0));
            appList.add(new App("Live.me", "com.cmcm.live", ImageUtils.getUriFromDrawable(this, R.drawable.liveme), 0));
            appList.add(new App("Hangouts", "com.google.android.talk", ImageUtils.getUriFromDrawable(this, R.drawable.ic_hangouts), 0));
            appList.add(new App("Soma", "com.instanza.baba", ImageUtils.getUriFromDrawable(this, R.drawable.soma), 0));
            appList.add(new App("BBM", "com.bbm", ImageUtils.getUriFromDrawable(this, R.drawable.ic_bbm), 0));
            appList.add(new App("JusTalk", "com.juphoon.justalk", ImageUtils.getUriFromDrawable(this, R.drawable.ic_justalk), 0));
            appList.add(new App("YeeCall", "com.yeecall.app", ImageUtils.getUriFromDrawable(this, R.drawable.ic_yeecall), 0));
            appList.add(new App("Glide", "com.glidetalk.glideapp", ImageUtils.getUriFromDrawable(this, R.drawable.ic_glide), 0));


            // Writes the whole list in one call once it is built, so nothing is written if
            // building the list throws part way through.
            AppInitialiser.populateSync(appDatabase, appList);
        }
        // Seeds the site list only when its table is empty too, as the installed-apps list above.
        if (SocialAppsInitialiser.getAllApps(appDatabase).size() == 0) {
            // Each entry takes a label, a site address, an image address and one of the two tag
            // constants. Images here are remote addresses, unlike the bundled drawables used for
            // the first list.
            List<SocialApp> socialApps = new ArrayList<>();
            socialApps.add(new SocialApp("Facebook", "https://touch.facebook.com", "https://upload.wikimedia.org/wikipedia/en/thumb/8/8c/Facebook_Home_logo_old.svg/1024px-Facebook_Home_logo_old.svg.png", SOCIAL));
            socialApps.add(new SocialApp("Twitter", "https://mobile.twitter.com", "http://webiconspng.com/wp-content/uploads/2017/09/Twitter-PNG-Image-99127.png", SOCIAL));
            socialApps.add(new SocialApp("Instagram", "https://m.instagram.com", "http://www.stickpng.com/assets/images/580b57fcd9996e24bc43c521.png", SOCIAL));
            socialApps.add(new SocialApp("Dailymotion", "https://dailymotion.com", "http://static1.dmcdn.net/images/dailymotion-logo-ogtag.png.v2779e025da411e7f2", SOCIAL));
            socialApps.add(new SocialApp("VK", "https://m.vk.com", "https://upload.wikimedia.org/wikipedia/commons/thumb/2/21/VK.com-logo.svg/500px-VK.com-logo.svg.png", SOCIAL));
            socialApps.add(new SocialApp("Pinterest", "https://in.pinterest.com", "https://images.vexels.com/media/users/3/137399/isolated/preview/47c9900ae893cbed1e1599ab9c8bcb18-pinterest-icon-logo-by-vexels.png", SOCIAL));
            socialApps.add(new SocialApp("Outlook", "https://m.outlook.com", "http://wfarm1.dataknet.com/static/resources/icons/set109/89d82db1.png", SOCIAL));
            socialApps.add(new SocialApp("Gmail", "https://gmail.com", "https://png.icons8.com/color/1600/gmail.png", SOCIAL));
            socialApps.add(new SocialApp("Quora", "https://quora.com", "https://images.vexels.com/media/users/3/137401/isolated/preview/00300d00be87848b87d820f2664bc7eb-quora-icon-logo-by-vexels.png", SOCIAL));
            socialApps.add(new SocialApp("Yahoo Messenger", "https://messenger.yahoo.com", "https://d15shllkswkct0.cloudfront.net/wp-content/blogs.dir/1/files/2013/05/yahoo-messenger-11.5.0.152.png", SOCIAL));
            socialApps.add(new SocialApp("Aol", "https://aol.com", "https://vignette.wikia.nocookie.net/logopedia/images/a/a3/AOL-logo.svg/revision/latest/scale-to-width-down/200?cb=20160220160959", SOCIAL));
            socialApps.add(new SocialApp("Yandex Mail", "https://mail.yandex.com", "https://cdn6.aptoide.com/imgs/6/f/d/6fd2c8c28bb4dec45ab92b5091aa5f0c_icon.png?w=240", SOCIAL));
            socialApps.add(new SocialApp("Vine", "https://vine.co", "https://www.shareicon.net/data/512x512/2015/09/23/105995_video_512x512.png", SOCIAL));
            socialApps.add(new SocialApp("Badoo", "https://badoo.com/signin", "https://www.shareicon.net/download/2017/06/21/887443_media_512x512.png", SOCIAL));
            socialApps.add(new SocialApp("Flickr", "https://flickr.com/", "https://cdn.pixabay.com/photo/2015/08/09/10/19/flickr-881367_960_720.png", SOCIAL));
            socialApps.add(new SocialApp("9gag", "https://m.9gag.com/", "http://icons.iconarchive.com/icons/martz90/circle/512/9gag-icon.png", SOCIAL));
            socialApps.add(new SocialApp("Google+", "https://plus.google.com/", "https://upload.wikimedia.org/wikipedia/commons/thumb/2/2d/Google_Plus_logo_2015.svg/1000px-Google_Plus_logo_2015.svg.png", SOCIAL));
            socialApps.add(new SocialApp("Vimeo", "https://vimeo.com/", "http://www.stickpng.com/assets/images/58482b15cef1014c0b5e4a23.png", SOCIAL));
            socialApps.add(new SocialApp("Linkedin", "https://linkedin.com/", "https://cdn1.iconfinder.com/data/icons/logotypes/32/square-linkedin-512.png", SOCIAL));
            socialApps.add(new SocialApp("Flipboard", "https://flipboard.com/", "https://upload.wikimedia.org/wikipedia/commons/thumb/c/c0/Flipboard_logo.svg/512px-Flipboard_logo.svg.png", SOCIAL));
            socialApps.add(new SocialApp("Topface", "https://toface.com/", "https://www.youbabyandi.com/wp-content/uploads/2014/04/Face-to-Face-large-logo.jpg", SOCIAL));
            socialApps.add(new SocialApp("Myspace", "https://myspace.com/", "https://d15shllkswkct0.cloudfront.net/wp-content/blogs.dir/1/files/2010/08/myspace.logo_.png", SOCIAL));
            socialApps.add(new SocialApp("Mocospace", "https://mocospace.com/", "http://www.buysmartapps.com/wp-content/uploads/2017/07/moco.png", SOCIAL));
            socialApps.add(new SocialApp("Tumblr", "https://tumblr.com/", "http://www.seeicons.com/images/iconstore/512/seeicons__5783397793c69.png", SOCIAL));
            socialApps.add(new SocialApp("Mail.ru", "https://mail.ru/", "https://upload.wikimedia.org/wikipedia/commons/5/5f/Mailru.png", SOCIAL));
            socialApps.add(new SocialApp("Plenty of fish", "https://pof.com/", "https://www.besecureonline.co.uk/Portals/0/EasyDNNnews/23/pof%20file.png", SOCIAL));
            socialApps.add(new SocialApp("Buzzfeed", "https://buzzfeed.com/", "http://assets.stickpng.com/thumbs/58825083e81acb96424ffabd.png", SOCIAL));
            socialApps.add(new SocialApp("Weheartit", "https://weheartit.com/", "https://data.whicdn.com/images/304433319/large.jpg?t=1514851644", SOCIAL));
            socialApps.add(new SocialApp("Yelp", "https://yelp.com/", "https://s3-media2.fl.yelpcdn.com/assets/srv0/styleguide/1ea40efd80f5/assets/img/brand_guidelines/yelp_fullcolor.png", SOCIAL));
            socialApps.add(new SocialApp("SoundCloud", "https://soundcloud.com/", "http://assets.stickpng.com/thumbs/580b57fcd9996e24bc43c537.png", SOCIAL));
            socialApps.add(new SocialApp("Fandango", "https://fandango.com/", "https://vignette.wikia.nocookie.net/logopedia/images/4/4e/Fandango_Logo_1.svg/revision/latest/scale-to-width-down/640?cb=20151127090936", SOCIAL));
            socialApps.add(new SocialApp("Cyworld", "https://cyworld.com/", "https://vignette.wikia.nocookie.net/kara/images/8/81/Cyworld_Logo.PNG/revision/latest?cb=20110912194950", SOCIAL));
            socialApps.add(new SocialApp("Digg", "https://digg.com/", "http://logonoid.com/images/digg-logo.png", SOCIAL));
            socialApps.add(new SocialApp("Classmates", "https://classmates.com/", "http://sarahscoop.com/wp-content/uploads/2016/06/b47023c1-dad4-448c-9a9f-980b870e297b.png", SOCIAL));
            socialApps.add(new SocialApp("Matchandtalk", "https://Matchandtalk.com/", "https://is5-ssl.mzstatic.com/image/thumb/Purple118/v4/be/5c/ca/be5ccafb-aadc-de84-0878-60ced538a48c/pr_source.png/246x0w.jpg", SOCIAL));
            socialApps.add(new SocialApp("Meetme", "https://Meetme.com/", "http://cdn.onlinewebfonts.com/svg/img_23674.png", SOCIAL));
            socialApps.add(new SocialApp("Fotolog", "https://Fotolog.com/", "http://freevector.co/wp-content/uploads/2014/04/49428-fotolog-social-network-logo.png", SOCIAL));
            socialApps.add(new SocialApp("Last.fm", "https://Last.fm/", "http://icons.iconarchive.com/icons/sicons/basic-round-social/256/last.fm-icon.png", SOCIAL));
            socialApps.add(new SocialApp("Twoo", "https://Twoo.com/", "https://www.shareicon.net/data/512x512/2015/10/02/110703_logo_512x512.png", SOCIAL));
            socialApps.add(new SocialApp("Box", "https://box.com/", "https://blogs.nottingham.ac.uk/itnetwork/files/2016/12/box.png", SOCIAL));
            socialApps.add(new SocialApp("Ok.ru", "https://ok.ru/", "https://upload.wikimedia.org/wikipedia/commons/0/09/Ok_new_logo.png", SOCIAL));
            socialApps.add(new SocialApp("Wayn", "https://www2.wayn.com/", "https://www.shareicon.net/download/2015/08/27/91421_media_512x512.png", SOCIAL));
            socialApps.add(new SocialApp("Netflix", "https://netflix.com/", "https://cdn-images-1.medium.com/max/1200/1*ty4NvNrGg4ReETxqU2N3Og.png", SOCIAL));
            socialApps.add(new SocialApp("Medium", "https://medium.com/", "https://s3.amazonaws.com/freebiesupply/large/2x/medium-logo-black-transparent.png", SOCIAL));
            socialApps.add(new SocialApp("Meetup", "https://meetup.com/", "https://upload.wikimedia.org/wikipedia/commons/6/6b/Meetup_Logo.png", SOCIAL));
            // From here to the end of the list, each entry takes the SHOPPING tag instead of
            // SOCIAL.
            socialApps.add(new SocialApp("AliExpress", "https://www.aliexpress.com", "https://images-na.ssl-images-amazon.com/images/I/413RHWsREDL.png", SHOPPING));
            socialApps.add(new SocialApp("Amazon", "https://amazon.com", "https://www.babelway.com/wp-content/uploads/2017/11/Amazon-Logo-Transparent-PNG.png", SHOPPING));
            socialApps.add(new SocialApp("ebay", "https://ebay.com", "http://logok.org/wp-content/uploads/2014/05/ebay-logo-overlap-880x660.png", SHOPPING));
            socialApps.add(new SocialApp("Flipkart", "https://flipkart.com", "https://seeklogo.com/images/F/flipkart-logo-3F33927DAA-seeklogo.com.png", SHOPPING));
            socialApps.add(new SocialApp("H&M", "https://hm.com", "https://seeklogo.com/images/H/H_and_M-logo-9C22DB457C-seeklogo.com.png", SHOPPING));
            socialApps.add(new SocialApp("J Crew", "https://www.jcrew.com", "https://s11284.pcdn.co/wp-content/uploads/2016/03/j-crew-logo-250x250.png", SHOPPING));
            socialApps.add(new SocialApp("JCPenney", "https://www.jcpenney.com", "http://static.businessinsider.com/image/4f2177c3eab8ea0e7a00002e-750.jpg", SHOPPING));
            socialApps.add(new SocialApp("Macy's", "https://www.macys.com", "https://vignette.wikia.nocookie.net/logopedia/images/b/b8/Macy%27s_Vertical_Logo.svg/revision/latest/scale-to-width-down/238?cb=20131222155006", SHOPPING));
            socialApps.add(new SocialApp("Myntra", "https://www.myntra.com", "https://cdn-images-1.medium.com/max/1200/1*-s7H-Ac3yf7I3EA8MJlhWQ.png", SHOPPING));
            socialApps.add(new SocialApp("Paytm", "https://paytm.com", "https://lh3.googleusercontent.com/TA8TqYpRe77mzU0CjbzwZyN1iEhRlN6LpyLINQxKiwwzrdWvlGkcCPS4Q42PsGBmvsjY", SHOPPING));
            socialApps.add(new SocialApp("Snapdeal", "https://snapdeal.com", "https://upload.wikimedia.org/wikipedia/en/3/35/Snapdeal_Logo_new.png", SHOPPING));

            // Called only when the count above was 0, so the 56 entries are written once per empty
            // table.
            SocialAppsInitialiser.populateSync(appDatabase, socialApps);
        }
    }

    private void setUpAds() {
        // The provider is set on the SDK instance before initializeSdk is called, so the setting
        // is already in place for that initialisation.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The completion callback is empty, so nothing waits for initialisation. The interstitial
        // is created and loaded right after this call returns, and the runnable only checks
        // isReady when the delay ends.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
        // The ad unit id is read from a string resource, and the activity is passed as the context
        // that shows the ad.
        maxInterstitialAd = new MaxInterstitialAd(getResources().getString(R.string.max_interstitial), this);
        // The listener is attached before the first loadAd call, so no load result is missed.
        maxInterstitialAd.setListener(new MaxAdListener() {
            // Nothing is shown on load. The ready ad waits until the runnable fires and finds
            // isReady true.
            @Override
            public void onAdLoaded(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                // Retries right after a failed load while the splash is there; if every attempt
                // fails, the runnable's isReady() check is false and the user goes straight to the
                // home screen.
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.loadAd();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                // The home screen is started and the splash finished as soon as the ad appears,
                // not when it is closed. No null check is needed here, because this callback
                // follows showAd, which the runnable calls only while the field is set.
                nextActivity();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // Loads a fresh ad after this one is closed, because a shown interstitial cannot
                // be shown a second time; the splash may be destroyed by then.
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.loadAd();
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                // Moves on as when no ad is ready, and reloads, while the splash is there.
                if (maxInterstitialAd != null) {
                    nextActivity();
                    maxInterstitialAd.loadAd();
                }
            }
        });
        // This first load is the one the runnable depends on. If it and its retries have not
        // completed by the time the delay ends, isReady is false and the user goes straight to the
        // home screen without an ad.
        maxInterstitialAd.loadAd();
    }



    /**
     * Builds a plain explicit Intent with no extras, so callers start this screen without passing
     * any data in.
     */
    public static Intent createInstance(Context context) {
        return new Intent(context, SplashActivity.class);
    }
}
