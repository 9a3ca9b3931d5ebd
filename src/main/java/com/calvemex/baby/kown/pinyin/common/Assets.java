/*
 * Keeps one shared libGDX AssetManager for the whole app and groups its files into a main section
 * plus five activity sections, each loaded and released on demand. Every section follows the same
 * cycle: an init method queues the files, a caller polls the matching updateTo…End method once per
 * frame until it returns true, then the gen method builds a holder object that pulls the loaded
 * sounds, textures and atlas regions out of the manager into public final fields. The Unload
 * method releases that section's files again. Several sections queue the same files, and
 * AssetManager's reference counting keeps a shared file alive until every section that loaded it
 * has unloaded it.
 */
package com.calvemex.baby.kown.pinyin.common;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * Implements Disposable so the app can tear down every loaded file with one dispose call on the
 * shared instance.
 */
public class Assets implements Disposable {
	
	public static final String TAG = "com.calvemex.baby.kown.pinyin.common.Assets";
	
	/**
	 * Eager singleton built when the class is first used; because the constructor is private,
	 * every caller reaches the manager and the holder objects through this one instance.
	 */
	public static  Assets instance = new Assets();

	/**
	 * Stays null until initmainResource creates it, and becomes null again after dispose; every
	 * other method except update dereferences it without a check, so initmainResource must run
	 * before any of them.
	 */
	private AssetManager mAssetManager;
	
	/**
	 * Private so no second Assets can exist and compete with the instance field for its own
	 * AssetManager.
	 */
	private Assets(){}

	/**
	 * Each holder field stays null until its gen method runs. It keeps pointing at the old holder
	 * after the section is unloaded, so callers must not use its sounds or textures after the
	 * matching Unload call.
	 */
	public AssetgetMainScreeSource assetgetMainScreeSource;
	public AssetgetGrubGoldSource assetgetGrubGoldSource;
	public AssetgetSmashGoldenEggSource assetgetSmashGoldenEggSource;
	public AssetgetZhengTiSource assetgetZhengTiSource;
	public AssetgetYunMuSource assetgetYunMuSource;
	public AssetgetShengMuSource assetgetShengMuSource;
	

	/**
	 * Synchronous path: queues the main files, blocks in finishUpdate until the whole queue is
	 * loaded, then builds the main holder. Any other section already queued on the manager is also
	 * finished by the blocking call, because finishLoading drains the entire queue.
	 */
	public void assetAllResourceOnce(){
		initmainResource();
		finishUpdate();
		genMainResource();
		
	}
	
	/**
	 * Queues, but does not load, every file the main menu holder reads; the actual decoding
	 * happens later in update calls or in finishUpdate. Every path loaded here must match a get
	 * call in AssetgetMainScreeSource, or building that holder fails.
	 */
	public void initmainResource(){
		// Lock on the AssetManager class object so two threads entering at once cannot both see
		// null and create two managers. A second call reuses the existing manager and queues the
		// same files again, which raises their reference counts rather than loading them twice.
		synchronized (AssetManager.class) {
			if(mAssetManager == null){
				mAssetManager = new AssetManager();
			}
		}
		
		// The background track is the only file loaded as Music, which libGDX streams instead of
		// decoding fully into memory as it does for each Sound.
		mAssetManager.load("music/main_bg.mp3", Music.class);
		mAssetManager.load("music/click.mp3", Sound.class);
		mAssetManager.load("music/fail_1.mp3", Sound.class);
		mAssetManager.load("music/fail_2.mp3", Sound.class);
		mAssetManager.load("music/fail_3.mp3", Sound.class);
		mAssetManager.load("music/fail_4.ogg", Sound.class);
		mAssetManager.load("music/win_1.mp3", Sound.class);
		mAssetManager.load("music/win_2.mp3", Sound.class);
		mAssetManager.load("music/win_3.mp3", Sound.class);
		mAssetManager.load("music/win_4.mp3", Sound.class);
		mAssetManager.load("music/win_5.mp3", Sound.class);
		mAssetManager.load("music/doors.mp3", Sound.class);
		mAssetManager.load("music/guanmen.mp3", Sound.class);
		mAssetManager.load("music/kaimen.mp3", Sound.class);
		mAssetManager.load("music/pao.mp3", Sound.class);
		mAssetManager.load("music/chulai.mp3", Sound.class);
		//parent_center.png更多应用
		mAssetManager.load("atlas/moreapp.atlas", TextureAtlas.class);
		// Whole-image PNGs are loaded as Texture; the holder wraps each one in a TextureRegion
		// covering the full image.
		mAssetManager.load("parent_center.png", Texture.class);
		mAssetManager.load("vip.png", Texture.class);
		mAssetManager.load("vip2.png", Texture.class);
		mAssetManager.load("vip3.png", Texture.class);
		mAssetManager.load("well.png", Texture.class);
		mAssetManager.load("useragreement.png", Texture.class);
		mAssetManager.load("privacy.png", Texture.class);
		mAssetManager.load("feedback.png", Texture.class);
		mAssetManager.load("prompt.png", Texture.class);
		mAssetManager.load("ok.png", Texture.class);
		mAssetManager.load("cancel.png", Texture.class);
		
		mAssetManager.load("music/grubgold.mp3", Sound.class);
		mAssetManager.load("music/smashgoldenegg.mp3", Sound.class);
		mAssetManager.load("music/pinyingxuetang.mp3", Sound.class);
		mAssetManager.load("music/xuepinyin.mp3", Sound.class);
		mAssetManager.load("music/menu_shengmu.mp3", Sound.class);
		mAssetManager.load("music/menu_yunmu.mp3", Sound.class);
		mAssetManager.load("music/menu_zhengti.mp3", Sound.class);
		//loading
		mAssetManager.load("atlas/tganim.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/mainmenu.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/loading.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/house.atlas", TextureAtlas.class);

		mAssetManager.load("menu1.png", Texture.class);
		mAssetManager.load("menu2.png", Texture.class);
		mAssetManager.load("menu3.png", Texture.class);
		mAssetManager.load("menu4.png", Texture.class);
		mAssetManager.load("menu5.png", Texture.class);
		
		mAssetManager.load("back.png", Texture.class);
		mAssetManager.load("sound_off.png", Texture.class);
		mAssetManager.load("sound_on.png", Texture.class);
		
		// Queued last on purpose: updateToMainResourceEnd treats this file being loaded as the
		// sign that the main section is ready. Any new main file should be queued above this line
		// so that test still covers it.
		mAssetManager.load("mainmenu_bg.png", Texture.class);
	}
	
