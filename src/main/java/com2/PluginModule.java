package com2;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * A module a plug-in needs: the id of another plug-in, which may be optional.
 */
@XStreamAlias("PluginModule")
public class PluginModule implements Serializable
{
	private String id;
	private boolean optional;
	
	public String getId()
	{
		return id;
	}
	
	public boolean isOptional()
	{
		return optional;
	}
	
	public boolean isSatisfiedBy(Plugin plugin)
	{
		return id.equals(plugin.getId());
	}
}
