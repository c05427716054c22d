/*
 * Preference operation group with no members of its own, built by Preferences on the shared
 * settings and editor.
 */
package com.kunminx.mymusicplayer.b_dao;

import android.content.SharedPreferences;

public class OpSetting extends AbstractOp {


	///////////////////////////////////////////////////////////////////////////
	// 构造函数
	///////////////////////////////////////////////////////////////////////////

	public OpSetting(SharedPreferences settings, SharedPreferences.Editor editor) {
		super(settings, editor);
	}
}
