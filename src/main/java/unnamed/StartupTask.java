package unnamed;

import javax.swing.SwingUtilities;

class StartupTask implements Runnable {

    StartupTask(App app) {
        this.app = app;
    }

    public void run() {
        app.configure(((App.getConfig(app))).getLocale(), ((App.getConfig(app))).getThemeName(), ((App.getConfig(app))).getSkin());
        app.theme = new Theme();
        app.theme.apply();
        app.initLayout(((App.getConfig(app))).getLanguage());
        app.statusBar = new StatusBar();
        if (Environment.isDevelopment()) {
            ErrorReporter.install();
        }

        App.executor.submit(new ReadyTask(this));
        app.viewModel = new ViewModel(null);
        app.viewPanel = new ViewPanel(app.viewModel);
        app.viewModel.bind(app.viewPanel);
        app.progressPanel = new ProgressPanel();
        SwingUtilities.invokeLater(new UiTask(this));
        App.executor.submit(new BackgroundTask(this));
        App.executor.submit(new RefreshTask2(this));
        app.loader.start();
    }

    final App app;
}
