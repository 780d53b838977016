/*
 * Maps string keys to PropertyRef entries in a HashMap, marked for XStream as an implicit
 * collection inside a ResourceMap element.
 */
package com2;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@XStreamAlias("ResourceMap")
public class ResourceMap implements Serializable {
    @XStreamImplicit private Map<String, PropertyRef> resources;

    public ResourceMap() {
        resources = new HashMap<String, PropertyRef>();
    }

    public void putResource(String key, PropertyRef ref) {
        // A key already present has its reference replaced; HashMap also accepts a null key and
        // null values.
        resources.put(key, ref);
    }

    public void removeResource(String key) {
        resources.remove(key);
    }

    public PropertyRef getResource(String key) {
        return resources.get(key);
    }

    public Map<String, PropertyRef> getResources() {
        return resources;
    }

    public void setResources(Map<String, PropertyRef> resources) {
        this.resources = resources;
    }
}
