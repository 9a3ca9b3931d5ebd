/*
 * A libGDX screen that runs a repeating card drill over sixteen entries indexed 0 to 15. First a
 * tiger slides in showing the current shuzi card, and a tap anywhere brings up three answer cards.
 * Choosing the right card writes letter animations on the blackboard one after another, then a
 * picture prompt rises and the next arrow slides out. render shows a loading group until the
 * game's resource state reads -1, then builds the scene once and moves state from 0 to 1.
 * ShuZiIndex, CorrectSite and ENABLE_TOUCH are shared by the stage listener, the input multiplexer
 * and action callbacks, so each round runs ReadShuZi, RenShuZi and WriteShuZi in that order, and
 * GoToNextShuZi or restarShuZi loops back to ReadShuZi.
 */
package com.calvemex.baby.kown.pinyin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvemex.baby.kown.pinyin.Actor.AnimActor;
import com.calvemex.baby.kown.pinyin.Actor.AnimCallBack;
import com.calvemex.baby.kown.pinyin.Actor.MultiImgActor;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseGame;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseScreen;
import com.calvemex.baby.kown.pinyin.common.Assets;
import com.calvemex.baby.kown.pinyin.common.MyTransition;

/**
 * Screen whose whole flow is driven by scene2d actions and AnimActor completion callbacks, not by
 * per-frame checks. render only builds the scene and advances and draws the stage. Every timed
 * step, such as sounds, slides and enabling input, is queued as a delayed action on some actor.
 * Changing one duration therefore shifts everything queued after it in the same sequence.
 */
public class XueZhengTi extends AbstractBaseScreen {
    /**
     * back, restar and next are the three buttons handled by the shared listener. blackboard is
     * the area the letter actors are centred on. translucent_bg is shown only while the tiger
     * presents a card. information_bg and prompt_bg are the backdrops of the two groups that slide
     * up from below the screen.
     */
    private Image xsz_bg, back, restar, blackboard, next, translucent_bg, information_bg, prompt_bg;
    /**
     * smwrite1 to smwrite4 hold the letter actors built by the latest WriteShuZi call. They are
     * removed from the stage before each rebuild and on next or restart, but the fields keep their
     * old references. tiger carries two animations, a looping ANIM1 and a one-shot ANIM2. click is
     * the looping tap hint drawn over the tiger.
     */
    private AnimActor smwrite1, smwrite2, smwrite3, smwrite4, tiger, click;
    /**
     * Each MultiImgActor shows one frame of its list, chosen by play(index). shuzi and the three
     * datishuzi cards share the ztcard list, so a card index means the same picture on all four.
     * prompt uses the ztpic list with the same index.
     */
    private MultiImgActor shuzi, datishuzi1, datishuzi2, datishuzi3, prompt;

    /**
     * 0 while assets are still loading and the scene does not exist yet, 1 once initResource has
     * built it. The multiplexer's touchDown skips all its own checks while this is 0, because back
     * and the other actors are still null.
     */
    private int state = 0;
    /**
     * Current entry, kept in the range 0 to 15 by GoToNextShuZi. It selects the shuzi card, the
     * WriteShuZi branch and the media passed to zhengtimediaplay.
     */
    private int ShuZiIndex = 0;
    /**
     * Slot (0, 1 or 2) of the answer card that holds the correct entry, set by RenShuZi and
     * compared in touchUp against datishuzi1, datishuzi2 and datishuzi3 in that order.
     */
    private int CorrectSite = 0;
    /**
     * Holds prompt_bg and prompt so both slide as one unit between y = -prompt_bg height and y =
     * 0.
     */
    Group promptGroup;
    /**
     * loadingGroup is the only thing on the stage until assets are ready. datiGroup holds the
     * answer cards and slides between y = -information_bg height and y = 0.
     */
    Group loadingGroup, datiGroup;
    /**
     * Loading-screen pieces, built in getAssertManagerResoure from the main-screen asset set
     * rather than this screen's set.
     */
    Image loadbg, leaf;
    /**
     * Returned from getInputProcessor, so it stays null until show has run.
     */
    InputMultiplexer inputMul;
    /**
     * Created in show, so render, resize and the builders depend on show having been called first.
     */
    private Stage stage;

    /**
     * The two wrong card indices from the latest RenShuZi call, filled by PinyinGame.randomArray
     * and null before the first round.
     */
    int[] IncorrectShuzi = null;

    /**
     * Gate for the tap-anywhere step. ReadShuZi sets it true only at the end of its sequence, and
     * RenShuZi clears it at once. A second tap therefore cannot reshuffle the answer cards while
     * they are on screen.
     */
    private boolean ENABLE_TOUCH = false;

    /**
     * Same object as the base class game, cast once so the PinyinGame sound helpers can be called.
     */
    private PinyinGame mainGame;

    /**
     * The cast throws ClassCastException if any other AbstractBaseGame subclass is passed. Nothing
     * else is built here; actors come later from show and render.
     */
    public XueZhengTi(AbstractBaseGame game) {
        super(game);
        this.mainGame = (PinyinGame) game;
    }

