package unnamed;

class NamedToggle { 
    String name; 
    boolean enabled; 

    public NamedToggle(String n, boolean e) { 
        name = n; 
        enabled = e; 
    } 

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean value) { enabled = value; }

    public String getName2() { return name; }

    public void setName(String value) { name = value; }

    public String toString() { return this.getClass().getName() + "[" + name + "/" + enabled + "]"; }
}
