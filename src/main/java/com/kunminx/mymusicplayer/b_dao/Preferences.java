/*
 * Process-wide preference store. getIns lazily creates a single Preferences object, and initOps
 * hands its settings and editor to OpSetting and OpOnline, so all three share one file and one
 * editor. Each put method writes one key and applies it at once. Each get method reads with a
 * default: 0 for the two indexes and true for the first-run flag.
 */
package com.kunminx.mymusicplayer.b_dao;

import android.content.Context;

public class Preferences extends AbstractPreference {


	/**
	 * volatile lets the double-checked creation in getIns publish a fully built object to other
	 * threads.
	 */
	public static volatile Preferences INSTANCE;

	public OpSetting opSetting;
	public OpOnline opOnline;


	///////////////////////////////////////////////////////////////////////////
	// 构造函数
	///////////////////////////////////////////////////////////////////////////

	public Preferences(Context context){
		super(context);
		initOps();
	}

	//初始化子操作块
	public final void initOps() {
		opSetting = new OpSetting(mSettings, mEditor);
		opOnline = new OpOnline(mSettings, mEditor);
	}

	/**
	 * Only the first call's context is used to open the file; later calls return the same instance
	 * whatever context they pass.
	 */
	public static Preferences getIns(Context context) {
		if (INSTANCE == null) {
			synchronized (Preferences.class) {
				if (INSTANCE == null) {
					INSTANCE = new Preferences(context);
				}
			}
		}
		return INSTANCE;
	}

	///////////////////////////////////////////////////////////////////////////
	// App
	///////////////////////////////////////////////////////////////////////////

	private static final String KEY_INDEX = "key_index";
	/**
	 * Writes KEY_FEED_INDEX, which getFeedIndex reads. Every put is applied at once.
	 */
	public void putFeedIndex(int index){
		mEditor.putInt(KEY_FEED_INDEX,index);
		save();
	}

	public int getIndex(){
		return mSettings.getInt(KEY_INDEX,0);
	}

	public void putIndex(int index){
		mEditor.putInt(KEY_INDEX,index);
		save();
	}

	private static final String KEY_FEED_INDEX = "key_feed_index";
	public int getFeedIndex(){
		return mSettings.getInt(KEY_FEED_INDEX,0);
	}
	
	private static final String KEY_IS_FIRST = "key_is_first";
	public void putIsFirst(boolean isFirst){
		mEditor.putBoolean(KEY_IS_FIRST,isFirst);
		save();
	}
	
	/**
	 * Returns true until putIsFirst stores a value.
	 */
	public boolean getIsFirst(){
		return mSettings.getBoolean(KEY_IS_FIRST,true);
	}

}
