/*
 * Holds the dropdown's text view and its checkable end icon. setChecked passes the checked state
 * straight to the icon button. wasPopupShowing is a public flag that outside code reads and
 * writes; nothing in this class does.
 */
package endicons;

import android.widget.AutoCompleteTextView;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Dropdown end icon of an exposed dropdown menu: the arrow is checked while the popup shows
 * (androidx.activity.JobRunnable kind 14).
 */
public final class DropdownIconDelegate {
    public final AutoCompleteTextView autoCompleteView;
    public final CheckableImageButton endIconView;
    public boolean wasPopupShowing;

    public DropdownIconDelegate(AutoCompleteTextView autoCompleteView, CheckableImageButton endIconView) {
        this.autoCompleteView = autoCompleteView;
        this.endIconView = endIconView;
    }

    /**
     * Forwards the state to the button and stores nothing here.
     */
    public void setChecked(boolean checked) {
        endIconView.setChecked(checked);
    }
}
