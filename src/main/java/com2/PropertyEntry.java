package com2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One entry of a property bundle: its kind and name, the entry it inherits from, attributes, options and fields.
 */
public class PropertyEntry {
    // Not null: PropertiesConverter reads only one element of each list while the marker is null.
    private static String marker = "";

    private PropertyKind kind;
    private String name;
    private String parentName;
    private Map<String, Object> attributes;
    private Map<String, Object> options;
    private List<PropertyField> fields;

    public static String getMarker() {
        return marker;
    }

    public static void setMarker(String value) {
        marker = value;
    }

    public PropertyKind getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    public Map<String, Object> getAttributes() {
        if (attributes == null)
            attributes = new LinkedHashMap<>();
        return attributes;
    }

    public Map<String, Object> getOptions() {
        if (options == null)
            options = new LinkedHashMap<>();
        return options;
    }

    public List<PropertyField> getFields() {
        if (fields == null)
            fields = new ArrayList<>();
        return fields;
    }
}
