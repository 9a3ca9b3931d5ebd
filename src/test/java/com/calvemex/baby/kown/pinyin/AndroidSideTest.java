/*
 * Runs the launcher under Robolectric through the Device and Flow helpers and checks the Android
 * side of the app: the back key, the agreement, privacy and feedback dialogs, store and parents
 * links, the no-store toast, clip playback, reward video and banner handling, and stored settings.
 * The dialogs are built on another thread, so the helpers poll in real time. Started activities
 * and toasts are read after the main looper has run its queued work.
 */
package com.calvemex.baby.kown.pinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calvemex.baby.kown.pinyin.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AndroidSideTest {
    /** The dialogs are built on a thread of their own: waits for it in real time. */
    private static Dialog dialogAfter(Dialog before) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds. A dialog equal to before is skipped, so the one
        // left from the last step is not taken for the new one.
        for (int i = 0; i < 500; i++) {
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != before && latest.isShowing()) {
                Thread.sleep(500); // the buttons are set up after show()
                return latest;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog shown");
    }

    private static void closes(Dialog dialog) throws InterruptedException {
        // Waits up to 4 seconds for the dialog to close, then requires that it did.
        for (int i = 0; i < 200 && dialog.isShowing(); i++) Thread.sleep(20);
        assertFalse(dialog.isShowing());
    }

    private static String market(Device device) {
        // Runs work posted to the main looper, where the store intent is started, before reading
        // the next started activity.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(device.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData().toString();
    }

    @Test
    public void backOnMainScreenExits() {
        Device device = new Device();
        device.waitFor(MainScreen.class, 90);
        device.key(KeyEvent.KEYCODE_BACK);
        // Advances the game half a second so the back key is handled before the activity is
        // checked.
        device.seconds(0.5f);
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void agreementAndPrivacyShowTheirTextsAndOkCloses() throws Exception {
        Device device = new Device();
        MainScreen main = Flow.mainScreen(device);
        String[][] expected = {
                {device.activity.getString(R.string.title_useragreement), device.activity.getString(R.string.useragreement_content)},
                {device.activity.getString(R.string.title_privacy), device.activity.getString(R.string.privacy_content)}};
        Actor[] images = {Flow.get(main, "useragreement"), Flow.get(main, "privacy")};
        Dialog before = null;
        // Both images go through the same steps. Each shown dialog becomes before, so the next
        // wait finds a new one.
        for (int i = 0; i < 2; i++) {
            device.tap(images[i]);
            Dialog dialog = dialogAfter(before);
            assertEquals(expected[i][0], ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(expected[i][1], ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            // Both documents show only the OK button, with the cancel button and bottom text gone.
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancle).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.bottom_tx).getVisibility());
            dialog.findViewById(R.id.tv_ok).performClick();
            closes(dialog);
            before = dialog;
        }
    }

    @Test
    public void feedbackDialogThanksAndCloses() throws Exception {
        Device device = new Device();
        // Calls the game's callback directly, without tapping anything on screen.
        device.game().backCallback.feedback();
        Dialog dialog = dialogAfter(null);
        dialog.findViewById(R.id.but_feedback).performClick();
        closes(dialog);
        assertEquals("感谢您的反馈,我们会尽快处理您的意见。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenTheirStorePagesAndTheParentsPage() {
        Device device = new Device();
        MainScreen main = Flow.mainScreen(device);
        device.tap(main.vip);
        assertEquals("market://details?id=com.calvemex.babykowns.englishalphabet", market(device));
        SecondMenu menu = Flow.openHouse(device, main);
        device.tap(menu.vip2);
        assertEquals("market://details?id=com.calvemex.ertong.pinying", market(device));
        device.tap(menu.vip3);
        assertEquals("market://details?id=com.calvemex.matc", market(device));
        device.tap(Flow.<Actor>get(menu, "well"));
        assertEquals("market://details?id=com.calvemex.baby.kown.pinyin", market(device));
        device.game().backCallback.sendMoreGameHander(9);
        assertEquals("market://details?id=com.xiao.xiadan.game.android", market(device));
        device.game().backCallback.parentCenter();
        // The parents entry opens a web address rather than a store page.
        assertTrue(market(device).startsWith("http://"));
    }

    @Test
    public void withoutAnAppStoreAMoreGamesEntryToastsInsteadOfCrashing() {
        Device device = new Device();
        // checkActivities(true) makes startActivity throw when no activity matches the intent, as
        // on a phone with no app store.
        shadowOf(device.activity.getApplication()).checkActivities(true);
        device.game().backCallback.sendMoreGameHander(0);
        ShadowLooper.idleMainLooper();
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingClipDoesNotReplayTheLastOne() {
        Device device = new Device();
        AndroidCustomMediaplay player = (AndroidCustomMediaplay) device.game().customMediaPlay;
        // Every clip reports a length of 1000 ms, so two idle seconds play the first one to its
        // end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        player.shengmumediaplay(0, 1);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(player.Media.isPlaying()); // played to its end
        player.shengmumediaplay(23, 1); // there are 23 initials: no shengmu24_1.ogg
        assertFalse(player.Media.isPlaying());
    }

    @Test
    public void twoRewardVideoCallsFromTheGameThreadShowItOnce() throws InterruptedException {
        Device device = new Device();
        assertNotNull(Flow.get(AndroidLauncher.adCSJ, "mttRewardVideoAd"));
        // Both requests come from a thread other than the main one. Once the main looper runs, the
        // loaded ad is null, so the two calls used up a single ad.
        Thread gameThread = new Thread(() -> {
            device.game().adlisten.showRewardVideoAds();
            device.game().adlisten.showRewardVideoAds();
        });
        gameThread.start();
        gameThread.join();
        ShadowLooper.idleMainLooper();
        assertNull(Flow.get(AndroidLauncher.adCSJ, "mttRewardVideoAd"));
    }

    @Test
    public void bannerHidesOnTheMenuAndTheRewardVideoPlaysOnConfirm() {
        Device device = new Device();
        AdCSJ ads = AndroidLauncher.adCSJ;
        SecondMenu menu = Flow.secondMenu(device);
        assertNotNull(ads.bannerView);
        // The banner exists but is not in its container while the menu shows.
        assertEquals(-1, ads.mBannerContainer.indexOfChild(ads.bannerView));
        assertTrue(Flow.<Boolean>get(ads, "mIsLoaded"));
        assertNotNull(Flow.get(ads, "mttRewardVideoAd"));
        // Choosing the first menu entry uses up the reward ad and puts the banner back in its
        // container.
        Flow.choose(device, menu, 0, XueShengMu.class);
        ShadowLooper.idleMainLooper();
        assertNull(Flow.get(ads, "mttRewardVideoAd"));
        assertTrue(ads.mBannerContainer.indexOfChild(ads.bannerView) >= 0);
    }

    @Test
    public void settingsReadBackWhatWasSetAndDefaultsOtherwise() {
        Device device = new Device();
        SettingsValus.setValusInt(device.activity, "level", 3);
        SettingsValus.setValusString(device.activity, "name", "tiger");
        assertEquals(3, SettingsValus.getValusInt(device.activity, "level", 0));
        assertEquals("tiger", SettingsValus.getValusString(device.activity, "name", null));
        // Keys never set return the default passed in.
        assertEquals(7L, SettingsValus.getValusLong(device.activity, "missing", 7L));
        assertTrue(SettingsValus.getValusBoolean(device.activity, "missing", true));
    }
}