	/**
	 * Queues the ShengMu activity files. Requires initmainResource to have created the manager
	 * first, otherwise the first load call throws a NullPointerException.
	 */
	public void initShengMuResource(){
		mAssetManager.load("music/shengmu_prompt.mp3", Sound.class);
		// this, find, write and next sounds, xueyixuepublic and zimuanim are also queued by the
		// YunMu and ZhengTi sections; the manager counts one reference per load, so loading two of
		// these sections together holds each shared file once with a count of two.
		mAssetManager.load("music/this.mp3", Sound.class);
		mAssetManager.load("music/find.mp3", Sound.class);
		mAssetManager.load("music/write.mp3", Sound.class);
		mAssetManager.load("music/next.mp3", Sound.class);

		mAssetManager.load("atlas/xueyixuepublic.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/zimuanim.atlas", TextureAtlas.class);
		
		// Queued last because updateToShengMuResourceEnd checks only this atlas to decide the
		// section is done.
		mAssetManager.load("atlas/shengmuresource.atlas", TextureAtlas.class);
	}
	
	/**
	 * Releases exactly the files initShengMuResource queued, one unload per load. For the shared
	 * files this only lowers the reference count, so another letter section still using them keeps
	 * them; the ShengMu-only prompt sound and atlas are disposed once their count reaches zero.
	 */
	public void UnloadShengMuResource(){
		mAssetManager.unload("music/shengmu_prompt.mp3");
		mAssetManager.unload("music/this.mp3");
		mAssetManager.unload("music/find.mp3");
		mAssetManager.unload("music/write.mp3");
		mAssetManager.unload("music/next.mp3");

		mAssetManager.unload("atlas/xueyixuepublic.atlas");
		mAssetManager.unload("atlas/zimuanim.atlas");
		
		mAssetManager.unload("atlas/shengmuresource.atlas");
	}
	
	/**
	 * Call once per frame: each call lets the manager do one slice of loading work, then reports
	 * whether the last ShengMu file has arrived. The manager takes queued files in the order they
	 * were added, so the final atlas being loaded means the earlier ShengMu files are loaded too.
	 * Returns false on every call until then.
	 */
	public boolean updateToShengMuResourceEnd(){
		mAssetManager.update();
		if(mAssetManager.isLoaded("atlas/shengmuresource.atlas", TextureAtlas.class))
			return true;
		else return false;
	}
	
	/**
	 * Must only run after updateToShengMuResourceEnd returned true or after finishUpdate; the
	 * holder's constructor calls get for every file, and get throws for any file that is not yet
	 * loaded.
	 */
	public void genShengMuResource(){
		assetgetShengMuSource = new Assets.AssetgetShengMuSource();
	}
	
	/**
	 * Same queue as the ShengMu section except for the prompt sound and the final atlas; the
	 * shared sounds and atlases gain one more reference here.
	 */
	public void initYunMuResource(){
		mAssetManager.load("music/yunmu_prompt.mp3", Sound.class);
		mAssetManager.load("music/this.mp3", Sound.class);
		mAssetManager.load("music/find.mp3", Sound.class);
		mAssetManager.load("music/write.mp3", Sound.class);
		mAssetManager.load("music/next.mp3", Sound.class);

		mAssetManager.load("atlas/xueyixuepublic.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/zimuanim.atlas", TextureAtlas.class);
		
		mAssetManager.load("atlas/yunmuresource.atlas", TextureAtlas.class);
	}
	
	/**
	 * Mirror of initYunMuResource; the yunmu prompt and atlas are released fully, while the shared
	 * files survive if another letter section still holds them.
	 */
	public void UnloadYunMuResource(){
		mAssetManager.unload("music/yunmu_prompt.mp3");
		mAssetManager.unload("music/this.mp3");
		mAssetManager.unload("music/find.mp3");
		mAssetManager.unload("music/write.mp3");
		mAssetManager.unload("music/next.mp3");
		
		mAssetManager.unload("atlas/xueyixuepublic.atlas");
		mAssetManager.unload("atlas/zimuanim.atlas");
		
		mAssetManager.unload("atlas/yunmuresource.atlas");
	}
	
	/**
	 * Polled per frame like the ShengMu version; the yunmuresource atlas is the last file
	 * initYunMuResource queues, so its arrival marks the section ready.
	 */
	public boolean updateToYunMuResourceEnd(){
		mAssetManager.update();
		if(mAssetManager.isLoaded("atlas/yunmuresource.atlas", TextureAtlas.class))
			return true;
		else return false;
	}
	
	/**
	 * Same precondition as the other gen methods: call only after the YunMu files are fully
	 * loaded, or the holder's get calls throw.
	 */
	public void genYunMuResource(){
		assetgetYunMuSource = new Assets.AssetgetYunMuSource();
	}
	
	/**
	 * Third letter section with the same layout; only the prompt sound and zhengtiresource atlas
	 * are unique to it.
	 */
	public void initZhengTiResource(){
		mAssetManager.load("music/zhengti_prompt.mp3", Sound.class);
		mAssetManager.load("music/this.mp3", Sound.class);
		mAssetManager.load("music/find.mp3", Sound.class);
		mAssetManager.load("music/write.mp3", Sound.class);
		mAssetManager.load("music/next.mp3", Sound.class);

		mAssetManager.load("atlas/xueyixuepublic.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/zimuanim.atlas", TextureAtlas.class);
		
		mAssetManager.load("atlas/zhengtiresource.atlas", TextureAtlas.class);
	}
	
	/**
	 * Paired with initZhengTiResource one file at a time so every reference it added is removed
	 * again.
	 */
	public void UnloadZhengTiResource(){
		mAssetManager.unload("music/zhengti_prompt.mp3");
		mAssetManager.unload("music/this.mp3");
		mAssetManager.unload("music/find.mp3");
		mAssetManager.unload("music/write.mp3");
		mAssetManager.unload("music/next.mp3");

		mAssetManager.unload("atlas/xueyixuepublic.atlas");
		mAssetManager.unload("atlas/zimuanim.atlas");
		
		mAssetManager.unload("atlas/zhengtiresource.atlas");
	}
	
	/**
	 * Ready check keyed on zhengtiresource.atlas, the final file that initZhengTiResource queues.
	 */
	public boolean updateToZhengTiResourceEnd(){
		mAssetManager.update();
		if(mAssetManager.isLoaded("atlas/zhengtiresource.atlas", TextureAtlas.class))
			return true;
		else return false;
	}
	
	/**
	 * Builds the ZhengTi holder; valid only once the ZhengTi files report loaded.
	 */
	public void genZhengTiResource(){
		assetgetZhengTiSource = new Assets.AssetgetZhengTiSource();
	}
	
