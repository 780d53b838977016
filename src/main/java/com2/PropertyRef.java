/*
 * Holds an owner scope, a name and an optional class name, which XStream writes as attributes of a
 * ResourceFile element. Equality and hashing both use all three fields. A static context string is
 * shared by every instance.
 */
package com2;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.io.Serializable;
import java.util.Objects;

@XStreamAlias("ResourceFile")
public class PropertyRef implements Serializable {
	@XStreamAsAttribute	private ScopeKind owner;
	@XStreamAsAttribute	private String name;
	@XStreamAsAttribute	private String className;
	
	static {
		// Runs once when the class is initialized, so getContext is non-null afterwards unless
		// setContext is later given null.
		if(getContext() == null)
			setContext("");
	}

	public PropertyRef(ScopeKind owner, String name) {
		this(owner, name, (String)null);
	}

	/**
	 * bundleClass must be non-null; its canonical name is stored, and that name is null for
	 * classes without one, such as anonymous classes.
	 */
	public PropertyRef(ScopeKind owner, String name, Class bundleClass) {
		this(owner, name, bundleClass.getCanonicalName());
	}

	public PropertyRef(ScopeKind owner, String name, String bundleClassName) {
		setOwner(owner);
		setName(name);
		setClassName(bundleClassName);
	}

	public ScopeKind getOwner() {
		return owner;
	}

	public void setOwner(ScopeKind owner) {
		this.owner = owner;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == null || !(obj instanceof PropertyRef)) return false;
		PropertyRef other = (PropertyRef)obj;
		if(other.owner != this.owner) return false;
		// Equality.areEqual is used for the two strings, so null name or class name fields can
		// still compare.
		if(!Equality.areEqual(other.name, this.name)) return false;
		if(!Equality.areEqual(other.className, this.className)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Objects.hash(owner, name, className);
	}

	public static void setContext(String context) {
		PropertyRef.context = context;
	}

	public static String getContext() {
		return context;
	}

	private static String context;
}
