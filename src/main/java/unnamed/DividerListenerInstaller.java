/*
 * Runnable that, when run, registers a DividerChangeListener on the frame's split pane for one
 * named property. The listener reads the frame back through this installer.
 */
package unnamed;

class DividerListenerInstaller  implements Runnable {

    final MainWindow frame;
    
    DividerListenerInstaller(MainWindow aFrame) {
        frame = aFrame;
    }

    private final static String propertyName = "".intern();    
    
    @Override
    public void run() {
        frame.splitPane.addPropertyChangeListener(propertyName, new DividerChangeListener(this));
    }
        
    
    
}
