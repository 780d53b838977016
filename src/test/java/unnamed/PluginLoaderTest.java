package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PluginLoaderTest {

    @Test
    void loaderThreadMakesTheManagerOnTheSettingsFolderWhichStopsAtItsHiddenStrings() throws Exception {
        App app = new App();
        app.loader.start();
        app.loader.join();
        // PluginManager decodes its texts from an empty table in its static initializer (a second try: NoClassDefFoundError).
        String failed = "Error: unnamed.App: Plug-ins cannot be loaded from " + app.getSettings().getPluginDir() + " java.lang.";
        assertTrue(Log.lines().stream().anyMatch(line -> line.startsWith(failed)), Log.lines().toString());
    }
}
