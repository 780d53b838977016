/*
 * Keeps an ordered list of PropertyRef entries, which XStream writes as direct children of a
 * ResourceList element with no wrapping collection element.
 */
package com2;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XStreamAlias("ResourceList")
public class ResourceList implements Serializable {
	@XStreamImplicit private List<PropertyRef> resources;
	public ResourceList() {
		resources = new ArrayList<PropertyRef>();
	}

	public void addResource(PropertyRef entry) {
		resources.add(entry);
	}

	public void removeResource(PropertyRef entry) {
		// Removes only the first entry equal to the argument, judged by PropertyRef.equals on
		// owner, name and class name.
		resources.remove(entry);
	}

	public PropertyRef getResource(int index) {
		return resources.get(index);
	}

	public List<PropertyRef> getResources() {
		return resources;
	}

	public void setResources(List<PropertyRef> resources) {
		this.resources = resources;
	}
}