	/**
	 * Queues the egg-smashing activity files. lihua.mp3 and eggzimu.atlas are also queued by the
	 * GrubGold section, so the two sections can share them through reference counting.
	 */
	public void initSmashGoldenEggResource(){
		mAssetManager.load("music/smashgoldenegg_prompt.mp3", Sound.class);
		mAssetManager.load("music/egg_broke.m4a", Sound.class);
		mAssetManager.load("music/litter.m4a", Sound.class);
		mAssetManager.load("music/wrong.mp3", Sound.class);
		mAssetManager.load("music/getmagic.mp3", Sound.class);
		mAssetManager.load("music/getstar.mp3", Sound.class);
		mAssetManager.load("music/beat.mp3", Sound.class);
		mAssetManager.load("music/lihua.mp3", Sound.class);
		
		mAssetManager.load("atlas/popupa.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/eggzimu.atlas", TextureAtlas.class);
		
		// Queued last so updateToSmashGoldenEggResourceEnd can treat it as the section's
		// completion marker.
		mAssetManager.load("atlas/smashgoldenegg.atlas", TextureAtlas.class);
	}
	
	/**
	 * Unload order does not have to match load order; what matters is that each file loaded in
	 * initSmashGoldenEggResource is unloaded once here, including getstar and getmagic, which
	 * appear in swapped order.
	 */
	public void UnloadSmashGoldenEggResource(){
		mAssetManager.unload("music/smashgoldenegg_prompt.mp3");
		mAssetManager.unload("music/egg_broke.m4a");
		mAssetManager.unload("music/litter.m4a");
		mAssetManager.unload("music/wrong.mp3");
		mAssetManager.unload("music/getstar.mp3");
		mAssetManager.unload("music/getmagic.mp3");
		mAssetManager.unload("music/beat.mp3");
		mAssetManager.unload("music/lihua.mp3");

		mAssetManager.unload("atlas/popupa.atlas");
		mAssetManager.unload("atlas/eggzimu.atlas");
		
		mAssetManager.unload("atlas/smashgoldenegg.atlas");
	}
	
	/**
	 * Advances loading by one step per call and returns true once smashgoldenegg.atlas is loaded.
	 */
	public boolean updateToSmashGoldenEggResourceEnd(){
		mAssetManager.update();
		if(mAssetManager.isLoaded("atlas/smashgoldenegg.atlas", TextureAtlas.class))
			return true;
		else return false;
	}
	
	/**
	 * Call after the egg section reports loaded; the holder reads every one of its files through
	 * get.
	 */
	public void genSmashGoldenEggResource(){
		assetgetSmashGoldenEggSource = new Assets.AssetgetSmashGoldenEggSource();
	}
	
	/**
	 * Queues the gold-grabbing activity files, including two files also used by the egg section
	 * and pullline.ogg, which is the only OGG in this group.
	 */
	public void initGrubGoldResource(){
		mAssetManager.load("music/grubgold_prompt.mp3", Sound.class);
		mAssetManager.load("music/lihua.mp3", Sound.class);
		mAssetManager.load("music/ouye.mp3", Sound.class);
		mAssetManager.load("music/goldcoin.mp3", Sound.class);
		mAssetManager.load("music/goldgrowth.mp3", Sound.class);
		mAssetManager.load("music/pullline.ogg", Sound.class);
		
		mAssetManager.load("atlas/dollarshuzi.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/tggold.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/goldover.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/eggzimu.atlas", TextureAtlas.class);

		// Last in the queue, so its arrival is what updateToGrubGoldResourceEnd waits for.
		mAssetManager.load("atlas/grubgold.atlas", TextureAtlas.class);
	}
	
	/**
	 * One unload per file queued in initGrubGoldResource; eggzimu.atlas and lihua.mp3 stay loaded
	 * if the egg section still holds its own references to them.
	 */
	public void UnloadGrubGoldResource(){
		mAssetManager.unload("music/grubgold_prompt.mp3");
		mAssetManager.unload("music/lihua.mp3");
		mAssetManager.unload("music/ouye.mp3");
		mAssetManager.unload("music/goldcoin.mp3");
		mAssetManager.unload("music/goldgrowth.mp3");
		mAssetManager.unload("music/pullline.ogg");
		
		mAssetManager.unload("atlas/dollarshuzi.atlas");
		mAssetManager.unload("atlas/tggold.atlas");
		mAssetManager.unload("atlas/goldover.atlas");
		mAssetManager.unload("atlas/eggzimu.atlas");
		
		mAssetManager.unload("atlas/grubgold.atlas");
	}
	
	/**
	 * Polled per frame; turns true once grubgold.atlas has finished loading.
	 */
	public boolean updateToGrubGoldResourceEnd(){
		mAssetManager.update();
		if(mAssetManager.isLoaded("atlas/grubgold.atlas", TextureAtlas.class))
			return true;
		else return false;
	}
	
	/**
	 * Builds the GrubGold holder; only valid after the GrubGold files are loaded.
	 */
	public void genGrubGoldResource(){
		assetgetGrubGoldSource = new Assets.AssetgetGrubGoldSource();
	}
	
	/**
	 * Blocks the calling thread until the manager has loaded everything currently queued, across
	 * all sections.
	 */
	public void finishUpdate(){
		mAssetManager.finishLoading();
	}
	//更新资源模块
	public  Boolean update(){
		// Null-safe general step: returns false before initmainResource or after dispose,
		// otherwise the manager's own result, which is true only once every queued file is loaded.
		// The return type is the boxed Boolean, so callers that unbox it get a plain true or
		// false.
		if(mAssetManager != null)
			return mAssetManager.update();
		else return false;
	}
	
	/**
	 * Ready check for the main section, keyed on mainmenu_bg.png, the final file that
	 * initmainResource queues.
	 */
	public boolean updateToMainResourceEnd(){
		mAssetManager.update();
		if(mAssetManager.isLoaded("mainmenu_bg.png", Texture.class))
			return true;
		else return false;
	}
	
	/**
	 * Builds the main menu holder; needs every main file loaded, as assetAllResourceOnce
	 * guarantees by calling finishUpdate first.
	 */
	public void genMainResource(){
		assetgetMainScreeSource = new AssetgetMainScreeSource();
	}
	
	@Override
	public void dispose() {
		// Disposes every file the manager holds, whatever its reference count. The manager is then
		// set to null, so update returns false and a later initmainResource creates a fresh
		// manager.
		mAssetManager.dispose();
		mAssetManager = null;
	}
	
