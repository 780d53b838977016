package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com2.CommandChannel;

/**
 * Logs what a remote command writes to its error output.
 */
class OutputReader implements Runnable {

    final FileBrowserPanel browser;
    final CommandChannel command;

    OutputReader(FileBrowserPanel browser, CommandChannel command) {
        this.browser = browser;
        this.command = command;
    }

    public void run() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(command.getErrorStream()))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                Log.log("Command error: " + line);
            }
        } catch (IOException e) {
            Log.log("Command error output lost: " + e);
        }
    }
}
