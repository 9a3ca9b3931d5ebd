/*
 * Bridges calls from the libGDX game to Android. bindCallBack fills the game's backCallback with
 * handlers that open store pages, a web page or text dialogs. Back-press exits and more-games
 * store requests go through the Handler field. That Handler turns message codes into actions on
 * the thread whose Looper it was bound to. Each of the agreement, privacy and feedback dialogs is
 * built on a fresh thread that prepares its own Looper, and the two text dialogs end that Looper
 * through the shared dismiss listener.
 */
package com.calvemex.baby.kown.pinyin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvemex.baby.kown.pinyin.common.AbstractBaseGame;
import com.calvemex.baby.kown.pinyin.common.GdxToAndroidHanderCallback;

public class GdxToAndroidHandle {

    /**
     * The launcher activity. It is the Context for every intent, toast and dialog here, and it
     * also supplies exit() and the window manager.
     */
    AndroidLauncher context;


    /**
     * Store ids for the more-games list. The handler reads entry moregameid when it gets message
     * code moregameid + 2, so a package's position in this array is the game id the caller passes.
     */
    String[] package_names = {
            "com.calvemex.baby.study.chinese.character",

            "com.calvemex.baby.study.fruits",

            "com.calvemex.baby.kown.english",

            "com.calvemex.babykowns.englishalphabet",

            "com.student.oclass",

            "com.calvemex.matc",

            "com.calvemex.ertong.pinying",

            "com.example.babykownchinesecharacter",

            "com.calvemex.logical",

            "com.xiao.xiadan.game.android",
    };