	/**
	 * 主界面资源
	 */
	public class AssetgetMainScreeSource{

		/*
		 * 音乐
		 */
		public final Music mMainbg;
		/**
		 * Sound effects are decoded into memory for short, repeatable playback, unlike the
		 * streamed mMainbg.
		 */
		public final Sound doors, sClick, kaimen, guanmen, pao, chulai;
		public final Sound grubgold, smashgoldenegg, 
		pinyingxuetang, xuepinyin;
		public final Sound sfail1,sfail2,sfail3,sfail4,swin1,swin2,swin3,swin4, swin5;
		public final Sound sshengmu,syunmu,szhengti;
		/*
		 * 按钮组件
		 */
		public final TextureRegion parent_center, back, sound_on,
		sound_off;
		public final TextureRegion xpymenu1,xpymenu2,xpymenu3,xpymenu4,xpymenu5;
		/*
		 * 主界面
		 */
		public final TextureRegion mainmenu_bg, loadbg, leaf,menubackground,hammer,
								sunlight, cloud, secondmenu_bg;
		/**
		 * Region arrays hold every atlas region that shares one name, ordered by the region index,
		 * so they can serve directly as animation frame lists.
		 */
		public final Array<TextureAtlas.AtlasRegion> load, menu, tigerrun,goldmine,smoke;
		public final TextureAtlas mainmenuatlas, tganimatlas, loadingaltas, houseatlas;
		public final Array<TextureAtlas.AtlasRegion> animj,animq,animx,animu,arrow,
				   animji,
				   house1,house2,house3,house4,
				   animh,animz,animr,animy,anims,animyun,
				   msz1,msz2,msz3,msz4,msz5,msz6,
				   szballoon1,szballoon2,
				   tg1,tg2,tg3,tg4, butterfly,
				   shengmu,yunmu,zhengti,goldeneggs;
		public final TextureRegion grassland1, grassland2, road1, road2, indicator, grass;
		public final TextureRegion balloon1,balloon2,balloon3,balloon4;
		/*
		 * 更多
		 */
		public final TextureRegion more_bg,more_close,more_app;
		public final TextureRegion moreapp1,moreapp2,moreapp3,moreapp4,moreapp5;
		public final TextureRegion moreapp6,moreapp7,moreapp8,moreapp9,moreapp10;
		public final TextureAtlas moreappaltas;
		/**
		 * String
		 */
		public final TextureRegion well, vip, vip2, vip3, useragreement, privacy, feedback, prompt, ok, cancel;
		

