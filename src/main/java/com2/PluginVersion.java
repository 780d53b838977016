/*
 * Represents a major.minor version with an optional build number, serialised by XStream as
 * attributes, and orders versions against each other. The newer and older tests compare major,
 * then minor, then build, and at equal major and minor a version with a build ranks above one
 * without. isSameAs and both OrEqual variants match the build through Equality.areEqual.
 */
package com2;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.io.Serializable;

@XStreamAlias("PluginVersion")
public class PluginVersion implements Serializable
{
	/**
	 * Shared 1.0.0 instance; its setters would change it for every user, including the no-argument
	 * constructor, which copies it.
	 */
	public static final PluginVersion DEFAULT = new PluginVersion(1, 0, 0);
	
	@XStreamAsAttribute
	private int major;
	
	@XStreamAsAttribute
	private int minor;
	
	/**
	 * Null means no build number; toString then omits the third part.
	 */
	@XStreamAsAttribute
	private Integer build;
	
	public PluginVersion()
	{
		major = DEFAULT.major;
		minor = DEFAULT.minor;
		build = DEFAULT.build;
	}
	
	public PluginVersion(int major, int minor)
	{
		this.major = major;
		this.minor = minor;
		build = null;
	}
	
	public PluginVersion(int major, int minor, Integer build)
	{
		this.major = major;
		this.minor = minor;
		this.build = build;
	}
	
	public int getMajor()
	{
		return this.major;
	}
	
	public void setMajor(int major)
	{
		this.major = major;
	}
	
	public int getMinor()
	{
		return this.minor;
	}
	
	public void setMinor(int minor)
	{
		this.minor = minor;
	}
	
	public Integer getBuild()
	{
		return this.build;
	}
	
	public void setBuild(Integer build)
	{
		this.build = build;
	}
	
	public boolean isNewerThan(PluginVersion version)
	{
		boolean isNewer = false;
		
		// E.g. 1.2.5 is newer than 1.2 and than 1.2.4, 2.0 is newer than 1.9.9, and 1.2 is not
		// newer than 1.2.0. A null argument throws NullPointerException.
		if((major > version.major) || 
		   ((major == version.major) && 
		    (minor > version.minor)) ||
		   ((major == version.major) &&
		    (minor == version.minor) &&
		    (build != null && version.build == null)) ||
		   ((major == version.major) &&
		    (minor == version.minor) &&
		    (build != null && version.build != null) &&
		    (build > version.build)))
		{
			isNewer = true;
		}

		return isNewer;
	}
	
	public boolean isNewerOrEqualTo(PluginVersion version)
	{
		return (this.isSameAs(version) || this.isNewerThan(version));
	}
	
	public boolean isOlderThan(PluginVersion version)
	{
		boolean isOlder = false;
		
		if((version.major > major) || 
		   ((version.major == major) && 
		    (version.minor > minor)) ||
		   ((version.major == major) &&
		    (version.minor == minor) &&
		    (version.build != null && build == null)) ||
		   ((version.major == major) &&
		    (version.minor == minor) && 
		    (version.build != null && build != null) &&
		    (version.build > build)))
		{
			isOlder = true;
		}
		
		return isOlder;
	}
	
	public boolean isOlderOrEqualTo(PluginVersion version)
	{
		return (this.isSameAs(version) || this.isOlderThan(version));
	}
	
	public boolean isSameAs(PluginVersion version)
	{
		return (version.major == this.major &&
		   		version.minor == this.minor &&
		   		Equality.areEqual(version.build, this.build));
	}
	
	/** Of the same major version. */
	public boolean isCompatibleWith(PluginVersion version)
	{
		// Only majors are compared, so 2.5 is compatible with 2.0.3.
		return major == version.major;
	}
	
	@Override
	public String toString()
	{
		// Gives "1.2" without a build and "1.2.3" with one.
		return "" + major + "." + minor + (build != null ? ("." + build) : "");
	}
}
