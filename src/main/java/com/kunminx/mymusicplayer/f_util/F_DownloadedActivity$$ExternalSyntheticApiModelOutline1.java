/*
 * Empty abstract class with no members; nothing in these files refers to it.
 */
package com.kunminx.mymusicplayer.f_util;

public abstract class F_DownloadedActivity$$ExternalSyntheticApiModelOutline1 {
}
