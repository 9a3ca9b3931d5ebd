/*
 * Starts the libgdx game in an Android activity and connects it to Android services. onCreate
 * builds the game, shows its view, binds callbacks and the media player, copies feature flags from
 * Constants and, only when ads are enabled, sets up the ad helper and a reward-video reload every
 * 30 seconds. Analytics pause and resume follow the activity lifecycle, and onDestroy stops the
 * reload, releases audio and then kills the process.
 */
package com.calvemex.baby.kown.pinyin;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AndroidLauncher extends AndroidApplication {

	private Handler handler = new Handler();
	/**
	 * Loads a reward video and then reschedules itself, so it repeats until stopTask removes it.
	 */
	private Runnable taskRunnable = new Runnable() {
		@Override
		public void run() {
			if (Constants.ENABLE_AD)
			adCSJ.loadRewardVideoAd();
			startTask(); // 每隔30s执行一次run方法
		}
	};
	private void startTask() {
		// Removing first leaves only one pending run, so a second startTask call does not double
		// the rate.
		stopTask(); // 先停止任务，再开始
		handler.postDelayed(taskRunnable, 30000);
	}
	private void stopTask() {
		handler.removeCallbacks(taskRunnable);//停止任务
	}
	public PinyinGame game;

	/**
	 * Assigned only when ads are enabled and null otherwise, so every use of it here is guarded by
	 * Constants.ENABLE_AD.
	 */
	static AdCSJ adCSJ;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		game = new PinyinGame();
		//保持屏幕常亮
		keepScreenLongLight(this);
		// Must follow the creation of game, which initializeForView needs.
		useNormol();
		new GdxToAndroidHandle( this).bindCallBack(game);
	    // create the androidmediaplay object, and pass to the game, then the game can call it
	    game.customMediaPlay = new AndroidCustomMediaplay(this);
	    //控制更多游戏、广告、家长中心是否显示
	    game.IsShowMoreGame = Constants.SHOW_MORE_GAME;
	    game.IsShowBannerAD=Constants.ENABLE_AD;
	    game.IsShowParentCenter =Constants.SHOW_PARENT_CENTER;
	    if(Constants.ENABLE_AD){
			// Created after useNormol, so the banner container that addContentView adds sits on
			// top of the game view.
			adCSJ = new AdCSJ(this);
			adCSJ.useCSJAd();
			adCSJ.loadRewardVideoAd();
			startTask();
		}

		if(Constants.ENABLE_AD)
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,
				null);
	}

	void useNormol(){
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		View gameView = initializeForView(game, config);
		setContentView(gameView);
	}
	/**
	 * 保持屏幕常亮
	 */
	public static void keepScreenLongLight(Activity activity) {
		Window window = activity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if(Constants.ENABLE_AD){
			MobclickAgent.onPause(this);
		}
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		if(Constants.ENABLE_AD){
			MobclickAgent.onResume(this);
		}
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
		if(Constants.ENABLE_AD){
			stopTask(); // 在activity销毁的时候停止任务
		}
        // Audio is released before the process is killed on the next line.
        game.customMediaPlay.mediadestroy();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
