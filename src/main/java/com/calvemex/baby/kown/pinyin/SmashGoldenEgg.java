/*
 * Runs a ten-question pinyin listening round on a libGDX stage: seven eggs each carry one letter
 * image, a sound names one of them, and the player taps the matching egg or letter. show builds a
 * loading group, two particle effects and an InputMultiplexer; render then polls initResource
 * every frame until the game reports its resources, builds the whole scene once and schedules the
 * first question four seconds later. Each question runs ChuTiMu (reset eggs) → egg 7's intro
 * callback → showZimu (pick letters, play sound) → a tap handled by listen → on the right egg, a
 * flight to a side star, starShow and, one second later, the next ChuTiMu. After the tenth answer
 * gameOver shows a scaled-in popup whose star count and medal frame depend on how many questions
 * were answered on the first tap. Screen state is shared through fields: state gates the touch
 * code, isanswering gates answers, isbeating gates the swing of img_chuizi, and lizistate with
 * deltaSum times the star particle burst.
 */
package com.calvemex.baby.kown.pinyin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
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

import java.util.Random;

/**
 * All scene actors are created lazily in initResource, so every actor field except the loading
 * group stays null until state becomes 1; code that can run earlier must check state first.
 */
public class SmashGoldenEgg extends AbstractBaseScreen {
	private Stage stage;
	/**
	 * 0 while the loading group is shown and the scene is not built yet; initResource sets it to 1
	 * once, after building everything.
	 */
	private  int state=0;
    /**
     * True from the start of a swing of img_chuizi until its last rotation ends, so a second touch
     * cannot start an overlapping swing.
     */
    private boolean isbeating=false;
    private boolean isanswering=false; //题目已出、还未答对
    /**
     * Category of the current question (0, 1 or 2); selects which audio call and which frame
     * offset showZimu and the img_laba replay use.
     */
    private int PYCategory=0;
    int   CorrectZiMusite; //正确字母位索引
    private Image img_chuizi,img_laba;
    private Image backgroundcolor,smashgoldenegg_bg,img_exit,img_soundon,img_soundoff;
    Image cloud1,cloud2,cloud3;  //云彩图片
    private Image base1,base2,base3,base4,base5,base6,base7; //蛋底座
	private AnimActor eggActor1,eggActor2,eggActor3,eggActor4,eggActor5,eggActor6,eggActor7;
	private AnimActor aperture1,aperture2,aperture3,aperture4,aperture5,aperture6,aperture7;
	MultiImgActor ZimuActor1,ZimuActor2,ZimuActor3,ZimuActor4,ZimuActor5,ZimuActor6,ZimuActor7;
    /**
     * Category-local indices of the seven letters on screen, one per egg position; the spoken
     * answer is Zimuindex[CorrectZiMusite].
     */
    int[] Zimuindex;
    /**
     * Number of the question in progress, 1 to 10 once the round has started; it is 0 only before
     * the first ChuTiMu and right after a restart, and it picks the starpoint row and star actor
     * for the current answer.
     */
    int CurrentTiMuIdex=0;
    int DatiCorrectNum=0;//答对了多少道
	/**
	 * Resting position of img_chuizi in stage coordinates, captured when it is first placed; every
	 * swing starts from here and returns here.
	 */
	private float lastStageX,lastStageY;
	private PinyinGame mainGame;
	Group group_popup;
	Image popup_bg;
	AnimActor anim_popup;
    Image img_star1,img_star2,img_star3,img_home,img_restar;
	MultiImgActor star1Actor,star2Actor,star3Actor,star4Actor,star5Actor,star6Actor,star7Actor,star8Actor,star9Actor,star10Actor,medal;
	Group starGroup;
	/**
	 * Stage-space centre of each of the ten side stars, row i for question i+1; filled in
	 * initResource and read as the target of a flying egg.
	 */
	float [][] starpoint=new float[10][2];
	/**
	 * Phase of the star particle burst: 1 counts time since the burst started, 2 asks the effect
	 * to wind down, 3 leaves it to finish.
	 */
	private int lizistate=1;
	/**
	 * Seconds accumulated in phase 1; reset to 0 together with lizistate whenever a new burst
	 * starts.
	 */
	private float deltaSum;
	/**
	 * effect is the star burst placed at a star; effect2 is the burst placed over the game-over
	 * popup. Both are drawn in screen pixels by batch, outside the stage.
	 */
	ParticleEffect effect,effect2;
	SpriteBatch batch;
	/**
	 * Built in show and returned by getInputProcessor; it wraps the stage so raw touches are
	 * examined before the stage listeners see them.
	 */
	InputMultiplexer inputMul;
	Group loadingGroup;
	Image loadbg,leaf;
	AnimActor tigerrun,load;
    /**
     * The cast means this screen only works with a PinyinGame; any other AbstractBaseGame throws
     * ClassCastException here.
     */
    public SmashGoldenEgg(AbstractBaseGame game) {
		super(game);
		mainGame=(PinyinGame)game;
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The particle timer advances before drawing so a burst that crosses its 0.5 s mark is
		// already winding down in the frame that draws it.
		updateState(delta);
		// Called every frame but only does work while state is 0; it is what swaps the loading
		// group for the real scene once resources are ready.
		initResource();
		// Stage.act() without an argument uses the frame delta clamped to at most 1/30 s, so stage
		// actions and the particle effects can drift apart on slow frames.
		stage.act();
		stage.draw();
		// Position fields hold screen pixels (converted in starShow and gameOver), because batch
		// keeps its default projection instead of the stage viewport.
		effect.setPosition(Position_X,Position_Y);
		effect2.setPosition(Position_X2,Position_Y2);
		// A separate batch after stage.draw puts the particles on top of every stage actor,
		// including the popup.
		batch.begin();
		// Drawing only while not complete keeps a finished effect from costing anything until
		// reset starts it again.
		if(!effect.isComplete()) {
			effect.draw(batch,delta);
		}
		if(!effect2.isComplete()) {
			effect2.draw(batch,delta);
		}
		batch.end();
	}
	/**
	 * Builds the loading group that show adds to the stage first; it reads only the main-screen
	 * assets, which must already be available when show runs.
	 */
	public void getAssertManagerResoure () {
		loadbg=new Image(Assets.instance.assetgetMainScreeSource.loadbg);
		loadbg.setPosition(0,0);
		tigerrun=new AnimActor(new Animation(0.1f, Assets.instance.assetgetMainScreeSource.tigerrun, Animation.PlayMode.LOOP));
		tigerrun.setSize(Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionHeight());
		// Centres the running animation on stage point (960, 540) using its first frame's size.
		tigerrun.setPosition(960-tigerrun.getWidth()/2,540-tigerrun.getHeight()/2);
		load=new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.load, Animation.PlayMode.LOOP));
		load.setSize(Assets.instance.assetgetMainScreeSource.load.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.load.get(0).getRegionHeight());
		// Places the second animation centred horizontally, 10 px below the first one.
		load.setPosition(960-load.getWidth()/2,tigerrun.getY()-load.getHeight()-10);
		leaf=new Image(Assets.instance.assetgetMainScreeSource.leaf);
		// Puts the leaf near the right end of the second animation, 15 px in from its edge and
		// vertically centred on it; the origin set next makes it spin in place.
		leaf.setPosition(load.getX()+load.getWidth()-leaf.getWidth()-15,load.getY()+load.getHeight()/2-leaf.getHeight()/2);
		leaf.setOrigin(leaf.getWidth()/2,leaf.getHeight()/2);
		loadingGroup=new Group();
		loadingGroup.addActor(loadbg);
		loadingGroup.addActor(tigerrun);
		loadingGroup.addActor(load);
		loadingGroup.addActor(leaf);
		tigerrun.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		load.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		// A rotation of -360 every 2 s, repeated forever, keeps the leaf turning while resources
		// load.
		leaf.addAction(Actions.forever(Actions.rotateBy(-360, 2f)));
	}
	/**
	 * Advances the star burst timer: phase 1 adds delta until 0.5 s have passed, then phase 2
	 * calls allowCompletion once and parks in phase 3 until starShow or a gameOver star resets it
	 * to 1.
	 */
	void updateState(float delta){
		if(lizistate==1){
			deltaSum+=delta; //累加 deltaSum +=delta
			// Both ifs run in the same call, so the frame that crosses 0.5 s also winds the effect
			// down; with frames of 0.2 s, deltaSum goes 0.2, 0.4, 0.6 and the third frame moves
			// straight from 1 through 2 to 3.
			if (deltaSum>=0.5f){
				lizistate=2;
			}
		}
		if(lizistate==2){
			effect.allowCompletion();
			lizistate=3;
		}
	}
	@Override
	public void show() {
		// Resetting deltaSum here means the first burst after showing the screen gets the full 0.5
		// s window.
		deltaSum=0;
		batch=new SpriteBatch();
		effect=new ParticleEffect();
		// Both effect files and their images are read from internal assets; a missing file throws
		// here before the stage exists.
		effect.load(Gdx.files.internal("star/star6.p"), Gdx.files.internal("star/"));
		effect2 =new ParticleEffect();
		effect2.load(Gdx.files.internal("date1/zhipian5.p"), Gdx.files.internal("date1/"));
		// Asking effect2 to complete right after loading lets it end by itself instead of
		// repeating.
		effect2.allowCompletion();
		getAssertManagerResoure();
		// The stage works in fixed PinyinGame.WIDTH × HEIGHT units stretched over the whole
		// window, which is what makes the plain proportional mapping in touchDown below match the
		// stage.
		stage = new Stage(new StretchViewport(PinyinGame.WIDTH, PinyinGame.HEIGHT));
		// The loading group is the first stage child, so every scene actor added later in
		// initResource draws above it even though it is also hidden there.
		stage.addActor(loadingGroup);
		// The multiplexer handles raw touches before the stage: it lets button touches and popup
		// touches pass untouched, and for other touches it first starts the swing of img_chuizi
		// and then still forwards the event so egg listeners get it.
		inputMul = new InputMultiplexer(stage) {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// While the loading group shows, the icons and the hammer below don't exist yet.
				if(state==0){
					return super.touchDown(screenX, screenY, pointer, button);
				}
				// Screen x is scaled to stage x by WIDTH / screen width; the product is taken
				// first and divided in each comparison, so on a window twice as wide as the stage,
				// screenX 200 becomes stage x 100.
				float stageX = screenX * PinyinGame.WIDTH;
				if (stageX/Gdx.graphics.getWidth() > img_exit.getX() && stageX/Gdx.graphics.getWidth() < (img_exit.getX() + img_exit.getWidth())) {
					//显示关闭按钮的区域
					float stageY = screenY * PinyinGame.HEIGHT;
					// Screen y grows downward and stage y upward, so the scaled value is
					// subtracted from HEIGHT; on a window twice as tall, screenY 0 maps to stage y
					// HEIGHT.
					if ((PinyinGame.HEIGHT-stageY/Gdx.graphics.getHeight() > img_exit.getY()) && (PinyinGame.HEIGHT-stageY/Gdx.graphics.getHeight() < img_exit.getY() + img_exit.getHeight())) {
						return super.touchDown(screenX, screenY, pointer, button);
					}
				}
				// img_soundon and img_soundoff share one spot but are tested separately, so a
				// touch there is passed on without a swing whichever of the two is visible.
				if (stageX/Gdx.graphics.getWidth() > img_soundoff.getX() && stageX/Gdx.graphics.getWidth() < (img_soundoff.getX() + img_soundoff.getWidth())) {
					float stageY = screenY * PinyinGame.HEIGHT;
					if ((PinyinGame.HEIGHT-stageY/Gdx.graphics.getHeight() > img_soundoff.getY()) && (PinyinGame.HEIGHT-stageY/Gdx.graphics.getHeight() < img_soundoff.getY() + img_soundoff.getHeight())) {
						return super.touchDown(screenX, screenY, pointer, button);
					}
				}
				if (stageX/Gdx.graphics.getWidth() > img_soundon.getX() && stageX/Gdx.graphics.getWidth() < (img_soundon.getX() + img_soundon.getWidth())) {
					float stageY = screenY * PinyinGame.HEIGHT;
					if ((PinyinGame.HEIGHT-stageY/Gdx.graphics.getHeight() > img_soundon.getY()) && (PinyinGame.HEIGHT-stageY/Gdx.graphics.getHeight() < img_soundon.getY() + img_soundon.getHeight())){
						return super.touchDown(screenX, screenY, pointer, button);
					}
				}
				// Touches on img_laba also skip the swing, so replaying the prompt sound never
				// moves img_chuizi.
				if (stageX/Gdx.graphics.getWidth() > img_laba.getX() && stageX/Gdx.graphics.getWidth() < (img_laba.getX() + img_laba.getWidth())){
					float stageY = screenY * PinyinGame.HEIGHT;
					if ((PinyinGame.HEIGHT-stageY/Gdx.graphics.getHeight() > img_laba.getY()) && (PinyinGame.HEIGHT-stageY/Gdx.graphics.getHeight() < img_laba.getY() + img_laba.getHeight())) {
						return super.touchDown(screenX, screenY, pointer, button);
					}
				}
				// While the popup is shown the touch is forwarded without a swing, leaving only
				// its own buttons to react.
				if(group_popup.isVisible()){
					return super.touchDown(screenX, screenY, pointer, button);
				}
				// Only the first finger swings img_chuizi; further fingers still reach the stage
				// through the return below.
				if (pointer == 0) {
					if(!isbeating&&!group_popup.isVisible()) {
						isbeating=true;
						// moveBy adds the distance from the rest point to the touch, so x ends at
						// touchX + width/2 and y at touchY - height/2; a touch at stage (800, 300)
						// from rest (1716, 0) moves it by (-916 + w/2, 300 - h/2).
						img_chuizi.moveBy((stageX/Gdx.graphics.getWidth() - lastStageX)+img_chuizi.getWidth()/2, (PinyinGame.HEIGHT-screenY*PinyinGame.HEIGHT/Gdx.graphics.getHeight() - lastStageY)-img_chuizi.getHeight()/2);
						// The bottom-centre origin makes the rotations below rock it around its
						// lower end.
						img_chuizi.setOrigin(img_chuizi.getWidth()/2,0);
						// The sound plays first, then three swings of +30° and -30° at 0.1 s each
						// take 0.6 s, after which the last Runnable puts it back at rest and
						// clears isbeating.
						img_chuizi.addAction(Actions.sequence(Actions.run(new Runnable() {
							@Override
							public void run() {
								mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sbeat);
							}
						}), Actions.rotateBy(30, 0.1f), Actions.rotateBy(-30, 0.1f), Actions.rotateBy(30, 0.1f), Actions.rotateBy(-30, 0.1f),Actions.rotateBy(30, 0.1f), Actions.rotateBy(-30, 0.1f), Actions.run(new Runnable() {
							@Override
							public void run() {
								// Returning to the saved rest point rather than reversing moveBy
								// keeps the position exact even if several moves ever stacked up.
								img_chuizi.setPosition(lastStageX, lastStageY);
								isbeating=false;
							}
						})));
					}
				}
				// Forwarding after the swing lets the stage hit-test the same touch, so a tap on
				// an egg both swings and counts as an answer.
				return super.touchDown(screenX, screenY, pointer, button);
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				return super.touchUp(screenX, screenY, pointer, button);
			}

			@Override
			public boolean keyDown(int keycode) {
				return super.keyDown(keycode);
			}
			@Override
			public boolean keyUp(int keycode) {
				// BACK leaves for SecondMenu but the key is still passed to the stage afterwards.
				if (Input.Keys.BACK == keycode) {
					game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
				}
				return super.keyUp(keycode);
			}
		};

	}
	/**
	 * Picks a category, seven letter indices and the correct position, shows the seven letter
	 * images and plays the sound for the correct one; it ends by opening the question, so it must
	 * run only after the eggs are reset.
	 */
	private void showZimu(){
        Random rand = new java.util.Random();
        // The remainder of a fresh random int picks which branch below runs, and the next draw
        // picks which of the seven positions holds the spoken answer.
        PYCategory = Math.abs(rand.nextInt())%3;     //0为声母，1为韵母，2为整体认读
		CorrectZiMusite=Math.abs(rand.nextInt())%7;
		if(PYCategory==0){
			// The seven indices from PinyinGame.randomArray are used in order, one per egg
			// position.
			Zimuindex=PinyinGame.randomArray(0,22,7);
			ZimuActor1.play(Zimuindex[0]);
			ZimuActor2.play(Zimuindex[1]);
			ZimuActor3.play(Zimuindex[2]);
			ZimuActor4.play(Zimuindex[3]);
			ZimuActor5.play(Zimuindex[4]);
			ZimuActor6.play(Zimuindex[5]);
			ZimuActor7.play(Zimuindex[6]);
			// The audio call gets the category-local index at the correct position, so sound and
			// picture refer to the same entry of that category.
			getGame().customMediaPlay.shengmumediaplay(Zimuindex[CorrectZiMusite],1);
		}
		else if(PYCategory==1){
			Zimuindex=PinyinGame.randomArray(0,23,7);
			// This category's images sit 23 frames further into the shared zm frame list, so the
			// offset is added for the actor but not for the audio call below.
			ZimuActor1.play(Zimuindex[0]+23);
			ZimuActor2.play(Zimuindex[1]+23);
			ZimuActor3.play(Zimuindex[2]+23);
			ZimuActor4.play(Zimuindex[3]+23);
			ZimuActor5.play(Zimuindex[4]+23);
			ZimuActor6.play(Zimuindex[5]+23);
			ZimuActor7.play(Zimuindex[6]+23);
			getGame().customMediaPlay.yunmumediaplay(Zimuindex[CorrectZiMusite],1);
		}
		else if(PYCategory==2){
			Zimuindex=PinyinGame.randomArray(0,15,7);
			// The third category is offset by 47 in the same shared frame list; the audio call
			// again gets the unshifted index.
			ZimuActor1.play(Zimuindex[0]+47);
			ZimuActor2.play(Zimuindex[1]+47);
			ZimuActor3.play(Zimuindex[2]+47);
			ZimuActor4.play(Zimuindex[3]+47);
			ZimuActor5.play(Zimuindex[4]+47);
			ZimuActor6.play(Zimuindex[5]+47);
			ZimuActor7.play(Zimuindex[6]+47);
			getGame().customMediaPlay.zhengtimediaplay(Zimuindex[CorrectZiMusite],1);
		}
		// img_laba becomes visible only once a question exists, since its replay reads Zimuindex
		// and CorrectZiMusite.
		img_laba.setVisible(true);
		isanswering=true;
	}
	/**
	 * Starts the next question, or shows the result once ten questions are done; it is reached
	 * from the delayed start in initResource, from RestarGame and from each correct answer's
	 * delayed action.
	 */
	private void ChuTiMu(){
		// Checked before the increment, so the eleventh call ends the round and CurrentTiMuIdex
		// stays at 10 until RestarGame clears it.
		if(CurrentTiMuIdex==10){
			gameOver();
			return;
		}
		CurrentTiMuIdex++ ;
		// beat_num counts taps for this question only, so it must be cleared before the question
		// opens.
		beat_num=0;
		// Letters stay hidden during the intro animation; showZimu's play calls bring them back.
		ZimuActor1.hide();
		ZimuActor2.hide();
		ZimuActor3.hide();
		ZimuActor4.hide();
		ZimuActor5.hide();
		ZimuActor6.hide();
		ZimuActor7.hide();
		// A correctly answered egg was moved onto a star and shrunk to 0.1, so every egg is put
		// back on its base with its bottom at the base's vertical centre.
		eggActor1.setPosition(base1.getX()+base1.getWidth()/2-eggActor1.getWidth()/2,base1.getY()+base1.getHeight()/2);
		eggActor2.setPosition(base2.getX()+base2.getWidth()/2-eggActor2.getWidth()/2,base2.getY()+base2.getHeight()/2);
		eggActor3.setPosition(base3.getX()+base3.getWidth()/2-eggActor3.getWidth()/2,base3.getY()+base3.getHeight()/2);
		eggActor4.setPosition(base4.getX()+base4.getWidth()/2-eggActor4.getWidth()/2,base4.getY()+base4.getHeight()/2);
		eggActor5.setPosition(base5.getX()+base5.getWidth()/2-eggActor5.getWidth()/2,base5.getY()+base5.getHeight()/2);
		eggActor6.setPosition(base6.getX()+base6.getWidth()/2-eggActor6.getWidth()/2,base6.getY()+base6.getHeight()/2);
		eggActor7.setPosition(base7.getX()+base7.getWidth()/2-eggActor7.getWidth()/2,base7.getY()+base7.getHeight()/2);
		// Restores the full size after the 0.1 scale applied by the flight to a star.
		eggActor1.setScale(1f);
		eggActor2.setScale(1f);
		eggActor3.setScale(1f);
		eggActor4.setScale(1f);
		eggActor5.setScale(1f);
		eggActor6.setScale(1f);
		eggActor7.setScale(1f);
		// Each egg plays ANIM1 once and, in its callback, switches that animation to STAY_LAST
		// mode so it stops at the end.
		eggActor1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
			public void animCallBack() {
				eggActor1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
			}
		});
		eggActor2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
			public void animCallBack() {
				eggActor2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
			}
		});
		eggActor3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
			public void animCallBack() {
				eggActor3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
			}
		});
		eggActor4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
			public void animCallBack() {
				eggActor4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
			}
		});
		eggActor5.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
			public void animCallBack() {
				eggActor5.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
			}
		});
		eggActor6.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
			public void animCallBack() {
				eggActor6.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
			}
		});
		// Only egg 7's callback opens the question; all seven use the same frames and 0.2 s
		// timing, so it ends together with the others and letters, sound and apertures appear at
		// once.
		eggActor7.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
			public void animCallBack() {
				eggActor7.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
				// showZimu runs before the apertures start, so isanswering turns true only after
				// the intro animation has played.
				showZimu();
				aperture1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
				aperture2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
				aperture3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
				aperture4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
				aperture5.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
				aperture6.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
				aperture7.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
			}
		});
		// This sound starts at once, in parallel with the intro animation, not after it.
		mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sgetmagic);
	}
	/**
	 * Raised on each egg or letter touch while a question is open, before the right or wrong
	 * branch in touchUp runs.
	 */
	int beat_num=0;
	/**
	 * One listener is shared by all buttons, eggs and letters; it tells them apart by comparing
	 * event.getTarget() with each field.
	 */
	InputListener listen=new InputListener(){
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Eggs and letters only count taps here; the answer itself is judged on touchUp.
			if((event.getTarget()==eggActor1)||(event.getTarget()==eggActor2)||(event.getTarget()==eggActor3)||
					(event.getTarget()==eggActor4)||(event.getTarget()==eggActor5)||(event.getTarget()==eggActor6)||(event.getTarget()==eggActor7)||
					(event.getTarget()==ZimuActor1)||(event.getTarget()==ZimuActor2)||(event.getTarget()==ZimuActor3)||
					(event.getTarget()==ZimuActor4)||(event.getTarget()==ZimuActor5)||(event.getTarget()==ZimuActor6)||
					(event.getTarget()==ZimuActor7)){
				// Counting only while isanswering is true keeps taps during the flight or the
				// intro animation out of the star decision in starShow.
				if(isanswering) {
					beat_num++;
				}
			}
			else{
				// Buttons get a click sound and a 1.1× pulse of 0.5 s out and 0.5 s back on press.
				mainGame.playSoundClick();
				SequenceAction seq = Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f));
				event.getTarget().addAction(seq);
			}
			// Returning true for every touchDown is what makes the stage deliver the matching
			// touchUp to this listener.
			return true;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// Leaving happens on release, so the pulse started on press has begun before the
			// screen changes.
			if(event.getTarget()==img_exit) {
				game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
			}
			else if((event.getTarget()==img_soundon)||(event.getTarget()==img_soundoff)){
				if (mainGame.isBgMusicPlaying()) {
					mainGame.stopBgMusic();
					img_soundon.setVisible(false);
					img_soundoff.setVisible(true);
				} else {
					mainGame.playBgMusic();
					img_soundon.setVisible(true);
					img_soundoff.setVisible(false);
				}
			}
			else if(event.getTarget()==img_home) {
				game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
			}
			else if(event.getTarget()==img_restar){
				RestarGame();
			}
			else if(event.getTarget()==img_laba) {
				if(PYCategory==0) {
					getGame().customMediaPlay.shengmumediaplay(Zimuindex[CorrectZiMusite],1);
				}
				else if(PYCategory==1){
					getGame().customMediaPlay.yunmumediaplay(Zimuindex[CorrectZiMusite],1);
				}
				else if(PYCategory==2){
					getGame().customMediaPlay.zhengtimediaplay(Zimuindex[CorrectZiMusite],1);
				}
			}
			else if(!isanswering){
				// No question is open: before the first, while the right egg breaks and flies to
				// its star, and while the eggs are set up again. Egg and letter taps are no answers.
				return;
			}
			else if((event.getTarget()==eggActor1)||(event.getTarget()==ZimuActor1)){
				if(CorrectZiMusite==0){
					// Cleared first so further taps on any egg are ignored while this egg breaks
					// and flies.
					isanswering=false;
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.eggbroke);
					ZimuActor1.hide();
					// ANIM2 plays once; its callback starts the flight, so the flight waits for
					// the break animation.
					eggActor1.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sxiao);
							eggActor1.playAnim(AnimActor.ANIM_STATE.ANIM3,AnimActor.ANIM_MODE.PLAY_LOOP);
							// The target is the star centre minus half the egg's unscaled size;
							// because the origin is the egg's centre, the scale to 0.1 shrinks it
							// around that point, leaving the small egg centred on the star after 1
							// s.
							eggActor1.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(starpoint[CurrentTiMuIdex-1][0]-eggActor1.getWidth()/2,starpoint[CurrentTiMuIdex-1][1]-eggActor1.getHeight()/2, 1f),Actions.scaleTo(0.1f, 0.1f,1f)), Actions.run(new Runnable() {
								@Override
								public void run() {
									// PLAY_NONE is set once the egg reaches the star, and starShow
									// then decides whether this question earns the star.
									eggActor1.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
									starShow();
								}
							}),Actions.delay(1,Actions.run(new Runnable() {
								@Override
								public void run() {
									ChuTiMu();
								}
							}))));
						}
					});
				}
				else{
					// A wrong tap keeps the question open: the letter hides during ANIM4 and comes
					// back when ANIM1 is set to STAY_LAST in the callback.
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.swrong);
					ZimuActor1.hide();
					eggActor1.playAnim(AnimActor.ANIM_STATE.ANIM4, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							eggActor1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
							ZimuActor1.display();
						}
					});
				}
			}
			else if((event.getTarget()==eggActor2)||(event.getTarget()==ZimuActor2)){
				if(CorrectZiMusite==1){
					isanswering=false;
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.eggbroke);
					ZimuActor2.hide();
					eggActor2.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sxiao);
							eggActor2.playAnim(AnimActor.ANIM_STATE.ANIM3,AnimActor.ANIM_MODE.PLAY_LOOP);
							// Same flight target and timing as for egg 1, aimed at the star of the
							// current question.
							eggActor2.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(starpoint[CurrentTiMuIdex-1][0]-eggActor2.getWidth()/2,starpoint[CurrentTiMuIdex-1][1]-eggActor2.getHeight()/2, 1f),Actions.scaleTo(0.1f, 0.1f,1f)), Actions.run(new Runnable() {
								@Override
								public void run() {
									eggActor2.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
									starShow();
								}
							}),Actions.delay(1,Actions.run(new Runnable() {
								@Override
								public void run() {
									ChuTiMu();
								}
							}))));
						}
					});
				}
				else{
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.swrong);
					ZimuActor2.hide();
					eggActor2.playAnim(AnimActor.ANIM_STATE.ANIM4, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							eggActor2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
							ZimuActor2.display();
						}
					});
				}
			}
			else if((event.getTarget()==eggActor3)||(event.getTarget()==ZimuActor3)){
				if(CorrectZiMusite==2){
					isanswering=false;
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.eggbroke);
					ZimuActor3.hide();
					eggActor3.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sxiao);
							eggActor3.playAnim(AnimActor.ANIM_STATE.ANIM3,AnimActor.ANIM_MODE.PLAY_LOOP);
							eggActor3.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(starpoint[CurrentTiMuIdex-1][0]-eggActor3.getWidth()/2,starpoint[CurrentTiMuIdex-1][1]-eggActor3.getHeight()/2, 1f),Actions.scaleTo(0.1f, 0.1f,1f)), Actions.run(new Runnable() {
								@Override
								public void run() {
									eggActor3.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
									starShow();
								}
							}),Actions.delay(1,Actions.run(new Runnable() {
								@Override
								public void run() {
									ChuTiMu();
								}
							}))));
						}
					});
				}
				else{
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.swrong);
					ZimuActor3.hide();
					eggActor3.playAnim(AnimActor.ANIM_STATE.ANIM4, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							eggActor3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
							ZimuActor3.display();
						}
					});
				}
			}
			else if((event.getTarget()==eggActor4)||(event.getTarget()==ZimuActor4)){
				if(CorrectZiMusite==3){
					isanswering=false;
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.eggbroke);
					ZimuActor4.hide();
					eggActor4.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sxiao);
							eggActor4.playAnim(AnimActor.ANIM_STATE.ANIM3,AnimActor.ANIM_MODE.PLAY_LOOP);
							eggActor4.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(starpoint[CurrentTiMuIdex-1][0]-eggActor4.getWidth()/2,starpoint[CurrentTiMuIdex-1][1]-eggActor4.getHeight()/2, 1f),Actions.scaleTo(0.1f, 0.1f,1f)), Actions.run(new Runnable() {
								@Override
								public void run() {
									eggActor4.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
									starShow();
								}
							}),Actions.delay(1,Actions.run(new Runnable() {
								@Override
								public void run() {
									ChuTiMu();
								}
							}))));
						}
					});
				}
				else{
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.swrong);
					ZimuActor4.hide();
					eggActor4.playAnim(AnimActor.ANIM_STATE.ANIM4, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							eggActor4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
							ZimuActor4.display();
						}
					});
				}
			}
			else if((event.getTarget()==eggActor5)||(event.getTarget()==ZimuActor5)){
				if(CorrectZiMusite==4){
					isanswering=false;
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.eggbroke);
					ZimuActor5.hide();
					eggActor5.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sxiao);
							eggActor5.playAnim(AnimActor.ANIM_STATE.ANIM3,AnimActor.ANIM_MODE.PLAY_LOOP);
							eggActor5.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(starpoint[CurrentTiMuIdex-1][0]-eggActor5.getWidth()/2,starpoint[CurrentTiMuIdex-1][1]-eggActor5.getHeight()/2, 1f),Actions.scaleTo(0.1f, 0.1f,1f)), Actions.run(new Runnable() {
								@Override
								public void run() {
									eggActor5.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
									starShow();
								}
							}),Actions.delay(1,Actions.run(new Runnable() {
								@Override
								public void run() {
									ChuTiMu();
								}
							}))));
						}
					});
				}
				else{
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.swrong);
					ZimuActor5.hide();
					eggActor5.playAnim(AnimActor.ANIM_STATE.ANIM4, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							eggActor5.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
							ZimuActor5.display();
						}
					});
				}
			}
			else if((event.getTarget()==eggActor6)||(event.getTarget()==ZimuActor6)){
				if(CorrectZiMusite==5){
					isanswering=false;
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.eggbroke);
					ZimuActor6.hide();
					eggActor6.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sxiao);
							eggActor6.playAnim(AnimActor.ANIM_STATE.ANIM3,AnimActor.ANIM_MODE.PLAY_LOOP);
							eggActor6.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(starpoint[CurrentTiMuIdex-1][0]-eggActor6.getWidth()/2,starpoint[CurrentTiMuIdex-1][1]-eggActor6.getHeight()/2, 1f),Actions.scaleTo(0.1f, 0.1f,1f)), Actions.run(new Runnable() {
								@Override
								public void run() {
									eggActor6.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
									starShow();
								}
							}),Actions.delay(1,Actions.run(new Runnable() {
								@Override
								public void run() {
									ChuTiMu();
								}
							}))));
						}
					});
				}
				else{
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.swrong);
					ZimuActor6.hide();
					eggActor6.playAnim(AnimActor.ANIM_STATE.ANIM4, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							eggActor6.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
							ZimuActor6.display();
						}
					});
				}
			}
			else if((event.getTarget()==eggActor7)||(event.getTarget()==ZimuActor7)){
				if(CorrectZiMusite==6){
					isanswering=false;
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.eggbroke);
					ZimuActor7.hide();
					eggActor7.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sxiao);
							eggActor7.playAnim(AnimActor.ANIM_STATE.ANIM3,AnimActor.ANIM_MODE.PLAY_LOOP);
							eggActor7.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(starpoint[CurrentTiMuIdex-1][0]-eggActor7.getWidth()/2,starpoint[CurrentTiMuIdex-1][1]-eggActor7.getHeight()/2, 1f),Actions.scaleTo(0.1f, 0.1f,1f)), Actions.run(new Runnable() {
								@Override
								public void run() {
									eggActor7.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
									starShow();
								}
							}),Actions.delay(1,Actions.run(new Runnable() {
								@Override
								public void run() {
									ChuTiMu();
								}
							}))));
						}
					});
				}
				else{
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.swrong);
					ZimuActor7.hide();
					eggActor7.playAnim(AnimActor.ANIM_STATE.ANIM4, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
						public void animCallBack() {
							eggActor7.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
							ZimuActor7.display();
						}
					});
				}
			}
		}
	};
	/**
	 * Awards the side star for the current question only if the right egg was the first one
	 * tapped, then starts a particle burst at that star.
	 */
	private void starShow(){
		// A first-tap answer leaves beat_num at 1; one wrong tap before it gives 2, so the method
		// returns with no star and no count, while the delayed ChuTiMu still runs.
		if(beat_num>1){
			return ;
		}
		// DatiCorrectNum counts only first-tap answers and is what gameOver grades.
		DatiCorrectNum++ ;
		// Star n lights for question n; play(0) in RestarGame puts them back.
		switch (CurrentTiMuIdex){
			case 1: star1Actor.play(1);break;
			case 2: star2Actor.play(1);break;
			case 3: star3Actor.play(1);break;
			case 4: star4Actor.play(1);break;
			case 5: star5Actor.play(1);break;
			case 6: star6Actor.play(1);break;
			case 7: star7Actor.play(1);break;
			case 8: star8Actor.play(1);break;
			case 9: star9Actor.play(1);break;
			case 10:star10Actor.play(1);break;
			default:break;
		}
		mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sgetstar);
		// The star centre is in stage units and is scaled to screen pixels for batch; on a window
		// twice the stage width, stage x 100 becomes pixel x 200.
		Position_X=starpoint[CurrentTiMuIdex-1][0];
		Position_Y=starpoint[CurrentTiMuIdex-1][1];
		Position_X=Position_X*Gdx.graphics.getWidth()/PinyinGame.WIDTH;
		Position_Y=Position_Y*Gdx.graphics.getHeight()/PinyinGame.HEIGHT;
		//动态粒子效果
		if(effect.isComplete()) {
			effect.reset();
			lizistate=1;
			deltaSum=0;
		}
	}
	/**
	 * Starts a fresh round from the popup: clears the counters and stars, hides img_laba until the
	 * first question opens, and calls ChuTiMu directly without the 4 s intro delay.
	 */
	public void RestarGame() {
		// Lets the game-over burst finish on its own rather than stopping it mid-flight.
		effect2.allowCompletion( );
		group_popup.setVisible(false);
		CurrentTiMuIdex=0;
		DatiCorrectNum=0;
		star1Actor.play(0);
		star2Actor.play(0);
		star3Actor.play(0);
		star4Actor.play(0);
		star5Actor.play(0);
		star6Actor.play(0);
		star7Actor.play(0);
		star8Actor.play(0);
		star9Actor.play(0);
		star10Actor.play(0);
		// Hidden because no question is open until egg 7's intro callback runs showZimu again.
		img_laba.setVisible(false);

		ChuTiMu();
	}
	/**
	 * Screen-pixel positions of the two particle effects, read every frame in render.
	 */
	float Position_X,Position_Y,Position_X2,Position_Y2;
	/**
	 * Shows the result popup and grades the round: more than 8 first-tap answers give three stars
	 * and medal frame 0, 6 to 8 give two and frame 1, and anything less gives one and frame 2.
	 */
	private void gameOver(){
		group_popup.setVisible(true);
		// effect2 is placed at the top centre of the window, in screen pixels.
		Position_X2=Gdx.graphics.getWidth()/2;
		Position_Y2=Gdx.graphics.getHeight();
		if(effect2.isComplete()) {
			effect2.reset();
		}
		mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.slihua);
		// Starting at 0.01 and scaling to 1 over 0.5 s pops the popup in; with the default origin
		// it grows from its bottom-left corner.
		group_popup.setScale(0.01f, 0.01f);
		group_popup.addAction(Actions.scaleTo(1f, 1f, 0.5f));
		// toFront draws the popup over the eggs and side stars, which were added to the stage
		// after it.
		group_popup.toFront();
		// All three stars start hidden and are revealed one per second by the delayed actions
		// below.
		img_star1.setVisible(false);
		img_star2.setVisible(false);
		img_star3.setVisible(false);
		anim_popup.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		// For example, 9 or 10 first-tap answers take this branch, 7 takes the next one and 5
		// takes the last.
		if(DatiCorrectNum>8){
			// Reveal delays of 1, 2 and 3 s space the stars past the 0.5 s scale-in and give each
			// burst time to wind down.
			img_star1.addAction(Actions.delay(1f, Actions.run(new Runnable() {
				@Override
				public void run() {
					img_star1.setVisible(true);
					// group_popup is never moved, so the star's position inside it is also its
					// stage position before the pixel conversion.
					Position_X = img_star1.getX()+img_star1.getWidth()/2;
					Position_Y = img_star1.getY()+img_star1.getHeight()/2;
					Position_X = Position_X * Gdx.graphics.getWidth() / PinyinGame.WIDTH;
					Position_Y = Position_Y * Gdx.graphics.getHeight() / PinyinGame.HEIGHT;
					//动态粒子效果
					if (effect.isComplete()) {
						effect.reset();
						lizistate = 1;
						deltaSum = 0;
					}
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sgetstar);
				}
			})));
			img_star2.addAction((Actions.delay(2f, Actions.run(new Runnable() {
				@Override
				public void run() {
					img_star2.setVisible(true);
					Position_X = img_star2.getX()+img_star2.getWidth()/2;
					Position_Y = img_star2.getY()+img_star2.getHeight()/2;
					Position_X = Position_X * Gdx.graphics.getWidth() / PinyinGame.WIDTH;
					Position_Y = Position_Y * Gdx.graphics.getHeight() / PinyinGame.HEIGHT;
					//动态粒子效果
					if (effect.isComplete()) {
						effect.reset();
						lizistate = 1;
						deltaSum = 0;
					}
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sgetstar);
				}
			}))));
			img_star3.addAction((Actions.delay(3f, Actions.run(new Runnable() {
				@Override
				public void run() {
					img_star3.setVisible(true);
					Position_X = img_star3.getX()+img_star3.getWidth()/2;
					Position_Y = img_star3.getY()+img_star3.getHeight()/2;
					Position_X = Position_X * Gdx.graphics.getWidth() / PinyinGame.WIDTH;
					Position_Y = Position_Y * Gdx.graphics.getHeight() / PinyinGame.HEIGHT;
					//动态粒子效果
					if (effect.isComplete()) {
						effect.reset();
						lizistate = 1;
						deltaSum = 0;
					}
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sgetstar);
				}
			}))));
			// The medal frame is set at once, while the stars appear later.
			medal.play(0);
		}
		else if(DatiCorrectNum>5){
			img_star1.addAction(Actions.delay(1f, Actions.run(new Runnable() {
				@Override
				public void run() {
					img_star1.setVisible(true);
					Position_X = img_star1.getX()+img_star1.getWidth()/2;
					Position_Y = img_star1.getY()+img_star1.getHeight()/2;
					Position_X = Position_X * Gdx.graphics.getWidth() / PinyinGame.WIDTH;
					Position_Y = Position_Y * Gdx.graphics.getHeight() / PinyinGame.HEIGHT;
					//动态粒子效果
					if (effect.isComplete()) {
						effect.reset();
						lizistate = 1;
						deltaSum = 0;
					}
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sgetstar);
				}
			})));
			img_star2.addAction((Actions.delay(2f, Actions.run(new Runnable() {
				@Override
				public void run() {
					img_star2.setVisible(true);
					Position_X = img_star2.getX()+img_star2.getWidth()/2;
					Position_Y = img_star2.getY()+img_star2.getHeight()/2;
					Position_X = Position_X * Gdx.graphics.getWidth() / PinyinGame.WIDTH;
					Position_Y = Position_Y * Gdx.graphics.getHeight() / PinyinGame.HEIGHT;
					//动态粒子效果
					if (effect.isComplete()) {
						effect.reset();
						lizistate = 1;
						deltaSum = 0;
					}
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sgetstar);
				}
			}))));
			// Frame 1 goes with the two-star grade.
			medal.play(1);
		}
		else{
			img_star1.addAction((Actions.delay(1f, Actions.run(new Runnable() {
				@Override
				public void run() {
					img_star1.setVisible(true);
					Position_X = img_star1.getX()+img_star1.getWidth()/2;
					Position_Y = img_star1.getY()+img_star1.getHeight()/2;
					Position_X = Position_X * Gdx.graphics.getWidth() / PinyinGame.WIDTH;
					Position_Y = Position_Y * Gdx.graphics.getHeight() / PinyinGame.HEIGHT;
					//动态粒子效果
					if (effect.isComplete()) {
						effect.reset();
						lizistate = 1;
						deltaSum = 0;
					}
					mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.sgetstar);
				}
			}))));
			// Frame 2 goes with the one-star grade.
			medal.play(2);
		}
	}


    /**
     * Builds the whole scene once, the first frame getGenResouceState returns -1: background,
     * clouds, buttons, ten side stars, seven bases with eggs, apertures and letters, img_chuizi,
     * img_laba and the hidden popup, then wires listeners and schedules the first question.
     */
    private void initResource(){
		if(state==0) {
			// Checked every frame while state is 0; until the game reports -1 only the loading
			// group is drawn.
			if(getGame().getGenResouceState()==-1) {
				loadingGroup.setVisible(false); //资源就绪，隐藏加载界面
				backgroundcolor =new Image(Assets.instance.assetgetSmashGoldenEggSource.backgroundcolor);
				backgroundcolor.setPosition(0, 0);
				cloud1 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
				cloud2 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
				cloud3 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
				// cloud1 is shrunk to a third and cloud2 to two thirds; cloud3 keeps its asset
				// size.
				cloud1.setSize(cloud1.getWidth() / 3, cloud1.getHeight() / 3);
				cloud2.setSize(cloud2.getWidth() * 2 / 3, cloud2.getHeight() * 2 / 3);
				// Each cloud is centred on a fixed stage point.
				cloud1.setPosition(816 - cloud1.getWidth() / 2, 1009 - cloud1.getHeight() / 2);
				cloud2.setPosition(235 - cloud2.getWidth() / 2, 763 - cloud2.getHeight() / 2);
				cloud3.setPosition(1573 - cloud3.getWidth() / 2, 892 - cloud3.getHeight() / 2);
				smashgoldenegg_bg = new Image(Assets.instance.assetgetSmashGoldenEggSource.smashgoldenegg_bg);
				smashgoldenegg_bg.setPosition(0, 0);
				img_exit = new Image(Assets.instance.assetgetMainScreeSource.back);
				img_soundon = new Image(Assets.instance.assetgetMainScreeSource.sound_on);
				img_soundoff = new Image(Assets.instance.assetgetMainScreeSource.sound_off);
				// Buttons sit 8 px in from the top-left and top-right corners; the two sound icons
				// share one spot.
				img_exit.setPosition(8, PinyinGame.HEIGHT - img_exit.getHeight() - 8);
				img_soundon.setPosition(PinyinGame.WIDTH - img_soundon.getWidth() - 8, PinyinGame.HEIGHT - img_soundon.getHeight() - 8);
				img_soundoff.setPosition(PinyinGame.WIDTH - img_soundoff.getWidth() - 8, PinyinGame.HEIGHT - img_soundoff.getHeight() - 8);
				//星星
				star1Actor=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.star);
				// The first side star sits at stage (41, 5); the others stack upward from it.
				star1Actor.setPosition(41,5);
				star1Actor.play(0);
				star2Actor=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.star);
				// Each star sits 10 px above the previous one, so star n starts at y = 5 + (n - 1)
				// × (height + 10).
				star2Actor.setPosition(41,star1Actor.getY()+star1Actor.getHeight()+10);
				star2Actor.play(0);
				star3Actor=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.star);
				star3Actor.setPosition(41,star2Actor.getY()+star2Actor.getHeight()+10);
				star3Actor.play(0);
				star4Actor=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.star);
				star4Actor.setPosition(41,star3Actor.getY()+star3Actor.getHeight()+10);
				star4Actor.play(0);
				star5Actor=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.star);
				star5Actor.setPosition(41,star4Actor.getY()+star4Actor.getHeight()+10);
				star5Actor.play(0);
				star6Actor=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.star);
				star6Actor.setPosition(41,star5Actor.getY()+star5Actor.getHeight()+10);
				star6Actor.play(0);
				star7Actor=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.star);
				star7Actor.setPosition(41,star6Actor.getY()+star6Actor.getHeight()+10);
				star7Actor.play(0);
				star8Actor=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.star);
				star8Actor.setPosition(41,star7Actor.getY()+star7Actor.getHeight()+10);
				star8Actor.play(0);
				star9Actor=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.star);
				star9Actor.setPosition(41,star8Actor.getY()+star8Actor.getHeight()+10);
				star9Actor.play(0);
				star10Actor=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.star);
				star10Actor.setPosition(41,star9Actor.getY()+star9Actor.getHeight()+10);
				star10Actor.play(0);
				starGroup=new Group();
				starGroup.addActor(star1Actor);
				starGroup.addActor(star2Actor);
				starGroup.addActor(star3Actor);
				starGroup.addActor(star4Actor);
				starGroup.addActor(star5Actor);
				starGroup.addActor(star6Actor);
				starGroup.addActor(star7Actor);
				starGroup.addActor(star8Actor);
				starGroup.addActor(star9Actor);
				starGroup.addActor(star10Actor);
				// Centres are taken after layout so the flight targets follow the star positions.
				starpoint[0][0]=star1Actor.getX()+star1Actor.getWidth()/2;
				starpoint[0][1]=star1Actor.getY()+star1Actor.getHeight()/2;
				starpoint[1][0]=star2Actor.getX()+star2Actor.getWidth()/2;
				starpoint[1][1]=star2Actor.getY()+star2Actor.getHeight()/2;
				starpoint[2][0]=star3Actor.getX()+star3Actor.getWidth()/2;
				starpoint[2][1]=star3Actor.getY()+star3Actor.getHeight()/2;
				starpoint[3][0]=star4Actor.getX()+star4Actor.getWidth()/2;
				starpoint[3][1]=star4Actor.getY()+star4Actor.getHeight()/2;
				starpoint[4][0]=star5Actor.getX()+star5Actor.getWidth()/2;
				starpoint[4][1]=star5Actor.getY()+star5Actor.getHeight()/2;
				starpoint[5][0]=star6Actor.getX()+star6Actor.getWidth()/2;
				starpoint[5][1]=star6Actor.getY()+star6Actor.getHeight()/2;
				starpoint[6][0]=star7Actor.getX()+star7Actor.getWidth()/2;
				starpoint[6][1]=star7Actor.getY()+star7Actor.getHeight()/2;
				starpoint[7][0]=star8Actor.getX()+star8Actor.getWidth()/2;
				starpoint[7][1]=star8Actor.getY()+star8Actor.getHeight()/2;
				starpoint[8][0]=star9Actor.getX()+star9Actor.getWidth()/2;
				starpoint[8][1]=star9Actor.getY()+star9Actor.getHeight()/2;
				starpoint[9][0]=star10Actor.getX()+star10Actor.getWidth()/2;
				starpoint[9][1]=star10Actor.getY()+star10Actor.getHeight()/2;
				//蛋与基座
				base1=new Image(Assets.instance.assetgetSmashGoldenEggSource.base);
				base2=new Image(Assets.instance.assetgetSmashGoldenEggSource.base);
				base3=new Image(Assets.instance.assetgetSmashGoldenEggSource.base);
				base4=new Image(Assets.instance.assetgetSmashGoldenEggSource.base);
				base5=new Image(Assets.instance.assetgetSmashGoldenEggSource.base);
				base6=new Image(Assets.instance.assetgetSmashGoldenEggSource.base);
				base7=new Image(Assets.instance.assetgetSmashGoldenEggSource.base);
				// Three bases are centred on y 390 and four on y 153; every base uses base1's
				// size, which is the same image.
				base1.setPosition(580-base1.getWidth()/2,390-base1.getHeight()/2);
				base2.setPosition(960-base1.getWidth()/2,390-base1.getHeight()/2);
				base3.setPosition(1340-base1.getWidth()/2,390-base1.getHeight()/2);
				base4.setPosition(396-base1.getWidth()/2,153-base1.getHeight()/2);
				base5.setPosition(766-base1.getWidth()/2,153-base1.getHeight()/2);
				base6.setPosition(1141-base1.getWidth()/2,153-base1.getHeight()/2);
				base7.setPosition(1517-base1.getWidth()/2,153-base1.getHeight()/2);
				// The four animations map to the egg's intro (ANIM1), break (ANIM2), looping
				// flight (ANIM3) and wrong-tap shake (ANIM4) in the listener code.
				eggActor1=new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg1, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg2, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg3, Animation.PlayMode.LOOP),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg4, Animation.PlayMode.NORMAL)) ;
				eggActor2=new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg1, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg2, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg3, Animation.PlayMode.LOOP),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg4, Animation.PlayMode.NORMAL)) ;
				eggActor3=new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg1, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg2, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg3, Animation.PlayMode.LOOP) ,
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg4, Animation.PlayMode.NORMAL)) ;
				eggActor4=new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg1, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg2, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg3, Animation.PlayMode.LOOP),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg4, Animation.PlayMode.NORMAL)) ;
				eggActor5=new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg1, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg2, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg3, Animation.PlayMode.LOOP),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg4, Animation.PlayMode.NORMAL)) ;
				eggActor6=new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg1, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg2, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg3, Animation.PlayMode.LOOP),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg4, Animation.PlayMode.NORMAL)) ;
				eggActor7=new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg1, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg2, Animation.PlayMode.NORMAL),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg3, Animation.PlayMode.LOOP),
						new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.egg4, Animation.PlayMode.NORMAL)) ;
				// Every egg takes the size of the first intro frame, which decides both its hit
				// area and its layout.
				eggActor1.setSize(Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionHeight());
				eggActor2.setSize(Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionHeight());
				eggActor3.setSize(Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionHeight());
				eggActor4.setSize(Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionHeight());
				eggActor5.setSize(Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionHeight());
				eggActor6.setSize(Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionHeight());
				eggActor7.setSize(Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.egg1.get(0).getRegionHeight());
				// Each egg is centred on its base horizontally with its bottom at the base's
				// vertical centre; ChuTiMu uses the same formula to put it back.
				eggActor1.setPosition(base1.getX()+base1.getWidth()/2-eggActor1.getWidth()/2,base1.getY()+base1.getHeight()/2);
				eggActor2.setPosition(base2.getX()+base2.getWidth()/2-eggActor2.getWidth()/2,base2.getY()+base2.getHeight()/2);
				eggActor3.setPosition(base3.getX()+base3.getWidth()/2-eggActor3.getWidth()/2,base3.getY()+base3.getHeight()/2);
				eggActor4.setPosition(base4.getX()+base4.getWidth()/2-eggActor4.getWidth()/2,base4.getY()+base4.getHeight()/2);
				eggActor5.setPosition(base5.getX()+base5.getWidth()/2-eggActor5.getWidth()/2,base5.getY()+base5.getHeight()/2);
				eggActor6.setPosition(base6.getX()+base6.getWidth()/2-eggActor6.getWidth()/2,base6.getY()+base6.getHeight()/2);
				eggActor7.setPosition(base7.getX()+base7.getWidth()/2-eggActor7.getWidth()/2,base7.getY()+base7.getHeight()/2);
				// The centre origin makes the 0.1 scale of the flight shrink the egg around its
				// middle.
				eggActor1.setOrigin(eggActor1.getWidth()/2,eggActor1.getHeight()/2);
				eggActor2.setOrigin(eggActor2.getWidth()/2,eggActor2.getHeight()/2);
				eggActor3.setOrigin(eggActor3.getWidth()/2,eggActor3.getHeight()/2);
				eggActor4.setOrigin(eggActor4.getWidth()/2,eggActor4.getHeight()/2);
				eggActor5.setOrigin(eggActor5.getWidth()/2,eggActor5.getHeight()/2);
				eggActor6.setOrigin(eggActor6.getWidth()/2,eggActor6.getHeight()/2);
				eggActor7.setOrigin(eggActor7.getWidth()/2,eggActor7.getHeight()/2);
				aperture1= new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.aperture, Animation.PlayMode.LOOP));
				aperture2= new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.aperture, Animation.PlayMode.LOOP));
				aperture3= new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.aperture, Animation.PlayMode.LOOP));
				aperture4= new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.aperture, Animation.PlayMode.LOOP));
				aperture5= new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.aperture, Animation.PlayMode.LOOP));
				aperture6= new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.aperture, Animation.PlayMode.LOOP));
				aperture7= new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.aperture, Animation.PlayMode.LOOP));
				aperture1.setSize(Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionHeight());
				aperture2.setSize(Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionHeight());
				aperture3.setSize(Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionHeight());
				aperture4.setSize(Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionHeight());
				aperture5.setSize(Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionHeight());
				aperture6.setSize(Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionHeight());
				aperture7.setSize(Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionWidth(), Assets.instance.assetgetSmashGoldenEggSource.aperture.get(0).getRegionHeight());
				// Each aperture starts at its egg's left edge and its base's bottom edge.
				aperture1.setPosition(base1.getX()+base1.getWidth()/2-eggActor1.getWidth()/2,base1.getY());
				aperture2.setPosition(base2.getX()+base2.getWidth()/2-eggActor2.getWidth()/2,base2.getY());
				aperture3.setPosition(base3.getX()+base3.getWidth()/2-eggActor3.getWidth()/2,base3.getY());
				aperture4.setPosition(base4.getX()+base4.getWidth()/2-eggActor4.getWidth()/2,base4.getY());
				aperture5.setPosition(base5.getX()+base5.getWidth()/2-eggActor5.getWidth()/2,base5.getY());
				aperture6.setPosition(base6.getX()+base6.getWidth()/2-eggActor6.getWidth()/2,base6.getY());
				aperture7.setPosition(base7.getX()+base7.getWidth()/2-eggActor7.getWidth()/2,base7.getY());
				ZimuActor1=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.zm);
				ZimuActor2=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.zm);
				ZimuActor3=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.zm);
				ZimuActor4=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.zm);
				ZimuActor5=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.zm);
				ZimuActor6=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.zm);
				ZimuActor7=new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.zm);
				// Letters are centred on where the eggs sit now; ChuTiMu returns eggs to these
				// same spots, so the letters stay aligned.
				ZimuActor1.setPosition(eggActor1.getX()+eggActor1.getWidth()/2-ZimuActor1.getWidth()/2,eggActor1.getY()+eggActor1.getHeight()/2-ZimuActor1.getHeight()/2);
				ZimuActor2.setPosition(eggActor2.getX()+eggActor2.getWidth()/2-ZimuActor2.getWidth()/2,eggActor2.getY()+eggActor2.getHeight()/2-ZimuActor2.getHeight()/2);
				ZimuActor3.setPosition(eggActor3.getX()+eggActor3.getWidth()/2-ZimuActor3.getWidth()/2,eggActor3.getY()+eggActor3.getHeight()/2-ZimuActor3.getHeight()/2);
				ZimuActor4.setPosition(eggActor4.getX()+eggActor4.getWidth()/2-ZimuActor4.getWidth()/2,eggActor4.getY()+eggActor4.getHeight()/2-ZimuActor4.getHeight()/2);
				ZimuActor5.setPosition(eggActor5.getX()+eggActor5.getWidth()/2-ZimuActor5.getWidth()/2,eggActor5.getY()+eggActor5.getHeight()/2-ZimuActor5.getHeight()/2);
				ZimuActor6.setPosition(eggActor6.getX()+eggActor6.getWidth()/2-ZimuActor6.getWidth()/2,eggActor6.getY()+eggActor6.getHeight()/2-ZimuActor6.getHeight()/2);
				ZimuActor7.setPosition(eggActor7.getX()+eggActor7.getWidth()/2-ZimuActor7.getWidth()/2,eggActor7.getY()+eggActor7.getHeight()/2-ZimuActor7.getHeight()/2);
				img_chuizi=new Image(Assets.instance.assetgetSmashGoldenEggSource.chuizi);
				// Its rest position at (1716, 0) is stored next as the point every swing returns
				// to.
				img_chuizi.setPosition(1716,0);
				lastStageX=img_chuizi.getX();
				lastStageY=img_chuizi.getY();
				img_laba=new Image(Assets.instance.assetgetSmashGoldenEggSource.laba);
				img_laba.setPosition(1716,400);
				// img_laba is hidden until the first question opens.
				img_laba.setVisible(false);

				// The add order below is the draw order, back to front; apertures draw above the
				// letters and img_chuizi above all eggs.
				stage.addActor(backgroundcolor);
				stage.addActor(cloud1);
				stage.addActor(cloud2);
				stage.addActor(cloud3);
				stage.addActor(smashgoldenegg_bg);
				stage.addActor(img_exit);
				stage.addActor(img_soundon);
				stage.addActor(img_soundoff);
				stage.addActor(base1);
				stage.addActor(base2);
				stage.addActor(base3);
				stage.addActor(base4);
				stage.addActor(base5);
				stage.addActor(base6);
				stage.addActor(base7);
				stage.addActor(eggActor1);
				stage.addActor(eggActor2);
				stage.addActor(eggActor3);
				stage.addActor(eggActor4);
				stage.addActor(eggActor5);
				stage.addActor(eggActor6);
				stage.addActor(eggActor7);
				stage.addActor(ZimuActor1);
				stage.addActor(ZimuActor2);
				stage.addActor(ZimuActor3);
				stage.addActor(ZimuActor4);
				stage.addActor(ZimuActor5);
				stage.addActor(ZimuActor6);
				stage.addActor(ZimuActor7);
				stage.addActor(ZimuActor1);
				stage.addActor(aperture1);
				stage.addActor(aperture2);
				stage.addActor(aperture3);
				stage.addActor(aperture4);
				stage.addActor(aperture5);
				stage.addActor(aperture6);
				stage.addActor(aperture7);
				stage.addActor(img_chuizi);
				stage.addActor(img_laba);
				// starGroup is added last of the play actors, so a flying egg passes under the
				// side stars.
				stage.addActor(starGroup);


				//插入弹窗
				popup_bg = new Image(Assets.instance.assetgetSmashGoldenEggSource.popup_bg);
				popup_bg.setPosition(0, 0);
				anim_popup = new AnimActor(new Animation(0.2f, Assets.instance.assetgetSmashGoldenEggSource.popup, Animation.PlayMode.LOOP));
				anim_popup.setSize(Assets.instance.assetgetSmashGoldenEggSource.popup.get(0).getRegionWidth(),Assets.instance.assetgetSmashGoldenEggSource.popup.get(0).getRegionHeight());
				// The popup art is centred on popup_bg.
				anim_popup.setPosition(popup_bg.getWidth() / 2-anim_popup.getWidth() / 2, popup_bg.getHeight() / 2-anim_popup.getHeight() / 2);
				img_home = new Image(Assets.instance.assetgetSmashGoldenEggSource.home);
				// The two popup buttons sit at one third and two thirds of the popup width, each
				// raised by its own height.
				img_home.setPosition(anim_popup.getX() +anim_popup.getWidth() / 3-img_home.getWidth()/2, anim_popup.getY()+img_home.getHeight());
				img_restar = new Image(Assets.instance.assetgetSmashGoldenEggSource.restar);
				img_restar.setPosition(anim_popup.getX()+anim_popup.getWidth()*2/3-img_restar.getWidth()/2, anim_popup.getY()+img_restar.getHeight());
				img_star1=new Image(Assets.instance.assetgetSmashGoldenEggSource.star1);
				img_star2=new Image(Assets.instance.assetgetSmashGoldenEggSource.star2);
				img_star3=new Image(Assets.instance.assetgetSmashGoldenEggSource.star3);
				// Star offsets are measured from the popup art's left edge and from its top edge
				// downward.
				img_star1.setPosition(anim_popup.getX()+481-img_star1.getWidth()/2,anim_popup.getY()+anim_popup.getHeight()-358-img_star1.getHeight()/2);
				img_star2.setPosition(anim_popup.getX()+612-img_star2.getWidth()/2,anim_popup.getY()+anim_popup.getHeight()-329-img_star2.getHeight()/2);
				img_star3.setPosition(anim_popup.getX()+741-img_star3.getWidth()/2,anim_popup.getY()+anim_popup.getHeight()-362-img_star3.getHeight()/2);
				medal = new MultiImgActor(Assets.instance.assetgetSmashGoldenEggSource.medal);
				medal.setPosition(anim_popup.getX() + anim_popup.getWidth() / 2 - medal.getWidth() / 2, anim_popup.getY() + anim_popup.getHeight() / 2 - medal.getHeight() / 2-60);
				// The group keeps its default position, which the star-burst code in gameOver
				// relies on.
				group_popup = new Group();
				group_popup.addActor(popup_bg);
				group_popup.addActor(anim_popup);
				group_popup.addActor(img_home);
				group_popup.addActor(img_restar);
				group_popup.addActor(img_star1);
				group_popup.addActor(img_star2);
				group_popup.addActor(img_star3);
				group_popup.addActor(medal);
				stage.addActor(group_popup);
				group_popup.setVisible(false);

				// Only these actors get the shared listener; clouds, bases, apertures and side
				// stars do not react to taps themselves.
				img_exit.addListener(listen);
				img_soundon.addListener(listen);
				img_soundoff.addListener(listen);
				img_laba.addListener(listen);
				img_restar.addListener(listen);
				img_home.addListener(listen);
				eggActor1.addListener(listen);
				eggActor2.addListener(listen);
				eggActor3.addListener(listen);
				eggActor4.addListener(listen);
				eggActor5.addListener(listen);
				eggActor6.addListener(listen);
				eggActor7.addListener(listen);
				ZimuActor1.addListener(listen);
				ZimuActor2.addListener(listen);
				ZimuActor3.addListener(listen);
				ZimuActor4.addListener(listen);
				ZimuActor5.addListener(listen);
				ZimuActor6.addListener(listen);
				ZimuActor7.addListener(listen);

				//插入云彩动画
				cloud1.addAction(Actions.sequence(Actions.moveTo(PinyinGame.WIDTH, cloud1.getY(), 6.0f),Actions.forever(Actions.sequence(Actions.run(new Runnable() {
					@Override
					public void run() {
						cloud1.setPosition(-cloud1.getWidth(), cloud1.getY());
					}
				}), Actions.moveTo(PinyinGame.WIDTH, cloud1.getY(), 12.0f)))));
				cloud2.addAction(Actions.sequence(Actions.moveTo(PinyinGame.WIDTH, cloud2.getY(), 10.0f),Actions.forever(Actions.sequence(Actions.run(new Runnable() {
					@Override
					public void run() {
						cloud2.setPosition(-cloud2.getWidth(), cloud2.getY());
					}
				}), Actions.moveTo(PinyinGame.WIDTH, cloud2.getY(), 12.0f)))));
				cloud3.addAction(Actions.sequence(Actions.moveTo(PinyinGame.WIDTH, cloud3.getY(), 2.0f),Actions.forever(Actions.sequence(Actions.run(new Runnable() {
					@Override
					public void run() {
						cloud3.setPosition(-cloud3.getWidth(), cloud3.getY());
					}
				}), Actions.moveTo(PinyinGame.WIDTH, cloud3.getY(), 12.0f)))));

				// The sound icons are set once from the current music state; later changes go
				// through the listener's toggle.
				if (mainGame.isBgMusicPlaying()){
					img_soundon.setVisible(true);
					img_soundoff.setVisible(false);
				}
				else{
					img_soundon.setVisible(false);
					img_soundoff.setVisible(true);
				}
				// Delayed actions on img_chuizi run alongside any swing added to it later; the
				// prompt sound plays after 1 s.
				img_chuizi.addAction(Actions.delay(1, Actions.run(new Runnable() {
					@Override
					public void run() {
						mainGame.playSound(Assets.instance.assetgetSmashGoldenEggSource.smashgoldenegg_prompt);
					}
				})));
				// The first question starts after 4 s, leaving time for the prompt sound.
				img_chuizi.addAction(Actions.delay(4, Actions.run(new Runnable() {
					@Override
					public void run() {
						ChuTiMu();
					}
				})));
				// Set last, so touchDown in inputMul reads the scene fields only after all of them
				// exist.
				state=1;
			}
		}
	}
	@Override
	public void pause() {
	}
	@Override
	public void resize(int arg0, int arg1) {
		// Passing true re-centres the camera so the stretched stage keeps filling the window after
		// a resize.
		stage.getViewport().update(arg0, arg1, true);
	}
	@Override
	public void hide() {
	}

	/**
	 * Disposes the stage, and the batch and particle effects created in show.
	 */
	@Override
	public void dispose(){
		// The stage is null only if show never ran.
		if (stage != null) {
			stage.dispose();
		}
		// batch, effect and effect2 are all created together in show, so a non-null batch means
		// both effects exist too.
		if (batch != null) {
			batch.dispose();
			effect.dispose();
			effect2.dispose();
		}
	}

	@Override
	public InputProcessor getInputProcessor() {
		// Null until show has run.
		return inputMul;
	}
}
