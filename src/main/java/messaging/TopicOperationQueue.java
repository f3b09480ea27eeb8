/*
 * Keeps topic operation strings in an in-memory deque that is mirrored by one separator-joined
 * string in shared preferences under "topic_operation_queue". load builds a queue and fills it by
 * splitting the stored string. enqueue appends one entry and hands an IndexedRunnable, built with
 * this queue and index 2, to the executor. Every access to the deque, here and in
 * TopicOperationManager, is synchronized on the deque itself.
 */
package messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import tasks.IndexedRunnable;

/**
 * Queue of topic operations, loaded from shared preferences as a separator-delimited string.
 */
public final class TopicOperationQueue {
  public final ArrayDeque<String> queue = new ArrayDeque<>();
  public final SharedPreferences preferences;
  public final String queueKey;
  public final String separator;
  public final Executor executor;

  public TopicOperationQueue(SharedPreferences preferences, Executor executor) {
    this.preferences = preferences;
    this.queueKey = "topic_operation_queue";
    this.separator = ",";
    this.executor = executor;
  }

  public static TopicOperationQueue load(
      SharedPreferences preferences, Executor executor) {
    TopicOperationQueue queue = new TopicOperationQueue(preferences, executor);

    synchronized (queue.queue) {
      queue.queue.clear();

      String delimitedQueueFromPreferences =
          queue.preferences.getString(queue.queueKey, /* default= */ "");
      // Split with limit -1, a stored "a,,b," gives ["a", "", "b", ""]. The empty pieces are
      // skipped, so only "a" and "b" are queued.
      if (!TextUtils.isEmpty(delimitedQueueFromPreferences)
          && delimitedQueueFromPreferences.contains(queue.separator)) {
        String[] operations = delimitedQueueFromPreferences.split(queue.separator, -1);
        if (operations.length == 0) {
          Log.e(
              "FirebaseMessaging",
              "Corrupted queue. Please check the queue contents and item separator provided");
        }
        for (String operation : operations) {
          if (!TextUtils.isEmpty(operation)) {
            queue.queue.add(operation);
          }
        }
      }
    }

    return queue;
  }

  public final boolean enqueue(String stringRepresentation) {
    // An entry containing the separator would come back as separate entries the next time load
    // splits the stored string, so such entries are refused. Empty strings and null are refused as
    // well.
    if (TextUtils.isEmpty(stringRepresentation) || stringRepresentation.contains(separator)) {
      return false;
    }

    boolean result;
    synchronized (queue) {
      result = queue.add(stringRepresentation);
      // ArrayDeque.add returns true for any non-null element, so every accepted entry schedules
      // the runnable. The runnable is submitted while the deque lock is still held.
      if (result) {
        executor.execute(new IndexedRunnable(this, 2));
      }
    }

    return result;
  }

}
