// Stand-in for loading-button-android 1.x (br.com.simplepass, not served): CircularProgressButton, the members the app calls.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button that, while its work runs, is disabled and shows "…" in place of its text. */
public class CircularProgressButton extends AppCompatButton {
    private CharSequence idleText;
    private boolean idleEnabled;

    public CircularProgressButton(Context context) { super(context); }
    public CircularProgressButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** Shows the progress state; the text and enabled state come back with revertAnimation(). */
    public void startAnimation() {
        if (idleText != null) return;
        idleText = getText();
        idleEnabled = isEnabled();
        setEnabled(false);
        setText("\u2026");
    }

    public void revertAnimation() {
        if (idleText == null) return;
        setText(idleText);
        setEnabled(idleEnabled);
        idleText = null;
    }

    /** Ends the progress state; nothing else is held. */
    public void dispose() { revertAnimation(); }
}
