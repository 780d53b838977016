package unnamed;

class IdleTask implements Runnable {

        final Scheduler owner;
        
        IdleTask(Scheduler s) {
            owner = s;
        }
        @Override
        public void run() {
            
        }
    }
