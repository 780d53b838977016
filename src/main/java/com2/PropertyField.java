package com2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A typed field of a property entry, with its attributes; one field of an entry is its default.
 */
public class PropertyField {
    private String name;
    private String typeName;
    private Map<String, Object> attributes;
    private boolean isDefault;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Map<String, Object> getAttributes() {
        if (attributes == null)
            attributes = new LinkedHashMap<>();
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
