/*
 * Device stand-in: the phone around the app. It launches AndroidLauncher under Robolectric, gives
 * it the stand-in GPU and a 1920x1080 surface, and drives frames, taps and keys as a phone would.
 */
package com.calvemex.baby.kown.pinyin.device;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calvemex.baby.kown.pinyin.AndroidLauncher;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseGame;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseScreen;
import com.calvemex.baby.kown.pinyin.common.Assets;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import javax.microedition.khronos.opengles.GL10;

public class Device {
    public final AndroidLauncher activity;
    public final AndroidGraphics graphics;
    private final GL10 gl10 = FakeGL.gl10();

    public Device() {
        newProcess();
        // Every clip the app opens is a sound the player can prepare and start, an hour long so that
        // the looping music never wraps during a run.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20(FakeGL.gl20());
        graphics.onSurfaceChanged(gl10, 1920, 1080);
    }

    /** Each launch starts as a new process would: no assets loaded, nothing pending. */
    private static void newProcess() {
        try {
            Field manager = Assets.class.getDeclaredField("mAssetManager");
            manager.setAccessible(true);
            manager.set(Assets.instance, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AbstractBaseGame.genResouce = -1;
        AbstractBaseScreen.genResouce = -1;
    }

    /**
     * One frame: 1/60 s of the main looper's clock, then the game draws. A phone's frame also lasts
     * real time, in which the asset loader's thread works; a frame here lasts at least 1 ms so that
     * it gets its turn.
     */
    public void frame() {
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(16, MILLISECONDS);
        graphics.onDrawFrame(gl10);
    }

    public void seconds(float seconds) {
        for (int i = 0; i < seconds * 60; i++) frame();
    }

    /** A tap at (x, y) of the 1920x1080 stage, whose y runs up. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** A tap on the middle of an actor. */
    public void tap(Actor actor) {
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tap(middle.x, middle.y);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only one pointer is ever down here, so multi-touch gestures a phone could send never
        // occur.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 1080 - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    public void key(int keyCode) {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frame();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }

    public AbstractBaseGame game() {
        return activity.game;
    }

    /** The screen the game shows now (the one a transition is leading to counts once it ends). */
    public AbstractBaseScreen screen() {
        try {
            Field field = AbstractBaseGame.class.getDeclaredField("currScreen");
            field.setAccessible(true);
            return (AbstractBaseScreen) field.get(activity.game);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs frames until the game shows a screen of the given class, for at most the given seconds. */
    public <T extends AbstractBaseScreen> T waitFor(Class<T> type, float seconds) {
        for (int i = 0; i < seconds * 60; i++) {
            if (type.isInstance(screen())) return type.cast(screen());
            frame();
        }
        throw new AssertionError("no " + type.getSimpleName() + " after " + seconds + " s; showing " + screen());
    }
}
