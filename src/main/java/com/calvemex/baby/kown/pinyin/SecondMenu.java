/*
 * Runs a libGDX menu screen that offers five pinyin mini-games, plus a back button, a music toggle
 * and optional extra buttons. show() first calls getAssertManagerResoure() to build and place
 * every actor from Assets.instance, then creates the Stage, adds the actors in drawing order,
 * attaches animations and listeners, and wraps the stage in an InputMultiplexer. A tap on a game
 * entry goes through the shared listener to entryGame(), either directly or after a confirmation
 * dialog when IsShowBannerAD is set. entryGame() loads that game's resources and switches screens.
 * render(), resize() and getInputProcessor() all rely on the stage and multiplexer that only
 * show() creates.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvemex.baby.kown.pinyin.Actor.AnimActor;
import com.calvemex.baby.kown.pinyin.Actor.MultiImgActor;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseGame;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseScreen;
import com.calvemex.baby.kown.pinyin.common.Assets;
import com.calvemex.baby.kown.pinyin.common.MyTransition;

/**
 * Most actor fields are package-visible and stay null until getAssertManagerResoure() runs; the
 * five menu images and their animated actors stay null unless PinyinGame.getMenuIndex() is 0.
 */
public class SecondMenu extends AbstractBaseScreen {
    Image back;
    Image cancel;
    Image cloud1;
    Image cloud2;
    Image cloud3;
    Group dialogGroup;
    MultiImgActor goldeneggs;
    AnimActor goldmine;
    Image hammer;
    Image img_soundoff;
    Image img_soundon;
    InputMultiplexer inputMul;
    Image mainmenu_bg;
    Image menubackground;
    Image ok;
    Image prompt;
    Image secondmenu_bg;
    AnimActor shengmu;
    AnimActor smoke;
    /**
     * Created in show(), so render() and resize() must not run before show().
     */
    private Stage stage;
    /**
     * Running total of frame deltas fed to unloadResouce(); nothing here resets it.
     */
    private float unloaddeltaSum;
    Image vip;
    Image vip2;
    Image vip3;
    private Image well;
    Image xpymenu1;
    Image xpymenu2;
    Image xpymenu3;
    Image xpymenu4;
    Image xpymenu5;
    AnimActor yunmu;
    AnimActor zhengti;
    /**
     * Gate for unloadResouce(): the unload pass runs only while this is 1, and the pass sets it
     * back to 0 so it runs once.
     */
    private int unloadstate = 0;
    /**
     * Game chosen before the confirmation dialog opened (0 to 4), read back by the dialog's ok
     * button.
     */
    public int GameIndex = 0;
    /**
     * Shared listener for the back button, the sound icons, the menu images and animated actors,
     * and the optional well and vip buttons; touchUp picks the action by comparing the event
     * target to these fields.
     */
    InputListener listen = new InputListener() {
        // Every press plays the click sound and gives visual feedback; returning true claims the
        // touch, so scene2d delivers the matching touchUp to the same target.
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            SecondMenu.this.mainGame.playSoundClick();
            // Shrinks to 80% over 0.5 s and grows back over 0.5 s; the menu actors have centred
            // origins, so they pulse in place instead of toward their lower-left corner.
            SequenceAction sequence = Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f));
            event.getTarget().addAction(sequence);
            return true;
        }

        // Only the release triggers an action. Each branch returns or ends the chain, so one tap
        // does at most one thing.
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Same destination and transition as the BACK key handler in show().
            if (event.getTarget() == SecondMenu.this.back) {
                SecondMenu.this.game.setScreen(new MainScreen(SecondMenu.this.game), MyTransition.getScreenTransition(3));
                return;
            }
            // Both icons sit at the same spot and only one is visible at a time. The new state
            // comes from isBgMusicPlaying(), not from which icon was hit, so the icons resync even
            // if they had drifted from the music state.
            if (event.getTarget() == SecondMenu.this.img_soundon || event.getTarget() == SecondMenu.this.img_soundoff) {
                if (SecondMenu.this.mainGame.isBgMusicPlaying()) {
                    SecondMenu.this.mainGame.stopBgMusic();
                    SecondMenu.this.img_soundon.setVisible(false);
                    SecondMenu.this.img_soundoff.setVisible(true);
                    return;
                }
                SecondMenu.this.mainGame.playBgMusic();
                SecondMenu.this.img_soundon.setVisible(true);
                SecondMenu.this.img_soundoff.setVisible(false);
            } else if (event.getTarget() == SecondMenu.this.xpymenu1 || event.getTarget() == SecondMenu.this.shengmu) {
                if (SecondMenu.this.mainGame.IsShowBannerAD) {
                    // toFront moves the group to the end of the stage's children, so it draws over
                    // everything and is hit-tested before the other actors.
                    SecondMenu.this.dialogGroup.toFront();
                    SecondMenu.this.dialogGroup.setVisible(true);
                    SecondMenu.this.GameIndex = 0;
                    return;
                }
                SecondMenu.this.entryGame(0);
            } else if (event.getTarget() == SecondMenu.this.xpymenu2 || event.getTarget() == SecondMenu.this.yunmu) {
                if (SecondMenu.this.mainGame.IsShowBannerAD) {
                    SecondMenu.this.dialogGroup.toFront();
                    SecondMenu.this.dialogGroup.setVisible(true);
                    SecondMenu.this.GameIndex = 1;
                    return;
                }
                SecondMenu.this.entryGame(1);
            } else if (event.getTarget() == SecondMenu.this.xpymenu3 || event.getTarget() == SecondMenu.this.zhengti) {
                if (SecondMenu.this.mainGame.IsShowBannerAD) {
                    SecondMenu.this.dialogGroup.toFront();
                    SecondMenu.this.dialogGroup.setVisible(true);
                    SecondMenu.this.GameIndex = 2;
                    return;
                }
                SecondMenu.this.entryGame(2);
            } else if (event.getTarget() == SecondMenu.this.xpymenu4 || event.getTarget() == SecondMenu.this.goldeneggs) {
                if (SecondMenu.this.mainGame.IsShowBannerAD) {
                    SecondMenu.this.dialogGroup.toFront();
                    SecondMenu.this.dialogGroup.setVisible(true);
                    SecondMenu.this.GameIndex = 3;
                    return;
                }
                SecondMenu.this.entryGame(3);
            } else if (event.getTarget() == SecondMenu.this.xpymenu5 || event.getTarget() == SecondMenu.this.goldmine) {
                if (SecondMenu.this.mainGame.IsShowBannerAD) {
                    SecondMenu.this.dialogGroup.toFront();
                    SecondMenu.this.dialogGroup.setVisible(true);
                    SecondMenu.this.GameIndex = 4;
                    return;
                }
                SecondMenu.this.entryGame(4);
            } else if (event.getTarget() == SecondMenu.this.well) {
                SecondMenu.this.game.backCallback.well();
            } else if (event.getTarget() == SecondMenu.this.vip) {
                SecondMenu.this.game.backCallback.vip();
            } else if (event.getTarget() == SecondMenu.this.vip2) {
                SecondMenu.this.game.backCallback.vip2();
            } else if (event.getTarget() == SecondMenu.this.vip3) {
                SecondMenu.this.game.backCallback.vip3();
            }
        }
    };
    /**
     * Listener for the dialog's ok and cancel buttons only. It gives the same press feedback as
     * listen but acts on a separate set of targets.
     */
    InputListener listen2 = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            SecondMenu.this.mainGame.playSoundClick();
            SequenceAction sequence = Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f));
            event.getTarget().addAction(sequence);
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Order matters: the dialog is hidden and the reward video requested, then entryGame()
            // switches screens right away using the index stored when the dialog opened; nothing
            // here waits for the ad.
            if (event.getTarget() == SecondMenu.this.ok) {
                SecondMenu.this.dialogGroup.setVisible(false);
                SecondMenu.this.getGame().adlisten.showRewardVideoAds();
                SecondMenu.this.entryGame(SecondMenu.this.GameIndex);
            } else if (event.getTarget() == SecondMenu.this.cancel) {
                SecondMenu.this.dialogGroup.setVisible(false);
            }
        }
    };
    /**
     * Same object as game, cast once in the constructor so PinyinGame-specific members such as the
     * music calls and the ad flags can be reached.
     */
    private PinyinGame mainGame;

    /**
     * The cast throws ClassCastException unless the game passed in is a PinyinGame.
     */
    public SecondMenu(AbstractBaseGame game) {
        super(game);
        this.mainGame = (PinyinGame) game;
    }

    /**
     * Called every frame from render(). Once at least 1 s of deltas has accumulated and
     * unloadstate is 1, it clears the flag and unloads each game's resources whose
     * updateTo...ResourceEnd() check returns true; resources for which the check is false stay
     * loaded. Since the sum is never reset, after the first second only the flag decides.
     */
    private void unloadResouce(float delta) {
        this.unloaddeltaSum += delta;
        if (this.unloaddeltaSum >= 1.0f && this.unloadstate == 1) {
            this.unloadstate = 0;
            if (Assets.instance.updateToShengMuResourceEnd()) {
                Assets.instance.UnloadShengMuResource();
            }
            if (Assets.instance.updateToYunMuResourceEnd()) {
                Assets.instance.UnloadYunMuResource();
            }
            if (Assets.instance.updateToZhengTiResourceEnd()) {
                Assets.instance.UnloadZhengTiResource();
            }
            if (Assets.instance.updateToSmashGoldenEggResourceEnd()) {
                Assets.instance.UnloadSmashGoldenEggResource();
            }
            if (Assets.instance.updateToGrubGoldResourceEnd()) {
                Assets.instance.UnloadGrubGoldResource();
            }
        }
    }

    /**
     * Each frame clears to a pale cyan, runs the deferred unload, then advances and draws the
     * stage.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.75f, 1.0f, 0.98f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Runs before act() so any unload happens before this frame's actions and drawing.
        unloadResouce(delta);
        // The no-argument act() takes its delta from Gdx.graphics, capped by the library at 1/30
        // s, so a long stall does not make the animations jump.
        this.stage.act();
        this.stage.draw();
    }

    /**
     * Builds every actor and the dialog group and sets their sizes, positions and origins, but
     * adds nothing to a stage; show() calls it before creating the stage.
     */
    public void getAssertManagerResoure() {
        this.mainmenu_bg = new Image(Assets.instance.assetgetMainScreeSource.mainmenu_bg);
        this.mainmenu_bg.setPosition(0.0f, 0.0f);
        this.secondmenu_bg = new Image(Assets.instance.assetgetMainScreeSource.secondmenu_bg);
        this.secondmenu_bg.setPosition(0.0f, 0.0f);
        this.back = new Image(Assets.instance.assetgetMainScreeSource.back);
        // Top-left corner with an 8-unit margin; y is measured from the bottom, so HEIGHT minus
        // the image height places the top edge 8 units below the top.
        this.back.setPosition(8.0f, (PinyinGame.HEIGHT - this.back.getHeight()) - 8.0f);
        this.img_soundon = new Image(Assets.instance.assetgetMainScreeSource.sound_on);
        this.img_soundoff = new Image(Assets.instance.assetgetMainScreeSource.sound_off);
        // Both sound icons are placed at the same top-right spot, 8 units in from each edge, so
        // toggling visibility swaps them in place.
        this.img_soundon.setPosition((PinyinGame.WIDTH - this.img_soundon.getWidth()) - 8.0f, (PinyinGame.HEIGHT - this.img_soundon.getHeight()) - 8.0f);
        this.img_soundoff.setPosition((PinyinGame.WIDTH - this.img_soundoff.getWidth()) - 8.0f, (PinyinGame.HEIGHT - this.img_soundoff.getHeight()) - 8.0f);
        this.menubackground = new Image(Assets.instance.assetgetMainScreeSource.menubackground);
        // Centred horizontally on x = 960 with its bottom edge at y = 135; the menu row below is
        // laid out relative to it.
        this.menubackground.setPosition(960.0f - (this.menubackground.getWidth() / 2.0f), 135.0f);
        this.cloud1 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        this.cloud2 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        this.cloud3 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        // cloud1 is shrunk to one third, cloud2 to two thirds, and cloud3 keeps its texture size.
        // The numbers in the following setPosition calls are the clouds' centres, which is why
        // half the scaled size is subtracted.
        this.cloud1.setSize(this.cloud1.getWidth() / 3.0f, this.cloud1.getHeight() / 3.0f);
        this.cloud2.setSize((this.cloud2.getWidth() * 2.0f) / 3.0f, (this.cloud2.getHeight() * 2.0f) / 3.0f);
        this.cloud1.setPosition(816.0f - (this.cloud1.getWidth() / 2.0f), 1009.0f - (this.cloud1.getHeight() / 2.0f));
        this.cloud2.setPosition(235.0f - (this.cloud2.getWidth() / 2.0f), 763.0f - (this.cloud2.getHeight() / 2.0f));
        this.cloud3.setPosition(1573.0f - (this.cloud3.getWidth() / 2.0f), 892.0f - (this.cloud3.getHeight() / 2.0f));
        // 0.2 s per frame, looping. The actor is sized from the first frame's region and then
        // centred on (301, 919).
        this.smoke = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.smoke, Animation.PlayMode.LOOP));
        this.smoke.setSize(Assets.instance.assetgetMainScreeSource.smoke.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.smoke.get(0).getRegionHeight());
        this.smoke.setPosition(301.0f - (this.smoke.getWidth() / 2.0f), 919.0f - (this.smoke.getHeight() / 2.0f));
        // The menu images, the egg and hammer pair and the four animated actors are created only
        // for menu index 0; show() uses the same check before touching them.
        if (PinyinGame.getMenuIndex() == 0) {
            this.xpymenu1 = new Image(Assets.instance.assetgetMainScreeSource.xpymenu1);
            this.xpymenu2 = new Image(Assets.instance.assetgetMainScreeSource.xpymenu2);
            this.xpymenu3 = new Image(Assets.instance.assetgetMainScreeSource.xpymenu3);
            this.xpymenu4 = new Image(Assets.instance.assetgetMainScreeSource.xpymenu4);
            this.xpymenu5 = new Image(Assets.instance.assetgetMainScreeSource.xpymenu5);
            // xpymenu3 is centred in menubackground at 3/10 of its height. Neighbours are chained
            // outward with 10-unit gaps, with 2 and 4 raised to 5/10 and 1 and 5 back at 3/10,
            // giving a zigzag. For example, a background at y = 135 with height 600 puts the rows
            // at y = 315 and y = 435.
            this.xpymenu3.setPosition((this.menubackground.getX() + (this.menubackground.getWidth() / 2.0f)) - (this.xpymenu3.getWidth() / 2.0f), this.menubackground.getY() + ((this.menubackground.getHeight() * 3.0f) / 10.0f));
            this.xpymenu2.setPosition((this.xpymenu3.getX() - this.xpymenu2.getWidth()) - 10.0f, this.menubackground.getY() + ((this.menubackground.getHeight() * 5.0f) / 10.0f));
            this.xpymenu1.setPosition((this.xpymenu2.getX() - this.xpymenu1.getWidth()) - 10.0f, this.menubackground.getY() + ((this.menubackground.getHeight() * 3.0f) / 10.0f));
            this.xpymenu4.setPosition(this.xpymenu3.getX() + this.xpymenu3.getWidth() + 10.0f, this.menubackground.getY() + ((this.menubackground.getHeight() * 5.0f) / 10.0f));
            this.xpymenu5.setPosition(this.xpymenu4.getX() + this.xpymenu4.getWidth() + 10.0f, this.menubackground.getY() + ((this.menubackground.getHeight() * 3.0f) / 10.0f));
            // Centred origins make the press pulse and any scale happen around each image's
            // centre.
            this.xpymenu1.setOrigin(this.xpymenu1.getWidth() / 2.0f, this.xpymenu1.getHeight() / 2.0f);
            this.xpymenu2.setOrigin(this.xpymenu2.getWidth() / 2.0f, this.xpymenu2.getHeight() / 2.0f);
            this.xpymenu3.setOrigin(this.xpymenu3.getWidth() / 2.0f, this.xpymenu3.getHeight() / 2.0f);
            this.xpymenu4.setOrigin(this.xpymenu4.getWidth() / 2.0f, this.xpymenu4.getHeight() / 2.0f);
            this.xpymenu5.setOrigin(this.xpymenu5.getWidth() / 2.0f, this.xpymenu5.getHeight() / 2.0f);
            this.goldeneggs = new MultiImgActor(Assets.instance.assetgetMainScreeSource.goldeneggs);
            this.goldeneggs.setSize(Assets.instance.assetgetMainScreeSource.goldeneggs.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.goldeneggs.get(0).getRegionHeight());
            // The egg actor sits on top of xpymenu4, centred horizontally. The hammer starts above
            // the eggs at one sixth of their width, but show()'s first hammer step repositions it.
            this.goldeneggs.setPosition((this.xpymenu4.getX() + (this.xpymenu4.getWidth() / 2.0f)) - (this.goldeneggs.getWidth() / 2.0f), this.xpymenu4.getY() + this.xpymenu4.getHeight());
            this.hammer = new Image(Assets.instance.assetgetMainScreeSource.hammer);
            this.hammer.setPosition(this.goldeneggs.getX() + (this.goldeneggs.getWidth() / 6.0f), (this.goldeneggs.getY() + this.goldeneggs.getHeight()) - 10.0f);
            this.hammer.setOrigin(this.hammer.getWidth() / 2.0f, this.hammer.getHeight() / 2.0f);
            // Each game's animated actor plays at 0.5 s per frame, is sized from its first region,
            // and sits centred on top of its menu image, like the eggs on xpymenu4.
            this.shengmu = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.shengmu, Animation.PlayMode.LOOP));
            this.shengmu.setSize(Assets.instance.assetgetMainScreeSource.shengmu.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.shengmu.get(0).getRegionHeight());
            this.shengmu.setPosition((this.xpymenu1.getX() + (this.xpymenu1.getWidth() / 2.0f)) - (this.shengmu.getWidth() / 2.0f), this.xpymenu1.getY() + this.xpymenu1.getHeight());
            this.yunmu = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.yunmu, Animation.PlayMode.LOOP));
            this.yunmu.setSize(Assets.instance.assetgetMainScreeSource.yunmu.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.yunmu.get(0).getRegionHeight());
            this.yunmu.setPosition((this.xpymenu2.getX() + (this.xpymenu2.getWidth() / 2.0f)) - (this.yunmu.getWidth() / 2.0f), this.xpymenu2.getY() + this.xpymenu2.getHeight());
            this.zhengti = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.zhengti, Animation.PlayMode.LOOP));
            this.zhengti.setSize(Assets.instance.assetgetMainScreeSource.zhengti.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.zhengti.get(0).getRegionHeight());
            this.zhengti.setPosition((this.xpymenu3.getX() + (this.xpymenu3.getWidth() / 2.0f)) - (this.zhengti.getWidth() / 2.0f), this.xpymenu3.getY() + this.xpymenu3.getHeight());
            this.goldmine = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.goldmine, Animation.PlayMode.LOOP));
            this.goldmine.setSize(Assets.instance.assetgetMainScreeSource.goldmine.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.goldmine.get(0).getRegionHeight());
            this.goldmine.setPosition((this.xpymenu5.getX() + (this.xpymenu5.getWidth() / 2.0f)) - (this.goldmine.getWidth() / 2.0f), this.xpymenu5.getY() + this.xpymenu5.getHeight());
            this.goldeneggs.setOrigin(this.goldeneggs.getWidth() / 2.0f, this.goldeneggs.getHeight() / 2.0f);
            this.shengmu.setOrigin(this.shengmu.getWidth() / 2.0f, this.shengmu.getHeight() / 2.0f);
            this.yunmu.setOrigin(this.yunmu.getWidth() / 2.0f, this.yunmu.getHeight() / 2.0f);
            this.zhengti.setOrigin(this.zhengti.getWidth() / 2.0f, this.zhengti.getHeight() / 2.0f);
            this.goldmine.setOrigin(this.goldmine.getWidth() / 2.0f, this.goldmine.getHeight() / 2.0f);
        }
        // The three vip buttons are forced to 120 × 120 and spaced 150 units apart along the
        // bottom-left, at x = 30, 180 and 330.
        this.vip = new Image(Assets.instance.assetgetMainScreeSource.vip);
        this.vip.setSize(120.0f, 120.0f);
        this.vip.setPosition(30.0f, 20.0f);
        this.vip2 = new Image(Assets.instance.assetgetMainScreeSource.vip2);
        this.vip2.setSize(120.0f, 120.0f);
        this.vip2.setPosition(180.0f, 20.0f);
        this.vip3 = new Image(Assets.instance.assetgetMainScreeSource.vip3);
        this.vip3.setSize(120.0f, 120.0f);
        this.vip3.setPosition(330.0f, 20.0f);
        this.well = new Image(Assets.instance.assetgetMainScreeSource.well);
        // Bottom-right corner, 20 units from the right edge and 10 from the bottom.
        this.well.setPosition((PinyinGame.WIDTH - this.well.getWidth()) - 20.0f, 10.0f);
        this.prompt = new Image(Assets.instance.assetgetMainScreeSource.prompt);
        // The prompt is centred on (960, 540). ok starts 30 units right of x = 960 and cancel ends
        // 30 units left of it, both 20 units below the prompt's bottom edge.
        this.prompt.setPosition(960.0f - (this.prompt.getWidth() / 2.0f), 540.0f - (this.prompt.getHeight() / 2.0f));
        this.ok = new Image(Assets.instance.assetgetMainScreeSource.ok);
        this.ok.setPosition(990.0f, (this.prompt.getY() - this.ok.getHeight()) - 20.0f);
        this.cancel = new Image(Assets.instance.assetgetMainScreeSource.cancel);
        this.cancel.setPosition((960.0f - this.cancel.getWidth()) - 30.0f, (this.prompt.getY() - this.cancel.getHeight()) - 20.0f);
        // Only ok and cancel get listen2, so taps on the prompt image itself do nothing.
        this.dialogGroup = new Group();
        this.dialogGroup.addActor(this.prompt);
        this.dialogGroup.addActor(this.ok);
        this.dialogGroup.addActor(this.cancel);
        this.ok.addListener(this.listen2);
        this.cancel.addListener(this.listen2);
    }

    /**
     * Order matters: actors must exist before they are added, and the stage must exist before the
     * multiplexer wraps it.
     */
    @Override
    public void show() {
        // Hides the banner while this screen is up; entryGame() shows it again when leaving for a
        // game.
        if (this.mainGame.IsShowBannerAD) {
            getGame().adlisten.showBannerAD(false);
        }
        getAssertManagerResoure();
        // StretchViewport maps the WIDTH × HEIGHT world onto the whole window, stretching if the
        // aspect ratio differs.
        this.stage = new Stage(new StretchViewport(PinyinGame.WIDTH, PinyinGame.HEIGHT));
        // Stage add order is draw order: the clouds draw over mainmenu_bg and under secondmenu_bg,
        // and the buttons are drawn later on top.
        this.stage.addActor(this.mainmenu_bg);
        this.stage.addActor(this.cloud1);
        this.stage.addActor(this.cloud2);
        this.stage.addActor(this.cloud3);
        this.stage.addActor(this.secondmenu_bg);
        this.stage.addActor(this.smoke);
        this.smoke.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        this.stage.addActor(this.back);
        this.stage.addActor(this.img_soundon);
        this.stage.addActor(this.img_soundoff);
        this.stage.addActor(this.menubackground);
        this.back.addListener(this.listen);
        this.img_soundon.addListener(this.listen);
        this.img_soundoff.addListener(this.listen);
        if (this.mainGame.IsShowMoreGame) {
            this.stage.addActor(this.well);
            this.well.setOrigin(this.well.getWidth() / 2.0f, this.well.getHeight() / 2.0f);
            // After a 5 s pause the well grows to 1.2×, wiggles −30, +60, −60, +60, −30 degrees
            // (net 0, so it ends upright), and shrinks back. One cycle is 5 + 1.8 = 6.8 s,
            // repeated forever.
            this.well.addAction(Actions.forever(Actions.delay(5.0f, Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f), Actions.rotateBy(-30.0f, 0.1f), Actions.rotateBy(60.0f, 0.2f), Actions.rotateBy(-60.0f, 0.2f), Actions.rotateBy(60.0f, 0.2f), Actions.rotateBy(-30.0f, 0.1f), Actions.scaleTo(1.0f, 1.0f, 0.5f)))));
            this.well.addListener(this.listen);
        }
        if (this.mainGame.IsShowMoreGame) {
            this.stage.addActor(this.vip);
            this.stage.addActor(this.vip2);
            this.stage.addActor(this.vip3);
        }
        this.vip.setOrigin(this.vip.getWidth() / 2.0f, this.vip.getHeight() / 2.0f);
        // Same wiggle as the well but with a 4 s pause, giving a 5.8 s cycle. The action and
        // listener are attached whether or not the buttons were added to the stage.
        this.vip.addAction(Actions.forever(Actions.delay(4.0f, Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f), Actions.rotateBy(-30.0f, 0.1f), Actions.rotateBy(60.0f, 0.2f), Actions.rotateBy(-60.0f, 0.2f), Actions.rotateBy(60.0f, 0.2f), Actions.rotateBy(-30.0f, 0.1f), Actions.scaleTo(1.0f, 1.0f, 0.5f)))));
        this.vip.addListener(this.listen);
        this.vip2.setOrigin(this.vip.getWidth() / 2.0f, this.vip.getHeight() / 2.0f);
        this.vip2.addAction(Actions.forever(Actions.delay(4.0f, Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f), Actions.rotateBy(-30.0f, 0.1f), Actions.rotateBy(60.0f, 0.2f), Actions.rotateBy(-60.0f, 0.2f), Actions.rotateBy(60.0f, 0.2f), Actions.rotateBy(-30.0f, 0.1f), Actions.scaleTo(1.0f, 1.0f, 0.5f)))));
        this.vip2.addListener(this.listen);
        this.vip3.setOrigin(this.vip.getWidth() / 2.0f, this.vip.getHeight() / 2.0f);
        this.vip3.addAction(Actions.forever(Actions.delay(4.0f, Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f), Actions.rotateBy(-30.0f, 0.1f), Actions.rotateBy(60.0f, 0.2f), Actions.rotateBy(-60.0f, 0.2f), Actions.rotateBy(60.0f, 0.2f), Actions.rotateBy(-30.0f, 0.1f), Actions.scaleTo(1.0f, 1.0f, 0.5f)))));
        this.vip3.addListener(this.listen);
        if (PinyinGame.getMenuIndex() == 0) {
            this.stage.addActor(this.xpymenu1);
            this.stage.addActor(this.xpymenu2);
            this.stage.addActor(this.xpymenu3);
            this.stage.addActor(this.xpymenu4);
            this.stage.addActor(this.xpymenu5);
            this.stage.addActor(this.goldeneggs);
            this.stage.addActor(this.hammer);
            // Shows the first egg frame before the hammer loop starts.
            this.goldeneggs.play(0);
            // A 2 s loop made of eight 0.25 s steps. It resets the hammer to the eggs' left edge
            // on frame 0, swings +30°, and switches to frame 1 at the bottom of the swing; it then
            // swings back, moves to 2/6 of the width and repeats for frame 2, then 4/6 for frame
            // 3. The moveTo targets are fixed from the eggs' position when show() runs.
            this.hammer.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                @Override
                public void run() {
                    SecondMenu.this.goldeneggs.play(0);
                    SecondMenu.this.hammer.setPosition(SecondMenu.this.goldeneggs.getX(), SecondMenu.this.goldeneggs.getY() + SecondMenu.this.goldeneggs.getHeight());
                }
            }), Actions.rotateBy(30.0f, 0.25f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    SecondMenu.this.goldeneggs.play(1);
                }
            }), Actions.rotateBy(-30.0f, 0.25f), Actions.moveTo(this.goldeneggs.getX() + ((this.goldeneggs.getWidth() * 2.0f) / 6.0f), this.goldeneggs.getY() + this.goldeneggs.getHeight(), 0.25f), Actions.rotateBy(30.0f, 0.25f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    SecondMenu.this.goldeneggs.play(2);
                }
            }), Actions.rotateBy(-30.0f, 0.25f), Actions.moveTo(this.goldeneggs.getX() + ((this.goldeneggs.getWidth() * 4.0f) / 6.0f), this.goldeneggs.getY() + this.goldeneggs.getHeight(), 0.25f), Actions.rotateBy(30.0f, 0.25f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    SecondMenu.this.goldeneggs.play(3);
                }
            }), Actions.rotateBy(-30.0f, 0.25f))));
            // Each animated actor is added and starts looping its first animation immediately.
            this.stage.addActor(this.shengmu);
            this.shengmu.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            this.stage.addActor(this.yunmu);
            this.yunmu.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            this.stage.addActor(this.zhengti);
            this.zhengti.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            this.stage.addActor(this.goldmine);
            this.goldmine.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            // Both the image and the animated actor of each game use the shared listener, which
            // maps them to the same index.
            this.xpymenu1.addListener(this.listen);
            this.shengmu.addListener(this.listen);
            this.yunmu.addListener(this.listen);
            this.zhengti.addListener(this.listen);
            this.xpymenu2.addListener(this.listen);
            this.xpymenu3.addListener(this.listen);
            this.xpymenu4.addListener(this.listen);
            this.goldeneggs.addListener(this.listen);
            this.xpymenu5.addListener(this.listen);
            this.goldmine.addListener(this.listen);
        }
        // Each cloud first drifts from its start position to x = WIDTH, taking 6, 10 and 2 s for
        // clouds 1, 2 and 3. After that it loops forever: jump to just off the left edge (x =
        // −width) and cross the screen in 12 s. The y target is fixed from the position when
        // show() runs.
        this.cloud1.addAction(Actions.sequence(Actions.moveTo(PinyinGame.WIDTH, this.cloud1.getY(), 6.0f), Actions.forever(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                SecondMenu.this.cloud1.setPosition(-SecondMenu.this.cloud1.getWidth(), SecondMenu.this.cloud1.getY());
            }
        }), Actions.moveTo(PinyinGame.WIDTH, this.cloud1.getY(), 12.0f)))));
        this.cloud2.addAction(Actions.sequence(Actions.moveTo(PinyinGame.WIDTH, this.cloud2.getY(), 10.0f), Actions.forever(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                SecondMenu.this.cloud2.setPosition(-SecondMenu.this.cloud2.getWidth(), SecondMenu.this.cloud2.getY());
            }
        }), Actions.moveTo(PinyinGame.WIDTH, this.cloud2.getY(), 12.0f)))));
        this.cloud3.addAction(Actions.sequence(Actions.moveTo(PinyinGame.WIDTH, this.cloud3.getY(), 2.0f), Actions.forever(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                SecondMenu.this.cloud3.setPosition(-SecondMenu.this.cloud3.getWidth(), SecondMenu.this.cloud3.getY());
            }
        }), Actions.moveTo(PinyinGame.WIDTH, this.cloud3.getY(), 12.0f)))));
        // Added last so it sits above every other actor, and hidden until a game tap opens it.
        this.stage.addActor(this.dialogGroup);
        this.dialogGroup.setVisible(false);
        // Keys go to the stage through the multiplexer. On BACK release the screen switches to
        // MainScreen and the key is still passed to the stage afterward; the keyDown override only
        // forwards.
        this.inputMul = new InputMultiplexer(this.stage) {
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                if (Input.Keys.BACK == keycode) {
                    SecondMenu.this.game.setScreen(new MainScreen(SecondMenu.this.game), MyTransition.getScreenTransition(3));
                }
                return super.keyUp(keycode);
            }
        };
        // Starts the music if it is not playing, then reads the state back instead of assuming
        // playBgMusic() succeeded, so the visible icon matches the real state.
        if (!this.mainGame.isBgMusicPlaying()) {
            this.mainGame.playBgMusic();
        }
        if (this.mainGame.isBgMusicPlaying()) {
            this.img_soundon.setVisible(true);
            this.img_soundoff.setVisible(false);
        } else {
            this.img_soundon.setVisible(false);
            this.img_soundoff.setVisible(true);
        }
        // Passes 2 to PinyinGame.setEntryIndex each time this screen is shown.
        PinyinGame.setEntryIndex(2);
    }

    /**
     * Each index plays its cue, initialises that game's assets, sets the generation state to index
     * + 2 (0→2 … 4→6), and switches to the game screen with transition 3. Any other index skips
     * the switch, but the banner is still re-shown below when IsShowBannerAD is set.
     */
    public void entryGame(int GameIndex) {
        switch (GameIndex) {
            case 0:
                this.mainGame.playSound(Assets.instance.assetgetMainScreeSource.sshengmu);
                Assets.instance.initShengMuResource();
                AbstractBaseGame.setGenResouceState(2);
                this.game.setScreen(new XueShengMu(this.game), MyTransition.getScreenTransition(3));
                break;
            case 1:
                this.mainGame.playSound(Assets.instance.assetgetMainScreeSource.syunmu);
                Assets.instance.initYunMuResource();
                AbstractBaseGame.setGenResouceState(3);
                this.game.setScreen(new XueYunMu(this.game), MyTransition.getScreenTransition(3));
                break;
            case 2:
                this.mainGame.playSound(Assets.instance.assetgetMainScreeSource.szhengti);
                Assets.instance.initZhengTiResource();
                AbstractBaseGame.setGenResouceState(4);
                this.game.setScreen(new XueZhengTi(this.game), MyTransition.getScreenTransition(3));
                break;
            case 3:
                this.mainGame.playSound(Assets.instance.assetgetMainScreeSource.smashgoldenegg);
                Assets.instance.initSmashGoldenEggResource();
                AbstractBaseGame.setGenResouceState(5);
                this.game.setScreen(new SmashGoldenEgg(this.game), MyTransition.getScreenTransition(3));
                break;
            case 4:
                this.mainGame.playSound(Assets.instance.assetgetMainScreeSource.grubgold);
                Assets.instance.initGrubGoldResource();
                AbstractBaseGame.setGenResouceState(6);
                this.game.setScreen(new GrubGold(this.game), MyTransition.getScreenTransition(3));
                break;
            default:
                break;
        }
        if (this.mainGame.IsShowBannerAD) {
            getGame().adlisten.showBannerAD(true);
        }
    }

    /**
     * The null check covers dispose() being called when show() never ran.
     */
    @Override
    public void dispose() {
        if (this.stage != null) {
            this.stage.dispose();
        }
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    /**
     * Returns the multiplexer built in show(); it is null before the first show().
     */
    @Override
    public InputProcessor getInputProcessor() {
        return this.inputMul;
    }

    /**
     * The true argument recentres the camera on the world, keeping the fixed layout coordinates
     * aligned after a window resize.
     */
    @Override
    public void resize(int width, int height) {
        this.stage.getViewport().update(width, height, true);
    }
}
