/*
 * Builds and throws PluginWorldException with a two-part message. A [Problem] line is looked up
 * through ResourceUtils by error code and field, and an [Action] line by the same code with
 * _ACTION appended. Both lookups take the context from World's builder, so it must already be set.
 * A part whose lookup returns empty is left out, so the message can end up empty.
 */
package com.taobao.android.pluginworld.exception;

import android.text.TextUtils;

import com.taobao.android.pluginworld.World;
import com.taobao.android.pluginworld.util.ResourceUtils;

public class ExceptionMessage {
	public static String FIELD_EMPTY = "PWE_00001";
	
	public static String FIELD_PARAM_INVALID = "PWE_00002";
	
	public static String ACTION = "_ACTION";
	/**
	 * Null is the only failing case; empty strings or collections pass.
	 */
	public static void throwExceptionIfNull(Object obj, String field){
		if (obj == null){
			throw new PluginWorldException(getFieldEmptyExceptionMessage(field));
		}
	}
	
	/**
	 * The range is inclusive at both ends: with from 1 and to 10, the values 0 and 11 throw, while
	 * 1 and 10 pass.
	 */
	public static void throwExceptionIfNotInclude(int num, String field, int from, int to){
		if(num < from || num > to){
			throw new PluginWorldException(getParamInvalidNotIncludeExceptionMessage(field, from, to));
		}
	}
	
	public static String getFieldEmptyExceptionMessage(String field){
		StringBuilder message = new StringBuilder();
		String msg = ResourceUtils.getString(World.getBuilder().getContext(), FIELD_EMPTY, field);
		if(TextUtils.isEmpty(msg) == false){
			message.append("[Problem]:").append(msg);
		}
		String actionField = field;
		// These three fields share the action text looked up under "register", while any other
		// field looks up its own action text.
		if("context".equals(field) || "application".equals(field) || "activity".equals(field)){
			actionField = "register";
		}
		String action = ResourceUtils.getString(World.getBuilder().getContext(), FIELD_EMPTY + ACTION, actionField);
		if(TextUtils.isEmpty(action) == false){
			message.append("\n[Action]:").append(action);
		}
		return message.toString();
	}
	
	/**
	 * The bounds are appended only to the [Action] line, so they are lost if that lookup returns
	 * empty.
	 */
	public static String getParamInvalidNotIncludeExceptionMessage(String field, int from, int to){
		StringBuilder message = new StringBuilder();
		String msg = ResourceUtils.getString(World.getBuilder().getContext(), FIELD_PARAM_INVALID, field);
		if(TextUtils.isEmpty(msg) == false){
			message.append("[Problem]:").append(msg);
		}
		String action = ResourceUtils.getString(World.getBuilder().getContext(), FIELD_PARAM_INVALID + ACTION, field);
		if(TextUtils.isEmpty(action) == false){
			// For example, field "count" with from 1 and to 5 ends with "count should between 1
			// and 5".
			message.append("\n[Action]:").append(action).append(" ")
			.append(field).append(" should between ").append(from).append(" and ").append(to);
		}
		return message.toString();
	}
}
