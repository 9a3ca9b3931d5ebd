/*
 * Builds and runs an animated main menu with libGDX scene2d. show() first calls
 * getAssertManagerResoure to create and place every actor, then adds them to a Stage in draw
 * order, starts their looping actions and animations, and wires taps to the two shared listeners,
 * listen and listen2. Taps on the indicator advance MenuIndex and call SelectMenu, which slides
 * one of four house scenes off to the left while the next slides in from the right. ShowTigerAnim
 * plays the tganim entrance and sets TigerState, which decides whether a tap on house1 leads to
 * SecondMenu. The stage and inputMul exist only after show(), so render, resize and
 * getInputProcessor depend on show() having run.
 */
package com.calvemex.baby.kown.pinyin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvemex.baby.kown.pinyin.Actor.AnimActor;
import com.calvemex.baby.kown.pinyin.Actor.AnimActor.ANIM_MODE;
import com.calvemex.baby.kown.pinyin.Actor.AnimActor.ANIM_STATE;
import com.calvemex.baby.kown.pinyin.Actor.AnimCallBack;
import com.calvemex.baby.kown.pinyin.Actor.MultiImgActor;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseGame;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseScreen;
import com.calvemex.baby.kown.pinyin.common.Assets;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static com.calvemex.baby.kown.pinyin.common.MyTransition.getScreenTransition;

public class MainScreen extends AbstractBaseScreen {
    /**
     * The same object as the base class's game, cast once so that PinyinGame's sound, music and
     * flag members can be used without casting at each call.
     */
    private PinyinGame mainGame;

    public MainScreen(AbstractBaseGame game) {
        super(game);
        // The cast throws ClassCastException if the game passed in is any AbstractBaseGame other
        // than a PinyinGame.
        this.mainGame = (PinyinGame) game;
    }

    /**
     * Null until show() creates it. render and resize dereference it without a check, so both need
     * show() to have run first; dispose checks for null.
     */
    private Stage stage;
    /**
     * 0 while the tiger is still running its entrance, 1 once it idles in front of house1, 2 once
     * it runs into the house. Tapping house1 only sends the tiger into the house when this is 1,
     * so taps during the entrance or the run are ignored.
     */
    private int TigerState = 0;
    /**
     * Index of the scene now shown, from 0 to 3, starting at 0. The touchUp handler steps it
     * 0→1→2→3→0 before each SelectMenu call.
     */
    private int MenuIndex = 0;
    /**
     * Built at the end of show() and handed out by getInputProcessor, so it is null until show()
     * runs.
     */
    InputMultiplexer inputMul;

    /**
     * parent_center is only added to the stage when IsShowParentCenter is set, and well only when
     * IsShowMoreGame is set.
     */
    private Image parent_center,well;
    Image feedback;
    Image road1, road2;
    Image grass,mainmenu_bg;
    Image indicator;
    Group indicatorGroup;
    /**
     * menu is the label inside indicatorGroup. house1 to house4 are the centre pieces of the four
     * scenes that SelectMenu slides in and out.
     */
    MultiImgActor menu, house1, house2, house3;

    /**
     * The three vip buttons are forced to 120x120 whatever their texture size is, and they share
     * one wiggle animation.
     */
    Image more_app,vip,vip2,vip3;
    AnimActor arrow;

    Image grassland1, grassland2;
    Image cloud1, cloud2, cloud3;
    Image sunlight;

    AnimActor butterfly;
    Image balloon1,balloon2,balloon3,balloon4;
    MultiImgActor house4;
    /**
     * The msz actors and szballoon1/2 belong to scene 3. They are shown only after house4 has
     * finished sliding in.
     */
    AnimActor msz1,msz2,msz3,msz4,msz5,msz6;
    AnimActor szballoon1,szballoon2;
    /**
     * animj to animji decorate scene 0 around house1. animh to animyun decorate scene 2 around
     * house3.
     */
    AnimActor animj,animq,animx,animu,animji;
    AnimActor animh,animz,animr,animy,anims,animyun;
    AnimActor tganim;

    /**
     * Overlay holding a background, a close button and ten buttons in a five-by-two grid. It is
     * hidden by default and toggled by more_app and more_close taps.
     */
    Group moreappGroup;
    Image more_bg,more_close;
    Image moreapp1,moreapp2,moreapp3,moreapp4,moreapp5,moreapp6,moreapp7,moreapp8,moreapp9,moreapp10;

    Image useragreement,privacy;

