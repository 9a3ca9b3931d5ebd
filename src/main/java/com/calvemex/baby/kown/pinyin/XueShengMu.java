/*
 * Runs a learn-then-quiz screen over cards indexed 0 to 22. A tiger slides in with the current
 * card and its audio plays; a tap then brings up three candidate cards, and a correct pick
 * animates the card's letters on a blackboard before a picture prompt and a next arrow appear.
 * render builds the scene once through initResource, after the game reports its resources ready.
 * From then on the flow runs as chained scene2d actions: ReadShuZi, then a screen tap caught by
 * the multiplexer from show, which calls RenShuZi, then the shared listener, which calls
 * WriteShuZi or plays a fail sound, then next or restart, which call GoToNextShuZi or restarShuZi
 * and lead back to ReadShuZi. ShuZiIndex, CorrectSite, ENABLE_TOUCH and the two smwrite actors are
 * the state these steps share, and show must run before render because it creates the stage and
 * loading group.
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
 * A screen whose actors are fields so the chained action callbacks can reach them. Most are null
 * until initResource has run, so any code that runs earlier must not touch them.
 */
public class XueShengMu extends AbstractBaseScreen {
    private Image xsz_bg;
    private Image back;
    /**
     * The card shown beside the tiger while it is read out. It is placed once, relative to the
     * tiger's resting spot at x 960, and only shown or hidden afterwards, never moved.
     */
    private MultiImgActor shuzi;
    private Image blackboard;
    /**
     * The arrow that leads to the next card. It is parked behind the blackboard and slid out to
     * the right only after a card has been written, so it can be tapped only then.
     */
    private Image next;
    private Image restar;

    /**
     * A full-screen overlay that ReadShuZi shows and WriteShuZi hides, so the board behind it is
     * dimmed while the tiger reads and the quiz runs.
     */
    private Image translucent_bg;
    /**
     * The tiger holds two animations: ANIM1 built from tiger1 in loop mode, and ANIM2 built from
     * tiger2 in normal mode, which ReadShuZi plays once when the tiger arrives.
     */
    private AnimActor tiger;
    /**
     * A looping tap hint shown on the tiger once it has arrived, and hidden again when the screen
     * tap starts the quiz.
     */
    private AnimActor click;

    /**
     * 0 while the scene is not yet built, 1 afterwards. initResource is the only place that sets
     * 1, and show's touch handling branches on it.
     */
    private int state = 0;
    /**
     * The current card index, kept within 0 to 22 by GoToNextShuZi's wrap. ReadShuZi, RenShuZi and
     * WriteShuZi all receive it from here, and restarShuZi leaves it unchanged.
     */
    private int ShuZiIndex = 0;

    /**
     * The picture in the prompt panel. WriteShuZi switches it to the written card's index just
     * before the panel slides up.
     */
    private MultiImgActor prompt;

    /**
     * Actors for the letter-writing animations. Only cases 14 to 16 of WriteShuZi fill smwrite2.
     * Each new write, next or restart removes both from the stage before anything new is drawn, so
     * old letters never pile up on the board.
     */
    private AnimActor smwrite1;
    private AnimActor smwrite2;

    private Image information_bg;
    /**
     * The three answer slots, left to right. RenShuZi loads one with the correct index and two
     * with distractors, and the slot that holds the answer is recorded in CorrectSite.
     */
    private MultiImgActor datishuzi1;
    private MultiImgActor datishuzi2;
    private MultiImgActor datishuzi3;
    /**
     * 0, 1 or 2, matching datishuzi1, datishuzi2 and datishuzi3. The listener compares the tapped
     * slot against this value.
     */
    private int CorrectSite = 0;
    /**
     * The two wrong indices drawn by RenShuZi. They are read only inside RenShuZi's switch.
     */
    int IncorrectShuzi[];

    /**
     * datiGroup holds the answer bar and promptGroup the picture panel. Both rest below the bottom
     * edge and slide up to y 0 when needed.
     */
    Group datiGroup;
    Group promptGroup;

