/*
 * Drives a banner ad and a rewarded video ad for a libgdx activity. useCSJAd builds the container
 * view, starts the banner load and hands the game an ADListen. That listener turns each banner
 * call into a Message on myHandler, whose handleMessage then adds, removes or moves bannerView.
 * bannerView is set only once the ad SDK reports a successful render, so show requests before that
 * return early. Rewarded video goes through loadAd, where the load callback stores
 * mttRewardVideoAd and the cache callback sets mIsLoaded; both must have fired before either show
 * method plays the ad.
 */
package com.calvemex.baby.kown.pinyin;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.calvemex.baby.kown.pinyin.common.ADListen;

import java.util.ArrayList;
import java.util.List;

public class AdCSJ {
    /**
     * Log tag shared by the reward-video callbacks.
     */
    private static final String TAG = "RewardVideoActivity";
    //是否是模板广告

    private boolean mIsExpress = true;
    //是否加载
    private boolean mIsLoaded = false;
    private TTAdNative mTTAdNative;
    AndroidLauncher context;

    /**
     * Created in useCSJAd before initCSJAd runs, because initCSJAd and the load callbacks call
     * removeAllViews on it.
     */
    FrameLayout mBannerContainer;
    /**
     * The rendered banner, assigned in onRenderSuccess; it stays null until the first render
     * succeeds, and showBannerAd returns early while it is null.
     */
    View bannerView;
    /**
     * Collects each banner ad that has loaded, in load order.
     */
    private List<TTNativeExpressAd> mTTAdList;
    /**
     * Set by onRewardVideoAdLoad and cleared when the ad is shown; a show needs it to be non-null
     * and mIsLoaded to be true.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Built with the no-argument Handler constructor during construction, so it binds to the
     * Looper of the constructing thread (the activity's onCreate) and handles AdListen's messages
     * there.
     */
    AdHandler myHandler=new AdHandler();

    class AdHandler  extends Handler {
        public AdHandler(){

        }

