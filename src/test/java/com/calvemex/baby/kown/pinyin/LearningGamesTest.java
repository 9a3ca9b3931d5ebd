/*
 * Each test runs one learning game through play(), which swaps in Flow.Clips to record every clip
 * the game asks for. A round goes: read the card, open the answer cards, answer wrong, answer
 * right, then tap next. After that it answers a second card, restarts, and leaves by back. Private
 * fields are read through Flow.get, so renaming any of them breaks these tests.
 */
package com.calvemex.baby.kown.pinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseScreen;
import com.calvemex.baby.kown.pinyin.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three learning games: a card is read, answered wrong, then right, then next, restart and back. */
@RunWith(RobolectricTestRunner.class)
public class LearningGamesTest {
    /**
     * menuIndex is the menu button (0 to 2), and kind is the prefix Clips writes for that game's
     * letters.
     */
    private static void play(int menuIndex, Class<? extends AbstractBaseScreen> type, String kind) {
        Device device = new Device();
        Flow.Clips clips = new Flow.Clips(device);
        AbstractBaseScreen game = Flow.enter(device, menuIndex, type);
        // Taps are only sent once ENABLE_TOUCH is true; before that the game is still introducing
        // the card.
        Flow.waitUntil(device, game, "ENABLE_TOUCH", true);
        // "kind 0 1" is page 0, index 1: the first card's opening clip.
        assertTrue(clips.played.contains(kind + " 0 1"));
        MediaPlayer player = ((AndroidCustomMediaplay) clips.player).Media;
        assertTrue(player.isPlaying());

        device.tap(960, 700); // opens the three answer cards
        device.seconds(2.5f);
        // CorrectSite is a 0 to 2 index into cards; (right + 1) % 3 always picks a different card,
        // so right = 2 taps cards[0].
        int right = Flow.<Integer>get(game, "CorrectSite");
        Actor[] cards = {Flow.get(game, "datishuzi1"), Flow.get(game, "datishuzi2"), Flow.get(game, "datishuzi3")};
        device.tap(cards[(right + 1) % 3]);
        device.seconds(2);
        // A wrong answer must leave smwrite1 unset, meaning no letters get written.
        assertNull(Flow.get(game, "smwrite1"));

        device.tap(cards[right]);
        device.seconds(8); // the letters are written, the picture rises and next slides out
        // After the right answer, smwrite1 exists and is on a stage, clip index 5 has been asked
        // for, and promptGroup has risen to y 0.
        assertNotNull(((Actor) Flow.get(game, "smwrite1")).getStage());
        assertTrue(clips.played.contains(kind + " 0 5"));
        assertEquals(0, ((Actor) Flow.get(game, "promptGroup")).getY(), 0.1f);

        device.tap(Flow.<Actor>get(game, "next"));
        device.tap(Flow.<Actor>get(game, "next")); // a second tap while it slides back skips no card
        Flow.waitUntil(device, game, "ENABLE_TOUCH", true);
        // The double tap moved exactly one card forward, to index 1.
        assertEquals(1, (int) Flow.<Integer>get(game, "ShuZiIndex"));
        assertTrue(clips.played.contains(kind + " 1 1"));

        device.tap(960, 700);
        device.seconds(2.5f);
        device.tap(cards[Flow.<Integer>get(game, "CorrectSite")]);
        device.seconds(8);
        // Clearing first means the next assertion sees only clips that restar caused.
        clips.played.clear();
        device.tap(Flow.<Actor>get(game, "restar"));
        Flow.waitUntil(device, game, "ENABLE_TOUCH", true);
        // Restart replays the current card, index 1, instead of going back to 0.
        assertEquals(1, (int) Flow.<Integer>get(game, "ShuZiIndex"));
        assertTrue(clips.played.contains(kind + " 1 1"));

        device.tap(Flow.<Actor>get(game, "back"));
        device.waitFor(SecondMenu.class, 5);
    }

    @Test
    public void initials() {
        play(0, XueShengMu.class, "shengmu");
    }

    @Test
    public void finals() {
        play(1, XueYunMu.class, "yunmu");
    }

    @Test
    public void wholeSyllables() {
        play(2, XueZhengTi.class, "zhengti");
    }
}