    /**
     * Ends the Looper of the thread that showed the dialog, so that thread finishes once the dialog
     * is dismissed.
     */
    private final DialogInterface.OnDismissListener endDialogThread = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface d) {
            // Relies on dismiss callbacks arriving on the thread that created the dialog, so
            // myLooper() is that dialog thread's own Looper rather than the main one.
            Looper.myLooper().quit();
        }
    };

    public GdxToAndroidHandle(AndroidLauncher androidLauncher) {
        this.context = androidLauncher;
    }

    /**
     * Must be called before the game invokes backCallback. The store and web callbacks start
     * activities directly from the calling thread. Exit and more-games go through the Handler, and
     * each dialog gets its own Looper thread.
     */
    public void bindCallBack(AbstractBaseGame abstractBaseGame) {
        abstractBaseGame.backCallback = new GdxToAndroidHanderCallback() {

            @Override
            public void vip() {
                // Opens the store's detail page for a fixed package. Any exception from
                // startActivity, such as no app handling market: links, is caught and shown as a
                // short toast saying no app store is installed.
                try {
                    Uri uri = Uri.parse("market://details?id=com.calvemex.babykowns.englishalphabet");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void vip2() {
                // Same pattern as vip(), with a different package id.
                try {
                    Uri uri = Uri.parse("market://details?id=com.calvemex.ertong.pinying");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void vip3() {
                // Same pattern as vip(), with a different package id.
                try {
                    Uri uri = Uri.parse("market://details?id=com.calvemex.matc");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void sendMoreGameHander(int moregameid) {
                // Offset by 2 so that what values 0 and 1 stay free. What 1 means exit, so
                // moregameid must be 0 or more and less than package_names.length, or the handler
                // indexes out of range.
                handle.sendEmptyMessage(moregameid + 2);
            }

            @Override
            public void sendBackPressHander() {
                // Code 1 is the exit code; handleMessage answers it with context.exit().
                handle.sendEmptyMessage(1);
            }

            @Override
            public void parentCenter() {
                // Opens a fixed web page through a plain VIEW intent, handled by whichever app
                // claims that address.
                Intent i = new Intent();
                i.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://Z8bMGw.wef2.top/mall/mashup?page_id=1&app_key=YOUR_APP_KEY&is_send=1");
                i.setData(content_url);
                context.startActivity(i);
            }

            @Override
            public void well() {
                // Same pattern as vip(), but it points at this app's own store page.
                try {
                    Uri uri = Uri.parse("market://details?id=com.calvemex.baby.kown.pinyin");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void useragreement() {
                // The dialog is built on a new thread with its own Looper, so this can be called
                // from the GL thread. Looper.loop() returns once the dialog is dismissed, which
                // ends the thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        showUseragreementDialog();
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void privacy() {
                // Same thread-and-Looper arrangement as useragreement(); the thread ends when the
                // privacy dialog is dismissed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        showPrivacyDialog();
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void feedback() {
                // This thread keeps its Looper: before Android 11 the thank-you toast shown after the
                // dialog closes is handled by it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        showfeedback();
                        Looper.loop();
                    }
                }).start();
            }
        };
    }

    /**
     * Runs on the Looper thread from useragreement(). It fills the shared agreement/privacy layout
     * with the agreement title and text and shows it. It then resizes the window to two thirds of
     * the screen width and the full height minus 50 pixels.
     */
    private void showUseragreementDialog() {
        //自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi_yinsi_style, null);

        final TextView tv_content = view.findViewById(R.id.tv_content);
        final TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(context.getString(R.string.title_useragreement));
        tv_content.setText(context.getString(R.string.useragreement_content));
        final Dialog dialog = new AlertDialog.Builder(context, R.style.AlertDialog).setView(view).show();

        //依据屏幕更改dialog大小
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Example: a 1920x1080 screen gives a 1280x1030 window; integer division drops any
        // fraction of the width.
        lp.width=width*2/3;
        lp.height=height-50;
        dialog.getWindow().setAttributes(lp);

        // A transparent window background means only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Taps outside do not close the dialog, so OK or the back key is the way out.
        dialog.setCanceledOnTouchOutside(false);
        // Dismissal, whether from OK or back, quits this thread's Looper, so loop() returns and
        // the thread ends.
        dialog.setOnDismissListener(endDialogThread);
        // The cancel button and the bottom text area are hidden, leaving OK as the only control.
        Button positive = view.findViewById(R.id.tv_cancle);
        positive.setVisibility(View.GONE);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also dismisses, so endDialogThread fires.
                dialog.cancel();
            }
        });

        LinearLayout bottom_tx = view.findViewById(R.id.bottom_tx);
        bottom_tx.setVisibility(View.GONE);
    }

    /**
     * Same as showUseragreementDialog but with the privacy title and text. Sizing, dismissal and
     * hidden views match it, so a change to the shared layout affects both dialogs.
     */
    private void showPrivacyDialog() {
        //自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi_yinsi_style, null);

        final TextView tv_content = view.findViewById(R.id.tv_content);

        final TextView tv_title = view.findViewById(R.id.tv_title);

        tv_title.setText(context.getString(R.string.title_privacy));
        tv_content.setText(context.getString(R.string.privacy_content));
        final Dialog dialog = new AlertDialog.Builder(context, R.style.AlertDialog).setView(view).show();
        //依据屏幕更改dialog大小
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width=width*2/3;
        lp.height=height-50;
        dialog.getWindow().setAttributes(lp);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(endDialogThread);


        Button positive = view.findViewById(R.id.tv_cancle);
        positive.setVisibility(View.GONE);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        LinearLayout bottom_tx = view.findViewById(R.id.bottom_tx);
        bottom_tx.setVisibility(View.GONE);
    }

    /**
     * Shows the feedback layout at a fixed 1200x900 pixels whatever the screen size. No dismiss
     * listener is set here, so nothing quits the Looper of the thread from feedback().
     */
    private void showfeedback() {
        View view = LayoutInflater.from(context).inflate(R.layout.feedbackdialog, null);

        final Dialog dialog = new AlertDialog.Builder(context,R.style.AlertDialog).setView(view).show();


        WindowManager.LayoutParams lp=dialog.getWindow().getAttributes();
        lp.width=1200;
        lp.height=900;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.but_feedback).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Closes the dialog first, then shows the thank-you toast from this same Looper
                // thread.
                dialog.cancel();
                Toast.makeText(context,"感谢您的反馈,我们会尽快处理您的意见。",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs this object, and handleMessage runs there. Code 1 exits, codes of 2 and above
     * open package_names[what - 2], and 0 or negative codes are ignored.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                System.out.println("M  builddialog");
                context.exit();
            } else {
                if (msg.what >= 2) {
                    System.out.println("display more");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Example: sendMoreGameHander(3) sends 5, which opens the store page for
                    // package_names[3].
                    intent.setData(Uri.parse("market://details?id=" + package_names[msg.what - 2]));
                    try {
                        // Only ActivityNotFoundException is caught, and it is shown as the
                        // no-store toast.
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }
        }

    };

}
