/*
 * Runs one timer cycle identified by index. It marks the run started, waits the initial delay,
 * then ticks while the timer reports it is running, sleeping the repeat delay between ticks, and
 * finally calls finish. A non-repeating timer that is still running after the wait ticks once.
 * Before each sleep it records lastTickTime and lastDelay, and tickCount counts ticks for the
 * isRunning checks. An interrupt ends the ticking without an error, but finish still runs.
 */
package com2;

class TimerRunnable implements Runnable {
   final int index;
   final Timer timer;

   TimerRunnable(Timer timer, int index) {
      this.timer = timer;
      this.index = index;
   }

   @Override
   public void run() {
      String[] flags = Timer.getFlags();
      this.timer.markStarted(this.index, true);

      ticking: {
         try {
            long initialDelay;
            // A negative initial delay falls back to the repeat delay, so an initial delay of -1
            // with a repeat of 500 waits 500 ms; zero skips the wait.
            if(this.timer.getInitialDelay() < 0L) {
               initialDelay = this.timer.getRepeatDelay();
            } else {
               initialDelay = this.timer.getInitialDelay();
            }

            try {
               if(initialDelay > 0L) {
                  // Set just before sleeping, so they describe the wait in progress.
                  this.timer.lastTickTime = System.currentTimeMillis();
                  this.timer.lastDelay = initialDelay;
                  Thread.sleep(initialDelay);
               }
            } catch (InterruptedException e) {
               // The rethrown interrupt is caught by the outer catch, skipping every tick but not
               // finish.
               throw rethrow(e);
            }

            if(!this.timer.isRunning(-1, this.index)) {
               break ticking;
            }

            // The count restarts at zero for each run.
            this.timer.tickCount = 0;
            // a non-repeating timer, or a repeating one that stops early, ends with one last tick
            lastTick: {
               if(!this.timer.repeats) {
                  break lastTick;
               }

               while(true) {
                  if(!this.timer.isRunning(this.timer.tickCount, this.index)) {
                     break ticking;
                  }

                  this.timer.tick(this.index);
                  ++this.timer.tickCount;
                  if(!this.timer.isRunning(this.timer.tickCount, this.index) && flags == null) {
                     break ticking;
                  }

                  // A repeat delay of zero or less means the next tick follows at once, with no
                  // sleep.
                  if(this.timer.getRepeatDelay() <= 0L) {
                     continue;
                  }

                  long repeatDelay = this.timer.getRepeatDelay();
                  this.timer.lastTickTime = System.currentTimeMillis();
                  this.timer.lastDelay = repeatDelay;
                  Thread.sleep(repeatDelay);
                  if(flags != null) {
                     break lastTick;
                  }
               }
            }

            // Final tick: the only tick of a non-repeating timer.
            this.timer.tick(this.index);
            ++this.timer.tickCount;
         } catch (InterruptedException ignored) {
         }
      }

      // Runs after a normal end, a stop or an interrupt.
      this.timer.finish(this.index);
   }

   private static InterruptedException rethrow(InterruptedException error) {
      return error;
   }
}