    /**
     * Starts one of two entrance sequences for tganim. Any other State value does nothing. Both
     * sequences set TigerState to 0 first so house1 taps are ignored while they run, and both end
     * with tganim at x = 1728 - width, looping ANIM4, with TigerState set to 1.
     */
    private void ShowTigerAnim(int State) {
        if (State == 1) {
            TigerState = 0;
            tganim.setScale(1);
            // Starts fully off-screen to the left (x = -width). Since road1 sits at y 0, the
            // vertical position is half of road1's height.
            tganim.setPosition(-tganim.getWidth(), road1.getY() + road1.getHeight() / 2);
            mainGame.playSound(Assets.instance.assetgetMainScreeSource.pao);
            tganim.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
            // moveBy is relative: starting at x = -w, a move of 1728 over 2 seconds ends at x =
            // 1728 - w, the same stop point used by the State 2 path.
            tganim.addAction(sequence(
                    moveBy(1728, 0, 2),
                    run(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.playSound(Assets.instance.assetgetMainScreeSource.pinyingxuetang);
                            // The tg3 frames are the only ones built with PlayMode.NORMAL, so they
                            // do not loop; the callback switches to the idle loop and only then
                            // allows house1 taps.
                            tganim.playAnim(ANIM_STATE.ANIM3, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                @Override
                                public void animCallBack() {
                                    tganim.playAnim(ANIM_STATE.ANIM4, ANIM_MODE.PLAY_LOOP);
                                    TigerState = 1;
                                }
                            });
                        }
                    })
            ));
        } else if (State == 2) {
            TigerState = 0;
            // The origin was set to bottom-centre when tganim was built, so halving the scale
            // shrinks tganim toward its feet rather than toward its lower-left corner.
            tganim.setScale(0.5f);
            // Centres the unscaled box on house1 horizontally and puts its base on house1's base.
            // getWidth ignores scale, so the centring math uses the full width.
            tganim.setPosition(house1.getX() + house1.getWidth() / 2 - tganim.getWidth() / 2, house1.getY());
            // Called here with 1 and with 0 when the sequence ends, bracketing the time tganim
            // moves from house1 out to the road.
            house1.play(1);
            mainGame.playSound(Assets.instance.assetgetMainScreeSource.kaimen);
            mainGame.playSound(Assets.instance.assetgetMainScreeSource.chulai);
            tganim.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
            // The scale and move run in parallel with equal 2-second durations, so tganim reaches
            // full size exactly when it reaches the road. The moveTo target is computed once, when
            // the action is built.
            tganim.addAction(sequence(
                    parallel(
                            scaleTo(1, 1, 2),
                            moveTo(1728 - tganim.getWidth(), road1.getY() + road1.getHeight() / 2, 2)
                    ),
                    run(new Runnable() {
                        @Override
                        public void run() {
                            // Puts house1 back on 0, the value show() sets, and plays the guanmen
                            // sound once tganim has arrived.
                            house1.play(0);
                            mainGame.playSound(Assets.instance.assetgetMainScreeSource.guanmen);
                            tganim.playAnim(ANIM_STATE.ANIM4, ANIM_MODE.PLAY_LOOP);
                            TigerState = 1;
                        }
                    })
            ));
        }
    }

    @Override
    public void render(float delta) {
        // Fills any area not covered by actors each frame, before the stage draws.
        Gdx.gl.glClearColor(0.75f, 1.0f, 0.98f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Stage.act() with no argument takes its own frame delta, capped at 1/30 second, so the
        // delta passed to render is not used; after a long pause, actions advance at most 1/30
        // second per frame.
        stage.act();
        stage.draw();
    }

    /**
     * Creates and positions every actor but adds none to a stage; show() does that. Most fixed
     * coordinates give an actor's centre, converted to a lower-left corner by subtracting half the
     * size: cloud1 at centre 816 with width 100 gets x = 766. Each call makes new actors, so
     * listeners attached in show() refer to the set built by the most recent call.
     */
    public void getAssertManagerResoure() {
        mainmenu_bg = new Image(Assets.instance.assetgetMainScreeSource.mainmenu_bg);
        mainmenu_bg.setPosition(0,0);

        road1 = new Image(Assets.instance.assetgetMainScreeSource.road1);
        road1.setPosition(0, 0);

        road2 = new Image(Assets.instance.assetgetMainScreeSource.road2);
        // Parked one screen width to the right, off-screen, so SelectMenu can slide it in for
        // scenes 1 and 3 while road1 slides out.
        road2.setPosition(PinyinGame.WIDTH, 0);

        indicator = new Image(Assets.instance.assetgetMainScreeSource.indicator);
        // The indicator sits at the bottom-right, 20 px in from the right edge. menu and arrow are
        // placed relative to it.
        indicator.setPosition(PinyinGame.WIDTH - indicator.getWidth() - 20, 0);

        menu = new MultiImgActor(Assets.instance.assetgetMainScreeSource.menu);
        // Centred horizontally on the indicator, with its bottom edge 20 px below the indicator's
        // three-quarter height.
        menu.setPosition(indicator.getX()+indicator.getWidth()/2-menu.getWidth()/2,indicator.getY()+indicator.getHeight()*3/4-20);

        grass = new Image(Assets.instance.assetgetMainScreeSource.grass);
        grass.setPosition(0,0);

        grassland1 = new Image(Assets.instance.assetgetMainScreeSource.grassland1);
        // Every grassland and balloon rests on the top edge of road1, at road1's y plus its
        // height.
        grassland1.setPosition(0,road1.getY() + road1.getHeight());

        grassland2 = new Image(Assets.instance.assetgetMainScreeSource.grassland2);
        // Starts off-screen to the right, like road2, so it can slide in with road2.
        grassland2.setPosition(PinyinGame.WIDTH,road1.getY() + road1.getHeight());

        sunlight = new Image(Assets.instance.assetgetMainScreeSource.sunlight);
        // Centred horizontally on x 1770. The centre origin makes the later rotateBy spin it in
        // place.
        sunlight.setPosition(1770-sunlight.getWidth()/2,road1.getY() + road1.getHeight());
        sunlight.setOrigin(sunlight.getWidth()/2,sunlight.getHeight()/2);

        cloud1 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        cloud2 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        cloud3 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        // All three clouds share one texture and are told apart only by size: cloud1 is one third
        // of it, cloud2 two thirds and cloud3 full size. A 300x150 texture would give 100x50,
        // 200x100 and 300x150.
        cloud1.setSize(cloud1.getWidth()/3,cloud1.getHeight()/3);
        cloud2.setSize(cloud2.getWidth()*2/3,cloud2.getHeight()*2/3);
        cloud1.setPosition(816-cloud1.getWidth()/2,1009-cloud1.getHeight()/2);
        cloud2.setPosition(235-cloud2.getWidth()/2,763-cloud2.getHeight()/2);
        cloud3.setPosition(1573-cloud3.getWidth()/2,892-cloud3.getHeight()/2);

        house1 = new MultiImgActor(Assets.instance.assetgetMainScreeSource.house1);
        // Centred on x 960 and resting on road1. This uses road1's height alone, which matches
        // road1's top edge only because road1 is at y 0.
        house1.setPosition(960 - house1.getWidth() / 2, road1.getHeight());

        // Each frame shows for 0.2 seconds. Most other decorations use 0.5 seconds per frame.
        animj = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.animj, Animation.PlayMode.LOOP));
        // The actor is sized to the first frame's region, so every frame of the animation is drawn
        // in that box.
        animj.setSize(Assets.instance.assetgetMainScreeSource.animj.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.animj.get(0).getRegionHeight());
        animj.setPosition(659-animj.getWidth()/2,645-animj.getHeight()/2);

        animq = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.animq, Animation.PlayMode.LOOP));
        animq.setSize(Assets.instance.assetgetMainScreeSource.animq.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.animq.get(0).getRegionHeight());
        animq.setPosition(717-animq.getWidth()/2,716-animq.getHeight()/2);

        animx = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.animx, Animation.PlayMode.LOOP));
        animx.setSize(Assets.instance.assetgetMainScreeSource.animx.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.animx.get(0).getRegionHeight());
        animx.setPosition(1226-animx.getWidth()/2,636-animx.getHeight()/2);

        animu = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.animu, Animation.PlayMode.LOOP));
        animu.setSize(Assets.instance.assetgetMainScreeSource.animu.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.animu.get(0).getRegionHeight());
        animu.setPosition(1366-animu.getWidth()/2,593-animu.getHeight()/2);

        animji = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.animji, Animation.PlayMode.LOOP));
        animji.setSize(Assets.instance.assetgetMainScreeSource.animji.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.animji.get(0).getRegionHeight());
        // Depends on house1 having been placed above: animji is centred on house1's middle plus 60
        // px to the right.
        animji.setPosition(house1.getX()+house1.getWidth()/2-animji.getWidth()/2+60,961-animji.getHeight()/2);

        arrow =new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.arrow, Animation.PlayMode.LOOP));
        arrow.setSize(Assets.instance.assetgetMainScreeSource.arrow.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.arrow.get(0).getRegionHeight());
        // Centred below menu, 40 px under menu's bottom edge.
        arrow.setPosition(menu.getX()+menu.getWidth()/2-arrow.getWidth()/2,menu.getY()-40);

        // Grouping the three actors lets one setVisible call hide or show the whole scene
        // switcher. The group stays at 0,0, so the children's coordinates are also stage
        // coordinates.
        indicatorGroup = new Group();
        indicatorGroup.addActor(indicator);
        indicatorGroup.addActor(menu);
        indicatorGroup.addActor(arrow);

        butterfly = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.butterfly, Animation.PlayMode.LOOP));
        butterfly.setSize(Assets.instance.assetgetMainScreeSource.butterfly.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.butterfly.get(0).getRegionHeight());
        butterfly.setPosition(1514-butterfly.getHeight()*3/4,93);

        house2 = new MultiImgActor(Assets.instance.assetgetMainScreeSource.house2);
        // Every house starts at centre 960. house2 to house4 are hidden in show() and repositioned
        // off-screen by SelectMenu before they are used.
        house2.setPosition(960 - house2.getWidth() / 2, road1.getHeight());

        balloon1 = new Image(Assets.instance.assetgetMainScreeSource.balloon1);
        balloon1.setPosition(166-balloon1.getWidth()/2,road1.getY()+road1.getHeight());

        balloon2 = new Image(Assets.instance.assetgetMainScreeSource.balloon2);
        balloon2.setPosition(530-balloon2.getWidth()/2,road1.getY()+road1.getHeight());

        balloon3 = new Image(Assets.instance.assetgetMainScreeSource.balloon3);
        balloon3.setPosition(1447-balloon3.getWidth()/2,road1.getY()+road1.getHeight());

        balloon4 = new Image(Assets.instance.assetgetMainScreeSource.balloon4);
        balloon4.setPosition(1771-balloon4.getWidth()/2,road1.getY()+road1.getHeight());

        house3 = new MultiImgActor(Assets.instance.assetgetMainScreeSource.house3);
        house3.setPosition(960 - house1.getWidth() / 2, road1.getHeight());

        animh = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.animh, Animation.PlayMode.LOOP));
        animh.setSize(Assets.instance.assetgetMainScreeSource.animh.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.animh.get(0).getRegionHeight());

        animz = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.animz, Animation.PlayMode.LOOP));
        animz.setSize(Assets.instance.assetgetMainScreeSource.animz.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.animz.get(0).getRegionHeight());

        animr = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.animr, Animation.PlayMode.LOOP));
        animr.setSize(Assets.instance.assetgetMainScreeSource.animr.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.animr.get(0).getRegionHeight());

        animy = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.animy, Animation.PlayMode.LOOP));
        animy.setSize(Assets.instance.assetgetMainScreeSource.animy.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.animy.get(0).getRegionHeight());

        anims = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.anims, Animation.PlayMode.LOOP));
        anims.setSize(Assets.instance.assetgetMainScreeSource.anims.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.anims.get(0).getRegionHeight());

        animyun = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.animyun, Animation.PlayMode.LOOP));
        animyun.setSize(Assets.instance.assetgetMainScreeSource.animyun.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.animyun.get(0).getRegionHeight());

        // Positions are set only after the setSize calls above, because each centring step needs
        // the final width and height.
        animh.setPosition(729-animh.getWidth()/2,392-animh.getHeight()/2);
        animz.setPosition(1171-animz.getWidth()/2,392-animz.getHeight()/2);
        animr.setPosition(700-animr.getWidth()/2,726-animr.getHeight()/2);
        animy.setPosition(871-animy.getWidth()/2,729-animy.getHeight()/2);
        anims.setPosition(1035-anims.getWidth()/2,720-anims.getHeight()/2);
        animyun.setPosition(1189-animyun.getWidth()/2,724-animyun.getHeight()/2);

        house4 = new MultiImgActor(Assets.instance.assetgetMainScreeSource.house4);
        house4.setPosition(960-house4.getWidth()/2, road1.getHeight());

        // The msz actors use 0.2-second frames and the szballoon actors 0.5-second frames.
        msz1 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.msz1, Animation.PlayMode.LOOP));
        msz1.setSize(Assets.instance.assetgetMainScreeSource.msz1.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.msz1.get(0).getRegionHeight());

        msz2 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.msz2, Animation.PlayMode.LOOP));
        msz2.setSize(Assets.instance.assetgetMainScreeSource.msz2.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.msz2.get(0).getRegionHeight());

        msz3 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.msz3, Animation.PlayMode.LOOP));
        msz3.setSize(Assets.instance.assetgetMainScreeSource.msz3.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.msz3.get(0).getRegionHeight());

        msz4 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.msz4, Animation.PlayMode.LOOP));
        msz4.setSize(Assets.instance.assetgetMainScreeSource.msz4.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.msz4.get(0).getRegionHeight());

        msz5 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.msz5, Animation.PlayMode.LOOP));
        msz5.setSize(Assets.instance.assetgetMainScreeSource.msz5.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.msz5.get(0).getRegionHeight());

        msz6 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.msz6, Animation.PlayMode.LOOP));
        msz6.setSize(Assets.instance.assetgetMainScreeSource.msz6.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.msz6.get(0).getRegionHeight());

        // Two rows of three resting on house4's base. Each actor starts 20 px after the previous
        // one's right edge: if msz1 is 100 wide at x 647, msz2 starts at 767.
        msz1.setPosition(647,house4.getY());
        msz2.setPosition(msz1.getX()+msz1.getWidth()+20,house4.getY());
        msz3.setPosition(msz2.getX()+msz2.getWidth()+20,house4.getY());
        msz4.setPosition(1096,house4.getY());
        msz5.setPosition(msz4.getX()+msz4.getWidth()+20,house4.getY());
        msz6.setPosition(msz5.getX()+msz5.getWidth()+20,house4.getY());

        szballoon1 = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.szballoon1, Animation.PlayMode.LOOP));
        szballoon1.setSize(Assets.instance.assetgetMainScreeSource.szballoon1.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.szballoon1.get(0).getRegionHeight());
        // SelectMenu case 0 puts both balloons back to these same coordinates after stopping their
        // bobbing.
        szballoon1.setPosition(314,351);

        szballoon2 = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.szballoon2, Animation.PlayMode.LOOP));
        szballoon2.setSize(Assets.instance.assetgetMainScreeSource.szballoon2.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.szballoon2.get(0).getRegionHeight());
        szballoon2.setPosition(1615,314);


        // Built with four Animations that play at different speeds: tg1 and tg2 at 0.2 s per
        // frame, tg3 at 0.5 s and tg4 at 1 s. Only tg3 uses NORMAL mode.
        tganim = new AnimActor(
                new Animation(0.2f, Assets.instance.assetgetMainScreeSource.tg1, Animation.PlayMode.LOOP),
                new Animation(0.2f, Assets.instance.assetgetMainScreeSource.tg2, Animation.PlayMode.LOOP),
                new Animation(0.5f, Assets.instance.assetgetMainScreeSource.tg3, Animation.PlayMode.NORMAL),
                new Animation(1f, Assets.instance.assetgetMainScreeSource.tg4, Animation.PlayMode.LOOP)
        );
        // Sized to the first tg1 frame. All later centring and scaling math uses this unscaled
        // size.
        tganim.setSize(Assets.instance.assetgetMainScreeSource.tg1.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.tg1.get(0).getRegionHeight());
        // The bottom-centre origin keeps tganim's feet on the ground line while the entrance and
        // the house1 tap scale it between 0.5 and 1.
        tganim.setOrigin(tganim.getWidth() / 2, 0);
        // The same off-screen start used by ShowTigerAnim(1), so tganim is out of view during the
        // 1-second delay before its entrance.
        tganim.setPosition(-tganim.getWidth(), road1.getY() + road1.getHeight() / 2);

        more_app = new Image(Assets.instance.assetgetMainScreeSource.more_app);
        // Top-left placement, 30 px from the left, with its top edge at y 1060. The vip buttons
        // use the same spot and top line.
        more_app.setPosition(30, 1060 - more_app.getHeight());

        more_bg = new Image(Assets.instance.assetgetMainScreeSource.more_bg);
        more_bg.setPosition(0,0);

        more_close = new Image(Assets.instance.assetgetMainScreeSource.more_close);
        // Right-aligned 8 px from the screen edge and 20 px below the top of more_bg.
        more_close.setPosition(PinyinGame.WIDTH-more_close.getWidth()-8,more_bg.getHeight()-more_close.getHeight()-20);

        moreapp1 = new Image(Assets.instance.assetgetMainScreeSource.moreapp1);
        moreapp2 = new Image(Assets.instance.assetgetMainScreeSource.moreapp2);
        moreapp3 = new Image(Assets.instance.assetgetMainScreeSource.moreapp3);
        moreapp4 = new Image(Assets.instance.assetgetMainScreeSource.moreapp4);
        moreapp5 = new Image(Assets.instance.assetgetMainScreeSource.moreapp5);
        moreapp6 = new Image(Assets.instance.assetgetMainScreeSource.moreapp6);
        moreapp7 = new Image(Assets.instance.assetgetMainScreeSource.moreapp7);
        moreapp8 = new Image(Assets.instance.assetgetMainScreeSource.moreapp8);
        moreapp9 = new Image(Assets.instance.assetgetMainScreeSource.moreapp9);
        moreapp10 = new Image(Assets.instance.assetgetMainScreeSource.moreapp10);

        // moreapp3 is centred in more_bg and sits 50 px below centre. It anchors the grid: the
        // other buttons in its row go 30 px to each side, and the second row goes 30 px below,
        // column for column. The grid's reading order matches the indices 0 to 9 passed to
        // sendMoreGameHander.
        moreapp3.setPosition(more_bg.getX()+more_bg.getWidth()/2-moreapp3.getWidth()/2,more_bg.getY()+more_bg.getHeight()/2-moreapp3.getHeight()/2-50);
        moreapp2.setPosition(moreapp3.getX()-30-moreapp2.getWidth(),moreapp3.getY());
        moreapp1.setPosition(moreapp2.getX()-30-moreapp1.getWidth(),moreapp3.getY());
        moreapp4.setPosition(moreapp3.getX()+moreapp3.getWidth()+30,moreapp3.getY());
        moreapp5.setPosition(moreapp4.getX()+moreapp4.getWidth()+30,moreapp3.getY());

        moreapp6.setPosition(moreapp1.getX(),moreapp1.getY()-moreapp6.getHeight()-30);
        moreapp7.setPosition(moreapp2.getX(),moreapp2.getY()-moreapp7.getHeight()-30);
        moreapp8.setPosition(moreapp3.getX(),moreapp3.getY()-moreapp8.getHeight()-30);
        moreapp9.setPosition(moreapp4.getX(),moreapp4.getY()-moreapp9.getHeight()-30);
        moreapp10.setPosition(moreapp5.getX(),moreapp5.getY()-moreapp10.getHeight()-30);

        // The background is added first, so it draws beneath the buttons, and the buttons added
        // later are hit-tested before it.
        moreappGroup = new Group();
        moreappGroup.addActor(more_bg);
        moreappGroup.addActor(more_close);
        moreappGroup.addActor(moreapp1);
        moreappGroup.addActor(moreapp2);
        moreappGroup.addActor(moreapp3);

        moreappGroup.addActor(moreapp4);
        moreappGroup.addActor(moreapp5);
        moreappGroup.addActor(moreapp6);
        moreappGroup.addActor(moreapp7);
        moreappGroup.addActor(moreapp8);
        moreappGroup.addActor(moreapp9);
        moreappGroup.addActor(moreapp10);

        vip = new Image(Assets.instance.assetgetMainScreeSource.vip);
        vip.setSize(120,120);
        vip.setPosition(30, 1060 - vip.getHeight());

        vip2 = new Image(Assets.instance.assetgetMainScreeSource.vip2);
        vip2.setSize(120,120);
        // vip2 and vip3 use vip's height, which is also 120, so all three share one top line. A
        // 150 px step with 120 px buttons leaves 30 px gaps.
        vip2.setPosition(180, 1060 - vip.getHeight());

        vip3 = new Image(Assets.instance.assetgetMainScreeSource.vip3);
        vip3.setSize(120,120);
        vip3.setPosition(330, 1060 - vip.getHeight());

        parent_center = new Image(Assets.instance.assetgetMainScreeSource.parent_center);
        // parent_center and feedback share this top-right corner, 8 px in from the edges. feedback
        // is hidden in show().
        parent_center.setPosition(PinyinGame.WIDTH-parent_center.getWidth()-8, PinyinGame.HEIGHT - parent_center.getHeight()-8);

        well = new Image(Assets.instance.assetgetMainScreeSource.well);
        well.setPosition(PinyinGame.WIDTH-well.getWidth()-20, 10);

        useragreement = new Image(Assets.instance.assetgetMainScreeSource.useragreement);
        privacy = new Image(Assets.instance.assetgetMainScreeSource.privacy);
        // useragreement's right edge is at 950 and privacy starts at 970, leaving a 20 px gap
        // centred on x 960.
        useragreement.setPosition(960-useragreement.getWidth()-10, 10);
        privacy.setPosition(970, 10);

        feedback = new Image(Assets.instance.assetgetMainScreeSource.feedback);
        feedback.setPosition(PinyinGame.WIDTH-feedback.getWidth()-8, PinyinGame.HEIGHT - feedback.getHeight()-8);
    }

    @Override
    public void show() {
        // The banner call is made only when IsShowBannerAD is set, and it always passes false.
        if (mainGame.IsShowBannerAD){
            getGame().adlisten.showBannerAD(false);
        }

        // Must come before any addActor call, since the actors are created by that method.
        getAssertManagerResoure();
        // Fixed 1920x1080 virtual size stretched to the window. All hard-coded coordinates in this
        // class assume it, and resize() updates this viewport to the window.
        stage = new Stage(new StretchViewport(PinyinGame.WIDTH, PinyinGame.HEIGHT));
        // The order of the addActor calls is the drawing order, back to front. Actors added later,
        // such as the buttons, are also hit-tested before earlier ones when they overlap.
        stage.addActor(mainmenu_bg);
        stage.addActor(road1);
        stage.addActor(road2);

        stage.addActor(sunlight);

        stage.addActor(cloud1);
        stage.addActor(cloud2);
        stage.addActor(cloud3);

        stage.addActor(balloon1);
        stage.addActor(balloon2);
        stage.addActor(balloon3);
        stage.addActor(balloon4);
        // The balloons belong to scene 1. SelectMenu case 1 shows them once house2 has arrived.
        balloon1.setVisible(false);
        balloon2.setVisible(false);
        balloon3.setVisible(false);
        balloon4.setVisible(false);


        stage.addActor(grassland1);
        stage.addActor(grassland2);

        stage.addActor(house1);

        stage.addActor(animj);
        stage.addActor(animq);
        stage.addActor(animx);
        stage.addActor(animu);
        stage.addActor(animji);

        // Sets the starting value for house1. ShowTigerAnim(2) switches it to 1 and back to 0
        // around tganim's exit from the house.
        house1.play(0);

        stage.addActor(house2);
        house2.setVisible(false);

        stage.addActor(house3);
        house3.setVisible(false);

        stage.addActor(animh);
        stage.addActor(animz);
        stage.addActor(animr);
        stage.addActor(animy);
        stage.addActor(anims);
        stage.addActor(animyun);

        stage.addActor(house4);
        house4.setVisible(false);

        stage.addActor(msz1);
        stage.addActor(msz2);
        stage.addActor(msz3);
        stage.addActor(msz4);
        stage.addActor(msz5);
        stage.addActor(msz6);

        stage.addActor(szballoon1);
        stage.addActor(szballoon2);

        stage.addActor(indicatorGroup);
        // Hidden at start. The arrival callbacks in SelectMenu show it again after each scene
        // slide, and the touchUp handler hides it while a slide runs.
        indicatorGroup.setVisible(false);
        // With MenuIndex at 0 this passes 1. SelectMenu keeps the same rule, giving menu the index
        // of the scene the next tap will show.
        menu.play(MenuIndex+1);

        stage.addActor(grass);
        stage.addActor(butterfly);

        stage.addActor(tganim);
        boolean pingjianshow = mainGame.IsShowParentCenter;
        boolean moregameshow = mainGame.IsShowMoreGame;
        // Each of the parent_center, vip, more_app, moreappGroup and well buttons is added only
        // when its flag is set. Their listeners and actions are still attached below either way.
        if(pingjianshow) {
            stage.addActor(parent_center);
            parent_center.addListener(listen);
        }
        if(moregameshow) {
            stage.addActor(vip);
            stage.addActor(vip2);
            stage.addActor(vip3);
        }

        // The centre origin makes the scale and rotation below pivot on the button's middle. vip2
        // and vip3 use vip's size, which is the same 120x120.
        vip.setOrigin(vip.getWidth()/2,vip.getHeight()/2);
        // Each cycle waits 4 seconds, grows to 1.2, rocks -30, +60, -60, +60, -30 degrees (0 net,
        // so it ends upright), then shrinks back. One cycle lasts 4 + 0.5 + 0.8 + 0.5 = 5.8
        // seconds.
        vip.addAction(forever(delay(4,sequence(
                scaleTo(1.2f,1.2f,0.5f),
                rotateBy(-30,0.1f),
                rotateBy(60,0.2f),
                rotateBy(-60,0.2f),
                rotateBy(60,0.2f),
                rotateBy(-30,0.1f),
                scaleTo(1f,1f,0.5f)
        ))));
        vip.addListener(listen);

        vip2.setOrigin(vip.getWidth()/2,vip.getHeight()/2);
        vip2.addAction(forever(delay(4,sequence(
                scaleTo(1.2f,1.2f,0.5f),
                rotateBy(-30,0.1f),
                rotateBy(60,0.2f),
                rotateBy(-60,0.2f),
                rotateBy(60,0.2f),
                rotateBy(-30,0.1f),
                scaleTo(1f,1f,0.5f)
        ))));
        vip2.addListener(listen);

        vip3.setOrigin(vip.getWidth()/2,vip.getHeight()/2);
        vip3.addAction(forever(delay(4,sequence(
                scaleTo(1.2f,1.2f,0.5f),
                rotateBy(-30,0.1f),
                rotateBy(60,0.2f),
                rotateBy(-60,0.2f),
                rotateBy(60,0.2f),
                rotateBy(-30,0.1f),
                scaleTo(1f,1f,0.5f)
        ))));
        vip3.addListener(listen);

        // moreappGroup starts hidden and more_app is hidden too; a more_app tap is what shows the
        // group.
        if(moregameshow) {
            stage.addActor(more_app);
            stage.addActor(moreappGroup);
            moreappGroup.setVisible(false);
            more_app.setVisible(false);
            stage.addActor(well);
        }
        more_app.setOrigin(more_app.getWidth()/2,more_app.getHeight()/2);
        more_app.addAction(forever(delay(4,sequence(
                scaleTo(1.2f,1.2f,0.5f),
                rotateBy(-30,0.1f),
                rotateBy(60,0.2f),
                rotateBy(-60,0.2f),
                rotateBy(60,0.2f),
                rotateBy(-30,0.1f),
                scaleTo(1f,1f,0.5f)
        ))));
        more_app.addListener(listen);
        more_close.addListener(listen);

        moreapp1.addListener(listen);
        moreapp2.addListener(listen);
        moreapp3.addListener(listen);
        moreapp4.addListener(listen);
        moreapp5.addListener(listen);
        moreapp6.addListener(listen);
        moreapp7.addListener(listen);
        moreapp8.addListener(listen);
        moreapp9.addListener(listen);
        moreapp10.addListener(listen);

        well.setOrigin(well.getWidth()/2,well.getHeight()/2);
        // The same wiggle as the vip buttons, but with a 5-second wait, so each cycle lasts 6.8
        // seconds.
        well.addAction(forever(delay(5,sequence(
                scaleTo(1.2f,1.2f,0.5f),
                rotateBy(-30,0.1f),
                rotateBy(60,0.2f),
                rotateBy(-60,0.2f),
                rotateBy(60,0.2f),
                rotateBy(-30,0.1f),
                scaleTo(1f,1f,0.5f)
        ))));
        well.addListener(listen);

        // These footer links use listen2, whose press effect shrinks rather than grows the button.
        stage.addActor(useragreement);
        stage.addActor(privacy);
        useragreement.addListener(listen2);
        privacy.addListener(listen2);

        stage.addActor(feedback);
        feedback.addListener(listen2);
        feedback.setVisible(false);

        // All decoration animations start here, whether or not their actor is visible; SelectMenu
        // afterwards only toggles visibility and never restarts them.
        animj.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animq.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animx.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animu.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animji.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        arrow.playAnim(ANIM_STATE.ANIM1,ANIM_MODE.PLAY_LOOP);
        butterfly.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);

        animh.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animz.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animr.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animy.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        anims.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animyun.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animh.setVisible(false);
        animz.setVisible(false);
        animr.setVisible(false);
        animy.setVisible(false);
        anims.setVisible(false);
        animyun.setVisible(false);

        msz1.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        msz2.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        msz3.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        msz4.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        msz5.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        msz6.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        szballoon1.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        szballoon2.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        msz1.setVisible(false);
        msz2.setVisible(false);
        msz3.setVisible(false);
        msz4.setVisible(false);
        msz5.setVisible(false);
        msz6.setVisible(false);
        szballoon1.setVisible(false);
        szballoon2.setVisible(false);

        // indicator and menu send scene changes through listen's touchUp. The houses share the
        // same listener but each is handled separately.
        indicator.addListener(listen);
        menu.addListener(listen);
        house1.addListener(listen);
        house2.addListener(listen);
        house3.addListener(listen);
        house4.addListener(listen);

        // With entry index 1 the sun glides to centre (1500, 957) over 3 seconds; with 2, moveTo
        // has no duration and jumps there. After a 1-second delay, both spin -360 degrees every 2
        // seconds forever. Any other index leaves the sun still.
        if (PinyinGame.getEntryIndex()==1){
            sunlight.addAction(delay(1,sequence(
                    moveTo(1500-sunlight.getWidth()/2,957-sunlight.getHeight()/2,3),
                    forever(rotateBy(-360,2)))));
        }else if(PinyinGame.getEntryIndex()==2){
            sunlight.addAction(delay(1,sequence(
                    moveTo(1500-sunlight.getWidth()/2,957-sunlight.getHeight()/2),
                    forever(rotateBy(-360,2)))));
        }

        // The y argument is read once when the action is built, so each cloud stays on its row.
        // The first leg runs from the starting x to the right edge; each loop then jumps to x =
        // -width and drifts across in 12 seconds. The first legs take 6, 10 and 2 seconds for
        // clouds 1, 2 and 3.
        cloud1.addAction(sequence(
                moveTo(PinyinGame.WIDTH,cloud1.getY(),6),
                forever(sequence(
                        run(new Runnable() {
                            @Override
                            public void run() {
                                cloud1.setPosition(-cloud1.getWidth(),cloud1.getY());
                            }
                        }),
                        moveTo(PinyinGame.WIDTH,cloud1.getY(),12))
                )));

        cloud2.addAction(sequence(
                moveTo(PinyinGame.WIDTH,cloud2.getY(),10),
                forever(sequence(
                        run(new Runnable() {
                            @Override
                            public void run() {
                                cloud2.setPosition(-cloud2.getWidth(),cloud2.getY());
                            }
                        }),
                        moveTo(PinyinGame.WIDTH,cloud2.getY(),12))
                )));

        cloud3.addAction(sequence(
                moveTo(PinyinGame.WIDTH, cloud3.getY(), 2),
                forever(sequence(
                        run(new Runnable() {
                            @Override
                            public void run() {
                                cloud3.setPosition(-cloud3.getWidth(), cloud3.getY());
                            }
                        }),
                        moveTo(PinyinGame.WIDTH, cloud3.getY(), 12))
                )));

        // After 1 second, the entry index picks which entrance runs. With any other index tganim
        // stays off-screen and TigerState stays 0, so house1 taps do nothing.
        tganim.addAction(delay(1, run(new Runnable() {
            @Override
            public void run() {
                if (PinyinGame.getEntryIndex()==1) {
                    ShowTigerAnim(1);
                }else if(PinyinGame.getEntryIndex()==2){
                    ShowTigerAnim(2);
                }
            }
        })));

        // Wraps the stage so that key events reach this screen's handler before the stage. keyDown
        // only delegates.
        inputMul = new InputMultiplexer(stage){
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                // On BACK key release the back handler is called, and the event is still passed on
                // to the stage afterwards.
                if (Input.Keys.BACK == keycode) {
                    game.backCallback.sendBackPressHander();
                }

                return super.keyUp(keycode);
            }
        };
        // Background music starts only after every actor and action is set up.
        mainGame.playBgMusic();
    }
    /**
     * Handles the useragreement, privacy and feedback links. On press it plays the click sound and
     * pulses the touched actor to 0.8 scale and back over 1 second.
     */
    InputListener listen2=new InputListener(){
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            SequenceAction sequenceAction = sequence(scaleTo(0.8f,0.8f,0.5f),scaleTo(1f,1f,0.5f));
            event.getTarget().addAction(sequenceAction);
            // Returning true claims the touch, so touchUp reaches this listener when the pointer
            // is released, even if it has moved off the actor.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The target is the actor that was hit. Each link calls its own backCallback method,
            // and any other target is ignored.
            if (event.getTarget() == useragreement){
                game.backCallback.useragreement();
            }else if(event.getTarget() == privacy){
                game.backCallback.privacy();
            }else if(event.getTarget() == feedback){
                game.backCallback.feedback();
            }
        }

    };
    /**
     * Handles the scene switcher, the houses and the remaining buttons. On press, houses play the
     * kaimen sound only while TigerState is 1, and every other target plays the click sound.
     */
    InputListener listen=new InputListener(){
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            SequenceAction sequenceAction = sequence(scaleTo(1.1f,1.1f,0.5f),scaleTo(1f,1f,0.5f));
            if (event.getTarget() == house1||event.getTarget() == house2||event.getTarget() == house3||event.getTarget() == house4) {
                if (TigerState==1){
                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.kaimen);
                }
            } else {
                mainGame.playSoundClick();
            }
            // Returning true claims the touch so that touchUp below is delivered to this listener.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Steps MenuIndex 0→1→2→3→0 and starts the slide. The switcher is hidden until the new
            // scene's arrival callback shows it again, which stops a second tap from starting a
            // slide mid-transition.
            if (event.getTarget() == indicator||event.getTarget() == menu||event.getTarget()==arrow){
                if (MenuIndex<3) {
                    ++MenuIndex;
                } else {
                    MenuIndex = 0;
                }
                SelectMenu(MenuIndex);
                indicatorGroup.setVisible(false);
            } else if (event.getTarget() == house1) {
                // Only acts when the entrance has finished. Setting TigerState to 2 right away
                // makes further taps during the run do nothing.
                if (TigerState == 1) {
                    TigerState = 2;
                    house1.play(1);
                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.kaimen);
                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.xuepinyin);
                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.pao);
                    // tganim shrinks to half size while moving back onto house1's base over 2
                    // seconds, the reverse of ShowTigerAnim(2). The screen switch happens only
                    // after both finish.
                    tganim.playAnim(ANIM_STATE.ANIM2, ANIM_MODE.PLAY_LOOP);

                    tganim.addAction(sequence(parallel(
                            scaleTo(0.5f, 0.5f, 2),
                            moveTo(house1.getX() + house1.getWidth() / 2 - tganim.getWidth() / 2, house1.getY(), 2)
                    ), run(new Runnable() {
                        @Override
                        public void run() {
                            tganim.setVisible(false);
                            // Menu index 0 is recorded before SecondMenu is created, which is when
                            // the transition starts.
                            PinyinGame.setMenuIndex(0);
                            game.setScreen(new SecondMenu(game), getScreenTransition(3));
                        }
                    })));
                }

            }else if(event.getTarget() == house2){
                // Taps on house2 to house4 record menu indices 1 to 3 and call the house's
                // play(1); none of them changes screen here.
                PinyinGame.setMenuIndex(1);
                house2.play(1);
            }else if(event.getTarget() == house3){
                PinyinGame.setMenuIndex(2);
                house3.play(1);
            }else if(event.getTarget() == house4){
                PinyinGame.setMenuIndex(3);
                house4.play(1);
            }else if(event.getTarget() == more_app){
                // more_app and more_close only toggle the overlay's visibility; the overlay's
                // buttons stay wired to listen either way.
                moreappGroup.setVisible(true);
            }else if(event.getTarget() == vip){
                game.backCallback.vip();
            }else if(event.getTarget() == vip2){
                game.backCallback.vip2();
            }else if(event.getTarget() == vip3){
                game.backCallback.vip3();
            }else if(event.getTarget() == more_close){
                moreappGroup.setVisible(false);
            }else if(event.getTarget() == moreapp1){
                // The buttons map in order to indices 0 to 9: moreapp1 sends 0 and moreapp10 sends
                // 9.
                mainGame.backCallback.sendMoreGameHander(0);
            }else if(event.getTarget() == moreapp2){
                mainGame.backCallback.sendMoreGameHander(1);
            }else if(event.getTarget() == moreapp3){
                mainGame.backCallback.sendMoreGameHander(2);
            }else if(event.getTarget() == moreapp4){
                mainGame.backCallback.sendMoreGameHander(3);
            }else if(event.getTarget() == moreapp5){
                mainGame.backCallback.sendMoreGameHander(4);
            }else if(event.getTarget() == moreapp6){
                mainGame.backCallback.sendMoreGameHander(5);
            }else if(event.getTarget() == moreapp7){
                mainGame.backCallback.sendMoreGameHander(6);
            }else if(event.getTarget() == moreapp8){
                mainGame.backCallback.sendMoreGameHander(7);
            }else if(event.getTarget() == moreapp9){
                mainGame.backCallback.sendMoreGameHander(8);
            }else if(event.getTarget() == moreapp10){
                mainGame.backCallback.sendMoreGameHander(9);
            }else if(event.getTarget() == parent_center){
                game.backCallback.parentCenter();
            }else if(event.getTarget() == well){
                game.backCallback.well();
            }
        }
    };

    /**
     * Slides out the previous scene and slides in scene MenuIndex. Scenes 0 and 2 use road1 and
     * grassland1, scenes 1 and 3 use road2 and grassland2, so one pair always leaves while the
     * other enters. An entering house starts centred at 2880 and the leaving one ends centred at
     * -960, so both move 1920 px left in 2 seconds.
     */
    private void SelectMenu(int MenuIndex) {
        // menu gets the index of the scene the next tap leads to: 1, 2, 3 for scenes 0 to 2, and 0
        // for scene 3.
        if (MenuIndex<3){
            menu.play(MenuIndex+1);
        }else {
            menu.play(0);
        }
        switch (MenuIndex) {
            case 0:
                // Case 0 follows scene 3: house4, grassland2 and road2 leave.
                house4.addAction(moveTo(-960-house4.getWidth()/2,house4.getY(),2));
                grassland2.addAction(moveTo(-PinyinGame.WIDTH,road1.getY()+road1.getHeight(),2));
                road2.addAction(moveTo(-PinyinGame.WIDTH,0,2));

                // The old scene's decorations are hidden at once instead of sliding, so only the
                // house, grassland and road are seen leaving.
                msz1.setVisible(false);
                msz2.setVisible(false);
                msz3.setVisible(false);
                msz4.setVisible(false);
                msz5.setVisible(false);
                msz6.setVisible(false);
                szballoon1.setVisible(false);
                szballoon2.setVisible(false);
                // clearActions stops the forever bobbing added in case 3, so it does not pile up
                // on the next visit. Resetting the coordinates undoes any offset left by a bob
                // that was cut off mid-way.
                szballoon1.clearActions();
                szballoon2.clearActions();
                szballoon1.setPosition(314,351);
                szballoon2.setPosition(1615,314);

                // The entering house, grassland and road are first placed off-screen to the right,
                // then moved to their resting places over 2 seconds, the same time the leaving
                // pieces take.
                house1.setPosition(2880 - house1.getWidth() / 2, road1.getHeight());
                house1.setVisible(true);
                grassland1.setPosition(PinyinGame.WIDTH, road1.getY() + road1.getHeight());
                grassland1.addAction(moveTo(0, road1.getY() + road1.getHeight(), 2));
                road1.setPosition(PinyinGame.WIDTH, 0);
                road1.addAction(moveTo(0, 0, 2));
                // The run step fires only after the 2-second slide ends, so the decorations and
                // the switcher reappear once the house has settled.
                house1.addAction(sequence(
                        moveTo(960 - house1.getWidth() / 2, road1.getHeight(), 2),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                animj.setVisible(true);
                                animq.setVisible(true);
                                animx.setVisible(true);
                                animu.setVisible(true);
                                animji.setVisible(true);
                                indicatorGroup.setVisible(true);
                            }
                        })));

                break;
            case 1:
                // Case 1 is the reverse of case 0: house1, grassland1 and road1 leave while the
                // road2 pair and house2 come in.
                house1.addAction(moveTo(-960-house1.getWidth()/2,house1.getY(),2));
                grassland1.addAction(moveTo(-PinyinGame.WIDTH,road1.getY()+road1.getHeight(),2));
                road1.addAction(moveTo(-PinyinGame.WIDTH,0,2));

                animj.setVisible(false);
                animq.setVisible(false);
                animx.setVisible(false);
                animu.setVisible(false);
                animji.setVisible(false);

                // house2 is placed at 2880 because it either has not moved since start or was last
                // left at -960 by case 2.
                house2.setPosition(2880-house2.getWidth()/2,road1.getHeight());
                house2.setVisible(true);
                grassland2.setPosition(PinyinGame.WIDTH,road1.getY()+road1.getHeight());
                grassland2.addAction(moveTo(0,road1.getY()+road1.getHeight(),2));
                road2.setPosition(PinyinGame.WIDTH,0);
                road2.addAction(moveTo(0,0,2));
                // The balloons are revealed and start rising only after house2 has arrived.
                house2.addAction(sequence(
                            moveTo(960-house2.getWidth()/2,road1.getHeight(),2),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    balloon1.setVisible(true);
                                    balloon2.setVisible(true);
                                    balloon3.setVisible(true);
                                    balloon4.setVisible(true);

                                    // Each balloon rises to center at y 810 over 3 seconds, then
                                    // bobs forever. Balloons 1 and 3 move 20 px, 2 and 4 move 16
                                    // px, so they drift out of step. Leaving for scene 2 clears
                                    // these forever actions, so repeat visits don't stack them.
                                    balloon1.addAction(sequence(
                                            moveTo(balloon1.getX(), 810-balloon1.getHeight()/2,3),
                                            forever(sequence(
                                                    moveBy(0,20,1.5f),
                                                    moveBy(0,-20,1.5f)))
                                    ));
                                    balloon2.addAction(sequence(
                                            moveTo(balloon2.getX(), 810-balloon2.getHeight()/2,3),
                                            forever(sequence(
                                                    moveBy(0,16,1.5f),
                                                    moveBy(0,-16,1.5f)))
                                    ));

                                    balloon3.addAction(sequence(
                                            moveTo(balloon3.getX(), 810-balloon3.getHeight()/2,3),
                                            forever(sequence(
                                                    moveBy(0,20,1.5f),
                                                    moveBy(0,-20,1.5f)))
                                    ));

                                    balloon4.addAction(sequence(
                                            moveTo(balloon4.getX(), 810-balloon4.getHeight()/2,3),
                                            forever(sequence(
                                                    moveBy(0,16,1.5f),
                                                    moveBy(0,-16,1.5f)))
                                    ));
                                    indicatorGroup.setVisible(true);
                                }
                            })
                    ));

                    break;
            case 2:
                // Leaving scene 1 hides the balloons and clears their bobbing, but does not reset
                // their y. The next visit still lands them correctly, because the rise is a moveTo
                // to an absolute height.
                house2.addAction(moveTo(-960-house2.getWidth()/2,house2.getY(),2));
                grassland2.addAction(moveTo(-PinyinGame.WIDTH,road1.getY()+road1.getHeight(),2));
                road2.addAction(moveTo(-PinyinGame.WIDTH,0,2));

                balloon1.setVisible(false);
                balloon2.setVisible(false);
                balloon3.setVisible(false);
                balloon4.setVisible(false);
                balloon1.clearActions();
                balloon2.clearActions();
                balloon3.clearActions();
                balloon4.clearActions();

                // Same pattern as case 0, using house3 and the scene 2 decorations.
                house3.setPosition(2880-house3.getWidth()/2,road1.getHeight());
                house3.setVisible(true);
                grassland1.setPosition(PinyinGame.WIDTH,road1.getY()+road1.getHeight());
                grassland1.addAction(moveTo(0,road1.getY()+road1.getHeight(),2));
                road1.setPosition(PinyinGame.WIDTH,0);
                road1.addAction(moveTo(0,0,2));
                // The six scene 2 decorations and the switcher appear only after house3 has
                // settled.
                house3.addAction(sequence(
                        moveTo(960-house3.getWidth()/2,road1.getHeight(),2),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                animh.setVisible(true);
                                animz.setVisible(true);
                                animr.setVisible(true);
                                animy.setVisible(true);
                                anims.setVisible(true);
                                animyun.setVisible(true);
                                indicatorGroup.setVisible(true);
                            }
                        })));

                break;
            case 3:
                // house3 leaves along with grassland1 and road1, and the scene 2 decorations are
                // hidden at once.
                house3.addAction(moveTo(-960-house3.getWidth()/2,house3.getY(),2));
                grassland1.addAction(moveTo(-PinyinGame.WIDTH,road1.getY()+road1.getHeight(),2));
                road1.addAction(moveTo(-PinyinGame.WIDTH,0,2));

                animh.setVisible(false);
                animz.setVisible(false);
                animr.setVisible(false);
                animy.setVisible(false);
                anims.setVisible(false);
                animyun.setVisible(false);

                house4.setPosition(2880-house4.getWidth()/2,road1.getHeight());
                house4.setVisible(true);
                grassland2.setPosition(PinyinGame.WIDTH,road1.getY()+road1.getHeight());
                grassland2.addAction(moveTo(0,road1.getY()+road1.getHeight(),2));
                road2.setPosition(PinyinGame.WIDTH,0);
                road2.addAction(moveTo(0,0,2));
                // The msz actors and both balloons are shown and started only after house4
                // arrives. Case 0 undoes all of this.
                house4.addAction(sequence(
                        moveTo(960-house4.getWidth()/2,road1.getHeight(),2),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                msz1.setVisible(true);
                                msz2.setVisible(true);
                                msz3.setVisible(true);
                                msz4.setVisible(true);
                                msz5.setVisible(true);
                                msz6.setVisible(true);
                                szballoon1.setVisible(true);
                                szballoon2.setVisible(true);
                                // The two balloons bob diagonally in opposite patterns, 15,20 and
                                // 20,15 over 1.5 seconds each way. Leaving for scene 0 clears
                                // them and puts the balloons back, so visits don't stack them.
                                szballoon1.addAction(forever(sequence(
                                        moveBy(15,20,1.5f),
                                        moveBy(-15,-20,1.5f)
                                )));
                                szballoon2.addAction(forever(sequence(
                                        moveBy(20,15,1.5f),
                                        moveBy(-20,-15,1.5f)
                                )));
                                indicatorGroup.setVisible(true);
                            }
                        })));
                break;
        }
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera on the virtual area after the viewport is fitted to the
        // new window size. This throws if it is called before show() has created the stage.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // The null check covers dispose being called without show() ever running. Only the stage
        // is released here.
        if (stage != null)
            stage.dispose();
    }

    @Override
    public InputProcessor getInputProcessor() {
        // Returns the multiplexer built at the end of show(). It is null before then, so this
        // should be read only after show().
        return inputMul;
    }

}
