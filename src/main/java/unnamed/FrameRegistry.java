/*
 * Keeps frames in a map keyed by name. Putting a name again replaces the earlier frame, and
 * getFrame returns null for an unknown name.
 */
package unnamed;

import java.util.HashMap;

import javax.swing.JFrame;

public class FrameRegistry {
    
    HashMap<String, JFrame> frames = new HashMap<String, JFrame>();

    public FrameRegistry() {
        
    }
    
    public void putFrame(String name, JFrame frame) {
        frames.put(name, frame);
    }

    public JFrame getFrame(String name) {
        return frames.get(name);
    }
    
    public void removeFrame(String name) {
        frames.remove(name);
    }

    public boolean containsFrame(String name) {
        return frames.containsKey(name);
    }
    
}
