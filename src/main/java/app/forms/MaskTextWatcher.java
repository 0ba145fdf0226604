/*
 * Inserts a fixed mask's literal characters into text as it is typed. beforeTextChanged records
 * whether each edit removes characters, and afterTextChanged then adds the literal at the position
 * the text length points at, skipping deletions so separators can still be erased.
 */
package app.forms;

import android.text.Editable;
import android.text.TextWatcher;

public final class MaskTextWatcher implements TextWatcher {
    public boolean isApplyingChange = false;
    public boolean isDeleting = false;
    public final String mask;

    public MaskTextWatcher(String str) {
        this.mask = str;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Skips deletions, and also the watcher's own append or insert below, which would
        // otherwise re-enter this method.
        if (this.isApplyingChange || this.isDeleting) {
            return;
        }
        this.isApplyingChange = true;
        int length = editable.length();
        // Fill in the mask's literal characters ('#' marks an input slot)
        if (length > 0 && length < this.mask.length()) {
            if (this.mask.charAt(length) != '#') {
                editable.append(this.mask.charAt(length));
            } else if (this.mask.charAt(length - 1) != '#') {
                // With mask "##-##" and text "123", the '-' at index 2 was missed, so it is
                // inserted before the last character, giving "12-3".
                editable.insert(length - 1, this.mask, length - 1, length);
            }
        }
        this.isApplyingChange = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.isDeleting = i2 > i3;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
