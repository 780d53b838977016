package com2;

import unnamed.Log;

/**
 * Watches a TimedOperation from its own thread. It polls every 50 ms until the owner's status is
 * done. Once more than 3000 ms have passed since startTime, it marks the status done itself and
 * writes logTag to the log.
 */
class TimeoutWatcher implements Runnable {
    private static final String logTag;

    TimeoutWatcher(TimedOperation owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // The mode is read once; mode 0 breaks right after the timeout, and otherwise the loop
        // condition sees done set to true and exits anyway.
        int mode = RefreshController.getMode();

        while (!this.owner.status.done) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                // An interrupt is only printed; polling continues, so interrupting does not stop
                // the watcher early.
                e.printStackTrace();
            }
            // Exactly 3000 ms still counts as in time; only the first poll after that triggers the
            // timeout.
            if (System.currentTimeMillis() - this.startTime <= 3000L) {
                continue;
            }
            this.owner.status.done = true;
            Log.write(logTag);
            if (mode == 0) {
                break;
            }
        }

    }

    final long startTime;
    final TimedOperation owner;

    static {
        // decodes the message string
        char[] chars = "".toCharArray();
        // Same alternating loop as in TextHighlighter, with the key chosen by index modulo 7 and
        // mixed with 16, producing logTag.
        int index = 0;
        boolean decode = chars.length <= 1;
        while (true) {
            if (decode) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 45;
                        break;
                    case 1:
                        key = 120;
                        break;
                    case 2:
                        key = 95;
                        break;
                    case 3:
                        key = 109;
                        break;
                    case 4:
                        key = 124;
                        break;
                    case 5:
                        key = 62;
                        break;
                    default:
                        key = 43;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (16 ^ key));
                index++;
                decode = false;
                continue;
            }
            if (chars.length <= index) {
                break;
            }
            decode = true;
        }
        logTag = new String(chars).intern();
    }
}