		/**
		 * Inner, non-static class: it reads the enclosing instance's mAssetManager at construction
		 * and copies each loaded object into a final field. Every get call throws if its file is
		 * not loaded yet, so this must run only after the main queue has finished.
		 */
		public AssetgetMainScreeSource(){
			/*
			 * 音乐
			 */
			mMainbg = mAssetManager.get("music/main_bg.mp3", Music.class);
			// get returns the manager's own object, not a copy, so disposing or unloading through
			// the manager affects what this field points to.
			sClick = mAssetManager.get("music/click.mp3", Sound.class);
			doors = mAssetManager.get("music/doors.mp3", Sound.class);
			// Wraps the whole texture in a region so plain PNG images can be drawn the same way as
			// atlas regions.
			parent_center = new TextureRegion(mAssetManager.get("parent_center.png", Texture.class));
			kaimen = mAssetManager.get("music/kaimen.mp3", Sound.class);
			guanmen = mAssetManager.get("music/guanmen.mp3", Sound.class);
			pao = mAssetManager.get("music/pao.mp3", Sound.class);
			chulai = mAssetManager.get("music/chulai.mp3", Sound.class);
			back = new TextureRegion(mAssetManager.get("back.png", Texture.class));
			sound_on = new TextureRegion(mAssetManager.get("sound_on.png", Texture.class));
			sound_off = new TextureRegion(mAssetManager.get("sound_off.png", Texture.class));
			sfail1 = mAssetManager.get("music/fail_1.mp3", Sound.class);
			sfail2 = mAssetManager.get("music/fail_2.mp3", Sound.class);
			sfail3 = mAssetManager.get("music/fail_3.mp3", Sound.class);
			sfail4 = mAssetManager.get("music/fail_4.ogg", Sound.class);
			swin1 = mAssetManager.get("music/win_1.mp3", Sound.class);
			swin2 = mAssetManager.get("music/win_2.mp3", Sound.class);
			swin3 = mAssetManager.get("music/win_3.mp3", Sound.class);
			swin4 = mAssetManager.get("music/win_4.mp3", Sound.class);
			swin5 = mAssetManager.get("music/win_5.mp3", Sound.class);
			
			grubgold = mAssetManager.get("music/grubgold.mp3", Sound.class);
			smashgoldenegg = mAssetManager.get("music/smashgoldenegg.mp3", Sound.class);
			pinyingxuetang = mAssetManager.get("music/pinyingxuetang.mp3", Sound.class);
			xuepinyin = mAssetManager.get("music/xuepinyin.mp3", Sound.class);
			
			sshengmu = mAssetManager.get("music/menu_shengmu.mp3", Sound.class);
			syunmu = mAssetManager.get("music/menu_yunmu.mp3", Sound.class);
			szhengti = mAssetManager.get("music/menu_zhengti.mp3", Sound.class);
			/*
			 * loading
			 */
			tganimatlas = mAssetManager.get("atlas/tganim.atlas", TextureAtlas.class);
			loadingaltas = mAssetManager.get("atlas/loading.atlas", TextureAtlas.class);
			// findRegion returns null rather than throwing when the atlas has no region of that
			// name, so a misspelled name only shows up when the region is drawn.
			loadbg = loadingaltas.findRegion("loadbg");
			leaf = loadingaltas.findRegion("leaf");
			// findRegions gives all regions named load, ordered by index; if none exist the array
			// is empty rather than null.
			load = loadingaltas.findRegions("load");
			tigerrun = loadingaltas.findRegions("tigerrun");
			

			tg1 = tganimatlas.findRegions("tg1");
			tg2 = tganimatlas.findRegions("tg2");
			tg3 = tganimatlas.findRegions("tg3");
			tg4 = tganimatlas.findRegions("tg4");
			/*
			 * 主界面
			 */
			houseatlas = mAssetManager.get("atlas/house.atlas", TextureAtlas.class);
			mainmenu_bg = new TextureRegion(mAssetManager.get("mainmenu_bg.png", Texture.class));
			

			mainmenuatlas = mAssetManager.get("atlas/mainmenu.atlas", TextureAtlas.class);
			animj = mainmenuatlas.findRegions("animj");
			animq = mainmenuatlas.findRegions("animq");
			animx = mainmenuatlas.findRegions("animx");
			animu = mainmenuatlas.findRegions("animu");
			arrow = mainmenuatlas.findRegions("arrow");
			animji = mainmenuatlas.findRegions("animji");
			
			// house1 comes from the separate house atlas and is looked up under the name house,
			// while house2 to house4 come from the main menu atlas.
			house1 = houseatlas.findRegions("house");
			house2 = mainmenuatlas.findRegions("house2");
			butterfly = mainmenuatlas.findRegions("butterfly");
			sunlight = mainmenuatlas.findRegion("sunlight");
			cloud = mainmenuatlas.findRegion("cloud");
			grass = mainmenuatlas.findRegion("grass");
			grassland1 = mainmenuatlas.findRegion("grassland1");
			grassland2 = mainmenuatlas.findRegion("grassland2");
			road1 = mainmenuatlas.findRegion("road1");
			road2 = mainmenuatlas.findRegion("road2");
			indicator = mainmenuatlas.findRegion("indicator");
			menu = mainmenuatlas.findRegions("menu");
			balloon1 = mainmenuatlas.findRegion("balloon1");
			balloon2 = mainmenuatlas.findRegion("balloon2");
			balloon3 = mainmenuatlas.findRegion("balloon3");
			balloon4 = mainmenuatlas.findRegion("balloon4");
			/*
			 * 主界面金色荷蘭城
			 */
			house3 = mainmenuatlas.findRegions("house3");
			animh = mainmenuatlas.findRegions("animh"); 
			animz = mainmenuatlas.findRegions("animz");
			animr = mainmenuatlas.findRegions("animr"); 
			animy = mainmenuatlas.findRegions("animy");
			anims = mainmenuatlas.findRegions("anims");
			animyun = mainmenuatlas.findRegions("animyun");
			/*
			 * 主界面国王城
			 */
			house4 = mainmenuatlas.findRegions("house4");
			msz1 = mainmenuatlas.findRegions("msz1");
			msz2 = mainmenuatlas.findRegions("msz2");
			msz3 = mainmenuatlas.findRegions("msz3");
			msz4 = mainmenuatlas.findRegions("msz4");
			msz5 = mainmenuatlas.findRegions("msz5");
			msz6 = mainmenuatlas.findRegions("msz6");
			szballoon1 = mainmenuatlas.findRegions("szballoon1");
			szballoon2 = mainmenuatlas.findRegions("szballoon2");
			/*
			 * 二级菜单
			 */
			secondmenu_bg = mainmenuatlas.findRegion("secondmenu_bg");
			menubackground = mainmenuatlas.findRegion("menubackground");
			hammer = mainmenuatlas.findRegion("hammer");

			shengmu = mainmenuatlas.findRegions("shengmu");
			yunmu = mainmenuatlas.findRegions("yunmu");
			zhengti = mainmenuatlas.findRegions("zhengti");
			goldeneggs = mainmenuatlas.findRegions("goldeneggs");
			goldmine = mainmenuatlas.findRegions("goldmine");
			smoke = mainmenuatlas.findRegions("smoke");

			// The five menu images are standalone PNGs, queued individually in initmainResource
			// rather than packed into an atlas.
			xpymenu1 = new TextureRegion(mAssetManager.get("menu1.png", Texture.class));
			xpymenu2 = new TextureRegion(mAssetManager.get("menu2.png", Texture.class));
			xpymenu3 = new TextureRegion(mAssetManager.get("menu3.png", Texture.class));
			xpymenu4 = new TextureRegion(mAssetManager.get("menu4.png", Texture.class));
			xpymenu5 = new TextureRegion(mAssetManager.get("menu5.png", Texture.class));
			/*
			 * 更多
			 */
			moreappaltas = mAssetManager.get("atlas/moreapp.atlas", TextureAtlas.class);
			more_bg = moreappaltas.findRegion("more_bg");
			more_close = moreappaltas.findRegion("more_close");
			more_app = moreappaltas.findRegion("more_app");
			
			moreapp1 = moreappaltas.findRegion("moreapp1");
			moreapp2 = moreappaltas.findRegion("moreapp2");
			moreapp3 = moreappaltas.findRegion("moreapp3");
			moreapp4 = moreappaltas.findRegion("moreapp4");
			moreapp5 = moreappaltas.findRegion("moreapp5");
			moreapp6 = moreappaltas.findRegion("moreapp6");
			moreapp7 = moreappaltas.findRegion("moreapp7");
			moreapp8 = moreappaltas.findRegion("moreapp8");
			moreapp9 = moreappaltas.findRegion("moreapp9");
			moreapp10 = moreappaltas.findRegion("moreapp10");
			/*
			 * String_png
			 */
			well = new TextureRegion(mAssetManager.get("well.png", Texture.class));
			vip = new TextureRegion(mAssetManager.get("vip.png", Texture.class));
			vip2 = new TextureRegion(mAssetManager.get("vip2.png", Texture.class));
			vip3 = new TextureRegion(mAssetManager.get("vip3.png", Texture.class));
			
			useragreement = new TextureRegion(mAssetManager.get("useragreement.png", Texture.class));
			privacy = new TextureRegion(mAssetManager.get("privacy.png", Texture.class));
			feedback = new TextureRegion(mAssetManager.get("feedback.png", Texture.class));
			prompt = new TextureRegion(mAssetManager.get("prompt.png", Texture.class));
			ok = new TextureRegion(mAssetManager.get("ok.png", Texture.class));
			cancel = new TextureRegion(mAssetManager.get("cancel.png", Texture.class));
		}		
	}
	
	/**
	 * Holder for the gold-grabbing activity, filled from the five atlases and six sounds that
	 * initGrubGoldResource queues.
	 */
	public class AssetgetGrubGoldSource {
		public final TextureAtlas grubgoldatlas;
		public final TextureRegion background,backgroundcolor;
		public final Array<TextureAtlas.AtlasRegion> gold1,gold2,smallgold;
		
		public final TextureAtlas eggzimuatlas;
		public final Array<TextureAtlas.AtlasRegion> zm;
		//钩爪
		public final TextureAtlas tggoldatlas;
		public final Array<TextureAtlas.AtlasRegion> tggold1,tggold2, hook;

		public final Sound grubgold_prompt,goldgrowth,goldcoin,pullline;
		//over
		public final TextureAtlas goldoveratlas;
		public final Array<TextureAtlas.AtlasRegion> goldoverbg,goldtg;
		public final Sound souye, slihua;
		
