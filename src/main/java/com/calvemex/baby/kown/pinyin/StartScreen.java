/*
 * Loading screen shown while the game generates its resources. show loads a small loading atlas
 * synchronously, builds a group with a background, two looping AnimActor animations and a spinning
 * leaf, and puts that group on a stretch-viewport stage. Each render polls the game's generation
 * state through updateState. Once that state is non-zero, the screen switches to MainScreen with a
 * transition, a single time. resume is the step that starts generation.
 */
package com.calvemex.baby.kown.pinyin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvemex.baby.kown.pinyin.Actor.AnimActor;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseGame;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseScreen;
import com.calvemex.baby.kown.pinyin.common.Assets;
import com.calvemex.baby.kown.pinyin.common.MyTransition;

public class StartScreen extends AbstractBaseScreen {

    Image leaf;

    Image loadbg;

    AnimActor tigerrun ;

    AnimActor load ;

    /**
     * 1 waits for generation, 2 switches screens and 3 means done, so setScreen runs only once.
     */
    private int state = 1;

    Group loadingGroup ;

    private Stage stage;

    public TextureAtlas loadingaltas;

    private AssetManager welmanager;


    public StartScreen(AbstractBaseGame game) {
        super(game);
        mainGame = ((PinyinGame)game);
    }

    @Override
    public InputProcessor getInputProcessor() {
        return null;
    }

    private PinyinGame mainGame;

    /**
     * Both checks run in one call, so the switch happens in the same frame the generation state
     * turns non-zero.
     */
    void updateState(float delta){
        if(state ==1){

            deltaSum +=delta;

            if(getGame().getGenResouceState() != 0 ) {
                state = 2;
            }

        }
        if(state == 2){
            PinyinGame.setEntryIndex(1);
            game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
            state =3;
        }

    }

    private float deltaSum;
    @Override
    public void render(float delta) {
        updateState(delta);
        Gdx.gl.glClearColor(0.75f, 1f, 0.98f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act() with no argument reads the frame delta itself and drives the leaf's rotation; the
        // AnimActors time themselves in draw.
        stage.act();
        stage.draw();

    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }




    @Override
    public void pause() {

    }


    @Override
    public void hide() {
    }


    public void getAssertManagerResoure(){
        // The manager is created once, so a repeated show reuses it.
        synchronized (AssetManager.class) {
            if (welmanager == null) {
                welmanager = new AssetManager();
            }
        }
        welmanager.load("atlas/loading.atlas", TextureAtlas.class);
        // Blocks until the atlas is loaded, so it is ready for the get below.
        welmanager.finishLoading();

        loadingaltas = welmanager.get("atlas/loading.atlas",TextureAtlas.class);

        loadbg = new Image(loadingaltas.findRegion("loadbg"));
        loadbg.setPosition(0,0);


        tigerrun = new AnimActor(new Animation(0.1f,loadingaltas.findRegions("tigerrun"), Animation.PlayMode.LOOP));
        tigerrun.setSize(loadingaltas.findRegions("tigerrun").get(0).getRegionWidth(), loadingaltas.findRegions("tigerrun").get(0).getRegionHeight());
        // Centres the tiger on the point (960, 540), using the size of its first frame.
        tigerrun.setPosition(960 - tigerrun.getWidth() / 2 ,540 - tigerrun.getHeight() / 2);


        load = new AnimActor(new Animation(0.2f,loadingaltas.findRegions("load"), Animation.PlayMode.LOOP));
        load.setSize(loadingaltas.findRegions("load").get(0).getRegionWidth(), loadingaltas.findRegions("load").get(0).getRegionHeight());
        // Places the load animation 10 units below the tiger, centred on the same x.
        load.setPosition(960 - load.getWidth() / 2,  tigerrun.getY()  - load.getHeight()  - 10);


        leaf = new Image(loadingaltas.findRegion("leaf"));
        // Sets the leaf 15 units inside the load animation's right edge, centred vertically; the
        // centre origin makes the rotation below spin it in place.
        leaf.setPosition(load.getX() +load.getWidth() - leaf.getWidth()-15,load.getY() + load.getHeight() / 2 - leaf.getHeight() / 2);
        leaf.setOrigin(leaf.getWidth() / 2, leaf.getHeight() / 2);

        loadingGroup = new Group();
        loadingGroup.addActor(loadbg);
        loadingGroup.addActor(tigerrun);
        loadingGroup.addActor(load);
        loadingGroup.addActor(leaf);


        tigerrun.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        load.playAnim(AnimActor.ANIM_STATE.ANIM1,AnimActor.ANIM_MODE.PLAY_LOOP);
        // Negative degrees turn clockwise, so the leaf makes one full turn every 2 seconds,
        // repeated forever.
        leaf.addAction(Actions.forever(Actions.rotateBy(-360, 2)));
    }

    @Override
    public void show() {

        // Must run before the stage is filled, because it builds loadingGroup.
        getAssertManagerResoure();

        stage = new Stage(new StretchViewport(PinyinGame.WIDTH, PinyinGame.HEIGHT));

        stage.addActor(loadingGroup);



    }



    @Override
    public void dispose() {
        // The null checks cover a screen that is disposed before show has run.
        if(stage != null)
            stage.dispose();
        if(welmanager != null)
            welmanager.dispose();
    }



    @Override
    public void resume() {
        super.resume();
        // Starts the resource generation whose state updateState polls.
        Assets.instance.initmainResource();
        getGame().startToGenResource();

    }




}
