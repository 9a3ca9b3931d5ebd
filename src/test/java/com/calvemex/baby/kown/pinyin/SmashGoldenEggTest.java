/*
 * Plays the egg game, entered through menu button index 3, where seven eggs each carry a letter
 * and the right one is spoken. The helpers map a 0 to 6 site to its eggActor field, read an
 * actor's frame index through reflection, and rebuild the clip string that Flow.Clips would record
 * for the current question. A star's frame reads 1 when the right egg was hit on the first tap and
 * 0 otherwise. The tests assert how those frames add up to popup stars and a medal frame. They
 * also check that taps made when no question is open change nothing.
 */
package com.calvemex.baby.kown.pinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calvemex.baby.kown.pinyin.Actor.MultiImgActor;
import com.calvemex.baby.kown.pinyin.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmashGoldenEggTest {
    /**
     * Sites are 0-based and the fields 1-based, so site 0 is eggActor1.
     */
    private static Actor egg(SmashGoldenEgg game, int site) {
        return Flow.get(game, "eggActor" + (site + 1));
    }

    /**
     * Reads the private index field that the frame assertions compare.
     */
    private static int frame(Actor actor) {
        return Flow.<Integer>get(actor, "index");
    }

    private static String spoken(SmashGoldenEgg game) {
        String[] kinds = {"shengmu", "yunmu", "zhengti"};
        // Same format as Flow.Clips: the kind, then the page from Zimuindex at the right site,
        // then index 1.
        return kinds[Flow.<Integer>get(game, "PYCategory")] + " " + game.Zimuindex[game.CorrectZiMusite] + " 1";
    }

    private static SmashGoldenEgg enter(Device device) {
        SmashGoldenEgg game = Flow.enter(device, 3, SmashGoldenEgg.class);
        // CurrentTiMuIdex reaches 1 when the first question opens; the extra 1.5 s lets the eggs
        // settle before any tap.
        Flow.waitUntil(device, game, "CurrentTiMuIdex", 1);
        device.seconds(1.5f);
        return game;
    }

    /** Plays a round: wrongFirst taps a wrong egg before the right one. */
    private static void round(Device device, SmashGoldenEgg game, boolean wrongFirst) {
        if (wrongFirst) {
            // (CorrectZiMusite + 1) % 7 is always a wrong egg; site 6 wraps to 0.
            device.tap(egg(game, (game.CorrectZiMusite + 1) % 7));
            device.seconds(1);
        }
        device.tap(egg(game, game.CorrectZiMusite));
        // Four seconds covers the right egg's flight to its star and the setup of the next
        // question.
        device.seconds(4);
    }

    @Test
    public void sevenEggsAndTheRightLetterIsSpokenAndReplayed() {
        Device device = new Device();
        Flow.Clips clips = new Flow.Clips(device);
        SmashGoldenEgg game = enter(device);
        for (int i = 1; i <= 7; i++) {
            assertTrue(((MultiImgActor) Flow.get(game, "ZimuActor" + i)).isVisible());
        }
        // Entering the game speaks the right letter last.
        assertEquals(clips.played.get(clips.played.size() - 1), spoken(game));
        clips.played.clear();
        device.tap(Flow.<Actor>get(game, "img_laba"));
        // img_laba asks for exactly one clip, the same question again.
        assertEquals(1, clips.played.size());
        assertEquals(spoken(game), clips.played.get(0));
    }

    @Test
    public void theRightEggLightsItsStarOnlyOnAFirstTap() {
        Device device = new Device();
        SmashGoldenEgg game = enter(device);
        device.tap(egg(game, (game.CorrectZiMusite + 1) % 7));
        device.seconds(1);
        // A wrong egg neither moves to the next question nor hides.
        assertEquals(1, game.CurrentTiMuIdex);
        assertTrue(egg(game, (game.CorrectZiMusite + 1) % 7).isVisible());
        device.tap(egg(game, game.CorrectZiMusite));
        device.seconds(4);
        assertEquals(2, game.CurrentTiMuIdex);
        // star1 stays at frame 0 because the right egg came only on a second tap.
        assertEquals(0, frame(game.star1Actor));
        round(device, game, false);
        assertEquals(3, game.CurrentTiMuIdex);
        assertEquals(1, frame(game.star2Actor));
    }

    @Test
    public void tenRoundsGiveStarsAndMedalThenRestartClears() {
        Device device = new Device();
        SmashGoldenEgg game = enter(device);
        // Rounds 1 to 5 answer wrong first and rounds 6 to 10 right first, so five stars are lit.
        for (int i = 0; i < 10; i++) round(device, game, i < 5);
        device.seconds(3);
        assertTrue(game.group_popup.isVisible());
        assertTrue(game.img_star1.isVisible());
        assertFalse(game.img_star2.isVisible());
        // With five first-tap rounds the popup shows one star and the medal sits at frame 2.
        assertEquals(2, frame(game.medal));
        device.tap(game.img_restar);
        device.seconds(1);
        assertFalse(game.group_popup.isVisible());
        assertEquals(1, game.CurrentTiMuIdex);
        // Restart sets the question back to 1 and clears even the last star.
        assertEquals(0, frame(game.star10Actor));
        device.seconds(1.5f);
        for (int i = 0; i < 10; i++) round(device, game, false);
        device.seconds(4);
        // Ten first-tap rounds show the third star and move the medal to frame 0.
        assertTrue(game.img_star3.isVisible());
        assertEquals(0, frame(game.medal));
        device.tap(game.img_home);
        device.waitFor(SecondMenu.class, 5);
    }

    @Test
    public void tapsWhileNoQuestionIsOpenAreNoAnswers() {
        Device device = new Device();
        SmashGoldenEgg game = Flow.enter(device, 3, SmashGoldenEgg.class);
        // state 1 comes before the first question opens, which is why CurrentTiMuIdex is still 0.
        Flow.waitUntil(device, game, "state", 1);
        assertEquals(0, game.CurrentTiMuIdex);
        device.tap(egg(game, 0)); // before the first question
        // The early tap must not count; the first question still opens as number 1.
        Flow.waitUntil(device, game, "CurrentTiMuIdex", 1);
        device.seconds(1.5f);
        int right = game.CorrectZiMusite;
        device.tap(egg(game, right));
        // Waits up to 120 frames for the right egg to start its flight before tapping it again.
        for (int i = 0; i < 120 && !egg(game, right).hasActions(); i++) device.frame();
        device.tap(egg(game, right)); // again, as it starts to fly to its star
        Flow.waitUntil(device, game, "CurrentTiMuIdex", 2);
        // star1 still reads 1, so the repeated tap was not taken as a second attempt.
        assertEquals(1, frame(game.star1Actor));
        device.tap(egg(game, right)); // while the eggs are being set up again
        device.seconds(4);
        // A tap while the eggs are set up again leaves the question number at 2.
        assertEquals(2, game.CurrentTiMuIdex);
        round(device, game, false);
        assertEquals(3, game.CurrentTiMuIdex);
        assertEquals(1, frame(game.star2Actor));
    }

    @Test
    public void exitIconBackKeyAndSoundIcons() {
        Device device = new Device();
        SmashGoldenEgg game = enter(device);
        PinyinGame pinyin = device.activity.game;
        // These sound icons are private fields on the game, read through reflection.
        Actor on = Flow.get(game, "img_soundon"), off = Flow.get(game, "img_soundoff");
        device.tap(on);
        assertFalse(pinyin.isBgMusicPlaying());
        assertTrue(off.isVisible() && !on.isVisible());
        device.tap(off);
        assertTrue(pinyin.isBgMusicPlaying());
        device.tap(Flow.<Actor>get(game, "img_exit"));
        SecondMenu menu = device.waitFor(SecondMenu.class, 5);
        device.seconds(1.5f);
        // Enters the game again so the back key can be checked on a fresh screen.
        Flow.choose(device, menu, 3, SmashGoldenEgg.class);
        device.key(KeyEvent.KEYCODE_BACK);
        device.waitFor(SecondMenu.class, 5);
    }
}
