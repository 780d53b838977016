/*
 * Keeps a resizable panel's wrapper sized to its content. On each resize it copies the content's
 * preferred size to the wrapper, revalidates the parent, and queues a refresh of the search
 * panel's results.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ResizeSyncListener implements ComponentListener {

        final ResizablePanel panel;
        final ContentComponent content;
        final SearchPanel owner;
        
        ResizeSyncListener(final ResizablePanel resizablePanel, final ContentComponent contentComponent, SearchPanel searchPanel) {
            panel = resizablePanel;
            content = contentComponent;
            owner = searchPanel;
        }

        @Override
        public void componentResized(ComponentEvent e) {
            panel.wrapper.setPreferredSize(content.getPreferredSize());
            // Validation happens at once. The results refresh runs later from uiQueue, through
            // ResizeSyncTask and ResizeValidationTask.
            panel.getParent().validate();
            
            AppContext.uiQueue.post(new ResizeSyncTask(this));
        }

        /**
         * Moves, shows and hides need no resync.
         */
        @Override
        public void componentMoved(ComponentEvent e) { } 
        @Override
        public void componentShown(ComponentEvent e) { }
        @Override
        public void componentHidden(ComponentEvent e) { }
    }
