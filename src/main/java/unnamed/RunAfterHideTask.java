package unnamed;

class RunAfterHideTask implements Runnable {
		final HideWindowTask task;

		RunAfterHideTask(HideWindowTask hideWindowTask) {
			this.task=hideWindowTask;
		}

		@Override
		public void run() {
			StringUtils2.rememberPath(App.getInstance().getState().getCurrent().getPath());
		}
	}
