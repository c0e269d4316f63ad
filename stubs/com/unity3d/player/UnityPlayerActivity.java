// A plain stand-in for the Unity engine's player activity, which is not rebuilt here:
// it shows one blank view standing for the game view, with no engine and no game loop.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.DalneVia.AtakStrike.R;

public class UnityPlayerActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View gameView = new View(this);
        gameView.setContentDescription(getString(R.string.game_view_content_description));
        setContentView(gameView);
    }
}
