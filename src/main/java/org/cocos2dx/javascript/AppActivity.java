/*
 * Both static fields stay null until onCreate runs; a second onCreate, as after recreation,
 * replaces both with the new activity and a new TopOn.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity, which Android starts. It creates the game's one TopOn and keeps both where
 * Jsni reaches them.
 */
public class AppActivity extends Cocos2dxActivity {
    static AppActivity app;
    static TopOn topOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        topOn = new TopOn(this);
    }
}
