package unnamed;

import javax.swing.SwingUtilities;

class StartupTask implements Runnable {

    StartupTask(App objRef) {
        objInstRef = objRef;
    }

    public void run() {
        objInstRef.configure(((App.getConfig(objInstRef))).getLocale(), ((App.getConfig(objInstRef))).getThemeName(), ((App.getConfig(objInstRef))).getSkin());
        objInstRef.theme = new Theme();
        objInstRef.theme.apply();
        objInstRef.initLayout(((App.getConfig(objInstRef))).getLanguage());
        objInstRef.statusBar = new StatusBar();
        if (Environment.isDevelopment()) {
            ErrorReporter.install();
        }

        App.executor.submit(new ReadyTask(this));
        objInstRef.viewModel = new ViewModel(null);
        objInstRef.viewPanel = new ViewPanel(objInstRef.viewModel);
        objInstRef.viewModel.bind(objInstRef.viewPanel);
        objInstRef.progressPanel = new ProgressPanel();
        SwingUtilities.invokeLater(new UiTask(this));
        App.executor.submit(new BackgroundTask(this));
        App.executor.submit(new RefreshTask2(this));
        objInstRef.loader.start();
    }

    final App objInstRef;
}