		public final TextureAtlas  dollarshuziatlas;
		public final Array<TextureAtlas.AtlasRegion> dollar, sz;
		public final TextureRegion dollarsymbol;
		
		/**
		 * Every get here needs the GrubGold files loaded; genGrubGoldResource is the intended
		 * caller, after updateToGrubGoldResourceEnd returns true.
		 */
		public AssetgetGrubGoldSource () {
			//图集
			grubgoldatlas = mAssetManager.get("atlas/grubgold.atlas", TextureAtlas.class);
			background = grubgoldatlas.findRegion("background");
			backgroundcolor = grubgoldatlas.findRegion("backgroundcolor");
			gold1 = grubgoldatlas.findRegions("gold1");
			gold2 = grubgoldatlas.findRegions("gold2");
			smallgold = grubgoldatlas.findRegions("smallgold");
			
			// Same eggzimu atlas object that the egg holder reads, since the manager keeps one
			// loaded copy per path.
			eggzimuatlas = mAssetManager.get("atlas/eggzimu.atlas", TextureAtlas.class);
			zm = eggzimuatlas.findRegions("zm");

			tggoldatlas = mAssetManager.get("atlas/tggold.atlas", TextureAtlas.class);
			tggold1 = tggoldatlas.findRegions("tggold1");
			tggold2 = tggoldatlas.findRegions("tggold2");
			hook = tggoldatlas.findRegions("hook");
			//音效
			grubgold_prompt = mAssetManager.get("music/grubgold_prompt.mp3", Sound.class);
			pullline = mAssetManager.get("music/pullline.ogg", Sound.class);
			goldgrowth = mAssetManager.get("music/goldgrowth.mp3", Sound.class);
			goldcoin = mAssetManager.get("music/goldcoin.mp3", Sound.class);

			goldoveratlas = mAssetManager.get("atlas/goldover.atlas", TextureAtlas.class);
			goldoverbg = goldoveratlas.findRegions("goldoverbg");
			goldtg = goldoveratlas.findRegions("goldtg");
			souye = mAssetManager.get("music/ouye.mp3", Sound.class);
			slihua = mAssetManager.get("music/lihua.mp3", Sound.class);
			
			// Digit and dollar-sign regions; sz and dollar are arrays of indexed regions, so each
			// entry can be picked out by its position.
			dollarshuziatlas = mAssetManager.get("atlas/dollarshuzi.atlas", TextureAtlas.class);
			
			dollar = dollarshuziatlas.findRegions("dollar");
			sz = dollarshuziatlas.findRegions("sz");
			dollarsymbol = dollarshuziatlas.findRegion("dollarsymbol");
		}
	}
	
	/**
	 * Holder for the egg-smashing activity, filled from the three atlases and eight sounds that
	 * initSmashGoldenEggResource queues.
	 */
	public class AssetgetSmashGoldenEggSource{
		public final TextureAtlas smashgoldeneggatlas;
		public final TextureRegion backgroundcolor, smashgoldenegg_bg,base,chuizi,laba;
		public final Array<TextureAtlas.AtlasRegion> egg1, egg2, egg3, egg4, aperture, star;
		
		public final TextureAtlas eggzimuatlas;
		public final Array<TextureAtlas.AtlasRegion> zm;
		
		public final TextureAtlas popupaltas;
		public final Array<TextureAtlas.AtlasRegion> popup, medal;
		public final TextureRegion popup_bg, restar, home;
		public final TextureRegion star1, star2, star3;
		
		public final Sound smashgoldenegg_prompt, eggbroke, sxiao, sgetmagic,
		sgetstar, sbeat, slihua, swrong;
		
		/**
		 * Requires the egg files to be loaded, as genSmashGoldenEggResource ensures only when
		 * called after the ready check.
		 */
		public AssetgetSmashGoldenEggSource () {
			smashgoldeneggatlas = mAssetManager.get("atlas/smashgoldenegg.atlas", TextureAtlas.class);
			backgroundcolor = smashgoldeneggatlas.findRegion("backgroundcolor");
			smashgoldenegg_bg = smashgoldeneggatlas.findRegion("smashgoldenegg_bg");
			base = smashgoldeneggatlas.findRegion("base");
			chuizi = smashgoldeneggatlas.findRegion("chuizi");
			laba = smashgoldeneggatlas.findRegion("laba");
			
			aperture = smashgoldeneggatlas.findRegions("aperture");
			egg1 = smashgoldeneggatlas.findRegions("egg1");
			egg2 = smashgoldeneggatlas.findRegions("egg2");
			egg3 = smashgoldeneggatlas.findRegions("egg3");
			egg4 = smashgoldeneggatlas.findRegions("egg4");
			star = smashgoldeneggatlas.findRegions("star");
			
			// Shares the loaded eggzimu atlas with the GrubGold holder when both sections are
			// loaded.
			eggzimuatlas = mAssetManager.get("atlas/eggzimu.atlas", TextureAtlas.class);
			zm = eggzimuatlas.findRegions("zm");
			
			//sound
			smashgoldenegg_prompt = mAssetManager.get("music/smashgoldenegg_prompt.mp3", Sound.class);
			sgetmagic = mAssetManager.get("music/getmagic.mp3", Sound.class);
			swrong = mAssetManager.get("music/wrong.mp3", Sound.class);
			eggbroke = mAssetManager.get("music/egg_broke.m4a", Sound.class);
			sxiao = mAssetManager.get("music/litter.m4a", Sound.class);
			sgetstar = mAssetManager.get("music/getstar.mp3", Sound.class);
			sbeat = mAssetManager.get("music/beat.mp3", Sound.class);
			slihua = mAssetManager.get("music/lihua.mp3", Sound.class);
			
			popupaltas = mAssetManager.get("atlas/popupa.atlas", TextureAtlas.class);
			popup = popupaltas.findRegions("popup");
			popup_bg = popupaltas.findRegion("popup_bg");
			restar = popupaltas.findRegion("restar");
			
			medal = popupaltas.findRegions("medal");
			home = popupaltas.findRegion("home");
			// The three star fields are looked up under the region names shar1 to shar3; if the
			// atlas lacks a name, that field is null.
			star1 = popupaltas.findRegion("shar1");
			star2 = popupaltas.findRegion("shar2");
			star3 = popupaltas.findRegion("shar3");
		}
	}
	
	/**
	 * Holder for the ZhengTi letter activity. Its first two groups of fields are laid out exactly
	 * like those of the YunMu and ShengMu holders, since all three read the same shared files.
	 */
	public class AssetgetZhengTiSource {
		public final Sound sthis, sfind, snext,swrite,zhengti_prompt;