    private Image prompt_bg;
    /**
     * Gates the screen tap that starts the quiz. ReadShuZi sets it only at the end of its action
     * chain, and RenShuZi clears it first, so one tap starts only one quiz.
     */
    private boolean ENABLE_TOUCH = false;
    /**
     * The same game object as the constructor's argument, cast once so PinyinGame's sound methods
     * can be called without repeated casts.
     */
    private PinyinGame mainGame;

    /**
     * Builds nothing. The stage is made in show and the actors in initResource. A game that is not
     * a PinyinGame makes the cast throw ClassCastException.
     */
    public XueShengMu(AbstractBaseGame game) {
        super(game);
        mainGame = ((PinyinGame) game);
    }

    /**
     * Called on every frame from render, but does its work only once: while state is 0 it waits
     * for the game's resource state to be -1, then builds and places every actor, wires the
     * listeners, starts the first reading and sets state to 1.
     */
    private void initResource() {
        if (state == 0) {
            // Until the game reports -1 the loading group stays on screen and this check runs
            // again on the next frame. That is why render can call this method unconditionally.
            if (getGame().getGenResouceState() == -1) {
                loadingGroup.setVisible(false);
                xsz_bg = new Image(Assets.instance.assetgetShengMuSource.xueyixue_bg);
                xsz_bg.setPosition(0, 0);

                back = new Image(Assets.instance.assetgetShengMuSource.back);
                // Stage y grows upward, so HEIGHT minus the button height minus 8 puts back in the
                // top-left corner with an 8-unit margin. restar mirrors this in the top-right
                // corner.
                back.setPosition(8, PinyinGame.HEIGHT - back.getHeight() - 8);

                restar = new Image(Assets.instance.assetgetShengMuSource.restar);
                restar.setPosition(PinyinGame.WIDTH - restar.getWidth() - 8, PinyinGame.HEIGHT - restar.getHeight() - 8);


                blackboard = new Image(Assets.instance.assetgetShengMuSource.blackboard);
                // Centres the blackboard on the point (960, 540). Every letter actor in WriteShuZi
                // is centred on the blackboard's own midpoint, so moving the blackboard moves the
                // letters with it.
                blackboard.setPosition(960 - blackboard.getWidth() / 2, 540 - blackboard.getHeight() / 2);
                next = new Image(Assets.instance.assetgetShengMuSource.next);
                next.setPosition(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2);

                translucent_bg = new Image(Assets.instance.assetgetShengMuSource.translucent_bg);
                translucent_bg.setPosition(0, 0);

                tiger = new AnimActor(new Animation(0.5f, Assets.instance.assetgetShengMuSource.tiger1, Animation.PlayMode.LOOP),
                        new Animation(0.5f, Assets.instance.assetgetShengMuSource.tiger2, Animation.PlayMode.NORMAL));
                // The actor's size comes from the first tiger1 frame. The tiger2 frames are not
                // measured, so they are drawn at this same size.
                tiger.setSize(Assets.instance.assetgetShengMuSource.tiger1.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.tiger1.get(0).getRegionHeight());
                tiger.setPosition(960, 0);
                // Holds the first frame of the idle animation until ReadShuZi brings the tiger in.
                tiger.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);

                click = new AnimActor(new Animation(0.2f, Assets.instance.assetgetShengMuSource.click, Animation.PlayMode.LOOP));
                click.setSize(Assets.instance.assetgetShengMuSource.click.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.click.get(0).getRegionHeight());
                click.setScale(2);
                // Centres the hint at two thirds of the tiger's width and one third of its height,
                // measured from the tiger at (960, 0). A 300 by 450 tiger, for example, puts the
                // hint's centre at (1160, 150).
                click.setPosition(tiger.getX() + tiger.getWidth() * 2 / 3 - click.getWidth() / 2, tiger.getY() + tiger.getHeight() / 3 - click.getHeight() / 2);

                shuzi = new MultiImgActor(Assets.instance.assetgetShengMuSource.smcard);
                // Centres the card on the point 130 right of and 287 above the tiger's origin.
                // That point is worked out from the tiger's resting position, so the card lines up
                // only once the tiger has finished sliding back to x 960.
                shuzi.setPosition(tiger.getX() + 130 - shuzi.getWidth() / 2, tiger.getY() + 287 - shuzi.getHeight() / 2);
                shuzi.play(ShuZiIndex);


                information_bg = new Image(Assets.instance.assetgetShengMuSource.information_bg);
                information_bg.setPosition(0, 0);

                datishuzi1 = new MultiImgActor(Assets.instance.assetgetShengMuSource.smcard);
                datishuzi2 = new MultiImgActor(Assets.instance.assetgetShengMuSource.smcard);
                datishuzi3 = new MultiImgActor(Assets.instance.assetgetShengMuSource.smcard);

                // The middle answer card is centred on the bar's width at y 20 inside the group.
                // The outer two sit 100 units to its left and right, so all three keep even gaps
                // whatever the card width is.
                datishuzi2.setPosition(information_bg.getWidth() / 2 - datishuzi2.getWidth() / 2, 20);
                datishuzi1.setPosition(datishuzi2.getX() - datishuzi1.getWidth() - 100, 20);
                datishuzi3.setPosition(datishuzi2.getX() + datishuzi2.getWidth() + 100, 20);

                // Index 0 is a placeholder. RenShuZi reloads all three slots before the bar is
                // ever raised.
                datishuzi1.play(0);
                datishuzi2.play(0);
                datishuzi3.play(0);

                datiGroup = new Group();
                datiGroup.addActor(information_bg);
                datiGroup.addActor(datishuzi1);
                datiGroup.addActor(datishuzi2);
                datiGroup.addActor(datishuzi3);


                prompt_bg = new Image(Assets.instance.assetgetShengMuSource.prompt_bg);
                prompt_bg.setPosition(10, 0);

                prompt = new MultiImgActor(Assets.instance.assetgetShengMuSource.smpic);
                prompt.setSize(400, 271);
                // The picture is forced to 400 by 271, centred across prompt_bg and placed 10
                // units below the top of prompt_bg.
                prompt.setPosition(prompt_bg.getX() + prompt_bg.getWidth() / 2 - prompt.getWidth() / 2, prompt_bg.getY() + prompt_bg.getHeight() - prompt.getHeight() - 10);
                prompt.play(0);

                promptGroup = new Group();
                promptGroup.addActor(prompt_bg);
                promptGroup.addActor(prompt);


                // Order of addition is drawing order, later on top. Because next is added before
                // blackboard, the arrow is hidden behind the board while parked. translucent_bg
                // covers the board but lies under the tiger, the card and both sliding groups.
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

                // The hint's loop starts now even though the hint is hidden just below. Only its
                // visibility changes later.
                click.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);

                translucent_bg.setVisible(false);

                // Both groups start a full height below the screen's bottom edge. The slide
                // actions later move them between this y and 0.
                datiGroup.setPosition(0, -information_bg.getHeight());
                promptGroup.setPosition(10, -prompt_bg.getHeight());
                // Replaces the position from the earlier setPosition, pulling the arrow fully
                // inside the blackboard's right edge. This is the parked spot that GoToNextShuZi
                // and restarShuZi slide it back to.
                next.setPosition(blackboard.getX() + blackboard.getWidth() - next.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2);

                // Tiger, hint and card stay hidden until ReadShuZi shows them.
                tiger.setVisible(false);
                click.setVisible(false);
                shuzi.setVisible(false);

                // One shared listener serves all six buttons and tells them apart by event target.
                back.addListener(listen);
                next.addListener(listen);
                restar.addListener(listen);
                datishuzi1.addListener(listen);
                datishuzi2.addListener(listen);
                datishuzi3.addListener(listen);

                // The opening prompt sound plays now. The delay action on the tiger then starts
                // the first reading one second later. Group.act runs actions on every child, so
                // this works even though the tiger is hidden.
                mainGame.playSound(Assets.instance.assetgetShengMuSource.shengmu_prompt);
                tiger.addAction(Actions.delay(1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ReadShuZi(ShuZiIndex);
                    }
                })));

                // Set last, so this block never runs twice, and so show's touch handling only
                // switches to its quiz mode once every actor it reads exists.
                state = 1;
            }
        }
    }

    /**
     * Plays the current card again without changing ShuZiIndex. It clears the written letters,
     * parks the arrow and lowers the prompt panel, and ReadShuZi starts only when the panel has
     * finished sliding away.
     */
    private void restarShuZi() {
        if (smwrite1 != null) {
            stage.getRoot().removeActor(smwrite1);
        }
        if (smwrite2 != null) {

            stage.getRoot().removeActor(smwrite2);
        }
        // The arrow stops taking taps, slides back to its parked spot over 1 second, and only then
        // takes taps again.
        next.setTouchable(Touchable.disabled);
        next.addAction(Actions.sequence(Actions.moveTo(blackboard.getX() + blackboard.getWidth() - next.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1), Actions.touchable(Touchable.enabled)));
        // ReadShuZi is queued after the panel's 1-second slide down, so the new reading never
        // starts with the panel still up.
        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, -prompt_bg.getHeight(), 1), Actions.run(new Runnable() {
            @Override
            public void run() {
                ReadShuZi(ShuZiIndex);
            }
        })));
    }

    /**
     * Moves on to the next card and resets the board the same way restarShuZi does.
     */
    private void GoToNextShuZi() {
        // Wraps after the last case, for example 5 becomes 6 and 22 becomes 0, so ShuZiIndex stays
        // within the 0 to 22 range that WriteShuZi's switch handles.
        if (ShuZiIndex < 22) {
            ShuZiIndex++;
        } else {
            ShuZiIndex = 0;
        }

        // The finished letters are removed at once, while the arrow and panel are still sliding,
        // so the board is blank before the next reading begins.
        if (smwrite1 != null) {
            stage.getRoot().removeActor(smwrite1);
        }
        if (smwrite2 != null) {

            stage.getRoot().removeActor(smwrite2);
        }
        // Slides the next arrow back behind the blackboard's right edge, the parked position set
        // in initResource. It takes no tap on the way, and none until the next card is written.
        next.setTouchable(Touchable.disabled);
        next.addAction(Actions.sequence(Actions.moveTo(blackboard.getX() + blackboard.getWidth() - next.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1), Actions.touchable(Touchable.enabled)));
        // As in restarShuZi, the next card is read only after the prompt panel has left the
        // screen.
        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, -prompt_bg.getHeight(), 1), Actions.run(new Runnable() {
            @Override
            public void run() {
                ReadShuZi(ShuZiIndex);
            }
        })));
    }

    /**
     * Runs after a correct answer. The answer bar slides away, and then the card's letter
     * animation, the audio, the prompt panel and the next arrow follow one after another through
     * nested callbacks. shuziIndex is final because the anonymous callbacks capture it.
     */
    private void WriteShuZi(final int shuziIndex) {
        mainGame.playSound(Assets.instance.assetgetShengMuSource.swrite);
        // Hiding the overlay uncovers the blackboard before the letters are drawn on it.
        translucent_bg.setVisible(false);
        // The letters are built only after the bar's 1-second slide down ends, so they never
        // appear while the bar still covers the screen.
        datiGroup.addAction(Actions.sequence(Actions.moveTo(0, -information_bg.getHeight(), 1), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Clears the letters of any earlier write, so a second correct tap before next is
                // pressed does not stack two animations.
                if (smwrite1 != null) {
                    stage.getRoot().removeActor(smwrite1);
                }
                if (smwrite2 != null) {

                    stage.getRoot().removeActor(smwrite2);
                }
                // Each case builds the letter animation for its index from a different frame list
                // at 0.3 seconds per frame, and then runs the same tail. An index outside 0 to 22
                // matches no case, so the board stays empty.
                switch (shuziIndex) {
                    // The tail runs when the one-shot animation ends. It holds the last frame,
                    // plays the card's audio, loads the prompt picture and raises the panel in 1
                    // second. It then runs a second audio call, and after 2 more seconds plays
                    // snext and slides the arrow out.
                    case 0:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_b, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_b.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_b.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                // Switching to STAY_LAST keeps the finished letter on the board
                                // instead of clearing it or replaying it.
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                // The picture is changed while the panel is still below the
                                // screen, so it rises already showing the right card.
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        // Moves the arrow so that its left edge meets the
                                        // blackboard's right edge, bringing it out from behind the
                                        // board. Its touchable flag is left as GoToNextShuZi or
                                        // restarShuZi last set it.
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 1:
                        // Same steps as case 0, with the zimu_p frames. Every single-letter case
                        // differs only in the frame list it uses.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_p, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_p.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_p.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 2:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_m, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_m.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_m.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 3:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_f, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_f.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_f.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 4:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_d, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_d.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_d.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 5:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_t, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_t.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_t.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 6:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_n, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_n.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_n.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 7:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_l, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_l.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_l.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 8:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_g, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_g.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_g.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 9:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_k, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_k.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_k.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 10:
                        // zimu_h alone, centred on the board. The same frames also serve as the
                        // second letter in cases 14 to 16.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_h, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_h.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_h.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 11:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_j, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_j.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_j.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 12:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_q, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_q.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_q.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 13:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_x, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_x.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_x.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    // The first of three two-letter cases. zimu_z sits left of centre and zimu_h
                    // right of it, and they animate one after the other.
                    case 14:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_z, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_z.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_z.get(0).getRegionHeight());
                        // The first letter's right edge sits 10 units left of the board's centre,
                        // and at 629 the second letter's left edge sits 10 units right of it, so
                        // the pair has a 20-unit gap centred on the board.
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() - 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);

                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_h, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetShengMuSource.zimu_h.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_h.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2 + 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite2.getHeight() / 2);

                        stage.addActor(smwrite2);

                        // Both actors are put in STAY_FIRST before the first one starts, so
                        // smwrite2 holds its first frame until its turn comes.
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                // The second letter starts only from the first letter's completion
                                // callback, so the two are never written at the same time.
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        // This is the same tail as the single-letter cases, moved
                                        // one callback deeper so that it waits for both letters.
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 15:
                        // Two-letter case with zimu_c followed by zimu_h. The placement and the
                        // chaining match case 14.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_c, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_c.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_c.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() - 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);

                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_h, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetShengMuSource.zimu_h.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_h.get(0).getRegionHeight());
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
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 16:
                        // Two-letter case with zimu_s followed by zimu_h. The placement and the
                        // chaining match case 14.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_s, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_s.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_s.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() - 10, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);

                        smwrite2 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_h, Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetShengMuSource.zimu_h.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_h.get(0).getRegionHeight());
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
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 17:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_r, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_r.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_r.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 18:
                        // Reuses the zimu_z frames used by case 14, but alone and centred on the
                        // board, like the other single-letter cases.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_z, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_z.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_z.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 19:
                        // zimu_c alone and centred, unlike the pair drawn in case 15.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_c, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_c.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_c.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 20:
                        // zimu_s alone and centred, unlike the pair drawn in case 16.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_s, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_s.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_s.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 21:
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_y, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_y.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_y.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                    case 22:
                        // The last index. After this card, GoToNextShuZi wraps ShuZiIndex back to
                        // 0.
                        smwrite1 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetShengMuSource.zimu_w, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetShengMuSource.zimu_w.get(0).getRegionWidth(), Assets.instance.assetgetShengMuSource.zimu_w.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2 - smwrite1.getWidth() / 2, blackboard.getY() + blackboard.getHeight() / 2 - smwrite1.getHeight() / 2);

                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.shengmumediaplay(shuziIndex, 5);
                                    }
                                }), Actions.delay(2f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetShengMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2 - next.getHeight() / 2, 1));
                                    }
                                }))));
                            }
                        });
                        break;
                }
            }
        })));
    }

    /**
     * Presents a card: it dims the board, slides the tiger in from the right with the card, plays
     * audio, and finally enables the tap that leads to RenShuZi. The sequence's steps run one
     * after another, so the delays add up rather than overlap.
     */
    private void ReadShuZi(final int shuziIndex) {
        translucent_bg.setVisible(true);
        // The overlay was just shown over the board, so back is brought to the very top and stays
        // visible above it.
        back.toFront();

        // Starts the tiger at the stage's right edge, fully off screen, even if an earlier
        // RenShuZi left it mid-slide.
        tiger.setPosition(PinyinGame.WIDTH, 0);
        tiger.setVisible(true);
        // Timeline from the start: the tiger arrives after 1 second and the card appears with it,
        // sthis plays at 2 seconds, the card's audio at 3.5 seconds, and the screen tap is enabled
        // at 6 seconds.
        tiger.addAction(Actions.sequence(Actions.moveTo(960, 0, 1), Actions.run(new Runnable() {
            @Override
            public void run() {
                // The tiger's one-shot arrival animation runs by itself while the sequence moves
                // on. When it ends, the tiger goes back to looping its idle animation and the tap
                // hint appears on top.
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
                // Reads the field ShuZiIndex rather than the parameter. Every caller passes that
                // same field, so both name the same card.
                shuzi.play(ShuZiIndex);
                shuzi.setVisible(true);
            }
        }), Actions.delay(1f, Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.playSound(Assets.instance.assetgetShengMuSource.sthis);
            }
        })), Actions.delay(1.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
            }
        })), Actions.delay(2.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                // The screen tap only works from here on, so a tap during the tiger's entrance and
                // audio does nothing.
                ENABLE_TOUCH = true;
            }
        }))));
    }

    /**
     * Starts the quiz. It picks which slot holds the answer, fills the other two slots with
     * distractors, sends the tiger away, and raises the answer bar, then plays sfind and the
     * card's audio.
     */
    private void RenShuZi(int shuziIndex) {
        // Cleared first so that more taps on the screen cannot redraw the choices while the bar is
        // rising.
        ENABLE_TOUCH = false;

        // The modulo keeps the slot in 0 to 2. A draw of -7, for example, gives 7, and 7 % 3 is 1,
        // so datishuzi2 gets the answer.
        CorrectSite = Math.abs(MathUtils.random.nextInt()) % 3;

        // Draws two indices over the 0 to 22 range again and again until neither one equals the
        // answer, so the correct card never shows up twice.
        do {
            IncorrectShuzi = PinyinGame.randomArray(0, 22, 2);
        } while (IncorrectShuzi[0] == shuziIndex || IncorrectShuzi[1] == shuziIndex);

        // The correct index goes into the slot named by CorrectSite, and the distractors fill the
        // remaining two. In case 2 the first distractor goes to the middle slot and the second to
        // the left slot.
        switch (CorrectSite) {
            case 0:
                datishuzi1.play(shuziIndex);
                datishuzi2.play(IncorrectShuzi[0]);
                datishuzi3.play(IncorrectShuzi[1]);
                break;
            case 1:
                datishuzi2.play(shuziIndex);
                datishuzi1.play(IncorrectShuzi[0]);
                datishuzi3.play(IncorrectShuzi[1]);
                break;
            case 2:
                datishuzi3.play(shuziIndex);
                datishuzi2.play(IncorrectShuzi[0]);
                datishuzi1.play(IncorrectShuzi[1]);
                break;
        }

        // The tiger slides back off the right edge over 1 second while the card beside it is
        // hidden at once. ReadShuZi moves it back in on the next reading.
        tiger.addAction(Actions.moveTo(PinyinGame.WIDTH, 0, 1));
        shuzi.setVisible(false);

        // The bar rises in 1 second, then sfind plays, and 1 second later the card's audio plays
        // so the child hears which card to find.
        datiGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 1), Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.playSound(Assets.instance.assetgetShengMuSource.sfind);
            }
        }), Actions.delay(1f, Actions.run(new Runnable() {
            @Override
            public void run() {
                getGame().customMediaPlay.shengmumediaplay(shuziIndex, 1);
            }
        }))));
    }

    /**
     * Shared by back, next, restar and the three answer slots. touchDown gives feedback and claims
     * the touch, and touchUp acts on the pressed actor.
     */
    InputListener listen = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Every press on any of the six actors plays the click sound, including a wrong answer
            // before the fail sound.
            mainGame.playSoundClick();


            if (event.getTarget() == back) {
                // Back pulses to 1.1 times its size and back down over 1 second in total, as
                // feedback while its screen change is pending.
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f));
                event.getTarget().addAction(sequenceAction);
            }
            // Returning true makes scene2d deliver the matching touchUp to this listener, with
            // event target still being the pressed actor.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Chooses by the pressed actor. A slot tap calls WriteShuZi only when its position
            // matches CorrectSite, and otherwise plays the fail sound without changing any state,
            // so the child can try again.
            if (event.getTarget() == back) {
                // Leaves for SecondMenu with screen transition 3, the same call the back key makes
                // in show.
                game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
            } else if (event.getTarget() == next) {
                GoToNextShuZi();
            } else if (event.getTarget() == restar) {
                restarShuZi();
            } else if (event.getTarget() == datishuzi1) {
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
     * Makes the loading group, the stage and the input multiplexer. The scene itself is built
     * later by render through initResource once resources are ready.
     */
    @Override
    public void show() {
        // Must run before the stage line below, since it creates loadingGroup, which is added to
        // the stage right after.
        getAssertManagerResoure();
        // The stretch viewport maps the fixed WIDTH by HEIGHT stage onto any window, so the layout
        // code uses stage units only.
        stage = new Stage(new StretchViewport(PinyinGame.WIDTH, PinyinGame.HEIGHT));
        stage.addActor(loadingGroup);


        // Wraps the stage so screen taps can be caught before the stage sees them. The key and
        // drag overrides just pass events through to the stage.
        inputMul = new InputMultiplexer(stage) {
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                // The back key leaves for SecondMenu the same way the on-screen back button does.
                if (Input.Keys.BACK == keycode) {
                    game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
                }
                // The key is still passed to the stage after the screen change is requested.
                return super.keyUp(keycode);
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                return super.touchDragged(screenX, screenY, pointer);
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // While loading, touches go straight to the stage with no quiz handling.
                if (state == 0) {
                    return super.touchDown(screenX, screenY, pointer, button);
                } else {
                    // touches on the back button pass through; anywhere else starts the quiz once enabled
                    if (screenX * PinyinGame.WIDTH / Gdx.graphics.getWidth() > back.getX() && screenX * PinyinGame.WIDTH / Gdx.graphics.getWidth() < back.getX() + back.getWidth()) {
                        if (PinyinGame.HEIGHT - screenY * PinyinGame.HEIGHT / Gdx.graphics.getHeight() > back.getY() && PinyinGame.HEIGHT - screenY * PinyinGame.HEIGHT / Gdx.graphics.getHeight() < back.getY() + back.getHeight())
                            return super.touchDown(screenX, screenY, pointer, button);
                    }
                    // A tap anywhere outside back, once enabled, starts the quiz and hides the tap
                    // hint. An answer-slot tap is left alone here because RenShuZi has already
                    // cleared the flag.
                    if (ENABLE_TOUCH) {
                        RenShuZi(ShuZiIndex);
                        mainGame.playSoundClick();
                        click.setVisible(false);
                    }
                }
                // Every touch also reaches the stage, so the answer slots, next and restar get
                // their listener calls here.
                return super.touchDown(screenX, screenY, pointer, button);
            }

        };
    }

    /**
     * stage is null if show never ran, hence the check.
     */
    @Override
    public void dispose() {
        if(stage!=null){
            stage.dispose();
        }
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    /**
     * Passing true re-centres the camera on the stage, so the fixed layout stays aligned after a
     * resize.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    /**
     * Clears to white, runs the one-time build check, then advances all actions and draws the
     * stage. Because actions advance here, every timed step in this screen runs on the render
     * thread.
     */
    @Override
    public void render(float delta) {
        GL20 gl = Gdx.gl;

        gl.glClearColor(1, 1, 1, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Does nothing once state is 1, so calling it each frame costs only one comparison after
        // the build.
        initResource();
        stage.act();
        stage.draw();
    }

    /**
     * Returns the multiplexer made in show. Before show runs it is null.
     */
    @Override
    public InputProcessor getInputProcessor() {
        return inputMul;
    }

    InputMultiplexer inputMul;

    private Stage stage;

    /**
     * Actors of the loading display, created in getAssertManagerResoure and shown until
     * initResource hides their group.
     */
    AnimActor load;
    AnimActor tigerrun;
    Image leaf;
    Image loadbg;
    Group loadingGroup;

    /**
     * Builds the loading display from the main-screen assets and stops the background music. show
     * calls it before the stage exists, so the group is only added to the stage afterwards.
     */
    public void getAssertManagerResoure() {
        loadbg = new Image(Assets.instance.assetgetMainScreeSource.loadbg);
        loadbg.setPosition(0, 0);

        tigerrun = new AnimActor(new Animation(0.1f, Assets.instance.assetgetMainScreeSource.tigerrun, Animation.PlayMode.LOOP));
        tigerrun.setSize(Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionHeight());
        // The running tiger is centred on (960, 540), the same point the blackboard is centred on
        // later.
        tigerrun.setPosition(960 - tigerrun.getWidth() / 2, 540 - tigerrun.getHeight() / 2);

        load = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.load, Animation.PlayMode.LOOP));
        load.setSize(Assets.instance.assetgetMainScreeSource.load.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.load.get(0).getRegionHeight());
        // The load bar is centred across the screen 10 units below the running tiger.
        load.setPosition(960 - load.getWidth() / 2, tigerrun.getY() - load.getHeight() - 10);

        leaf = new Image(Assets.instance.assetgetMainScreeSource.leaf);
        // The leaf sits inside the load bar's right end, inset 15 units and centred on the bar's
        // height.
        leaf.setPosition(load.getX() + load.getWidth() - leaf.getWidth() - 15, load.getY() + load.getHeight() / 2 - leaf.getHeight() / 2);
        // A centred origin makes the rotation below spin the leaf in place rather than swing it
        // around its corner.
        leaf.setOrigin(leaf.getWidth() / 2, leaf.getHeight() / 2);

        loadingGroup = new Group();

        loadingGroup.addActor(loadbg);
        loadingGroup.addActor(tigerrun);
        loadingGroup.addActor(load);
        loadingGroup.addActor(leaf);

        tigerrun.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        load.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        // A full turn of -360 degrees every 2 seconds, repeated forever. The negative angle turns
        // the leaf clockwise in scene2d's y-up coordinates.
        leaf.addAction(Actions.forever(Actions.rotateBy(-360f, 2)));

        // Background music is stopped while this screen loads, leaving only the screen's own
        // sounds and card audio.
        mainGame.stopBgMusic();
    }

}
