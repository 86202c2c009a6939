/*
 * Reformats an edited field into space-separated groups after every change. It strips all spaces,
 * then puts them back after the 4th, 8th and 10th characters, so 15 digits become "1234 5678 90
 * 12345". Only afterTextChanged does any work.
 */
package com.calvefen.patternedtextwatcher;

import android.text.Editable;
import android.text.TextWatcher;

public class CccFormatTextWatcher implements TextWatcher {
    private static final int MAX_LENGTH = 23;
    private static final char SPACE = ' ';

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        StringBuilder sb = new StringBuilder(editable);
        // Scanning backwards means a deletion never shifts characters that are still to be
        // checked.
        for (int i = sb.length() - 1; i >= 0; i--) {
            if (SPACE == sb.charAt(i)) {
                sb.delete(i, i + 1);
            }
        }
        // Text of four characters or fewer gets no separator, so no trailing space follows "1234".
        if (sb.length() > 4) {
            for (int i = 4; i < sb.length(); i++) {
                if (i >= MAX_LENGTH) {
                    sb.delete(i, i + 1);
                }
                if (((i + 1) == 5) | ((i + 1) == 10) | ((i + 1) == 13)) {
                    sb.insert(i, SPACE);
                }
            }
        }
        // replace triggers this watcher again. The equality check makes that second pass a no-op
        // and stops the recursion.
        if (!editable.toString().equals(sb.toString())) {
            editable.replace(0, editable.length(), sb);
        }
    }
}
