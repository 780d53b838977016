/*
 * Plain mutable holder for a menu entry's name, label, priority, count and timestamp, with a
 * getter and setter for each. Nothing here orders or checks the values.
 */
package unnamed;

public class MenuEntry {    
    
    String name;    
    String label;    
    int priority;    
    int count;    
    /**
     * Defaults to the entry's creation time in epoch milliseconds until setTimestamp replaces it.
     */
    long timestamp = System.currentTimeMillis();    

    public String getName() {return name;}
    public void setName(String aName) {name = aName;}

    public String getLabel() {return label;}
    public void setLabel(String aLabel) {label = aLabel;}
    
    public int getPriority() {
        return priority;
    }

    public void setPriority(int aPriority) {        
        priority = aPriority;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int aCount) {            
        count = aCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long aTimestamp) {
        timestamp = aTimestamp;
    }
}
