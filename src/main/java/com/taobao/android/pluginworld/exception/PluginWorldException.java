/*
 * Unchecked exception for this library's errors; its four constructors pass the message and cause
 * straight to RuntimeException, so callers need not declare it.
 */
package com.taobao.android.pluginworld.exception;

public class PluginWorldException extends RuntimeException{
	private static final long serialVersionUID = -62131495134523L;

	public PluginWorldException(String msg){
		super(msg);
	}
	
	public PluginWorldException(String msg, Throwable t){
		super(msg, t);
	}
	
	public PluginWorldException(){
		super();
	}
	
	public PluginWorldException(Throwable t){
		super(t);
	}
}
