/*
 * Holds one library entry of a plugin for XStream serialisation: id, name, file, version and
 * checksum, all plain strings exposed through getters and setters.
 */
package com2;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("PluginLibrary")
public class PluginLibrary implements Serializable
{
	private String id;
	private String name;
	private String file;
	/**
	 * Free-form version text, unlike the structured PluginVersion used by the plugin itself.
	 */
	private String version;
	private String checksum;
	
	public PluginLibrary()
	{
		
	}
	
	public PluginLibrary(String id, String name, String file, String version, String checksum)
	{
		this.id = id;
		this.name = name;
		this.file = file;
		this.version = version;
		this.checksum = checksum;
	}
	
	public String getId()
	{
		return id;
	}
	
	public void setId(String id)
	{
		this.id = id;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getFile()
	{
		return file;
	}
	
	public void setFile(String file)
	{
		this.file = file;
	}
	
	public String getVersion()
	{
		return version;
	}
	
	public void setVersion(String version)
	{
		this.version = version;
	}
	
	public String getChecksum()
	{
		return checksum;
	}
	
	public void setChecksum(String checksum)
	{
		this.checksum = checksum;
	}
	
	@Override
	public String toString()
	{
		// Name and version separated by a space; null fields print as "null".
		return name + " " + version;
	}
}
