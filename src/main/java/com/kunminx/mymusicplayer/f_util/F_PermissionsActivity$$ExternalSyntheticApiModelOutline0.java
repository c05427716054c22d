/*
 * Declares an empty abstract class that has no members.
 */
package com.kunminx.mymusicplayer.f_util;

public abstract class F_PermissionsActivity$$ExternalSyntheticApiModelOutline0 {
}
