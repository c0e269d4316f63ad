/*
 * Starts the activity the package manager reports as the launcher, runs it through its setup
 * lifecycle with Robolectric, then checks its title, the fullscreen window flag and the
 * description on the view placed first in the content frame.
 */
package com.DalneVia.AtakStrike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{

    @Test
    public void launcherOpensTheGameScreen() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names the class only as a string, so it is loaded by reflection and
        // narrowed to Activity for the builder.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();

        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        int flags = activity.getWindow().getAttributes().flags;
        // Masking tests just the fullscreen bit, so other window flags do not matter.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(context.getString(R.string.game_view_content_description),
            content.getChildAt(0).getContentDescription().toString());
    }
}
