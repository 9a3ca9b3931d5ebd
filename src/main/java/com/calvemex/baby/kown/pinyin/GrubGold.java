/*
 * Runs a pinyin listening game in which a hook swings from the tiger over four lettered nuggets.
 * render shows a loading group until initResource can build the scene, which schedules the first
 * round. After that, each frame moves the hook in updateHook. A tap reaches dropHook, updateHook
 * carries the hook down and back, and judge scores the catch. ChuTiMu then regrows the nuggets,
 * and showZimu deals the letters and speaks the target. hookState, caught and roundOpen link these
 * steps, and RestarGame resets the count after gameOver.
 */
package com.calvemex.baby.kown.pinyin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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
 * Grub gold: the tiger at the top swings a hook over gold nuggets that each carry a pinyin letter.
 * The letter of one nugget is spoken; a tap sends the hook down, and the nugget it meets is reeled
 * up. The right one earns dollars and the next round, a wrong one falls back to its place. Ten
 * rounds make a game.
 */
public class GrubGold extends AbstractBaseScreen {
	/**
	 * Built in show, so render, resize and the input processor all expect show to have run first.
	 */
	private Stage stage;
	/**
	 * Stays 0 until initResource has built the scene, then becomes 1. The hook moves and taps act
	 * only while it is 1.
	 */
	private int state = 0;
	private PinyinGame mainGame;
	/**
	 * Wraps the stage so that a tap can also drop the hook. getInputProcessor returns it, and it
	 * is null before show.
	 */
	InputMultiplexer inputMul;
	Group loadingGroup;
	Image loadbg, leaf;
	AnimActor tigerrun, load;

	private Image backgroundcolor, background, img_exit, img_soundon, img_soundoff;
	Image cloud1, cloud2, cloud3;
	AnimActor tiger, hook, dollar;
	/** The nuggets sit on an arc under the hook's pivot, one angle each, so every one can be hooked. */
	static final float[] NUGGET_ANGLES = {-45, -15, 15, 45};
	/**
	 * Radius of the nugget arc. At 45 degrees a nugget's centre lies about 424 units right of and
	 * 424 below the pivot.
	 */
	static final float NUGGET_DISTANCE = 600;
	/**
	 * These three arrays are parallel and indexed by nugget: the actor, its letter overlay, and
	 * the centre it goes back to.
	 */
	AnimActor[] nuggets = new AnimActor[NUGGET_ANGLES.length];
	MultiImgActor[] zimuActors = new MultiImgActor[NUGGET_ANGLES.length];
	float[][] nuggetPoint = new float[NUGGET_ANGLES.length][2];
	/**
	 * Holds three digits, hundreds first. That covers the 100 dollars that ten right catches can
	 * earn.
	 */
	MultiImgActor[] dollarDigits = new MultiImgActor[3];
	Group group_over;
	AnimActor goldoverbg, goldtg;

	int PYCategory = 0; //0为声母，1为韵母，2为整体认读
	int CorrectZiMusite; //正确金块索引
	/**
	 * Holds one letter index per nugget within the current group. The entry at CorrectZiMusite is
	 * the one spoken.
	 */
	int[] Zimuindex;
	/**
	 * Counts the rounds started in this game, 1 to 10 during play. ChuTiMu ends the game when the
	 * count is already 10.
	 */
	int CurrentTiMuIdex = 0;
	int dollars = 0;