		public final TextureAtlas xueyixuepublic;
		public final TextureRegion xueyixue_bg,back, next, restar, 
		blackboard, translucent_bg, information_bg, prompt_bg ;
		public final Array<TextureAtlas.AtlasRegion> click, tiger1, tiger2;

		public final TextureAtlas zimuanim;
		public final Array<TextureAtlas.AtlasRegion> zimu_b,zimu_p,zimu_m,zimu_f,zimu_d,
				     zimu_t,zimu_n,zimu_l,zimu_g,zimu_k,zimu_h,zimu_j,zimu_q,zimu_x,
				     zimu_z,zimu_c,zimu_s,zimu_r,zimu_y,zimu_w,zimu_a,zimu_o,zimu_e,
				     zimu_i,zimu_u,zimu_v;

		public final TextureAtlas zhengtiresource;
		public final Array<TextureAtlas.AtlasRegion> ztcard,ztpic;

		/**
		 * Needs this, find, next, write, the ZhengTi prompt, both shared atlases and
		 * zhengtiresource loaded, or the first missing get throws.
		 */
		public AssetgetZhengTiSource() {
			sthis = mAssetManager.get("music/this.mp3", Sound.class);
			sfind = mAssetManager.get("music/find.mp3", Sound.class);
			snext = mAssetManager.get("music/next.mp3", Sound.class);
			swrite = mAssetManager.get("music/write.mp3", Sound.class);
			zhengti_prompt = mAssetManager.get("music/zhengti_prompt.mp3", Sound.class);

			xueyixuepublic = mAssetManager.get("atlas/xueyixuepublic.atlas", TextureAtlas.class);
			xueyixue_bg = xueyixuepublic.findRegion("xueyixue_bg");
			back = xueyixuepublic.findRegion("back");
			next = xueyixuepublic.findRegion("next");
			restar = xueyixuepublic.findRegion("restar");

			blackboard = xueyixuepublic.findRegion("blackboard");
			translucent_bg = xueyixuepublic.findRegion("translucent_bg");
			information_bg = xueyixuepublic.findRegion("information_bg");
			prompt_bg = xueyixuepublic.findRegion("prompt_bg");

			click = xueyixuepublic.findRegions("click");
			tiger1 = xueyixuepublic.findRegions("tiger1");
			tiger2 = xueyixuepublic.findRegions("tiger2");

			// One region array per letter, each holding that letter's animation frames in index
			// order; a letter with no regions gets an empty array.
			zimuanim = mAssetManager.get("atlas/zimuanim.atlas", TextureAtlas.class);
			zimu_b = zimuanim.findRegions("b");
			zimu_p = zimuanim.findRegions("p");
			zimu_m = zimuanim.findRegions("m");
			zimu_f = zimuanim.findRegions("f");
			zimu_d = zimuanim.findRegions("d");
			zimu_t = zimuanim.findRegions("t");
			zimu_n = zimuanim.findRegions("n");
			zimu_l = zimuanim.findRegions("l");
			zimu_g = zimuanim.findRegions("g");
			zimu_k = zimuanim.findRegions("k");
			zimu_h = zimuanim.findRegions("h");
			zimu_j = zimuanim.findRegions("j");
			zimu_q = zimuanim.findRegions("q");
			zimu_x = zimuanim.findRegions("x");
			zimu_z = zimuanim.findRegions("z");
			zimu_c = zimuanim.findRegions("c");
			zimu_s = zimuanim.findRegions("s");
			zimu_r = zimuanim.findRegions("r");
			zimu_y = zimuanim.findRegions("y");
			zimu_w = zimuanim.findRegions("w");
			zimu_a = zimuanim.findRegions("a");
			zimu_o = zimuanim.findRegions("o");
			zimu_e = zimuanim.findRegions("e");
			zimu_i = zimuanim.findRegions("i");
			zimu_u = zimuanim.findRegions("u");
			zimu_v = zimuanim.findRegions("v");

			// Section-specific atlas, giving the card and picture frame arrays that only this
			// activity uses.
			zhengtiresource = mAssetManager.get("atlas/zhengtiresource.atlas", TextureAtlas.class);
			ztcard = zhengtiresource.findRegions("ztcard");
			ztpic = zhengtiresource.findRegions("ztpic");
		}
	}

	/**
	 * Holder for the YunMu letter activity, differing from the other two letter holders only in
	 * its prompt sound and its yunmuresource card and picture arrays.
	 */
	public class AssetgetYunMuSource {
		public final Sound sthis, sfind,snext, swrite,yunmu_prompt;
		
		public final TextureAtlas xueyixuepublic;
		public final TextureRegion xueyixue_bg,back, next, restar, 
		blackboard, translucent_bg, information_bg, prompt_bg ;
		public final Array<TextureAtlas.AtlasRegion> click, tiger1, tiger2;
		
		public final TextureAtlas zimuanim;
		public final Array<TextureAtlas.AtlasRegion> zimu_b,zimu_p,zimu_m,zimu_f,zimu_d,
				     zimu_t,zimu_n,zimu_l,zimu_g,zimu_k,zimu_h,zimu_j,zimu_q,zimu_x,
				     zimu_z,zimu_c,zimu_s,zimu_r,zimu_y,zimu_w,zimu_a,zimu_o,zimu_e,
				     zimu_i,zimu_u,zimu_v;
		
		public final TextureAtlas yunmuresource;
		public final Array<TextureAtlas.AtlasRegion> ymcard,ympic;
		
