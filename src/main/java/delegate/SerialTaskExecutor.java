package delegate;

import app.compat.DeferredTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one at a time, in order, on the executor it is given.
 */
public class SerialTaskExecutor implements Executor {
   private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
   private final Executor executor;
   private Runnable active;

   public SerialTaskExecutor(Executor executor) {
      this.executor = executor;
   }

   @Override
   public synchronized void execute(Runnable task) {
      // Each task schedules the next once it has run, as DeferredTask id 3.
      this.tasks.add(new DeferredTask(this, task, 3));
      // Starts a task only when idle. Otherwise the running wrapped task schedules the next one
      // when it ends, even if it throws.
      if (this.active == null) {
         this.scheduleNext();
      }
   }

   /**
    * When the queue is empty, active becomes null, so the next execute starts its task at once.
    */
   public synchronized void scheduleNext() {
      this.active = this.tasks.poll();
      if (this.active != null) {
         this.executor.execute(this.active);
      }
   }
}
