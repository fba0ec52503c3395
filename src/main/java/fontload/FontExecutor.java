package fontload;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs font callbacks on the thread of the callback's handler.
 */
public class FontExecutor implements Executor {
   private final Handler handler;

   public FontExecutor(Handler handler) {
      this.handler = handler;
   }

   @Override
   public void execute(Runnable task) {
      // Never runs inline. The task waits until the handler's looper reaches it.
      this.handler.post(task);
   }
}
