package com2;

import com.thoughtworks.xstream.annotations.XStreamConverter;

import java.util.List;
import java.util.Map;

/**
 * A set of property definitions read from XML by {@link PropertiesConverter}: its description, its entries
 * and the entries by kind and name.
 */
@XStreamConverter(PropertiesConverter.class)
public class PropertyBundle {
    private String name;
    private String title;
    private String description;
    private String category;
    private String version;
    private String className;
    private List<PropertyEntry> entries;
    private Map<PropertyKind, Map<String, PropertyEntry>> entriesByKind;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public List<PropertyEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<PropertyEntry> entries) {
        this.entries = entries;
    }

    public void setEntriesByKind(Map<PropertyKind, Map<String, PropertyEntry>> entriesByKind) {
        this.entriesByKind = entriesByKind;
    }
}
