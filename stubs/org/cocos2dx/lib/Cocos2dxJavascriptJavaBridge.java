// Stand-in for the Cocos engine's JS bridge: there is no JS engine here, so a script is only logged,
// to show what reaches the game.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
        return 1;
    }
}
