/*
 * Single-method callback that receives the clicked View.
 */
package com.Brarotro.social.Interface;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view);
}
