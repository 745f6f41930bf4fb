/*
 * Launches the app's launcher activity against the NewsServerRule server loaded from the data file
 * named by start.data, and follows it screen by screen. After each screen settles it prints the
 * visible texts and renders the window to target/start-N.png at 1080×1920; native graphics mode
 * makes the bitmap hold real pixels. The consent dialog is screen 1 and is accepted unless
 * start.agree is false. Screens 2 to 4 are whatever activity the previous one started.
 * enterFromGuide is shared with StartFlowTest.
 */
package com.neusoft.app.xjsdaily.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.app.xjsdaily.phone.activity.ActivityWelcome;
import com.neusoft.app.xjsdaily.phone.activity.MainActivity;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.NewsServerRule;

import static server.NewsServerRule.settle;

/**
 * The start command (README): the server stand-in with its data file, the app pointed at it, the
 * launcher activity launched; prints what each screen shows and writes target/start-N.png.
 * Run with: mvn -q test -Dtest=Start [-Dstart.data=stubs/server/data.json] [-Dstart.agree=false]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Rule
    public NewsServerRule server = new NewsServerRule(Paths.get(System.getProperty("start.data", "stubs/server/data.json")));

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the work started by setup time to run before the latest dialog is read.
        settle(1);
        Dialog consent = ShadowDialog.getLatestDialog();
        // Without a showing dialog, screen 1 is skipped and the loop starts from whatever the
        // launcher started.
        if (consent != null && consent.isShowing()) {
            show("consent", consent.getWindow().getDecorView(), 1);
            // start.agree=false stops the run at the consent screen, after its capture.
            if (!Boolean.parseBoolean(System.getProperty("start.agree", "true"))) {
                return;
            }
            consent.findViewById(R.id.okBtn).performClick();
            settle(1);
        }
        // The splash ad, then after its countdown the welcome guide of a new install, whose last
        // page's button opens the tabs.
        for (int screen = 2; screen <= 4; screen++) {
            // Each screen is the activity the previous one started; when none was started the run
            // ends early.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The started intent is turned into a real activity of its named class, with the
            // intent passed so its extras arrive.
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            // Screen 2 gets one settle unit before capture, later screens two.
            settle(screen == 2 ? 1 : 2);
            show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), screen);
            if (activity instanceof ActivityWelcome) {
                enterFromGuide(activity);
            }
            // Timed navigation, such as the splash countdown, gets time to start the next activity
            // before the loop reads it.
            settle(5);
        }
    }

    /** Turns the welcome guide to its last page and taps 立即体验 there. */
    static void enterFromGuide(Activity welcome) throws InterruptedException {
        Banner<?, ?> pages = welcome.findViewById(R.id.guide_wel_pg);
        // With infinite loop on, the Banner's item index is shifted by one, so for 3 pages the
        // last real page is item 3, and without the loop item 2; no smooth scroll.
        pages.setCurrentItem(pages.getRealCount() - 1 + (pages.isInfiniteLoop() ? 1 : 0), false);
        settle(1);
        View enter = null;
        // Searches the whole window's touchables for a visible goto_main button; if several match,
        // the last one found is clicked.
        for (View button : pages.getRootView().getTouchables()) {
            if (button.getId() == R.id.goto_main && button.getVisibility() == View.VISIBLE) {
                enter = button;
            }
        }
        enter.performClick();
    }

    private static void show(String name, View root, int screen) throws Exception {
        System.out.println("== screen " + screen + ": " + name);
        printTexts(root);
        // Measures and lays out at exactly 1080×1920, so the capture does not depend on the screen
        // size Robolectric set up.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/start-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + png + ")");
    }

    /**
     * Depth-first over visible views; a hidden group's children are skipped entirely, and only
     * non-empty TextView texts are printed, which includes buttons.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