	/** 0 swinging, 1 going down, 2 reeling up; the hook hangs at hookLength from the pivot at hookAngle degrees. */
	int hookState = 0;
	/**
	 * hookAngle is 0 when the hook hangs straight down and positive to the right. The tip sits at
	 * the pivot plus length times (sin, -cos) of the angle.
	 */
	float hookAngle, swingTime, hookLength;
	/**
	 * The point the hook hangs from: x 960 and the bottom edge of the tiger, both set in
	 * initResource.
	 */
	float pivotX, pivotY;
	/**
	 * Index of the nugget on the hook in the current drop, or -1 when there is none.
	 */
	int caught = -1;
	/**
	 * True only from showZimu until a right catch. The hook cannot drop while nuggets regrow,
	 * during the wait after a win, or after the game is over.
	 */
	boolean roundOpen = false;
	/**
	 * HOOK_REST is the hanging length at rest. HOOK_SPEED is the drop speed in units per second.
	 * SWING_MAX is the widest swing in degrees.
	 */
	static final float HOOK_REST = 40, HOOK_SPEED = 900, SWING_MAX = 70;

	public GrubGold(AbstractBaseGame game) {
		super(game);
		mainGame = (PinyinGame) game;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Cheap after the first build: initResource returns at once unless state is 0 and the
		// assets have just become ready.
		initResource();
		// The hook fields are unset until the scene exists, so before that only the loading group
		// acts.
		if (state == 1) {
			updateHook(delta);
		}
		stage.act();
		stage.draw();
	}

