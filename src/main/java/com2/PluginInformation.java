/*
 * Holds a plugin's descriptor for XStream serialisation: identity, enable flag, path, name,
 * description, version, and optional library and module lists. Every constructor chains to the
 * ten-argument one, passing null for the parts it does not take, and the five-argument one
 * supplies PluginVersion.DEFAULT as the version. Dependencies are kept as one comma-separated
 * string, with list views converted through Lists.split and Lists.join. The has and count methods
 * treat a null list the same as an empty one.
 */
package com2;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import m.ChartSegment;

@XStreamAlias("PluginInformation")
public class PluginInformation implements Serializable
{
	private String id;
	private String title;
	private String dependencies;
	private boolean enabled;
	private String path;
	private String name;
	private String description;
	
	private PluginVersion version;
	
	/**
	 * With XStreamImplicit, each list element is written as a direct child element, with no
	 * wrapping element for the list itself.
	 */
	@XStreamImplicit
	private List<PluginLibrary> libraries;
	
	@XStreamImplicit
	private List<PluginModule> modules;
	
	/**
	 * Leaves every reference field null and enabled false.
	 */
	public PluginInformation()
	{
		
	}
	
	public PluginInformation(String id, boolean enabled, String path, String name, String description)
	{
		// Takes the shared PluginVersion.DEFAULT instance itself, not a new version.
		this(id, null, null, enabled, path, name, description, PluginVersion.DEFAULT, null, null);
	}
	
	public PluginInformation(String id, boolean enabled, String path, String name, String description, PluginVersion version)
	{
		this(id, null, null, enabled, path, name, description, version, null, null);
	}
	
	public PluginInformation(String id, String title, String dependencies, boolean enabled, String path, String name, String description, PluginVersion version, List<PluginLibrary> libraries)
	{
		this(id, title, dependencies, enabled, path, name, description, version, libraries, null);
	}
	
	public PluginInformation(String id, String title, String dependencies, boolean enabled, String path, String name, String description, PluginVersion version, List<PluginLibrary> libraries, List<PluginModule> modules)
	{
		// The ordering flag is read before any field is set; when it is false,
		// ChartSegment.setLabels receives a five-element array of nulls.
		boolean ordered = DependencyOrder.isOrdered();
		
		this.id = id;
		this.title = title;
		this.dependencies = dependencies;
		this.enabled = enabled;
		this.path = path;
		this.name = name;
		this.description = description;
		this.version = version;
		this.libraries = libraries;
		this.modules = modules;
		
		if(!ordered)
		{
			ChartSegment.setLabels(new String[5]);
		}
	}
	
	public String getId()
	{
		return id;
	}
	
	public void setId(String id)
	{
		this.id = id;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public String getDependencies()
	{
		return dependencies;
	}
	
	public List<String> getDependencyList()
	{
		// Arrays.asList gives a fixed-size list, so add or remove on the result throws
		// UnsupportedOperationException.
		return Arrays.asList(Lists.split(dependencies, ","));
	}
	
	public void setDependencies(String dependencies)
	{
		this.dependencies = dependencies;
	}
	
	public void setDependencyList(List<String> dependencies)
	{
		// A null list throws NullPointerException at toArray.
		this.dependencies = Lists.join(dependencies.toArray(new String[0]), ",");
	}
	
	public boolean isEnabled()
	{
		return enabled;
	}
	
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
	
	public String getPath()
	{
		return path;
	}
	
	public void setPath(String path)
	{
		this.path = path;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public void setDescription(String description)
	{
		this.description = description;
	}
	
	public PluginVersion getVersion()
	{
		return version;
	}
	
	public void setVersion(PluginVersion version)
	{
		this.version = version;
	}
	
	public List<PluginLibrary> getLibraries()
	{
		return libraries;
	}
	
	public void setLibraries(List<PluginLibrary> libraries)
	{
		this.libraries = libraries;
	}
	
	/**
	 * False for both a null and an empty list.
	 */
	public boolean hasLibraries()
	{
		boolean hasLibraries = false;
		
		if(libraries != null)
		{
			if(libraries.size() > 0)
				hasLibraries = true;
		}
		
		return hasLibraries;
	}
	
	/**
	 * Zero for a null list, otherwise the list size.
	 */
	public int countLibraries()
	{
		int numLibraries = 0;
		
		if(libraries != null)
		{
			if(libraries.size() > 0)
				numLibraries = libraries.size();
		}
		
		return numLibraries;
	}
	
	public List<PluginModule> getModules()
	{
		return modules;
	}
	
	public void setModules(List<PluginModule> modules)
	{
		this.modules = modules;
	}
	
	public boolean hasModules()
	{
		boolean hasModules = false;
		
		if(modules != null)
		{
			if(modules.size() > 0)
				hasModules = true;
		}
		
		return hasModules;
	}
	
	public int countModules()
	{
		int numModules = 0;
		
		if(modules != null)
		{
			if(modules.size() > 0)
				numModules = modules.size();
		}
		
		return numModules;
	}
	
	@Override
	public String toString()
	{
		// Name and version joined by a space, e.g. "Charts 1.2.3"; a null name or version prints
		// as "null".
		return name + " " + version;
	}
}
