/*
 * Callback that hands a clicked item's keyword to its listener.
 */
package com.kunminx.mymusicplayer.f_ui;

import androidx.annotation.NonNull;

public interface IOnItemClickListener {

    void onItemClick(@NonNull String keyword);
}
