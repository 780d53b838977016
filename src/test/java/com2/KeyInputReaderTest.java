package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Label;
import java.awt.event.KeyEvent;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class KeyInputReaderTest {

    final List<String> console = new CopyOnWriteArrayList<String>();
    final ProgressListener terminal = (ProgressListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ProgressListener.class}, (proxy, method, args) -> {
                console.add(method.getName() + (args == null ? "" : " " + args[0]));
                return null;
            });
    final KeyInputReader reader = new KeyInputReader(terminal);
    final Label source = new Label();

    private FutureTask<String> read(Callable<String> reading, String keys) throws InterruptedException {
        FutureTask<String> task = new FutureTask<String>(reading);
        Thread thread = new Thread(task);
        thread.start();
        while (thread.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        for (char c : keys.toCharArray()) {
            int code = c == '\b' ? KeyEvent.VK_BACK_SPACE : c == '\n' ? KeyEvent.VK_ENTER : KeyEvent.VK_UNDEFINED;
            reader.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, code, c));
            reader.keyTyped(new KeyEvent(source, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
        }
        return task;
    }

    @Test
    void readsTheTypedLineAfterTheDefaultWithBackspaceEchoingAsItGoes() throws Exception {
        FutureTask<String> line = read(() -> reader.readLine("Host: ", "lo"), "cx\bal\n");
        assertEquals("local", line.get(5, TimeUnit.SECONDS));
        assertEquals(List.of("print Host: ", "print lo", "echo c", "echo x", "cursorBack", "eraseLine 0", "echo a", "echo l",
                "newLine"), console);
    }

    @Test
    void readsASecretWithoutShowingItAndDisplaysMessagesOnTheirOwnLine() throws Exception {
        FutureTask<String> secret = read(() -> reader.readSecret("Password: "), "pw\n");
        assertEquals("pw", secret.get(5, TimeUnit.SECONDS));
        reader.display("Welcome");
        assertEquals(List.of("print Password: ", "newLine", "print Welcome", "newLine"), console);
    }
}