        public AdHandler(Looper L){
            super(L);
        }

        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR2)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0x000002 bypasses the bundle; the messages AdListen sends keep the default
            // what of 0 and always carry an action string.
            if (msg.what==0x000002){
                System.out.println("remove baidu view");
                mBannerContainer.removeView(bannerView);
            }else {
                Bundle bundle = msg.getData();
                String what = bundle.getString("action");
                // Actions are matched with contains, not equals, and tested in the order
                // showAction, positionAction, chapingAction, so the first matching substring wins.
                if (what.contains("showAction")) {
                    //显示广告
                    if (bundle.getBoolean("isShow")) {
                        // getBoolean returns false when isShow is absent, so a showAction message
                        // without it hides the banner.
                        showBannerAd(true);
                    } else {
                        //移除广告
                        showBannerAd(false);
                    }
                } else if (what.contains("positionAction")) {
                    //设置广告位置
                    int x = bundle.getInt("x");
                    int y = bundle.getInt("y");
                    // x is scaled by xD and y by yD. Until they are assigned they are 0, so every
                    // position lands at 0,0.
                    bannerView.setX((int) (x * xD));
                    bannerView.setY((int) (y * yD));
                } else if (what.contains("chapingAction")) {
                    // showChaPing puts no x or y into the bundle, so getInt returns its default 0
                    // for both and the banner moves to 0,0.
                    int x = bundle.getInt("x");
                    int y = bundle.getInt("y");
                    x = (int) (x * xD);
                    y = (int) (y * xD);
                    bannerView.setX(x);
                    bannerView.setY(y);
                }
            }
        }
    }

    /**
     * Handed to the game in useCSJAd. Each banner method packs its arguments into a Bundle and
     * posts it, so the view work happens on myHandler's thread whichever thread calls it, while
     * the reward call moves to the UI thread with runOnUiThread.
     */
    ADListen AdListen =new ADListen() {
        @Override
        public void setBannerADSize(int width, int height) {

        }

        @Override
        public void setBannerADPostion(int x, int y) {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("action", "positionAction");
            bundle.putInt("x",x);
            bundle.putInt("y",y);
            msg.setData(bundle);
            myHandler.sendMessage(msg);
        }

        @Override
        public void showChaPing() {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("action", "chapingAction");
            msg.setData(bundle);
            myHandler.sendMessage(msg);
        }

        @Override
        public void showBannerAD(Boolean show) {
            Message msg=new Message();
            Bundle bundle=new Bundle();
            bundle.putString("action","showAction");
            bundle.putBoolean("isShow",show);
            msg.setData(bundle);
            myHandler.sendMessage(msg);
        }

        @Override
        public void showRewardVideoAds() {
            // The ad is shown only once it is both loaded and cached. Clearing the reference here,
            // on the calling thread, makes each loaded video play at most once, until the periodic
            // reload supplies a new one.
            if (mttRewardVideoAd != null && mIsLoaded) {
                // A final local is needed because the Runnable runs later and must keep the ad
                // after the field is cleared on the next line.
                final TTRewardVideoAd ad = mttRewardVideoAd;
                mttRewardVideoAd = null;
                context. runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.showRewardVideoAd(context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    }
                });
            }
        }
    };

    /**
     * Only stores the activity; useCSJAd must be called before any banner work, since it creates
     * the container and wires the listener.
     */
    public AdCSJ(AndroidLauncher adl){
        this.context=adl;

    }

    float xD;
    float yD;
    //initialize the CSJ banner ad
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void initCSJAd(){
        // Requests banners through a fresh TTAdNative with an ad count of 3 and a 350 by 55
        // express size, then keeps only the first ad returned. Rendering that ad fills bannerView
        // through the listener set in bindAdListener.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        mTTAdList = new ArrayList<>();

        // Clears any old banner before the new request.
        mBannerContainer.removeAllViews();
        ttAdNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId("938456203").setSupportDeepLink(true).setAdCount(3).setExpressViewAcceptedSize(350.0f,55).setImageAcceptedSize(640,320).build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.show(context,"load error : " + code + ", " + message);
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result leaves the container cleared and bannerView unchanged.
                if (list == null || list.size() == 0) {
                    return;
                }

                TTNativeExpressAd ad = list.get(0);
                mTTAdList.add(ad);
                // The interval is in milliseconds: 30 * 1000 = 30000, so the banner slides every
                // 30 seconds.
                ad.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render() so the render outcome reaches
                // onRenderSuccess or onRenderFail.
                bindAdListener(ad);
                // Marks the render start; both render callbacks log the elapsed milliseconds from
                // it.
                startTime = System.currentTimeMillis();
                ad.render();
            }
        });
    }
    //use CSJ banner advertise in libgdx
    void useCSJAd(){
        // The container must exist before initCSJAd, which clears it. It is laid over the game at
        // full screen width and one 6.4th of the height: on a 1920 by 1080 screen that is 1920 by
        // 169 (1080 / 6.4 = 168.75, rounded).
        mBannerContainer=new FrameLayout(context);
        PinyinGame game=context.game;
        initCSJAd();
        Point point=new Point();
        context.getWindowManager().getDefaultDisplay().getSize(point);
        context.addContentView(mBannerContainer, new ViewGroup.LayoutParams(point.x,Math.round(point.y/6.4f)));
        game.adlisten =AdListen;
    }

    //show the image ad , or stop
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR2)
    void showBannerAd(Boolean show){
        // Hiding removes bannerView only if it is a child. When it is not, the show==true test is
        // also skipped and the method ends unchanged. Showing returns early if the view is already
        // attached, so repeated shows never add it twice.
        System.out.println("showBannerAd flag "+show);
        if(bannerView==null){
            return;
        }
        if (show==false){
            int a=mBannerContainer.indexOfChild(bannerView);
            if (a>=0) {
                mBannerContainer.removeView(bannerView);
                System.out.println("remove ");
                return;
            }
        }
        if (show==true){
            int a=mBannerContainer.indexOfChild(bannerView);
            if (a>=0) {
                return;
            }
            Point point=new Point();
            context.getWindowManager().getDefaultDisplay().getSize(point);
            // The view is point.y wide and point.y / 6.4 high, then centred: on 1920 by 1080 it is
            // 1080 by 169, with x = 1920/2 - 1080/2 = 420.
            mBannerContainer.addView(bannerView,new ViewGroup.LayoutParams(point.y, Math.round(point.y/6.4f)));
            bannerView.setX(point.x/2-point.y/2);
            System.out.println("add ");
        }
    }

    /**
     * Shared by the banner and reward-video download listeners, so the downloading toast shows
     * once until the reward listener's onIdle resets the flag.
     */
    private boolean mHasShowDownloadActive = false;


    /**
     * Wires the render, click, dislike and download callbacks for one banner. On a successful
     * render the view replaces whatever the container held and becomes bannerView, but it is added
     * to the container only by showBannerAd(true).
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                TToast.show(context,"广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
                TToast.show(context, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                // Removing the old views first means showBannerAd's indexOfChild check only ever
                // finds the new banner.
                mBannerContainer.removeAllViews();
                bannerView=new View(context);
                bannerView=view;
            }
        });

        // false selects the SDK's default dislike popup instead of DislikeDialog.
        bindDislike(ad, false);
        // only download-type ads get a download listener
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    TToast.show(context,"下载中，点击暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(context,"下载暂停，点击继续", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(context,"下载失败，点击重新下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }
    /**
     * With customStyle it needs non-empty filter words, or it returns without setting any dislike
     * handling; otherwise the SDK's default callback is used. Either way, choosing a reason clears
     * the whole banner container.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    TToast.show(context,"点击 " + filterWord.getName());
//用户选择不喜欢原因后，移除广告展示
                    mBannerContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
//使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                TToast.show(context,"点击 " + value);
//用户选择不喜欢原因后，移除广告展示
                mBannerContainer.removeAllViews();
                if (enforce) {
                    TToast.show(context,"模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                TToast.show(context,"点击取消 ");
            }
            @Override
            public void onShow() {

            }
        });

    }

    /**
     * Called once in onCreate and then every 30 seconds by the launcher's task; each successful
     * load replaces mttRewardVideoAd.
     */
    public void loadRewardVideoAd() {
        loadAd("946525757", 2);
    }

    /**
     * Unlike the listener's version, this one clears the field inside the Runnable on the UI
     * thread, and when no cached ad is ready it shows a toast asking for a load first.
     */
    public void showRewardVideoAds() {
        if (mttRewardVideoAd != null && mIsLoaded) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mttRewardVideoAd.showRewardVideoAd(context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mttRewardVideoAd = null;
                }
            });
        } else {
            TToast.show(context, "请先加载广告");
        }
    }

    /**
     * Creates a new TTAdNative on each call. The express size of 500 by 500 is added only when
     * mIsExpress is true; both slot forms carry the same reward name and an amount of 3.
     */
    private void loadAd(final String codeId, int orientation) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        mTTAdNative.loadRewardVideoAd(mIsExpress ? new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setRewardName("金币")
                .setRewardAmount(3) //奖励的数量
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build()
                : new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setRewardName("金币")
                .setRewardAmount(3) //奖励的数量
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                TToast.show(context, message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                // Showing is allowed only from here on; having the ad object alone is not enough.
                mIsLoaded = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");

                // A newly loaded ad resets the flag, so it cannot be shown before its own video is
                // cached.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");

                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Re-arms the once-only downloading toast for both the banner and reward
                        // listeners.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            TToast.show(context, "下载中，点击下载区域暂停", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(context, "下载暂停，点击下载区域继续", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(context, "下载失败，点击下载区域重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(context, "下载完成，点击下载区域重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(context, "安装完成，点击下载区域打开", Toast.LENGTH_LONG);
                    }
                });
            }

        });
    }

    /**
     * Maps 0, 1 and 2 to their labels and every other value to the unknown label, each with the
     * type number appended.
     */
    private String getAdType(int type) {
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            default:
                return "未知类型+type=" + type;
        }

    }

    /**
     * Set when a banner starts rendering; it stays 0 until then.
     */
    private long startTime = 0;
}