	/**
	 * Builds the loading group shown until the assets are ready. A running tiger is centred at
	 * 960, 540, with a loading bar 10 units below it and a leaf near the bar's right end.
	 */
	public void getAssertManagerResoure() {
		loadbg = new Image(Assets.instance.assetgetMainScreeSource.loadbg);
		loadbg.setPosition(0, 0);
		tigerrun = new AnimActor(new Animation(0.1f, Assets.instance.assetgetMainScreeSource.tigerrun, Animation.PlayMode.LOOP));
		tigerrun.setSize(Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionHeight());
		tigerrun.setPosition(960 - tigerrun.getWidth() / 2, 540 - tigerrun.getHeight() / 2);
		load = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.load, Animation.PlayMode.LOOP));
		load.setSize(Assets.instance.assetgetMainScreeSource.load.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.load.get(0).getRegionHeight());
		load.setPosition(960 - load.getWidth() / 2, tigerrun.getY() - load.getHeight() - 10);
		leaf = new Image(Assets.instance.assetgetMainScreeSource.leaf);
		leaf.setPosition(load.getX() + load.getWidth() - leaf.getWidth() - 15, load.getY() + load.getHeight() / 2 - leaf.getHeight() / 2);
		// Rotating about its own centre keeps the leaf in place while it turns once every two
		// seconds.
		leaf.setOrigin(leaf.getWidth() / 2, leaf.getHeight() / 2);
		loadingGroup = new Group();
		loadingGroup.addActor(loadbg);
		loadingGroup.addActor(tigerrun);
		loadingGroup.addActor(load);
		loadingGroup.addActor(leaf);
		tigerrun.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		load.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		leaf.addAction(Actions.forever(Actions.rotateBy(-360, 2f)));
	}

	@Override
	public void show() {
		getAssertManagerResoure();
		stage = new Stage(new StretchViewport(PinyinGame.WIDTH, PinyinGame.HEIGHT));
		stage.addActor(loadingGroup);
		inputMul = new InputMultiplexer(stage) {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// A tap anywhere but on the icons sends the hook down; the icons and the game-over
				// panel take their taps through the stage.
				if (state == 1 && pointer == 0 && !group_over.isVisible()) {
					// Maps the touch into stage units and flips y, because screen y grows
					// downward. A tap at the screen's centre lands near the stage centre.
					float stageX = screenX * PinyinGame.WIDTH / Gdx.graphics.getWidth();
					float stageY = PinyinGame.HEIGHT - screenY * PinyinGame.HEIGHT / Gdx.graphics.getHeight();
					if (!isOn(img_exit, stageX, stageY) && !isOn(img_soundon, stageX, stageY)) {
						dropHook();
					}
				}
				// The stage still receives every tap, so the icons and the panel work whether or
				// not the hook dropped.
				return super.touchDown(screenX, screenY, pointer, button);
			}

			@Override
			public boolean keyUp(int keycode) {
				if (Input.Keys.BACK == keycode) {
					// Back does the same as the exit icon.
					game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
				}
				return super.keyUp(keycode);
			}
		};
	}

	/**
	 * Checks the point against the actor's unrotated box in stage units. A point exactly on an
	 * edge counts as outside.
	 */
	private static boolean isOn(Actor actor, float x, float y) {
		return x > actor.getX() && x < actor.getX() + actor.getWidth() && y > actor.getY() && y < actor.getY() + actor.getHeight();
	}

	/**
	 * Shared by the exit and sound icons and by both parts of the game-over panel, which it tells
	 * apart by the event target.
	 */
	InputListener listen = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Taps on the game-over panel get no click sound.
			if (event.getTarget() != group_over && !event.getTarget().isDescendantOf(group_over)) {
				mainGame.playSoundClick();
			}
			// Returning true claims the touch. Scene2d needs that before it sends this listener
			// the matching touchUp.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			if (event.getTarget() == img_exit) {
				game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
			} else if ((event.getTarget() == img_soundon) || (event.getTarget() == img_soundoff)) {
				// After the toggle, the icon pair shows the new state: the on icon while music
				// plays, the off icon otherwise.
				if (mainGame.isBgMusicPlaying()) {
					mainGame.stopBgMusic();
					img_soundon.setVisible(false);
					img_soundoff.setVisible(true);
				} else {
					mainGame.playBgMusic();
					img_soundon.setVisible(true);
					img_soundoff.setVisible(false);
				}
			} else if (event.getTarget().isDescendantOf(group_over)) {
				// Any tap on the panel starts a new game.
				RestarGame();
			}
		}
	};

	/**
	 * Picks a pinyin group and one letter per nugget as SmashGoldenEgg's showZimu does, and speaks
	 * the letter of the right nugget.
	 */
	private void showZimu() {
		Random rand = new Random();
		// Picks the group 0, 1 or 2, as noted at PYCategory, and which nugget holds the right
		// letter.
		PYCategory = Math.abs(rand.nextInt()) % 3;
		CorrectZiMusite = Math.abs(rand.nextInt()) % nuggets.length;
		// Offset of this group within the letter frames. A nugget shows the frame given by its
		// index within the group plus this offset.
		int offset = PYCategory == 0 ? 0 : PYCategory == 1 ? 23 : 47;
		// Asks PinyinGame.randomArray for one index per nugget, bounded by a size chosen for the
		// group.
		Zimuindex = PinyinGame.randomArray(0, PYCategory == 0 ? 22 : PYCategory == 1 ? 23 : 15, nuggets.length);
		for (int i = 0; i < nuggets.length; i++) {
			zimuActors[i].play(Zimuindex[i] + offset);
		}
		speakZimu();
		// Opened only now, so a drop always comes after the target letter has been given.
		roundOpen = true;
	}

	/**
	 * Plays the right nugget's clip through the player for its group. The index passed is the
	 * letter's place within the group, without the frame offset.
	 */
	void speakZimu() {
		if (PYCategory == 0) {
			getGame().customMediaPlay.shengmumediaplay(Zimuindex[CorrectZiMusite], 1);
		} else if (PYCategory == 1) {
			getGame().customMediaPlay.yunmumediaplay(Zimuindex[CorrectZiMusite], 1);
		} else {
			getGame().customMediaPlay.zhengtimediaplay(Zimuindex[CorrectZiMusite], 1);
		}
	}

	/**
	 * Starts the next round, or ends the game after the tenth. The nuggets grow back in their
	 * places and their letters show once the last one has appeared.
	 */
	private void ChuTiMu() {
		// The count reaches 10 when the tenth round starts, so this branch runs on the call after
		// the tenth right catch.
		if (CurrentTiMuIdex == 10) {
			gameOver();
			return;
		}
		CurrentTiMuIdex++;
		// Closed while the nuggets regrow. showZimu opens it again.
		roundOpen = false;
		for (int i = 0; i < nuggets.length; i++) {
			// Final copies let each callback refer to its own nugget and flag.
			final AnimActor nugget = nuggets[i];
			// Only the last nugget's callback deals the letters, so showZimu runs once per round.
			final boolean last = i == nuggets.length - 1;
			zimuActors[i].hide();
			// Moves the nugget and its letter back to the arc point, undoing where the last
			// reel-up left it.
			placeNugget(i);
			nugget.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
				public void animCallBack() {
					// Holding the last grow frame keeps the nugget shown at full size until it is
					// hooked.
					nugget.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
					if (last) {
						showZimu();
					}
				}
			});
		}
		mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldgrowth);
	}

	private void placeNugget(int i) {
		// Centres the nugget on its arc point.
		nuggets[i].setPosition(nuggetPoint[i][0] - nuggets[i].getWidth() / 2, nuggetPoint[i][1] - nuggets[i].getHeight() / 2);
		followNugget(i);
	}

	private void followNugget(int i) {
		// Centres the letter over the nugget. While a nugget is reeled up, this runs each frame so
		// the letter keeps up.
		zimuActors[i].setPosition(nuggets[i].getX() + nuggets[i].getWidth() / 2 - zimuActors[i].getWidth() / 2,
				nuggets[i].getY() + nuggets[i].getHeight() / 2 - zimuActors[i].getHeight() / 2);
	}

	/** Sends the swinging hook down along its current angle. */
	void dropHook() {
		// Ignored while the hook is moving or no round is open, so extra taps cannot restart a
		// drop.
		if (hookState != 0 || !roundOpen) {
			return;
		}
		hookState = 1;
		// Clears the last drop's catch, so the descent starts with nothing caught.
		caught = -1;
		mainGame.playSound(Assets.instance.assetgetGrubGoldSource.pullline);
	}

	/**
	 * Swings the hook, or moves it down and up. Going down, the first nugget under the hook's tip is
	 * caught; the hook turns back when it leaves the stage. Reeling up, the caught nugget hangs on
	 * the hook; back at the pivot the catch is judged.
	 */
	private void updateHook(float delta) {
		if (hookState == 0) {
			// swingTime grows only in this state, so after a drop the swing carries on from the
			// angle the hook went down at. MathUtils.sin takes radians, so one full swing between
			// -70 and 70 degrees lasts about 2π/1.5, or 4.2 seconds.
			swingTime += delta;
			hookAngle = SWING_MAX * MathUtils.sin(swingTime * 1.5f);
		} else if (hookState == 1) {
			// Example: from rest at 40, the tip reaches the 600 arc after about (600 - 40) / 900,
			// or 0.62 seconds.
			hookLength += HOOK_SPEED * delta;
			float tipX = pivotX + hookLength * MathUtils.sinDeg(hookAngle);
			float tipY = pivotY - hookLength * MathUtils.cosDeg(hookAngle);
			// The first visible nugget whose box holds the tip is caught. A nugget hidden after a
			// win is skipped.
			for (int i = 0; i < nuggets.length; i++) {
				if (nuggets[i].isVisible() && isOn(nuggets[i], tipX, tipY)) {
					caught = i;
					nuggets[i].playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
					break;
				}
			}
			// Turns back on a catch or once the tip passes the stage's left, right or bottom edge.
			// The angle stays within ±70 degrees, so the tip only moves down.
			if (caught >= 0 || tipX < 0 || tipX > PinyinGame.WIDTH || tipY < 0) {
				hookState = 2;
				tiger.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
			}
		} else {
			// A nugget makes the hook come up at half speed.
			hookLength -= (caught >= 0 ? HOOK_SPEED / 2 : HOOK_SPEED) * delta;
			// Clamped so the rest length is exactly HOOK_REST, whatever the frame time.
			if (hookLength <= HOOK_REST) {
				hookLength = HOOK_REST;
				hookState = 0;
				tiger.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
				// A catch is judged only when a nugget came up. An empty return just resumes the
				// swing.
				if (caught >= 0) {
					judge(caught);
				}
			}
		}
		// Puts the hook's top centre, its rotation origin, at the tip so the hook hangs below the
		// end of the line.
		hook.setRotation(hookAngle);
		hook.setPosition(pivotX + hookLength * MathUtils.sinDeg(hookAngle) - hook.getWidth() / 2,
				pivotY - hookLength * MathUtils.cosDeg(hookAngle) - hook.getHeight());
		// The caught nugget hangs under the hook, overlapping it by 20 units, and its letter moves
		// with it.
		if (hookState == 2 && caught >= 0) {
			nuggets[caught].setPosition(hook.getX() + hook.getWidth() / 2 - nuggets[caught].getWidth() / 2, hook.getY() - nuggets[caught].getHeight() + 20);
			followNugget(caught);
		}
	}

	/** The right nugget pays ten dollars and opens the next round; a wrong one falls back. */
	private void judge(int i) {
		if (i == CorrectZiMusite) {
			// Closed at once, so no drop is taken during the one-second wait before the next
			// round.
			roundOpen = false;
			// Hidden, so the catch test skips the won nugget.
			nuggets[i].setVisible(false);
			zimuActors[i].hide();
			mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldcoin);
			mainGame.playwinsound();
			dollars += 10;
			showDollars();
			dollar.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
			// The delay runs as an action on the tiger, which stays on the stage, so stage.act
			// counts it down.
			tiger.addAction(Actions.delay(1, Actions.run(new Runnable() {
				@Override
				public void run() {
					ChuTiMu();
				}
			})));
		} else {
			// The round stays open after a wrong catch, so the player can try again at once.
			mainGame.playfailsound();
			nuggets[i].playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_LAST);
			placeNugget(i);
		}
	}

	private void showDollars() {
		int value = dollars;
		// Fills the digits from the right. For example, 70 shows 0, 7, 0.
		for (int i = dollarDigits.length - 1; i >= 0; i--) {
			dollarDigits[i].play(value % 10);
			value /= 10;
		}
	}

	public void RestarGame() {
		// Resets the count and score before ChuTiMu, so the next call starts round 1 instead of
		// ending the game again.
		group_over.setVisible(false);
		CurrentTiMuIdex = 0;
		dollars = 0;
		showDollars();
		ChuTiMu();
	}

	private void gameOver() {
		// Hides every nugget and letter and closes the round, so taps cannot drop the hook.
		roundOpen = false;
		for (int i = 0; i < nuggets.length; i++) {
			nuggets[i].setVisible(false);
			zimuActors[i].hide();
		}
		mainGame.playSound(Assets.instance.assetgetGrubGoldSource.souye);
		mainGame.playSound(Assets.instance.assetgetGrubGoldSource.slihua);
		group_over.setVisible(true);
		// Brings the panel above everything, then grows it from 1% to full size in half a second
		// around its origin.
		group_over.toFront();
		group_over.setScale(0.01f);
		group_over.addAction(Actions.scaleTo(1f, 1f, 0.5f));
	}

	/**
	 * Builds the scene once the game reports the GrubGold set loaded (-1).
	 */
	private void initResource() {
		// state becomes 1 at the end, so this body runs only once.
		if (state != 0 || getGame().getGenResouceState() != -1) {
			return;
		}
		Assets.AssetgetGrubGoldSource res = Assets.instance.assetgetGrubGoldSource;
		loadingGroup.setVisible(false);
		backgroundcolor = new Image(res.backgroundcolor);
		backgroundcolor.setPosition(0, 0);
		cloud1 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
		cloud2 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
		cloud3 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
		cloud1.setSize(cloud1.getWidth() / 3, cloud1.getHeight() / 3);
		cloud2.setSize(cloud2.getWidth() * 2 / 3, cloud2.getHeight() * 2 / 3);
		cloud1.setPosition(816 - cloud1.getWidth() / 2, 1009 - cloud1.getHeight() / 2);
		cloud2.setPosition(235 - cloud2.getWidth() / 2, 763 - cloud2.getHeight() / 2);
		cloud3.setPosition(1573 - cloud3.getWidth() / 2, 892 - cloud3.getHeight() / 2);
		background = new Image(res.background);
		background.setPosition(0, 0);
		img_exit = new Image(Assets.instance.assetgetMainScreeSource.back);
		img_soundon = new Image(Assets.instance.assetgetMainScreeSource.sound_on);
		img_soundoff = new Image(Assets.instance.assetgetMainScreeSource.sound_off);
		img_exit.setPosition(8, PinyinGame.HEIGHT - img_exit.getHeight() - 8);
		img_soundon.setPosition(PinyinGame.WIDTH - img_soundon.getWidth() - 8, PinyinGame.HEIGHT - img_soundon.getHeight() - 8);
		img_soundoff.setPosition(PinyinGame.WIDTH - img_soundoff.getWidth() - 8, PinyinGame.HEIGHT - img_soundoff.getHeight() - 8);

		// Actors are added back to front: sky, clouds and ground first, then nuggets, hook, tiger,
		// icons, score and panel. The tiger covers the hook's top, and the panel covers
		// everything.
		stage.addActor(backgroundcolor);
		stage.addActor(cloud1);
		stage.addActor(cloud2);
		stage.addActor(cloud3);
		stage.addActor(background);
		// Small nuggets lie about the ground as decoration.
		for (int i = 0; i < 3; i++) {
			// i % size reuses the images if there are fewer than three. The images sit at x 150,
			// 960 and 1770, with y alternating between 40 and 100.
			Image small = new Image(res.smallgold.get(i % res.smallgold.size));
			small.setPosition(150 + i * 810, 40 + (i % 2) * 60);
			stage.addActor(small);
		}

		tiger = new AnimActor(new Animation(0.2f, res.tggold1, Animation.PlayMode.LOOP), new Animation(0.2f, res.tggold2, Animation.PlayMode.LOOP));
		tiger.setSize(res.tggold1.get(0).getRegionWidth(), res.tggold1.get(0).getRegionHeight());
		tiger.setPosition(960 - tiger.getWidth() / 2, PinyinGame.HEIGHT - tiger.getHeight() - 20);
		tiger.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		// The hook hangs from x 960 at the tiger's bottom edge.
		pivotX = 960;
		pivotY = tiger.getY();
		hook = new AnimActor(new Animation(0.2f, res.hook, Animation.PlayMode.LOOP));
		hook.setSize(res.hook.get(0).getRegionWidth(), res.hook.get(0).getRegionHeight());
		// With the origin at the top centre, rotation turns the hook about the point it hangs
		// from.
		hook.setOrigin(hook.getWidth() / 2, hook.getHeight());
		hook.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		hookLength = HOOK_REST;

		for (int i = 0; i < nuggets.length; i++) {
			// Uses the same formula as the hook tip, so a hook at a nugget's angle meets that
			// nugget's centre at length 600.
			nuggetPoint[i][0] = pivotX + NUGGET_DISTANCE * MathUtils.sinDeg(NUGGET_ANGLES[i]);
			nuggetPoint[i][1] = pivotY - NUGGET_DISTANCE * MathUtils.cosDeg(NUGGET_ANGLES[i]);
			// The first animation plays once as the nugget grows, and the second loops while it is
			// caught.
			nuggets[i] = new AnimActor(new Animation(0.2f, res.gold1, Animation.PlayMode.NORMAL), new Animation(0.2f, res.gold2, Animation.PlayMode.LOOP));
			nuggets[i].setSize(res.gold1.get(0).getRegionWidth(), res.gold1.get(0).getRegionHeight());
			// Hidden until the first round starts.
			nuggets[i].setVisible(false);
			zimuActors[i] = new MultiImgActor(res.zm);
			placeNugget(i);
			stage.addActor(nuggets[i]);
			stage.addActor(zimuActors[i]);
		}
		stage.addActor(hook);
		stage.addActor(tiger);
		stage.addActor(img_exit);
		stage.addActor(img_soundon);
		stage.addActor(img_soundoff);

		dollar = new AnimActor(new Animation(0.2f, res.dollar, Animation.PlayMode.LOOP));
		dollar.setSize(res.dollar.get(0).getRegionWidth(), res.dollar.get(0).getRegionHeight());
		// The score row at the top left: the coin after the exit icon, then the symbol, then
		// digits spaced one symbol width plus 4 apart.
		dollar.setPosition(img_exit.getX() + img_exit.getWidth() + 20, PinyinGame.HEIGHT - dollar.getHeight() - 8);
		// Held on its first frame until the first right catch starts it looping.
		dollar.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
		stage.addActor(dollar);
		Image dollarsymbol = new Image(res.dollarsymbol);
		dollarsymbol.setPosition(dollar.getX() + dollar.getWidth() + 10, dollar.getY() + dollar.getHeight() / 2 - dollarsymbol.getHeight() / 2);
		stage.addActor(dollarsymbol);
		for (int i = 0; i < dollarDigits.length; i++) {
			dollarDigits[i] = new MultiImgActor(res.sz);
			dollarDigits[i].setPosition(dollarsymbol.getX() + (i + 1) * (dollarsymbol.getWidth() + 4), dollarsymbol.getY());
			stage.addActor(dollarDigits[i]);
		}
		showDollars();

		goldoverbg = new AnimActor(new Animation(0.2f, res.goldoverbg, Animation.PlayMode.LOOP));
		goldoverbg.setSize(res.goldoverbg.get(0).getRegionWidth(), res.goldoverbg.get(0).getRegionHeight());
		goldoverbg.setPosition(960 - goldoverbg.getWidth() / 2, 540 - goldoverbg.getHeight() / 2);
		goldoverbg.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		goldtg = new AnimActor(new Animation(0.2f, res.goldtg, Animation.PlayMode.LOOP));
		goldtg.setSize(res.goldtg.get(0).getRegionWidth(), res.goldtg.get(0).getRegionHeight());
		goldtg.setPosition(960 - goldtg.getWidth() / 2, 540 - goldtg.getHeight() / 2);
		goldtg.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		group_over = new Group();
		group_over.addActor(goldoverbg);
		group_over.addActor(goldtg);
		// The panel images are centred at 960, 540, so with this origin the panel grows from their
		// centre.
		group_over.setOrigin(960, 540);
		group_over.setVisible(false);
		stage.addActor(group_over);

		img_exit.addListener(listen);
		img_soundon.addListener(listen);
		img_soundoff.addListener(listen);
		goldoverbg.addListener(listen);
		goldtg.addListener(listen);

		// The sound icons start out matching whether music is already playing.
		if (mainGame.isBgMusicPlaying()) {
			img_soundon.setVisible(true);
			img_soundoff.setVisible(false);
		} else {
			img_soundon.setVisible(false);
			img_soundoff.setVisible(true);
		}
		// The spoken prompt plays at 1s and the first round starts at 4s, as in SmashGoldenEgg.
		tiger.addAction(Actions.delay(1, Actions.run(new Runnable() {
			@Override
			public void run() {
				mainGame.playSound(Assets.instance.assetgetGrubGoldSource.grubgold_prompt);
			}
		})));
		tiger.addAction(Actions.delay(4, Actions.run(new Runnable() {
			@Override
			public void run() {
				ChuTiMu();
			}
		})));
		// Set last, so hook updates and tap handling only ever see a fully built scene.
		state = 1;
	}

	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) {
		// true re-centres the camera on the stage after the resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		if (stage != null) {
			stage.dispose();
		}
	}

	@Override
	public InputProcessor getInputProcessor() {
		// Returns null until show has run.
		return inputMul;
	}
}