		/**
		 * Valid only after updateToYunMuResourceEnd returns true; the shared sounds and atlases it
		 * reads are the same objects the other letter holders get.
		 */
		public AssetgetYunMuSource() {
			sthis = mAssetManager.get("music/this.mp3", Sound.class);
			sfind = mAssetManager.get("music/find.mp3", Sound.class);
			snext = mAssetManager.get("music/next.mp3", Sound.class);
			swrite = mAssetManager.get("music/write.mp3", Sound.class);
			yunmu_prompt = mAssetManager.get("music/yunmu_prompt.mp3", Sound.class);
			
			xueyixuepublic = mAssetManager.get("atlas/xueyixuepublic.atlas", TextureAtlas.class);
			xueyixue_bg = xueyixuepublic.findRegion("xueyixue_bg");
			back = xueyixuepublic.findRegion("back");
			next = xueyixuepublic.findRegion("next");
			restar = xueyixuepublic.findRegion("restar");
			
			blackboard = xueyixuepublic.findRegion("blackboard");
			translucent_bg = xueyixuepublic.findRegion("translucent_bg");
			information_bg = xueyixuepublic.findRegion("information_bg");
			prompt_bg = xueyixuepublic.findRegion("prompt_bg");
			
			click = xueyixuepublic.findRegions("click");
			tiger1 = xueyixuepublic.findRegions("tiger1");
			tiger2 = xueyixuepublic.findRegions("tiger2");
			
			zimuanim = mAssetManager.get("atlas/zimuanim.atlas", TextureAtlas.class);
			zimu_b = zimuanim.findRegions("b");
			zimu_p = zimuanim.findRegions("p");
			zimu_m = zimuanim.findRegions("m");
			zimu_f = zimuanim.findRegions("f");
			zimu_d = zimuanim.findRegions("d");
			zimu_t = zimuanim.findRegions("t");
			zimu_n = zimuanim.findRegions("n");
			zimu_l = zimuanim.findRegions("l");
			zimu_g = zimuanim.findRegions("g");
			zimu_k = zimuanim.findRegions("k");
			zimu_h = zimuanim.findRegions("h");
			zimu_j = zimuanim.findRegions("j");
			zimu_q = zimuanim.findRegions("q");
			zimu_x = zimuanim.findRegions("x");
			zimu_z = zimuanim.findRegions("z");
			zimu_c = zimuanim.findRegions("c");
			zimu_s = zimuanim.findRegions("s");
			zimu_r = zimuanim.findRegions("r");
			zimu_y = zimuanim.findRegions("y");
			zimu_w = zimuanim.findRegions("w");
			zimu_a = zimuanim.findRegions("a");
			zimu_o = zimuanim.findRegions("o");
			zimu_e = zimuanim.findRegions("e");
			zimu_i = zimuanim.findRegions("i");
			zimu_u = zimuanim.findRegions("u");
			zimu_v = zimuanim.findRegions("v");
			
			// The ymcard and ympic arrays are the only YunMu-specific images; everything above
			// comes from files shared with the other letter sections.
			yunmuresource = mAssetManager.get("atlas/yunmuresource.atlas", TextureAtlas.class);
			ymcard = yunmuresource.findRegions("ymcard");
			ympic = yunmuresource.findRegions("ympic");
		}
	}
	
	/**
	 * Holder for the ShengMu letter activity, built by genShengMuResource from the files
	 * initShengMuResource queues.
	 */
	public class AssetgetShengMuSource {
		public final Sound sthis, sfind, snext, swrite,shengmu_prompt;
		
		public final TextureAtlas xueyixuepublic;
		public final TextureRegion xueyixue_bg,back, next, restar, 
		blackboard, translucent_bg, information_bg, prompt_bg ;
		public final Array<TextureAtlas.AtlasRegion> click, tiger1, tiger2;
		
		public final TextureAtlas zimuanim;
		public final Array<TextureAtlas.AtlasRegion> zimu_b,zimu_p,zimu_m,zimu_f,zimu_d,
				     zimu_t,zimu_n,zimu_l,zimu_g,zimu_k,zimu_h,zimu_j,zimu_q,zimu_x,
				     zimu_z,zimu_c,zimu_s,zimu_r,zimu_y,zimu_w,zimu_a,zimu_o,zimu_e,
				     zimu_i,zimu_u,zimu_v;

		public final TextureAtlas shengmuresource;
		public final Array<TextureAtlas.AtlasRegion> smcard,smpic;
		
		/**
		 * Each get needs its file loaded; calling this before updateToShengMuResourceEnd returns
		 * true throws on the first file still pending.
		 */
		public AssetgetShengMuSource() {
			sthis = mAssetManager.get("music/this.mp3", Sound.class);
			sfind = mAssetManager.get("music/find.mp3", Sound.class);
			snext = mAssetManager.get("music/next.mp3", Sound.class);
			swrite = mAssetManager.get("music/write.mp3", Sound.class);
			shengmu_prompt = mAssetManager.get("music/shengmu_prompt.mp3", Sound.class);
			
			xueyixuepublic = mAssetManager.get("atlas/xueyixuepublic.atlas", TextureAtlas.class);
			xueyixue_bg = xueyixuepublic.findRegion("xueyixue_bg");
			back = xueyixuepublic.findRegion("back");
			next = xueyixuepublic.findRegion("next");
			restar = xueyixuepublic.findRegion("restar");
			
			blackboard = xueyixuepublic.findRegion("blackboard");
			translucent_bg = xueyixuepublic.findRegion("translucent_bg");
			information_bg = xueyixuepublic.findRegion("information_bg");
			prompt_bg = xueyixuepublic.findRegion("prompt_bg");
			
			click = xueyixuepublic.findRegions("click");
			tiger1 = xueyixuepublic.findRegions("tiger1");
			tiger2 = xueyixuepublic.findRegions("tiger2");
			
			zimuanim = mAssetManager.get("atlas/zimuanim.atlas", TextureAtlas.class);
			zimu_b = zimuanim.findRegions("b");
			zimu_p = zimuanim.findRegions("p");
			zimu_m = zimuanim.findRegions("m");
			zimu_f = zimuanim.findRegions("f");
			zimu_d = zimuanim.findRegions("d");
			zimu_t = zimuanim.findRegions("t");
			zimu_n = zimuanim.findRegions("n");
			zimu_l = zimuanim.findRegions("l");
			zimu_g = zimuanim.findRegions("g");
			zimu_k = zimuanim.findRegions("k");
			zimu_h = zimuanim.findRegions("h");
			zimu_j = zimuanim.findRegions("j");
			zimu_q = zimuanim.findRegions("q");
			zimu_x = zimuanim.findRegions("x");
			zimu_z = zimuanim.findRegions("z");
			zimu_c = zimuanim.findRegions("c");
			zimu_s = zimuanim.findRegions("s");
			zimu_r = zimuanim.findRegions("r");
			zimu_y = zimuanim.findRegions("y");
			zimu_w = zimuanim.findRegions("w");
			zimu_a = zimuanim.findRegions("a");
			zimu_o = zimuanim.findRegions("o");
			zimu_e = zimuanim.findRegions("e");
			zimu_i = zimuanim.findRegions("i");
			zimu_u = zimuanim.findRegions("u");
			zimu_v = zimuanim.findRegions("v");
			
			// Last lookup, from the ShengMu-only atlas that also serves as the section's ready
			// marker.
			shengmuresource = mAssetManager.get("atlas/shengmuresource.atlas", TextureAtlas.class);
			smcard = shengmuresource.findRegions("smcard");
			smpic = shengmuresource.findRegions("smpic");
		}
	}
}
