// Stand-in for Cocos2d-x's GL view (org.cocos2dx.lib). The engine's renderer is not in this
// project: this view renders nothing; it keeps the text field and takes the key events handed to it.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.widget.EditText;

public class Cocos2dxGLSurfaceView extends SurfaceView {
    public static Activity mainActive;
    private EditText textField;

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextField(EditText textField) {
        this.textField = textField;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Back is swallowed with no effect, while Cocos2d-x hands the back and menu keys to its
     * renderer.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
