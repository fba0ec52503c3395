package taskqueue;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The sources of tasks still pending, guarded by lock.
 */
public class TaskRegistry {
   public final Object lock = new Object();
   /**
    * Read and change it only while holding lock, since HashSet is not synchronized.
    */
   public final Set<TaskCompletionSource<?>> pending = new HashSet<>();
}
