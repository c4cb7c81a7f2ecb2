/*
 * Persists game values in one private SharedPreferences file named by p_name, using MyActivity.am
 * as the Context on every call, so that field must be set before any method here runs. Typed
 * getters return a default when a key is absent, and each setter opens an editor and commits at
 * once. The record helpers store an indexed series as separate int entries whose keys are the base
 * key with the index appended.
 */
package Fish.Tool;

import Fish.Game.Work.MyActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class ALUtilRecord {

	/**
	 * Every method reads and writes this one file, so keys from all callers share one namespace.
	 */
	private static final String p_name="hungryshark1";

	
	
	
	/** 从SharedPreferences取得布尔值(指定文件名) **/
	public static boolean getPreferencesBoolean(String key) {
		// A missing key reads as false.
		SharedPreferences sharedPreferences = MyActivity.am.getSharedPreferences(p_name,
				Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(key, false);
	}

	/** 从SharedPreferences取得整型(指定文件名) **/
	public static int getPreferencesInt(String key) {
		SharedPreferences sharedPreferences = MyActivity.am.getSharedPreferences(p_name,
				Context.MODE_PRIVATE);
		return sharedPreferences.getInt(key, 0);
	}

	/** 从SharedPreferences取得长整型(指定文件名) **/
	public static long getPreferencesLong(String key) {
		SharedPreferences sharedPreferences = MyActivity.am.getSharedPreferences(p_name,
				Context.MODE_PRIVATE);
		return sharedPreferences.getLong(key, 0);
	}

	/** 从SharedPreferences取得字符串(指定文件名) **/
	public static String getPreferencesString(String key) {
		SharedPreferences sharedPreferences = MyActivity.am.getSharedPreferences(p_name,
				Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, "");
	}

	/** 存入SharedPreferences值(指定文件名) **/
	public static void setPreferences(boolean value, String key) {
		// Argument order differs by overload: the boolean and long versions take the value first,
		// the int and String versions take the key first.
		SharedPreferences sharedPreferences = MyActivity.am.getSharedPreferences(p_name,
				Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();// 获取编辑器
		editor.putBoolean(key, value);
		// commit writes before returning, so a following read through any method here sees the new
		// value.
		editor.commit();// 提交修改
	}

	/** 存入SharedPreferences值(指定文件名) **/
	public static void setPreferences(long value, String key) {
		SharedPreferences sharedPreferences = MyActivity.am.getSharedPreferences(p_name,
				Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();// 获取编辑器
		editor.putLong(key, value);
		editor.commit();// 提交修改
	}

	/** 存入SharedPreferences值(指定文件名) **/
	public static void setPreferences(String key, int value) {
		SharedPreferences sharedPreferences = MyActivity.am.getSharedPreferences(p_name,
				Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();// 获取编辑器
		editor.putInt(key, value);
		editor.commit();// 提交修改
	}

	/** 存入SharedPreferences值(指定文件名) **/
	public static void setPreferences(String key, String value) {
		SharedPreferences sharedPreferences = MyActivity.am.getSharedPreferences(p_name,
				Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();// 获取编辑器
		editor.putString(key, value);
		editor.commit();// 提交修改
	}
	
	
	/**
	 * Stores score under key followed by the index; for example, key "game" and index 3 write
	 * entry "game3", which getmyrecord reads back.
	 */
	public static void setmyrecord(String key, int index, int score) {
		
		SharedPreferences sharedPreferences = MyActivity.am.getSharedPreferences(p_name,
				Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();// 获取编辑器
		editor.putInt(key+index, score);
		editor.commit();// 提交修改

	}
	
	/**
	 * Returns count entries read from keys key+0 through key+(count-1), with 0 for any never
	 * written; count 0 gives an empty array and a negative count throws.
	 */
	public static int[] getmyrecord(String key, int count) {
		
		int[] record=new int[count];
		
		SharedPreferences sharedPreferences = MyActivity.am.getSharedPreferences(p_name,
				Context.MODE_PRIVATE);
		
		for(int i=0;i<count;i++){
			record[i] = sharedPreferences.getInt(key+i, 0);
		}
		
		return record;

	}
	
	/**
	 * All count entries go into one commit. score must hold at least count items, or the loop
	 * throws before anything is written.
	 */
	public static void setmyrecord(String key, int[] score, int count) {
		
		SharedPreferences sharedPreferences = MyActivity.am.getSharedPreferences(p_name,
				Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();// 获取编辑器
		for(int i=0;i<count;i++){
			editor.putInt(key+i, score[i]);
		}
		editor.commit();// 提交修改

	}
	
	

}
