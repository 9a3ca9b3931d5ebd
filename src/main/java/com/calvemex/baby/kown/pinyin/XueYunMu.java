/*
 * Drives a libGDX screen that cycles through 24 indexed entries (0 to 23) in three phases: a
 * sliding tiger shows a card, a three-card quiz follows, and then letter animations are drawn on a
 * blackboard with audio. show builds a loading group, the stage and an input multiplexer. render
 * calls initResource every frame until the game reports its resources ready; the full scene is
 * then built once and the first ReadShuZi is scheduled. ReadShuZi ends by setting ENABLE_TOUCH,
 * and the next tap starts RenShuZi. A correct card tap calls WriteShuZi, and the next or restart
 * buttons loop back to ReadShuZi.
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
 * Round state lives in fields shared by the input handlers and the action callbacks. Scene actors
 * are created once, while ShuZiIndex, CorrectSite, IncorrectShuzi and ENABLE_TOUCH carry one
 * round's progress from reading to quiz to writing. The smwrite actors are the only ones rebuilt
 * per answer; they are removed before each rebuild and whenever the user restarts or advances.
 */
public class XueYunMu extends AbstractBaseScreen {

    /**
     * Same object as the game passed to the constructor, held under its PinyinGame type so that
     * playSound, playSoundClick, playfailsound and stopBgMusic can be called without casting each
     * time.
     */
    private PinyinGame mainGame;

    private Image xsz_bg;
    private Image back;
    private Image restar;
    /**
     * Anchor for the written letters and for both positions of the next button; each of those
     * placements is computed from the board's x, y, width and height, so moving or resizing the
     * board moves them all.
     */
    private Image blackboard;
    /**
     * Slides between a tucked spot inside the board's right edge and an exposed spot just past it.
     * It is added to the stage before blackboard, so while tucked the board draws on top of it.
     */
    private Image next;
    private Stage stage;
    /**
     * Full-screen dimming layer, visible from the start of ReadShuZi until a correct answer starts
     * WriteShuZi. It is added after the buttons and the board, so it draws over them.
     */
    private Image translucent_bg;

    /**
     * Holds two animations: ANIM1 from tiger1, looping at 0.5 s per frame, and ANIM2 from tiger2
     * in NORMAL mode. ReadShuZi plays ANIM2 once when the tiger arrives and then loops ANIM1.
     */
    private AnimActor tiger;
    /**
     * Looping tap hint drawn over the tiger. It is shown when the tiger's arrival animation ends
     * and hidden by the tap that starts the quiz.
     */
    private AnimActor click;

    /**
     * Card shown beside the tiger during ReadShuZi. It is a separate stage actor rather than a
     * child of tiger, so it does not follow the tiger's slides; RenShuZi hides it instead.
     */
    private MultiImgActor shuzi;

    /**
     * Up to three letter animations for the current entry, built inside WriteShuZi. restarShuZi,
     * GoToNextShuZi and the start of each WriteShuZi build remove all three from the stage. A
     * field stays null only until the first entry that needs that many letters.
     */
    private AnimActor smwrite1;
    private AnimActor smwrite2;
    private AnimActor smwrite3;
    /**
     * Panel behind the three quiz cards. Its width is used to centre the cards, and its height is
     * how far datiGroup drops to sit just below the bottom edge.
     */
    private Image information_bg;
    /**
     * Quiz slots 0, 1 and 2 from left to right. The listener's touchUp compares the tapped slot's
     * position with CorrectSite.
     */
    private MultiImgActor datishuzi1;
    private MultiImgActor datishuzi2;
    private MultiImgActor datishuzi3;
    /**
     * Backing for the prompt picture. Its height sets how far promptGroup drops to hide below the
     * bottom edge.
     */
    private Image prompt_bg;
    /**
     * Picture from ympic, sized to 400 by 271. WriteShuZi switches it to the current index just
     * before the panel slides up.
     */
    private MultiImgActor prompt;
    /**
     * Moves as one unit, so one moveTo on the group carries the panel and all three cards
     * together.
     */
    Group datiGroup;
    /**
     * Pairs prompt_bg with prompt so that a single moveTo raises or lowers both.
     */
    Group promptGroup;

    /**
     * Stays 0 until initResource has built the scene, then becomes 1. Both initResource and the
     * multiplexer's touchDown branch on it.
     */
    private  int state=0;
    /**
     * Current entry, from 0 to 23. Only GoToNextShuZi changes it, wrapping 23 back to 0. Every
     * read, quiz and write call receives it.
     */
    private int ShuZiIndex=0;
    /**
     * Slot that holds the right card, chosen by RenShuZi. The initial 0 only matters if a card is
     * tapped before the first quiz has been set up.
     */
    private int CorrectSite=0;
    /**
     * Distractor indices drawn by RenShuZi. Only the first two entries are read, one for each
     * wrong slot.
     */
    int[] IncorrectShuzi;

    /**
     * Gate for starting the quiz. ReadShuZi sets it six seconds into its action sequence and
     * RenShuZi clears it, so each reading allows exactly one quiz start.
     */
    private boolean ENABLE_TOUCH=false;

    /**
     * Casts the game to PinyinGame once. A game of any other type fails here with a
     * ClassCastException rather than later during play.
     */
    public XueYunMu(AbstractBaseGame game) {
        super(game);
        mainGame = (PinyinGame) game;
    }

