package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class MainWindowKeyListener implements KeyListener {
	
	final boolean enabled;
	final AutoCompleteDialog window;
	MenuItemModel selected;

	MainWindowKeyListener(AutoCompleteDialog aMainWindow, boolean b) {
		window=aMainWindow;
		enabled=b;
		this.selected=null;
	}
	
	@Override
	public void keyTyped(KeyEvent e) {	
		
	}
	
	@Override
	public void keyPressed(KeyEvent keyEvent) {
		window.lastKeyTime=System.currentTimeMillis();;
		window.mark=keyEvent.getKeyCode();
		window.updating=true;
		if (keyEvent.getKeyCode()==KeyEvent.VK_ENTER) {
				String text=window.parentField.getText().trim();
				window.applyFilter(text);
			}
		if (keyEvent.getKeyCode()==KeyEvent.VK_UP) {
			
		}
		if (keyEvent.getKeyCode()==KeyEvent.VK_DOWN) {
			
		}
		if (keyEvent.getKeyCode()==KeyEvent.VK_TAB) {
			
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (!window.isPopupEnabled()) return;
		int row = window.table.getSelectedRow();
		boolean ml=!enabled && e.getModifiers()==0&&e.getKeyCode()==KeyEvent.VK_ALT;
		if (ml) {
			if (!window.isVisible()) {
			
			}
			if (!enabled) {
				long dur;
					dur=System.currentTimeMillis()-window.lastKeyTime;
					if (window.mark==KeyEvent.VK_ALT) {
						window.setAlignRight(false);
						window.updateResults();
						window.refreshLater();
						return;
					}
			}
		}
	}
}