    /**
     * Builds and wires every actor of the scene once. It is called from every render, and the
     * guard below makes every call after the first do nothing. Add order on the stage is draw
     * order, so the addActor sequence further down fixes which actor covers which.
     */
    private void initResource() {
        // The scene is only built once the game's resource state reaches -1 and only while state
        // is still 0. Until then each frame falls through and the loading group keeps animating.
        if (state == 0 && getGame().getGenResouceState() == -1) {
            // The loading group stays on the stage but is hidden, and the actors added below are
            // drawn above it anyway.
            loadingGroup.setVisible(false);

            xsz_bg = new Image(Assets.instance.assetgetZhengTiSource.xueyixue_bg);
            xsz_bg.setPosition(0, 0);

            back = new Image(Assets.instance.assetgetZhengTiSource.back);
            // Stage y grows upward, so HEIGHT - height - 8 keeps the back button 8 units from the
            // top-left corner.
            back.setPosition(8, PinyinGame.HEIGHT - back.getHeight() - 8);
            restar = new Image(Assets.instance.assetgetZhengTiSource.restar);
            // Mirrors back into the top-right corner with the same 8-unit margin.
            restar.setPosition(PinyinGame.WIDTH - restar.getWidth() - 8, PinyinGame.HEIGHT - restar.getHeight() - 8);
            blackboard = new Image(Assets.instance.assetgetZhengTiSource.blackboard);
            // Centres the blackboard on the fixed point (960, 540). Every letter position in
            // WriteShuZi and both next positions are taken from blackboard's x, y, width and
            // height.
            blackboard.setPosition(960 - blackboard.getWidth() / 2, 540 - blackboard.getHeight() / 2);
            next = new Image(Assets.instance.assetgetZhengTiSource.next);
            // This first spot, just past the blackboard's right edge, is overwritten after the
            // actors are added. It only ends up there again at the end of a WriteShuZi chain.
            next.setPosition(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2);

            translucent_bg = new Image(Assets.instance.assetgetZhengTiSource.translucent_bg);
            translucent_bg.setPosition(0, 0);

            // ANIM1 (tiger1, looping, 0.5 s per frame) is the idle loop. ANIM2 (tiger2, NORMAL)
            // plays once when the tiger arrives in ReadShuZi.
            tiger = new AnimActor(new Animation(0.5f, Assets.instance.assetgetZhengTiSource.tiger1, Animation.PlayMode.LOOP), new Animation(0.5f, Assets.instance.assetgetZhengTiSource.tiger2, Animation.PlayMode.NORMAL));
            // Size comes from the first tiger1 frame, so the tiger2 frames are drawn at the same
            // size.
            tiger.setSize(Assets.instance.assetgetZhengTiSource.tiger1.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.tiger1.get(0).getRegionHeight());
            tiger.setPosition(960, 0);
            // Holds the first idle frame until ReadShuZi starts real playback.
            tiger.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

            click = new AnimActor(new Animation(0.2f, Assets.instance.assetgetZhengTiSource.click, Animation.PlayMode.LOOP));
            click.setSize(Assets.instance.assetgetZhengTiSource.click.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.click.get(0).getRegionHeight());
            // Scale 2 with the default origin at the bottom-left grows the hint up and to the
            // right of the spot computed below.
            click.setScale(2f);
            // Centres the unscaled hint at two-thirds of the tiger's width and one-third of its
            // height. This uses the tiger's start point (960, 0), which is also where ReadShuZi
            // leaves the tiger.
            click.setPosition(tiger.getX() + tiger.getWidth() * 2 / 3 - click.getWidth() / 2, tiger.getY() + tiger.getHeight() / 3 - click.getHeight() / 2);

            shuzi = new MultiImgActor(Assets.instance.assetgetZhengTiSource.ztcard);
            // Card placed by fixed offsets (130, 287) from the tiger's start point. It is never
            // moved with the tiger, so it only lines up while the tiger stands at (960, 0).
            shuzi.setPosition(tiger.getX() + 130 - shuzi.getWidth() / 2, tiger.getY() + 287 - shuzi.getHeight() / 2);
            shuzi.play(ShuZiIndex);

            information_bg = new Image(Assets.instance.assetgetZhengTiSource.information_bg);
            information_bg.setPosition(0, 0);

            datishuzi1 = new MultiImgActor(Assets.instance.assetgetZhengTiSource.ztcard);
            datishuzi2 = new MultiImgActor(Assets.instance.assetgetZhengTiSource.ztcard);
            datishuzi3 = new MultiImgActor(Assets.instance.assetgetZhengTiSource.ztcard);
            // The middle card is centred on information_bg's width. The outer cards sit 100 units
            // to either side: with a card width of 200 and a background of 1920, card 2 spans 860
            // to 1060, card 1 spans 560 to 760 and card 3 spans 1160 to 1360. All three sit 20
            // units above the group's bottom.
            datishuzi2.setPosition(information_bg.getWidth() / 2 - datishuzi2.getWidth() / 2, 20);
            datishuzi1.setPosition(datishuzi2.getX() - datishuzi1.getWidth() - 100, 20);
            datishuzi3.setPosition(datishuzi2.getX() + datishuzi2.getWidth() + 100, 20);
            // Placeholder frames only; RenShuZi chooses the real ones before the group is ever
            // slid into view.
            datishuzi1.play(0);
            datishuzi2.play(0);
            datishuzi3.play(0);

            // information_bg goes in first so the three cards are drawn above it. Moving the group
            // moves all four together.
            datiGroup = new Group();
            datiGroup.addActor(information_bg);
            datiGroup.addActor(datishuzi1);
            datiGroup.addActor(datishuzi2);
            datiGroup.addActor(datishuzi3);

            prompt_bg = new Image(Assets.instance.assetgetZhengTiSource.prompt_bg);
            // Placed at x = 10 inside promptGroup, which is itself placed at x = 10, so the
            // backdrop appears 20 units from the left screen edge.
            prompt_bg.setPosition(10, 0);

            prompt = new MultiImgActor(Assets.instance.assetgetZhengTiSource.ztpic);
            // Fixed 400 by 271 box, centred horizontally on prompt_bg and 10 units below its top
            // edge.
            prompt.setSize(400, 271);
            prompt.setPosition(prompt_bg.getX() + prompt_bg.getWidth() / 2 - prompt.getWidth() / 2, prompt_bg.getY() + prompt_bg.getHeight() - prompt.getHeight() - 10);
            prompt.play(0);

            promptGroup = new Group();
            promptGroup.addActor(prompt_bg);
            promptGroup.addActor(prompt);

            // Draw order follows this add order. next is added before blackboard, so the
            // blackboard covers it while next rests inside the board's bounds. translucent_bg
            // covers the board, tiger, click and shuzi are drawn above that, and the two sliding
            // groups come last.
            stage.addActor(xsz_bg);
            stage.addActor(back);
            stage.addActor(restar);
            stage.addActor(next);
            stage.addActor(blackboard);
            stage.addActor(translucent_bg);
            stage.addActor(tiger);
            stage.addActor(click);
            stage.addActor(shuzi);
            stage.addActor(datiGroup);
            stage.addActor(promptGroup);

            // The hint loops from the start but stays hidden until the tiger finishes ANIM2 in
            // ReadShuZi.
            click.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            translucent_bg.setVisible(false);
            // Parks the answer group just below the screen. Its height is taken from
            // information_bg, so moving to y = 0 brings it fully into view.
            datiGroup.setPosition(0, -information_bg.getHeight());
            promptGroup.setPosition(10, -prompt_bg.getHeight());
            // Resting spot for next: its right edge flush with the blackboard's right edge, inside
            // the board's bounds. Being drawn under the board, it is hidden there. restarShuZi and
            // GoToNextShuZi return it to exactly this spot.
            next.setPosition(blackboard.getX() + blackboard.getWidth() - next.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2);

            // Kept hidden so the first ReadShuZi can slide the tiger in from the right, and show
            // the card only after it arrives.
            tiger.setVisible(false);
            click.setVisible(false);
            shuzi.setVisible(false);

            // One listener instance serves all six actors. It tells them apart by comparing
            // event.getTarget() with each field.
            back.addListener(listen);
            next.addListener(listen);
            restar.addListener(listen);
            datishuzi1.addListener(listen);
            datishuzi2.addListener(listen);
            datishuzi3.addListener(listen);

            // The intro sound starts at once. The first round begins one second later through a
            // delayed action on the tiger; actions still run while the tiger is invisible, because
            // visibility only affects drawing and hit tests.
            mainGame.playSound(Assets.instance.assetgetZhengTiSource.zhengti_prompt);
            tiger.addAction(Actions.delay(1f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    ReadShuZi(ShuZiIndex);
                }
            })));

            // Setting state after everything is built makes the guard stop later calls and lets
            // the multiplexer start its back-button and tap checks.
            state = 1;
        }

    }

    /**
     * Shared touch handler for back, next, restar and the three answer cards. It acts on release
     * for navigation and answers, and on press only for the back button's pulse.
     */
    InputListener listen = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Plays for a press on any of the six actors, including a wrong answer card, before
            // touchUp adds the fail sound.
            mainGame.playSoundClick();
            if (event.getTarget() == back) {
                // Scales from 1 to 1.1 and back over 0.5 s each way, one second in total. A new
                // screen is set on release, so the pulse may be cut short.
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f));
                event.getTarget().addAction(sequenceAction);
            }

            // Returning true claims the touch, which scene2d requires before it will send touchUp
            // to this listener. Returning false would stop every button here from working.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Release handling compares event.getTarget() with each button field. An actor that is
            // not matched here gets only the click sound.
            if (event.getTarget() == back) {
                // Leaves for SecondMenu, with the same call the BACK key makes in show.
                game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
            } else if (event.getTarget() == next) {
                GoToNextShuZi();
            } else if (event.getTarget() == restar) {
                restarShuZi();
            } else if (event.getTarget() == datishuzi1) {
                // A card counts as right only when its slot equals CorrectSite; e.g. with
                // CorrectSite 1, only datishuzi2 calls WriteShuZi and datishuzi1 and datishuzi3
                // play the fail sound. A right answer does not disable the cards, so another tap
                // before the group leaves calls WriteShuZi again.
                if (CorrectSite == 0) {
                    WriteShuZi(ShuZiIndex);
                } else {
                    mainGame.playfailsound();
                }
            } else if (event.getTarget() == datishuzi2) {
                if (CorrectSite == 1) {
                    WriteShuZi(ShuZiIndex);
                } else {
                    mainGame.playfailsound();
                }
            } else if (event.getTarget() == datishuzi3) {
                if (CorrectSite == 2) {
                    WriteShuZi(ShuZiIndex);
                } else {
                    mainGame.playfailsound();
                }
            }
        }
    };

    /**
     * Loading-screen animations, built in getAssertManagerResoure together with the other
     * loading-group pieces.
     */
    AnimActor load, tigerrun;

    /**
     * Replays the current entry without changing ShuZiIndex. It clears the letters, tucks next
     * back behind the board, lowers the prompt, and when the lowering ends it calls ReadShuZi
     * again.
     */
    private void restarShuZi() {
        // Each field keeps the last actor it held even after removal, so these checks only skip
        // fields that were never assigned. Removing an actor that is no longer on the stage does
        // nothing.
        if (smwrite1 != null) {
            stage.getRoot().removeActor(smwrite1);
        }
        if (smwrite2 != null) {
            stage.getRoot().removeActor(smwrite2);
        }
        if (smwrite3 != null) {
            stage.getRoot().removeActor(smwrite3);
        }
        if (smwrite4 != null) {
            stage.getRoot().removeActor(smwrite4);
        }

        // next stays untouchable for the whole one-second slide. The trailing touchable action
        // enables it again only once it is back inside the board's bounds, where the blackboard
        // covers it.
        next.setTouchable(Touchable.disabled);
        // Target is the same resting spot set in initResource: its right edge flush with the
        // board's right edge.
        next.addAction(Actions.sequence(Actions.moveTo(blackboard.getX() + blackboard.getWidth() - next.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f), Actions.touchable(Touchable.enabled)));
        // The prompt drops to y = -prompt_bg height over one second. ReadShuZi runs only after
        // that, so the tiger comes in after the prompt has gone.
        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, -prompt_bg.getHeight(), 1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ReadShuZi(ShuZiIndex);
            }
        })));

    }

    /**
     * Moves to the following entry and then does the same cleanup and restart as restarShuZi.
     */
    private void GoToNextShuZi() {
        // Counts 0 to 15 and then wraps: an index of 14 becomes 15, and 15 becomes 0. This keeps
        // ShuZiIndex inside the cases handled by WriteShuZi.
        if (ShuZiIndex < 15) {
            ShuZiIndex++;
        } else {
            ShuZiIndex = 0;
        }
        if (smwrite1 != null) {
            stage.getRoot().removeActor(smwrite1);
        }
        if (smwrite2 != null) {
            stage.getRoot().removeActor(smwrite2);
        }
        if (smwrite3 != null) {
            stage.getRoot().removeActor(smwrite3);
        }
        if (smwrite4 != null) {
            stage.getRoot().removeActor(smwrite4);
        }

        next.setTouchable(Touchable.disabled);

        next.addAction(Actions.sequence(Actions.moveTo(blackboard.getX() + blackboard.getWidth() - next.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f), Actions.touchable(Touchable.enabled)));
        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, -prompt_bg.getHeight(), 1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ReadShuZi(ShuZiIndex);
            }
        })));

    }

    /**
     * Runs after a correct answer. It lowers the answer group and then rebuilds the letter actors
     * for ciIndex on the blackboard. The letters play one after another, and the last one to
     * finish raises the prompt and pushes next out from behind the board.
     */
    private void WriteShuZi(final int ciIndex) {
        // The writing sound starts at once, a second before any letter appears, since the letters
        // are built only after the answer group has slid away.
        mainGame.playSound(Assets.instance.assetgetZhengTiSource.swrite);
        // Removes the dimming backdrop that ReadShuZi showed, so the blackboard is uncovered for
        // the letters.
        translucent_bg.setVisible(false);

        // The answer group slides back below the screen over one second. Every letter is created
        // in the trailing run action, so nothing is drawn on the board while the cards are still
        // leaving.
        datiGroup.addAction(Actions.sequence(Actions.moveTo(0, -information_bg.getHeight(), 1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Clears whatever an earlier call left on the board. smwrite4 is only reassigned
                // by the four-letter branches but is still removed here, so a four-letter entry
                // followed by a shorter one leaves no extra actor behind.
                if (smwrite1 != null) {
                    stage.getRoot().removeActor(smwrite1);
                }
                if (smwrite2 != null) {
                    stage.getRoot().removeActor(smwrite2);
                }
                if (smwrite3 != null) {
                    stage.getRoot().removeActor(smwrite3);
                }
                if (smwrite4 != null) {
                    stage.getRoot().removeActor(smwrite4);
                }
                // One branch per entry 0 to 15, each using two, three or four letter actors from
                // the zimu_ frame lists, all at 0.3 s per frame. The branches differ only in which
                // frame lists they use, the layout for their letter count, and whether promptGroup
                // is brought to the front. An index outside 0 to 15 matches no case, so no letters
                // or prompt appear.
                switch (ciIndex) {
                    case 0:
                        // Three-letter branch built from zimu_z, zimu_h and zimu_i. Each actor is
                        // sized from the first frame of its own list.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_z, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_z.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_z.get(0).getRegionHeight());
                        // Three-letter layout around the board centre cx: with 100-wide letters,
                        // the first spans cx - 170 to cx - 70, the second cx - 50 to cx + 50, and
                        // the third starts at cx + 70, leaving 20 units between letters. The first
                        // offset uses smwrite1's own width, so letters of unequal width shift the
                        // gaps.
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() * 3 / 2 - 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_h, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_h.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_h.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite2.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);
                        smwrite3 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_i, Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionHeight());
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + smwrite2.getWidth() / 2 + 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite3.getHeight() / 2);
                        stage.addActor(smwrite3);

                        // Every letter first holds its first frame, so all slots show something
                        // before the chained playback reaches them.
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        // Chained playback: each letter plays once, its callback freezes it on its
                        // last frame with STAY_LAST, and only then does the next letter start.
                        // Total writing time is the sum of the letters' frame counts times 0.3 s.
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                            @Override
                                            public void animCallBack() {
                                                smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                                // Runs when the final letter finishes. It plays
                                                // media 1 for this entry and switches the prompt
                                                // picture to the same index.
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                                prompt.play(ciIndex);
                                                // Moves the prompt group above everything on the
                                                // stage, including the letter actors just added
                                                // after it.
                                                promptGroup.toFront();
                                                // The prompt rises to y = 0 over one second and then
                                                // plays media 5 for the entry. Two seconds later the
                                                // next sound plays and next starts its one-second
                                                // slide, so next is fully out about four seconds
                                                // after the rise begins.
                                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                                    }
                                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                        // Moves next to x = blackboard right edge, so it
                                                        // sticks out past the board and can be tapped.
                                                        // restarShuZi and GoToNextShuZi later pull it back
                                                        // inside.
                                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                                    }
                                                }))));
                                            }

                                        });
                                    }
                                });
                            }
                        });
                        break;
                    case 1:
                        // Same three-letter chain and layout as entry 0, with zimu_c in the first
                        // slot and zimu_h and zimu_i after it.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_c, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_c.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_c.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() * 3 / 2 - 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_h, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_h.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_h.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite2.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);
                        smwrite3 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_i, Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionHeight());
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + smwrite2.getWidth() / 2 + 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite3.getHeight() / 2);
                        stage.addActor(smwrite3);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                            @Override
                                            public void animCallBack() {
                                                smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                                prompt.play(ciIndex);
                                                promptGroup.toFront();
                                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                                    }
                                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                                    }
                                                }))));
                                            }

                                        });
                                    }
                                });
                            }
                        });
                        break;
                    case 2:
                        // Same three-letter chain and layout as entry 0, with zimu_s in the first
                        // slot and zimu_h and zimu_i after it.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_s, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_s.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_s.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() * 3 / 2 - 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_h, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_h.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_h.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite2.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);
                        smwrite3 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_i, Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionHeight());
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + smwrite2.getWidth() / 2 + 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite3.getHeight() / 2);
                        stage.addActor(smwrite3);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                            @Override
                                            public void animCallBack() {
                                                smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                                prompt.play(ciIndex);
                                                promptGroup.toFront();
                                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                                    }
                                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                                    }
                                                }))));
                                            }

                                        });
                                    }
                                });
                            }
                        });
                        break;
                    case 3:
                        // Two-letter branch from zimu_r and zimu_i. Only smwrite1 and smwrite2 are
                        // reassigned, so smwrite3 keeps the actor that was already removed above.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_r, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_r.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_r.get(0).getRegionHeight());
                        // Two-letter layout: the first letter ends 10 units left of the board
                        // centre and the second starts 10 units right of it. With 100-wide letters
                        // they span cx - 110 to cx - 10 and cx + 10 to cx + 110, a 20-unit gap
                        // centred on the board.
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() - 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_i, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        // Two-step chain: the first letter plays once and freezes, then the
                        // second. The second letter's callback raises the prompt, with the same
                        // media calls and timing as in the three-letter branches.
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                        prompt.play(ciIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                            }
                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 4:
                        // Two-letter chain and layout as in entry 3, using zimu_z then zimu_i.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_z, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_z.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_z.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() - 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_i, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                        prompt.play(ciIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                            }
                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 5:
                        // Two-letter chain and layout as in entry 3, using zimu_c then zimu_i.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_c, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_c.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_c.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() - 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_i, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                        prompt.play(ciIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                            }
                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 6:
                        // Two-letter chain and layout as in entry 3, using zimu_s then zimu_i.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_s, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_s.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_s.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() - 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_i, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                        prompt.play(ciIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                            }
                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 7:
                        // Two-letter chain and layout as in entry 3, using zimu_y then zimu_i.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_y, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() - 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_i, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                        prompt.play(ciIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                            }
                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 8:
                        // Two-letter chain and layout as in entry 3, using zimu_w then zimu_u.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_w, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_w.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_w.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() - 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_u, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_u.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_u.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                        prompt.play(ciIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                            }
                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 9:
                        // Two-letter chain and layout as in entry 3, using zimu_y then zimu_u.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_y, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() - 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_u, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_u.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_u.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                        prompt.play(ciIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                            }
                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 10:
                        // Two-letter chain and layout as in entry 3, using zimu_y then zimu_e.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_y, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() - 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_e, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_e.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_e.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                        prompt.play(ciIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                            }
                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 11:
                        // Three-letter chain and layout as in entry 0, using zimu_y, zimu_u and
                        // zimu_e.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_y, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() * 3 / 2 - 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_u, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_u.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_u.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite2.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);
                        smwrite3 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_e, Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetZhengTiSource.zimu_e.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_e.get(0).getRegionHeight());
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + smwrite2.getWidth() / 2 + 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite3.getHeight() / 2);
                        stage.addActor(smwrite3);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                            @Override
                                            public void animCallBack() {
                                                smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                                prompt.play(ciIndex);
                                                promptGroup.toFront();
                                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                                    }
                                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                                    }
                                                }))));
                                            }

                                        });
                                    }
                                });
                            }
                        });
                        break;
                    case 12:
                        // Four-letter branch from zimu_y, zimu_u, zimu_a and zimu_n, each scaled
                        // to two-thirds of its first frame so four letters fit the width that
                        // three full-size letters use.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_y, Animation.PlayMode.NORMAL));
                        // getRegionWidth returns an int, so * 2 / 3 truncates: a 100-pixel frame
                        // becomes 66 wide, not 66.67.
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionWidth() * 2 / 3, Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionHeight() * 2 / 3);
                        // Four-letter layout around cx with 60-wide letters: the first spans cx -
                        // 135 to cx - 75, the second cx - 65 to cx - 5, the third cx + 5 to cx +
                        // 65, and the fourth cx + 75 to cx + 135, leaving 10 units between
                        // letters.
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() * 2 - 15, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_u, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_u.get(0).getRegionWidth() * 2 / 3, Assets.instance.assetgetZhengTiSource.zimu_u.get(0).getRegionHeight() * 2 / 3);
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite2.getWidth() - 5, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);
                        smwrite3 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_a, Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetZhengTiSource.zimu_a.get(0).getRegionWidth() * 2 / 3, Assets.instance.assetgetZhengTiSource.zimu_a.get(0).getRegionHeight() * 2 / 3);
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + 5, blackboard.getY() + blackboard.getHeight() / 2 - smwrite3.getHeight() / 2);
                        stage.addActor(smwrite3);
                        smwrite4 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_n, Animation.PlayMode.NORMAL));
                        smwrite4.setSize(Assets.instance.assetgetZhengTiSource.zimu_n.get(0).getRegionWidth() * 2 / 3, Assets.instance.assetgetZhengTiSource.zimu_n.get(0).getRegionHeight() * 2 / 3);
                        smwrite4.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + smwrite3.getWidth() + 15, blackboard.getY() + blackboard.getHeight() / 2 - smwrite4.getHeight() / 2);
                        stage.addActor(smwrite4);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        // Four-step chain in which each letter waits for the one before it; only
                        // the fourth letter's callback plays the media and raises the prompt.
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                            @Override
                                            public void animCallBack() {
                                                smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                                smwrite4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                                    @Override
                                                    public void animCallBack() {
                                                        smwrite4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                                        prompt.play(ciIndex);
                                                        promptGroup.toFront();
                                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                                            }
                                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                                            }
                                                        }))));
                                                    }
                                                });
                                            }

                                        });
                                    }
                                });
                            }
                        });
                        break;
                    case 13:
                        // Three-letter chain and layout as in entry 0, using zimu_y, zimu_i and
                        // zimu_n.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_y, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() * 3 / 2 - 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_i, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite2.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);
                        smwrite3 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_n, Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetZhengTiSource.zimu_n.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_n.get(0).getRegionHeight());
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + smwrite2.getWidth() / 2 + 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite3.getHeight() / 2);
                        stage.addActor(smwrite3);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                            @Override
                                            public void animCallBack() {
                                                smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                                prompt.play(ciIndex);
                                                promptGroup.toFront();
                                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                                    }
                                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                                    }
                                                }))));
                                            }

                                        });
                                    }
                                });
                            }
                        });
                        break;
                    case 14:
                        // Three-letter chain and layout as in entry 0, using zimu_y, zimu_u and
                        // zimu_n.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_y, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() * 3 / 2 - 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_u, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_u.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_u.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite2.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);
                        smwrite3 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_n, Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetZhengTiSource.zimu_n.get(0).getRegionWidth(), Assets.instance.assetgetZhengTiSource.zimu_n.get(0).getRegionHeight());
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + smwrite2.getWidth() / 2 + 20, blackboard.getY() + blackboard.getHeight() / 2 - smwrite3.getHeight() / 2);
                        stage.addActor(smwrite3);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                            @Override
                                            public void animCallBack() {
                                                smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                                prompt.play(ciIndex);
                                                promptGroup.toFront();
                                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                                    }
                                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                                    }
                                                }))));
                                            }

                                        });
                                    }
                                });
                            }
                        });
                        break;
                    case 15:
                        // Four-letter chain and layout as in entry 12 at two-thirds size, using
                        // zimu_y, zimu_i, zimu_n and zimu_g.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_y, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionWidth() * 2 / 3, Assets.instance.assetgetZhengTiSource.zimu_y.get(0).getRegionHeight() * 2 / 3);
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() * 2 - 15, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);
                        stage.addActor(smwrite1);
                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_i, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionWidth() * 2 / 3, Assets.instance.assetgetZhengTiSource.zimu_i.get(0).getRegionHeight() * 2 / 3);
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite2.getWidth() - 5, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);
                        stage.addActor(smwrite2);
                        smwrite3 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_n, Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetZhengTiSource.zimu_n.get(0).getRegionWidth() * 2 / 3, Assets.instance.assetgetZhengTiSource.zimu_n.get(0).getRegionHeight() * 2 / 3);
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + 5, blackboard.getY() + blackboard.getHeight() / 2 - smwrite3.getHeight() / 2);
                        stage.addActor(smwrite3);
                        smwrite4 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetZhengTiSource.zimu_g, Animation.PlayMode.NORMAL));
                        smwrite4.setSize(Assets.instance.assetgetZhengTiSource.zimu_g.get(0).getRegionWidth() * 2 / 3, Assets.instance.assetgetZhengTiSource.zimu_g.get(0).getRegionHeight() * 2 / 3);
                        smwrite4.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + smwrite3.getWidth() + 15, blackboard.getY() + blackboard.getHeight() / 2 - smwrite4.getHeight() / 2);
                        stage.addActor(smwrite4);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                            @Override
                                            public void animCallBack() {
                                                smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                                smwrite4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                                    @Override
                                                    public void animCallBack() {
                                                        smwrite4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                                        getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
                                                        prompt.play(ciIndex);
                                                        promptGroup.toFront();
                                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1f), Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 5);
                                                            }
                                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                mainGame.playSound(Assets.instance.assetgetZhengTiSource.snext);
                                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1f));
                                                            }
                                                        }))));
                                                    }
                                                });
                                            }

                                        });
                                    }
                                });
                            }
                        });
                        break;
                }

            }
        })));
    }

    /**
     * Starts the answer step for ciIndex. It blocks further tap-anywhere input, places the right
     * card in a random slot and two other cards in the remaining slots, sends the tiger off to the
     * right, and raises the answer group.
     */
    private void RenShuZi(final int ciIndex) {
        // Cleared first, so taps arriving during the slides below do not call this method again
        // and reshuffle the cards.
        ENABLE_TOUCH = false;
        // Picks the correct slot from a random int reduced modulo 3, giving 0, 1 or 2 for touchUp
        // to compare against.
        CorrectSite = Math.abs(MathUtils.random.nextInt()) % 3;
        // 0 1 2
        do {
            // Draws two card indices with arguments 0 and 15 and retries while either of them
            // equals the correct entry, so neither wrong card shows the right picture.
            IncorrectShuzi = PinyinGame.randomArray(0, 15, 2);
        } while (IncorrectShuzi[0] == ciIndex || IncorrectShuzi[1] == ciIndex);


        // Fills the three slots: the correct index goes into the slot named by CorrectSite, and
        // IncorrectShuzi[0] and [1] fill the other two.
        switch (CorrectSite) {
            case 0:
                datishuzi1.play(ciIndex);
                datishuzi2.play(IncorrectShuzi[0]);
                datishuzi3.play(IncorrectShuzi[1]);
                break;
            case 1:
                datishuzi2.play(ciIndex);
                datishuzi1.play(IncorrectShuzi[0]);
                datishuzi3.play(IncorrectShuzi[1]);
                break;
            // For slot 2 the wrong cards fill in reverse, with IncorrectShuzi[0] in the middle and
            // [1] on the left. Which wrong card lands where does not affect scoring.
            case 2:
                datishuzi3.play(ciIndex);
                datishuzi2.play(IncorrectShuzi[0]);
                datishuzi1.play(IncorrectShuzi[1]);
                break;
        }

        // The tiger walks off to x = WIDTH over one second. ReadShuZi places it there again before
        // sliding it back in.
        tiger.addAction(Actions.moveTo(PinyinGame.WIDTH, 0, 1f));
        // The entry card is hidden at once rather than moved with the tiger, since it is not tied
        // to the tiger's position.
        shuzi.setVisible(false);
        // The answer group rises to y = 0 over one second, then the find sound plays, and one
        // second after that media 1 for the entry plays. That is two seconds in all.
        datiGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.playSound(Assets.instance.assetgetZhengTiSource.sfind);
            }
        }), Actions.delay(1f, Actions.run(new Runnable() {
            @Override
            public void run() {
                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
            }
        }))));
    }

    /**
     * Presents the current entry: it dims the board, slides the tiger in from the right, shows the
     * card and plays the sounds. Last of all it re-enables tap-anywhere input, which lets the
     * multiplexer call RenShuZi.
     */
    private void ReadShuZi(final int ciIndex) {
        // The dimming layer stays visible until a correct answer reaches WriteShuZi.
        translucent_bg.setVisible(true);
        // Brings back above translucent_bg, which was added after it, so the back button is not
        // dimmed.
        back.toFront();
        // Starts the tiger off the right edge whatever the previous round left, so each round
        // slides in the same way.
        tiger.setPosition(PinyinGame.WIDTH, 0);
        tiger.setVisible(true);
        // Steps run in order, and each delay counts from the end of the step before it. The tiger
        // arrives at 1 s, its ANIM2 and the card start at 1 s, the sthis sound plays at 2 s, media
        // 1 at 3.5 s, and ENABLE_TOUCH turns true at 6 s. Taps before 6 s do not open the answers.
        tiger.addAction(Actions.sequence(Actions.moveTo(960, 0, 1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // ANIM2 plays once on arrival. Its callback switches back to the ANIM1 loop and
                // reveals the tap hint on top, so the hint appears only after the arrival
                // animation.
                tiger.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                    @Override
                    public void animCallBack() {
                        tiger.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        click.toFront();
                        click.setVisible(true);
                    }
                });
            }
        }), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Uses the field rather than ciIndex, which gives the same value because every
                // call passes ShuZiIndex.
                shuzi.play(ShuZiIndex);
                shuzi.setVisible(true);
            }
        }), Actions.delay(1f, Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.playSound(Assets.instance.assetgetZhengTiSource.sthis);
            }
        })), Actions.delay(1.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                getGame().customMediaPlay.zhengtimediaplay(ciIndex, 1);
            }
        })), Actions.delay(2.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                // Final step of the sequence: from now on a tap anywhere outside the back button
                // starts RenShuZi.
                ENABLE_TOUCH = true;
            }
        }))));
    }

    /**
     * Clears to white and calls initResource on every frame, which does nothing once the scene
     * exists. Then it advances and draws the stage. Stage.act() with no argument takes its step
     * from Gdx.graphics, capped by scene2d.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        initResource();
        stage.act();
        stage.draw();
    }

    /**
     * Builds the loading group: a backdrop, a running tiger, a loading animation and a spinning
     * leaf. It also stops background music. show calls it before adding loadingGroup, which would
     * still be null otherwise.
     */
    public void getAssertManagerResoure() {
        loadbg = new Image(Assets.instance.assetgetMainScreeSource.loadbg);
        loadbg.setPosition(0, 0);

        tigerrun = new AnimActor(new Animation(0.1f, Assets.instance.assetgetMainScreeSource.tigerrun, Animation.PlayMode.LOOP));

        tigerrun.setSize(Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionHeight());
        // Centres the running tiger on (960, 540). The loading animation sits 10 units below it,
        // and the leaf sits near the loading animation's right end.
        tigerrun.setPosition(960 - tigerrun.getWidth() / 2, 540 - tigerrun.getHeight() / 2);
        load = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.load, Animation.PlayMode.LOOP));
        load.setSize(Assets.instance.assetgetMainScreeSource.load.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.load.get(0).getRegionHeight());
        load.setPosition(960 - load.getWidth() / 2, tigerrun.getY() - load.getHeight() - 10);
        leaf = new Image(Assets.instance.assetgetMainScreeSource.leaf);
        leaf.setPosition(load.getX() + load.getWidth() - leaf.getWidth() - 15, load.getY() + load.getHeight() / 2 - leaf.getHeight() / 2);
        // Sets the origin to the leaf's centre so the rotation below spins it in place rather than
        // around its bottom-left corner.
        leaf.setOrigin(leaf.getWidth() / 2, leaf.getHeight() / 2);

        loadingGroup = new Group();
        loadingGroup.addActor(loadbg);
        loadingGroup.addActor(tigerrun);
        loadingGroup.addActor(load);
        loadingGroup.addActor(leaf);

        tigerrun.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        load.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        // Rotates by -360 degrees every two seconds, which is clockwise in scene2d, and repeats
        // until the actor is removed or the stage is disposed.
        leaf.addAction(Actions.forever(Actions.rotateBy(-360, 2f)));
        mainGame.stopBgMusic();
    }

    /**
     * Keeps the fixed WIDTH by HEIGHT world stretched over the new window size, with the camera
     * re-centred by the true flag.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    /**
     * Prepares the screen. It builds the loading group, creates the stage over a fixed-size
     * stretch viewport, puts the loading group on it, and builds the input multiplexer that
     * getInputProcessor hands out. The scene itself is built later by render.
     */
    @Override
    public void show() {
        // Must come before the addActor call below, which needs loadingGroup to exist.
        getAssertManagerResoure();
        stage = new Stage(new StretchViewport(PinyinGame.WIDTH, PinyinGame.HEIGHT));
        stage.addActor(loadingGroup);
        // The stage is the only processor, so each override either acts first and then forwards to
        // the stage, or only forwards.
        inputMul = new InputMultiplexer(stage) {
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                // The BACK key goes to SecondMenu in the same way as the on-screen back button.
                // The key event is still forwarded to the stage.
                if (Input.Keys.BACK == keycode) {
                    game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
                }
                return super.keyUp(keycode);
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                return super.touchDragged(screenX, screenY, pointer);
            }

            // Tap-anywhere handling. Before the scene exists, and for touches on the back button,
            // the event goes straight to the stage. Otherwise, when ENABLE_TOUCH is set, the
            // answer step starts, and every touch is forwarded to the stage in the end.
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // While state is 0, back and the other actors are still null, so the checks below
                // would fail; the event is only forwarded.
                if (state == 0) {
                    return super.touchDown(screenX, screenY, pointer, button);
                }
                // Converts window coordinates to stage units. x is scaled by WIDTH over the window
                // width. y is flipped, because screen y grows downward while stage y grows upward.
                // On a window half as wide as WIDTH, screenX 40 becomes 80. With a window height
                // equal to HEIGHT, screenY 10 becomes HEIGHT - 10, near the top where back sits.
                // The bounds are strict, so a touch exactly on an edge falls through.
                if (screenX * PinyinGame.WIDTH / Gdx.graphics.getWidth() > back.getX()
                        && screenX * PinyinGame.WIDTH / Gdx.graphics.getWidth() < back.getX() + back.getWidth()) {
                    if (PinyinGame.HEIGHT - screenY * PinyinGame.HEIGHT / Gdx.graphics.getHeight() > back.getY()
                            && PinyinGame.HEIGHT - screenY * PinyinGame.HEIGHT / Gdx.graphics.getHeight() < back.getY() + back.getHeight()) {
                        return super.touchDown(screenX, screenY, pointer, button);
                    }
                }
                // A touch anywhere else, including on the answer cards, starts RenShuZi only while
                // the gate is open. RenShuZi closes it straight away, so only the first such tap
                // after ReadShuZi counts.
                if (ENABLE_TOUCH) {
                    RenShuZi(ShuZiIndex);
                    mainGame.playSoundClick();
                    click.setVisible(false);
                }
                // Still forwarded after RenShuZi, so the same touch also reaches any stage actor
                // under it and its listener.
                return super.touchDown(screenX, screenY, pointer, button);
            }
        };

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    /**
     * Disposing the stage releases its batch, the one resource this screen creates itself.
     */
    @Override
    public void dispose() {
        if (stage != null) {
            stage.dispose();
        }

    }

    /**
     * Null until show has run, because inputMul is only assigned there.
     */
    @Override
    public InputProcessor getInputProcessor() {
        return inputMul;

    }
}
