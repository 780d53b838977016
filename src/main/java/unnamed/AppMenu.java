package unnamed;

import javax.swing.JMenu;

/**
 * The main window's App menu: restart and shut down the program.
 */
class AppMenu extends JMenu {

    private static final long serialVersionUID = 1L;

    AppMenu() {
        super("App");
        add("Restart").addActionListener(new RestartActionListener(this));
        add("Shut down").addActionListener(new ShutdownActionListener(this));
    }
}