    /**
     * Runs on every render call. The outer state check limits the build to a single pass, and the
     * inner check keeps the loading group showing while getGenResouceState returns anything other
     * than -1. It uses stage, so show must already have run.
     */
    private void initResource(){
        if(state==0){
            // Returning early leaves state at 0, so the next frame checks again. The loading
            // animations keep moving because render still acts and draws the stage.
            if(getGame().getGenResouceState()!=-1){
                return;
            }
            // The loading group is hidden rather than removed. It stays the first child of the
            // stage, underneath everything added below.
            loadingGroup.setVisible(false);
            // Every asset from here on comes from assetgetYunMuSource, which is why the whole
            // build waits on the readiness check above.
            xsz_bg=new Image(Assets.instance.assetgetYunMuSource.xueyixue_bg);
            xsz_bg.setPosition(0,0);
            back=new Image(Assets.instance.assetgetYunMuSource.back);
            // Pins back 8 px from the left and top edges. Stage y grows upward, so aligning to the
            // top subtracts the image height from HEIGHT.
            back.setPosition(8,PinyinGame.HEIGHT-back.getHeight()-8);
            restar=new Image(Assets.instance.assetgetYunMuSource.restar);
            // Mirrors back into the top-right corner, again with an 8 px margin on both edges.
            restar.setPosition(PinyinGame.WIDTH-restar.getWidth()-8,PinyinGame.HEIGHT-restar.getHeight()-8);
            blackboard=new Image(Assets.instance.assetgetYunMuSource.blackboard);
            // Centres the board on (960, 540) by subtracting half its size. For a 1200 by 700
            // board this gives (360, 190).
            blackboard.setPosition(960-blackboard.getWidth()/2f,540-blackboard.getHeight()/2f);
            next=new Image(Assets.instance.assetgetYunMuSource.next);
            // First placement puts next flush against the board's right edge. Once the stage is
            // assembled, this spot is replaced by the tucked position further down.
            next.setPosition(blackboard.getX()+blackboard.getWidth(),blackboard.getY()+blackboard.getHeight()/2f-next.getHeight()/2f);
            translucent_bg=new Image(Assets.instance.assetgetYunMuSource.translucent_bg);
            translucent_bg.setPosition(0,0);
            // ANIM1 loops and ANIM2 plays once, both at 0.5 s per frame. The second animation is
            // only used for the arrival flourish in ReadShuZi.
            tiger=new AnimActor(new Animation(0.5f,Assets.instance.assetgetYunMuSource.tiger1,Animation.PlayMode.LOOP),new Animation(0.5f,Assets.instance.assetgetYunMuSource.tiger2,Animation.PlayMode.NORMAL));
            // Size comes from the first frame of tiger1 alone, so tiger2 frames draw inside the
            // same box.
            tiger.setSize(Assets.instance.assetgetYunMuSource.tiger1.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.tiger1.get(0).getRegionHeight());
            // x 960 is also where ReadShuZi brings the tiger back to. The card and the tap hint
            // below are placed from this value, so they only line up with the tiger when it stands
            // at 960.
            tiger.setPosition(960,0);
            // Mode STAY_FIRST is set here; ReadShuZi later switches to ANIM2 PLAY_ONCE and then to
            // ANIM1 PLAY_LOOP.
            tiger.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
            click=new AnimActor(new Animation(0.2f,Assets.instance.assetgetYunMuSource.click, Animation.PlayMode.LOOP));
            click.setSize(Assets.instance.assetgetYunMuSource.click.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.click.get(0).getRegionHeight());
            // Scale 2 is applied about the actor's origin, which is left at its default here. The
            // placement below uses the unscaled width, so the hint grows up and to the right of
            // the point it is placed at.
            click.setScale(2);
            // Puts the hint's unscaled centre two thirds across and one third up the tiger. For a
            // 600 by 900 tiger at (960, 0) and a 40 by 40 hint, that is x = 960 + 400 − 20 = 1340
            // and y = 0 + 300 − 20 = 280.
            click.setPosition(tiger.getX()+(tiger.getWidth()*2)/3f-click.getWidth()/2f,tiger.getY()+tiger.getHeight()/3f-click.getHeight()/2f);
            shuzi=new MultiImgActor(Assets.instance.assetgetYunMuSource.ymcard);
            // Centres the card at an offset of (130, 287) from the tiger, which is (1090, 287)
            // while the tiger stands at its home x of 960.
            shuzi.setPosition(tiger.getX()+130-shuzi.getWidth()/2f,tiger.getY()+287-shuzi.getHeight()/2f);
            // Preselects the current index so the card is already set when it first appears.
            // ReadShuZi sets it again anyway.
            shuzi.play(ShuZiIndex);

            information_bg=new Image(Assets.instance.assetgetYunMuSource.information_bg);
            information_bg.setPosition(0,0);
            // Each quiz slot is a separate MultiImgActor over the same ymcard set, so any slot can
            // show any index.
            datishuzi1=new MultiImgActor(Assets.instance.assetgetYunMuSource.ymcard);
            datishuzi2=new MultiImgActor(Assets.instance.assetgetYunMuSource.ymcard);
            datishuzi3=new MultiImgActor(Assets.instance.assetgetYunMuSource.ymcard);
            // The middle card is centred on the panel's width first, because the side cards are
            // placed relative to it.
            datishuzi2.setPosition(information_bg.getWidth()/2f-datishuzi2.getWidth()/2f,20);
            // Left card sits 100 px left of the middle one. With an 1920 px panel and 300 px
            // cards, the cards land at x = 410, 810 and 1210, all at y 20.
            datishuzi1.setPosition(datishuzi2.getX()-datishuzi1.getWidth()-100,20);
            datishuzi3.setPosition(datishuzi2.getX()+datishuzi2.getWidth()+100,20);
            // Index 0 is a placeholder. RenShuZi replaces all three cards before the group ever
            // slides into view.
            datishuzi1.play(0);
            datishuzi2.play(0);
            datishuzi3.play(0);

            // Adding the panel first keeps it behind the cards inside the group.
            datiGroup=new Group();
            datiGroup.addActor(information_bg);
            datiGroup.addActor(datishuzi1);
            datiGroup.addActor(datishuzi2);
            datiGroup.addActor(datishuzi3);

            prompt_bg=new Image(Assets.instance.assetgetYunMuSource.prompt_bg);
            // Starts 10 px from the left. The group offset later adds another 10, so on screen the
            // panel's left edge sits 20 px in.
            prompt_bg.setPosition(10,0);
            prompt=new MultiImgActor(Assets.instance.assetgetYunMuSource.ympic);
            prompt.setSize(400,271);
            // Centres the picture horizontally on prompt_bg and places its top 10 px below the
            // panel's top edge.
            prompt.setPosition(prompt_bg.getX()+prompt_bg.getWidth()/2f-prompt.getWidth()/2f,prompt_bg.getY()+prompt_bg.getHeight()-prompt.getHeight()-10);
            // Placeholder selection; WriteShuZi calls prompt.play with the real index before the
            // panel is raised.
            prompt.play(0);

            promptGroup=new Group();
            promptGroup.addActor(prompt_bg);
            promptGroup.addActor(prompt);

            // Stage children draw in the order they are added and are hit-tested in reverse, so
            // this sequence decides what covers what and which actor receives a touch.
            stage.addActor(xsz_bg);
            stage.addActor(back);
            stage.addActor(restar);
            // next is added before blackboard on purpose: the board later hides next whenever it
            // slides back to its tucked spot.
            stage.addActor(next);
            stage.addActor(blackboard);
            // Added after the buttons and the board so that, when visible, it dims them, while the
            // tiger, the hint, the card and both groups still draw on top.
            stage.addActor(translucent_bg);
            stage.addActor(tiger);
            stage.addActor(click);
            stage.addActor(shuzi);
            // Both groups are added last, so the quiz panel and the prompt panel cover everything
            // except actors added afterwards, such as the letter animations.
            stage.addActor(datiGroup);
            stage.addActor(promptGroup);

            // The hint animation starts looping now but stays invisible until ReadShuZi shows it.
            click.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            translucent_bg.setVisible(false);
            // Moves the quiz panel fully below the bottom edge. RenShuZi raises it to y 0.
            datiGroup.setPosition(0,-information_bg.getHeight());
            // Hides the prompt panel below the bottom edge at the same x of 10 that WriteShuZi
            // raises it to, so its slide is purely vertical.
            promptGroup.setPosition(10,-prompt_bg.getHeight());
            // Tucked position: next's right edge matches the board's right edge, so it sits behind
            // the board. The same coordinates are used when restarShuZi and GoToNextShuZi pull it
            // back.
            next.setPosition(blackboard.getX()+blackboard.getWidth()-next.getWidth(),blackboard.getY()+blackboard.getHeight()/2f-next.getHeight()/2f);
            // Tiger, hint and card start hidden; ReadShuZi reveals them after the intro delay.
            tiger.setVisible(false);
            click.setVisible(false);
            shuzi.setVisible(false);
            // A single listener instance serves all six touchable controls, and its handlers tell
            // them apart by the event's target.
            back.addListener(listen);
            next.addListener(listen);
            restar.addListener(listen);
            datishuzi1.addListener(listen);
            datishuzi2.addListener(listen);
            datishuzi3.addListener(listen);

            // The intro sound starts immediately. The first reading follows one second later
            // through an action queued on tiger; actions run even while tiger is hidden.
            mainGame.playSound(Assets.instance.assetgetYunMuSource.yunmu_prompt);
            tiger.addAction(Actions.delay(1.0f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    ReadShuZi(ShuZiIndex);
                }
            })));
            // Set last, so a later frame never repeats the build even if something above ends up
            // being called again.
            state=1;
        }


    }

    /**
     * Serves back, next, restar and the three quiz cards. touchDown must return true for scene2d
     * to deliver the matching touchUp, and all navigation and answers are decided on release.
     */
    InputListener listen=new InputListener(){

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Plays the click sound for every control, so a wrong card tap produces both the click
            // and, on release, the fail sound.
            mainGame.playSoundClick();
            if(event.getTarget()==back){
                // Pulses back to 1.1 times its size over 0.5 s and then back to 1 over another 0.5
                // s. The scaling happens about back's origin, which this code never sets.
                SequenceAction action=Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.5f),Actions.scaleTo(1f,1f,0.5f));
                event.getTarget().addAction(action);
            }
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Releasing back replaces this screen with a new SecondMenu using transition 3.
            if(event.getTarget()==back){
                game.setScreen(new SecondMenu(game),MyTransition.getScreenTransition(3));
            }else if(event.getTarget()==next){
                GoToNextShuZi();
            }else if(event.getTarget()==restar){
                restarShuZi();
            }else if(event.getTarget()==datishuzi1){
                // A tap counts as correct only when the tapped slot equals CorrectSite. For
                // example, if CorrectSite is 2, only datishuzi3 calls WriteShuZi and the other two
                // slots play the fail sound.
                if(CorrectSite==0){
                    // Writing uses ShuZiIndex rather than anything read from the card, because the
                    // correct slot was loaded with that same index.
                    WriteShuZi(ShuZiIndex);
                }else{
                    mainGame.playfailsound();
                }
            }else if(event.getTarget()==datishuzi2){
                if(CorrectSite==1){
                    WriteShuZi(ShuZiIndex);
                }else{
                    mainGame.playfailsound();
                }
            }else if(event.getTarget()==datishuzi3){
                if(CorrectSite==2){
                    WriteShuZi(ShuZiIndex);
                }else{
                    mainGame.playfailsound();
                }
            }
        }
    };

    /**
     * Replays the current entry: clears the letters, tucks next back behind the board, lowers the
     * prompt panel, then calls ReadShuZi with an unchanged ShuZiIndex.
     */
    private void restarShuZi(){
        // The null checks cover entries that never needed a second or third letter actor, since
        // those fields stay null until first built.
        if(smwrite1!=null){
            stage.getRoot().removeActor(smwrite1);
        }
        if(smwrite2!=null){
            stage.getRoot().removeActor(smwrite2);
        }
        if(smwrite3!=null){
            stage.getRoot().removeActor(smwrite3);
        }
        // next is disabled while it slides; the trailing touchable action re-enables it once the
        // one-second slide ends, so a double tap cannot queue a second restart.
        next.setTouchable(Touchable.disabled);
        next.addAction(Actions.sequence(Actions.moveTo(blackboard.getX()+blackboard.getWidth()-next.getWidth(),blackboard.getY()+blackboard.getHeight()/2f-next.getHeight()/2f,1.0f), Actions.touchable(Touchable.enabled)));
        // ReadShuZi runs only after the prompt panel has finished its one-second drop, so the
        // panel is out of view before the tiger returns.
        promptGroup.addAction(Actions.sequence(Actions.moveTo(10,-prompt_bg.getHeight(),1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ReadShuZi(ShuZiIndex);
            }
        })));
    }

    /**
     * Advances to the next entry with wraparound and then runs the same teardown and replay as
     * restarShuZi. For example, 5 becomes 6 and 23 becomes 0.
     */
    private void GoToNextShuZi(){
        if(ShuZiIndex<23){
            ShuZiIndex++;
        }else{
            ShuZiIndex=0;
        }
        // Letters from the previous entry are removed right away, before the slide animations
        // below begin.
        if(smwrite1!=null){
            stage.getRoot().removeActor(smwrite1);
        }
        if(smwrite2!=null){
            stage.getRoot().removeActor(smwrite2);
        }
        if(smwrite3!=null){
            stage.getRoot().removeActor(smwrite3);
        }
        // Same touch lock as in restarShuZi: next cannot be tapped again until its slide back to
        // the tucked spot completes.
        next.setTouchable(Touchable.disabled);
        next.addAction(Actions.sequence(Actions.moveTo(blackboard.getX()+blackboard.getWidth()-next.getWidth(),blackboard.getY()+blackboard.getHeight()/2f-next.getHeight()/2f,1.0f), Actions.touchable(Touchable.enabled)));
        // ShuZiIndex is read when the action fires, after the increment above, so the reading
        // shows the new entry.
        promptGroup.addAction(Actions.sequence(Actions.moveTo(10,-prompt_bg.getHeight(),1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ReadShuZi(ShuZiIndex);
            }
        })));
    }


    /**
     * Handles a correct answer. It plays a sound, clears the dimming, drops the quiz panel, and
     * then builds and chains the letter animations for the entry. The last animation's callback
     * raises the prompt panel and finally slides next out.
     */
    private void WriteShuZi(final int shuziIndex) {
        mainGame.playSound(Assets.instance.assetgetYunMuSource.swrite);
        // Removing the dimming layer here undoes what ReadShuZi turned on, so the board is fully
        // visible for the writing.
        translucent_bg.setVisible(false);
        // All letter building waits in the run action at the end of this one-second drop, so the
        // letters appear only after the quiz panel has left.
        datiGroup.addAction(Actions.sequence(Actions.moveTo(0,-information_bg.getHeight(),1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Removing again here clears the letters from a previous answer on the same entry.
                // Removing an actor that is no longer a child of the root has no effect in
                // scene2d.
                if(smwrite1!=null){
                    stage.getRoot().removeActor(smwrite1);
                }
                if(smwrite2!=null){
                    stage.getRoot().removeActor(smwrite2);
                }
                if(smwrite3!=null){
                    stage.getRoot().removeActor(smwrite3);
                }
                // Cases 0 to 5 build one letter actor, 6 to 19 build two, and 20 to 23 build
                // three. An index outside 0 to 23 matches no case, so nothing is drawn and neither
                // the prompt nor next ever moves.
                switch (shuziIndex){
                    case 0:
                        // Each letter animation runs at 0.3 s per frame in NORMAL mode and is
                        // sized to its first frame. A 10-frame set therefore writes in 3 s.
                        smwrite1=new AnimActor(new Animation(0.3f,Assets.instance.assetgetYunMuSource.zimu_a, Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_a.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_a.get(0).getRegionHeight());
                        // A single letter is centred on the board's centre point, using the same
                        // half-size arithmetic as the board's own placement.
                        smwrite1.setPosition(blackboard.getX()+blackboard.getWidth()/2f-smwrite1.getWidth()/2f,blackboard.getY()+blackboard.getHeight()/2f-smwrite1.getHeight()/2f);
                        stage.addActor(smwrite1);
                        // The completion callback is what moves the round on. It holds the last
                        // frame, starts audio with argument 1, selects the prompt picture, and
                        // raises the prompt panel.
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                // The second argument to yunmumediaplay is 1 here and 5 once the
                                // prompt panel has arrived. The same index is passed both times.
                                getGame().customMediaPlay.yunmumediaplay(shuziIndex,1);
                                prompt.play(shuziIndex);
                                // Rises to (10, 0), the same x as its hidden position, in 1 s. The
                                // run action then plays audio with argument 5, and the delay holds
                                // 2 s before next appears.
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10,0,1.0f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex,5);
                                    }
                                }),Actions.delay(2.0f,Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The snext sound and next's slide start together, about 3
                                        // s after the last letter finishes: 1 s for the rise plus
                                        // the 2 s delay.
                                        mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                        // Moves next to the board's right edge over 1 s so it
                                        // emerges from behind the board. It stays touchable here,
                                        // since only restarShuZi and GoToNextShuZi disable it.
                                        next.addAction(Actions.moveTo(blackboard.getX()+blackboard.getWidth(),blackboard.getY()+blackboard.getHeight()/2f-next.getHeight()/2f,1.0f));
                                    }
                                }))));
                            }
                        });
                        break;
                    // Entry 1: one zimu_o actor, with the same centring and completion chain as
                    // entry 0.
                    case 1:
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_o,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_o.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_o.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX()+blackboard.getWidth()/2f-smwrite1.getWidth()/2f,blackboard.getY()+blackboard.getHeight()/2f-smwrite1.getHeight()/2f);
                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                // Completion steps match entry 0 exactly: hold the last frame,
                                // play audio with argument 1, select the prompt, raise the panel,
                                // then the delayed snext and next slide.
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.yunmumediaplay(shuziIndex,1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10,0,1.0f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex,5);
                                    }
                                }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX()+blackboard.getWidth(),blackboard.getY()+blackboard.getHeight()/2f-next.getHeight()/2f,1.0f));
                                    }
                                }))));

                            }
                        });
                        break;
                    // Entry 2: one zimu_e actor, centred on the board.
                    case 2:
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_e,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX()+blackboard.getWidth()/2f-smwrite1.getWidth()/2f,blackboard.getY()+blackboard.getHeight()/2f-smwrite1.getHeight()/2f);
                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.yunmumediaplay(shuziIndex,1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10,0,1.0f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex,5);
                                    }
                                }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX()+blackboard.getWidth(),blackboard.getY()+blackboard.getHeight()/2f-next.getHeight()/2f,1.0f));
                                    }
                                }))));

                            }
                        });
                        break;
                    // Entry 3: one zimu_i actor, centred on the board.
                    case 3:
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_i,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX()+blackboard.getWidth()/2f-smwrite1.getWidth()/2f,blackboard.getY()+blackboard.getHeight()/2f-smwrite1.getHeight()/2f);
                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.yunmumediaplay(shuziIndex,1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10,0,1.0f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex,5);
                                    }
                                }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX()+blackboard.getWidth(),blackboard.getY()+blackboard.getHeight()/2f-next.getHeight()/2f,1.0f));
                                    }
                                }))));

                            }
                        });
                        break;
                    // Entry 4: one zimu_u actor, centred on the board.
                    case 4:
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_u,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_u.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_u.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX()+blackboard.getWidth()/2f-smwrite1.getWidth()/2f,blackboard.getY()+blackboard.getHeight()/2f-smwrite1.getHeight()/2f);
                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.yunmumediaplay(shuziIndex,1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10,0,1.0f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex,5);
                                    }
                                }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX()+blackboard.getWidth(),blackboard.getY()+blackboard.getHeight()/2f-next.getHeight()/2f,1.0f));
                                    }
                                }))));

                            }
                        });
                        break;
                    // Entry 5: one zimu_v actor, the last of the single-letter layouts.
                    case 5:
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_v,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_v.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_v.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX()+blackboard.getWidth()/2f-smwrite1.getWidth()/2f,blackboard.getY()+blackboard.getHeight()/2f-smwrite1.getHeight()/2f);
                        stage.addActor(smwrite1);
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                getGame().customMediaPlay.yunmumediaplay(shuziIndex,1);
                                prompt.play(shuziIndex);
                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10,0,1.0f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex,5);
                                    }
                                }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                        next.addAction(Actions.moveTo(blackboard.getX()+blackboard.getWidth(),blackboard.getY()+blackboard.getHeight()/2f-next.getHeight()/2f,1.0f));
                                    }
                                }))));

                            }
                        });
                        break;
                    // Entry 6 starts the two-letter layouts: zimu_a then zimu_i, written one after
                    // the other.
                    case 6:
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_a,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_a.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_a.get(0).getRegionHeight());
                        // The first letter's right edge sits 10 px left of the board's centre.
                        // With a centre x of 960 and a 200 px letter, x = 960 − 200 − 10 = 750.
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_i,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionHeight());
                        // The second letter's left edge sits 10 px right of the centre, at x 970
                        // in the same example, leaving a 20 px gap between the two.
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f +10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
                        stage.addActor(smwrite2);

                        // Both actors are put in STAY_FIRST mode before the chain starts, so the
                        // second one has a set mode while it waits for its turn.
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                        // smwrite2 only starts from smwrite1's completion callback, so the letters
                        // write in sequence. Total time is the sum of both frame counts times 0.3
                        // s.
                        smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                smwrite1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        // Only the last letter's callback runs the prompt and next
                                        // steps, so they wait until the whole pair has been
                                        // written.
                                        smwrite2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 7:
                        // Entry 7: zimu_e then zimu_i, using the same two-letter placement and
                        // chain as entry 6.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_e,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_i,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 8:
                        // Entry 8: zimu_u then zimu_i.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_u,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_u.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_u.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_i,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 9:
                        // Entry 9: zimu_a then zimu_o.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_a,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_a.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_a.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_o,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_o.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_o.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 10:
                        // Entry 10: zimu_o then zimu_u.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_o,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_o.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_o.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_u,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_u.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_u.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 11:
                        // Entry 11: zimu_i then zimu_u.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_i,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_u,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_u.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_u.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 12:
                        // Entry 12: zimu_i then zimu_e.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_i,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_e,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 13:
                        // Entry 13: zimu_v then zimu_e.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_v,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_v.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_v.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_e,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 14:
                        // Entry 14: zimu_e then zimu_r; this pair is the only use of zimu_r in the
                        // switch.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_e,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_r,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_r.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_r.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 15:
                        // Entry 15: zimu_a then zimu_n. Entries 15 to 19 all end in zimu_n.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_a,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_a.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_a.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_n,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 16:
                        // Entry 16: zimu_e then zimu_n.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_e,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_n,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 17:
                        // Entry 17: zimu_i then zimu_n.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_i,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_n,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 18:
                        // Entry 18: zimu_u then zimu_n.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_u,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_u.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_u.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_n,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 19:
                        // Entry 19: zimu_v then zimu_n, the last two-letter layout.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_v,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_v.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_v.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite1.getWidth() - 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_n,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + 10f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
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
                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                        prompt.play(shuziIndex);
                                        promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                            }
                                        }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                            }
                                        }))));
                                    }
                                });
                            }
                        });
                        break;
                    case 20:
                        // Entry 20 starts the three-letter layouts: zimu_a, zimu_n and zimu_g,
                        // written left to right.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_a,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_a.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_a.get(0).getRegionHeight());
                        // Places the first letter one and a half of its own widths plus 20 px left
                        // of centre. With all widths 200 and a centre x of 960, x = 960 − 300 − 20
                        // = 640, leaving a 20 px gap before the middle letter.
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - (smwrite1.getWidth() * 3f) / 2f - 20f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_n,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionHeight());
                        // The middle letter is centred on the board, at x 860 in the same example.
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite2.getWidth() / 2f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
                        stage.addActor(smwrite2);
                        smwrite3=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_g,Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetYunMuSource.zimu_g.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_g.get(0).getRegionHeight());
                        // The third letter starts half the middle width plus 20 px right of
                        // centre, at x 1080 in the example. The gaps only stay 20 px when the
                        // first letter is as wide as the middle one.
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + smwrite2.getWidth() / 2f+20f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite3.getHeight() / 2f);
                        stage.addActor(smwrite3);

                        // All three actors are set to STAY_FIRST before the chain begins, as in
                        // the two-letter layouts.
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
                                        // Third link of the chain: smwrite3 only starts when
                                        // smwrite2's callback fires.
                                        smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                            @Override
                                            public void animCallBack() {
                                                smwrite3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                                prompt.play(shuziIndex);
                                                // The letter actors were added to the stage after
                                                // promptGroup, so they would draw over the panel.
                                                // toFront lifts the panel above them before it
                                                // rises.
                                                promptGroup.toFront();
                                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                                    }
                                                }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                                    }
                                                }))));
                                            }
                                        });
                                    }
                                });
                            }
                        });
                        break;
                    case 21:
                        // Entry 21: zimu_e, zimu_n and zimu_g, using the same three-letter spacing
                        // and toFront step as entry 20.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_e,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_e.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - (smwrite1.getWidth() * 3f) / 2f - 20f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_n,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite2.getWidth() / 2f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
                        stage.addActor(smwrite2);
                        smwrite3=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_g,Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetYunMuSource.zimu_g.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_g.get(0).getRegionHeight());
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + smwrite2.getWidth() / 2f+20f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite3.getHeight() / 2f);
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
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                                prompt.play(shuziIndex);
                                                promptGroup.toFront();
                                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                                    }
                                                }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                                    }
                                                }))));
                                            }
                                        });
                                    }
                                });
                            }
                        });
                        break;
                    case 22:
                        // Entry 22: zimu_i, zimu_n and zimu_g.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_i,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_i.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - (smwrite1.getWidth() * 3f) / 2f - 20f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_n,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite2.getWidth() / 2f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
                        stage.addActor(smwrite2);
                        smwrite3=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_g,Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetYunMuSource.zimu_g.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_g.get(0).getRegionHeight());
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + smwrite2.getWidth() / 2f+20f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite3.getHeight() / 2f);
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
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                                prompt.play(shuziIndex);
                                                promptGroup.toFront();
                                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                                    }
                                                }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                                    }
                                                }))));
                                            }
                                        });
                                    }
                                });
                            }
                        });
                        break;
                    case 23:
                        // Entry 23: zimu_o, zimu_n and zimu_g, the last entry before GoToNextShuZi
                        // wraps back to 0.
                        smwrite1=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_o,Animation.PlayMode.NORMAL));
                        smwrite1.setSize(Assets.instance.assetgetYunMuSource.zimu_o.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_o.get(0).getRegionHeight());
                        smwrite1.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - (smwrite1.getWidth() * 3f) / 2f - 20f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite1.getHeight() / 2f);
                        stage.addActor(smwrite1);
                        smwrite2=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_n,Animation.PlayMode.NORMAL));
                        smwrite2.setSize(Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_n.get(0).getRegionHeight());
                        smwrite2.setPosition(blackboard.getX() + blackboard.getWidth() / 2f - smwrite2.getWidth() / 2f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite2.getHeight() / 2f);
                        stage.addActor(smwrite2);
                        smwrite3=new AnimActor(new Animation(0.3f, Assets.instance.assetgetYunMuSource.zimu_g,Animation.PlayMode.NORMAL));
                        smwrite3.setSize(Assets.instance.assetgetYunMuSource.zimu_g.get(0).getRegionWidth(),Assets.instance.assetgetYunMuSource.zimu_g.get(0).getRegionHeight());
                        smwrite3.setPosition(blackboard.getX() + blackboard.getWidth() / 2f + smwrite2.getWidth() / 2f+20f, blackboard.getY() + blackboard.getHeight() / 2f - smwrite3.getHeight() / 2f);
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
                                                getGame().customMediaPlay.yunmumediaplay(shuziIndex, 1);
                                                prompt.play(shuziIndex);
                                                promptGroup.toFront();
                                                promptGroup.addAction(Actions.sequence(Actions.moveTo(10, 0, 1.0f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getGame().customMediaPlay.yunmumediaplay(shuziIndex, 5);
                                                    }
                                                }), Actions.delay(2.0f, Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mainGame.playSound(Assets.instance.assetgetYunMuSource.snext);
                                                        next.addAction(Actions.moveTo(blackboard.getX() + blackboard.getWidth(), blackboard.getY() + blackboard.getHeight() / 2f - next.getHeight() / 2f, 1.0f));
                                                    }
                                                }))));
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
     * Builds and shows the quiz. It picks the correct slot, draws two distractors that differ from
     * the answer, loads the three cards, sends the tiger off to the right, and raises the quiz
     * panel with its audio cues.
     */
    private void RenShuZi(final int shuziIndex){
        // Cleared first, so further taps during the one-second rise cannot call this method again
        // and reshuffle the cards.
        ENABLE_TOUCH=false;
        // Reduces a random int modulo 3 to choose which slot gets the right card. The switch below
        // handles the values 0, 1 and 2.
        CorrectSite=Math.abs(MathUtils.random.nextInt())%3;
        // Calls randomArray with the arguments 0, 23 and 2, and redraws the whole pair whenever
        // either value equals the answer. For example, with shuziIndex 5, a draw of [5, 12] is
        // thrown away and drawn again.
        do{
            IncorrectShuzi=PinyinGame.randomArray(0,23,2);
        }while (IncorrectShuzi[0]==shuziIndex||IncorrectShuzi[1]==shuziIndex);

        // The right card goes into the chosen slot and the two distractors fill the rest. For slot
        // 2, distractor 0 goes to the middle and distractor 1 goes to the left.
        switch (CorrectSite){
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

        // Slides the tiger to x WIDTH over 1 s, out past the right edge. ReadShuZi later snaps it
        // back to that same x before sliding it in again.
        tiger.addAction(Actions.moveTo(PinyinGame.WIDTH,0,1.0f));
        // The card is hidden at once rather than slid, because it is not attached to the tiger.
        shuzi.setVisible(false);
        // The panel rises to y 0 in 1 s and sfind plays on arrival. After a further 1 s, audio for
        // the index plays with argument 1.
        datiGroup.addAction(Actions.sequence(Actions.moveTo(0,0,1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.playSound(Assets.instance.assetgetYunMuSource.sfind);
            }
        }),Actions.delay(1.0f, Actions.run(new Runnable() {
            @Override
            public void run() {
                getGame().customMediaPlay.yunmumediaplay(shuziIndex,1);
            }
        }))));
    }

    /**
     * Timeline from the call: 0 to 1 s the tiger slides in, at 1 s ANIM2 starts and the card
     * appears, at 2 s sthis plays, at 3.5 s index audio plays, and at 6 s taps are allowed. The
     * delays run one after another, so they add up.
     */
    private void ReadShuZi(final int shuziIndex){
        // The dimming layer would cover back, so back is raised above it and stays visible and
        // hit-tested first.
        translucent_bg.setVisible(true);
        back.toFront();
        // Resets x to WIDTH so the slide-in starts off screen every round, whether or not the
        // tiger was already there.
        tiger.setPosition(PinyinGame.WIDTH,0);
        tiger.setVisible(true);
        tiger.addAction(Actions.sequence(Actions.moveTo(960,0,1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // This callback belongs to ANIM2, not to the move. The hint appears only when the
                // one-shot flourish ends, after which the tiger loops ANIM1.
                tiger.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                    @Override
                    public void animCallBack() {
                        tiger.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        // toFront is needed because shuzi was added after click and would
                        // otherwise draw over the hint.
                        click.toFront();
                        click.setVisible(true);
                    }
                });
            }
        }),Actions.run(new Runnable() {
            @Override
            public void run() {
                // Reads the field ShuZiIndex rather than the parameter; every caller passes that
                // field, so both hold the same value.
                shuzi.play(ShuZiIndex);
                shuzi.setVisible(true);
            }
        }), Actions.delay(1.0f, Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.playSound(Assets.instance.assetgetYunMuSource.sthis);
            }
        })), Actions.delay(1.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                getGame().customMediaPlay.yunmumediaplay(shuziIndex,1);
            }
        })),Actions.delay(2.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                // The multiplexer's touchDown checks this before calling RenShuZi. Until this
                // point, taps during the reading only reach the stage.
                ENABLE_TOUCH =true;
            }
        }))));
    }

    @Override
    public void render(float delta) {
        // Clears to opaque white each frame before the stage draws over it.
        Gdx.gl.glClearColor(1, 1, 1,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // initResource runs before act, so a scene built during this frame is updated and drawn in
        // the same frame.
        initResource();
        // The no-argument Stage.act uses the frame delta capped at 1/30 s, so after a long stall
        // the actions advance by at most that amount per frame.
        stage.act();
        stage.draw();
    }

    /**
     * Loading-screen actors, built in getAssertManagerResoure and grouped under loadingGroup.
     * initResource hides the group when the screen's own resources are ready.
     */
    Image loadbg;
    AnimActor tigerrun;
    AnimActor load;
    Image leaf;
    Group loadingGroup;

    /**
     * Wraps the stage; getInputProcessor hands it out so the back key and quiz-start logic run
     * ahead of the stage's own handling.
     */
    InputMultiplexer inputMul;

    /**
     * Builds the loading screen from the assetgetMainScreeSource group rather than the group that
     * initResource waits on, and stops the background music.
     */
    public void getAssertManagerResoure(){
        loadbg=new Image(Assets.instance.assetgetMainScreeSource.loadbg);
        loadbg.setPosition(0,0);
        tigerrun=new AnimActor(new Animation(0.1f, Assets.instance.assetgetMainScreeSource.tigerrun, Animation.PlayMode.LOOP));
        tigerrun.setSize(Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionWidth(),Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionHeight());
        // Centres the running tiger on (960, 540). The load bar sits 10 px below it, and the leaf
        // goes 15 px in from the bar's right end, vertically centred on the bar.
        tigerrun.setPosition(960-tigerrun.getWidth()/2f,540-tigerrun.getHeight()/2f);
        load=new AnimActor(new Animation(0.2f,Assets.instance.assetgetMainScreeSource.load, Animation.PlayMode.LOOP));
        load.setSize(Assets.instance.assetgetMainScreeSource.load.get(0).getRegionWidth(),Assets.instance.assetgetMainScreeSource.load.get(0).getRegionHeight());
        load.setPosition(960-load.getWidth()/2f,tigerrun.getY()-load.getHeight()-10);
        leaf=new Image(Assets.instance.assetgetMainScreeSource.leaf);
        leaf.setPosition(load.getX()+load.getWidth()-leaf.getWidth()-15,load.getY()+load.getHeight()/2f-leaf.getHeight()/2f);
        // Sets the origin to the leaf's centre so the rotation below spins it in place rather than
        // around its bottom-left corner.
        leaf.setOrigin(leaf.getWidth()/2f,leaf.getHeight()/2f);
        loadingGroup=new Group();
        loadingGroup.addActor(loadbg);
        loadingGroup.addActor(tigerrun);
        loadingGroup.addActor(load);
        loadingGroup.addActor(leaf);
        tigerrun.playAnim(AnimActor.ANIM_STATE.ANIM1,AnimActor.ANIM_MODE.PLAY_LOOP);
        load.playAnim(AnimActor.ANIM_STATE.ANIM1,AnimActor.ANIM_MODE.PLAY_LOOP);
        // −360 degrees every 2 s gives one clockwise turn every two seconds, repeated without end.
        leaf.addAction(Actions.forever(Actions.rotateBy(-360,2.0f)));
        mainGame.stopBgMusic();
    }

    /**
     * Order matters here: the loading group must exist before it is added, and the stage must
     * exist before render or initResource use it. A new stage and a new multiplexer are created on
     * every show call.
     */
    @Override
    public void show() {
        getAssertManagerResoure();
        // StretchViewport maps the virtual WIDTH by HEIGHT area onto the whole window, stretching
        // it when the aspect ratios differ.
        stage=new Stage(new StretchViewport(PinyinGame.WIDTH,PinyinGame.HEIGHT));
        stage.addActor(loadingGroup);
        inputMul =new InputMultiplexer(stage){
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                // The hardware back key leaves for SecondMenu just as the on-screen back button
                // does, and the key is then still passed on to the stage.
                if(Input.Keys.BACK==keycode) {
                    game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
                }
                return super.keyUp(keycode);
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                return super.touchDragged(screenX, screenY, pointer);
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // While the scene is still loading, touches go straight to the stage and can never
                // start a quiz.
                if(state==0){
                    return super.touchDown(screenX, screenY, pointer, button);
                }
                // Screen coordinates mapped to the 1920x1080 stage; touches on the back button skip the quiz start
                if (PinyinGame.WIDTH * screenX / Gdx.graphics.getWidth() > back.getX() && PinyinGame.WIDTH * screenX / Gdx.graphics.getWidth() < (back.getX()  + back.getWidth()))
                    if (PinyinGame.HEIGHT - (PinyinGame.HEIGHT * screenY / Gdx.graphics.getHeight()) > back.getY() && PinyinGame.HEIGHT - (PinyinGame.HEIGHT * screenY / Gdx.graphics.getHeight()) < (back.getY()  + back.getHeight()))
                        return super.touchDown(screenX, screenY, pointer, button);

                // Any tap outside the back button's rectangle counts, including taps on next or
                // restar, as long as ENABLE_TOUCH is set.
                if(ENABLE_TOUCH){
                    RenShuZi(ShuZiIndex);
                    mainGame.playSoundClick();
                    click.setVisible(false);
                }
                // The stage receives every touch after the checks above, so the listener's
                // touchDown and touchUp still fire for whatever actor was hit.
                return super.touchDown(screenX, screenY, pointer, button);
            }
        };
    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres the camera on the virtual area after each window size change.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    /**
     * hide leaves the stage alive; it is only released in dispose.
     */
    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // The null check covers a screen disposed before show ever created the stage.
        if(stage!=null){
            stage.dispose();
        }
    }

    @Override
    public InputProcessor getInputProcessor() {
        // Returns null until show has created the multiplexer.
        return inputMul;
    }
}
